package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerCouponResp;

import java.util.List;

/**
 * 顾客持有的优惠券
 */
public class CustomerCouponAdapter extends CommonListAdapter<CustomerCouponResp.FsCouponInfoVO> {

    public CustomerCouponAdapter(Context context, List<CustomerCouponResp.FsCouponInfoVO> coupons) {
        super(context, coupons);
    }

    public void setmCouponsBeans(List<CustomerCouponResp.FsCouponInfoVO> coupons) {
        this.dataList = coupons;
    }

    @Override
    public int getItemLayoutResID(int viewType, int position) {
        return R.layout.item_customer_coupon;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        CustomerCouponResp.FsCouponInfoVO coupon = getItem(position);
        ((TextView) holder.getView(R.id.tv_customer_coupon_value)).setText("¥" + coupon.getCouponValue());
        ((TextView) holder.getView(R.id.tv_customer_coupon_title)).setText(coupon.getCouponTitle());
        ((TextView) holder.getView(R.id.tv_customer_coupon_limit)).setText(coupon.getCouponLimitValueMsg());
        ((TextView) holder.getView(R.id.tv_customer_coupon_date)).setText(coupon.getCouponLimitDateMsg());
    }
}
