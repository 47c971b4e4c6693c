package com.mivaro.mobile.pscassistant.goods.list.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.detail.bean.AddShopCartReq;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.net.AddShopCartRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.FloorPriceTask;
import com.mivaro.mobile.pscassistant.goods.list.net.StockGoodsListTask;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;

import java.util.List;

/**
 * 门店现货页：翻页、底价与加购物车
 */
public class StoreGoodsListPresenter extends BasePresenter<GoodsListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_STORE_GOODS = 1;
    private static final int TASK_FLOOR_PRICE = 2;
    private static final int TASK_ADD_CART = 3;

    public StoreGoodsListPresenter(GoodsListView view) {
        attachView(view);
    }

    public void requestStoreGoods(SearchParamsBean searchParams) {
        if (PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 55071, new Class[]{SearchParamsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        StockGoodsListTask task = new StockGoodsListTask();
        task.setSearchParams(searchParams);
        task.setId(TASK_STORE_GOODS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void queryFloorPrice(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 55072, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorPriceTask task = new FloorPriceTask(params);
        task.setId(TASK_FLOOR_PRICE);
        executeTask(task);
    }

    public void addShopCart(AddShopCartReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 55073, new Class[]{AddShopCartReq.class}, Void.TYPE).isSupported) {
            return;
        }
        AddShopCartRequest task = new AddShopCartRequest(req);
        task.setId(TASK_ADD_CART);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55074, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_STORE_GOODS:
                view.hideProgress();
                if (result.isSuccess() && result.getData() instanceof StoreCommdtyModel) {
                    StoreCommdtyModel.ResultDataBean data = ((StoreCommdtyModel) result.getData()).getData();
                    view.onLoadMoreResult(data, data == null ? 4 : 0);
                } else {
                    view.onLoadMoreResult(null, GoodsSearchPresenter.failureType(result));
                }
                break;
            case TASK_FLOOR_PRICE:
                if (result.isSuccess() && result.getData() instanceof LimitPriceAndBonusResp) {
                    view.onFloorPriceResult(((LimitPriceAndBonusResp) result.getData()).getData());
                } else {
                    view.onFloorPriceFailed(result.getData() instanceof LimitPriceAndBonusResp ? (LimitPriceAndBonusResp) result.getData() : null);
                }
                break;
            case TASK_ADD_CART:
                if (result.isSuccess() && result.getData() instanceof AddShopCartBean) {
                    view.onAddCartResult(((AddShopCartBean) result.getData()).getData());
                } else {
                    view.onAddCartFailed(result.getData() instanceof AddShopCartBean ? (AddShopCartBean) result.getData() : null);
                }
                break;
            default:
                break;
        }
    }
}
