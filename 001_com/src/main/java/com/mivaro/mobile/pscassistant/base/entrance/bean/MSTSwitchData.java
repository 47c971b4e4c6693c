package com.mivaro.mobile.pscassistant.base.entrance.bean;

/**
 * 一个开关：键与取值（"1"开，"0"关）
 */
public class MSTSwitchData {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
