/*
 * Supplies a pager with fragments and their tab titles from two parallel lists given at
 * construction. getItem and getPageTitle index the lists by position, while getCount uses only the
 * fragment list, so titles must hold at least as many entries as fragments. Each method first
 * offers the call to PatchProxy and returns its result when isSupported.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.service.ebuy.utils.FragmentPagerAdapter;

import java.util.List;

public class CommissionPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments;
    private List<String> titles;

    public CommissionPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference. fragments must be non-null, because getCount calls
        // size on it without a check.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24927, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24928, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24929, new Class[]{Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        return titles.get(position);
    }
}
