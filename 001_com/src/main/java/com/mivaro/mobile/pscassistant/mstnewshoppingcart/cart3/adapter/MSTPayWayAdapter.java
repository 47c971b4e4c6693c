package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表：图标、名称、提示，选中的一行打勾（新旧购物车与订单、捷信支付共用）
 */
public class MSTPayWayAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<MSTPayWayBean> payWays = new ArrayList<>();
    protected int selectedPosition = -1;

    public MSTPayWayAdapter(Context context) {
        this.context = context;
    }

    public MSTPayWayAdapter(Context context, List<MSTPayWayBean> payWays) {
        this(context);
        updateShowList(payWays);
    }

    public void updateShowList(List<MSTPayWayBean> payWays) {
        this.payWays.clear();
        if (payWays != null) {
            this.payWays.addAll(payWays);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中第 position 行（其余取消）
     */
    public void updateShowPayWaySelect(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return payWays.size();
    }

    @Override
    public MSTPayWayBean getItem(int position) {
        return payWays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.psc_list_item_cart2_pay_way, parent, false);
        }
        MSTPayWayBean payWay = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.pay_way);
        TextView tip = (TextView) convertView.findViewById(R.id.no_support_desc);
        ImageView icon = (ImageView) convertView.findViewById(R.id.pay_icon);
        ImageView check = (ImageView) convertView.findViewById(R.id.iv_pay);
        name.setText(payWay.getPayWayName());
        if (GeneralUtils.isNotNullOrZeroLenght(payWay.getPayWayTip())) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(payWay.getPayWayTip());
        } else {
            tip.setVisibility(View.GONE);
        }
        if (payWay.getIconRes() != 0) {
            icon.setImageResource(payWay.getIconRes());
        }
        check.setImageResource(R.mipmap.value_selected);
        check.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
