package com.mivaro.service.ebuy.service.statistics;

/**
 * 一个页面的统计数据：页面地址、名称与各层级名。
 */
public class StatisticsData {
    private String pageUrl;
    private String pageName;
    private String layer1;
    private String layer3;
    private String layer4;
    private String layerPageName;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getLayer1() {
        return layer1;
    }

    public void setLayer1(String layer1) {
        this.layer1 = layer1;
    }

    public String getLayer3() {
        return layer3;
    }

    public void setLayer3(String layer3) {
        this.layer3 = layer3;
    }

    public String getLayer4() {
        return layer4;
    }

    public void setLayer4(String layer4) {
        this.layer4 = layer4;
    }

    public String getLayerPageName() {
        return layerPageName;
    }

    public void setLayerPageName(String layerPageName) {
        this.layerPageName = layerPageName;
    }
}
