/*
 * Collects the delivery contact and address for the cart's guest and stores them in the cart.
 * Startup fills the region fields from the current store and asks the presenter for the store
 * city's district list. When that list arrives, a guest lookup runs if a mobile number was passed.
 * A loaded guest fills name and phone, and fills the region only when it matches the store's
 * province and city. Saving posts every field as one JSON "content" parameter; the presenter's
 * success callback onSaveRequested copies them into the cart guest, sets result 4 and finishes.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDistrictListResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.DeliveryInfoPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.DeliveryInfoView;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaPickerDialog;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.dialog.AreaSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MSTDeliveryInfoActivity extends SuningActivity implements View.OnClickListener, DeliveryInfoView {
    private EditText detailEditText;
    /**
     * Region names and codes start as the store's values and are replaced by the area picker or by
     * a matching guest; submitDelivery and saveAndReturn both read them.
     */
    private String provinceName;
    private String provinceCode;
    private String districtCode;
    private TextView areaTextView;
    private RelativeLayout areaLayout;
    private TextView saveView;
    private String townName;
    private String townCode;
    private ClearEditText phoneEditText;
    private EditText nameEditText;

    /**
     * Passed in by the caller and sent as custId when saving.
     */
    private String guestCode;
    /**
     * Passed in by the caller. A non-empty value triggers the guest lookup after the district list
     * loads; the lookup itself needs a valid phone number.
     */
    private String guestMobile;
    /**
     * Keeps its previous value when a guest has neither a receiver phone nor a customer phone.
     */
    private String contactPhone;
    private String contactName;
    /**
     * Set from the store, then from a loaded guest; it is put into the detail field only when the
     * guest's region is adopted.
     */
    private String detailAddress;

    /**
     * Cached for the area picker; null until onDistrictListLoaded runs.
     */
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;
    private String cityCode;
    private String cityName;
    private String districtName;
    /**
     * Created on the first picker open and reused, emptied before each label is built.
     */
    private StringBuffer addressBuilder;

    private StoreInfo storeInfo;

    /**
     * The looked-up guest, reused by saveAndReturn so its fields not edited on this screen carry
     * over into the cart.
     */
    private MSTGuestBean guestBean;

    @Override
    public BasePresenter createPresenter() {
        // Other methods cast the inherited presenter to DeliveryInfoPresenter, so this factory
        // must keep returning that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_delivery_info, true);
        setHeaderTitle(R.string.delivery_title);
        setSatelliteMenuVisible(false);

        // Views must exist before loadDefaultAddress starts the presenter chain, whose callbacks
        // write into them.
        initViews();
        loadDefaultAddress();
    }

    public DeliveryInfoPresenter newPresenter() {
        return new DeliveryInfoPresenter(this);
    }


    private void initViews() {
        phoneEditText = (ClearEditText) findViewById(R.id.edit_contact_num);
        // Each of the three text fields re-evaluates the save button on every edit.
        initPhoneListeners();
        nameEditText = (EditText) findViewById(R.id.edit_contact_name);
        initNameListeners();
        areaTextView = (TextView) findViewById(R.id.tv_area);
        detailEditText = (EditText) findViewById(R.id.edit_area_detail);
        initDetailListeners();

        areaLayout = (RelativeLayout) findViewById(R.id.ll_delivery_area);
        areaLayout.setOnClickListener(this);

        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);
    }

    @Override
    public String getPagerStatistics() {
        return "配送信息_110";
    }

    @Override
    public void onDestroy() {
        // Logged on every destroy, including after a successful save.
        StatisticsToolsUtil.setClickEvent("返回", "1100601");
        super.onDestroy();
    }

    private void initDetailListeners() {
        detailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("地址输入", "1100401");
                }
            }
        });
        detailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the save button in step with the detail field.
                updateSaveButton();
            }
        });
    }

    private void initNameListeners() {
        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("姓名输入框", "1100101");
                }
            }
        });
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the save button in step with the name field.
                updateSaveButton();
            }
        });
    }

    private void initPhoneListeners() {
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent("手机号输入框", "1100201");
                }
            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the save button in step with the phone field.
                updateSaveButton();
            }
        });
    }

    private void loadDefaultAddress() {
        // Store values act as the default region until a guest or the picker replaces them.
        storeInfo = StoreHelper.getStoreInfo();
        provinceName = storeInfo.getProvName();
        provinceCode = storeInfo.getProvCode();
        cityName = storeInfo.getCityName();
        cityCode = storeInfo.getCityCode();
        districtName = storeInfo.getDistrictName();
        districtCode = storeInfo.getDistrictCode();
        townName = storeInfo.getTownName();
        townCode = storeInfo.getTownCode();
        detailAddress = storeInfo.getDetailAddress();
        // 获取传递过来的顾客相关信息
        guestMobile = getIntent().getStringExtra("GUEST_MOBILE");
        // Read together with GUEST_MOBILE. The district load started below triggers the guest
        // lookup, so both extras must be read first.
        guestCode = getIntent().getStringExtra("GUEST_CODE");
        ((DeliveryInfoPresenter) presenter).loadDistrictList(cityCode);
    }

    private void loadGuestInfo() {
        // Only a number that passes the phone check is sent as custPhone; otherwise no lookup is
        // made.
        if (GeneralUtils.isValidPhoneNum(guestMobile)) {
            List<NameValuePair> valuePairs = new ArrayList<>();
            valuePairs.add(new BasicNameValuePair("custPhone", guestMobile));
            ((DeliveryInfoPresenter) presenter).queryGuestInfo(valuePairs);
        } else {
            resetAddress();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save view and the area row are registered with this listener.
        switch (v.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent("保存", "1100501");
                submitDelivery();
                break;
            case R.id.ll_delivery_area:
                StatisticsToolsUtil.setClickEvent("区域选择", "1100301");
                openAreaPicker();
                break;
        }
    }

    /**
     * Only the phone number is checked here; empty name, detail or area are blocked by the
     * disabled save button. The region fields sent are whatever is current: store defaults, a
     * matching guest's region, or a picker choice. The key spellings are the ones the request
     * uses.
     */
    private void submitDelivery() {
        String mobile = phoneEditText.getText().toString();
        if (GeneralUtils.isValidPhoneNum(mobile)) {
            List<NameValuePair> valuePairs = new ArrayList<>();
            JSONObject object = new JSONObject();
            try {
                object.put("custId", guestCode);
                object.put("provinceName", provinceName);
                object.put("provinceCode", provinceCode);
                object.put("cityName", cityName);
                object.put("cityCode", cityCode);
                object.put("districtCode", districtCode);
                object.put("districtName", districtName);
                object.put("townCode", townCode);
                object.put("townName", townName);
                object.put("detailAddress", detailEditText.getText().toString());
                object.put("recieverPhone", phoneEditText.getText().toString());
                object.put("recieverName", nameEditText.getText().toString());
                valuePairs.add(new BasicNameValuePair("content", object.toString()));
                ((DeliveryInfoPresenter) presenter).saveDeliveryInfo(valuePairs);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or sending the request ends in the same failure
                // toast.
                ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
            }
        } else {
            // A phone number that fails the check sends nothing.
            SuningToast.showMessage(this, getResources().getString(R.string.wrong_num_hint));
        }

    }

    /**
     * Bean priority: the looked-up guest, then the cart's cached guest, then a new bean. Fields
     * this screen does not edit are kept. Result code 4 is set before finishing.
     */
    private void saveAndReturn() {
        if (guestBean == null) {
            guestBean = CartManager.getGuest();
            if (guestBean == null) {
                guestBean = new MSTGuestBean();
            }
        }
        guestBean.setRecieverName(nameEditText.getText().toString());
        guestBean.setRecieverPhone(phoneEditText.getText().toString());
        guestBean.setDetailAddress(detailEditText.getText().toString());
        guestBean.setProvinceName(provinceName);
        guestBean.setProvinceCode(provinceCode);
        guestBean.setCityCode(cityCode);
        guestBean.setCityName(cityName);
        guestBean.setDistrictCode(districtCode);
        guestBean.setDistrictName(districtName);
        guestBean.setTownName(townName);
        guestBean.setTownCode(townCode);
        CartManager.setGuest(guestBean);
        setResult(4);
        finish();
    }

    private void openAreaPicker() {
        if (addressBuilder == null) {
            // Created lazily here because only the picker callback uses it.
            addressBuilder = new StringBuffer();
        }
        AreaPickerDialog dialog = new AreaPickerDialog();
        // Before the district list arrives, the dialog gets no list.
        if (districtList != null) {
            dialog.setDistrictList(districtList);
        }
        // Province and city are fixed to the current values; the picker changes only district and
        // town.
        dialog.setProvinceCity(provinceName, cityName);
        dialog.setListener(new AreaSelectListener() {
            @Override
            public void onStreetSelected(StreetInfo.DataBean dataBean) {

            }

            @Override
            public void onAreaSelected(String districtResult, StreetInfo.DataBean dataBean) {
                // District and town codes and names come from the picked entry. The label is
                // province + city + the dialog's district text; for example, province "P", city
                // "C" and result "D T" show "PCD T".
                districtCode = dataBean.getAreaCode();
                districtName = dataBean.getAreaName();
                townCode = dataBean.getTownCode();
                townName = dataBean.getTownName();
                addressBuilder.setLength(0);
                districtResult = addressBuilder.append(provinceName).append(cityName).append(districtResult).toString();
                areaTextView.setText(String.format("%s", districtResult));
                // A filled area label can enable saving if the other three fields are filled.
                updateSaveButton();
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void onSubmitFailed() {
        ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
    }

    @Override
    public void onAccountError() {
        ToastUtil.showMessage(this, getResources().getString(R.string.get_account_error));
    }

    @Override
    public void onDistrictListLoaded(MSTDistrictListResp response) {
        // The guest lookup is chained after this callback, so it never runs before the district
        // list is stored.
        districtList = response.getData();
        // A non-empty mobile goes to loadGuestInfo, which still applies the stricter phone check.
        if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
            loadGuestInfo();
        } else {
            resetAddress();
        }
    }

    private void resetAddress() {
    }

    /**
     * Enabled only when phone, name, detail and area label are all non-empty; for example, a
     * filled form with a blank detail field stays disabled.
     */
    private void updateSaveButton() {
        if (TextUtils.isEmpty(phoneEditText.getText().toString())
                || TextUtils.isEmpty(nameEditText.getText().toString())
                || TextUtils.isEmpty(detailEditText.getText().toString())
                || TextUtils.isEmpty(areaTextView.getText())) {
            saveView.setEnabled(false);
        } else {
            saveView.setEnabled(true);
        }
    }

    @Override
    public void onSaveRequested() {
        // Reached from the presenter after saving, so the cart is updated only when the request
        // succeeds.
        saveAndReturn();
    }

    @Override
    public void onGuestLoaded(MSTGuestBean guest) {
        // A null guest leaves every field as it is.
        if (guest != null) {
            // 暂存userbean对象

            guestBean = guest;
            // 获取userbean中的三个值，姓名，联系人电话，默认地址
            contactName = guest.getRecieverName();
            // Receiver phone takes precedence over the customer phone.
            if (GeneralUtils.isNotNullOrZeroLenght(guest.getRecieverPhone())) {
                contactPhone = guest.getRecieverPhone();
            } else if (GeneralUtils.isNotNullOrZeroLenght(guest.getCustPhone())) {
                contactPhone = guest.getCustPhone();
            }
            phoneEditText.setText(contactPhone);
            nameEditText.setText(contactName);
            detailAddress = guest.getDetailAddress();
            // A guest whose province or city differs from a non-empty store code does not replace
            // the region, detail text or area label; name and phone are still filled. For example,
            // store province "A" and guest province "B" keeps the store region.
            if (GeneralUtils.isNotNullOrZeroLenght(provinceCode) && !provinceCode.equals(guest.getProvinceCode())) {
                resetAddress();
            } else if (GeneralUtils.isNotNullOrZeroLenght(cityCode) && !cityCode.equals(guest.getCityCode())) {
                resetAddress();
            } else {
                provinceName = guest.getProvinceName();
                provinceCode = guest.getProvinceCode();
                cityName=guest.getCityName();
                cityCode=guest.getCityCode();
                districtName = guest.getDistrictName();
                districtCode = guest.getDistrictCode();
                townName = guest.getTownName();
                townCode = guest.getTownCode();
                // The area label is rebuilt from the guest's four names joined without separators.
                areaTextView.setText(provinceName + cityName + districtName + townName);
                detailEditText.setText(detailAddress);
            }
        }
    }

    @Override
    public void onGuestLoadFailed() {
        // On a failed lookup, falls back to the phone number of the guest cached in the cart.
        resetAddress();
        restoreCachedGuest();
    }

    /**
     * Only the phone field is restored from the cached guest; name and address stay as they are.
     */
    private void restoreCachedGuest() {
        MSTGuestBean cachedGuest = CartManager.getGuest();
        if (cachedGuest != null) {
            if (GeneralUtils.isNotNullOrZeroLenght(cachedGuest.getRecieverPhone())) {
                contactPhone = cachedGuest.getRecieverPhone();
            } else if (GeneralUtils.isNotNullOrZeroLenght(cachedGuest.getCustPhone())) {
                contactPhone = cachedGuest.getCustPhone();
            }
            phoneEditText.setText(contactPhone);
        }
    }
}
