package com.mivaro.mobile.pscassistant.common.share.param;

import com.mivaro.mobile.pscassistant.share.bean.ShareParamsResult;

import java.util.List;

/**
 * 返利分享的参数：商品、价格、供应商与图片；各页面按自己的叫法设置同一项（如商品编码、部件号）
 */
public class RebateShareParam {
    private String goodsCode;
    private String goodsName;
    private String goodsPrice;
    private String pgPrice;
    private String vendorCode;
    private String type;
    private String ygCmmdtyType;
    private String queryFlag;
    private String activityId;
    private String goodsCategory;
    private String pageType;
    private String shareType;
    private String fromShare;
    private String keyword;
    private List<String> urls;
    private ShareParamsResult.DataBean shareParamsResult;

    public String getPartNumber() {
        return goodsCode;
    }

    public String getSnGoodsCode() {
        return goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public RebateShareParam setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RebateShareParam setCmmdtyCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RebateShareParam setSnCmmdtyCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RebateShareParam setCommodityCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RebateShareParam setProductCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RebateShareParam setPartNumber(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public RebateShareParam setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public RebateShareParam setCmmdtyName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public RebateShareParam setProductName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public RebateShareParam setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public RebateShareParam setSellPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public RebateShareParam setPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public RebateShareParam setSellingPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public String getPgPrice() {
        return pgPrice;
    }

    public RebateShareParam setPgPrice(String pgPrice) {
        this.pgPrice = pgPrice;
        return this;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public RebateShareParam setSupplierCode(String vendorCode) {
        this.vendorCode = vendorCode;
        return this;
    }

    public RebateShareParam setDistributorCode(String vendorCode) {
        this.vendorCode = vendorCode;
        return this;
    }

    public String getType() {
        return type;
    }

    public RebateShareParam setGoodsType(String type) {
        this.type = type;
        return this;
    }

    public String getYgCmmdtyType() {
        return ygCmmdtyType;
    }

    public RebateShareParam setYgCmmdtyType(String ygCmmdtyType) {
        this.ygCmmdtyType = ygCmmdtyType;
        return this;
    }

    public String getQueryFlag() {
        return queryFlag;
    }

    public RebateShareParam setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public RebateShareParam setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public RebateShareParam setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
        return this;
    }

    public RebateShareParam setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public RebateShareParam setShareType(String shareType) {
        this.shareType = shareType;
        // 分享的商品类型：生成分享图的页面以 getType 读它（"type"）
        this.type = shareType;
        return this;
    }

    public String getFromShare() {
        return fromShare;
    }

    public RebateShareParam setShareSource(String fromShare) {
        this.fromShare = fromShare;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public RebateShareParam setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public List<String> getUrls() {
        return urls;
    }

    public RebateShareParam setImageUrl(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public RebateShareParam setImageUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public RebateShareParam setImageUrlList(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public ShareParamsResult.DataBean getShareParamsResult() {
        return shareParamsResult;
    }

    public RebateShareParam setShareParamsResult(ShareParamsResult.DataBean shareParamsResult) {
        this.shareParamsResult = shareParamsResult;
        return this;
    }
}
