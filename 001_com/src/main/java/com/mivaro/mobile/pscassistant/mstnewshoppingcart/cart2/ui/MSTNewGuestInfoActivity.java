/*
 * Runs the cart's customer-information screen. The clerk enters a mobile number and a name. For
 * delivery, the clerk also enters a receiver phone, a four-level area (province, city, district,
 * town) and a detail address, and the form is sent to GuestInfoPresenter. On start the activity
 * calls queryGuest with the store code, and typing an 11-character mobile number sends a lookup
 * whose answer arrives in onGuestQueried. Area data comes in through onAreaLoaded, and a
 * successful save arrives as onSubmitSuccess. The area picker, the lookup fill-in and the save
 * request all read and write the same area code and name fields. Every text watcher and mode
 * change re-runs updateSubmitButton, whose rules depend on whether the address section is visible,
 * and most methods first ask the Robust PatchProxy hook and skip their own body when the hook
 * reports the call as handled.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTSeletedAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter.GuestInfoPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.GuestInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements GuestInfoView so the presenter can push lookup results, area data and save outcomes
 * back into the form. It is also the click listener for the save button, the area row and both
 * receive-mode icons.
 */
public class MSTNewGuestInfoActivity extends SuningActivity implements View.OnClickListener, GuestInfoView {

    /**
     * Read by every PatchProxy.proxy call in the activity's own methods; each anonymous listener
     * below declares its own field of the same name for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect; // 补丁统一声明
    // views
    private TextView saveButton;
    private EditText nameEdit;
    private ClearEditText mobileEdit;
    private TextView areaText;
    private EditText detailAddressEdit;
    private ClearEditText receiverPhoneEdit;

    /**
     * These two icons act as one radio pair; toggleReceiveMethod swaps their selected and
     * unselected images.
     */
    private ImageView selfPickRadio;
    private ImageView sendRadio;

    private LinearLayout receiveTypeLayout;
    /**
     * Its visibility is the delivery-mode switch: updateSubmitButton and submitGuest both test it
     * against VISIBLE to decide whether area, receiver phone and detail address are required.
     */
    private View detailAddressLayout;
    private View receiveMobileLayout;
    private RelativeLayout deliveryAreaLayout;
    // region response fields

    private String provinceCode;
    /**
     * Codes for the chosen area levels, provinceCode above included, set by the picker listener or
     * fillGuestFields and sent with the save request; the picker only pre-selects when all four
     * are non-empty.
     */
    private String cityCode;
    private String districtCode;
    private String townCode;

    /**
     * Display names for the same levels; both writers turn null into "" so joining them never
     * produces the text null.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;


    /**
     * Starts at 0 by field default; toggleReceiveMethod flips it, and submitGuest sends it as "0"
     * or "1" only when showReceivingMethod is "1".
     */
    private int receiveMethod; // 0:自提 1：送货上门
    /**
     * Copied from the last non-null lookup; the value "1" shows the receive-mode selector and adds
     * receivingMethod to the save request.
     */
    private String showReceivingMethod;
    private String receivingMethod;

    /**
     * Detail address from the last lookup, written back into detailAddressEdit at the end of
     * fillGuestFields.
     */
    private String detailAddress;
    // endregion

    private MSTAreaBean areaBean;

    /**
     * Created lazily by showAreaPicker and reused by its listener, which clears it before joining
     * the four area names.
     */
    private StringBuffer areaBuffer;

    private HashMap<String, String> formFields = new HashMap<>();
    private HashMap<String, String> formFieldsBackup = new HashMap<>();

    /**
     * Last non-null lookup result; set to null when a lookup returns nothing or when
     * clearGuestBean is called.
     */
    private MSTNewGuestBean guestBean;

