/*
 * Declares the five professional-track requests; each returns void, so callers receive outcomes
 * through a separate result callback rather than a return value.
 */
package com.mivaro.mobile.study.professional.model;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.professional.bean.MyProfessinalRequestBean;

import java.util.List;

public interface ProfessinalDataSource {

    void getDetail(List<NameValuePair> params);

    void getIn(List<NameValuePair> params);

    void getMine(MyProfessinalRequestBean params);

    void getLessonLink(List<NameValuePair> params);

    void checkExam(String params);
}
