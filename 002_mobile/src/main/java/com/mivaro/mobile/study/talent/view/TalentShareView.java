/*
 * View callbacks reporting whether a share succeeded or failed, with a message on failure.
 */
package com.mivaro.mobile.study.talent.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;

public interface TalentShareView extends PSCIMvpView {

    void shareSuccess();

    void shareFail(String msg);

}
