package com.mivaro.mobile.study.learningfiles.bean;

import java.io.Serializable;

/**
 * 评论的回复列表。
 */
public class CommentsDetailListBean implements Serializable {
}
