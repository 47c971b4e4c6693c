package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 平台商品的一页：商品，以及搜索改写词（reWritedWord）与纠错词（correctedWord）
 */
public class PlatformDataListBean implements Parcelable {
    private List<ProductListBean> productList;
    private String reWritedWord;
    private String correctedWord;

    public PlatformDataListBean() {
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productList);
        dest.writeString(reWritedWord);
        dest.writeString(correctedWord);
    }

    protected PlatformDataListBean(Parcel in) {
        productList = in.createTypedArrayList(ProductListBean.CREATOR);
        reWritedWord = in.readString();
        correctedWord = in.readString();
    }

    public static final Creator<PlatformDataListBean> CREATOR = new Creator<PlatformDataListBean>() {
        @Override
        public PlatformDataListBean createFromParcel(Parcel source) {
            return new PlatformDataListBean(source);
        }

        @Override
        public PlatformDataListBean[] newArray(int size) {
            return new PlatformDataListBean[size];
        }
    };
}
