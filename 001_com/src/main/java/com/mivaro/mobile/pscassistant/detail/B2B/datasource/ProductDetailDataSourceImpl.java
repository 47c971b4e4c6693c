/*
 * Each method here builds one network request, fills in its parameters, tags it with a numeric id
 * and hands it to the shared dispatcher. No method returns a result; the caller gets nothing back
 * from these calls. The constructor attaches the activity to the dispatcher before any request can
 * be issued, so every later call goes through an already attached dispatcher. The ids differ from
 * method to method, except for the two getLogistics overloads, which both use 3, so a response to
 * either overload carries the same id.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.datasource;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.detail.B2B.request.ProductBaseInfoRequest;
import com.mivaro.mobile.pscassistant.detail.B2B.request.ProductDetailRequest;
import com.mivaro.mobile.pscassistant.detail.B2B.request.WxaCodeRequest;
import com.mivaro.mobile.pscassistant.detail.bean.PosShareCmmdtyParams;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.detail.model.MSTProductDetailDataSource;
import com.mivaro.mobile.pscassistant.detail.request.LearningApplyRequest;
import com.mivaro.mobile.pscassistant.detail.request.LogisticsRequest;
import com.mivaro.mobile.pscassistant.detail.request.ShareImageRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.CartGoodsCountTask;
import com.mivaro.mobile.pscassistant.goods.list.net.FloorPriceTask;
import com.mivaro.mobile.pscassistant.goods.list.net.LimitPriceTask;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.AccountInfoRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;

import java.util.List;

public class ProductDetailDataSourceImpl implements MSTProductDetailDataSource {

    /**
     * Set once in the constructor and shared by every request this class sends.
     */
    private RequestDispatcher dispatcher;

    public ProductDetailDataSourceImpl(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        // Attaching here, rather than per call, means every request below uses the same activity
        // for its whole lifetime.
        dispatcher.attachActivity(activity);
    }

    //获取商品信息
    @Override
    public void getProductInfo(ReqCmmdtyDetailParams params) {
        ProductBaseInfoRequest productDetailRequest = new ProductBaseInfoRequest();
        productDetailRequest.setParams(params);
        // Id 2 is used only by this method, so it sets this response apart from the others sent
        // through the same dispatcher.
        productDetailRequest.setId(2);
        dispatcher.execute(productDetailRequest);
    }

    //获取配送信息
    @Override
    public void getLogistics(String snCmmdtyCode, String distributorCode, String storeCode) {
        LogisticsRequest request = new LogisticsRequest();
        request.setRequestParams(snCmmdtyCode, distributorCode, storeCode);
        // Only the logistics and cart-count requests set a loading type, and all of them set it to
        // 0; the other requests keep whatever default the request class has.
        request.setLoadingType(0);
        request.setId(3);
        dispatcher.execute(request);

    }

    /**
     * Same request class and id as the overload above, but it passes a StoreInfo and a `from`
     * value through setRequestParamsWithStore instead of a plain store code.
     */
    @Override
    public void getLogistics(String snCmmdtyCode, String distributorCode, StoreInfo storeInfo, String from) {
        LogisticsRequest request = new LogisticsRequest();
        request.setRequestParamsWithStore(snCmmdtyCode, distributorCode, storeInfo, from);
        request.setLoadingType(0);
        request.setId(3);
        dispatcher.execute(request);
    }

    //获取购物车数量
    @Override
    public void getShopCartNum() {
        CartGoodsCountTask cartGoodsCountTask = new CartGoodsCountTask();
        cartGoodsCountTask.setLoadingType(0);
        cartGoodsCountTask.setId(7);
        dispatcher.execute(cartGoodsCountTask);
    }

    //查询客户
    @Override
    public void reqAccountInfo(String code) {
        AccountInfoRequest request = new AccountInfoRequest();
        request.setId(4);
        request.setCode(code);
        dispatcher.execute(request);
    }

    //查询门店销售区域
    @Override
    public void queryStoreSaleAreaInfo(String from) {
        StoreSaleAreaRequest storeSaleAreaRequest = new StoreSaleAreaRequest();
        storeSaleAreaRequest.setId(104);
        // The `from` argument is passed as the store code.
        storeSaleAreaRequest.setStoreCode(from);
        dispatcher.execute(storeSaleAreaRequest);
    }

    //查询培训报名信息
    @Override
    public void requestInfo(String applyNo) {
        LearningApplyRequest requestQrCode = new LearningApplyRequest();
        requestQrCode.setId(18);
        requestQrCode.setApplyNo(applyNo);
        dispatcher.execute(requestQrCode);
    }

    //获取分享图片
    @Override
    public void getPosShareCmmdtyImage(PosShareCmmdtyParams params) {
        ShareImageRequest imageRequest = new ShareImageRequest();
        imageRequest.setId(16);
        imageRequest.setParams(params);
        dispatcher.execute(imageRequest);
    }

    //获取小程序码
    @Override
    public void getWxACode(String scene, String sceneType) {
        // Scene and scene type go in through the constructor, because WxaCodeRequest has no
        // setters for them.
        WxaCodeRequest wxaCodeRequest = new WxaCodeRequest(scene, sceneType);
        wxaCodeRequest.setId(19);
        dispatcher.execute(wxaCodeRequest);
    }

    //补充商品详情信息
    @Override
    public void changeSubCmmdtyInfo(String snCmmdtyCode, String supplierCode, String storeCode) {
        ProductDetailRequest detailRequest = new ProductDetailRequest();
        detailRequest.setParams(snCmmdtyCode, supplierCode, storeCode);
        detailRequest.setId(9);
        dispatcher.execute(detailRequest);
    }

    //请求商品底价
    @Override
    public void searchFloorPrice(List<NameValuePair> params) {
        // The parameter list is handed to the task unchanged; this class neither copies nor checks
        // it.
        FloorPriceTask task = new FloorPriceTask(params);
        task.setId(6);
        dispatcher.execute(task);
    }

    @Override
    public void requestLimitBonus(List<NameValuePair> params) {
        // Built like searchFloorPrice but with LimitPriceTask and id 20.
        LimitPriceTask task = new LimitPriceTask(params);
        task.setId(20);
        dispatcher.execute(task);
    }
}
