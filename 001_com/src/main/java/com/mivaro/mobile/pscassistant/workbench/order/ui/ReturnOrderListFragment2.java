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
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ColorBarStyle;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorColorBuilder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.SViewPager;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.ScrollIndicatorView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.OrderStatusPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.event.SaleOrderEvent;

import java.util.ArrayList;

/**
 * 退货订单页签：全部、待退款、已退款，每页一个 ReturnOrderListFragment（OrderStatusPagerAdapter）。
 */
public class ReturnOrderListFragment2 extends LsyBaseFragment implements IndicatorPagerBinder.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View rootView;
    private IndicatorPagerBinder tabIndicator;
    private OrderStatusPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 70711, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // 只构建一次，与商品订单页签相同
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_orders_list, container, false);
            SViewPager viewPager = (SViewPager) rootView.findViewById(R.id.orders_viewpage);
            ScrollIndicatorView tabsView = (ScrollIndicatorView) rootView.findViewById(R.id.orders_moretab_indicator);
            tabIndicator = new IndicatorPagerBinder(tabsView, viewPager);
            tabIndicator.setPageOffscreenLimit(2);
            tabsView.setOnTransitionListener(new IndicatorColorBuilder().setColor(getResources().getColor(R.color.pub_color_ff7b2b),
                    getResources().getColor(R.color.pub_color_999999)));
            if (getActivity() != null) {
                tabIndicator.setIndicatorScrollBar(new ColorBarStyle(getActivity(), tabsView,
                        getResources().getColor(R.color.pub_color_ff7b2b), 4));
                tabIndicator.setOnTabSelectedListener(this);
            }
            // 页面放进本片段自己的 ViewPager（商品订单片段的 ViewPager 用同一个 id）
            pagerAdapter = new OrderStatusPagerAdapter(getActivity(), getChildFragmentManager(), buildTabTitles());
            tabIndicator.setAdapter(pagerAdapter);
            tabIndicator.setCurrentItem(0, false);
        }
        return rootView;
    }

    /**
     * 页签顺序与 OrderStatusPagerAdapter 建页的顺序一致：全部、待退款（"0"）、已退款（"1"）
     */
    private ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_all));
        titles.add(getString(R.string.return_order_unrefunded));
        titles.add(getString(R.string.return_order_refunded));
        return titles;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(prePosition)}, this, changeQuickRedirect, false, 70712, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SuningApplication.getInstance().postEvent(new SaleOrderEvent("-1", prePosition));
    }

    @Override
    public String getPagerStatistics() {
        return "退货订单列表_112";
    }
}
