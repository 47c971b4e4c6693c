/*
 * Carries the device, app, network, location and user attributes that go with statistics records,
 * all held as strings. Values arrive through the full constructor. After that, setters can change
 * only appId, the location fields, the user fields and isAppLaunch. The same state is rendered
 * three ways: toString joins all thirty fields with "|" in constructor order, toMap keys them by
 * name, and toDebugString labels them for logs, partly under other names. copy and clone return a
 * shallow copy whose setters change only the copy, except when cloning fails.
 */
package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.TraceLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数
 */
public class CommonInfo implements Cloneable {

    /** 应用标识 */
    private String appId;
    /** 应用版本号 */
    private String appVersion;
    /** 客户端类型 */
    private String clientType;
    /** 生产厂商 */
    private String producerName;
    /** 移动端操作系统版本	 */
    private String clientOSVersion;
    /** 设备型号 */
    private String deviceType;
    /** 移动设备标识码 */
    private String deviceToken;
    /** IP地址 */
    private String ip;
    /** 省份	 */
    private String province;
    /** 城市 */
    private String city;
    /** 上网方式 */
    private String accessMode;
    /** 运营商 */
    private String operator;
    /** 用户标识 */
    private String userId;
    /** 渠道编号 */
    private String channel;
    /** 产品版本号 */
    private String sdkVersion;
    /** 常驻地点编码 */
    private String locationCode;
    /** 分辨率 */
    private String resolution;
    /**
     * Emitted as the eighteenth pipe field of toString, right after resolution.
     */
    private String appName;    // App应用名称
    /** App应用版本	 */
    private String versionCode;
    private String packageName; // App应用包名
    /**
     * The only field that toMap stores under a key different from its name, "OSVersion";
     * toDebugString labels it productName.
     */
    private String osVersion;   // 产品ROM版本
    private String isRoot;      // 是否root
    /** 操作系统接口版本	 */
    private String apiLevel;    // API Level
    /** 中心点经度 */
    private String longitude; // 经度
    /** 中心点纬度 */
    private String latitude; // 纬度
    /**
     * Set only by the constructor or setCountry. Like every field it may stay null, and toString
     * then prints it as the text "null".
     */
    private String country;   // 国家
    /** 街道名称 */
    private String street;    // 街道名称
    private String userLevel; // 用户评级
    /**
     * Together with userId and userLevel, one of the user-related fields that stay writable after
     * construction.
     */
    private String isSuper;   // 是否VIP
    /** 应用启动标识 */
    private String isAppLaunch;

    /**
     * Delegates to copy, which catches every Throwable, so this override never actually throws
     * CloneNotSupportedException. It may return this same instance when cloning fails.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    /**
     * Leaves every field null. The setters can fill only part of them, so the rest print as "null"
     * in toString and map to null values in toMap.
     */
    public CommonInfo(){}

    /**
     * 公共信息
     * 
     * @param appId 应用标识
     * @param appVersion 应用版本号
     * @param clientType 客户端类型
     * @param producerName 生产厂商
     * @param clientOSVersion 移动端操作系统版本
     * @param deviceType 设备型号
     * @param deviceToken 移动设备标识码
     * @param ip IP地址
     * @param province 省份
     * @param city 城市
     * @param accessMode 上网方式
     * @param operator 运营商
     * @param userId 用户标识
     * @param channel 渠道编号
     * @param sdkVersion 产品版本号
     * @param locationCode 常驻地点编码
     * @param resolution 分辨率
     * @param appName App应用名称
     * @param versionCode App应用版本
     * @param packageName App应用包名
     * @param osVersion 产品ROM版本
     * @param isRoot 是否root
     * @param apiLevel 操作系统接口版本
     * @param longitude 中心点经度
     * @param latitude 中心点纬度
     * @param country 国家
     * @param street 街道名称
     * @param userLevel 用户级别
     * @param isSuper 是否VIP
     * @param isAppLaunch 应用启动标识
     */
    public CommonInfo(String appId, String appVersion, String clientType, String producerName, String clientOSVersion,
            String deviceType, String deviceToken, String ip, String province, String city, String accessMode,
            String operator, String userId, String channel, String sdkVersion, String locationCode, String resolution,
            String appName, String versionCode, String packageName, String osVersion, String isRoot, String apiLevel,
            String longitude, String latitude, String country, String street, String userLevel, String isSuper,
            String isAppLaunch) {
        // Assignments follow the parameter order, which is also the field order toString writes;
        // keep the two in step when adding a field.
        super();
        this.appId = appId;
        this.appVersion = appVersion;
        this.clientType = clientType;
        this.producerName = producerName;
        this.clientOSVersion = clientOSVersion;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
        this.ip = ip;
        this.province = province;
        this.city = city;
        this.accessMode = accessMode;
        this.operator = operator;
        this.userId = userId;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
        this.locationCode = locationCode;
        this.resolution = resolution;
        this.appName = appName;
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.osVersion = osVersion;
        this.isRoot = isRoot;
        this.apiLevel = apiLevel;
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.street = street;
        this.userLevel = userLevel;
        this.isSuper = isSuper;
        this.isAppLaunch = isAppLaunch;
    }

