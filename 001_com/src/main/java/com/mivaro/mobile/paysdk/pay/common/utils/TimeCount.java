package com.mivaro.mobile.paysdk.pay.common.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The SMS button's countdown: disabled showing the seconds left, then "get again".
 */
public class TimeCount extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Button button;

    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 909443, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909444, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
