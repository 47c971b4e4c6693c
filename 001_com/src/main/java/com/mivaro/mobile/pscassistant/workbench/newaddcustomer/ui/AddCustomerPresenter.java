/*
 * Runs the add/edit customer form: it filters typed text, keeps single-choice tag groups (sex,
 * age, intention tag) and a multi-choice category group in sync with presenter fields, handles two
 * date pickers and the intention goods list, and builds a SaveCustomerInfoParams when saving.
 * Option lists come in through bindConfig and an existing customer through fillCustomerInfo; both
 * only write fields, which the tag adapters read each time they render. bindConfig needs to run
 * before fillCustomerInfo, because the empty-code defaults take the first entry of the config
 * lists. showAllInfo, reached by a click or by fillCustomerInfo with displayAll, creates the goods
 * adapter and the intention tag and category adapters that refreshView then fills. The callback
 * gets action 1 when the phone field reaches 11 characters and action 2 once getSaveParams holds a
 * freshly built request.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.holder.CustomerLayoutHolder;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter.MSTIntentionGoodsListAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.listener.CustomerActionListener;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.BasicConfigVO;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustomerBaseInfo;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustomerStoreDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustomerStoreInfo;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.IntentionCategoryInfo;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.IntentionGoodsInfo;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SaveCustomerInfoParams;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.FlowLayout;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.IntentionBrandBaseView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.IntentionBrandItemView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.TagAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Serves as the single click handler for every view registered in initListeners and
 * bindIntentionBrandListeners; onClick tells them apart only by view id, so any new clickable view
 * needs both a registration and a case there.
 */
public class AddCustomerPresenter implements View.OnClickListener {

    /**
     * Robust redirect hook. Each PatchProxy.proxy call below passes it with a method-specific
     * index; when the returned result reports isSupported, the method returns that result instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomerLayoutHolder viewHolder;
    private MSTNewAddCustomerActivity activity;
    private CustomerActionListener callback;
    private List<BasicConfigVO> sexConfigs;
    private List<BasicConfigVO> ageConfigs;
    private List<BasicConfigVO> intentionTagConfigs;
    private List<BasicConfigVO> intentionCategoryConfigs;
    /**
     * Codes of the current single-choice picks. bindFlowItem reads them at render time, so
     * assigning a new code and calling notifyDataChanged on the matching adapter is enough to move
     * the highlight.
     */
    private String sexCode, sexText, ageCode, ageText, intentionTag;
    /**
     * The id fields are copied from the loaded customer and sent back on save so the record is
     * updated rather than created anew; beginTime and endTime hold "yyyy-MM-dd" text, the same
     * pattern the save check parses.
     */
    private String custBaseId, snCustNum, custStoreId, storeCode, endTime, beginTime;
    private String remark;
    /**
     * Running sum of the per-category amounts. It is rebuilt from the item views on save and in
     * onCleared, reduced by one amount in onRemoved, and parsed from the loaded customer in
     * fillCustomerInfo.
     */
    private double totalAmount;
    /**
     * Stays null until a save click gets past all validation; each successful save replaces it
     * with a new object.
     */
    private SaveCustomerInfoParams saveParams;
    private MSTIntentionGoodsListAdapter goodsListAdapter;
    private List<CustomerInfoResp.IntentionCategoryVO> intentionCategories;
    private List<CustomerInfoResp.IntentionGoodsVO> intentionGoods;
    /**
     * Category codes currently checked in the category tag group; it decides the checked icon in
     * that adapter and whether a click adds or removes an item in districtCode.
     */
    private List<String> selectedCategoryCodes = new ArrayList<>();
    private TimePickerView timePicker;
    /**
     * Set by showAllInfo and never reset here; while false, the save request carries no intention
     * tag.
     */
    private boolean showAllInfo = false;

