/*
 * Walks the user through province, city, district and, when towns are enabled, town. It uses one
 * ListView whose SelectAddressAdapter is refilled for each level, and a radio group whose four
 * tabs stand for those levels. init must run first: it loads the area tree and any preset from the
 * arguments and turns names or codes into list indexes. Selecting a row stores its code and name,
 * then checks the next tab, and the tab change handler swaps the list and slides the selector.
 * Towns are not in the tree but fetched with TownListRequest, and onResult fills that last level;
 * the final pick goes to OnAreaSelectedListener.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.SelectAddressAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTBaseAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCityBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTProvinceBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTSeletedAreaBean;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.townlist.TownListRequest;
import com.mivaro.service.ebuy.SNApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址Fragment
 */
public class SelectDistrictFragment extends Fragment implements AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener, SuningNetTask.OnResultListener {

    private RadioButton provinceRadio, cityRadio, dialogProvinceRadio, dialogCityRadio;
    private RadioGroup radioGroup;
    private ListView listView;
    private SelectAddressAdapter adapter;
    private StringBuffer areaBuffer;
    private MSTAreaBean areaBean;
    private RelativeLayout loadingView;
    private MSTSeletedAreaBean selectedArea;
    private View selectorView;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private boolean showTown;
    private Activity activity;
    private OnAreaSelectedListener listener;
    /**
     * 当前选中的省、市、区下标
     */
    private int provinceIndex, cityIndex, districtIndex;


    /**
     * Must be called before onCreateView. Throws when the Activity is null or its Application is
     * not an SNApplication.
     */
    public void init(Activity activity, Bundle arguments) {
        if (activity == null) {
            throw new IllegalStateException("activity can not be null.");
        }
        this.activity = activity;
        Application application = this.activity.getApplication();
        if (application == null || !(application instanceof SNApplication)) {
            throw new IllegalStateException("the application should implements SNApplication.");
        }
        areaBuffer = new StringBuffer();
        areaBean = arguments.getParcelable("area");
        // Without area data init stops here, so showTown keeps its default of false and no preset
        // is read.
        if (areaBean == null) {
            return;
        }
        showTown = arguments.getBoolean("showTown", true);

        // Only an array of exactly two entries, province then city, is used; locateCity then
        // derives their codes and indexes.
        String[] proviceAndCitys = (String[]) arguments.getCharSequenceArray("procvince_and_city");
        if (null != proviceAndCitys && proviceAndCitys.length == 2) {
            provinceName = proviceAndCitys[0];
            cityName = proviceAndCitys[1];
            locateCity();
        }

        // Read after the name pair so a stored selection overrides it; locateDistrict then finds
        // the indexes by code.
        selectedArea = arguments.getParcelable("selectedArea");
        if (selectedArea != null) {
            provinceCode = selectedArea.getProvinceCode();
            provinceName = selectedArea.getProvinceName();
            cityCode = selectedArea.getCityCode();
            cityName = selectedArea.getCityName();
            districtCode = selectedArea.getDistCode();
            districtName = selectedArea.getDistName();

            locateDistrict();
        }
    }

