/*
 * Standalone login payload whose nested ReceivingAddressBean is the address type used by
 * LoginResponseBean's payload field. It is filled through plain setters and read through getters,
 * with no checks or conversion. Its fields match that nested payload except merchantCode, which
 * this class lacks. Unlike that payload, this class does not implement Serializable.
 */
package com.mivaro.mobile.pscassistant.login.bean;

import com.mivaro.mobile.lsy.base.bean.StoreInfo;

import java.util.List;

public class MSTLoginRespBean {

    private String appId;
    private String isMember;
    private String memberCode;
    private String userName;
    /**
     * Stored and returned unchanged. Whatever text the login reply supplies is what later reads
     * will see.
     */
    private String loginToken;
    private String custNo;
    private String merchantCustNo;
    private String mainFlag;
    private String roleCode;
    private String storeIds;
    private String userType;
    /**
     * Uses this file's own nested address class. LoginResponseBean's payload refers to the same
     * class by its full name, so address objects can move between the two payloads directly.
     */
    private ReceivingAddressBean receivingAddress;
    /**
     * Like isMember, mainFlag and bindFlag, this is a String flag, so callers compare its text and
     * must allow for null when it was never set.
     */
    private String isFirstTime;
    /**
     * A primitive that defaults to false when unset, unlike the String flags next to it.
     */
    private boolean ebuy;
    private String snCustNum;
    private String bindFlag;
    /**
     * Kept apart from the storeIds String. Neither setter updates the other, so callers that need
     * both must set both.
     */
    private List<StoreInfo> listStores;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getMerchantCustNo() {
        return merchantCustNo;
    }

    public void setMerchantCustNo(String merchantCustNo) {
        this.merchantCustNo = merchantCustNo;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public ReceivingAddressBean getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(ReceivingAddressBean receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(String isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public boolean isEbuy() {
        return ebuy;
    }

    public void setEbuy(boolean ebuy) {
        this.ebuy = ebuy;
    }

    public List<StoreInfo> getListStores() {
        return listStores;
    }

    public void setListStores(List<StoreInfo> listStores) {
        this.listStores = listStores;
    }

    public String getSnCustNum() {
        return snCustNum;
    }

    public void setSnCustNum(String snCustNum) {
        this.snCustNum = snCustNum;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(String bindFlag) {
        this.bindFlag = bindFlag;
    }

    /**
     * Address record shared with LoginResponseBean's payload through its receivingAddress field.
     * It holds codes for province, city and district along with text fields, and each one is
     * stored exactly as set.
     */
    public static class ReceivingAddressBean {
        private String provCode;
        private String cityCode;
        private String districtCode;
        private String town;
        private String receivingName;
        private String mobile;
        private String addrDetail;
        private String merchantCustNo;
        /**
         * Repeats the merchant customer number at the address level. The outer class's field of
         * the same name is separate and not synchronised with it.
         */
        private String shopCode;

        public String getProvCode() {
            return provCode;
        }

        public void setProvCode(String provCode) {
            this.provCode = provCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getReceivingName() {
            return receivingName;
        }

        public void setReceivingName(String receivingName) {
            this.receivingName = receivingName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public void setAddrDetail(String addrDetail) {
            this.addrDetail = addrDetail;
        }

        public String getMerchantCustNo() {
            return merchantCustNo;
        }

        public void setMerchantCustNo(String merchantCustNo) {
            this.merchantCustNo = merchantCustNo;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        /**
         * Declared after the accessors. It defaults to false and changes only through setUpdate.
         */
        private boolean update;

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }
    }

}