    /**
     * Listeners are wired right away, so every holder view used in initListeners has to exist when
     * the presenter is built.
     */
    public AddCustomerPresenter(CustomerLayoutHolder holder, MSTNewAddCustomerActivity activity, CustomerActionListener callback) {
        this.viewHolder = holder;
        this.activity = activity;
        this.callback = callback;
        initListeners();
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Watches the phone field: an empty value hides phoneInput, a non-empty one shows it.
        viewHolder.consigneeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27785, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Trimmed, so surrounding spaces neither count toward the 11-character test nor
                // keep phoneInput visible.
                String num = s.toString().trim();
                if (TextUtils.isEmpty(num)) {
                    viewHolder.phoneInput.setVisibility(View.GONE);
                } else {
                    // Fires on every edit that leaves exactly 11 characters, for example typing
                    // the 11th digit or deleting a 12th one.
                    if (num.length() == 11) {
                        if (callback != null) {
                            callback.onAction(1);
                        }
                    }
                    viewHolder.phoneInput.setVisibility(View.VISIBLE);

                }
            }
        });

        viewHolder.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 27794, new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The whole field is re-read rather than only the changed range, so pasted text is
                // filtered in one pass.
                String sourceInput = viewHolder.addressInput.getText().toString();
                String filterInput = stripInvalidChars(sourceInput);

                // setText fires this watcher again; on that pass the text already equals its
                // filtered form, so the comparison ends the recursion.
                if (!sourceInput.equals(filterInput)) {
                    viewHolder.addressInput.setText(filterInput);
                    // Puts the cursor at the end, since setText would otherwise leave it at the
                    // start of the rewritten text.
                    viewHolder.addressInput.setSelection(filterInput.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27795, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // areaText is shown only while the name field holds something other than
                // whitespace.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    viewHolder.areaText.setVisibility(View.GONE);
                } else {
                    viewHolder.areaText.setVisibility(View.VISIBLE);
                }

            }
        });

        // These four views, and the three bound later in bindIntentionBrandListeners, all route
        // through onClick.
        viewHolder.phoneInput.setOnClickListener(this);
        viewHolder.areaText.setOnClickListener(this);
        viewHolder.installTimeLayout.setOnClickListener(this);
        viewHolder.areaBean.setOnClickListener(this);

        // Focus changes only log analytics events; gaining focus logs one event, losing it logs
        // nothing.
        viewHolder.consigneeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27796, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.PHONE_INPUT_FOCUS);
                }
            }
        });

        viewHolder.addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27797, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NAME_INPUT_FOCUS);
                }
            }
        });

        viewHolder.appendPayTypeView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27798, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.REMARK_INPUT_FOCUS);
                }
            }
        });
    }

    /**
     * Removes every character outside the allowed set and trims the result. Example: "Li Lei-2!"
     * becomes "LiLei-2" because the space and the exclamation mark are dropped. The pattern is
     * compiled anew on every call.
     */
    public static String stripInvalidChars(String input) throws PatternSyntaxException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 27770, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Allowed characters are ASCII letters, digits, underscore, hyphen and the CJK ideograph
        // block U+4E00 to U+9FA5; the class is negated, so each character outside that set matches
        // and is replaced.
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5_\\-]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        return m.replaceAll("").trim();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27771, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cases not handled below, including the views registered in initListeners whose ids match
        // none of them, fall to default and do nothing.
        switch (view.getId()) {
            case R.id.ll_show_all_info:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHOW_ALL_INFO_CLICK);
                showAllInfo();
                break;
            case R.id.iv_clear:
                // Clearing goes through setText, so the phone watcher runs and hides phoneInput
                // because the field is now empty.
                viewHolder.consigneeInput.setText("");
                break;
            case R.id.iv_name_clear:
                // The name watchers run on this too: the filter leaves an empty string unchanged
                // and areaText is hidden.
                viewHolder.addressInput.setText("");
                break;
            case R.id.tv_add:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ADD_GOODS_CLICK);
                // Sends the codes of the goods already chosen to the search screen; null entries
                // are skipped and the list is empty when there are no goods.
                ArrayList<String> intentionGoodsCodeList = new ArrayList<>();
                if (GeneralUtils.isNotNullOrZeroSize(intentionGoods)) {
                    for (CustomerInfoResp.IntentionGoodsVO goodsVO : intentionGoods) {
                        if (goodsVO != null) {
                            intentionGoodsCodeList.add(goodsVO.getGoodsCode());
                        }
                    }
                }
                Intent intent = new Intent(activity, MSTIntentionSearchActivity.class);
                intent.putStringArrayListExtra("intentionGoodsCodeList", intentionGoodsCodeList);
                activity.startActivity(intent);
                break;
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SAVE_CLICK);
                // Checks run in order, and each failure shows a message and leaves saveParams as
                // it was.
                if (TextUtils.isEmpty(viewHolder.consigneeInput.getText().toString().trim())) {
                    ToastUtil.showMessage(activity.getString(R.string.please_input_phone_num));
                    return;
                }
                if (!StringUtil.isPhone(viewHolder.consigneeInput.getText().toString().trim())) {
                    ToastUtil.showMessage(activity.getString(R.string.wrong_num_hint));
                    return;
                }
                long begin = 0;
                long end = 0;
                long betweenTime = 0;
                // Both dates are parsed with the same pattern they were written in; parse throws
                // on null or malformed text, and the catch leaves begin, end and betweenTime at 0,
                // so neither date check below rejects the request.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {

                    Date beginDate = format.parse(beginTime);
                    Date endDate = format.parse(endTime);
                    begin = beginDate.getTime();
                    end = endDate.getTime();
                    betweenTime = end - begin;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Equal dates are accepted; only an end date earlier than the begin date is
                // rejected.
                if (begin > end) {
                    ToastUtil.showMessage(activity.getString(R.string.time_select_hint_1));
                    return;
                }
                // 1000L makes the product a long, 31,536,000,000 ms, so it cannot overflow int.
                // Exactly 365 days apart is already rejected; 364 days passes.
                if (betweenTime >= 1000L * 3600 * 24 * 365) {
                    ToastUtil.showMessage(activity.getString(R.string.time_select_hint_2));
                    return;
                }
                saveParams = new SaveCustomerInfoParams();

                CustomerBaseInfo baseInfo = new CustomerBaseInfo();
                // The mobile stored is the raw field text, while the checks above used the trimmed
                // text.
                baseInfo.setMobile(viewHolder.consigneeInput.getText().toString());
                baseInfo.setSex(sexCode);
                baseInfo.setAge(ageCode);
                baseInfo.setName(viewHolder.addressInput.getText().toString());
                baseInfo.setCustBaseId(custBaseId);
                baseInfo.setSnCustNum(snCustNum);

                CustomerStoreDetailInfo storeInfo = new CustomerStoreDetailInfo();
                // The intention tag goes out only after the full form has been expanded; before
                // that, whatever default fillCustomerInfo chose is left out.
                if (showAllInfo) {
                    storeInfo.setIntentionTag(intentionTag);
                }
                storeInfo.setEarliestPurchaseTime(beginTime);
                storeInfo.setLatestPurchaseTime(endTime);
                storeInfo.setRemark(viewHolder.appendPayTypeView.getText().toString());
                // The store code comes from the login session, not from the storeCode field loaded
                // in fillCustomerInfo.
                storeInfo.setStoreCode(LoginSession.getStoreCode());
                storeInfo.setCustStoreId(custStoreId);

                List<IntentionCategoryInfo> categoryInfoList = new ArrayList<>();
                // The total is rebuilt from the category item views instead of trusting the
                // running total, which onRemoved only adjusts step by step.
                if (viewHolder.districtCode != null) {
                    totalAmount = 0;
                    Iterator<Map.Entry<String, IntentionBrandItemView>> iterator = viewHolder.districtCode.getItemViews().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, IntentionBrandItemView> next = iterator.next();
                        IntentionBrandItemView brandItemView = next.getValue();
                        if (brandItemView != null) {
                            IntentionCategoryInfo categoryInfo = new IntentionCategoryInfo();
                            categoryInfo.setIntentionCategory(brandItemView.getCategory());
                            categoryInfo.setExpectedPurchaseAmount(brandItemView.getAmount());
                            categoryInfo.setIntentionBrand(brandItemView.getBrand());
                            categoryInfoList.add(categoryInfo);
                            // An amount that does not parse adds 0. Example: amounts "120", "" and
                            // "30.5" give 150.5.
                            try {
                                totalAmount += Double.parseDouble(brandItemView.getAmount());
                            } catch (Exception e) {
                                totalAmount += 0;
                            }

                        }
                    }
                }
                // String concatenation of a double always yields a decimal form, for example 150.0
                // becomes "150.0".
                storeInfo.setIntentionTotalAmount("" + totalAmount);

                // Only code, distributor and combination flag are sent per goods entry; the name,
                // image and price filled in updateIntentionGoods stay local.
                List<IntentionGoodsInfo> goodsList = new ArrayList<>();
                if (GeneralUtils.isNotNullOrZeroSize(intentionGoods)) {
                    for (CustomerInfoResp.IntentionGoodsVO goodsVO : intentionGoods) {
                        if (goodsVO != null) {
                            IntentionGoodsInfo goodsInfo = new IntentionGoodsInfo();
                            goodsInfo.setGoodsCode(goodsVO.getGoodsCode());
                            goodsInfo.setDistributorCode(goodsVO.getDistributorCode());
                            goodsInfo.setCombinationFlag(goodsVO.getCombinationFlag());
                            goodsList.add(goodsInfo);
                        }
                    }
                }

                CustomerStoreInfo storeInfo1 = new CustomerStoreInfo();
                storeInfo1.setCustStore(storeInfo);
                storeInfo1.setIntentionCategoryList(categoryInfoList);
                storeInfo1.setIntentionGoodsList(goodsList);

                saveParams.setCustBaseInfo(baseInfo);
                saveParams.setCustStoreInfo(storeInfo1);
                // Action 2 tells the listener that getSaveParams now returns the request just
                // built.
                if (callback != null) {
                    callback.onAction(2);
                }

                break;
            case R.id.tv_begin_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PURCHASE_TIME_CLICK);
                // A new picker is built on every click and replaces the one kept in timePicker.
                timePicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
                timePicker.setCyclic(false);
                timePicker.setCancelable(true);
                // The wheel starts at the current moment, not at the date already shown.
                timePicker.setTime(new Date());
                timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 27799, new Class[]{Date.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Calendar months are zero-based, hence month + 1. Example: month index 2
                        // and day 5 produce "-03-05" after padding.
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        String time = year + "-" + padTwoDigits(month + 1) + "-" + padTwoDigits(day);
                        long curTime = date.getTime();
                        long defTime = getTodayMillis();
                        // Compared with midnight at the start of today in local time, so any time
                        // today passes and every earlier day is rejected; beginTime and the shown
                        // text stay unchanged.
                        if (curTime < defTime) {
                            ToastUtil.showMessage(activity.getString(R.string.time_select_hint_3));
                            return;
                        } else {
                            // Field and label are updated together, so the value saved is always
                            // the one on screen.
                            beginTime = time;
                            viewHolder.bankCardNameLayout.setText(time);
                        }
                    }
                });
                timePicker.show();
                break;
            case R.id.tv_end_time:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PURCHASE_TIME_CLICK);
                // Same flow as the begin picker, writing endTime and appendPayParams; whether the
                // end comes after the begin is checked only on save.
                timePicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
                timePicker.setCyclic(false);
                timePicker.setCancelable(true);
                timePicker.setTime(new Date());
                timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 27800, new Class[]{Date.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        String time = year + "-" + padTwoDigits(month + 1) + "-" + padTwoDigits(day);
                        long curTime = date.getTime();
                        long defTime = getTodayMillis();
                        if (curTime < defTime) {
                            ToastUtil.showMessage(activity.getString(R.string.time_select_hint_4));
                            return;
                        } else {
                            endTime = time;
                            viewHolder.appendPayParams.setText(time);
                        }
                    }
                });
                timePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Expands the form and builds its extra parts; calling it again creates a new goods adapter
     * and rebinds all listeners.
     */
    private void showAllInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showAllInfo = true;
        // installTimeLayout, one of the views routed to onClick, is hidden once the form is
        // expanded.
        viewHolder.installTimeLayout.setVisibility(View.GONE);
        viewHolder.expandAllInfo();
        // initFlowLayouts has to come first: refreshView feeds goodsListAdapter and notifies the
        // tag adapters, which exist only after it.
        initFlowLayouts();
        refreshView();
        // Listeners for the date views and the category item removal are bound only once the
        // expanded layout exists.
        bindIntentionBrandListeners();
    }

    /**
     * Null until the first successful save click.
     */
    public SaveCustomerInfoParams getSaveParams() {
        return saveParams;
    }

    /**
     * Left-pads values below 10 with a single zero: 7 gives "07", 12 gives "12".
     */
    private String padTwoDigits(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 27773, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    /**
     * Formats the current time as "yyyy-MM-dd" and parses it back, which drops the time of day and
     * gives midnight local time today. If the parse fails the result is 0, and then every picked
     * date counts as not before today.
     */
    private long getTodayMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27774, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = format.format(new Date(System.currentTimeMillis()));
        try {
            return format.parse(todayDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Highlight used both for the current single-choice pick and for checked categories.
     */
    private void setSelectedStyle(TextView tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 27775, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        tv.setTextColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));
        tv.setBackgroundResource(R.drawable.bg_btn_radius_23px_ffefe5);
    }

    /**
     * Resets a tag to the plain look; needed because every getView call applies one of the two
     * styles.
     */
    private void setUnselectedStyle(TextView tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 27776, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        tv.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        tv.setBackgroundResource(R.drawable.bg_btn_radius_23px_f5f5f7);
    }

    private void bindIntentionBrandListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewHolder.bankCardNameLayout.setOnClickListener(this);
        viewHolder.appendPayParams.setOnClickListener(this);
        viewHolder.prePayResult.setOnClickListener(this);

        // Keeps selection and total in step when a category item is removed inside districtCode.
        viewHolder.districtCode.setListener(new IntentionBrandBaseView.RemoveListener() {
            @Override
            public void onRemoved(String categoryCode, String amount) {
                if (PatchProxy.proxy(new Object[]{categoryCode, amount}, this, changeQuickRedirect, false, 27801, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unchecks the category so its tag shows the unselected icon after the notify
                // below.
                selectedCategoryCodes.remove(categoryCode);
                double amountDouble = 0;
                // An amount that does not parse counts as 0, so the total is left unchanged.
                try {
                    amountDouble = Double.parseDouble(amount);
                } catch (Exception e) {

                }
                // Example: a total of 200 and a removed amount of "50" leave 150.
                totalAmount = totalAmount - amountDouble;
                if (viewHolder.districtName != null) {
                    viewHolder.districtName.setText("意向总金额：¥" + StringUtil.handlePrice("" + totalAmount));
                }
                // Redraws the category tags so the removed code loses its checked icon.
                if (viewHolder.serviceTime.getAdapter() != null) {
                    viewHolder.serviceTime.getAdapter().notifyDataChanged();
                }
            }

            @Override
            public void onCleared() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27802, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                totalAmount = 0;
                if (viewHolder.districtCode != null) {
                    Iterator<Map.Entry<String, IntentionBrandItemView>> iterator = viewHolder.districtCode.getItemViews().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, IntentionBrandItemView> next = iterator.next();
                        IntentionBrandItemView brandItemView = next.getValue();
                        if (brandItemView != null) {
                            try {
                                totalAmount += Double.parseDouble(brandItemView.getAmount());
                            } catch (Exception e) {
                                totalAmount += 0;
                            }

                        }
                    }
                }
                if (viewHolder.districtName != null) {
                    viewHolder.districtName.setText("意向总金额：¥" + StringUtil.handlePrice("" + totalAmount));
                }
            }
        });
    }

    /**
     * Pushes the presenter fields into the views; safe to call before the full form exists, since
     * each adapter and optional view is checked for null first.
     */
    private void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's date in "yyyy-MM-dd" form, using the same padding as the pickers.
        String time = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
        if (viewHolder.bankCardNameLayout != null) {
            // Only an empty date falls back to today, and the fallback is written into the field,
            // so a later save sends today rather than null.
            if (TextUtils.isEmpty(beginTime)) {
                beginTime = time;
                viewHolder.bankCardNameLayout.setText(time);
            } else {
                viewHolder.bankCardNameLayout.setText(beginTime);
            }
        }

        if (viewHolder.appendPayParams != null) {
            if (TextUtils.isEmpty(endTime)) {
                endTime = time;
                viewHolder.appendPayParams.setText(time);
            } else {
                viewHolder.appendPayParams.setText(endTime);
            }
        }

        // Writes the loaded remark into the remark field; on save, the field text is read back
        // instead of this field.
        viewHolder.appendPayTypeView.setText(remark);
        if (viewHolder.districtName != null) {
            // The label shows the running total formatted by StringUtil.handlePrice.
            viewHolder.districtName.setText("意向总金额：¥" + StringUtil.handlePrice("" + totalAmount));
        }
        if (viewHolder.bankCardNameInput != null) {
            if (viewHolder.bankCardNameInput.getAdapter() != null) {
                viewHolder.bankCardNameInput.getAdapter().notifyDataChanged();
            }
        }
        if (viewHolder.serviceTime != null) {
            if (viewHolder.serviceTime.getAdapter() != null) {
                viewHolder.serviceTime.getAdapter().notifyDataChanged();
            }
        }

        // goodsListAdapter is still null on the first refreshView called from fillCustomerInfo, so
        // only later calls fill the goods list.
        if (goodsListAdapter != null) {
            goodsListAdapter.setData(intentionGoods);
        }
        if (viewHolder.districtCode != null) {
            viewHolder.districtCode.setCategories(intentionCategories);
        }

        // serviceDate is visible only while there are no intention goods.
        if (viewHolder.serviceDate != null) {
            if (GeneralUtils.isNotNullOrZeroSize(intentionGoods)) {
                viewHolder.serviceDate.setVisibility(View.GONE);
            } else {
                viewHolder.serviceDate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the goods adapter and the intention tag and category tag groups; the tag groups are
     * set up only if bindConfig supplied their option lists.
     */
    private void initFlowLayouts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goodsListAdapter = new MSTIntentionGoodsListAdapter(activity);
        viewHolder.townCode.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemDeleteListener(new MSTIntentionGoodsListAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27803, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Deletion waits for confirmation in a dialog; the cancel button has no action.
                activity.displayDialog("", "确定删除该商品吗？", "取消", null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27804, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The position was captured when deletion was requested, so it is
                        // range-checked again before the removal.
                        if (intentionGoods != null && intentionGoods.size() > position) {
                            intentionGoods.remove(position);
                            goodsListAdapter.setData(intentionGoods);
                            goodsListAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        });
        //意向标签选择
        if (GeneralUtils.isNotNullOrZeroSize(intentionTagConfigs)) {
            if (viewHolder.bankCardNameInput != null) {
                // Single-choice group: the highlight follows the intentionTag field, falling back
                // to the first tag when it is empty.
                viewHolder.bankCardNameInput.setAdapter(new TagAdapter<BasicConfigVO>(intentionTagConfigs) {
                    @Override
                    public View getView(FlowLayout parent, int position, BasicConfigVO configVO) {

                        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), configVO}, this, changeQuickRedirect, false, 27786, new Class[]{FlowLayout.class, Integer.TYPE, BasicConfigVO.class}, View.class);
                        if (result.isSupported) {
                            return (View) result.result;
                        }
                        View inflate = View.inflate(activity, R.layout.item_flow_layout, null);
                        TextView tv = inflate.findViewById(R.id.tv_name);
                        // intentionTag is read on every getView call, so notifyDataChanged after a
                        // click re-renders with the new choice.
                        bindFlowItem(position, configVO, tv, intentionTag);
                        return inflate;
                    }
                });
                viewHolder.bankCardNameInput.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 27787, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Clicking the chosen tag again keeps it chosen; there is no way to clear
                        // this group.
                        if (GeneralUtils.isNotNullOrZeroSize(intentionTagConfigs)) {
                            BasicConfigVO config = intentionTagConfigs.get(position);
                            if (config != null) {
                                intentionTag = config.getCode();
                            }
                        }

                        if (viewHolder.bankCardNameInput.getAdapter() != null) {
                            viewHolder.bankCardNameInput.getAdapter().notifyDataChanged();
                        }
                        // Logs the one-based position of the clicked tag with this element id.
                        trackClickEvent("eleid:lsypos0100100700", ClickEventIds.INTENTION_TAG_CLICK, position);
                        return true;
                    }
                });
            }
        }

        //意向品类选择
        if (GeneralUtils.isNotNullOrZeroSize(intentionCategoryConfigs)) {
            if (viewHolder.serviceTime != null) {
                // Multi-choice group: each tag shows a checked or unchecked icon according to
                // selectedCategoryCodes.
                viewHolder.serviceTime.setAdapter(new TagAdapter<BasicConfigVO>(intentionCategoryConfigs) {
                    @Override
                    public View getView(FlowLayout parent, int position, BasicConfigVO configVO) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), configVO}, this, changeQuickRedirect, false, 27788, new Class[]{FlowLayout.class, Integer.TYPE, BasicConfigVO.class}, View.class);
                        if (result.isSupported) {
                            return (View) result.result;
                        }
                        View inflate = View.inflate(activity, R.layout.item_intention_category, null);
                        TextView tv = inflate.findViewById(R.id.tv_name);
                        if (configVO != null) {

                            if (selectedCategoryCodes.contains(configVO.getCode())) {
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.mipmap.icon_selected), null);
                                setSelectedStyle(tv);
                            } else {
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.mipmap.icon_no_select), null);
                                setUnselectedStyle(tv);
                            }
                            tv.setText(configVO.getName());
                        }
                        return inflate;
                    }
                });
                viewHolder.serviceTime.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 27789, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        String code = "";
                        String name = "";
                        if (GeneralUtils.isNotNullOrZeroSize(intentionCategoryConfigs)) {
                            BasicConfigVO config = intentionCategoryConfigs.get(position);
                            if (config != null) {
                                code = config.getCode();
                                name = config.getName();
                            }
                        }
                        // A click toggles the category: when already checked it is removed both
                        // from districtCode and from the list, otherwise it is added to both,
                        // along with its display name.
                        if (selectedCategoryCodes.contains(code)) {
                            if (viewHolder.districtCode != null) {
                                viewHolder.districtCode.removeItem(code);
                            }
                            selectedCategoryCodes.remove(code);
                        } else {
                            if (viewHolder.districtCode != null) {
                                viewHolder.districtCode.addItem(code, name);
                            }
                            selectedCategoryCodes.add(code);
                        }
                        // Redraws all category tags so the icon for the toggled code flips.
                        if (viewHolder.serviceTime.getAdapter() != null) {
                            viewHolder.serviceTime.getAdapter().notifyDataChanged();
                        }
                        trackClickEvent("eleid:lsypos0100100900", ClickEventIds.INTENTION_CATEGORY_CLICK, position);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Stores the four option lists and wires the sex and age tag groups; the intention tag and
     * category lists are only stored here and are bound later by initFlowLayouts.
     */
    public void bindConfig(CustConfigVO configVO) {
        if (PatchProxy.proxy(new Object[]{configVO}, this, changeQuickRedirect, false, 27780, new Class[]{CustConfigVO.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null config leaves all lists and adapters as they were.
        if (configVO != null) {
            sexConfigs = configVO.getSex();
            ageConfigs = configVO.getAge();
            intentionTagConfigs = configVO.getIntentionTag();
            intentionCategoryConfigs = configVO.getIntentionCategory();
            // Single-choice group for sex, highlighted according to sexCode.
            if (GeneralUtils.isNotNullOrZeroSize(sexConfigs)) {
                //性别
                viewHolder.installTimeText.setAdapter(new TagAdapter<BasicConfigVO>(sexConfigs) {
                    @Override
                    public View getView(FlowLayout parent, int position, BasicConfigVO configVO) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), configVO}, this, changeQuickRedirect, false, 27790, new Class[]{FlowLayout.class, Integer.TYPE, BasicConfigVO.class}, View.class);
                        if (result.isSupported) {
                            return (View) result.result;
                        }
                        View inflate = View.inflate(activity, R.layout.item_flow_layout, null);
                        TextView tv = inflate.findViewById(R.id.tv_name);
                        // sexCode is read at render time, so fillCustomerInfo can set it and just
                        // notify this adapter.
                        bindFlowItem(position, configVO, tv, sexCode);
                        return inflate;
                    }
                });

                viewHolder.installTimeText.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 27791, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Stores the code at the clicked position; the notify that follows moves
                        // the highlight.
                        if (GeneralUtils.isNotNullOrZeroSize(sexConfigs)) {
                            BasicConfigVO config = sexConfigs.get(position);
                            if (config != null) {
                                sexCode = config.getCode();
                            }
                        }
                        if (viewHolder.installTimeText.getAdapter() != null) {
                            viewHolder.installTimeText.getAdapter().notifyDataChanged();
                        }
                        // Logs the one-based tag position, as the other tag groups do.
                        trackClickEvent("eleid:lsypos0100100300", ClickEventIds.SEX_CLICK, position);
                        return true;
                    }
                });
            }

            // Single-choice group for age; same flow as the sex group, backed by ageCode.
            if (GeneralUtils.isNotNullOrZeroSize(ageConfigs)) {
                //年龄
                viewHolder.commitButton.setAdapter(new TagAdapter<BasicConfigVO>(ageConfigs) {
                    @Override
                    public View getView(FlowLayout parent, int position, BasicConfigVO configVO) {

                        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), configVO}, this, changeQuickRedirect, false, 27792, new Class[]{FlowLayout.class, Integer.TYPE, BasicConfigVO.class}, View.class);
                        if (result.isSupported) {
                            return (View) result.result;
                        }
                        View inflate = View.inflate(activity, R.layout.item_flow_layout, null);
                        TextView tv = inflate.findViewById(R.id.tv_name);
                        bindFlowItem(position, configVO, tv, ageCode);
                        return inflate;
                    }
                });
                viewHolder.commitButton.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 27793, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        if (GeneralUtils.isNotNullOrZeroSize(ageConfigs)) {
                            BasicConfigVO config = ageConfigs.get(position);
                            if (config != null) {
                                ageCode = config.getCode();
                            }
                        }
                        if (viewHolder.commitButton.getAdapter() != null) {
                            viewHolder.commitButton.getAdapter().notifyDataChanged();
                        }
                        trackClickEvent("eleid:lsypos0100100400", ClickEventIds.AGE_CLICK, position);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Applies selected or unselected style to one single-choice tag and sets its text; a null
     * configVO leaves the view as inflated.
     */
    private void bindFlowItem(int position, BasicConfigVO configVO, TextView tv, String checkedCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), configVO, tv, checkedCode}, this, changeQuickRedirect, false, 27781, new Class[]{Integer.TYPE, BasicConfigVO.class, TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (configVO != null) {
            if (!TextUtils.isEmpty(checkedCode)) {
                // With a code present, exactly the tags whose code equals it are highlighted; if
                // no tag matches, none is.
                if (checkedCode.equals(configVO.getCode())) {
                    setSelectedStyle(tv);
                } else {
                    setUnselectedStyle(tv);
                }
            } else {
                // With no code yet, the first tag looks selected, matching the first-entry default
                // that fillCustomerInfo writes into the field.
                if (position == 0) {
                    setSelectedStyle(tv);
                } else {
                    setUnselectedStyle(tv);
                }
            }
            tv.setText(configVO.getName());
        }
    }

    /**
     * Copies an existing customer into the fields, fills in defaults, then refreshes the views; a
     * null response changes nothing, including the refresh.
     */
    public void fillCustomerInfo(CustomerInfoResp.CustAndStoreInfoVO resp, boolean displayAll) {
        if (PatchProxy.proxy(new Object[]{resp, new Byte(displayAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27782, new Class[]{CustomerInfoResp.CustAndStoreInfoVO.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (resp != null) {
            CustomerInfoResp.CustBaseInfoVO baseInfo = resp.getCustBaseInfo();
            CustomerInfoResp.CustStoreInfoVO storeInfo = resp.getCustStoreInfo();
            if (baseInfo != null) {
                sexCode = baseInfo.getSex();
                sexText = baseInfo.getSexText();
                ageCode = baseInfo.getAge();
                ageText = baseInfo.getAgeText();
                custBaseId = baseInfo.getCustBaseId();
                snCustNum = baseInfo.getSnCustNum();
                String name = baseInfo.getName();
                // setText runs the name watchers, so the loaded name is filtered by
                // stripInvalidChars and areaText is shown if it is non-empty.
                viewHolder.addressInput.setText(TextUtils.isEmpty(name) ? "" : name);
                // Redraws the sex and age groups, if bindConfig already created them, with the
                // loaded codes.
                if (viewHolder.installTimeText.getAdapter() != null) {
                    viewHolder.installTimeText.getAdapter().notifyDataChanged();
                }
                if (viewHolder.commitButton.getAdapter() != null) {
                    viewHolder.commitButton.getAdapter().notifyDataChanged();
                }
            }
            if (storeInfo != null) {
                CustomerInfoResp.CustStoreVO custStoreVO = storeInfo.getCustStore();
                // Both lists are taken as returned by the response; they are later shown and
                // edited through the goods adapter and updateIntentionGoods.
                intentionCategories = storeInfo.getIntentionCategoryList();
                intentionGoods = storeInfo.getIntentionGoodsList();

                if (custStoreVO != null) {
                    custStoreId = custStoreVO.getCustStoreId();
                    storeCode = custStoreVO.getStoreCode();
                    intentionTag = custStoreVO.getIntentionTag();
                    beginTime = custStoreVO.getEarliestPurchaseTime();
                    endTime = custStoreVO.getLatestPurchaseTime();
                    try {
                        // A missing or non-numeric total becomes 0.
                        totalAmount = Double.parseDouble(custStoreVO.getIntentionTotalAmount());
                    } catch (Exception e) {
                        totalAmount = 0;
                    }
                    remark = custStoreVO.getRemark();
                }

                // Loaded categories are appended to whatever the list already holds; null entries
                // are skipped.
                if (GeneralUtils.isNotNullOrZeroSize(intentionCategories)) {
                    for (int i = 0; i < intentionCategories.size(); i++) {
                        CustomerInfoResp.IntentionCategoryVO vo = intentionCategories.get(i);
                        if (vo != null) {
                            String category = vo.getIntentionCategory();
                            selectedCategoryCodes.add(category);

                        }
                    }
                }
            }

            //默认选中
            if (TextUtils.isEmpty(sexCode)) {
                // Empty codes default to the first option of each config list, so this only works
                // once bindConfig has stored the lists.
                if (GeneralUtils.isNotNullOrZeroSize(sexConfigs)) {
                    BasicConfigVO config = sexConfigs.get(0);
                    if (config != null) {
                        sexCode = config.getCode();
                    }
                }
            }
            if (TextUtils.isEmpty(ageCode)) {
                if (GeneralUtils.isNotNullOrZeroSize(ageConfigs)) {
                    BasicConfigVO config = ageConfigs.get(0);
                    if (config != null) {
                        ageCode = config.getCode();
                    }
                }
            }

            if (TextUtils.isEmpty(intentionTag)) {
                if (GeneralUtils.isNotNullOrZeroSize(intentionTagConfigs)) {
                    BasicConfigVO config = intentionTagConfigs.get(0);
                    if (config != null) {
                        intentionTag = config.getCode();
                    }
                }
            }
            // Runs before showAllInfo, at which point goodsListAdapter may not exist yet;
            // showAllInfo refreshes again after building it.
            refreshView();
            if (displayAll) {
                showAllInfo();
            }
        }
    }

    /**
     * Syncs the goods list with the search result: goods whose codes are missing from
     * selectedGoods are dropped, then the beans in goodsList are appended unless their code is
     * already present. Example: current A, B, C, selectedGoods A, C, goodsList C, D give A, C, D.
     */
    public void updateIntentionGoods(ArrayList<ProductListBean> goodsList, ArrayList<String> selectedGoods) {
        if (PatchProxy.proxy(new Object[]{goodsList, selectedGoods}, this, changeQuickRedirect, false, 27783, new Class[]{ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created lazily, so a customer loaded without goods can still receive new ones.
        if (intentionGoods == null) {
            intentionGoods = new ArrayList<>();
        }
        //删除
        if (GeneralUtils.isNotNullOrZeroSize(selectedGoods)) {
            // Items whose code is absent from selectedGoods are removed; a null or empty
            // selectedGoods clears every item.
            for (int i = 0; i < intentionGoods.size(); i++) {
                CustomerInfoResp.IntentionGoodsVO goodsVO = intentionGoods.get(i);
                if (goodsVO != null) {
                    if (!selectedGoods.contains(goodsVO.getGoodsCode())) {
                        intentionGoods.remove(goodsVO);
                        // Stepping back keeps the next item, which has shifted into slot i, from
                        // being skipped.
                        i--;
                    }
                }
            }
        } else {
            intentionGoods.clear();
        }

        //增加
        if (GeneralUtils.isNotNullOrZeroSize(goodsList)) {
            // Each bean is copied into a new goods entry; only the first image is kept.
            for (int i = 0; i < goodsList.size(); i++) {
                ProductListBean bean = goodsList.get(i);
                if (bean != null) {
                    CustomerInfoResp.IntentionGoodsVO goodsVO = new CustomerInfoResp.IntentionGoodsVO();
                    goodsVO.setGoodsCode(bean.getPartNumber());
                    goodsVO.setGoodsName(bean.getCmmdtyName());
                    if (GeneralUtils.isNotNullOrZeroSize(bean.getImageUrlList())) {
                        goodsVO.setImageUrl(bean.getImageUrlList().get(0));
                    }
                    goodsVO.setDistributorCode(bean.getSupplierCode());
                    goodsVO.setSellingPrice(bean.getRetailPrice());
                    // Any combination flag other than "1", including null, is stored as "0".
                    goodsVO.setCombinationFlag("1".equals(bean.getCombinationFlag()) ? "1" : "0");
                    boolean contains = false;
                    // Dedupe by goods code against the whole list, including entries added earlier
                    // in this same loop.
                    for (CustomerInfoResp.IntentionGoodsVO vo : intentionGoods) {
                        if (vo.getGoodsCode().equals(goodsVO.getGoodsCode())) {
                            contains = true;
                        }
                    }
                    if (!contains) {
                        intentionGoods.add(goodsVO);
                    }
                }
            }
        }
        // The adapter and the empty-state view are refreshed after removals too, even when
        // goodsList is empty.
        if (goodsListAdapter != null) {
            goodsListAdapter.setData(intentionGoods);
        }
        if (viewHolder.serviceDate != null) {
            if (GeneralUtils.isNotNullOrZeroSize(intentionGoods)) {
                viewHolder.serviceDate.setVisibility(View.GONE);
            } else {
                viewHolder.serviceDate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the element id plus the one-based position into index 2 of the given array, then logs
     * that array. The array itself is changed, not a copy. Example: position 0 appends "1" to the
     * id.
     */
    private void trackClickEvent(String eleid, String[] cd, int position) {
        if (PatchProxy.proxy(new Object[]{eleid, cd, new Integer(position)}, this, changeQuickRedirect, false, 27784, new Class[]{String.class, String[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cd[2] = eleid + (position + 1);
        StatisticsToolsUtil.setClickEvent(cd);
    }
}
