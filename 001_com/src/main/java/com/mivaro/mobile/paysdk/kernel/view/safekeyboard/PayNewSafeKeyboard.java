package com.mivaro.mobile.paysdk.kernel.view.safekeyboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The secure keyboard's switch (whether the server wants it) and its delete key callback.
 */
public class PayNewSafeKeyboard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Whether the secure keyboard is switched on, as the pay switch last said. */
    public static boolean keyboardSwitchState;

    public interface OnDeleteClickListener {
        void OnDeleteClicked();
    }
}
