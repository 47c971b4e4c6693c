/*
 * ViewPager adapter for a looping banner. With more than one view it reports Integer.MAX_VALUE
 * pages and maps each page position onto the view list by modulo, so the same views repeat without
 * end.
 */
package com.mivaro.mobile.study.base.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> views;

    public BannerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        if (views.size() > 1) {
            return Integer.MAX_VALUE;
        }
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity; the cast throws ClassCastException if the object is not
        // an ImageView.
        return view == (ImageView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // For example, with 3 views, position 7 maps to 7 % 3 = 1, the second view.
            View view = views.get(position % views.size());
            ((ViewPager) container).addView(view, 0);
        } catch (Exception e) {
        }

        // When addView fails, for example because the view already has a parent, the exception is
        // swallowed and the same view is still returned as the page.
        return views.get(position % views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With two or fewer views, pages are never removed, so those views stay attached.
        if (views.size() > 2) {
            ((ViewPager) container).removeView(views.get(position %
                    views.size()));
        }

    }
}
