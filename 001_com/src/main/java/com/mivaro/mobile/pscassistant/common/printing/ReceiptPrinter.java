/*
 * Turns order, return-order and shift-settlement data into printed receipts on a device printer,
 * and implements OrderPayHandler so payment flows can call it directly. Each pay* entry point
 * calls initPrinter, reduces its bean to plain strings (buyer text, payment mode, totals, items)
 * and passes them to one of three print methods. Each print method creates an anonymous
 * Printer.Progress whose Printer callback writes the receipt from top to bottom, reusing one
 * Format object for the whole receipt. Every method first hands its arguments to PatchProxy.proxy
 * and skips its own body when the result reports isSupported. Apart from the shared instance, the
 * class keeps no state.
 */
package com.mivaro.mobile.pscassistant.common.printing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landicorp.android.eptapi.a_2;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.printing.format.PrintFormatter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StringUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderDeliveryBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

import java.io.InputStream;
import java.util.List;

/**
 * Holds no data of its own apart from the shared instance. All receipt data travels through method
 * parameters into final locals, which the anonymous Printer.Progress classes capture.
 */
public class ReceiptPrinter implements OrderPayHandler {
    /**
     * Passed to every PatchProxy.proxy call in the outer class. Each anonymous class declares its
     * own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance and then reused for every caller.
     */
    private static ReceiptPrinter instance;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private ReceiptPrinter() {
    }

