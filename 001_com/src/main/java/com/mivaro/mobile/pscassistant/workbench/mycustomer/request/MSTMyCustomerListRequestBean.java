/*
 * Mutable holder for one customer list query: ten optional filter strings, an order type and order
 * flag, and integer paging values. A caller fills it through the setters and hands it to the list
 * request, which reads every field as a named parameter when it builds its body. The same object
 * can be reused across pages and searches, with clearParams resetting the search filters between
 * them.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.request;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 客户列表请求参数类
 */
public class MSTMyCustomerListRequestBean {

    /**
     * Static hook that Robust's PatchProxy reads; it starts out null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderType;//下单口径

    private String orderFlag;//订单状态

    private String intentionTag;//意向标识

    /**
     * Time bounds are plain strings whose format is whatever the caller set, sent on unchanged.
     */
    private String purchaseTimeStart;//最近购买意向产品时间 开始时间

    private String purchaseTimeEnd;//最近购买意向产品时间 结束时间

    private String intentionCategory;//意向品类

    /**
     * The amount bounds stay strings and are never parsed here, so nothing checks that they are
     * numbers or that down is not above up.
     */
    private String expectedAmountDown;//预计购买金额开始

    private String expectedAmountUp;//预计购买金额结束

    /**
     * The name and mobile values are search inputs, cleared along with the other filters.
     */
    private String name;//客户姓名搜索

    private String mobile;//手机号

    private String followTimeStart;//最近跟进时间开始

    private String followTimeEnd;//最近跟进时间结束

    /**
     * Primitive ints default to 0, so an unset page size or page number is sent as "0" rather than
     * left out.
     */
    private int pageSize;

    private int pageNumber;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getIntentionTag() {
        return intentionTag;
    }

    public void setIntentionTag(String intentionTag) {
        this.intentionTag = intentionTag;
    }

    public String getPurchaseTimeStart() {
        return purchaseTimeStart;
    }

    public void setPurchaseTimeStart(String purchaseTimeStart) {
        this.purchaseTimeStart = purchaseTimeStart;
    }

    public String getPurchaseTimeEnd() {
        return purchaseTimeEnd;
    }

    public void setPurchaseTimeEnd(String purchaseTimeEnd) {
        this.purchaseTimeEnd = purchaseTimeEnd;
    }

    public String getIntentionCategory() {
        return intentionCategory;
    }

    public void setIntentionCategory(String intentionCategory) {
        this.intentionCategory = intentionCategory;
    }

    public String getExpectedAmountDown() {
        return expectedAmountDown;
    }

    public void setExpectedAmountDown(String expectedAmountDown) {
        this.expectedAmountDown = expectedAmountDown;
    }

    public String getExpectedAmountUp() {
        return expectedAmountUp;
    }

    public void setExpectedAmountUp(String expectedAmountUp) {
        this.expectedAmountUp = expectedAmountUp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFollowTimeStart() {
        return followTimeStart;
    }

    public void setFollowTimeStart(String followTimeStart) {
        this.followTimeStart = followTimeStart;
    }

    public String getFollowTimeEnd() {
        return followTimeEnd;
    }

    public void setFollowTimeEnd(String followTimeEnd) {
        this.followTimeEnd = followTimeEnd;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 清空客户列表筛选参数
     */
    public void clearParams() {
        // Nulls the ten filter fields only, while orderType, orderFlag, pageSize and pageNumber
        // keep their values. A cleared query therefore keeps its order scope and current page.
        this.intentionTag = null;
        this.purchaseTimeStart = null;
        this.purchaseTimeEnd = null;
        this.expectedAmountDown = null;
        this.expectedAmountUp = null;
        this.intentionCategory = null;
        this.name = null;
        this.mobile = null;
        this.followTimeStart = null;
        this.followTimeEnd = null;

    }
}
