package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.net.PlatformSearchGoodsRequest;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.GoodsSelectView;

/**
 * 意向商品搜索：用平台商品搜索接口按关键字（或扫到的编码）分页取商品。
 * 回给页面的 method：0 取到（数据可能为空），4 服务端没有结果（拒绝或返回码不成功），1 网络或解析失败。
 */
public class IntentionGoodsPresenter extends BasePresenter<GoodsSelectView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntentionGoodsPresenter(GoodsSelectView view) {
        attachView(view);
    }

    public void searchGoods(SearchParamsBean params) {
        if (params == null) {
            return;
        }
        PlatformSearchGoodsRequest request = new PlatformSearchGoodsRequest(params);
        if (!"1".equals(params.getPageNum())) {
            request.setLoadingType(0);
        }
        request.setId(5);
        executeTask(request);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null || task.getId() != 5) {
            return;
        }
        if (result.isSuccess() && result.getData() instanceof PlatformGoodsBean) {
            PlatformGoodsBean bean = (PlatformGoodsBean) result.getData();
            PlatformGoodsBean.DataBean data = bean.getData() == null ? new PlatformGoodsBean.DataBean() : bean.getData();
            view.onGoodsSelected(data, 0);
        } else if (result.getData() instanceof NetModel && ((NetModel) result.getData()).getType() == 3) {
            view.onGoodsSelected(null, 4);
        } else {
            view.onGoodsSelected(null, 1);
        }
    }
}
