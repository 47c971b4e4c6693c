/*
 * Lets the personal-data presenter report back to the screen: a success or failure result for each
 * of the school lookup, the major lookup and the commit.
 */
package com.mivaro.mobile.study.personal.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.personal.model.MajorResult;
import com.mivaro.mobile.study.personal.model.SchoolResult;

public interface PersonalDataView extends PSCIMvpView {
    void schoolSuccess(SchoolResult result);

    void schoolFail();

    void majorSuccess(MajorResult result);

    void majorFail();

    void commitSuccess();

    void commitFil();
}
