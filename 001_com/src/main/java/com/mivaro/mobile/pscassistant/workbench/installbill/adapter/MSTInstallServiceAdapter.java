/*
 * Backs a list of installation service records: each row shows one InstallBillDetailInfo's
 * description, service code, status text, creation time, and install date and time, and tapping a
 * row opens MSTInstallBillDetailActivity for that record. The owner fills the rows through
 * setData, which replaces them, or addData, which appends a further page, and both then redraw the
 * list. The order, goods, B2B item and order-type codes given to the constructor are shared by
 * every row and are sent with each tap, together with the tapped record's own service and order
 * item codes.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTInstallBillDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTInstallServiceAdapter extends BaseAdapter {

    /**
     * Starts empty and is only cleared or appended to, never reassigned in this class, so the null
     * checks in getCount and getItem do not change the result here.
     */
    private List<InstallBillDetailInfo> lists = new ArrayList<>();

    private Context context;
    private String orderCode;
    private String goodsCode;
    private String b2bOrderItemCode;
    private String orderType;

    /**
     * The four codes are stored once and sent with every row's tap, so the caller must have its
     * values ready before it builds the adapter.
     */
    public MSTInstallServiceAdapter(Context context, String orderCode, String goodsCode, String b2bOrderItemCode, String orderType) {
        this.context = context;
        this.goodsCode = goodsCode;
        this.orderCode = orderCode;
        this.b2bOrderItemCode = b2bOrderItemCode;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public InstallBillDetailInfo getItem(int i) {
        return lists == null ? null : lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses a recycled row when convertView is given, taking its cached widgets from the
     * ViewHolder stored as its tag; only a fresh row is inflated and has its widgets looked up.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_install_service, null);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_base);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.serviceCodeText = (TextView) convertView.findViewById(R.id.tv_service_code);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_service_status);
            viewHolder.establishTimeText = (TextView) convertView.findViewById(R.id.tv_establish_time);
            viewHolder.serviceTimeText = (TextView) convertView.findViewById(R.id.tv_service_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (GeneralUtils.isNotNullOrZeroSize(lists)) {
            final InstallBillDetailInfo info = lists.get(position);
            if (info != null) {
                viewHolder.nameText.setText(info.getServiceDescription());
                viewHolder.serviceCodeText.setText(info.getServiceCode());
                viewHolder.statusText.setText(info.getServiceStatusDesc());
                viewHolder.establishTimeText.setText(info.getCreateTime());
                viewHolder.serviceTimeText.setText(info.getInstallDate() + " " + info.getInstallTime());

                // The listener is replaced on every bind, so a recycled row opens the record it
                // now shows, and info is captured final for the click. The extra keys match the
                // ones MSTInstallBillDetailActivity reads.
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent("点击单个安装单", "1630201");
                        Intent intent = new Intent(context, MSTInstallBillDetailActivity.class);
                        intent.putExtra("serviceCode", info.getServiceCode());
                        intent.putExtra("orderItemCode", info.getOrderItemCode());
                        intent.putExtra("orderCode", orderCode);
                        intent.putExtra("goodsCode", goodsCode);
                        intent.putExtra("b2bOrderItemCode",b2bOrderItemCode);
                        intent.putExtra("orderType", orderType);
                        context.startActivity(intent);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Replaces all rows, as for a first page. orderList must not be null, because ArrayList.addAll
     * throws NullPointerException on null.
     */
    public void setData(List<InstallBillDetailInfo> orderList) {
        lists.clear();
        lists.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Appends a later page after the rows already held. The same non-null rule applies.
     */
    public void addData(List<InstallBillDetailInfo> orderList) {
        lists.addAll(orderList);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView serviceCodeText;
        TextView statusText;
        TextView establishTimeText;
        TextView serviceTimeText;
    }
}
