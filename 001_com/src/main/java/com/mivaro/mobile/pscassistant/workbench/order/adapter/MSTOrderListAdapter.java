package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderPropertyFormatter;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;

import java.util.List;

/**
 * 销售订单列表adapter：取消订单、去支付，点击条目进入订单详情。
 */
public class MSTOrderListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private List<OrderListBean.DataBean.DataListBean> mOrderList;
    private OnOrderActionListener actionListener;

    /**
     * 订单操作
     */
    public interface OnOrderActionListener {
        /**
         * 取消订单
         */
        void onCancelOrderClick(OrderListBean.DataBean.DataListBean order);

        /**
         * 选中订单（点击条目）
         */
        void onOrderSelected(OrderListBean.DataBean.DataListBean order);

        /**
         * 去支付
         */
        void onPayOrderClick(OrderListBean.DataBean.DataListBean order);
    }

    /**
     * 顾客订单页的回调名：取消、选中、去支付分别对应 onOrderClicked、setSelectedOrder、requestOrderDetail。
     */
    public interface OrderClickListener extends OnOrderActionListener {
        void onOrderClicked(OrderListBean.DataBean.DataListBean order);

        void setSelectedOrder(OrderListBean.DataBean.DataListBean order);

        void requestOrderDetail(OrderListBean.DataBean.DataListBean order);

        @Override
        default void onCancelOrderClick(OrderListBean.DataBean.DataListBean order) {
            onOrderClicked(order);
        }

        @Override
        default void onOrderSelected(OrderListBean.DataBean.DataListBean order) {
            setSelectedOrder(order);
        }

        @Override
        default void onPayOrderClick(OrderListBean.DataBean.DataListBean order) {
            requestOrderDetail(order);
        }
    }

    /**
     * The list is kept by reference; callers change it and call notifyDataSetChanged.
     */
    public MSTOrderListAdapter(Context context, List<OrderListBean.DataBean.DataListBean> list, OnOrderActionListener listener) {
        this.mContext = context;
        this.mOrderList = list;
        this.actionListener = listener;
    }

    @Override
    public int getCount() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mOrderList != null && mOrderList.size() > position) {
            return mOrderList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 70701, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxy.isSupported) {
            return (View) patchProxy.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mst_order_list, parent, false);
            holder = new ViewHolder();
            holder.customerPhone = (TextView) convertView.findViewById(R.id.tv_order_customer_phone);
            holder.vdianText = (TextView) convertView.findViewById(R.id.tv_order_customer_vdian);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.createNameText = (TextView) convertView.findViewById(R.id.tv_order_create_name);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_order_product_pic);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_order_product_name);
            holder.productInfo = (TextView) convertView.findViewById(R.id.tv_order_product_info);
            holder.productCount = (TextView) convertView.findViewById(R.id.tv_order_product_count);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_order_price);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.cancelButton = (TextView) convertView.findViewById(R.id.tv_order_cancel);
            holder.payButton = (TextView) convertView.findViewById(R.id.tv_order_pay);
            holder.noMoreText = (TextView) convertView.findViewById(R.id.tv_order_no_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderListBean.DataBean.DataListBean order = mOrderList.get(position);
        holder.customerPhone.setText(mContext.getString(R.string.order_list_customer_phone) + ReturnTextFormatter.nullToEmpty(order.getBuyerPhone()));
        holder.vdianText.setVisibility(order.isWd() ? View.VISIBLE : View.GONE);
        holder.statusText.setText(order.getOrderStateDesc());
        holder.createNameText.setText(mContext.getString(R.string.order_list_seller) + ReturnTextFormatter.nullToEmpty(order.getUserName()));
        holder.productName.setText(order.getSingleCmmdtyName());
        if (GeneralUtils.isNotNullOrZeroSize(order.getSingleCmmdtyProperty())) {
            holder.productInfo.setText(OrderPropertyFormatter.joinPropertyValues(order.getSingleCmmdtyProperty()));
            holder.productInfo.setVisibility(View.VISIBLE);
        } else {
            holder.productInfo.setVisibility(View.GONE);
        }
        holder.productCount.setText(mContext.getString(R.string.mining_sales_order_item_nums, ReturnTextFormatter.nullToEmpty(order.getCmmdtyCount())));
        if (GeneralUtils.isNotNullOrZeroSize(order.getImageUrl())) {
            ImageLoader.getInstance().loadImage(mContext, ImageURIBuilder.getSpellImageUrl(order.getImageUrl().get(0), "400", "400"), holder.productImage, R.mipmap.default_backgroud);
        } else {
            holder.productImage.setImageResource(R.mipmap.default_backgroud);
        }
        holder.priceText.setText(mContext.getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(order.getOrderAmount())));
        holder.timeText.setText(order.getOrderTime());
        // 按钮按服务端给的开关显示："1" 显示
        holder.cancelButton.setVisibility("1".equals(order.getCancelOrderBtn()) ? View.VISIBLE : View.GONE);
        holder.payButton.setVisibility("1".equals(order.getTradeBtn()) ? View.VISIBLE : View.GONE);
        holder.noMoreText.setVisibility(order.isLast() ? View.VISIBLE : View.GONE);
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCancelOrderClick(order);
                }
            }
        });
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPayOrderClick(order);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onOrderSelected(order);
                }
                Intent intent = new Intent(mContext, MSTOrderDetailActivity.class);
                intent.putExtra("order_code", order.getOrderCode());
                intent.putExtra("order_status", order.getOrderState());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView customerPhone;
        TextView vdianText;
        TextView statusText;
        TextView createNameText;
        ImageView productImage;
        TextView productName;
        TextView productInfo;
        TextView productCount;
        TextView priceText;
        TextView timeText;
        TextView cancelButton;
        TextView payButton;
        TextView noMoreText;
    }
}
