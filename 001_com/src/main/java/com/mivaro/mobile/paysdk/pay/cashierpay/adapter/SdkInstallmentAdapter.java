package com.mivaro.mobile.paysdk.pay.cashierpay.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay.InstallmentItem;

import java.util.ArrayList;

/**
 * Installment choices of a credit channel. Row 0 is paying at once, the others "N 期" with the
 * amount and fee of each period; the selected row carries a check mark. With showTotal the row
 * also shows what is paid in all.
 */
public class SdkInstallmentAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;
    private final boolean showTotal;
    private final ArrayList<InstallmentItem> items;
    private final View.OnClickListener detailListener;
    private int selected;

    public SdkInstallmentAdapter(Activity activity, boolean showTotal, ArrayList<InstallmentItem> items, int selected,
                                 View.OnClickListener detailListener) {
        this.activity = activity;
        this.showTotal = showTotal;
        this.items = items == null ? new ArrayList<InstallmentItem>() : items;
        this.selected = selected;
        this.detailListener = detailListener;
    }

    public void updateSelectedItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909354, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selected = position;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909355, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return selected;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909356, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return items.size();
    }

    @Override
    public InstallmentItem getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909357, new Class[]{Integer.TYPE}, InstallmentItem.class);
        if (proxyResult.isSupported) {
            return (InstallmentItem) proxyResult.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909358, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 909359, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 24, 32, 24);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(activity);
            title.setTextSize(15);
            title.setTextColor(Color.parseColor("#333333"));
            texts.addView(title);
            TextView detail = new TextView(activity);
            detail.setTextSize(12);
            detail.setTextColor(Color.parseColor("#999999"));
            texts.addView(detail);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageView check = new ImageView(activity);
            check.setImageResource(R.drawable.paysdk_cardsign_bank_typeselected);
            row.addView(check, new LinearLayout.LayoutParams(48, 48));
        }
        InstallmentItem item = items.get(position);
        LinearLayout texts = (LinearLayout) row.getChildAt(0);
        TextView title = (TextView) texts.getChildAt(0);
        TextView detail = (TextView) texts.getChildAt(1);
        if (position == 0) {
            title.setText("不分期");
            detail.setText("一次付清 ¥" + item.getFinalAmount());
        } else {
            title.setText(item.getInstalments() + "期");
            String text = "¥" + item.getEachWareAmount() + " x " + item.getInstalments() + "期，每期手续费 ¥" + item.getEachWareFee();
            if (showTotal) {
                text += "，共 ¥" + item.getFinalAmount();
            }
            detail.setText(text);
        }
        if (detailListener != null) {
            detail.setOnClickListener(detailListener);
        }
        row.getChildAt(1).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
