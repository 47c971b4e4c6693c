package com.mivaro.mobile.pscassistant.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 备注类输入：限制最大长度，并滤掉表情等补充平面字符
 */
public class RemarksInputFilter implements InputFilter {
    private final int maxLength;

    public RemarksInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isSurrogate(c)) {
                kept.append(c);
            }
        }
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            return kept.subSequence(0, room);
        }
        return kept.length() == end - start ? null : kept;
    }
}
