package com.mivaro.mobile.pscassistant.common.custom.view.validation;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 重新获取验证码按钮：倒计时期间不可点，显示剩余秒数，结束后恢复
 */
public class RegetCodeButton extends TextView {
    private int countdownSeconds = 60;
    private CountDownTimer timer;

    public RegetCodeButton(Context context) {
        super(context);
    }

    public RegetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdown(int seconds) {
        countdownSeconds = seconds;
    }

    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        setText(getContext().getString(R.string.reget_code_countdown, countdownSeconds));
        timer = new CountDownTimer(countdownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(R.string.reget_code_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(R.string.reget_code);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
