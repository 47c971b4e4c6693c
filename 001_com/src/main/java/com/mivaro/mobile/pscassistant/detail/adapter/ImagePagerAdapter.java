package com.mivaro.mobile.pscassistant.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片（及视频）轮播的分页适配器；页由调用方建好后交进来
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<View> pages = new ArrayList<>();

    public ImagePagerAdapter() {
    }

    public void setPageViews(List<View> pages) {
        this.pages = pages == null ? new ArrayList<View>() : pages;
    }

    public void setViews(List<View> pages) {
        setPageViews(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
