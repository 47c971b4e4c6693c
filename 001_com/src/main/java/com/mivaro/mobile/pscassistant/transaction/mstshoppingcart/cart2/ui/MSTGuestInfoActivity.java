/*
 * Collects a store customer's mobile number, form of address, sex and age band, and saves them as
 * the cart's guest. Typing an 11-digit valid number looks the customer up through
 * MSTGuestPresenter, and onGuestLoaded fills the form and keeps the returned bean. Save validates
 * the fields and submits a JSON payload. Only when onCustIdReceived delivers the customer id does
 * saveGuest put the bean into CartManager and finish with result 3. selectedSexView and
 * selectedAgeView hold the highlighted choices, and submitGuest reads them to build the payload.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.MSTGuestPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.MSTGuestView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
* 功能：顾客信息
*/
public class MSTGuestInfoActivity extends SuningActivity implements View.OnClickListener, MSTGuestView{
    private TextView tvSave;
    private ClearEditText etMobileNum;
    private EditText etCallName;
    private TextView tvMan;
    private TextView tvWomen;
    private TextView selectedSexView;
    private TextView tvTenToTwenty;
    private TextView tvTwentyToThirty;
    private TextView tvThirtyToForty;
    private TextView tvFortyToSixty;
    private TextView tvAboveSixty;
    private TextView selectedAgeView;
    /**
     * Maps each age-band label string to its server code "2" to "6". submitGuest looks codes up by
     * the selected view's displayed text, and selectAge compares incoming codes against these
     * values.
     */
    private HashMap<String, String> ageCodeMap = new HashMap<>();
    /**
     * Maps the two sex label strings to server codes "0" and "1", used the same way as ageCodeMap.
     */
    private HashMap<String, String> sexCodeMap = new HashMap<>();
    /**
     * Holds the customer returned by the phone lookup, with its address possibly blanked. It is
     * null before a lookup, after an empty lookup and after resetForm, and saveGuest creates a new
     * bean when it is still null.
     */
    private MSTGuestBean guestBean;
    private String sex;
    private String age;
    /**
     * Set only by onCustIdReceived, just before saveGuest copies it into the bean.
     */
    private String custId;
    private String custName;

