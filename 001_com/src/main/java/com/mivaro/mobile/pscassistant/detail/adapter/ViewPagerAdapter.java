package com.mivaro.mobile.pscassistant.detail.adapter;

import android.view.View;

import java.util.List;

/**
 * 平台商品详情的分页：同 DetailPagerAdapter
 */
public class ViewPagerAdapter extends DetailPagerAdapter {

    public ViewPagerAdapter(List<View> pages) {
        super(pages);
    }
}
