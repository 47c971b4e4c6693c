/*
 * Builds the order-list screen as a row of scrolling tabs bound to a view pager. The view is
 * inflated only once. At that point the code decides from the login session whether the all-orders
 * tab is shown, wires the indicator to the pager, and builds the adapter from the tab titles. It
 * then selects the first tab. The show-all flag must be set before the titles and adapter are
 * built, because both read it. When the user switches tabs, a SaleOrderEvent carrying the previous
 * tab index is posted through the application instance.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.LsyBaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.DelayOrderPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.event.SaleOrderEvent;

import java.util.ArrayList;

public class OrderTabsFragment2 extends LsyBaseFragment implements IndicatorPagerBinder.OnTabSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private IndicatorPagerBinder tabIndicator;
    private DelayOrderPagerAdapter pagerAdapter;
    /**
     * Set once in onCreateView, then read by buildTabTitles, by the adapter constructor and by
     * onTabSelected to map tab indexes.
     */
    private boolean showAllTab = false;
    /**
     * Filled in place by buildTabTitles, which appends without clearing. A repeat call would
     * duplicate titles; the rootView guard in onCreateView keeps it to one call per instance.
     */
    ArrayList<String> tabTitles = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the PatchProxy result reports isSupported, a patched body has handled the call and
        // the method returns at once. The same guard opens most methods here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28762, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28763, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The inflated view is kept in rootView and reused on later calls, so setup runs only the
        // first time. initIndicator must run before initAdapter because the adapter is handed to
        // tabIndicator.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders_list,
                    container, false);
            showAllTab = !LoginSession.isLimitedAccount();//默认有我的订单，全部订单
            initIndicator();
            initAdapter();
            selectDefaultTab();
        }
        return rootView;
    }

    /**
     * 设置默认选中项
     */
    private void selectDefaultTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Index 0 is always the my-orders title, since buildTabTitles adds it first in every case.
        tabIndicator.setCurrentItem(0, false);
    }

    /**
     * 初始化指示器相关UI
     */
    private void initIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SViewPager orderViewPager = (SViewPager) rootView.findViewById(R.id.orders_viewpage);
        ScrollIndicatorView orderTabsView = (ScrollIndicatorView) rootView.findViewById(R.id.orders_moretab_indicator);
        tabIndicator = new IndicatorPagerBinder(orderTabsView, orderViewPager);
        // Hands the binder an off-screen page limit of 2, which covers every other page of the
        // three-tab layout.
        tabIndicator.setPageOffscreenLimit(2);
        orderTabsView.setOnTransitionListener(new IndicatorColorBuilder().setColor(getResources().getColor(R.color.pub_color_ff7b2b),
                getResources().getColor(R.color.pub_color_999999)));
        // Without an attached activity, neither the colored bar nor this fragment's tab listener
        // is installed, so tab changes post no event.
        if (getActivity() != null) {
            ColorBarStyle barStyle = new ColorBarStyle(getActivity(), orderTabsView,
                    getResources().getColor(R.color.pub_color_ff7b2b), 4);
            tabIndicator.setIndicatorScrollBar(barStyle);
            tabIndicator.setOnTabSelectedListener(this);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same flag decides the title list and is passed to the adapter, so the page count and
        // the tab count stay in step.
        pagerAdapter = new DelayOrderPagerAdapter(getActivity(), getChildFragmentManager(), buildTabTitles(), showAllTab);
        tabIndicator.setAdapter(pagerAdapter);
    }

    /**
     * 构建Tab项
     */
    private ArrayList<String> buildTabTitles() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28767, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        tabTitles.add(getString(R.string.order_my_orders));
        if (showAllTab) {
            tabTitles.add(getString(R.string.order_all_orders));
        }
        // With showAllTab the titles are my, all, abnormal (indexes 0 to 2); without it they are
        // my, abnormal (0 and 1).
        tabTitles.add(getString(R.string.order_abnormal_orders));
        return tabTitles;
    }

    @Override
    public String getPagerStatistics() {
        return "订单列表_112";
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(prePosition)}, this, changeQuickRedirect,
                false, 28768, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Index 1 without the all tab is the abnormal tab, so it is shifted by one to match its
        // index in the three-tab layout. Example: a limited account leaving abnormal (prePosition
        // 1) posts 2, the same value a full account posts when leaving abnormal.
        if (!showAllTab && prePosition == 1) {
            //没有全部订单
            SuningApplication.getInstance().postEvent(new SaleOrderEvent("0", prePosition + 1));
        } else {
            SuningApplication.getInstance().postEvent(new SaleOrderEvent("0", prePosition));
        }
    }
}
