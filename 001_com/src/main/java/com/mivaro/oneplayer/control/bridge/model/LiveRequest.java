package com.mivaro.oneplayer.control.bridge.model;

/**
 * 直播
 */
public class LiveRequest extends BaseRequest {
    public String videoId;
    public String sectionId;
}
