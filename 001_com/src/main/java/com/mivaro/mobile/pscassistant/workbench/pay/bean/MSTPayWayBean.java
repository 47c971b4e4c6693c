package com.mivaro.mobile.pscassistant.workbench.pay.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

/**
 * 一种收款方式。openSwitch 按位标记：2 为支持扫码付，4 为门店开通了该方式。
 */
public class MSTPayWayBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payWayCode;
    private String payWayName;
    private String payWayTip;
    private int iconRes;
    private int disableIconRes;
    private boolean mobile;
    private int openSwitch;
    private MobilePayType.PayType payType;

    public String getPayWayCode() {
        return payWayCode;
    }

    public MSTPayWayBean setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
        return this;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public MSTPayWayBean setPayWayName(String payWayName) {
        this.payWayName = payWayName;
        return this;
    }

    public String getPayWayTip() {
        return payWayTip;
    }

    public MSTPayWayBean setPayWayTip(String payWayTip) {
        this.payWayTip = payWayTip;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MSTPayWayBean setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public int getDisableIconRes() {
        return disableIconRes;
    }

    public MSTPayWayBean setDisableIconRes(int disableIconRes) {
        this.disableIconRes = disableIconRes;
        return this;
    }

    public boolean isMobile() {
        return mobile;
    }

    public MSTPayWayBean setMobile(boolean mobile) {
        this.mobile = mobile;
        return this;
    }

    public int getOpenSwitch() {
        return openSwitch;
    }

    public MSTPayWayBean setOpenSwitch(int openSwitch) {
        this.openSwitch = openSwitch;
        return this;
    }

    public MobilePayType.PayType getPayType() {
        return payType;
    }

    public MSTPayWayBean setPayType(MobilePayType.PayType payType) {
        this.payType = payType;
        return this;
    }

    /**
     * 门店是否开通了该收款方式
     */
    public boolean isSwitchOpen() {
        return payType != null && payType.isSwitchOpen();
    }
}