    private InputFilter[] nameFilters = {new RemarksInputFilter(15)};
    private InputFilter[] addressFilters = {new RemarksInputFilter(50)};

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so the patch hook there can also supply the presenter.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24744, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_guest_info, true);
        setHeaderTitle("顾客信息");
        setSatelliteMenuVisible(false);
        // initViews must run before initData: initData writes into mobileEdit and relies on the
        // watchers that initViews binds.
        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.saveButton = (TextView) findViewById(R.id.tv_save);
        this.saveButton.setOnClickListener(this);
        // The enabled state set here is provisional; updateSubmitButton at the end of this method
        // recomputes it from the fields.
        this.saveButton.setEnabled(true);
        this.mobileEdit = (ClearEditText) findViewById(R.id.edit_mobile_num);
        bindMobileListeners();
        this.receiverPhoneEdit = (ClearEditText) findViewById(R.id.edit_contact_num);
        bindReceiverPhoneListeners();
        this.nameEdit = (EditText) findViewById(R.id.edit_contact_name);
        this.nameEdit.setFilters(this.nameFilters);
        bindNameListeners();
        this.areaText = (TextView) findViewById(R.id.tv_area);
        this.detailAddressEdit = (EditText) findViewById(R.id.edit_area_detail);
        this.detailAddressEdit.setFilters(this.addressFilters);
        bindAddressListeners();
        this.deliveryAreaLayout = (RelativeLayout) findViewById(R.id.ll_delivery_area);
        this.deliveryAreaLayout.setOnClickListener(this);
        this.detailAddressLayout = findViewById(R.id.ll_detail_address_click);
        this.receiveMobileLayout = findViewById(R.id.ll_receive_mobile_click);
        this.selfPickRadio = (ImageView) findViewById(R.id.iv_self);
        this.sendRadio = (ImageView) findViewById(R.id.iv_send);
        this.selfPickRadio.setOnClickListener(this);
        this.sendRadio.setOnClickListener(this);
        this.receiveTypeLayout = (LinearLayout) findViewById(R.id.ll_receive_type);
        // Runs last because it reads mobileEdit, nameEdit, receiverPhoneEdit, detailAddressEdit,
        // areaText and detailAddressLayout, all of which must already be found above.
        updateSubmitButton();
    }

    /**
     * Gaining focus logs a statistics event, and every change of the receiver phone re-evaluates
     * the save button.
     */
    private void bindReceiverPhoneListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.receiverPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The boolean reaches the hook boxed as a Byte, 1 for true and 0 for false; the
                // event is logged only when focus is gained, not when it is lost.
                if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 24766, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_RECEIVER_PHONE_FOCUS);
                }
            }
        });
        this.receiverPhoneEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24767, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    updateSubmitButton();
                }
            }
        });
    }

    private void bindMobileListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 24768, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_MOBILE_FOCUS);
                }
            }
        });
        this.mobileEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24769, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    // Like the other watchers, this one refreshes the save button. It also
                    // triggers the lookup by mobile number.
                    updateSubmitButton();
                    // onMobileNumberEntered only acts at exactly 11 characters, so a lookup fires
                    // each time an edit leaves the field at that length, for example on typing the
                    // eleventh digit, or on deleting one and typing it again.
                    onMobileNumberEntered();
                }
            }
        });
    }


    /**
     * Same pattern as the receiver phone: focus logs GUEST_NAME_FOCUS, and each edit refreshes the
     * save button.
     */
    private void bindNameListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 24770, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_NAME_FOCUS);
                }
            }
        });
        this.nameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24771, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    updateSubmitButton();
                }
            }
        });
    }

    /**
     * Same pattern again for the detail address, logging GUEST_ADDRESS_FOCUS on focus.
     */
    private void bindAddressListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.detailAddressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 24772, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_ADDRESS_FOCUS);
                }
            }
        });
        this.detailAddressEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24773, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    updateSubmitButton();
                }
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24750, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // setText fires the mobile watcher bound in initViews, so a number of exactly 11
        // characters from the intent already hides the keyboard and starts queryGuestByMobile
        // here.
        String mobile = getIntent().getStringExtra("GUEST_MOBILE");
        this.mobileEdit.setText(mobile);
        // queryGuest is sent on every start with the store code, whether or not a mobile was
        // passed in.
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        ((GuestInfoPresenter) this.presenter).queryGuest(storeInfo.getStoreCode());
        // With a mobile in the intent, the lookup is left to the watcher above, so the request
        // below is sent only when the extra is null or empty.
        if (!GeneralUtils.isNullOrZeroLenght(getIntent().getStringExtra("GUEST_MOBILE"))){
            return;
        }
        // Without a mobile, submitGuestInfo gets only store and cart codes; queryGuestByMobile
        // makes the same call with custPhone added.
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        parameters.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((GuestInfoPresenter) this.presenter).submitGuestInfo(parameters);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24751, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_SAVE_CLICK);
                submitGuest();
                break;
            case R.id.ll_delivery_area:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_AREA_CLICK);
                showAreaPicker();
                break;
            // Both icons go to the same toggle; it does not check which one was tapped.
            case R.id.iv_self:
            case R.id.iv_send:
                toggleReceiveMethod();
                break;
            default:
                break;
        }
    }

    private void toggleReceiveMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flips 0 to 1 (delivery: area, receiver phone and detail address shown) or 1 to 0 (self
        // pickup: all three set to GONE, which fails the VISIBLE tests elsewhere).
        if (this.receiveMethod == 0) {
            this.selfPickRadio.setImageResource(R.mipmap.receive_unselect);
            this.sendRadio.setImageResource(R.mipmap.receive_select);
            this.receiveMethod = 1;
            this.detailAddressLayout.setVisibility(View.VISIBLE);
            this.receiveMobileLayout.setVisibility(View.VISIBLE);
            this.deliveryAreaLayout.setVisibility(View.VISIBLE);
        } else {
            this.receiveMethod = 0;
            this.selfPickRadio.setImageResource(R.mipmap.receive_select);
            this.sendRadio.setImageResource(R.mipmap.receive_unselect);
            this.detailAddressLayout.setVisibility(View.GONE);
            this.receiveMobileLayout.setVisibility(View.GONE);
            this.deliveryAreaLayout.setVisibility(View.GONE);
        }
        // Visibility just changed the required-field rules, so the button state has to be
        // recomputed.
        updateSubmitButton();
    }

    private void showAreaPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The buffer is made before the data check so it exists by the time any listener created
        // below runs.
        if (this.areaBuffer == null) {
            this.areaBuffer = new StringBuffer();
        }
        // Until onAreaLoaded has supplied area data with at least one province, the tap does
        // nothing and no message is shown.
        if (this.areaBean == null || GeneralUtils.isNullOrZeroSize(this.areaBean.getProvList())) {
            return;
        }
        SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
        builder.setArea(this.areaBean);
        // Pre-selection needs all four codes; a partial area opens the dialog with nothing
        // selected.
        if (GeneralUtils.isNotNullOrZeroLenght(this.provinceCode)
                && GeneralUtils.isNotNullOrZeroLenght(this.cityCode)
                && GeneralUtils.isNotNullOrZeroLenght(this.districtCode)
                && GeneralUtils.isNotNullOrZeroLenght(this.townCode)) {
            MSTSeletedAreaBean avb = new MSTSeletedAreaBean();
            avb.setProvinceCode(this.provinceCode);
            avb.setProvinceName(this.provinceName);
            avb.setCityCode(this.cityCode);
            avb.setCityName(this.cityName);
            avb.setDistCode(this.districtCode);
            avb.setDistName(this.districtName);
            avb.setTownCode(this.townCode);
            avb.setTownName(this.townName);
            builder.setSelectedArea(avb);
        }
        builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName, String townCode, String townName) {
                if (PatchProxy.proxy(new Object[]{provinceCode, provinceName, cityCode, cityName, districtCode, districtName, townCode, townName}, this, changeQuickRedirect, false, 24774, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                MSTNewGuestInfoActivity.this.provinceName = provinceName;
                MSTNewGuestInfoActivity.this.provinceCode = provinceCode;
                MSTNewGuestInfoActivity.this.cityName = cityName;
                MSTNewGuestInfoActivity.this.cityCode = cityCode;
                MSTNewGuestInfoActivity.this.districtCode = districtCode;
                MSTNewGuestInfoActivity.this.districtName = districtName;
                MSTNewGuestInfoActivity.this.townCode = townCode;
                MSTNewGuestInfoActivity.this.townName = townName;
                // Clearing the reused buffer keeps the new text from being appended to the
                // previous selection.
                MSTNewGuestInfoActivity.this.areaBuffer.setLength(0);
                // StringBuffer.append writes the text null for a null String, so empty names
                // become "" first. Example: names P, C, null, T join to PCT.
                if (TextUtils.isEmpty(MSTNewGuestInfoActivity.this.provinceName)) {
                    MSTNewGuestInfoActivity.this.provinceName = "";
                }
                if (TextUtils.isEmpty(MSTNewGuestInfoActivity.this.cityName)) {
                    MSTNewGuestInfoActivity.this.cityName = "";
                }
                if (TextUtils.isEmpty(MSTNewGuestInfoActivity.this.districtName)) {
                    MSTNewGuestInfoActivity.this.districtName = "";
                }
                if (TextUtils.isEmpty(MSTNewGuestInfoActivity.this.townName)) {
                    MSTNewGuestInfoActivity.this.townName = "";
                }
                String selectedArea = areaBuffer.append(MSTNewGuestInfoActivity.this.provinceName).append(MSTNewGuestInfoActivity.this.cityName)
                        .append(MSTNewGuestInfoActivity.this.districtName).append(MSTNewGuestInfoActivity.this.townName).toString();
                areaText.setText(String.format("%s", selectedArea));
                areaText.setTextColor(Color.parseColor("#333333"));
                // In delivery mode the area text is a required field, so the button is recomputed
                // after it changes.
                updateSubmitButton();
            }
        });
        builder.show(getFragmentManager());
    }

    /**
     * Closes this screen with result code 3.
     */
    private void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResult(3);
        finish();
    }

    public GuestInfoPresenter newPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24755, new Class[0], GuestInfoPresenter.class);
        // When the patch hook handles the call, its result becomes the presenter; otherwise a new
        // GuestInfoPresenter bound to this activity is made.
        return proxy.isSupported ? (GuestInfoPresenter) proxy.result : new GuestInfoPresenter(this);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00017_pgcate:10009_pgtitle:顾客信息_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // The exit event and super.onDestroy both sit inside the hook check, so both are skipped
        // when the hook handles the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24756, new Class[0], Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.GUEST_INFO_EXIT);
            super.onDestroy();
        }
    }


    private void submitGuest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checks run in order and stop at the first failure, each with its own message: empty
        // mobile first, then, in delivery mode only, province, city, and district with town
        // together.
        if (GeneralUtils.isNullOrZeroLenght(this.mobileEdit.getText().toString())) {
            ToastUtil.showMessage(this, getResources().getString(R.string.empty_num_hint));
            return;
        }
        if (this.detailAddressLayout.getVisibility() == View.VISIBLE) {
            // At each level a name without its code, or a code without its name, counts as
            // missing. Example: province and city set but town code empty gives the district hint.
            if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.provinceCode)) {
                if (TextUtils.isEmpty(this.cityName) || TextUtils.isEmpty(this.cityCode)) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.city_hint));
                    return;
                } else if (TextUtils.isEmpty(this.districtName) || TextUtils.isEmpty(this.districtCode)
                        || TextUtils.isEmpty(this.townName) || TextUtils.isEmpty(this.townCode)) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.district_hint));
                    return;
                }
            } else {
                ToastUtil.showMessage(this, getResources().getString(R.string.province_hint));
                return;
            }
        }
        // Both numbers must pass checkPhoneNumber; a false from either ends the save without
        // sending a request.
        if (!CommonUtils.checkPhoneNumber(mobileEdit.getText().toString(), this, true)
                || !CommonUtils.checkPhoneNumber(receiverPhoneEdit.getText().toString(), this, true)) {
            return;
        }
        // The request needs a store code from the session; without one only a toast is shown.
        if (GeneralUtils.isNotNullOrZeroLenght(LoginSession.getStoreCode())) {
            // Area values are sent as the fields hold them, which in self-pickup mode may be left
            // over from an earlier lookup or selection.
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            parameters.add(new BasicNameValuePair("custPhone", mobileEdit.getText().toString()));
            parameters.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            parameters.add(new BasicNameValuePair("custName", nameEdit.getText().toString()));
            parameters.add(new BasicNameValuePair("receiverPhone", receiverPhoneEdit.getText().toString()));
            parameters.add(new BasicNameValuePair("channel", "01"));
            parameters.add(new BasicNameValuePair("provinceName", this.provinceName));
            parameters.add(new BasicNameValuePair("provinceCode", this.provinceCode));
            parameters.add(new BasicNameValuePair("cityCode", this.cityCode));
            parameters.add(new BasicNameValuePair("cityName", this.cityName));
            parameters.add(new BasicNameValuePair("districtCode", this.districtCode));
            parameters.add(new BasicNameValuePair("districtName", this.districtName));
            parameters.add(new BasicNameValuePair("townCode", this.townCode));
            parameters.add(new BasicNameValuePair("townName", this.townName));
            parameters.add(new BasicNameValuePair("detailAddress", this.detailAddressEdit.getText().toString()));
            parameters.add(new BasicNameValuePair("showReceivingMethod", this.showReceivingMethod));
            // Only when the last lookup reported showReceivingMethod "1" is receivingMethod added,
            // and "" + receiveMethod turns the int into "0" or "1".
            if ("1".equals(this.showReceivingMethod)) {
                parameters.add(new BasicNameValuePair("receivingMethod", "" + receiveMethod));
            }


            ((GuestInfoPresenter) this.presenter).queryGuestInfo(parameters);
        } else {
            ToastUtil.showMessage(this, getResources().getString(R.string.no_store_info));
        }
    }


    /**
     * This method is used to call for the method for query guest when the mobile number was fully entered.
     */
    private void onMobileNumberEntered() {
        // Acts only when the text has exactly 11 characters, so 10 or 12 do nothing; the soft
        // keyboard is toggled with HIDE_NOT_ALWAYS before the lookup.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24758, new Class[0], Void.TYPE).isSupported
                && !TextUtils.isEmpty(this.mobileEdit.getText().toString()) && this.mobileEdit.getText().toString().length() == 11) {
            InputMethodManager imm = (InputMethodManager) MSTNewGuestInfoActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // queryGuestByMobile checks the number again with checkPhoneNumber, so 11 characters
            // that fail that check send nothing.
            queryGuestByMobile();
        }
    }

    /**
     * <p>（如果顾客姓名和顾客手机一直未输入值，则提交按钮不可点击）</p>
     */
    private void updateSubmitButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24759, new Class[0], Void.TYPE).isSupported) {
            boolean enable;
            // Self pickup (address section not VISIBLE) needs only mobile and name. Delivery also
            // needs receiver phone, detail address and area text, so with everything filled except
            // the detail address the button stays disabled.
            if (this.detailAddressLayout.getVisibility() != View.VISIBLE) {
                enable = !TextUtils.isEmpty(this.mobileEdit.getText().toString())
                        && !TextUtils.isEmpty(this.nameEdit.getText().toString());
            } else {
                enable = !TextUtils.isEmpty(this.mobileEdit.getText().toString()) && !TextUtils.isEmpty(this.receiverPhoneEdit.getText().toString())
                        && !TextUtils.isEmpty(this.nameEdit.getText().toString())
                        && !TextUtils.isEmpty(this.detailAddressEdit.getText().toString()) && !TextUtils.isEmpty(this.areaText.getText());
            }
            if (enable) {
                this.saveButton.setEnabled(true);
            } else {
                this.saveButton.setEnabled(false);
            }
        }
    }

    @Override
    public void showSubmitFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24760, new Class[0], Void.TYPE).isSupported) {
            // Only a toast is shown; the form and the screen stay as they are.
            ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onSubmitSuccess(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24761, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The msg argument is not used; the screen closes through finishWithResult.
            finishWithResult();
        }
    }

    private void queryGuestByMobile() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24762, new Class[0], Void.TYPE).isSupported && CommonUtils.checkPhoneNumber(this.mobileEdit.getText().toString(), this, true)) {
            // Sends custPhone together with store and cart codes through submitGuestInfo, the same
            // call initData makes without a phone.
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("custPhone", this.mobileEdit.getText().toString()));
            parameters.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            parameters.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((GuestInfoPresenter) this.presenter).submitGuestInfo(parameters);
        }
    }

    @Override
    public void onGuestQueried(MSTNewGuestBean respBean) {
        if (PatchProxy.proxy(new Object[]{respBean}, this, changeQuickRedirect, false, 24763, new Class[]{MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (respBean != null) {
            // Fields are filled before guestBean is replaced. fillGuestFields never touches
            // mobileEdit, so filling cannot retrigger the mobile lookup, but its setText calls do
            // run the other watchers.
            fillGuestFields(respBean);
            this.guestBean = respBean;
            // With "1", the mode selector shows and the address section follows the local
            // receiveMethod, not the receivingMethod in the response. Otherwise the selector hides
            // and the address section is always shown, which makes the delivery fields required.
            if ("1".equals(this.guestBean.getShowReceivingMethod())) {
                this.receiveTypeLayout.setVisibility(View.VISIBLE);
                if (receiveMethod == 0) {
                    this.detailAddressLayout.setVisibility(View.GONE);
                    this.receiveMobileLayout.setVisibility(View.GONE);
                    this.deliveryAreaLayout.setVisibility(View.GONE);
                } else {
                    this.detailAddressLayout.setVisibility(View.VISIBLE);
                    this.receiveMobileLayout.setVisibility(View.VISIBLE);
                    this.deliveryAreaLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.receiveTypeLayout.setVisibility(View.GONE);
                this.detailAddressLayout.setVisibility(View.VISIBLE);
                this.receiveMobileLayout.setVisibility(View.VISIBLE);
                this.deliveryAreaLayout.setVisibility(View.VISIBLE);
            }
            this.showReceivingMethod = guestBean.getShowReceivingMethod();
            this.receivingMethod = guestBean.getReceivingMethod();
        } else {
            // A null answer only clears guestBean; typed fields, area values and
            // showReceivingMethod keep their earlier values.
            this.guestBean = null;
        }
    }

    @SuppressLint("SetTextI18n")
    public void fillGuestFields(MSTNewGuestBean guestInfoBean) {
        if (PatchProxy.proxy(new Object[]{guestInfoBean}, this, changeQuickRedirect, false, 24764, new Class[]{MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guestInfoBean != null) {
            this.nameEdit.setText(guestInfoBean.getCustName());
            receiverPhoneEdit.setText(guestInfoBean.getReceiverPhone());
            this.detailAddress = guestInfoBean.getDetailAddress();

            this.provinceName = guestInfoBean.getProvinceName();
            this.provinceCode = guestInfoBean.getProvinceCode();

            this.cityName = guestInfoBean.getCityName();
            this.cityCode = guestInfoBean.getCityCode();

            this.districtName = guestInfoBean.getDistrictName();
            this.districtCode = guestInfoBean.getDistrictCode();

            this.townName = guestInfoBean.getTownName();
            this.townCode = guestInfoBean.getTownCode();

            // Null names become "" so the joined area text below never contains the word null.
            if (TextUtils.isEmpty(this.provinceName)) {
                this.provinceName = "";
            }
            if (TextUtils.isEmpty(this.cityName)) {
                this.cityName = "";
            }
            if (TextUtils.isEmpty(this.districtName)) {
                this.districtName = "";
            }
            if (TextUtils.isEmpty(this.townName)) {
                this.townName = "";
            }
            // If any of the four codes is missing, all eight values are cleared, so only a
            // complete area is ever kept. Example: province and city codes present but town code
            // empty leaves the area text empty.
            if (GeneralUtils.isNullOrZeroLenght(this.provinceCode) || GeneralUtils.isNullOrZeroLenght(this.cityCode) || GeneralUtils.isNullOrZeroLenght(this.districtCode) || GeneralUtils.isNullOrZeroLenght(this.townCode)) {
                this.provinceName = "";
                this.provinceCode = "";
                this.cityName = "";
                this.cityCode = "";
                this.districtName = "";
                this.districtCode = "";
                this.townName = "";
                this.townCode = "";
            }
            this.areaText.setText(this.provinceName + this.cityName + this.districtName + this.townName);

            // The darker color is applied only when there is area text; an empty area keeps
            // whatever color the view already has.
            if (GeneralUtils.isNotNullOrZeroLenght(this.areaText.getText().toString())) {
                this.areaText.setTextColor(Color.parseColor("#333333"));
            }
            this.detailAddressEdit.setText(detailAddress);
        }
    }

    @Override
    public void clearGuestBean() {
        // Only drops guestBean; the form fields and stored area values stay.
        guestBean = null;
    }

    @Override
    public void onAreaLoaded(MSTAreaResp respBean) {
        if (PatchProxy.proxy(new Object[]{respBean}, this, changeQuickRedirect, false, 24765, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps only the data part of the response; showAreaPicker reads it and does nothing while
        // it is null or has no provinces.
        this.areaBean = respBean.getData();
    }
}
