package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 批量设置配送时间
 */
public class MSTDeliveryInfoResp extends BaseRespBean {
}
