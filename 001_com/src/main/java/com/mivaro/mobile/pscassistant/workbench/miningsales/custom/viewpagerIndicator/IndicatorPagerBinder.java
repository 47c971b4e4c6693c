package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把 ScrollIndicatorView 和 SViewPager 绑在一起：点击tab翻到对应页，翻页时选中对应tab，
 * 并通知 OnTabSelectedListener。
 */
public class IndicatorPagerBinder {
    private final ScrollIndicatorView indicatorView;
    private final SViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnTabSelectedListener onTabSelectedListener;
    private int selected;

    public IndicatorPagerBinder(ScrollIndicatorView indicatorView, SViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnItemSelectListener(new IndicatorTransitionListener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View select, int selectIndex, int preSelectIndex) {
                IndicatorPagerBinder.this.viewPager.setCurrentItem(selectIndex, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = selected;
                selected = position;
                IndicatorPagerBinder.this.indicatorView.setCurrentItem(position, true);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(position, pre);
                }
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setTabs(adapter);
        indicatorView.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        indicatorView.setCurrentItem(item, smoothScroll);
    }

    public void setScrollBar(ColorBarStyle scrollBar) {
        indicatorView.setScrollBar(scrollBar);
    }

    public void setIndicatorScrollBar(ColorBarStyle scrollBar) {
        setScrollBar(scrollBar);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageOffscreenLimit(int limit) {
        setOffscreenPageLimit(limit);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * tab切换：select 为新选中的位置，preSelect 为之前的位置
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int select, int preSelect);
    }

    /**
     * tab视图和页面（android.app.Fragment）的适配器
     */
    public static abstract class IndicatorPagerAdapter {
        private final FragmentManager fragmentManager;
        private FragmentTransaction transaction;

        final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return object instanceof Fragment && ((Fragment) object).getView() == view;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                String tag = "indicator:" + container.getId() + ":" + position;
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.attach(fragment);
                } else {
                    fragment = getItem(position);
                    if (fragment != null) {
                        transaction.add(container.getId(), fragment, tag);
                    }
                }
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (object instanceof Fragment) {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.detach((Fragment) object);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                if (transaction != null) {
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorPagerAdapter.this.getItemPosition(object);
            }
        };

        public IndicatorPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract int getCount();

        public abstract View getTabView(int position, View convertView, ViewGroup container);

        public abstract Fragment getItem(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
