package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

/**
 * 可安装日期及其时间段：与 MSTInstallInfoBean 相同。
 */
public class MSTNewInstallInfoBean extends MSTInstallInfoBean {
}
