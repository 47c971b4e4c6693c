package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;

/**
 * The submission failed on the server.
 */
public class AuthErrorFragment extends AuthPageFragment {

    @Override
    String message() {
        return "系统繁忙，请稍后再试";
    }

    @Override
    String buttonText() {
        return "完成";
    }

    @Override
    void onButton(AdvancedAuthActivity activity) {
        activity.setResultCode(2);
        activity.finish();
    }
}
