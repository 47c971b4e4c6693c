/*
 * Holds a product-ranking response as a tree of plain mutable beans. The outer object carries a
 * code, a message and a DataBean. The DataBean carries a list of RankCmmdtyListBean items, and
 * each item can carry a TagListBean of TextTagsBean entries plus a list of ActivityVo entries.
 * Nothing here validates, copies or transforms data: each getter hands back the stored reference
 * and each setter replaces it. Every field starts as null or 0 until something assigns it, so
 * readers walking down the tree should null-check each level.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PSCHomeProductModel {
    /**
     * Static hook field of the Robust library's ChangeQuickRedirect type; being static, it is
     * shared by every instance and is not part of any one object's data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, so getData().getRankCmmdtyList() on a bean that was never
     * filled throws unless the first step is checked.
     */
    private DataBean data;
    private String msg;
    /**
     * The status code is stored as text, so any comparison against it has to be a string
     * comparison rather than a numeric one.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Middle level of the tree, whose only content is the ranked item list.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<RankCmmdtyListBean> rankCmmdtyList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<RankCmmdtyListBean> getRankCmmdtyList() {
            return rankCmmdtyList;
        }

        public void setRankCmmdtyList(List<RankCmmdtyListBean> rankCmmdtyList) {
            this.rankCmmdtyList = rankCmmdtyList;
        }

        /**
         * One ranked product entry. Its scalar fields are loosely typed, and nothing here checks
         * that related values, such as the several price fields, agree with each other.
         */
        public static class RankCmmdtyListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String cmmdtyType;
            private String partNumber;
            /**
             * Fields declared as Object keep whatever runtime type was assigned to them. Code
             * reading prototypeFlag, brandCode, brandName, the counts, the rate and several of the
             * prices must test the type before casting.
             */
            private Object prototypeFlag;
            private String cmmdtyName;
            private Object brandCode;
            private Object brandName;
            /**
             * showPrice, price and showVoucherAmount are text, so any arithmetic on them needs
             * parsing by the caller, which must cope with null and non-numeric values.
             */
            private String showPrice;
            private Object praiseCount;
            private Object saleCount;
            private Object praiseRate;
            private Object referencePrice;
            private String stockStatus;
            private String supplierCode;
            private String supplierName;
            private TagListBean tagList;
            private String combinationFlag;
            private Object factoryFloorPrice;
            private Object suggestHighPrice;
            private Object suggestLowPrice;
            /**
             * Primitive int, so a value that was never set reads as 0 and cannot be told apart
             * from an explicit 0.
             */
            private int reservedGoods;
            /**
             * imageUrlList and characteristicList stay null until assigned, so an empty list and a
             * missing list are different states here.
             */
            private List<String> imageUrlList;
            private List<String> characteristicList;
            /**
             * Also a primitive int that reads as 0 when never set.
             */
            private int onlineSaleFlag;
            private String price;
            private String stockStatusMsg;
            private String showVoucherAmount;
            private Object grossProfit;
            private List<ActivityVo> activityList;

            public int getReservedGoods() {
                return reservedGoods;
            }

            public void setReservedGoods(int reservedGoods) {
                this.reservedGoods = reservedGoods;
            }

            public String getStockStatusMsg() {
                return stockStatusMsg;
            }

            public void setStockStatusMsg(String stockStatusMsg) {
                this.stockStatusMsg = stockStatusMsg;
            }

            public String getShowVoucherAmount() {
                return showVoucherAmount;
            }

            public void setShowVoucherAmount(String showVoucherAmount) {
                this.showVoucherAmount = showVoucherAmount;
            }

            public Object getGrossProfit() {
                return grossProfit;
            }

            public void setGrossProfit(Object grossProfit) {
                this.grossProfit = grossProfit;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public Object getPraiseRate() {
                return praiseRate;
            }

            public void setPraiseRate(Object praiseRate) {
                this.praiseRate = praiseRate;
            }

            public String getCombinationFlag() {
                return combinationFlag;
            }

            public void setCombinationFlag(String combinationFlag) {
                this.combinationFlag = combinationFlag;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public Object getReferencePrice() {
                return referencePrice;
            }

            public void setReferencePrice(Object referencePrice) {
                this.referencePrice = referencePrice;
            }

            public String getCmmdtyType() {
                return cmmdtyType;
            }

            public void setCmmdtyType(String cmmdtyType) {
                this.cmmdtyType = cmmdtyType;
            }

            public String getCmmdtyName() {
                return cmmdtyName;
            }

            public void setCmmdtyName(String cmmdtyName) {
                this.cmmdtyName = cmmdtyName;
            }

            public Object getSuggestHighPrice() {
                return suggestHighPrice;
            }

            public void setSuggestHighPrice(Object suggestHighPrice) {
                this.suggestHighPrice = suggestHighPrice;
            }

            public Object getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(Object brandCode) {
                this.brandCode = brandCode;
            }

            public Object getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(Object saleCount) {
                this.saleCount = saleCount;
            }

            public Object getFactoryFloorPrice() {
                return factoryFloorPrice;
            }

            public void setFactoryFloorPrice(Object factoryFloorPrice) {
                this.factoryFloorPrice = factoryFloorPrice;
            }

            public String getPartNumber() {
                return partNumber;
            }

            public void setPartNumber(String partNumber) {
                this.partNumber = partNumber;
            }

            public Object getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(Object praiseCount) {
                this.praiseCount = praiseCount;
            }

            public Object getSuggestLowPrice() {
                return suggestLowPrice;
            }

            public void setSuggestLowPrice(Object suggestLowPrice) {
                this.suggestLowPrice = suggestLowPrice;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public int getOnlineSaleFlag() {
                return onlineSaleFlag;
            }

            public void setOnlineSaleFlag(int onlineSaleFlag) {
                this.onlineSaleFlag = onlineSaleFlag;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public Object getPrototypeFlag() {
                return prototypeFlag;
            }

            public void setPrototypeFlag(Object prototypeFlag) {
                this.prototypeFlag = prototypeFlag;
            }

            public String getStockStatus() {
                return stockStatus;
            }

            public void setStockStatus(String stockStatus) {
                this.stockStatus = stockStatus;
            }

            /**
             * May return null, so the chain getTagList().getTextTags() needs a check at both
             * steps.
             */
            public TagListBean getTagList() {
                return tagList;
            }

            public void setTagList(TagListBean tagList) {
                this.tagList = tagList;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public void setImageUrlList(List<String> imageUrlList) {
                this.imageUrlList = imageUrlList;
            }

            /**
             * Returns the stored list reference, which is null if setActivityList was never
             * called.
             */
            public List<ActivityVo> getActivityList() {
                return activityList;
            }

            public void setActivityList(List<ActivityVo> activityList) {
                this.activityList = activityList;
            }

            public List<String> getCharacteristicList() {
                return characteristicList;
            }

            public void setCharacteristicList(List<String> characteristicList) {
                this.characteristicList = characteristicList;
            }

            /**
             * Groups the two kinds of tag lists attached to one product.
             */
            public static class TagListBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Wildcard element type: items come out as Object, and nothing but null can be
                 * added through this reference, so callers can only read it through this type.
                 */
                private List<?> explosiveTags;
                private List<TextTagsBean> textTags;

                public List<?> getExplosiveTags() {
                    return explosiveTags;
                }

                public void setExplosiveTags(List<?> explosiveTags) {
                    this.explosiveTags = explosiveTags;
                }

                public List<TextTagsBean> getTextTags() {
                    return textTags;
                }

                public void setTextTags(List<TextTagsBean> textTags) {
                    this.textTags = textTags;
                }


                /**
                 * A single text tag whose display style and order are plain ints. No sorting by
                 * displaySort happens in this class, so textTags keeps whatever order it was
                 * given.
                 */
                public static class TextTagsBean {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private int displayStyle;
                    private String tagContent;
                    private String tagCode;
                    private int tagType;
                    private int displaySort;
                    /**
                     * tagName is Object-typed, unlike tagContent and tagCode, which are strings,
                     * so it needs a type check before use.
                     */
                    private Object tagName;

                    public int getDisplayStyle() {
                        return displayStyle;
                    }

                    public void setDisplayStyle(int displayStyle) {
                        this.displayStyle = displayStyle;
                    }

                    public String getTagContent() {
                        return tagContent;
                    }

                    public void setTagContent(String tagContent) {
                        this.tagContent = tagContent;
                    }

                    public String getTagCode() {
                        return tagCode;
                    }

                    public void setTagCode(String tagCode) {
                        this.tagCode = tagCode;
                    }

                    public int getTagType() {
                        return tagType;
                    }

                    public void setTagType(int tagType) {
                        this.tagType = tagType;
                    }

                    public int getDisplaySort() {
                        return displaySort;
                    }

                    public void setDisplaySort(int displaySort) {
                        this.displaySort = displaySort;
                    }

                    public Object getTagName() {
                        return tagName;
                    }

                    public void setTagName(Object tagName) {
                        this.tagName = tagName;
                    }

                }
            }

            /**
             * One activity attached to a product, reduced to an int type and a display name.
             */
            public static class ActivityVo {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * An unset actType reads as 0, the same as an explicit 0.
                 */
                private int actType;
                private String actName;

                public int getActType() {
                    return actType;
                }

                public void setActType(int actType) {
                    this.actType = actType;
                }

                public String getActName() {
                    return actName;
                }

                public void setActName(String actName) {
                    this.actName = actName;
                }
            }
        }
    }
}
