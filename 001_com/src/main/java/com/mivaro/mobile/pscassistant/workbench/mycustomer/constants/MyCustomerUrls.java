package com.mivaro.mobile.pscassistant.workbench.mycustomer.constants;

/**
 * 我的顾客：接口路径（拼在 UrlConfig.BASE_URL 之后）
 */
public final class MyCustomerUrls {
    /** 筛选配置：意向标签、意向品类 */
    public static final String CONFIG_URL = "pos-cart/customer/getCustListConfig.tk";
    /** 顾客列表（排序、筛选、姓名或手机号搜索，分页） */
    public static final String LIST_URL = "pos-cart/customer/getCustomerList.tk";

    private MyCustomerUrls() {
    }
}
