package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestBean;

/**
 * 顾客信息：与新购物车共用 MSTNewGuestBean。
 */
public class MSTGuestBean extends MSTNewGuestBean {
}
