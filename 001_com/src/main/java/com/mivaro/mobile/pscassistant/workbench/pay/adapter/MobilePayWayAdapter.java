package com.mivaro.mobile.pscassistant.workbench.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter.MSTPayWayAdapter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;

import java.util.List;

/**
 * 手机（非收银机）上的收款方式列表：未开通的方式（openSwitch 为 0）用灰色图标，名称后附提示语；选中项打勾。
 */
public class MobilePayWayAdapter extends MSTPayWayAdapter {

    public MobilePayWayAdapter(Context context) {
        super(context);
    }

    public MobilePayWayAdapter(Context context, List<MSTPayWayBean> payWays) {
        super(context, payWays);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mobile_pay_way, parent, false);
        }
        MSTPayWayBean payWay = getItem(position);
        TextView name = convertView.findViewById(R.id.tv_pay_way_name);
        ImageView icon = convertView.findViewById(R.id.iv_pay_way_icon);
        ImageView check = convertView.findViewById(R.id.iv_pay_way_check);
        String text = payWay.getPayWayName() == null ? "" : payWay.getPayWayName();
        if (payWay.getPayWayTip() != null && payWay.getPayWayTip().length() > 0) {
            text = text + "（" + payWay.getPayWayTip() + "）";
        }
        name.setText(text);
        boolean closed = payWay.isMobile() && payWay.getOpenSwitch() == 0;
        int iconRes = closed && payWay.getDisableIconRes() != 0 ? payWay.getDisableIconRes() : payWay.getIconRes();
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        check.setImageResource(position == selectedPosition ? R.mipmap.icon_selected : R.mipmap.icon_no_select);
        return convertView;
    }
}
