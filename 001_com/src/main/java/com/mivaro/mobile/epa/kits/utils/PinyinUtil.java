/*
 * Turns a Chinese string into the uppercase initials of its pinyin, listing every combination that
 * polyphonic characters allow. toPinyinInitials writes one space-separated token per character and
 * joins a polyphone's initials with commas. parsePinyinGroups splits that text back into one map
 * of distinct initials per character, and joinPinyinCombinations crosses the maps into every
 * prefix-by-initial combination. The result joins those combinations with commas, in Hashtable
 * iteration order, so that order is not fixed.
 */
package com.mivaro.mobile.epa.kits.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 汉字转首字母
     *
     * @param source 需要转换的汉字
     * @return 转换好的首字母
     */
    public static String toPinyinInitials(String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 7526,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuffer sb = new StringBuffer();
            char[] charArray = source.toCharArray();
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            //小写
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            //无声调
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (int i = 0; i < charArray.length; i++) {
                // 判断是否是中文
                if (charArray[i] > 128) {
                    try {
                        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(charArray[i], format);
                        // 取首字母
                        if (pinyin != null) {
                            for (int k = 0; k < pinyin.length; k++) {
                                // Each reading contributes its first letter. Readings that share
                                // an initial both appear here and collapse to one key in
                                // parsePinyinGroups.
                                sb.append(pinyin[k].charAt(0));
                                if (k != pinyin.length - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        LogUtil.debug(e);
                    }
                } else {
                    sb.append(charArray[i]);
                }
                // The space closes this character's token. For characters read as {yin} and {xing,
                // hang}, the buffer becomes "y x,h ".
                sb.append(" ");
            }
            List<Map<String, Integer>> list = parsePinyinGroups(sb.toString());
            String str = joinPinyinCombinations(list);
            return str.toUpperCase(); // 最后把所有的拼音首字母转为大写
        }
    }

    /**
     * 初步转换把一个字符串根据声母的多音进行转换和组合
     *
     * @param string String
     * @return List<Map < String, Integer>>
     */
    private static List<Map<String, Integer>> parsePinyinGroups(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 7528,
                new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<Map<String, Integer>>) result.result;
        } else {
            List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
            // split drops the trailing empty string left by the final space, so "y x,h " gives two
            // tokens. An empty source gives one empty token.
            String[] pinyins = string.split(" ");
            for (String str : pinyins) {
                Map<String, Integer> map = new Hashtable<>();
                String[] pinyinArrays = str.split(",");
                for (String pinyin : pinyinArrays) {
                    // Each distinct initial is kept once, with a count of how often it occurred.
                    // Only the keys are read later, so "h,h" and "h" give the same combinations.
                    Integer integer = (Integer) map.get(pinyin);
                    if (integer == null) {
                        map.put(pinyin, 1);
                    } else {
                        map.remove(pinyin);
                        map.put(pinyin, ++integer);
                    }
                }
                list.add(map);
            }
            return list;
        }
    }

    /**
     * 转换List为一组汉字对应的各个汉字的声音的所有可能组的情况
     *
     * @param list List<Map < String, Integer>>
     * @return String
     */
    private static String joinPinyinCombinations(List<Map<String, Integer>> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 7529,
                new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Holds the combinations built from the groups read so far, and stays null until the
            // first group is read.
            Map hashMap = null;
            int index = 0;
            while (index < list.size()) {
                Map<String, Integer> resultMap = new Hashtable<>();
                if (hashMap != null) {
                    Iterator ite = hashMap.keySet().iterator();
                    while (true) {
                        if (!ite.hasNext()) {
                            break;
                        }
                        String preKey = (String) ite.next();
                        // Each existing prefix is extended by every initial of the current group,
                        // forming a cross product: {y} with {x,h} becomes {yx, yh}, and a further
                        // {a} gives {yxa, yha}. Sizes multiply, so n characters with two initials
                        // each yield 2^n entries.
                        Iterator ite2 = list.get(index).keySet().iterator();
                        while (ite2.hasNext()) {
                            resultMap.put(preKey + (String) ite2.next(), 1);
                        }
                    }
                    // The old combinations are dropped only when the new group produced something;
                    // otherwise they survive unchanged into the next round.
                    if ((resultMap != null) && (resultMap.size() > 0)) {
                        hashMap.clear();
                    }
                } else {
                    Iterator ite = list.get(index).keySet().iterator();
                    while (ite.hasNext()) {
                        resultMap.put((String) ite.next(), 1);
                    }
                }
                if ((resultMap != null) && (resultMap.size() > 0)) {
                    hashMap = resultMap;
                }
                index++;
            }
            StringBuffer sb = new StringBuffer();
            if (hashMap != null) {
                for (Object obj : hashMap.keySet()) {
                    sb.append((String) obj).append(",");
                }
            }
            String resultStr = sb.toString();
            // Strips the trailing comma, so {yx, yh} becomes "yx,yh" or "yh,yx"; with no
            // combinations the string stays empty.
            if (resultStr.length() > 0) {
                resultStr = resultStr.substring(0, resultStr.length() - 1);
            }
            return resultStr;
        }
    }

}
