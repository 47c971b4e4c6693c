/*
 * Loads the commission detail list. requestCommissionDetail hands the request to
 * CommissionDetailRepository, and onNetResult turns the reply under task id 1 into either a loaded
 * list or a failure for the view. Nothing reaches the view when the result is null or the view is
 * detached.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BaseFragmentPresenter;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommissionDetailReq;
import com.mivaro.mobile.pscassistant.myinfo.commission.model.CommissionDetailRepository;
import com.mivaro.mobile.pscassistant.myinfo.commission.view.CommissionView;

/**
 * Presenter for the commission detail page. It owns one repository bound to the hosting fragment
 * and passes replies to view.
 */
public class CommissionDetailPresenter extends BaseFragmentPresenter<CommissionView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommissionDetailRepository detailRepository;

    public CommissionDetailPresenter(BaseFragment fragment) {
        detailRepository = new CommissionDetailRepository(this, fragment);
    }


    public void requestCommissionDetail(CommissionDetailReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 25001, new Class[]{CommissionDetailReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request object goes unchanged to the repository, and its reply is handled under case
        // 1 below.
        detailRepository.getCommissionDetail(req);
    }


    /**
     * 处理Model返回数据
     *
     * @param task
     * @param result
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 25002, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, even if the view is gone or the result is null.
        super.onNetResult(task, result);
        if (result != null && view != null) {
            switch (task.getId()) {
                case 1:
                    CommisionDetailResp data = (CommisionDetailResp) result.getData();
                    // Needs both a success flag and a body. A successful reply with no body goes
                    // to onDetailListFailed with null, and a failed reply passes its body, which
                    // may also be null, so the view must handle null.
                    if (result.isSuccess() && data != null) {
                        view.onDetailListLoaded(data.getData());
                    } else {
                        view.onDetailListFailed(data);
                    }
                    break;
            }
        }
    }
}
