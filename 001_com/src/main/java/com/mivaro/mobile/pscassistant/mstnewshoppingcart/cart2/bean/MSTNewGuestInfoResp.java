package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestInfoResp;

/**
 * 保存顾客信息的响应（data 为顾客编码）：与旧购物车的 MSTGuestInfoResp 相同。
 */
public class MSTNewGuestInfoResp extends MSTGuestInfoResp {
}
