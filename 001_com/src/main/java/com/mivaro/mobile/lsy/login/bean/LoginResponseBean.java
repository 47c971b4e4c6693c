package com.mivaro.mobile.lsy.login.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;

import java.util.List;

/**
 * 员工登录的响应：会员号、姓名、角色、所属门店、可用门店与主渠道。
 */
public class LoginResponseBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String custNo;
        private String userName;
        private String roleCodes;
        private String employeeStore;
        private List<StoreInfo> storeList;
        private PSCChannal.ChannelTempletBean channelTemplet;

        public String getCustNo() {
            return custNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getRoleCodes() {
            return roleCodes;
        }

        public String getEmployeeStore() {
            return employeeStore;
        }

        public List<StoreInfo> getStoreList() {
            return storeList;
        }

        public PSCChannal.ChannelTempletBean getChannelTemplet() {
            return channelTemplet;
        }
    }
}
