package com.mivaro.mobile.pscassistant.detail.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出框的基类：以给定内容建好后依次调用 initViews 与 bindListeners；消失时调用 onDismissed
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissed();
            }
        });
        initViews();
        bindListeners();
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    public abstract void initViews();

    public abstract void bindListeners();

    public abstract void onDismissed();
}
