/*
 * Supplies the tabs and pages of an indicator-driven pager of order lists. Each title becomes one
 * tab, whose label is inflated from a tab layout. Each page is an OrderListFragment2 built for a
 * status code chosen only by the tab index. The tab count follows the title list, but the status
 * for each index is fixed by the useAltTabs flag given at construction, so callers must pass
 * titles in the matching order and length. Every overridden method except getItemPosition first
 * offers the call to the patch proxy and runs its own body only when the proxy reports it
 * unsupported.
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
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder.IndicatorPagerAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.ui.OrderListFragment2;

import java.util.ArrayList;

/**
 * 订单列表ViewPager的Adapter
 */
public class DelayOrderPagerAdapter extends IndicatorPagerAdapter {
    /**
     * Handed to every PatchProxy.proxy call in this class; whenever such a call reports
     * isSupported, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Drives both the tab count and the tab labels; a null list yields zero tabs, and pages are
     * picked by index, not by the title text.
     */
    private ArrayList<String> titles;
    /**
     * Selects the mapping in createFragment: true gives three status pages for indexes 0, 1 and 2,
     * false gives two for indexes 0 and 1.
     */
    private boolean useAltTabs = false;

    public DelayOrderPagerAdapter(Context context, FragmentManager fm, ArrayList<String> titles, boolean alt) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.useAltTabs = alt;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27886, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.titles == null) {
            return 0;
        } else {
            return this.titles.size();
        }
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 27887, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A view is inflated only when no recycled one is passed in; the cast below assumes the
        // root of the tab layout is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mst_indicator_tab_title, container, false);
        }
        // Positions past the end of the list keep whatever text the reused view already had.
        if (this.titles != null && this.titles.size() > position) {
            ((TextView) convertView).setText(this.titles.get(position));
        }
        return convertView;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27888, new Class[]{Integer.TYPE}, Fragment.class);
        if (!result.isSupported) {
            // Returns null when the titles are null or the position is at or past their size, so
            // fragments are created only for indexes that have a title.
            return (this.titles == null || this.titles.size() <= position) ? null : createFragment(position);
        }
        return (Fragment) result.result;
    }

    @Override
    public int getItemPosition(Object object) {
        // Answers -1 for any object without inspecting it.
        return -1;
    }

    public Fragment createFragment(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 27889, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Stays null for an index with no case, for example index 2 when useAltTabs is false.
        Fragment fragment = null;
        // Example: index 1 yields status "0" in the alternate mapping but status "5" in the
        // default one.
        if (this.useAltTabs) {
            switch (index) {
                case 0:
                    // The statistics event is recorded each time the page fragment is created, not
                    // when the tab is tapped.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_TAB_STATUS_1);
                    fragment = OrderListFragment2.newInstance("1");
                    break;
                case 1:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_TAB_STATUS_0);
                    fragment = OrderListFragment2.newInstance("0");
                    break;
                case 2:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_TAB_STATUS_5);
                    fragment = OrderListFragment2.newInstance("5");
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_TAB_STATUS_1);
                    fragment = OrderListFragment2.newInstance("1");
                    break;
                case 1:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ORDER_TAB_STATUS_5);
                    fragment = OrderListFragment2.newInstance("5");
                    break;
            }
        }
        return fragment;
    }
}
