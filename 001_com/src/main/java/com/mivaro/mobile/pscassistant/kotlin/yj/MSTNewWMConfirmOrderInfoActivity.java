/*
 * Runs the order-confirmation step of the cart. It loads the cart through CartOrderPresenter,
 * shows customer, delivery address, salesperson, product groups, prices and coupon state, and
 * guards the order submission. The presenter is built with this activity as its CartConfirmView,
 * and the view callbacks below receive its outcomes. The success callbacks for coupon use, seller
 * change, IMEI check and bind, and cart refresh each ask for a reload, so onCartInfoLoaded
 * repaints the page. onCartInfoLoaded sets the showAddress mode first; the show helpers then set
 * the completion flags that the submit button colour and the submit checks in onClick both read.
 */
package com.mivaro.mobile.pscassistant.kotlin.yj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.MSTCart1ErrorView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.MSTCartTwoExpandableAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.MSTNewSellerAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAddressBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartCouponPageVO;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoGroupList;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCheckCouponsResult;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewSellerBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTPriceBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom.MSTNewProductInventoryDialog;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter.CartOrderPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewConfirmOrderScanActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewGuestInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui.MSTNewInstallInfoActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.CartConfirmView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.NewCouponsView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui.MSTNewPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.util.CouponDialogHelper;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.salasbillingmanage.custom.MaxHeightView;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.ArrayList;
import java.util.List;

public class MSTNewWMConfirmOrderInfoActivity extends SuningActivity<CartOrderPresenter, CartConfirmView> implements View.OnClickListener, CartConfirmView {
    /**
     * Holds the same object as this; inner listeners use it for resources and for
     * startActivityForResult.
     */
    private MSTNewWMConfirmOrderInfoActivity activity;

    /**
     * showAddress, showGuest and showSeller set these flags, and updateSubmitButton and the submit
     * branch of onClick read them. guestFilled and sellerFilled are only ever set to true, so once
     * filled they stay filled across reloads. addressFilled and installable are set again on every
     * call of showAddress.
     */
    private boolean addressFilled, guestFilled, sellerFilled, installable;

    private boolean showAddress;// 展示原始地址与收货人信息

    /**
     * Holds customer and address values copied from the latest cart. guestMobile is also sent to
     * the guest page and with the coupon check and coupon apply requests, and it stays null until
     * a cart with customer info has loaded.
     */
    private String customerPhone, guestMobile, receiverName, provinceCode, cityCode,
            fullAddress, detailAddress, provinceName, cityName, districtCode, districtName,
            townCode, townName;


    private StoreInfo storeInfo;

    private EditText remarksEdit;
    private TextView sellerNameText, sellerMobileText, guestMobileText, deliveryNameText,
            deliveryMobileText, deliveryLabel, deliveryAddressText, leftText, rightText,
            totalAmountText, offerText, payPriceText, submitButton, installText, installBookText;
    private RelativeLayout guestLayout, deliveryDisableLayout, deliveryEnableLayout,
            sellerEntryLayout, installLayout;
    private ImageView closeSellersView, backgroundView;
    private MaxHeightView sellerLayout;
    private ListView sellerListView;
    private MSTNewSellerAdapter sellerAdapter;
    private ExpandableListView productListView;
    private MSTCartTwoExpandableAdapter productAdapter;
    /**
     * Holds the last non-empty product group list. showGroups keeps the earlier list when a load
     * returns none, and checkImeis walks this field.
     */
    private List<MSTCartTwoGroupList> groupList;
    /**
     * Holds the latest cart delivered to onCartInfoLoaded. It is null until the first load
     * succeeds, which the coupon listeners and openGuestInfo check before they read it.
     */
    private MSTCartTwoData cartData;
    private MSTNewGuestBean guestBean;
    private MSTNewSellerBean sellerBean;
    private NewCouponsView couponsView;
    private MSTCart1ErrorView errorView;


    private final String codeZero = "0";
    private final String codeOne = "1";
    private final String altCodeZero = "0";
    private final String altCodeOne = "1";
    private final String altCodeOneB = "1";
    private final String altCodeZeroB = "0";

    @Override
    public CartOrderPresenter createPresenter() {
        return createCartPresenter();
    }

    /**
     * createPresenter delegates here. The presenter gets this activity as its view, so its results
     * come back to the CartConfirmView methods of this class.
     */
    public CartOrderPresenter createCartPresenter() {
        return new CartOrderPresenter(this);
    }

