/*
 * Request contract for paging course comments and the user's own replies, and for deleting a
 * comment by reply id.
 */
package com.mivaro.mobile.study.learningfiles.model;

public  interface ReviewReplyDataSource {

    void getCourseCommentsList(String pageNo, String pageSize);
    void getMyReplyList(String pageNo, String pageSize);
    void doDeleteComment(String replyId);

}
