package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单条目标签：与 TagInfo 同形（tagCode、tagContent），按自身类型打包。
 */
public class TagItem extends TagInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TagItem() {
    }

    public TagItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TagItem> CREATOR = new Parcelable.Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel source) {
            return new TagItem(source);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };
}
