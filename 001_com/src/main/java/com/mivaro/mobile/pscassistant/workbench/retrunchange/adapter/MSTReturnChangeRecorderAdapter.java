/*
 * Binds one return and exchange history to a list: row 0 shows the product summary held in
 * ReturnRecorderData, and each later row shows one ReturnRecord, built from either a return layout
 * or an exchange layout according to that record's return type. notifyData swaps in new data and
 * notifyDataWithRemoveReturnRecord drops one record, each followed by a refresh. getCount,
 * getItemViewType and getView all read that same data, with the record index offset by one for the
 * product row. Return rows carry cancel and refund buttons whose clicks go to the
 * ReturnItemListener given at construction, and showJxPayLayout refines the refund texts for
 * records in state "7". Most methods first ask the PatchProxy hook and return its result when the
 * hook reports the call as handled.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.OrderDetailOrderInfoItem;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.PayInfo;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecord;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.lookup.ReturnLookup;

import java.util.Collections;
import java.util.List;

public class MSTReturnChangeRecorderAdapter extends BaseAdapter {
    /**
     * Static hook passed to every PatchProxy call in this class, including the two button click
     * handlers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three view type values double as indices, so they must stay within 0 to
     * getViewTypeCount() - 1, as the list view requires of getItemViewType.
     */
    public static final int RETURN_ORDER_PRODUCT_INFO_TYPE = 0;
    public static final int RETURN_ORDER_LIST_INFO_TYPE = 1;
    public static final int CHANGE_ORDER_LIST_INFO_TYPE = 2;
    /**
     * Must equal the number of view type constants above; returning fewer than the types in use
     * breaks view recycling.
     */
    private static final int DEFAULT_MAX_VIEW_TYPE_COUNT = 3;
    private Context mContext;
    /**
     * Stays null until notifyData receives a non-null value; while null, getCount reports 0 so no
     * row is ever requested.
     */
    private ReturnRecorderData returnRecorderData;
    /**
     * Compared with ReturnRecord.getReturnType: "1" selects the return layout, and any other
     * value, null included, selects the exchange layout. CHANGE_ORDER_TYPE is not read by any
     * shown method.
     */
    private String RETURN_ORDER_TYPE = "1";
    private String CHANGE_ORDER_TYPE = "2";
    /**
     * Receives both the cancel clicks and the refund clicks from return rows.
     */
    private ReturnItemListener cancelListener;

    /**
     * The listener is called directly on every button click without a null check, so callers need
     * to pass a non-null one.
     */
    public MSTReturnChangeRecorderAdapter(Context context,ReturnItemListener onCancel) {
        this.mContext = context;
        this.cancelListener=onCancel;
    }

    /**
     * A null argument is ignored, which keeps the previous data on screen and triggers no refresh.
     */
    public void notifyData(ReturnRecorderData returnRecorderData) {
        if (PatchProxy.proxy(new Object[]{returnRecorderData}, this, changeQuickRedirect, false, 29496, new Class[]{ReturnRecorderData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (returnRecorderData != null) {
            this.returnRecorderData = returnRecorderData;
            notifyDataSetChanged();
        }
    }

    /**
     * List.remove(Object) matches by equals and drops the first match only. When nothing matches,
     * the list is unchanged but the refresh still runs. Nothing happens when the record or data is
     * null or the list is empty.
     */
    public void notifyDataWithRemoveReturnRecord(ReturnRecord returnRecord) {
        if (PatchProxy.proxy(new Object[]{returnRecord}, this, changeQuickRedirect, false, 29497, new Class[]{ReturnRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        if (returnRecord != null && returnRecorderData != null && GeneralUtils.isNotNullOrZeroSize(returnRecorderData.getReturnRecord())) {
            returnRecorderData.getReturnRecord().remove(returnRecord);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // When the hook handles the call, its boxed Integer is returned in place of the count
        // worked out below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29498, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int count = 0;
        if (returnRecorderData == null) {
            return count;
        }
        // One row for the product summary, then one per record: 3 records give 4 rows, and data
        // with a null or empty list gives only the product row.
        count++;
        if (GeneralUtils.isNotNullOrZeroSize(returnRecorderData.getReturnRecord())) {
            count += returnRecorderData.getReturnRecord().size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 29499, new Class[]{Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Returns the position itself, boxed, not a data object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions, so a removed record shifts the ids of every row after it.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29500, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Position 0 is always the product row, whatever the data holds.
        int type = RETURN_ORDER_PRODUCT_INFO_TYPE;
        if (position == type) {
            return type;
        }

        // Rows after the first map to record position - 1. For example, position 2 reads record
        // index 1: type "1" gives RETURN_ORDER_LIST_INFO_TYPE, and "2" or anything else gives
        // CHANGE_ORDER_LIST_INFO_TYPE. A position past the list end also falls back to the
        // exchange type.
        if (GeneralUtils.isNotNullOrZeroSize(returnRecorderData.getReturnRecord()) && returnRecorderData.getReturnRecord().size() > (position - 1)) {
            String returnType = returnRecorderData.getReturnRecord().get(position - 1).getReturnType();
            if (RETURN_ORDER_TYPE.equals(returnType)) {
                return RETURN_ORDER_LIST_INFO_TYPE;
            } else {
                return CHANGE_ORDER_LIST_INFO_TYPE;
            }
        } else {
            return CHANGE_ORDER_LIST_INFO_TYPE;
        }
    }

    @Override
    public int getViewTypeCount() {
        return DEFAULT_MAX_VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 29501, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // After the switches below, only the holder matching itemType is non-null, and the binding
        // code reads only that one.
        ProductViewHolder productViewHolder = null;
        ReturnViewHolder orderViewHolder = null;
        ChangeViewHolder changeViewHolder = null;
        // The type is computed once and drives inflation, the holder cast and the binding, so all
        // three agree for this row.
        int itemType = getItemViewType(position);
        // A fresh row is inflated for its type and its holder is stored as the view tag, so later
        // binds skip the findViewById lookups.
        if (convertView == null) {
            switch (itemType) {
                case RETURN_ORDER_PRODUCT_INFO_TYPE:
                    productViewHolder = new ProductViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_return_order_recorder_productinfo, parent, false);
                    productViewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_return_order_product_type);
                    productViewHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_return_order_product_shop_name);
                    productViewHolder.picImage = (ImageView) convertView.findViewById(R.id.iv_return_order_product_pic);
                    productViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_return_order_product_name);
                    productViewHolder.infoText = (TextView) convertView.findViewById(R.id.tv_return_order_product_info);
                    productViewHolder.amountText = (TextView) convertView.findViewById(R.id.tv_return_product_amount);
                    productViewHolder.numText = (TextView) convertView.findViewById(R.id.tv_return_order_product_num);
                    convertView.setTag(productViewHolder);
                    break;
                case RETURN_ORDER_LIST_INFO_TYPE:
                    orderViewHolder = new ReturnViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_return_order_recorder_orderinfo, parent, false);
                    orderViewHolder.reviewNameView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_review_name);
                    orderViewHolder.reviewRemarkView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_review_remark);
                    orderViewHolder.customerPhoneText = (TextView) convertView.findViewById(R.id.tv_return_order_customer_phone);
                    orderViewHolder.customerVdianText = (TextView) convertView.findViewById(R.id.tv_return_order_customer_vdian);
                    orderViewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_return_order_status);
                    orderViewHolder.recordNumView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_num);
                    orderViewHolder.recordVdianText = (TextView) convertView.findViewById(R.id.item_return_order_record_vdian);
                    orderViewHolder.recordPhoneView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_phone);
                    orderViewHolder.recordTimeView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_time);
                    orderViewHolder.recordOperatorView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_operator);
                    orderViewHolder.returnsNumView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_returns_num);
                    orderViewHolder.returnsAmountView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_returns_amount);
                    orderViewHolder.returnsReasonView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_returns_reason);
                    orderViewHolder.secondSalesView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_second_sales);
                    orderViewHolder.recordRemarksView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_return_order_record_remarks);
                    orderViewHolder.bottomButtonLayout = (LinearLayout) convertView.findViewById(R.id.layout_order_bottom_btn);
                    orderViewHolder.cancelOrderButton = (TextView) convertView.findViewById(R.id.tv_cancel_order);
                    orderViewHolder.returnMoneyButton = (TextView) convertView.findViewById(R.id.tv_return_money);
                    orderViewHolder.returnMoneyNumText = (TextView) convertView.findViewById(R.id.return_money_num);
                    orderViewHolder.returnMoneyTypeText = (TextView) convertView.findViewById(R.id.return_money_type);
                    orderViewHolder.payWayValueText = (TextView) convertView.findViewById(R.id.tv_pay_way_value);
                    orderViewHolder.payWayJxValueText = (TextView) convertView.findViewById(R.id.tv_pay_way_jx_value);
                    convertView.setTag(orderViewHolder);
                    break;
                case CHANGE_ORDER_LIST_INFO_TYPE:
                    changeViewHolder = new ChangeViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_change_order_recorder_orderinfo, parent, false);
                    changeViewHolder.customerPhoneText = (TextView) convertView.findViewById(R.id.tv_change_order_customer_phone);
                    changeViewHolder.recordNumView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_num);
                    changeViewHolder.recordPhoneView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_phone);
                    changeViewHolder.recordTimeView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_time);
                    changeViewHolder.recordOperatorView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_operator);
                    changeViewHolder.returnsNumView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_returns_num);
                    changeViewHolder.returnsReasonView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_returns_reason);
                    changeViewHolder.secondSalesView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_second_sales);
                    changeViewHolder.recordRemarksView = (OrderDetailOrderInfoItem) convertView.findViewById(R.id.item_change_order_record_remarks);
                    convertView.setTag(changeViewHolder);
                    break;
            }
        } else {
            // The list view hands back only a recycled view of the same type, so the cast of its
            // tag matches the holder created for that type.
            switch (itemType) {
                case RETURN_ORDER_PRODUCT_INFO_TYPE:
                    productViewHolder = (ProductViewHolder) convertView.getTag();
                    break;
                case RETURN_ORDER_LIST_INFO_TYPE:
                    orderViewHolder = (ReturnViewHolder) convertView.getTag();
                    break;
                case CHANGE_ORDER_LIST_INFO_TYPE:
                    changeViewHolder = (ChangeViewHolder) convertView.getTag();
                    break;
            }
        }
        if (itemType == RETURN_ORDER_PRODUCT_INFO_TYPE) {

            // Order type "0" selects the delivery_by_shop label; every other value, null included,
            // selects order_suning_reserved.
            if("0".equals(returnRecorderData.getOrderType())){
                productViewHolder.typeText.setText(mContext.getString(R.string.delivery_by_shop));
            }else{
                productViewHolder.typeText.setText(mContext.getString(R.string.order_suning_reserved));
            }
            productViewHolder.shopNameText.setText(returnRecorderData.getStoreName());
            // The picture URL is rewritten through ImageURIBuilder with the two "400" arguments
            // before ActivityStack loads it into the image view.
            ActivityStack.getInstance().loadImage(mContext, ImageURIBuilder.getSpellImageUrl(returnRecorderData.getImageUrl(), "400", "400"), productViewHolder.picImage);
            productViewHolder.nameText.setText(returnRecorderData.getCmmdtyName());
            // A non-empty IMEI is shown through the goods_bar_code format; otherwise the info line
            // shows the text from propertys().
            String imei = returnRecorderData.getImei();
            if (!TextUtils.isEmpty(imei)) {
                imei = mContext.getString(R.string.goods_bar_code, imei);
                productViewHolder.infoText.setText(imei);
            } else {
                productViewHolder.infoText.setText(returnRecorderData.propertys());
            }
            // The sell price goes through formatDoubleReservedTwo and is then placed into the
            // psc_cart_price_flag format string.
            productViewHolder.amountText.setText(mContext.getString(R.string.psc_cart_price_flag, GeneralUtils.formatDoubleReservedTwo(returnRecorderData.getSellPrice())));
            // A quantity of 2 shows as "x2".
            productViewHolder.numText.setText("x" + returnRecorderData.getQuantity());
        } else {
            // Records start at row 1, so row 3 binds record index 2.
            int realPosition = position - 1;
            List<ReturnRecord> returnRecords = returnRecorderData.getReturnRecord();
            // When the index falls outside the list, nothing is bound and the row keeps whatever a
            // recycled view last showed.
            if (GeneralUtils.isNotNullOrZeroSize(returnRecords)&&returnRecords.size()>realPosition&&realPosition>=0) {
                ReturnRecord returnRecord = returnRecords.get(realPosition);
                if (itemType == RETURN_ORDER_LIST_INFO_TYPE) {
                    // The return header and number use getReturnOrderCode, while exchange rows use
                    // getReturnRecordCode.
                    orderViewHolder.customerPhoneText.setText(mContext.getString(R.string.return_details_returns_order_id) + returnRecord.getReturnOrderCode());
                    orderViewHolder.recordNumView.setValue(returnRecord.getReturnOrderCode());
                    orderViewHolder.statusText.setText(returnRecord.getOrderStateDesc());
                    // Order channel "2" shows both vdian texts; any other channel hides both, so a
                    // recycled row never keeps them from an earlier record.
                    if ("2".equals(returnRecorderData.getOrderChannel())) {
                        orderViewHolder.customerVdianText.setVisibility(View.VISIBLE);
                        orderViewHolder.recordVdianText.setVisibility(View.VISIBLE);
                    } else {
                        orderViewHolder.customerVdianText.setVisibility(View.GONE);
                        orderViewHolder.recordVdianText.setVisibility(View.GONE);
                    }
                    // Every state branch sets the bottom bar, both buttons and both refund texts,
                    // because a recycled row keeps whatever the previous record set. In state "7"
                    // the refund type text is left to showJxPayLayout. The two pay lines are hidden
                    // here and only showJxPayLayout shows them again.
                    orderViewHolder.payWayJxValueText.setVisibility(View.GONE);
                    orderViewHolder.payWayValueText.setVisibility(View.GONE);
                    // State "5" first sets the bar and both buttons visible, then the checks below
                    // narrow each button down, and the bar follows from the two results.
                    if ("5".equals(returnRecord.getOrderState())) {
                        orderViewHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_ff8533));
                        orderViewHolder.bottomButtonLayout.setVisibility(View.VISIBLE);
                        orderViewHolder.returnMoneyButton.setVisibility(View.VISIBLE);
                        orderViewHolder.cancelOrderButton.setVisibility(View.VISIBLE);
                        orderViewHolder.returnMoneyNumText.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyTypeText.setVisibility(View.GONE);
                        // The refund button needs all of these: PayUtils.isRefundSupported(), a
                        // session refund authority of "1", a review state of "1", and an order
                        // channel other than "2". If any one fails, the button is hidden.
                        if (PayUtils.isRefundSupported() && "1".equals(LoginSession.getRefundAuthority()) && "1".equals(returnRecord.getReviewState())) {
                            if (!"2".equals(returnRecorderData.getOrderChannel())) {
                                orderViewHolder.returnMoneyButton.setVisibility(View.VISIBLE);
                            } else {
                                orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                            }

                        } else {
                            orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                        }
                        // Cancel is offered only to the user whose code created the record. An
                        // empty user code hides the button, which also guards the equals call
                        // against null.
                        if (TextUtils.isEmpty(returnRecord.getUserCode())) {
                            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
                        } else if (returnRecord.getUserCode().equals(LoginSession.getUserCode())) {
                            orderViewHolder.cancelOrderButton.setVisibility(View.VISIBLE);
                        } else {
                            orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
                        }
                        // Reads back the visibility values just set. For example, a record created
                        // by another user whose review state is "0" hides both buttons, so the
                        // whole bar is hidden.
                        if (orderViewHolder.returnMoneyButton.getVisibility() == View.GONE && orderViewHolder.cancelOrderButton.getVisibility() == View.GONE) {
                            orderViewHolder.bottomButtonLayout.setVisibility(View.GONE);
                        } else {
                            orderViewHolder.bottomButtonLayout.setVisibility(View.VISIBLE);
                        }
                    } else if ("7".equals(returnRecord.getOrderState())) {
                        orderViewHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                        // Index 0: only the first PayInfo entry feeds the amount and type texts
                        // here.
                        int payTypeTextag = 0;
                        List<PayInfo> payInfo = returnRecord.getPayInfo();
                        returnRecord.getOrderItem();
                        // The texts are filled only when the list is non-empty and its first entry
                        // is non-null. showJxPayLayout below may then overwrite the type text.
                        if (GeneralUtils.isNotNullOrZeroSize(payInfo) && payInfo.get(payTypeTextag) != null) {
                            orderViewHolder.returnMoneyNumText.setText(mContext.getString(R.string.return_order_list_return_price) + "¥" + GeneralUtils.formatDoubleReservedTwo(returnRecord.getPayAmount()));
                            orderViewHolder.returnMoneyTypeText.setText(mContext.getString(R.string.return_order_list_return_type) + payInfo.get(payTypeTextag).getPayTypeText());
                        }
                        orderViewHolder.bottomButtonLayout.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                        orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyNumText.setVisibility(View.VISIBLE);
                        // Called after the other texts are set, because it decides the visibility
                        // of the type text and of the two pay lines.
                        showJxPayLayout(returnRecord.getPayInfo(), orderViewHolder);
                    } else if ("-1".equals(returnRecord.getOrderState())) {
                        orderViewHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                        orderViewHolder.bottomButtonLayout.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                        orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyNumText.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyTypeText.setVisibility(View.GONE);
                    } else if ("4".equals(returnRecord.getOrderState())) {
                        orderViewHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.pub_color_ff8533));
                        orderViewHolder.bottomButtonLayout.setVisibility(View.VISIBLE);
                        orderViewHolder.cancelOrderButton.setVisibility(View.VISIBLE);
                        orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyNumText.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyTypeText.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                        orderViewHolder.bottomButtonLayout.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyButton.setVisibility(View.GONE);
                        orderViewHolder.cancelOrderButton.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyNumText.setVisibility(View.GONE);
                        orderViewHolder.returnMoneyTypeText.setVisibility(View.GONE);
                    }
                    // Both review lines are hidden first, so a recycled row shows them only when
                    // this record qualifies.
                    orderViewHolder.reviewNameView.setVisibility(View.GONE);
                    orderViewHolder.reviewRemarkView.setVisibility(View.GONE);
                    // Review details appear only for review state "1" or "-1". The remark needs a
                    // non-empty remark, and the reviewer line needs both a name and a phone, shown
                    // as name(phone).
                    if ("1".equals(returnRecord.getReviewState()) || "-1".equals(returnRecord.getReviewState())) {
                        if (GeneralUtils.isNotNullOrZeroLenght(returnRecord.getReviewRemark())) {
                            orderViewHolder.reviewRemarkView.setValue(returnRecord.getReviewRemark());
                            orderViewHolder.reviewRemarkView.setVisibility(View.VISIBLE);
                        }
                        if (GeneralUtils.isNotNullOrZeroLenght(returnRecord.getReviewName()) && GeneralUtils.isNotNullOrZeroLenght(returnRecord.getReviewPhone())) {
                            orderViewHolder.reviewNameView.setVisibility(View.VISIBLE);
                            orderViewHolder.reviewNameView.setValue(returnRecord.getReviewName() + "(" + returnRecord.getReviewPhone() + ")");
                        }
                    }
                    orderViewHolder.recordPhoneView.setValue(returnRecord.getBuyerPhone());
                    orderViewHolder.recordTimeView.setValue(returnRecord.getCreateTime());
                    // The operator shows as name(phone). For example, name "A" and phone "123"
                    // give "A(123)".
                    orderViewHolder.recordOperatorView.setValue(returnRecord.getUserName() + "(" + returnRecord.getUserPhone() + ")");
                    orderViewHolder.returnsNumView.setValue(returnRecord.getQuantity());
                    orderViewHolder.returnsAmountView.setValue(mContext.getString(R.string.return_chanage_record_amount, GeneralUtils.formatDoubleReservedTwo(returnRecord.getPayAmount())));
                    // A reason code not found in REASON_MAP yields null, which is passed to
                    // setValue as is.
                    orderViewHolder.returnsReasonView.setValue(ReturnLookup.REASON_MAP.get(returnRecord.getReason()));
                    // A repo flag of "1" shows the first label; any other value, null included,
                    // shows the second.
                    if ("1".equals(returnRecord.getReturnRepo())) {
                        orderViewHolder.secondSalesView.setValue("是");
                    } else {
                        orderViewHolder.secondSalesView.setValue("否");
                    }
                    orderViewHolder.recordRemarksView.setValue(returnRecord.getRemark());
                    // The listeners are set again on every bind, capturing this record, so a
                    // recycled row reports the record it now shows and not an earlier one.
                    final ReturnRecord finalReturnRecord = returnRecord;
                    orderViewHolder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click handler also goes through the hook before calling the
                            // listener.
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29503, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cancelListener.onCancelClick(finalReturnRecord);
                        }
                    });

                    orderViewHolder.returnMoneyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29504, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cancelListener.onReturnMoneyClick(finalReturnRecord);
                        }
                    });
                } else if (itemType == CHANGE_ORDER_LIST_INFO_TYPE) {
                    // Exchange rows show no status, amount or buttons; they only fill the text
                    // fields from the record.
                    changeViewHolder.customerPhoneText.setText(mContext.getString(R.string.change_details_returns_order_id) + returnRecord.getReturnRecordCode());
                    changeViewHolder.recordNumView.setValue(returnRecord.getReturnRecordCode());
                    changeViewHolder.recordPhoneView.setValue(returnRecord.getBuyerPhone());
                    changeViewHolder.recordTimeView.setValue(returnRecord.getCreateTime());
                    changeViewHolder.recordOperatorView.setValue(returnRecord.getUserName() + "(" + returnRecord.getUserPhone() + ")");
                    changeViewHolder.returnsNumView.setValue(returnRecord.getQuantity());
                    changeViewHolder.returnsReasonView.setValue(ReturnLookup.REASON_MAP.get(returnRecord.getReason()));
                    if ("1".equals(returnRecord.getReturnRepo())) {
                        changeViewHolder.secondSalesView.setValue("是");
                    } else {
                        changeViewHolder.secondSalesView.setValue("否");
                    }
                    changeViewHolder.recordRemarksView.setValue(returnRecord.getRemark());
                }
            }
        }
        return convertView;
    }

    //显示捷信支付信息
    private void showJxPayLayout(List<PayInfo> payInfo, ReturnViewHolder orderViewHolder) {
        if (PatchProxy.proxy(new Object[]{payInfo, orderViewHolder}, this, changeQuickRedirect, false, 29502, new Class[]{List.class, ReturnViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isExistJxPay = false;
        boolean isExistSelfPay = false;
        // A record without pay entries may carry a null list; it counts as an empty one.
        if (payInfo == null) {
            payInfo = Collections.emptyList();
        }
        for (PayInfo info : payInfo) {
            try {
                if ("6".equals(info.getPayType())) {
                    // A later type-6 entry with a zero amount turns the flag back to false and
                    // leaves the earlier type text in place.
                    isExistJxPay = GeneralUtils.parseDouble(info.getPayAmount()) > 0;
                    orderViewHolder.payWayJxValueText.setText(mContext.getResources().getString(R.string.mst_jx_pay_way) + mContext.getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(info.getPayAmount()));
                    if (isExistJxPay) {
                        orderViewHolder.returnMoneyTypeText.setText(mContext.getString(R.string.return_order_list_return_type) + info.getPayTypeText());
                    }
                } else {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric pay
                    // type. The catch below then skips the rest of that entry, and the loop goes
                    // on with the next one.
                    String payType = ReturnTextFormatter.getPayTypeLabel(mContext, Integer.valueOf(info.getPayType()).intValue());
                    orderViewHolder.payWayValueText.setText(mContext.getResources().getString(R.string.mst_self_paid_pay_way) + mContext.getResources().getString(R.string.global_yuan) + SuningTextUtil.getTwoDecimal(info.getPayAmount()) + "(" + payType + ")");
                    isExistSelfPay = GeneralUtils.parseDouble(info.getPayAmount()) > 0;
                    if (isExistSelfPay) {
                        orderViewHolder.returnMoneyTypeText.setText(mContext.getString(R.string.return_order_list_return_type) + info.getPayTypeText());
                    }
                }
            } catch (NumberFormatException e) {
                // The two exceptions caught here are only printed, so the row falls back to
                // whatever the flags and texts hold at that point.
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        // Only when both kinds carry a positive amount are both lines shown and the single refund
        // type text hidden. Otherwise the type text shows, and the two pay lines stay hidden as
        // getView left them.
        if (isExistJxPay && isExistSelfPay) {
            orderViewHolder.payWayJxValueText.setVisibility(View.VISIBLE);
            orderViewHolder.payWayValueText.setVisibility(View.VISIBLE);
            orderViewHolder.returnMoneyTypeText.setVisibility(View.GONE);
        } else {
            orderViewHolder.returnMoneyTypeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the product row views, stored as the row view's tag at inflation so later binds reuse
     * them.
     */
    private class ProductViewHolder {
        private TextView typeText;//商品类型text
        private TextView shopNameText;//门店名称
        private ImageView picImage;//商品图片
        private TextView nameText;//商品名称text
        private TextView infoText;//商品颜色信息
        private TextView amountText;//商品金额text
        private TextView numText;//商品数量
    }

    /**
     * Holds the return row views. getView sets each one's visibility on every bind, because
     * recycled rows carry over the previous record's state.
     */
    private class ReturnViewHolder {
        private TextView customerPhoneText;//退货客户电话text
        private TextView customerVdianText;//vdian号text
        private TextView statusText;//退货状态text
        private OrderDetailOrderInfoItem reviewNameView;//审核人信息view
        private OrderDetailOrderInfoItem reviewRemarkView;//审核备注view
        private OrderDetailOrderInfoItem recordNumView;//退货单号view
        private TextView recordVdianText;//vdian号text
        private OrderDetailOrderInfoItem recordPhoneView;//电话号码view
        private OrderDetailOrderInfoItem recordTimeView;//退货时间view
        private OrderDetailOrderInfoItem recordOperatorView;//操作人view
        private OrderDetailOrderInfoItem returnsNumView;//退货数量view
        private OrderDetailOrderInfoItem returnsAmountView;//退货金额view
        private OrderDetailOrderInfoItem returnsReasonView;//退货原因view
        private OrderDetailOrderInfoItem secondSalesView;//是否可二次销售view
        private OrderDetailOrderInfoItem recordRemarksView;//备注信息view
        private LinearLayout bottomButtonLayout;//底部按钮布局
        private TextView cancelOrderButton;//取消退货按钮
        private TextView returnMoneyButton;//退款按钮
        private TextView returnMoneyNumText;//退货金额
        private TextView returnMoneyTypeText;//退货类型
        private TextView payWayValueText;//自付支付方式
        private TextView payWayJxValueText;//捷信支付方式
    }

    /**
     * Holds the exchange row views; unlike return rows, they have no buttons or visibility rules.
     */
    private class ChangeViewHolder {
        private TextView customerPhoneText;//退货客户电话text
        private OrderDetailOrderInfoItem recordNumView;//退货单号view
        private OrderDetailOrderInfoItem recordPhoneView;//电话号码view
        private OrderDetailOrderInfoItem recordTimeView;//退货时间view
        private OrderDetailOrderInfoItem recordOperatorView;//操作人view
        private OrderDetailOrderInfoItem returnsNumView;//退货数量view
        private OrderDetailOrderInfoItem returnsReasonView;//退货原因view
        private OrderDetailOrderInfoItem secondSalesView;//是否可二次销售view
        private OrderDetailOrderInfoItem recordRemarksView;//备注信息view
    }

    /**
     * Callbacks from the return row buttons. Each receives the record bound at the row's last
     * getView call.
     */
    public interface ReturnItemListener{
        void onCancelClick(ReturnRecord returnreRecord);
        void onReturnMoneyClick(ReturnRecord returnreRecord);
    }
}
