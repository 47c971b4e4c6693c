/*
 * Request contract for paging replies and praises and for posting a reply to a comment; every
 * method is void.
 */
package com.mivaro.mobile.study.learningfiles.model;

public interface MyNewsDataSource {

    void getReplyList(String pageNo, String pageSize);
    void getPraisesList(String pageNo, String pageSize);
    void doReply(String commentId, String commentsContent);
}
