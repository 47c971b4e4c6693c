package com.mivaro.mobile.login.rebind.task;

import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.login.rebind.model.RebindAddressInfo;

import org.json.JSONObject;

/**
 * The names of an address code ("province-city-district"): a RebindAddressInfo.
 */
public class RebindAddressTask extends RebindBaseTask {
    private final String addressCode;

    public RebindAddressTask(String addressCode) {
        this.addressCode = addressCode;
    }

    @Override
    protected String path() {
        return "rebind/address.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"addressCode", addressCode};
    }

    @Override
    protected Object onData(JSONObject data) {
        return JSON.parseObject(data.toString(), RebindAddressInfo.class);
    }
}
