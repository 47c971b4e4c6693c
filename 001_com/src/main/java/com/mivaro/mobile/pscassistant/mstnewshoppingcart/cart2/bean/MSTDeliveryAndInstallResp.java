/*
 * Response for the editable delivery-and-installation screen. In addition to the BaseRespBean
 * fields it carries data, a list of MSTDeliveryAndInstallGroup groups, each holding its cart
 * lines.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 可修改配送安装
 */
public class MSTDeliveryAndInstallResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 数据 */
    private List<MSTDeliveryAndInstallGroup> data;

    public List<MSTDeliveryAndInstallGroup> getData() {
        return data;
    }

    public void setData(List<MSTDeliveryAndInstallGroup> data) {
        this.data = data;
    }

}
