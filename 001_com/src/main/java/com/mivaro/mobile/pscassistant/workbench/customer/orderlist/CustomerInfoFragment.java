/*
 * Shows one store customer's profile, looked up by mobile number, as a pull-to-refresh page with a
 * network-error fallback. The mobile passed to newInstance is read in onCreate, then added with
 * the login store code to requestParams once the view exists. refreshData sends those parameters
 * to CustomerInfoPresenter on every resume and retry, and from the pull-to-refresh callback. The
 * presenter answers through showCustomerInfo or showLoadError; showCustomerInfo runs the bind
 * methods, which fill the views and set the shared hasData flag, then uses that flag and the
 * intended total amount to choose between the intention block and the no-intention placeholder.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderImageView;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshScrollView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.FunctionUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.activity.NewRecordActivity;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.IntendedPurchaseInfoAdapter;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.CustomerInfoPresenter;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerInfoView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CustomerInfoView for its presenter and as click listener for the phone toggle,
 * add-intention text and retry button registered in initViews.
 */
public class CustomerInfoFragment extends BaseFragment implements View.OnClickListener, CustomerInfoView {

    /**
     * 顾客头像
     */
    private HeaderImageView customerIcon;
    /**
     * 顾客名称
     */
    private TextView customerName;

    /**
     * Shown beside the name only when the length filter on customerName shortened the name; see
     * bindBaseInfo.
     */
    private TextView nameDot;
    /**
     * 属性标识
     */
    private TextView intentionDesc;

    /**
     * 电话显隐图标
     */
    private ImageView phoneToggleIcon;
    /**
     * 电话号码
     */
    private TextView phoneNumText;
    /**
     * 性别/年龄
     */
    private TextView genderAgeText;

    /**
     * 渠道来源
     */
    private TextView sourceText;

    /**
     * Row holding sourceText; it is made INVISIBLE rather than GONE when there is no source, so it
     * keeps its space.
     */
    private LinearLayout sourceLayout;

    /**
     * 购买时间来源
     */
    private LinearLayout purchaseTimeLayout;
    /**
     * 购买大致时间
     */
    private TextView purchaseTimeText;
    /**
     * 意向金额
     */
    private LinearLayout totalMoneyLayout;
    private TextView totalMoneyText;
    /**
     * 意向品类表
     */
    private ListView categoryListView;
    /**
     * Same adapter class as goodsAdapter; this one is fed only the category list, through the
     * first setData argument.
     */
    private IntendedPurchaseInfoAdapter categoryAdapter;
    /**
     * 意向商品
     */
    private TextView goodsTitleText;
    private ListView goodsListView;
    /**
     * Fed only the goods list, through the second setData argument.
     */
    private IntendedPurchaseInfoAdapter goodsAdapter;

    /**
     * 添加意向场景
     */
    private TextView addIntentionText;
    /**
     * 无意向场景
     */
    private LinearLayout noIntentionLayout;

    /**
     * 备注
     */
    private LinearLayout noteLayout;
    private TextView noteText;

    /**
     * 请求失败视图
     */
    private LinearLayout netErrorLayout;
    private Button retryButton;
    /**
     * 下拉刷新列表
     */
    private PullToRefreshScrollView refreshScrollView;
    /**
     * 门店顾客id
     */
    private String custStoreId;

    /**
     * Set from the fragment arguments in onCreate; an empty value hides the phone row and turns
     * dialling and adding a customer into no-ops.
     */
    private String mobile = "";/* 手机号 */
    /**
     * Text of customerName after binding, used as the label in the dial dialog.
     */
    private String displayName = "";/* 显示名 */

    /**
     * Keeps the last non-empty number seen in a response and is passed on to the new-record
     * screen.
     */
    private String snCustNum = "";/*红名编号*/

    /**
     * Starts false, so the number first appears masked.
     */
    private boolean phoneVisible = false;
    /**
     * Reset at the start of showCustomerInfo and set to true by the store, category and goods bind
     * methods when they find content.
     */
    private boolean hasData = false;
    /**
     * Raw amount text from the store info, assigned only in bindStoreInfo, so a response without
     * store info leaves the previous value in place.
     */
    private String intentionTotalAmount = null;

    /**
     * Request body for loadCustomerInfo; the list is a field, so each time the view is created
     * another storeCode and mobile pair is appended to it.
     */
    List<NameValuePair> requestParams = new ArrayList<NameValuePair>();

