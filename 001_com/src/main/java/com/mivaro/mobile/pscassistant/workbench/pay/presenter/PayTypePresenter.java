/*
 * Activity-hosted counterpart of the fragment pay-type presenter: it loads the payment types for
 * an order and gives the view a uniform list of MobilePayType.PayType. The constructor chooses
 * between the new and old activity models by PayUtils.isNewPayTypeEnabled(). loadPayTypes
 * delegates to the chosen model. Replies come back through onNetResult, which converts the older
 * string-list shape and passes the newer MobilePayType shape through. Failures carry either the
 * server's code and message or -1 and an empty string.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PayTypeResult;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayTypeActivityNewModel;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayTypeActivityOldModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Decription : 收银台支付类型Presenter
 * 委托Model处理业务逻辑
 */

public class PayTypePresenter extends BasePresenter<PayTypeContract.PayTypeView> implements PayTypeContract.PayTypeViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; changing the pay-type flag later does not switch an existing
     * presenter to the other model.
     */
    private PayTypeContract.PayTypeModel delegate;


    public PayTypePresenter(SuningActivity activity) {
        if (PayUtils.isNewPayTypeEnabled()) {
            delegate = new PayTypeActivityNewModel(this, activity);
        } else {
            delegate = new PayTypeActivityOldModel(this, activity);
        }

    }

    @Override
    public void loadPayTypes(String orderId) {
        // Robust hot-patch guard; when a patch claims this method, the body below does not run.
        // The same guard begins each method here.
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 29141,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        delegate.loadPayTypes(orderId);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29142,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class handles the result before the null and detached-view checks, so it also
        // sees results that never reach the view.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // Only id 86 triggers a view callback; the default branch ignores everything else.
        switch (task.getId()) {
            // 查询支付方式
            case 86:
                if (result.isSuccess()) {
                    if (result.getData() instanceof PayTypeResult) {
                        PayTypeResult payTypeResult = (PayTypeResult) result.getData();
                        List<String> payTypeStringList = payTypeResult.getData();
                        List<MobilePayType.PayType> payTypeList = new ArrayList<>();
                        //老的数据格式为字符串列表 现在需要转换为mobilePayType对象
                        if (payTypeStringList != null) {
                            for (int i = 0; i < payTypeStringList.size(); i++) {
                                MobilePayType.PayType payType = new MobilePayType.PayType();
                                payType.setTradeCode(payTypeStringList.get(i));
                                payTypeList.add(payType);
                            }
                        }
                        view.onPayTypesLoaded(payTypeList);
                    } else if (result.getData() instanceof MobilePayType) {
                        MobilePayType mobilePayType = (MobilePayType) result.getData();
                        view.onPayTypesLoaded(mobilePayType.getData());
                    } else {
                        // For data of an unexpected type, the view is told first with code -1 and
                        // an empty message. Only afterwards is the task recorded for statistics,
                        // the reverse of the order in the server-failure branch below.
                        view.onPayTypesFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    result.getErrorCode();
                    // The server's error code and message go to the view unchanged.
                    view.onPayTypesFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
