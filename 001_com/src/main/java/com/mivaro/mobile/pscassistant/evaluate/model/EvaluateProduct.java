package com.mivaro.mobile.pscassistant.evaluate.model;

/**
 * 查评价的商品：商品编码、商家编码、评价类别与取值；selectPosition 为选中的评价标签（-1 为没选），labelName 为它的名称
 */
public class EvaluateProduct {
    public String productCode;
    public String shopId;
    /** 评价类别，如 "general"（普通商品）、"package"（套餐） */
    public String prdType;
    public String prdTypeVal;
    public int selectPosition = -1;
    public String labelName = "";
}
