package com.mivaro.mobile.pscassistant.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 商品分享信息：分享方式（"2" 为微信小程序）、微店开关与提示、商品常规信息（名称、价格、图片、二维码、
 * 小程序参数）与图片信息
 */
public class ShareParamsResult extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 分享信息；经 Intent 传递时整体以 JSON 写入 Parcel
     */
    public static class DataBean implements Parcelable {
        private static final Gson GSON = new Gson();

        /** 微店开关："0" 表示不能分享，提示 microShopTips */
        private String microShopFlag;
        private String microShopTips;
        /** 分享方式："2" 为微信小程序 */
        private String sharedType;
        private SharedCmmdtyPictureInfoVO sharedCmmdPic;
        private SharedCmmRouBean sharedCmmRou;

        public String getMicroShopFlag() {
            return microShopFlag;
        }

        public String getMicroShopTips() {
            return microShopTips;
        }

        public String getSharedType() {
            return sharedType;
        }

        public SharedCmmdtyPictureInfoVO getSharedCmmdPic() {
            return sharedCmmdPic;
        }

        public SharedCmmRouBean getSharedCmmRou() {
            return sharedCmmRou;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GSON.toJson(this));
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public String toString() {
            return GSON.toJson(this);
        }

        /**
         * 商品常规分享信息
         */
        public static class SharedCmmRouBean extends SharedCmmdtyRoutineInfoVO {
        }
    }
}
