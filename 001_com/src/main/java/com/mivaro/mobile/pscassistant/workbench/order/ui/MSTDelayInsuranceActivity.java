/*
 * Screen for buying an extended-warranty service on one order item: loadData sends the order and
 * item codes from the launching Intent to OrderSubmitPresenter, and the presenter calls back
 * through the DelayInsuranceView methods to fill in the product, buyer and salesman sections or to
 * show the error view. The buyer's address, the chosen warranty items, the IMEI codes and the
 * picked salesman are kept in fields, and each change re-renders its own section and the totals.
 * Package lists are fetched for the buyer's city and district and cached until the address
 * changes. On submit, commitInsurance packs all of this into one JSON parameter, and
 * onOrderCommitted hands the new order to the payment screen.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.adapter.MSTCartOneInsuranceAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoErrorData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTCart1ErrorView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.MSTNewSellerAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewSellerBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui.MSTNewPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTInputCodeAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceInfoResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTGuestBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTInsuranceCommitBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderSubmitPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.DelayInsuranceView;
import com.mivaro.mobile.pscassistant.workbench.salasbillingmanage.custom.MaxHeightView;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTInputCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTDelayInsuranceActivity extends SuningActivity implements View.OnClickListener, DelayModifyDialog.ItemsConfirmListener, DelayInsuranceView {
    /**
     * Every method passes this field to PatchProxy.proxy first; when the returned result is marked
     * supported, the method returns at once (with that result, if it has a return type) and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Applied to the remarks field in bindViews; the filter is built with the argument 30.
     */
    private InputFilter[] remarkFilters = {new RemarksInputFilter(30)};
    private View rootView;
    /**
     * Self reference used as the Context for toasts, adapters and intents, including inside
     * anonymous listeners, where this refers to the listener.
     */
    private MSTDelayInsuranceActivity activity;
    private EditText remarksInput;
    private TextView countView, totalCountView;
    public TextView priceView;
    private ImageView productIconView;

    private RelativeLayout guestLayout;
    private TextView deliveryNameView, deliveryMobileView, deliveryAddressView;
    private RelativeLayout deliveryLayout;

    private TextView sellerMobileView, sellerNameView;
    private TextView leftButton, rightButton;
    private RelativeLayout sellerLayout;
    private ListView sellerListView;
    public TextView productNameView;
    private ImageView closeSellersView;
    private MSTNewSellerAdapter sellerAdapter;

    private MaxHeightView sellerContainer;
    private ImageView backgroundImage;

    private TextView submitButton;

    private MSTDelayInsuranceData insuranceData;
    private MSTNewSellerBean sellerBean;
    private MSTGuestBean guestBean;
    private String orderCode, orderItemCode;
    private MSTCart1ErrorView errorView;
    /**
     * Cached package list from the last package query. It stays null until the first query, and
     * the warranty button reuses it unless addressChanged is set.
     */
    private List<SunpackageListBean.SunpackageListVO> sunpackageList;
    /**
     * Taken from the product in showProduct; only the value "1" makes refreshImeiList show the row
     * for adding codes.
     */
    private String entImeiFlag;
    /**
     * Only the value "1" makes isImeiComplete require one code per unit before submit.
     */
    private String mustNeedEnt;
    /**
     * Number of units on the order item. It multiplies warranty prices and counts and sets how
     * many IMEI codes are needed.
     */
    private int quantity;
    private TextView payPriceView;
    private TextView insuranceButton;
    private View line3View, line4View, line5View;
    private LinearLayout inputCodeLayout;
    /**
     * deliveryEnabled turns true once showGuest accepts a buyer with complete info; no code shown
     * here sets it back to false.
     */
    private boolean deliveryEnabled, sellerSelected;
    public ListViewForScrollView insuranceListView, codeListView;
    /**
     * Set when the buyer's city or district changes, or when the first complete buyer arrives from
     * the guest screen, so the next warranty click queries packages again instead of using the
     * cache.
     */
    private boolean addressChanged;

    private final int pageType = 1;

    /**
     * IMEI codes entered for this order. Each result from the code screen appends one entry, a
     * list click removes one, and confirming a new warranty selection clears the list.
     */
    private List<String> imeiList = new ArrayList<>();
    /**
     * Warranty items currently chosen. It is replaced as a whole in updateInsuranceSelection, and
     * submit requires it to be non-empty.
     */
    private List<MSTInsuranceItemBean> insuranceItems = new ArrayList<>();

    /**
     * The base class stores this presenter in presenter, which the other methods cast back to
     * OrderSubmitPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28344, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_activity_delay_insurance, R.color.pub_color_545266);
        activity = MSTDelayInsuranceActivity.this;
        // Views must be bound before loadData, because loadData can immediately show the error
        // view and hide rootView.
        bindViews();
        loadData();
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder) {
        if (PatchProxy.proxy(new Object[]{headerBuilder}, this, changeQuickRedirect, false, 28345, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(headerBuilder);

        // The header layout may not contain the underline, so it is hidden only when found.
        View view = headerBuilder.getHeaderView().findViewById(R.id.header_underline);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public OrderSubmitPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28346, new Class[0], OrderSubmitPresenter.class);
        if (result.isSupported) {
            return (OrderSubmitPresenter) result.result;
        }
        return new OrderSubmitPresenter(this);
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier handed to the statistics tooling; it includes the page title as
        // literal text.
        return "pageid:lsypos00092_pgcate:10009_pgtitle:购买延保_lsyshopid_roleid_companyid";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs the exit event before the base teardown.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_EXIT);
        super.onDestroy();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView = findViewById(R.id.iv_root);
        // The id of rootView is not among onClick's cases, so a click on it falls to the default
        // branch and takes no action.
        rootView.setOnClickListener(this);
        remarksInput = (EditText) findViewById(R.id.remarks);
        remarksInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28381, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_REMARKS);
            }
        });
        // Replaces any filters set in the layout with the single remarks filter.
        remarksInput.setFilters(remarkFilters);
        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);
        deliveryLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryLayout.setOnClickListener(this);
        // Starts hidden; showGuest swaps it for guestLayout only when the buyer info is complete.
        deliveryLayout.setVisibility(View.GONE);
        deliveryNameView = (TextView) findViewById(R.id.tv_delivery_name);
        deliveryMobileView = (TextView) findViewById(R.id.tv_delivery_mobile);
        deliveryAddressView = (TextView) findViewById(R.id.tv_delivery_address);
        sellerLayout = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerLayout.setOnClickListener(this);

        sellerContainer = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        backgroundImage.setOnClickListener(this);
        closeSellersView = (ImageView) findViewById(R.id.iv_close_sellers);
        closeSellersView.setOnClickListener(this);
        sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);

        sellerMobileView = (TextView) findViewById(R.id.tv_seller_mobile);
        sellerNameView = (TextView) findViewById(R.id.tv_seller_name);
        leftButton = (TextView) findViewById(R.id.tv_left);
        rightButton = (TextView) findViewById(R.id.tv_right);

        submitButton = (TextView) findViewById(R.id.tv_cart2_submit);
        submitButton.setOnClickListener(this);

        payPriceView = (TextView) findViewById(R.id.tv_pay_price);
        totalCountView = (TextView) findViewById(R.id.tv_total_count);

        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28382, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        errorView.setOnClickListener(this);
        // Retrying from the error view re-runs the whole initial query, including the network
        // check.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {

            @Override
            public void onRetry(int buttonId) {
                if (PatchProxy.proxy(new Object[]{new Integer(buttonId)}, this, changeQuickRedirect, false, 28383, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                loadData();
            }
        });

        productNameView = (TextView) findViewById(R.id.tv_product_name);
        productIconView = (ImageView) findViewById(R.id.iv_icon);
        priceView = (TextView) findViewById(R.id.tv_price);
        countView = (TextView) findViewById(R.id.tv_count);
        line3View = (View) findViewById(R.id.line_3);
        line4View = (View) findViewById(R.id.line_4);
        line5View = (View) findViewById(R.id.line_5);
        insuranceListView = (ListViewForScrollView) findViewById(R.id.lv_insurance);
        codeListView = (ListViewForScrollView) findViewById(R.id.lv_code_list);
        inputCodeLayout = (LinearLayout) findViewById(R.id.ll_input_code);
        insuranceButton = (TextView) findViewById(R.id.tv_insurance);
        insuranceButton.setOnClickListener(this);
        findViewById(R.id.tv_buy_record).setOnClickListener(this);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no network, no request is sent and the error view is shown instead; the retry
        // listener calls back here.
        if (!isNetworkAvailable()) {
            showNetworkError();
        } else {
            // The order codes are read from the Intent again on every call, so retries send the
            // same codes.
            orderCode = getIntent().getStringExtra("orderCode");
            orderItemCode = getIntent().getStringExtra("orderItemCode");
            ((OrderSubmitPresenter) presenter).queryOrderData(orderCode, orderItemCode);
        }
    }

    private void showProduct(MSTDelayInsuranceBean product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 28350, new Class[]{MSTDelayInsuranceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null product leaves the section and the flags and quantity fields unchanged, so
        // quantity keeps its default 0.
        if (product == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(this, product.getCmmdtyImage(), productIconView, R.mipmap.default_backgroud);
        productNameView.setText(product.getCmmdtyName());
        priceView.setText(activity.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(product.getCmmdtyPrice())));
        countView.setText("x" + product.getQuantity());
        entImeiFlag = product.getEntImeiFlag();
        mustNeedEnt = product.getMustNeedEnt();
        // Parsed from the same value that the count label shows as text, for example "x2" for
        // quantity 2.
        quantity = GeneralUtils.parseInt(product.getQuantity());
    }

    private void showGuest(MSTGuestBean guest) {
        if (PatchProxy.proxy(new Object[]{guest}, this, changeQuickRedirect, false, 28351, new Class[]{MSTGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guest == null) {
            return;
        }
        // The first non-null guest is kept. Later calls with server data do not overwrite a buyer
        // already set, and calls from onActivityResult pass guestBean itself.
        if (guestBean == null) {
            guestBean = guest;
        }
        // When the buyer still needs info, nothing is changed: the guest row stays visible and
        // submit stays blocked by deliveryEnabled.
        if (!guestBean.needAddInfo()) {
            deliveryEnabled = true;
            guestLayout.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryNameView.setText(guestBean.getBuyerName());
            deliveryMobileView.setText(guestBean.getBuyerPhone());
            StringBuffer buffer = new StringBuffer();
            // Joins the address parts with no separators after the label, for example a province,
            // city, district, town and street appended one after another.
            buffer.append("地址：").append(guestBean.getProvinceName()).append(guestBean.getCityName()).append(guestBean.getDistrictName()).append(guestBean.getTownName()).append(guestBean.getDetailAddress());
            deliveryAddressView.setText(buffer.toString());
            updateSubmitButton();
        }
    }

    private void showSeller(MSTNewSellerBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28352, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            return;
        }
        // The bean is stored even when its name or number is empty, and it is sent with the
        // commit. Only the display depends on both values being present.
        sellerBean = bean;
        String sellerName = sellerBean.getSalesmanName();
        String sellerNo = sellerBean.getSalesmanNo();
        String sellerMobile = sellerBean.getSalesmanMobile();

        // Name and number must both be non-empty before the salesman views become visible;
        // otherwise they keep their layout state.
        if (GeneralUtils.isNotNullOrZeroLenght(sellerName) && GeneralUtils.isNotNullOrZeroLenght(sellerNo)) {
            sellerSelected = true;
            sellerMobileView.setVisibility(View.VISIBLE);
            sellerNameView.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            sellerMobileView.setText(sellerMobile);
            sellerNameView.setText(sellerName);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28353, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A single blank Intent is created per click and filled only by the branches that launch
        // another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_guest:
                if (guestBean != null) {
                    // The guest screen gets the current buyer only when one exists, so it can open
                    // blank the first time.
                    intent.putExtra("guestInfo", guestBean);
                }
                openGuestInfo(intent);
                break;
            case R.id.tv_buy_record:
                intent.setClass(MSTDelayInsuranceActivity.this, MSTDelayPurchaseHistoryActivity.class);
                intent.putExtra("order_item_code", orderItemCode);
                startActivity(intent);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_BUY_RECORD);
                break;
            case R.id.iv_close_sellers:
            case R.id.iv_bg:
                hideSellerPicker();
                break;
            case R.id.tv_insurance:
                // cached packages are reused unless the delivery address changed
                if (sunpackageList == null || addressChanged) {
                    // A fresh query ends in showPackageList, which opens the dialog with false,
                    // while the cached path passes true; the flag is forwarded to
                    // DelayModifyDialog.newInstance.
                    loadInsurancePackages();
                } else {
                    showInsuranceDialog(true);
                }
                break;
            case R.id.rl_delivery_enable:
                // This row is visible only after showGuest accepted a guestBean, so the extra is
                // non-null here.
                intent.putExtra("guestInfo", guestBean);
                openGuestInfo(intent);
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_SELLER);
                openSellerPicker();
                break;
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_SUBMIT);
                // Checks run in order and only the first failure is shown: missing delivery info,
                // then no warranty items, then missing IMEI codes.
                if (!deliveryEnabled) {
                    SuningToast.showMessage(activity, getResources().getString(R.string.delivery_hint));
                } else if (insuranceItems.size() == 0) {
                    SuningToast.showMessage(activity, getResources().getString(R.string.buy_insurance_hint));
                } else if (!isImeiComplete()) {
                    SuningToast.showMessage(activity, getResources().getString(R.string.input_code_hint));
                } else {
                    commitInsurance();
                }
                break;
            default:
                break;
        }
    }

    private void openGuestInfo(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 28354, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_GUEST_INFO);
            intent.setClass(activity, MSTGuestInfoActivity.class);
            // Request code 1 is the one onActivityResult matches for the returned buyer info.
            activity.startActivityForResult(intent, 1);
        }
    }

    private boolean isImeiComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28355, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Codes are required only when mustNeedEnt is "1". For example, quantity 3 with 2 codes
        // entered returns false, and submit shows the input-code hint.
        if ("1".equals(mustNeedEnt) && quantity > imeiList.size()) {
            return false;
        }
        return true;
    }

    private void commitInsurance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only one parameter is sent, and it holds the entire submit bean as JSON.
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        new JsonObject();
        MSTInsuranceCommitBean submitBean = new MSTInsuranceCommitBean();
        // The store code comes from the login session, not from the loaded order data.
        submitBean.setStoreCode(LoginSession.getStoreCode());
        submitBean.setOrderCode(orderCode);
        submitBean.setOrderItemCode(orderItemCode);
        // Remarks are sent as typed; length is limited only by remarkFilters.
        submitBean.setRemark(remarksInput.getText().toString());
        submitBean.setQuantity(quantity + "");
        submitBean.setEntImeiFlag(entImeiFlag);
        submitBean.setMustNeedEnt(mustNeedEnt);

        // Buyer and salesman are attached only when set; otherwise those fields are left at the
        // bean's defaults.
        if (guestBean != null) {
            submitBean.setCustomerInfo(guestBean);
        }
        if (sellerBean != null) {
            submitBean.setSalemanInfo(sellerBean);
        }
        // Codes are joined with trailing commas and the last comma is cut off, for example
        // ["A","B"] becomes "A,B,", which is sent as "A,B".
        if (GeneralUtils.isNotNullOrZeroSize(imeiList)) {
            StringBuffer buffer = new StringBuffer();
            for (String item : imeiList) {
                buffer.append(item).append(",");
            }
            buffer.substring(0, buffer.length() - 1);
            submitBean.setImeiArray(buffer.substring(0, buffer.length() - 1));
        }
        // Sends the item codes of the selected warranties, joined by commas in selection order,
        // the same way as the IMEI codes.
        if (GeneralUtils.isNotNullOrZeroSize(insuranceItems)) {
            StringBuffer buffer = new StringBuffer();
            for (MSTInsuranceItemBean item : insuranceItems) {
                buffer.append(item.getBxGoodsCode()).append(",");
            }
            buffer.substring(0, buffer.length() - 1);
            submitBean.setBxCodeArray(buffer.substring(0, buffer.length() - 1));
        }

        // JsonParser serializes the bean; the presenter reports back through onOrderCommitted,
        // showCommitErrors or the failure callbacks.
        params.add(new BasicNameValuePair("content", JsonParser.toJson(submitBean)));
        ((OrderSubmitPresenter) presenter).commitOrder(params);
    }

    /**
     * Asks the presenter for the store's staff; the list arrives through showStaffList, which
     * opens the inline picker.
     */
    private void openSellerPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((OrderSubmitPresenter) presenter).loadStaffList((Context) this);
    }

    @Override
    public void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Swaps the whole content for the error view; showInsuranceData makes rootView visible
        // again after a successful load.
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // Error type 3 is what this screen uses for the no-network state.
        errorView.setErrorType(3);
    }

    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same swap as the network error, but the error view shows the empty-state image instead.
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setEmptyImage(R.mipmap.empty_bg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28360, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the guest screen launched by openGuestInfo; a cancelled or empty
        // result skips this block.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The previous buyer is kept so its city and district can be compared with the new
            // one.
            MSTGuestBean oldGuestBean = guestBean;
            MSTGuestBean newGuestBean = data.getParcelableExtra("guestInfo");
            // Only complete buyer info is accepted. Otherwise guestBean is left as it was and is
            // simply redisplayed below.
            if (newGuestBean != null && !newGuestBean.needAddInfo()) {
                // A first complete buyer also counts as a change, so any package list cached
                // before an address existed is refetched.
                if (guestBean == null) {
                    addressChanged = true;
                }
                guestBean = newGuestBean;
                if (oldGuestBean != null) {
                    // A change in either code forces a new package query. For example, old city
                    // code "A" with new "B" sets the flag. If the old code is null, no comparison
                    // is made.
                    if (oldGuestBean.getCityCode() != null && !oldGuestBean.getCityCode().equals(guestBean.getCityCode())) {
                        addressChanged = true;
                    }
                    if (oldGuestBean.getDistrictCode() != null && !oldGuestBean.getDistrictCode().equals(guestBean.getDistrictCode())) {
                        addressChanged = true;
                    }
                }
            }
            // Called even when the returned guest was rejected, so the rows always reflect the
            // current guestBean.
            showGuest(guestBean);
        } else if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            // Request code 6 comes from the code-input row built in refreshImeiList; only the
            // first entry of the returned list is added.
            List<String> receivedList = data.getStringArrayListExtra("codelist");
            String code = receivedList.get(0);
            imeiList.add(code);
            refreshImeiList(imeiList);
        }
    }

    private void updateSubmitButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two color resources mark the button as ready or not ready. Ready needs delivery info
        // and at least one warranty item; IMEI completeness is checked only on click.
        if (deliveryEnabled && insuranceItems.size() > 0) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }
    }

    @Override
    public void showFailure(BaseRespBean errorBean) {
        if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, 28362, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // All failure callbacks defer to MSTNetBackUtils for the user message.
        MSTNetBackUtils.showFailedMessage(errorBean);
    }

    @Override
    public void showStaffList(List<PSCStaffBean> staffList) {
        if (PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 28363, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        showSellerPicker(staffList);
    }

    @Override
    public void onOrderCommitted(MSTNewCommitOrderData orderData) {
        if (PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect, false, 28364, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, MSTNewPaymentOptionsActivity.class);

        // Payment screen inputs come straight from the server's commit response, not from the
        // totals computed on this screen.
        intent.putExtra("remainTimeTip", orderData.getLeftPayTip());
        intent.putExtra("remainTime", orderData.getLeftPayTime());
        intent.putExtra("order_code", orderData.getOrderCode());
        intent.putExtra("total_count", orderData.getQuantity());
        intent.putExtra("price", orderData.getPayAmount());

        startActivity(intent);
        // Finishing removes this form, so going back from payment does not return to an already
        // submitted order.
        finish();
    }

    @Override
    public void showCommitErrors(List<MSTToCartTwoErrorData> errors, BaseRespBean backBean) {
        if (PatchProxy.proxy(new Object[]{errors, backBean}, this, changeQuickRedirect, false, 28365, new Class[]{List.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the response bean is used for the message shown here.
        MSTNetBackUtils.showFailedMessage(backBean);
    }

    @Override
    public void showRequestFailure(BaseRespBean backBean) {
        if (PatchProxy.proxy(new Object[]{backBean}, this, changeQuickRedirect, false, 28366, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(backBean);
    }

    @Override
    public void showInfoError(MSTDelayInsuranceInfoResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 28367, new Class[]{MSTDelayInsuranceInfoResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike showEmptyState, this also switches to the empty layout and shows the server's
        // message taken from the info response.
        rootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setEmptyImage(R.mipmap.empty_bg);
        errorView.showEmptyLayout();
        errorView.setMessage(MSTNetBackUtils.getFailedMessage(resp));
    }

    @Override
    public void showInsuranceData(MSTDelayInsuranceData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28368, new Class[]{MSTDelayInsuranceData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Restores the content hidden by any earlier error state before filling it in.
        rootView.setVisibility(View.VISIBLE);
        this.insuranceData = data;
        errorView.setVisibility(View.GONE);
        // Guest, salesman and product are filled in that order. Each one ignores a null part, so a
        // partial response still renders the parts it has.
        showGuest(insuranceData.getCustomerInfo());
        showSeller(insuranceData.getSalemanInfo());
        showProduct(insuranceData.getCmmdtyInfo());
        onInsuranceDataLoaded();
    }

    @Override
    public void showPackageList(SunpackageListBean sunInsuranceInfo) {
        if (PatchProxy.proxy(new Object[]{sunInsuranceInfo}, this, changeQuickRedirect, false, 28369, new Class[]{SunpackageListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (sunInsuranceInfo == null) {
            return;
        }
        // Replaces the cache; addressChanged was already cleared when the query was sent.
        sunpackageList = sunInsuranceInfo.getData();

        // Fresh packages always open the dialog right away.
        showInsuranceDialog(false);
    }

    private void markChosenItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With nothing cached there is nothing to mark; the dialog still opens.
        if (GeneralUtils.isNullOrZeroSize(sunpackageList)) {
            return;
        }
        // Walks every package item against every selected item and skips null packages, empty item
        // lists and null entries at each level.
        for (SunpackageListBean.SunpackageListVO packages : sunpackageList) {
            if (packages == null || GeneralUtils.isNullOrZeroSize(packages.getSpItemList())) {
                continue;
            }
            for (MSTInsuranceItemBean item : packages.getSpItemList()) {
                if (GeneralUtils.isNull(item)) {
                    continue;
                }
                for (MSTInsuranceItemBean selectedItem : insuranceItems) {
                    if (GeneralUtils.isNull(selectedItem)) {
                        continue;
                    }
                    // Matching is by warranty goods code. This only sets the chosen flag to true,
                    // so items with no match keep whatever flag they already had.
                    if (item.getBxGoodsCode() != null && item.getBxGoodsCode().equals(selectedItem.getBxGoodsCode())) {
                        item.setChoiced(true);
                    }
                }
            }
        }
    }

    @Override
    public void showQueryFailure(BaseRespBean backBean) {
        if (PatchProxy.proxy(new Object[]{backBean}, this, changeQuickRedirect, false, 28371, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(backBean);
    }

    private void onInsuranceDataLoaded() {

    }

    private void showSellerPicker(List<PSCStaffBean> staffList) {
        if (PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 28372, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picker and the background overlay are shown together; both clicks and the back key
        // in onKeyDown hide them together.
        sellerContainer.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        // A new adapter is built on every open, so the list always reflects the latest staff
        // query.
        sellerAdapter = new MSTNewSellerAdapter(this, staffList);
        sellerListView.setAdapter(sellerAdapter);
        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28384, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("salemanNo",
                        staffList.get(position).getId()));
                params.add(new BasicNameValuePair("salemanName",
                        staffList.get(position).getName()));
                params.add(new BasicNameValuePair("salemanPhone",
                        staffList.get(position).getAccount()));
                // Hides the picker first and then builds a salesman bean from the chosen staff
                // entry: account as mobile, id as number and name as name.
                hideSellerPicker();
                MSTNewSellerBean bean = new MSTNewSellerBean();
                bean.setSalesmanMobile(staffList.get(position).getAccount());
                bean.setSalesmanName(staffList.get(position).getName());
                bean.setSalesmanNo(staffList.get(position).getId());
                // Goes through showSeller, so an entry with an empty name or id is stored but not
                // displayed.
                showSeller(bean);
            }
        });
    }

    private void hideSellerPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sellerContainer.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 28374, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the seller overlay is visible, the back key closes it instead of leaving the
        // screen; the overlay's visibility stands in for the picker's state.
        if (keyCode == KeyEvent.KEYCODE_BACK && backgroundImage.getVisibility() == View.VISIBLE) {
            hideSellerPicker();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }


    @Override
    public void onItemsConfirmed(List<MSTInsuranceItemBean> selectedInsurance) {
        if (PatchProxy.proxy(new Object[]{selectedInsurance}, this, changeQuickRedirect, false, 28380, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // DelayModifyDialog reports the confirmed selection here; an empty or null list resets the
        // warranty section.
        updateInsuranceSelection(selectedInsurance);
    }

    private void updateInsuranceSelection(List<MSTInsuranceItemBean> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 28376, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty selection replaces the previous one completely rather than merging with it.
        if (GeneralUtils.isNotNullOrZeroSize(items)) {
            insuranceItems.clear();
            insuranceItems.addAll(items);
            insuranceButton.setText("修改延保");
            line3View.setVisibility(View.VISIBLE);
            line4View.setVisibility(View.VISIBLE);
            insuranceListView.setVisibility(View.VISIBLE);
            // The adapter gets the confirmed list itself along with quantity as text.
            insuranceListView.setAdapter(new MSTCartOneInsuranceAdapter(activity, items, quantity + ""));
            // Any codes entered earlier are discarded on every new selection; refreshImeiList then
            // shows the input row again when codes are expected.
            imeiList.clear();
            refreshImeiList(imeiList);
            // The count is items × units, for example 2 items with quantity 3 shows 6 services.
            totalCountView.setText("共选购" + items.size() * quantity + "件服务");
            double price = 0;
            for (MSTInsuranceItemBean item : items) {
                // Each price is multiplied by the quantity, for example prices "99.00" and "49.00"
                // with quantity 3 give 297 + 147 = 444.0 before formatting.
                price += GeneralUtils.parseDouble(item.getBxSalePrice()) * quantity;
            }
            payPriceView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(String.valueOf(price))));
        } else {
            // Clearing the selection also hides the code list and input row and resets the totals
            // to 0 items and "0.00".
            insuranceItems.clear();
            insuranceButton.setText("购买延保");
            insuranceListView.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
            line4View.setVisibility(View.GONE);

            imeiList.clear();
            codeListView.setVisibility(View.GONE);
            line5View.setVisibility(View.GONE);
            inputCodeLayout.setVisibility(View.GONE);
            totalCountView.setText("共选购0件服务");
            payPriceView.setText(getString(R.string.psc_cart_price_flag, "0.00"));
        }
        // Re-evaluated after both branches, so the button color follows the new item count.
        updateSubmitButton();
    }

    private void refreshImeiList(List<String> imeiList) {
        if (PatchProxy.proxy(new Object[]{imeiList}, this, changeQuickRedirect, false, 28377, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // count stays 0 for a null or empty list, which keeps the input row visible whenever codes
        // are expected.
        int count = 0;
        if (GeneralUtils.isNotNullOrZeroSize(imeiList)) {
            count = imeiList.size();
            line5View.setVisibility(View.VISIBLE);
            codeListView.setVisibility(View.VISIBLE);
            // The adapter and click listener are rebuilt on every refresh, so positions always
            // match the current list.
            codeListView.setAdapter(new MSTInputCodeAdapter(activity, imeiList));
            codeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28385, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (imeiList.get(position) == null) {
                        return;
                    }
                    // Removing an entry re-runs this method, which may bring back the input row
                    // once fewer codes than units remain.
                    imeiList.remove(position);
                    refreshImeiList(imeiList);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.IMEI_CODE_DELETE);
                }
            });
        } else {
            codeListView.setVisibility(View.GONE);
            line5View.setVisibility(View.GONE);
        }
        // The row for adding a code shows only while entImeiFlag is "1" and codes are still
        // missing. For example, quantity 2 with 1 code shows it, and with 2 codes hides it.
        if ("1".equals(entImeiFlag) && quantity > count) {
            inputCodeLayout.setVisibility(View.VISIBLE);
            inputCodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28386, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.IMEI_CODE_INPUT);
                    Intent intent = new Intent(activity, MSTInputCodeActivity.class);
                    // Request code 6 is matched in onActivityResult, which appends the returned
                    // code.
                    startActivityForResult(intent, 6);
                }
            });
        } else {
            inputCodeLayout.setVisibility(View.GONE);
        }
    }

    public void loadInsurancePackages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_QUERY_PACKAGES);
        // Cleared before the request, so later clicks use the cache until the address changes
        // again.
        addressChanged = false;
        String city = "";
        String district = "";
        // Missing or empty codes are sent as empty strings rather than null.
        if (guestBean != null) {
            if (GeneralUtils.isNotNullOrZeroLenght(guestBean.getCityCode())) {
                city = guestBean.getCityCode();
            }
            if (GeneralUtils.isNotNullOrZeroLenght(guestBean.getDistrictCode())) {
                district = guestBean.getDistrictCode();
            }
        }
        ((OrderSubmitPresenter) presenter).submitOrder(orderCode, orderItemCode, city, district);
    }

    /**
     * Exposes the cached packages, which stay null until the first query returns.
     */
    public List<SunpackageListBean.SunpackageListVO> getSunpackageList() {
        return sunpackageList;
    }

    public void showInsuranceDialog(boolean disabled) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(disabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28379, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Existing choices are marked in the cached packages first, so the dialog can show them as
        // selected.
        if (GeneralUtils.isNotNullOrZeroSize(insuranceItems)) {
            markChosenItems();
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.DELAY_INSURANCE_SHOW_DIALOG);
        // The dialog gets the unit count and the flag; it reports the selection back through
        // onItemsConfirmed because this activity is set as its callback.
        DelayModifyDialog dialog = DelayModifyDialog.newInstance(quantity, disabled);
        dialog.setCallback(this);
        dialog.show(getFragmentManager(), dialog.getName());
    }
}