    /**
     * Returns the proxy's result when the proxy reports isSupported. Otherwise it creates the
     * instance on the first call and returns that same object on every later call.
     */
    public static ReceiptPrinter getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19119, new Class[0], ReceiptPrinter.class);
        if (proxy.isSupported) {
            return (ReceiptPrinter) proxy.result;
        }
        // Only the first call allocates; later calls see the stored object.
        if (instance == null) {
            instance = new ReceiptPrinter();
        }
        return instance;
    }

    /**
     * Calls a_2.a with the context and catches its four checked exception types, printing each
     * stack trace. Callers therefore always go on to their print step, even when this call failed.
     */
    public void initPrinter(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19120, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            a_2.a(context);
        } catch (ServiceOccupiedException e) {
            e.printStackTrace();
        } catch (ReloginException e2) {
            e2.printStackTrace();
        } catch (UnsupportMultiProcess e3) {
            e3.printStackTrace();
        } catch (RequestException e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Builds the fields of a sale receipt from the order bean and prints them with
     * printOrderReceiptWithDelivery. The type argument only feeds payModeLabel, and requestCode is
     * not read. Nothing is printed when PrintFormatter.getPrintItems returns a null or empty list.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void payNewOrder(Activity activity, NewOrderDetailBean newOrderDetailBean, String type, String printTypeName, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, newOrderDetailBean, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19124, new Class[]{Activity.class, NewOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every call, before any field is read, so the print method that follows always
        // finds initPrinter already called.
        initPrinter(activity);
        String discountAmount = GeneralUtils.retained2SignificantFigures(newOrderDetailBean.getDiscountAmount());
        String storeName = newOrderDetailBean.getStoreName();
        String storeBusiPhone = newOrderDetailBean.getStoreBusiPhone();
        String orderCode = newOrderDetailBean.getOrderCode();
        String posName = LoginSession.getPosName();
        String cashierName = newOrderDetailBean.getCashierName();
        String salemanName = newOrderDetailBean.getSalemanName();
        // If TextUtils.isEmpty rejects the buyer name (null or zero length), the guest string
        // resource is used. Otherwise every space is stripped, so "A B" becomes "AB". The phone is
        // then appended with no separator.
        String buyerName = TextUtils.isEmpty(newOrderDetailBean.getBuyerName()) ? activity.getString(R.string.guest) : newOrderDetailBean.getBuyerName().replace(" ", "");
        String buyerPhone = newOrderDetailBean.getBuyerPhone();
        String buyerInfo = buyerName + buyerPhone;
        OrderPayInfoBean orderPayInfoBean = null;
        String payMode = "";
        String subPayPrice = "";
        String subPayMode = "";
        // The first pay entry only supplies payTime. The loop then visits every entry, the first
        // one included.
        if (GeneralUtils.isNotNullOrZeroSize(newOrderDetailBean.getPayInfo())) {
            orderPayInfoBean = newOrderDetailBean.getPayInfo().get(0);
            for (OrderPayInfoBean next : newOrderDetailBean.getPayInfo()) {
                // For an entry whose pay type equals this literal, subPayPrice takes its
                // getTwoDecimal amount and payMode is overwritten with its type name. A later
                // entry of this kind replaces an earlier one.
                if ("".equals(next.getPayType())) {
                    subPayPrice = SuningTextUtil.getTwoDecimal(next.getPayAmount());
                    try {
                        // Integer.valueOf throws NumberFormatException when the pay type text is
                        // not a decimal integer; the catch then leaves payMode as it was.
                        payMode = ReturnTextFormatter.getPayTypeName(activity, Integer.valueOf(next.getPayType()).intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For any other entry, subPayMode becomes the amount text followed by the type
                    // name. With two such entries the second one's text remains, while payMode
                    // keeps the first non-empty name it received.
                    String payTypeName = "";
                    try {
                        payTypeName = ReturnTextFormatter.getPayTypeName(activity, Integer.valueOf(next.getPayType()).intValue());
                        subPayMode = SuningTextUtil.getTwoDecimal(next.getPayAmount()) + payTypeName;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (TextUtils.isEmpty(payMode)) {
                        payMode = payTypeName;
                    }
                }
            }
        }
        // Without pay entries, orderPayInfoBean stays null and the receipt gets an empty pay-time
        // line.
        String payTime = GeneralUtils.isNotNull(orderPayInfoBean) ? orderPayInfoBean.getPayTime() : "";
        String payModeLabel = "".equals(type) ? "" : "";
        // The order totals go through retained2SignificantFigures, while the per-payment amounts
        // above go through getTwoDecimal instead.
        String payAmount = GeneralUtils.retained2SignificantFigures(newOrderDetailBean.getPayAmount());
        String remark = newOrderDetailBean.getRemark();
        // May be null, in which case printOrderReceiptWithDelivery leaves out the delivery block.
        OrderDeliveryBean orderDeliveryInfo = newOrderDetailBean.getOrderDeliveryInfo();
        // Items come from PrintFormatter.getPrintItems rather than the bean's raw list.
        // payNewOrderOffline repeats the same call to decide whether to print an extra copy.
        List<OrderItemBean> items = PrintFormatter.getPrintItems(newOrderDetailBean);
        if (GeneralUtils.isNotNullOrZeroSize(items)) {
            printOrderReceiptWithDelivery(activity, storeName, storeBusiPhone, orderCode, posName, cashierName, salemanName, buyerInfo, payTime, buyerPhone, discountAmount, payAmount, payMode, payModeLabel, subPayPrice, subPayMode, remark, printTypeName, items, orderDeliveryInfo);
        }
    }

    /**
     * Prints by calling payNewOrder twice, and a third time when the print items contain delivery
     * items according to PrintFormatter.hasDeliveryItems. Each call passes an empty type, an empty
     * print-type name and request code 0, whatever arguments this method received.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void payNewOrderOffline(Activity activity, NewOrderDetailBean newOrderDetailBean, String type, String printTypeName, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, newOrderDetailBean, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19128, new Class[]{Activity.class, NewOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        payNewOrder(activity, newOrderDetailBean, "", "", 0);
        payNewOrder(activity, newOrderDetailBean, "", "", 0);
        List<OrderItemBean> items = PrintFormatter.getPrintItems(newOrderDetailBean);
        // The third copy is skipped when the item list is null, empty or has no delivery items.
        // Because every payNewOrder call runs initPrinter, initPrinter runs once per copy.
        if (!GeneralUtils.isNotNullOrZeroSize(items) || !PrintFormatter.hasDeliveryItems(items)) {
            return;
        }
        payNewOrder(activity, newOrderDetailBean, "", "", 0);
    }

    /**
     * Extracts fields the same way as payNewOrder, but from a return bean. It has no discount
     * amount and no delivery info, and it takes items straight from getItemInfo. It prints with
     * printOrderReceipt, which does not expand combination items.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void payReturnOrder(Activity activity, ReturnOrderDetailBean returnOrderDetailBean, String type, String printTypeName, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, returnOrderDetailBean, type, printTypeName, new Integer(requestCode)}, this, changeQuickRedirect, false, 19123, new Class[]{Activity.class, ReturnOrderDetailBean.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // As in payNewOrder, initPrinter runs before any field is read and before anything is
        // printed.
        initPrinter(activity);
        String storeName = returnOrderDetailBean.getStoreName();
        String storeBusiPhone = returnOrderDetailBean.getStoreBusiPhone();
        String orderCode = returnOrderDetailBean.getOrderCode();
        String posName = LoginSession.getPosName();
        String cashierName = returnOrderDetailBean.getCashierName();
        String salemanName = returnOrderDetailBean.getSalemanName();
        String buyerName = TextUtils.isEmpty(returnOrderDetailBean.getBuyerName()) ? activity.getString(R.string.guest) : returnOrderDetailBean.getBuyerName().replace(" ", "");
        String buyerPhone = returnOrderDetailBean.getBuyerPhone();
        String buyerInfo = buyerName + buyerPhone;
        OrderPayInfoBean orderPayInfoBean = null;
        String payMode = "";
        String subPayPrice = "";
        String subPayMode = "";
        if (GeneralUtils.isNotNullOrZeroSize(returnOrderDetailBean.getPayInfo())) {
            orderPayInfoBean = returnOrderDetailBean.getPayInfo().get(0);
            for (OrderPayInfoBean next : returnOrderDetailBean.getPayInfo()) {
                if ("".equals(next.getPayType())) {
                    subPayPrice = SuningTextUtil.getTwoDecimal(next.getPayAmount());
                    try {
                        payMode = ReturnTextFormatter.getPayTypeName(activity, Integer.valueOf(next.getPayType()).intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String payTypeName = "";
                    try {
                        payTypeName = ReturnTextFormatter.getPayTypeName(activity, Integer.valueOf(next.getPayType()).intValue());
                        subPayMode = SuningTextUtil.getTwoDecimal(next.getPayAmount()) + payTypeName;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (TextUtils.isEmpty(payMode)) {
                        payMode = payTypeName;
                    }
                }
            }
        }
        String payTime = GeneralUtils.isNotNull(orderPayInfoBean) ? orderPayInfoBean.getPayTime() : "";
        String payModeLabel = "".equals(type) ? "" : "";
        String payAmount = GeneralUtils.retained2SignificantFigures(returnOrderDetailBean.getPayAmount());
        String remark = returnOrderDetailBean.getRemark();
        List<OrderItemBean> itemInfo = returnOrderDetailBean.getItemInfo();
        // With a null or empty item list nothing is printed, even though initPrinter has already
        // run.
        if (GeneralUtils.isNotNullOrZeroSize(itemInfo)) {
            printOrderReceipt(activity, storeName, storeBusiPhone, orderCode, posName, cashierName, salemanName, buyerInfo, payTime, buyerPhone, payAmount, payMode, payModeLabel, subPayPrice, subPayMode, remark, printTypeName, itemInfo);
        }
    }

    /**
     * No-op: any activity result for a new order is ignored.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void handleNewOrderResult(Activity activity, NewOrderDetailBean newOrderDetailBean, int requestCode, int resultCode, Intent data) {
    }

    /**
     * No-op: any activity result for a return order is ignored as well.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void handleReturnOrderResult(Activity activity, ReturnOrderDetailBean returnOrderDetailBean, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Prints the shift settlement receipt. The cashier and POS names come from LoginSession, not
     * from the response bean.
     */
    @Override // com.mivaro.mobile.pscassistant.workbench.pay.OrderPayHandler
    public void payShiftSettlement(Activity activity, MSTShiftSettlementResp.ResultDataBean resultDataBean, String printTime) {
        if (PatchProxy.proxy(new Object[]{activity, resultDataBean, printTime}, this, changeQuickRedirect, false, 19121, new Class[]{Activity.class, MSTShiftSettlementResp.ResultDataBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        initPrinter(activity);
        String cashierName = LoginSession.getCashierName();
        resultDataBean.getPettyAmount();
        // shiftTime is getStartTime and printTime joined with no separator. For example, a start
        // value "08:00" and a print time "-17:00" give "08:00-17:00".
        printSettlementReceipt(activity, cashierName, resultDataBean.getStoreName(), LoginSession.getPosName(), GeneralUtils.retained2SignificantFigures(resultDataBean.getAmount()), resultDataBean.getStartTime() + printTime, resultDataBean.getPayDetail());
    }

    /**
     * Lays out the settlement receipt: a title, the shift time, cashier, store and POS lines, one
     * line per known pay-detail slot, then the received amount and the print time. Any exception
     * from creating or starting the job is caught and logged, and no toast is shown.
     */
    public void printSettlementReceipt(final Context context, final String cashierName, final String storeName, final String posName, final String receivedAmount, final String shiftTime, final List<MSTShiftSettlementResp.ResultDataBean.PayDetailBean> list) {
        if (PatchProxy.proxy(new Object[]{context, cashierName, storeName, posName, receivedAmount, shiftTime, list}, this, changeQuickRedirect, false, 19122, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The anonymous Printer.Progress is created and its a() is called at once. Only the
            // callback that takes a Printer writes content, and it reads the final parameters of
            // this method.
            new Printer.Progress() {
                // Shadows the outer changeQuickRedirect. The callbacks of this anonymous class
                // pass this field, not the outer one, to PatchProxy.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.landicorp.android.eptapi.device.Printer.Progress
                public void a(Printer printer) throws Exception {
                    if (PatchProxy.proxy(new Object[]{printer}, this, changeQuickRedirect, false, 19129, new Class[]{Printer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Runs before any content is written. A bad printer status therefore only
                    // raises a toast, and the receipt is still written below.
                    ReceiptPrinter.this.showPrinterError(context);
                    // One Format instance serves the whole receipt. It is handed to printer.a
                    // after each group of format.a calls.
                    Printer.Format format = new Printer.Format();
                    format.a(Printer.Format.q);
                    format.a(Printer.Format.y);
                    printer.a(format);
                    // The heading uses the gms_get_money_statistics string, and the shift time
                    // follows on its own line.
                    printer.c(context.getString(R.string.gms_get_money_statistics) + "\n");
                    format.a(Printer.Format.e);
                    format.a(Printer.Format.g);
                    printer.a(format);
                    printer.c(shiftTime + "\n");
                    format.a(Printer.Format.d);
                    format.a(Printer.Format.g);
                    format.a(Printer.Format.r);
                    format.a(Printer.Format.u);
                    printer.a(format);
                    printer.a(false);
                    // Reads the separator image from the classpath path /assets/printer_lines.bmp.
                    // A fresh stream is opened at each of the three separator positions on this
                    // receipt.
                    InputStream resourceAsStream = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                    format.a(Printer.Format.D);
                    printer.a(format);
                    printer.a(1, resourceAsStream);
                    // An empty printer.b call is placed before and after each of the three header
                    // lines.
                    printer.b("");
                    printer.b(PrintFormatter.formatLine(context.getString(R.string.cashier), cashierName));
                    printer.b("");
                    printer.b(PrintFormatter.formatLine(context.getString(R.string.store_name), storeName));
                    printer.b("");
                    printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_pos_name), posName));
                    printer.b("");
                    format.a(Printer.Format.r);
                    format.a(Printer.Format.u);
                    format.a(Printer.Format.d);
                    format.a(Printer.Format.g);
                    format.a(Printer.Format.D);
                    InputStream resourceAsStream2 = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                    printer.a(format);
                    printer.a(1, resourceAsStream2);
                    printer.a("\n");
                    // The pay-detail list is read by position, not by any type field. Indexes 0
                    // through 6 each have a fixed label resource and padAmount width (10, 12, 14,
                    // 12, 10, 14, 12). Entries at index 7 or above print nothing. A null entry is
                    // skipped but still uses up its slot, so the next entry keeps its own label.
                    if (GeneralUtils.isNotNullOrZeroSize(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null) {
                                String payAmount = "";
                                try {
                                    // If formatting the amount throws, the line is still printed,
                                    // with an empty amount.
                                    payAmount = GeneralUtils.retained2SignificantFigures(list.get(i).getAmount());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                switch (i) {
                                    case 0:
                                        printer.a(format, "  " + context.getString(R.string.cash_get_money) + PrintFormatter.padAmount(10, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 1:
                                        printer.a(format, "  " + context.getString(R.string.ali_get_money) + PrintFormatter.padAmount(12, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 2:
                                        printer.a(format, "  " + context.getString(R.string.e_get_money) + PrintFormatter.padAmount(14, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 3:
                                        printer.a(format, "  " + context.getString(R.string.bank_get_money) + PrintFormatter.padAmount(12, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 4:
                                        printer.a(format, "  " + context.getString(R.string.wx_get_money) + PrintFormatter.padAmount(10, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 5:
                                        printer.a(format, "  " + context.getString(R.string.jx_get_money) + PrintFormatter.padAmount(14, payAmount) + "\n");
                                        printer.a(format, "");
                                        break;
                                    case 6:
                                        // The last slot ends with printer.a("\n") instead of the
                                        // printer.a(format, "") call that the other slots use.
                                        printer.a(format, "  " + context.getString(R.string.you_hui) + PrintFormatter.padAmount(12, payAmount) + "\n");
                                        printer.a("\n");
                                        break;
                                }
                            }
                        }
                    }
                    // Prints the closing separator, then the received-amount heading and value,
                    // then the time from PrintFormatter.getPrintTime.
                    InputStream resourceAsStream3 = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                    format.a(Printer.Format.D);
                    printer.a(format);
                    printer.a(1, resourceAsStream3);
                    printer.c(context.getString(R.string.funds_received_printer) + "\n");
                    format.a(Printer.Format.r);
                    format.a(Printer.Format.u);
                    printer.a(format);
                    printer.c(receivedAmount + "\n");
                    printer.c(PrintFormatter.formatLine("", PrintFormatter.getPrintTime()));
                    printer.a("\n");
                    printer.a("\n");
                    // The last call of the receipt content; both order receipt methods end the
                    // same way.
                    printer.a(3);
                }

                @Override // com.landicorp.android.eptapi.device.Printer.Progress
                public void a(int i) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19130, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        a_2.a();
                        SuningLog.e("startPrinterSettleInfo", "");
                    }
                }

                @Override // com.landicorp.android.eptapi.device.Printer.Progress
                public void f() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19131, new Class[0], Void.TYPE).isSupported) {
                        a_2.a();
                        SuningLog.e("startPrinterSettleInfo", "");
                    }
                }
            }.a();
        } catch (Exception e) {
            e.printStackTrace();
            SuningLog.e("RequestException", e.toString());
        }
    }

    /**
     * Prints the receipt for payReturnOrder. The layout is a store header, the print-type title,
     * order, staff and buyer lines, the pay time, item lines, totals, a phone-or-blank step, an
     * optional QR block and a closing line. Unlike printOrderReceiptWithDelivery, it prints no
     * discount line, no delivery address and no combination children. The body runs only when the
     * proxy does not report isSupported.
     */
    public void printOrderReceipt(final Context context, final String storeName, final String storeBusiPhone, final String orderCode, final String posName, final String cashierName, final String salemanName, final String buyerInfo, final String payTime, final String buyerPhone, final String payAmount, final String payMode, final String payModeLabel, final String subPayPrice, final String subPayMode, final String remark, final String printTypeName, final List<OrderItemBean> list) {
        if (!PatchProxy.proxy(new Object[]{context, storeName, storeBusiPhone, orderCode, posName, cashierName, salemanName, buyerInfo, payTime, buyerPhone, payAmount, payMode, payModeLabel, subPayPrice, subPayMode, remark, printTypeName, list}, this, changeQuickRedirect, false, 19126, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            try {
                new Printer.Progress() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void a(Printer printer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{printer}, this, changeQuickRedirect, false, 19135, new Class[]{Printer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ReceiptPrinter.this.showPrinterError(context);
                        Printer.Format format = new Printer.Format();
                        format.a(Printer.Format.q);
                        format.a(Printer.Format.y);
                        printer.a(format);
                        printer.c("\n");
                        // Store names longer than 12 characters are split over two lines. A
                        // 15-character name prints its first 12 characters, then the remaining 3,
                        // while a name of 12 or fewer prints on one line. storeName must not be
                        // null, because length() is called without a check.
                        if (storeName.length() > 12) {
                            String storeNameHead = storeName.substring(0, 12);
                            String storeNameRest = storeName.substring(12, storeName.length());
                            printer.c(storeNameHead + "\n");
                            printer.c(storeNameRest + "\n");
                        } else {
                            printer.c(storeName + "\n");
                        }
                        // The store phone line is skipped when the phone is null or empty.
                        if (!TextUtils.isEmpty(storeBusiPhone)) {
                            format.a(Printer.Format.d);
                            format.a(Printer.Format.g);
                            format.a(Printer.Format.r);
                            format.a(Printer.Format.u);
                            printer.a(format);
                            printer.c(storeBusiPhone + "\n");
                        }
                        format.a(Printer.Format.d);
                        format.a(Printer.Format.g);
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.c(printTypeName + "\n");
                        printer.a("\n");
                        // Prints a separator after the title; the next format group is set before
                        // the order code lines.
                        InputStream resourceAsStream = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                        format.a(Printer.Format.D);
                        printer.a(format);
                        printer.a(1, resourceAsStream);
                        format.a(Printer.Format.d);
                        format.a(Printer.Format.g);
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.a(false);
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.order_code), orderCode));
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_pos_name), posName));
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.cashier), cashierName));
                        // The staff line depends on printTypeName. When it equals this literal,
                        // the cashier name is printed again under the operator label; otherwise
                        // the salesman name is printed under the shoper label.
                        if ("".equals(printTypeName)) {
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.operator), cashierName));
                        } else {
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.shoper), salemanName));
                        }
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.client_code), buyerInfo));
                        // payTime is printed raw without a label, so an empty value gives an empty
                        // line.
                        printer.b(payTime);
                        printer.a("");
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        // goodsCount adds up quantities through PrintFormatter.addQuantity,
                        // counting only items that are printed. It feeds the goods-count line
                        // after the loop.
                        int goodsCount = 0;
                        // list is read without a null check; payReturnOrder's non-empty test is
                        // what guards it. Null items inside the list are skipped.
                        for (int i = 0; i < list.size(); i++) {
                            OrderItemBean orderItemBean = list.get(i);
                            if (orderItemBean != null) {
                                String orderType = orderItemBean.getOrderType();
                                // When printTypeName equals this literal, only items whose order
                                // type also equals the literal are printed and counted. Other
                                // items are left out of both the receipt and goodsCount.
                                if ("".equals(printTypeName)) {
                                    if ("".equals(orderType)) {
                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean.cmmdtyName));
                                        // The first right-aligned line joins the formatted unit
                                        // price and the raw quantity with no separator. The second
                                        // shows PrintFormatter.multiply applied to the same two
                                        // values, formatted by retained2SignificantFigures.
                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean.getUnitPrice()) + orderItemBean.getQuantity()) + "\n");
                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean.getUnitPrice(), orderItemBean.getQuantity()))) + "\n");
                                        if (!TextUtils.isEmpty(orderItemBean.getOrderItemCode())) {
                                            printer.b(PrintFormatter.formatLine("", orderItemBean.getOrderItemCode()));
                                        }
                                        printer.a(format, "");
                                        goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean.getQuantity());
                                    }
                                } else {
                                    // For any other print type every item is printed. Its label is
                                    // take_their when its order type equals the literal, and
                                    // distribution otherwise.
                                    if ("".equals(orderType)) {
                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean.cmmdtyName));
                                    } else {
                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.distribution), orderItemBean.cmmdtyName));
                                    }
                                    printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean.getUnitPrice()) + orderItemBean.getQuantity()) + "\n");
                                    printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean.getUnitPrice(), orderItemBean.getQuantity()))) + "\n");
                                    if (!TextUtils.isEmpty(orderItemBean.getOrderItemCode())) {
                                        printer.b(PrintFormatter.formatLine("", orderItemBean.getOrderItemCode()));
                                    }
                                    printer.a(format, "");
                                    goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean.getQuantity());
                                }
                            }
                        }
                        // The totals block is printed unless printTypeName equals the literal and
                        // hasDeliveryItems finds delivery items in the list.
                        if (!"".equals(printTypeName) || !PrintFormatter.hasDeliveryItems(list)) {
                            printer.a("\n");
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_goods_count), Integer.toString(goodsCount)));
                            if ("".equals(printTypeName)) {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.refund_money_title_1), payAmount));
                            } else {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_need_pay_price), payAmount));
                            }
                            // Two split-payment lines are printed only when payMode equals the
                            // order_state_pay_jx string and subPayMode is non-empty. Otherwise one
                            // line pairs payModeLabel with payMode.
                            if (context.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.out_of_pocket_payment), subPayMode));
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.jie_xin_by_stages), subPayPrice));
                            } else {
                                printer.b(PrintFormatter.formatLine(payModeLabel, payMode));
                            }
                            // The remark is printed as a heading line followed by the text, and
                            // only when it is non-empty.
                            if (!TextUtils.isEmpty(remark)) {
                                printer.b(context.getString(R.string.printer_remark));
                                printer.b(remark);
                            }
                            printer.a("\n");
                            InputStream resourceAsStream2 = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                            format.a(Printer.Format.D);
                            printer.a(format);
                            printer.a(1, resourceAsStream2);
                        }
                        // A blank line is printed when printTypeName differs from the literal or
                        // the list has no delivery items. Otherwise buyerPhone is passed to the
                        // five-argument printer.a call.
                        if (!"".equals(printTypeName) && !"".equals(printTypeName) || !PrintFormatter.hasDeliveryItems(list)) {
                            printer.a("\n");
                        } else {
                            printer.a(3, -1, 20, 0, buyerPhone);
                        }
                        // The QR block, with its two text lines and the /assets/wx_qr.bmp image,
                        // appears only when printTypeName equals the literal.
                        if ("".equals(printTypeName)) {
                            format.a(Printer.Format.r);
                            format.a(Printer.Format.u);
                            printer.a(format);
                            printer.c(context.getString(R.string.qr_top_txt) + "\n");
                            InputStream resourceAsStream3 = getClass().getResourceAsStream("/assets/wx_qr.bmp");
                            format.a(Printer.Format.D);
                            printer.a(format);
                            printer.a(70, resourceAsStream3);
                            printer.c(context.getString(R.string.qr_below_txt) + "\n");
                        }
                        // The closing welcome line and print time, the same in both order receipt
                        // methods.
                        format.a(Printer.Format.q);
                        format.a(Printer.Format.y);
                        printer.a(format);
                        printer.c(context.getString(R.string.welcome) + "\n");
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.a(false);
                        printer.b(PrintFormatter.formatLine("", PrintFormatter.getPrintTime()));
                        printer.a("\n");
                        printer.a(3);
                    }

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void a(int i) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19136, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            a_2.a();
                            SuningLog.e("printerOrderCompletion", "");
                        }
                    }

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void f() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19137, new Class[0], Void.TYPE).isSupported) {
                            a_2.a();
                            SuningLog.e("printerOrderCompletion", "打印出错了！");
                        }
                    }
                }.a();
            } catch (Exception e) {
                e.printStackTrace();
                a_2.a();
                SuningToast.showMessage(context, "");
            }
        }
    }

    /**
     * Prints the sale receipt for payNewOrder. The layout matches printOrderReceipt, with three
     * additions: combination items are expanded into their children, the totals include a discount
     * line, and a delivery block follows whenever orderDeliveryBean is not null.
     */
    public void printOrderReceiptWithDelivery(final Context context, final String storeName, final String storeBusiPhone, final String orderCode, final String posName, final String cashierName, final String salemanName, final String buyerInfo, final String payTime, final String buyerPhone, final String discountAmount, final String payAmount, final String payMode, final String payModeLabel, final String subPayPrice, final String subPayMode, final String remark, final String printTypeName, final List<OrderItemBean> list, final OrderDeliveryBean orderDeliveryBean) {
        if (!PatchProxy.proxy(new Object[]{context, storeName, storeBusiPhone, orderCode, posName, cashierName, salemanName, buyerInfo, payTime, buyerPhone, discountAmount, payAmount, payMode, payModeLabel, subPayPrice, subPayMode, remark, printTypeName, list, orderDeliveryBean}, this, changeQuickRedirect, false, 19125, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, OrderDeliveryBean.class}, Void.TYPE).isSupported) {
            try {
                new Printer.Progress() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void a(Printer printer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{printer}, this, changeQuickRedirect, false, 19132, new Class[]{Printer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ReceiptPrinter.this.showPrinterError(context);
                        Printer.Format format = new Printer.Format();
                        format.a(Printer.Format.q);
                        format.a(Printer.Format.y);
                        printer.a(format);
                        printer.c("\n");
                        if (storeName.length() > 12) {
                            String storeNameHead = storeName.substring(0, 12);
                            String storeNameRest = storeName.substring(12, storeName.length());
                            printer.c(storeNameHead + "\n");
                            printer.c(storeNameRest + "\n");
                        } else {
                            printer.c(storeName + "\n");
                        }
                        if (!TextUtils.isEmpty(storeBusiPhone)) {
                            format.a(Printer.Format.d);
                            format.a(Printer.Format.g);
                            format.a(Printer.Format.r);
                            format.a(Printer.Format.u);
                            printer.a(format);
                            printer.c(storeBusiPhone + "\n");
                        }
                        format.a(Printer.Format.d);
                        format.a(Printer.Format.g);
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.c(printTypeName + "\n");
                        printer.a("\n");
                        InputStream resourceAsStream = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                        format.a(Printer.Format.D);
                        printer.a(format);
                        printer.a(1, resourceAsStream);
                        format.a(Printer.Format.d);
                        format.a(Printer.Format.g);
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.a(false);
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.order_code), orderCode));
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_pos_name), posName));
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.cashier), cashierName));
                        if ("".equals(printTypeName)) {
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.operator), cashierName));
                        } else {
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.shoper), salemanName));
                        }
                        printer.b(PrintFormatter.formatLine(context.getString(R.string.client_code), buyerInfo));
                        printer.b(payTime);
                        printer.a("");
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        int goodsCount = 0;
                        // The outer loop visits top-level items; combination children are visited
                        // in the inner loop.
                        for (int i = 0; i < list.size(); i++) {
                            OrderItemBean orderItemBean = list.get(i);
                            if (orderItemBean != null) {
                                // A combination item is never printed itself; only its non-null
                                // children are. A combination with a null or empty child list adds
                                // nothing to the receipt or to goodsCount.
                                if (orderItemBean.isCombinationFlag()) {
                                    List<OrderItemBean> combinationItemInfo = orderItemBean.getCombinationItemInfo();
                                    if (GeneralUtils.isNotNullOrZeroSize(combinationItemInfo)) {
                                        for (int j = 0; j < combinationItemInfo.size(); j++) {
                                            OrderItemBean orderItemBean2 = combinationItemInfo.get(j);
                                            if (!GeneralUtils.isNull(orderItemBean2)) {
                                                // The order type is read from the parent, not the
                                                // child. All children of one combination therefore
                                                // share one label and one filter decision, while
                                                // name, price, quantity and item code come from each
                                                // child.
                                                String orderType = orderItemBean.getOrderType();
                                                if ("".equals(printTypeName)) {
                                                    if ("".equals(orderType)) {
                                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean2.getCmmdtyName()));
                                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean2.getUnitPrice()) + orderItemBean2.getQuantity()) + "\n");
                                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean2.getUnitPrice(), orderItemBean2.getQuantity()))) + "\n");
                                                        if (!TextUtils.isEmpty(orderItemBean2.getOrderItemCode())) {
                                                            printer.b(PrintFormatter.formatLine("", orderItemBean2.getOrderItemCode()));
                                                        }
                                                        printer.a(format, "");
                                                        goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean2.getQuantity());
                                                    }
                                                } else {
                                                    if ("".equals(orderType)) {
                                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean2.getCmmdtyName()));
                                                    } else {
                                                        printer.b(PrintFormatter.formatLine(context.getString(R.string.distribution), orderItemBean2.getCmmdtyName()));
                                                    }
                                                    printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean2.getUnitPrice()) + orderItemBean2.getQuantity()) + "\n");
                                                    printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean2.getUnitPrice(), orderItemBean2.getQuantity()))) + "\n");
                                                    if (!TextUtils.isEmpty(orderItemBean2.getOrderItemCode())) {
                                                        printer.b(PrintFormatter.formatLine("", orderItemBean2.getOrderItemCode()));
                                                    }
                                                    printer.a(format, "");
                                                    goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean2.getQuantity());
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Non-combination items follow the same rules as in
                                    // printOrderReceipt, but the name is read through
                                    // getCmmdtyName instead of the field.
                                    String orderType2 = orderItemBean.getOrderType();
                                    if ("".equals(printTypeName)) {
                                        if ("".equals(orderType2)) {
                                            printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean.getCmmdtyName()));
                                            printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean.getUnitPrice()) + orderItemBean.getQuantity()) + "\n");
                                            printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean.getUnitPrice(), orderItemBean.getQuantity()))) + "\n");
                                            if (!TextUtils.isEmpty(orderItemBean.getOrderItemCode())) {
                                                printer.b(PrintFormatter.formatLine("", orderItemBean.getOrderItemCode()));
                                            }
                                            printer.a(format, "");
                                            goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean.getQuantity());
                                        }
                                    } else {
                                        if ("".equals(orderType2)) {
                                            printer.b(PrintFormatter.formatLine(context.getString(R.string.take_their), orderItemBean.getCmmdtyName()));
                                        } else {
                                            printer.b(PrintFormatter.formatLine(context.getString(R.string.distribution), orderItemBean.getCmmdtyName()));
                                        }
                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(orderItemBean.getUnitPrice()) + orderItemBean.getQuantity()) + "\n");
                                        printer.a(format, PrintFormatter.alignRight(GeneralUtils.retained2SignificantFigures(PrintFormatter.multiply(orderItemBean.getUnitPrice(), orderItemBean.getQuantity()))) + "\n");
                                        if (!TextUtils.isEmpty(orderItemBean.getOrderItemCode())) {
                                            printer.b(PrintFormatter.formatLine("", orderItemBean.getOrderItemCode()));
                                        }
                                        printer.a(format, "");
                                        goodsCount = PrintFormatter.addQuantity(goodsCount, orderItemBean.getQuantity());
                                    }
                                }
                            }
                        }
                        // Uses the same condition as the totals block in printOrderReceipt.
                        if (!"".equals(printTypeName) || !PrintFormatter.hasDeliveryItems(list)) {
                            printer.a("\n");
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_goods_count), Integer.toString(goodsCount)));
                            // discountAmount was already formatted by retained2SignificantFigures
                            // in payNewOrder and is printed as given.
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.you_hui_price), discountAmount));
                            if ("".equals(printTypeName)) {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.refund_money_title_1), payAmount));
                            } else {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.printer_need_pay_price), payAmount));
                            }
                            if (context.getString(R.string.order_state_pay_jx).equals(payMode) && !TextUtils.isEmpty(subPayMode)) {
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.out_of_pocket_payment), subPayMode));
                                printer.b(PrintFormatter.formatLine(context.getString(R.string.jie_xin_by_stages), subPayPrice));
                            } else {
                                printer.b(PrintFormatter.formatLine(payModeLabel, payMode));
                            }
                            if (!TextUtils.isEmpty(remark)) {
                                printer.b(context.getString(R.string.printer_remark));
                                printer.b(remark);
                            }
                            printer.a("\n");
                            InputStream resourceAsStream2 = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                            format.a(Printer.Format.D);
                            printer.a(format);
                            printer.a(1, resourceAsStream2);
                        }
                        // The delivery block depends on neither printTypeName nor the totals
                        // condition; it prints whenever delivery info exists.
                        if (orderDeliveryBean != null) {
                            StringBuilder sb = new StringBuilder();
                            // The address is the province, city, town, district and street fields
                            // appended with no separators. StringBuilder.append adds the text
                            // "null" for any null field.
                            sb.append(orderDeliveryBean.getProvinceName()).append(orderDeliveryBean.getCityName()).append(orderDeliveryBean.getTownName()).append(orderDeliveryBean.getDistrictName()).append(orderDeliveryBean.getBuyerAddress());
                            printer.a("\n");
                            format.a(Printer.Format.r);
                            format.a(Printer.Format.u);
                            printer.a(format);
                            printer.a(false);
                            printer.b(PrintFormatter.formatLine(context.getString(R.string.consignee), orderDeliveryBean.getReceiverName()));
                            // The receiver phone passes through StringUtils.phoneEncryption before
                            // printing; the buyerPhone used further down does not.
                            printer.b(PrintFormatter.formatLine("", StringUtils.phoneEncryption(orderDeliveryBean.getReceiverPhone())));
                            printer.b(PrintFormatter.formatLine("", sb.toString()));
                            printer.a("\n");
                            InputStream resourceAsStream3 = getClass().getResourceAsStream("/assets/printer_lines.bmp");
                            format.a(Printer.Format.D);
                            printer.a(format);
                            printer.a(1, resourceAsStream3);
                        }
                        // Makes the same phone-or-blank choice as printOrderReceipt, here after
                        // the delivery block.
                        if (!"".equals(printTypeName) && !"".equals(printTypeName) || !PrintFormatter.hasDeliveryItems(list)) {
                            printer.a("\n");
                        } else {
                            printer.a(3, -1, 20, 0, buyerPhone);
                        }
                        if ("".equals(printTypeName)) {
                            format.a(Printer.Format.r);
                            format.a(Printer.Format.u);
                            printer.a(format);
                            printer.c(context.getString(R.string.qr_top_txt) + "\n");
                            InputStream resourceAsStream4 = getClass().getResourceAsStream("/assets/wx_qr.bmp");
                            format.a(Printer.Format.D);
                            printer.a(format);
                            printer.a(70, resourceAsStream4);
                            printer.c(context.getString(R.string.qr_below_txt) + "\n");
                        }
                        format.a(Printer.Format.q);
                        format.a(Printer.Format.y);
                        printer.a(format);
                        printer.c(context.getString(R.string.welcome) + "\n");
                        format.a(Printer.Format.r);
                        format.a(Printer.Format.u);
                        printer.a(format);
                        printer.a(false);
                        printer.b(PrintFormatter.formatLine("", PrintFormatter.getPrintTime()));
                        printer.a("\n");
                        printer.a(3);
                    }

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void a(int i) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 19133, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            a_2.a();
                            SuningLog.e("printerOrderCompletion", "");
                        }
                    }

                    @Override // com.landicorp.android.eptapi.device.Printer.Progress
                    public void f() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19134, new Class[0], Void.TYPE).isSupported) {
                            a_2.a();
                            SuningLog.e("printerOrderCompletion", "打印出错了！");
                        }
                    }
                }.a();
            } catch (Exception e) {
                e.printStackTrace();
                a_2.a();
                SuningToast.showMessage(context, "");
            }
        }
    }

    /**
     * Reads an int from Printer.d().e() and shows a toast for three values (238, 240, 247), each
     * with the resource listed beside it. Any other value shows nothing. A RequestException from
     * the read is printed and swallowed, so the caller's printing continues either way.
     */
    private void showPrinterError(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19127, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            switch (Printer.d().e()) {
                case 238:
                    SuningToast.showMessage(context, R.string.print_error_paperjam);
                    break;
                case 240:
                    SuningToast.showMessage(context, R.string.print_error_paperended);
                    break;
                case 247:
                    SuningToast.showMessage(context, R.string.print_error_busy);
                    break;
            }
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }
}
