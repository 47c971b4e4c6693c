/*
 * A pull-to-refresh header that animates a car. As the user pulls, onPull shifts the car right in
 * proportion to the pull fraction. When refreshing starts, the car is moved to the halfway offset,
 * its image is swapped and a MovingBackgroundView behind it starts scrolling. onPrepareReset stops
 * the background and slides the car out to the right over 200 ms, and onReset returns the car and
 * background to their starting state. The hint text follows the pull, release and loading stages,
 * and setHeaderSize makes the header a square as wide as the screen.
 */
package com.mivaro.mobile.study.common.custom.view.ptr.extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.MovingBackgroundView;

public class RotateLoadingLayout extends LoadingLayout {

	static final int ROTATION_ANIMATION_DURATION = 3000;

	static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	private LinearLayout mHeaderContainer;
	private View mCarLayout;
	private ImageView mCar;
	private MovingBackgroundView mCarBackground;
	private TextView mHintTextView;

	public RotateLoadingLayout(Context context) {
		super(context);

		init(context);
	}

	public RotateLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * Finds the child views in the inflated header, then puts the car and background in their
	 * start state and sizes the header.
	 */
	private void init(Context context) {
		mHeaderContainer = (LinearLayout) findViewById(R.id.pull_to_refresh_header_content);
		mCarLayout = findViewById(R.id.fl_ptr_car);
		mCarBackground = (MovingBackgroundView) findViewById(R.id.mbv_ptr_car);
		mCar = (ImageView) findViewById(R.id.iv_ptr_car);
		mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
		
		onReset();
		setHeaderSize();
	}
	
	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header2, null);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		// NO-OP
	}

	@Override
	public int getContentSize() {
		// 60 dp in pixels; for example, density 3 gives 180. This is returned when the container
		// is absent or not yet laid out, with a height of 0.
		int defHeight = (int) (getResources().getDisplayMetrics().density * 60);
		if (mHeaderContainer != null) {// 根据内容尺寸来
			return mHeaderContainer.getHeight() != 0 ? mHeaderContainer.getHeight() : defHeight;
		}
		return defHeight;
	}

	@Override
	protected void onStateChanged(State curState, State oldState) {
		super.onStateChanged(curState, oldState);
	}

	@Override
	protected void onReset() {
		mCar.clearAnimation();
		mCar.setTranslationX(0);
		mCar.setImageResource(R.mipmap.bg_ptr_car1);
		
		// stop clears the flag shared by every MovingBackgroundView, halting all of their loops.
		mCarBackground.stop();
		mCarBackground.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onReleaseToRefresh() {
		mHintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
	}

	@Override
	protected void onPrepareReset() {
		mCarBackground.stop();
		mCarBackground.setVisibility(View.INVISIBLE);
		
		// Slides the car right by the full header width over 200 ms.
		mCar.animate().translationX(getWidth()).setDuration(200).start();
	}
	
	@Override
	protected void onPullToRefresh() {
		mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
	}

	@Override
	protected void onRefreshing() {
		mCarBackground.setVisibility(View.VISIBLE);
		mCarBackground.start();
		
		// Half the free width. For example, a width of 1080 and a car of 200 give 880 >> 1 = 440,
		// which centers the car if it rests at the left edge.
		int distance = (getWidth() - mCar.getWidth()) >> 1;
		mCar.setTranslationX(distance);
		mCar.setImageResource(R.mipmap.bg_ptr_car2);
		
		mHintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
	}

	@Override
	public void onPull(float scale) {
		int distance = (getWidth() - mCar.getWidth()) >> 1;
		// The pull fraction scales that halfway offset; with the numbers above, a scale of 0.5
		// moves the car 220 px.
		float translationX = distance * scale;
		mCar.setTranslationX(translationX);
	}

	/**
	 * Hides the car area, uses the bitmap as the header background and keeps the header a square
	 * of screen width. A width of 0 leaves the layout params unchanged.
	 */
	private void onHeaderBackgroundSuccess(Bitmap bitmap) {
		setCarVisibility(View.GONE);
		mHeaderContainer.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		final int newBackgroundHeight = getResources().getDisplayMetrics().widthPixels;
		if (newBackgroundHeight > 0) {
			FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(newBackgroundHeight, newBackgroundHeight);
			mHeaderContainer.setLayoutParams(ll);
		}
	}
	
	/**
	 * The header becomes a square as wide as the screen. The scrolling strip is 2/5 of that width
	 * with a 91:260 height ratio, so a width of 1080 gives 432 by 151 px (432*91/260 = 151.2,
	 * truncated), centered horizontally.
	 */
	private void setHeaderSize() {
		final int newBackgroundHeight = getResources().getDisplayMetrics().widthPixels;
		FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(newBackgroundHeight, newBackgroundHeight);
		mHeaderContainer.setLayoutParams(ll);
		int cbWidth = newBackgroundHeight * 2 / 5;
		int cbHeight = cbWidth * 91 / 260;
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(cbWidth, cbHeight);
		fl.gravity = Gravity.CENTER_HORIZONTAL;
		mCarBackground.setLayoutParams(fl);
	}

	/**
	 * This toggles the whole car container, not just the car image.
	 */
	private void setCarVisibility(int visibility) {
		mCarLayout.setVisibility(visibility);
	}
}
