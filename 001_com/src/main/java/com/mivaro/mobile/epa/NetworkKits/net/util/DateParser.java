package com.mivaro.mobile.epa.NetworkKits.net.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's time stamps: "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss" or milliseconds.
 */
public class DateParser {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"};

    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{12,13}")) {
            return new Date(Long.parseLong(value));
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
