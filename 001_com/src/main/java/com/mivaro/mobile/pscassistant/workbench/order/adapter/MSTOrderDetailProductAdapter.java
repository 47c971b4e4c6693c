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
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTInstallServiceListActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTLogisticsTrackingActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.IOrderItem;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderSunpackageItem;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.PosOrderItemBtn;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderPropertyFormatter;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTModifyDeliverTimeActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的商品列表：每个订单行显示商品信息，并按订单行按钮（PosOrderItemBtn，"1" 显示）提供
 * 物流跟踪、安装服务、修改配送时间、退换货、退换货记录、延保、维修服务、售后服务、通知付款。
 */
public class MSTOrderDetailProductAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private List<IOrderItem> items;
    private ProductItemListener listener;
    private NewOrderDetailBean orderDetailBean;
    /**
     * 整单都是延保商品时为 true；有一个普通商品就由页面关掉
     */
    private boolean extendedWarrantyOrder = true;
    /**
     * 各订单行的倒计时（剩余秒数，与列表同序；没有倒计时的行为空列表），页面每秒交回一次
     */
    private List<List<String>> timers;

    /**
     * 订单行上交给页面处理的操作
     */
    public interface ProductItemListener {
        void submitItemAction(String action, String orderItem);

        void showPurchaseTip();

        void openPayPage();

        void onReturnExchangeClick(OrderItemBean orderItem);

        void openDelayInsurance(OrderItemBean orderItem);

        void showCallDialog(String content);

        void openAfterSale(OrderItemBean orderItem);
    }

    public MSTOrderDetailProductAdapter(Context context, List<IOrderItem> items, ProductItemListener listener) {
        this.mContext = context;
        this.items = items;
        this.listener = listener;
    }

    public void setOrderDetailBean(NewOrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public void setExtendedWarrantyOrder(boolean extendedWarrantyOrder) {
        this.extendedWarrantyOrder = extendedWarrantyOrder;
    }

    public void notifyTimers(List<List<String>> timers) {
        this.timers = timers;
        notifyDataSetChanged();
    }

    public boolean isExtendedWarrantyOrder() {
        return extendedWarrantyOrder;
    }

    /**
     * 页面销毁时调用：不再持有页面
     */
    public void destroyImageLoader() {
        listener = null;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 70721, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxy.isSupported) {
            return (View) patchProxy.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mst_order_detail_product, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_detail_group_title);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_detail_product_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_detail_product_name);
            holder.infoText = (TextView) convertView.findViewById(R.id.tv_detail_product_info);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_detail_product_state);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_detail_product_time);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_detail_product_price);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_detail_product_num);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail_item_buttons);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.buttonLayout.removeAllViews();
        IOrderItem item = items.get(position);
        if (item instanceof OrderSunpackageItem) {
            OrderSunpackageItem sunpackage = (OrderSunpackageItem) item;
            holder.titleText.setVisibility(View.GONE);
            holder.nameText.setText(sunpackage.getSpGoodsName());
            holder.infoText.setText("");
            holder.stateText.setText("");
            holder.timeText.setText("");
            holder.priceText.setText(mContext.getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(sunpackage.getSpPrice())));
            holder.numText.setText("x" + ReturnTextFormatter.nullToEmpty(sunpackage.getSpNum()));
            bindImage(holder.productImage, sunpackage.getSpGoodsImageUrl());
            return convertView;
        }
        final OrderItemBean orderItem = (OrderItemBean) item;
        if (orderItem.isTitle() && !TextUtils.isEmpty(orderItem.getPackageName())) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(orderItem.getPackageName());
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        holder.nameText.setText(TextUtils.isEmpty(orderItem.getSnCmmdtyName()) ? orderItem.getCmmdtyName() : orderItem.getSnCmmdtyName());
        holder.infoText.setText(GeneralUtils.isNotNullOrZeroSize(orderItem.getProperty())
                ? OrderPropertyFormatter.joinPropertyValues(orderItem.getProperty()) : "");
        holder.stateText.setText(ReturnTextFormatter.nullToEmpty(orderItem.getLogisticsStateText()));
        holder.timeText.setText(ReturnTextFormatter.nullToEmpty(orderItem.getDeliveryTime()));
        if (timers != null && position < timers.size() && GeneralUtils.isNotNullOrZeroSize(timers.get(position))
                && orderItem.getOmsDeliveryInfo() != null) {
            holder.timeText.setText(formatTimeTip(orderItem.getOmsDeliveryInfo().getB2bOrderTimeTip(), timers.get(position)));
        }
        holder.priceText.setText(mContext.getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(orderItem.getSellPrice())));
        holder.numText.setText("x" + ReturnTextFormatter.nullToEmpty(orderItem.getQuantity()));
        bindImage(holder.productImage, orderItem.getImageUrl());
        bindButtons(holder.buttonLayout, orderItem);
        return convertView;
    }

    /**
     * 倒计时提示：提示中的每个 %s 依次换成一个剩余时间（时:分:秒）；没有提示时只列出剩余时间
     */
    static String formatTimeTip(String tip, List<String> seconds) {
        StringBuilder text = new StringBuilder();
        String rest = tip == null ? "" : tip;
        for (String value : seconds) {
            long left = 0;
            try {
                left = Math.max(0, Long.parseLong(value));
            } catch (NumberFormatException e) {
                left = 0;
            }
            String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60);
            int index = rest.indexOf("%s");
            if (index < 0) {
                text.append(rest);
                rest = "";
                text.append(text.length() > 0 ? " " : "").append(time);
            } else {
                text.append(rest, 0, index).append(time);
                rest = rest.substring(index + 2);
            }
        }
        return text.append(rest).toString();
    }

    private void bindImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.default_backgroud);
        } else {
            ImageLoader.getInstance().loadImage(mContext, ImageURIBuilder.getSpellImageUrl(url, "400", "400"), imageView, R.mipmap.default_backgroud);
        }
    }

    /**
     * 按订单行按钮开关加按钮；修改配送时间看 chgStatus（"0" 可改，由订单行校验给出）
     */
    private void bindButtons(LinearLayout layout, final OrderItemBean orderItem) {
        PosOrderItemBtn btns = orderItem.getOrderItemBtns();
        final String orderCode = orderDetailBean == null ? "" : orderDetailBean.getOrderCode();
        if (btns != null && "1".equals(btns.getNoticeBossPayBtn())) {
            addButton(layout, R.string.order_item_notice_pay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.submitItemAction("noticePayment", orderItem.getB2bOrderCode());
                    }
                }
            });
        }
        if (btns != null && "1".equals(btns.getLogisticsBtn())) {
            addButton(layout, R.string.order_item_logistics, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MSTLogisticsTrackingActivity.class);
                    intent.putExtra("b2b_order_item_code", orderItem.getB2bOrderItemCode());
                    intent.putExtra("order_code", orderCode);
                    intent.putExtra("order_item_code", orderItem.getOrderItemCode());
                    mContext.startActivity(intent);
                }
            });
        }
        if ("0".equals(orderItem.getChgStatus())) {
            addButton(layout, R.string.order_item_modify_time, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MSTModifyDeliverTimeActivity.class);
                    intent.putExtra("order_item_bean", orderItem);
                    mContext.startActivity(intent);
                }
            });
        }
        if (btns != null && "1".equals(btns.getInstallServiceBtn())) {
            addButton(layout, R.string.order_item_install, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MSTInstallServiceListActivity.class);
                    intent.putExtra("orderItemCode", orderItem.getOrderItemCode());
                    intent.putExtra("orderCode", orderCode);
                    intent.putExtra("cmmdtyCode", orderItem.getCmmdtyCode());
                    intent.putExtra("goodsCode", orderItem.getMerGoodsCode());
                    intent.putExtra("b2bOrderItemCode", orderItem.getB2bOrderItemCode());
                    intent.putExtra("orderType", orderItem.getOrderType());
                    mContext.startActivity(intent);
                }
            });
        }
        if (btns != null && "1".equals(btns.getReturnExchangeBtn())) {
            addButton(layout, R.string.order_item_return_exchange, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReturnExchangeClick(orderItem);
                    }
                }
            });
        }
        if (btns != null && "1".equals(btns.getReturnExchangeRecordBtn())) {
            addButton(layout, R.string.order_item_return_record, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<OrderPayInfoBean> payInfo = new ArrayList<>();
                    if (orderDetailBean != null && orderDetailBean.getPayInfo() != null) {
                        payInfo.addAll(orderDetailBean.getPayInfo());
                    }
                    new IntentNavigator(mContext).openReturnChangeRecorder(orderItem.getOrderItemCode(), orderCode, payInfo, "");
                }
            });
        }
        if (btns != null && "1".equals(btns.getProlongRepairBtn())) {
            addButton(layout, R.string.order_item_delay_insurance, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openDelayInsurance(orderItem);
                    }
                }
            });
        }
        if (btns != null && "1".equals(btns.getRepairServiceBtn())) {
            addButton(layout, R.string.order_item_repair, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntentNavigator(mContext).openMaintenanceService(orderCode, orderItem.getOrderItemCode(), orderItem.getOrderItemState());
                }
            });
        }
        if (btns != null && "1".equals(btns.getAfterSaleBtn())) {
            addButton(layout, R.string.order_item_after_sale, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openAfterSale(orderItem);
                    }
                }
            });
        }
        layout.setVisibility(layout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addButton(LinearLayout layout, int textRes, View.OnClickListener clickListener) {
        TextView button = new TextView(mContext);
        button.setText(textRes);
        button.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
        button.setBackgroundResource(R.drawable.shape_gray_btn_bg);
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        button.setOnClickListener(clickListener);
        layout.addView(button, params);
    }

    static class ViewHolder {
        TextView titleText;
        ImageView productImage;
        TextView nameText;
        TextView infoText;
        TextView stateText;
        TextView timeText;
        TextView priceText;
        TextView numText;
        LinearLayout buttonLayout;
    }
}
