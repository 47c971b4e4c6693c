/*
 * Response that gives the installation times matching a chosen delivery time. In addition to
 * BaseRespBean it holds one MSTDeliveryAndInstallBean, whose installationInfoList carries the
 * options.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 根据配送时间获取安装时间
 */
public class MSTInstallTimeByDeliveryResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 数据 */
    private MSTDeliveryAndInstallBean data;

    public MSTDeliveryAndInstallBean getData() {
        return data;
    }

    public void setData(MSTDeliveryAndInstallBean data) {
        this.data = data;
    }
}
