/*
 * Loads sample statistics and the sample goods list through MSTProtoHomeRepository, which is built
 * with this presenter. Both load methods pass their NameValuePair list straight to the repository.
 * onTaskResult routes each reply to the matching MSTProtoCategoryView callback. The statistics
 * reply updates the view only on success. While the view is attached, the goods reply ends in
 * onGoodsLoaded, onGoodsLoadEmpty or onGoodsLoadError.
 */
package com.mivaro.mobile.pscassistant.analyse.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoHomeRepository;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleGoodsListResp;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleStatisticsBean;
import com.mivaro.mobile.pscassistant.analyse.view.MSTProtoCategoryView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

import java.util.List;

/**
 * @功能：样品统计
 */
public class SampleStatisticsPresenter extends BasePresenter<MSTProtoCategoryView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTProtoHomeRepository repository;

    //------------------------------------构造初始化------------------------------------

    public SampleStatisticsPresenter(SuningActivity activity) {
        repository = new MSTProtoHomeRepository(this, activity);
    }

    //------------------------------------逻辑处理------------------------------------

    /**
     * 加载样品统计信息
     */
    public void loadSampleStatistics(List<NameValuePair> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16612, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.getSampleStatistics(list);
    }

    /**
     * 加载样品商品列表
     */
    public void loadSampleGoodsList(List<NameValuePair> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16613, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        repository.getSampleGoodsList(list);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 16614, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs before the view check, so it sees every result, including those
        // for a detached view.
        super.onTaskResult(task, result);
        // A null result or detached view stops dispatch, so the cases below can call view
        // directly.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // 加载样品统计
            case 32:
                // A failed statistics request is only reported through bizCustomData; the view
                // gets no callback and keeps what it showed before.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                MSTProtoSampleStatisticsBean sampleStatistics = (MSTProtoSampleStatisticsBean) result.getData();
                // The view is updated only when the cast data passes GeneralUtils.isNotNull.
                if (GeneralUtils.isNotNull(sampleStatistics)) {
                    view.onStatisticsLoaded(sampleStatistics);
                }
                break;
            // 样品列表
            case 33:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    // Unlike the statistics case, a failure here reaches the view through
                    // onGoodsLoadError.
                    view.onGoodsLoadError();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                MSTProtoSampleGoodsListResp resp = (MSTProtoSampleGoodsListResp) result.getData();
                if (GeneralUtils.isNotNull(resp)) {
                    MSTProtoSampleGoodsListResp.DataBean dataBean = resp.getData();
                    // The inner DataBean is passed on without a null check; handling an empty or
                    // null payload is left to the view.
                    view.onGoodsLoaded(dataBean);
                } else {
                    // Reached only when GeneralUtils.isNotNull rejects the cast response.
                    view.onGoodsLoadEmpty();
                }
                break;
        }
    }
}
