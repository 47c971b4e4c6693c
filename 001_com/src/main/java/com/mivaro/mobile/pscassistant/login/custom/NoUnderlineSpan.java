package com.mivaro.mobile.pscassistant.login.custom;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 着色、不带下划线的文字片段（协议链接等）
 */
public class NoUnderlineSpan extends UnderlineSpan {
    private final int color;

    public NoUnderlineSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
