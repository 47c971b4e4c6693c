package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.paypwdmanager.model.IdOcrHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * After the SMS check: the ID card and face checks follow when the server asks for them, else the new password is set at once.
 */
final class PasswordSubmitCallback implements IdOcrHelper.QueryCallback {
    private final PayPwdSmsVerifyActivity activity;

    PasswordSubmitCallback(PayPwdSmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(boolean needIdVerify) {
        LoadingHelper.getInstance().dismiss();
        Intent intent;
        if (needIdVerify) {
            intent = new Intent(activity, PayPwdIdVerifyGuideActivity.class);
            intent.putExtras(activity.params);
        } else {
            intent = new Intent(activity, PayPwdSetActivity.class);
            JSONObject session = new JSONObject();
            try {
                session.put("smsValidateId", activity.params.getString("smsValidateId"));
            } catch (JSONException e) {
                ToastUtils.show("验证返回数据非法");
                return;
            }
            intent.putExtra("sessionJson", session.toString());
        }
        activity.startActivityForResult(intent, activity.requestCode);
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtils.show(message);
    }
}
