package com.mivaro.mobile.paysdk.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;

/**
 * Amounts and highlighted texts of the first cashier. Amounts come in fen.
 */
public class FormatUtil {

    /** A balance in fen as yuan with two decimals ("12345" -> "123.45"); empty stays empty. */
    public static String formatMoney(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return "";
        }
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /** A limit in fen as yuan without needless decimals ("500000" -> "5000", "12350" -> "123.5"). */
    public static String formatAmount(String fen) {
        BigDecimal yuan = new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /** The text with the characters from start to end (exclusive) in the color. */
    public static SpannableString highlight(int colorRes, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        span.setSpan(new ForegroundColorSpan(ResUtil.getColor(colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
