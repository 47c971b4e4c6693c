package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.model;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAddressInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTInstallTimeByDeliveryResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCheckCouponsResult;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewQueryGuestInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCGetStaffListRetInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 确认订单（购物车2）及其顾客、地址、配送安装页的请求。每个请求带上任务 id 交给 presenter 执行，
 * 结果按 id 回到 presenter 的 onTaskResult。
 */
public class CartRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String CART_TWO = "pos-cart/cloudCartTwo/";

    private final RequestDispatcher dispatcher;
    private final Activity activity;

    public CartRequest(RequestDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    /**
     * 购物车2 信息；三个参数依次为是否带出顾客、配送、安装信息（"1" 带出）
     */
    public void requestSubmitOrder(String guestFlag, String deliveryFlag, String installFlag) {
        if (PatchProxy.proxy(new Object[]{guestFlag, deliveryFlag, installFlag}, this, changeQuickRedirect, false, 24901, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> pairs = cartPairs();
        pairs.add(new BasicNameValuePair("guestFlag", guestFlag));
        pairs.add(new BasicNameValuePair("deliveryFlag", deliveryFlag));
        pairs.add(new BasicNameValuePair("installFlag", installFlag));
        execute(new CartTask<>(CART_TWO + "queryCartTwo.tk", pairs, MSTCartTwoInfoResp.class), 9);
    }

    /**
     * 提交订单；服务器的失败答复（如库存不足）也交给页面，由页面读其中的 validFailInfo
     */
    public void requestCart(List<NameValuePair> pairs) {
        CartTask<MSTNewCommitOrderResp> task = new CartTask<>(CART_TWO + "submitOrder.tk", pairs, MSTNewCommitOrderResp.class);
        task.setAnyReplySuccess(true);
        execute(task, 1);
    }

    /**
     * 门店的员工（导购员）列表
     */
    public void loadCart(Context context) {
        execute(new CartTask<>("pos-cart/staff/queryStaffList.tk", cartPairs(), PSCGetStaffListRetInfo.class), 5);
    }

    /**
     * 更换导购员（salemanNo、salemanName、salemanPhone）
     */
    public void requestCoupons(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "changeSeller.tk", pairs, BaseRespBean.class), 1001);
    }

    /**
     * 校验扫到的优惠券码
     */
    public void requestStaff(String couponCode, String custPhone) {
        List<NameValuePair> pairs = cartPairs();
        pairs.add(new BasicNameValuePair("couponCode", couponCode));
        pairs.add(new BasicNameValuePair("custPhone", custPhone));
        execute(new CartTask<>(CART_TWO + "checkCoupon.tk", pairs, MSTNewCheckCouponsResult.class), 1000);
    }

    /**
     * 使用优惠券
     */
    public void requestSelectStaff(String couponId, String custPhone) {
        List<NameValuePair> pairs = cartPairs();
        pairs.add(new BasicNameValuePair("couponId", couponId));
        pairs.add(new BasicNameValuePair("custPhone", custPhone));
        execute(new CartTask<>(CART_TWO + "useCoupon.tk", pairs, BaseRespBean.class), 14);
    }

    /**
     * 取消使用优惠券后重算购物车
     */
    public void requestRefreshCart() {
        execute(new CartTask<>(CART_TWO + "refreshCartTwo.tk", cartPairs(), BaseRespBean.class), 13);
    }

    /**
     * 绑定商品串码
     */
    public void requestCommitOrder(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "bindImei.tk", pairs, BaseRespBean.class), 1002);
    }

    /**
     * 校验商品串码
     */
    public void requestCheckCartValid(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "checkImei.tk", pairs, BaseRespBean.class), 10);
    }

    /**
     * 门店可销售的省市区（地址选择用）
     */
    public void requestGuest(String storeCode) {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setStoreCode(storeCode);
        request.setId(2);
        dispatcher.executeTask(request);
    }

    /**
     * 保存配送地址（content 为地址的 JSON）
     */
    public void requestAreaList(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "saveAddress.tk", withCart(pairs), BaseRespBean.class), 4);
    }

    /**
     * 购物车的收货人地址
     */
    public void requestAddressInfo() {
        execute(new CartTask<>(CART_TWO + "queryAddress.tk", cartPairs(), MSTAddressInfoResp.class), 7);
    }

    /**
     * 保存顾客信息
     */
    public void requestGuestInfo(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "saveCustomer.tk", withCart(pairs), MSTNewGuestInfoResp.class), 3);
    }

    /**
     * 按手机号查顾客信息（不带手机号时查购物车上的顾客）
     */
    public void submitGuestInfo(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "queryCustomer.tk", withCart(pairs), MSTNewQueryGuestInfoResp.class), 6);
    }

    /**
     * 各商品的配送与安装信息
     */
    public void requestDeliveryInfo() {
        execute(new CartTask<>(CART_TWO + "queryDeliveryInstall.tk", cartPairs(), MSTDeliveryAndInstallResp.class), 8);
    }

    /**
     * 按所选送货时间查可安装时间
     */
    public void requestInstallTime(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "queryInstallTime.tk", pairs, MSTInstallTimeByDeliveryResp.class), 11);
    }

    /**
     * 保存配送与安装时间
     */
    public void requestDeliveryAndInstall(List<NameValuePair> pairs) {
        execute(new CartTask<>(CART_TWO + "saveDeliveryInstall.tk", pairs, BaseRespBean.class), 12);
    }

    private void execute(CartTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }

    private static List<NameValuePair> cartPairs() {
        return new ArrayList<>(Arrays.<NameValuePair>asList(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()),
                new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode())));
    }

    /**
     * 调用方没有带上购物车编码时补上
     */
    private static List<NameValuePair> withCart(List<NameValuePair> pairs) {
        List<NameValuePair> all = new ArrayList<>(pairs);
        for (NameValuePair pair : pairs) {
            if ("cartCode".equals(pair.getName())) {
                return all;
            }
        }
        all.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        return all;
    }
}