    @Override
    public BasePresenter2 createPresenter() {
        // refreshData casts the presenter to CustomerInfoPresenter, so this must keep returning
        // that type.
        return newCustomerInfoPresenter();
    }

    /**
     * onCreate reads the arguments without a null check, so the fragment must be built here and
     * not with the bare constructor.
     */
    public static BaseFragment newInstance(String mobile) {
        CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        customerInfoFragment.setArguments(bundle);
        return customerInfoFragment;
    }

    /**
     * Empty, so loading callbacks from the presenter change nothing on screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = getArguments().getString("mobile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_info_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        // onResume runs after this, so the first refreshData already sends both parameters.
        requestParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        requestParams.add(new BasicNameValuePair("mobile", mobile));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including after returning from the screens
        // opened by the click handlers.
        refreshData();
    }

    public CustomerInfoPresenter newCustomerInfoPresenter() {
        return new CustomerInfoPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadError(int errorCode, String errorMsg) {
        refreshScrollView.o();
        // The error layout holds the retry button, whose click calls refreshData again.
        showError();
    }

    @Override
    public void showCustomerInfo(CustomerInfoResp.CustAndStoreInfoVO custAndStoreInfo) {
        // Switches back from the error layout before binding.
        showContent();
        refreshScrollView.o();
        // Cleared before the bind calls, which are the only places that set it to true;
        // bindBaseInfo never does, so name, phone and source alone do not count as intention data.
        hasData = false;
        if (custAndStoreInfo != null) {
            bindBaseInfo(custAndStoreInfo.getCustBaseInfo());
            // Store, category and goods data all hang off the store info; without it none of them
            // is bound, and their views keep whatever the previous response left.
            if (custAndStoreInfo.getCustStoreInfo() != null) {
                bindStoreInfo(custAndStoreInfo.getCustStoreInfo().getCustStore());
                bindIntentionCategories(custAndStoreInfo.getCustStoreInfo().getIntentionCategoryList());
                bindIntentionGoods(custAndStoreInfo.getCustStoreInfo().getIntentionGoodsList());
            }
        }
        // Example: "1500" parses to 1500 and counts as data; "0.00" gives 0, and an unparsable
        // text such as "abc" is caught and stays 0, so neither of those counts.
        float totalAmount = 0;
        if (!TextUtils.isEmpty(intentionTotalAmount)) {
            try {
                totalAmount = Float.parseFloat(intentionTotalAmount);
            } catch (NumberFormatException e) {
                // an unparsable amount counts as 0
            }
        }

        // The amount can only add to hasData; a true flag from the bind methods is never cleared
        // here.
        if (hasData || (!TextUtils.isEmpty(intentionTotalAmount) && totalAmount != 0f)) {
            hasData = true;
        } else {
            hasData = false;
        }
        if (hasData) {
            noIntentionLayout.setVisibility(View.GONE);
            // Even when hasData came only from the lists and the amount is "0", the money row is
            // shown with that raw text after the global_yuan string; the row is hidden only for an
            // empty amount.
            if (!TextUtils.isEmpty(intentionTotalAmount)) {
                totalMoneyLayout.setVisibility(View.VISIBLE);
                totalMoneyText.setText(getResources().getString(R.string.global_yuan) + intentionTotalAmount);
            } else {
                totalMoneyLayout.setVisibility(View.GONE);
            }
        } else {
            // With no intention content, the placeholder replaces the amount row.
            totalMoneyLayout.setVisibility(View.GONE);
            noIntentionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(View rootView, Bundle savedInstanceState) {
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh_scroll_customer_details);
        // The callback given to the pull-to-refresh view calls refreshData.
        refreshScrollView.a(new PullToRefreshBase.c<ScrollView>() {
            @Override
            public void a(PullToRefreshBase<ScrollView> refreshView) {
                refreshData();
            }

        });

        customerIcon = (HeaderImageView) rootView.findViewById(R.id.iv_customer_icon);
        customerName = (TextView) rootView.findViewById(R.id.tv_customer_name);
        customerName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        nameDot = (TextView) rootView.findViewById(R.id.tv_name_dot);
        intentionDesc = (TextView) rootView.findViewById(R.id.tv_intention_desc);

        phoneToggleIcon = (ImageView) rootView.findViewById(R.id.iv_show_hide_phonenum);
        phoneToggleIcon.setOnClickListener(this);
        phoneNumText = (TextView) rootView.findViewById(R.id.tv_phone_num);
        genderAgeText = (TextView) rootView.findViewById(R.id.tv_gender_age);

        sourceText = (TextView) rootView.findViewById(R.id.tv_customer_source);
        sourceLayout = (LinearLayout) rootView.findViewById(R.id.ll_customer_source);
        purchaseTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_purchase_time);
        purchaseTimeText = (TextView) rootView.findViewById(R.id.tv_purchase_time);
        totalMoneyLayout = (LinearLayout) rootView.findViewById(R.id.ll_intention_total_money);
        totalMoneyText = (TextView) rootView.findViewById(R.id.tv_intention_total_money);

        categoryListView = (ListView) rootView.findViewById(R.id.lv_intention_category);
        // Both adapters start with no data; setData in the bind methods fills them.
        categoryAdapter = new IntendedPurchaseInfoAdapter(getBaseActivity().getApplicationContext(), null, null);
        categoryListView.setAdapter(categoryAdapter);
        goodsTitleText = (TextView) rootView.findViewById(R.id.tv_intention_goods_text);
        goodsListView = (ListView) rootView.findViewById(R.id.lv_intention_goods);
        goodsAdapter = new IntendedPurchaseInfoAdapter(getBaseActivity().getApplicationContext(), null, null);
        goodsListView.setAdapter(goodsAdapter);
        addIntentionText = (TextView) rootView.findViewById(R.id.tv_add_intention);
        addIntentionText.setOnClickListener(this);
        noteLayout = (LinearLayout) rootView.findViewById(R.id.ll_note);
        noteText = (TextView) rootView.findViewById(R.id.tv_note);

        noIntentionLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_intention);
        netErrorLayout = (LinearLayout) rootView.findViewById(R.id.ll_net_error);
        retryButton = (Button) rootView.findViewById(R.id.btn_request_again);
        retryButton.setOnClickListener(this);
        // Measuring the full unmasked number with an unspecified size and pinning the width to it
        // keeps the field the same width when masking swaps digits for asterisks.
        phoneNumText.setText(mobile);
        phoneNumText.measure(0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) phoneNumText.getLayoutParams();
        params.width = phoneNumText.getMeasuredWidth();
        phoneNumText.setLayoutParams(params);
        // Applies the initial masked state, or hides the phone row if mobile is empty.
        updatePhoneDisplay(phoneVisible);
    }

    private void refreshData() {
        // Without network the error layout is shown and no request is sent.
        if (!isNetworkAvailable()) {
            showError();
        } else {
            ((CustomerInfoPresenter) presenter).loadCustomerInfo(requestParams);
        }
    }

    /**
     * 显示或隐藏用户电话号码
     */
    private void updatePhoneDisplay(boolean visible) {
        // With no mobile the toggle and the number are both hidden, so the toggle cannot be
        // clicked.
        if (TextUtils.isEmpty(mobile)) {
            phoneToggleIcon.setVisibility(View.GONE);
            phoneNumText.setVisibility(View.GONE);
        } else {
            phoneToggleIcon.setVisibility(View.VISIBLE);
            phoneNumText.setVisibility(View.VISIBLE);
            // Shows the show_status icon while the number is visible and the login_icon_hidden
            // icon while it is masked.
            int resId = visible ? R.mipmap.show_status : R.drawable.login_icon_hidden;
            phoneToggleIcon.setImageDrawable(getBaseActivity().getResources().getDrawable(resId));
            phoneNumText.setText(maskPhone(mobile, visible));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_new_record:
                openNewRecord();
                break;
            case R.id.ll_dial:
                dialPhone();
                break;
            case R.id.iv_show_hide_phonenum:
                // Logs the toggle click before flipping the flag and redrawing the number.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SHOW_HIDE_PHONE_NUM);
                phoneVisible = !phoneVisible;
                updatePhoneDisplay(phoneVisible);
                break;
            case R.id.tv_add_intention:
                openAddCustomer();
                break;
            case R.id.btn_request_again:
                refreshData();
                break;
            default:
                break;

        }
    }

