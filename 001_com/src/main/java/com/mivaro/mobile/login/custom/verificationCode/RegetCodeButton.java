package com.mivaro.mobile.login.custom.verificationCode;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Get the code again": disabled while it counts down the seconds after a code was sent, then
 * offered again. The listener hears the start and the end of each countdown.
 */
public class RegetCodeButton extends TextView {
    private int countdownTime = 60;
    private int countdownTextColor;
    private int sendCount;
    private CountDownTimer timer;
    private CountdownListener listener;
    private CharSequence idleText;

    public interface CountdownListener {
        void onCountStart(int seconds);

        void onCountFinish(int seconds);
    }

    public RegetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleText = getText().length() == 0 ? "重新获取" : getText();
    }

    public void setCountdownTime(int seconds) {
        countdownTime = seconds;
    }

    public void setCountdownTextColor(int colorRes) {
        countdownTextColor = getResources().getColor(colorRes);
    }

    public void setCountdownListener(CountdownListener value) {
        listener = value;
    }

    /** How many times the code was sent again. */
    public void setSendCount(int count) {
        sendCount = count;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        if (countdownTextColor != 0) {
            setTextColor(countdownTextColor);
        }
        if (listener != null) {
            listener.onCountStart(countdownTime);
        }
        timer = new CountDownTimer(countdownTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(idleText);
                if (listener != null) {
                    listener.onCountFinish(0);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
