package com.mivaro.mobile.pscassistant.share.bean;

import java.util.List;

/**
 * 商品的图片分享信息
 */
public class SharedCmmdtyPictureInfoVO {
    private List<String> cmmdtyPicList;

    public List<String> getCmmdtyPicList() {
        return cmmdtyPicList;
    }
}
