/*
 * Connects the sample-analysis screen to MSTProtoOutAnalyseRepository, which is built with this
 * presenter and the activity. loadProtoOutAnalyseData and moveItems only forward their arguments
 * to it, and replies arrive in onTaskResult. That method dispatches on the task id and calls the
 * matching ProtoAnalyseView method: analysis data, a move dialog built from count data and the
 * task tag, or hideLoading after a move. Failed replies are also reported through
 * StatisticsToolsUtil.bizCustomData with the task.
 */
package com.mivaro.mobile.pscassistant.analyse.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoOutAnalyseRepository;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoAnalyseResp;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoCountResp;
import com.mivaro.mobile.pscassistant.analyse.view.ProtoAnalyseView;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

/**
 * @功能：出样分析
 */
public class OutAnalysePresenter extends BasePresenter<ProtoAnalyseView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTProtoOutAnalyseRepository repository;

    //------------------------------------构造初始化------------------------------------

    public OutAnalysePresenter(SuningActivity activity) {
        repository = new MSTProtoOutAnalyseRepository(this, activity);
    }

    //------------------------------------逻辑处理------------------------------------

    /**
     * 加载Proto出样分析数据
     */
    public void loadProtoOutAnalyseData(String startData, String endDate) {
        if (PatchProxy.proxy(new Object[]{startData, endDate}, this, changeQuickRedirect, false, 16615, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.getProtoOutAnalyseData(startData, endDate);
    }

    /**
     * 移进移出
     */
    public void moveItems(String inCode, String outCode, String cmmdtyCode) {
        if (PatchProxy.proxy(new Object[]{inCode, outCode, cmmdtyCode}, this, changeQuickRedirect, false, 16617, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.move(inCode, outCode, cmmdtyCode);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 16618, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first; the early return below skips only this class's dispatch.
        super.onTaskResult(task, result);
        // A null result or a detached view ends here, so every case below can call view without a
        // null check.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            //出样商品数统计返回数据处理
            case 25:
                // Request failure or missing data ends the case before the cast. The response's
                // own isSuccess is checked separately next, and a failure there shows the empty
                // state instead.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showLoading();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                ProtoAnalyseResp analyseResp = (ProtoAnalyseResp) result.getData();
                if (analyseResp == null || !analyseResp.isSuccess()) {
                    view.showEmpty();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                com.mivaro.mobile.pscassistant.analyse.model.ProtoAnalyseBean dataBean = analyseResp.getData();
                view.showData(dataBean);
                break;
            //其他Tab出样明细返回数据处理
            case 23:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    // The raw data is cast to BaseRespBean and handed to onFailure, which receives
                    // null when the data was missing.
                    view.onFailure((BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                ProtoCountResp countResp = (ProtoCountResp) result.getData();
                if (countResp == null || !countResp.isSuccess()) {
                    view.onFailure(countResp);
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                // The task's tag is read as a String and passed with the counts to the move
                // dialog; a tag of another type throws ClassCastException here.
                view.showMoveDialog(countResp.getData(), (String) task.getTag());
                break;
            //商品移进移出处理
            case 24:
                // Only the outer result is checked; on success the returned data is not inspected
                // before loading is hidden.
                if (result == null || !result.isSuccess()) {
                    view.onError((BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                view.hideLoading();
                break;
        }
    }
}
