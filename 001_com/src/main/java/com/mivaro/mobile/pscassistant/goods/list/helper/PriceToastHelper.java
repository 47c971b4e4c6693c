package com.mivaro.mobile.pscassistant.goods.list.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivaro.mobile.pscassistant.R;

/**
 * 列表上点价格时的提示
 */
public class PriceToastHelper {

    private PriceToastHelper() {
    }

    /**
     * 提示最低价；extra 不空时接在后面
     */
    public static void showPriceTip(Context context, String price, String extra) {
        String text = context.getString(R.string.goods_lowest_price_tip, price);
        if (!TextUtils.isEmpty(extra)) {
            text = text + " " + extra;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
