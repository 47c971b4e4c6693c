/*
 * Groups several separately obtained results about one product: detail data, product data, a
 * PhoneScoreInfo list and a logistics response, plus a funcKey string. Each public field and its
 * accessors refer to the same storage, so a value set either way is seen by both. Nothing is built
 * or checked here.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductData;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductDetailData;
import com.mivaro.mobile.pscassistant.evaluate.model.PhoneScoreInfo;

import java.util.List;

public class MSTCommodityInfoSet {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MSTProductDetailData goodsDetailBean;
    public String funcKey;

    public MSTProductDetailData getGoodsDetailBean() {
        return goodsDetailBean;
    }

    public void setGoodsDetailBean(MSTProductDetailData goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
    }

    public MSTProductData productInfoBean;

    public MSTProductData getProductInfoBean() {
        return productInfoBean;
    }

    public void setProductInfoBean(MSTProductData productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    /**
     * Unlike the other data fields, mList is private, so it is reached only through getmList and
     * setmList, which return and store the caller's list itself.
     */
    private List<PhoneScoreInfo> mList;

    public List<PhoneScoreInfo> getmList() {
        return mList;
    }

    public void setmList(List<PhoneScoreInfo> mList) {
        this.mList = mList;
    }

    public GetLogisticsResp logisticsResp;

    public GetLogisticsResp getLogisticsResp() {
        return logisticsResp;
    }

    public void setLogisticsResp(GetLogisticsResp logisticsResp) {
        this.logisticsResp = logisticsResp;
    }


    public void clearDataAttache() {

    }
}
