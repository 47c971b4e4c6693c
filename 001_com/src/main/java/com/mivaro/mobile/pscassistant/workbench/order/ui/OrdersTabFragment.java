/*
 * Hosts the order tabs: a scrolling tab indicator bound to a pager whose pages come from
 * OrderTypePagerAdapter, with four titles taken from string resources. On first view creation it
 * binds the indicator to the pager, styles the tabs, attaches the adapter and selects tab 0. The
 * inflated view is cached, and later calls return it without running that setup again.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.OrderTypePagerAdapter;

import java.util.ArrayList;

public class OrdersTabFragment extends BaseFragment implements IndicatorPagerBinder.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IndicatorPagerBinder indicatorController;
    private OrderTypePagerAdapter pagerAdapter;
    /**
     * Cached on first inflation, so the indicator, pager and adapter are set up only once for this
     * fragment instance.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28689, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28690, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The order matters: initIndicator creates indicatorController, which both
        // initPagerAdapter and selectFirstTab use.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders_list, container, false);
            initIndicator();
            initPagerAdapter();
            selectFirstTab();
        }
        return rootView;
    }

    private void selectFirstTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The false argument switches to the first tab without a scroll animation on initial
        // display.
        indicatorController.setCurrentItem(0, false);
    }

    private void initIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.orders_viewpage);
        ScrollIndicatorView indicator = (ScrollIndicatorView) rootView.findViewById(R.id.orders_moretab_indicator);

        indicatorController = new IndicatorPagerBinder(indicator, viewPager);
        // With the four tabs built below, a limit of 4 covers every other page from any position.
        indicatorController.setOffscreenPageLimit(4);

        // Selected and unselected tab text colors
        indicator.setIndicatorColor(new IndicatorColorBuilder().setColor(getResources().getColor(R.color.pub_color_ff7b2b), getResources().getColor(R.color.pub_color_999999)));
        // When detached, this returns after the text colors are set, leaving the scroll bar and
        // the tab listener unset.
        if (getActivity() == null) {
            return;
        }
        // The bar uses the same highlight color as the selected tab text.
        ColorBarStyle barStyle = new ColorBarStyle(getActivity(), indicator, getResources().getColor(R.color.pub_color_ff7b2b), 4);
        indicatorController.setIndicatorScrollBar(barStyle);
        // Tab changes reach onTabSelected, which is empty, so selection causes no extra work here.
        indicatorController.setOnTabSelectedListener(this);
    }

    private void initPagerAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle; the
        // final "0" is passed to the adapter unchanged.
        pagerAdapter = new OrderTypePagerAdapter(getActivity(), getChildFragmentManager(), buildTabTitles(), "0");
        indicatorController.setAdapter(pagerAdapter);
    }

    private ArrayList<String> buildTabTitles() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28694, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // Titles are added in tab order, so index 0 is the tab selected at start.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.order_all));
        tabTitles.add(getString(R.string.order_ok));
        tabTitles.add(getString(R.string.order_paid));
        tabTitles.add(getString(R.string.order_invalid));
        return tabTitles;
    }

    @Override
    public void onTabSelected(int oldPosition, int newPosition) {
    }
}
