/*
 * Collects a buyer's name, phone, delivery area and detail address, and hands them back to the
 * calling screen as a parcelable guest bean. On creation it binds the views and pre-fills them
 * from the "guestInfo" intent extra. It also sends a store sale-area request, whose response is
 * kept in areaBean; until that response arrives, the area picker does nothing. The text watchers
 * and the picker callback all re-run updateSaveButton. Saving checks the phone, copies every field
 * into the bean and finishes with RESULT_OK, unless needAddInfo() reports true, in which case a
 * hint toast appears and the screen stays open.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog.OnDistrictSelectedListener;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTGuestBean;

public class MSTGuestInfoActivity extends SuningActivity implements View.OnClickListener {
    /**
     * Handle passed to each PatchProxy.proxy call in this class. When a dispatch reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView saveButton;
    private ClearEditText contactNameEdit, contactPhoneEdit,areaDetailEdit;
    private TextView areaText;
    private RelativeLayout deliveryAreaLayout;
    /**
     * Region tree from the sale-area response. It is null until onNetResult succeeds with data,
     * and chooseDeliveryArea returns early while it is null or has no provinces.
     */
    private MSTAreaBean areaBean;
    /**
     * The code/name pairs below hold the chosen area. They are set either by fillGuestInfo from
     * the incoming bean or by the picker callback, and saveGuestInfo copies them into guestBean.
     */
    private String provinceCode;
    /**
     * Reused to build the area label. It is created lazily in chooseDeliveryArea and cleared
     * before each selection, so labels never pile up across picks.
     */
    private StringBuffer addressBuffer;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    /**
     * The incoming bean is reused when present, so any bean fields that saveGuestInfo does not
     * overwrite keep their original values.
     */
    private MSTGuestBean guestBean;
    /**
     * Only set in fillGuestInfo, and only shown in the detail edit when the incoming bean has both
     * a province code and a city code.
     */
    private String detailAddress;

    // 联系人姓名
    private InputFilter[] nameFilters = {new RemarksInputFilter(15)};
    // 详细地址
    private InputFilter[] addressFilters = {new RemarksInputFilter(50)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_guest_info, true);
        setHeaderTitle("顾客信息");
        setSatelliteMenuVisible(false);
        // initViews must run before loadGuestInfo, because fillGuestInfo writes into the views
        // that initViews looks up.
        initViews();
        loadGuestInfo();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        saveButton = (TextView) findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        // This is only a starting value; updateSaveButton at the end of initViews recomputes it,
        // and with all fields empty it ends disabled.
        saveButton.setEnabled(true);
        // The guest mobile row is hidden, so only the contact phone field is collected.
        findViewById(R.id.ll_guest_mobile).setVisibility(View.GONE);
        contactPhoneEdit = (ClearEditText) findViewById(R.id.edit_contact_num);
        // The watcher calls updateSaveButton, which reads all four input views. No text may be set
        // on any of them until every view below is bound; initViews itself sets no text.
        setupContactPhoneWatchers();
        contactNameEdit = (ClearEditText) findViewById(R.id.edit_contact_name);
        contactNameEdit.setFilters(nameFilters);
        setupContactNameWatchers();
        areaText = (TextView) findViewById(R.id.tv_area);
        areaDetailEdit = (ClearEditText) findViewById(R.id.edit_area_detail);
        areaDetailEdit.setFilters(addressFilters);
        setupAddressDetailWatchers();
        deliveryAreaLayout = (RelativeLayout) findViewById(R.id.ll_delivery_area);
        deliveryAreaLayout.setOnClickListener(this);
        updateSaveButton();
    }

    /**
     * Focus events are logged only when the field gains focus. Every finished edit re-evaluates
     * the save button.
     */
    private void setupContactPhoneWatchers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contactPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28444, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_PHONE_FOCUS);
                }
            }
        });
        contactPhoneEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28445, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButton();
            }
        });
    }

    /**
     * Same pattern as the phone field, with the name-focus statistics event.
     */
    private void setupContactNameWatchers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contactNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28446, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_NAME_FOCUS);
                }
            }
        });
        contactNameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28447, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButton();
            }
        });
    }

    /**
     * Same pattern again, with the address-focus statistics event.
     */
    private void setupAddressDetailWatchers(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        areaDetailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28448, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_ADDRESS_FOCUS);
                }
            }
        });
        areaDetailEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28449, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateSaveButton();
            }
        });
    }

    /**
     * Programmatic setText in fillGuestInfo also fires the text watchers, so the save button state
     * follows the pre-filled values.
     */
    private void loadGuestInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        guestBean = (MSTGuestBean) getIntent().getParcelableExtra("guestInfo");
        if (guestBean == null) {
            // A fresh bean guarantees saveGuestInfo always has an object to fill, even when the
            // caller passed nothing.
            guestBean = new MSTGuestBean();
        } else {
            fillGuestInfo(guestBean);
        }
        // The area request is sent whether or not the fields were pre-filled. Its result comes
        // back through onNetResult.
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setId(2);
        request.setStoreCode(LoginSession.getStoreCode());
        executeNetTask(request);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28434, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch logs its statistics event before acting.
        switch (v.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SAVE_CLICK);
                saveGuestInfo();
                break;
            case R.id.ll_delivery_area:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_AREA_CLICK);
                chooseDeliveryArea();
                break;
            default:
                break;
        }
    }

    private void chooseDeliveryArea() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The buffer is created before the guards, so it already exists by the time the selection
        // callback can run.
        if (addressBuffer == null)
            addressBuffer = new StringBuffer();
        // Without loaded area data, or with an empty province list, the tap is ignored with no
        // message to the user.
        if (areaBean == null)
            return;
        if (GeneralUtils.isNullOrZeroSize(areaBean.getProvList()))
            return;
        SelectDistrictDialog.Builder dialog = new SelectDistrictDialog.Builder();
        dialog.setArea(areaBean);
        dialog.setListener(new OnDistrictSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAreaSelected(String provId, String provinceNameStr, String cityId, String cityNameStr, String districtId, String districtNameStr, String streetId, String streetName) {
                if (PatchProxy.proxy(new Object[]{provId, provinceNameStr, cityId, cityNameStr, districtId, districtNameStr, streetId, streetName}, this, changeQuickRedirect, false, 28450, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                provinceName = provinceNameStr;
                provinceCode = provId;
                cityName = cityNameStr;
                cityCode = cityId;
                districtCode = districtId;
                districtName = districtNameStr;
                townCode = streetId;
                townName = streetName;
                addressBuffer.setLength(0);
                if (TextUtils.isEmpty(provinceName))
                    provinceName = "";
                if (TextUtils.isEmpty(cityName))
                    cityName = "";
                if (TextUtils.isEmpty(districtName))
                    districtName = "";
                if (TextUtils.isEmpty(townName))
                    townName = "";
                String temp = addressBuffer.append(provinceName).append(cityName).append(districtName).append(townName).toString();
                areaText.setText(String.format("%s", temp));
                // The dark text color marks the area as chosen. The recheck that follows can now
                // enable saving, because the label is non-empty, unless every name was empty.
                areaText.setTextColor(Color.parseColor("#333333"));
                updateSaveButton();
            }
        });
        dialog.show(getFragmentManager());
    }

    /**
     * Returns a fixed page descriptor for statistics reporting.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00094_pgcate:10009_pgtitle:延保顾客信息_lsyshopid_roleid_companyid";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit event is logged before the base class tears down.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_INFO_EXIT);
        super.onDestroy();
    }

    private void saveGuestInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An invalid phone stops the save before any bean field changes. Any feedback comes from
        // CommonUtils.checkPhoneNumber.
        if (!CommonUtils.checkPhoneNumber(contactPhoneEdit.getText().toString(), this, true)) {
            return;
        }
        // The bean is updated before the needAddInfo check, so a rejected save still leaves these
        // values in it. The next save simply overwrites them.
        guestBean.setBuyerName(contactNameEdit.getText().toString());
        guestBean.setBuyerPhone(contactPhoneEdit.getText().toString());
        guestBean.setProvinceCode(provinceCode);
        guestBean.setProvinceName(provinceName);
        guestBean.setCityCode(cityCode);
        guestBean.setCityName(cityName);
        guestBean.setDistrictCode(districtCode);
        guestBean.setDistrictName(districtName);
        guestBean.setTownCode(townCode);
        guestBean.setTownName(townName);
        guestBean.setDetailAddress(areaDetailEdit.getText().toString());
        if (guestBean.needAddInfo()) {
            ToastUtil.showMessage(this, getResources().getString(R.string.delivery_hint));
            return;
        }
        // The result goes under the same "guestInfo" key that loadGuestInfo reads, so the caller
        // can pass it straight back in on a later visit.
        Intent data = new Intent();
        data.putExtra("guestInfo", guestBean);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateSaveButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All four values must be non-empty. For example, name, phone and detail filled but no
        // area chosen gives false, so the button is disabled.
        boolean enable = !TextUtils.isEmpty(contactPhoneEdit.getText().toString())
                && !TextUtils.isEmpty(contactNameEdit.getText().toString())
                && !TextUtils.isEmpty(areaDetailEdit.getText().toString())
                && !TextUtils.isEmpty(areaText.getText());
        if (enable) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void fillGuestInfo(MSTGuestBean info) {
        // A null bean is ignored. Name and phone are always applied before the code check below.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 28441, new Class[]{MSTGuestBean.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        contactNameEdit.setText(info.getBuyerName());
        contactPhoneEdit.setText(info.getBuyerPhone());
        detailAddress = info.getDetailAddress();
        provinceName = info.getProvinceName();
        provinceCode=info.getProvinceCode();
        cityName = info.getCityName();
        cityCode=info.getCityCode();
        // If either the province code or the city code is missing, the method stops here. District
        // and town stay unset, the area label is left unchanged, and the detail edit is not
        // filled. The province and city names are still kept and are copied on save.
        if (GeneralUtils.isNullOrZeroLenght(provinceCode)
                || GeneralUtils.isNullOrZeroLenght(cityCode))
            return;
        districtName = info.getDistrictName();
        districtCode=info.getDistrictCode();
        townName = info.getTownName();
        townCode= info.getTownCode();
        // Same empty-to-"" rule as the picker callback, so the joined label has no "null" parts.
        if (TextUtils.isEmpty(provinceName)) provinceName = "";
        if (TextUtils.isEmpty(cityName)) cityName = "";
        if (TextUtils.isEmpty(districtName)) districtName = "";
        if (TextUtils.isEmpty(townName)) townName = "";
        areaText.setText(provinceName + cityName + districtName + townName);
        areaText.setTextColor(Color.parseColor("#333333"));
        areaDetailEdit.setText(detailAddress);
    }

    public void handleAreaResult(MSTAreaResp response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28442, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // getData() may return null, which keeps the picker inert just as before the response.
        areaBean = response.getData();
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28443, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs first. The casts below assume an MSTAreaResp, because the
        // sale-area request is the only task this activity sends.
        super.onNetResult(task, result);
        if (result.isSuccess()) {
            if (result.getData() != null)
                handleAreaResult((MSTAreaResp) result.getData());
        } else {
            // On failure the task is logged for statistics, and a message is shown from the
            // response data, which may be null.
            StatisticsToolsUtil.bizCustomData(task);
            MSTNetBackUtils.showFailedMessage((MSTAreaResp) result.getData());
        }
    }
}