    /**
     * Receiver and address values are copied from the loaded customer in onGuestLoaded. The
     * copying stops early when the customer's province or city differs from the store's.
     */
    private String recieverPhone;
    private String recieverName;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String townName;
    private String townCode;
    private String detailAddress;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_guest_info, true);
        setHeaderTitle(R.string.guest);
        setSatelliteMenuVisible(false);
        // initViews must run before initData. initData writes the intent's number into
        // etMobileNum, and the watcher registered in bindListeners fires on that write, so a
        // prefilled 11-digit number starts a lookup at once.
        initViews();
        initData();
    }

    private void initViews() {
        etMobileNum = (ClearEditText) findViewById(R.id.edit_mobile_num);
        etCallName = (EditText) findViewById(R.id.edit_call);

        tvMan = (TextView) findViewById(R.id.tv_man);
        tvMan.setOnClickListener(this);
        tvWomen = (TextView) findViewById(R.id.tv_women);
        tvWomen.setOnClickListener(this);
        tvTenToTwenty = (TextView) findViewById(R.id.tv_ten_to_twenty);
        tvTenToTwenty.setOnClickListener(this);
        tvTwentyToThirty = (TextView) findViewById(R.id.tv_twenty_to_thirty);
        tvTwentyToThirty.setOnClickListener(this);
        tvThirtyToForty = (TextView) findViewById(R.id.tv_thirty_to_forty);
        tvThirtyToForty.setOnClickListener(this);
        tvFortyToSixty = (TextView) findViewById(R.id.tv_forty_to_sixty);
        tvFortyToSixty.setOnClickListener(this);
        tvAboveSixty = (TextView) findViewById(R.id.tv_above_sixty);
        tvAboveSixty.setOnClickListener(this);

        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        // Save stays enabled; field checks happen when it is clicked, inside submitGuest.
        tvSave.setEnabled(true);
        bindListeners();
    }

    private void bindListeners() {
        // Both focus listeners log an analytics event only when the field gains focus, not when it
        // loses it.
        etMobileNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("手机号输入框","1090101");
                }
            }
        });

        etCallName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("称呼输入框","1090201");
                }
            }
        });

        // Every edit to the number runs onPhoneEntered, which acts only when the text is exactly
        // 11 characters long.
        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onPhoneEntered();
            }
        });
    }

    private void initData() {
        // Keys are the same string resources the age and sex views display. A label whose text
        // does not equal its resource string would give a null code in submitGuest.
        ageCodeMap.put(getResources().getString(R.string.ten_to_twenty), "2");
        ageCodeMap.put(getResources().getString(R.string.twenty_to_thirty), "3");
        ageCodeMap.put(getResources().getString(R.string.thirty_to_forty), "4");
        ageCodeMap.put(getResources().getString(R.string.forty_to_sixty), "5");
        ageCodeMap.put(getResources().getString(R.string.above_sixty), "6");
        sexCodeMap.put(getResources().getString(R.string.man), "0");
        sexCodeMap.put(getResources().getString(R.string.women), "1");
        // A missing "GUEST_MOBILE" extra leaves the field empty.
        etMobileNum.setText(getIntent().getStringExtra("GUEST_MOBILE"));
    }

    /**
     * 选择性别
     */
    private void selectSex(String sex) {
        // Turns a server sex code back into a highlighted view, for example "1" selects tvWomen.
        // Any other code leaves the current selection unchanged.
        if (sex.equals(sexCodeMap.get(getResources().getString(R.string.man)))) {
            switchSex(tvMan, tvWomen);
        } else if (sex.equals(sexCodeMap.get(getResources().getString(R.string.women)))){
            switchSex(tvWomen, tvMan);
        }
    }

    /**
     * 选择年龄段
     */
    private void selectAge(String age) {
        // Turns a server age code into a highlighted band, for example "4" selects
        // tvThirtyToForty. Codes outside "2" to "6" leave the current band highlighted.
        if (age.equals(ageCodeMap.get(getResources().getString(R.string.ten_to_twenty)))) {
            selectAgeById(tvTenToTwenty.getId());
        } else if (age.equals(ageCodeMap.get(getResources().getString(R.string.twenty_to_thirty)))) {
            selectAgeById(tvTwentyToThirty.getId());
        } else if (age.equals(ageCodeMap.get(getResources().getString(R.string.thirty_to_forty)))) {
            selectAgeById(tvThirtyToForty.getId());
        } else if (age.equals(ageCodeMap.get(getResources().getString(R.string.forty_to_sixty)))) {
            selectAgeById(tvFortyToSixty.getId());
        } else if (age.equals(ageCodeMap.get(getResources().getString(R.string.above_sixty)))) {
            selectAgeById(tvAboveSixty.getId());
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch logs its analytics event before acting. Save does not finish the screen
        // itself; it only starts validation and submission.
        switch (view.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent("保存", "1090401");
                submitGuest();
                break;
            case R.id.tv_man:
                StatisticsToolsUtil.setClickEvent("先生", "1090202");
                switchSex(tvMan, tvWomen);
                break;
            case R.id.tv_women:
                StatisticsToolsUtil.setClickEvent("女士", "1090203");
                switchSex(tvWomen, tvMan);
                break;
            case R.id.tv_ten_to_twenty:
                StatisticsToolsUtil.setClickEvent("10-19", "1090301");
                selectAgeById(view.getId());
                break;
            case R.id.tv_twenty_to_thirty:
                StatisticsToolsUtil.setClickEvent("20-29", "1090302");
                selectAgeById(view.getId());
                break;
            case R.id.tv_thirty_to_forty:
                StatisticsToolsUtil.setClickEvent("30-39", "1090303");
                selectAgeById(view.getId());
                break;
            case R.id.tv_forty_to_sixty:
                StatisticsToolsUtil.setClickEvent("40-60", "1090304");
                selectAgeById(view.getId());
                break;
            case R.id.tv_above_sixty:
                StatisticsToolsUtil.setClickEvent("60以上", "1090305");
                selectAgeById(view.getId());
                break;
        }
    }

    /**
     * Called only after the server returns a customer id. Reusing the loaded bean carries its
     * address fields, or the blanks set by clearAddress, into CartManager, while name and phone
     * are overwritten from what is currently typed.
     */
    private void saveGuest() {
        if(guestBean == null){
            guestBean = new MSTGuestBean();
        }
        guestBean.setCustName(etCallName.getText().toString());
        guestBean.setCustPhone(etMobileNum.getText().toString());
        guestBean.setCustId(custId);
        CartManager.setGuestBean(guestBean);
        setResult(3);
        finish();
    }

    public MSTGuestPresenter buildPresenter() {
        return new MSTGuestPresenter(this);
    }

    /**
     * 页面统计名称
     */
    @Override
    public String getPagerStatistics() {
        return "顾客信息_109";
    }

    @Override
    public void onDestroy() {
        // Logs the back event on every destroy, including the one that follows a successful save.
        StatisticsToolsUtil.setClickEvent("返回", "1090501");
        super.onDestroy();
    }

    /**
     * 提交顾客信息
     */
    private void submitGuest() {
        // Checks run in order and stop at the first failure: empty phone, then an invalid name,
        // then a one-character name, then an invalid phone. The name checks are skipped when the
        // name is empty. For example, a name "A" that passes isValidName is rejected with
        // wrong_name_1.
        if (GeneralUtils.isNullOrZeroLenght(etMobileNum.getText().toString())) {
            SuningToast.showMessage(this, getResources().getString(R.string.empty_num_hint));
            return;
        } else if (GeneralUtils.isNotNullOrZeroLenght(etCallName.getText().toString()) && !GeneralUtils.isValidName(etCallName.getText().toString())) {
            SuningToast.showMessage(this, getResources().getString(R.string.wrong_name));
            return;
        } else if (GeneralUtils.isNotNullOrZeroLenght(etCallName.getText().toString()) && etCallName.getText().toString().length() == 1) {
            SuningToast.showMessage(this, getResources().getString(R.string.wrong_name_1));
            return;
        } else if (!GeneralUtils.isValidPhoneNum(etMobileNum.getText().toString())) {
            SuningToast.showMessage(this, getResources().getString(R.string.wrong_num_hint));
            return;
        }

        // A store code is required because it is sent in the payload.
        String storeCode = StoreHelper.getStoreCode();
        if (GeneralUtils.isNullOrZeroLenght(storeCode)) {
            SuningToast.showMessage(this, getResources().getString(R.string.no_store_info));
            return;
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        try {
            // age, custName and sex are left out of the JSON when not chosen, while custPhone and
            // storeCode are always sent. The whole object travels as the single "content"
            // parameter.
            if (selectedAgeView != null) {
                jsonObject.put("age", ageCodeMap.get(selectedAgeView.getText()));
            }
            if (GeneralUtils.isNotNullOrZeroLenght(etCallName.getText().toString())) {
                jsonObject.put("custName", etCallName.getText().toString());
            }
            jsonObject.put("custPhone", etMobileNum.getText().toString());
            if (selectedSexView != null) {
                jsonObject.put("sex", sexCodeMap.get(selectedSexView.getText()));
            }
            jsonObject.put("storeCode", storeCode);
            params.add(new BasicNameValuePair("content", jsonObject.toString()));
            ((MSTGuestPresenter) presenter).submitGuestInfo(params);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
        }
    }

    /**
     * 切换性别
     */
    private void switchSex(TextView target, TextView old) {
        // Tapping the already selected sex does nothing. Otherwise the target is highlighted and
        // the other view is reset, so at most one sex is shown selected.
        if (target != selectedSexView) {
            selectedSexView = target;
            target.setBackgroundResource(R.mipmap.value_selected);
            target.setTextColor(getResources().getColor(R.color.white));
            old.setBackgroundResource(R.mipmap.value_not_selected);
            old.setTextColor(getResources().getColor(R.color.pub_color_333333));
        }
    }

    /**
     * 根据id选择年龄段
     */
    private void selectAgeById(int resId) {
        // The first pick just highlights the target. A later pick of a different band unhighlights
        // the previous one first. Tapping the selected band again does not deselect it.
        TextView target = (TextView) findViewById(resId);
        if (target != null) {
            if (selectedAgeView == null) {
                selectedAgeView = target;
                selectedAgeView.setBackgroundResource(R.mipmap.value_selected);
                selectedAgeView.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (selectedAgeView.getId() != resId) {
                    selectedAgeView.setBackgroundResource(R.mipmap.value_not_selected);
                    selectedAgeView.setTextColor(getResources().getColor(R.color.pub_color_333333));
                    selectedAgeView = target;
                    selectedAgeView.setBackgroundResource(R.mipmap.value_selected);
                    selectedAgeView.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    /**
     * 输入手机号码结束
     */
    private void onPhoneEntered() {
        // Typing the 11th digit hides the keyboard and starts a lookup. Deleting back to 10 digits
        // neither queries nor clears anything already filled in.
        if (!TextUtils.isEmpty(etMobileNum.getText().toString()) && etMobileNum.getText().toString().length() == 11) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            queryGuestByPhone();
        }
    }

    @Override
    public void onSubmitFailed() {
        ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void onCustIdReceived(String custId) {
        // Saving happens only through this callback, so the screen stays open until the server
        // answers the submit.
        this.custId = custId;
        saveGuest();
    }

    /**
     * 根据手机号查询顾客信息
     */
    private void queryGuestByPhone() {
        // Length 11 alone is not enough; the number must also pass isValidPhoneNum before the
        // query is sent.
        if (GeneralUtils.isValidPhoneNum(etMobileNum.getText().toString())) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("custPhone", etMobileNum.getText().toString()));
            ((MSTGuestPresenter) presenter).queryGuestInfo(params);
        }
    }

    @Override
    public void onGuestLoaded(MSTGuestBean guestBean) {
        // A null result forgets the previous bean but leaves the visible name, sex and age as they
        // were.
        if (guestBean == null) {
            this.guestBean = null;
        } else {
            custName = guestBean.getCustName();
            etCallName.setText(custName);
            age = guestBean.getAge();
            // An empty age or sex from the server clears the current highlight, so the form never
            // shows a choice left over from an earlier number.
            if (GeneralUtils.isNotNullOrZeroLenght(age)) {
                selectAge(age);
            } else {
                if (selectedAgeView != null) {
                    selectedAgeView.setBackgroundResource(R.mipmap.value_not_selected);
                    selectedAgeView.setTextColor(getResources().getColor(R.color.pub_color_333333));
                    selectedAgeView = null;
                }
            }
            sex = guestBean.getSex();
            if (GeneralUtils.isNotNullOrZeroLenght(sex)) {
                selectSex(sex);
            } else {
                if (selectedSexView != null) {
                    selectedSexView.setBackgroundResource(R.mipmap.value_not_selected);
                    selectedSexView.setTextColor(getResources().getColor(R.color.pub_color_333333));
                    selectedSexView = null;
                }
            }
            //省或市与门店所在地不一致时清空收货信息
            recieverName = guestBean.getRecieverName();
            recieverPhone = guestBean.getRecieverPhone();
            provinceName = guestBean.getProvinceName();
            provinceCode = guestBean.getProvinceCode();
            // An empty provinceCode or cityCode passes these checks. A non-empty code that differs
            // from the store's blanks every address field in the bean and returns before the later
            // fields are copied. For example, a customer whose province differs from the store's
            // keeps name, sex and age but gets an empty address.
            if (GeneralUtils.isNotNullOrZeroLenght(provinceCode) && !provinceCode.equals(StoreHelper.getStoreInfo().getProvCode())) {
                clearAddress(guestBean);
                this.guestBean = guestBean;
                return;
            }

            cityName = guestBean.getCityName();
            cityCode = guestBean.getCityCode();
            if (GeneralUtils.isNotNullOrZeroLenght(cityCode) && !cityCode.equals(StoreHelper.getStoreInfo().getCityCode())) {
                clearAddress(guestBean);
                this.guestBean = guestBean;
                return;
            }

            districtName = guestBean.getDistrictName();
            districtCode = guestBean.getDistrictCode();
            townName = guestBean.getTownName();
            townCode = guestBean.getTownCode();
            detailAddress = guestBean.getDetailAddress();
            this.guestBean = guestBean;
        }
    }

    private void clearAddress(MSTGuestBean guestBean) {
        // Fields are set to empty strings rather than null.
        guestBean.setRecieverName("");
        guestBean.setRecieverPhone("");
        guestBean.setProvinceName("");
        guestBean.setProvinceCode("");
        guestBean.setCityName("");
        guestBean.setCityCode("");
        guestBean.setDistrictCode("");
        guestBean.setDistrictName("");
        guestBean.setTownCode("");
        guestBean.setTownName("");
        guestBean.setDetailAddress("");
    }

    @Override
    public void resetForm() {
        // Clears the bean, both highlights and the name, but leaves the phone number so the user
        // can keep editing it.
        guestBean = null;
        if (selectedAgeView != null) {
            selectedAgeView.setBackgroundResource(R.mipmap.value_not_selected);
            selectedAgeView.setTextColor(getResources().getColor(R.color.pub_color_333333));
            selectedAgeView = null;
        }
        if (selectedSexView != null) {
            selectedSexView.setBackgroundResource(R.mipmap.value_not_selected);
            selectedSexView.setTextColor(getResources().getColor(R.color.pub_color_333333));
            selectedSexView = null;
        }
        etCallName.setText("");
    }

}
