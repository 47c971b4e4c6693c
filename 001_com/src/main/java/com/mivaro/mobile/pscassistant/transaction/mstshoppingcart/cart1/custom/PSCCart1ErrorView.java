/*
 * Overlay view for the cart that shows either an empty-cart message or a load-failure message,
 * each with an image and an action button. setErrorType picks the state from an int code and shows
 * or hides the inner layout. It also stores the code, so a button click reports it back through
 * OnRetryListener and one listener can tell the empty case from the failure case. The text, image
 * and button label can also be set directly through the public setters.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 购物车空列表及加载失败提示视图
 *
 */

public class PSCCart1ErrorView extends FrameLayout {
    public TextView retryButton;
    /**
     * Holds the last code passed to setErrorType, 0 until the first call, and is handed to the
     * listener on click.
     */
    private int errorType;
    private LinearLayout loadFailLayout;
    private TextView errorContent;
    private ImageView errorImage;
    /**
     * No method in this class changes this flag, so both state methods always fill in their text,
     * label and image.
     */
    private boolean enabled = true;

    private OnRetryListener listener;

    public PSCCart1ErrorView(Context context) {
        super(context);
        initView(context);
    }

    public PSCCart1ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PSCCart1ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cart1_error, this);

        loadFailLayout = (LinearLayout) findViewById(R.id.ll_cart1_load_fail);
        retryButton = (TextView) loadFailLayout.findViewById(R.id.btn_cart1_load_retry);
        errorImage = (ImageView) loadFailLayout.findViewById(R.id.error_img);
        errorContent = (TextView) loadFailLayout.findViewById(R.id.error_content);
        retryButton.setOnClickListener(new OnClickListener() {// 重新载入
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set are ignored. The listener receives the
                // current errorType, for example 2 after an empty cart or 3 after a load failure.
                if (listener != null) {
                    listener.onRetry(errorType);
                }
            }
        });
    }

    /**
     * Code 2 shows the empty state and code 3 the load-failure state. Any other code hides the
     * layout but still stores the code and leaves the old texts in place.
     */
    public void setErrorType(int type) {
        errorType = type;
        if (type == 2) {// 购物车为空
            showView(loadFailLayout);
            showEmptyState();
        } else if (type == 3) {// 加载失败
            showView(loadFailLayout);
            showLoadFailState();
        } else {
            hideView(loadFailLayout);
        }
    }

    /**
     * 显示列表为空的状态
     */
    private void showEmptyState() {
        if (enabled) {
            setErrorText(getContext().getString(R.string.psc_act_cart1_no_product));
            setRetryText(getContext().getString(R.string.psc_act_cart1_go_to_browse));
            setErrorImage(R.drawable.psc_bg_cart1_empty);
        }
    }


    /**
     * 显示加载失败的状态
     */
    private void showLoadFailState() {
        if (enabled) {
            setErrorText(getContext().getString(R.string.act_cart1_load_fail));
            setRetryText(getContext().getString(R.string.act_cart1_load_retry));
            setErrorImage(R.drawable.psc_load_error);
        }
    }

    /**
     * 设置提示信息</br>
     *
     * @param content 提示信息文案
     */
    public void setErrorText(String content) {
        if (errorContent != null) {
            errorContent.setText(content);
        }
    }

    /**
     * 设置提示信息图片
     */
    public void setErrorImage(int imageResourceId) {
        if (errorImage != null) {
            // The image is applied as the view background, not as its source drawable.
            errorImage.setBackgroundResource(imageResourceId);
        }
    }

    /**
     * 设置按钮文案
     */
    public void setRetryText(String content) {
        if (retryButton != null) {
            retryButton.setText(content);
        }
    }

    /**
     * Visibility is checked first, so a view already in the wanted state is not set again.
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

    /**
     * Only the visibility changes, and setErrorType never makes the button visible again. It stays
     * hidden until a caller changes it through the public retryButton field.
     */
    public void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }


    public interface OnRetryListener {
        void onRetry(int errorType);
    }
}
