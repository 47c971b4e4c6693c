/*
 * Binds a list of return and exchange orders into rows of a BaseAdapter. It inflates
 * item_return_order_list_adapter only for new rows and keeps an OrderViewHolder as each row's tag.
 * getView then fills the row through showOrderInfo, which picks colours and button visibility from
 * the order's state string, the "ispos" preference and the login session's refund flag. Button and
 * row clicks log a statistics event and are handed to the OrderButtonListener given to the
 * constructor; a row click also opens MSTReturnDetailsActivity. Each patched method first asks
 * PatchProxy for a replacement through changeQuickRedirect and returns that result when one is
 * supported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderPropertyFormatter;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderSearchActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnDetailsActivity;

import java.util.List;

/**
 * 退换货订单adapter
 */

public class MSTReturnOrderListAdapter extends BaseAdapter {
    /**
     * Patch hook read by every PatchProxy.proxy call here; while no patch is installed,
     * isSupported is false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Holds the caller's list reference as given, and getView reads it by position on every bind,
     * so the owner must call notifyDataSetChanged after changing it.
     */
    private List<OrderListBean.DataBean.DataListBean> mOrderList;

    /**
     * Callbacks the host supplies; the adapter calls them with the bound order after logging its
     * own click event.
     */
    public interface OrderButtonListener {
        /**
         * 处理按钮型
         */
        void onActionClick(OrderListBean.DataBean.DataListBean order);

        /**
         * 退款
         */
        void onRefundClick(OrderListBean.DataBean.DataListBean item);

        /**
         * 点击item
         */
        void onItemClick(OrderListBean.DataBean.DataListBean order);
    }

    /**
     * Dereferenced without a null check in every click handler, so a non-null listener must be
     * passed in.
     */
    private OrderButtonListener iButtonListener;

    public MSTReturnOrderListAdapter(Context context, List<OrderListBean.DataBean.DataListBean> list, OrderButtonListener orderButtonListener) {
        this.mContext = context;
        this.mOrderList = list;
        this.iButtonListener = orderButtonListener;
    }

