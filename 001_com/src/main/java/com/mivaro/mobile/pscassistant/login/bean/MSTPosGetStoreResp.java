/*
 * Maps a reply whose data payload gives a store code and a POS name. Readers call getData and then
 * the payload's getters. The payload stays null until it is set.
 */
package com.mivaro.mobile.pscassistant.login.bean;

import com.mivaro.mobile.pscassistant.common.bean.NetResult2;

public class MSTPosGetStoreResp extends NetResult2 {

    private ResultDataBean data;

    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }

    /**
     * Plain two-field payload. Both values are Strings stored as given and stay null if the reply
     * omits them.
     */
    public static class ResultDataBean {

        private String storeCode;
        private String posName;

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }
    }
}
