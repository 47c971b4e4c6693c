/*
 * Holds a price-comparison response, made of a code, a message and a list of DataBean offers, and
 * lets it cross component boundaries either as an Android Parcel or through Java serialization.
 * Each writeToParcel and its matching Parcel constructor must handle fields in exactly the same
 * order, since a Parcel carries no field names. Both writeToParcel methods and both
 * createFromParcel methods first ask Robust's PatchProxy whether a patch handles the call. When
 * the result is supported, the patch's outcome is used and the normal body is skipped.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 比价返回Bean
 */

public class PSCPriceModel implements Parcelable,Serializable{
    /**
     * Static, so Java serialization ignores it and it never travels with a model.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String code;
    private String msg;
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


    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch reports the call as supported, nothing is written here, and the patched
        // code is responsible for the parcel contents.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect
                , false, 22421, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Written in the order code, msg, data; the Parcel constructor reads them back in that
        // order. writeList can flatten the elements because DataBean is Parcelable.
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeList(this.data);
    }

    /**
     * Plain constructor for building a model through setters; data stays null until set.
     */
    public PSCPriceModel(){

    }

    public PSCPriceModel(Parcel in){
        code = in.readString();
        msg = in.readString();
        // readList fills an existing list, so data is allocated first. Passing DataBean's class
        // loader lets the elements be rebuilt as DataBean. Because of this allocation, a list
        // written as null comes back empty rather than null.
        data = new ArrayList<>();
        in.readList(data,DataBean.class.getClassLoader());
    }

    public static final Creator<PSCPriceModel> CREATOR = new Creator<PSCPriceModel>() {
        @Override
        public PSCPriceModel createFromParcel(Parcel in) {
            // Here "this" is the anonymous Creator, not a model. A supported result short-circuits
            // to the patch's object instead of calling the Parcel constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect
                    , false, 22422, new Class[]{Parcel.class}, PSCPriceModel.class);
            if (result.isSupported) {
                return (PSCPriceModel) result.result;
            }
            return new PSCPriceModel(in);
        }

        @Override
        public PSCPriceModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new PSCPriceModel[size];
        }
    };

    /**
     * One offer in the comparison list, flattened field by field in a fixed order.
     */
    public static class DataBean implements Parcelable,Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A new bean reports a price of 0 until one is set, which is indistinguishable from a real
         * zero price.
         */
        private double price = 0;
        /**
         * 表示供应商编号
         */

        private String wholesalerCode;
        /**
         * 表示供应商名称
         */

        private String wholesalerName;
        private boolean existFlag;
        private String commodityCode;

        private List<String> imgUrl4appList;

        private List<String> imgUrl4pcList;

        /**
         * Only the no-arg constructor leaves this as an empty string; an unparcelled bean holds
         * whatever string was written, which may be null.
         */
        private String saleCount = "";
        private String commodityName;

        private String findSourceCode;

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public boolean isExistFlag() {
            return existFlag;
        }

        public void setExistFlag(boolean existFlag) {
            this.existFlag = existFlag;
        }

        public String getFindSourceCode() {
            return findSourceCode;
        }

        public void setFindSourceCode(String findSourceCode) {
            this.findSourceCode = findSourceCode;
        }

        public List<String> getImgUrl4appList() {
            return imgUrl4appList;
        }

        public void setImgUrl4appList(List<String> imgUrl4appList) {
            this.imgUrl4appList = imgUrl4appList;
        }

        public List<String> getImgUrl4pcList() {
            return imgUrl4pcList;
        }

        public void setImgUrl4pcList(List<String> imgUrl4pcList) {
            this.imgUrl4pcList = imgUrl4pcList;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getWholesalerCode() {
            return wholesalerCode;
        }

        public void setWholesalerCode(String wholesalerCode) {
            this.wholesalerCode = wholesalerCode;
        }

        public String getWholesalerName() {
            return wholesalerName;
        }

        public void setWholesalerName(String wholesalerName) {
            this.wholesalerName = wholesalerName;
        }

        public DataBean(){}

        public DataBean(Parcel in){
            // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            existFlag = in.readByte() != 0;
            commodityCode = in.readString();
            wholesalerCode = in.readString();
            wholesalerName = in.readString();
            price = in.readDouble();
            // createStringArrayList returns null when a null list was written, so these lists can
            // be null after restoring, unlike the outer model's data list.
            imgUrl4appList = in.createStringArrayList();
            imgUrl4pcList = in.createStringArrayList();
            saleCount = in.readString();
            commodityName = in.readString();
            findSourceCode = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect
                        , false, 22424, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                }
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect
                    , false, 22423, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // This order must match the DataBean Parcel constructor exactly: flag, code,
            // wholesaler code and name, price, the two image lists, sale count, name, source code.
            // Inserting or moving a field on only one side shifts every later read.
            dest.writeByte((byte) (existFlag ? 1 : 0));
            dest.writeString(this.commodityCode);
            dest.writeString(this.wholesalerCode);
            dest.writeString(this.wholesalerName);
            dest.writeDouble(this.price);
            dest.writeStringList(this.imgUrl4appList);
            dest.writeStringList(this.imgUrl4pcList);
            dest.writeString(this.saleCount);
            dest.writeString(this.commodityName);
            dest.writeString(this.findSourceCode);
        }
    }
}
