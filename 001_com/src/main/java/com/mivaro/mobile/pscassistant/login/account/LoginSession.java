package com.mivaro.mobile.pscassistant.login.account;

import android.os.Build;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 登录会话：当前账号、角色、门店与各类开关。
 * <p>
 * 数据存在 SuningSP 中，门店与账号的键与 UserPreferences 共用（current_store_info、store_info、
 * roleCode、userName、psc_custNo、loginToken ...），登录后由 AccountInfoService 写入账号信息。
 */
public class LoginSession {
    private static final LoginSession INSTANCE = new LoginSession();

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    private static String get(String key) {
        return SuningSP.getInstance().getPreferencesVal(key, "");
    }

    private static void put(String key, String value) {
        SuningSP.getInstance().putPreferencesVal(key, value == null ? "" : value);
    }

    /*****
     * 登录状态
     *****/
    public static String getLoginState() {
        return get("psc_login_state");
    }

    public static void saveLoginState(String state) {
        put("psc_login_state", state);
    }

    public static void setLoginStateChange(String change) {
        put("psc_login_state_change", change);
    }

    public static void setHasLogin(boolean hasLogin) {
        SuningSP.getInstance().putPreferencesVal("has_login", hasLogin);
    }

    public static void setLoggedIn(boolean loggedIn) {
        setHasLogin(loggedIn);
    }

    public static boolean isLoggedIn() {
        return SuningSP.getInstance().getPreferencesVal("has_login", false);
    }

    public static void setLoginFlag(boolean loginFlag) {
        SuningSP.getInstance().putPreferencesVal("login_flag", loginFlag);
    }

    /*****
     * 开关（启动时由开关配置接口写入）
     *****/
    public static void setHttpsDnsSwitch(String value) {
        put("https_dns_switch", value);
    }

    public static void setPosScreenSwitch(String value) {
        put("pos_screen_switch", value);
    }

    /**
     * 闪屏广告开关，即开关配置中的 posScreenSwitch
     */
    public static String getSplashAdSwitch() {
        return get("pos_screen_switch");
    }

    public static String getAdShowFlag() {
        return getSplashAdSwitch();
    }

    public static void setLsyCollegeSwitch(String value) {
        put("lsy_college_switch", value);
    }

    /**
     * 学院（学习 tab）开关为"1"时开启
     */
    public static boolean isStudyEnabled() {
        return "1".equals(get("lsy_college_switch"));
    }

    public static void setCcbTagSwitch(String value) {
        put("ccb_tag_switch", value);
    }

    /*****
     * 账号
     *****/
    public static String getUserId() {
        return get("user_id");
    }

    public static void setUserId(String userId) {
        put("user_id", userId);
    }

    public static String getUserCode() {
        return get("user_code");
    }

    public static void setUserCode(String userCode) {
        put("user_code", userCode);
    }

    public static String getUserName() {
        return get("userName");
    }

    public static void setUserName(String userName) {
        put("userName", userName);
    }

    public static String getAccount() {
        return get("yglogonAccount");
    }

    public static void setAccount(String account) {
        put("yglogonAccount", account);
    }

    public static String getLoginName() {
        return getAccount();
    }

    public static String getAccountId() {
        return getAccount();
    }

    public static String getAccountNo() {
        return getAccount();
    }

    public static String getSession() {
        return getAccount();
    }

    public static String getYunXinAccount() {
        return getAccount();
    }

    public static String getPassword() {
        return get("yglogonPsw");
    }

    public static String getMobile() {
        return get("mobile");
    }

    public static void savePhone(String mobile) {
        put("mobile", mobile);
    }

    public static String getCustNo() {
        return get("psc_custNo");
    }

    public static String getCustNum() {
        return getCustNo();
    }

    public static String getEmpCustNo() {
        return getCustNo();
    }

    public static void setCustomerNo(String custNo) {
        put("psc_custNo", custNo);
    }

    public static String getLoginToken() {
        return get("loginToken");
    }

    public static String getOperatorId() {
        return getUserCode();
    }

    public static String getEmployeeCode() {
        return getUserCode();
    }

    public static String getCompanyId() {
        return get("company_id");
    }

    public static void setCompanyId(String companyId) {
        put("company_id", companyId);
    }

    /**
     * 角色代码，逗号分隔，如 "1,3"
     */
    public static String getRoleCodes() {
        return get("roleCode");
    }

    public static void setRoleCodes(String roleCodes) {
        put("roleCode", roleCodes);
    }

    public static List<String> getRoles() {
        String codes = getRoleCodes();
        if (TextUtils.isEmpty(codes)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(codes.split(",")));
    }

    /**
     * 最大权限的角色
     */
    public static String getRoleId() {
        return get("maxRoleCode");
    }

    public static void setRoleId(String roleId) {
        put("maxRoleCode", roleId);
    }

    /**
     * 登录信息：账号、用户编码与门店，未登录时为空
     */
    public static List<String> getLoginInfo() {
        List<String> info = new ArrayList<>();
        if (!TextUtils.isEmpty(getUserId())) {
            info.add(getAccount());
            info.add(getUserCode());
            info.add(getStoreCode());
        }
        return info;
    }

