/*
 * Lets a fragment-hosted screen load the payment types allowed for an order and hands the view a
 * list of MobilePayType.PayType. The constructor picks one of two models once, based on
 * PayUtils.isNewPayTypeEnabled(). loadPayTypes passes the request to that model, which was given
 * this presenter and reports back through onNetResult. That callback accepts either of two reply
 * shapes: a PayTypeResult holding plain trade-code strings, or a MobilePayType. Either way the
 * view gets the same list type, whichever model ran.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PayTypeResult;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayTypeFragmentNewModel;
import com.mivaro.mobile.pscassistant.workbench.pay.model.PayTypeFragmentOldModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Decription : 支付方式显示Presenter
 * 委托Model处理业务逻辑
 */

public class PayTypeFragmentPresenter extends BasePresenter2<PayTypeContract.PayTypeView> implements PayTypeContract.PayTypeViewContract {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, and the flag is never read again, so a presenter keeps the
     * model it was built with for its whole life.
     */
    private PayTypeContract.PayTypeModel delegate;


    public PayTypeFragmentPresenter(BaseFragment fragment) {
        if (PayUtils.isNewPayTypeEnabled()) {
            delegate = new PayTypeFragmentNewModel(this, fragment);
        } else {
            delegate = new PayTypeFragmentOldModel(this, fragment);
        }
    }

    @Override
    public void loadPayTypes(String orderId) {
        // Robust hot-patch guard: when an installed patch supports this method, the patched code
        // runs and this body is skipped. Every method in this class starts the same way.
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 29143,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        delegate.loadPayTypes(orderId);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29144,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class sees every result first, including ones this method then drops because
        // the result is null or no view is attached.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // Only task id 86 is handled; a result for any other id gets no callback to the view.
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
                        // The newer shape already carries PayType objects, so its list is passed
                        // to the view as is.
                        view.onPayTypesLoaded(mobilePayType.getData());
                    } else {
                        // A successful reply whose data is neither shape is recorded for
                        // statistics and then reported with code -1 and an empty message.
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onPayTypesFail(-1, "");
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    result.getErrorCode();
                    // A server-side failure forwards the server's own error code and message to
                    // the view.
                    view.onPayTypesFail(result.getErrorCode(), result.getErrorMessage());
                }

                break;
        }
    }
}
