/*
 * Models goods detail data as a return code, a plain holder of detail strings (server, parameter
 * and detail URLs, a promotion description and a list string), and a Parcelable item record. The
 * item record flattens 24 strings, two suggested-price doubles, a list of step-price tiers, a list
 * of attached type/value pairs and a list of image URLs into a Parcel; the tier and pair types are
 * Parcelable themselves, so they travel inside those lists. Writing and reading must walk the
 * fields in the same order, and each list element type exposes a CREATOR that its class loader
 * lets the Parcel find. Each Parcel creation and write first gives Robust's PatchProxy the chance
 * to supply the outcome.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PSCGoodsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only itemInfo can be parcelled; itemDetailVO has no Parcel support, so the outer object as a
     * whole cannot cross a Parcel.
     */
    private ItemDetailVOBean itemDetailVO;
    private ItemInfoBean itemInfo;

    private String returnCode;

    public ItemDetailVOBean getItemDetailVO() {
        return itemDetailVO;
    }

    public void setItemDetailVO(ItemDetailVOBean itemDetailVO) {
        this.itemDetailVO = itemDetailVO;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfoBean itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * Plain string holder without Parcelable, so unlike ItemInfoBean it cannot be put into a
     * Bundle or Intent as a Parcelable.
     */
    public static class ItemDetailVOBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String serverUrl;
        private String paramUrl;
        private String promotionDesc;
        private String detailParkingList;

        private String detailUrl;

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getParamUrl() {
            return paramUrl;
        }

        public void setParamUrl(String paramUrl) {
            this.paramUrl = paramUrl;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public void setPromotionDesc(String promotionDesc) {
            this.promotionDesc = promotionDesc;
        }

        public String getDetailParkingList() {
            return detailParkingList;
        }

        public void setDetailParkingList(String detailParkingList) {
            this.detailParkingList = detailParkingList;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }

    /**
     * Item record whose Parcel form is built by writeToParcel and restored by
     * ItemInfoBean(Parcel); the nested tier and pair types are written inside it as list elements.
     */
    public static class ItemInfoBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Android finds this static CREATOR to rebuild an ItemInfoBean from a Parcel.
         */
        public static final Creator<ItemInfoBean> CREATOR = new Creator<ItemInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ItemInfoBean createFromParcel(Parcel in) {
                // A supported patch result is returned in place of the Parcel constructor;
                // otherwise the record is read field by field.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20563, new Class[]{Parcel.class}, ItemInfoBean.class);
                if (proxyResult.isSupported) {
                    return (ItemInfoBean) proxyResult.result;
                }
                return new ItemInfoBean(in);
            }

            @Override
            public ItemInfoBean[] newArray(int size) {
                // An array of nulls of the given length for typed-array reads.
                return new ItemInfoBean[size];
            }
        };

        private String errCode;
        private String errDesc;
        private String partNumber;
        private String supplierCode;
        private String categoryCode;
        private String itemId;
        private String itemType;
        private String itemName;
        private String itemDisplayName;
        private String imageCount;
        private String published;
        private String sizeAttribute;
        private String brandId;
        private String isbnCode;
        private String volume;
        private String weight;
        private String brandName;
        private String brandCode;
        private String deleteFlag;
        private String commdytType;
        /**
         * The two suggested prices are the only doubles among the record's scalars and sit in the
         * Parcel between commdytType and merchantCode.
         */
        private double suggestHighPrice;
        private double suggestLowPrice;
        private String merchantCode;
        private String saleCount;
        private String catalogId;
        private String findSourceFailCode;
        /**
         * Tiers of StepPriceItemListBean written with writeList, so each element is stored with
         * its class name and restored through that class's CREATOR.
         */
        private List<StepPriceItemListBean> stepPriceItemList;
        /**
         * Type/value pairs, parcelled the same way as the tier list, right after it.
         */
        private List<AttachedTypeListBean> attachedTypeList;
        /**
         * Written with writeStringList and rebuilt by createStringArrayList, so after a round trip
         * this is a fresh ArrayList rather than the original List instance.
         */
        private List<String> imageUrlList;

        public String getErrCode() {
            return errCode;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public String getErrDesc() {
            return errDesc;
        }

        public void setErrDesc(String errDesc) {
            this.errDesc = errDesc;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemDisplayName() {
            return itemDisplayName;
        }

        public void setItemDisplayName(String itemDisplayName) {
            this.itemDisplayName = itemDisplayName;
        }

        public String getImageCount() {
            return imageCount;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }

        public String getPublished() {
            return published;
        }

        public void setPublished(String published) {
            this.published = published;
        }

        public String getSizeAttribute() {
            return sizeAttribute;
        }

        public void setSizeAttribute(String sizeAttribute) {
            this.sizeAttribute = sizeAttribute;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getIsbnCode() {
            return isbnCode;
        }

        public void setIsbnCode(String isbnCode) {
            this.isbnCode = isbnCode;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getCommdytType() {
            return commdytType;
        }

        public void setCommdytType(String commdytType) {
            this.commdytType = commdytType;
        }

        public double getSuggestHighPrice() {
            return suggestHighPrice;
        }

        public void setSuggestHighPrice(int suggestHighPrice) {
            this.suggestHighPrice = suggestHighPrice;
        }

        public double getSuggestLowPrice() {
            return suggestLowPrice;
        }

        public void setSuggestLowPrice(int suggestLowPrice) {
            this.suggestLowPrice = suggestLowPrice;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getFindSourceFailCode() {
            return findSourceFailCode;
        }

        public void setFindSourceFailCode(String findSourceFailCode) {
            this.findSourceFailCode = findSourceFailCode;
        }

        /**
         * Returns the live list reference; callers that modify it change this record.
         */
        public List<StepPriceItemListBean> getStepPriceItemList() {
            return stepPriceItemList;
        }

        public void setStepPriceItemList(List<StepPriceItemListBean> stepPriceItemList) {
            this.stepPriceItemList = stepPriceItemList;
        }

        public List<AttachedTypeListBean> getAttachedTypeList() {
            return attachedTypeList;
        }

        public void setAttachedTypeList(List<AttachedTypeListBean> attachedTypeList) {
            this.attachedTypeList = attachedTypeList;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors among the parcelled contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When the patch reports isSupported, nothing below is written by this method.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20562, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Wire layout: 20 strings from errCode to commdytType, the two suggested-price
            // doubles, four more strings from merchantCode to findSourceFailCode, then the tier
            // list, the pair list and the string list. ItemInfoBean(Parcel) reads this back one to
            // one, so any reorder or insertion must be made on both sides.
            dest.writeString(errCode);
            dest.writeString(errDesc);
            dest.writeString(partNumber);
            dest.writeString(supplierCode);
            dest.writeString(categoryCode);
            dest.writeString(itemId);
            dest.writeString(itemType);
            dest.writeString(itemName);
            dest.writeString(itemDisplayName);
            dest.writeString(imageCount);
            dest.writeString(published);
            dest.writeString(sizeAttribute);
            dest.writeString(brandId);
            dest.writeString(isbnCode);
            dest.writeString(volume);
            dest.writeString(weight);
            dest.writeString(brandName);
            dest.writeString(brandCode);
            dest.writeString(deleteFlag);
            dest.writeString(commdytType);
            dest.writeDouble(suggestHighPrice);
            dest.writeDouble(suggestLowPrice);
            dest.writeString(merchantCode);
            dest.writeString(saleCount);
            dest.writeString(catalogId);
            dest.writeString(findSourceFailCode);
            // writeList accepts these because both element types implement Parcelable; each
            // element goes through its own writeToParcel.
            dest.writeList(stepPriceItemList);
            dest.writeList(attachedTypeList);
            // Uses the string-specific writer, which pairs with createStringArrayList on the read
            // side.
            dest.writeStringList(imageUrlList);
        }


        public ItemInfoBean() {
        }

        /**
         * Mirrors writeToParcel field for field; for example, reading the doubles before
         * commdytType would take the string's bytes as suggestHighPrice and shift everything
         * after.
         */
        public ItemInfoBean(Parcel in) {
            errCode = in.readString();
            errDesc = in.readString();
            partNumber = in.readString();
            supplierCode = in.readString();
            categoryCode = in.readString();
            itemId = in.readString();
            itemType = in.readString();
            itemName = in.readString();
            itemDisplayName = in.readString();
            imageCount = in.readString();
            published = in.readString();
            sizeAttribute = in.readString();
            brandId = in.readString();
            isbnCode = in.readString();
            volume = in.readString();
            weight = in.readString();
            brandName = in.readString();
            brandCode = in.readString();
            deleteFlag = in.readString();
            commdytType = in.readString();
            suggestHighPrice = in.readDouble();
            suggestLowPrice = in.readDouble();
            merchantCode = in.readString();
            saleCount = in.readString();
            catalogId = in.readString();
            findSourceFailCode = in.readString();
            // readList appends into a list it is given rather than returning one, so each list is
            // created first; the class loader lets the Parcel resolve StepPriceItemListBean's
            // CREATOR from the stored class name.
            stepPriceItemList = new ArrayList<>();
            in.readList(stepPriceItemList, PSCGoodsInfo.ItemInfoBean.StepPriceItemListBean.class.getClassLoader());
            attachedTypeList = new ArrayList<>();
            // Same pattern for the pair list, with AttachedTypeListBean's loader.
            in.readList(attachedTypeList, AttachedTypeListBean.class.getClassLoader());
            // Builds a new ArrayList from the strings that writeStringList stored.
            imageUrlList = in.createStringArrayList();
        }

        /**
         * A tier pairing an int lowAmout with a double fxPrice; as a list element it is written
         * and read through the enclosing record's writeList and readList, which reach this class's
         * writeToParcel and CREATOR.
         */
        public static class StepPriceItemListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final Creator<StepPriceItemListBean> CREATOR = new Creator<StepPriceItemListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public StepPriceItemListBean createFromParcel(Parcel in) {
                    // A supported patch result replaces the Parcel constructor's work.
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20567, new Class[]{Parcel.class}, StepPriceItemListBean.class);
                    if (proxyResult.isSupported) {
                        return (StepPriceItemListBean) proxyResult.result;
                    }
                    return new StepPriceItemListBean(in);
                }

                @Override
                public StepPriceItemListBean[] newArray(int size) {
                    // Null-filled array of the given length.
                    return new StepPriceItemListBean[size];
                }
            };
            private int lowAmout;
            private double fxPrice;

            public int getLowAmout() {
                return lowAmout;
            }

            public void setLowAmout(int lowAmout) {
                this.lowAmout = lowAmout;
            }

            public double getFxPrice() {
                return fxPrice;
            }

            public void setFxPrice(double fxPrice) {
                this.fxPrice = fxPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Integer.TYPE is the same Class object as the int.class used in the other
                // writeToParcel signatures here.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20566, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // int first, then double; StepPriceItemListBean(Parcel) reads them in this order.
                dest.writeInt(lowAmout);
                dest.writeDouble(fxPrice);
            }


            public StepPriceItemListBean() {
            }

            /**
             * Reads the int before the double, matching writeToParcel.
             */
            public StepPriceItemListBean(Parcel in) {
                lowAmout = in.readInt();
                fxPrice = in.readDouble();
            }
        }

        /**
         * A pair of strings, attachedType and attachedValue, parcelled as two strings in that
         * order.
         */
        public static class AttachedTypeListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Parcelable.Creator is the same interface the other classes here name as Creator.
             */
            public static final Parcelable.Creator<AttachedTypeListBean> CREATOR = new Parcelable.Creator<AttachedTypeListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public AttachedTypeListBean createFromParcel(Parcel source) {
                    // When the proxy reports isSupported its result is returned and no bytes are
                    // read here.
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20565, new Class[]{Parcel.class}, AttachedTypeListBean.class);
                    if (proxyResult.isSupported) {
                        return (AttachedTypeListBean) proxyResult.result;
                    }
                    return new AttachedTypeListBean(source);
                }

                @Override
                public AttachedTypeListBean[] newArray(int size) {
                    return new AttachedTypeListBean[size];
                }
            };

            private String attachedType;
            private String attachedValue;


            public String getAttachedType() {
                return attachedType;
            }

            public void setAttachedType(String attachedType) {
                this.attachedType = attachedType;
            }

            public String getAttachedValue() {
                return attachedValue;
            }

            public void setAttachedValue(String attachedValue) {
                this.attachedValue = attachedValue;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20564, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Type before value; AttachedTypeListBean(Parcel) reads them back in this order.
                dest.writeString(attachedType);
                dest.writeString(attachedValue);
            }


            public AttachedTypeListBean() {
            }

            /**
             * Order must match writeToParcel, type then value.
             */
            public AttachedTypeListBean(Parcel in) {
                attachedType = in.readString();
                attachedValue = in.readString();
            }
        }
    }
}
