/*
 * Declares the callbacks a detail-screen view receives from its presenter. Each of the three
 * requests (detail, link and exam check) reports back through a success method, and join, link and
 * exam check also have a failure method.
 */
package com.mivaro.mobile.study.professional.view;

import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalData;

public interface ProfessinalDetailView extends PSCIMvpView {

    void getDetailSuccess(MSTProfessionalData data);

    void joinSuccess();

    void joinFailed(BaseRespBean t);

    void getLinkSuccess(MSTGetLinkData data);

    void getLinkFailed(BaseRespBean t);

    void checkExamSuccess(String data);

    void checkExamFailed(BaseRespBean t);

}
