package com.mivaro.mobile.study.common.custom.view.vi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.study.SuningApplication;

/**
 * Singleton facade. Every sizing call is forwarded to the one ViExecutor, and screen sizes are
 * read from the ViDataDelivery.
 */
public final class EBuyViManager {

    private ViDataDelivery mDataDelivery;

    private ViExecutor mExecutor;

    // ---------- 构造方法以及单例的实现 ----------
    private EBuyViManager(Context context) {
        mDataDelivery = new ViDataDelivery(context);
        // The data delivery must be built first, because the executor is constructed over this
        // same instance.
        mExecutor = new ViExecutor(mDataDelivery);
    }

    public static EBuyViManager getManager() {
        return EBuyViManagerHolder.sManager;
    }

    /**
     * Holder idiom: sManager is created on the first getManager() call, and the JVM makes that
     * class initialisation thread-safe. SuningApplication.getInstance() must already be available
     * at that point.
     */
    private static class EBuyViManagerHolder {
        private static EBuyViManager sManager = new EBuyViManager(SuningApplication.getInstance());
    }

    // ---------- 1.设置宽高 ----------
    /**
     * 设置宽度
     * @param v     控件
     * @param hifiWidth  设计稿里的宽度
     */
    public void viWidth(View v, double hifiWidth) {
        mExecutor.viWidth(v, hifiWidth);
    }

    /**
     * 设置高度
     * @param v     控件
     * @param hifiHeight 设计稿里的高度
     */
    public void viHeight(View v, double hifiHeight) {
        mExecutor.viHeight(v, hifiHeight);
    }

    /**
     * 设置宽高
     * @param v             控件
     * @param hifiWidth  设计稿里的宽度
     * @param hifiHeight 设计稿里的高度
     */
    public void viWidthHeight(View v, double hifiWidth, double hifiHeight) {
        // Width and height are applied by two separate executor calls, width first.
        mExecutor.viWidth(v, hifiWidth);
        mExecutor.viHeight(v, hifiHeight);
    }


    /**
     * 设置宽度百分比
     * @param v     控件
     * @param hifiWidthScale  设计稿里的宽度百分比，例：宽20%，则传参0.2
     **/
    public void viWidthByScale(View v, double hifiWidthScale) {
        mExecutor.viWidthByScale(v, hifiWidthScale);
    }

    /**
     * 设置高度百分比
     * @param v     控件
     * @param hifiHeightScale  设计稿里的高度百分比，例：高20%，则传参0.2
     */
    public void viHeightByScale(View v, double hifiHeightScale) {
        mExecutor.viHeightByScale(v, hifiHeightScale);
    }

    /**
     * 设置宽高百分比
     * @param v             控件
     * @param hifiWidthScale  设计稿里的宽度百分比，例：宽20%，则传参0.2
     * @param hifiHeightScale  设计稿里的高度百分比，例：高20%，则传参0.2
     */
    public void viWidthHeightByScale(View v, double hifiWidthScale, double hifiHeightScale) {
        // Width and height scales are applied by two separate executor calls, width first.
        mExecutor.viWidthByScale(v, hifiWidthScale);
        mExecutor.viHeightByScale(v, hifiHeightScale);
    }


    /**
     * 控件布局完成后按高宽比设置高度
     *
     * @param v                    控件
     * @param hifiHeightWidthRatio 高度宽度比，例，传1，则表示高度和宽度相等
     */
    public void viHeightOnLayouted(View v, double hifiHeightWidthRatio) {
        // Only the height is derived, as width times the ratio; a ratio of 1 gives a square.
        mExecutor.viHeightOnLayouted(v, hifiHeightWidthRatio);
    }

    /**
     * 适配文字大小
     * @param tv        textView
     * @param textSize    原始文字大小
     */
    @Deprecated
    public void viTextSize(TextView tv, ViSettingConstants.EBuyTextSize textSize) {
        mExecutor.viTextSize(tv, textSize);
    }


    /**
     * 适配文字大小
     * @param tv        textView
     * @param hifiTextSize    设计稿里的文字大小
     */
    public void viTextSize(TextView tv, int hifiTextSize) {
        mExecutor.viTextSize(tv, hifiTextSize);
    }

    public double getViDimens(double hifiDimen) {
        return mExecutor.getViDimens(hifiDimen);
    }

    public int getScreenWidth() {
        // Read straight from ViDataDelivery rather than through the executor.
        return mDataDelivery.mScreenWidth;
    }

    public int getScreenHeight() {
        return mDataDelivery.mScreenHeight;
    }

    /**
     * dp转px
     */
    public double dp2px(double dpValue) {
        return mExecutor.dp2px(dpValue);
    }

}
