package com.mivaro.mobile.pscassistant.share.bean;

import java.util.List;

/**
 * 商品的图片分享信息：名称、售价（字段名同常规分享信息）与图片
 */
public class SharedCmmdtyPictureInfoVO {
    private String cmmdtyName;
    private String sellPrice;
    private List<String> cmmdtyPicList;

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    /** 售价（分享页以这个名字读） */
    public String getSellPrcie() {
        return sellPrice;
    }

    public List<String> getCmmdtyPicList() {
        return cmmdtyPicList;
    }
}
