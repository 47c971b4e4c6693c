/*
 * Drives a tabbed pager over customer details: the title list sets both the page count and each
 * tab label, and getItem builds the fragment for a page index. Page 0 receives the current
 * keyword, pages 1 and 2 get a new fragment on each call, and page 3 reuses one instance cached in
 * this adapter. The keyword is read only when page 0 is built, so setKeyword has to run before
 * that page is created to take effect.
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
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.CustomerCouponFragment;
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.CustomerInfoFragment;
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.CustomerRecordFragment;
import com.mivaro.mobile.pscassistant.workbench.customer.orderlist.CustomerRecordFragment2;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;

import java.util.List;

public class CustomerInfoPagerAdapter extends IndicatorPagerBinder.IndicatorPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first request for page 3 and returned for every later one, so that page keeps
     * one fragment object for the adapter's lifetime.
     */
    private CustomerRecordFragment2 cachedFragment;
    private Context context;
    /**
     * Starts as an empty string, so page 0 gets a non-null keyword when setKeyword was never
     * called.
     */
    private String keyword = "";
    private List<String> titles;

    public CustomerInfoPagerAdapter(Context mContext, FragmentManager fragmentManager, List<String> mTabs) {
        super(fragmentManager);
        this.context = mContext;
        this.titles = mTabs;
    }

    public void setKeyword(String keyword2) {
        this.keyword = keyword2;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26603, new Class[0], Integer.TYPE);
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect, false, 26604, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View tabView = convertView;
        if (tabView == null) {
            // Inflated only when no view is offered for reuse; the root is cast to TextView below,
            // so this layout's root must be a TextView.
            tabView = LayoutInflater.from(this.context).inflate(R.layout.item_customer_info_details_tab, container, false);
        }
        // A position past the end of the list leaves the view's existing text, which on a reused
        // view is the previous tab's label.
        if (this.titles != null && this.titles.size() > position) {
            ((TextView) tabView).setText(this.titles.get(position));
        }
        return tabView;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mFragment;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 26605, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        switch (position) {
            case 0:
                mFragment = CustomerInfoFragment.newInstance(this.keyword);
                break;
            case 1:
                mFragment = new CustomerCouponFragment();
                break;
            case 2:
                mFragment = new CustomerRecordFragment();
                break;
            case 3:
                if (this.cachedFragment == null) {
                    this.cachedFragment = new CustomerRecordFragment2();
                }
                mFragment = this.cachedFragment;
                break;
            // Reached only when there are more than four titles; such pages get a
            // CustomerInfoFragment built without the keyword.
            default:
                mFragment = new CustomerInfoFragment();
                break;
        }
        return mFragment;
    }

    /**
     * Returns -1 for any object; in the platform PagerAdapter contract that value is
     * POSITION_UNCHANGED, so existing pages are kept rather than rebuilt on a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return -1;
    }
}
