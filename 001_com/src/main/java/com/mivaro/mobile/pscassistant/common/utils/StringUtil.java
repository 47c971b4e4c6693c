package com.mivaro.mobile.pscassistant.common.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.SuningApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串与价格格式化工具
 */
public class StringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 密码须同时含字母和数字 */
    private static final Pattern PWD_RULE = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).+$");

    /**
     * 解析整数，空值或无法解析时为0
     */
    public static int parseIntByString(String text) {
        return stringToInt(text, 0);
    }

    public static int stringToInt(String text, int defaultValue) {
        try {
            return GeneralUtils.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 取字符串中的整数部分，如 "3号" -> 3，没有数字时为0
     */
    public static int getIntFromStr(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : stringToInt(digits, 0);
    }

    /**
     * 价格保留两位小数，如 "12.5" -> "12.50"；无法解析时原样返回
     */
    public static String formatPrice(String price) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price}, null, changeQuickRedirect, true, 33010, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return new DecimalFormat("0.00").format(GeneralUtils.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 价格去掉多余的0，如 "12.50" -> "12.5"，"12.00" -> "12"；空值为"0.00"
     */
    public static String formatPrice2(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String formatePrice(String price) {
        return formatPrice(price);
    }

    public static String handlePrice(String price) {
        return formatPrice(price);
    }

    public static String formatDouble(String number) {
        return formatPrice(number);
    }

    /**
     * 空值显示"--"
     */
    public static String returnShowString(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * 去掉商品编码前面的0，如 "000000000102345678" -> "102345678"
     */
    public static String trimStartZero(String code) {
        if (code == null) {
            return "";
        }
        return code.replaceFirst("^0+", "");
    }

    public static String getString(int resId) {
        return SuningApplication.getInstance().getString(resId);
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPwdMatchRule(String password) {
        return password != null && PWD_RULE.matcher(password).matches();
    }

    /**
     * 通讯录号码去掉空格、横线和国家码，如 "+86 138-0000-0000" -> "13800000000"
     */
    public static String filterPurePhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }
}