    /*****
     * 门店
     *****/
    public static StoreInfo getStoreInfo() {
        Object data = SuningSP.getInstance().getPreferencesObj("current_store_info");
        return data instanceof StoreInfo ? (StoreInfo) data : null;
    }

    public static void setStoreInfo(StoreInfo storeInfo) {
        SuningSP.getInstance().putPreferencesObj("current_store_info", storeInfo);
    }

    public static StoreInfo getCurrentStore() {
        return getStoreInfo();
    }

    public static StoreInfo getUserInfo() {
        return getStoreInfo();
    }

    public static StoreInfo getStoreArea() {
        return getStoreInfo();
    }

    @SuppressWarnings("unchecked")
    public static List<StoreInfo> getStoreList() {
        Object data = SuningSP.getInstance().getPreferencesObj("store_info");
        return data instanceof List ? (List<StoreInfo>) data : new ArrayList<StoreInfo>();
    }

    public static void setStoreList(List<StoreInfo> stores) {
        SuningSP.getInstance().putPreferencesObj("store_info", stores);
    }

    public static String getStoreCode() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null || storeInfo.getStoreCode() == null ? "" : storeInfo.getStoreCode();
    }

    public static String getStoreName() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null || storeInfo.getStoreName() == null ? "" : storeInfo.getStoreName();
    }

    public static String getCurrentStoreCode() {
        return getStoreCode();
    }

    /**
     * 收银机绑定时记下的门店（绑定页存于 "posStore"）；未绑定时为空
     */
    public static String getPosStoreCode() {
        return get("posStore");
    }

    public static String getShopCode() {
        return getStoreCode();
    }

    public static String getShopId() {
        return getStoreCode();
    }

    public static String getStoreId() {
        return getStoreCode();
    }

    public static String getCityCode() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getCityCode();
    }

    public static String getCityName() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getCityName();
    }

    public static String getProvinceName() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getProvName();
    }

    public static String getDistrictCode() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getDistrictCode();
    }

    public static String getDistrictName() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getDistrictName();
    }

    public static String getStreetCode() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getTownCode();
    }

    public static String getStoreAddress() {
        StoreInfo storeInfo = getStoreInfo();
        return storeInfo == null ? "" : storeInfo.getDetailAddress();
    }

    public static String getStoreType() {
        return get("store_type");
    }

    public static void setStoreType(String storeType) {
        put("store_type", storeType);
    }

    public static String getStoreLevel() {
        return get("store_level");
    }

    public static void setStoreLevel(String storeLevel) {
        put("store_level", storeLevel);
    }

    /*****
     * 收银与权限
     *****/
    public static String getPosName() {
        return get("pos_name");
    }

    public static void setPosName(String posName) {
        put("pos_name", posName);
    }

    /**
     * 收银台角色，"1"为可收银、打印、退款的收银员
     */
    public static String getPosRole() {
        return get("pos_role");
    }

    public static void setPosRole(String posRole) {
        put("pos_role", posRole);
    }

    public static String getPrintFlag() {
        return getPosRole();
    }

    public static String getRefundFlag() {
        return getPosRole();
    }

    public static String getRefundAuthority() {
        return get("refund_authority");
    }

    public static void setRefundAuthority(String refundAuthority) {
        put("refund_authority", refundAuthority);
    }

    public static String getSettlementSwitch() {
        return get("settlement_switch");
    }

    public static void setSettlementSwitch(String settlementSwitch) {
        put("settlement_switch", settlementSwitch);
    }

    public static String getCashierCode() {
        return getUserCode();
    }

    public static String getCashierName() {
        return getUserName();
    }

    public static String getCashierBindUserId() {
        return get("cashier_bind_user_id");
    }

    public static void setCashierBindUserId(String userId) {
        put("cashier_bind_user_id", userId);
    }

    public static String getMerchantNo() {
        return get("merchant_no");
    }

    public static void setMerchantNo(String merchantNo) {
        put("merchant_no", merchantNo);
    }

    public static String getMerchantId() {
        return get("merchant_id");
    }

    public static void setMerchantId(String merchantId) {
        put("merchant_id", merchantId);
    }

    public static String getMerchantName() {
        return get("merchant_name");
    }

    public static void setMerchantName(String merchantName) {
        put("merchant_name", merchantName);
    }

    public static String getMerchantCode() {
        return get("merchant_code");
    }

    public static boolean hasStockPermission() {
        return getRoles().contains("4") || getRoles().contains("1");
    }

    public static boolean hasCpsAuthority() {
        return "1".equals(get("cps_authority"));
    }

    public static void setCpsAuthority(String cpsAuthority) {
        put("cps_authority", cpsAuthority);
    }

    /**
     * 受限账号（只有"我的订单"）：只有店员角色"2"
     */
    public static boolean isLimitedAccount() {
        List<String> roles = getRoles();
        return roles.size() == 1 && roles.contains("2");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
