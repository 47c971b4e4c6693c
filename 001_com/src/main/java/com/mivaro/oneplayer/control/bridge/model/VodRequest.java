package com.mivaro.oneplayer.control.bridge.model;

/**
 * 点播
 */
public class VodRequest extends BaseRequest {
    public String vid;
    public String sid;
}
