/*
 * Supplies a pager with return-order tabs: the titles list sets the page count and each tab's
 * text, and positions 0 to 2 each map to a ReturnOrderListFragment built with its own argument.
 * Each of these fragment positions also logs a click statistic. Every method except
 * getItemPosition first offers its call to the PatchProxy redirect. When the redirect reports
 * isSupported, its result is returned and the method body is skipped.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.order.ui.ReturnOrderListFragment;

import java.util.ArrayList;

/**
 * 售后订单状态列表adapter
 */

public class OrderStatusPagerAdapter extends IndicatorPagerBinder.IndicatorPagerAdapter {
    /**
     * Hot-patch redirect passed to every PatchProxy.proxy call in this class; it is static, so all
     * instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Tab titles, held as passed in; the list size is the page count, and a null list gives zero
     * pages.
     */
    private ArrayList<String> titles;

    public OrderStatusPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27926, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 27927, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflates the tab layout only when no recycled view is supplied; the cast below needs the
        // layout's root to be a TextView, or it throws ClassCastException.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_indicator_tab_title, container, false);
        }
        // A position past the titles leaves the text unchanged, so a recycled tab keeps whatever
        // title it had.
        if (titles != null && titles.size() > position) {
            ((TextView) convertView).setText(titles.get(position));
        }
        return convertView;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27928, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // A null titles list or an out-of-range position returns null instead of a fragment.
        if (titles != null && titles.size() > position) {
            return createTabFragment(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Answers -1 for every page object, whatever is passed in.
        return -1;
    }

    public Fragment createTabFragment(int position) {
        Fragment fragment = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27929, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // The statistic is logged each time the pager asks for a fragment, not on a tap. Arguments
        // are "" at 0, "0" at 1 and "1" at 2; any other position leaves fragment null, and null is
        // returned.
        switch (position) {
            case 0:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_ORDER_TAB_FIRST);
                fragment = ReturnOrderListFragment.newInstance("");
                break;
            case 1:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_ORDER_TAB_SECOND);
                fragment = ReturnOrderListFragment.newInstance("0");
                break;
            case 2:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_ORDER_TAB_THIRD);
                fragment = ReturnOrderListFragment.newInstance("1");
                break;
        }
        return fragment;
    }
}
