package com.mivaro.mobile.paysdk.kernel.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Switches of the pay kernel that the server's pay switch sets.
 */
public class KernelConfigManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static KernelConfigManager instance;
    private boolean payEnabled = true;
    private boolean pwdEncrypted = true;

    public static synchronized KernelConfigManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909274, new Class[]{}, KernelConfigManager.class);
        if (proxyResult.isSupported) {
            return (KernelConfigManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new KernelConfigManager();
        }
        return instance;
    }

    public void setPayEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 909275, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        payEnabled = enabled;
    }

    public boolean isPayEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909276, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return payEnabled;
    }

    /** Whether pay passwords go to the server encrypted (else as MD5). */
    public boolean isPwdEncrypted() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909277, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return pwdEncrypted;
    }
}
