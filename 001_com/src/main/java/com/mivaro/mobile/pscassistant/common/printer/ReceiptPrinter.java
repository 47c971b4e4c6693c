/*
 * Builds printable receipts as Android view trees, saves each filled layout as an image through
 * PrintImageHelper, and hands the file path to an external print activity through an Intent with
 * action com.ums.transcontroller.print. The OrderPayHandler entry points collect strings from the
 * order beans and LoginSession, then pass them to one of five private builders. Each builder
 * inflates a layout, fills its TextViews, appends one row per goods item and measures the result
 * before saving it. The request code given to startActivityForResult is what handleNewOrderResult
 * later branches on, and it can chain further prints of the same new order with codes 63, 64 and
 * 66. Every method first offers its call to PatchProxy and skips its own body when the proxy
 * reports isSupported.
 */
package com.mivaro.mobile.pscassistant.common.printer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.print.format.PrintFormatUtil;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderDeliveryBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

import java.util.List;

/**
 * Holds no per-call state: every method receives the Activity it needs for inflating layouts,
 * reading string resources and starting the print activity, so nothing carries over from one print
 * to the next.
 */
public class ReceiptPrinter implements OrderPayHandler {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance returned by getInstance; the private constructor below keeps
     * other classes from creating more.
     */
    private static ReceiptPrinter instance;

    private ReceiptPrinter() {
    }

    public static ReceiptPrinter getInstance() {
        // When the proxy reports isSupported, its result is cast and returned in place of the
        // singleton, so a patch can supply the instance and the lazy creation below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19282, new Class[0], ReceiptPrinter.class);
        if (proxyResult.isSupported) {
            return (ReceiptPrinter) proxyResult.result;
        } else {
            // Created only while instance is still null, so every later call that reaches this
            // branch gets the same object.
            if (instance == null) {
                instance = new ReceiptPrinter();
            }
            return instance;
        }

    }

