package com.mivaro.mobile.pscassistant.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按屏幕宽度设控件尺寸
 */
public class SuningFunctionUtils {

    /**
     * 控件宽为屏宽，高为屏宽乘以 heightRatio
     */
    public static void initWidgetDimens(Activity activity, View view, float heightRatio) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = dm.widthPixels;
        params.height = (int) (dm.widthPixels * heightRatio);
        view.setLayoutParams(params);
    }
}
