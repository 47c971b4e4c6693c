package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

/**
 * 调用接口验证优惠券信息 入参
 */
public class ValidateCouponsParams extends CouponsInfoBean {

}
