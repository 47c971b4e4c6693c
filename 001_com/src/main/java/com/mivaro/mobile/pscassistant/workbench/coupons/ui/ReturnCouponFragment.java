/*
 * Hosts two tabs of coupon-return records in a view pager driven by a tab indicator, set up in the
 * same way as IssueCouponFragment. On the first onCreateView it inflates the layout, binds and
 * styles the indicator, attaches a pager adapter built with type "1" and the return titles, then
 * selects tab 0. Each tab switch sends click statistics and also posts a SaleOrderEvent through
 * the application instance. Leaving the screen is logged in onDestroy rather than on a back press.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.adapter.CouponFragmentPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.order.event.SaleOrderEvent;

import java.util.ArrayList;

public class ReturnCouponFragment extends BaseMvpFragment implements IndicatorPagerBinder.OnTabSelectedListener {
    /**
     * Inflated once; later onCreateView calls return the same view without setting it up again.
     */
    private View rootView;
    private IndicatorPagerBinder indicatorHelper;
    private CouponFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_return_coupon_list, container, false);
            initIndicator();
            initAdapter();
            selectFirstTab();
        }
        return rootView;
    }

    /**
     * 选择第一个tab
     */
    private void selectFirstTab() {
        // Shows the first page, "my return", when the screen opens.
        indicatorHelper.setCurrentItem(0, false);
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.coupon_return_viewpage);
        ScrollIndicatorView indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.coupon_return_indicator);
        indicatorHelper = new IndicatorPagerBinder(indicatorView, viewPager);
        indicatorHelper.setPageOffscreenLimit(2);
        IndicatorColorBuilder colorIndicatorBuilder = new IndicatorColorBuilder()
                .setColor(getResources().getColor(R.color.pub_color_ff7b2b),
                        getResources().getColor(R.color.pub_color_999999));
        indicatorView.setColorBuilder(colorIndicatorBuilder);
        // The bar and the tab listener are added only with an activity attached; otherwise no tab
        // events or SaleOrderEvents are sent.
        if (getActivity() != null) {
            ColorBarStyle colorBar = new ColorBarStyle(getActivity(), indicatorView,
                    getResources().getColor(R.color.pub_color_ff7b2b), 4);
            indicatorHelper.setScrollBar(colorBar);
            indicatorHelper.setOnTabSelectedListener(this);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Type "1" marks these pages as return records; the issue screen passes "0" to the same
        // adapter.
        pagerAdapter = new CouponFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), getTitles(), "1");
        indicatorHelper.setAdapter(pagerAdapter);
    }

    /**
     * 获取tab标题
     */
    private ArrayList<String> getTitles() {
        // Index 0 is "my return" and index 1 is "all return", matching the preposition checks in
        // onTabSelected.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.my_return));
        tabTitles.add(getString(R.string.all_return));
        return tabTitles;
    }

    @Override
    public void onTabSelected(int position, int preposition) {
        // Chooses the statistics id from preposition: 0 for the "my" tab, 1 for the "all" tab,
        // none for any other value.
        if (preposition == 0) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_MY_TAB);
        } else if (preposition == 1) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_ALL_TAB);
        }
        StatisticsToolsUtil.setClickEvent("", "");
        // Posted on every selection with "0" and the same preposition value, whatever happened in
        // the branches above.
        SuningApplication.getInstance().postEvent(new SaleOrderEvent("0", preposition));
    }

    @Override
    public String getPagerStatistics() {
        // Returned unchanged as this page's statistics descriptor.
        return "pageid:lsypos00080_pgcate:10009_pgtitle:退券记录_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // The exit event is logged before the base destroy runs, so it fires whenever the fragment
        // is destroyed, not only on a back press.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_RECORD_EXIT);
        super.onDestroy();
    }
}
