package com.mivaro.mobile.pscassistant.evaluate.model;

import java.io.Serializable;

/**
 * 商品详情里的评价概况
 */
public class EveluateGeneralInfo implements Serializable {
}
