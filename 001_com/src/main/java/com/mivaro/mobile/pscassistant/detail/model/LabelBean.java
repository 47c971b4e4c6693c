/*
 * Describes the labels attached to one commodity for a given channel and scene, with each label
 * entry held as a LabelListBean in a list. getUniqueKey joins the commodity code and supplier code
 * into one key, and LabelListBean.getLabelPlace turns its stored text into an int through
 * StringUtil. Every other member stores or returns a value unchanged. Both computed getters let
 * PatchProxy supply the result first.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {

    /**
     * Static, so Java serialization skips it; it is passed to PatchProxy on each getUniqueKey
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品代码
     */
    private String cmmdtyCode;
    /**
     * 供应商货号
     */
    private String supplierCode;
    /**
     * 渠道
     */
    private String channel;

    /**
     * 标签场景
     */
    private String labelScene;

    /**
     * 标签列表
     */
    private List<LabelListBean> labelList;

    /**
     * Appends cmmdtyCode then supplierCode with no separator, and TextUtils.isEmpty turns a null
     * or empty part into "". So "A1" and "S9" give "A1S9", null and "S9" give "S9", and two empty
     * parts give "".
     */
    public String getUniqueKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20546, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuilder(TextUtils.isEmpty(cmmdtyCode) ? "" : cmmdtyCode).append(TextUtils.isEmpty(supplierCode) ? "" : supplierCode).toString();
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLabelScene() {
        return labelScene;
    }

    public void setLabelScene(String labelScene) {
        this.labelScene = labelScene;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * One label entry. Every field is stored as a String, and only labelPlace is converted when
     * read.
     */
    public static class LabelListBean implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * labelCode	标签编码
         */
        private String labelCode;
        /**
         * labelPlace	落位位置
         */
        private String labelPlace;
        /**
         * labelPlaceArea	图片组件划分区域信息
         */
        private String labelPlaceArea;
        /**
         * labelText	标签名称
         */
        private String labelText;
        /**
         * labelPath	图片Path
         */
        private String labelPath;
        /**
         * labelPixel	图片组件所占像素比
         */
        private String labelPixel;
        /**
         * labelSort	图片组件排序
         */
        private String labelSort;

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        /**
         * The stored String is parsed on every call through StringUtil.getIntFromStr, and the int
         * is never cached. A supported PatchProxy result is unboxed from Integer instead.
         */
        public int getLabelPlace() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20547, new Class[0], Integer.TYPE);
            return result.isSupported ? ((Integer) result.result).intValue() : StringUtil.getIntFromStr(labelPlace);
        }

        public void setLabelPlace(String labelPlace) {
            this.labelPlace = labelPlace;
        }

        public String getLabelPlaceArea() {
            return labelPlaceArea;
        }

        public void setLabelPlaceArea(String labelPlaceArea) {
            this.labelPlaceArea = labelPlaceArea;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public String getLabelPath() {
            return labelPath;
        }

        public void setLabelPath(String labelPath) {
            this.labelPath = labelPath;
        }

        public String getLabelPixel() {
            return labelPixel;
        }

        public void setLabelPixel(String labelPixel) {
            this.labelPixel = labelPixel;
        }

        /**
         * Returned as text; ordering entries by it needs a numeric parse, since String comparison
         * puts "10" before "9".
         */
        public String getLabelSort() {
            return labelSort;
        }

        public void setLabelSort(String labelSort) {
            this.labelSort = labelSort;
        }
    }
}
