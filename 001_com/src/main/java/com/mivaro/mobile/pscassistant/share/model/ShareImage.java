package com.mivaro.mobile.pscassistant.share.model;

/**
 * 分享海报可选的一张商品图
 */
public class ShareImage {
    private final String url;
    private boolean selected;

    public ShareImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
