/*
 * Describes one visual parameter, with its code, description and picture URL, together with the
 * VisualParamValueVO values that can be chosen for it. It carries that whole tree through a
 * Parcel. writeToParcel writes the three strings and then the value list, and each element writes
 * itself through VisualParamValueVO.writeToParcel. The Parcel constructor reads them back in the
 * same order and rebuilds the list with VisualParamValueVO.CREATOR. toString, writeToParcel and
 * createFromParcel first ask PatchProxy.proxy, with the static changeQuickRedirect, whether a
 * patch handles the call.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class VisualParamsTypeVO implements Parcelable {
    /**
     * Static hook handed to the PatchProxy calls in toString, writeToParcel and CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 可视化参数编码
     */
    private String paramCode;

    /**
     * 可视化参数描述
     */
    private String paramDesc;

    /**
     * 可视化参数URL(规格)
     */
    private String paramPicURL;



    /**
     * 可视化参数可选值结果集(规格对应的所有可选参数值)
     */
    private List<VisualParamValueVO> paramValList;

    public String getParamCode() {
        return paramCode;
    }

    public VisualParamsTypeVO setParamCode(String paramCode) {
        this.paramCode = paramCode;
        return this;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public VisualParamsTypeVO setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
        return this;
    }

    public String getParamPicURL() {
        return paramPicURL;
    }

    public VisualParamsTypeVO setParamPicURL(String paramPicURL) {
        this.paramPicURL = paramPicURL;
        return this;
    }

    public List<VisualParamValueVO> getParamValList() {
        return paramValList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getParamValList.
     */
    public VisualParamsTypeVO setParamValList(List<VisualParamValueVO> paramValList) {
        this.paramValList = paramValList;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20045,new Class[0],String.class);
        if (!result.isSupported) {
            // paramValList prints through each VisualParamValueVO.toString, so the output nests
            // the value fields; a null list prints as null.
            return "VisualParamsTypeVO{" +
                    "paramCode='" + paramCode + '\'' +
                    ", paramDesc='" + paramDesc + '\'' +
                    ", paramPicURL='" + paramPicURL + '\'' +
                    ", paramValList=" + paramValList +
                    '}';
        }else {
            return (String) result.result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes run only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20046,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported) {
            dest.writeString(this.paramCode);
            dest.writeString(this.paramDesc);
            dest.writeString(this.paramPicURL);
            // Written as a size and then each value; a null list comes back null, and an empty one
            // comes back as an empty list.
            dest.writeTypedList(this.paramValList);
        }
    }

    public VisualParamsTypeVO() {
    }

    /**
     * Must mirror writeToParcel, with the three strings first and the list read last.
     */
    public VisualParamsTypeVO(Parcel in) {
        this.paramCode = in.readString();
        this.paramDesc = in.readString();
        this.paramPicURL = in.readString();
        this.paramValList = in.createTypedArrayList(VisualParamValueVO.CREATOR);
    }

    public static final Creator<VisualParamsTypeVO> CREATOR = new Creator<VisualParamsTypeVO>() {
        @Override
        public VisualParamsTypeVO createFromParcel(Parcel source) {
            // Here this is the anonymous Creator; the cast runs only when isSupported is true.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20047,new Class[]{Parcel.class},VisualParamsTypeVO.class);
            return result.isSupported?
                    (VisualParamsTypeVO) result.result : new VisualParamsTypeVO(source);
        }

        @Override
        public VisualParamsTypeVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new VisualParamsTypeVO[size];
        }
    };
}
