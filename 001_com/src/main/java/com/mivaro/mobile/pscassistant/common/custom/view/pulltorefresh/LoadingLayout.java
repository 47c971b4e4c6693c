package com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 列表头部或底部的提示区，随拉动、松开、刷新三种状态换文字
 */
class LoadingLayout extends TextView implements ILoadingLayout {
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    LoadingLayout(Context context, boolean header) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(getResources().getColor(R.color.pub_color_333333));
        pullLabel = context.getString(header ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_header_hint_normal2);
        refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        releaseLabel = context.getString(header ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_footer_release_label);
        pull();
    }

    void pull() {
        setText(pullLabel);
    }

    void release() {
        setText(releaseLabel);
    }

    void refreshing() {
        setText(refreshingLabel);
    }

    @Override
    public void a(Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void a(CharSequence label) {
        pullLabel = label;
        pull();
    }

    @Override
    public void b(CharSequence label) {
        refreshingLabel = label;
    }

    @Override
    public void c(CharSequence label) {
        releaseLabel = label;
    }
}
