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
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.ui.MSTCouponReturnActivity;

import java.util.List;

/**
 * 发券记录：券名、面额、领券人与手机号、发放时间、发券人、状态。未使用（状态 "1"）的券可退，
 * “退券”打开退券页（extra "dataListBean"）。showOperator 为 true（全部发券记录）时显示发券人。
 */
public class MSTCouponListAdapter extends BaseAdapter {
    /** 可退的券状态：已发放、未使用 */
    public static final String STATUS_RETURNABLE = "1";

    private final Context context;
    private final List<GetDistributeCouponRecordListResp.DataBean.DataListBean> records;
    private final boolean showOperator;

    public MSTCouponListAdapter(Context context, List<GetDistributeCouponRecordListResp.DataBean.DataListBean> records, boolean showOperator) {
        this.context = context;
        this.records = records;
        this.showOperator = showOperator;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public GetDistributeCouponRecordListResp.DataBean.DataListBean getItem(int position) {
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
        final GetDistributeCouponRecordListResp.DataBean.DataListBean record = getItem(position);
        String title = TextUtils.isEmpty(record.getCouponTypeName())
                ? record.getCouponTitle() : "[" + record.getCouponTypeName() + "]" + record.getCouponTitle();
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText(context.getString(R.string.coupons_pre_amount, record.getCouponPreValue()));
        ((TextView) convertView.findViewById(R.id.tv_record_customer)).setText(
                (record.getGuestName() == null ? "" : record.getGuestName()) + "  " + (record.getTelephoneNum() == null ? "" : record.getTelephoneNum()));
        ((TextView) convertView.findViewById(R.id.tv_record_date)).setText(record.getCouponDate());
        TextView operator = convertView.findViewById(R.id.tv_record_operator);
        operator.setVisibility(showOperator ? View.VISIBLE : View.GONE);
        operator.setText(record.getOperateUserName());
        ((TextView) convertView.findViewById(R.id.tv_record_status)).setText(record.getCouponStatusName());
        View returnButton = convertView.findViewById(R.id.tv_record_return);
        if (STATUS_RETURNABLE.equals(record.getCouponStatus())) {
            returnButton.setVisibility(View.VISIBLE);
            returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MSTCouponReturnActivity.class);
                    intent.putExtra("dataListBean", record);
                    context.startActivity(intent);
                }
            });
        } else {
            returnButton.setVisibility(View.GONE);
            returnButton.setOnClickListener(null);
        }
        return convertView;
    }
}
