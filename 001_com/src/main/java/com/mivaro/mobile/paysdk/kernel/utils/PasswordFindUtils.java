package com.mivaro.mobile.paysdk.kernel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;

/**
 * Result of finding (resetting) the pay password.
 */
public class PasswordFindUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SdkResultCallback {
        void callBack(KernelConfig.SDKResult result);
    }
}
