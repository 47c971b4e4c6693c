/*
 * Keeps an in-memory list of BizData.Info records for each event type, mirrored into SpStorage
 * under a key, plus a sampling period. Each subclass fixes the Info subclass and its key, or
 * derives the key from its type. loadInfos replaces the list with records parsed from storage, and
 * addInfo and addInfos append to the list and pass the same items to storage.save. clear empties
 * the list and removes the key. updatePeriod reads the period for the type from Config.AppConfig
 * and applies it only when hasPeriod sees a positive value; setPeriod keeps it within 1..120, and
 * isSampled keeps ids divisible by it.
 */
package com.mivaro.sastatistics.tools;

import android.text.TextUtils;

import com.mivaro.sastatistics.entity.BizData;
import com.mivaro.sastatistics.entity.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据缓存
 * @see BizData
 */
public abstract class InfoCache {

    /**
     * Event type code fixed at construction. Subclasses pass constants (1, 19, 3, 4, 11, 18, 17,
     * 20) or a caller-chosen value (CustomEventCache, PlayCache); in those two, it selects the
     * storage key.
     */
    private int type;
    /**
     * This is a live list: loadInfos returns this same object and nothing here copies it, so
     * changes made by callers change the cache.
     */
    public List<BizData.Info> infos;
    /**
     * Sampling period, which stays 120 until setPeriod or updatePeriod changes it. setPeriod keeps
     * it within 1..120.
     */
    private int period = 120;
    private int limit = Integer.MAX_VALUE;

    /**
     * The cache starts with an empty list, and nothing is read from storage until loadInfos is
     * called, so a new cache looks empty before that.
     */
    public InfoCache(int type) {
        this.type = type;
        infos = new ArrayList<BizData.Info>();
    }

    /**
     * 获取缓存类型
     * @return 缓存类型
     */
    public final int getType() {
        // CustomEventCache and PlayCache use this to pick their key and period. It cannot change
        // after construction, because type is private and only the constructor assigns it.
        return type;
    }

    /**
     * 加载缓存数据
     * @param storage 存储到本地缓存
     * @return 数据列表
     */
    public abstract List<BizData.Info> loadInfos(SpStorage storage);

    /**
     * 设置采样率，超出范围时使用默认值120
     * @param period 采样点
     */
    public final void setPeriod(int period) {
        // Zero, negative and above-120 values all fall back to 120: for example, 0 gives 120, 150
        // gives 120 and 30 stays 30. After any setPeriod call the period is therefore never 0.
        if (period <= 0 || period > 120) {
            this.period = 120;
        } else {
            this.period = period;
        }
    }

    /**
     * 新增缓存
     * @param storage 存储到本地缓存
     * @param info 新增数据
     */
    public abstract void addInfo(SpStorage storage, BizData.Info info);

    /**
     * 批量新增缓存
     * @param storage 存储到本地缓存
     * @param infos 新增数据
     */
    public abstract void addInfos(SpStorage storage, List<? extends BizData.Info> infos);

    /**
     * 判断采样状态
     * @param id 采样序号
     * @return true-成功采样，false-丢弃
     */
    public final boolean isSampled(long id) {
        // Keeps ids that divide evenly by period. With period 120, id 240 gives 240 % 120 = 0 and
        // is kept, while id 250 leaves 10 and is dropped; with period 1 every id is kept. Negative
        // ids follow Java's signed remainder, so -120 is kept too.
        return period != 0 && 0 == id % period;
    }

    /**
     * 采样率配置点是否有效
     * @param appConfig App配置
     * @return true-有效
     */
    public abstract boolean hasPeriod(Config.AppConfig appConfig);

    /**
     * 更新采样点
     * @param appConfig App配置
     */
    public abstract void updatePeriod(Config.AppConfig appConfig);

    /**
     * 清空缓存数据
     * @param storage 本地缓存
     */
    public abstract void clear(SpStorage storage);

