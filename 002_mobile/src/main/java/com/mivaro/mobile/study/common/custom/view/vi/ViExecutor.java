package com.mivaro.mobile.study.common.custom.view.vi;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 按设计稿换算控件尺寸：设计稿上的像素值乘以 屏幕宽 / 设计稿宽。
 */
public class ViExecutor {

    private final ViDataDelivery mData;

    public ViExecutor(ViDataDelivery data) {
        mData = data;
    }

    public double getViDimens(double hifiDimen) {
        return hifiDimen * mData.mScreenWidth / ViSettingConstants.HIFI_WIDTH;
    }

    public double dp2px(double dpValue) {
        return dpValue * mData.mDensity + 0.5;
    }

    public void viWidth(View v, double hifiWidth) {
        params(v).width = (int) getViDimens(hifiWidth);
        v.requestLayout();
    }

    public void viHeight(View v, double hifiHeight) {
        params(v).height = (int) getViDimens(hifiHeight);
        v.requestLayout();
    }

    public void viWidthByScale(View v, double hifiWidthScale) {
        params(v).width = (int) (mData.mScreenWidth * hifiWidthScale);
        v.requestLayout();
    }

    public void viHeightByScale(View v, double hifiHeightScale) {
        params(v).height = (int) (mData.mScreenHeight * hifiHeightScale);
        v.requestLayout();
    }

    public void viHeightOnLayouted(final View v, final double hifiHeightWidthRatio) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                params(v).height = (int) (v.getWidth() * hifiHeightWidthRatio);
                v.requestLayout();
            }
        });
    }

    public void viTextSize(TextView tv, ViSettingConstants.EBuyTextSize textSize) {
        viTextSize(tv, textSize.hifiSize);
    }

    public void viTextSize(TextView tv, int hifiTextSize) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getViDimens(hifiTextSize));
    }

    private static ViewGroup.LayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
        }
        return lp;
    }
}
