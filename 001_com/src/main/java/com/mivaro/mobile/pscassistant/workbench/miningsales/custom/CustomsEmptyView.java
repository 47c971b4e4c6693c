package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 列表为空时的提示：一张图、一行字，可选的重试按钮
 */
public class CustomsEmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final Button retryButton;
    private OnEmptyViewRetryListener onRetryListener;

    public CustomsEmptyView(Context context) {
        this(context, null);
    }

    public CustomsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.empty_bg);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.pub_color_999999));
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        retryButton.setVisibility(GONE);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            }
        });
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImage(int resId) {
        setEmptyImage(resId);
    }

    public void setEmptyText(String text) {
        textView.setText(text);
    }

    public void setText(String text) {
        setEmptyText(text);
    }

    public void setEmptyTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextColor(int color) {
        setEmptyTextColor(color);
    }

    public void showRetryButton() {
        retryButton.setVisibility(VISIBLE);
    }

    public void hideRetryButton() {
        retryButton.setVisibility(GONE);
    }

    public void setOnRetryListener(OnEmptyViewRetryListener listener) {
        this.onRetryListener = listener;
    }

    /**
     * 点击重试
     */
    public interface OnEmptyViewRetryListener {
        void onRetry();
    }
}
