/*
 * Contract for requesting exam info from name-value params. The method returns nothing.
 */
package com.mivaro.mobile.study.exam.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;

import java.util.List;

public interface ExamDataSource {
    void getExamInfo(List<NameValuePair> params);
}
