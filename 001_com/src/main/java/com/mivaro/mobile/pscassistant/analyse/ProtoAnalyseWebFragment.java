/*
 * Shows the display analysis page in a web view. The URL is built from a fixed base plus the
 * logged-in account id before the base fragment's onCreate runs. The created view then has its
 * append-pay-params view hidden and a dark background colour applied.
 */
package com.mivaro.mobile.pscassistant.analyse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.webview.ui.BaseWebViewFragment;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

public class ProtoAnalyseWebFragment extends BaseWebViewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16548, new Class[]{Bundle.class}, void.class).isSupported) {
            // The account id is appended with no separator, so the base URL must already end where
            // the id belongs; it is set before super.onCreate runs.
            url = UrlConfig.PROTO_ANALYSE_URL + LoginSession.getAccountId();
            super.onCreate(savedInstanceState);
            // Logs the full URL, account id included, at info level under the tag "test".
            Log.i("test", "-=-=-=url:" + url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16549,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so the base view exists before appendPayParams is hidden.
        hideAppendPayParams();
        return applyBackgroundColor(view, R.color.pub_color_545266);
    }

    private void hideAppendPayParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16550, new Class[0], void.class).isSupported) {
            // GONE hides the view and also frees its layout space, while keeping it in the
            // hierarchy.
            appendPayParams.setVisibility(View.GONE);
        }

    }
}
