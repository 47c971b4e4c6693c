package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

/**
 * 可送达日期及其时间段：与 MSTArriveInfoBean 相同。
 */
public class MSTNewArriveInfoBean extends MSTArriveInfoBean {
}
