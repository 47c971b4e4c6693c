/*
 * Declares the presenter, data source and view for a list of comments fetched by class id and page
 * number. Like and unLike also carry the page number. The view gets a success and a failure
 * callback for each of the three operations.
 */
package com.mivaro.mobile.study.learningfiles.contract;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListResult;

public interface CommentsListContract {

    interface CommentsListPresenter{
        void getCommentsList(String classId, String currentPageNum);
        void like(String commentId,String currentPageNum);
        void unLike(String commentId,String currentPageNum);
    }

    interface CommentsListDataSource{
        void getCommentsList(String classId,String currentPageNum);
        void like(String commentId,String currentPageNum);
        void unLike(String commentId,String currentPageNum);
    }

    interface CommentsListView extends PSCIMvpView{
        void getCommentsListSuccess(CommentsListResult.Data data);
        void getCommentsListFail(String errorMessage);
        void likeSuccess();
        void likeFail(String errorMessage);
        void unlikeSuccess();
        void unLikeFail(String errorMessage);
    }
}
