package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ResponseReturnBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.PlatformReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnMealQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;

/**
 * 退换货。ReturnsPresenter 的结果交给页面的对应方法：退货提交（1004、1019）成功进退货成功页、失败提示；
 * 换货（1005）；退货页信息（1006）；平台退货（1008）；套餐退货（1018）；退换货记录（3）。
 */
public interface ReturnChangeView extends BaseView {

    void showReturnItems(ReturnMealQureyBean bean);

    void onReturnResult(boolean success, ResponseReturnBean bean);

    void onCommitFailed(boolean success, BaseRespBean bean);

    void onChangeResult(boolean success, BaseRespBean bean);

    void onReturnDataLoaded(ReturnsQureyBean bean);

    void onRecorderLoaded(ReturnRecorderData data);

    void onRecorderFail(String message);

    void onPlatformDataLoaded(PlatformReturnsQureyBean platformData);

    void onError(String message);

    void showLoadFailure();

    void showNetError();

    default void showReturnRecord(ReturnRecorderData data) {
        onRecorderLoaded(data);
    }

    default void showMessage(String message) {
        onRecorderFail(message);
    }

    default void showSubmitResult(boolean success, BaseRespBean bean) {
        if (success && bean instanceof ResponseReturnBean) {
            onReturnResult(true, (ResponseReturnBean) bean);
        } else {
            onCommitFailed(success, bean);
        }
    }

    default void showCancelResult(boolean success, BaseRespBean bean) {
        onChangeResult(success, bean);
    }

    default void showReturns(ReturnsQureyBean bean) {
        onReturnDataLoaded(bean);
    }

    default void showLoadFailed() {
        showLoadFailure();
    }

    default void showEmpty() {
        showNetError();
    }

    default void showPlatformReturns(PlatformReturnsQureyBean bean) {
        onPlatformDataLoaded(bean);
    }

    default void showErrorMessage(String message) {
        onError(message);
    }

    default void showReturnMeal(ReturnMealQureyBean bean) {
        showReturnItems(bean);
    }
}
