/*
 * Holds the blueA display data for an item as four strings (deficit flag, display type, real fav
 * amount and display message) and travels between Android components as a Parcelable.
 * getUsedBlueAFlag derives a "0" or "1" string from realFavAmount. The Parcel constructor and
 * writeToParcel handle the four strings in the same order, and a round trip depends on that order.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

public class MSTBlueAInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String deficitFlag;
    private String blueADisplayType;
    private String realFavAmount;
    private String blueADisplayMsg;

    public String getDeficitFlag() {
        return deficitFlag;
    }

    public void setDeficitFlag(String deficitFlag) {
        this.deficitFlag = deficitFlag;
    }

    public String getBlueADisplayType() {
        return blueADisplayType;
    }

    public void setBlueADisplayType(String blueADisplayType) {
        this.blueADisplayType = blueADisplayType;
    }

    public String getRealFavAmount() {
        return realFavAmount;
    }

    public void setRealFavAmount(String realFavAmount) {
        this.realFavAmount = realFavAmount;
    }

    public String getBlueADisplayMsg() {
        return blueADisplayMsg;
    }

    public void setBlueADisplayMsg(String blueADisplayMsg) {
        this.blueADisplayMsg = blueADisplayMsg;
    }

    /**
     * Returns "1" only when GeneralUtils.isNotNullOrZeroLenght accepts realFavAmount and it parses
     * to a float above zero; otherwise it returns "0". For example, "12.50" gives "1", while "0"
     * or "-3" give "0". A supported PatchProxy result is returned before any of this runs.
     */
    public String getUsedBlueAFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24002,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String flag = "0";
        if (GeneralUtils.isNotNullOrZeroLenght(realFavAmount)) {
            try {
                float amount = Float.parseFloat(realFavAmount);
                if (amount > 0) {
                    flag = "1";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public MSTBlueAInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields.
     */
    protected MSTBlueAInfo(Parcel in) {
        deficitFlag = in.readString();
        blueADisplayType = in.readString();
        realFavAmount = in.readString();
        blueADisplayMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deficitFlag);
        dest.writeString(blueADisplayType);
        dest.writeString(realFavAmount);
        dest.writeString(blueADisplayMsg);
    }

    /**
     * Parcel uses this to rebuild single instances and arrays; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<MSTBlueAInfo> CREATOR = new Creator<MSTBlueAInfo>() {
        @Override
        public MSTBlueAInfo createFromParcel(Parcel in) {
            return new MSTBlueAInfo(in);
        }

        @Override
        public MSTBlueAInfo[] newArray(int size) {
            return new MSTBlueAInfo[size];
        }
    };
}
