package com.mivaro.oneplayer.ad.common.clickrule;

/**
 * 广告点击规则：落地页、打开方式和深链
 */
public class ClickMsg {
    /** 落地页地址 */
    private final String keyword;
    /** 打开方式：0 内部网页 1 外部浏览器 2 深链 */
    private final int action;
    /** 深链 */
    private final String description;

    public ClickMsg(String keyword, int action, String description) {
        this.keyword = keyword;
        this.action = action;
        this.description = description;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }
}
