package com.mivaro.service.ebuy.service.statistics;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.MSTISAStatistics;
import com.mivaro.sastatistics.StatisticsProcessor;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面统计：记下页面进入的时刻，离开时把页面名与停留时长写入统计日志（SA 通道交给 SA 统计上报）；其他上报（登录、搜索、
 * 自定义事件等）也写入统计日志。StatisticsManager 用它作为 SA 与 CT 统计服务（插件的 SA 接口也由它实现）。
 */
public class PageStatistics implements ISAStatistics, MSTISAStatistics {
    private static final String TAG = "PageStatistics";

    private final String channel;
    private final Map<IPagerStatistics, Long> resumed = new HashMap<>();

    public PageStatistics(String channel) {
        this.channel = channel;
    }

    @Override
    public void pagerOnResume(Activity activity, IPagerStatistics pager) {
        onResume(pager);
    }

    @Override
    public void pagerOnPause(Activity activity, IPagerStatistics pager) {
        onPause(pager);
    }

    @Override
    public void pagerOnResume(Fragment fragment, IPagerStatistics pager) {
        onResume(pager);
    }

    @Override
    public void pagerOnPause(Fragment fragment, IPagerStatistics pager) {
        onPause(pager);
    }

    private synchronized void onResume(IPagerStatistics pager) {
        if (pager != null) {
            resumed.put(pager, System.currentTimeMillis());
            if ("SA".equals(channel)) {
                StatisticsProcessor.onResume(null, pageName(pager));
            }
        }
    }

    private synchronized void onPause(IPagerStatistics pager) {
        Long start = pager == null ? null : resumed.remove(pager);
        if (start != null) {
            record("page", pageName(pager) + " " + (System.currentTimeMillis() - start) + "ms");
            if ("SA".equals(channel)) {
                StatisticsProcessor.onPause(null, "", "", pageName(pager), "");
            }
        }
    }

    /** 统计名，没有时用页面统计数据中的名称或地址。 */
    static String pageName(IPagerStatistics pager) {
        String name = pager.getPagerStatistics();
        StatisticsData data = pager.getPageStatisticsData();
        if (TextUtils.isEmpty(name) && data != null) {
            name = TextUtils.isEmpty(data.getPageName()) ? data.getPageUrl() : data.getPageName();
        }
        return TextUtils.isEmpty(name) ? pager.getClass().getName() : name;
    }

    void record(String type, String content) {
        SuningLog.i(TAG, channel + " " + type + ": " + content);
    }

    @Override
    public void onSuningEvent(SAStatisticsEvent event) {
        record("event", String.valueOf(event.getId()));
    }

    @Override
    public void register(Object object) {
        record("register", String.valueOf(object));
    }

    @Override
    public void login(Object object) {
        record("login", String.valueOf(object));
    }

    @Override
    public void loginOut(Object object) {
        record("loginOut", String.valueOf(object));
    }

    @Override
    public void search(Object object) {
        record("search", String.valueOf(object));
    }

    @Override
    public void advertSource(Object object) {
        record("advertSource", String.valueOf(object));
    }

    @Override
    public void order(Object object) {
        record("order", String.valueOf(object));
    }

    @Override
    public void location(Object object) {
        record("location", String.valueOf(object));
    }

    @Override
    public void customEvent(Object object) {
        record("customEvent", String.valueOf(object));
    }
}
