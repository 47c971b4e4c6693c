/*
 * Gathers the results of several requests for one product: detail data, base product data, a list
 * of phone score entries and a logistics response, plus a function key. isPackage answers whether
 * the product is a combination by reading the combination flag from productInfoBean, after giving
 * the Robust patch proxy the first chance to answer.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.evaluate.model.PhoneScoreInfo;

import java.util.List;

public class LsyCommodityInfoSet {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String funcKey;
    public LsyProductDetailData goodsDetailBean;
    public LsyProductData productInfoBean;
    /**
     * Unlike the public fields, this list is reachable only through getmList and setmList.
     */
    private List<PhoneScoreInfo> mList;
    public GetLogisticsResp logisticsResp;

    public LsyProductDetailData getGoodsDetailBean() {
        return goodsDetailBean;
    }

    public void setGoodsDetailBean(LsyProductDetailData goodsDetailBean) {
        this.goodsDetailBean = goodsDetailBean;
    }

    public LsyProductData getProductInfoBean() {
        return productInfoBean;
    }

    public void setProductInfoBean(LsyProductData productInfoBean) {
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

    /**
     * productInfoBean must be set before this call, because it is dereferenced without a null
     * check.
     */
    public boolean isPackage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20021, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the exact string "1" counts as a package. Null, "0" or any other text gives false,
        // because "1".equals handles a null argument.
        if ("1".equals(productInfoBean.getCombinationFlag())) {
            return true;
        } else {
            return false;
        }
    }

}
