package com.mivaro.mobile.pscassistant.evaluate.model;

/**
 * 评价标签（如"物流很快"）与它的评价数
 */
public class EveLuateToplabel {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
