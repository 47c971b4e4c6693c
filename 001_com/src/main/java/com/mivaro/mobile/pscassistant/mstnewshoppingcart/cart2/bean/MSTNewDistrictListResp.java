package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDistrictListResp;

/**
 * 区县列表的响应：与旧购物车的 MSTDistrictListResp 相同。
 */
public class MSTNewDistrictListResp extends MSTDistrictListResp {
}
