package com.mivaro.mobile.lsy.base.service.user.account;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.bean.PSCChannal;

/**
 * 当前登录员工的账号：会员号、角色、所属门店与主渠道，保存在 SuningSP 中（登录成功时写入，
 * 退出时由 UserSessionHelper.clear 清除）。
 */
public class LsyAccountService {
    static final String KEY_CUST_NO = "psc_custNo";
    static final String KEY_ROLE_CODES = "psc_roleCodes";
    static final String KEY_EMPLOYEE_STORE = "psc_employeeStore";
    static final String KEY_MAIN_CHANNEL = "mainChannal";

    private static final LsyAccountService INSTANCE = new LsyAccountService();
    private final Account account = new Account();

    public static LsyAccountService getInstance() {
        return INSTANCE;
    }

    /** 主渠道模板；没有时为 null。 */
    public static PSCChannal.ChannelTempletBean getChannelTemplet() {
        Object channel = SuningSP.getInstance().getPreferencesObj(KEY_MAIN_CHANNEL);
        return channel instanceof PSCChannal.ChannelTempletBean ? (PSCChannal.ChannelTempletBean) channel : null;
    }

    public static void setChannelTemplet(PSCChannal.ChannelTempletBean channel) {
        SuningSP.getInstance().putPreferencesObj(KEY_MAIN_CHANNEL, channel);
    }

    public Account getAccount() {
        return account;
    }

    public Account getUserInfo() {
        return account;
    }

    public Account getUser() {
        return account;
    }

    public Account getAccountInfo() {
        return account;
    }

    /** 清除账号数据。 */
    public void clear() {
        SuningSP sp = SuningSP.getInstance();
        sp.removeSP(KEY_CUST_NO);
        sp.removeSP(KEY_ROLE_CODES);
        sp.removeSP(KEY_EMPLOYEE_STORE);
        sp.removeSP(KEY_MAIN_CHANNEL);
    }

    /**
     * 账号数据，读写 SuningSP。
     */
    public static class Account {
        public String getCustNo() {
            return SuningSP.getInstance().getPreferencesVal(KEY_CUST_NO, "");
        }

        public String getCustNum() {
            return getCustNo();
        }

        public void setCustNo(String custNo) {
            SuningSP.getInstance().putPreferencesVal(KEY_CUST_NO, custNo == null ? "" : custNo);
        }

        /** 角色编码，逗号分隔。 */
        public String getRoleCodes() {
            return SuningSP.getInstance().getPreferencesVal(KEY_ROLE_CODES, "");
        }

        public void setRoleCodes(String roleCodes) {
            SuningSP.getInstance().putPreferencesVal(KEY_ROLE_CODES, roleCodes == null ? "" : roleCodes);
        }

        /** 员工所属门店编码。 */
        public String getEmployeeStore() {
            return SuningSP.getInstance().getPreferencesVal(KEY_EMPLOYEE_STORE, "");
        }

        public void setEmployeeStore(String employeeStore) {
            SuningSP.getInstance().putPreferencesVal(KEY_EMPLOYEE_STORE, employeeStore == null ? "" : employeeStore);
        }
    }
}
