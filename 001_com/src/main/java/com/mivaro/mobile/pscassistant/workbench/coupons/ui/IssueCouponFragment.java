/*
 * Hosts two tabs of coupon-issue records in a view pager driven by a tab indicator. On the first
 * onCreateView it inflates the layout, binds the indicator to the pager and styles it, attaches a
 * pager adapter built with type "0" and two titles, then selects tab 0. The binder is created
 * before the adapter is set on it, and the tab is selected last. Tab switches and back presses are
 * sent as click statistics.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.adapter.CouponFragmentPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;

import java.util.ArrayList;

public class IssueCouponFragment extends BaseMvpFragment implements IndicatorPagerBinder.OnTabSelectedListener {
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
            rootView = inflater.inflate(R.layout.fragment_issue_coupon_list, container, false);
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
        // Shows the first page, "my issue", when the screen opens.
        indicatorHelper.setCurrentItem(0, false);
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.coupon_issue_viewpage);
        ScrollIndicatorView indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.coupon_issue_indicator);
        indicatorHelper = new IndicatorPagerBinder(indicatorView, viewPager);
        indicatorHelper.setPageOffscreenLimit(2);
        // Two colours come from resources for the tab text; the scroll bar below uses the first
        // one with a value of 4.
        IndicatorColorBuilder colorIndicatorBuilder = new IndicatorColorBuilder()
                .setColor(getResources().getColor(R.color.pub_color_ff7b2b),
                        getResources().getColor(R.color.pub_color_999999));
        indicatorView.setColorBuilder(colorIndicatorBuilder);
        // The bar and the tab listener are added only when an activity is attached; otherwise tab
        // switches send no statistics.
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
        // The same pager adapter class gets "0" here and "1" in ReturnCouponFragment, which is the
        // only difference between their pages.
        pagerAdapter = new CouponFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), getTitles(), "0");
        indicatorHelper.setAdapter(pagerAdapter);
    }

    /**
     * 获取tab标题
     */
    private ArrayList<String> getTitles() {
        // List order sets tab order: index 0 is "my issue" and index 1 is "all issue", the same
        // indices onTabSelected checks.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.my_issue));
        tabTitles.add(getString(R.string.all_issue));
        return tabTitles;
    }

    @Override
    public void onTabSelected(int position, int preposition) {
        // The event depends on preposition: 0 sends the "my" tab id, 1 the "all" tab id, and any
        // other value sends none; the two-argument call after it runs on every selection.
        if (preposition == 0) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_RECORD_MY_TAB);
        } else if (preposition == 1) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_RECORD_ALL_TAB);
        }
        StatisticsToolsUtil.setClickEvent("", "");
    }

    @Override
    public String getPagerStatistics() {
        // Returned unchanged as this page's statistics descriptor.
        return "pageid:lsypos00079_pgcate:10009_pgtitle:发券记录_lsyshopid_roleid";
    }

    @Override
    public void onBackPressed() {
        // The back event is logged before the base class handles the back press.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_RECORD_BACK);
        super.onBackPressed();
    }

}
