/*
 * Response bean that adds, on top of BaseRespBean, one ImageUrlBean payload holding a commodity
 * code, distributor code, type and a list of picture strings, all read and written through plain
 * getters and setters.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.ArrayList;

public class ShareImageUrlBean extends BaseRespBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageUrlBean data;

    public ImageUrlBean getData() {
        return data;
    }

    public void setData(ImageUrlBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each ImageUrlBean instance belongs to an enclosing
     * ShareImageUrlBean and can only be created through one.
     */
    public class ImageUrlBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String cmmdtyCode;
        private String distributorCode;
        private String cmmdtyType;
        /**
         * Typed as ArrayList rather than List, so the setter accepts only an ArrayList; it stays
         * null until set.
         */
        private ArrayList<String> cmmdtyPicList;

        public String getCmmdtyCode() {
            return cmmdtyCode;
        }

        public void setCmmdtyCode(String cmmdtyCode) {
            this.cmmdtyCode = cmmdtyCode;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }

        public String getCmmdtyType() {
            return cmmdtyType;
        }

        public void setCmmdtyType(String cmmdtyType) {
            this.cmmdtyType = cmmdtyType;
        }

        public ArrayList<String> getCmmdtyPicList() {
            return cmmdtyPicList;
        }

        public void setCmmdtyPicList(ArrayList<String> cmmdtyPicList) {
            this.cmmdtyPicList = cmmdtyPicList;
        }
    }
}
