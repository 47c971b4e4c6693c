package com.mivaro.mobile.login.rebind.task;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * The new holder's name and ID number for the rebind. The answer is a Bundle: "token" and
 * "toPage" (1 log in, 2 set a password, 3 register by e-mail), or "token" and "errMsg" when
 * refused.
 */
public class RebindFillInfoTask extends RebindBaseTask {
    private final String name;
    private final String identityCard;
    private final String account;
    private final String srsId;
    private final String token;

    public RebindFillInfoTask(String name, String identityCard, String account, String srsId, String token) {
        this.name = name;
        this.identityCard = identityCard;
        this.account = account;
        this.srsId = srsId;
        this.token = token;
    }

    @Override
    protected String path() {
        return "rebind/fillInfo.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"name", name, "idNo", identityCard, "phone", account, "srsId", srsId, "token", token};
    }

    @Override
    protected Object onData(JSONObject data) {
        Bundle bundle = new Bundle();
        bundle.putString("token", data.optString("token"));
        bundle.putString("toPage", data.optString("toPage"));
        return bundle;
    }

    @Override
    protected Object onRefusedData(JSONObject answer) {
        Bundle bundle = new Bundle();
        JSONObject data = answer.optJSONObject("data");
        bundle.putString("token", data == null ? null : data.optString("token"));
        bundle.putString("errMsg", answer.optString("errorMsg"));
        return bundle;
    }
}
