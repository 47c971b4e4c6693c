/*
 * Collects a shopper's delivery contact and address, then submits them for the current store. On
 * create, the phone, name and detail fields are wired so that every edit rechecks whether Save may
 * be enabled. The eight area codes and names are then seeded from the logged-in store, and the
 * AddressPresenter is asked for the store's address. The presenter reports back through the
 * AddressView methods implemented here: fillAddress prefills the form, onAreaLoaded keeps the data
 * the district picker needs, and finishActivity closes the screen with a result. The area fields
 * are shared state written by the store info, by fillAddress and by the picker, and read when Save
 * builds the request.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAddressBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter.AddressPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.AddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click handler for Save and the area row and as the view driven by the
 * AddressPresenter that createPresenter supplies.
 */
public class MSTNewDeliveryInfoActivity extends SuningActivity implements View.OnClickListener, AddressView {
    /**
     * Shared by every PatchProxy.proxy guard in this class; the anonymous listeners below each
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClearEditText phoneInput;
    private EditText nameInput;
    private TextView areaText;
    private EditText detailInput;
    private RelativeLayout deliveryAreaLayout;
    private TextView saveView;
    /**
     * setFilters replaces any filters the layout gave the field; 20 for the contact name and 50
     * for the detail address are passed to RemarksInputFilter.
     */
    private InputFilter[] contactNameFilters = new InputFilter[]{new RemarksInputFilter(20)};
    private InputFilter[] detailAddressFilters = new InputFilter[]{new RemarksInputFilter(50)};
    /**
     * Read from the GUEST_MOBILE intent extra and null when it is absent; a non-empty value is
     * what lets onAreaLoaded start the follow-up query.
     */
    private String guestMobile;
    /**
     * Sent as custId in the submitted JSON; null when the GUEST_CODE extra is absent.
     */
    private String guestCode;
    /**
     * Stays null until onAreaLoaded runs, and while it is null or has no provinces the area row
     * does nothing when tapped.
     */
    private MSTAreaBean areaBean;

    /**
     * Created on the first picker open and reused, cleared before each selection so the area text
     * never accumulates.
     */
    private StringBuffer addressBuffer;
    /**
     * Province, city, district and town codes and names start from the store info, may be
     * overwritten by fillAddress or the picker, and are sent as they stand on Save.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String townCode;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    /**
     * Set from the store and from fillAddress, but Save reads the detail field instead of this
     * value.
     */
    private String detailAddress;
    private StoreInfo storeInfo;
    private MSTAddressBean addressBean;
    private String contactPhone;
    private String contactName;

    @Override
    public BasePresenter createPresenter() {
        // Other methods cast presenter to AddressPresenter, so this must keep returning that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports isSupported, the method returns at once and its body is skipped;
        // every method and listener below begins with the same guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24717, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_delivery_info, true);
        setHeaderTitle(R.string.delivery_title);
        setSatelliteMenuVisible(false);
        // initViews must run before loadStoreInfo, because the presenter callbacks that
        // loadStoreInfo starts write into the views it looks up.
        initViews();
        loadStoreInfo();
    }

