/*
 * Keeps the logged-in user's and the selected store's data in a key-value preference store reached
 * through SuningSP.getInstance(), with one fixed key per field. String getters read back with a
 * default: an empty string for most keys, and "1" for the store business type. Objects are stored
 * whole and read back by casting. Setters and getters share state only through these key strings,
 * so each getter must use exactly the key its setter writes. The class also holds an in-memory
 * static initialized flag, picks the highest-ranking role from a comma-separated list, starts a
 * user info request that reports back to onResult, and gives the UserDataSource and
 * EventBusSubscriber hooks empty bodies.
 */
package com.mivaro.mobile.lsy.base.service.user;

import android.content.Context;
import android.os.Bundle;

import com.mivaro.mobile.callback.ServeCallback;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.bean.PSCPermissionDetail;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.module.UserDataSource;
import com.mivaro.mobile.lsy.base.service.user.session.UserSessionHelper;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.UserInfoTask;
import com.mivaro.mobile.lsy.base.util.StringUtil;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.ExitAppEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 存储用户数据类
 */
public class UserPreferences implements SuningNetTask.OnResultListener, UserDataSource, EventBusSubscriber {
    /**
     * Static and not persisted, so every instance shares one value, and it starts at false again
     * whenever the class is loaded anew, unlike the preference-backed fields.
     */
    public static boolean initialized = false;

    @Override
    public void onApplicationCreate(SNApplication app) {

    }

    @Override
    public boolean serve(Context context, String action, Bundle args, ServeCallback listener) {
        // Handles no action: every call reports false, whatever the action or arguments.
        return false;
    }

    /**
     * This object is attached as the listener before execute(), so the task's outcome is delivered
     * to onResult below.
     */
    public void requestUserInfo() {
        UserInfoTask task = new UserInfoTask();
        task.setId(1003);
        task.setOnResultListener(this);
        task.execute();
    }

