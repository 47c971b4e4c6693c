/*
 * Carries one return record as six strings (quantity, refund amount, reason, return warehouse,
 * remark and order code) and passes it through an Android Parcel. writeToParcel and the Parcel
 * constructor handle the six fields in the same order, and CREATOR rebuilds instances through that
 * constructor. toString renders every field. Before its normal body runs, each of writeToParcel,
 * createFromParcel and toString first asks PatchProxy whether it handles the call.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OrderReturnRecordBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Quantity and amount are kept as strings; nothing here parses or range-checks them.
     */
    private String quantity;
    private String payAmount;   //退款金额
    private String reason;  //退货原因
    private String returnRepo;  //退货仓
    private String remark;  // 备注
    private String oriOrderCode;    // 订单号

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReturnRepo() {
        return returnRepo;
    }

    public void setReturnRepo(String returnRepo) {
        this.returnRepo = returnRepo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOriOrderCode() {
        return oriOrderCode;
    }

    public void setOriOrderCode(String oriOrderCode) {
        this.oriOrderCode = oriOrderCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported proxy result skips all six writes.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                28006, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            // This order must match the reads in the Parcel constructor one for one. Swapping only
            // the payAmount and reason writes, for example, would load the reason into payAmount.
            dest.writeString(this.quantity);
            dest.writeString(this.payAmount);
            dest.writeString(this.reason);
            dest.writeString(this.returnRepo);
            dest.writeString(this.remark);
            dest.writeString(this.oriOrderCode);

        }
    }

    public OrderReturnRecordBean() {
    }

    public OrderReturnRecordBean(Parcel in) {
        this.quantity = in.readString();
        this.payAmount = in.readString();
        this.reason = in.readString();
        this.returnRepo = in.readString();
        this.remark = in.readString();
        this.oriOrderCode = in.readString();

    }

    public static final Creator<OrderReturnRecordBean> CREATOR = new Creator<OrderReturnRecordBean>() {
        @Override
        public OrderReturnRecordBean createFromParcel(Parcel source) {
            // PatchProxy may return the instance itself; otherwise the bean is read from the
            // parcel through the Parcel constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    28008, new Class[]{Parcel.class}, OrderReturnRecordBean.class);
            return result.isSupported ? (OrderReturnRecordBean) result.result : new OrderReturnRecordBean(source);
        }

        @Override
        public OrderReturnRecordBean[] newArray(int size) {
            return new OrderReturnRecordBean[size];
        }
    };

    @Override
    public String toString() {
        // When the proxy supports the call, its string is returned as is; otherwise the text is
        // built from the fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28007, new Class[0], String.class);
        // Each value is quoted, and a null field prints as the word null. For example, quantity
        // "2" with everything else unset gives OrderReturnRecordBean{quantity='2',
        // payAmount='null', reason='null', returnRepo='null', remark='null', oriOrderCode='null'}.
        return result.isSupported ? (String) result.result : "OrderReturnRecordBean{" +
                "quantity='" + this.quantity + '\'' +
                ", payAmount='" + this.payAmount + '\'' +
                ", reason='" + this.reason + '\'' +
                ", returnRepo='" + this.returnRepo + '\'' +
                ", remark='" + this.remark + '\'' +
                ", oriOrderCode='" + this.oriOrderCode + '\'' +
                '}';
    }


}
