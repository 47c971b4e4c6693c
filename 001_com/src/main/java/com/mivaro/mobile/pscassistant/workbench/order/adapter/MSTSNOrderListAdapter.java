/*
 * Supplies order rows to an AdapterView, one row for each DataListBean. Each row shows time,
 * customer, salesperson, paid amount, status, order code, item count, product image and name,
 * supplier, and a block of rebate amounts. getView inflates item_cps_order_list only for a new row
 * and caches its child views in a ViewHolder kept as the view's tag. It then rebinds every field
 * from the bean at that position, handing image and title to setBaseInfo and status text to
 * setOrderStatuDescColor. Each bound row gets a new click listener that opens the goods detail
 * page for that row's goods code and supplier code.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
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
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SNOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;

import java.util.List;

public class MSTSNOrderListAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows, read string and color resources, load images and start navigation.
     */
    private Context mContext;
    /**
     * Held by reference as passed in, so it may be null. Every method checks for null before using
     * it.
     */
    private List<SNOrderListBean.DataBean.DataListBean> mOrderList;

    public MSTSNOrderListAdapter(Context context, List<SNOrderListBean.DataBean.DataListBean> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    @Override
    public int getCount() {
        // If a patch in changeQuickRedirect handles this call, its result is returned and the code
        // below is skipped. Every method here that starts with PatchProxy.proxy follows the same
        // rule.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27933, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (mOrderList != null) {
            return mOrderList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 27934, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns null when the list is null or the position is at or past its end. For example,
        // position 5 in a list of size 5 gives null.
        if (mOrderList != null && mOrderList.size() > arg0) {
            return mOrderList.get(arg0);
        }
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 27935, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder = null;
        // A new row is inflated with parent but not attached, and its views are looked up once. A
        // recycled row gets back the holder stored by setTag, so every convertView must have come
        // from this method.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cps_order_list, parent, false);
            holder.tvClientId = (TextView) convertView.findViewById(R.id.tv_client_id);
            holder.tvSalesman = (TextView) convertView.findViewById(R.id.tv_salesman);
            holder.tvOrderState = (TextView) convertView.findViewById(R.id.tv_order_state);
            holder.tvOrderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.tvOrderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.tvOrderPrice = (TextView) convertView.findViewById(R.id.tv_order_price);
            holder.tvOrderNoMore = (TextView) convertView.findViewById(R.id.tv_order_no_more);
            holder.ivOrderIcon = (ImageView) convertView.findViewById(R.id.iv_order_icon);
            holder.tvOrderName = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tv_order_id);
            holder.tvOrderSource = (TextView) convertView.findViewById(R.id.tv_order_source);
            holder.tvCpsCommissionValue = (TextView) convertView.findViewById(R.id.tv_cps_commission_value);
            holder.tvCpsRebateValue = (TextView) convertView.findViewById(R.id.tv_cps_rebate_value);
            holder.tvTotalAmount = (TextView) convertView.findViewById(R.id.tv_total_amount);
            holder.llCps = (LinearLayout) convertView.findViewById(R.id.ll_cps);
            holder.tvErrorState = (TextView) convertView.findViewById(R.id.tv_error_state);
            holder.llCpsDetailed = (LinearLayout) convertView.findViewById(R.id.ll_cps_detailed);
            holder.llCpsSimple = (LinearLayout) convertView.findViewById(R.id.ll_cps_simple);
            holder.tvCpsCommissionValueSimple = (TextView) convertView.findViewById(R.id.tv_cps_commission_value_simple);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no list or no bean at this position, the row is returned without being bound.
        if (GeneralUtils.isNull(mOrderList) || GeneralUtils.isNull(mOrderList.get(position))) {
            return convertView;
        }
        SNOrderListBean.DataBean.DataListBean bean = mOrderList.get(position);

        // Both CPS blocks are hidden first so a recycled row does not keep the block shown for an
        // earlier bean. cpsRebateFlag "1" then shows the detailed block, "0" shows the simple one,
        // and any other value, null included, leaves both hidden.
        holder.llCpsDetailed.setVisibility(View.GONE);
        holder.llCpsSimple.setVisibility(View.GONE);
        if (TextUtils.equals("1", bean.getCpsRebateFlag())) {
            holder.llCpsDetailed.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("0", bean.getCpsRebateFlag())) {
            holder.llCpsSimple.setVisibility(View.VISIBLE);
        }

        // Only a bean marked last shows the no-more-orders footer. The else branch is needed
        // because rows are reused.
        if (bean.isLast()) {
            holder.tvOrderNoMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderNoMore.setVisibility(View.GONE);
        }
        holder.tvOrderTime.setText(bean.getPlaceTime());
        holder.tvClientId.setText(mContext.getString(R.string.order_list_customer_phone) + bean.getCustVendee());
        // An empty salesperson name leaves just the seller label.
        if (!TextUtils.isEmpty(bean.getEmpName())) {
            holder.tvSalesman.setText(mContext.getString(R.string.order_list_seller) + bean.getEmpName());
        } else {
            holder.tvSalesman.setText(mContext.getString(R.string.order_list_seller));
        }
        // A null pay amount is replaced by an empty string before the two-decimal formatting. The
        // result is put into the item-price format and prefixed with the paid label.
        holder.tvOrderPrice.setText(mContext.getString(R.string.order_list_paided) + mContext.getString(R.string.mining_sales_order_item_price, SuningTextUtil.getTwoDecimal(bean.getPayAmount() != null ? bean.getPayAmount() : "")));
        setOrderStatuDescColor(holder, bean);
        holder.tvOrderId.setText(mContext.getString(R.string.order_list_code) + bean.getOmsOrderCode());
        // The count line is the total label, the bean's quantity, then the goods-count suffix
        // joined as strings.
        holder.tvOrderNum.setText(mContext.getString(R.string.total) + bean.getQuantity() + mContext.getString(R.string.goods_count_info));
        // rebateFlag drives the label next to the row. Empty hides it, "1" shows the fixed blue
        // label, "2" shows the fixed red label, and any other value hides it. Color, background
        // and text are all set in each visible case so a reused row shows the right style.
        if (TextUtils.isEmpty(bean.getRebateFlag())) {
            holder.tvErrorState.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", bean.getRebateFlag())) {
            holder.tvErrorState.setVisibility(View.VISIBLE);
            holder.tvErrorState.setTextColor(mContext.getResources().getColor(R.color.pub_color_1C57F7));
            holder.tvErrorState.setBackgroundResource(R.drawable.shape_bg_radius_4px_1c57f7);
            holder.tvErrorState.setText("批发");
        } else if (TextUtils.equals("2", bean.getRebateFlag())) {
            holder.tvErrorState.setVisibility(View.VISIBLE);
            holder.tvErrorState.setTextColor(mContext.getResources().getColor(R.color.pub_color_F40000));
            holder.tvErrorState.setBackgroundResource(R.drawable.shape_bg_radius_4px_f40000);
            holder.tvErrorState.setText("作弊");
        } else {
            holder.tvErrorState.setVisibility(View.GONE);
        }
        setBaseInfo(holder, bean);

        // The amounts are filled only when rebateFlag is "0", not from cpsRebateFlag, which
        // chooses which block is visible. Each empty amount shows "0.00", and any other amount is
        // passed through getTwoDecimal. For example, rebateFlag "1" shows 0.00 in all four fields
        // whatever the bean's amounts are.
        if (TextUtils.equals("0", bean.getRebateFlag())) {
            holder.tvCpsCommissionValue.setText(mContext.getString(R.string.psc_cart_price_flag, TextUtils.isEmpty(bean.getAmt()) ? "0.00" : SuningTextUtil.getTwoDecimal(bean.getAmt())));
            holder.tvCpsCommissionValueSimple.setText(mContext.getString(R.string.psc_cart_price_flag, TextUtils.isEmpty(bean.getAmt()) ? "0.00" : SuningTextUtil.getTwoDecimal(bean.getAmt())));

            holder.tvCpsRebateValue.setText(mContext.getString(R.string.psc_cart_price_flag, TextUtils.isEmpty(bean.getRebateAmount()) ? "0.00" : SuningTextUtil.getTwoDecimal(bean.getRebateAmount())));
            holder.tvTotalAmount.setText(mContext.getString(R.string.psc_cart_price_flag, TextUtils.isEmpty(bean.getTotalAmount()) ? "0.00" : SuningTextUtil.getTwoDecimal(bean.getTotalAmount())));
        } else {
            holder.tvCpsCommissionValue.setText(mContext.getString(R.string.psc_cart_price_flag, "0.00"));
            holder.tvCpsCommissionValueSimple.setText(mContext.getString(R.string.psc_cart_price_flag, "0.00"));

            holder.tvCpsRebateValue.setText(mContext.getString(R.string.psc_cart_price_flag, "0.00"));
            holder.tvTotalAmount.setText(mContext.getString(R.string.psc_cart_price_flag, "0.00"));
        }

        // Each bind attaches a new listener holding this position's bean, so a recycled row opens
        // the bean it now shows.
        convertView.setOnClickListener(new GoodsDetailClickListener(bean));
        return convertView;
    }

    /**
     * 设置标题和图片
     */
    private void setBaseInfo(ViewHolder holder, SNOrderListBean.DataBean.DataListBean order) {
        // Shares the patch guard and returns early when a patch takes over.
        if (PatchProxy.proxy(new Object[]{holder, order}, this, changeQuickRedirect, false, 27936, new Class[]{ViewHolder.class, SNOrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With an image URL, a 400 by 400 variant is built, stored as the view's tag, and loaded
        // with default_backgroud as both the placeholder and the error image. Without a URL, the
        // default image is set directly so a reused row drops the old picture.
        if (GeneralUtils.isNotNullOrZeroLenght(order.getImageUrl())) {
            String imageUrlFinal = ImageURIBuilder.getSpellImageUrl(order.getImageUrl(), "400", "400");
            holder.ivOrderIcon.setTag(imageUrlFinal);
            ActivityStack.getInstance().loadImage(mContext, imageUrlFinal, holder.ivOrderIcon,
                    R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            holder.ivOrderIcon.setImageResource(R.mipmap.default_backgroud);
        }
        holder.tvOrderName.setText(order.getGoodsName());
        holder.tvOrderSource.setText(order.getSupplierName());
    }

    /**
     * 显示数量
     */
    private void showProductNum(TextView view, List<OrderItemBean> productList) {
        if (PatchProxy.proxy(new Object[]{view, productList}, this, changeQuickRedirect, false, 27937, new Class[]{TextView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        int total = 0;
        for (OrderItemBean mainProduct : productList) {
            if (mainProduct != null && !TextUtils.isEmpty(mainProduct.getQuantity())) {
                total += GeneralUtils.parseInt(mainProduct.getQuantity());
            }
        }
        view.setText(mContext.getString(R.string.mining_sales_order_item_nums, total + ""));
    }

    /**
     * 设置订单状态描述
     */
    private void setOrderStatuDescColor(ViewHolder holder, SNOrderListBean.DataBean.DataListBean order) {
        // Sets only the status text and never changes any color.
        if (PatchProxy.proxy(new Object[]{holder, order}, this, changeQuickRedirect, false, 27938, new Class[]{ViewHolder.class, SNOrderListBean.DataBean.DataListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty status clears the status text and returns early.
        if (!GeneralUtils.isNotNullOrZeroLenght(order.getOrderStatus())) {
            holder.tvOrderState.setText("");
            return;
        }
        // Status "2" maps to order_ok, "1" to order_paid and "3" to order_invalid. Any other value
        // clears the text.
        if ("2".equals(order.getOrderStatus())) {
            holder.tvOrderState.setText(mContext.getResources().getString(R.string.order_ok));
        } else if ("1".equals(order.getOrderStatus())) {
            holder.tvOrderState.setText(mContext.getResources().getString(R.string.order_paid));
        } else if ("3".equals(order.getOrderStatus())) {
            holder.tvOrderState.setText(mContext.getResources().getString(R.string.order_invalid));
        } else {
            holder.tvOrderState.setText("");
        }
    }

    /**
     * Filled once per inflated row in getView and read back through the view tag on reuse.
     */
    private class ViewHolder {
        /**
         * 客户电话
         */
        TextView tvClientId;
        /**
         * 导购
         */
        TextView tvSalesman;
        /**
         * 订单状态
         */
        TextView tvOrderState;
        /**
         * 下单时间
         */
        TextView tvOrderTime;
        /**
         * 商品个数（共？件）
         */
        TextView tvOrderNum;
        /**
         * 支付金额
         */
        TextView tvOrderPrice;
        /**
         * 无更多订单信息
         */
        TextView tvOrderNoMore;
        /**
         * 商品图片
         */
        ImageView ivOrderIcon;
        /**
         * 商品标题
         */
        TextView tvOrderName;
        /**
         * 订单编号
         */
        TextView tvOrderId;
        /**
         * 商家名称
         */
        TextView tvOrderSource;

        /**
         * These four amount fields are shown as the psc_cart_price_flag format with either the
         * bean's amounts or "0.00", depending on rebateFlag.
         */
        TextView tvCpsCommissionValue;
        TextView tvCpsCommissionValueSimple;
        TextView tvCpsRebateValue;
        TextView tvTotalAmount;
        LinearLayout llCps;
        /**
         * Shows the label chosen by rebateFlag, or is hidden.
         */
        TextView tvErrorState;

        /**
         * At most one of these two blocks is visible, chosen by cpsRebateFlag.
         */
        LinearLayout llCpsDetailed;
        LinearLayout llCpsSimple;
    }

    /**
     * An inner class that uses the adapter's mContext to navigate.
     */
    class GoodsDetailClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        SNOrderListBean.DataBean.DataListBean order;

        public GoodsDetailClickListener(SNOrderListBean.DataBean.DataListBean order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27939, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            // The goods type is left empty and ygCmmdtyType is fixed at "1". Only goods code and
            // supplier code come from the order.
            CpsGoodsDetailParam param = new CpsGoodsDetailParam();
            param.setGoodsCode(order.getGoodsCode());
            param.setGoodsType("");
            param.setYgCmmdtyType("1");
            param.setSupplierCode(order.getSupplierCode());
            new IntentNavigator(mContext).openCpsGoodsDetail(param);
        }
    }

}
