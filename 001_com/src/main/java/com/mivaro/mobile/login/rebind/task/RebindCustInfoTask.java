package com.mivaro.mobile.login.rebind.task;

import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.login.rebind.model.RebindCustInfo;

import org.json.JSONObject;

/**
 * The old account of the phone (masked) for the phone's new holder: a RebindCustInfo.
 */
public class RebindCustInfoTask extends RebindBaseTask {
    private final String srsId;
    private final String account;
    private final String token;

    public RebindCustInfoTask(String srsId, String account, String token) {
        this.srsId = srsId;
        this.account = account;
        this.token = token;
    }

    @Override
    protected String path() {
        return "rebind/custInfo.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"srsId", srsId, "phone", account, "token", token};
    }

    @Override
    protected Object onData(JSONObject data) {
        return JSON.parseObject(data.toString(), RebindCustInfo.class);
    }
}
