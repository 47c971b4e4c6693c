package com.mivaro.mobile.pscassistant.goods.list.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsRequestBean;
import com.mivaro.mobile.pscassistant.goods.list.net.CpsGoodsListRequest;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;

/**
 * 易购商品页：按关键字、排序、筛选与页码查商品
 */
public class CpsGoodsListPresenter extends BasePresenter2<GoodsListView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CpsGoodsListPresenter(GoodsListView view) {
        attachView(view);
    }

    public void loadGoods(CpsRequestBean requestBean) {
        if (PatchProxy.proxy(new Object[]{requestBean}, this, changeQuickRedirect, false, 55091, new Class[]{CpsRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        executeTask(new CpsGoodsListRequest(requestBean));
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55092, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null || !(task instanceof CpsGoodsListRequest)) {
            return;
        }
        if (result.isSuccess() && result.getData() instanceof CpsGoodsBean) {
            CpsGoodsBean.DataBean data = ((CpsGoodsBean) result.getData()).getData();
            view.onGoodsLoaded(data, data == null ? 4 : 0);
        } else {
            view.onGoodsLoaded(null, GoodsSearchPresenter.failureType(result));
        }
    }
}
