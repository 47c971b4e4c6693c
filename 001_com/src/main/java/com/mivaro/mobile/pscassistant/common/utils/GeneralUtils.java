package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 通用判空、数字解析与格式化工具
 */
public class GeneralUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·• ]+$");

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNullOrZeroLenght(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotNullOrZeroLenght(String text) {
        return !isNullOrZeroLenght(text);
    }

    public static boolean isNullOrZeroSize(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotNullOrZeroSize(Collection<?> collection) {
        return !isNullOrZeroSize(collection);
    }

    /**
     * Integer.parseInt of the trimmed text: throws NumberFormatException for null or non-numeric text.
     */
    public static int parseInt(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 33001, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (text == null) {
            throw new NumberFormatException("null");
        }
        return Integer.parseInt(text.trim());
    }

    /**
     * Double.parseDouble of the trimmed text: throws NumberFormatException for null or non-numeric text.
     */
    public static double parseDouble(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 33002, new Class[]{String.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            return ((Double) proxyResult.result).doubleValue();
        }
        if (text == null) {
            throw new NumberFormatException("null");
        }
        return Double.parseDouble(text.trim());
    }

    /**
     * 保留两位小数（四舍五入），无法解析时原样返回，空值返回"0.00"
     */
    public static String retained2SignificantFigures(String number) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{number}, null, changeQuickRedirect, true, 33003, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String retained2SignificantFigures(double number) {
        return retained2SignificantFigures(String.valueOf(number));
    }

    /**
     * 格式化为两位小数，如 "12.5" -> "12.50"；无法解析时返回"0.00"
     */
    public static String formatDoubleReservedTwo(String number) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{number}, null, changeQuickRedirect, true, 33004, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            return formatDoubleReservedTwo(parseDouble(number));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatDoubleReservedTwo(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 图片地址换成400像素的规格
     */
    public static String get400PixelsImage(String url) {
        return ImageURIBuilder.getImageUrl(url, "400", "400");
    }

    /**
     * 区间价取最低价，如 "99.00-199.00" -> "99.00"
     */
    public static String getRangePriceMinPrice(String price) {
        if (price != null && price.contains("-")) {
            return price.substring(0, price.indexOf('-')).trim();
        }
        return price;
    }

    public static boolean isValidPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /**
     * 打开拨号界面
     */
    public static void toCall(Context context, String phone) {
        if (PatchProxy.proxy(new Object[]{context, phone}, null, changeQuickRedirect, true, 33005, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String responseToString(JSONObject response) {
        return response == null ? "" : response.toString();
    }

    /**
     * 把集合拼成 "a&b&c"，空集合返回""
     */
    public static String collectonToString(Collection<?> collection) {
        if (isNullOrZeroSize(collection)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : collection) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
