package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;

/**
 * The authentication waits for a review.
 */
public class AuthProcessFragment extends AuthPageFragment {

    @Override
    String message() {
        return "您的认证资料已提交，正在审核中";
    }

    @Override
    String buttonText() {
        return "完成";
    }

    @Override
    void onButton(AdvancedAuthActivity activity) {
        activity.setResultCode(1);
        activity.finish();
    }
}
