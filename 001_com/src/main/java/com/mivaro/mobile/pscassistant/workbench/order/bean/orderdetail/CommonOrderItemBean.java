/*
 * Holds one order item's status, status tip, item and order codes, a list of lock-time strings and
 * a pay tip, and can flatten them into an Android Parcel and rebuild them from one. writeToParcel
 * and the Parcel constructor walk the six fields in one fixed order, so the two must change
 * together. OrderSunpackageItem extends this class.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CommonOrderItemBean implements Parcelable {
    /**
     * Static hook passed to the PatchProxy.proxy call in writeToParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String b2bOrderItemStatus;
    private String b2bOrderItemStatusTip;// 订单状态提示文案
    private String b2bOrderItemCode;
    private String b2bOrderCode;

    /**
     * Sent with writeStringList and read back with createStringArrayList, so a null list comes
     * back null and a non-null one comes back as a new ArrayList of the same strings.
     */
    private List<String> leftB2BLockTimeList;
    private String leftB2BPayTipV2;


    public List<String> getLeftB2BLockTimeList() {
        return leftB2BLockTimeList;
    }

    public void setLeftB2BLockTimeList(List<String> leftB2BLockTimeList) {
        this.leftB2BLockTimeList = leftB2BLockTimeList;
    }

    public String getLeftB2BPayTipV2() {
        return leftB2BPayTipV2;
    }

    public void setLeftB2BPayTipV2(String leftB2BPayTipV2) {
        this.leftB2BPayTipV2 = leftB2BPayTipV2;
    }


    public String getB2bOrderItemCode() {
        return b2bOrderItemCode;
    }

    public void setB2bOrderItemCode(String b2bOrderItemCode) {
        this.b2bOrderItemCode = b2bOrderItemCode;
    }

    public String getB2bOrderCode() {
        return b2bOrderCode;
    }

    public void setB2bOrderCode(String b2bOrderCode) {
        this.b2bOrderCode = b2bOrderCode;
    }


    public String getB2bOrderItemStatus() {
        return b2bOrderItemStatus;
    }

    public void setB2bOrderItemStatus(String b2bOrderItemStatus) {
        this.b2bOrderItemStatus = b2bOrderItemStatus;
    }

    public String getB2bOrderItemStatusTip() {
        return b2bOrderItemStatusTip;
    }

    public void setB2bOrderItemStatusTip(String b2bOrderItemStatusTip) {
        this.b2bOrderItemStatusTip = b2bOrderItemStatusTip;
    }


    public CommonOrderItemBean() {

    }

    /**
     * Zero, because the fields are only strings and a string list, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PatchProxy.proxy is asked first; if its result reports isSupported, the call counts as
        // handled and none of the writes below run.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                27984, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            // Write order is the format the Parcel constructor expects: status, tip, item code,
            // order code, lock-time list, pay tip. Reordering only one side shifts every later
            // field.
            dest.writeString(this.b2bOrderItemStatus);
            dest.writeString(this.b2bOrderItemStatusTip);
            dest.writeString(this.b2bOrderItemCode);
            dest.writeString(this.b2bOrderCode);
            dest.writeStringList(this.leftB2BLockTimeList);
            dest.writeString(this.leftB2BPayTipV2);
        }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, without consulting PatchProxy.
     */
    public CommonOrderItemBean(Parcel in) {
        this.b2bOrderItemStatus = in.readString();
        this.b2bOrderItemStatusTip = in.readString();
        this.b2bOrderItemCode = in.readString();
        this.b2bOrderCode = in.readString();
        this.leftB2BLockTimeList = in.createStringArrayList();
        this.leftB2BPayTipV2 = in.readString();
    }


}
