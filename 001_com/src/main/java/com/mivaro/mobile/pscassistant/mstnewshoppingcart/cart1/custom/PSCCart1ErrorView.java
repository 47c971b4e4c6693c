package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 空数据、加载失败的提示页：与购物车的 PSCCart1ErrorView 相同，按钮另以 actionButton、retryView 给出。
 */
public class PSCCart1ErrorView extends com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.PSCCart1ErrorView {
    public TextView actionButton;
    public TextView retryView;

    public PSCCart1ErrorView(Context context) {
        super(context);
        actionButton = retryView = retryButton;
    }

    public PSCCart1ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionButton = retryView = retryButton;
    }

    public PSCCart1ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        actionButton = retryView = retryButton;
    }

    /**
     * 2 为空数据，3 为加载失败
     */
    public void setViewType(int type) {
        setErrorType(type);
    }

    public void setErrorMessage(String message) {
        setErrorText(message);
    }

    public void setButtonText(String text) {
        setRetryText(text);
    }

    public void setActionText(String text) {
        setRetryText(text);
    }

    public void hideActionButton() {
        hideRetryButton();
    }
}
