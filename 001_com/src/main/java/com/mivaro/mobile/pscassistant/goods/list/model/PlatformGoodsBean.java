package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 平台（供应商）商品搜索的结果
 */
public class PlatformGoodsBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        private int totalCount;
        private int totalPageCount;
        private PlatformDataListBean dataList;

        public DataBean() {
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

        public PlatformDataListBean getDataList() {
            return dataList;
        }

        public void setDataList(PlatformDataListBean dataList) {
            this.dataList = dataList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalCount);
            dest.writeInt(totalPageCount);
            dest.writeParcelable(dataList, flags);
        }

        protected DataBean(Parcel in) {
            totalCount = in.readInt();
            totalPageCount = in.readInt();
            dataList = in.readParcelable(PlatformDataListBean.class.getClassLoader());
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
