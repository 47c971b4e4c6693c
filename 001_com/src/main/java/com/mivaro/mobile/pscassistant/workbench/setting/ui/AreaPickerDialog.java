package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.app.FragmentManager;

import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

import java.util.List;

/**
 * 区县、街道选择框的构建方式：由 AreaPickerBuilder 配置后打开
 * {@link com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaPickerDialog}
 */
public class AreaPickerDialog {

    public interface AreaSelectListener {
        void onAreaSelected(String areaText, StreetInfo.DataBean street);

        void onAreaChanged(StreetInfo.DataBean district);
    }

    public static class AreaPickerBuilder {
        private final com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaPickerDialog dialog =
                new com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaPickerDialog();

        public AreaPickerBuilder setDistrictList(List<AccountInfo.DataBean.DistrictDTOListBean> districtList) {
            dialog.setDistrictList(districtList);
            return this;
        }

        public AreaPickerBuilder setProvinceAndCity(String provinceName, String cityName) {
            dialog.setProvinceCity(provinceName, cityName);
            return this;
        }

        public AreaPickerBuilder setAreaSelectListener(final AreaSelectListener listener) {
            dialog.setListener(new com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaSelectListener() {
                @Override
                public void onAreaSelected(String areaText, StreetInfo.DataBean street) {
                    listener.onAreaSelected(areaText, street);
                }

                @Override
                public void onStreetSelected(StreetInfo.DataBean district) {
                    listener.onAreaChanged(district);
                }
            });
            return this;
        }

        public void show(FragmentManager manager) {
            dialog.show(manager);
        }
    }
}
