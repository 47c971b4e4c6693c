/*
 * Gathers the data of one cart view in a single object: cart code, customer, delivery address,
 * staff, grouped goods lists, remark, a single coupon, price totals, an address-display flag and
 * validation-failure info. It only holds references. No field is derived from another or checked
 * here, and each stays null until its setter runs.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;

import java.util.List;

public class MSTCartTwoData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cartCode;//购物车编码
    private MSTNewGuestBean customerInfo;
    private MSTAddressBean addressInfo;//配送地址信息
    private MSTNewSellerBean staffInfo;//员工信息
    /**
     * Stored by reference; the getter returns the same list object, so changes made through it
     * show up here.
     */
    private List<MSTCartTwoGroupList> cartTwoGroupList;//购物车商品列表
    private String remark;//订单备注
    private MSTCartCouponPageVO couponInfo;//优惠券信息（这里只有一条优惠券信息）
    private MSTPriceBean priceInfo;//商品总金额（Headbean）
    /**
     * A string, not a boolean; this class does not interpret it, so its accepted values are not
     * fixed here.
     */
    private String showAddress;//是否显示选择配送地址
    private MSTValidFailInfo validFailInfo;

    public MSTValidFailInfo getValidFailInfo() {
        return validFailInfo;
    }

    public void setValidFailInfo(MSTValidFailInfo validFailInfo) {
        this.validFailInfo = validFailInfo;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public String getCartCode() {
        return cartCode;
    }

    public void setCartCode(String cartCode) {
        this.cartCode = cartCode;
    }

    public List<MSTCartTwoGroupList> getCartTwoGroupList() {
        return cartTwoGroupList;
    }

    public void setCartTwoGroupList(List<MSTCartTwoGroupList> cartTwoGroupList) {
        this.cartTwoGroupList = cartTwoGroupList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MSTCartCouponPageVO getCouponInfo() {
        return couponInfo;
    }

    /**
     * Returns this so the call can start a chain, e.g. data.setCouponInfo(coupon).getPriceInfo();
     * every other setter here returns void.
     */
    public MSTCartTwoData setCouponInfo(MSTCartCouponPageVO couponInfo) {
        this.couponInfo = couponInfo;
        return this;
    }

    public MSTNewGuestBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(MSTNewGuestBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public MSTAddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(MSTAddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public MSTNewSellerBean getStaffInfo() {
        return staffInfo;
    }

    public void setStaffInfo(MSTNewSellerBean staffInfo) {
        this.staffInfo = staffInfo;
    }

    public MSTPriceBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(MSTPriceBean priceInfo) {
        this.priceInfo = priceInfo;
    }
}