    /**
     * 限制输入框80字
     */
    private InputFilter[] remarkFilters = {new RemarksInputFilter(80)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_activity_cart2, false);
        activity = this;

        // initViews must run before loadCart, because loadCart may call showLoadError, and that
        // uses the errorView looked up in initViews.
        initViews();
        loadCart();
        // View.post queues the page guide on the UI thread to run after onCreate returns, so the
        // header anchor found by findViewById is attached when the guide uses it.
        errorView.post(new Runnable() {
            @Override
            public void run() {
                PageGuideHelper.showGuide(MSTNewWMConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWMConfirmOrderInfoActivity.this), findViewById(R.id.confirm_order_header));
            }
        });
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder) {
        super.onCreateHeader(headerBuilder);
        View headerUnderline = headerBuilder.getHeaderView().findViewById(R.id.header_underline);
        // The header layout may not contain an underline view, so the lookup can return null.
        if (headerUnderline != null)
            headerUnderline.setVisibility(View.GONE);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:购物车2_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // Logs the exit event on every destroy, including the finish that follows a successful
        // order or the inventory dialog's Continue.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_EXIT);
        super.onDestroy();
    }

    private void initViews() {
        remarksEdit = (EditText) findViewById(R.id.remarks);
        remarksEdit.setOnClickListener(v -> StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_REMARK_CLICK));
        remarksEdit.setFilters(remarkFilters);

        productListView = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        productAdapter = new MSTCartTwoExpandableAdapter(this);
        productListView.setAdapter(productAdapter);
        // Returning true consumes every group click, so the user cannot collapse the groups that
        // showGroups expands.
        productListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);

        deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);

        deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);
        // Stays hidden until showCart finds an address to show.
        deliveryEnableLayout.setVisibility(View.GONE);

        sellerEntryLayout = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerEntryLayout.setOnClickListener(this);

        guestMobileText = (TextView) findViewById(R.id.tv_guest_mobile);
        deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
        deliveryMobileText = (TextView) findViewById(R.id.tv_delivery_mobile);
        deliveryAddressText = (TextView) findViewById(R.id.tv_delivery_address);
        deliveryLabel = (TextView) findViewById(R.id.tv_delivery);
        sellerLayout = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        backgroundView = (ImageView) findViewById(R.id.iv_bg);
        backgroundView.setOnClickListener(this);
        closeSellersView = (ImageView) findViewById(R.id.iv_close_sellers);
        closeSellersView.setOnClickListener(this);
        sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);
        sellerMobileText = (TextView) findViewById(R.id.tv_seller_mobile);
        sellerNameText = (TextView) findViewById(R.id.tv_seller_name);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        submitButton = (TextView) findViewById(R.id.tv_cart2_submit);
        submitButton.setOnClickListener(this);

        totalAmountText = (TextView) findViewById(R.id.tv_total_amount_num);
        offerText = (TextView) findViewById(R.id.tv_offer_num);
        payPriceText = (TextView) findViewById(R.id.tv_pay_price);

        installLayout = (RelativeLayout) findViewById(R.id.rl_install);
        installLayout.setOnClickListener(this);
        installText = (TextView) findViewById(R.id.tv_install);
        installBookText = (TextView) findViewById(R.id.tv_install_book);

        couponsView = (NewCouponsView) findViewById(R.id.coupons_view);
        couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {

            @Override
            public void onScanClicked() {
                // Scanning needs both the loaded cart and its coupon info. Before the first
                // successful load, each missing piece is only logged and the click does nothing.
                if (cartData == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二信息未获取！");
                    return;
                }

                MSTCartCouponPageVO mData = cartData.getCouponInfo();
                if (mData == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二优惠券信息未获取！");
                    return;
                }

                // Scanning is allowed only when a show tag exists and is not "1"; a null tag or
                // "1" shows the scan error tip instead. onActivityResult matches request code 100
                // and sends the scanned code for checking.
                if (mData.getCouponShowTag() != null && !mData.getCouponShowTag().equals("1")) {
                    Intent intent = new Intent(MSTNewWMConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                    intent.putExtra("QR_flag", "QR");
                    //启动扫码页面
                    startActivityForResult(intent, 100);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SCAN_COUPON);
                } else {
                    ToastUtil.showMessage(getString(R.string.scan_error_tip));
                }
            }

            @Override
            public void onRefreshClicked() {
                // Refreshes without the network check that loadCart makes.
                reloadCart();
            }

            @Override
            public void onCouponsClicked() {
                // Copies the cart's current coupon into a CouponsItemBean and opens the same
                // dialog that onCheckCouponSuccess opens after a scanned code is checked.
                if (cartData == null || cartData.getCouponInfo() == null) {
                    SuningLog.e(TAG, "onCouponsClicked: mData is null!");
                    return;
                }

                MSTCartCouponPageVO pageVO = cartData.getCouponInfo();
                CouponsItemBean bean = new CouponsItemBean();

                // If a setter or parseInt throws, the exception is logged and the dialog still
                // opens with the partly filled bean.
                try {
                    bean.setCouponsName(pageVO.getCouponTitle())
                            .setCouponsAmount(pageVO.getCouponValue())
                            .setCouponsUseScope(pageVO.getCouponScope())
                            .setCouponsExpiryDate(pageVO.getCouponLimitDateMsg())
                            .setCouponsCondition(pageVO.getCouponLimitValueMsg())
                            .setCouponTemplateId(pageVO.getCouponTemplateId())
                            .setCouponsType(pageVO.getCouponTypeName())
                            .setCouponId(pageVO.getCouponId())
                            .setCouponsTypeCode(GeneralUtils.parseInt(pageVO.getCouponType()));
                } catch (Exception e) {
                    SuningLog.e(TAG, "checkCouponsSuccess: " + e);
                }

                showCouponDialog(bean);
            }


        });

        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {

            @Override
            public void onRetry(int type) {
                // Retry repeats the full first load, including the network check, so without
                // network the error view simply stays.
                loadCart();
            }
        });

    }

    private void reloadCart() {
        // The refresh button and the dialog's cancel action both end up here.
        presenter.refreshCart();
    }

    private void loadCart() {
        // Store info is read on every load, even when the network check below fails.
        storeInfo = LoginSession.getStoreInfo();
        if (!isNetworkAvailable()) {
            showLoadError();
            return;
        }
        // Only this first load passes "0","0","0". Reloads after a change pass "1","1","0", and
        // the return from a child page may also pass "0","1","1" or "1","1","1".
        presenter.submitOrder("0", "0", "0");
    }

    private void showCart(MSTCartTwoData mData) {
        // Reads showAddress, so onCartInfoLoaded must set that flag before calling here. If the
        // mode is on but the cart has no address, only the disabled delivery row shows, and its
        // click only shows a hint.
        if (showAddress) {
            deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryDisableLayout.setVisibility(View.GONE);
        }

        MSTAddressBean address = mData.getAddressInfo();
        MSTNewGuestBean customer = mData.getCustomerInfo();
        if (showAddress && address != null) {
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            // showGuest sets guestFilled, and onCartInfoLoaded calls it after this method, so here
            // the flag still holds the value from an earlier load.
            if (guestFilled) {
                deliveryLabel.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            }
            showAddress(address, customer);
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
        }
    }

    private void showAddress(MSTAddressBean address, MSTNewGuestBean customer) {
        // A missing customer gives an empty phone, which fails the check below and marks the
        // address as not filled.
        customerPhone = customer != null ? customer.getCustPhone() : "";
        receiverName = address.getRecieverName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        if (storeInfo != null) {
            storeInfo.getProvCode();
            storeInfo.getCityCode();
        }
        // Phone, receiver name, province code and city code must all be non-empty for the address
        // to count as filled and for installation to be offered. District and town are not
        // checked.
        if (GeneralUtils.isNotNullOrZeroLenght(customerPhone)
                && GeneralUtils.isNotNullOrZeroLenght(receiverName)
                && GeneralUtils.isNotNullOrZeroLenght(provinceCode)
                && GeneralUtils.isNotNullOrZeroLenght(cityCode)
        ) {
            deliveryMobileText.setText(customerPhone);
            deliveryNameText.setText(receiverName);
            // The parts are joined without separators. Example: province A, city B, district C,
            // town D and detail E display as "ABCDE".
            fullAddress = address.getProvinceName() + address.getCityName() + address.getDistrictName() +
                    address.getTownName();
            detailAddress = address.getDetailAddress();
            deliveryAddressText.setText(fullAddress + detailAddress);
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            deliveryDisableLayout.setVisibility(View.GONE);
            installLayout.setVisibility(View.VISIBLE);

            provinceName = address.getProvinceName();
            provinceCode = address.getProvinceCode();
            cityName = address.getCityName();
            cityCode = address.getCityCode();
            districtName = address.getDistrictName();
            districtCode = address.getDistrictCode();
            townName = address.getTownName();
            townCode = address.getTownCode();

            installable = true;
            addressFilled = true;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.GONE);
            addressFilled = false;
            installable = false;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }

        // Recolours the button as soon as addressFilled changes. onCartInfoLoaded recolours it
        // again once the seller is known.
        updateSubmitButton();
    }

    private void showGroups(List<MSTCartTwoGroupList> groupList) {
        // A null or empty list leaves this.groupList unchanged, so the adapter keeps showing the
        // previous products, or null before any load.
        if (GeneralUtils.isNotNullOrZeroSize(groupList)) {
            this.groupList = groupList;
            productListView.setVisibility(View.VISIBLE);
        }

        productAdapter.setGroupList(this.groupList);
        // Expands every group, because group clicks are consumed and the user cannot expand them.
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            productListView.expandGroup(i);
        }
    }

    private void showGuest(boolean hasAddress, MSTNewGuestBean guest) {
        // The phone is stored even in address mode, but it is shown, and guestFilled is set, only
        // when showAddress is off and the phone is non-empty.
        if (guest != null) {
            guestBean = guest;
            guestMobile = guestBean.getCustPhone();
            if (GeneralUtils.isNotNull(guestBean) && GeneralUtils.isNotNullOrZeroLenght(guestBean.getCustPhone()) && !showAddress) {
                guestMobileText.setText(guestMobile);
                guestMobileText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                guestFilled = true;
            }
        }
        // The guest row hides only in address mode when the cart has an address. Otherwise it
        // stays visible and clickable.
        if (hasAddress && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showSeller(MSTNewSellerBean seller) {
        // A null seller leaves the earlier sellerBean and sellerFilled as they were.
        if (seller == null) return;
        sellerBean = seller;
        String salesmanName = sellerBean.getSalesmanName();
        String salesmanNo = sellerBean.getSalesmanNo();
        String salesmanMobile = sellerBean.getSalesmanMobile();

        // Name and number must both be non-empty to count as filled. The mobile is shown as given,
        // even when empty.
        if (GeneralUtils.isNotNullOrZeroLenght(salesmanName) && GeneralUtils.isNotNullOrZeroLenght(salesmanNo)) {
            sellerFilled = true;
            sellerMobileText.setVisibility(View.VISIBLE);
            sellerNameText.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            sellerMobileText.setText(salesmanMobile);
            sellerNameText.setText(salesmanName);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is made per click and passed to whichever branch opens a page.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_guest:
                openGuestInfo(intent);
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SELLER_CLICK);
                loadSellers();
                break;
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SUBMIT);
                // The checks run in order and stop at the first failure: customer phone when
                // address mode is off, address when it is on, then salesperson, then IMEI counts.
                // Example: address mode with an address filled but no seller shows the seller
                // hint.
                if (!showAddress && (!guestFilled)) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                } else if (showAddress && (!addressFilled)) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                } else if (!sellerFilled) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                } else if (!checkImeis()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                } else {
                    submitOrder();
                }
                break;
            case R.id.rl_delivery_enable:
                openGuestInfo(intent);
                break;
            case R.id.rl_delivery_disable:
                // The disabled delivery row only shows the hint; it opens nothing.
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            case R.id.iv_close_sellers:
            // The close icon and the dim background both close the salesperson overlay.
            case R.id.iv_bg:
                hideSellers();
                break;
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INSTALL_CLICK);
                // Uses request code 2, as the guest page does. onActivityResult has no branch for
                // 2, so returning from either page reloads the cart.
                if (installable) {
                    intent.setClass(activity, MSTNewInstallInfoActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;
        }
    }


    private void openGuestInfo(Intent intent) {
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_GUEST_CLICK);
        intent.setClass(activity, MSTNewGuestInfoActivity.class);
        // The guest mobile is passed only when it is non-empty.
        if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
            intent.putExtra("GUEST_MOBILE", guestMobile);
        }

        // Cart code and address-mode flag are sent only after a cart with a cart code has loaded.
        // The flag is true only when showAddress is "1".
        if (cartData != null && cartData.getCartCode() != null) {
            intent.putExtra("cartCode", cartData.getCartCode());
            intent.putExtra("shownAddress", "1".equals(cartData.getShowAddress()));
        }

        activity.startActivityForResult(intent, 2);
    }

    // false as well when the cart holds no item
    private boolean checkImeis() {
        // Walks every item of every group. An item whose mustImeiFlag is "1" needs at least as
        // many IMEIs as its quantity. Example: quantity 3 with 2 IMEIs returns false at once, and
        // quantity 2 with 2 passes. Items without the flag only mark the cart as non-empty.
        boolean hasItem = false;
        if (groupList == null) {
            return false;
        }
        for (MSTCartTwoGroupList groupList : groupList) {
            for (MSTCartTwoItemBean cartItemList : groupList.getCartItemList()) {
                int imeiCount = 0;
                int qua;
                // If parsing throws NumberFormatException, the quantity counts as 0, which never
                // exceeds the IMEI count, so that item passes.
                try {
                    qua = GeneralUtils.parseInt(cartItemList.getQuantity());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    qua = 0;
                }
                if (GeneralUtils.isNotNullOrZeroSize(cartItemList.getImeiList())) {
                    imeiCount = cartItemList.getImeiList().size();
                }
                if ("1".equals(cartItemList.getMustImeiFlag()) && qua > imeiCount) {
                    return false;
                }
                hasItem = true;
            }
        }
        return hasItem;
    }

    private void submitOrder() {
        // Builds the submit parameters. orderFrom is "0" with the POS code added in POS mode, and
        // "1" otherwise. The cart code comes from MSTCommonUtil, not from cartData.
        List<NameValuePair> errorParames = new ArrayList<>();
        errorParames.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        if (PayUtils.isPosMode()) {
            errorParames.add(new BasicNameValuePair("orderFrom", "0"));
            errorParames.add(new BasicNameValuePair("posCode", PayUtils.getPosCode(this)));
        } else {
            errorParames.add(new BasicNameValuePair("orderFrom", "1"));
        }
        errorParames.add(new BasicNameValuePair("remark", remarksEdit.getText().toString()));
        errorParames.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        presenter.queryCart(errorParames);
    }


    private void loadSellers() {
        // Starts the salesperson lookup through the presenter when the seller row is tapped.
        // onStaffListLoaded opens the overlay with the staff list it receives.
        presenter.loadCart(this);
    }

    @Override
    public void showLoadError() {
        // Shown when the first load finds no network and when cart info fails. The view's retry
        // calls loadCart again.
        errorView.setVisibility(View.VISIBLE);
        errorView.showErrorType(3);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 with RESULT_OK carries scanned codes. Only the first entry of codelist is
        // bound to the given cart item, and no reload is posted here.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null) {
            submitImei(data.getStringArrayListExtra("codelist").get(0), data.getStringExtra("cartItemCode"));
        } else {
            // Every other result, cancelled ones included, reloads the cart 50 ms later. The flags
            // depend on resultCode: 3 gives "0","1","1", 4 gives "1","1","1", and anything else
            // gives "1","1","0". The null check skips the reload only while initViews has not yet
            // run.
            if (submitButton != null) {
                submitButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == 3) {
                            presenter.submitOrder("0", "1", "1");
                        } else if (resultCode == 4) {
                            presenter.submitOrder("1", "1", "1");
                        } else {
                            presenter.submitOrder("1", "1", "0");
                        }
                    }
                }, 50);
            }

            // Request 100 is the coupon scan. With resultCode 200 and data, the scanned code and
            // guest mobile are sent for checking, on top of the reload posted above.
            if (requestCode == 100 && data != null && resultCode == 200) {
                // 获取返回值
                String code = data.getStringExtra("code");
                // 优惠码验证
                presenter.queryStaff(code, guestMobile);
            }
        }
    }

    private void submitImei(String code, String cartItemCode) {
        // The scanned code is sent under imeiCode together with the item's code and the stored
        // cart code.
        List<NameValuePair> imeiParams = new ArrayList<>();
        imeiParams.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        imeiParams.add(new BasicNameValuePair("imeiCode", code));
        imeiParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        presenter.submitCartOrder(imeiParams);
    }


    private void showCouponDialog(final CouponsItemBean coupon) {
        // Cancel resets the coupon view and refreshes the cart. Use hands the coupon id to
        // applyCoupon.
        CouponDialogHelper.show(this, coupon, new CouponDialogHelper.CouponDialogListener() {
            @Override
            public void onCancelUse() {
                couponsView.reset();
                reloadCart();
            }

            @Override
            public void onUse() {
                applyCoupon(coupon.getCouponId());
            }
        });
    }

    private void applyCoupon(String couponCode) {
        // The coupon id is sent with the guest mobile, which is still null if no guest has loaded.
        // onUseCouponSuccess reloads the cart afterwards.
        presenter.selectStaff(couponCode, guestMobile);
    }


    private void updateSubmitButton() {
        // Only changes the colour: the first colour when the contact data required by the current
        // mode and the seller are filled, the second otherwise. The button stays clickable;
        // onClick repeats these checks and also checks IMEIs, which the colour ignores.
        if (((showAddress && addressFilled) || (!showAddress && guestFilled)) && sellerFilled) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }
    }

    @Override
    public void onStaffListFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onStaffListLoaded(List<PSCStaffBean> staffList) {
        showSellerList(staffList);
    }

    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData data) {
        // Clears the stored cart code and posts an empty ShopcartEvent through the application
        // before leaving this page.
        MSTCommonUtil.clearCartCode();
        ShopcartEvent event = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(event);
        Intent intent = new Intent();
        // Passes the payment tip, remaining time, order code, quantity and pay amount to the
        // payment page, then finishes, so back does not return to this confirmation page.
        intent.setClass(this, MSTNewPaymentOptionsActivity.class);
        intent.putExtra("remainTimeTip", data.getLeftPayTip());
        intent.putExtra("remainTime", data.getLeftPayTime());
        intent.putExtra("order_code", data.getOrderCode());
        intent.putExtra("total_count", data.getQuantity());
        intent.putExtra("price", data.getPayAmount());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCommitOrderFailed(MSTValidFailInfo failInfo, BaseRespBean info) {
        // A non-empty fail list opens the inventory dialog instead of the message. Close dismisses
        // only the dialog; Continue logs the event and also finishes this page.
        if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {

                @Override
                public void onApply(MSTApplyRequestBean applyRequestBean) {

                }

                @Override
                public void onClose() {
                    dialog.dismiss();
                }

                @Override
                public void onContinue() {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                    dialog.dismiss();
                    finish();
                }
            });
            return;
        }
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onRequestFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp info) {
        // Shows the server message, then the error view with its retry.
        MSTNetBackUtils.showFailedMessage(info);
        showLoadError();
    }

    @Override
    public void onCartInfoLoaded(MSTCartTwoData data) {
        // Order matters. showAddress must be set before showCart and showGuest read it, and
        // updateSubmitButton runs after showSeller so sellerFilled is current. The fail dialog
        // comes last, over the refreshed page.
        this.cartData = data;
        errorView.setVisibility(View.GONE);
        showAddress = "1".equals(data.getShowAddress());
        showCart(data);// 车二展示原始地址与收货人信息
        showGuest(data.getAddressInfo() != null, data.getCustomerInfo());// 设置顾客信息是否可编辑
        showSeller(data.getStaffInfo());
        showGroups(data.getCartTwoGroupList());// 产品信息
        showPrice(data.getPriceInfo());// 价格信息
        showCoupon(data.getCouponInfo());// 动态券
        updateSubmitButton();
        showValidFailDialog(data.getValidFailInfo());
    }

    private void showValidFailDialog(MSTValidFailInfo failInfo) {
        // Uses the same dialog and actions as onCommitOrderFailed, but a null failInfo or an empty
        // list shows nothing.
        if (failInfo == null) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {

                @Override
                public void onApply(MSTApplyRequestBean applyRequestBean) {

                }

                @Override
                public void onClose() {
                    dialog.dismiss();
                }

                @Override
                public void onContinue() {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    private void showCoupon(MSTCartCouponPageVO couponPage) {
        if (couponPage == null) {
            return;
        }
        // Tags "1" and "2" use show type 1, and tag "3" uses show type 2. Any other tag, or a null
        // page, leaves the coupon view as it was.
        String couponShowTag = couponPage.getCouponShowTag();
        String couponText = couponPage.getCouponText();

        if ("1".equals(couponShowTag) || "2".equals(couponShowTag)) {
            showCouponText(couponText);
        } else if ("3".equals(couponShowTag)) {
            showCouponTag(couponText);
        }
    }

    private void showCouponTag(String couponText) {
        // Show type and hint text are both set on every call, so the text always matches the
        // latest cart.
        couponsView.setShowType(2);
        couponsView.setHintText(couponText);
    }

    private void showCouponText(String couponText) {
        couponsView.setShowType(1);
        couponsView.setHintText(couponText);
    }

    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult data) {
        // Builds the dialog bean from the checked coupon, field for field as onCouponsClicked does
        // from the cart. A throw leaves the bean partly filled, and the dialog still opens.
        MSTNewCheckCouponsResult.Data couponResultData = data.getData();
        CouponsItemBean bean = new CouponsItemBean();
        try {
            bean.setCouponsName(couponResultData.getCouponTitle())
                    .setCouponsAmount(couponResultData.getCouponValue())
                    .setCouponsUseScope(couponResultData.getCouponScope())
                    .setCouponsExpiryDate(couponResultData.getCouponLimitDateMsg())
                    .setCouponsCondition(couponResultData.getCouponLimitValueMsg())
                    .setCouponTemplateId(couponResultData.getCouponTemplateId())
                    .setCouponsType(couponResultData.getCouponTypeName())
                    .setCouponId(couponResultData.getCouponId())
                    .setCouponsTypeCode(GeneralUtils.parseInt(couponResultData.getCouponType()));
        } catch (Exception e) {
            SuningLog.e(TAG, "checkCouponsSuccess: " + e);
        }

        showCouponDialog(bean);
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onUseCouponSuccess() {
        SuningLog.e(TAG, "useCouponsSuccess: ");
        // A successful coupon use reloads with "1","1","0", as do the seller, IMEI and refresh
        // success callbacks below, so the page shows the server's updated cart.
        presenter.submitOrder("1", "1", "0");
    }

    @Override
    public void onUseCouponFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onSellerChanged() {
        // A new salesperson is only shown after this reload, when showSeller reads the staff info
        // of the returned cart.
        presenter.submitOrder("1", "1", "0");
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onImeiChecked() {
        // The reload lets checkImeis see the updated IMEI lists before the next submit.
        presenter.submitOrder("1", "1", "0");
    }

    @Override
    public void onImeiBindFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onImeiBound() {
        presenter.submitOrder("1", "1", "0");
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean info) {
        MSTNetBackUtils.showFailedMessage(info);
    }

    @Override
    public void onCartRefreshed() {
        presenter.submitOrder("1", "1", "0");
    }

    private void showPrice(MSTPriceBean priceBean) {
        // A null price bean leaves the earlier amounts on screen. All three amounts go through the
        // same price format and the same display string.
        if (priceBean != null) {
            String totalAmount = SuningTextUtil.formatPriceString(priceBean.getTotalAmount());
            String offer = SuningTextUtil.formatPriceString(priceBean.getDisCountAmount());
            String payPrice = SuningTextUtil.formatPriceString(priceBean.getPayAmount());
            totalAmountText.setText(getString(R.string.psc_cart_price_flag, totalAmount));
            offerText.setText(getString(R.string.psc_cart_price_flag, offer));
            payPriceText.setText(getString(R.string.psc_cart_price_flag, payPrice));
        }
    }

    private void showSellerList(final List<PSCStaffBean> staffList) {
        // Each open builds a new adapter for the given list and shows the overlay together with
        // the dim background that closes it.
        sellerLayout.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        sellerAdapter = new MSTNewSellerAdapter(this, staffList);
        sellerListView.setAdapter(sellerAdapter);
        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<NameValuePair> errorParames = new ArrayList<>();
                // The tapped entry's id, name and account are sent as salemanNo, salemanName and
                // salemanPhone, with the stored cart code. The overlay closes before the request
                // goes out.
                errorParames.add(new BasicNameValuePair("salemanNo", staffList.get(i).getId()));
                errorParames.add(new BasicNameValuePair("salemanName", staffList.get(i).getName()));
                errorParames.add(new BasicNameValuePair("salemanPhone", staffList.get(i).getAccount()));
                errorParames.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                hideSellers();
                presenter.queryCoupons(errorParames);
            }
        });
    }

    private void hideSellers() {
        // The background's visibility is what onKeyDown checks to tell whether the overlay is
        // open.
        sellerLayout.setVisibility(View.GONE);
        backgroundView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the salesperson overlay is open, back only closes it and consumes the key, so the
        // page stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && backgroundView.getVisibility() == View.VISIBLE) {
            hideSellers();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the product rows from the adapter's current data on every resume, before any
        // reload posted from onActivityResult arrives.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }
}
