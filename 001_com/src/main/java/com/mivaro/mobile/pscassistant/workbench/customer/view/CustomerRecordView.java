package com.mivaro.mobile.pscassistant.workbench.customer.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowRecordResp;

import java.util.List;

/**
 * 顾客跟进记录V
 */
public interface CustomerRecordView extends BaseView {
    void showRecords(List<FollowRecordResp.CustFollowRecordVO> followRecords);

    /**
     * 没有更多记录或查询失败
     */
    void onLoadFailed(String msg);

    void hideLoading();

    void onRequestFinished();
}
