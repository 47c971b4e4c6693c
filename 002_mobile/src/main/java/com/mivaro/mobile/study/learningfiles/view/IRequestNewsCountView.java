/*
 * A view contract that receives the loaded message count, or an error code and message if loading
 * fails.
 */
package com.mivaro.mobile.study.learningfiles.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.NewsCountInfo;

public interface IRequestNewsCountView extends PSCIMvpView {

    /**
     * 获取消息数量
     * @param data
     */
    void getNewsCountSuccess(NewsCountInfo.DataBean data);
    void getNewsCountFail(String errorCode, String errorMsg);
}
