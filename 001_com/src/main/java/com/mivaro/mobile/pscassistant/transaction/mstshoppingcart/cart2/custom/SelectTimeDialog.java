package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom;

/**
 * 选择送货或安装时间（旧购物车）：选好后回调日期与时间段，选择框即 MSTDeliveryPicker。
 */
public class SelectTimeDialog {

    public interface OnTimeSelectedListener extends MSTDeliveryPicker.PickerListener {
    }
}
