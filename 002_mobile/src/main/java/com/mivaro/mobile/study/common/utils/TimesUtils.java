/*
 * Converts between yyyy-MM-dd HH:mm:ss strings, Date values and epoch milliseconds, and keeps one
 * static click timestamp for debouncing. Each method builds its own SimpleDateFormat in the JVM
 * default time zone. getTimeFormater first replaces that process-wide default, so every format and
 * parse after it uses the new zone. Parse failures come back as false, 0 or an empty string
 * instead of an exception.
 */
package com.mivaro.mobile.study.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 跟时间相关的工具类
 */
public class TimesUtils {
    /**
     * Wall-clock time of the last click that isFastDoubleClick accepted. It starts at 0, so the
     * first call always sees a huge difference and passes.
     */
    private static long lastClickTime;

    /**
     * 比较两个Date
     *
     * @param date         目标时间String参数(格式必须按：yyyy-MM-dd HH:mm:ss)
     * @param dateyyyyMMdd 目标时间String参数(格式必须按：yyyy-MM-dd HH:mm:ss)
     * @return dateyyyyMMdd 晚于 date 时返回true，解析失败返回false
     */
    public static boolean compareTime(String date, String dateyyyyMMdd) {
        Date dateTo;
        Date sdate;
        try {
            // Both arguments are parsed with this one pattern. parse(String) may ignore trailing
            // text, but input that does not begin in this form throws ParseException, which makes
            // the method return false.
            SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            dateTo = sdfyyyyMMdd.parse(dateyyyyMMdd);
            sdate = sdfyyyyMMdd.parse(date);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (ParseException e) {
            return false;
        }
        if (dateTo != null && sdate != null) {
            // The test is strictly later: identical strings give false, and a second argument one
            // second after the first gives true.
            return dateTo.after(sdate);
        }
        return false;
    }

    /**
     * 防抖
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 800 ms of the last accepted one is rejected without moving lastClickTime.
        // A burst of taps is therefore blocked only until 800 ms after the first accepted tap:
        // taps at 0, 500 and 900 ms give false, true, false. A difference of 0 or less, from the
        // same millisecond or a clock moved back, counts as a new click.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 把时间字符串yyyy-MM-dd HH:mm:ss转换成对应的毫秒数
     *
     * @return 返回指定时间yyyy-MM-dd HH:mm:ss所代表的毫秒数
     */
    public static long getTimeMillis(String timeString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Null or empty input skips parsing and yields 0, the same result as an unparseable
        // string.
        if (!TextUtils.isEmpty(timeString)) {
            try {
                date = df.parse(timeString);
            } catch (ParseException e) {
                date = null;
            }
        }
        return (date != null ? date.getTime() : 0);
    }


    /**
     * 把指定的毫秒数转换成对应的时间字符串(yyyy-MM-dd HH:mm:ss)
     */
    public static String getTimeString(long timeMillis) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMillis);
        return df.format(date);
    }

    /**
     * 获取指定时间毫秒数的格式化字符串
     */
    public static String getTimeFormater(long timeMillis, String tamplate) {
        // Etc/GMT-8 means UTC+8, because the sign is inverted in these zone IDs. setDefault
        // changes the zone for the whole process, so every later SimpleDateFormat in this class
        // and elsewhere formats in it.
        TimeZone tz = TimeZone.getTimeZone("Etc/GMT-8");
        TimeZone.setDefault(tz);
        SimpleDateFormat formatter = new SimpleDateFormat(tamplate);
        String dateString = null;
        try {
            // The long can be passed directly because DateFormat.format accepts a Number as epoch
            // milliseconds. If IllegalArgumentException is caught here, the method returns null.
            dateString = formatter.format(timeMillis);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        return dateString;
    }



    public static String getTimeFormater1(String timeString) {
        String str = "";
        // The pattern ends in a space, so a space must follow the day, and whatever comes after it
        // is ignored. An input whose month field is 03 and day field is 05 yields 3月5日, since 1 is
        // added to the 0-based getMonth.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        try {
            Date date = sdf.parse(timeString);
            int month = date.getMonth() + 1;
            int day = date.getDate();
            str = month + "月" + day + "日";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 比较指定格式时间的时间差值
     *
     * @param smallTime 较小的yyyy-MM-dd HH:mm:ss字符串
     * @param bigTime   较大的yyyy-MM-dd HH:mm:ss字符串
     * @return 二者相差的毫秒数，解析失败的情况下返回0
     */
    public static long getBetweenTime(String smallTime, String bigTime) {
        long result = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = df.parse(smallTime);
            Date date2 = df.parse(bigTime);
            // The result is negative when bigTime is earlier. A parse failure leaves 0, the same
            // as equal times. 10:00:00 and 10:01:30 on the same day give 90000.
            result = date2.getTime() - date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

}
