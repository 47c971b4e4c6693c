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
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.QuickSearchLabelListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.net.AddShopCartRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.FloorPriceTask;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformCategoryGoodsRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformSearchGoodsRequest;
import com.mivaro.mobile.pscassistant.goods.list.net.QuickSearchLabelTask;
import com.mivaro.mobile.pscassistant.goods.list.view.IPlatformGoodsView;

import java.util.List;

/**
 * 平台商品页：翻页、排序与筛选后的重查，快捷标签，底价与加购物车
 */
public class PlatformGoodsPresenter extends BasePresenter<IPlatformGoodsView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_GOODS = 1;
    private static final int TASK_QUICK_LABELS = 2;
    private static final int TASK_FLOOR_PRICE = 3;
    private static final int TASK_ADD_CART = 4;

    public PlatformGoodsPresenter(IPlatformGoodsView view) {
        attachView(view);
    }

    /**
     * searchType "1" 按分类查，其余按关键字或扫码查
     */
    public void requestGoods(SearchParamsBean searchParams, String searchType) {
        if (PatchProxy.proxy(new Object[]{searchParams, searchType}, this, changeQuickRedirect, false, 55081, new Class[]{SearchParamsBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningJsonTask task = "1".equals(searchType) ? new PlatformCategoryGoodsRequest(searchParams) : new PlatformSearchGoodsRequest(searchParams);
        task.setId(TASK_GOODS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void requestQuickLabels(SearchParamsBean searchParams) {
        if (PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 55082, new Class[]{SearchParamsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        QuickSearchLabelTask task = new QuickSearchLabelTask(searchParams);
        task.setId(TASK_QUICK_LABELS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void requestFloorPrice(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 55083, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorPriceTask task = new FloorPriceTask(params);
        task.setId(TASK_FLOOR_PRICE);
        executeTask(task);
    }

    public void addToCart(AddShopCartReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 55084, new Class[]{AddShopCartReq.class}, Void.TYPE).isSupported) {
            return;
        }
        AddShopCartRequest task = new AddShopCartRequest(req);
        task.setId(TASK_ADD_CART);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55085, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_GOODS:
                if (result.isSuccess() && result.getData() instanceof PlatformGoodsBean) {
                    PlatformGoodsBean.DataBean data = ((PlatformGoodsBean) result.getData()).getData();
                    view.onLoadMoreResult(data, data == null ? 4 : 0);
                } else {
                    view.onLoadMoreResult(null, GoodsSearchPresenter.failureType(result));
                }
                break;
            case TASK_QUICK_LABELS:
                if (result.isSuccess() && result.getData() instanceof QuickSearchLabelListBean) {
                    view.updateQuickLabels((QuickSearchLabelListBean) result.getData());
                } else {
                    view.onCallbackIgnored();
                }
                break;
            case TASK_FLOOR_PRICE:
                if (result.isSuccess() && result.getData() instanceof LimitPriceAndBonusResp) {
                    view.onFloorPriceInfo(((LimitPriceAndBonusResp) result.getData()).getData());
                } else if (result.getData() instanceof LimitPriceAndBonusResp) {
                    view.onFloorPrice((LimitPriceAndBonusResp) result.getData());
                } else {
                    view.onCallbackIgnoredAlt();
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
