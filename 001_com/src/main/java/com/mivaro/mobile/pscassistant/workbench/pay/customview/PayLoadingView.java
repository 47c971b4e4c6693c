/*
 * A loading overlay that shows a countdown label starting at 60s and spins a circle image while it
 * is visible. startCountdown resets the counter to 60, shows the view, schedules countdownTask
 * once per second on the view's handler and starts the rotation. stopCountdown cancels both, hides
 * the view and sets the counter to zero. countdownTask lowers the shared remainingSeconds field
 * and, once it drops below zero, calls stopCountdown and then the registered listener. isFinished
 * reads that same field.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * Description: 加载动画view
 */

public class PayLoadingView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView leftTimeText;
    private ImageView loadingCircle;
    /**
     * Starts at 60 so the label reads 60s right after inflation; startCountdown resets it to 60,
     * each tick lowers it by one, and stopCountdown forces it to 0.
     */
    private int remainingSeconds = 60;
    private ObjectAnimator rotateAnimator;
    private OnCountdownListener finishListener;

    public PayLoadingView(Context context) {
        this(context, null);
    }

    public PayLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Robust hot-patch hook: when a patch for this method is loaded, the proxy runs it and the
        // original body is skipped. The same check opens the other patchable methods in this
        // package.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29120, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates with attachToRoot true so the layout's views become children of this
        // RelativeLayout, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_loading, this, true);
        leftTimeText = findViewById(R.id.tv_left_time);
        leftTimeText.setText(remainingSeconds + "s");
        loadingCircle = findViewById(R.id.iv_loading_circle);

        // 阻塞点击
        setOnClickListener(new OnClickListener() {
            // Registering any listener makes the view clickable, so taps on the overlay are
            // consumed here and do not reach views behind it.
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 启动倒计时
     */
    public void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVisibility(View.VISIBLE);
        remainingSeconds = 60;
        leftTimeText.setText(remainingSeconds + "s");
        // The first tick runs one second after start. Counting the tick that shows 0s and the one
        // that goes negative, the finish callback fires about 61 seconds after this call.
        postDelayed(countdownTask, 1000);

        // 启动旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(loadingCircle, "rotation", 0f, 360f)
                .setDuration(1200);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each cycle lasts 1200 ms, and 120 repeats give 121 runs, about 145 seconds of spinning.
        // The animation is therefore still running when the countdown ends, and stopCountdown
        // cancels it.
        rotateAnimator.setRepeatCount(120);
        rotateAnimator.start();
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check lets stopCountdown run before any start, or twice in a row, without
        // failing.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // Drops any pending tick so a stopped view neither keeps counting nor fires the listener
        // later.
        removeCallbacks(countdownTask);
        setVisibility(View.GONE);
        remainingSeconds = 0;
    }

    /**
     * 判断倒计时是否已结束
     *
     * @return true-已结束，false-仍在倒计时
     */
    public boolean isFinished() {
        // True after stopCountdown, and also while the final 0s tick is on screen, because that
        // tick leaves the counter at zero until the next run pushes it to -1.
        return remainingSeconds == 0;
    }

    public void setOnCountdownListener(OnCountdownListener listener) {
        this.finishListener = listener;
    }

    /**
     * 倒计时结束监听器
     */
    public interface OnCountdownListener {
        void onCountdownFinished();
    }

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29124, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            remainingSeconds--;
            // Values 0 to 59 are shown and rescheduled, and the first negative value ends the
            // countdown. Example: at 0 the label shows 0s; one second later the value becomes -1
            // and the else branch runs.
            if (remainingSeconds >= 0) {
                leftTimeText.setText(remainingSeconds + "s");
                postDelayed(this, 1000);
            } else {
                // stopCountdown runs before the listener, so the view is already hidden and the
                // counter reads zero when the callback executes.
                stopCountdown();
                if (finishListener != null) {
                    finishListener.onCountdownFinished();
                }
            }
        }
    };
}
