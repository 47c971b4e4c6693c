package com.mivaro.mobile.pscassistant.myinfo.commission.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailListVO;
import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailResp;

/**
 * 提成明细页
 */
public interface CommissionView extends BaseView {
    void onDetailListLoaded(CommisionDetailListVO result);

    void onDetailListFailed(CommisionDetailResp resp);

    void showErrorState();

    void showEmptyViewOnError();
}
