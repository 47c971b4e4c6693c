package com.mivaro.oneplayer.control.bridge.model;

/**
 * 按地址播放
 */
public class UrlPlayRequest extends BaseRequest {
    public String url;
}
