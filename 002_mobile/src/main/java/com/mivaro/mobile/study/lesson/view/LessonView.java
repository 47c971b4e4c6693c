/*
 * Callback contract a lesson screen implements so its presenter can report loading lesson data and
 * fetching a link, each through a success method and a failure method.
 */
package com.mivaro.mobile.study.lesson.view;

import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.lesson.bean.LessonData;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;

public interface LessonView extends
        PSCIMvpView {
    public void getSuccess(LessonData lessonData);

    public void getFailed(BaseRespBean baseRespBean);
    public void getLinkSuccess(MSTGetLinkData linkData);

    public void getLinkFailed(BaseRespBean baseRespBean);
}
