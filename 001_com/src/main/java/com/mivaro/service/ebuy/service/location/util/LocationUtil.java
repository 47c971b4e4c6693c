/*
 * Static helpers for the location picker. They compare place names by prefix, classify towns and
 * cities by fixed names or codes, and send one fixed exposure event to StatisticsProcessor. None
 * of them keep any state.
 */
package com.mivaro.service.ebuy.service.location.util;

import android.text.TextUtils;

import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.service.ebuy.service.location.model.Area;
import com.mivaro.service.ebuy.service.location.model.SNAddress;
import com.mivaro.service.ebuy.service.location.model.Town;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationUtil {

    /**
     * 判断两个地址名称是否相同
     */
    public static boolean isAddressNameEquals(String name1, String name2) {
        // Empty or null names never match, even when both are empty.
        if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
            return false;
        }
        // 如“陕西”、“陕西省”
        if (name1.length() > name2.length()) {
            // The longer name must start with the shorter one, so "陕西省" matches "陕西". Names of
            // equal length match only when identical.
            return name1.startsWith(name2);
        } else {
            return name2.startsWith(name1);
        }
    }

    /**
     * 简单判断
     */
    public static boolean isOnlyOneTown(List<Town> list) {
        return list != null && !list.isEmpty() && list.size() == 1;
    }

    /**
     * 判断是否是特殊地址，则不继续进入下层选择
     */
    public static boolean isSpecialTown(Area street) {
        boolean isSpecial = false;
        if (street != null && street instanceof Town) {
            String code = ((Town) street).getPdCode();
            String name = ((Town) street).getName();
            // A town counts as special by one of five fixed names or by pd code "00" or "99". Any
            // non-Town Area is never special.
            isSpecial = "全区".equals(name) || "全境".equals(name) || "主城区".equals(name) || "暂不选择".equals(name)
                    || "县城".equals(name) || "00".equals(code) || "99".equals(code);
        }
        return isSpecial;
    }

    /**
     * 是否直辖市
     */
    public static boolean isDirectCity(SNAddress address) {
        // A null address falls through as an empty name, which the overload below reports as
        // false.
        String provinceName = "";
        if (address != null) {
            provinceName = address.getProvinceName();
        }
        return isDirectCity(provinceName);
    }

    /**
     * 是否直辖市
     */
    public static boolean isDirectCity(String provinceName) {
        // This is a substring test, so a name such as "北京市" also counts.
        return !TextUtils.isEmpty(provinceName)
                && (provinceName.contains("北京") || provinceName.contains("天津") || provinceName.contains("重庆") || provinceName.contains("上海"));
    }

    /**
     * 登记弹出页地址埋点
     */
    public static void exposeAddress() {
        // Page, module and element ids are fixed, so every call records the same exposure event.
        Map<String, String> elementParams = new HashMap<>();
        elementParams.put("pageid", "afpjRQsaab");
        elementParams.put("modid", "address_pop");
        elementParams.put("eleid", "show");
        StatisticsProcessor.setCustomEvent("exposure", elementParams);
    }

}
