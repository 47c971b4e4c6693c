package com.mivaro.service.ebuy.service.system;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;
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

    /** 见 NetUtils.getNetType。 */
    public String getNetworkType() {
        return NetUtils.getNetType(context);
    }
}
