package com.mivaro.mobile.pscassistant.goods.list.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.goods.list.net.CartGoodsCountTask;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformCategoryGoodsRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformSearchGoodsRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.StockGoodsListTask;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;

/**
 * 商品列表页：先查门店现货，再查平台商品（分类或关键字/扫码），以及购物车数量
 */
public class GoodsSearchPresenter extends BasePresenter<GoodsListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_STORE_GOODS = 1;
    private static final int TASK_PLATFORM_GOODS = 2;
    private static final int TASK_CART_COUNT = 3;

    public GoodsSearchPresenter(GoodsListView view) {
        attachView(view);
    }

    public void queryStoreGoods(SearchParamsBean searchParams) {
        if (PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 55061, new Class[]{SearchParamsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        StockGoodsListTask task = new StockGoodsListTask();
        task.setSearchParams(searchParams);
        task.setId(TASK_STORE_GOODS);
        executeTask(task);
    }

    /**
     * searchType "1" 按分类查，其余按关键字或扫码查
     */
    public void queryPlatformGoods(SearchParamsBean searchParams, String searchType) {
        if (PatchProxy.proxy(new Object[]{searchParams, searchType}, this, changeQuickRedirect, false, 55062, new Class[]{SearchParamsBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningJsonTask task = "1".equals(searchType) ? new PlatformCategoryGoodsRequest(searchParams) : new PlatformSearchGoodsRequest(searchParams);
        task.setId(TASK_PLATFORM_GOODS);
        executeTask(task);
    }

    public void queryCartCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CartGoodsCountTask task = new CartGoodsCountTask();
        task.setId(TASK_CART_COUNT);
        task.setLoadingType(0);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55064, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_STORE_GOODS:
                if (result.isSuccess() && result.getData() instanceof StoreCommdtyModel) {
                    StoreCommdtyModel.ResultDataBean data = ((StoreCommdtyModel) result.getData()).getData();
                    view.showStoreGoodsResult(data, data == null ? 4 : 0);
                } else {
                    view.showStoreGoodsResult(null, failureType(result));
                }
                break;
            case TASK_PLATFORM_GOODS:
                if (result.isSuccess() && result.getData() instanceof PlatformGoodsBean) {
                    PlatformGoodsBean.DataBean data = ((PlatformGoodsBean) result.getData()).getData();
                    view.showPlatformGoodsResult(data, data == null ? 4 : 0);
                } else {
                    view.showPlatformGoodsResult(null, failureType(result));
                }
                break;
            case TASK_CART_COUNT:
                if (result.isSuccess() && result.getData() instanceof String) {
                    view.updateCartCount((String) result.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 失败的种类：请求给出的 NetModel 类型，没有时按网络错误（1）
     */
    static int failureType(SuningNetResult result) {
        return result.getData() instanceof NetModel ? ((NetModel) result.getData()).getType() : 1;
    }
}
