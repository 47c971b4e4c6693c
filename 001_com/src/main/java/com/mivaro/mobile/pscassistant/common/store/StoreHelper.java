package com.mivaro.mobile.pscassistant.common.store;

import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 当前门店与账号，读 LoginSession 的会话数据
 */
public class StoreHelper extends LoginSession {

    /**
     * 商家会员编号
     */
    public static String getMerchantCustNo() {
        return SuningSP.getInstance().getPreferencesVal("psc_merchant_cust_no", "");
    }

    /**
     * 收银台标志，同 getPosRole
     */
    public static String getPosFlag() {
        return getPosRole();
    }
}
