/*
 * Overlay that shows a no-data, load-failure or network-failure message with an image and a retry
 * button, or hides itself in the normal state. setStatus stores the status and toggles the failure
 * layout. Unless default configuration was turned off, it also fills in the matching text, image
 * and button. The retry button reports the status last set to the registered listener, so a caller
 * can tell which failure to reload. With defaults disabled, the caller fills the layout through
 * setErrorContent, setErrorImage and setRetryButton instead.
 */
package com.mivaro.mobile.study.list.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

/**
 * 错误页面显示<br/>
 * 1、支持网络异常
 * 2、支持无数据时
 *
 */
public class ErrorView extends FrameLayout {

    /**
     * 无数据
     */
    public static final int STATUS_NO_DATA = 2;
    /**
     * 加载错误
     */
    public static final int STATUS_LOAD_FAIL = 3;

    /**
     * 网络异常
     */
    public static final int STATUS_NET_CONNECT_FAIL = 4;
    /**
     * Any status other than the three failure codes, including this one, hides the failure layout.
     */
    public static final int STATUS_NORMAL = 1;
    public TextView retryButton;
    /**
     * 错误布局
     */
    private LinearLayout loadFailLayout;

    /**
     * 显示错误信息
     */
    private TextView errorContent;

    /**
     * 显示错误图片
     */
    private ImageView errorImage;

    /**
     * 重新加载
     */
    private OnLoadRetryListener loadRetryListener;
    /**
     * Holds the last value given to setStatus. It stays 0 until then, so a retry tap before any
     * setStatus reports 0.
     */
    private int status;

    /**
     * 是否使用默认配置
     */
    private boolean isUseDefalutConfig = true;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout must be inflated into this frame first, since every lookup below depends on
        // it; the three child views are searched inside the failure layout.
        LayoutInflater.from(context).inflate(R.layout.lsy_search_layout_cart1_error, this);
        loadFailLayout = (LinearLayout) findViewById(R.id.ll_cart1_load_fail);
        retryButton = (TextView) loadFailLayout.findViewById(R.id.btn_cart1_load_retry);
        errorImage = (ImageView) loadFailLayout.findViewById(R.id.error_img);
        errorContent = (TextView) loadFailLayout.findViewById(R.id.error_content);

        // The listener is read at tap time, so it can be set any time after construction.
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadRetryListener != null) {
                    loadRetryListener.onLoadRetry(status);
                }
            }
        });
    }

    /**
     * 设置是否开启默认配置(默认开启)
     *
     * @param isUseDefalutConfig
     */
    public void setDefaultConfigEnable(boolean isUseDefalutConfig) {
        // Call this before setStatus. The flag is only read when setStatus picks the default
        // content, so views already shown are not refilled.
        this.isUseDefalutConfig = isUseDefalutConfig;
    }

    public void setStatus(int status) {
        this.status = status;
        // For example, STATUS_NET_CONNECT_FAIL (4) shows the layout with the network text and a
        // visible retry button, while STATUS_NORMAL (1) or 0 hides it.
        if (status == STATUS_NO_DATA) {
            showView(loadFailLayout);
            showDefaultNoDataView();
        } else if (status == STATUS_LOAD_FAIL) {
            showView(loadFailLayout);
            showDefaultErrorView();
        } else if (status == STATUS_NET_CONNECT_FAIL) {
            showView(loadFailLayout);
            showNetErrorView();
        } else {
            hideView(loadFailLayout);
        }
    }

    /**
     * 显示无默认数据的默认配置信息
     */
    private void showDefaultNoDataView() {
        // Unlike the failure paths, no button text is set here, since the button ends up hidden.
        if (isUseDefalutConfig) {
            setErrorContent(getContext().getString(R.string.lsy_search_no_product));
            // The no-data path hides the retry button; the failure paths show it again.
            retryButton.setVisibility(GONE);
            setErrorImage(R.mipmap.empty_icon);
        }
    }

    /**
     * 显示无默认配置错误页面默认内容
     */
    private void showDefaultErrorView() {
        if (isUseDefalutConfig) {
            setErrorContent(getContext().getString(R.string.lsy_search_act_cart1_load_fail));
            setRetryButton(getContext().getString(R.string.lsy_search_act_cart1_load_retry));
            retryButton.setVisibility(VISIBLE);
            setErrorImage(R.mipmap.empty_icon);
        }
    }

    /**
     * 显示无默认网络异常页面默认内容
     */
    private void showNetErrorView() {
        if (isUseDefalutConfig) {
            setErrorContent(getContext().getString(R.string.lsy_search_act_cart1_net_connect_fail));
            setRetryButton(getContext().getString(R.string.lsy_search_act_cart1_load_retry));
            retryButton.setVisibility(VISIBLE);
            setErrorImage(R.mipmap.empty_icon);
        }
    }

    /**
     * 设置显示错误信息(错误及缺省内容相同)
     *
     * @param content
     */
    public void setErrorContent(String content) {
        if (errorContent != null) {
            errorContent.setText(content);
        }
    }

    /**
     * 错误图片设置
     *
     * @param resid
     */
    public void setErrorImage(int resid) {
        if (errorImage != null) {
            // The drawable is applied as the background, not as the image source.
            errorImage.setBackgroundResource(resid);
        }
    }

    /**
     * 按钮文本设置
     *
     * @param text
     */
    public void setRetryButton(String text) {
        if (retryButton != null) {
            retryButton.setText(text);
        }
    }

    public void hideView(View view) {
        // Visibility is only written when it changes, so repeated calls with the same status leave
        // the view untouched.
        if (view.getVisibility() != GONE) {
            view.setVisibility(GONE);
        }
    }

    public void showView(View view) {
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * 通用加载listener
     */
    public void setOnLoadRetryListener(OnLoadRetryListener listener) {
        this.loadRetryListener = listener;
    }

    /**
     * 隐藏按钮
     */
    public void hideButton() {
        retryButton.setVisibility(GONE);
    }

    /**
     * 显示按钮
     */
    public void showButton() {
        retryButton.setVisibility(VISIBLE);
    }

    /**
     * 通用加载listener
     */
    public interface OnLoadRetryListener {

        void onLoadRetry(int status);
    }

}
