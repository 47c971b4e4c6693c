package com.mivaro.mobile.pscassistant.detail.B2B.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 商品详情与评价页共用：页面的加载框，以及进入购物车前的检查（购物车属于当前门店）
 */
public class ProgressDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Map<Activity, ProgressDialog> DIALOGS = new WeakHashMap<>();
    /** 延迟显示、尚未显示的页面 */
    private static final Set<Activity> PENDING = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private ProgressDialogHelper() {
    }

    /**
     * 显示页面的加载框；已显示时不重复显示
     */
    public static void showLoading(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 55181, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.goods_loading));
            dialog.setCancelable(true);
            DIALOGS.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * delayMillis 毫秒后显示页面的加载框；其间已关闭（hideLoading）时不再显示
     */
    public static void showLoading(final Activity activity, long delayMillis) {
        if (PatchProxy.proxy(new Object[]{activity, new Long(delayMillis)}, null, changeQuickRedirect, true, 55185, new Class[]{Activity.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        PENDING.add(activity);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PENDING.remove(activity)) {
                    showLoading(activity);
                }
            }
        }, delayMillis);
    }

    /**
     * 关闭页面的加载框
     */
    public static void hideLoading(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 55182, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        PENDING.remove(activity);
        ProgressDialog dialog = DIALOGS.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 购物车按门店存放：有当前门店才能进入
     */
    public static boolean isCartAvailable(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 55183, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity != null && !TextUtils.isEmpty(LoginSession.getStoreCode());
    }

    /**
     * 不能进入购物车时提示
     */
    public static void handleCartUnavailable(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 55184, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            Toast.makeText(activity, R.string.goods_cart_no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
