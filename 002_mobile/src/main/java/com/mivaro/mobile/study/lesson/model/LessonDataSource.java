/*
 * Declares the two lesson requests the repository sends: a paged list query and a per-course link
 * lookup.
 */
package com.mivaro.mobile.study.lesson.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.lesson.bean.LessonRequestBean;

import java.util.List;

/**
 * 数据来源区分接口类
 */

public interface LessonDataSource {
    void getLessonList(LessonRequestBean bean);

    void getLessonLink(List<NameValuePair> pairList);
}
