package com.mivaro.mobile.epa.paypwdmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ways the user may prove who he is before a pay password is set: a risk code and its title
 * each.
 */
public class ResetPwdData implements Parcelable {
    public ArrayList<RiskItem> riskList = new ArrayList<>();

    public ResetPwdData() {
    }

    public static ResetPwdData fromJson(JSONObject data) {
        ResetPwdData result = new ResetPwdData();
        JSONArray list = data == null ? null : data.optJSONArray("riskList");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    result.riskList.add(new RiskItem(item.optString("riskCode"), item.optString("riskName")));
                }
            }
        }
        return result;
    }

    protected ResetPwdData(Parcel in) {
        riskList = in.createTypedArrayList(RiskItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(riskList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResetPwdData> CREATOR = new Creator<ResetPwdData>() {
        @Override
        public ResetPwdData createFromParcel(Parcel in) {
            return new ResetPwdData(in);
        }

        @Override
        public ResetPwdData[] newArray(int size) {
            return new ResetPwdData[size];
        }
    };

    public static class RiskItem implements Parcelable {
        private final String riskCode;
        private final String riskName;

        public RiskItem(String riskCode, String riskName) {
            this.riskCode = riskCode;
            this.riskName = riskName;
        }

        public String getRiskCode() {
            return riskCode;
        }

        public String getRiskName() {
            return riskName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(riskCode);
            dest.writeString(riskName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RiskItem> CREATOR = new Creator<RiskItem>() {
            @Override
            public RiskItem createFromParcel(Parcel in) {
                return new RiskItem(in.readString(), in.readString());
            }

            @Override
            public RiskItem[] newArray(int size) {
                return new RiskItem[size];
            }
        };
    }
}
