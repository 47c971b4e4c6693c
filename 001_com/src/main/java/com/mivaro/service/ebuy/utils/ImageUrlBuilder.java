package com.mivaro.service.ebuy.utils;

import com.mivaro.service.ebuy.config.SuningUrl;

/**
 * 图片地址的拼接。
 */
public class ImageUrlBuilder {
    /** 内容管理图片的地址前缀（图片服务器下的 cms/）。 */
    public static String getCMSImgPrefixURI() {
        return SuningUrl.IMAGE_SUNING_CN + "cms/";
    }

    /** 商品编码补足 18 位（前面补 0）；已够或为空时原样返回。 */
    public static String get18PrductCode(String productCode) {
        if (productCode == null || productCode.length() >= 18) {
            return productCode;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = productCode.length(); i < 18; i++) {
            builder.append('0');
        }
        return builder.append(productCode).toString();
    }
}
