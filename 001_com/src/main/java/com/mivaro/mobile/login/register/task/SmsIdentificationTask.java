package com.mivaro.mobile.login.register.task;

import android.os.Bundle;

import com.mivaro.mobile.login.rebind.task.RebindBaseTask;

import org.json.JSONObject;

/**
 * Asks whether the phone's own SMS (sent by the user to prove the phone) has arrived. The answer is
 * a Bundle: "identification" (the code, once it arrived), "receiveNum" and "smsContent" (where to
 * send it and what), or "resultMsg" when refused.
 */
public class SmsIdentificationTask extends RebindBaseTask {
    private final String account;

    public SmsIdentificationTask(String account) {
        this.account = account;
    }

    @Override
    protected String path() {
        return "code/smsIdentification.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"phone", account};
    }

    @Override
    protected Object onData(JSONObject data) {
        Bundle bundle = new Bundle();
        bundle.putString("identification", data.optString("identification"));
        bundle.putString("receiveNum", data.optString("receiveNum"));
        bundle.putString("smsContent", data.optString("smsContent"));
        return bundle;
    }

    @Override
    protected Object onRefusedData(JSONObject answer) {
        Bundle bundle = new Bundle();
        bundle.putString("resultMsg", answer.optString("errorMsg"));
        return bundle;
    }
}
