/*
 * Shows two tabs in a view pager tied to a scrolling tab indicator. onCreateView inflates the
 * layout only once and then runs initIndicator, initPagerAdapter and initSelectedTab in that
 * order, because the last two both go through the IndicatorPagerBinder that initIndicator creates.
 * The inflated root is kept across view recreations and removed from any old parent before it is
 * returned. Every tab change is posted as a SaleOrderEvent. Every method except getPagerStatistics
 * first calls PatchProxy.proxy and runs its own body only when the result is not isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.orderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.CustomerTabPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.order.event.SaleOrderEvent;

import java.util.ArrayList;

public class CustomerRecordFragment2 extends BaseFragment implements
        IndicatorPagerBinder.OnTabSelectedListener {

    /**
     * Shared by every PatchProxy.proxy call in this class; whenever it yields no supported
     * redirect, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept after the first inflation, so later onCreateView calls reuse the same hierarchy, binder
     * and adapter instead of building them again.
     */
    private View rootView;
    /**
     * Created in initIndicator; initPagerAdapter and initSelectedTab call into it, so they must
     * run after initIndicator.
     */
    private IndicatorPagerBinder indicatorController;
    private CustomerTabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26706, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (!result.isSupported) {
            // Only the first call inflates and wires the pager; later calls skip straight to
            // detaching and returning the cached view.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_orders_list, container, false);
                initIndicator();
                initPagerAdapter();
                initSelectedTab();
            }
            // A reused root can still be attached to its previous container, and Android throws
            // IllegalStateException when a view that already has a parent is added again, so it is
            // detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // With a supported redirect, the redirect's result is returned in place of the cached
        // view.
        return (View) result.result;
    }

    private void initSelectedTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26708, new Class[0], Void.TYPE).isSupported) {
            // Makes the first tab, index 0, the initial selection once the adapter is attached.
            indicatorController.setCurrentItem(0, false);
        }
    }

    private void initIndicator() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26709, new Class[0], Void.TYPE).isSupported) {
            final SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.orders_viewpage);
            final ScrollIndicatorView indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.orders_moretab_indicator);
            indicatorController = new IndicatorPagerBinder(indicatorView, viewPager);
            indicatorController.setOffscreenPageLimit(2);

            indicatorView.a(new IndicatorColorBuilder().setColors(getResources().getColor(R.color.pub_color_ff7b2b), getResources().getColor(R.color.pub_color_999999)));
            // Without an Activity, the colour bar and the tab listener are both skipped, so tab
            // changes then post no SaleOrderEvent.
            if (getActivity() != null) {
                ColorBarStyle style = new ColorBarStyle(getActivity(), indicatorView, getResources().getColor(R.color.pub_color_ff7b2b), 4);
                indicatorController.setScrollBar(style);
                indicatorController.setOnTabSelectedListener(this);
            }
        }
    }

    private void initPagerAdapter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26710, new Class[0], Void.TYPE).isSupported) {
            // Child pages are managed by this fragment's child FragmentManager, and the adapter
            // receives the title list from getTabTitles.
            pagerAdapter = new CustomerTabPagerAdapter(getActivity(), getChildFragmentManager(), getTabTitles());
            indicatorController.setAdapter(pagerAdapter);
        }
    }

    private ArrayList<String> getTabTitles() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26711, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // Two titles, the order tab at index 0 and the return tab at index 1, so onTabSelected
        // only ever reports index 0 or 1.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("商品订单");
        tabTitles.add("退货单");
        return tabTitles;
    }

    @Override
    public void onTabSelected(int preIndex, int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(preIndex), new Integer(index)}, this, changeQuickRedirect, false, 26712, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // preIndex is ignored; switching to the return tab posts a SaleOrderEvent built from
            // "0" and 1.
            SuningApplication.getInstance().postEvent(new SaleOrderEvent("0", index));
        }
    }

    @Override
    public String getPagerStatistics() {
        // Concatenated page tag; the last keys are appended with no values after them.
        return "pageid:" + "lsypos01007" +
                "_pgcate:" + "10009" +
                "_pgtitle:" + "用户详情-消费记录" +
                "_lsyshopid" +
                "_roleid" +
                "_companyid";
    }
}
