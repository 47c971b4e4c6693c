/*
 * Base for dialog fragments that must each report a name through getName; it adds no behavior of
 * its own.
 */
package com.mivaro.mobile.pscassistant.common.custom.view;

import android.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class NamedDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取Fragment的名字
     */
    public abstract String getName();
}
