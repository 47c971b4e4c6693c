/*
 * Abstract contract that lets permission-handling code start activities and ask whether to explain
 * a permission, without knowing whether it holds an Activity or a plain Context.
 */
package com.mivaro.mobile.permission.context;

import android.content.Context;
import android.content.Intent;

@SuppressWarnings("all")
public abstract class PermissionContext {

    public abstract Context getContext();

    /**
     * 启动Activity
     */
    public abstract void launchActivity(Intent launchIntent);

    /**
     * 以回调的方式启动Activity
     */
    public abstract void launchActivityForResult(Intent launchIntent, int requestCode);

    /**
     * 是否需要向用户说明请求该权限的原因
     */
    public abstract boolean shouldShowRationale(String permission);

}
