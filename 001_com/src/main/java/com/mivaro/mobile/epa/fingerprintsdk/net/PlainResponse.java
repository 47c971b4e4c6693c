/*
 * Response bean with no parsing of its own; all handling stays in ResponseBean.
 */
package com.mivaro.mobile.epa.fingerprintsdk.net;

import com.mivaro.mobile.epa.NetworkKits.net.bean.ResponseBean;

import org.json.JSONObject;

public class PlainResponse extends ResponseBean {
    public PlainResponse(JSONObject json, String message) {
        super(json, message);
    }
}
