package com.mivaro.mobile.pscassistant.detail.ui.address;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.ui.SelectDistrictFragment;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的配送地址选择：在门店所在的省市下选区县（SelectDistrictFragment）
 */
public class AddressPickerDialog extends DialogFragment {
    private static final String TAG = "AddressPickerDialog";
    private ArrayList<AccountInfo.DataBean.DistrictDTOListBean> districtList = new ArrayList<>();
    private String province;
    private String city;
    private AddressSelectListener listener;

    public void setDistrictList(List<AccountInfo.DataBean.DistrictDTOListBean> districtList) {
        this.districtList = districtList == null ? new ArrayList<AccountInfo.DataBean.DistrictDTOListBean>()
                : new ArrayList<>(districtList);
    }

    public void setProvinceCity(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setOnAddressSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(getActivity());
        content.setId(View.generateViewId());
        content.setBackgroundColor(getResources().getColor(R.color.pub_color_FFFFFF));
        Bundle args = new Bundle();
        args.putParcelableArrayList("districtDTOListBean", districtList);
        if (province != null && city != null) {
            args.putCharSequenceArray("procvince_and_city", new String[]{province, city});
        }
        SelectDistrictFragment districtFragment = new SelectDistrictFragment();
        districtFragment.initArguments(getActivity(), args);
        districtFragment.setOnDistrictSelectedListener(new SelectDistrictFragment.OnDistrictSelectedListener() {
            @Override
            public void onDistrictSelected(String districtPath, StreetInfo.DataBean selectedItem) {
                if (listener != null) {
                    listener.onAddressSelected(districtPath, selectedItem);
                }
                dismissAllowingStateLoss();
            }
        });
        getChildFragmentManager().beginTransaction().replace(content.getId(), districtFragment).commitAllowingStateLoss();
        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
    }
}
