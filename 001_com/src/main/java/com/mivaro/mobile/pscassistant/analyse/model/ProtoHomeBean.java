/*
 * Models the prototype home-screen response in three levels: the BaseRespBean status, a DataBean
 * of summary counts and ratios, and two ranked lists of SpuRankListVo rows. Both lists share the
 * same row type, which holds a product's code, name, sales count, sales amount and gross margin.
 * All values are Strings, and no field is computed or checked here. A ratio such as
 * modelEfficiency is therefore not derived from the counts beside it; callers get whatever the
 * parser stored.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class ProtoHomeBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * It is null until set, so readers should check it before reaching into the counts or lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * It is static, so it is not part of any one parsed DataBean.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String modelSellSpu;//爆款单品数量
        private String modelNoSellSpu;//爆款单品未出单数
        private String noModelSellSpu;//非原型商品出单数
        private String modelSpu;//原型商品总数
        /**
         * The two ratio fields are text supplied as is, and nothing here checks that they agree
         * with modelSellSpu and modelSpu.
         */
        private String modelEfficiency;//爆款占比
        private String modelSalesRatio;//原型单品单量占比
        /**
         * Both lists may be null when unset. The getters return the stored list itself, so edits
         * made through a getter change this bean.
         */
        private List<SpuRankListVo> modelSellSpuRankList;//爆款单品列表
        private List<SpuRankListVo> noModelSellSpuRankList;//非爆款单品列表

        public String getModelSellSpu() {
            return modelSellSpu;
        }

        public void setModelSellSpu(String modelSellSpu) {
            this.modelSellSpu = modelSellSpu;
        }

        public String getModelNoSellSpu() {
            return modelNoSellSpu;
        }

        public void setModelNoSellSpu(String modelNoSellSpu) {
            this.modelNoSellSpu = modelNoSellSpu;
        }

        public String getNoModelSellSpu() {
            return noModelSellSpu;
        }

        public void setNoModelSellSpu(String noModelSellSpu) {
            this.noModelSellSpu = noModelSellSpu;
        }

        public String getModelSpu() {
            return modelSpu;
        }

        public void setModelSpu(String modelSpu) {
            this.modelSpu = modelSpu;
        }

        public String getModelEfficiency() {
            return modelEfficiency;
        }

        public void setModelEfficiency(String modelEfficiency) {
            this.modelEfficiency = modelEfficiency;
        }

        public String getModelSalesRatio() {
            return modelSalesRatio;
        }

        public void setModelSalesRatio(String modelSalesRatio) {
            this.modelSalesRatio = modelSalesRatio;
        }

        public List<SpuRankListVo> getModelSellSpuRankList() {
            return modelSellSpuRankList;
        }

        public void setModelSellSpuRankList(List<SpuRankListVo> modelSellSpuRankList) {
            this.modelSellSpuRankList = modelSellSpuRankList;
        }

        public List<SpuRankListVo> getNoModelSellSpuRankList() {
            return noModelSellSpuRankList;
        }

        public void setNoModelSellSpuRankList(List<SpuRankListVo> noModelSellSpuRankList) {
            this.noModelSellSpuRankList = noModelSellSpuRankList;
        }

        /**
         * This row type is shared by both ranked lists. Its five fields repeat the first five of
         * ProtoAnalyseBean as Strings, so rows from either list can be read the same way.
         */
        public static class SpuRankListVo {
            /**
             * It is static, so it belongs to the row class rather than to any one row.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private String spuCode;
            private String spuName;
            private String salesNum;
            private String salesMoney;
            private String grossMargin;

            public String getSpuCode() {
                return spuCode;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public String getSalesNum() {
                return salesNum;
            }

            public void setSalesNum(String salesNum) {
                this.salesNum = salesNum;
            }

            public String getSalesMoney() {
                return salesMoney;
            }

            public void setSalesMoney(String salesMoney) {
                this.salesMoney = salesMoney;
            }

            public String getGrossMargin() {
                return grossMargin;
            }

            public void setGrossMargin(String grossMargin) {
                this.grossMargin = grossMargin;
            }
        }
    }
}
