package com.mivaro.mobile.pscassistant.workbench.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivaro.mobile.lsy.base.util.ParamDecoder;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTAfterSaleActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTCancelServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTInstallServiceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTModifyInstallServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTNewInstallServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTCancelInstallServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTInstallBillDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTInstallServiceListActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTLogisticsTrackingActivity;
import com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTModificationDispatchingInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui.MSTNewPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTDelayInsuranceActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTDelayInsuranceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTDelayPurchaseHistoryActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTNewFaultServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderPickUpActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTReturnChangeActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnChangeRecorderActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnDetailsActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnSuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSNSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderListActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderSearchActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayScanActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.SearchInfoActivity;
import com.mivaro.mobile.pscassistant.workbench.repair.ui.MaintenanceServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Backend;

/**
 * The jobs of the workbench's orders, each from the start: the "我的" tab's "订单&售后" entries, the
 * store order list and its search, the order detail and what its product rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp", shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class OrderJobsTest {
    private static final String WASHER = "滚筒洗衣机 10公斤";
    private static final String PHONE = "智能手机 128G";
    private static final String TABLET = "平板电脑 64G";
    private static final String HEATER = "电热水器 60升";

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** The 我的 tab's 订单&售后 entries; 门店订单: my orders (the login's, 王店长) and all orders of the store. */
    @Test
    public void workbenchEntryOpensTheStoreOrders() {
        Activity list = OrderRoute.open("门店订单", MSTSortOrderListActivity.class);
        OrderRoute.waitFor(list, "我的订单", "全部订单", "导购：王店长", "导购：李店员", WASHER, PHONE);
    }

    /** The other order entry: the online (CPS) orders of the store, all and by state; the search by phone refuses a number not starting with 1 and finds the buyer's orders. */
    @Test
    public void onlineOrderEntryOpensTheSortedOrderList() {
        Activity list = OrderRoute.open("苏宁易购订单", MSTSNSortOrderListActivity.class);
        OrderRoute.waitFor(list, "全部", "已确认", "已支付", "订单号：C20001", "订单号：C20002");
        StartFlow.waitUntil(() -> java.util.Collections.frequency(OrderRoute.texts(list), "数据线") == 2);

        list.findViewById(R.id.ll_search_by_tel).performClick();
        Activity filter = OrderRoute.settle(StartFlow.next(list, com.mivaro.mobile.pscassistant.workbench.order.ui.YgOrderQueryParamsFilterActivity.class));
        ((EditText) filter.findViewById(R.id.et_customer_info)).setText("23800000004");
        filter.findViewById(R.id.tv_confirm).performClick();
        OrderRoute.toast("请输入正确的手机号");
        ((EditText) filter.findViewById(R.id.et_customer_info)).setText("13800000004");
        filter.findViewById(R.id.tv_confirm).performClick();
        Activity found = OrderRoute.settle(StartFlow.next(filter, com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSNOrderSearchActivity.class));
        OrderRoute.waitFor(found, "订单号：C20002");
        assertFalse(OrderRoute.texts(found).contains("订单号：C20001"));
    }

    /** 去支付 of an unpaid order in the store order list: its pay ways, 扫码付 opens the scan pay for its amount due after its discount; then 取消订单 cancels it. */
    @Test
    public void unpaidOrderIsPaidOrCancelledFromTheList() {
        Activity list = OrderRoute.open("门店订单", MSTSortOrderListActivity.class);
        OrderRoute.waitFor(list, HEATER);
        OrderRoute.cell(list, HEATER).findViewById(R.id.tv_order_pay).performClick();
        OrderRoute.settle(null);
        OrderRoute.clickInDialog("扫码付");
        Intent scanPay = StartFlow.nextIntent(list);
        assertEquals(MSTPayScanActivity.class.getName(), scanPay.getComponent().getClassName());
        ScanPayParams params = scanPay.getParcelableExtra("keyScanPayParams");
        assertEquals("10001004", params.getOrderCode());
        assertEquals("1499.00", params.getTradeAmount());

        OrderRoute.cell(list, HEATER).findViewById(R.id.tv_order_cancel).performClick();
        OrderRoute.clickInDialog(list.getString(R.string.pub_confirm));
        OrderRoute.toast(list.getString(R.string.order_list_cancel_order_success));
        StartFlow.waitUntil(() -> OrderRoute.texts(OrderRoute.cell(list, HEATER)).contains("已取消"));
    }

    /** 去支付 on an unpaid order's detail: 扫码付 opens the scan pay for its amount due after its discount. */
    @Test
    public void unpaidOrderIsPaidByScanFromItsDetail() {
        MSTOrderDetailActivity detail = detail(HEATER);
        detail.findViewById(R.id.tv_order_detail_to_pay).performClick();
        OrderRoute.settle(null);
        OrderRoute.clickInDialog("扫码付");
        ScanPayParams params = StartFlow.nextIntent(detail).getParcelableExtra("keyScanPayParams");
        assertEquals("1499.00", params.getTradeAmount());
    }

    @Test
    public void searchFindsTheCustomersOrders() {
        Activity list = OrderRoute.open("门店订单", MSTSortOrderListActivity.class);
        list.findViewById(R.id.ll_search_by_tel).performClick();
        SearchInfoActivity search = OrderRoute.settle(StartFlow.next(list, SearchInfoActivity.class));
        ((EditText) search.findViewById(R.id.et_customer_info)).setText("13800000002");
        search.findViewById(R.id.tv_confirm).performClick();
        Activity found = StartFlow.next(search, MSTSortOrderSearchActivity.class);
        OrderRoute.waitFor(found, PHONE);
        assertFalse(OrderRoute.texts(found).contains(WASHER));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsLogistics() {
        Activity detail = detail(WASHER);
        OrderRoute.waitFor(detail, "10001001", "王先生", "江苏省南京市玄武区孝陵卫街道中山门大街1号");
        OrderRoute.click(detail, "物流跟踪");
        OrderRoute.waitFor(StartFlow.next(detail, MSTLogisticsTrackingActivity.class), "商品已出库", "王先生  13800000001");
    }

    /** After-sale service of an order item: a new install service, modified, then cancelled. */
    @Test
    public void afterSaleInstallServiceIsMadeModifiedAndCancelled() {
        MSTOrderDetailActivity detail = detail(WASHER);
        OrderRoute.click(detail, "售后服务");
        MSTAfterSaleActivity afterSale = OrderRoute.settle(StartFlow.next(detail, MSTAfterSaleActivity.class));
        OrderRoute.click(afterSale, "新建安装服务");
        Activity create = OrderRoute.settle(StartFlow.next(afterSale, MSTNewInstallServiceActivity.class));
        OrderRoute.waitFor(create, "王先生");
        create.findViewById(R.id.tv_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast("安装单创建成功");
        assertTrue(create.isFinishing());

        OrderRoute.click(afterSale, "待派工");
        Activity service = OrderRoute.settle(StartFlow.next(afterSale, MSTInstallServiceDetailActivity.class));
        OrderRoute.waitFor(service, "王先生  13800000001");
        service.findViewById(R.id.tv_modification_service).performClick();
        Activity modify = OrderRoute.settle(StartFlow.next(service, MSTModifyInstallServiceActivity.class));
        OrderRoute.waitFor(modify, "王先生");
        ((EditText) modify.findViewById(R.id.et_consignee)).setText("王女士");
        modify.findViewById(R.id.tv_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.waitFor(service, "王女士  13800000001");

        service.findViewById(R.id.tv_cancle_service).performClick();
        Activity cancel = OrderRoute.settle(StartFlow.next(service, MSTCancelServiceActivity.class));
        ((EditText) cancel.findViewById(R.id.et_detail_cancel_cause)).setText("顾客不装了");
        cancel.findViewById(R.id.tv_confirm_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(cancel.getString(R.string.install_service_cancel_success));
        assertTrue(cancel.isFinishing());
        OrderRoute.waitGone(service, "待派工");
    }

    /** 维修服务: the item's repair list, a new fault service (its fault type picked), modified from its detail, then cancelled from after-sale. */
    @Test
    public void repairServiceMakesAFaultServiceThatIsCancelled() {
        MSTOrderDetailActivity detail = detail(PHONE);
        OrderRoute.click(detail, "维修服务");
        MaintenanceServiceActivity repairs = OrderRoute.settle(StartFlow.next(detail, MaintenanceServiceActivity.class));
        OrderRoute.waitFor(repairs, "还没有维修单哦~");
        repairs.findViewById(R.id.tv_btn_create).performClick();
        OrderRoute.settle(null);
        MSTNewFaultServiceActivity create = OrderRoute.settle(StartFlow.next(repairs, MSTNewFaultServiceActivity.class));
        OrderRoute.waitFor(create, "李女士");
        assertFalse(create.findViewById(R.id.tv_commit_repair).isEnabled());
        create.findViewById(R.id.tv_receive_fault_type).performClick();
        create.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("不通电", ((TextView) create.findViewById(R.id.tv_receive_fault_type)).getText().toString());
        create.findViewById(R.id.tv_commit_repair).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(create.getString(R.string.fault_service_creat_success));

        OrderRoute.click(detail, "维修服务");
        repairs = OrderRoute.settle(StartFlow.next(detail, MaintenanceServiceActivity.class));
        OrderRoute.waitFor(repairs, "待派工");
        OrderRoute.click(repairs, "待派工");
        Activity fault = OrderRoute.settle(StartFlow.next(repairs, com.mivaro.mobile.pscassistant.workbench.order.ui.MSTFaultServiceDetailActivity.class));
        OrderRoute.waitFor(fault, "李女士  13800000002");
        fault.findViewById(R.id.tv_modification_service).performClick();
        MSTNewFaultServiceActivity modify = OrderRoute.settle(StartFlow.next(fault, MSTNewFaultServiceActivity.class));
        OrderRoute.waitFor(modify, "修改维修单", "李女士");
        ((EditText) modify.findViewById(R.id.tv_receive_name)).setText("李先生");
        modify.findViewById(R.id.tv_commit_repair).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(modify.getString(R.string.fault_service_modify_success));

        OrderRoute.click(detail, "售后服务");
        MSTAfterSaleActivity afterSale = OrderRoute.settle(StartFlow.next(detail, MSTAfterSaleActivity.class));
        OrderRoute.click(afterSale, "维修服务");
        OrderRoute.click(afterSale, "待派工");
        Activity service = OrderRoute.settle(StartFlow.next(afterSale, com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTFaultServiceDetailActivity.class));
        OrderRoute.waitFor(service, "李先生  13800000002");
        service.findViewById(R.id.tv_cancle_service).performClick();
        Activity cancel = OrderRoute.settle(StartFlow.next(service, MSTCancelServiceActivity.class));
        cancel.findViewById(R.id.tv_confirm_commit).performClick();
        OrderRoute.clickInDialog(cancel.getString(R.string.confirm));
        OrderRoute.toast(cancel.getString(R.string.fault_service_cancel_success));
        OrderRoute.waitGone(service, "待派工");
    }

    /** 退换货 of an order line (its own order, 10001003): refused without a reason, then returned; the record (made by the login, 王店长) and the return's detail, not yet refunded. */
    @Test
    public void returnGoodsShowsItsRecordAndDetail() {
        Activity list = OrderRoute.open("门店订单", MSTSortOrderListActivity.class);
        OrderRoute.click(list, TABLET);
        MSTOrderDetailActivity detail = OrderRoute.settle(StartFlow.next(list, MSTOrderDetailActivity.class));
        OrderRoute.click(detail, "退换货");
        MSTReturnChangeActivity returns = OrderRoute.settle(StartFlow.next(detail, MSTReturnChangeActivity.class));
        OrderRoute.waitFor(returns, TABLET);
        returns.findViewById(R.id.btn_return_change_confirm).performClick();
        OrderRoute.toast(returns.getString(R.string.return_change_please_choose_reason));
        returns.findViewById(R.id.rl_retutn_reason).performClick();
        OrderRoute.clickInDialog(returns.getString(R.string.return_change_quality_reason));
        returns.findViewById(R.id.btn_return_change_confirm).performClick();
        OrderRoute.clickInDialog(returns.getString(R.string.pub_confirm));
        Activity success = OrderRoute.settle(StartFlow.next(returns, MSTReturnSuccessActivity.class));
        OrderRoute.waitFor(success, "退款");

        OrderRoute.click(detail, "退换货记录");
        OrderRoute.waitFor(StartFlow.next(detail, MSTReturnChangeRecorderActivity.class), TABLET, "待退款", "质量问题", "王店长(13800000001)");

        list.findViewById(R.id.rb_order_return).performClick();
        OrderRoute.settle(null);
        OrderRoute.click(list, TABLET);
        Activity returned = StartFlow.next(list, MSTReturnDetailsActivity.class);
        OrderRoute.waitFor(returned, "退货详情", TABLET, "质量问题", "李店员(13800000002)");
        assertEquals(View.VISIBLE, returned.findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.GONE, returned.findViewById(R.id.return_details_refund_amount).getVisibility());
        assertEquals(View.GONE, returned.findViewById(R.id.return_details_refund_method).getVisibility());
    }

    /** 退款 on a cash register of the phone's return, which the back office passed: the record offers it, and a cash payment is sent to the cashier desk. */
    @Test
    public void reviewedReturnIsSentToTheCashierDeskForItsRefund() {
        StartFlow.cashRegister();
        MSTOrderDetailActivity detail = detail(PHONE);
        OrderRoute.click(detail, "退换货记录");
        Activity recorder = OrderRoute.settle(StartFlow.next(detail, MSTReturnChangeRecorderActivity.class));
        OrderRoute.waitFor(recorder, "R20001", "待退款", "李店员(13800000002)");
        // the pay lines show only for a refund paid both ways
        assertEquals(View.GONE, recorder.findViewById(R.id.tv_pay_way_value).getVisibility());
        assertEquals(View.GONE, recorder.findViewById(R.id.tv_pay_way_jx_value).getVisibility());
        View refund = recorder.findViewById(R.id.tv_return_money);
        assertEquals(View.VISIBLE, refund.getVisibility());
        refund.performClick();
        OrderRoute.toast(recorder.getString(R.string.please_to_cashier_desk));
    }

    /**
     * 安装服务 of an order line: a bill made from its install bills for a street picked in the area
     * dialog; the bill's detail, its 修改服务 (the street shown and moved to another), and its cancelling.
     */
    @Test
    public void installBillIsMadeModifiedAndCancelledFromItsList() {
        MSTOrderDetailActivity detail = detail(WASHER);
        OrderRoute.click(detail, "安装服务");
        Activity bills = OrderRoute.settle(StartFlow.next(detail, MSTInstallServiceListActivity.class));
        bills.findViewById(R.id.tv_new_install_service).performClick();
        Activity create = OrderRoute.settle(StartFlow.next(bills, com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTNewInstallServiceActivity.class));
        OrderRoute.waitFor(create, "王先生");
        commitForStreet(create, "秦淮区", "夫子庙街道", R.string.install_service_creat_success);

        OrderRoute.waitFor(bills, "待派工");
        OrderRoute.click(bills, "待派工");
        Activity bill = OrderRoute.settle(StartFlow.next(bills, MSTInstallBillDetailActivity.class));
        OrderRoute.waitFor(bill, "安装单详情", "中山门大街1号", "王先生  13800000001");
        bill.findViewById(R.id.tv_modification_service).performClick();
        Activity modify = OrderRoute.settle(StartFlow.next(bill, com.mivaro.mobile.pscassistant.workbench.installbill.ui.MSTModificationInstallServiceActivity.class));
        OrderRoute.waitFor(modify, "江苏省 南京市 秦淮区 夫子庙街道");
        commitForStreet(modify, "玄武区", "梅园新村街道", R.string.install_service_modify_success);

        bill.findViewById(R.id.tv_cancle_service).performClick();
        Activity cancel = OrderRoute.settle(StartFlow.next(bill, MSTCancelInstallServiceActivity.class));
        cancel.findViewById(R.id.tv_confirm_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(cancel.getString(R.string.install_service_cancel_success));
        OrderRoute.waitGone(bill, "待派工");
    }

    /** 买延保: a sunpackage bought for the order line, then found in the purchase history and its detail. */
    @Test
    public void delayInsuranceIsBoughtAndShowsInItsHistory() {
        MSTOrderDetailActivity detail = detail(PHONE);
        OrderRoute.click(detail, "买延保");
        Activity insurance = OrderRoute.settle(StartFlow.next(detail, MSTDelayInsuranceActivity.class));
        OrderRoute.waitFor(insurance, PHONE, "李店员");
        insurance.findViewById(R.id.tv_cart2_submit).performClick();
        OrderRoute.toast(insurance.getString(R.string.buy_insurance_hint));
        insurance.findViewById(R.id.tv_insurance).performClick();
        OrderRoute.clickInDialog("延保1年");
        OrderRoute.clickInDialog(insurance.getString(R.string.pub_confirm));
        OrderRoute.waitFor(insurance, "延保1年  ¥199.00  x1");
        insurance.findViewById(R.id.tv_cart2_submit).performClick();
        OrderRoute.settle(null);
        assertEquals(MSTNewPaymentOptionsActivity.class.getName(), StartFlow.nextIntent(insurance).getComponent().getClassName());

        OrderRoute.click(detail, "买延保");
        insurance = OrderRoute.settle(StartFlow.next(detail, MSTDelayInsuranceActivity.class));
        insurance.findViewById(R.id.tv_buy_record).performClick();
        Activity history = OrderRoute.settle(StartFlow.next(insurance, MSTDelayPurchaseHistoryActivity.class));
        StartFlow.waitUntil(() -> history.findViewById(R.id.tv_purchase_record_code) != null);
        String record = ((TextView) history.findViewById(R.id.tv_purchase_record_code)).getText().toString();
        assertTrue(record, record.startsWith("延保单号：SP"));
        OrderRoute.click(history, record);
        OrderRoute.waitFor(StartFlow.next(history, MSTDelayInsuranceDetailActivity.class), record.substring("延保单号：".length()), "延保1年", "待支付");
    }

    /** The delivery time, consignee and phone changed from the logistics page (their fields open on a live order): the page shows them. The tablet's, whose receiver no other job reads. */
    @Test
    public void deliveryTimeIsChangedFromTheLogistics() {
        MSTOrderDetailActivity detail = detail(TABLET);
        OrderRoute.click(detail, "物流跟踪");
        Activity logistics = OrderRoute.settle(StartFlow.next(detail, MSTLogisticsTrackingActivity.class));
        logistics.findViewById(R.id.tv_modification_dispatching).performClick();
        Activity modify = OrderRoute.settle(StartFlow.next(logistics, MSTModificationDispatchingInfoActivity.class));
        TextView newTime = (TextView) modify.findViewById(R.id.et_dispatching_time);
        StartFlow.waitUntil(() -> newTime.getText().length() > 0);
        String time = newTime.getText().toString();
        EditText consignee = (EditText) modify.findViewById(R.id.et_consignee);
        EditText phone = (EditText) modify.findViewById(R.id.et_phone_num);
        assertTrue(consignee.isFocusableInTouchMode() && phone.isFocusableInTouchMode());
        consignee.setText("赵女士");
        phone.setText("13900000009");
        modify.findViewById(R.id.tv_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(modify.getString(R.string.modify_success));
        OrderRoute.waitFor(logistics, time, "赵女士  13900000009");
    }

    /**
     * 修改配送时间 of an order line: the line's day shows on opening; the picker starts at the order's day
     * (12-01), whose first slot is sent, and the line shows it.
     */
    @Test
    public void deliveryTimeIsChangedOnTheOrderLine() {
        MSTOrderDetailActivity detail = detail(WASHER);
        OrderRoute.click(detail, "修改配送时间");
        Activity modify = OrderRoute.settle(StartFlow.next(detail, com.mivaro.mobile.pscassistant.workbench.order.ui.MSTModifyDeliverTimeActivity.class));
        OrderRoute.waitFor(modify, WASHER);
        TextView shown = (TextView) modify.findViewById(R.id.tv_sended_time);
        String day = storedLine(0).get("deliveryTime").getAsString().substring(0, 10);
        assertTrue(shown.getText().toString(), shown.isShown() && shown.getText().toString().startsWith(day + "("));
        modify.findViewById(R.id.rl_sended_time).performClick();
        modify.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        modify.findViewById(R.id.btn_confirm_modify_time).performClick();
        OrderRoute.settle(null);
        assertTrue(modify.isFinishing());
        String sent = storedLine(0).get("deliveryTime").getAsString();
        assertEquals("2026-12-01 09:00:00", sent);
        OrderRoute.waitFor(detail, sent);
    }

    /** 提货: the order's pick-up code is scanned (another order's code is refused), its goods picked up. */
    @Test
    public void pickUpTakesTheScannedOrdersGoods() {
        MSTOrderDetailActivity detail = detail(PHONE);
        scanPickUpCode(detail, "10001001");
        OrderRoute.toast("该二维码不是当前订单的提货码");
        scanPickUpCode(detail, "10001002");
        MSTOrderPickUpActivity pickUp = OrderRoute.settle(StartFlow.next(detail, MSTOrderPickUpActivity.class));
        OrderRoute.click(pickUp, pickUp.getString(R.string.order_pick_up_button));
        OrderRoute.clickInDialog(pickUp.getString(R.string.confirm));
        OrderRoute.toast(pickUp.getString(R.string.order_pick_up_success));
    }

    /** The detail's pick-up button opens the scanner, which reads an order's pick-up code of this store and hands it back. */
    private static void scanPickUpCode(MSTOrderDetailActivity detail, String orderCode) {
        detail.findViewById(R.id.tv_pick_up).performClick();
        Intent open = StartFlow.nextIntent(detail);
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class, open).setup().get();
        scan.onDecodeSuccess(new Result("snstoreTypeCode=1&addId=" + ParamDecoder.encode(LoginSession.getStoreCode() + "_" + orderCode, "test"), null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(scan.isFinishing());
        shadowOf(detail).receiveResult(open, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** On an install service page: the district and street picked in its area dialog, the area shown, the form sent. */
    private static void commitForStreet(Activity page, String district, String street, int sentMessage) {
        page.findViewById(R.id.ll_area).performClick();
        OrderRoute.clickInDialog(district);
        OrderRoute.clickInDialog(street);
        OrderRoute.waitFor(page, "江苏省 南京市 " + district + " " + street);
        page.findViewById(R.id.tv_commit).performClick();
        OrderRoute.settle(null);
        OrderRoute.toast(page.getString(sentMessage));
    }

    /** The stand-in's first line of its order number {@code index} (0: the washer's, 1: the phone's). */
    private static JsonObject storedLine(int index) {
        return Backend.start().store().data("workbench-orders").getAsJsonArray("orders").get(index).getAsJsonObject()
                .getAsJsonArray("orderGroupInfo").get(0).getAsJsonObject().getAsJsonArray("orderItemList").get(0).getAsJsonObject();
    }

    /** From the start to the detail of the store order that holds {@code product}. */
    static MSTOrderDetailActivity detail(String product) {
        Activity list = OrderRoute.open("门店订单", MSTSortOrderListActivity.class);
        OrderRoute.click(list, product);
        return OrderRoute.settle(StartFlow.next(list, MSTOrderDetailActivity.class));
    }
}
