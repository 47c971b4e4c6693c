package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

/**
 * 运营平台配送时间返回
 */
public class MSTDeliveryInfoResp extends BaseResponse {
}
