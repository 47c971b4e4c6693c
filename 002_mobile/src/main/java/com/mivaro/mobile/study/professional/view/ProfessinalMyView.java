/*
 * Declares the callbacks a "my professional" screen receives from its presenter. List, link and
 * exam-check requests each report back through a matching success or failure method.
 */
package com.mivaro.mobile.study.professional.view;

import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalData;

public interface ProfessinalMyView extends PSCIMvpView {

    void getSuccess(MSTMyProfessionalData data);

    void getFailed(BaseRespBean t);

    void getLinkSuccess(MSTGetLinkData data);

    void getLinkFailed(BaseRespBean t);

    void checkExamSuccess(String data);

    void checkExamFailed(BaseRespBean t);

}
