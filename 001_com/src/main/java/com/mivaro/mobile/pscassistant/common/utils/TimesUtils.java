package com.mivaro.mobile.pscassistant.common.utils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间判断与格式化
 */
public class TimesUtils {
    private static final long DOUBLE_CLICK_INTERVAL = 800L;
    private static long lastClickTime;

    /**
     * 800 ms 内的第二次点击算重复点击
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * 距上次显示广告（SuningSP 的 "time_interval_tag"）已超过 interval 毫秒；从未显示过也算
     */
    public static boolean validateTimeInterval(long interval) {
        Object last = SuningSP.getInstance().getPreferencesObj("time_interval_tag");
        if (!(last instanceof Date)) {
            return true;
        }
        return System.currentTimeMillis() - ((Date) last).getTime() > interval;
    }

    /**
     * 广告在有效期内且已开启：elementDesc 为 "yyyy-MM-dd HH:mm:ss~yyyy-MM-dd HH:mm:ss"，开启标志为 "1"
     */
    public static boolean getValidTime(String elementDesc, String productSpecialFlag) {
        if (!"1".equals(productSpecialFlag) || elementDesc == null || !elementDesc.contains("~")) {
            return false;
        }
        String[] range = elementDesc.split("~");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long now = System.currentTimeMillis();
            return now >= format.parse(range[0].trim()).getTime() && now <= format.parse(range[1].trim()).getTime();
        } catch (ParseException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * 毫秒时间戳格式化为 "MM月dd日"；无法解析时原样返回
     */
    public static String getTimeFormater1(String millis) {
        try {
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (RuntimeException e) {
            return millis;
        }
    }
}
