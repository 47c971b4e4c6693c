/*
 * Header for the pull-to-refresh list: a container inflated at zero height and aligned to the
 * bottom, whose height the list changes as the user drags. setState switches between the normal,
 * ready-to-release and refreshing states. It swaps the arrow for the progress bar, flips the arrow
 * with 180 ms rotations, changes the right icon and the hint text, and starts spinning the left
 * icon while refreshing. rotateArrow turns the left icon's image by a given angle on the next
 * UI-thread pass, once its size is measured.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

/**
 * Description 刷新时显示的HeaderView
 */

public class RefreshHeader extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout container;
    private ImageView arrowImage;

    public ImageView rightIcon;
    public ImageView leftIcon;

    private ProgressBar progressBar;
    private TextView hintText;
    /**
     * Remembered so setState can choose transitions based on the previous state and ignore
     * repeated calls.
     */
    private int state = STATE_NORMAL;

    private Animation rotateUp;
    private Animation rotateDown;
    private RotateAnimation loadingAnimation;
    /**
     * Length in milliseconds of each arrow flip.
     */
    private final int rotationDuration = 180;

    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    public RefreshHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this,
                changeQuickRedirect, false, 29433, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }

        // first,set the container's height is 0 .This layout will be show when pull down.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity keeps the container aligned to the header's bottom edge as its height
        // changes.
        setGravity(Gravity.BOTTOM);

        arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

        // Turns the arrow upside down around its centre; fill-after keeps it flipped once the
        // animation ends.
        rotateUp = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotationDuration);
        rotateUp.setFillAfter(true);

        // The reverse of rotateUp, returning the arrow from -180 to 0 degrees.
        rotateDown = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotationDuration);
        rotateDown.setFillAfter(true);

        leftIcon = (ImageView) findViewById(R.id.ig1);
        rightIcon = (ImageView) findViewById(R.id.ig2);
        // One full turn per 1000 ms at constant speed, repeating until cleared; it is used on the
        // left icon while refreshing.
        loadingAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setRepeatMode(Animation.INFINITE);

    }

    public void setState(int state) {

        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 29434, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list calls this on every move event, so ignoring the same state keeps the arrow
        // animations from restarting each frame.
        if (state == this.state) return;

        // Refreshing shows the progress bar instead of the arrow; every other state shows the
        // arrow and hides the progress bar.
        if (state == STATE_REFRESHING) {    // 显示进度
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {    // 显示箭头图片
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        switch (state) {
            case STATE_NORMAL:
                rightIcon.setImageResource(R.drawable.lion_open);
                // The arrow flips back down only when coming from ready; coming from refreshing
                // just clears any leftover animation.
                if (this.state == STATE_READY) {
                    arrowImage.startAnimation(rotateDown);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowImage.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;
            case STATE_READY:
                rightIcon.setImageResource(R.drawable.lion_close);
                if (this.state != STATE_READY) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    hintText.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case STATE_REFRESHING:
                rightIcon.setImageResource(R.drawable.lion_close);
                leftIcon.startAnimation(loadingAnimation);
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
        }

        // Stored after the switch, because the branches above compare against the previous state.
        this.state = state;
    }

    public void setVisibleHeight(int height) {

        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 29435, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Negative heights, such as those produced by dragging up past zero, become 0.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29436, new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Returns the height from the last layout, not the value last set, so it lags
        // setVisibleHeight until the next layout pass.
        return container.getHeight();
    }

    public void rotateArrow(final float degrees) {

        if (PatchProxy.proxy(new Object[]{degrees}, this, changeQuickRedirect,
                false, 29437, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }

        // Posted so the code runs after pending measurement, when the icon's measured size is
        // available.
        post(new Runnable() {
            @Override
            public void run() {

                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                        false, 29439, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }

                int width = leftIcon.getMeasuredWidth();
                int height = leftIcon.getMeasuredHeight();
                Matrix matrix = new Matrix();
                // Rotates about the image centre; width >> 1 halves the width, so a 48 by 48 icon
                // pivots at (24, 24).
                matrix.setRotate(degrees, width >> 1, height >> 1);
                leftIcon.setImageMatrix(matrix);
                leftIcon.requestLayout();
            }
        });
    }


}
