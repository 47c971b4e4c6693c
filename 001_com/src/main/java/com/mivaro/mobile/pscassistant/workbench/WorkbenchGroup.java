package com.mivaro.mobile.pscassistant.workbench;

import java.util.List;

/**
 * 工作台分组
 */
public class WorkbenchGroup {
    private String title;
    /**
     * Kept by reference; the fragment changes this list in place to change the group's entries.
     */
    private List<MenuItem> items;

    public WorkbenchGroup(String title, List<MenuItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuItem> getItems() {
        return items;
    }

}
