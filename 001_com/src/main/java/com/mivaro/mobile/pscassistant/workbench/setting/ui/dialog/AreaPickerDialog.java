package com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.setting.adapter.SelectDistrictAdapter;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.townlist.TownListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县、街道选择框：先列出门店所在城市的区县，选中后查询并列出该区县的街道，选中街道后回调并关闭
 */
public class AreaPickerDialog extends DialogFragment implements AdapterView.OnItemClickListener, SuningNetTask.OnResultListener {
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;
    private String provinceName;
    private String cityName;
    private AreaSelectListener listener;
    private SelectDistrictAdapter adapter;
    private TextView titleView;
    private StreetInfo.DataBean selectedDistrict;

    public void setDistrictList(List<AccountInfo.DataBean.DistrictDTOListBean> districtList) {
        this.districtList = districtList;
    }

    public void setProvinceCity(String provinceName, String cityName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "AreaPickerDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.customdialog);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getResources().getColor(R.color.white));
        titleView = new TextView(getActivity());
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setText((provinceName == null ? "" : provinceName) + " " + (cityName == null ? "" : cityName));
        content.addView(titleView);
        ListView listView = new ListView(getActivity());
        adapter = new SelectDistrictAdapter(getActivity(), new ArrayList<StreetInfo.DataBean>(), 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        content.addView(listView);
        dialog.setContentView(content);
        adapter.notifyP(buildDistrictList());
        return dialog;
    }

    /**
     * 区县也用 StreetInfo.DataBean 展示：townCode/townName 为区县的编码和名称
     */
    private List<StreetInfo.DataBean> buildDistrictList() {
        List<StreetInfo.DataBean> list = new ArrayList<>();
        if (districtList != null) {
            for (AccountInfo.DataBean.DistrictDTOListBean district : districtList) {
                if (district != null) {
                    StreetInfo.DataBean bean = new StreetInfo.DataBean();
                    bean.setCityCode(district.getCityCode());
                    bean.setTownCode(district.getDistCode());
                    bean.setTownName(district.getDistName());
                    list.add(bean);
                }
            }
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StreetInfo.DataBean item = adapter.getItem(position);
        if (adapter.NUMBER_OF_TIMES == 1) {
            // 选中区县，查询街道
            selectedDistrict = item;
            item.setAreaCode(item.getTownCode());
            item.setAreaName(item.getTownName());
            titleView.setText(item.getTownName());
            if (listener != null) {
                listener.onStreetSelected(item);
            }
            TownListRequest request = new TownListRequest(item.getCityCode(), item.getTownCode());
            request.setOnResultListener(this);
            request.execute();
        } else {
            item.setCityCode(selectedDistrict.getCityCode());
            item.setAreaCode(selectedDistrict.getAreaCode());
            item.setAreaName(selectedDistrict.getAreaName());
            if (listener != null) {
                listener.onAreaSelected(selectedDistrict.getAreaName() + " " + item.getTownName(), item);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        if (adapter == null || result == null || !result.isSuccess()) {
            return;
        }
        List<StreetInfo.DataBean> towns = ((StreetInfo) result.getData()).getData();
        adapter.notify(towns);
    }
}
