package com.mivaro.mobile.paysdk.pay.cashierpay.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.PromotionTipsDetail;

import java.util.ArrayList;

/**
 * Promotions of a channel: name above its description, one row each.
 */
public class SdkPromotionAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final ArrayList<PromotionTipsDetail> promotions;

    public SdkPromotionAdapter(Activity activity, ArrayList<PromotionTipsDetail> promotions) {
        this.activity = activity;
        this.promotions = promotions == null ? new ArrayList<PromotionTipsDetail>() : promotions;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909360, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return promotions.size();
    }

    @Override
    public PromotionTipsDetail getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909361, new Class[]{Integer.TYPE}, PromotionTipsDetail.class);
        if (proxyResult.isSupported) {
            return (PromotionTipsDetail) proxyResult.result;
        }
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909362, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 909363, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 20, 32, 20);
            TextView name = new TextView(activity);
            name.setTextSize(15);
            name.setTextColor(Color.parseColor("#333333"));
            row.addView(name);
            TextView desc = new TextView(activity);
            desc.setTextSize(12);
            desc.setTextColor(Color.parseColor("#999999"));
            row.addView(desc);
        }
        PromotionTipsDetail detail = promotions.get(position);
        ((TextView) row.getChildAt(0)).setText(detail.getPromotionName());
        ((TextView) row.getChildAt(1)).setText(detail.getPromotionDesc());
        return row;
    }
}
