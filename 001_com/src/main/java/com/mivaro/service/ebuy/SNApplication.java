package com.mivaro.service.ebuy;

import android.app.Application;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.transaction.TransactionService;
import com.mivaro.service.ebuy.service.user.UserService;

/**
 * 应用对各 SDK 服务的入口：宿主与插件的 Application（或其代理）实现它。
 */
public interface SNApplication {
    Application getApplication();

    UserService getUserService();

    LocationService getLocationService();

    SaleService getSaleService();

    DeviceInfoService getDeviceInfoService();

    NetConnectService getNetConnectService();

    TransactionService getTransactionService();

    SuningDBHelper getSuningDBHelper();

    default SuningDBHelper getDataBaseHelper() {
        return getSuningDBHelper();
    }

    int getProcessState();
}
