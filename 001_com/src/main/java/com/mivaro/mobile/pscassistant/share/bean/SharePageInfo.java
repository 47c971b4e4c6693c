/*
 * Models the response of the share-info request: it extends BaseRespBean and adds a data object
 * holding a shared type string, a SharedCmmdtyPictureInfoVO and a SharedCmmdtyRoutineInfoVO, each
 * with a plain getter and setter.
 */
package com.mivaro.mobile.pscassistant.share.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 分享信息接口返回数据
 */

public class SharePageInfo extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until set, so callers should check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept as a raw string; nothing here ties its value to the two nested objects, so either
         * of them may be null whatever it holds.
         */
        private String sharedType;
        private SharedCmmdtyPictureInfoVO sharedCmmdPic;
        private SharedCmmdtyRoutineInfoVO sharedCmmRou;

        public String getSharedType() {
            return sharedType;
        }

        public void setSharedType(String sharedType) {
            this.sharedType = sharedType;
        }

        public SharedCmmdtyPictureInfoVO getSharedCmmdPic() {
            return sharedCmmdPic;
        }

        public void setSharedCmmdPic(SharedCmmdtyPictureInfoVO sharedCmmdPic) {
            this.sharedCmmdPic = sharedCmmdPic;
        }

        public SharedCmmdtyRoutineInfoVO getSharedCmmRou() {
            return sharedCmmRou;
        }

        public void setSharedCmmRou(SharedCmmdtyRoutineInfoVO sharedCmmRou) {
            this.sharedCmmRou = sharedCmmRou;
        }


    }
}
