/*
 * Describes one cart line in the delivery-and-installation view. For delivery and for installation
 * separately it keeps a display flag, a can-change flag and a display text. It also holds the
 * carrier text, the goods details and the lists of delivery and installation options. The class
 * only stores and returns values and checks none of them. MSTDeliveryAndInstallGroup holds lists
 * of these beans, and MSTInstallTimeByDeliveryResp returns one as its data.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 配送安装实体
 */
public class MSTDeliveryAndInstallBean {

    /**
     * Robust hot-patch hook; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 配送安装是否显示 0否 1是 */
    private String arriavalDisplayFlag;

    /** 配送安装是否可修改 0否 1是 */
    private String arriavalCanChange;

    /** 配送安装展示信息 */
    private String arrivalTypeText;

    /** 安装是否显示 0否1是 */
    private String installDisplayFlag;

    /** 安装是否可修改 0否1是 */
    private String installCanChange;

    /** 安装展示文案 */
    private String installTypeText;

    /** 物流承运商文案 */
    private String logisText;

    /** 商品信息 */
    private MSTDeliveryAndInstallItem cartItemVo;

    /** 可修改创建新订单配送列表 */
    private List<MSTNewArriveInfoBean> arrivalInfoList;

    /** 可修改创建新订单安装列表 */
    private List<MSTNewInstallInfoBean> installationInfoList;

    /**
     * The flags are strings, not booleans or ints, and start as null until set, so a caller
     * comparing with "1" must allow for null.
     */
    public String getArriavalDisplayFlag() {
        return arriavalDisplayFlag;
    }

    public void setArriavalDisplayFlag(String arriavalDisplayFlag) {
        this.arriavalDisplayFlag = arriavalDisplayFlag;
    }

    public String getArriavalCanChange() {
        return arriavalCanChange;
    }

    public void setArriavalCanChange(String arriavalCanChange) {
        this.arriavalCanChange = arriavalCanChange;
    }

    public String getArrivalTypeText() {
        return arrivalTypeText;
    }

    public void setArrivalTypeText(String arrivalTypeText) {
        this.arrivalTypeText = arrivalTypeText;
    }

    public String getInstallDisplayFlag() {
        return installDisplayFlag;
    }

    public void setInstallDisplayFlag(String installDisplayFlag) {
        this.installDisplayFlag = installDisplayFlag;
    }

    public String getInstallCanChange() {
        return installCanChange;
    }

    public void setInstallCanChange(String installCanChange) {
        this.installCanChange = installCanChange;
    }

    public String getInstallTypeText() {
        return installTypeText;
    }

    public void setInstallTypeText(String installTypeText) {
        this.installTypeText = installTypeText;
    }

    public String getLogisText() {
        return logisText;
    }

    public void setLogisText(String logisText) {
        this.logisText = logisText;
    }

    /**
     * The goods details sit in a separate MSTDeliveryAndInstallItem, which also carries the
     * logistics carrier object.
     */
    public MSTDeliveryAndInstallItem getCartItemVo() {
        return cartItemVo;
    }

    public void setCartItemVo(MSTDeliveryAndInstallItem cartItemVo) {
        this.cartItemVo = cartItemVo;
    }

    /**
     * The getter returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<MSTNewArriveInfoBean> getArrivalInfoList() {
        return arrivalInfoList;
    }

    public void setArrivalInfoList(List<MSTNewArriveInfoBean> arrivalInfoList) {
        this.arrivalInfoList = arrivalInfoList;
    }

    public List<MSTNewInstallInfoBean> getInstallationInfoList() {
        return installationInfoList;
    }

    public void setInstallationInfoList(List<MSTNewInstallInfoBean> installationInfoList) {
        this.installationInfoList = installationInfoList;
    }
}
