package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTHotWordBean;
import com.mivaro.mobile.pscassistant.goods.search.request.AssoWordTask;
import com.mivaro.mobile.pscassistant.goods.search.request.HotWordTask;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.request.SuperGuideSearchTask;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.view.SuperGuideSearchView;

/**
 * 货架搜索页：热搜词、联想词，以及把搜索词发给货架屏
 */
public class SuperGuideSearchPresenter extends BasePresenter<SuperGuideSearchView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TASK_HOT_WORDS = 1;
    private static final int TASK_ASSO_WORDS = 2;
    private static final int TASK_SEARCH = 3;

    public SuperGuideSearchPresenter(SuperGuideSearchView view) {
        attachView(view);
    }

    public void queryHotWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HotWordTask task = new HotWordTask();
        task.setId(TASK_HOT_WORDS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void queryAssoWords(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 55052, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AssoWordTask task = new AssoWordTask(keyword);
        task.setId(TASK_ASSO_WORDS);
        task.setLoadingType(0);
        executeTask(task);
    }

    public void searchGoods(String imeiId, String storeCode, String keyword) {
        if (PatchProxy.proxy(new Object[]{imeiId, storeCode, keyword}, this, changeQuickRedirect, false, 55053, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SuperGuideSearchTask task = new SuperGuideSearchTask(imeiId, storeCode, keyword);
        task.setId(TASK_SEARCH);
        task.setLoadingType(0);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 55054, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case TASK_HOT_WORDS:
                if (result.isSuccess() && result.getData() instanceof MSTHotWordBean
                        && ((MSTHotWordBean) result.getData()).getData() != null) {
                    view.showHistoryWords(((MSTHotWordBean) result.getData()).getData().getHotWordList());
                }
                break;
            case TASK_ASSO_WORDS:
                if (result.isSuccess() && result.getData() instanceof MSTAssoWordBean) {
                    view.showAssoWords(((MSTAssoWordBean) result.getData()).getData());
                } else {
                    view.hideAssoWords();
                }
                break;
            case TASK_SEARCH:
                view.hideSearchLoading();
                if (!result.isSuccess()) {
                    String message = result.getData() instanceof BaseRespBean ? ((BaseRespBean) result.getData()).getMsg() : null;
                    ToastUtil.showMessage(TextUtils.isEmpty(message) ? "搜索失败，请稍后再试" : message);
                }
                break;
            default:
                break;
        }
    }
}