    /**
     * 构造presenter对象
     */
    public AddressPresenter newPresenter() {
        // A supported patch supplies the presenter instead of the constructor below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24718, new Class[0], AddressPresenter.class);
        if (result.isSupported) {
            return (AddressPresenter) result.result;
        }
        return new AddressPresenter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners are attached right after each lookup because they use the field just assigned.
        // updateSaveButtonState reads all four views, so no text may be set on these fields until
        // initViews finishes.
        phoneInput = (ClearEditText) findViewById(R.id.edit_contact_num);
        setPhoneListeners();
        nameInput = (EditText) findViewById(R.id.edit_contact_name);
        nameInput.setFilters(contactNameFilters);
        setNameListeners();
        areaText = (TextView) findViewById(R.id.tv_area);
        detailInput = (EditText) findViewById(R.id.edit_area_detail);
        detailInput.setFilters(detailAddressFilters);
        setDetailAreaListeners();
        deliveryAreaLayout = (RelativeLayout) findViewById(R.id.ll_delivery_area);
        deliveryAreaLayout.setOnClickListener(this);
        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);

    }

    @Override
    public String getStatisticsTitle() {
        // Page identifier handed to the statistics layer; the string is used as is.
        return "pageid:lsypos00017_pgcate:10009_pgtitle:顾客信息_lsyshopid_roleid";
    }


    /**
     * 退出页面
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit event is logged before the base class tears the screen down.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_INFO_EXIT);
        super.onDestroy();
    }

    private void setDetailAreaListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs an event only when the field gains focus; losing focus is ignored.
        detailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24737, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_DETAIL_FOCUS);
                }
            }
        });
        // Reruns the Save check after every change, including text set by fillAddress.
        detailInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24738, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButtonState();
            }
        });
    }


    private void setNameListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same pattern as the detail field: a focus event on gaining focus, and a Save check on
        // every edit.
        nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24739, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_NAME_FOCUS);
                }
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24740, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButtonState();
            }
        });
    }

    private void setPhoneListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same pattern for the phone field, with its own focus event id.
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24741, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_PHONE_FOCUS);
                }
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24742, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButtonState();
            }
        });
    }

    private void loadStoreInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Assumes LoginSession holds store info, since its getters are called without a check.
        storeInfo = LoginSession.getStoreInfo();
        provinceName = storeInfo.getProvName();
        provinceCode = storeInfo.getProvCode();
        cityName = storeInfo.getCityName();
        cityCode = storeInfo.getCityCode();
        districtName = storeInfo.getDistrictName();
        districtCode = storeInfo.getDistrictCode();
        townName = storeInfo.getTownName();
        townCode = storeInfo.getTownCode();
        detailAddress = storeInfo.getDetailAddress();
        // getStringExtra returns null when the caller did not pass the extra.
        guestMobile = getIntent().getStringExtra("GUEST_MOBILE");
        guestCode = getIntent().getStringExtra("GUEST_CODE");
        ((AddressPresenter) presenter).queryAddress(storeInfo.getStoreCode());
    }

    /**
     * Only reached from onAreaLoaded, after area data has arrived.
     */
    private void loadAreaData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((AddressPresenter) presenter).queryAddressInfo();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24726, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the two views registered in initViews route here; other ids fall through without
        // action.
        switch (v.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_SAVE_CLICK);
                submitDeliveryInfo();
                break;
            case R.id.ll_delivery_area:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELIVERY_AREA_CLICK);
                showAreaPicker();
                break;
        }
    }

    private void submitDeliveryInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A number rejected by checkPhoneNumber ends the submit before any request is built.
        if (!CommonUtils.checkPhoneNumber(phoneInput.getText().toString(), this, true)) {
            return;
        }
        // Becomes true only once the request has been handed to the presenter, so the toast below
        // appears only when building it threw. Failures after the handoff are reported by the
        // presenter through showSubmitError or showFailure.
        boolean isSuccess = false;
        List<NameValuePair> valuePairs = new ArrayList<>();
        JsonObject jsonObject = new JsonObject();
        try {
            // Gson stores a null argument as JSON null, which is what happens when GUEST_CODE is
            // missing or an area field was never set.
            jsonObject.addProperty("custId", guestCode);
            jsonObject.addProperty("provinceName", provinceName);
            jsonObject.addProperty("provinceCode", provinceCode);
            jsonObject.addProperty("cityName", cityName);
            jsonObject.addProperty("cityCode", cityCode);
            jsonObject.addProperty("districtCode", districtCode);
            jsonObject.addProperty("districtName", districtName);
            jsonObject.addProperty("townCode", townCode);
            jsonObject.addProperty("townName", townName);
            // Detail, phone and name are read from the fields at submit time, while the area comes
            // from the fields kept by the store info, fillAddress or the picker.
            jsonObject.addProperty("detailAddress", detailInput.getText().toString());
            jsonObject.addProperty("recieverPhone", phoneInput.getText().toString());
            jsonObject.addProperty("recieverName", nameInput.getText().toString());
            // The whole address travels as one JSON string under content, with the store code as a
            // separate pair.
            valuePairs.add(new BasicNameValuePair("content", jsonObject.toString()));
            valuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            ((AddressPresenter) presenter).queryAreaList(valuePairs);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isSuccess) {
            ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
        }
    }

    private void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Result code 4 is what the calling screen receives when this screen closes after a save.
        setResult(4);
        finish();
    }


    private void showAreaPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        // The picker opens only when area data has loaded and contains at least one province;
        // otherwise the tap has no visible effect.
        if (areaBean != null && !GeneralUtils.isNullOrZeroSize(areaBean.getProvList())) {
            SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
            builder.setArea(areaBean);
            builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAreaSelected(String provinceCode, String provinceName,
                                           String cityCode, String cityName,
                                           String districtCode, String districtName,
                                           String townCode, String townName) {
                    if (PatchProxy.proxy(new Object[]{provinceCode, provinceName, cityCode, cityName, districtCode, districtName, townCode, townName}, this, changeQuickRedirect, false, 24743, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The callback's parameters shadow the fields, so each assignment must name
                    // the outer instance explicitly.
                    MSTNewDeliveryInfoActivity.this.provinceName = provinceName;
                    MSTNewDeliveryInfoActivity.this.provinceCode = provinceCode;
                    MSTNewDeliveryInfoActivity.this.cityName = cityName;
                    MSTNewDeliveryInfoActivity.this.cityCode = cityCode;
                    MSTNewDeliveryInfoActivity.this.districtCode = districtCode;
                    MSTNewDeliveryInfoActivity.this.districtName = districtName;
                    MSTNewDeliveryInfoActivity.this.townCode = townCode;
                    MSTNewDeliveryInfoActivity.this.townName = townName;
                    addressBuffer.setLength(0);
                    // Names are joined with no separators: province P, city C, district D and town
                    // T give "PCDT". A null name is appended as the text "null".
                    String fullArea = addressBuffer.append(MSTNewDeliveryInfoActivity.this.provinceName).append(MSTNewDeliveryInfoActivity.this.cityName).append(MSTNewDeliveryInfoActivity.this.districtName).append(MSTNewDeliveryInfoActivity.this.townName).toString();
                    // Formatting with %s leaves the joined string unchanged.
                    areaText.setText(String.format("%s", fullArea));
                    // The area text is now non-empty, so Save may become enabled if the other
                    // three fields are filled.
                    updateSaveButtonState();
                }
            });
            builder.show(getFragmentManager());
        }
    }


    /**
     * Takes no action on this screen.
     */
    @Override
    public void onAddressCleared() {
    }

    @Override
    public void showSubmitError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the generic submit_failed message, the same text used when building the request
        // fails.
        ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
    }

    @Override
    public void showAccountError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the get_account_error message; no other state changes.
        ToastUtil.showMessage(this, getResources().getString(R.string.get_account_error));
    }


    @Override
    public void onAreaLoaded(MSTAreaResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 24732, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier area data with the response's data, so the response must not be
        // null.
        areaBean = resp.getData();
        // The address-info query runs only when the caller passed a non-empty guest mobile.
        if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
            loadAreaData();
        }

    }

    private void updateSaveButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Save is enabled only when all four values are non-empty. For example, phone and name
        // filled, detail empty, gives disabled. A whitespace-only value counts as filled, because
        // isEmpty only checks the length.
        if (TextUtils.isEmpty(phoneInput.getText().toString()) || TextUtils.isEmpty(nameInput.getText().toString()) || TextUtils.isEmpty(detailInput.getText().toString()) || TextUtils.isEmpty(areaText.getText())) {
            saveView.setEnabled(false);
        } else {
            saveView.setEnabled(true);
        }
    }


    @Override
    public void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter ends the screen here, which returns result code 4 through
        // finishWithResult.
        finishWithResult();
    }

    @Override
    public void showFailure(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 24735, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the failure message that MSTNetBackUtils derives from the response.
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void fillAddress(MSTAddressBean address) {
        // A null address leaves the form as it is.
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 24736, new Class[]{MSTAddressBean.class}, Void.TYPE).isSupported || address == null) {
            return;
        }
        this.addressBean = address;
        contactName = address.getRecieverName();
        // When the address has no phone, contactPhone keeps its previous value, which is null on
        // first use, and setText(null) shows an empty field.
        if (GeneralUtils.isNotNullOrZeroLenght(address.getRecieverPhone())) {
            contactPhone = address.getRecieverPhone();
        } else if (GeneralUtils.isNotNullOrZeroLenght(address.getRecieverPhone())) {
            contactPhone = address.getRecieverPhone();
        }
        // Setting the phone and name fires their watchers, so the Save state is rechecked here.
        phoneInput.setText(contactPhone);
        nameInput.setText(contactName);

        // The detail text is stored before the code check. If the check below returns early, the
        // detail field and area text keep what they showed, while name and phone are already
        // filled.
        detailAddress = address.getDetailAddress();
        // the area is only taken from the address when it carries province and city codes
        if (GeneralUtils.isNullOrZeroLenght(address.getProvinceCode()) || GeneralUtils.isNullOrZeroLenght(address.getCityCode())) {
            return;
        }

        // Every area field is replaced, so the store-derived area from loadStoreInfo no longer
        // applies.
        provinceName = address.getProvinceName();
        provinceCode = address.getProvinceCode();
        cityName = address.getCityName();
        cityCode = address.getCityCode();
        districtName = address.getDistrictName();
        districtCode = address.getDistrictCode();
        townName = address.getTownName();
        townCode = address.getTownCode();
        // Joined with no separators, like the picker's text, and a null part appears as "null".
        // areaText has no watcher, so Save is not rechecked by this line.
        areaText.setText(provinceName + cityName + districtName + townName);
        // The detail field is set after the area text, so its watcher's Save check already sees
        // the new area.
        detailInput.setText(detailAddress);
    }
}