    /**
     * 定位市
     */
    private void locateCity() {
        // Matches by name and never breaks out of the loops, so the last match wins. Fills
        // provinceCode and cityCode.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            for (int i = 0; i < areaBean.getProvList().size(); i++) {
                if (provinceName.equals(areaBean.getProvList().get(i).getName())) {
                    for (int j = 0; j < areaBean.getProvList().get(i).getCityList().size(); j++) {
                        if (cityName.equals(areaBean.getProvList().get(i).getCityList().get(j).getName())) {
                            provinceCode = areaBean.getProvList().get(i).getCode();
                            cityCode = areaBean.getProvList().get(i).getCityList().get(j).getCode();
                            provinceIndex = i;
                            cityIndex = j;
                        }
                    }
                }
            }
        }
    }

    /**
     * 定位区
     */
    private void locateDistrict() {
        // All three codes are needed. If any is empty, or no district matches, the indexes keep
        // whatever locateCity set, or 0.
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
            return;
        }
        List<MSTProvinceBean> provinceList = areaBean.getProvList();
        if (GeneralUtils.isNullOrZeroSize(provinceList)) {
            return;
        }

        // Returns at the first full match. It also returns as soon as a matching province or city
        // has an empty child list.
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceCode.equals(provinceList.get(i).getCode())) {
                List<MSTCityBean> cityList = provinceList.get(i).getCityList();
                if (GeneralUtils.isNullOrZeroSize(cityList)) {
                    return;
                }

                for (int j = 0; j < cityList.size(); j++) {
                    if (cityCode.equals(cityList.get(j).getCode())) {

                        List<MSTBaseAreaBean> districtList = cityList.get(j).getDistList();
                        if (GeneralUtils.isNullOrZeroSize(districtList)) {
                            return;
                        }

                        for (int k = 0; k < districtList.size(); k++) {
                            if (districtCode.equals(districtList.get(k).getCode())) {
                                districtIndex = k;//定位到具体的哪一个区
                                provinceIndex = i;
                                cityIndex = j;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called by SelectDistrictDialog rather than by a fragment manager, so it relies on init
        // having set activity and areaBean.
        View root = inflater.inflate(R.layout.dialog_select_address, container, false);
        selectorView = root.findViewById(R.id.view_dialog_sa_selector);
        radioGroup = root.findViewById(R.id.rg_dialog_select_area);
        radioGroup.setOnCheckedChangeListener(this);

        dialogProvinceRadio = radioGroup.findViewById(R.id.rb_dialog_sa_province);
        dialogCityRadio = radioGroup.findViewById(R.id.rb_dialog_sa_city);
        provinceRadio = radioGroup.findViewById(R.id.rb_province);
        cityRadio = radioGroup.findViewById(R.id.rb_city);
        cityRadio.setText("");

        dialogCityRadio.setFocusableInTouchMode(false);
        // With towns off the fourth tab is hidden, leaving three.
        if (!showTown) {
            dialogCityRadio.setVisibility(View.GONE);
        }

        loadingView = root.findViewById(R.id.loading_ind);

        // The loading indicator stays visible only when no area tree was given.
        if (areaBean != null) {
            loadingView.setVisibility(View.GONE);
        }

        // Level 1 means provinces; the same numbers 1 to 4 are passed to notify elsewhere and
        // tested in onItemClick.
        adapter = new SelectAddressAdapter(activity, areaBean != null ? areaBean.getProvList() : null, 1);
        listView = root.findViewById(R.id.lv_dialog_select_district);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        // A full earlier selection jumps to the town tab and requests that district's towns at
        // once.
        if (selectedArea != null) {//传过来的值
            provinceRadio.setText(provinceName);
            cityRadio.setText(cityName);
            setRadioChecked(dialogCityRadio, true);

            TownListRequest request = new TownListRequest(cityCode, districtCode);
            request.setOnResultListener(this);
            request.execute();
        } else if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            provinceRadio.setText(provinceName);
            provinceRadio.setClickable(false);
            provinceRadio.setEnabled(false);

            cityRadio.setText(cityName);
            cityRadio.setClickable(false);
            cityRadio.setEnabled(false);

            setRadioChecked(dialogProvinceRadio, true);
        } else if (areaBean != null) {
            showProvinces();
        }
        return root;
    }

    /**
     * Posting defers the check to a later pass of the UI thread, so onCheckedChanged and its list
     * swap run after the current click or view creation finishes.
     */
    private void setRadioChecked(final RadioButton radioButton, final boolean checked) {
        if (radioButton != null) {
            radioButton.post(new Runnable() {
                @Override
                public void run() {
                    radioButton.setChecked(checked);
                }
            });
        }
    }

    /**
     * Sized for one tab: with towns a 1080 px wide screen gives 270 px, without towns 360 px;
     * animateSelector moves the selector by this width.
     */
    @Override
    public void onStart() {
        ViewGroup.LayoutParams params = selectorView.getLayoutParams();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (showTown) {
            params.width = metrics.widthPixels / 4;
        } else {
            params.width = metrics.widthPixels / 3;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Tab ids map to levels: rb_province to provinces, rb_city to cities,
        // rb_dialog_sa_province to districts and rb_dialog_sa_city to towns.
        if (i == R.id.rb_province) {
            showProvinces();
        } else if (i == R.id.rb_city) {
            showCities();
        } else if (i == R.id.rb_dialog_sa_province) {
            showDistricts();
        } else if (i == R.id.rb_dialog_sa_city) {
            showTowns();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int selectPosition, long l) {
        // The adapter's level tells which step the tapped row belongs to. Each step saves the row
        // and checks the next tab, which reloads the list through onCheckedChanged.
        MSTBaseAreaBean result = adapter.getItem(selectPosition);
        if (adapter.NUMBER_OF_TIMES == 1) {
            provinceCode = result.getCode();
            provinceName = result.getName();
            provinceIndex = selectPosition;
            setRadioChecked(cityRadio, true);
        } else if (adapter.NUMBER_OF_TIMES == 2) {
            cityCode = result.getCode();
            cityName = result.getName();
            cityIndex = selectPosition;
            setRadioChecked(dialogProvinceRadio, true);
        } else if (adapter.NUMBER_OF_TIMES == 3) {
            String fullDistrictCode = result.getCode();//详细的地址代码
            districtCode = result.getCode();
            districtName = result.getName();
            districtIndex = selectPosition;

            setRadioChecked(dialogCityRadio, true);

            // Without towns the district is the last step, and the town values are passed as null.
            if (!showTown) {
                if (listener != null) {
                    listener.onAreaSelected(provinceCode, provinceName, cityCode, cityName, districtCode, districtName, null, null);
                }
            } else {
                // Towns load asynchronously: checking the town tab has already emptied the list
                // through showTowns, and onResult fills it.
                TownListRequest request = new TownListRequest(cityCode, fullDistrictCode);
                request.setOnResultListener(this);
                request.execute();
            }
        } else if (adapter.NUMBER_OF_TIMES == 4) {//town
            if (listener != null) {
                listener.onAreaSelected(provinceCode, provinceName, cityCode, cityName, districtCode, districtName, result.getCode(), result.getName());
            }
        }
    }

    @Override
    public <T> void onResult(SuningNetTask<T> suningNetTask, SuningNetResult suningNetResult) {
        // Results that arrive after detaching, or without an activity, are dropped.
        if (isInvalid() || suningNetTask == null || suningNetResult == null) {
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        if (suningNetResult.isSuccess()) {
            StreetInfo streetInfo = (StreetInfo) suningNetResult.getData();
            List<StreetInfo.DataBean> dataList = streetInfo.getData();
            List<MSTBaseAreaBean> townList = new ArrayList<>();
            // Only a non-empty town list replaces the adapter content and hides the loading view;
            // otherwise the loading view stays shown.
            if (dataList != null && !dataList.isEmpty()) {
                for (StreetInfo.DataBean town : dataList) {
                    MSTBaseAreaBean bean = new MSTBaseAreaBean();
                    bean.setCode(town.getTownCode());
                    bean.setName(town.getTownName());
                    townList.add(bean);
                }

                adapter.notify(townList, 4);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isInvalid() {
        if (isDetached() || activity == null) {
            return true;
        }
        return false;
    }

    /**
     * Clears the labels of all later tabs, so earlier choices visibly reset when going back to the
     * first level.
     */
    private void showProvinces() {
        provinceRadio.setText("请选择");
        cityRadio.setText("");
        dialogProvinceRadio.setText("");
        dialogCityRadio.setText("");
        animateSelector(0);
        adapter.notify(areaBean.getProvList(), 1);
    }

    private void showDistricts() {
        cityRadio.setText(cityName);
        dialogProvinceRadio.setText("请选择");
        dialogCityRadio.setText("");

        // Uses provinceIndex and cityIndex, so a province and a city must already be chosen or
        // located.
        adapter.notify(areaBean.getProvList().get(provinceIndex).getCityList().get(cityIndex).getDistList(), 3);
        animateSelector(2);
    }

    private void showTowns() {
        // The district tab shows the district at districtIndex, the one picked or located.
        dialogProvinceRadio.setText(areaBean.getProvList().get(provinceIndex).getCityList().get(cityIndex).getDistList().get(districtIndex).getName());
        dialogCityRadio.setText("请选择");
        animateSelector(3);
        // Empties the list until onResult supplies the towns.
        adapter.notify(null, 4);
    }

    private void showCities() {
        provinceRadio.setText(areaBean.getProvList().get(provinceIndex).getName());
        cityRadio.setText("请选择");
        dialogProvinceRadio.setText("");
        dialogCityRadio.setText("");
        animateSelector(1);
        adapter.notify(areaBean.getProvList().get(provinceIndex).getCityList(), 2);
    }

    private void animateSelector(int index) {
        // Slides the selector under the given tab over 200 ms, e.g. index 2 at 270 px per tab
        // moves it 540 px.
        selectorView.animate().translationX(selectorView.getWidth() * index).setDuration(200).start();
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 区域选择回调接口
     */
    public interface OnAreaSelectedListener {
        /**
         * 选择区域回调接口
         */
        void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName,
                            String districtCode, String districtName, String townCode, String townName);
    }

}
