package com.pelronex.upload.bean;

/**
 * 上传视频可选的分辨率
 */
public enum VIDEO_RESOLUTION_TYPE {
    VIDEO_RESOLUTION_360P,
    VIDEO_RESOLUTION_480P,
    VIDEO_RESOLUTION_540P,
    VIDEO_RESOLUTION_720P,
    VIDEO_RESOLUTION_1080P
}
