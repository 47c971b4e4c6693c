/*
 * Request contract for the course comments screen: paging comments, posting to a course or a
 * comment, collecting, liking, unliking, deleting and loading course detail.
 */
package com.mivaro.mobile.study.learningfiles.model;

public  interface  MainCommentsDataSource {

    /**
     * Page number and size are ints here, while the other data sources take them as strings.
     */
    void  getCommentList(int pageNo, int pageSize, String courseId);

    void replyCourse(String courseId, String commentsContent);

    void replyComment(String commentId, String commentsContent);

    void  collectCourse(String courseId, Boolean isFollow);

    void  like(String lessonId, String type);

    void likeComments(String replyId, String type);

    void delete(String replyId);

    void unLike(String lessonId, String type);

    void getCourseDetail(String courseId);
}
