/*
 * Response bean whose data is a list of SunpackageListVO entries. Each entry bundles an image URL,
 * a name, a description, a display order, a details URL and a list of MSTInsuranceItemBean items.
 * All fields are strings or lists held by reference behind plain accessors. None of them are
 * validated, and any that were never set read as null.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;

import java.util.List;

public class SunpackageListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;


    private List<SunpackageListVO> data;

    public List<SunpackageListVO> getData() {
        return this.data;
    }

    public void setData(List<SunpackageListVO> data) {
        this.data = data;
    }

    /**
     * Declared as a static nested class, so entries can be built without an enclosing
     * SunpackageListBean.
     */
    public static class SunpackageListVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String spImgUrl;
        private String spName;
        private String spDesc;
        private String spDisplayOrder;
        private String serviceDetailsUrl;
        private List<MSTInsuranceItemBean> spItemList;

        public String getSpImgUrl() {
            return this.spImgUrl;
        }

        public void setSpImgUrl(String spImgUrl) {
            this.spImgUrl = spImgUrl;
        }

        public String getSpName() {
            return this.spName;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public String getSpDesc() {
            return this.spDesc;
        }

        public void setSpDesc(String spDesc) {
            this.spDesc = spDesc;
        }

        /**
         * The order value is a string, so sorting by it as text puts "10" before "2". Parse it to
         * a number before ordering entries.
         */
        public String getSpDisplayOrder() {
            return this.spDisplayOrder;
        }

        public void setSpDisplayOrder(String spDisplayOrder) {
            this.spDisplayOrder = spDisplayOrder;
        }

        public String getServiceDetailsUrl() {
            return this.serviceDetailsUrl;
        }

        public void setServiceDetailsUrl(String serviceDetailsUrl) {
            this.serviceDetailsUrl = serviceDetailsUrl;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this entry.
         */
        public List<MSTInsuranceItemBean> getSpItemList() {
            return this.spItemList;
        }

        public void setSpItemList(List<MSTInsuranceItemBean> spItemList) {
            this.spItemList = spItemList;
        }
    }
}
