/*
 * Holds a quick-search label response: a code, a message and a list of DataBean labels, each of
 * which carries its own list of AttrListBean attributes. Values go in and come out only through
 * plain setters and getters with no checks, so any field reads null (or 0 for the ints) until it
 * is set. The three toString methods nest: the outer one prints data through List.toString, which
 * calls each DataBean.toString, which prints its attrList the same way down to each AttrListBean.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 快捷搜索标签列表信息
 */
public class QuickSearchLabelListBean  {
    /**
     * Hook that PatchProxy.proxy consults in toString; when the call reports isSupported, the
     * hook's String is returned and the string built below is never made.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String code;
    private String msg;
    /**
     * Null until setData is called; toString then prints null rather than an empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21689, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String concatenation prints a null field as null; code and msg are wrapped in single
        // quotes, while data is printed bare through List.toString.
        return "QuickSearchLabelListBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Label code and name are typed Object, so whatever value is set is kept as is and printed
         * through its own toString, without quotes, unlike the quoted strings in AttrListBean.
         */
        private Object labelCode;
        private Object labelName;
        /**
         * Both ints default to 0 when never set, so an unset type and an explicit 0 cannot be told
         * apart.
         */
        private int type;
        private int isMultiSel;
        private List<AttrListBean> attrList;

        public Object getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(Object labelCode) {
            this.labelCode = labelCode;
        }

        public Object getLabelName() {
            return labelName;
        }

        public void setLabelName(Object labelName) {
            this.labelName = labelName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsMultiSel() {
            return isMultiSel;
        }

        public void setIsMultiSel(int isMultiSel) {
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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21690, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "DataBean{" +
                    "labelCode=" + labelCode +
                    ", labelName=" + labelName +
                    ", type=" + type +
                    ", isMultiSel=" + isMultiSel +
                    ", attrList=" + attrList +
                    '}';
        }

        /**
         * Static nested, so an AttrListBean can be built without a DataBean instance; it holds one
         * attribute name and code pair.
         */
        public static class AttrListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String labelAttrName;
            private String labelAttrCode;

            public String getLabelAttrName() {
                return labelAttrName;
            }

            public void setLabelAttrName(String labelAttrName) {
                this.labelAttrName = labelAttrName;
            }

            public String getLabelAttrCode() {
                return labelAttrCode;
            }

            public void setLabelAttrCode(String labelAttrCode) {
                this.labelAttrCode = labelAttrCode;
            }

            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21691, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "AttrListBean{" +
                        "labelAttrName='" + labelAttrName + '\'' +
                        ", labelAttrCode='" + labelAttrCode + '\'' +
                        '}';
            }
        }
    }
}
