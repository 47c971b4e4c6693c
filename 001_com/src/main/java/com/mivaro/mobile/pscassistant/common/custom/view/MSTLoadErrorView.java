package com.mivaro.mobile.pscassistant.common.custom.view;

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
 * 加载状态页：1 无数据，2 加载成功（隐藏），3 加载失败（可重试）
 */
public class MSTLoadErrorView extends LinearLayout {
    public static final int STATE_EMPTY = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    public interface OnRetryListener {
        void onRetry(int status);
    }

    private final ImageView imageView;
    private final TextView textView;
    private final Button retryButton;
    private String emptyText;
    private int emptyImage = R.mipmap.empty_bg;
    private boolean buttonVisible = true;
    private int state;
    private OnRetryListener retryListener;

    public MSTLoadErrorView(Context context) {
        this(context, null);
    }

    public MSTLoadErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(R.string.load_error_retry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry(state);
                }
            }
        });
        addView(imageView);
        addView(textView);
        addView(retryButton);
        emptyText = context.getString(R.string.load_empty_text);
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setButtonVisible(boolean visible) {
        buttonVisible = visible;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public void showState(int state) {
        this.state = state;
        if (state == STATE_SUCCESS) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (state == STATE_EMPTY) {
            imageView.setImageResource(emptyImage);
            textView.setText(emptyText);
            retryButton.setVisibility(GONE);
        } else {
            imageView.setImageResource(R.mipmap.empty_bg);
            textView.setText(R.string.load_error_text);
            retryButton.setVisibility(buttonVisible ? VISIBLE : GONE);
        }
    }
}
