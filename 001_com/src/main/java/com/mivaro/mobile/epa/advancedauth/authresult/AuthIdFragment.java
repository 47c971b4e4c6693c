package com.mivaro.mobile.epa.advancedauth.authresult;

import com.mivaro.mobile.epa.advancedauth.authrequest.AuthRequestManager;
import com.mivaro.mobile.epa.advancedauth.auth.AuthToast;
import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthActivity;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.data.FaceIdData;

import java.io.IOException;

/**
 * The ID card step: both sides are captured and uploaded; the face check follows.
 */
public class AuthIdFragment extends AuthPageFragment {

    @Override
    String message() {
        return "请拍摄并上传本人身份证正反面";
    }

    @Override
    String buttonText() {
        return "拍摄身份证";
    }

    @Override
    void onButton(final AdvancedAuthActivity activity) {
        try {
            FaceIdData.capture(activity);
        } catch (IOException e) {
            AuthToast.show("身份证拍摄失败");
            return;
        }
        activity.uploadImagesAndAuth(new AuthRequestManager.AuthUploadCallback() {
            @Override
            public void onUploadResult(boolean success, String message) {
                LoadingHelper.getInstance().dismiss();
                if (success) {
                    activity.replaceFragment(new AuthFaceFragment(), "", true);
                } else {
                    AuthToast.show(message);
                }
            }
        });
    }
}
