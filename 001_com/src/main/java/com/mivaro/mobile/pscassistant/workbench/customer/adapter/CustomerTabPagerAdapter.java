/*
 * Backs a two-tab order pager: the title list fixes the page count and the tab labels, and getItem
 * hands in-range positions to createFragment. That method builds an order-list fragment for index
 * 0 and a return-order list for index 1. Nothing is cached, so every getItem call creates a new
 * fragment.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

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
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.CustomerOrderFragment;
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.ReturnOrderListFragment;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;

import java.util.ArrayList;

public class CustomerTabPagerAdapter extends IndicatorPagerBinder.IndicatorPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ArrayList<String> titles;

    public CustomerTabPagerAdapter(Context context2, FragmentManager fragmentManager, ArrayList<String> mTabTitles) {
        super(fragmentManager);
        this.context = context2;
        this.titles = mTabTitles;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26606, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.titles != null) {
            return this.titles.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 26607, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View tabView = convertView;
        if (tabView == null) {
            // A recycled view skips inflation; the root is cast to TextView below, so this
            // layout's root must be a TextView.
            tabView = LayoutInflater.from(this.context).inflate(R.layout.mst_indicator_tab_title, container, false);
        }
        // Out-of-range positions keep whatever text the view already has.
        if (this.titles != null && this.titles.size() > position) {
            ((TextView) tabView).setText(this.titles.get(position));
        }
        return tabView;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26608, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else if (this.titles == null || this.titles.size() <= position) {
            return null;
        } else {
            return createFragment(position);
        }
    }

    /**
     * Returns -1 for every object; in the platform PagerAdapter contract that is
     * POSITION_UNCHANGED, so pages already created are not rebuilt when the data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return -1;
    }

    /**
     * Public, so a caller can build a page directly and bypass the title-size check in getItem.
     * Only 0 and 1 produce a fragment; any other index, such as 2 with three titles, returns null.
     */
    public Fragment createFragment(int positon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(positon)}, this, changeQuickRedirect, false, 26609, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        Fragment fragment = null;
        switch (positon) {
            case 0:
                fragment = CustomerOrderFragment.newInstance("0");
                break;
            case 1:
                fragment = ReturnOrderListFragment.newInstance();
                break;
        }
        return fragment;
    }
}
