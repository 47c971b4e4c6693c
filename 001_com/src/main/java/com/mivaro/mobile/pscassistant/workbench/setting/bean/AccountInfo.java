package com.mivaro.mobile.pscassistant.workbench.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 门店账户信息：门店经营类目和所在区县列表
 */
public class AccountInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<StoreCategoryCodeListBean> storeCategoryCodeList;
        private List<DistrictDTOListBean> districtDTOList;

        public List<StoreCategoryCodeListBean> getStoreCategoryCodeList() {
            return storeCategoryCodeList;
        }

        public void setStoreCategoryCodeList(List<StoreCategoryCodeListBean> storeCategoryCodeList) {
            this.storeCategoryCodeList = storeCategoryCodeList;
        }

        public List<DistrictDTOListBean> getDistrictDTOList() {
            return districtDTOList;
        }

        public void setDistrictDTOList(List<DistrictDTOListBean> districtDTOList) {
            this.districtDTOList = districtDTOList;
        }

        /**
         * 一条经营类目，字段同 StoreCategoryCodeListInfo
         */
        public static class StoreCategoryCodeListBean extends StoreCategoryCodeListInfo {
            public static ChangeQuickRedirect changeQuickRedirect;

        }

        /**
         * 一个区县
         */
        public static class DistrictDTOListBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public static final Creator<DistrictDTOListBean> CREATOR = new Creator<DistrictDTOListBean>() {
                @Override
                public DistrictDTOListBean createFromParcel(Parcel in) {
                    DistrictDTOListBean bean = new DistrictDTOListBean();
                    bean.cityCode = in.readString();
                    bean.distCode = in.readString();
                    bean.distName = in.readString();
                    return bean;
                }

                @Override
                public DistrictDTOListBean[] newArray(int size) {
                    return new DistrictDTOListBean[size];
                }
            };

            private String cityCode;
            private String distCode;
            private String distName;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getDistCode() {
                return distCode;
            }

            public void setDistCode(String distCode) {
                this.distCode = distCode;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cityCode);
                dest.writeString(distCode);
                dest.writeString(distName);
            }
        }
    }
}