    /**
     * 交接班单据打印
     */
    @Override
    public void payShiftSettlement(Activity mActivity, MSTShiftSettlementResp.ResultDataBean r, String printTime) {
        // A supported patch replaces the whole body, so none of the field collection or printing
        // below happens. The bean r must be non-null, because its getters are called without a
        // check.
        if (PatchProxy.proxy(new Object[]{mActivity, r, printTime}, this, changeQuickRedirect, false, 19283, new Class[]{Activity.class, MSTShiftSettlementResp.ResultDataBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cashier and POS names come from LoginSession rather than from the settlement bean.
        // Only the store name, the payment breakdown, the total amount and the start time are read
        // from r.
        String name = LoginSession.getUserName();
        String storeName = r.getStoreName();
        String posName = LoginSession.getPosName();
        List<MSTShiftSettlementResp.ResultDataBean.PayDetailBean> payDetail = r.getPayDetail();
        // The total is formatted once here by GeneralUtils and reaches printShiftTemplate as a
        // finished string; the per-payment amounts are formatted separately inside the template
        // loop.
        String money = GeneralUtils.retained2SignificantFigures(r.getAmount());
        // The time argument is the plain concatenation of r.getStartTime() and printTime with
        // nothing between them, so a start time S and a print time P arrive as the single string
        // SP. A null start time would appear as the text null.
        printShiftTemplate(mActivity, name, storeName, posName, money, r.getStartTime() + printTime, payDetail);

    }

    /**
     * @param cashier  收银员
     * @param name     门店名称
     * @param pos      pos机
     * @param money    交接班金额
     * @param time     交接班时间
     */
    private void printShiftTemplate(Activity activity, String cashier, String name, String pos, String money, String time, List<MSTShiftSettlementResp.ResultDataBean.PayDetailBean> payDetail) {
        // The Object array and the Class array list the parameters in declaration order; when the
        // signature changes, both arrays must change with it so that the proxy sees matching
        // arguments and types.
        if (PatchProxy.proxy(new Object[]{activity, cashier, name, pos, money, time, payDetail}, this, changeQuickRedirect, false, 19284, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent, so the view is never attached to a window. It is built only
        // so that PrintImageHelper.saveViewAsImage can turn it into an image file.
        View printTemplate = activity.getLayoutInflater().inflate(
                R.layout.printer_template_shift, null);
        TextView tvStoreName = (TextView) printTemplate
                .findViewById(R.id.tv_store_name);
        TextView tv_pos_name = (TextView) printTemplate
                .findViewById(R.id.tv_pos_name);

        TextView tvCashier = (TextView) printTemplate
                .findViewById(R.id.tv_cashier);
        TextView tv_time = (TextView) printTemplate
                .findViewById(R.id.tv_time);

        TextView tvMoney = (TextView) printTemplate
                .findViewById(R.id.tv_money);
        TextView tv_cash = (TextView) printTemplate
                .findViewById(R.id.tv_cash);
        TextView tv_ali = (TextView) printTemplate
                .findViewById(R.id.tv_ali);
        TextView tv_bank = (TextView) printTemplate
                .findViewById(R.id.tv_bank);
        TextView tv_wx = (TextView) printTemplate
                .findViewById(R.id.tv_wx);
        TextView tv_e = (TextView) printTemplate
                .findViewById(R.id.tv_e);
        TextView tv_jx = (TextView) printTemplate
                .findViewById(R.id.tv_jx);
        TextView tv_yh = (TextView) printTemplate
                .findViewById(R.id.tv_yh);
        TextView tv_systime = (TextView) printTemplate
                .findViewById(R.id.tv_system_time);
        // The system time is read when the template is built, so it records the moment of printing
        // rather than any time carried by the bean.
        tv_systime.setText(PrintFormatUtil.getSystemTime() + "");
        // Null header values are skipped rather than set, which leaves whatever text the layout
        // itself defines in those views.
        if (time != null) {
            tv_time.setText(time);
        }
        if (cashier != null) {
            tvCashier.setText(cashier);
        }
        if (name != null) {
            tvStoreName.setText(name);
        }
        if (pos != null) {
            tv_pos_name.setText(pos);
        }
        // Amounts are placed by list position, not by any type stored in the entry: index 0 fills
        // tv_cash, 1 tv_ali, 2 tv_e, 3 tv_bank, 4 tv_wx, 5 tv_jx and 6 tv_yh. Entries past index 6
        // match no case and are dropped, and a null entry leaves its slot with the layout default.
        // The order of r.getPayDetail() therefore decides which line each amount prints on.
        if (GeneralUtils.isNotNullOrZeroSize(payDetail)) {
            for (int i = 0; i < payDetail.size(); i++) {
                if (payDetail.get(i) != null) {
                    String payAmount = "";
                    try {
                        // If formatting throws, the stack trace is printed and the slot receives
                        // payAmount's initial value, so one bad amount does not stop the rest of
                        // the receipt.
                        payAmount = GeneralUtils.retained2SignificantFigures(payDetail.get(i).getAmount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (i) {
                        case 0:
                            tv_cash.setText(payAmount);
                            break;
                        case 1:
                            tv_ali.setText(payAmount);
                            break;
                        case 2:
                            tv_e.setText(payAmount);
                            break;
                        case 3:
                            tv_bank.setText(payAmount);
                            break;
                        case 4:
                            tv_wx.setText(payAmount);
                            break;
                        case 5:
                            tv_jx.setText(payAmount);
                            break;
                        case 6:
                            tv_yh.setText(payAmount);
                            break;
                    }
                }
            }
        }
        // The grand total is set after the breakdown loop; the order has no effect on the output
        // because each value goes to its own view.
        if (money != null) {
            tvMoney.setText(money);
        }
        // Unlike the order builders, this one passes the whole view to saveViewAsImage and adds no
        // measured or per-item height of its own.
        String filePath = PrintImageHelper.saveViewAsImage(printTemplate);

        Intent intent = new Intent();
        // The print activity is addressed only by this action string and receives just the saved
        // image path under the filePath extra.
        intent.setAction("com.ums.transcontroller.print");
        intent.putExtra("filePath", filePath);
        // The fixed request code 66 is the same code handleNewOrderResult treats as the end of its
        // reprint chain.
        activity.startActivityForResult(intent, 66);
    }

    @Override
    public void payReturnOrder(Activity mActivity, ReturnOrderDetailBean r, String type, String printTypeName, int requestCode) {
        // Request code and print-type name are passed through untouched to the template builder,
        // so the caller decides which code the print result returns with.
        if (PatchProxy.proxy(new Object[]{mActivity, r, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19285, new Class[]{Activity.class, ReturnOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Items are used exactly as the bean gives them; unlike payNewOrder there is no
        // PrintFormatUtil.getOrderItems step, and the return builders never expand combination
        // items.
        List<OrderItemBean> itemInfo = r.getItemInfo();

        String storeName = r.getStoreName();
        String storetel = r.getStoreBusiPhone();
        String orderCode = r.getOrderCode();
        // As in the shift receipt, the POS name comes from LoginSession, while every other header
        // value comes from the return bean.
        String posName = LoginSession.getPosName();
        String cashierName = r.getCashierName();
        String salemanName = r.getSalemanName();
        // A null or empty buyer name is replaced by the R.string.guest text; otherwise every space
        // is removed, so a name "A B" prints as "AB".
        String buyerName = TextUtils
                .isEmpty(r.getBuyerName()) ? mActivity.getString(R.string.guest)
                : r.getBuyerName().replace(" ", "");
        String custPhone = r.getBuyerPhone();
        // The phone is wrapped in parentheses after the name, giving "AB(123)" for phone 123, or
        // "AB(null)" when the phone is null, because string concatenation writes null as text.
        String priInfo = buyerName + "(" + custPhone + ")";

        // Only the first payment entry supplies payTime; the loop below reads every entry to build
        // the payment-mode text and the split amounts.
        OrderPayInfoBean orderPayInfoBean = null;
        String payTime = "";
        String payMode = "";
        String subPayPrice = "";
        String subPayMode = "";
        String remark = r.getRemark();

        if (GeneralUtils.isNotNullOrZeroSize(r.getPayInfo())) {
            orderPayInfoBean = r.getPayInfo().get(0);
            // An entry of payType "6" sets subPayPrice and forces payMode to that type's name. Any
            // other entry rewrites subPayMode as its formatted amount plus "(name)", so the last
            // such entry wins, and it fills payMode only while payMode is still empty. Example:
            // type 1 amount 10 then type 6 amount 90 gives payMode = name of type 6, subPayMode =
            // amount 10 with name 1, subPayPrice = amount 90. Reversing the two entries gives the
            // same result, since a type-6 name is never overwritten.
            for (OrderPayInfoBean orderPayInfoBean2 : r.getPayInfo()) {
                String payType = "";
                if ("6".equals(orderPayInfoBean2.getPayType())) {
                    subPayPrice = SuningTextUtil.getTwoDecimal(orderPayInfoBean2.getPayAmount());
                    try {
                        // Integer.valueOf cannot fail for "6" here; the try block covers
                        // getPayTypeName, and a failure leaves payMode as it was while subPayPrice
                        // is already set.
                        payMode = ReturnTextFormatter.getPayTypeName(mActivity, Integer.valueOf(orderPayInfoBean2.getPayType()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Integer.valueOf throws NumberFormatException for a non-numeric payType;
                        // the exception is caught before subPayMode is assigned, so that entry
                        // leaves subPayMode unchanged and payType keeps its initial value.
                        payType = ReturnTextFormatter.getPayTypeName(mActivity, Integer.valueOf(orderPayInfoBean2.getPayType()));
                        subPayMode = SuningTextUtil.getTwoDecimal(orderPayInfoBean2.getPayAmount()) + "(" + payType + ")";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This fallback is what lets a receipt paid without any type-6 entry still
                    // show a payment mode: the first successfully named entry becomes payMode.
                    if (TextUtils.isEmpty(payMode)) {
                        payMode = payType;
                    }
                }
            }
        }
        // payTime stays at its initial value when there are no payment entries, and the builders
        // then leave tv_time unchanged only if payTime is null, so a non-null initial value is
        // still written.
        if (GeneralUtils.isNotNull(orderPayInfoBean)) {
            payTime = orderPayInfoBean.getPayTime();
        }
        String printName = "";
        if ("1".equals(type)) {
            printName = "";
        } else {
            printName = "";
        }
        // The formatted pay amount becomes payMoney in the builders, where it appears on the
        // tv_return line under one of two labels.
        String payPrice = GeneralUtils.retained2SignificantFigures(r.getPayAmount());

        // A null or empty item list prints nothing at all; the method simply returns without
        // starting the print activity or reporting anything.
        if (GeneralUtils.isNotNullOrZeroSize(itemInfo)) {
            // The choice depends only on printTypeName and on
            // PrintFormatUtil.hasDeliveryItems(itemInfo). When the condition is false, the QR-code
            // layout builder is used instead of the plain return layout.
            if ((!"".equals(printTypeName) && !"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(itemInfo)) && !"".equals(printTypeName)) {//非二维码打印
                printReturnOrderTemplate(mActivity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, payPrice, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, itemInfo, requestCode);
            } else {
                // custPhone is passed as phone, which printQrcodeOrderTemplate encodes into a 600
                // by 100 barcode when the print type matches its first two case labels.
                printQrcodeOrderTemplate(mActivity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, custPhone, payPrice, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, itemInfo, requestCode);

            }
        }
    }

    @Override
    public void payNewOrder(Activity mActivity, NewOrderDetailBean r, String type, String printTypeName, int requestCode) {

        // Same patch check as the other entry points; payNewOrderOffline and handleNewOrderResult
        // both call back into this method, so a patch here affects every print of a new order.
        if (PatchProxy.proxy(new Object[]{mActivity, r, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19286, new Class[]{Activity.class, NewOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The discount amount, formatted here, is the value the builders place on the
        // you_hui_price line; the pay amount further down is formatted the same way for tv_return.
        String hjPayPrice = GeneralUtils.retained2SignificantFigures(r.getDiscountAmount());
        String storeName = r.getStoreName();
        String storetel = r.getStoreBusiPhone();
        String orderCode = r.getOrderCode();
        String posName = LoginSession.getPosName();
        String cashierName = r.getCashierName();
        String salemanName = r.getSalemanName();
        String buyerName = TextUtils
                .isEmpty(r.getBuyerName()) ? mActivity.getString(R.string.guest)
                : r.getBuyerName().replace(" ", "");
        String custPhone = r.getBuyerPhone();
        String priInfo = buyerName + "(" + custPhone + ")";

        OrderPayInfoBean orderPayInfoBean = null;
        String payTime = "";
        String payMode = "";
        String subPayPrice = "";
        String subPayMode = "";
        String remark = r.getRemark();

        // The payment loop follows the same rules as in payReturnOrder: type "6" sets subPayPrice
        // and owns payMode, the last other entry writes subPayMode, and the first named other
        // entry is the fallback payMode.
        if (GeneralUtils.isNotNullOrZeroSize(r.getPayInfo())) {
            orderPayInfoBean = r.getPayInfo().get(0);
            for (OrderPayInfoBean orderPayInfoBean2 : r.getPayInfo()) {
                String payType = "";
                if ("6".equals(orderPayInfoBean2.getPayType())) {
                    subPayPrice = SuningTextUtil.getTwoDecimal(orderPayInfoBean2.getPayAmount());
                    try {
                        payMode = ReturnTextFormatter.getPayTypeName(mActivity, Integer.valueOf(orderPayInfoBean2.getPayType()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        payType = ReturnTextFormatter.getPayTypeName(mActivity, Integer.valueOf(orderPayInfoBean2.getPayType()));
                        subPayMode = SuningTextUtil.getTwoDecimal(orderPayInfoBean2.getPayAmount()) + "(" + payType + ")";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(payMode)) {
                        payMode = payType;
                    }
                }
            }
        }
        if (GeneralUtils.isNotNull(orderPayInfoBean)) {
            payTime = orderPayInfoBean.getPayTime();
        }
        String printName = "";
        if ("1".equals(type)) {
            printName = "";
        } else {
            printName = "";
        }
        String payPrice = GeneralUtils.retained2SignificantFigures(r.getPayAmount());


        // The delivery bean may be null; both new-order builders check it and then skip the
        // consignee block entirely.
        OrderDeliveryBean orderDeliveryBean = r.getOrderDeliveryInfo();
        // Items come from PrintFormatUtil.getOrderItems(r) rather than from a bean getter;
        // handleNewOrderResult repeats the same call to decide whether a third print is needed.
        List<OrderItemBean> list = PrintFormatUtil.getOrderItems(r);

        // With no items nothing is printed, which also means no result comes back for the request
        // code and the reprint chain stops there.
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            if ((!"".equals(printTypeName) && !"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(list)) && !"".equals(printTypeName)) {//非二维码打印
                // printOrderTemplate receives no phone, so its layout has no barcode; the other
                // builder receives custPhone for one.
                printOrderTemplate(mActivity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, hjPayPrice, payPrice, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, list, orderDeliveryBean, requestCode);
            } else {
                printQrcodeOrderWithDelivery(mActivity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, custPhone, hjPayPrice, payPrice, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, list, orderDeliveryBean, requestCode);
            }
        }
    }


    /**
     * 打印提货单
     */
    private void printOrderTemplate(Activity activity, String storeName, String storetel, String orderCode, String posName, String cashierName, String salemanName, String priInfo, String payTime, String priMoney, String payMoney, String payMode, String printName, String subPayPrice, String subPayMode, String remark, String printTypeName, List<OrderItemBean> goodsList, OrderDeliveryBean delivery, int requestCode) {

        // priMoney is payNewOrder's formatted discount amount and payMoney its formatted pay
        // amount; every other string goes into a header or footer line unchanged.
        if (PatchProxy.proxy(new Object[]{activity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, priMoney, payMoney, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, goodsList, delivery, new Integer(requestCode)}, this, changeQuickRedirect, false, 19287, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, OrderDeliveryBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        // The layout is inflated without a parent for the same reason as in the shift template: it
        // is only measured and saved as an image.
        View printTemplate = activity.getLayoutInflater().inflate(
                R.layout.printer_template_order, null);
        TextView tvStoreName = (TextView) printTemplate
                .findViewById(R.id.tv_store_name);
        TextView tvStorePhone = (TextView) printTemplate
                .findViewById(R.id.tv_store_phone);
        TextView tvPrintTypeName = (TextView) printTemplate
                .findViewById(R.id.tv_invoice_type);
        TextView tv_order_code = (TextView) printTemplate
                .findViewById(R.id.tv_order_code);

        TextView tv_cashier = (TextView) printTemplate
                .findViewById(R.id.tv_cashier);

        TextView tv_salesman = (TextView) printTemplate
                .findViewById(R.id.tv_shopper);
        TextView tv_buyer = (TextView) printTemplate
                .findViewById(R.id.tv_custno);
        TextView tv_pos_name = (TextView) printTemplate
                .findViewById(R.id.tv_pos_name);
        TextView tv_time = (TextView) printTemplate
                .findViewById(R.id.tv_time);
        TextView tv_count = (TextView) printTemplate
                .findViewById(R.id.tv_count);
        TextView tv_youhui = (TextView) printTemplate
                .findViewById(R.id.tv_youhui);
        TextView tv_return = (TextView) printTemplate
                .findViewById(R.id.tv_return);
        TextView tv_jx = (TextView) printTemplate
                .findViewById(R.id.tv_jx);
        TextView tvOneSelfMoney = (TextView) printTemplate
                .findViewById(R.id.tv_oneself_money);
        TextView tv_pay_model = (TextView) printTemplate
                .findViewById(R.id.tv_pay_model);
        TextView tvRemark = (TextView) printTemplate
                .findViewById(R.id.tv_remark);
        TextView tvRemarkValue = (TextView) printTemplate
                .findViewById(R.id.tv_remark_value);
        TextView tv_consigness = (TextView) printTemplate
                .findViewById(R.id.tv_consigness);
        TextView tv_consigness_phone = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_phone);
        TextView tv_consigness_address = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_address);
        TextView tvLineEnd = (TextView) printTemplate
                .findViewById(R.id.tv_line_end);
        LinearLayout llGoodsPrice = (LinearLayout) printTemplate.findViewById(R.id.ll_goods);

        // tv_return starts hidden and becomes visible only inside the totals block below, so a
        // receipt that skips that block prints no amount line at all.
        tv_return.setVisibility(View.GONE);
        TextView tv_systime = (TextView) printTemplate
                .findViewById(R.id.tv_system_time);
        tv_systime.setText(PrintFormatUtil.getSystemTime() + "");

        if (storeName != null) {
            tvStoreName.setText(storeName);
        }
        if (printTypeName != null) {
            tvPrintTypeName.setText(printTypeName);
        }

        // The store phone view is made visible only for a non-empty number; otherwise it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(storetel)) {
            tvStorePhone.setVisibility(View.VISIBLE);
            tvStorePhone.setText("" + storetel);
        }
        // Each header line is built by PrintFormatUtil.formatLabel from a string resource label
        // and its value, so labels follow the app's resources while values come from the bean.
        tv_order_code.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.order_code), orderCode));
        tv_cashier.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.cashier), cashierName));
        tv_salesman.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.shoper), salemanName));
        tv_buyer.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.client_code), priInfo));
        tv_pos_name.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_pos_name), posName));
        if (payTime != null) {
            tv_time.setText(payTime);
        }
        // quantity counts only rows that are actually added; skipped items and empty combinations
        // contribute nothing to the printed goods count.
        int quantity = 0;
        for (int j = 0; j < goodsList.size(); j++) {
            OrderItemBean itemBean = goodsList.get(j);
            if (!GeneralUtils.isNull(itemBean)) {
                // A combination item is not printed as a row of its own. Each non-null entry of
                // getCombinationItemInfo() becomes a separate row with its own code, name, price
                // and quantity, and a combination with a null or empty sub-list adds no row.
                if (itemBean.isCombinationFlag()) {
                    List<OrderItemBean> orderItemBeen = itemBean.getCombinationItemInfo();
                    if (GeneralUtils.isNotNullOrZeroSize(orderItemBeen)) {
                        for (int x = 0; x < orderItemBeen.size(); x++) {
                            OrderItemBean orderItemBean2 = orderItemBeen.get(x);
                            if (!GeneralUtils.isNull(orderItemBean2)) {
                                View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods, null);
                                TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                                TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                                TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                                TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                                // The item code line is shown only when the code is non-empty;
                                // formatLabel is given an empty label here, so the line carries
                                // the code alone.
                                if (!TextUtils.isEmpty(orderItemBean2.getOrderItemCode())) {
                                    tvGoodsCode.setVisibility(View.VISIBLE);
                                    tvGoodsCode.setText(PrintFormatUtil.formatLabel("", orderItemBean2.getOrderItemCode()));
                                }

                                // orderType is read from the parent itemBean, not from the
                                // sub-item, so all parts of one combination share the parent's
                                // label and the parent's filtering.
                                String orderType = itemBean.getOrderType();

                                String cmmdtyName = orderItemBean2.getCmmdtyName();

                                // In this branch only items whose orderType is "0" get a row. Any
                                // other type reaches continue before addView, so the freshly
                                // inflated row is discarded and its quantity is not counted.
                                // Example: a combination whose parent has type "1" adds no rows at
                                // all.
                                if ("".equals(printTypeName)) {

                                    if ("0".equals(orderType)) {//自提
                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                                        // The count text is the formatted sell price followed
                                        // directly by the quantity, with nothing between them; the
                                        // money text is the formatted result of
                                        // PrintFormatUtil.multiply, so price 2 and quantity 3
                                        // print the formatted value of multiply(2, 3).
                                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(orderItemBean2.getSellPrice()) + orderItemBean2.getQuantity());
                                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(orderItemBean2.getSellPrice(), orderItemBean2.getQuantity())));
                                    } else {
                                        continue;
                                    }
                                    quantity = PrintFormatUtil.addQuantity(quantity, orderItemBean2.getQuantity());
                                } else {

                                    // In the other branch every item gets a row: type "0" is
                                    // labelled with take_their, every other type with
                                    // distribution, and every quantity is counted.
                                    if ("0".equals(orderType)) {//自提
                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                                    } else {

                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                                    }
                                    tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(orderItemBean2.getSellPrice()) + orderItemBean2.getQuantity());
                                    tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(orderItemBean2.getSellPrice(), orderItemBean2.getQuantity())));
                                    quantity = PrintFormatUtil.addQuantity(quantity, orderItemBean2.getQuantity());

                                }
                                // Rows are appended to ll_goods in list order, so the printed
                                // order follows the item list and, within a combination, its
                                // sub-list.
                                llGoodsPrice.addView(itemView);
                            }
                        }
                    }
                } else {
                    // A plain item follows the same row and filtering rules as a combination part,
                    // but reads every value, including orderType, from itemBean itself.
                    View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods, null);
                    TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                    TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                    TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                    TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                    if (!TextUtils.isEmpty(itemBean.getOrderItemCode())) {
                        tvGoodsCode.setVisibility(View.VISIBLE);
                        tvGoodsCode.setText(PrintFormatUtil.formatLabel("", itemBean.getOrderItemCode()));
                    }
                    String orderType = itemBean.getOrderType();

                    String cmmdtyName = itemBean.getCmmdtyName();

                    if ("".equals(printTypeName)) {
                        if ("0".equals(orderType)) {//自提
                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                            tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                            tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                        } else {
                            continue;
                        }
                        quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());
                    } else {

                        if ("0".equals(orderType)) {//自提
                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                        } else {

                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                        }
                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                        quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());

                    }
                    llGoodsPrice.addView(itemView);
                }
            }
        }
        // The totals, payment and remark lines are filled only when this condition holds. When it
        // fails they keep their layout defaults and tv_return stays hidden, while item rows and
        // the consignee block still print.
        if (!"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(goodsList)) {
            tv_count.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_goods_count), Integer.toString(quantity)));
            tv_youhui.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.you_hui_price), priMoney));
            // Both branches show the same payMoney on tv_return; only the label differs,
            // refund_money_title_1 in one and printer_need_pay_price in the other.
            if ("".equals(printTypeName)) {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.refund_money_title_1), payMoney));
            } else {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_need_pay_price),  payMoney));
            }

            // The split layout appears when payMode equals the order_state_pay_jx resource text
            // and subPayMode is non-empty: tvOneSelfMoney then shows subPayMode, tv_jx shows
            // subPayPrice, and the single pay-mode line is hidden. From the payment loop,
            // subPayMode is non-empty only if some entry of a type other than "6" was processed
            // without an exception.
            if (activity.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                tvOneSelfMoney.setVisibility(View.VISIBLE);
                tv_jx.setVisibility(View.VISIBLE);
                tv_pay_model.setVisibility(View.GONE);
                tvOneSelfMoney.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.out_of_pocket_payment), subPayMode));
                tv_jx.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.jie_xin_by_stages), subPayPrice));
            } else {
                tvOneSelfMoney.setVisibility(View.GONE);
                tv_jx.setVisibility(View.GONE);
                tv_pay_model.setVisibility(View.VISIBLE);
                // In the single-line case the label comes from printName as built in payNewOrder,
                // and the value is payMode from the payment loop.
                tv_pay_model.setText(PrintFormatUtil.formatLabel(printName, payMode));
            }
            // Remark label and value are shown together and only for a non-empty remark; otherwise
            // both keep the layout's visibility.
            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemarkValue.setVisibility(View.VISIBLE);
                tvRemark.setText(activity.getString(R.string.printer_remark));
                tvRemarkValue.setText(remark);
            }
        }
        // The consignee name, phone, address and closing line are all made visible together, so a
        // non-null delivery bean always prints the full block.
        if (delivery != null) {//配送信息
            tv_consigness.setVisibility(View.VISIBLE);
            tv_consigness_phone.setVisibility(View.VISIBLE);
            tv_consigness_address.setVisibility(View.VISIBLE);
            tvLineEnd.setVisibility(View.VISIBLE);
            tv_consigness.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee), delivery.getReceiverName()));
            // The receiver phone is passed through StringUtils.phoneEncryption before printing;
            // the raw number never reaches the view.
            tv_consigness_phone.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee_phone), StringUtils.phoneEncryption(delivery.getReceiverPhone())));
            StringBuilder address = new StringBuilder();
            // The address is the province, city, town, district and buyer address appended with no
            // separators; any null part appears as the text null, because StringBuilder writes
            // null that way.
            address.append(delivery.getProvinceName()).
                    append(delivery.getCityName()).
                    append(delivery.getTownName()).
                    append(delivery.getDistrictName()).
                    append(delivery.getBuyerAddress());
            tv_consigness_address.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee_address), address.toString()));
        }

        //按商品数追加打印高度
        int measuredHeight1 = 60 * goodsList.size();


        // The height passed to saveLayoutAsImage is the measured height of ll plus 60 for each
        // top-level entry of goodsList, including entries that produced no row and counting a
        // combination once. Example: 3 entries and a measured height of 900 give 900 + 180 = 1080.
        LinearLayout llPrintLayout = (LinearLayout) printTemplate.findViewById(R.id.ll);
        llPrintLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int measuredHeight2 = llPrintLayout.getMeasuredHeight();

        int measuredWidth = llPrintLayout.getMeasuredWidth();


        // Width is the measured width of ll itself; only the height receives the per-item
        // addition.
        String filePath = PrintImageHelper.saveLayoutAsImage(llPrintLayout, measuredWidth, measuredHeight1 + measuredHeight2);
        Intent intent = new Intent();
        intent.setAction("com.ums.transcontroller.print");
        intent.putExtra("filePath", filePath);
        // The caller's requestCode is used here, unlike printShiftTemplate's fixed 66, so
        // payNewOrder's chain codes reach handleNewOrderResult through this call.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 打印退货单
     */
    private void printReturnOrderTemplate(Activity activity, String storeName, String storetel, String orderCode, String posName, String cashierName, String salemanName, String priInfo, String payTime, String payMoney, String payMode, String printName, String subPayPrice, String subPayMode, String remark, String printTypeName, List<OrderItemBean> goodsList, int requestCode) {


        if (PatchProxy.proxy(new Object[]{activity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, payMoney, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, goodsList, new Integer(requestCode)}, this, changeQuickRedirect, false, 19288, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Compared with printOrderTemplate this builder has no combination expansion, no you_hui
        // line and no consignee block, and it reads the cmmdtyName field directly rather than
        // through its getter.
        View printTemplate = activity.getLayoutInflater().inflate(
                R.layout.layout_return_order_detail, null);
        TextView tvStoreName = (TextView) printTemplate
                .findViewById(R.id.tv_store_name);
        TextView tvStorePhone = (TextView) printTemplate
                .findViewById(R.id.tv_store_phone);
        TextView tvPrintTypeName = (TextView) printTemplate
                .findViewById(R.id.tv_invoice_type);
        TextView tv_order_code = (TextView) printTemplate
                .findViewById(R.id.tv_order_code);

        TextView tv_cashier = (TextView) printTemplate
                .findViewById(R.id.tv_cashier);

        TextView tv_salesman = (TextView) printTemplate
                .findViewById(R.id.tv_shopper);
        TextView tv_buyer = (TextView) printTemplate
                .findViewById(R.id.tv_custno);
        TextView tv_pos_name = (TextView) printTemplate
                .findViewById(R.id.tv_pos_name);
        TextView tv_time = (TextView) printTemplate
                .findViewById(R.id.tv_time);
        TextView tv_count = (TextView) printTemplate
                .findViewById(R.id.tv_count);
        TextView tv_return = (TextView) printTemplate
                .findViewById(R.id.tv_return);
        TextView tv_jx = (TextView) printTemplate
                .findViewById(R.id.tv_jx);
        TextView tvOneSelfMoney = (TextView) printTemplate
                .findViewById(R.id.tv_oneself_money);
        TextView tv_pay_model = (TextView) printTemplate
                .findViewById(R.id.tv_pay_model);
        TextView tvRemark = (TextView) printTemplate
                .findViewById(R.id.tv_remark);
        TextView tvRemarkValue = (TextView) printTemplate
                .findViewById(R.id.tv_remark_value);
        LinearLayout llGoodsPrice = (LinearLayout) printTemplate.findViewById(R.id.ll_goods);

        // As in printOrderTemplate, tv_return is shown again only by the totals block.
        tv_return.setVisibility(View.GONE);
        TextView tv_systime = (TextView) printTemplate
                .findViewById(R.id.tv_system_time);
        tv_systime.setText(PrintFormatUtil.getSystemTime() + "");

        if (storeName != null) {
            tvStoreName.setText(storeName);
        }
        if (printTypeName != null) {
            tvPrintTypeName.setText(printTypeName);
        }

        if (!TextUtils.isEmpty(storetel)) {
            tvStorePhone.setVisibility(View.VISIBLE);
            tvStorePhone.setText("" + storetel);
        }

        tv_order_code.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.order_code), orderCode));
        tv_cashier.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.cashier), cashierName));
        tv_salesman.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.shoper), salemanName));
        tv_buyer.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.client_code), priInfo));
        tv_pos_name.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_pos_name), posName));
        if (payTime != null) {
            tv_time.setText(payTime);
        }
        // Each top-level item gets the same two row modes as in printOrderTemplate: the filtering
        // branch keeps only type "0", and the other branch keeps every type with its own label.
        int quantity = 0;
        for (int j = 0; j < goodsList.size(); j++) {
            OrderItemBean itemBean = goodsList.get(j);
            if (!GeneralUtils.isNull(itemBean)) {

                View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods, null);
                TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                if (!TextUtils.isEmpty(itemBean.getOrderItemCode())) {
                    tvGoodsCode.setVisibility(View.VISIBLE);
                    tvGoodsCode.setText(PrintFormatUtil.formatLabel("", itemBean.getOrderItemCode()));
                }

                String orderType = itemBean.getOrderType();

                String cmmdtyName = itemBean.cmmdtyName;

                if ("".equals(printTypeName)) {
                    if ("0".equals(orderType)) {//自提
                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                    } else {
                        continue;
                    }
                    quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());
                } else {

                    if ("0".equals(orderType)) {//自提
                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                    } else {

                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                    }
                    tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                    tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                    quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());

                }
                llGoodsPrice.addView(itemView);

            }
        }
        // The totals block here has no discount line; it sets the goods count, the amount line on
        // tv_return, the payment lines and the remark.
        if (!"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(goodsList)) {
            tv_count.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_goods_count), Integer.toString(quantity)));
            if ("".equals(printTypeName)) {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.refund_money_title_1), payMoney));
            } else {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_need_pay_price),  payMoney));
            }
            if (activity.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                tvOneSelfMoney.setVisibility(View.VISIBLE);
                tv_jx.setVisibility(View.VISIBLE);
                tv_pay_model.setVisibility(View.GONE);
                tvOneSelfMoney.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.out_of_pocket_payment), subPayMode));
                tv_jx.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.jie_xin_by_stages), subPayPrice));
            } else {
                tvOneSelfMoney.setVisibility(View.GONE);
                tv_jx.setVisibility(View.GONE);
                tv_pay_model.setVisibility(View.VISIBLE);
                tv_pay_model.setText(PrintFormatUtil.formatLabel(printName, payMode));
            }
            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemarkValue.setVisibility(View.VISIBLE);
                tvRemark.setText(activity.getString(R.string.printer_remark));
                tvRemarkValue.setText(remark);
            }
        }


        LinearLayout llPrintLayout = (LinearLayout) printTemplate.findViewById(R.id.ll);
        llPrintLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int measuredHeight2 = llPrintLayout.getMeasuredHeight();
        // The extra 60 per entry is computed after measuring; the order does not matter, since
        // measure does not read it and only the sum is passed on.
        int measuredHeight1 = 60 * goodsList.size();
        int measuredWidth = llPrintLayout.getMeasuredWidth();


        String filePath = PrintImageHelper.saveLayoutAsImage(llPrintLayout, measuredWidth, measuredHeight1 + measuredHeight2);
        Intent intent = new Intent();
        intent.setAction("com.ums.transcontroller.print");
        intent.putExtra("filePath", filePath);
        // The print result returns with the requestCode that payReturnOrder was given, and
        // handleReturnOrderResult reports it without any reprint.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打印二维码
     */
    private void printQrcodeOrderTemplate(Activity activity, String storeName, String storetel, String orderCode, String posName, String cashierName, String salemanName, String priInfo, String payTime, String phone, String payMoney, String payMode, String printName, String subPayPrice, String subPayMode, String remark, String printTypeName, List<OrderItemBean> goodsList, int requestCode) {


        if (PatchProxy.proxy(new Object[]{activity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, phone, payMoney, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, goodsList, new Integer(requestCode)}, this, changeQuickRedirect, false, 19289, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        // Uses the QR-code layout and the item_printer_goods_qrcode row; the header, rows and
        // totals follow the same rules as printReturnOrderTemplate.
        View printTemplate = activity.getLayoutInflater().inflate(
                R.layout.printer_qrcode_order, null);
        TextView tvStoreName = (TextView) printTemplate
                .findViewById(R.id.tv_store_name);
        TextView tvStorePhone = (TextView) printTemplate
                .findViewById(R.id.tv_store_phone);
        TextView tvPrintTypeName = (TextView) printTemplate
                .findViewById(R.id.tv_invoice_type);
        TextView tv_order_code = (TextView) printTemplate
                .findViewById(R.id.tv_order_code);

        TextView tv_cashier = (TextView) printTemplate
                .findViewById(R.id.tv_cashier);

        TextView tv_salesman = (TextView) printTemplate
                .findViewById(R.id.tv_shopper);
        TextView tv_buyer = (TextView) printTemplate
                .findViewById(R.id.tv_custno);
        TextView tv_pos_name = (TextView) printTemplate
                .findViewById(R.id.tv_pos_name);
        TextView tv_time = (TextView) printTemplate
                .findViewById(R.id.tv_time);
        TextView tv_count = (TextView) printTemplate
                .findViewById(R.id.tv_count);
        TextView tv_youhui = (TextView) printTemplate
                .findViewById(R.id.tv_youhui);
        TextView tv_return = (TextView) printTemplate
                .findViewById(R.id.tv_return);
        TextView tv_jx = (TextView) printTemplate
                .findViewById(R.id.tv_jx);
        TextView tvOneSelfMoney = (TextView) printTemplate
                .findViewById(R.id.tv_oneself_money);
        TextView tv_pay_model = (TextView) printTemplate
                .findViewById(R.id.tv_pay_model);
        ImageView ivOrCode = (ImageView) printTemplate
                .findViewById(R.id.iv_bar_code);
        LinearLayout llGoodsPrice = (LinearLayout) printTemplate.findViewById(R.id.ll_goods);
        // tv_line, tv_qr_top and tv_qr_below frame the image area; their visibility is decided
        // only by the print-type switch further down.
        TextView tvLine = (TextView) printTemplate.findViewById(R.id.tv_line);
        TextView tv_qr_below = (TextView) printTemplate.findViewById(R.id.tv_qr_below);
        TextView tv_qr_top = (TextView) printTemplate.findViewById(R.id.tv_qr_top);
        TextView tvRemark = (TextView) printTemplate
                .findViewById(R.id.tv_remark);
        TextView tv_consigness = (TextView) printTemplate
                .findViewById(R.id.tv_consigness);
        TextView tv_consigness_phone = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_phone);
        TextView tv_consigness_address = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_address);
        TextView tvLineEnd =(TextView) printTemplate.findViewById(R.id.tv_line_end);

        TextView tvRemarkValue = (TextView) printTemplate
                .findViewById(R.id.tv_remark_value);


        TextView tv_systime = (TextView) printTemplate
                .findViewById(R.id.tv_system_time);
        tv_systime.setText(PrintFormatUtil.getSystemTime() + "");
        tv_return.setVisibility(View.GONE);
        // tv_youhui is hidden here and no later step shows it again, because this builder has no
        // discount amount among its parameters.
        tv_youhui.setVisibility(View.GONE);
        if (storeName != null) {
            tvStoreName.setText(storeName);
        }
        if (printTypeName != null) {
            tvPrintTypeName.setText(printTypeName);
        }

        if (!TextUtils.isEmpty(storetel)) {
            tvStorePhone.setVisibility(View.VISIBLE);
            tvStorePhone.setText("" + storetel);
        }

        tv_order_code.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.order_code), orderCode));
        tv_cashier.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.cashier), cashierName));
        tv_salesman.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.shoper), salemanName));
        tv_buyer.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.client_code), priInfo));
        tv_pos_name.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_pos_name), posName));
        if (payTime != null) {
            tv_time.setText(payTime);
        }
        int quantity = 0;
        // Items are not expanded into combination parts here; each top-level item is at most one
        // row.
        for (int j = 0; j < goodsList.size(); j++) {
            OrderItemBean itemBean = goodsList.get(j);

            if (!GeneralUtils.isNull(itemBean)) {

                View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods_qrcode, null);
                TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                if (!TextUtils.isEmpty(itemBean.getOrderItemCode())) {
                    tvGoodsCode.setVisibility(View.VISIBLE);
                    tvGoodsCode.setText(PrintFormatUtil.formatLabel("", itemBean.getOrderItemCode()));
                }

                String orderType = itemBean.getOrderType();

                String cmmdtyName = itemBean.cmmdtyName;

                if ("".equals(printTypeName)) {

                    if ("0".equals(orderType)) {//自提
                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                    } else {
                        continue;
                    }
                    quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());
                } else {

                    if ("0".equals(orderType)) {//自提
                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                    } else {

                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                    }
                    tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                    tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                    quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());

                }
                llGoodsPrice.addView(itemView);

            }
        }


        // Totals are filled under the same condition as in the other builders, so when it fails
        // tv_return stays hidden and tv_youhui was already hidden above.
        if (!"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(goodsList)) {
            tv_count.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_goods_count), Integer.toString(quantity)));

            if ("".equals(printTypeName)) {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.refund_money_title_1), payMoney));
            } else {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_need_pay_price), payMoney));
            }

            if (activity.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                tvOneSelfMoney.setVisibility(View.VISIBLE);
                tv_jx.setVisibility(View.VISIBLE);
                tv_pay_model.setVisibility(View.GONE);
                tvOneSelfMoney.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.out_of_pocket_payment), subPayMode));
                tv_jx.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.jie_xin_by_stages), subPayPrice));
            } else {
                tvOneSelfMoney.setVisibility(View.GONE);
                tv_jx.setVisibility(View.GONE);
                tv_pay_model.setVisibility(View.VISIBLE);
                tv_pay_model.setText(PrintFormatUtil.formatLabel(printName, payMode));
            }
            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemarkValue.setVisibility(View.VISIBLE);
                tvRemark.setText(activity.getString(R.string.printer_remark));
                tvRemarkValue.setText(remark);
            }
        }
        // printTypeName must be non-null here, because a switch on a null String throws
        // NullPointerException. The first two labels show a barcode of phone at 600 by 100 and
        // hide the captions and divider; the third shows the static wx_qr drawable with captions
        // and divider; any other value matches no case and leaves image and captions as the layout
        // defines them.
        switch (printTypeName) {
            case "\u63d0\u8d27\u5355" ://提货单
            case "\u9000\u8d27" ://退货
                tv_qr_below.setVisibility(View.GONE);
                tv_qr_top.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                // The barcode encodes the customer phone passed in as phone, so the image depends
                // on the buyer's number, not on the order code.
                ivOrCode.setImageBitmap(PrintImageHelper.createBarcode(phone, 600, 100));
                break;
            case "\u987e\u5ba2\u5b58\u6839" ://微信顾客存根二维码

                tv_qr_below.setVisibility(View.VISIBLE);
                tv_qr_top.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                ivOrCode.setImageResource(R.drawable.wx_qr);
                break;
        }
        //按商品数追加打印高度
        int measuredHeight1 = 60 * goodsList.size();


        LinearLayout llPrintLayout = (LinearLayout) printTemplate.findViewById(R.id.ll);
        llPrintLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int measuredHeight2 = llPrintLayout.getMeasuredHeight();

        int measuredWidth = llPrintLayout.getMeasuredWidth();


        // The saved height is again the measured height plus 60 per top-level entry in goodsList.
        String filePath = PrintImageHelper.saveLayoutAsImage(llPrintLayout, measuredWidth, measuredHeight1 + measuredHeight2);
        Intent intent = new Intent();
        intent.setAction("com.ums.transcontroller.print");
        intent.putExtra("filePath", filePath);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 打印提货单
     */
    private void printQrcodeOrderWithDelivery(Activity activity, String storeName, String storetel, String orderCode, String posName, String cashierName, String salemanName, String priInfo, String payTime, String phone, String hjPayPrice, String payMoney, String payMode, String printName, String subPayPrice, String subPayMode, String remark, String printTypeName, List<OrderItemBean> goodsList, OrderDeliveryBean delivery, int requestCode) {


        if (PatchProxy.proxy(new Object[]{activity, storeName, storetel, orderCode, posName, cashierName, salemanName, priInfo, payTime, phone, hjPayPrice, payMoney, payMode, printName, subPayPrice, subPayMode, remark, printTypeName, goodsList, delivery, new Integer(requestCode)}, this, changeQuickRedirect, false, 19290, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, OrderDeliveryBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        // Combines the QR layout and print-type switch of printQrcodeOrderTemplate with the
        // combination expansion, discount line and consignee block of printOrderTemplate.
        View printTemplate = activity.getLayoutInflater().inflate(
                R.layout.printer_qrcode_order, null);
        TextView tvStoreName = (TextView) printTemplate
                .findViewById(R.id.tv_store_name);
        TextView tvStorePhone = (TextView) printTemplate
                .findViewById(R.id.tv_store_phone);
        TextView tvPrintTypeName = (TextView) printTemplate
                .findViewById(R.id.tv_invoice_type);
        TextView tv_order_code = (TextView) printTemplate
                .findViewById(R.id.tv_order_code);

        TextView tv_cashier = (TextView) printTemplate
                .findViewById(R.id.tv_cashier);

        TextView tv_salesman = (TextView) printTemplate
                .findViewById(R.id.tv_shopper);
        TextView tv_buyer = (TextView) printTemplate
                .findViewById(R.id.tv_custno);
        TextView tv_pos_name = (TextView) printTemplate
                .findViewById(R.id.tv_pos_name);
        TextView tv_time = (TextView) printTemplate
                .findViewById(R.id.tv_time);
        TextView tv_count = (TextView) printTemplate
                .findViewById(R.id.tv_count);
        TextView tv_youhui = (TextView) printTemplate
                .findViewById(R.id.tv_youhui);
        TextView tv_return = (TextView) printTemplate
                .findViewById(R.id.tv_return);
        TextView tv_jx = (TextView) printTemplate
                .findViewById(R.id.tv_jx);
        TextView tvOneSelfMoney = (TextView) printTemplate
                .findViewById(R.id.tv_oneself_money);
        TextView tv_pay_model = (TextView) printTemplate
                .findViewById(R.id.tv_pay_model);
        ImageView ivOrCode = (ImageView) printTemplate
                .findViewById(R.id.iv_bar_code);
        LinearLayout llGoodsPrice = (LinearLayout) printTemplate.findViewById(R.id.ll_goods);
        TextView tvLine = (TextView) printTemplate.findViewById(R.id.tv_line);
        TextView tv_qr_below = (TextView) printTemplate.findViewById(R.id.tv_qr_below);
        TextView tv_qr_top = (TextView) printTemplate.findViewById(R.id.tv_qr_top);
        TextView tvRemark = (TextView) printTemplate
                .findViewById(R.id.tv_remark);
        TextView tvRemarkValue = (TextView) printTemplate
                .findViewById(R.id.tv_remark_value);
        TextView tv_consigness = (TextView) printTemplate
                .findViewById(R.id.tv_consigness);
        TextView tv_consigness_phone = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_phone);
        TextView tv_consigness_address = (TextView) printTemplate
                .findViewById(R.id.tv_consigness_address);
        TextView tvLineEnd =(TextView) printTemplate.findViewById(R.id.tv_line_end);


        TextView tv_systime = (TextView) printTemplate
                .findViewById(R.id.tv_system_time);
        tv_systime.setText(PrintFormatUtil.getSystemTime() + "");
        // Only tv_return is hidden up front; tv_youhui keeps its layout visibility until the
        // totals block sets it.
        tv_return.setVisibility(View.GONE);
        if (storeName != null) {
            tvStoreName.setText(storeName);
        }
        if (printTypeName != null) {
            tvPrintTypeName.setText(printTypeName);
        }

        if (!TextUtils.isEmpty(storetel)) {
            tvStorePhone.setVisibility(View.VISIBLE);
            tvStorePhone.setText("" + storetel);
        }

        tv_order_code.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.order_code), orderCode));
        tv_cashier.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.cashier), cashierName));
        tv_salesman.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.shoper), salemanName));
        tv_buyer.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.client_code), priInfo));
        tv_pos_name.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_pos_name), posName));
        if (payTime != null) {
            tv_time.setText(payTime);
        }
        int quantity = 0;
        for (int j = 0; j < goodsList.size(); j++) {
            OrderItemBean itemBean = goodsList.get(j);

            if (!GeneralUtils.isNull(itemBean)) {
                // Combination items expand into their non-null sub-items exactly as in
                // printOrderTemplate, each using the parent's orderType for its label and
                // filtering.
                if (itemBean.isCombinationFlag()) {
                    List<OrderItemBean> orderItemBeen = itemBean.getCombinationItemInfo();
                    if (GeneralUtils.isNotNullOrZeroSize(orderItemBeen)) {
                        for (int x = 0; x < orderItemBeen.size(); x++) {
                            OrderItemBean orderItemBean2 = orderItemBeen.get(x);
                            if (!GeneralUtils.isNull(orderItemBean2)) {
                                View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods_qrcode, null);
                                TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                                TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                                TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                                TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                                if (!TextUtils.isEmpty(orderItemBean2.getOrderItemCode())) {
                                    tvGoodsCode.setVisibility(View.VISIBLE);
                                    tvGoodsCode.setText(PrintFormatUtil.formatLabel("", orderItemBean2.getOrderItemCode()));
                                }

                                String orderType = itemBean.getOrderType();

                                String cmmdtyName = orderItemBean2.getCmmdtyName();

                                // The filtering branch keeps only type "0" rows and discards the
                                // inflated view for any other type before it is added or counted.
                                if ("".equals(printTypeName)) {

                                    if ("0".equals(orderType)) {//自提
                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(orderItemBean2.getSellPrice()) + orderItemBean2.getQuantity());
                                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(orderItemBean2.getSellPrice(), orderItemBean2.getQuantity())));
                                    } else {
                                        continue;
                                    }
                                    quantity = PrintFormatUtil.addQuantity(quantity, orderItemBean2.getQuantity());
                                } else {

                                    // In the other branch every sub-item prints and counts,
                                    // labelled take_their for type "0" and distribution otherwise.
                                    if ("0".equals(orderType)) {//自提
                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                                    } else {

                                        tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                                    }
                                    tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(orderItemBean2.getSellPrice()) + orderItemBean2.getQuantity());
                                    tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(orderItemBean2.getSellPrice(), orderItemBean2.getQuantity())));
                                    quantity = PrintFormatUtil.addQuantity(quantity, orderItemBean2.getQuantity());

                                }
                                llGoodsPrice.addView(itemView);
                            }
                        }
                    }
                } else {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.item_printer_goods_qrcode, null);
                    TextView tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
                    TextView tvGoodsCount = (TextView) itemView.findViewById(R.id.tv_money_count);
                    TextView tvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_money);
                    TextView tvGoodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
                    if (!TextUtils.isEmpty(itemBean.getOrderItemCode())) {
                        tvGoodsCode.setVisibility(View.VISIBLE);
                        tvGoodsCode.setText(PrintFormatUtil.formatLabel("", itemBean.getOrderItemCode()));
                    }

                    String orderType = itemBean.getOrderType();

                    String cmmdtyName = itemBean.getCmmdtyName();

                    // A plain item applies the same two modes to its own values, including its own
                    // orderType.
                    if ("".equals(printTypeName)) {

                        if ("0".equals(orderType)) {//自提
                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                            tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                            tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                        } else {
                            continue;
                        }
                        quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());
                    } else {

                        if ("0".equals(orderType)) {//自提
                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.take_their), cmmdtyName));
                        } else {

                            tvGoodsName.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.distribution), cmmdtyName));
                        }
                        tvGoodsCount.setText(GeneralUtils.retained2SignificantFigures(itemBean.getSellPrice()) + itemBean.getQuantity());
                        tvGoodsMoney.setText(GeneralUtils.retained2SignificantFigures(PrintFormatUtil.multiply(itemBean.getSellPrice(), itemBean.getQuantity())));
                        quantity = PrintFormatUtil.addQuantity(quantity, itemBean.getQuantity());

                    }
                    llGoodsPrice.addView(itemView);
                }
            }
        }


        if (!"".equals(printTypeName) || !PrintFormatUtil.hasDeliveryItems(goodsList)) {
            tv_count.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_goods_count), Integer.toString(quantity)));
            // Unlike printQrcodeOrderTemplate, the discount line stays in use and shows hjPayPrice
            // whenever the totals block runs.
            tv_youhui.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.you_hui_price), hjPayPrice));
            if ("".equals(printTypeName)) {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.refund_money_title_1), payMoney));
            } else {
                tv_return.setVisibility(View.VISIBLE);
                tv_return.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.printer_need_pay_price), payMoney));
            }

            // The split-payment test uses the same resource comparison and subPayMode check as the
            // other builders.
            if (activity.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                tvOneSelfMoney.setVisibility(View.VISIBLE);
                tv_jx.setVisibility(View.VISIBLE);
                tv_pay_model.setVisibility(View.GONE);
                tvOneSelfMoney.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.out_of_pocket_payment), subPayMode));
                tv_jx.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.jie_xin_by_stages), subPayPrice));
            } else {
                tvOneSelfMoney.setVisibility(View.GONE);
                tv_jx.setVisibility(View.GONE);
                tv_pay_model.setVisibility(View.VISIBLE);
                tv_pay_model.setText(PrintFormatUtil.formatLabel(printName, payMode));
            }
            if (!TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemarkValue.setVisibility(View.VISIBLE);
                tvRemark.setText(activity.getString(R.string.printer_remark));
                tvRemarkValue.setText(remark);
            }
        }
        // The consignee block repeats printOrderTemplate's rules: masked phone through
        // phoneEncryption and an address made of the five parts joined without separators.
        if (delivery != null) {//配送信息
            tv_consigness.setVisibility(View.VISIBLE);
            tv_consigness_phone.setVisibility(View.VISIBLE);
            tv_consigness_address.setVisibility(View.VISIBLE);
            tvLineEnd.setVisibility(View.VISIBLE);
            tv_consigness.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee), delivery.getReceiverName()));
            tv_consigness_phone.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee_phone), StringUtils.phoneEncryption(delivery.getReceiverPhone())));
            StringBuilder address = new StringBuilder();
            address.append(delivery.getProvinceName()).
                    append(delivery.getCityName()).
                    append(delivery.getTownName()).
                    append(delivery.getDistrictName()).
                    append(delivery.getBuyerAddress());
            tv_consigness_address.setText(PrintFormatUtil.formatLabel(activity.getString(R.string.print_consignee_address), address.toString()));
        }
        // The same precondition and cases apply as in printQrcodeOrderTemplate: the first two
        // labels get a barcode of phone, the third the wx_qr drawable, and any other label changes
        // nothing.
        switch (printTypeName) {
            case "\u63d0\u8d27\u5355" ://提货单
            case "\u9000\u8d27" ://退货
                tv_qr_below.setVisibility(View.GONE);
                tv_qr_top.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
                ivOrCode.setImageBitmap(PrintImageHelper.createBarcode(phone, 600, 100));
                break;
            case "\u987e\u5ba2\u5b58\u6839" ://微信顾客存根二维码
                tv_qr_below.setVisibility(View.VISIBLE);
                tv_qr_top.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                ivOrCode.setImageResource(R.drawable.wx_qr);
                break;
        }

        //按商品数追加打印高度
        int measuredHeight1 = 60 * goodsList.size();


        // Measuring happens after the switch, so the chosen image and captions count toward the
        // saved height, plus 60 per top-level entry.
        LinearLayout llPrintLayout = (LinearLayout) printTemplate.findViewById(R.id.ll);
        llPrintLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int measuredHeight2 = llPrintLayout.getMeasuredHeight();

        int measuredWidth = llPrintLayout.getMeasuredWidth();


        String filePath = PrintImageHelper.saveLayoutAsImage(llPrintLayout, measuredWidth, measuredHeight1 + measuredHeight2);
        Intent intent = new Intent();
        intent.setAction("com.ums.transcontroller.print");
        intent.putExtra("filePath", filePath);
        // The requestCode comes from payNewOrder, which is how the 63, 64 and 66 chain codes
        // travel through this builder.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void payNewOrderOffline(Activity mActivity, NewOrderDetailBean r, String type, String printTypeName, int requestCode) {
        // Ignores its own type, printTypeName and requestCode. It starts the reprint chain with
        // request code 63, which handleNewOrderResult continues with 64 and, for orders with
        // delivery items, 66.
        if (PatchProxy.proxy(new Object[]{mActivity, r, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19291, new Class[]{Activity.class, NewOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The fixed arguments mean every offline print takes the same route through payNewOrder's
        // dispatch, whatever the caller passed.
        payNewOrder(mActivity, r, "", "", 63);
    }


    @Override
    public void handleReturnOrderResult(Activity mActivity, ReturnOrderDetailBean r, int requestCode, int payType, Intent data) {
        if (PatchProxy.proxy(new Object[]{mActivity, r, new Integer(requestCode), new Integer(payType), data}, this, changeQuickRedirect, false, 19292, new Class[]{Activity.class, ReturnOrderDetailBean.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing result Intent ends the method silently, with no message shown.
        if (data == null) {
            return;
        }

        // The resultCode extra must be present, since a null value makes the String switch throw
        // NullPointerException.
        String resultCode = data.getStringExtra("resultCode");
        String msg = "";

        // Only "0" passes without a message; every other code, listed here or not, calls
        // ToastUtil.showMessage with msg. No reprint follows for return orders.
        switch (resultCode) {
            case "0":
                break;
            case "-1004":
                msg = "";
                ToastUtil.showMessage(msg);
                break;
            case "-1005":
                msg = "";
                ToastUtil.showMessage(msg);
                break;
            case "-1007":
                msg = "";
                ToastUtil.showMessage(msg);
                break;
            default:
                msg = "";
                ToastUtil.showMessage(msg);
                break;

        }
    }

    @Override
    public void handleNewOrderResult(Activity mActivity, NewOrderDetailBean r, int requestCode, int payType, Intent data) {
        if (PatchProxy.proxy(new Object[]{mActivity, r, new Integer(requestCode), new Integer(payType), data}, this, changeQuickRedirect, false, 19293, new Class[]{Activity.class, NewOrderDetailBean.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unlike handleReturnOrderResult, a null data skips only the result message; the reprint
        // chain below still runs.
        if (data != null) {
            String resultCode = data.getStringExtra("resultCode");
            String msg = "";

            // As for returns, a null resultCode extra would make this switch throw before the
            // chain below is reached.
            switch (resultCode) {
                case "0":
                    break;
                case "-1004":
                    msg = "";
                    ToastUtil.showMessage(msg);
                    break;
                case "-1005":
                    msg = "";
                    ToastUtil.showMessage(msg);
                    break;
                case "-1007":
                    msg = "";
                    ToastUtil.showMessage(msg);
                    break;
                default:
                    msg = "";
                    ToastUtil.showMessage(msg);
                    break;

            }
        }

        // The item list is rebuilt from the order with the same PrintFormatUtil.getOrderItems call
        // payNewOrder uses, so the delivery check sees the same items that were printed.
        List<OrderItemBean> list = PrintFormatUtil.getOrderItems(r);

        // Request code 63 prints again with 64; 64 prints again with 66 only when the list is
        // non-empty and has delivery items; 66 or any other code ends the chain. The chain
        // advances whatever resultCode was. If each result reaches this method, an order with
        // delivery items prints three times and one without prints twice.
        if (requestCode == 63) {
            // Each reprint repeats payNewOrder's fixed arguments with only the request code
            // changed, so it takes the same template route and renders the same data again.
            payNewOrder(mActivity, r, "", "", 64);
        } else if (requestCode == 64) {
            if (GeneralUtils.isNotNullOrZeroSize(list) && PrintFormatUtil.hasDeliveryItems(list)) {
                payNewOrder(mActivity, r, "", "", 66);
            }
        }
    }
}
