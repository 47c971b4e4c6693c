/*
 * Saves location fields into the agent's key-value store. Province and city are written only when
 * non-empty and different from the stored value, and either one being non-empty sets locationCode
 * to "0". Country, street, longitude and latitude are always written, with null stored as "".
 */
package com.mivaro.statistics;

import android.text.TextUtils;

/**
 * 位置信息的收集（用于多线程）
 */
public final class LocationTask implements Runnable {
    final StatisticsCore agent;
    final String province;
    final String city;
    final String country;
    final String street;
    final String longitude;
    final String latitude;

    LocationTask(StatisticsCore agent, String province, String city, String country, String street,
                 String longitude, String latitude) {
        this.agent = agent;
        this.province = province;
        this.city = city;
        this.country = country;
        this.street = street;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void run() {

        // Read before any write, so the comparisons below use the earlier values, or "" when none
        // was stored.
        String p = agent.getStore().getString("locationProvince", "");
        String c = agent.getStore().getString("locationCity", "");
        if (!TextUtils.isEmpty(province)) {
            agent.getStore().putString("locationCode", "0");
            // An equal value skips the write; a null or empty province leaves the stored one
            // unchanged.
            if (!p.equals(province)) {
                agent.getStore().putString("locationProvince", province);
            }
        }
        if (!TextUtils.isEmpty(city)) {
            agent.getStore().putString("locationCode", "0");
            if (!c.equals(city)) {
                agent.getStore().putString("locationCity", city);
            }
        }
        // These four overwrite earlier values even on empty input, so a null longitude clears a
        // stored one.
        agent.getStore().putString("locationCountry", country == null ? "" : country);
        agent.getStore().putString("locationStreet", street == null ? "" : street);
        agent.getStore().putString("longitude", longitude == null ? "" : longitude);
        agent.getStore().putString("latitude", latitude == null ? "" : latitude);
    }
}
