package com.mivaro.mobile.pscassistant.workbench.miningsales.utils;

import android.content.Context;

import com.mivaro.mobile.pscassistant.IntentNavigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具：日期与 yyyy-MM-dd 文本互转
 */
public class DateUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    /**
     * @return 解析失败或为空时返回 null
     */
    public static Date parseDate(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 打开订单详情
     */
    public static void openOrderDetail(Context context, String orderCode) {
        new IntentNavigator(context).openOrderDetail(orderCode, null);
    }
}