    @Override
    public int getCount() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27919, new Class[]{}, Integer.TYPE);
        if (patchProxy.isSupported) {
            return ((Integer) patchProxy.result).intValue();
        }
        // A null list gives a count of 0, so an adapter built with null shows an empty list
        // instead of failing.
        if (mOrderList != null) {
            return mOrderList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 27920, new Class[]{Integer.TYPE}, Object.class);
        if (patchProxy.isSupported) {
            return patchProxy.result;
        }
        // An index at or past the end returns null instead of throwing; a negative index still
        // reaches get and throws IndexOutOfBoundsException.
        if (mOrderList != null && mOrderList.size() > i) {
            return mOrderList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay attached to an order when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 27921, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxy.isSupported) {
            return (View) patchProxy.result;
        }
        // Inflation and findViewById run only for a new row; a recycled convertView already
        // carries its holder as tag, so each row's views are looked up once.
        if (convertView == null) {
            holder = new OrderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_return_order_list_adapter, parent, false);
            holder.customerPhone = convertView.findViewById(R.id.tv_return_order_customer_phone);
            holder.createNameText = convertView.findViewById(R.id.tv_order_create_name);
            holder.statusText = convertView.findViewById(R.id.tv_return_order_statu);
            holder.priceText = convertView.findViewById(R.id.tv_return_order_price);
            holder.productImage = convertView.findViewById(R.id.iv_return_order_product_pic);
            holder.productName = convertView.findViewById(R.id.tv_return_order_product_name);
            holder.productInfo = convertView.findViewById(R.id.tv_return_order_product_info);
            holder.timeText = convertView.findViewById(R.id.tv_return_order_time);
            holder.cancelButton = convertView.findViewById(R.id.tv_cancel_return_order);
            holder.refundButton = convertView.findViewById(R.id.tv_order_return_money);
            holder.bottomBtnLayout = convertView.findViewById(R.id.layout_order_bottom_btn);
            holder.noMoreText = convertView.findViewById(R.id.tv_return_order_no_more);
            holder.verifyStatusText = convertView.findViewById(R.id.tv_verify_status);
            holder.vdianText = convertView.findViewById(R.id.tv_order_customer_vdian);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderListBean.DataBean.DataListBean orderInfo = mOrderList.get(position);
        // Both branches are needed because a recycled row may have shown the end-of-list text for
        // another order.
        if (orderInfo.isLast()) {
            holder.noMoreText.setVisibility(View.VISIBLE);
        } else {
            holder.noMoreText.setVisibility(View.GONE);
        }
        showOrderInfo(holder, orderInfo, position);
        // A new listener per bind captures this position's order; keeping the old one would open
        // whatever order the recycled row showed before.
        convertView.setOnClickListener(new ItemClickListener(orderInfo));
        return convertView;
    }

    /**
     * Sets each visibility in both directions, so a recycled row keeps nothing from its earlier
     * order; refund visibility is settled last, after isRefundable is known.
     */
    private void showOrderInfo(OrderViewHolder holder, OrderListBean.DataBean.DataListBean orderInfo, int position) {
        if (PatchProxy.proxy(new Object[]{holder, orderInfo, Integer.valueOf(position)}, this, changeQuickRedirect, false, 27922, new Class[]{OrderViewHolder.class, OrderListBean.DataBean.DataListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The verify label is keyed on the order state but shows getAuditStateDesc. States "5",
        // "6" and "-1" get pub_color_333333 and "4" gets pub_color_ff7b2b. Any other non-empty
        // state hides the label just as an empty one does, so for example state "3" shows nothing.
        String isVerify = orderInfo.getOrderState();
        if (!TextUtils.isEmpty(isVerify)) {
            holder.verifyStatusText.setVisibility(View.VISIBLE);
            holder.verifyStatusText.setText(orderInfo.getAuditStateDesc());
            if ("5".equals(isVerify) || "6".equals(isVerify)) {
                holder.verifyStatusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
            } else if ("4".equals(isVerify)) {
                holder.verifyStatusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_ff7b2b));
            } else if ("-1".equals(isVerify)) {
                holder.verifyStatusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
            } else {
                holder.verifyStatusText.setVisibility(View.GONE);
            }
        } else {
            holder.verifyStatusText.setVisibility(View.GONE);
        }
        holder.vdianText.setVisibility(orderInfo.isWd() ? View.VISIBLE : View.GONE);
        holder.customerPhone.setText(mContext.getString(R.string.order_list_customer_phone) + orderInfo.getBuyerPhone());
        // An empty name clears the text so a recycled row shows no earlier clerk name.
        if (TextUtils.isEmpty(orderInfo.getUserName())) {
            holder.createNameText.setText("");
        } else {
            String userName = orderInfo.getUserName();
            holder.createNameText.setText("营业员：" + userName);
        }
        holder.statusText.setText(orderInfo.getOrderStateDesc());
        // only orders in state "5" may offer the refund button
        boolean isRefundable = false;
        if ("5".equals(orderInfo.getOrderState())) {
            holder.statusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_ff7b2b));
            isRefundable = true;
        } else if ("6".equals(orderInfo.getOrderState())) {
            holder.statusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
        } else if ("-1".equals(orderInfo.getOrderState())) {
            holder.statusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
        }
        // Only the exact string "1" shows the cancel button; null or any other value hides it.
        if ("1".equals(orderInfo.getCancelOrderBtn())) {
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.cancelButton.setVisibility(View.GONE);
        }
        // The handler is attached even while the button is hidden and checks the state again at
        // click time. "4" or "5" goes to onActionClick, "6" and "-1" only show a toast, and any
        // other state does nothing beyond logging the event.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27923, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_CANCEL_RETURN_ORDER);
                if ("4".equals(orderInfo.getOrderState()) || "5".equals(orderInfo.getOrderState())) {
                    iButtonListener.onActionClick(orderInfo);
                } else if ("6".equals(orderInfo.getOrderState())) {
                    ToastUtil.showMessage(mContext, mContext.getString(R.string.current_order_has_returned));
                } else if ("-1".equals(orderInfo.getOrderState())) {
                    ToastUtil.showMessage(mContext, mContext.getString(R.string.current_order_has_canceled));
                }

            }
        });
        holder.refundButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27924, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RETURN_MONEY);
                // Reached only while the refund button is visible, which the last block of this
                // method limits to state "5".
                iButtonListener.onRefundClick(orderInfo);
            }
        });
        holder.productName.setText(orderInfo.getSingleCmmdtyName());
        // A non-empty property list is joined into one line by OrderPropertyFormatter; a null or
        // empty one clears the text.
        if (GeneralUtils.isNotNullOrZeroSize(orderInfo.getSingleCmmdtyProperty())) {
            holder.productInfo.setText(OrderPropertyFormatter.joinPropertyValues(orderInfo.getSingleCmmdtyProperty()));
        } else {
            holder.productInfo.setText("");
        }
        if (GeneralUtils.isNotNullOrZeroSize(orderInfo.getImageUrl())) {
            // Only the first image URL is used, passed through ImageURIBuilder.getSpellImageUrl
            // with "400" and "400". default_backgroud serves as the loading placeholder and is set
            // directly when the list is null or empty.
            ImageLoader.getInstance().loadImage(mContext, ImageURIBuilder.getSpellImageUrl(orderInfo.getImageUrl().get(0), "400", "400"), holder.productImage, R.mipmap.default_backgroud);
        } else {
            holder.productImage.setImageResource(R.mipmap.default_backgroud);
        }
        holder.priceText.setText(SuningTextUtil.getTwoDecimal(orderInfo.getOrderAmount()));
        holder.timeText.setText(orderInfo.getOrderTime());
        String orderState = orderInfo.getOrderState();
        // All conditions must hold: state "5" (checked by both isRefundable and orderState), the
        // "ispos" preference true (false when unset), the session refund flag exactly "1", and
        // isWd false. Example: a state "5" order with isWd true keeps the button hidden even with
        // ispos true and the flag "1".
        if (isRefundable && SuningSP.getInstance().getPreferencesVal("ispos", false) && "1".equals(LoginSession.getRefundFlag()) && "5".equals(orderState) && !orderInfo.isWd()) {
            holder.refundButton.setVisibility(View.VISIBLE);
        } else {
            holder.refundButton.setVisibility(View.GONE);
        }
    }

    /**
     * Views of one inflated row, looked up once in getView and kept as the row's tag for reuse.
     */
    private class OrderViewHolder {
        private TextView customerPhone;
        private TextView statusText;
        private TextView priceText;
        private ImageView productImage;
        private TextView productName;
        private TextView productInfo;
        private TextView timeText;
        private TextView refundButton;
        private TextView cancelButton;
        private LinearLayout bottomBtnLayout;
        private TextView noMoreText;
        private TextView verifyStatusText;
        private TextView vdianText;
        private TextView createNameText;

    }

    /**
     * Row click handler bound to the order it was built with, so a click refers to the order shown
     * at bind time.
     */
    class ItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        OrderListBean.DataBean.DataListBean order;

        public ItemClickListener(OrderListBean.DataBean.DataListBean order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27925, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The search-item event is logged only when the adapter's context is
            // MSTSortOrderSearchActivity; the two return-order events are logged on every click.
            if (mContext != null && mContext instanceof MSTSortOrderSearchActivity) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_SEARCH_ORDER_ITEM);
            }
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RETURN_ORDER_ITEM);
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RETURN_ORDER_DETAIL);
            // The host is told before the details screen opens with the order code and state as
            // "order_code" and "order_status" extras.
            iButtonListener.onItemClick(order);
            Intent intent = new Intent(mContext, MSTReturnDetailsActivity.class);
            intent.putExtra("order_code", order.getOrderCode());
            intent.putExtra("order_status", order.getOrderState());
            mContext.startActivity(intent);
        }
    }
}
