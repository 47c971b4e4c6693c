package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 倒计时文字：提示语加剩余的"分:秒"，到 0 时回调 OnCountDownFinishListener
 */
public class CountDownTextView extends TextView {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String tip = "";
    private long remainSeconds;
    private CountDownTimer timer;
    private OnCountDownFinishListener finishListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setTip(String tip) {
        this.tip = tip == null ? "" : tip;
        return this;
    }

    public CountDownTextView setTipText(String tip) {
        return setTip(tip);
    }

    /**
     * 剩余秒数；无法解析时为 0
     */
    public CountDownTextView setTime(String seconds) {
        try {
            remainSeconds = Long.parseLong(seconds.trim());
        } catch (RuntimeException e) {
            remainSeconds = 0;
        }
        return this;
    }

    public CountDownTextView setRemainTime(String seconds) {
        return setTime(seconds);
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
    }

    public void start() {
        cancel();
        show(remainSeconds);
        timer = new CountDownTimer(remainSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void startCountDown() {
        start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stopCountDown() {
        cancel();
    }

    private void show(long seconds) {
        setText(getContext().getString(R.string.count_down_format, tip, seconds / 60, seconds % 60));
    }
}
