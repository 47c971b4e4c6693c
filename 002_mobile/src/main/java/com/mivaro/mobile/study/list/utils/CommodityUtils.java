/*
 * Stateless static helpers for display and request work. They build price strings with a yuan
 * sign, pad and strip product and shop codes, and enable or gray out TextView buttons. They also
 * parse strings to numbers leniently, use reflection to turn an object's annotated fields into
 * name-value pairs, copy text to the clipboard and show an icon before a title. No method shares
 * state with another; checkQuickClick keeps its own press time inside each listener it creates.
 */
package com.mivaro.mobile.study.list.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommodityUtils {
    /**
     * 多价格
     *
     * @param minPrice
     * @param maxPrice
     * @return
     */
    public static String formatMaxAndMinPrice(String minPrice, String maxPrice) {
        // Each bound goes through GeneralUtils.formatDoubleReservedTwo and gets its own yuan sign,
        // and the two are joined by a hyphen, as in ¥min-¥max.
        return "¥" + GeneralUtils.formatDoubleReservedTwo(minPrice) + "-" + "¥" + GeneralUtils.formatDoubleReservedTwo(maxPrice);
    }

    /**
     * 单价格
     *
     * @param price
     * @return
     */
    public static String formatSingletonPrice(String price) {
        return "¥" + GeneralUtils.formatDoubleReservedTwo(price);
    }

    /**
     * 处理商品代码18位 不足补0
     *
     * @param commodityCode 商品代码
     */
    public static String handleCommodtyCode(String commodityCode) {
        // A null or empty code is returned unchanged.
        if (!TextUtils.isEmpty(commodityCode)) {
            int length = commodityCode.length();
            if (length < 18) {
                int temp = 18 - length;
                // Pads to 18 characters by prefixing 18 minus length zeros; for example, a
                // 12-character code gets six zeros. Only gaps of 1 to 9 have a case, so any other
                // shortfall returns the code as it came.
                switch (temp) {
                    case 1:
                        commodityCode = "0" + commodityCode;
                        break;
                    case 2:
                        commodityCode = "00" + commodityCode;
                        break;
                    case 3:
                        commodityCode = "000" + commodityCode;
                        break;
                    case 4:
                        commodityCode = "0000" + commodityCode;
                        break;
                    case 5:
                        commodityCode = "00000" + commodityCode;
                        break;
                    case 6:
                        commodityCode = "000000" + commodityCode;
                        break;
                    case 7:
                        commodityCode = "0000000" + commodityCode;
                        break;
                    case 8:
                        commodityCode = "00000000" + commodityCode;
                        break;
                    case 9:
                        commodityCode = "000000000" + commodityCode;
                        break;
                    default:
                        break;
                }
            }
        }
        return commodityCode;
    }

    public static String handleShopCode(String shopCode) {
        // Empty input becomes ten zeros and an 8-character code gets two leading zeros to reach
        // 10; any other length is returned unchanged. The ten-zero result satisfies isSelf.
        if (TextUtils.isEmpty(shopCode)) {
            shopCode = "0000000000";
        } else if (shopCode.length() == 8) {
            shopCode = "00" + shopCode;
        }
        return shopCode;
    }

    /**
     * 灰置按钮，更改状态和文本
     */
    public static void grayedOutButton(TextView button, String btnText, int textColor) {
        // Disables the button before restyling it; the text changes only when a non-empty label is
        // given, otherwise the current label stays.
        button.setEnabled(false);
        button.setTextColor(textColor);
        if (!TextUtils.isEmpty(btnText)) {
            button.setText(btnText);
        }
    }

    /**
     * 灰置按钮，更改状态和文本
     */
    public static void grayedOutButton(TextView button, String btnText, Context context) {
        // Uses the shared gray color resource for the text.
        grayedOutButton(button, btnText, context.getResources().getColor(R.color.pub_color_999999));
    }

    /**
     * 灰置按钮，更改状态和文本
     */
    public static void grayedOutButton(TextView button, Context context) {
        grayedOutButton(button, null, context.getResources().getColor(R.color.pub_color_999999));
    }

    /**
     * 激活按钮，更改状态和文本
     */
    public static void enableButton(TextView button, int textColor) {
        // Restores only the enabled state and text color; the label is left as it is.
        button.setEnabled(true);
        button.setTextColor(textColor);
    }

    /**
     * 保留2位小数
     *
     * @param doubleVal
     * @return
     */
    public static String get2PositionDouble(double doubleVal) {
        // Formatted with the device locale, so 3.14159 becomes "3.14", or "3,14" in a locale that
        // uses a comma as the decimal separator.
        String retVal = String.format(Locale.getDefault(), "%.2f", doubleVal);
        return retVal;
    }


    public static String getTAG(Class c) {
        return c.getSimpleName();
    }

    public static boolean shouldEnableCartFailCode(String failCode) {

        // True for null, empty, or any code other than 01, 02 and 03; those three codes return
        // false.
        return TextUtils.isEmpty(failCode) || !(failCode.equals("01") || failCode.equals("02") || failCode.equals("03"));
    }

    public static String putOffZero(String partNumber) {
        if (!TextUtils.isEmpty(partNumber)) {
            // Strips all leading zeros, so "000123" becomes "123" and an all-zero code becomes
            // empty.
            partNumber = partNumber.replaceFirst("^0*", "");
        }
        return partNumber;
    }

    public static boolean isSelf(String supplierCode) {
        // Matches both the 10-character zero code that handleShopCode produces and the unpadded
        // 8-character form.
        return "0000000000".equals(supplierCode) || "00000000".equals(supplierCode);
    }

    public static void showProductTitle(final Context mContext, TextView tvTitle, String title, int resId) {
        // -1 means no icon; any other value is treated as a drawable resource id.
        if (-1 != resId) {
            Html.ImageGetter ig = new Html.ImageGetter() {
                public Drawable getDrawable(String source) {
                    // The img src carries the resource id as text, so it is parsed back to an int
                    // here.
                    Drawable d = mContext.getResources().getDrawable(Integer.parseInt(source));

                    if (d != null) {
                        // Html needs explicit bounds on the drawable; the intrinsic size draws the
                        // icon at its natural size.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    }

                    return d;
                }
            };

            // In this branch the title is parsed as HTML, unlike the plain-text branch below.
            tvTitle.setText(Html.fromHtml("<img src=\"" + resId + "\"> " + title, ig, null));
        } else {
            tvTitle.setText(title);
        }
    }

    public static void copyToClipBoard(Context mContext, String str) {
        if (!TextUtils.isEmpty(str)) {
            Object clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // API levels above 10 use the content clipboard class and older ones use the text
            // clipboard class; both copy the trimmed string.
            if (Build.VERSION.SDK_INT > 10) {
                ClipboardManager cmb = (ClipboardManager) clipboard;
                cmb.setText(str.trim());
            } else {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager) clipboard;
                cmb.setText(str.trim());
            }
        }
    }

    /**
     * String 转 double
     */
    public static double stringToDouble(String str) {
        double pVal = 0d;
        // Empty input returns 0 without parsing; unparsable text is logged and also yields 0.
        if (TextUtils.isEmpty(str)) {
            return pVal;
        }
        try {
            pVal = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pVal;
    }

    /**
     * String 转 int
     */
    public static int stringToInt(String str) {
        int pVal = 0;
        // There is no empty check: null or empty text throws inside the try and yields 0, as does
        // any non-integer such as "1.5".
        try {
            pVal = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pVal;
    }

    public static boolean goodsShouldShowArrivalNotice(String strCode) {
        // True only for code 02, which is one of the codes that shouldEnableCartFailCode rejects.
        return "02".equals(strCode);
    }

    public static List<NameValuePair> objectToNameValuePairList(Object o, String tag) {

        List<NameValuePair> postParams = new ArrayList<>();
        // Reads only the fields declared on the object's own class, not inherited ones.
        Field[] fields = o.getClass().getDeclaredFields();
        for (int j = 0; j < fields.length; j++) {
            try {
                Field f = fields[j];
                f.setAccessible(true);
                // Null fields are skipped, so no pair is produced for them.
                if (f.get(o) == null) {
                    continue;
                }
                String value;
                if (f.get(o) instanceof String) {
                    value = (String) f.get(o);
                } else if (f.get(o) instanceof Integer) {
                    value = String.valueOf(f.get(o));
                } else {
                    value = f.get(o).toString();
                }
                SerializedName docField = f.getAnnotation(SerializedName.class);
                // Fields without @SerializedName are skipped; the annotation value becomes the
                // parameter name.
                if (docField == null) {
                    continue;
                }
                String key = docField.value();
                NameValuePair nameValuePair = new BasicNameValuePair(key, value);
                postParams.add(nameValuePair);
            } catch (Exception e) {
                // A failure on one field is logged under tag and skips only that field.
                SuningLog.e(tag, "objectToNameValuePairList: " + e);
            }

        }
        return postParams;
    }


    public static String getVisiblePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "暂无价格";
        }
        // An empty price shows a fixed placeholder text; otherwise the value is formatted and
        // given a yuan sign.
        return CommodityUtils.formatSingletonPrice(GeneralUtils.formatDoubleReservedTwo(price));
    }


    public static void checkQuickClick(View view) {

        // Holds only the time of the latest press, and is cleared and refilled on each
        // ACTION_DOWN.
        final List<Long> timeSet = new ArrayList<>();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long clickTime = System.currentTimeMillis();
                    // With no previous press the reference time is 0, so the first press always
                    // passes.
                    long pickTime = GeneralUtils.isNotNullOrZeroSize(timeSet) ? timeSet.get(0) : 0L;
                    long dTime = clickTime - pickTime;
                    timeSet.clear();
                    timeSet.add(0, clickTime);
                    // A press within 300 ms of the previous one is consumed. The time is still
                    // recorded, so a steady run of fast taps keeps being dropped.
                    if (dTime < 300) {
                        return true;
                    }
                    // Other presses go to the view's own touch handling. Non-down events return
                    // false, so the view processes them normally.
                    return v.onTouchEvent(event);
                }
                return false;
            }
        });
    }
}
