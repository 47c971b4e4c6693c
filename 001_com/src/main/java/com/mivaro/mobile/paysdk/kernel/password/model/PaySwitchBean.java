package com.mivaro.mobile.paysdk.kernel.password.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The pay switches the server hands out: keyboard and pay switches, loading tips, the public key
 * for the pay data and the password encoding.
 */
public class PaySwitchBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String loginSingleTips;
    private String initTips;
    private String publicKey;
    private String modulusBackup;
    private String payFlag;
    private String keyboardSwitchValue;
    private String payInitTips;
    private String singleInitTips;
    private String encryptType;
    private boolean smSdkTokenRequired;
    private String publicKeyVersion;
    private String modulus;
    private String certNo;
    private String certType;

    public String getLoginSingleTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909126, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return loginSingleTips;
    }

    public void setLoginSingleTips(String loginSingleTips) {
        if (PatchProxy.proxy(new Object[]{loginSingleTips}, this, changeQuickRedirect, false, 909127, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loginSingleTips = loginSingleTips;
    }

    public String getInitTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909128, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return initTips;
    }

    public void setInitTips(String initTips) {
        if (PatchProxy.proxy(new Object[]{initTips}, this, changeQuickRedirect, false, 909129, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.initTips = initTips;
    }

    public String getPublicKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909130, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        if (PatchProxy.proxy(new Object[]{publicKey}, this, changeQuickRedirect, false, 909131, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.publicKey = publicKey;
    }

    public String getModulusBackup() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909132, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return modulusBackup;
    }

    public void setModulusBackup(String modulusBackup) {
        if (PatchProxy.proxy(new Object[]{modulusBackup}, this, changeQuickRedirect, false, 909133, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.modulusBackup = modulusBackup;
    }

    public String getPayFlag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909134, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return payFlag;
    }

    public void setPayFlag(String payFlag) {
        if (PatchProxy.proxy(new Object[]{payFlag}, this, changeQuickRedirect, false, 909135, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.payFlag = payFlag;
    }

    public String getKeyboardSwitchValue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909136, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return keyboardSwitchValue;
    }

    public void setKeyboardSwitchValue(String keyboardSwitchValue) {
        if (PatchProxy.proxy(new Object[]{keyboardSwitchValue}, this, changeQuickRedirect, false, 909137, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.keyboardSwitchValue = keyboardSwitchValue;
    }

    public String getPayInitTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909138, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return payInitTips;
    }

    public void setPayInitTips(String payInitTips) {
        if (PatchProxy.proxy(new Object[]{payInitTips}, this, changeQuickRedirect, false, 909139, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.payInitTips = payInitTips;
    }

    public String getSingleInitTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909140, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return singleInitTips;
    }

    public void setSingleInitTips(String singleInitTips) {
        if (PatchProxy.proxy(new Object[]{singleInitTips}, this, changeQuickRedirect, false, 909141, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.singleInitTips = singleInitTips;
    }

    public String getEncryptType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909142, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        if (PatchProxy.proxy(new Object[]{encryptType}, this, changeQuickRedirect, false, 909143, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.encryptType = encryptType;
    }

    public boolean isSmSdkTokenRequired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909144, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return smSdkTokenRequired;
    }

    public void setSmSdkTokenRequired(boolean smSdkTokenRequired) {
        if (PatchProxy.proxy(new Object[]{smSdkTokenRequired}, this, changeQuickRedirect, false, 909145, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.smSdkTokenRequired = smSdkTokenRequired;
    }

    public String getPublicKeyVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909146, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return publicKeyVersion;
    }

    public void setPublicKeyVersion(String publicKeyVersion) {
        if (PatchProxy.proxy(new Object[]{publicKeyVersion}, this, changeQuickRedirect, false, 909147, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.publicKeyVersion = publicKeyVersion;
    }

    public String getModulus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909148, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return modulus;
    }

    public void setModulus(String modulus) {
        if (PatchProxy.proxy(new Object[]{modulus}, this, changeQuickRedirect, false, 909149, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.modulus = modulus;
    }

    public String getCertNo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909150, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return certNo;
    }

    public void setCertNo(String certNo) {
        if (PatchProxy.proxy(new Object[]{certNo}, this, changeQuickRedirect, false, 909151, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.certNo = certNo;
    }

    public String getCertType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909152, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return certType;
    }

    public void setCertType(String certType) {
        if (PatchProxy.proxy(new Object[]{certType}, this, changeQuickRedirect, false, 909153, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.certType = certType;
    }
}
