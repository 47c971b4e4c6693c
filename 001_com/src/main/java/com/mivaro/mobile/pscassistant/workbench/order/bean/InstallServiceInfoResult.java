/*
 * Response for the multiple-visit install information query: Gson fills the inherited response
 * fields plus a list of InstallServiceInfo entries taken from the JSON key "data". Each entry
 * carries a service order code, a time and a state as strings, and can be passed between Android
 * components as a Parcelable. Setters return this so calls can be chained, and the toString and
 * parcel methods first let a loaded hot patch take over.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 获取多次上门安装信息返回数据bean
 */
public class InstallServiceInfoResult extends BaseRespBean {
    /**
     * PatchProxy.proxy checks this hook to decide whether a patched method body replaces the code
     * that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads the JSON key "data" into this list; if the key is absent the list stays null, so
     * callers must null-check before iterating.
     */
    @SerializedName("data")
    private List<InstallServiceInfo> installServiceInfoList;


    public List<InstallServiceInfo> getInstallServiceInfoList() {
        return installServiceInfoList;
    }

    public InstallServiceInfoResult setInstallServiceInfoList(List<InstallServiceInfo> installServiceInfoList) {
        this.installServiceInfoList = installServiceInfoList;
        return this;
    }

    @Override
    public String toString() {
        // If a patch is active, its returned string is used and the default formatting below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27948, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // List.toString prints each entry through InstallServiceInfo.toString, and the text is
        // "null" when the list is null.
        return "InstallServiceInfoResult{" +
                "installServiceInfoList=" + installServiceInfoList +
                '}';
    }

    /**
     * 安装信息
     */
    public static class InstallServiceInfo implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("serviceOrderCode")
        private String serviceOrderCode;

        @SerializedName("serviceInfoTime")
        private String serviceInfoTime;

        @SerializedName("serviceInfoState")
        private String serviceInfoState;


        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27949, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "InstallServiceInfo{" +
                    "serviceOrderCode='" + serviceOrderCode + '\'' +
                    ", serviceInfoTime='" + serviceInfoTime + '\'' +
                    ", serviceInfoState='" + serviceInfoState + '\'' +
                    '}';
        }

        public String getServiceOrderCode() {
            return serviceOrderCode;
        }

        public InstallServiceInfo setServiceOrderCode(String serviceOrderCode) {
            this.serviceOrderCode = serviceOrderCode;
            return this;
        }

        public String getServiceInfoTime() {
            return serviceInfoTime;
        }

        public InstallServiceInfo setServiceInfoTime(String serviceInfoTime) {
            this.serviceInfoTime = serviceInfoTime;
            return this;
        }

        public String getServiceInfoState() {
            return serviceInfoState;
        }

        public InstallServiceInfo setServiceInfoState(String serviceInfoState) {
            this.serviceInfoState = serviceInfoState;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three strings in the order serviceOrderCode, serviceInfoTime,
         * serviceInfoState; the Parcel constructor reads them back in that same order, so a new
         * field must be added to both at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When a patch handles the call it takes over the whole write, and the fields below
            // are not written.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 27950, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.serviceOrderCode);
            dest.writeString(this.serviceInfoTime);
            dest.writeString(this.serviceInfoState);
        }

        /**
         * No-argument constructor for building entries by hand; Gson also uses it when present.
         */
        public InstallServiceInfo() {
        }

        public InstallServiceInfo(Parcel in) {
            this.serviceOrderCode = in.readString();
            this.serviceInfoTime = in.readString();
            this.serviceInfoState = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild parcelled entries;
         * createFromParcel delegates to the Parcel constructor unless a patch answers first, and
         * newArray returns an array of nulls of the requested size.
         */
        public static final Creator<InstallServiceInfo> CREATOR = new Creator<InstallServiceInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public InstallServiceInfo createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 27951, new Class[]{Parcel.class}, InstallServiceInfo.class);
                if (result.isSupported) {
                    return (InstallServiceInfo) result.result;
                }
                return new InstallServiceInfo(source);
            }

            @Override
            public InstallServiceInfo[] newArray(int size) {
                return new InstallServiceInfo[size];
            }
        };
    }
}
