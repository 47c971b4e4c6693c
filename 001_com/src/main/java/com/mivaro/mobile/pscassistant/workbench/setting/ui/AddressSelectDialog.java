package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.app.FragmentManager;

import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaPickerDialog;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaSelectListener;

import java.util.List;

/**
 * 地址（区县、街道）选择框的构建方式：由 Builder 配置后打开 {@link AreaPickerDialog}
 */
public class AddressSelectDialog {

    public interface OnAddressSelectListener {
        void onAddressSelected(String address, StreetInfo.DataBean street);

        void onStreetSelected(StreetInfo.DataBean district);
    }

    public static class Builder {
        private final AreaPickerDialog dialog = new AreaPickerDialog();

        public Builder setDistrictList(List<AccountInfo.DataBean.DistrictDTOListBean> districtList) {
            dialog.setDistrictList(districtList);
            return this;
        }

        public Builder setProvinceCity(String provinceName, String cityName) {
            dialog.setProvinceCity(provinceName, cityName);
            return this;
        }

        public Builder setOnAddressSelectListener(final OnAddressSelectListener listener) {
            dialog.setListener(new AreaSelectListener() {
                @Override
                public void onAreaSelected(String areaText, StreetInfo.DataBean street) {
                    listener.onAddressSelected(areaText, street);
                }

                @Override
                public void onStreetSelected(StreetInfo.DataBean district) {
                    listener.onStreetSelected(district);
                }
            });
            return this;
        }

        public void show(FragmentManager manager) {
            dialog.show(manager);
        }
    }
}
