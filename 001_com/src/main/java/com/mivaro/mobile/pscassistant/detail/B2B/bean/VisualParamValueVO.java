/*
 * Holds one selectable value of a visual parameter: the value text plus a picture URL, picture
 * text and picture label. It is carried through a Parcel so VisualParamsTypeVO can keep a typed
 * list of these values. writeToParcel writes the four strings, and the Parcel constructor reads
 * them in the same order. toString, writeToParcel and createFromParcel first ask PatchProxy.proxy,
 * with the static changeQuickRedirect, whether a patch takes the call, and use the patch's result
 * if so.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VisualParamValueVO implements Parcelable {
    /**
     * Static hook passed to every PatchProxy call in this class and its CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 参数值
     */
    private String parameterVal;

    /**
     * 可视化参数对应的参数值图片的URL
     */
    private String paramValPicURL;

    /**
     * 可视化参数对应的参数值图片的文本信息
     */
    private String paramValPicText;

    /**
     * 可视化参数对应的参数值图片的标签
     */
    private String paramValPicLabel;

    public String getParameterVal() {
        return parameterVal;
    }

    public VisualParamValueVO setParameterVal(String parameterVal) {
        this.parameterVal = parameterVal;
        return this;
    }

    public String getParamValPicURL() {
        return paramValPicURL;
    }

    public VisualParamValueVO setParamValPicURL(String paramValPicURL) {
        this.paramValPicURL = paramValPicURL;
        return this;
    }

    public String getParamValPicText() {
        return paramValPicText;
    }

    public VisualParamValueVO setParamValPicText(String paramValPicText) {
        this.paramValPicText = paramValPicText;
        return this;
    }

    public String getParamValPicLabel() {
        return paramValPicLabel;
    }

    public VisualParamValueVO setParamValPicLabel(String paramValPicLabel) {
        this.paramValPicLabel = paramValPicLabel;
        return this;
    }

    @Override
    public String toString() {
        // With no arguments the proxy gets empty arrays, and a patched result is cast to String.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20042,new Class[0],String.class);
        if (!result.isSupported) {
            // Each field is wrapped in single quotes, so a null value prints as 'null' and an
            // empty one as ''.
            return "VisualParamValueVO{" +
                    "parameterVal='" + parameterVal + '\'' +
                    ", paramValPicURL='" + paramValPicURL + '\'' +
                    ", paramValPicText='" + paramValPicText + '\'' +
                    ", paramValPicLabel='" + paramValPicLabel + '\'' +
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
        // The writes happen only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20043,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported){
            // The order is value, URL, text, label, and the Parcel constructor reads the same four
            // strings in this order.
            dest.writeString(this.parameterVal);
            dest.writeString(this.paramValPicURL);
            dest.writeString(this.paramValPicText);
            dest.writeString(this.paramValPicLabel);
        }
    }

    public VisualParamValueVO() {
    }

    /**
     * Reads mirror writeToParcel; reordering them would swap strings between fields without
     * raising any error.
     */
    public VisualParamValueVO(Parcel in) {
        this.parameterVal = in.readString();
        this.paramValPicURL = in.readString();
        this.paramValPicText = in.readString();
        this.paramValPicLabel = in.readString();
    }

    public static final Creator<VisualParamValueVO> CREATOR = new Creator<VisualParamValueVO>() {
        @Override
        public VisualParamValueVO createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20044,new Class[]{Parcel.class},VisualParamValueVO.class);
            // Here this is the anonymous Creator; the cast happens only when isSupported is true.
            return result.isSupported?
                    (VisualParamValueVO) result.result : new VisualParamValueVO(source);
        }

        @Override
        public VisualParamValueVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new VisualParamValueVO[size];
        }
    };
}
