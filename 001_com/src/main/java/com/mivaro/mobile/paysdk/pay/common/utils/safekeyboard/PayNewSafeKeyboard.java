package com.mivaro.mobile.paysdk.pay.common.utils.safekeyboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The delete key callback of the pay screens' secure keyboard.
 */
public class PayNewSafeKeyboard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnDeleteClickedListener {
        void OnDeleteClicked();
    }
}
