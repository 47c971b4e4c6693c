package com.mivaro.mobile.pscassistant.goods.list.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 平台商品筛选页的标签组：每组一个名称，是否多选，及其下的标签值
 */
public class PlatformFilterBean extends BaseRespBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String labelCode;
        private String labelName;
        private String isMultiSel;
        private List<AttrListBean> attrList;

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getIsMultiSel() {
            return isMultiSel;
        }

        public void setIsMultiSel(String isMultiSel) {
            this.isMultiSel = isMultiSel;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        @Override
        public String toString() {
            return "DataBean{labelName='" + labelName + "', attrList=" + attrList + "}";
        }

        public static class AttrListBean {
            private String labelAttrCode;
            private String labelAttrName;

            public String getLabelAttrCode() {
                return labelAttrCode;
            }

            public void setLabelAttrCode(String labelAttrCode) {
                this.labelAttrCode = labelAttrCode;
            }

            public String getLabelAttrName() {
                return labelAttrName;
            }

            public void setLabelAttrName(String labelAttrName) {
                this.labelAttrName = labelAttrName;
            }

            @Override
            public String toString() {
                return labelAttrName;
            }
        }
    }
}
