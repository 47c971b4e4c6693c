package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.auth.AuthToast;
import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.face.FaceIdSdk;

/**
 * The face step: the face is captured and the authentication submitted.
 */
public class AuthFaceFragment extends AuthPageFragment {

    @Override
    String message() {
        return "请进行人脸识别，完成高级实名认证";
    }

    @Override
    String buttonText() {
        return "开始人脸识别";
    }

    @Override
    void onButton(final AdvancedAuthActivity activity) {
        FaceIdSdk.startFaceCollect(activity, new FaceIdSdk.FaceCallback() {
            @Override
            public void onSuccess(String token) {
                LoadingHelper.getInstance().show(activity);
                activity.submitAuth();
            }

            @Override
            public void onFail(String message) {
                AuthToast.show(message);
            }
        }, 1);
    }
}
