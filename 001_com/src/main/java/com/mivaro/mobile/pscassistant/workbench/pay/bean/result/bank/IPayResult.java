package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank;

/**
 * 聚合支付支付返回信息
 */
public interface IPayResult {

}
