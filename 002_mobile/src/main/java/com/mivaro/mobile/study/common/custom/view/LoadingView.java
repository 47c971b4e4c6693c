/*
 * Wraps an inflated loading layout and switches it between a loading panel and a retry panel. The
 * show overloads toggle the two panels and set the retry text, icon and button state. A click on
 * the retry button reaches the stored LoadEvent only when one is set and the button is enabled.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

public class LoadingView extends RelativeLayout implements View.OnClickListener {

    private View mView;
    private ProgressBar loadprogressbar;//正在加载
    private RelativeLayout retryView;//重新加载
    private TextView locateView;//button的text
    private ProgressBar loadingRetry;//重新加载中
    private Button nextPageRetry;//点击重新加载
    private TextView mTextView;
    private ImageView icon_retry;
    private TextView textRetry;
    /**
     * The callback for retry clicks; setLoadEvent sets it, and the four-argument show replaces it,
     * even with null.
     */
    private LoadEvent loadEvent;
    private View layoutLoading;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //添加loadingView布局
        mView = inflater.inflate(R.layout.loadingview, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mView, layoutParams);
        initView();
    }

    private void initView() {
        textRetry = (TextView) mView.findViewById(R.id.text_retry);
        icon_retry = (ImageView) mView.findViewById(R.id.icon_retry);
        locateView = (TextView) mView.findViewById(R.id.locate_view);
        loadingRetry = (ProgressBar) mView.findViewById(R.id.loading_retry);
        layoutLoading = mView.findViewById(R.id.layout_loading_text);
        retryView = (RelativeLayout) mView.findViewById(R.id.view_retry);
        mTextView = (TextView) mView.findViewById(R.id.hite_text);

        loadprogressbar = (ProgressBar) mView.findViewById(R.id.load_progressbar);
        nextPageRetry = (Button) mView.findViewById(R.id.retry);
        // The view itself is the click listener, registered only on the retry button.
        nextPageRetry.setOnClickListener(this);
    }

    /**
     * 显示加载状态为加载中状态，包括进度条和文字
     */
    public void show() {
        show(null);
    }

    /**
     * 显示加载状态为加载中状态，包括进度条和文字
     */
    public void show(String msg) {
        // Shows the loading panel and hides the retry panel; the visibility checks make repeated
        // calls change nothing.
        if (layoutLoading.getVisibility() == GONE) {
            layoutLoading.setVisibility(VISIBLE);
        }
        if (retryView.getVisibility() == VISIBLE) {
            retryView.setVisibility(GONE);
        }
    }

    /**
     * isRetry为true时显示重试状态，包括文字和点击重试；否则显示加载中状态
     *
     * @param loadingTextMsg
     * @param loadingBtnMsg
     */
    public void show(String loadingTextMsg, String loadingBtnMsg, boolean isRetry, LoadEvent mLoadEvent) {
        // This is assigned before the branch, so the loading branch also replaces the callback,
        // and passing null clears it.
        loadEvent = mLoadEvent;
        if (isRetry) {
            layoutLoading.setVisibility(View.GONE);
            retryView.setVisibility(VISIBLE);
            // Retry mode shows and re-enables the button and hides its spinner. Empty texts keep the
            // previous message and label. The label is written to both the button and locateView.
            nextPageRetry.setVisibility(VISIBLE);
            nextPageRetry.setEnabled(true);
            loadingRetry.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(loadingTextMsg)) {
                textRetry.setText(loadingTextMsg);
            }
            if (!TextUtils.isEmpty(loadingBtnMsg)) {
                nextPageRetry.setText(loadingBtnMsg);
                locateView.setText(loadingBtnMsg);
            }
        } else {
            // Same panel switch as show().
            if (layoutLoading.getVisibility() == GONE) {
                layoutLoading.setVisibility(VISIBLE);
            }
            if (retryView.getVisibility() == VISIBLE) {
                retryView.setVisibility(GONE);
            }
        }
    }

    /**
     * 不可点击重试，但是可以指定icon图标
     */
    public void show(String loadingTextMsg, String loadingBtnMsg, int icon_retry_id) {
        // Leaves both panels visible with a message and a custom icon, but no button, so nothing
        // can be clicked. Unlike retry mode, the text is set even when it is empty.
        if (layoutLoading.getVisibility() == GONE) {
            layoutLoading.setVisibility(VISIBLE);
        }
        if (retryView.getVisibility() != VISIBLE) {
            retryView.setVisibility(VISIBLE);
        }
        // The button is hidden here until retry mode shows it again. Both panels
        // end up visible.
        if (nextPageRetry.getVisibility() == VISIBLE) {
            nextPageRetry.setVisibility(GONE);
        }
        textRetry.setText(loadingTextMsg);
        icon_retry.setImageResource(icon_retry_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry) {
            if (null != loadEvent) {
                // Clicks on a disabled button are ignored; retry mode re-enables it.
                if (nextPageRetry.isEnabled()) {
                    loadEvent.retryAgain(v);
                }
            }
        }
    }

    /**
     * The host implements this to reload when the retry button is clicked.
     */
    public interface LoadEvent {
        public void retryAgain(View view);
    }

    public LoadEvent getLoadEvent() {
        return loadEvent;
    }

    public void setLoadEvent(LoadEvent loadEvent) {
        this.loadEvent = loadEvent;
    }

}
