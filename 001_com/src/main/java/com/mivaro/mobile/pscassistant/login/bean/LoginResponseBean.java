/*
 * Maps a login reply. The inherited NetResult2 part wraps a data payload of the nested
 * MSTLoginRespBean, which carries the user's identity, token, merchant and store fields, flags and
 * receiving address. Parsers fill the objects through the setters. Callers read them back through
 * the getters after getData returns a non-null payload. The nested ReceivingAddressBean repeats
 * the address fields, but the payload's address field is typed with the top-level
 * MSTLoginRespBean's address class instead.
 */
package com.mivaro.mobile.pscassistant.login.bean;

import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;

import java.io.Serializable;
import java.util.List;

public class LoginResponseBean extends NetResult2 {
    /**
     * Stays null until setData is called or a parser fills it, so readers must check it before
     * reaching into the login fields.
     */
    private MSTLoginRespBean data;

    public LoginResponseBean.MSTLoginRespBean getData() {
        return data;
    }

    public void setData(LoginResponseBean.MSTLoginRespBean data) {
        this.data = data;
    }

    /**
     * Login payload that can be written by Java serialization. That works only while each non-null
     * field's class is serializable, and the address class used by receivingAddress is declared
     * without Serializable. It has the same fields as the top-level MSTLoginRespBean plus
     * merchantCode, so copying between the two has to be done field by field.
     */
    public static class MSTLoginRespBean implements Serializable {

        private String appId;
        /**
         * Kept as a String rather than a boolean, so callers compare its text. A null means the
         * value was never set.
         */
        private String isMember;
        private String memberCode;
        private String userName;
        private String loginToken;
        private String custNo;
        private String merchantCustNo;
        private String mainFlag;
        private String roleCode;
        /**
         * A single String, separate from listStores. The two are not kept in step by this class,
         * so setting one leaves the other unchanged.
         */
        private String storeIds;
        private String userType;
        /**
         * Present here but absent from the top-level MSTLoginRespBean, so copying into that class
         * drops this value.
         */
        private String merchantCode;
        // address type of the top-level MSTLoginRespBean, not the nested class below
        private com.mivaro.mobile.pscassistant.login.bean.MSTLoginRespBean.ReceivingAddressBean receivingAddress;
        private String isFirstTime;
        /**
         * A primitive, so it reads false when the reply never sets it, unlike the String flags
         * that read null.
         */
        private boolean ebuy;
        private String snCustNum;
        private String bindFlag;
        /**
         * Holds the StoreInfo objects as given. The getter returns the same list reference, so
         * changes made through it show up in this bean.
         */
        private List<StoreInfo> listStores;

        public String getMerchantCode() {
            return merchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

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

        /**
         * Returns the top-level class's address type, so an address built for MSTLoginRespBean can
         * be stored here without conversion.
         */
        public com.mivaro.mobile.pscassistant.login.bean.MSTLoginRespBean.ReceivingAddressBean getReceivingAddress() {
            return receivingAddress;
        }

        public void setReceivingAddress(com.mivaro.mobile.pscassistant.login.bean.MSTLoginRespBean.ReceivingAddressBean receivingAddress) {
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
         * Address record with the same fields as the top-level
         * MSTLoginRespBean.ReceivingAddressBean. The payload's receivingAddress field does not use
         * this type, so an instance of it cannot be passed to setReceivingAddress.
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
             * Declared after the accessors and not part of the address text. As a primitive it
             * starts as false until setUpdate(true) is called.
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

    /**
     * Builds the text from data's own toString. With no payload this gives
     * LoginResponseBean{data=null}. The nested payload defines no toString of its own, so its part
     * shows only the default class-and-hash form, not the field values.
     */
    @Override
    public String toString() {
        return "LoginResponseBean{" +
                "data=" + data +
                '}';
    }
}
