/*
 * A load-more footer showing a rotating icon and a hint text. While the user pulls, the icon's
 * rotation follows the pull fraction. During loading a looping animation takes over, and a flag
 * stops pull updates from overriding it. State hooks swap the hint text and face image, and reset
 * clears the animation and the flag.
 */
package com.mivaro.mobile.study.learningfiles.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.commonview.pading.ILoadingLayout;
import com.mivaro.mobile.commonview.pading.LoadingLayout;
import com.mivaro.mobile.study.R;

public class RotateLoadingFootLayout extends LoadingLayout {

    /**
     * During a pull, rotation is this value times the pull fraction; for example 0.25 gives 180
     * degrees.
     */
    private static final float ROTATE_DEGREE = 720f;
    private ImageView mLionHeader;
    private ImageView mLionFace;
    private TextView mHintTextView;
    private RotateAnimation mRotateAnimation;
    private LinearLayout mHeaderContainer;
    private boolean mOnRefreshing;

    /**
     * Before the container exists, falls back to 60dp; for example a density of 3 gives 180 px.
     */
    public int getContentHeight() {
        if (mHeaderContainer != null) {
            return mHeaderContainer.getMeasuredHeight();
        } else {
            return (int) (60 * getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Adds icon height plus top margin, and content height plus both margins. Before layout the
     * heights are 0, so the sum can be 0 and the 60dp fallback applies. The casts require both
     * views to sit in a LinearLayout.
     */
    public int getLoadTrigger() {
        View iconView = findViewById(R.id.lionrl);
        View topView = findViewById(R.id.rl_content);
        int contentHeight = 0;
        if (iconView != null) {
            contentHeight += iconView.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            contentHeight += layoutParams.topMargin;
        }

        if (topView != null) {
            contentHeight += topView.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
            contentHeight += layoutParams.topMargin + layoutParams.bottomMargin;
        }

        if (contentHeight == 0) {
            contentHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return contentHeight;
    }

    public RotateLoadingFootLayout(Context context) {
        super(context);
        init(context);
    }

    public RotateLoadingFootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setState(ILoadingLayout.State.RESET);
    }

    /**
     * Inflated with no parent. The fields are assigned before onReset and resetHeader run, because
     * both use them.
     */
    protected View createLoadingView(Context context, AttributeSet attrs) {
        View container = LayoutInflater.from(context).inflate(R.layout.lsy_base_pull_to_refresh_footer_home, null);
        mHeaderContainer = (LinearLayout) container.findViewById(R.id.pull_to_refresh_header_content);
        mLionHeader = (ImageView) container.findViewById(R.id.lion_head);
        mLionFace = (ImageView) container.findViewById(R.id.lion_open);
        // Turns from 720 to 0 degrees around the icon centre, which is two full turns every 3000
        // ms at constant speed, repeated until cleared.
        mRotateAnimation = new RotateAnimation(ROTATE_DEGREE, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(3000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mHintTextView = (TextView) container.findViewById(R.id.pull_to_refresh_header_hint_textview);
        onReset();
        resetHeader();
        return container;
    }

    @Override
    protected void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
        super.onStateChanged(curState, oldState);
    }


    /**
     * Clearing the animation stops the looping spin before the reset state is applied.
     */
    protected void onPrepareReset() {
        mLionHeader.clearAnimation();
    }

    protected void onReset() {
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal2);
        mLionFace.setImageResource(R.drawable.ucwv_lion_open);
        mOnRefreshing = false;
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Ignored while loading, so setRotation does not fight the running animation.
        if (!mOnRefreshing) {
            mLionHeader.setRotation(ROTATE_DEGREE * scaleOfLayout);
        }
    }

    protected void onPullToRefresh() {
        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal2);
    }

    protected void onReleaseToRefresh() {
        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_from_bottom_release_label);
    }

    /**
     * Setting mOnRefreshing blocks onPull until onReset clears it.
     */
    protected void onRefreshing() {
        mHintTextView.setVisibility(View.VISIBLE);
        mLionHeader.startAnimation(mRotateAnimation);
        mLionFace.setImageResource(R.drawable.ucwv_lion_close);
        mHintTextView.setText(R.string.pull_to_refresh_refreshing_label);
        mOnRefreshing = true;
    }

    @Override
    protected void onNoMoreData() {
        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.lsy_base_pull_to_refresh_no_more_data);
    }

    /**
     * Makes the content a square as wide as the screen; for example a width of 1080 px gives 1080
     * by 1080.
     */
    protected void resetHeader() {
        int width = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(width, width);
        mHeaderContainer.setLayoutParams(ll);
    }
}
