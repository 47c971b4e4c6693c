package com.mivaro.mobile.paysdk.pay.qpayfirst.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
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
import com.android.volley.toolbox.ImageLoader;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardBankInfo;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.imagework.ImageWorker;
import com.mivaro.mobile.paysdk.pay.common.imagework.ImageNetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banks that take a first card: one row per bank, its icon and name.
 */
public class QPayQuickAddCardAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final List<NoCardBankInfo> banks = new ArrayList<NoCardBankInfo>();
    private ImageWorker imageWorker;

    public QPayQuickAddCardAdapter(BaseActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void addAll(List<NoCardBankInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 909487, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != null) {
            banks.addAll(list);
        }
        notifyDataSetChanged();
    }

    public FragmentManager getFragmentManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909488, new Class[]{}, FragmentManager.class);
        if (proxyResult.isSupported) {
            return (FragmentManager) proxyResult.result;
        }
        return fragmentManager;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909489, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return banks.size();
    }

    @Override
    public NoCardBankInfo getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909490, new Class[]{Integer.TYPE}, NoCardBankInfo.class);
        if (proxyResult.isSupported) {
            return (NoCardBankInfo) proxyResult.result;
        }
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 909491, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 909492, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 28, 32, 28);
            holder = new Holder();
            holder.icon = new ImageView(activity);
            row.addView(holder.icon, new LinearLayout.LayoutParams(72, 72));
            holder.name = new TextView(activity);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setTextSize(16);
            holder.name.setPadding(24, 0, 0, 0);
            row.addView(holder.name);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        NoCardBankInfo bank = banks.get(position);
        holder.name.setText(bank.getBankName());
        holder.icon.setImageResource(R.drawable.paysdk_bank_round_default);
        if (!TextUtils.isEmpty(bank.getBankIconUrl())) {
            try {
                if (imageWorker == null) {
                    imageWorker = new ImageWorker();
                }
                ImageLoader.ImageListener listener = ImageNetListener.getImageListener(holder.icon, R.drawable.paysdk_bank_round_default);
                imageWorker.get(bank.getBankIconUrl(), listener);
            } catch (Exception ignored) {
                // the default icon stays
            }
        }
        return convertView;
    }

    static class Holder {
        ImageView icon;
        TextView name;
    }
}
