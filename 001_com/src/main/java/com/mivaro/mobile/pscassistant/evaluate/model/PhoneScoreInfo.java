package com.mivaro.mobile.pscassistant.evaluate.model;

/**
 * 商品详情的评价列表中的一项
 */
public class PhoneScoreInfo {
}
