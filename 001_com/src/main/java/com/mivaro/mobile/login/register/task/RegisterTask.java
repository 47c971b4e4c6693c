package com.mivaro.mobile.login.register.task;

import android.os.Bundle;

import com.mivaro.mobile.login.rebind.task.RebindBaseTask;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Registers an account for a phone with a password. In the rebind the phone's old account gives
 * the phone up, proven by the rebind token. Success: the answer's fields as a HashMap; a refusal: a
 * Bundle with "token" and "errMsg".
 */
public class RegisterTask extends RebindBaseTask {
    private final String account;
    private final String password;
    private final String verifyCode;
    private final String scene;
    private final String type;
    private boolean rebind;
    private String token;

    public RegisterTask(String account, String password, String verifyCode, String scene, String type) {
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
        this.scene = scene;
        this.type = type;
    }

    public void setRebind(boolean value) {
        rebind = value;
    }

    public void setToken(String value) {
        token = value;
    }

    @Override
    protected String path() {
        return "app/registernew.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"phone", account, "password", password, "verifyCode", verifyCode, "scene", scene, "type", type,
                "rebind", String.valueOf(rebind), "token", token};
    }

    @Override
    protected Object onData(JSONObject data) {
        HashMap<String, String> item = new HashMap<String, String>();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            item.put(key, data.optString(key));
        }
        return item;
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
