package com.mivaro.mobile.pscassistant.workbench.coupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;

import java.util.List;

/**
 * 退券记录：券名、面额、用券人与手机号、退券时间、状态；showOperator 为 true（全部退券记录）时显示操作人。
 */
public class MSTReturnCouponListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CouponRecordResp.RecordDataBean.RecordItemBean> records;
    private final boolean showOperator;

    public MSTReturnCouponListAdapter(Context context, List<CouponRecordResp.RecordDataBean.RecordItemBean> records, boolean showOperator) {
        this.context = context;
        this.records = records;
        this.showOperator = showOperator;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public CouponRecordResp.RecordDataBean.RecordItemBean getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_record, parent, false);
        }
        CouponRecordResp.RecordDataBean.RecordItemBean record = getItem(position);
        String title = TextUtils.isEmpty(record.getCouponTypeName())
                ? record.getCouponTitle() : "[" + record.getCouponTypeName() + "]" + record.getCouponTitle();
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText(context.getString(R.string.coupons_pre_amount, record.getCouponPreValue()));
        ((TextView) convertView.findViewById(R.id.tv_record_customer)).setText(
                (record.getGuestName() == null ? "" : record.getGuestName()) + "  " + (record.getTelephoneNum() == null ? "" : record.getTelephoneNum()));
        ((TextView) convertView.findViewById(R.id.tv_record_date)).setText(record.getRefundCouponDate());
        TextView operator = convertView.findViewById(R.id.tv_record_operator);
        operator.setVisibility(showOperator ? View.VISIBLE : View.GONE);
        operator.setText(record.getOperateUserName());
        ((TextView) convertView.findViewById(R.id.tv_record_status)).setText(record.getCouponStatusName());
        convertView.findViewById(R.id.tv_record_return).setVisibility(View.GONE);
        return convertView;
    }
}
