package com.mivaro.mobile.pscassistant.workbench.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowRecordResp;

import java.util.List;

/**
 * 顾客的跟进记录：类型、时间、内容（拨打结果、订单或优惠券）和跟进人
 */
public class CustomerRecordAdapter extends CommonListAdapter<FollowRecordResp.CustFollowRecordVO> {

    public CustomerRecordAdapter(Context context, List<FollowRecordResp.CustFollowRecordVO> records) {
        super(context, records);
    }

    public void setFollowRecords(List<FollowRecordResp.CustFollowRecordVO> records) {
        this.dataList = records;
    }

    @Override
    public int getItemLayoutResID(int viewType, int position) {
        return R.layout.item_customer_record;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        FollowRecordResp.CustFollowRecordVO record = getItem(position);
        ((TextView) holder.getView(R.id.tv_customer_record_type)).setText(record.getRecordTypeText());
        ((TextView) holder.getView(R.id.tv_customer_record_time)).setText(record.getFollowDate() + " " + record.getFollowTime());
        String content = record.getReturnVisitResult();
        if (!TextUtils.isEmpty(record.getOrderCode())) {
            content = "订单 " + record.getOrderCode() + " ¥" + record.getPaidAmount();
        } else if (!TextUtils.isEmpty(record.getCouponTitle())) {
            content = record.getCouponTitle();
        }
        ((TextView) holder.getView(R.id.tv_customer_record_content)).setText(content);
        ((TextView) holder.getView(R.id.tv_customer_record_staff)).setText(record.getFollowStaffName());
    }
}
