/*
 * A Parcelable name and value pair tied to a cmmdtyCode, used as the element type of the property
 * list in PlatformReturnsQureyBean.ResultObject. Its three strings travel through a parcel in the
 * order cmmdtyCode, name, value. writeToParcel writes them, and the Parcel constructor that
 * CREATOR calls reads them back. Each of these two PatchProxy-guarded paths gives way to a patch
 * when one reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductProperty implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cmmdtyCode;
    private String name;
    private String value;

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the read order in ProductProperty(Parcel), because
     * nothing in the parcel labels the values. Null fields are written as null strings and come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 28015, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.cmmdtyCode);
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * No-argument constructor that leaves all three fields null, for building an instance through
     * the setters.
     */
    public ProductProperty() {
    }

    public ProductProperty(Parcel in) {
        this.cmmdtyCode = in.readString();
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ProductProperty> CREATOR = new Parcelable.Creator<ProductProperty>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ProductProperty createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28016, new Class[]{Parcel.class}, ProductProperty.class);
            if (result.isSupported) {
                return (ProductProperty) result.result;
            }
            return new ProductProperty(source);
        }

        @Override
        public ProductProperty[] newArray(int size) {
            return new ProductProperty[size];
        }
    };
}
