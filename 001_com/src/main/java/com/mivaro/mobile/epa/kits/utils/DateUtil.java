/*
 * Keeps shared date patterns as static formatters and formats a Date with one of them in the GMT+8
 * zone, returning an empty string instead of failing. formatDate takes any formatter, usually one
 * of these constants, and changes its time zone only while it formats.
 */
package com.mivaro.mobile.epa.kits.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Class Desc: 日期相关Util类.<br>
 */
public class DateUtil {
    /**
     * Passed to PatchProxy.proxy at the top of formatDate; when the proxy reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formatters are shared static instances whose zone formatDate overrides per call, so, for
     * example, an instant at 00:30 UTC prints as 08:30 through hourMinuteFormat.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat dashedDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");

    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    public static final SimpleDateFormat compactDateTimeMillisFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Synchronized on the class because each call changes the passed formatter's time zone and
     * then restores it, so calls through this method never overlap while a formatter's zone is
     * switched.
     */
    public synchronized static String formatDate(final SimpleDateFormat formatter, final Date date) {
        String dateStr;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{formatter, date}, null, changeQuickRedirect, true, 7644,
                new Class[]{SimpleDateFormat.class, Date.class}, String.class);
        if (result.isSupported) {
            dateStr = (String) result.result;
        } else if (formatter == null || date == null) {
            // A null formatter or date yields an empty string rather than an exception.
            dateStr = "";
        } else {
            final TimeZone timeZone = formatter.getTimeZone();
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                dateStr = formatter.format(date);
            } catch (Exception e) {
                dateStr = "";
                LogUtil.error(e);
            }
            // The saved zone is put back even when format throws, because the catch lets control
            // reach this line.
            formatter.setTimeZone(timeZone);
            LogUtil.info("dateStr", dateStr);
        }
        return dateStr;
    }

}
