package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ModifyTimeData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SubmitResultBean;

/**
 * 修改配送时间。ModifyTimePresenter 以 onQueryModifyTimeFail、onModifyByYes*（提交配送/安装时间）、
 * onModifyByNo*（修改期望送达时间）回调，分别交给页面的对应方法。
 */
public interface ModifyDeliverTimeView extends BaseView {

    void showLoading();

    void hideLoading();

    void showModifyTime(ModifyTimeData data);

    void onLoadComplete();

    void onSubmitResult(SubmitResultBean resultBean);

    void onSubmitFailed(BaseRespBean baseRespBean);

    void onModifySuccess(SubmitResultBean resultBean);

    void onModifyFailed(BaseRespBean baseRespBean);

    default void onQueryModifyTimeFail() {
        onLoadComplete();
    }

    default void onModifyByYesSuccess(SubmitResultBean bean) {
        onSubmitResult(bean);
    }

    default void onModifyByYesFail(BaseRespBean bean) {
        onSubmitFailed(bean);
    }

    default void onModifyByNoSuccess(SubmitResultBean bean) {
        onModifySuccess(bean);
    }

    default void onModifyByNoFail(BaseRespBean bean) {
        onModifyFailed(bean);
    }
}
