package com.mivaro.mobile.pscassistant.workbench.coupons.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.CouponRecordFragment;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.CouponRecordListFragment;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 券记录的两组页签：type "0" 为发券记录（CouponRecordListFragment），"1" 为退券记录（CouponRecordFragment）。
 * 第一个页签是“我的”（记录类型 "1"），第二个是“全部”（"2"）。
 */
public class CouponFragmentPagerAdapter extends IndicatorPagerBinder.IndicatorPagerAdapter {
    private final Context context;
    private final List<String> titles;
    private final String type;
    private final Fragment[] fragments;

    public CouponFragmentPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> titles, String type) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.type = type;
        this.fragments = new Fragment[this.titles.size()];
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mst_indicator_tab_title, container, false);
        }
        ((TextView) convertView).setText(titles.get(position));
        return convertView;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            String recordType = String.valueOf(position + 1);
            fragments[position] = "1".equals(type)
                    ? CouponRecordFragment.newInstance(recordType)
                    : CouponRecordListFragment.newInstance(recordType);
        }
        return fragments[position];
    }
}
