/*
 * Builds a four-tab order list. A scroll indicator is bound to a swipeable pager,
 * OrderTypePagerAdapter supplies one page per tab title, and the first tab is selected at start.
 * Each tab change is posted as a SaleOrderEvent through the application's event bus. The root view
 * is inflated and set up once and kept in rootView, so later onCreateView calls return the same
 * view without setting it up again.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.OrderTypePagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.event.SaleOrderEvent;

import java.util.ArrayList;

/**
 * 订单的Tabs页
 */
public class OrderTabsFragment extends BaseFragment implements
        IndicatorPagerBinder.OnTabSelectedListener {

    /**
     * Cached root view. Non-null means the indicator, pager and first-tab selection are already
     * set up.
     */
    private View rootView;

    private IndicatorPagerBinder indicatorController;

    private OrderTypePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_my_order_list,container,false);
            // The order matters: initIndicator creates indicatorController, which initPager and
            // selectFirstTab both use.
            initIndicator();
            initPager();
            selectFirstTab();
        }
        return rootView;
    }

    // 选中第一个Tab
    private void selectFirstTab() {
        // Position 0 is the first title built in getTabTitles.
        indicatorController.setCurrentItem(0, false);
    }

    // 初始化TabView 和indicator
    private void initIndicator() {
        SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.orders_my_viewpage);
        ScrollIndicatorView indicator = (ScrollIndicatorView) rootView.findViewById(R.id.orders_my_indicator);
        indicatorController = new IndicatorPagerBinder(indicator, viewPager);
        indicatorController.setOffscreenPageLimit(4);
        IndicatorColorBuilder builder = new IndicatorColorBuilder().setColor(
                getResources().getColor(R.color.pub_color_ff7b2b),
                getResources().getColor(R.color.pub_color_999999));
        indicator.setOnTransitionListener(builder);

        // The scroll bar and tab listener are set only while an activity is attached. Without the
        // listener, tab changes post no events.
        if(getActivity() != null){
            ColorBarStyle style = new ColorBarStyle(getActivity(), indicator, getResources().getColor(R.color.pub_color_ff7b2b), 4);
            indicatorController.setScrollBar(style);
            indicatorController.setOnTabSelectedListener(this);
        }
    }

    // 初始化Pager
    private void initPager() {
        pagerAdapter = new OrderTypePagerAdapter(getActivity(),getChildFragmentManager(), getTabTitles(),"1");
        indicatorController.setAdapter(pagerAdapter);
    }

    /**
     * The list index of each title is the tab position later reported to onTabSelected, from 0 to
     * 3 in the order added here.
     */
    private ArrayList<String> getTabTitles() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.order_all));
        tabTitles.add(getString(R.string.order_ok));
        tabTitles.add(getString(R.string.order_paid));
        tabTitles.add(getString(R.string.order_invalid));
        return tabTitles;
    }

    @Override
    public void onTabSelected(int previousPosition, int currentPosition) {
        // Posts only the new position, with the fixed first argument "0". previousPosition is not
        // used.
        SuningApplication.getInstance().postEvent(new SaleOrderEvent("0",currentPosition));
    }

}
