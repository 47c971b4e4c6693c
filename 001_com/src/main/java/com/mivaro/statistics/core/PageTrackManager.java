/*
 * Records which activities the user visits. Creating an activity stores a current page, and
 * resuming one appends an entry to a 20-entry history that drops its oldest entry when full.
 * getPageTrace joins the history into one string, first appending the current page when it differs
 * from the last entry, and then moves the current page to that last entry. Aliases registered by
 * class name replace the recorded name whenever pages are read.
 */
package com.mivaro.statistics.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

import java.util.HashMap;

/**
 * 页面轨迹管理
 */
public final class PageTrackManager {
    private static PageTrackManager INSTANCE = new PageTrackManager();

    private PageInfo currentPage;
    private final BoundedQueue<PageInfo> pageHistory = new BoundedQueue<>(20);
    /**
     * Maps a canonical class name to the display name that applyAlias puts in its place.
     */
    private HashMap<String, String> pageAliases = new HashMap<>(20);

    public static PageTrackManager getInstance() {
        return INSTANCE;
    }

    private PageTrackManager() {
    }

    public final void setCurrentPage(Activity activity) {
        if (activity != null)
            this.currentPage = new PageInfo(Codec.generateStamp(), getObjectName(activity));
    }

    public final void addPage(Activity activity) {
        if (activity != null) {
            try {
                this.pageHistory.add(new PageInfo(Codec.generateStamp(), getObjectName(activity)));
            } catch (Exception e) {
                TraceLogger.logError("PageTrackManager.addPage", e);
            }
        }
    }

    public final void registerPageAlias(Context context, String alias) {
        if (context == null || alias == null) {
            return;
        }
        this.pageAliases.put(getObjectName(context), alias);
    }

    /**
     * 获取页面轨迹信息， 并偏移光标
     */
    public final String[] getPageTrace() {
        String pageTrace = null;
        String currentPageName = null;

        int pageCount = pageHistory.size();
        if (pageCount > 0) {
            // The history has at least one entry here, so last() has something to return; PageInfo
            // equality compares only objectName, so the current page is appended only when its
            // class differs from the last entry's.
            if (currentPage != null && !pageHistory.last().equals(currentPage)) {
                pageHistory.add(currentPage);
            }
            StringBuilder sb = new StringBuilder(64);
            for (int i = 0; i < pageHistory.size(); ++i) {
                PageInfo page = pageHistory.get(i);
                applyAlias(page);
                sb.append(page.toString()).append(";");
            }
            // The current page becomes the last history entry and so takes that entry's stamp.
            currentPage = pageHistory.last();
            pageTrace = sb.toString();
            TraceLogger.debug("页面轨迹：" + pageTrace);
            currentPageName = currentPage.toString();
        }
        // With an empty history both elements are empty strings and the current page is left
        // unchanged.
        return new String[]{pageTrace != null ? pageTrace : "", currentPageName != null ? currentPageName : ""};
    }

    /**
     * 获取当前页面名称
     */
    public final String getCurrentPageName() {
        String name = "";

        if (currentPage == null) {
            name = "";
        } else {
            applyAlias(currentPage);
            name = currentPage.objectName;
        }
        return name;
    }

    /**
     * Rewrites objectName in place, so an aliased entry keeps the alias for later reads and is no
     * longer found under its class name.
     */
    private void applyAlias(PageInfo page) {
        if (page == null) return;
        if (!pageAliases.isEmpty()) {
            String alias = pageAliases.get(page.objectName);
            if (!TextUtils.isEmpty(alias)) {
                page.objectName = alias;
            }
        }
    }

    private static String getObjectName(Object object) {
        String name = "";
        try {
            // getCanonicalName returns null for classes that have no canonical name, such as
            // anonymous classes.
            name = object.getClass().getCanonicalName();
        } catch (Throwable e) {
            TraceLogger.logError("PageTrackManager.getObjectName", e);
        }
        return name;
    }

    private static final class PageInfo {
        /**
         * Holds the value from Codec.generateStamp(); the page's class name is kept in objectName.
         */
        String className;
        String objectName;

        public PageInfo(String className, String objectName) {
            this.className = className;
            this.objectName = objectName;
        }

        @Override
        public final String toString() {
            return this.className + "@" + this.objectName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == null)
                return false;

            PageInfo o = (PageInfo) obj;
            return this.objectName.equals(o.objectName);
        }
    }
}
