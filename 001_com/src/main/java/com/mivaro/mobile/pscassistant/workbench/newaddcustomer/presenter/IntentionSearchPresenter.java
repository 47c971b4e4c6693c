package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.request.AssoWordTask;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.AssociateWordView;

/**
 * 意向商品搜索页的联想词：输入变化时按关键字取联想词（与商品搜索同一接口），
 * 只把与当前输入对应的结果交给页面，取不到时隐藏联想列表。
 */
public class IntentionSearchPresenter extends BasePresenter<AssociateWordView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String latestKeyword;

    public IntentionSearchPresenter(AssociateWordView view) {
        attachView(view);
    }

    public void loadAssoWords(String keyword) {
        latestKeyword = keyword;
        AssoWordTask task = new AssoWordTask(keyword);
        task.setLoadingType(0);
        task.setId(1);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || !(task instanceof AssoWordTask)) {
            return;
        }
        if (latestKeyword != null && !latestKeyword.equals(((AssoWordTask) task).getKeyword())) {
            return;
        }
        if (result != null && result.isSuccess() && result.getData() instanceof MSTAssoWordBean) {
            view.showAssociateWords((MSTAssoWordBean) result.getData());
        } else {
            view.hideAssoWords();
        }
    }
}
