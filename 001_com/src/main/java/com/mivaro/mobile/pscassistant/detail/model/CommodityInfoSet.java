/*
 * Holds the raw data gathered while loading a commodity's details so later steps can analyse it:
 * the goods detail, the product info record, the evaluation list, the logistics response and a
 * method key. Most fields are public and can be set directly or through the setters. The
 * evaluation list is reached only through its accessors. isPackage reads a flag from the product
 * info record.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.evaluate.model.PhoneScoreInfo;

import java.util.List;

/**
 * Function: 存放从获取商品信息到接口数据分析原始数据
 */
public class CommodityInfoSet {
    public GoodsDetailBean goodsDetailBean;
    public ProductInfoResp.DataBean productInfoBean;
    /**
     * Private, unlike the other fields, so callers reach it only through getmList and setmList.
     */
    private List<PhoneScoreInfo> mList;//评价列表
    public GetLogisticsResp logisticsResp;
    public String funcKey;//方法Key

    public GoodsDetailBean getGoodsDetailBean() {
        return goodsDetailBean;
    }

    public void setGoodsDetailBean(GoodsDetailBean goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
    }

    public ProductInfoResp.DataBean getProductInfoBean() {
        return productInfoBean;
    }

    public void setProductInfoBean(ProductInfoResp.DataBean productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    public List<PhoneScoreInfo> getmList() {
        return mList;
    }

    public void setmList(List<PhoneScoreInfo> mList) {
        this.mList = mList;
    }

    public GetLogisticsResp getLogisticsResp() {
        return logisticsResp;
    }

    public void setLogisticsResp(GetLogisticsResp logisticsResp) {
        this.logisticsResp = logisticsResp;
    }

    public void clearDataAttache(){

    }

    /**
     * Returns true only when the combination flag is exactly the string "1". A null flag or any
     * other value such as "0" gives false. productInfoBean must be set before this is called,
     * because its getter is invoked without a null check.
     */
    public boolean isPackage(){
        return "1".equals(productInfoBean.getCombinationCmmdtyFlag());
    }
}