    /**
     * 打开新纪录页面
     */
    private void openNewRecord() {
        Intent intent = new Intent(getActivity(), NewRecordActivity.class);
        intent.putExtra("storeCode", LoginSession.getStoreCode());
        intent.putExtra("recordType", "2");
        intent.putExtra("mobile", mobile);
        intent.putExtra("snCustNum", snCustNum);
        // custStoreId is null until a response with store info has been bound.
        intent.putExtra("custStoreId", custStoreId);
        // Started from the host activity with request code 1, so any result goes to the activity,
        // not to this fragment.
        getBaseActivity().startActivityForResult(intent, 1);
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // The dialog label is the display name, a space, then the number.
        StringBuilder builder = new StringBuilder();
        builder.append(displayName).append(" ").append(mobile);
        // Nothing happens when there is no number.
        if (!TextUtils.isEmpty(mobile)) {
            FunctionUtil.telDialog(getBaseActivity(), mobile,
                    builder.toString(),
                    getBaseActivity().getResources().getString(R.string.cancel),
                    getBaseActivity().getResources().getString(R.string.dial), "");
        }
    }

    private void openAddCustomer() {
        // Without a mobile the add-customer screen is not opened.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        Intent intent = new Intent();
        // The mobile travels under its own extra key here, not under "mobile".
        intent.putExtra("customer_info_details_mobile", mobile);
        intent.setClass(getBaseActivity(), MSTNewAddCustomerActivity.class);
        getBaseActivity().startActivity(intent);

    }

