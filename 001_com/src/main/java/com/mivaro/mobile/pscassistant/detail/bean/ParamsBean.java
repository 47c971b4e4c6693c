/*
 * Holds one titled group of name/value parameter pairs, built through chainable setters that
 * return this. Each nested ParamPair carries one name and value. Both classes build a readable
 * toString unless PatchProxy reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Description: 可视化参数数据
 */
public class ParamsBean {
    private String title;
    /**
     * Null until setParamPairList is called; the getter returns the stored reference, not a copy.
     */
    private List<ParamPair> mParamPairList;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ParamsBean() {
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20217, new Class[0], String.class);
        // The list prints through its own toString, so a bean titled Size with one pair W/10 gives
        // ParamsBean{title='Size', mParamPairList=[ParamPair{name='W', value='10'}]}. A null title
        // prints as null.
        return proxy.isSupported ? (String) proxy.result : "ParamsBean{title='" + this.title + '\'' + ", mParamPairList=" + this.mParamPairList + '}';
    }

    public String getTitle() {
        return title;
    }

    public ParamsBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<ParamPair> getParamPairList() {
        return mParamPairList;
    }

    public ParamsBean setParamPairList(List<ParamPair> mParamPairList) {
        this.mParamPairList = mParamPairList;
        return this;
    }

    /**
     * Static nested class, so a pair can be created without an enclosing ParamsBean.
     */
    public static class ParamPair {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String value;

        /**
         * Leaves name and value null until the chainable setters fill them.
         */
        public ParamPair() {
        }

        public ParamPair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20218, new Class[0], String.class);
            // For example, new ParamPair("Color", "Red") prints ParamPair{name='Color',
            // value='Red'}, and null fields print as null.
            return proxy.isSupported ? (String) proxy.result : "ParamPair{name='" + this.name + '\'' + ", value='" + this.value + '\'' + '}';
        }

        public String getName() {
            return name;
        }

        public ParamPair setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public ParamPair setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
