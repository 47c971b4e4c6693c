package com.mivaro.oneplayer.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetwork(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * @return ConnectivityManager.TYPE_*，无连接时-1
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? "" : String.valueOf(info.getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static List<WifiInfoDetail> getWiFiDetailList(Context context) {
        List<WifiInfoDetail> list = new ArrayList<>();
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getScanResults() != null) {
                for (ScanResult result : wm.getScanResults()) {
                    list.add(new WifiInfoDetail(result.SSID, result.BSSID, result.level));
                }
            }
        } catch (Exception e) {
            // 无定位权限时拿不到扫描结果
        }
        return list;
    }

    public static List<TowerInfoDetail> getTowerInfoDetailList(Context context) {
        List<TowerInfoDetail> list = new ArrayList<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = tm == null ? null : tm.getAllCellInfo();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    if (cell instanceof CellInfoLte) {
                        CellInfoLte lte = (CellInfoLte) cell;
                        list.add(new TowerInfoDetail(lte.getCellIdentity().getCi(), lte.getCellIdentity().getTac(),
                                lte.getCellSignalStrength().getDbm()));
                    } else if (cell instanceof CellInfoGsm) {
                        CellInfoGsm gsm = (CellInfoGsm) cell;
                        list.add(new TowerInfoDetail(gsm.getCellIdentity().getCid(), gsm.getCellIdentity().getLac(),
                                gsm.getCellSignalStrength().getDbm()));
                    }
                }
            }
        } catch (Exception e) {
            // 无定位权限时拿不到基站信息
        }
        return list;
    }
}
