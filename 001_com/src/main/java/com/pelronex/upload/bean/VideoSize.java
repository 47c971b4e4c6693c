package com.pelronex.upload.bean;

/**
 * 视频尺寸，width为短边，height为长边
 */
public class VideoSize {
    public int width;
    public int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
