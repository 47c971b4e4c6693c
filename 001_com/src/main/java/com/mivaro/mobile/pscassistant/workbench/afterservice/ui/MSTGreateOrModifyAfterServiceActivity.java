/*
 * Runs the screen that either creates a new dismantle service request for an order item or edits
 * an existing one, chosen by the faultNew intent flag. onCreate reads the order and service codes
 * from the intent, binds the views, asks the presenter for create or modify info and then wires
 * the listeners. The presenter answers through the AfterServiceFormView callbacks, which fill the
 * form and the area, date and reason fields kept on the activity. Choosing an area runs an area
 * query, a district dialog and then a service-time query whose result resets the install time.
 * Submit validates the inputs, builds create or modify params from the current fields, and on
 * success toasts, posts an event and finishes.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.SelectDistrictDialog;
import com.mivaro.mobile.pscassistant.workbench.afterservice.adapter.MSTHorizontalRadioAdapter;
import com.mivaro.mobile.pscassistant.workbench.afterservice.widget.ServiceTimePicker;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.CreateAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ModifyAfterServiceParams;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceReasonInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.presenter.AfterServicePresenter3;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceFormView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.HorizontalListView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新建/修改拆机服务页面
 */

public class MSTGreateOrModifyAfterServiceActivity extends SuningActivity
        implements View.OnClickListener, AfterServiceFormView {
    /**
     * Product summary views, filled only by showCreateInfo or showModifyInfo and never read back
     * at submit.
     */
    private ImageView productImage;
    private TextView productName;
    private TextView productInfo;
    private TextView serviceTypeText;
    private TextView serviceNumText;
    private TextView serviceMethodText;
    /**
     * Contact inputs; submitCreate and submitModify read their current text directly, so whatever
     * is typed here is what gets sent.
     */
    private EditText consigneeInput;
    private EditText phoneInput;
    private TextView areaText;
    private EditText addressInput;
    /**
     * Displays the chosen date and slot; validateAndSubmit tests this text for emptiness rather
     * than serviceDate or serviceTime, so clearing it is what blocks submission.
     */
    private TextView installTimeText;
    /**
     * Outer container and row for the reason picker; shown only in create mode when the server
     * returns at least one reason, hidden in modify mode.
     */
    private LinearLayout dismantleReasonLayout;
    private RelativeLayout dismantleReasonRow;
    private EditText dismantleReasonInput;
    /**
     * Counter that remarkWatcher keeps in the form "n/100".
     */
    private TextView textCount;
    private HorizontalListView reasonListView;
    /**
     * Created in initListeners over serviceReasonList and later repointed by showCreateInfo
     * through setData.
     */
    private MSTHorizontalRadioAdapter reasonAdapter;
    private TextView commitView;

    private LinearLayout installTimeLayout;
    private ImageView installTimeArrow;
    /**
     * Built once in initTimePicker and reused; onClick reloads its data on each opening.
     */
    private ServiceTimePicker timePicker;
    private LinearLayout areaLayout;

    /**
     * Reused builder for the area label, created lazily in showAreaPicker and reset with
     * setLength(0) before each rebuild.
     */
    private StringBuffer addressBuffer;

    /**
     * Selectable dates with their time slots; replaced by showCreateInfo, showModifyInfo and
     * showServiceTimeList, emptied by showServiceTimes. When null or empty, the install-time row
     * only shows a hint toast.
     */
    private List<ServiceTimeInfo> serviceTimeList;
    /**
     * Starts as an empty list so the adapter in initListeners has a non-null source before the
     * presenter replies.
     */
    private List<ServiceReasonInfo> serviceReasonList = new ArrayList<ServiceReasonInfo>();
    /**
     * Area codes and names from the loaded info; only the district and town pairs are changed
     * later by the area dialog, while the province and city stay as loaded.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    /**
     * Filled from intent extras in onCreate; getStringExtra returns null for a missing key, which
     * then replaces these empty defaults.
     */
    private String orderCode = "";
    private String orderItemCode = "";
    private String serviceCode = "";
    private String orderSrvType = "";
    /**
     * Code and text of the chosen reason; defaults to the first reason in showCreateInfo and
     * changes on each list tap. reasonDesc equal to "其他" makes the remark text mandatory.
     */
    private String reasonType;
    private String reasonDesc;
    /**
     * Date and slot sent with the request; set from the loaded info, from the first entry of a
     * fresh time list, or from the picker.
     */
    private String serviceDate;
    private String serviceTime;
    private String pendingNote = "";

    /**
     * Read from the "faultNewFlag" extra; true selects modify mode for loading, validation,
     * submission, analytics ids and the statistics title.
     */
    private boolean faultNew = false;// 是否是修改拆机服务

    private String remark = "";

    /**
     * Patch redirect hook read by every PatchProxy.proxy guard in this class; when a patch claims
     * a call, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Area tree from the last showAreas response, passed to the district dialog when not null.
     */
    private MSTAreaBean areaBean;

    /**
     * Supplies the presenter that the base activity keeps in the presenter field, which every
     * later cast to AfterServicePresenter3 depends on.
     */
    @Override
    public AfterServicePresenter3 createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 25871, new Class[]{}, AfterServicePresenter3.class);
        if (result.isSupported) {
            return (AfterServicePresenter3) result.result;
        }
        return new AfterServicePresenter3(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25870, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_modify_after_service, true);
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // The extras feed loadData and both submit methods, so they must be read before loadData
        // runs.
        if (getIntent() != null) {
            this.orderCode = getIntent().getStringExtra("orderCode");
            this.orderItemCode = getIntent().getStringExtra("orderItemCode");
            this.serviceCode = getIntent().getStringExtra("service_code");
            this.orderSrvType = getIntent().getStringExtra("serviceType");
            this.faultNew = getIntent().getBooleanExtra("faultNewFlag", false);
        }
        // Views are bound first because every presenter callback writes into them; the listeners
        // are attached after the load request is issued.
        bindViews();
        initTimePicker();
        loadData();
        initListeners();
    }
    /*Bind Ui elements*/
    private void bindViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25872, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each lookup casts to the widget type used later; a layout id bound to another widget
        // type would fail here with a ClassCastException.
        this.productImage = (ImageView) findViewById(R.id.iv_product_pic);
        this.productName = (TextView) findViewById(R.id.tv_product_name);
        this.productInfo = (TextView) findViewById(R.id.tv_product_info);
        this.serviceTypeText = (TextView) findViewById(R.id.tv_service_type);
        this.serviceNumText = (TextView) findViewById(R.id.tv_service_num);
        this.serviceMethodText = (TextView) findViewById(R.id.tv_service_the_way);
        this.commitView = (TextView) findViewById(R.id.tv_commit);
        this.installTimeText = (TextView) findViewById(R.id.et_install_time);
        this.installTimeLayout = (LinearLayout) findViewById(R.id.ll_install_time);
        this.installTimeArrow = (ImageView) findViewById(R.id.img_install_time_arrow_right);
        this.addressInput = (EditText) findViewById(R.id.et_detail_address);
        this.areaText = (TextView) findViewById(R.id.et_area);
        this.areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        this.phoneInput = (EditText) findViewById(R.id.et_phone_num);
        this.consigneeInput = (EditText) findViewById(R.id.et_consignee);
        this.dismantleReasonLayout = (LinearLayout) findViewById(R.id.ll_dismantle_machine_reason);
        this.dismantleReasonRow = (RelativeLayout) findViewById(R.id.rl_dismantle_machine_reason);
        this.reasonListView = (HorizontalListView) findViewById(R.id.hlv_radio);
        this.dismantleReasonInput = (EditText) findViewById(R.id.et_dismantle_machine_reason);
        textCount = (TextView) findViewById(R.id.text_num);
    }

    private void initTimePicker() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25873, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping outside may dismiss the picker; the current values stay unless onTimeSelected
        // fires.
        timePicker = new ServiceTimePicker(this);
        timePicker.setCancelable(true);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25874, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Chooses the header title and the load call; modify loads by service code, create loads
        // by order code, both with the item code and service type.
        if (faultNew) {
            setHeaderTitle("修改拆机服务");
            ((AfterServicePresenter3) presenter).loadModifyInfo(serviceCode, orderItemCode, orderSrvType);
        } else {
            setHeaderTitle("新建拆机服务");
            ((AfterServicePresenter3) presenter).loadCreateInfo(orderItemCode, orderCode, orderSrvType);
        }
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25875, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Binds the adapter to the list, which is still empty here; showCreateInfo later hands it
        // the server reasons.
        reasonAdapter = new MSTHorizontalRadioAdapter(serviceReasonList, this);
        reasonListView.bindAdapter(reasonAdapter);
        // A tap checks the row, copies that reason's type and description into the fields used by
        // validation and submitCreate, and logs an analytics click.
        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 25893, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                reasonAdapter.setChecked(position);
                reasonType = serviceReasonList.get(position).getReasonType();
                reasonDesc = serviceReasonList.get(position).getReasonDesc();
                // Only rows 0 and 1 have their own event ids; every later row shares the "other"
                // id, for example a tap on row 3 logs the OTHER id for the current mode.
                if (position == 0) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_REASON_FIRST);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_REASON_FIRST);
                    }
                } else if (position == 1) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_REASON_SECOND);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_REASON_SECOND);
                    }
                } else {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_REASON_OTHER);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_REASON_OTHER);
                    }
                }
            }
        });
        // Area, install time and commit clicks all go to onClick, which tells them apart by view
        // id.
        areaLayout.setOnClickListener(this);
        installTimeLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        // setFilters replaces any filters already on these inputs, including any length set in the
        // layout; consignee gets a RemarksInputFilter with 10 and address one with 50.
        consigneeInput.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(10)});
        addressInput.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(50)});
        // The focus listeners only log analytics when focus is gained; losing focus does nothing.
        consigneeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25894, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_CONSIGNEE_FOCUS);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_CONSIGNEE_FOCUS);
                    }
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25895, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_PHONE_FOCUS);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_PHONE_FOCUS);
                    }
                }
            }
        });
        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25896, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_ADDRESS_FOCUS);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_ADDRESS_FOCUS);
                    }
                }
            }
        });
        dismantleReasonInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25897, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    if (faultNew) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_REMARK_FOCUS);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_REMARK_FOCUS);
                    }
                }
            }
        });
        // The watcher keeps textCount in step with the reason box; its length filter caps input at
        // 100 characters, matching the "/100" shown.
        dismantleReasonInput.addTextChangedListener(remarkWatcher);
        // Both filters run on each edit: the length filter trims anything past 100 characters and
        // emojiFilter rejects insertions containing any character in its ranges.
        dismantleReasonInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), emojiFilter});
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25876, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch logs a click for the current mode first, then does its work.
        switch (v.getId()) {
            case R.id.ll_area:
                if (faultNew) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_AREA_CLICK);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_AREA_CLICK);
                }
                ((AfterServicePresenter3) presenter).queryAreas(LoginSession.getStoreCode());
                break;
            case R.id.ll_install_time:
                if (faultNew) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_INSTALL_TIME_CLICK);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_INSTALL_TIME_CLICK);
                }
                // The picker opens only when a time list exists; a list that showServiceTimes has
                // emptied leads to the hint toast instead.
                if (GeneralUtils.isNotNullOrZeroSize(serviceTimeList)) {
                    // Skips when already showing, so a double tap does not reset the open picker.
                    if (!timePicker.isShowing()) {
                        // The current serviceDate and serviceTime are passed so the picker can
                        // start at the present choice; the listener is set again each time before
                        // showing.
                        timePicker.setData(serviceTimeList, serviceDate, serviceTime);
                        timePicker.setCyclic(false);
                        timePicker.setOnTimeSelectListener(timeSelectListener);
                        timePicker.show();
                    }
                } else {
                    ToastUtil.showMessage(R.string.select_time_list_hint);
                }
                break;
            case R.id.tv_commit:
                if (faultNew) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_COMMIT_CLICK);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_COMMIT_CLICK);
                }
                // Both modes go through validateAndSubmit, which decides between the create and
                // modify requests.
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes the counter from the whole field after each edit; for example, typing "abcd"
     * shows "4/100" and clearing the box shows "0/100".
     */
    TextWatcher remarkWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25898, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // 显示已输入字数
            String text = dismantleReasonInput.getText().toString();
            // TextUtils.isEmpty covers both null and zero length, so the else branch only spells
            // out the zero count.
            if (!TextUtils.isEmpty(text)) {
                textCount.setText(text.length() + "/100");
            } else {
                textCount.setText("0/100");
            }
        }
    };

    /**
     * Receives the picker choice; the label uses one space here, while the loaders use two spaces,
     * and only the label's emptiness matters to validation.
     */
    ServiceTimePicker.ServiceTimeSelectListener timeSelectListener = new ServiceTimePicker.ServiceTimeSelectListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTimeSelected(String date, String time) {
            if (PatchProxy.proxy(new Object[]{date, time}, this, changeQuickRedirect, false, 25899, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            installTimeText.setText(date + " " + time);
            serviceDate = date;
            serviceTime = time;

        }
    };
    //提交前验证
    private void validateAndSubmit() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25879, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Checks run in order and stop at the first failure with its toast: consignee, phone
        // empty, phone format, address, install time, then create-only checks.
        if (TextUtils.isEmpty(consigneeInput.getText().toString())) {
            ToastUtil.showMessage("请填写联系人姓名");
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtil.showMessage("请填写手机号码");
        } else if (CommonUtils.checkPhoneNumber(phoneInput.getText().toString(), this, true)) {
            if (TextUtils.isEmpty(addressInput.getText().toString())) {
                ToastUtil.showMessage("请填写联系人地址");
            } else if (TextUtils.isEmpty(installTimeText.getText().toString())) {
                ToastUtil.showMessage("请选择安装时间");
            } else if (faultNew) {//如果是修改拆服务页面
                submitModify();
            } else if (TextUtils.isEmpty(areaText.getText().toString())) {
                ToastUtil.showMessage("请选择所在区域");
            } else if (TextUtils.equals("其他", reasonDesc)
                    && GeneralUtils.isNullOrZeroLenght(dismantleReasonInput.getText().toString().trim())) {
                ToastUtil.showMessage("请输入拆机原因");
            } else {
                submitCreate();
            }
        }

    }

    /*Bind data with ui*/
    @Override
    public void showCreateInfo(CreateAfterServiceInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25885, new Class[]{CreateAfterServiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info leaves the form untouched.
        if (info != null) {
            if (GeneralUtils.isNotNullOrZeroLenght(info.getImageUrl())) {
                // A non-empty image URL is loaded at 400 by 400 with the default image as
                // placeholder; otherwise the default image is shown directly.
                ActivityStack.getInstance().loadImage(this,ImageURIBuilder.getSpellImageUrl(info.getImageUrl(), "400", "400"), productImage, R.mipmap.default_backgroud);
            } else {
                productImage.setImageResource(R.mipmap.default_backgroud);
            }
            productName.setText(info.getGoodsName());
            if (GeneralUtils.isNotNullOrZeroLenght(info.getBuyTime())) {
                productInfo.setText(info.getBuyTime() + "购买");
            }
            serviceTypeText.setText(info.getServiceType());
            serviceNumText.setText(info.getServiceNum());
            serviceMethodText.setText(info.getServiceMethod());
            // Keeps the codes for submission and the names for the area label and the district
            // dialog.
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
            townName = info.getTownName();
            townCode = info.getTownCode();
            areaText.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            // Create mode lets the user change the area and shows the time arrow; showModifyInfo
            // does the reverse.
            areaLayout.setEnabled(true);
            installTimeArrow.setVisibility(View.VISIBLE);
            consigneeInput.setText(info.getReceiver());
            phoneInput.setText(info.getReceiverPhone());
            addressInput.setText(info.getServiceAddress());
            // The initial date and slot come from the info, not from the time list, so they stay
            // as loaded until another source changes them.
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();
            installTimeText.setText(serviceDate + "  " + serviceTime);
            serviceTimeList = info.getServiceTimeList();
            serviceReasonList = info.getServiceReasonList();
            // Only a non-empty reason list shows the reason section and preselects row 0, so
            // reasonType and reasonDesc match the first row before any tap; otherwise they stay
            // null.
            if (GeneralUtils.isNotNullOrZeroSize(serviceReasonList)) {
                dismantleReasonLayout.setVisibility(View.VISIBLE);
                dismantleReasonRow.setVisibility(View.VISIBLE);
                reasonType = serviceReasonList.get(0).getReasonType();
                reasonDesc = serviceReasonList.get(0).getReasonDesc();
                reasonAdapter.setData(serviceReasonList);
            }
        }

    }

    @Override
    public void showCreateDetail(CreateAfterServiceDetailBean createAfterServiceDetailBean) {
        if (PatchProxy.proxy(new Object[]{createAfterServiceDetailBean}, this, changeQuickRedirect, false, 25886, new Class[]{CreateAfterServiceDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Create-info load errors go to a shared failure-message helper; the form is left as it
        // is.
        MSTNetBackUtils.showFailedMessage(createAfterServiceDetailBean);
    }

    @Override
    public void showModifyInfo(ModifyAfterServiceInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25887, new Class[]{ModifyAfterServiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the same header, area, contact and time fields as showCreateInfo but leaves the
        // reason list alone.
        if (info != null) {
            if (GeneralUtils.isNotNullOrZeroLenght(info.getImageUrl())) {
                ActivityStack.getInstance().loadImage(this,ImageURIBuilder.getSpellImageUrl(info.getImageUrl(), "400", "400"), productImage, R.mipmap.default_backgroud);
            } else {
                productImage.setImageResource(R.mipmap.default_backgroud);
            }
            productName.setText(info.getGoodsName());
            if (GeneralUtils.isNotNullOrZeroLenght(info.getBuyTime())) {
                productInfo.setText(info.getBuyTime() + "购买");
            }
            serviceTypeText.setText(info.getServiceType());
            serviceNumText.setText(info.getServiceNum());
            serviceMethodText.setText(info.getServiceMethod());
            provinceCode = info.getProvinceCode();
            provinceName = info.getProvinceName();
            cityName = info.getCityName();
            cityCode = info.getCityCode();
            districtName = info.getDistrictName();
            districtCode = info.getDistrictCode();
            townName = info.getTownName();
            townCode = info.getTownCode();
            areaText.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
            // The area row is disabled and the time arrow hidden, so the area click branch cannot
            // be reached in modify mode; the install-time row stays clickable.
            areaLayout.setEnabled(false);
            installTimeArrow.setVisibility(View.GONE);
            consigneeInput.setText(info.getReceiver());
            phoneInput.setText(info.getReceiverPhone());
            addressInput.setText(info.getServiceAddress());
            serviceDate = info.getServiceDate();
            serviceTime = info.getServiceTime();
            installTimeText.setText(serviceDate + "  " + serviceTime);
            serviceTimeList = info.getServiceTimeList();
            // Hides the reason section; submitModify sends no reason or remark.
            dismantleReasonLayout.setVisibility(View.GONE);
            dismantleReasonRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showModifyDetail(ModifyAfterServiceDetailBean modifyAfterServiceDetailBean) {
        if (PatchProxy.proxy(new Object[]{modifyAfterServiceDetailBean}, this, changeQuickRedirect, false, 25888, new Class[]{ModifyAfterServiceDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Modify-info load errors are shown through the same failure helper.
        MSTNetBackUtils.showFailedMessage(modifyAfterServiceDetailBean);
    }

    /**
     * Empty-data and retry callbacks do nothing on this screen.
     */
    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On success the toast and the posted event code differ by mode, and finish closes the
        // screen in both cases.
        if (faultNew) {
            ToastUtil.showMessage("拆机信息修改成功");
            SuningApplication.getInstance().postEvent(new SuningEvent(52531));
        } else {
            ToastUtil.showMessage("您的服务申请已经提交成功，请在服务列表查看");
            SuningApplication.getInstance().postEvent(new SuningEvent(52528));
        }
        finish();
    }

    @Override
    public void showHandleResult(HandleAfterServiceResult r) {
        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 25882, new Class[]{HandleAfterServiceResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Submit failures only show the message; the form stays open with its values so the user
        // can retry.
        MSTNetBackUtils.showFailedMessage(r);
    }

    @Override
    public void showAreas(MSTAreaResp mstAreaResp) {

        if (PatchProxy.proxy(new Object[]{mstAreaResp}, this, changeQuickRedirect, false, 25883, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the area tree and opens the dialog at once; the tree comes from the response's
        // getData.
        areaBean = mstAreaResp.getData();
        showAreaPicker();
    }

    @Override
    public void showSubAreas(MSTAreaResp mstAreaResp) {
        if (PatchProxy.proxy(new Object[]{mstAreaResp}, this, changeQuickRedirect, false, 25884, new Class[]{MSTAreaResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sub-area failures only show a message; the area fields keep their last values.
        MSTNetBackUtils.showFailedMessage(mstAreaResp);
    }

    @Override
    public void showServiceTimeList(List<ServiceTimeInfo> timeList) {
        if (PatchProxy.proxy(new Object[]{timeList}, this, changeQuickRedirect, false, 25889, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the list even when the new one is null or empty, so the picker then falls back
        // to the hint toast.
        serviceTimeList = timeList;
        if (GeneralUtils.isNotNullOrZeroSize(timeList)) {
            ServiceTimeInfo info = timeList.get(0);
            // Auto-selects the first slot of the first date, for example a first entry with date D
            // and slots [S1, S2] sets serviceDate to D and serviceTime to S1; with no slots the
            // old date and time remain.
            if (info != null && GeneralUtils.isNotNullOrZeroSize(info.getServiceTimeList())) {
                serviceDate = info.getServiceDate();
                serviceTime = info.getServiceTimeList().get(0);
                installTimeText.setText(serviceDate + "  " + serviceTime);
            }
        }
    }

    @Override
    public void showServiceTimes(ServiceTimeListBean mstAreaResp) {
        if (PatchProxy.proxy(new Object[]{mstAreaResp}, this, changeQuickRedirect, false, 25890, new Class[]{ServiceTimeListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called when the time query fails: the message is shown and the list and label are
        // cleared.
        MSTNetBackUtils.showFailedMessage(mstAreaResp);
        // Clears the held list in place rather than dropping it, which also empties whatever list
        // object the presenter passed in.
        if (serviceTimeList != null) {
            serviceTimeList.clear();
        }
        // An empty label makes validateAndSubmit stop with the install-time toast until a new time
        // is chosen.
        installTimeText.setText("");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs the exit event for the current mode before the base class tears down.
        if (faultNew) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_MODIFY_EXIT);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.DISMANTLE_CREATE_EXIT);
        }
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        // The statistics page title differs by mode; this method has no patch guard.
        if (faultNew) {
            return "pageid:lsypos00041_pgcate:10009_pgtitle:修改拆机服务_lsyshopid_roleid";
        }
        return "pageid:lsypos00042_pgcate:10009_pgtitle:新建拆机服务_lsyshopid_roleid";

    }
    //提交修改后的拆机服务
    private void submitModify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds modify params from the intent codes, current inputs, the held area codes and the
        // chosen date and slot.
        ModifyAfterServiceParams params = new ModifyAfterServiceParams();
        params.setStoreCode(LoginSession.getStoreCode());
        params.setOrderItemCode(orderItemCode);
        // Only the modify request carries the service code, which identifies the existing service.
        params.setServiceCode(serviceCode);
        params.setOrderSrvType(orderSrvType);
        params.setReceiver(consigneeInput.getText().toString());
        params.setReceiverPhone(phoneInput.getText().toString());
        params.setServiceAddress(addressInput.getText().toString());
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        ((AfterServicePresenter3) presenter).modifyAfterService(params);
    }
    //提交新建后的拆机服务
    private void submitCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds create params; unlike modify it carries no service code but adds reason and
        // remark.
        CreateAfterServiceParams params = new CreateAfterServiceParams();
        params.setStoreCode(LoginSession.getStoreCode());
        params.setOrderItemCode(orderItemCode);
        params.setOrderSrvType(orderSrvType);
        params.setReceiver(consigneeInput.getText().toString());
        params.setReceiverPhone(phoneInput.getText().toString());
        params.setServiceAddress(addressInput.getText().toString());
        params.setProvinceCode(provinceCode);
        params.setCityCode(cityCode);
        params.setDistrictCode(districtCode);
        params.setTownCode(townCode);
        params.setServiceDate(serviceDate);
        params.setServiceTime(serviceTime);
        // The reason comes from the preselected first row or the last list tap and may be null
        // when the server sent no reasons.
        params.setReasonType(reasonType);
        params.setReasonDesc(reasonDesc);
        // The remark is sent trimmed, matching the trimmed blank check in validateAndSubmit.
        params.setRemark(dismantleReasonInput.getText().toString().trim());
        ((AfterServicePresenter3) presenter).createAfterService(params);
    }

    /*地区弹窗*/
    private void showAreaPicker() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25880, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The buffer is created once and reused for each area label built in the listener.
        if (addressBuffer == null) {
            addressBuffer = new StringBuffer();
        }
        // A fresh dialog builder per opening; the area tree is set only when showAreas stored one.
        SelectDistrictDialog.Builder builder = new SelectDistrictDialog.Builder();
        if (areaBean != null) {
            builder.setArea(areaBean);
        }
        // The dialog starts from the held province and city, and the listener below only changes
        // district and town.
        builder.setProvinceAndCity(provinceName, cityName);
        builder.setListener(new SelectDistrictDialog.OnDistrictSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAreaSelected(String selectedProvinceCode, String selectedProvinceName, String selectedCityCode, String selectedCityName, String selectedDistrictCode, String selectedDistrictName, String selectedTownCode, String selectedTownName) {
                if (PatchProxy.proxy(new Object[]{selectedProvinceCode, selectedProvinceName, selectedCityCode, selectedCityName, selectedDistrictCode, selectedDistrictName, selectedTownCode, selectedTownName}, this, changeQuickRedirect, false, 25900, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the chosen district and town; the chosen province and city values are
                // ignored and the held ones remain.
                districtCode = selectedDistrictCode;
                districtName = selectedDistrictName;
                townCode = selectedTownCode;
                townName = selectedTownName;
                // Resets the buffer before rebuilding, so the label is "province city district
                // town" for this choice only.
                addressBuffer.setLength(0);
                String areaDesc = addressBuffer.append(provinceName).append(" ").append(cityName).append(" ").append(districtName).append(" ").append(townName).toString();
                areaText.setText(areaDesc);
                ((AfterServicePresenter3) presenter).queryServiceTimes(orderItemCode, orderSrvType, cityCode, districtCode, townCode);

            }
        });
        // Time query results arrive via showServiceTimeList or showServiceTimes, which replace or
        // clear the install time.
        builder.show(getFragmentManager());
    }

    /**
     * Rejects a whole insertion when any character in it falls in the listed ranges; returning ""
     * drops the inserted text and returning null keeps it unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 25892, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);

            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            //表情符号规则
            String re = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
            // The pattern is compiled on each call to filter.
            Pattern emoji = Pattern.compile(re, 66);
            Matcher emojiMatcher = emoji.matcher(source);
            // find scans the whole inserted source, so a pasted chunk with one matching character
            // among ordinary letters is dropped entirely.
            if (emojiMatcher.find()) {
                return "";
            } else {
                // Null tells the framework to accept the source as typed, leaving the length
                // filter to apply its own cut.
                return null;
            }
        }
    };

}
