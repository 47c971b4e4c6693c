/*
 * Builds the request parameters and error handling shared by network requests. builderParam joins
 * a string map into key=value pairs separated by &, and builderRSAParam and builderPBEParam
 * encrypt that joined string and URL-encode the result. builderUrl appends an action name and
 * form-encoded pairs to a base URL. The map builders gather platform, device and risk-control
 * fields from DeviceUtils, FingerPrintUtils and SessionManager into a new HashMap on each call,
 * and the NoImei variants send empty device ids. As a Volley error listener, every failure
 * dismisses the shared loading dialog before it is reported.
 */
package com.mivaro.mobile.paysdk.kernel.utils.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.location.model.LocationInfo;
import com.mivaro.mobile.paysdk.kernel.utils.DeviceUtils;
import com.mivaro.mobile.paysdk.kernel.utils.FingerPrintUtils;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;
import com.mivaro.mobile.paysdk.kernel.utils.RsaUtils;
import com.mivaro.mobile.paysdk.kernel.view.LoadingDialog2;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Base for requests: shared error handling and builders for common request parameters.
 */
public abstract class BaseRequest3 implements Response.ErrorListener {
    private static final String TAG = BaseRequest3.class.getSimpleName();

    public void cancelPendingRequests() {
        NetManager.getInstance().cancelPendingRequests(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed on every error, before choosing between logging and a toast, so
        // the loading indicator does not outlive a failed request.
        LoadingDialog2.getInstance().dismiss();
        // A NeedLogonError is only logged, not shown to the user; every other VolleyError is
        // turned into toast text by ErrorMessage.
        if (error instanceof NeedLogonError) {
            LogUtils2.log(TAG, "NeedLogonError:" + error.getMessage());
        } else {
            ToastUtil2.showMessage(ErrorMessage.getErrorMessage(error));
        }
    }

    /**
     * Joins the map with builderParam, encrypts it with RsaUtils using the embedded key string,
     * then URL-encodes the result as UTF-8. Any exception is logged and swallowed, so callers get
     * an empty string instead of an error and must treat "" as failure.
     */
    public String builderRSAParam(Map<String, String> map) {
        String result = "";
        try {
            result = URLEncoder.encode(RsaUtils.encrypt(this.builderParam(map), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4a2yQwtEGxWEOps3RcqODzI0IlBXFgqCTkR5m4UoAzvSKEsZ9/z1Lo6aWvJa9H3f9+ts0JfEgCD4LlG2QKmsk2y2F9Pq8se3+VTLsVZWoPX+kN2wNNjGfrbytEIiVFxdiG3v3uFUu3gJLuFgdET6Lw3OGwLwIuyXXCkEURFaBYvbp7A7MbBePcVlBvhRxgXPbcpjRYEsVIdEKDQ3tW0xt0Mx+PC8ZA1fyNmsUVu0dpdORXSpGyz3EMfz/j9VohZ3DJu02Zu401yDTfrpWC/4oLjnKaJyl2QXOW1IEB7UAqv0bafQ+L75KiMbcu7bd3XR6V1BRRrPHhLXNN3xbYIG3wIDAQAB"), "UTF-8");
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return result;
    }

    /**
     * Runs the same pipeline as builderRSAParam but encrypts with PayCrypto.encrypt, which takes
     * no key here; a failure also returns an empty string.
     */
    public String builderPBEParam(Map<String, String> map) {
        String result = "";
        try {
            String url = this.builderParam(map);
            result = URLEncoder.encode(PayCrypto.encrypt(url), "UTF-8");
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return result;
    }

    /**
     * Produces name=value pairs joined by & in the map's own iteration order, with no URL-encoding
     * of names or values; for a=1 then b=2 it returns a=1&b=2. A null or empty map yields an empty
     * string, and a null value is appended as the text null.
     */
    public String builderParam(Map<String, String> map) {
        StringBuffer dataStr = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator;

        if (map != null) {
            for (iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
                String name = iterator.next().getKey();
                // The value is looked up again by key rather than taken from the entry; for an
                // ordinary map both give the same value.
                dataStr.append(name).append("=").append(map.get(name));
                // The separator is added only when another entry follows, so the result never ends
                // with &.
                if (iterator.hasNext()) {
                    dataStr.append("&");
                }
            }
        }
        return dataStr.toString();
    }

    /**
     * Concatenates the base URL, action name and form-encoded pairs with no separators added, so
     * any slash or ? must already be in url or actionName: base/ with pay? and pairs a=1, b=2
     * gives base/pay?a=1&b=2. The full URL, parameters included, is logged.
     */
    public String builderUrl(String url, String actionName, List<NameValuePair> nameValuePairs) {
        StringBuffer sb = new StringBuffer(url);
        sb.append(actionName);
        sb.append(URLEncodedUtils.format(nameValuePairs, "UTF-8"));
        LogUtils2.logMessage(sb.toString());
        return sb.toString();
    }

    /**
     * Mutates the caller's Bundle: when it has no appId key, the default appId is written into it
     * before being read, so the Bundle keeps that default afterwards. paramBundle must not be
     * null.
     */
    public Map<String, Object> platFormInfoMap(Bundle paramBundle) {
        Map<String, Object> platFormInfo = new HashMap<String, Object>();
        if (!paramBundle.containsKey("appId")) {
            paramBundle.putString("appId", "120001");
        }
        // If the key exists with a null value, it is not replaced, and appId is put as null.
        platFormInfo.put("appId", paramBundle.getString("appId"));
        platFormInfo.put("sdkVersion", "2");
        //版本号
        platFormInfo.put("builderVersion", KernelConfig.builderVersion);
        return platFormInfo;
    }

    /**
     * Collects device identifiers. The four ifaa fields and authType are added only when
     * FingerPrintUtils reports support for type 1, so readers of this map must treat them as
     * optional.
     */
    public Map<String, Object> deviceInfoMap() {
        Map<String, Object> deviceInfo = new HashMap<String, Object>();
        deviceInfo.put("deviceId", DeviceUtils.getDeviceId());
        deviceInfo.put("deviceName", DeviceUtils.getDeviceModel());
        // Concatenating with "" stores the system version as a String, whatever type DeviceUtils
        // returns.
        deviceInfo.put("deviceSysVersion", "" + DeviceUtils.getDeviceSysVersion());
        deviceInfo.put("serialNumber", DeviceUtils.getSerialNumber());
        deviceInfo.put("wlanMacAddress", DeviceUtils.getWlanMacAddress());
        if (FingerPrintUtils.isSupported(1)) {
            deviceInfo.put("ifaaDeviceId", FingerPrintUtils.getIfaaDeviceId(1));
            // ifaaOutBizNo is a new random UUID on every call, so two maps built for the same
            // device differ in this field.
            deviceInfo.put("ifaaOutBizNo", UUID.randomUUID().toString());
            deviceInfo.put("ifaaVersion", KernelConfig.ifaaVersion);
            deviceInfo.put("authType", "1");
        }
        return deviceInfo;
    }

    /**
     * Identical to deviceInfoMap except that deviceId is always the empty string; keep the two in
     * step when fields are added.
     */
    public Map<String, Object> deviceInfoNoImeiMap() {
        Map<String, Object> deviceInfo = new HashMap<String, Object>();
        deviceInfo.put("deviceId", "");
        deviceInfo.put("deviceName", DeviceUtils.getDeviceModel());
        deviceInfo.put("deviceSysVersion", "" + DeviceUtils.getDeviceSysVersion());
        deviceInfo.put("serialNumber", DeviceUtils.getSerialNumber());
        deviceInfo.put("wlanMacAddress", DeviceUtils.getWlanMacAddress());
        if (FingerPrintUtils.isSupported(1)) {
            deviceInfo.put("ifaaDeviceId", FingerPrintUtils.getIfaaDeviceId(1));
            deviceInfo.put("ifaaOutBizNo", UUID.randomUUID().toString());
            deviceInfo.put("ifaaVersion", KernelConfig.ifaaVersion);
            deviceInfo.put("authType", "1");
        }
        return deviceInfo;
    }

    /**
     * Builds the risk-control fields from the cached location, network state, device properties
     * and SessionManager tokens. A missing location, a non-WIFI connection, a null IMSI or phone
     * number and empty tokens are each sent as empty strings, so those keys stay present. The four
     * sensor fields appear only for one fixed host package.
     */
    public Map<String, Object> riskCtlInfoMap() {
        Map<String, Object> riskControlInfo = new HashMap<String, Object>();
        LocationInfo locationInfo = SessionManager.getLocationInfo();
        if (locationInfo != null) {
            // Appending "" turns the numeric coordinates into strings.
            riskControlInfo.put("lng", locationInfo.getLongitude() + "");
            riskControlInfo.put("lat", locationInfo.getLatitude() + "");
            riskControlInfo.put("province", locationInfo.getProvince());
            riskControlInfo.put("city", locationInfo.getCity());
        } else {
            riskControlInfo.put("lng", "");
            riskControlInfo.put("lat", "");
            riskControlInfo.put("province", "");
            riskControlInfo.put("city", "");
        }

        //连接方式
        String conTypeValue = DeviceUtils.getNetworkType(SessionManager.getContext());
        // SSID and Wi-Fi MAC are read only when the network type is exactly WIFI; a null type
        // skips them and is still stored as conType null.
        if (conTypeValue != null && conTypeValue.equals("WIFI")) {
            //wifi热点名
            riskControlInfo.put("ssid", DeviceUtils.getWifiSsid(SessionManager.getContext()));
            //wifi的物理地址
            riskControlInfo.put("wmac", DeviceUtils.getWifiMac(SessionManager.getContext()));
        } else {
            riskControlInfo.put("ssid", "");
            riskControlInfo.put("wmac", "");
        }
        //连接方式
        riskControlInfo.put("conType", conTypeValue);
        //设备别名
        riskControlInfo.put("devAlias", DeviceUtils.getDeviceAlias());
        //系统版本
        riskControlInfo.put("sysVer", DeviceUtils.getSystemVersion());
        //设备id
        riskControlInfo.put("devId", DeviceUtils.getDeviceId());
        //设备厂商
        riskControlInfo.put("manufacturer", DeviceUtils.getManufacturer());
        //产品型号
        riskControlInfo.put("product", DeviceUtils.getProduct());
        //手机型号
        riskControlInfo.put("model", DeviceUtils.getDeviceModel());
        //设备的商业品牌名称
        riskControlInfo.put("brand", DeviceUtils.getBrand());
        //分辨率，格式 宽/高
        String resolution = DeviceUtils.getResolution(SessionManager.getContext());
        // Requires getResolution to return a non-null width/height string: 1080/2340 gives srWidth
        // 1080 and srHeight 2340. A string without a slash makes the [1] index throw out of this
        // method.
        String width = resolution.split("/")[0];
        String height = resolution.split("/")[1];
        //横向分辨率
        riskControlInfo.put("srWidth", width);
        //纵向分辨率
        riskControlInfo.put("srHeight", height);
        //是否破解 #1已经破解 #0 没有破解
        riskControlInfo.put("isRoot", DeviceUtils.isRooted() ? "1" : "0");
        //手机运营商的SIM卡标示
        riskControlInfo.put("imsi", DeviceUtils.getImsi() == null ? "" : DeviceUtils.getImsi());
        //手机号码
        riskControlInfo.put("mobNum", DeviceUtils.getPhoneNumber() == null ? "" : DeviceUtils.getPhoneNumber());
        //包名
        riskControlInfo.put("packageName", SessionManager.getContext().getPackageName());
        //版本号
        riskControlInfo.put("appVersionNo", DeviceUtils.getAppVersion(SessionManager.getContext()));
        //易购手机App会话ID
        riskControlInfo.put("egoAppToken", TextUtils.isEmpty(SessionManager.getEgoAppToken()) ? "" : SessionManager.getEgoAppToken());
        //数美id
        riskControlInfo.put("shumeiID", TextUtils.isEmpty(SessionManager.getShumeiId()) ? "" : SessionManager.getShumeiId());

        //陀螺仪信息和手机电量相关
        if (SessionManager.getContext().getPackageName().equals("com.mivaro.mobile.epa")) {
            // Gyroscope and battery values are added only when the running app's package name
            // equals the fixed string in the check; other hosts get a map without these four keys.
            riskControlInfo.put("gyrosX", SessionManager.getGyrosX());
            riskControlInfo.put("gyrosY", SessionManager.getGyrosY());
            riskControlInfo.put("gyrosZ", SessionManager.getGyrosZ());
            riskControlInfo.put("electricity", SessionManager.getElectricity());
        }
        return riskControlInfo;
    }

    /**
     * Mirrors riskCtlInfoMap and differs only in sending devId as an empty string; the same
     * resolution requirement and package-dependent sensor fields apply.
     */
    public Map<String, Object> riskCtlInfoNoImeiMap() {
        Map<String, Object> riskControlInfo = new HashMap<String, Object>();
        LocationInfo locationInfo = SessionManager.getLocationInfo();
        if (locationInfo != null) {
            riskControlInfo.put("lng", locationInfo.getLongitude() + "");
            riskControlInfo.put("lat", locationInfo.getLatitude() + "");
            riskControlInfo.put("province", locationInfo.getProvince());
            riskControlInfo.put("city", locationInfo.getCity());
        } else {
            riskControlInfo.put("lng", "");
            riskControlInfo.put("lat", "");
            riskControlInfo.put("province", "");
            riskControlInfo.put("city", "");
        }

        //连接方式
        String conTypeValue = DeviceUtils.getNetworkType(SessionManager.getContext());
        if (conTypeValue != null && conTypeValue.equals("WIFI")) {
            //wifi热点名
            riskControlInfo.put("ssid", DeviceUtils.getWifiSsid(SessionManager.getContext()));
            //wifi的物理地址
            riskControlInfo.put("wmac", DeviceUtils.getWifiMac(SessionManager.getContext()));
        } else {
            riskControlInfo.put("ssid", "");
            riskControlInfo.put("wmac", "");
        }
        //连接方式
        riskControlInfo.put("conType", conTypeValue);
        //设备别名
        riskControlInfo.put("devAlias", DeviceUtils.getDeviceAlias());
        //系统版本
        riskControlInfo.put("sysVer", DeviceUtils.getSystemVersion());
        //设备id
        riskControlInfo.put("devId", "");
        //设备厂商
        riskControlInfo.put("manufacturer", DeviceUtils.getManufacturer());
        //产品型号
        riskControlInfo.put("product", DeviceUtils.getProduct());
        //手机型号
        riskControlInfo.put("model", DeviceUtils.getDeviceModel());
        //设备的商业品牌名称
        riskControlInfo.put("brand", DeviceUtils.getBrand());
        //分辨率，格式 宽/高
        String resolution = DeviceUtils.getResolution(SessionManager.getContext());
        // Same width/height split as in riskCtlInfoMap, with the same need for a slash in the
        // string.
        String width = resolution.split("/")[0];
        String height = resolution.split("/")[1];
        //横向分辨率
        riskControlInfo.put("srWidth", width);
        //纵向分辨率
        riskControlInfo.put("srHeight", height);
        //是否破解 #1已经破解 #0 没有破解
        riskControlInfo.put("isRoot", DeviceUtils.isRooted() ? "1" : "0");
        //手机运营商的SIM卡标示
        riskControlInfo.put("imsi", DeviceUtils.getImsi() == null ? "" : DeviceUtils.getImsi());
        //手机号码
        riskControlInfo.put("mobNum", DeviceUtils.getPhoneNumber() == null ? "" : DeviceUtils.getPhoneNumber());
        //包名
        riskControlInfo.put("packageName", SessionManager.getContext().getPackageName());
        //版本号
        riskControlInfo.put("appVersionNo", DeviceUtils.getAppVersion(SessionManager.getContext()));
        //易购手机App会话ID
        riskControlInfo.put("egoAppToken", TextUtils.isEmpty(SessionManager.getEgoAppToken()) ? "" : SessionManager.getEgoAppToken());
        //数美id
        riskControlInfo.put("shumeiID", TextUtils.isEmpty(SessionManager.getShumeiId()) ? "" : SessionManager.getShumeiId());

        //陀螺仪信息和手机电量相关
        if (SessionManager.getContext().getPackageName().equals("com.mivaro.mobile.epa")) {
            riskControlInfo.put("gyrosX", SessionManager.getGyrosX());
            riskControlInfo.put("gyrosY", SessionManager.getGyrosY());
            riskControlInfo.put("gyrosZ", SessionManager.getGyrosZ());
            riskControlInfo.put("electricity", SessionManager.getElectricity());
        }
        return riskControlInfo;
    }
}
