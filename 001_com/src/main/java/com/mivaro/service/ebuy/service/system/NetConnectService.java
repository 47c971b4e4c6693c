package com.mivaro.service.ebuy.service.system;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;
import com.mivaro.oneplayer.utils.network.NetworkUtils;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;

/**
 * 网络连接状态。
 */
public class NetConnectService extends SuningService {
    private Context context;

    @Override
    public void onApplicationCreate(SNApplication application) {
        context = application.getApplication();
    }

    public boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(context);
    }

    public boolean isWifi() {
        return NetUtils.isWifi(context);
    }

    /** ConnectivityManager.TYPE_*，无连接时 -1（与播放器的 NetworkUtils.getNetworkType 相同）。 */
    public int getNetworkType() {
        return NetworkUtils.getNetworkType(context);
    }
}
