package com.mivaro.mobile.epa.fingerprintsdk.view;

import android.app.FragmentManager;
import android.text.InputType;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Six-digit simple pay password check: the password is handed on as soon as six digits are in.
 */
public class FpSimplePwdDialog extends PwdDialogBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FpSimplePwdDialog instance;
    private SimplePwdInputListener inputListener;

    public static synchronized FpSimplePwdDialog getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909012, new Class[]{}, FpSimplePwdDialog.class);
        if (proxyResult.isSupported) {
            return (FpSimplePwdDialog) proxyResult.result;
        }
        if (instance == null) {
            instance = new FpSimplePwdDialog();
        }
        return instance;
    }

    public void show(FragmentManager manager, final SimplePwdCloseListener closeListener, SimplePwdInputListener inputListener,
                     final SimplePwdForgotListener forgotListener) {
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
        showIn(manager, "FpSimplePwdDialog");
    }

    @Override
    String title() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909013, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "请输入支付密码";
    }

    @Override
    int maxLength() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909014, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return 6;
    }

    @Override
    int inputType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909015, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    @Override
    boolean hasConfirmButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909016, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return false;
    }

    @Override
    void onText(String text, boolean confirmed) {
        if (PatchProxy.proxy(new Object[]{text, confirmed}, this, changeQuickRedirect, false, 909017, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (text.length() == 6 && inputListener != null) {
            inputListener.onInput(text);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909018, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        instance = null;
        super.dismiss();
    }

    public interface SimplePwdCloseListener {
        void onClose();
    }

    public interface SimplePwdInputListener {
        void onInput(String pwd);
    }

    public interface SimplePwdForgotListener {
        void onForgotPwd();
    }
}
