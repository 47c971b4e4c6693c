/*
 * Lets the user pick a district from a list and reports the choice to an
 * OnDistrictSelectedListener. The list first holds the districts passed in through initArguments.
 * initArguments must run before the view is created, because onCreateView and onStart read the
 * activity, the district list and the province and city names it stores. A RadioGroup of level
 * tabs drives the list: checking the first tab rebuilds the district list, while checking the
 * second needs a chosen district and slides the selector to it. Chosen beans are kept as tags on
 * the tab buttons, and a sliding selector bar marks the active tab. Network results delivered to
 * onResult replace the list contents.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.login.util.LoginUtils;
import com.mivaro.mobile.pscassistant.workbench.setting.adapter.SelectDistrictAdapter;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.service.ebuy.SNApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 双级联地址选择对话框
 *
 */
public class SelectDistrictFragment extends Fragment implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, SuningNetTask.OnResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Implemented by the host to receive the chosen district; onItemClick calls it with the path
     * buffer, which by then holds only the chosen town name.
     */
    public interface OnDistrictSelectedListener {

        /**
         * 地址选择成功回调
         * @param districtPath // 完整地址
         * @param selectedItem // 选择末端data bean
         */
        void onDistrictSelected(String districtPath, StreetInfo.DataBean selectedItem);
    }

    private ListView listView; // 区县列表
    private SelectDistrictAdapter districtAdapter;
    private RelativeLayout loadingIndicator; // 区县加载指示
    private RadioGroup areaRadioGroup; // 地区(省/市/区)RG
    private RadioButton provinceRadioButton, cityRadioButton; // 级别选择RB
    private RadioButton provinceNameRadioButton, cityNameRadioButton; // 省市名称RB
    private View selectorView; // 筛选条选择器

    /**
     * Source of the districtPath text; it is emptied when the first tab is checked and before each
     * selection is written.
     */
    private StringBuffer selectedPathBuffer; // 地址缓冲
    private String selectedTownCode; // 选择地址code
    private String selectedTownName; // 选择地址名
    /**
     * District DTOs taken from the arguments; when the caller passed none this is null, and the
     * loading indicator stays visible.
     */
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtDtoList;
    /**
     * Beans built from districtDtoList by buildDistrictList; the adapter starts with this list,
     * and it is rebuilt on every refresh.
     */
    private List<StreetInfo.DataBean> streetList;

    private Activity activity;
    private OnDistrictSelectedListener listener;

    private String province, city; // 所在的省市
    /**
     * True only when the arguments held exactly two names; it sets the selector to a quarter of
     * the screen width and shifts each slide by two cells.
     */
    private boolean hasProvinceCity; // 是否获取到省市

    /**
     * Must be called before the fragment is shown. It throws IllegalStateException when activity
     * is null or its Application is not an SNApplication, and args must be non-null because it is
     * read without a check.
     */
    public void initArguments(Activity activity, Bundle args) {
        if (PatchProxy.proxy(new Object[]{activity, args}, this, changeQuickRedirect, false, 20645, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            throw new IllegalStateException("activity can not be null.");
        }
        this.activity = activity;
        Application application = this.activity.getApplication();
        if (application == null || !(application instanceof SNApplication)) {
            throw new IllegalStateException("the application should implements SNApplication.");
        }
        this.selectedPathBuffer = new StringBuffer();

        //获取当前城市的区县
        districtDtoList = args.getParcelableArrayList("districtDTOListBean");
        streetList = buildDistrictList();

        // The key is read as spelled here, so callers must use the same spelling; any array whose
        // length is not 2 leaves province and city null and their name buttons hidden.
        String[] provinceAndCity = (String[]) args.getCharSequenceArray("procvince_and_city");
        if (provinceAndCity != null && provinceAndCity.length == 2) {
            this.province = provinceAndCity[0];
            this.city = provinceAndCity[1];
            this.hasProvinceCity = true;
        }
    }

    /**
     * Maps each DTO to a new StreetInfo.DataBean, copying distCode to townCode, distName to
     * townName and cityCode as is, and also stores the result in streetList. A null DTO list gives
     * an empty list. Because the beans are new on each call, area code and name set on beans from
     * an earlier call do not carry over.
     */
    private List<StreetInfo.DataBean> buildDistrictList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20646, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        streetList = new ArrayList<>();
        if (districtDtoList != null) {
            for (int i = 0; i < districtDtoList.size(); i++) {
                String districtcode = districtDtoList.get(i).getDistCode();
                String districName = districtDtoList.get(i).getDistName();
                String districcode = districtDtoList.get(i).getCityCode();
                StreetInfo.DataBean streetDataBean = new StreetInfo.DataBean();
                streetDataBean.setTownCode(districtcode);
                streetDataBean.setTownName(districName);
                streetDataBean.setCityCode(districcode);
                streetList.add(streetDataBean);
            }
        }
        return streetList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20647, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated against the container for its layout parameters but not attached, since
        // onCreateView must return a view the framework attaches itself.
        View dialogView = inflater.inflate(R.layout.dialog_select_district_forth_page,
                container, false);
        selectorView = dialogView.findViewById(R.id.view_dialog_sa_selector);
        areaRadioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_dialog_select_area); // 地址选择radio group
        // Registered before the first tab is checked at the end of this method, so that check goes
        // through onCheckedChanged and builds the list.
        areaRadioGroup.setOnCheckedChangeListener(this);

        provinceRadioButton = (RadioButton) areaRadioGroup.findViewById(R.id.rb_dialog_sa_province);
        cityRadioButton = (RadioButton) areaRadioGroup.findViewById(R.id.rb_dialog_sa_city);

        provinceNameRadioButton = (RadioButton) areaRadioGroup.findViewById(R.id.rb_province);
        cityNameRadioButton = (RadioButton) areaRadioGroup.findViewById(R.id.rb_city);
        // A missing province or city hides its name button instead of showing empty text.
        if (TextUtils.isEmpty(province)){
            provinceNameRadioButton.setVisibility(View.GONE);
        } else{
            provinceNameRadioButton.setText(province);
        }
        if (TextUtils.isEmpty(city)){
            cityNameRadioButton.setVisibility(View.GONE);
        } else{
            cityNameRadioButton.setText(city);
        }

        cityRadioButton.setFocusableInTouchMode(false);
        loadingIndicator = (RelativeLayout) dialogView.findViewById(R.id.loading_ind);
        // With no DTO list the indicator stays visible, since only onResult hides it afterwards.
        if (districtDtoList != null) {
            //已获取到区县列表则不显示加载进度
            loadingIndicator.setVisibility(View.GONE);
        }
        // The adapter starts with the same list object held in streetList.
        districtAdapter = new SelectDistrictAdapter(activity, streetList,1);
        listView = (ListView) dialogView.findViewById(R.id.lv_dialog_select_district);
        listView.setOnItemClickListener(this);
        listView.setAdapter(districtAdapter);

        // 设置当前勾选的地址级别
        setCheckedDelayed(provinceRadioButton, true);
        return dialogView;
    }

    /**
     * Posts the check to the button's message queue, so it runs later on the UI thread instead of
     * inside onCreateView; a null button is ignored.
     */
    private void setCheckedDelayed(final RadioButton button, final boolean checked) {
        if (PatchProxy.proxy(new Object[]{button, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20648, new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE).isSupported || button == null) {
            return;
        }
        button.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20662, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                button.setChecked(checked);
            }
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The width is changed in place on the selector's existing layout parameters.
        ViewGroup.LayoutParams selectorLp = selectorView.getLayoutParams(); // 选择条长宽

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // With province and city names the bar spans a quarter of the screen width, otherwise
        // half. On a 1080-pixel screen that is 270 or 540 pixels, and animateSlide moves the bar
        // in steps of this width.
        if (hasProvinceCity){
            selectorLp.width = metrics.widthPixels / 4;
        } else {
            selectorLp.width = metrics.widthPixels / 2;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (PatchProxy.proxy(new Object[]{radioGroup, new Integer(id)}, this, changeQuickRedirect, false, 20650, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // First tab: empties the path, drops both tags when no second-tab tag is set, then
        // rebuilds the district list and slides the selector back.
        if (id == R.id.rb_dialog_sa_province) {
            selectedPathBuffer.setLength(0); // 将地址缓冲清空
            if (isCityUnselected()) {
                // 市未选择则清空省市选择标记
                clearTagsFrom(1);
            }
            // 刷新省市信息
            refreshDistricts();
        } else if (id == R.id.rb_dialog_sa_city) {
            // The second tab needs a district already chosen and stored as the first tab's tag;
            // without one it only logs and returns, and the tab stays checked.
            StreetInfo.DataBean cmmdtyCategory = (StreetInfo.DataBean) provinceRadioButton.getTag();
            if (cmmdtyCategory == null) {
                SuningLog.e("selectCity", "cmmdtyCategory is null.");
                return;
            }
            if (isCityUnselected()) {
                // 市未选择则清空市级选择标记
                clearTagsFrom(2);
            }
            loadCities(cmmdtyCategory);
        }
    }

    /**
     * A value of 1 clears both tabs' tags, 2 clears only the second tab's, and any other value
     * changes nothing.
     */
    private void clearTagsFrom(int from) {
        if (PatchProxy.proxy(new Object[]{new Integer(from)}, this, changeQuickRedirect, false, 20651, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (from == 1) {
            provinceRadioButton.setTag(null);
            cityRadioButton.setTag(null);
        } else if (from == 2) {
            cityRadioButton.setTag(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 20652, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StreetInfo.DataBean childCmmdtyCategory = districtAdapter.getItem(position);
        // Acts only when the adapter's NUMBER_OF_TIMES is 1; clicks in any other state are
        // ignored.
        if (districtAdapter.NUMBER_OF_TIMES == 1) {
            String selectedTownCode = childCmmdtyCategory.getTownCode();
            String selectedTownName = childCmmdtyCategory.getTownName();
            this.selectedTownCode = childCmmdtyCategory.getTownCode();
            this.selectedTownName = childCmmdtyCategory.getTownName();
            String cityCode = childCmmdtyCategory.getCityCode();
            // The chosen town's code and name are copied into the bean's area fields before it is
            // passed to the listener.
            childCmmdtyCategory.setAreaCode(this.selectedTownCode);
            childCmmdtyCategory.setAreaName(this.selectedTownName);

            // The path is reset and then holds only the chosen town name, so districtPath equals
            // that name.
            selectedPathBuffer.setLength(0);
            selectedPathBuffer.append(selectedTownName);
            // 选中更新省市信息
            provinceRadioButton.setText(selectedTownName);
            cityRadioButton.setVisibility(View.VISIBLE);
            StreetInfo.DataBean preSetDistrict = (StreetInfo.DataBean) provinceRadioButton.getTag();
            // 已选区县被替换时清空市级选择标记
            if (preSetDistrict != null && !TextUtils.equals(preSetDistrict.getTownName(), childCmmdtyCategory.getTownName())) {
                clearTagsFrom(2);
            }
            // Set before refreshDistricts, which reads this tag back to label the first tab.
            provinceRadioButton.setTag(childCmmdtyCategory);
            // 地址选择完成
            if (listener != null) {
                // The listener is told before the list is rebuilt, and is skipped when none was
                // set.
                listener.onDistrictSelected(selectedPathBuffer.toString(), childCmmdtyCategory);
            }
            // Rebuilding slides the selector to the first tab and replaces the list with fresh
            // beans, so the districts can be picked again.
            refreshDistricts();
        }
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        // Results are dropped when the fragment is detached or has no activity, or when the task
        // or result is null.
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 20653, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported || isUnavailable() || task == null || result == null) {
            return;
        }
        // The indicator is shown first and hidden only for a successful, non-empty list, so a
        // failure or an empty list leaves it visible.
        loadingIndicator.setVisibility(View.VISIBLE);
        if (result.isSuccess()) {
            // The result data is cast to StreetInfo, so only tasks returning that type may report
            // here.
            List<StreetInfo.DataBean> categoryList = ((StreetInfo) result.getData()).getData();
            if (categoryList != null && !categoryList.isEmpty()) {
                districtAdapter.notify(categoryList);
                loadingIndicator.setVisibility(View.GONE);
            }
        }
    }

    private boolean isCityUnselected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20654, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (cityRadioButton.getTag() == null) {
            return true;
        }
        return false;
    }

    private boolean isUnavailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20655, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A fragment that is detached, or whose initArguments never stored an activity, counts as
        // unavailable.
        if (isDetached() || activity == null) {
            return true;
        }
        return false;
    }

    private boolean isVisibleView(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20656, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (view.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    private void refreshDistricts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 刷新省市(区）名称
        setProvinceSelection((StreetInfo.DataBean) provinceRadioButton.getTag());
        // 选中框归位到首项
        animateSlide(0);

        // The adapter is reset through notifyP(null), given a freshly built district list and then
        // redrawn.
        districtAdapter.notifyP(null);
        districtAdapter.setDateBean(buildDistrictList());
        districtAdapter.notifyDataSetChanged();
    }

    private void setProvinceSelection(StreetInfo.DataBean cmmdtyCategory) {
        // Does nothing while the first tab is hidden, and then its tag is left unchanged.
        if (PatchProxy.proxy(new Object[]{cmmdtyCategory}, this, changeQuickRedirect, false, 20658, new Class[]{StreetInfo.DataBean.class}, Void.TYPE).isSupported || !isVisibleView(provinceRadioButton)) {
            return;
        }
        provinceRadioButton.setTag(cmmdtyCategory);
        if (cmmdtyCategory == null) {
            // With no chosen district, the tab falls back to the logged-in user's district name.
            provinceRadioButton.setText(LoginUtils.getUserInfo().getDistrictName());
        } else {
            provinceRadioButton.setText(cmmdtyCategory.getTownName());
        }
    }

    private void loadCities(StreetInfo.DataBean cmmdtyCategory) {
        if (PatchProxy.proxy(new Object[]{cmmdtyCategory}, this, changeQuickRedirect, false, 20659, new Class[]{StreetInfo.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        animateSlide(1); // 滑动框滑向城市并刷新
        // After the slide, the list is refreshed through the adapter's notify(null).
        districtAdapter.notify(null);
    }


    private void animateSlide(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20661, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        /**
         * 选择条偏移格数
         */
        int offsetPosition;
        // Example: with province and city shown and a width of 270, position 1 gives offset 3 and
        // a 200 ms slide to 810 pixels; without them, a width of 540 and position 1 give 540
        // pixels.
        if (hasProvinceCity){
            offsetPosition = position + 2; // 一级列表偏移两个，二级列表偏移三个
        } else{
            offsetPosition = position + 0; // 一级列表偏移零个，二级列表偏移一个
        }
        selectorView.animate().translationX(selectorView.getWidth() * offsetPosition).setDuration(200).start();
    }

    /**
     * May be left unset; onItemClick then skips the callback.
     */
    public void setOnDistrictSelectedListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

}
