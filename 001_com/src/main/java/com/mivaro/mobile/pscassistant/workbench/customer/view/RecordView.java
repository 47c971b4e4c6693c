package com.mivaro.mobile.pscassistant.workbench.customer.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

import java.util.List;

/**
 * 新增跟进记录、拨打结果V
 */
public interface RecordView extends BaseView {
    void onPageReady();

    void onPageLoaded();

    /**
     * 常用跟进语
     */
    void onPhrasesLoaded(List<String> phrases);

    void onRequestFailed(int errorCode, String errorMsg);

    /**
     * 跟进记录已保存
     */
    void onSaveSuccess();

    void onServerError(int errorCode, String errorMsg);
}
