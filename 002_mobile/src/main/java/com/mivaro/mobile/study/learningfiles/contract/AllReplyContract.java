/*
 * Declares the three roles of the reply-thread screen. Presenter and data source share five
 * operations, with every argument passed as a String: loading a page of replies, posting a reply,
 * liking, loading one reply's detail, and deleting. The view gets a separate success or failure
 * callback for each operation.
 */
package com.mivaro.mobile.study.learningfiles.contract;

import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;

public interface AllReplyContract {

    interface AllReplyPresenter{
        void getAllReplyList(String commentId, String currentPageNum, String pageSize);
        void reply(String commentId,String content);
        void like(String replyId,String type);
        void getReplyDetail(String replyId);
        void delete(String replyId);
    }


    /**
     * The data source repeats the presenter's five signatures exactly, so the presenter can hand
     * each call to it unchanged.
     */
    interface AllReplyDataSource{
        void getAllReplyList(String commentId, String currentPageNum, String pageSize);
        void reply(String commentId,String content);
        void like(String replyId,String type);
        void getReplyDetail(String replyId);
        void delete(String replyId);
    }


    interface AllReplyView extends PSCIMvpView{

        void getAllReplyListSuccess(MainCommentsListResult.DataBean dataBean);

        void getAllReplyDetailSuccess(MainCommentsListBean mainCommentsListBean);

        void replySuccess();

        void replyFail(String msg);

        /**
         * This is the only failure callback that receives a whole response bean rather than a
         * message string.
         */
        void getAllReplyListFail(BaseRespBean failCallback);

        void getAllReplyDetailFail(String msg);

        void replyIsDeleted(String msg);

        void likeSuccess();

        void likeFail(String msg);

        void deleteSuccess();

        void deleteFail(String msg);
    }
}
