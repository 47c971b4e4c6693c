package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;

/**
 * The authentication was refused.
 */
public class AuthFailFragment extends AuthPageFragment {

    @Override
    String message() {
        return "很抱歉，您的高级实名认证未通过";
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
