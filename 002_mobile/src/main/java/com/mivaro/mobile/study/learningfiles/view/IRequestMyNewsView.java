/*
 * A view contract that a presenter calls back with the results of loading the user's praise list
 * and reply list and of sending a reply. Each call has a paired success and failure method.
 */
package com.mivaro.mobile.study.learningfiles.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.PraiseInfo;
import com.mivaro.mobile.study.learningfiles.bean.ReplyMeInfo;

public interface IRequestMyNewsView extends PSCIMvpView {

    /**
     * 获取我的点赞列表
     * @param data
     */
    void getPraisesListSuccess(PraiseInfo.DataBean data);
    void getPraisesListFail(String errorCode, String errorMsg);

    /**
     * 获取我的回复列表
     * @param data
     */
    void getReplyListSuccess(ReplyMeInfo.DataBean data);
    void getReplyListFail(String errorCode, String errorMsg);

    /**
     * Reply success carries no data, only the fact that it finished.
     */
    void doReplySuccess();
    void doReplyFail(String errorCode, String errorMsg);
}
