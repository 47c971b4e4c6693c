package com.mivaro.mobile.pscassistant.workbench.afterservice.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.AfterServiceFragment;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator.IndicatorPagerBinder.IndicatorPagerAdapter;

import java.util.List;

/**
 * 售后页的三个 tab：0 安装服务（serviceType "1"）、1 维修服务（"5"）、2 拆机服务（"4"），每页一个 AfterServiceFragment。
 */
public class AfterServicePagerAdapter extends IndicatorPagerAdapter {
    private static final String[] SERVICE_TYPES = {"1", "5", "4"};
    private final Context context;
    private final List<String> titles;
    private final String orderCode;
    private final String orderItemCode;

    public AfterServicePagerAdapter(Context context, FragmentManager fm, List<String> titles, String orderCode, String orderItemCode) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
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
        if (position >= SERVICE_TYPES.length) {
            return null;
        }
        AfterServiceFragment fragment = new AfterServiceFragment();
        Bundle arguments = new Bundle();
        arguments.putString("serviceType", SERVICE_TYPES[position]);
        arguments.putString("orderCode", orderCode);
        arguments.putString("orderItemCode", orderItemCode);
        fragment.setArguments(arguments);
        return fragment;
    }
}