    private void bindBaseInfo(CustomerInfoResp.CustBaseInfoVO baseInfoVO) {
        if (baseInfoVO != null) {
            // The avatar is loaded only when a URL is present; otherwise the image already in the
            // view is left as it is.
            if (!TextUtils.isEmpty(baseInfoVO.getCustHeadImgUrl())) {
                ActivityStack.getInstance().loadImage(getActivity(),baseInfoVO.getCustHeadImgUrl(),customerIcon);
            }
            if (!TextUtils.isEmpty(baseInfoVO.getName())) {
                customerName.setText(baseInfoVO.getName());
                // The text stored in the view can differ from the name, because the view carries a
                // InputFilter.LengthFilter of 14. The dot is shown only when the two differ.
                if(baseInfoVO.getName().equals(customerName.getText())) {
                    nameDot.setVisibility(View.GONE);
                }else{
                    nameDot.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty name falls back to the default_customer_name string, with no dot.
                nameDot.setVisibility(View.GONE);
                customerName.setText(getResources().getString(R.string.default_customer_name));
            }
            // Read back from the view, so the dial label uses the possibly shortened name.
            displayName = (String) customerName.getText();
            StringBuilder builder = new StringBuilder();
            // Example: sex "M" and age "30" give "M/30"; either one alone appears without the
            // slash, and neither gives empty text.
            if (!TextUtils.isEmpty(baseInfoVO.getSexText())) {
                builder.append(baseInfoVO.getSexText());
            }
            if (!TextUtils.isEmpty(baseInfoVO.getAgeText())) {
                if (builder.length() > 0) {
                    builder.append("/");
                }
                builder.append(baseInfoVO.getAgeText());
            }
            genderAgeText.setText(builder.toString());
            if (!TextUtils.isEmpty(baseInfoVO.getCustSourceText())) {
                sourceLayout.setVisibility(View.VISIBLE);
                sourceText.setText(baseInfoVO.getCustSourceText());
            } else {
                sourceLayout.setVisibility(View.INVISIBLE);
            }
            // An empty number keeps the earlier snCustNum instead of clearing it.
            if (!TextUtils.isEmpty(baseInfoVO.getSnCustNum())){
                snCustNum = baseInfoVO.getSnCustNum();
            }

        }
    }

    private void bindStoreInfo(CustomerInfoResp.CustStoreVO custStoreVO) {
        if (custStoreVO != null) {

            // The badge needs both the text and the code; the code "0", after trimming, selects
            // shape_customer_intention_desc, and any other code selects
            // shape_customer_no_intention_desc.
            if (!TextUtils.isEmpty(custStoreVO.getIntentionTagText()) && !TextUtils.isEmpty(custStoreVO.getIntentionTag())) {
                intentionDesc.setText(custStoreVO.getIntentionTagText());
                intentionDesc.setVisibility(View.VISIBLE);
                if ("0".equals(custStoreVO.getIntentionTag().trim())) {
                    intentionDesc.setBackgroundResource(R.drawable.shape_customer_intention_desc);
                } else {
                    intentionDesc.setBackgroundResource(R.drawable.shape_customer_no_intention_desc);
                }

            } else {
                intentionDesc.setVisibility(View.INVISIBLE);
            }

            StringBuilder builder = new StringBuilder();
            // Example: earliest A and latest B give A, then the to string, then B; with only one
            // present that one is shown alone, and with neither the row is hidden.
            if (!TextUtils.isEmpty(custStoreVO.getEarliestPurchaseTime())) {
                builder.append(custStoreVO.getEarliestPurchaseTime());
            }
            if (!TextUtils.isEmpty(custStoreVO.getLatestPurchaseTime())) {
                if (builder.length() > 0) {
                    builder.append(getBaseActivity().getResources().getString(R.string.to));
                }
                builder.append(custStoreVO.getLatestPurchaseTime());
            }
            String purchaseTimeStr = builder.toString();
            if (!TextUtils.isEmpty(purchaseTimeStr)) {
                hasData = true;
                purchaseTimeLayout.setVisibility(View.VISIBLE);
                purchaseTimeText.setText(purchaseTimeStr);
            } else {
                purchaseTimeLayout.setVisibility(View.GONE);
            }
            // Stored for showCustomerInfo, which decides after all the binds whether the amount
            // counts.
            intentionTotalAmount = custStoreVO.getIntentionTotalAmount();

            // A remark counts as intention data; without one the note shows the none string and
            // hasData is left untouched.
            if (!TextUtils.isEmpty(custStoreVO.getRemark())) {
                hasData = true;
                noteText.setText(custStoreVO.getRemark());
            } else {
                noteText.setText(R.string.none);
            }
            custStoreId = custStoreVO.getCustStoreId();
            // Also written to shared preferences under customer_info_details_custStoreId, besides
            // the field that openNewRecord reads.
            SuningSP.getInstance().putPreferencesVal("customer_info_details_custStoreId",custStoreId);
        }
    }

    private void bindIntentionCategories(List<CustomerInfoResp.IntentionCategoryVO> intentionCategoryVOList) {
        // Null and empty lists are treated alike: the list is hidden and hasData is left
        // untouched.
        if (intentionCategoryVOList == null || intentionCategoryVOList.size() == 0) {
            categoryListView.setVisibility(View.GONE);

        } else {
            hasData = true;
            categoryListView.setVisibility(View.VISIBLE);
            // Categories go in the first setData slot, with null for goods.
            categoryAdapter.setData(intentionCategoryVOList, null);
        }
    }

    private void bindIntentionGoods(List<CustomerInfoResp.IntentionGoodsVO> intentionGoodsVOList) {
        if (intentionGoodsVOList == null || intentionGoodsVOList.size() == 0) {
            goodsListView.setVisibility(View.GONE);
            goodsTitleText.setVisibility(View.GONE);
        } else {
            hasData = true;
            goodsListView.setVisibility(View.VISIBLE);
            goodsTitleText.setVisibility(View.VISIBLE);
            // Goods go in the second setData slot, the reverse of bindIntentionCategories.
            goodsAdapter.setData(null, intentionGoodsVOList);
        }
    }

    /**
     * Example: if SuningTextUtil.isPhone accepts "12345678901", masking replaces indexes 3 to 6
     * and gives "123****8901"; when the number is visible, or isPhone rejects the text, it is
     * returned unchanged.
     */
    public String maskPhone(String phone, boolean phoneVisible) {
        String maskText = phone;
        if (!phoneVisible && SuningTextUtil.isPhone(phone)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                if (i >= 3 && i <= 6) {
                    builder.append("*");
                } else {
                    builder.append(phone.charAt(i));
                }
            }
            maskText = builder.toString();
        }
        return maskText;
    }

    private void showContent() {
        // Content and error layouts are switched together, so exactly one of them is visible.
        refreshScrollView.setVisibility(View.VISIBLE);
        netErrorLayout.setVisibility(View.GONE);
    }

    private void showError() {
        refreshScrollView.setVisibility(View.GONE);
        netErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPagerStatistics() {
        // Fixed page identifier returned to the statistics layer.
        return "pageid:lsypos01004_pgcate:10009_pgtitle:用户详情-资料详情_lsyshopid_roleid_companyid";
    }
}
