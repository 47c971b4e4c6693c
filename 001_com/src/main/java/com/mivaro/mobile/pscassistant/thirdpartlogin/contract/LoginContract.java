/*
 * Defines the two roles of the third-party login flow: a submitter that sends AuthLoginParams, and
 * a view that is told of success or failure, with loading hooks that do nothing by default.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.thirdpartlogin.model.AuthLoginParams;

public interface LoginContract {
    interface LoginSubmitter {
        void submit(AuthLoginParams params);
    }

    interface LoginView extends BaseView {
        void onLoginSuccess();
        void onLoginFailed(int errorCode, String errorMsg);

        default void showLoading() {
        }

        default void hideLoading() {
        }
    }
}
