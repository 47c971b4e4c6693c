package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import android.os.Parcel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 入库单（退货入库）列表中的一单
 */
public class MSTInStockBean extends StockOrderBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MSTInStockBean() {
    }

    protected MSTInStockBean(Parcel in) {
        super(in);
    }

    public static final Creator<MSTInStockBean> CREATOR = new Creator<MSTInStockBean>() {
        @Override
        public MSTInStockBean createFromParcel(Parcel in) {
            return new MSTInStockBean(in);
        }

        @Override
        public MSTInStockBean[] newArray(int size) {
            return new MSTInStockBean[size];
        }
    };
}
