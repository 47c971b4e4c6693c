package com.mivaro.mobile.epa.fingerprintsdk.view;

import android.app.FragmentManager;
import android.text.InputType;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Pay password check for a password of letters and digits, handed on when confirmed.
 */
public class FpNormalPwdDialog extends PwdDialogBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FpNormalPwdDialog instance;
    private NormalPwdInputListener inputListener;

    public static synchronized FpNormalPwdDialog getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909005, new Class[]{}, FpNormalPwdDialog.class);
        if (proxyResult.isSupported) {
            return (FpNormalPwdDialog) proxyResult.result;
        }
        if (instance == null) {
            instance = new FpNormalPwdDialog();
        }
        return instance;
    }

    public void show(FragmentManager manager, final NormalPwdCloseListener closeListener, NormalPwdInputListener inputListener,
                     final NormalPwdForgotListener forgotListener) {
        this.inputListener = inputListener;
        closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance = null;
                closeListener.onClose();
            }
        };
        forgotClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance = null;
                forgotListener.onForgotPwd();
            }
        };
        showIn(manager, "FpNormalPwdDialog");
    }

    @Override
    String title() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909006, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "请输入支付密码";
    }

    @Override
    int maxLength() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909007, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return 20;
    }

    @Override
    int inputType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909008, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @Override
    boolean hasConfirmButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909009, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return true;
    }

    @Override
    void onText(String text, boolean confirmed) {
        if (PatchProxy.proxy(new Object[]{text, confirmed}, this, changeQuickRedirect, false, 909010, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (confirmed && text.length() > 0 && inputListener != null) {
            inputListener.onInput(text);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909011, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        instance = null;
        super.dismiss();
    }

    public interface NormalPwdCloseListener {
        void onClose();
    }

    public interface NormalPwdInputListener {
        void onInput(String pwd);
    }

    public interface NormalPwdForgotListener {
        void onForgotPwd();
    }
}
