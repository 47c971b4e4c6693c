/*
 * Holds the device and app details sent with push registration (OS type and version, brand, model,
 * identifiers, push tokens, login and push switch state, coordinates) as public fields, with OS
 * version, manufacturer and model read from android.os.Build when an instance is created.
 * Instances come from the nested Builder: its constructor fixes the app code and push channel, its
 * setters chain by returning the builder, and build() passes the builder to the constructor, which
 * copies the builder's values over the field defaults. Fields the builder does not carry, such as
 * IMEI, MAC, device token and coordinates, stay empty until assigned directly. toString prints
 * every field on its own line.
 */
package com.galvedor.lib.bean;

import android.os.Build;

public class YXAppInfo {
    /**
     * 设备类型
     * 1:android
     * 2:ios
     */
    public String deviceType = "1";
    /**
     * 系统版本
     */
    public String deviceVersion = Build.VERSION.RELEASE;
    /**
     * 设备品牌
     */
    public String deviceBrands = Build.MANUFACTURER;
    /**
     * 产品型号
     */
    public String deviceModel = Build.MODEL;
    /**
     * 设备串号
     */
    public String deviceImei = "";
    /**
     * 设备mac地址
     */
    public String deviceMac = "";
    /**
     * 设备token
     */
    public String deviceToken = "";
    /**
     * 应用版本号
     */
    public String appVersion = "";

    /**
     * 客户会员号
     */
    public String custNum = "";
    /**
     * 用户登录状态
     * 1：已登录
     * 2：未登录
     */
    public String userStatus = "1";

    /**
     * 推送开关
     * 1：开启推送
     * 0：关闭推送
     */
    public String deviceSwitch = "1";

    /**
     * 经度
     */
    public String longitude = "";
    /**
     * 纬度
     */
    public String latitude = "";
    /**
     * 友盟token
     */
    public String youMengToken = "";

    /**
     * 厂商推送方式
     * 0:友盟推送
     * 1:厂商推送
     */
    public int deviceBrandsPushType = 0;
    /**
     * 厂商推送token
     */
    public String deviceBrandsPushToken = "";
    /**
     * 原始设备串号
     */
    public String oldDeviceImei = "";
    /**
     * 当前设备串号
     */
    public String curDeviceImei = "";

    /**
     * 应用编码
     */
    public final String appCode;


    /**
     * Copies only the eight values the builder holds; deviceType keeps "1", the Build-derived
     * fields keep their values, and the remaining string fields keep "" until set on the instance.
     */
    public YXAppInfo(Builder builder) {
        appCode = builder.appCode;
        appVersion = builder.appVersion;
        custNum = builder.custNum;
        userStatus = builder.userStatus;
        deviceSwitch = builder.deviceSwitch;
        youMengToken = builder.youMengToken;

        deviceBrandsPushType = builder.deviceBrandsPushType;
        deviceBrandsPushToken = builder.deviceBrandsPushToken;
    }

    @Override
    public String toString() {
        // Emits one "name = value" line per field, all nineteen, so the result spans many lines
        // and suits log output rather than parsing.
        return "YXAppInfo{" + "\n" +
                "deviceType = " + deviceType + "\n" +
                "deviceImei = " + deviceImei + "\n" +
                "deviceMac = " + deviceMac + "\n" +
                "deviceToken = " + deviceToken + "\n" +
                "appCode = " + appCode + "\n" +
                "appVersion = " + appVersion + "\n" +
                "deviceVersion = " + deviceVersion + "\n" +
                "deviceBrands = " + deviceBrands + "\n" +
                "deviceModel = " + deviceModel + "\n" +
                "custNum = " + custNum + "\n" +
                "userStatus = " + userStatus + "\n" +
                "deviceSwitch = " + deviceSwitch + "\n" +
                "longitude = " + longitude + "\n" +
                "latitude = " + latitude + "\n" +
                "youMengToken = " + youMengToken + "\n" +
                "deviceBrandsPushType = " + deviceBrandsPushType + "\n" +
                "deviceBrandsPushToken = " + deviceBrandsPushToken + "\n" +
                "oldDeviceImei = " + oldDeviceImei + "\n" +
                "curDeviceImei = " + curDeviceImei + "\n" +
                '}';
    }

    /**
     * Defaults here match the outer class defaults, so any setter not called leaves the built
     * object's field unchanged from its default, e.g. userStatus "1" and deviceSwitch "1".
     */
    public static class Builder {
        public String appVersion = "";
        public String custNum = "";
        public String userStatus = "1";
        public String deviceSwitch = "1";
        public String youMengToken = "";
        public int deviceBrandsPushType = 0;
        public String deviceBrandsPushToken = "";

        /**
         * 应用编码
         */
        public final String appCode;

        /**
         * The single token argument is stored in one of two fields depending on the push type: new
         * Builder("a", 0, "t") sets youMengToken to "t" and leaves deviceBrandsPushToken "", while
         * new Builder("a", 1, "t") does the reverse.
         */
        public Builder(String appCode, int deviceBrandsPushType, String deviceBrandsPushToken) {
            this.appCode = appCode;
            this.deviceBrandsPushType = deviceBrandsPushType;
            // Only type 0 counts as the Umeng channel; any other value, including negatives,
            // routes the token to the vendor field.
            if (deviceBrandsPushType == 0) {
                this.youMengToken = deviceBrandsPushToken;
            } else {
                this.deviceBrandsPushToken = deviceBrandsPushToken;
            }
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder custNum(String custNum) {
            this.custNum = custNum;
            return this;
        }

        public Builder userStatus(String userStatus) {
            this.userStatus = userStatus;
            return this;
        }

        public Builder deviceSwitch(String deviceSwitch) {
            this.deviceSwitch = deviceSwitch;
            return this;
        }

        public Builder youMengToken(String youMengToken) {
            this.youMengToken = youMengToken;
            return this;
        }
        /**
         * Changes only the stored type; a token already placed by the constructor stays in the
         * field it was routed to.
         */
        public Builder deviceBrandsPushType(int deviceBrandsPushType) {
            this.deviceBrandsPushType = deviceBrandsPushType;
            return this;
        }

        public Builder deviceBrandsPushToken(String deviceBrandsPushToken) {
            this.deviceBrandsPushToken = deviceBrandsPushToken;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public YXAppInfo build() {
            return new YXAppInfo(this);
        }
    }
}
