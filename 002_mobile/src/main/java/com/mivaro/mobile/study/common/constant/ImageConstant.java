package com.mivaro.mobile.study.common.constant;

/**
 * 图片加载常量
 */
public class ImageConstant {

    /** 图片宽，首页列表片 **/
    public static final String IMAGE_WIDTH_200 = "200";

	/** 图片高，首页列表片 **/
	public static final String IMAGE_HEIGHT_200 = "200";

    /** 图片宽，购物车列表片 **/
    public static final String CART1_IMAGE_WIDTH = "400";
    /** 图片高，购物车列表片 **/
    public static final String CART1_IMAGE_HEIGHT = "400";
}
