/*
 * Pages through a fixed list of views in a ViewPager. Each view is added to the pager when its
 * page is created and removed when the page is destroyed.
 */
package com.mivaro.mobile.study.personal.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.List;

/**
 * 新手指南适配器
 */
public class NewHandViewPagerAdapter extends PagerAdapter {
    private List<View> imageList;//图片集合
    private ViewPager viewPager;

    public NewHandViewPagerAdapter(List<View> imageList, ViewPager viewPager){
        this.imageList = imageList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        if(GeneralUtils.isNotNullOrZeroSize(imageList)){
            return imageList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//载入图片进去，用当前的position 除以 图片数组长度取余数是关键
        // The modulo maps the position onto the list. Because getCount equals the list size,
        // positions map to themselves: position 2 of 3 gives view 2.
        View imageView = imageList.get(position % imageList.size());
        // The view is added to the stored ViewPager, not the container passed in. The returned
        // view is the key that isViewFromObject compares by identity.
        viewPager.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//删除图片
        viewPager.removeView(imageList.get(position % imageList.size()));
    }
}