	public final String getAppId() {
		return appId;
	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

    /**
     * With the setters down to setCountry, this lets the location part be replaced after
     * construction; the device and app fields have no setters.
     */
    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setCity(String city) {
        this.city = city;
    }
    
    public final void setLocationCode(String locationCode) {
    	this.locationCode = locationCode;
    }

	public final void setStreet(String street) {
		this.street = street;
	}

	public final void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public final void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public final void setIsAppLaunch(String launch) {
		this.isAppLaunch = launch;
	}

    public final void setCountry(String country) {
        this.country = country;
    }

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setUserLevel(String level) {
		this.userLevel = level;
	}

    public final void setIsSuper(String isSuper) {
        this.isSuper = isSuper;
    }

	public final String getDeviceToken() {
		return deviceToken;
	}

	/**
	 * Writes thirty values separated by twenty-nine "|" characters with no escaping, so a value
	 * that itself contains "|" adds an extra field for any reader that splits on it.
	 */
	@Override
	public String toString() {
	    // 128 is only the starting capacity; the builder grows as needed.
	    final StringBuilder sb = new StringBuilder(128);
		sb.append(appId).append("|");
		sb.append(appVersion).append("|");
		sb.append(clientType).append("|");
		sb.append(producerName).append("|");
		sb.append(clientOSVersion).append("|");
		sb.append(deviceType).append("|");
		sb.append(deviceToken).append("|");
		sb.append(ip).append("|");
		sb.append(province).append("|");
		sb.append(city).append("|");
		sb.append(accessMode).append("|");
		sb.append(operator).append("|");
		sb.append(userId).append("|");
		sb.append(channel).append("|");
		sb.append(sdkVersion).append("|");
		sb.append(locationCode).append("|");
		sb.append(resolution).append("|");
		sb.append(appName).append("|");
		sb.append(versionCode).append("|");
		sb.append(packageName).append("|");
		sb.append(osVersion).append("|");
		sb.append(isRoot).append("|");
		sb.append(apiLevel).append("|");
		sb.append(longitude).append("|");
		sb.append(latitude).append("|");
		sb.append(country).append("|");
		sb.append(street).append("|");
		sb.append(userLevel).append("|");
		sb.append(isSuper).append("|");
		// The last field has no trailing separator, so the record ends directly with isAppLaunch.
		sb.append(isAppLaunch);
		return sb.toString();
	}

	/**
	 * Builds a new HashMap on each call, so callers may change it freely. Null fields are stored
	 * as null values, which HashMap permits.
	 */
	public final Map<String, String> toMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appId", appId);
		map.put("appVersion", appVersion);
		map.put("clientType", clientType);
		map.put("producerName", producerName);
		map.put("clientOSVersion", clientOSVersion);
		map.put("deviceType", deviceType);
		map.put("deviceToken", deviceToken);
		map.put("ip", ip);
		map.put("province", province);
		map.put("city", city);
		map.put("accessMode", accessMode);
		map.put("operator", operator);
		map.put("userId", userId);
		map.put("channel", channel);
		map.put("sdkVersion", sdkVersion);
		map.put("locationCode", locationCode);
		map.put("resolution", resolution);
		map.put("appName", appName);
		map.put("versionCode", versionCode);
		map.put("packageName", packageName);
		map.put("OSVersion", osVersion);
		map.put("isRoot", isRoot);
		map.put("apiLevel", apiLevel);
		map.put("longitude", longitude);
		map.put("latitude", latitude);
		map.put("country", country);
		map.put("street", street);
		map.put("userLevel", userLevel);
		map.put("isSuper", isSuper);
		map.put("isAppLaunch", isAppLaunch);
		return map;
	}

    /**
     * 公共参数信息描述
     * 
     * @return 公共参数信息描述
     */
    public final String toDebugString() {
        // Many labels differ from the field names. For example, appId appears as appKey,
        // deviceToken as deviceId and sdkVersion as jarVersion, so search logs by these labels.
        final StringBuilder sb = new StringBuilder(128);
        sb.append("{");
        sb.append("appKey='").append(appId).append('\'');
        sb.append(", deviceId='").append(deviceToken).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", jarVersion='").append(sdkVersion).append('\'');
        sb.append(", androidSdkVersion='").append(clientOSVersion).append('\'');
        sb.append(", ip='").append(ip).append('\'');
        sb.append(", city='").append(city).append('\'');
		sb.append(", version='").append(appVersion).append('\'');
		// The label deviceType here carries clientType. The deviceType field itself is printed
		// further down under model.
		sb.append(", deviceType='").append(clientType).append('\'');
        sb.append(", factory='").append(producerName).append('\'');
        sb.append(", model='").append(deviceType).append('\'');
        sb.append(", province='").append(province).append('\'');
        sb.append(", connectType='").append(accessMode).append('\'');
        sb.append(", provider='").append(operator).append('\'');
        sb.append(", channel='").append(channel).append('\'');
        sb.append(", locationCode='").append(locationCode).append('\'');
        sb.append(", resolution='").append(resolution).append('\'');
        sb.append(", appName='").append(appName).append('\'');
        sb.append(", versionCode='").append(versionCode).append('\'');
        sb.append(", packageName='").append(packageName).append('\'');
        sb.append(", productName='").append(osVersion).append('\'');
        sb.append(", isRoot='").append(isRoot).append('\'');
        sb.append(", apiLevel='").append(apiLevel).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", street='").append(street).append('\'');
        sb.append(", longitude='").append(longitude).append('\'');
        sb.append(", latitude='").append(latitude).append('\'');
        sb.append(", userLevel='").append(userLevel).append('\'');
        sb.append(", isSuper='").append(isSuper).append('\'');
        sb.append(", isAppLaunch='").append(isAppLaunch).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 复制一个当前对象
     * 
     * @return 一个CommonInfo对象
     */
    public final CommonInfo copy() {
        // Starts as this so the method still returns an object if super.clone fails. In that case
        // the result is the original instance, and changes to it affect the source.
        CommonInfo copy = this;
        try {
            // Object.clone copies every field reference. Since all fields are Strings, a setter
            // called on the copy replaces a reference only in the copy.
            copy = (CommonInfo) super.clone();
        } catch (Throwable t) {
            // The error is logged and swallowed, so callers never see an exception from copy or
            // clone.
            TraceLogger.logError(t);
        }
        return copy;
    }
}