    /**
     * The task from requestUserInfo reports back here, and the body does nothing with the task or
     * its result.
     */
    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
    }

    public void setCustNo(String custNo) {
        SuningSP.getInstance().putPreferencesVal("psc_custNo", custNo);
    }

    public String getCustNo() {
        // Returns an empty string, not null, when no customer number has been stored yet.
        return SuningSP.getInstance().getPreferencesVal("psc_custNo", "");
    }

    public void setMerchantCustNo(String merchantCustNo) {
        SuningSP.getInstance().putPreferencesVal("psc_merchant_cust_no", merchantCustNo);
    }

    public String getMerchantCustNo() {
        return SuningSP.getInstance().getPreferencesVal("psc_merchant_cust_no", "");
    }

    /**
     * There is no separate logon key; this returns whatever setYglogonAccount last stored.
     */
    public String getLogonAccount() {
        return getYglogonAccount();
    }

    public void setYglogonAccount(String yglogonAccount) {
        SuningSP.getInstance().putPreferencesVal("yglogonAccount", yglogonAccount);
    }

    public String getYglogonAccount() {
        return SuningSP.getInstance().getPreferencesVal("yglogonAccount", "");
    }


    public void setYglogonPsw(String yglogonPsw) {
        SuningSP.getInstance().putPreferencesVal("yglogonPsw", yglogonPsw);
    }

    public String getYglogonPsw() {
        return SuningSP.getInstance().getPreferencesVal("yglogonPsw", "");
    }

    // 主账号标示
    public void setMainFlag(String mainFlag) {
        SuningSP.getInstance().putPreferencesVal("mainFlag", mainFlag);
    }

    // 角色代码
    public void setRoleCode(String roleCode) {
        SuningSP.getInstance().putPreferencesVal("roleCode", roleCode);
    }

    public String getRoleCode() {
        return SuningSP.getInstance().getPreferencesVal("roleCode", "");
    }

    public void setUserName(String userName) {
        SuningSP.getInstance().putPreferencesVal("userName", userName);
    }

    public String getUserName() {
        return SuningSP.getInstance().getPreferencesVal("userName", "");
    }

    // 是否第一次登陆
    public void setFirstTime(String isFirstTime) {
        SuningSP.getInstance().putPreferencesVal("isFirstTime", isFirstTime);
    }

    public void setStoreInfo(List<StoreInfo> storeInfoList) {
        SuningSP.getInstance().putPreferencesObj("store_info", storeInfoList);
    }

    public ArrayList<StoreInfo> getStoreInfo() {
        // The stored value is cast to ArrayList, so reading back only works if the object stored
        // by setStoreInfo was itself an ArrayList.
        return (ArrayList<StoreInfo>) SuningSP.getInstance().getPreferencesObj("store_info");
    }

    /**
     * 营业厅id集合
     */
    public void setStoreIds(String storeIds) {
        SuningSP.getInstance().putPreferencesVal("storeIds", storeIds);
    }

    /**
     * 当前选中的门店
     */
    public StoreInfo getCurrentStoreInfo() {
        StoreInfo storeInfo = null;
        Object data = SuningSP.getInstance().getPreferencesObj("current_store_info");
        // When nothing is stored, or the stored object is not a StoreInfo, the caller gets null
        // instead of a ClassCastException.
        if (data == null) {
            return null;
        }
        if (data instanceof StoreInfo) {
            storeInfo = (StoreInfo) data;
        }
        return storeInfo;
    }


    /**
     * 保存当前选中门店 <br>
     * 保存当前选中门店业务类型
     */
    public void setCurrentStoreInfo(StoreInfo storeInfo) {
        // The business type is also written as its own plain string so that getStoreBusinessType
        // and isSecondBusinessType can read it without loading the object. A null storeInfo throws
        // here, before either key is written.
        setStoreBusinessType(storeInfo.getStoreBusinessType());
        SuningSP.getInstance().putPreferencesObj("current_store_info", storeInfo);
    }

    /**
     * 保存当前选中门店业务类型
     *
     * @param businessType 业务类型，默认为 1
     */
    public void setStoreBusinessType(String businessType) {
        SuningSP.getInstance().putPreferencesVal("store_business_type", businessType);
    }

    public String getStoreBusinessType() {
        // A store that was never selected counts as business type "1".
        return SuningSP.getInstance().getPreferencesVal("store_business_type", "1");
    }

    /*
     * 当前是否成功登陆了
     */
    public void setLoginFlag(String isLogin) {
        SuningSP.getInstance().putPreferencesVal("isLoginFlag", isLogin);
    }

    public boolean isSecondBusinessType() {
        // Only the exact string "2" counts, so the default "1", an empty string or null all give
        // false.
        return "2".equals(getStoreBusinessType());
    }

    /*
     保存主资金
    */
    public void setMainChannal(PSCChannal.ChannelTempletBean main) {
        SuningSP.getInstance().putPreferencesObj("mainChannal", main);
    }

    public static boolean getInitialized(){
        // The static getter and the instance setter below both work on the same static field.
        return UserPreferences.initialized;
    }

    public void setInitialized(boolean initialized){
        UserPreferences.initialized = initialized;
    }

    /**
     * 设置最大权限的角色
     */
    public void setMaxRoleCode(String roleCode){
        SuningSP.getInstance().putPreferencesVal("maxRoleCode", roleCode);
    }

    /**
     * 获取最大权限的角色
     */
    public String getMaxRoleCode(){
        return SuningSP.getInstance().getPreferencesVal("maxRoleCode", "");
    }

    /**
     * 输入可能的角色值得集合，如 0,1,2,3
     */
    public String selectRoleCode(String originRoleCodeString) {
        // Roles are listed from highest to lowest authority, so the first one found in the input
        // wins, not the largest number. For example, "2,4,7" yields "4".
        String[] roles = {"0", "6", "1", "4", "5", "2", "3", "7"};//按权限排
        String result = "0";
        // Empty input falls back to role "0".
        if (StringUtil.isEmpty(originRoleCodeString)) { // 空则为 0
            return result;
        }
        // A single value is returned unchanged, even if it is not one of the listed roles. Only
        // the literal "null" is mapped to "0".
        if (!originRoleCodeString.contains(",")) {// 没有逗号则解释单个值，为"null"则为 0
            if (!"null".equals(originRoleCodeString)) {
                return originRoleCodeString;
            }
            return result;
        }
        // This is a substring replacement, so "3,null,4" becomes "3,0,4", and that then yields
        // "0", because "0" ranks first.
        originRoleCodeString = originRoleCodeString.replace("null", "0");
        String[] arrayList = originRoleCodeString.split(",");
        // String.split drops trailing empty tokens, so an input of "," gives an empty array and
        // returns "0".
        if (arrayList == null || arrayList.length <= 0) {
            return result;
        }
        List<String> stringList = Arrays.asList(arrayList);
        // Tokens are compared exactly, so " 4" with a space does not match. If no token matches
        // any listed role, the result stays "0".
        for (int i = 0; i < roles.length; i++) {
            if (stringList.contains(roles[i])) {
                result = roles[i];
                break;
            }
        }
        return result;
    }


    /*
    收货地址
    */
    public void setReceivingAddress(Object receivingAddress) {
        SuningSP.getInstance().putPreferencesObj("receiving_address", receivingAddress);
    }

    public void setLoginToken(String custNo) {
        // Stored under "loginToken", the same key that getLoginToken reads.
        SuningSP.getInstance().putPreferencesVal("loginToken", custNo);
    }

    public String getLoginToken() {
        return SuningSP.getInstance().getPreferencesVal("loginToken", "");
    }


    /**
     * Both event callbacks receive user and exit events but take no action on either.
     */
    @Override
    public void onSuningEvent(UserEvent event) {
    }

    @Override
    public void onSuningEvent(ExitAppEvent event) {
    }


    /**
     * 记录门店状态
     */
    public void setStoreStatusCode(String storeStatusCode) {
        SuningSP.getInstance().putPreferencesVal("storeStatusCode", storeStatusCode);
    }

    /**
     * 存储门店停业原因
     */
    public void setReason(String reason) {
        SuningSP.getInstance().putPreferencesVal("reason", reason);
    }

    /**
     * 存储门店停业时间
     */
    public void setNodeTime(String nodeTime){
        SuningSP.getInstance().putPreferencesVal("nodeTime", nodeTime);
    }
    /**
     * 存储用户苏宁账号
     */
    public void setSnCustNum(String nodeTime){
        // Written under "sn_cust_num", the key that getSnCustNum reads back with an empty default.
        SuningSP.getInstance().putPreferencesVal("sn_cust_num", nodeTime);
    }

    /**
     * 得到用户的苏宁账号
     */
    public String getSnCustNum() {
        return SuningSP.getInstance().getPreferencesVal("sn_cust_num", "");
    }
    /**
     * 存储用户绑定标志
     */
    public void setBindFlag(String nodeTime){
        SuningSP.getInstance().putPreferencesVal("bind_flag", nodeTime);
    }

    /**
     * 是否为会员
     */
    public void setMember(String nodeTime){
        SuningSP.getInstance().putPreferencesVal("is_member", nodeTime);
    }
    /**
     * 是否为会员
     */
    public String getMember() {
        return SuningSP.getInstance().getPreferencesVal("is_member", "");

    }
    public void setMemberCode(String nodeTime){
        SuningSP.getInstance().putPreferencesVal("member_code", nodeTime);
    }
    /**
     * 如果绑定会员了，账号id
     */
    public void setMerchantCode(String nodeTime){
        SuningSP.getInstance().putPreferencesVal("merchant_code", nodeTime);
    }

    public String getMerchantCode() {
        return SuningSP.getInstance().getPreferencesVal("merchant_code", "");
    }

    public void setFromAd(boolean isFromAd){
        // Stored as a boolean through the store's boolean overload. No getter for it is defined
        // here.
        SuningSP.getInstance().putPreferencesVal("isFromAd", isFromAd);
    }

    public void setAdDetailUrl(String adDetailUrl){
        SuningSP.getInstance().putPreferencesVal("adDetailUrl", adDetailUrl);
    }


    public void clearUserSession() {
        // Delegates entirely to UserSessionHelper. This method itself removes none of the
        // preference keys written by this class.
        UserSessionHelper.clear();
    }

    /**
     * 权限版本号
     */
    public void setPermissionVersion(String permissionVersion) {
        // Locks on this instance, so the permission version and permission data writes are
        // serialized against each other when they go through the same object. getPermissionData
        // does not take this lock.
        synchronized (UserPreferences.this) {
            SuningSP.getInstance().putPreferencesVal("PERMISSION_VERSION", permissionVersion);
        }
    }

    /**
     * 当前权限对象
     */
    public void setPermissionData(List<PSCPermissionDetail> permissionData) {
        synchronized (UserPreferences.this) {
            SuningSP.getInstance().putPreferencesObj("PERMISSION_DATA", permissionData);
        }
    }

    /**
     * 获取当前权限数据
     *
     * @return 权限数据
     */
    public List<PSCPermissionDetail> getPermissionData() {
        // The cast is unchecked, so a list holding another element type fails only when an element
        // is used as a PSCPermissionDetail.
        return (List<PSCPermissionDetail>) SuningSP.getInstance().getPreferencesObj("PERMISSION_DATA");
    }

    /**
     * 设置没有权限提示语信息
     */
    public void setNoAuthorityTipsMsg(String tipsMsg) {
        SuningSP.getInstance().putPreferencesVal("no_authority_tips_msg", tipsMsg);
    }

}
