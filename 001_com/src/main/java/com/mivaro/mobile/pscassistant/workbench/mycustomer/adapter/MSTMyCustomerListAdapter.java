package com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的顾客列表：姓名、手机号、意向标签、意向金额、跟进人与跟进时间；点击一行回调 OnCustomerClickListener
 */
public class MSTMyCustomerListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 顾客点击：列表页实现 onCustomerClick，搜索页实现 onCustomerItemClick，实现其一即可
     */
    public interface OnCustomerClickListener {
        default void onCustomerClick(MyCustomerInfoBean.DataBean bean, int position) {
            onCustomerItemClick(bean, position);
        }

        default void onCustomerItemClick(MyCustomerInfoBean.DataBean bean, int position) {
        }
    }

    private final Context context;
    private final List<MyCustomerInfoBean.DataBean> data = new ArrayList<>();
    private OnCustomerClickListener listener;

    public MSTMyCustomerListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnCustomerClickListener listener) {
        this.listener = listener;
    }

    /** 第一页：替换全部数据 */
    public void setData(List<MyCustomerInfoBean.DataBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** 后续页：追加 */
    public void addData(List<MyCustomerInfoBean.DataBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MyCustomerInfoBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycustomer_list, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final MyCustomerInfoBean.DataBean bean = getItem(position);
        holder.name.setText(TextUtils.isEmpty(bean.getCustName())
                ? context.getString(R.string.default_customer_name) : bean.getCustName());
        holder.sex.setText(bean.getSexText() == null ? "" : bean.getSexText());
        holder.mobile.setText(bean.getCustMobile() == null ? "" : bean.getCustMobile());
        setOptional(holder.tag, bean.getIntentionTagText());
        setOptional(holder.purchaseTag, bean.getPurchaseTagText());
        holder.amount.setText(context.getString(R.string.mycustomer_intention_amount,
                TextUtils.isEmpty(bean.getIntentionTotalAmount()) ? "0" : bean.getIntentionTotalAmount()));
        StringBuilder follow = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getFollowStaffName())) {
            follow.append(bean.getFollowStaffName());
        }
        if (!TextUtils.isEmpty(bean.getFollowTime())) {
            if (follow.length() > 0) {
                follow.append("  ");
            }
            follow.append(bean.getFollowTime());
        }
        holder.follow.setText(follow.length() == 0 ? "" : context.getString(R.string.mycustomer_follow_info, follow.toString()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerClick(bean, position);
                }
            }
        });
        return convertView;
    }

    private static void setOptional(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    static class Holder {
        final TextView name, sex, mobile, tag, purchaseTag, amount, follow;

        Holder(View v) {
            name = v.findViewById(R.id.tv_customer_name);
            sex = v.findViewById(R.id.tv_customer_sex);
            mobile = v.findViewById(R.id.tv_customer_mobile);
            tag = v.findViewById(R.id.tv_intention_tag);
            purchaseTag = v.findViewById(R.id.tv_purchase_tag);
            amount = v.findViewById(R.id.tv_intention_amount);
            follow = v.findViewById(R.id.tv_follow_info);
        }
    }
}
