/*
 * A compound empty-state view that inflates its own layout into itself and keeps references to a
 * message text, an image and a retry button. Callers tune it with the setters and the show/hide
 * methods. A tap on the retry button is forwarded to the OnLoadRetryListener set through
 * setOnLoadRetryListener, and is ignored while no listener is set.
 */
package com.mivaro.mobile.study.learningfiles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

/**
 * 空页面视图，带提示文字、图片和重试按钮
 */
public class CustomsEmptyView extends LinearLayout {

    private TextView vTextView;
    private ImageView image;

    public CustomsEmptyView(Context context) {
        this(context, null);
    }

    public CustomsEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so init runs exactly once however the view
     * is created, from code or from XML.
     */
    public CustomsEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        View.inflate(getContext(), R.layout.lsxy_view_custom_emptyview, this);
        vTextView = (TextView) findViewById(R.id.empty_error_message);
        image = (ImageView) findViewById(R.id.image);
        // The retry button field is public, so callers can also style or re-bind it directly.
        retryButton = (TextView) findViewById(R.id.btn_cart1_load_retry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after construction still
                // receives later taps.
                if (loadRetryListener != null) {
                    loadRetryListener.onLoadRetry();
                }
            }
        });
    }

    public void setOnLoadRetryListener(OnLoadRetryListener listener) {
        this.loadRetryListener = listener;
    }

    private OnLoadRetryListener loadRetryListener;
    public TextView retryButton;

    public interface OnLoadRetryListener {
        void onLoadRetry();
    }

    /**
     * @param message the prompt to display
     */
    public void setEmptyMessage(String message) {

        // These null checks cover the case where findViewById found no view with that id in the
        // inflated layout.
        if (vTextView != null) {
            vTextView.setText(message);
        }
    }

    public void setImage(int resid) {
        if (image != null) {
            // The resource is set as the background, not the image source, so it is stretched to
            // the view's bounds.
            image.setBackgroundResource(resid);
        }
    }

    public void hideTestMsg() {
        if (vTextView != null) {
            vTextView.setVisibility(View.GONE);
        }
    }

    public void hideImageTag() {
        if (image != null) {
            image.setVisibility(View.GONE);
        }
    }

    public void showRetryBetton() {
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideRetryBetton() {
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
    }
}
