/*
 * Loads the list of praises the user received, page by page, and passes it to an
 * IRequestMyNewsView. getPraisesList forwards to a FragmentMyNewsRepository given this presenter,
 * and onNetResult handles the one task id it knows, separating net failure, business failure and
 * success.
 */
package com.mivaro.mobile.study.learningfiles.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.bean.PraiseInfo;
import com.mivaro.mobile.study.learningfiles.constant.Constant;
import com.mivaro.mobile.study.learningfiles.model.FragmentMyNewsRepository;
import com.mivaro.mobile.study.learningfiles.view.IRequestMyNewsView;

/**
 * Desc: 获赞列表界面  presenter
 */
public class FragmentPraisePresenter extends PSCBaseFragmentPresenter<IRequestMyNewsView> {
    /**
     * Built once in the constructor, with this presenter as its result listener.
     */
    private FragmentMyNewsRepository mSupplierRebateRepository;

    public FragmentPraisePresenter(SuningFragment activty) {
        mSupplierRebateRepository = new FragmentMyNewsRepository(this,activty);
    }

    public void getPraisesList(String pageNum,String pageSize){
        mSupplierRebateRepository.getPraisesList(pageNum,pageSize);
    }


    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Stops when no result arrived or no view is attached.
        if (result == null || mvpView == null) {
            return;
        }
        switch (task.getId()) {
            // A failed or empty net result is logged and sent to loadError. Otherwise a PraiseInfo
            // with code "000000" passes its data to getPraisesListSuccess, and any other code is
            // logged and sent with its message to getPraisesListFail.
            case Constant.TASK_ID_GET_PRAISE_TASK:
                //getPraisesList的回调
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.loadError();
                    return;
                }
                //成功获取数据
                PraiseInfo mPraiseInfo = (PraiseInfo) result.getData();
                if ("000000".equals(mPraiseInfo.getCode())) {
                    mvpView.getPraisesListSuccess(mPraiseInfo.getData());
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    mvpView.getPraisesListFail(mPraiseInfo.getCode(), mPraiseInfo.getMsg());
                }
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetResult(task, result);
    }

}
