package com.mivaro.mobile.pscassistant.detail.view;

import android.content.Context;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;

/**
 * 商品详情页给 ProductDetailPresenter 的回调。
 * <p>
 * 门店商品详情（ProductDetailActivity）与平台商品详情（LsyProductDetailActivity）各自以自己的
 * 名字实现这些回调；presenter 调用的每个回调转给两种页面各自的那个方法，页面没实现的保持空实现。
 */
public interface ProductDetailView extends BaseView {

    /**
     * 门店商品基础信息
     */
    default void showMSTBaseInfo(BaseRespBean resp) {
        onProductBaseInfoLoaded(resp);
    }

    /**
     * 平台商品基础信息
     */
    default void showB2bBaseInfo(BaseRespBean resp) {
        onProductBaseInfo(resp);
    }

    /**
     * 门店商品详情（图文、参数）
     */
    default void showMSTProductDetail(BaseRespBean resp) {
        onProductDetailLoaded(resp);
    }

    /**
     * 平台商品详情
     */
    default void showB2bProductDetail(BaseRespBean resp) {
        onProductDetailInfoLoaded(resp);
    }

    default void onProductDetailFailed() {
        showDetailLoadFailed();
        onDetailLoadFailed();
    }

    default void showLogistics(GetLogisticsResp resp) {
        onLogisticsLoaded(resp);
    }

    /**
     * 请求失败：type 为任务号（2 基础信息，3 配送，5 其他，16 推广图）
     */
    default void onRequestFailed(BaseRespBean resp, int type) {
        handleRequestError(resp, type);
        onRequestError(resp, type);
    }

    default void onBaseInfoError(int type, String message) {
        showErrorDialog2(type, message);
        onErrorDialog(type, message);
    }

    default void showDistrictList(MSTNewDistrictListResp resp) {
        onDistrictListLoaded(resp);
    }

    default void onDistrictListFailed() {
        onEmptyState();
        onEmptyResult();
    }

    default void showStoreSaleArea(MSTAreaResp resp) {
        onAreaLoaded(resp);
        onAreaListLoaded(resp);
    }

    /**
     * 门店销售区域查不到：改按城市查
     */
    default void onStoreSaleAreaFailed(String cityCode) {
        requestCityData(cityCode);
        onCitySelected(cityCode);
    }

    default void showLimitBonus(LimitPriceAndBonusResp.LimitPriceAndBonusData data) {
        onLimitPriceLoaded(data);
    }

    default void onLimitBonusFailed(BaseRespBean resp) {
        showErrorMessage(resp);
        onBaseError(resp);
    }

    default void showShareImage(GetPosShareCmmdtyImageResp resp) {
        onShareImageLoaded(resp);
    }

    /**
     * 学习资料申请已提交
     */
    default void onUnionGuaranteeSuccess() {
        disableLearningButton();
        onLearningMaterialSubmitted();
    }

    default void onUnionGuaranteeFailed(BaseRespBean resp) {
        handleServerFailure(resp);
        onErrorCode(resp);
    }

    default void onUnionGuaranteeError() {
        showServerBusyToast();
        onServerError();
    }

    /**
     * 购物车商品数
     */
    default void onSubCmmdtyChanged(String value) {
        onErrorMessage(value);
        onAddressTextChanged(value);
    }

    // 门店商品详情页的实现

    default void onProductBaseInfoLoaded(BaseRespBean baseRespBean) {
    }

    default void onProductDetailLoaded(BaseRespBean baseRespBean) {
    }

    default void showDetailLoadFailed() {
    }

    default void handleRequestError(BaseRespBean baseRespBean, int eventId) {
    }

    default void showErrorDialog2(int errorModule, String msg) {
    }

    default void onEmptyState() {
    }

    default void onRefreshComplete() {
    }

    default void onAreaLoaded(MSTAreaResp areaResp) {
    }

    default void requestCityData(String cityCode) {
    }

    default void showErrorMessage(BaseRespBean baseRespBean) {
    }

    default void disableLearningButton() {
    }

    default void handleServerFailure(BaseRespBean baseRespBean) {
    }

    default void showServerBusyToast() {
    }

    default void onErrorMessage(String errorMessage) {
    }

    // 平台商品详情页的实现

    default void onProductBaseInfo(BaseRespBean goodsInfo) {
    }

    default void onProductDetailInfoLoaded(BaseRespBean goodsDetailInfo) {
    }

    default void onDetailLoadFailed() {
    }

    default void onRequestError(BaseRespBean errorResp, int type) {
    }

    default void onErrorDialog(int type, String errorMessage) {
    }

    default void onEmptyResult() {
    }

    default void onRequestFinish() {
    }

    default void onAreaListLoaded(MSTAreaResp areaResp) {
    }

    default void onCitySelected(String provName) {
    }

    default void onBaseError(BaseRespBean errorResp) {
    }

    default void onLearningMaterialSubmitted() {
    }

    default void onErrorCode(BaseRespBean errorResp) {
    }

    default void onServerError() {
    }

    default void onAddressTextChanged(String storeName) {
    }

    default void switchToYgAccount(Context context) {
    }

    // 两种页面同名的实现

    default void onLogisticsLoaded(GetLogisticsResp resp) {
    }

    default void onDistrictListLoaded(MSTNewDistrictListResp resp) {
    }

    default void onLimitPriceLoaded(LimitPriceAndBonusResp.LimitPriceAndBonusData data) {
    }

    default void onShareImageLoaded(GetPosShareCmmdtyImageResp resp) {
    }
}
