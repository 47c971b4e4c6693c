package com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog;

import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

/**
 * 区县、街道选择结果
 */
public interface AreaSelectListener {

    /**
     * 选中街道后回调
     *
     * @param areaText 区县和街道名称，如“玄武区 孝陵卫街道”
     * @param street   选中的街道，areaCode/areaName 为所在区县
     */
    void onAreaSelected(String areaText, StreetInfo.DataBean street);

    /**
     * 选中区县、开始选择街道时回调
     */
    void onStreetSelected(StreetInfo.DataBean district);
}
