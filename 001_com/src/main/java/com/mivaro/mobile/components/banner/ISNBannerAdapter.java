package com.mivaro.mobile.components.banner;

import android.view.ViewGroup;

/**
 * 轮播图的页：页数与第 position 页的 View（加入 container 后返回）。
 */
public interface ISNBannerAdapter {
    int getCount();

    Object instantiateItem(ViewGroup container, int position);
}
