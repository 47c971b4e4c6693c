package com.mivaro.mobile.pscassistant.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 文本工具：金额格式、手机号校验、金额输入限制
 */
public class SuningTextUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 两位小数（四舍五入），空值或无法解析时为"0.00"
     */
    public static String getTwoDecimal(String number) {
        return decimal(number, "0.00");
    }

    public static String getOneDecimal(String number) {
        return decimal(number, "0.0");
    }

    private static String decimal(String number, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        if (TextUtils.isEmpty(number)) {
            return format.format(0);
        }
        try {
            return format.format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return format.format(0);
        }
    }

    /**
     * 价格格式化为两位小数
     */
    public static String formatPriceString(String price) {
        return getTwoDecimal(price);
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 金额输入：小数点后最多两位，以"."开头时补"0"
     */
    public static void setPoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int point = text.indexOf('.');
                if (point >= 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, text.length());
                }
            }
        });
    }
}
