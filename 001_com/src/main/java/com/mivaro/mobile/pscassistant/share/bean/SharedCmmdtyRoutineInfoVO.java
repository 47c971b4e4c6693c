package com.mivaro.mobile.pscassistant.share.bean;

import java.util.List;

/**
 * 商品的常规分享信息：名称、类型、售价与拼购价、商家编码、图片、二维码与小程序参数
 */
public class SharedCmmdtyRoutineInfoVO {
    private String cmmdtyName;
    /** 商品类型："0" 门店商品，"1" 易购商品，"2" 礼省优商品 */
    private String cmmdtyType;
    private String sellPrice;
    private String pgPrice;
    private String distributorCode;
    private List<String> cmmdtyPicList;
    /** 商品二维码图片地址 */
    private String spQRCode;
    /** 小程序页面路径 */
    private String spPromotionUrl;
    /** 小程序原始 id */
    private String wdOriginalId;
    /** 低版本微信打开的网页 */
    private String webPageUrl;

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public String getCmmdtyType() {
        return cmmdtyType;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getPgPrice() {
        return pgPrice;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public List<String> getCmmdtyPicList() {
        return cmmdtyPicList;
    }

    public String getSpQRCode() {
        return spQRCode;
    }

    public String getSpPromotionUrl() {
        return spPromotionUrl;
    }

    public String getWdOriginalId() {
        return wdOriginalId;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }
}
