/*
 * Supplies a pager with order-status tabs for one order type: the titles list sets the page count
 * and each tab's text. Positions 0 to 3 each build an OrderListFragment from a per-tab code plus
 * the adapter's fixed orderType. Every method except getItemPosition first offers its call to the
 * PatchProxy redirect. When the redirect reports isSupported, its result is returned and the body
 * is skipped.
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
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;
import com.mivaro.mobile.pscassistant.workbench.order.ui.OrderListFragment;

import java.util.ArrayList;

/**
 * 按订单类型的订单状态列表adapter
 */

public class OrderTypePagerAdapter extends IndicatorPagerBinder.IndicatorPagerAdapter {
    /**
     * Static hot-patch redirect shared by all instances and handed to each PatchProxy.proxy call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ArrayList<String> titles;
    /**
     * Passed unchanged as the second argument to every tab's fragment; nothing reassigns it after
     * construction.
     */
    private String orderType;

    public OrderTypePagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> titles, String orderType) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27940, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Null titles give zero pages, so the pager asks for no fragments.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 27941, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflates only when there is no view to recycle; the cast below requires the layout's
        // root to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_indicator_tab_title, container, false);
        }
        // Out-of-range positions leave a recycled tab's old text in place.
        if (titles != null && titles.size() > position) {
            ((TextView) convertView).setText(titles.get(position));
        }
        return convertView;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27942, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // Fragments are only built for positions covered by titles; otherwise null comes back.
        if (titles != null && titles.size() > position) {
            return createTabFragment(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns -1 for every object passed in.
        return -1;
    }

    public Fragment createTabFragment(int position) {
        Fragment fragment = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27943, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // The codes do not follow the position order: position 1 passes "2" and position 2 passes
        // "1", while 0 and 3 pass their own number. Any other position returns null. The last
        // three arguments are always empty strings.
        switch (position) {
            case 0:
                fragment = OrderListFragment.newInstance("0", orderType, "", "", "");
                break;
            case 1:
                fragment = OrderListFragment.newInstance("2", orderType, "", "", "");
                break;
            case 2:
                fragment = OrderListFragment.newInstance("1", orderType, "", "", "");
                break;
            case 3:
                fragment = OrderListFragment.newInstance("3", orderType, "", "", "");
                break;
        }
        return fragment;
    }
}
