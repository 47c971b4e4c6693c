package com.mivaro.mobile.epa.NetworkKits.net.bean;

import org.json.JSONObject;

/**
 * The JSON answer of a kit request.
 */
public class NetworkBean {
    public JSONObject data;
}
