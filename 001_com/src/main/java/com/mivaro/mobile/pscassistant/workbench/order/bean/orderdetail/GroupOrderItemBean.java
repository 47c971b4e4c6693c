/*
 * Groups a list of OrderItemBean entries under a group type, its prefix text and a distribute code
 * and name, and carries them across an Android Parcel. writeToParcel writes the four strings and
 * then the typed list, and the Parcel constructor reads them back in the same order. CREATOR
 * builds instances through that constructor unless PatchProxy supplies one.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GroupOrderItemBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupType;
    private String groupTypePreTex;
    private String distributeCode;
    private String distributeName;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypePreTex() {
        return groupTypePreTex;
    }

    public void setGroupTypePreTex(String groupTypePreTex) {
        this.groupTypePreTex = groupTypePreTex;
    }


    public String getDistributeCode() {
        return distributeCode;
    }

    public void setDistributeCode(String distributeCode) {
        this.distributeCode = distributeCode;
    }

    public String getDistributeName() {
        return distributeName;
    }

    public void setDistributeName(String distributeName) {
        this.distributeName = distributeName;
    }

    public List<OrderItemBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * Each element is written by its own writeToParcel through writeTypedList and rebuilt through
     * OrderItemBean.CREATOR; a null list comes back as null.
     */
    private List<OrderItemBean> orderItemList;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy result isSupported, the writes are skipped entirely.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                27985, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            dest.writeString(this.groupType);
            dest.writeString(this.groupTypePreTex);
            dest.writeString(this.distributeCode);
            dest.writeString(this.distributeName);
            // The list goes last. A string added after it must also be read after
            // createTypedArrayList in the Parcel constructor.
            dest.writeTypedList(this.orderItemList);

        }
    }

    public GroupOrderItemBean() {
    }

    public GroupOrderItemBean(Parcel in) {
        this.groupType = in.readString();
        this.groupTypePreTex = in.readString();
        this.distributeCode = in.readString();
        this.distributeName = in.readString();
        this.orderItemList = in.createTypedArrayList(OrderItemBean.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild instances, for example when the bean is read
     * back from a Bundle.
     */
    public static final Creator<GroupOrderItemBean> CREATOR = new Creator<GroupOrderItemBean>() {
        @Override
        public GroupOrderItemBean createFromParcel(Parcel source) {
            // PatchProxy is asked first, with the Creator itself as the receiver. A supported
            // result is cast and returned; otherwise the Parcel constructor builds the bean.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    27986, new Class[]{Parcel.class}, GroupOrderItemBean.class);
            return result.isSupported ? (GroupOrderItemBean) result.result : new GroupOrderItemBean(source);
        }

        @Override
        public GroupOrderItemBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new GroupOrderItemBean[size];
        }
    };
}
