package com.mivaro.mobile.paysdk.pay.password.h5;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.wapview.WapViewActivity;

/**
 * Opens a page of the pay server (for example the page shown after a single-click payment) in the
 * pay frame, titled with the given text; the calling screen is closed.
 */
public class H5PageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void openUrl(Activity activity, String url, int titleRes) {
        if (PatchProxy.proxy(new Object[]{activity, url, titleRes}, this, changeQuickRedirect, false, 909479, new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null || url == null) {
            return;
        }
        Intent intent = new Intent(activity, WapViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", activity.getString(titleRes));
        activity.startActivity(intent);
        activity.finish();
    }
}
