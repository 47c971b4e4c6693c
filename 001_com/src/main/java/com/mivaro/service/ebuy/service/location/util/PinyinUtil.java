/*
 * Converts Chinese text to pinyin with tone numbers, one list entry per character, using pinyin4j.
 * Characters with no reading are kept as themselves. "重庆" and "重庆市" are hard-coded because the
 * first character has more than one reading and the first-reading rule would pick the wrong one.
 */
package com.mivaro.service.ebuy.service.location.util;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 拼音工具类
 * 
 * 
 */
public class PinyinUtil {
    private final static String TAG = "PinyinUtil";

    public static List<String> getPinyinStr(String msg) {
        List<String> convertResult = new ArrayList<>();
        String tempPinyin;
        // Null or empty input returns an empty list.
        if (!TextUtils.isEmpty(msg)) {
            // 因多音字的问题，单独处理重庆
            if ("重庆".equals(msg)) {
                convertResult.add("chong2");
                convertResult.add("qing4");
            } else if ("重庆市".equals(msg)) {
                convertResult.add("chong2");
                convertResult.add("qing4");
                convertResult.add("shi4");
            } else {
                // 将原始字符转化为拼音
                int length = msg.length();
                for (int i = 0; i < length; i++) {
                    char character = msg.charAt(i);
                    tempPinyin = getCharacterPinYin(character);
                    if (TextUtils.isEmpty(tempPinyin)) {
                        // A non-Chinese character such as "A" or "1" is kept as a one-character
                        // string.
                        convertResult.add(character + "");
                    } else {
                        convertResult.add(tempPinyin);
                    }
                }
            }
        }

        return convertResult;
    }

    public static String getCharacterPinYin(char c) {
        String[] pinyin = null;

        try {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            // Tones are given as trailing digits, for example "qing4".
            format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (Exception e) {
            // A conversion exception is logged, and the character is then treated like one with no
            // reading.
            SuningLog.e(TAG, e.getMessage());
        }
        // 如果c不是汉字，toHanyuPinyinStringArray会返回null
        if (pinyin == null || pinyin.length == 0) {
            // An empty string here tells getPinyinStr to keep the original character.
            return "";
        }
        // 只取一个发音
        return pinyin[0];
    }

}
