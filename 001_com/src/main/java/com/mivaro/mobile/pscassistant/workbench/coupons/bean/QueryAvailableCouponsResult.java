package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

/**
 * 调用接口获取优惠券信息 返回对象
 */

public class QueryAvailableCouponsResult extends CouponsBaseResult {

}