    /** 页面访问缓存 */
    public final static class PageCache extends InfoCache {

        /**
         * Type 1, with BizData.PageInfo records stored under "info_page".
         */
        public PageCache() {
            super(1);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_page", "");
            // Stored JSON replaces the in-memory list only when the key holds non-empty text and
            // parsing gives a non-null list. Otherwise the list already in memory is returned
            // unchanged, including items added since the last load.
            if (!TextUtils.isEmpty(value)) {
                List<BizData.PageInfo> pages = JsonUtil.parse(value, BizData.PageInfo.class);
                if (pages != null) {
                    infos.clear();
                    infos.addAll(pages);
                }
            }
            // Returns this.infos itself, not a copy, so the caller sees later adds and clears.
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            // The cast throws ClassCastException for any Info that is not a PageInfo, and a null
            // info is ignored.
            BizData.PageInfo pageInfo = (BizData.PageInfo) info;
            if (pageInfo == null) {
                return;
            }
            infos.add(pageInfo);
            // The item goes both into memory and to storage.save, under the same key that
            // loadInfos reads back.
            storage.save("info_page", pageInfo, BizData.PageInfo.class);
        }

        public void addInfos(SpStorage storage, List<? extends BizData.Info> pages) {
            // A null or empty list changes nothing and skips the storage call.
            if (pages == null || pages.isEmpty()) {
                return;
            }
            infos.addAll(pages);
            // storage.save receives the whole incoming list with PageInfo.class as the element
            // class, while addInfo passes a single item; both use "info_page".
            storage.save("info_page", pages, BizData.PageInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // Shares pagePeriod with PageInCache.
            return appConfig.pagePeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                // setPeriod caps large values, so a pagePeriod of 300 gives 120. A non-positive
                // pagePeriod leaves the current period in place.
                setPeriod(appConfig.pagePeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            // Besides "info_page", this also removes the "page" key; PageInCache's clear removes
            // only its own key.
            storage.remove("info_page");
            storage.remove("page");
        }
    }

    /** 页面访问起始缓存 */
    public final static class PageInCache extends InfoCache {

        /**
         * Type 19, with PageInInfo records stored under "info_pagein" and sampled by the same
         * pagePeriod as PageCache.
         */
        public PageInCache() {
            super(19);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_pagein", "");
            // A stored value that is empty, or that parse turns into null, keeps the current list
            // rather than clearing it.
            if (!TextUtils.isEmpty(value)) {
                List<BizData.PageInInfo> pageIns = JsonUtil.parse(value, BizData.PageInInfo.class);
                if (pageIns != null) {
                    infos.clear();
                    infos.addAll(pageIns);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            // An item that is not a PageInInfo fails the cast with ClassCastException, and null is
            // skipped.
            BizData.PageInInfo pageInInfo = (BizData.PageInInfo) info;
            if (pageInInfo == null) {
                return;
            }
            infos.add(pageInInfo);
            storage.save("info_pagein", pageInInfo, BizData.PageInInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> pageIns) {
            if (pageIns == null || pageIns.isEmpty()) {
                return;
            }
            infos.addAll(pageIns);
            storage.save("info_pagein", pageIns, BizData.PageInInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            return appConfig.pagePeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.pagePeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            // Only "info_pagein" is removed here.
            storage.remove("info_pagein");
        }
    }

    /** 搜索事件缓存 */
    public final static class SearchCache extends InfoCache {

        /**
         * Type 3, the same type SearchEventTask passes to addEvent, with SearchInfo records stored
         * under "info_search".
         */
        public SearchCache() {
            super(3);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_search", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.SearchInfo> pages = JsonUtil.parse(value, BizData.SearchInfo.class);
                if (pages != null) {
                    infos.clear();
                    infos.addAll(pages);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.SearchInfo searchInfo = (BizData.SearchInfo) info;
            if (searchInfo == null) {
                return;
            }
            infos.add(searchInfo);
            // Each added item is written right away, to the in-memory list first and then to
            // storage in the same call.
            storage.save("info_search", searchInfo, BizData.SearchInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> searches) {
            if (searches == null || searches.isEmpty()) {
                return;
            }
            infos.addAll(searches);
            storage.save("info_search", searches, BizData.SearchInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // The period comes from searchPeriod; for example, 40 means ids 0, 40, 80 and so on
            // are sampled.
            return appConfig.searchPeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.searchPeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove("info_search");
        }
    }

    /** 注册事件缓存 */
    public final static class RegisterCache extends InfoCache {

        public RegisterCache() {
            // Type 4, matching RegisterEventTask, with RegisterInfo records stored under
            // "info_register".
            super(4);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_register", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.RegisterInfo> pages = JsonUtil.parse(value, BizData.RegisterInfo.class);
                if (pages != null) {
                    infos.clear();
                    infos.addAll(pages);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.RegisterInfo registerInfo = (BizData.RegisterInfo) info;
            if (registerInfo == null) {
                return;
            }
            infos.add(registerInfo);
            storage.save("info_register", registerInfo, BizData.RegisterInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> registers) {
            if (registers == null || registers.isEmpty()) {
                return;
            }
            infos.addAll(registers);
            storage.save("info_register", registers, BizData.RegisterInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // If registerPeriod is 0 or below, hasPeriod is false and updatePeriod leaves the
            // period as it was, which is 120 if it was never set.
            return appConfig.registerPeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.registerPeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            // Clearing drops both the memory and storage copies but keeps the period set earlier.
            storage.remove("info_register");
        }
    }

    /** 订单事件缓存 */
    public final static class OrderCache extends InfoCache {

        public OrderCache() {
            // Type 11, matching OrderEventTask, with OrderInfo records stored under "info_order".
            super(11);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_order", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.OrderInfo> pages = JsonUtil.parse(value, BizData.OrderInfo.class);
                if (pages != null) {
                    infos.clear();
                    infos.addAll(pages);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.OrderInfo orderInfo = (BizData.OrderInfo) info;
            if (orderInfo == null) {
                return;
            }
            infos.add(orderInfo);
            storage.save("info_order", orderInfo, BizData.OrderInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> orders) {
            if (orders == null || orders.isEmpty()) {
                return;
            }
            infos.addAll(orders);
            storage.save("info_order", orders, BizData.OrderInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // orderPeriod drives sampling: a value of 60, for example, makes isSampled keep ids 0,
            // 60, 120 and drop the rest.
            return appConfig.orderPeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.orderPeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove("info_order");
        }
    }

    /** 自定义事件缓存 */
    public final static class CustomEventCache extends InfoCache {

        /** 自定义批量事件暂存 */
        private List<BizData.CustomEventInfo> tempEvents = new ArrayList<BizData.CustomEventInfo>();

        /**
         * The caller chooses the type, which only picks the storage key. Instances with different
         * types therefore keep separate lists and keys while all sampling on customPeriod.
         */
        public CustomEventCache(int type) {
            super(type);
        }

        /** 按事件类型选择本地缓存key */
        private String getStorageKey() {
            // Types 8, 9 and 2 get their own keys; every other type, for example 7, falls back to
            // "info_custom_event".
            String key = "info_custom_event";
            if (getType() == 8) {
                key = "info_stock_event";
            } else if (getType() == 9) {
                key = "info_exposure_event";
            } else if (getType() == 2) {
                key = "info_comclick_event";
            }
            return key;
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString(getStorageKey(), "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.CustomEventInfo> events = JsonUtil.parse(value, BizData.CustomEventInfo.class);
                if (events != null) {
                    infos.clear();
                    infos.addAll(events);
                }
            }
            return infos;
        }

        public void addPendingEvent(BizData.CustomEventInfo event) {
            // Pending events stay only in tempEvents, and they reach infos and storage only when
            // flushPendingEvents is called.
            tempEvents.add(event);
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.CustomEventInfo eventInfo = (BizData.CustomEventInfo) info;
            if (eventInfo == null) {
                return;
            }
            infos.add(eventInfo);
            storage.save(getStorageKey(), eventInfo, BizData.CustomEventInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> events) {
            if (events == null || events.isEmpty()) {
                return;
            }
            infos.addAll(events);
            // This is called directly and also by flushPendingEvents with the pending list.
            storage.save(getStorageKey(), events, BizData.CustomEventInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // customPeriod is used for every type of this class, whatever key it stores under.
            return appConfig.customPeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.customPeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            // Removes only the key for this instance's type, so other custom caches keep their
            // data.
            storage.remove(getStorageKey());
        }

        /**
         * 刷新自定义的内存事件
         * @param storage  存储到本地缓存
         */
        public void flushPendingEvents(SpStorage storage) {
            // addInfos runs before the clear so the events land in infos first. ArrayList.addAll
            // copies the references, so emptying tempEvents afterwards leaves infos intact. An
            // empty pending list makes addInfos return early, and nothing is saved.
            addInfos(storage, tempEvents);
            tempEvents.clear();
        }
    }

    /** App启动事件缓存 */
    public static final class LaunchCache extends InfoCache {

        /**
         * Type 18, with LaunchInfo records stored under "info_launch".
         */
        public LaunchCache() {
            super(18);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_launch", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.LaunchInfo> launchInfos = JsonUtil.parse(value, BizData.LaunchInfo.class);
                if (launchInfos != null) {
                    infos.clear();
                    infos.addAll(launchInfos);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.LaunchInfo launchInfo = (BizData.LaunchInfo) info;
            if (launchInfo == null) {
                return;
            }
            infos.add(launchInfo);
            storage.save("info_launch", launchInfo, BizData.LaunchInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> launchInfos) {
            if (launchInfos == null || launchInfos.isEmpty()) {
                return;
            }
            infos.addAll(launchInfos);
            storage.save("info_launch", launchInfos, BizData.LaunchInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // No config value applies here, so hasPeriod is false and the period stays at 120
            // unless setPeriod is called directly.
            return false;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove("info_launch");
        }
    }

    /** App启动时间事件缓存 */
    public static final class LaunchStartCache extends InfoCache {

        public LaunchStartCache() {
            // Type 17, with LaunchStartInfo records stored under "info_launchstart".
            super(17);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_launchstart", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.LaunchStartInfo> launchStartInfos = JsonUtil.parse(value, BizData.LaunchStartInfo.class);
                if (launchStartInfos != null) {
                    infos.clear();
                    infos.addAll(launchStartInfos);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.LaunchStartInfo launchStartInfo = (BizData.LaunchStartInfo) info;
            if (launchStartInfo == null) {
                return;
            }
            infos.add(launchStartInfo);
            storage.save("info_launchstart", launchStartInfo, BizData.LaunchStartInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> launchStartInfos) {
            if (launchStartInfos == null || launchStartInfos.isEmpty()) {
                return;
            }
            infos.addAll(launchStartInfos);
            storage.save("info_launchstart", launchStartInfos, BizData.LaunchStartInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // Uses appConfig.launchStart as the period value. As with the other caches, it is
            // applied only when above 0 and is capped at 120.
            return appConfig.launchStart > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.launchStart);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove("info_launchstart");
        }
    }
    
    /** 播放事件缓存 */
    public static final class PlayCache extends InfoCache {

        /**
         * The caller chooses the type, and both getStorageKey and getPeriodOfType switch on it, so
         * 14, 15 and 21 each get their own key and config period.
         */
        public PlayCache(int type) {
            super(type);
        }
        
        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString(getStorageKey(), "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.PlayInfo> playInfos = JsonUtil.parse(value, BizData.PlayInfo.class);
                if (playInfos != null) {
                    infos.clear();
                    infos.addAll(playInfos);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.PlayInfo playInfo = (BizData.PlayInfo) info;
            if (playInfo == null) {
                return;
            }
            infos.add(playInfo);
            // The cast expects PlayInfo for every type, so the play types share one record class
            // and differ only in key and period.
            storage.save(getStorageKey(), playInfo, BizData.PlayInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> playInfos) {
            if (playInfos == null || playInfos.isEmpty()) {
                return;
            }
            infos.addAll(playInfos);
            storage.save(getStorageKey(), playInfos, BizData.PlayInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            // The period is looked up by type. A type other than 14, 15 or 21 yields 0, so
            // hasPeriod is false and updatePeriod does nothing.
            return getPeriodOfType(appConfig) > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            if (hasPeriod(appConfig)) {
                setPeriod(getPeriodOfType(appConfig));
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove(getStorageKey());
        }

        /** 按事件类型选择本地缓存key */
        private String getStorageKey() {
            // Type 15 maps to "info_playing" and 21 to "info_push"; 14 and any other type map to
            // "info_play", so instances of unlisted types share that key with type 14.
            String key = "info_play";
            if (getType() == 15) {
                key = "info_playing";
            } else if (getType() == 21) {
                key = "info_push";
            }
            return key;
        }
        
        private int getPeriodOfType(Config.AppConfig appConfig) {
            int result = 0;
            // For example, type 15 with a playingPeriod of 30 gives 30, which setPeriod keeps as
            // 30; a playingPeriod of 500 would become 120.
            switch(getType()) {
            case 14:
                result = appConfig.playPeriod;
                break;
            case 15:
                result = appConfig.playingPeriod;
                break;
            case 21:
                result = appConfig.pushPeriod;
                break;
            }
            return result;
        }
    }

    /** 登录事件缓存 */
    public static final class LoginCache extends InfoCache {

        public LoginCache() {
            // Type 20, the type LoginEventTask passes, with LoginInfo records stored under
            // "info_login" and sampled by loginPeriod.
            super(20);
        }

        @Override
        public List<BizData.Info> loadInfos(SpStorage storage) {
            List<BizData.Info> infos = this.infos;
            String value = storage.getString("info_login", "");
            if (!TextUtils.isEmpty(value)) {
                List<BizData.LoginInfo> loginInfos = JsonUtil.parse(value, BizData.LoginInfo.class);
                if (loginInfos != null) {
                    infos.clear();
                    infos.addAll(loginInfos);
                }
            }
            return infos;
        }

        @Override
        public void addInfo(SpStorage storage, BizData.Info info) {
            BizData.LoginInfo loginInfo = (BizData.LoginInfo) info;
            if (loginInfo == null) {
                return;
            }
            infos.add(loginInfo);
            // Null is ignored, and an item that is not a LoginInfo fails the cast before anything
            // is stored.
            storage.save("info_login", loginInfo, BizData.LoginInfo.class);
        }

        @Override
        public void addInfos(SpStorage storage, List<? extends BizData.Info> loginInfos) {
            if (loginInfos == null || loginInfos.isEmpty()) {
                return;
            }
            infos.addAll(loginInfos);
            storage.save("info_login", loginInfos, BizData.LoginInfo.class);
        }

        @Override
        public boolean hasPeriod(Config.AppConfig appConfig) {
            return appConfig.loginPeriod > 0;
        }

        @Override
        public void updatePeriod(Config.AppConfig appConfig) {
            // A loginPeriod of 0 keeps the current period, while 90 sets it to 90.
            if (hasPeriod(appConfig)) {
                setPeriod(appConfig.loginPeriod);
            }
        }

        @Override
        public void clear(SpStorage storage) {
            infos.clear();
            storage.remove("info_login");
        }
    }
}
