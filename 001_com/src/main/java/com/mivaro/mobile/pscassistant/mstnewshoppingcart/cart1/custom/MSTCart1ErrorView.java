package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.PSCCart1ErrorView;

/**
 * 购物车各页的空数据、加载失败提示：类型 2 为空购物车，3 为加载失败；点按钮时把当前类型交给监听者。
 */
public class MSTCart1ErrorView extends PSCCart1ErrorView {
    private int type;
    private ErrorViewListener errorViewListener;

    public MSTCart1ErrorView(Context context) {
        super(context);
        init();
    }

    public MSTCart1ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MSTCart1ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorViewListener != null) {
                    errorViewListener.onRetry(type);
                }
            }
        });
    }

    public void setErrorViewListener(ErrorViewListener listener) {
        this.errorViewListener = listener;
    }

    @Override
    public void setErrorType(int type) {
        this.type = type;
        super.setErrorType(type);
    }

    /**
     * 显示出来并切到该类型
     */
    public void showErrorType(int type) {
        setVisibility(VISIBLE);
        setErrorType(type);
    }

    /**
     * 空数据状态，换用给定的图片
     */
    public void setEmptyImage(int imageResourceId) {
        setErrorType(2);
        setErrorImage(imageResourceId);
    }

    public void showEmptyLayout() {
        setErrorType(2);
    }

    public void setMessage(String message) {
        setErrorText(message);
    }

    public interface ErrorViewListener {
        void onRetry(int errorType);
    }
}
