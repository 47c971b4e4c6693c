/*
 * Read-only key and value pair; nothing here sets them, so both getters return null on a new
 * instance.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

/**
 * Description: 键值对数据结构
 */

public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
