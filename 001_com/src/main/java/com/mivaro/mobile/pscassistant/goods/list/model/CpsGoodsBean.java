package com.mivaro.mobile.pscassistant.goods.list.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 易购（CPS 推广）商品搜索的结果：一页商品、筛选项、改写与纠错词
 */
public class CpsGoodsBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * resultType："0" 正常，"1"/"5" 改写或纠错后的结果，"3" 部分结果，"4" 无结果
     */
    public static class DataBean {
        private int totalCount;
        private int totalPageCount;
        private String resultType;
        private String rewriteWord;
        private String correctionWord;
        private String cpsRebateAuthority;
        private List<FilterBean> filter;
        private List<GoodsBean> goods;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public String getResultType() {
            return resultType;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public String getRewriteWord() {
            return rewriteWord;
        }

        public void setRewriteWord(String rewriteWord) {
            this.rewriteWord = rewriteWord;
        }

        public String getCorrectionWord() {
            return correctionWord;
        }

        public void setCorrectionWord(String correctionWord) {
            this.correctionWord = correctionWord;
        }

        public String getCpsRebateAuthority() {
            return cpsRebateAuthority;
        }

        public void setCpsRebateAuthority(String cpsRebateAuthority) {
            this.cpsRebateAuthority = cpsRebateAuthority;
        }

        public List<FilterBean> getFilter() {
            return filter;
        }

        public void setFilter(List<FilterBean> filter) {
            this.filter = filter;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * 一个筛选字段（如 brand_Id_Name）及其可选值
         */
        public static class FilterBean {
            private String fieldName;
            private String fieldNameDesc;
            private boolean isMultiSel;
            private List<ValuesBean> values;

            public String getFieldName() {
                return fieldName;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public String getFieldNameDesc() {
                return fieldNameDesc;
            }

            public void setFieldNameDesc(String fieldNameDesc) {
                this.fieldNameDesc = fieldNameDesc;
            }

            public boolean isIsMultiSel() {
                return isMultiSel;
            }

            public void setIsMultiSel(boolean isMultiSel) {
                this.isMultiSel = isMultiSel;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            public static class ValuesBean {
                private String value;
                private String valueDesc;
                private String descIndex;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValueDesc() {
                    return valueDesc;
                }

                public void setValueDesc(String valueDesc) {
                    this.valueDesc = valueDesc;
                }

                public String getDescIndex() {
                    return descIndex;
                }

                public void setDescIndex(String descIndex) {
                    this.descIndex = descIndex;
                }
            }
        }

        public static class GoodsBean {
            private String goodsCode;
            private String goodsName;
            private String goodsType;
            private String supplierCode;
            private String imageUrl;
            private String price;
            private String pgPrice;
            private String commission;
            private String rebate;
            private String totalProfit;
            private String findSourceFailCode;
            private String findSourceFailMessage;
            private String praiseCount;
            private String praiseRate;
            private String realTotalCount;
            private List<String> characteristicList;
            private List<TagVo> tagList;

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPgPrice() {
                return pgPrice;
            }

            public void setPgPrice(String pgPrice) {
                this.pgPrice = pgPrice;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getTotalProfit() {
                return totalProfit;
            }

            public void setTotalProfit(String totalProfit) {
                this.totalProfit = totalProfit;
            }

            public String getFindSourceFailCode() {
                return findSourceFailCode;
            }

            public void setFindSourceFailCode(String findSourceFailCode) {
                this.findSourceFailCode = findSourceFailCode;
            }

            public String getFindSourceFailMessage() {
                return findSourceFailMessage;
            }

            public void setFindSourceFailMessage(String findSourceFailMessage) {
                this.findSourceFailMessage = findSourceFailMessage;
            }

            public String getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(String praiseCount) {
                this.praiseCount = praiseCount;
            }

            public String getPraiseRate() {
                return praiseRate;
            }

            public void setPraiseRate(String praiseRate) {
                this.praiseRate = praiseRate;
            }

            public String getRealTotalCount() {
                return realTotalCount;
            }

            public void setRealTotalCount(String realTotalCount) {
                this.realTotalCount = realTotalCount;
            }

            public List<String> getCharacteristicList() {
                return characteristicList;
            }

            public void setCharacteristicList(List<String> characteristicList) {
                this.characteristicList = characteristicList;
            }

            public List<TagVo> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagVo> tagList) {
                this.tagList = tagList;
            }

            public static class TagVo {
                private String tagContent;

                public String getTagContent() {
                    return tagContent;
                }

                public void setTagContent(String tagContent) {
                    this.tagContent = tagContent;
                }
            }
        }
    }
}
