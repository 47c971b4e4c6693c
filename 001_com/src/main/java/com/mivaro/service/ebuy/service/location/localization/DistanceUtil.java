package com.mivaro.service.ebuy.service.location.localization;

/**
 * 两个经纬度点之间的球面距离。
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS = 6371000;

    /** 距离（米）。 */
    public static double getDistanceWith2Point(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
