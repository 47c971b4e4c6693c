/*
 * Paged list of store commodity items built as a three-level Parcelable tree, so it can be carried
 * inside Android Parcels: StoreCommdtyModel holds one ResultDataBean, which holds paging totals
 * and a list of DataListBean items. Each level writes its fields in writeToParcel and reads them
 * back, in the same order and with the same types, in its Parcel constructor, which its CREATOR
 * calls. Writing goes top-down: writeParcelable on the result runs ResultDataBean.writeToParcel,
 * whose writeList runs each item's writeToParcel; reading mirrors this through readParcelable and
 * readList.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class StoreCommdtyModel extends BaseRespBean implements Parcelable {
    /**
     * Hook that each PatchProxy.proxy call in this class consults; when the call reports
     * isSupported, the method returns at once, with the hook's result where it has one, and its
     * own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; writeParcelable then writes a null marker and the Parcel constructor reads it
     * back as null.
     */
    private ResultDataBean data;

    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcelled content carries no file descriptors; the nested beans
        // return the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 21695, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only data is written here; writeParcelable stores the object's class name ahead of its
        // fields, which is why the Parcel constructor needs a class loader that can find
        // ResultDataBean.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * One page of results: total item and page counts, the item list, and two correction words
     * from the search.
     */
    public static class ResultDataBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int totalCount;
        private int totalPageCount;
        private List<DataListBean> dataList;
        private String reWritedWord;//搜索纠错
        private String correctedWord;//搜索纠正

        public String getReWritedWord() {
            return reWritedWord;
        }

        public void setReWritedWord(String reWritedWord) {
            this.reWritedWord = reWritedWord;
        }

        public String getCorrectedWord() {
            return correctedWord;
        }

        public void setCorrectedWord(String correctedWord) {
            this.correctedWord = correctedWord;
        }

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

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only totalCount, totalPageCount and dataList go into the parcel; reWritedWord and
         * correctedWord are not written, so an instance rebuilt from a Parcel has both null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if(PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 21697, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The Parcel stores no field names, so the two ints and the list must be read back in
            // exactly this order; swapping the two writeInt calls without the two readInt calls
            // would swap the counts, e.g. 57 items over 3 pages would read as 3 items over 57
            // pages.
            dest.writeInt(this.totalCount);
            dest.writeInt(this.totalPageCount);
            // writeList writes the element count and then each item with its class name; a null
            // list is written as a count of -1.
            dest.writeList(this.dataList);
        }

        public ResultDataBean() {
        }

        public ResultDataBean(Parcel in) {
            this.totalCount = in.readInt();
            this.totalPageCount = in.readInt();
            // readList appends into an existing list, so a fresh list is made first; a -1 count
            // adds nothing, so dataList is never null after unparcelling, only empty.
            this.dataList = new ArrayList<DataListBean>();
            in.readList(this.dataList, DataListBean.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild the bean; readParcelable
         * in StoreCommdtyModel reaches the Parcel constructor through createFromParcel here.
         */
        public static final Creator<ResultDataBean> CREATOR = new Creator<ResultDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ResultDataBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21698, new Class[]{Parcel.class}, ResultDataBean.class);
                if(result.isSupported) {
                    return (ResultDataBean) result.result;
                }
                return new ResultDataBean(source);
            }

            @Override
            public ResultDataBean[] newArray(int size) {
                // Returns an array of the requested size whose elements are all null until the
                // caller fills them.
                return new ResultDataBean[size];
            }
        };

        /**
         * One commodity row; every price is kept as a String and passed through unchanged, and
         * sellInventory is the only int, so unset fields read null or 0.
         */
        public static class DataListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String status;
            private String goodsCode;
            private String goodsName;
            private String imageUrl;
            private String merchantGoodsCode;
            private String retailPrice;
            private String retailPriceLowest;
            private int sellInventory;
            private String storeMgrPrice;
            private String funcKey;
            private String saleStatus;//商品销售状态
            private String saleStatusMsg;//商品销售状态描述
            private String factoryFloorPrice;

            public String getSaleStatus() {
                return saleStatus;
            }

            public void setSaleStatus(String saleStatus) {
                this.saleStatus = saleStatus;
            }

            public String getSaleStatusMsg() {
                return saleStatusMsg;
            }

            public void setSaleStatusMsg(String saleStatusMsg) {
                this.saleStatusMsg = saleStatusMsg;
            }

            public String getFuncKey() {
                return funcKey;
            }

            public void setFuncKey(String funcKey) {
                this.funcKey = funcKey;
            }

            /**
             * Declared among the methods, but written and read last in the parcel, after all
             * scalar fields.
             */
            private List<String> characteristicList;

            public String getMerchantGoodsCode() {
                return merchantGoodsCode;
            }

            public void setMerchantGoodsCode(String merchantGoodsCode) {
                this.merchantGoodsCode = merchantGoodsCode;
            }

            public String getStoreMgrPrice() {
                return storeMgrPrice;
            }

            public void setStoreMgrPrice(String storeMgrPrice) {
                this.storeMgrPrice = storeMgrPrice;
            }

            public String getRetailPriceLowest() {
                return retailPriceLowest;
            }

            public void setRetailPriceLowest(String retailPriceLowest) {
                this.retailPriceLowest = retailPriceLowest;
            }

            public int getSellInventory() {
                return sellInventory;
            }

            public void setSellInventory(int sellInventory) {
                this.sellInventory = sellInventory;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public List<String> getCharacteristicList() {
                return characteristicList;
            }

            public void setCharacteristicList(List<String> characteristicList) {
                this.characteristicList = characteristicList;
            }

            public String getFactoryFloorPrice() {
                return factoryFloorPrice;
            }

            public void setFactoryFloorPrice(String factoryFloorPrice) {
                this.factoryFloorPrice = factoryFloorPrice;
            }

            public DataListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if(PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 21699, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Thirteen scalar values go first, twelve strings and sellInventory as the eighth
                // value via writeInt, then the string list; the Parcel constructor must read them
                // in this exact order with matching types, since one mismatch misaligns every
                // value after it. A null string written here reads back as null.
                dest.writeString(this.status);
                dest.writeString(this.goodsCode);
                dest.writeString(this.goodsName);
                dest.writeString(this.imageUrl);
                dest.writeString(this.merchantGoodsCode);
                dest.writeString(this.retailPrice);
                dest.writeString(this.retailPriceLowest);
                dest.writeInt(this.sellInventory);
                dest.writeString(this.storeMgrPrice);
                dest.writeString(this.funcKey);
                dest.writeString(this.saleStatus);
                dest.writeString(this.saleStatusMsg);
                dest.writeString(this.factoryFloorPrice);
                // writeStringList writes a count of -1 for a null list, and createStringArrayList
                // then returns null, so unlike dataList a null characteristicList stays null after
                // the round trip.
                dest.writeStringList(this.characteristicList);
            }

            public DataListBean(Parcel in) {
                this.status = in.readString();
                this.goodsCode = in.readString();
                this.goodsName = in.readString();
                this.imageUrl = in.readString();
                this.merchantGoodsCode = in.readString();
                this.retailPrice = in.readString();
                this.retailPriceLowest = in.readString();
                this.sellInventory = in.readInt();
                this.storeMgrPrice = in.readString();
                this.funcKey = in.readString();
                this.saleStatus = in.readString();
                this.saleStatusMsg = in.readString();
                this.factoryFloorPrice = in.readString();
                this.characteristicList = in.createStringArrayList();
            }

            public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public DataListBean createFromParcel(Parcel source) {
                    // When the hook reports isSupported its object is returned; otherwise the item
                    // is built by the Parcel constructor.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21700, new Class[]{Parcel.class}, DataListBean.class);
                    if(result.isSupported) {
                        return (DataListBean) result.result;
                    }
                    return new DataListBean(source);
                }

                @Override
                public DataListBean[] newArray(int size) {
                    return new DataListBean[size];
                }
            };
        }
    }

    /**
     * Entry point Android uses to rebuild the whole tree from a Parcel; it only delegates to the
     * Parcel constructor below.
     */
    public static final Creator<StoreCommdtyModel> CREATOR = new Creator<StoreCommdtyModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public StoreCommdtyModel createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21696, new Class[]{Parcel.class}, StoreCommdtyModel.class);
            if(result.isSupported) {
                return (StoreCommdtyModel) result.result;
            }
            return new StoreCommdtyModel(source);
        }

        @Override
        public StoreCommdtyModel[] newArray(int size) {
            return new StoreCommdtyModel[size];
        }
    };

    public StoreCommdtyModel() {
    }

    public StoreCommdtyModel(Parcel in) {
        // readParcelable reads the class name written by writeParcelable, resolves it with this
        // loader and calls ResultDataBean.CREATOR; a null written by writeToParcel reads back as
        // null.
        this.data = in.readParcelable(ResultDataBean.class.getClassLoader());
    }
}
