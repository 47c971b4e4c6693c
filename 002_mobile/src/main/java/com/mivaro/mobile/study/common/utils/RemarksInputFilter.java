package com.mivaro.mobile.study.common.utils;

import android.text.InputFilter;

/**
 * 备注输入的长度限制：超出 maxLength 的输入被截掉。
 */
public class RemarksInputFilter extends InputFilter.LengthFilter {

    public RemarksInputFilter(int maxLength) {
        super(maxLength);
    }
}
