package com.mivaro.mobile.pscassistant.workbench.bonus.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CheckPrivacyResp;
import com.mivaro.mobile.pscassistant.myinfo.commission.model.CommissionRepository;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;
import com.mivaro.mobile.pscassistant.workbench.bonus.request.BonusGoodsListRequest;
import com.mivaro.mobile.pscassistant.workbench.bonus.view.IBonusListView;

/**
 * 奖励商品列表：商品分页（任务 1）；隐私协议的查询（任务 4）与同意（任务 3），与佣金页同一套接口。
 * 实名认证的状态随商品列表一起返回（checkCertificationFlag）。
 */
public class BonusListPresenter extends BasePresenter<IBonusListView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int ID_GOODS = 1;
    private static final int ID_AGREE_PRIVACY = 3;
    private static final int ID_CHECK_PRIVACY = 4;

    private final CommissionRepository repository;

    public BonusListPresenter(SuningActivity activity) {
        repository = new CommissionRepository(this, activity);
    }

    public void checkPrivacyAndCertification() {
        repository.checkPrivacyProtocol(ID_CHECK_PRIVACY);
    }

    public void agreePrivacy() {
        repository.confirmPrivacyProtocol(ID_AGREE_PRIVACY);
    }

    public void requestBonusGoodsList(String startDate, String endDate, String keyword, String pageNo, String categoryCodes) {
        BonusGoodsListRequest request = new BonusGoodsListRequest(startDate, endDate, keyword, pageNo, categoryCodes);
        if (!"1".equals(pageNo)) {
            request.setLoadingType(0);
        }
        request.setId(ID_GOODS);
        executeTask(request);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case ID_GOODS:
                if (result.isSuccess()) {
                    BonusGoodsListBean bean = (BonusGoodsListBean) result.getData();
                    view.onBonusGoodsListSuccess(bean == null ? null : bean.getData());
                } else {
                    view.onBonusGoodsListFail(result.getErrorMessage());
                }
                break;
            case ID_CHECK_PRIVACY:
                CheckPrivacyResp privacy = result.getData() instanceof CheckPrivacyResp ? (CheckPrivacyResp) result.getData() : null;
                if (result.isSuccess() && privacy != null) {
                    view.onCheckPrivacySuccess(privacy);
                } else if (privacy != null) {
                    view.onCheckPrivacyFail(privacy.getCode(), privacy.getMsg());
                } else {
                    view.onCheckPrivacyFail("", "");
                }
                break;
            case ID_AGREE_PRIVACY:
                BaseRespBean agree = result.getData() instanceof BaseRespBean ? (BaseRespBean) result.getData() : null;
                if (result.isSuccess() && agree != null) {
                    view.onAgreePrivacySuccess(agree);
                } else if (agree != null) {
                    view.onAgreePrivacyFail(agree.getCode(), agree.getMsg());
                } else {
                    view.onAgreePrivacyFail("", "");
                }
                break;
            default:
                break;
        }
    }
}
