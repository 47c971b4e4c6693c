/*
 * Pairs a date string with a list of CharSequence lines, so the lines can carry styled text. It
 * also holds two flags for whether a pay action and a supplement action are shown.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class StatusInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String date;
    private List<CharSequence> info;
    /**
     * 是否显示去支付
     */
    private boolean showToPay;
    /**
     * 是否显示去补货
     */
    private boolean showToSupplement;


    /**
     * Leaves both flags at Java's default of false, so isShowToPay and isShowToSupplement return
     * false until they are set.
     */
    public StatusInfo(String date, List<CharSequence> info) {
        this.date = date;
        this.info = info;
    }

    public StatusInfo(String date, List<CharSequence> info, boolean showToPay, boolean showToSupplement) {
        this.date = date;
        this.info = info;
        this.showToPay = showToPay;
        this.showToSupplement = showToSupplement;
    }

    public StatusInfo() {

    }

    public String getDate() {

        return date;
    }

    public void setDate(String date) {

        this.date = date;
    }

    public List<CharSequence> getInfo() {

        return info;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained, as in new
     * StatusInfo().setInfo(lines).
     */
    public StatusInfo setInfo(List<CharSequence> info) {

        this.info = info;
        return this;
    }

    public boolean isShowToPay() {

        return showToPay;
    }

    public void setShowToPay(boolean showToPay) {

        this.showToPay = showToPay;
    }

    public boolean isShowToSupplement() {

        return showToSupplement;
    }

    public void setShowToSupplement(boolean showToSupplement) {

        this.showToSupplement = showToSupplement;
    }
}
