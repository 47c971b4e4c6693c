package com.mivaro.mobile.pscassistant.detail.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.detail.bean.PosShareCmmdtyParams;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;

import java.util.List;

/**
 * Every method is void and only starts a request. Results must be taken from the RequestDispatcher
 * side, never from these calls.
 */
public interface MSTProductDetailDataSource {

    /**
     * 获取商品详情数据
     *
     * @param params 入参
     */
    void getProductInfo(ReqCmmdtyDetailParams params);

    /**
     * 获取购物车数量
     */
    void getShopCartNum();

    /**
     * 获取物流信息
     */
    void getLogistics(String goodCode, String cmmdtyCode, String mutexFlag);

    /**
     * The same as the three-argument form, but also passes a store, so the result can depend on
     * that store.
     */
    void getLogistics(String goodCode, String cmmdtyCode, StoreInfo storeInfo, String mutexFlag);

    /**
     * 当拆分组合子商品在门店无库存时获取新的子商品信息
     * @param scene
     * @param itemCodes
     * @param shopCode
     */
    void changeSubCmmdtyInfo(String scene, String itemCodes, String shopCode);

    /**
     * 获取微信分享二维码
     * @param scene
     * @param page
     */
    void getWxACode(String scene, String page);

    /**
     * 售达方单一校验
     * @param shipToCode
     */
    public void reqAccountInfo(String shipToCode);

    /**
     * 查询门店销售区域信息
     * @param regionCode
     */
    void queryStoreSaleAreaInfo(String regionCode);

    /**
     * 我要浏览和学习已有申请
     * @param applyNo
     */
    void requestInfo(String applyNo);

    /**
     * 获取海报二维码
     * @param params
     */
    void getPosShareCmmdtyImage(PosShareCmmdtyParams params);

    /**
     * 授权采购额度查询
     * @param params
     */
    void requestLimitBonus(List<NameValuePair> params);

    /**
     * 查询楼层价
     *
     * @param list
     */
    public void searchFloorPrice(List<NameValuePair> list);
}
