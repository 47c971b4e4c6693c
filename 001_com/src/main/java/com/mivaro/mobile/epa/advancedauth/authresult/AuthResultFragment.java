package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;

/**
 * The authentication passed.
 */
public class AuthResultFragment extends AuthPageFragment {

    @Override
    String message() {
        return "恭喜，您已通过高级实名认证";
    }

    @Override
    String buttonText() {
        return "完成";
    }

    @Override
    void onButton(AdvancedAuthActivity activity) {
        activity.setResultCode(0);
        activity.finish();
    }
}
