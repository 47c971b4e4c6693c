package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import android.os.Parcel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 出库单（销售出库）列表中的一单
 */
public class MSTOutStockBean extends StockOrderBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MSTOutStockBean() {
    }

    protected MSTOutStockBean(Parcel in) {
        super(in);
    }

    public static final Creator<MSTOutStockBean> CREATOR = new Creator<MSTOutStockBean>() {
        @Override
        public MSTOutStockBean createFromParcel(Parcel in) {
            return new MSTOutStockBean(in);
        }

        @Override
        public MSTOutStockBean[] newArray(int size) {
            return new MSTOutStockBean[size];
        }
    };
}
