/*
 * Turns each data request of the product detail module into a request object and hands it to one
 * shared RequestDispatcher. Every method builds a request, fills in its parameters, tags it with a
 * fixed numeric id and calls execute. None returns anything, so results come back through whatever
 * the dispatcher delivers. The constructor binds the dispatcher to an activity before any request
 * can run, and each method first lets PatchProxy take over, returning early when it reports
 * isSupported. The ids differ across methods, except that both getLogistics overloads use 3.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.detail.B2B.request.WxaCodeRequest;
import com.mivaro.mobile.pscassistant.detail.bean.PosShareCmmdtyParams;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.detail.request.LogisticsRequest;
import com.mivaro.mobile.pscassistant.detail.request.ShareImageRequest;
import com.mivaro.mobile.pscassistant.detail.request.SpotBasicInfoRequest;
import com.mivaro.mobile.pscassistant.detail.request.SpotDetailInfoRequest;
import com.mivaro.mobile.pscassistant.detail.request.LearningApplyRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.CartGoodsCountTask;
import com.mivaro.mobile.pscassistant.goods.list.net.FloorPriceTask;
import com.mivaro.mobile.pscassistant.goods.list.net.LimitPriceTask;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.AccountInfoRequest;

import java.util.List;

public class MSTProductDetailRepository implements MSTProductDetailDataSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never replaced; every request in this class goes through
     * this one dispatcher.
     */
    private RequestDispatcher pscNetTask;

    /**
     * setActivity is called at once, so a null dispatcher throws NullPointerException here rather
     * than on the first request.
     */
    public MSTProductDetailRepository(RequestDispatcher pscNetTask, SuningLsyBaseActivity baseActivity) {
        this.pscNetTask = pscNetTask;
        this.pscNetTask.setActivity(baseActivity);
    }


    @Override
    public void getProductInfo(ReqCmmdtyDetailParams params) {
        // On a supported PatchProxy result the request is never built or executed; the same guard
        // opens each method below.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20548, new Class[]{ReqCmmdtyDetailParams.class}, Void.TYPE).isSupported) {
            return;
        }
        SpotBasicInfoRequest spotBasicInfoRequest = new SpotBasicInfoRequest();
        // params is passed through as given, and no field is checked here, so a null or
        // half-filled object reaches the request unchanged.
        spotBasicInfoRequest.setParams(params);
        spotBasicInfoRequest.setId(2);
        pscNetTask.execute(spotBasicInfoRequest);

    }

    @Override
    public void getLogistics(String goodCode, String cmmdtyCode, String mutexFlag) {
        if (PatchProxy.proxy(new Object[]{goodCode, cmmdtyCode, mutexFlag}, this, changeQuickRedirect, false, 20549, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogisticsRequest logisticsRequest = new LogisticsRequest();
        logisticsRequest.setRequestParams(goodCode, cmmdtyCode, mutexFlag);
        // Only the logistics and cart-count requests set loading type 0; the others leave it
        // untouched.
        logisticsRequest.setLoadingType(0);
        logisticsRequest.setId(3);
        pscNetTask.execute(logisticsRequest);
    }

    @Override
    public void getLogistics(String goodCode, String cmmdtyCode, StoreInfo storeInfo, String mutexFlag) {
        if (PatchProxy.proxy(new Object[]{goodCode, cmmdtyCode, storeInfo, mutexFlag}, this, changeQuickRedirect, false, 20550, new Class[]{String.class, String.class, StoreInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogisticsRequest logisticsRequest = new LogisticsRequest();
        // Uses the same request class, loading type and id as the three-argument overload; only
        // the parameter setter differs, taking StoreInfo as well.
        logisticsRequest.setRequestParamsWithStore(goodCode, cmmdtyCode, storeInfo, mutexFlag);
        logisticsRequest.setLoadingType(0);
        logisticsRequest.setId(3);
        pscNetTask.execute(logisticsRequest);
    }

    @Override
    public void getShopCartNum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes no input: this method sets no parameters on the task, only its loading type and
        // id.
        CartGoodsCountTask task = new CartGoodsCountTask();
        task.setLoadingType(0);
        task.setId(7);
        pscNetTask.execute(task);
    }

    @Override
    public void reqAccountInfo(String shipToCode) {
        if (PatchProxy.proxy(new Object[]{shipToCode}, this, changeQuickRedirect, false, 20552, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
        accountInfoRequest.setId(4);
        accountInfoRequest.setShipToCode(shipToCode);
        pscNetTask.execute(accountInfoRequest);
    }

    @Override
    public void queryStoreSaleAreaInfo(String regionCode) {
        if (PatchProxy.proxy(new Object[]{regionCode}, this, changeQuickRedirect, false, 20553, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        StoreSaleAreaRequest storeSaleAreaRequest = new StoreSaleAreaRequest();
        storeSaleAreaRequest.setId(104);
        storeSaleAreaRequest.setRegionCode(regionCode);
        pscNetTask.execute(storeSaleAreaRequest);
    }

    @Override
    public void requestInfo(String applyNo) {
        if (PatchProxy.proxy(new Object[]{applyNo}, this, changeQuickRedirect, false, 20554, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LearningApplyRequest learningApplyRequest = new LearningApplyRequest();
        learningApplyRequest.setId(18);
        learningApplyRequest.setApplyNo(applyNo);
        pscNetTask.execute(learningApplyRequest);
    }

    @Override
    public void getPosShareCmmdtyImage(PosShareCmmdtyParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20555, new Class[]{PosShareCmmdtyParams.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareImageRequest vcodeCheckRequest = new ShareImageRequest();
        vcodeCheckRequest.setId(16);
        vcodeCheckRequest.setParams(params);
        pscNetTask.execute(vcodeCheckRequest);
    }

    @Override
    public void changeSubCmmdtyInfo(String scene, String codes, String storeCode) {
        if (PatchProxy.proxy(new Object[]{scene, codes, storeCode}, this, changeQuickRedirect, false, 20556, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SpotDetailInfoRequest request = new SpotDetailInfoRequest();
        request.setCodes(scene, storeCode);
        request.setId(9);
        pscNetTask.execute(request);
    }

    @Override
    public void getWxACode(String shopCode, String cmmdtyCode) {
        if (PatchProxy.proxy(new Object[]{shopCode, cmmdtyCode}, this, changeQuickRedirect, false, 20557, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The two strings go into WxaCodeRequest's constructor in the order received, shopCode
        // first.
        WxaCodeRequest wxaCodeRequest = new WxaCodeRequest(shopCode, cmmdtyCode);
        wxaCodeRequest.setId(19);
        pscNetTask.execute(wxaCodeRequest);
    }

    @Override
    public void searchFloorPrice(List<NameValuePair> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20558, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's list goes straight into the FloorPriceTask constructor, so it should hold
        // every pair before this call.
        FloorPriceTask request = new FloorPriceTask(list);
        request.setId(6);
        pscNetTask.execute(request);
    }

    @Override
    public void requestLimitBonus(List<NameValuePair> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20559, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Follows the same pattern as searchFloorPrice, with a LimitPriceTask and id 21.
        LimitPriceTask task = new LimitPriceTask(list);
        task.setId(21);
        pscNetTask.execute(task);
    }

}
