package com.mivaro.mobile.pscassistant.goods.search.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTHotWordBean;
import com.mivaro.mobile.pscassistant.goods.search.request.AssoWordTask;
import com.mivaro.mobile.pscassistant.goods.search.request.HotWordTask;
import com.mivaro.mobile.pscassistant.goods.search.view.SearchView;

/**
 * 搜索页：请求热搜词与联想词，结果交给 SearchView
 */
public class SearchPresenter extends BasePresenter<SearchView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_HOT_WORDS = 1;
    private static final int TASK_ASSO_WORDS = 2;
    public SearchPresenter(SearchView view) {
        attachView(view);
    }

    public void getHotWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HotWordTask task = new HotWordTask();
        task.setId(TASK_HOT_WORDS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void getAssoWords(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 55022, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AssoWordTask task = new AssoWordTask(keyword);
        task.setId(TASK_ASSO_WORDS);
        task.setLoadingType(0);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55023, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_HOT_WORDS:
                if (result.isSuccess() && result.getData() instanceof MSTHotWordBean) {
                    view.onHotWordResult((MSTHotWordBean) result.getData());
                } else {
                    view.hideWordViews(2);
                    view.onHotWordFailed();
                }
                break;
            case TASK_ASSO_WORDS:
                if (result.isSuccess() && result.getData() instanceof MSTAssoWordBean) {
                    view.onAssoWordResult((MSTAssoWordBean) result.getData());
                } else {
                    view.onAssoWordFailed();
                }
                break;
            default:
                break;
        }
    }
}
