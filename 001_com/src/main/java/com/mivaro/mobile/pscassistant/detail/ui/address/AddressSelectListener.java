package com.mivaro.mobile.pscassistant.detail.ui.address;

import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

/**
 * 配送地址选好了：district 为所选区县（及街道）的路径，townData 为最后选的那一级
 */
public interface AddressSelectListener {
    void onAddressSelected(String district, StreetInfo.DataBean townData);
}
