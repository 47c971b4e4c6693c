package com.mivaro.mobile.pscassistant.workbench.coupons.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.IssueCouponsActivity;

import java.util.List;

/**
 * 门店可发的券：名称、类型、面额、使用条件、有效期、剩余份数；“分享”与“发给顾客”回调 OnCouponActionListener，
 * 点一行打开发券页（按手机号与验证码发给顾客）。列表由页面持有，改动后调用 notifyDataSetChanged。
 */
public class CouponsListAdapter extends BaseAdapter {

    public interface OnCouponActionListener {
        void onShareClick(CouponsItemBean bean);

        void onAddCustomerClick(CouponsItemBean bean);
    }

    private final List<CouponsItemBean> coupons;
    private OnCouponActionListener listener;

    public CouponsListAdapter(List<CouponsItemBean> coupons) {
        this.coupons = coupons;
    }

    public void setListener(OnCouponActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponsItemBean getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupons_list, parent, false);
        }
        final CouponsItemBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_name)).setText(bean.getCouponsName());
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_type)).setText(bean.getCouponsType());
        String amount = bean.getValueConfirm() == 0
                ? bean.getCouponsAmount() + "~" + bean.getCouponValueMax() : bean.getCouponsAmount();
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_amount)).setText(context.getString(R.string.coupons_pre_amount, amount));
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_condition)).setText(bean.getCouponsCondition());
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_date)).setText(bean.getCouponsExpiryDate());
        ((TextView) convertView.findViewById(R.id.tv_coupon_item_left)).setText(
                TextUtils.isEmpty(bean.getCurrentNumMsg()) ? "" : bean.getCurrentNumMsg());
        convertView.findViewById(R.id.tv_coupon_item_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(bean);
                }
            }
        });
        convertView.findViewById(R.id.tv_coupon_item_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddCustomerClick(bean);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IssueCouponsActivity.class);
                intent.putExtra("couponTemplateId", bean.getCouponTemplateId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
