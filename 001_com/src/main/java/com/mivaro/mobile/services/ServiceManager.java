package com.mivaro.mobile.services;

import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.user.UserService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用级服务的登记处：应用启动时按名称登记（"user"、"location"、"device_info"、"net_connect"），
 * 各处按类型取用。未登记的服务取到 null。
 */
public class ServiceManager {
    public static final String USER = "user";
    public static final String LOCATION = "location";
    public static final String DEVICE_INFO = "device_info";
    public static final String NET_CONNECT = "net_connect";

    private static final Map<String, SuningService> SERVICES = new ConcurrentHashMap<>();

    public static void registerService(String name, SuningService service) {
        if (name != null && service != null) {
            SERVICES.put(name, service);
        }
    }

    public static SuningService getService(String name) {
        return name == null ? null : SERVICES.get(name);
    }

    public static UserService getUserService() {
        return (UserService) getService(USER);
    }

    public static LocationService getLocationService() {
        return (LocationService) getService(LOCATION);
    }

    public static DeviceInfoService getDeviceInfoService() {
        return (DeviceInfoService) getService(DEVICE_INFO);
    }

    public static NetConnectService getNetConnectService() {
        return (NetConnectService) getService(NET_CONNECT);
    }
}
