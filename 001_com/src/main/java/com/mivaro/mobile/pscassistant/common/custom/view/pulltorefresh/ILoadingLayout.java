package com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh;

import android.graphics.drawable.Drawable;

/**
 * 下拉/上拉提示区：图标与三种状态的文字
 */
public interface ILoadingLayout {
    /** 设置提示图标，null 不显示图标 */
    void a(Drawable drawable);

    /** 拉动中的文字 */
    void a(CharSequence pullLabel);

    /** 刷新中的文字 */
    void b(CharSequence refreshingLabel);

    /** 松开即刷新的文字 */
    void c(CharSequence releaseLabel);
}
