/*
 * A FrameLayout that inflates an error panel and shows or hides it based on a status code. The
 * status last set is passed to a listener when the retry button is clicked. Callers can set the
 * panel's two text lines, its image, the button label and whether the button is shown.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

public class PageErrorView extends FrameLayout {

    /** 正常状态 */
    public final static int STATUS_NORMAL = 1;

    /** 返回空数据 */
    public final static int STATUS_NO_DATA = 2;

    /** 加载异常 */
    public final static int STATUS_LOAD_FAIL = 3;

    /** 无网络连接 */
    public final static int STATUS_NET_CONNECT_FAIL = 4;

    private LinearLayout loadFailLayout;

    public TextView retryButton;

    private ImageView errorImage;

    private TextView errorContent;

    private TextView errorContent2;

    private OnLoadRetryListener loadRetryListener;

    /**
     * The last value passed to setStatus. It stays 0 until the first call, and that value reaches
     * the retry listener.
     */
    private int status;

    private boolean isUseDefalutConfig = true;

    public PageErrorView(Context context) {
        super(context);
        init(context);
    }

    public PageErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflated layout must contain these ids, and the child views are looked up inside
     * loadFailLayout. A missing id makes the lookups return null, and the later calls on them
     * fail.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cart1_error, this);
        loadFailLayout = (LinearLayout) findViewById(R.id.ll_cart1_load_fail);
        retryButton = (TextView) loadFailLayout.findViewById(R.id.btn_cart1_load_retry);
        errorImage = (ImageView) loadFailLayout.findViewById(R.id.error_img);
        errorContent = (TextView) loadFailLayout.findViewById(R.id.error_content);
        errorContent2 = (TextView) loadFailLayout.findViewById(R.id.error_content2);

        retryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is set. Passing status lets the handler tell
                // no-data, load-failure and no-network apart.
                if (PageErrorView.this.loadRetryListener != null) {
                    PageErrorView.this.loadRetryListener.onLoadRetry(status);
                }
            }
        });
    }

    public void setDefaultConfigEnable(boolean isUseDefalutConfig) {
        this.isUseDefalutConfig = isUseDefalutConfig;
    }


    /**
     * All three error statuses show the same panel and differ only through what setErrorContent
     * and setErrorImage put in it. STATUS_NORMAL and any unknown value hide it.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_NO_DATA) {
           showView(loadFailLayout);
        } else if (status == STATUS_LOAD_FAIL) {
            showView(loadFailLayout);
        } else if (status == STATUS_NET_CONNECT_FAIL) {
            showView(loadFailLayout);
        } else {
            hideView(loadFailLayout);
        }
    }

    public void setErrorContent(String content1, String content2) {
        errorContent.setText(content1);
        errorContent2.setText(content2);
    }

    /**
     * The resource becomes the view background, not the image source.
     */
    public void setErrorImage(int resid) {
        if (errorImage != null) {
            errorImage.setBackgroundResource(resid);
        }
    }

    public void setRetryButton(String text) {
        if (retryButton != null) {
            retryButton.setText(text);
        }
    }

    /**
     * Visibility changes only when it differs, which avoids redundant relayout requests.
     */
    public void hideView(View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public void showView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLoadRetryListener(OnLoadRetryListener listener) {
        this.loadRetryListener = listener;
    }

    public void hideButton(){
        retryButton.setVisibility(View.GONE);
    }

    public void showButton(){
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the status that was current when retry was clicked.
     */
    public interface OnLoadRetryListener {
        public void onLoadRetry(int status);
    }

}
