/*
 * Two click callbacks, each passing a content string and an id, in opposite parameter order.
 */
package com.mivaro.mobile.study.learningfiles.interfaces;

public interface NewsListItemClick {
    void  itemClicked(String content,String id);
    void onItemClickToAlReply(String id,String content);
}
