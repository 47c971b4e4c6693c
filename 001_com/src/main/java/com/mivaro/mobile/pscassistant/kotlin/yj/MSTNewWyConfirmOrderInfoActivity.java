/*
 * Runs the order-confirmation screen for the current cart: it asks the presenter for cart data,
 * binds the returned address, guest, seller, products, prices and coupon into the layout, and
 * checks the inputs before a submit request is sent. The flags showAddress, hasAddress,
 * hasGuestInfo and hasSeller are shared across the binding methods, and they decide both the
 * submit button's color and which hint onClick shows. Child screens (guest info, install info,
 * coupon scanner) report back through onActivityResult, which schedules a new submitOrder request
 * so the cart is rebuilt. The presenter callbacks for coupon use, IMEI binding, seller change and
 * cart refresh also end in submitOrder, so every change comes back as a fresh onCartInfoLoaded.
 * Views must be bound in initViews before any load, and onCartInfoLoaded has to compute
 * showAddress before it calls the bind methods.
 */
package com.mivaro.mobile.pscassistant.kotlin.yj;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTImeiInfoBean;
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

/**
 * Serves both as the click listener for every layout registered in initViews and as the
 * CartConfirmView that the presenter reports back to. onClick sends each of those clicks to a
 * branch chosen by the view id.
 */
public class MSTNewWyConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener, CartConfirmView {

    // Hot-fix redirect consulted before each method body runs
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three Set/None pairs are passed by position as the three string arguments of the
     * presenter's submitOrder. loadCartData sends None for all three, while the reload paths send
     * Set for the first two and choose the third from context.
     */
    private final String typeSet = "1";
    private final String typeNone = "0";
    private final String modeSet = "1";
    private final String modeNone = "0";
    private final String stateSet = "1";
    private final String stateNone = "0";
    /**
     * Groups in this list never collapse from a tap, because the group click listener consumes the
     * click and bindGroupList expands every group.
     */
    private ExpandableListView productListView;
    private MSTCartTwoExpandableAdapter productAdapter;
    private RelativeLayout guestLayout;
    private RelativeLayout deliveryDisableLayout;
    private RelativeLayout deliveryEnableLayout;
    private TextView guestMobileText;
    private TextView deliveryNameText;
    private TextView deliveryMobileText;
    private TextView deliveryAddressText;
    private TextView deliveryText;
    private TextView sellerNameText;
    private TextView sellerMobileText;
    private TextView leftText;
    private TextView rightText;
    private TextView submitText;
    private RelativeLayout sellerLayout;
    /**
     * sellerPanel and sellerMask are always shown and hidden together. onKeyDown checks the mask's
     * visibility to tell whether the panel is open.
     */
    private MaxHeightView sellerPanel;
    private ImageView sellerMask;
    private ImageView closeSellersView;
    private ListView sellerListView;
    private MSTNewSellerAdapter sellerAdapter;
    /**
     * Re-read from the login session on each loadCartData call, including when the error view's
     * retry runs it.
     */
    private StoreInfo storeInfo;
    /**
     * Last successfully loaded cart. It stays null until the first onCartInfoLoaded, so the coupon
     * callbacks and openGuestInfo check for null before reading it.
     */
    private MSTCartTwoData cartData;
    /**
     * Set only by bindAddress. It is true once phone, receiver name, province code and city code
     * are all non-empty.
     */
    private boolean hasAddress;
    /**
     * True when the cart's show-address value equals "1". Delivery mode then needs hasAddress,
     * while guest mode needs hasGuestInfo.
     */
    private boolean showAddress;
    /**
     * Only ever set to true, in bindGuest. No code in this class sets it back to false.
     */
    private boolean hasGuestInfo;
    /**
     * Only ever set to true, in bindSeller, when both salesman name and number are non-empty.
     */
    private boolean hasSeller;
    private MSTNewGuestBean guestBean;
    private MSTNewSellerBean selectedSeller;
    /**
     * Guest mobile number. It is forwarded to the guest screen and to the presenter's queryStaff
     * and selectStaff calls.
     */
    private String guestPhone;
    private String deliveryPhone;
    private String deliveryName;
    /**
     * Province, city, district and town names and codes are filled only in bindAddress's success
     * branch. A failed address check leaves the values from the previous load.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String townName;
    private String townCode;
    private String regionAddress;
    private String detailAddress;
    /**
     * Tracks hasAddress. When false, tapping the install row shows a hint instead of opening the
     * install screen.
     */
    private boolean installEnabled;
    private RelativeLayout installLayout;
    private TextView installText;
    /**
     * Same object as this. It is used for resources and for starting activities from inside the
     * anonymous listeners.
     */
    private MSTNewWyConfirmOrderInfoActivity activity;
    /**
     * Replaced only by a non-empty list from the server, so an empty response keeps the previous
     * products. checkImeiValid reads this list.
     */
    private List<MSTCartTwoGroupList> groupList;
    private EditText remarksEdit;
    private TextView totalAmountText;
    private TextView offerText;
    private TextView payPriceText;
    private TextView installBookText;
    private NewCouponsView couponsView;
    private MSTCart1ErrorView errorView;
    /**
     * Applied to the remarks field in initViews. commitOrder sends the filtered text as the
     * "remark" parameter.
     */
    private InputFilter[] remarksFilters = {new RemarksInputFilter(80)};


    /**
     * Builds the presenter bound to this view. createPresenter delegates here, and every cast of
     * presenter to CartOrderPresenter elsewhere in the class relies on this type.
     */
    public CartOrderPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23503, new Class[0], CartOrderPresenter.class);
        if (proxyResult.isSupported) {
            return (CartOrderPresenter) proxyResult.result;
        }
        return new CartOrderPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23501, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_activity_cart2, false);
        activity = this;
        // Views must be bound first: loadCartData can call showLoadError straight away, and that uses
        // errorView.
        initViews();
        loadCartData();
        // The Runnable is posted through errorView, so the guide is queued to run after onCreate
        // returns, when the header passed as its anchor is part of the window.
        errorView.post(new Runnable() {

            @Override
            public void run() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23554, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                PageGuideHelper.showGuide(MSTNewWyConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWyConfirmOrderInfoActivity.this), findViewById(R.id.confirm_order_header));
            }
        });
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 23502, new Class[]{HeaderBuilder2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreateHeader(builder);
        View line = builder.getHeaderView().findViewById(R.id.header_underline);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:购物车2_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23504, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_DESTROY);
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Finds every view, attaches listeners and wires the coupon and error views. It must run
     * before loadCartData, because the bind methods and showLoadError dereference these fields
     * without null checks.
     */
    private void initViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23505, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        remarksEdit = (EditText) findViewById(R.id.remarks);
        // The click only records a statistics event; focus and typing in the remarks field behave
        // as usual.
        remarksEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23558, new Class[]{View.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_REMARKS);
            }
        });
        remarksEdit.setFilters(remarksFilters);
        productListView = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        productAdapter = new MSTCartTwoExpandableAdapter(this);
        productListView.setAdapter(productAdapter);
        // Returning true consumes the group click, so groups expanded by bindGroupList stay
        // expanded.
        productListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                return true;
            }
        });
        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);
        deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);
        deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);
        // Hidden until bindCartData or bindAddress finds a usable address.
        deliveryEnableLayout.setVisibility(View.GONE);
        sellerLayout = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerLayout.setOnClickListener(this);
        guestMobileText = (TextView) findViewById(R.id.tv_guest_mobile);
        deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
        deliveryMobileText = (TextView) findViewById(R.id.tv_delivery_mobile);
        deliveryAddressText = (TextView) findViewById(R.id.tv_delivery_address);
        deliveryText = (TextView) findViewById(R.id.tv_delivery);
        sellerPanel = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        sellerMask = (ImageView) findViewById(R.id.iv_bg);
        sellerMask.setOnClickListener(this);
        closeSellersView = (ImageView) findViewById(R.id.iv_close_sellers);
        closeSellersView.setOnClickListener(this);
        sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);
        sellerMobileText = (TextView) findViewById(R.id.tv_seller_mobile);
        sellerNameText = (TextView) findViewById(R.id.tv_seller_name);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        submitText = (TextView) findViewById(R.id.tv_cart2_submit);
        submitText.setOnClickListener(this);
        totalAmountText = (TextView) findViewById(R.id.tv_total_amount_num);
        offerText = (TextView) findViewById(R.id.tv_offer_num);
        payPriceText = (TextView) findViewById(R.id.tv_pay_price);
        installLayout = (RelativeLayout) findViewById(R.id.rl_install);
        installLayout.setOnClickListener(this);
        installText = (TextView) findViewById(R.id.tv_install);
        installBookText = (TextView) findViewById(R.id.tv_install_book);
        couponsView = (NewCouponsView) findViewById(R.id.coupons_view);
        // The coupon view has three callbacks: scan opens the scanner, refresh reloads the cart,
        // and tapping the coupon shows its details dialog.
        couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {
            @Override
            public void onScanClicked() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23559, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // The scanner cannot open until a cart has loaded, because the coupon show tag
                // comes from cartData.
                if (cartData == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二信息未获取！");
                    return;
                }
                MSTCartCouponPageVO couponPageVO = cartData.getCouponInfo();
                if (couponPageVO == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二优惠券信息未获取！");
                    return;
                }
                // Scanning is allowed only for a non-null tag other than "1". For example, tag "3"
                // opens the scanner, while null or "1" shows the scan error toast.
                if (couponPageVO.getCouponShowTag() == null || couponPageVO.getCouponShowTag().equals("1")) {
                    ToastUtil.showMessage(getString(R.string.scan_error_tip));
                    return;
                }
                // Request code 100 returns to onActivityResult. With result 200 there, the scanned
                // "code" is sent to queryStaff, and the delayed cart reload in that method is
                // scheduled as well.
                Intent intent = new Intent(MSTNewWyConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                intent.putExtra("QR_flag", "QR");
                startActivityForResult(intent, 100);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SCAN_COUPON);
            }

            @Override
            public void onRefreshClicked() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23560, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // Refresh goes through the presenter's refreshCart. onCartRefreshed then requests
                // cart data again with submitOrder.
                reloadCart();
            }

            @Override
            public void onCouponsClicked() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23561, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                if (cartData == null || cartData.getCouponInfo() == null) {
                    SuningLog.e(TAG, "onCouponsClicked: mData is null!");
                    return;
                }
                MSTCartCouponPageVO couponPageVO = cartData.getCouponInfo();
                // The bean is filled from the coupon already in the cart. If parsing the coupon
                // type or any setter throws, the error is logged and the partly filled bean is
                // still shown.
                final CouponsItemBean couponsItemBean = new CouponsItemBean();
                try {
                    couponsItemBean.setCouponsName(couponPageVO.getCouponTitle())
                            .setCouponsAmount(couponPageVO.getCouponValue())
                            .setCouponsUseScope(couponPageVO.getCouponScope())
                            .setCouponsExpiryDate(couponPageVO.getCouponLimitDateMsg())
                            .setCouponsCondition(couponPageVO.getCouponLimitValueMsg())
                            .setCouponTemplateId(couponPageVO.getCouponTemplateId())
                            .setCouponsType(couponPageVO.getCouponTypeName())
                            .setCouponId(couponPageVO.getCouponId())
                            .setCouponsTypeCode(GeneralUtils.parseInt(couponPageVO.getCouponType()));
                } catch (Exception e) {
                    SuningLog.e(TAG, "checkCouponsSuccess: " + e);
                }
                showCouponDialog(couponsItemBean);
            }
        });
        // The custom back button closes the screen directly. The open seller panel is not checked
        // here, unlike in onKeyDown.
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23562, new Class[]{View.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                finish();
            }
        });
        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        // The retry type from the error view is ignored; every retry repeats the initial load.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {

            @Override
            public void onRetry(int type) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 23563, new Class[]{int.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                loadCartData();
            }
        });
    }

    /**
     * Asks the presenter to refresh the cart. The result comes back to onCartRefreshed or
     * onCartRefreshFailed.
     */
    private void reloadCart() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23506, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).refreshCart();
    }

    /**
     * Refreshes storeInfo, then either shows the error view offline or starts the initial cart
     * request with all three None values. This method binds nothing itself; binding happens only
     * in onCartInfoLoaded.
     */
    private void loadCartData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23507, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        storeInfo = LoginSession.getStoreInfo();
        if (!isNetworkAvailable()) {
            showLoadError();
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(typeNone, modeNone, stateNone);
    }

    /**
     * Decides delivery-row visibility from showAddress and the address in the response.
     * bindAddress may then switch the two rows again once it has checked the address fields.
     */
    private void bindCartData(MSTCartTwoData data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23508, new Class[]{MSTCartTwoData.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // In address mode the disabled row starts visible, so the screen shows it unless a valid
        // address replaces it below.
        if (showAddress) {
            deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryDisableLayout.setVisibility(View.GONE);
        }
        MSTAddressBean addressInfo = data.getAddressInfo();
        MSTNewGuestBean guestInfo = data.getCustomerInfo();
        // The enabled row needs both address mode and an address object. In guest mode, or with no
        // address, it stays hidden.
        if (showAddress && addressInfo != null) {
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            // onCartInfoLoaded calls bindGuest after this method, so hasGuestInfo here still holds the
            // value from the previous load; on the first load it is false.
            if (hasGuestInfo) {
                deliveryText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            }
            bindAddress(addressInfo, guestInfo);
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts the address only when phone, receiver name, province code and city code are all
     * non-empty. It then fills the delivery texts, shows the install row and sets hasAddress;
     * otherwise it shows the disabled row and greys out the install texts.
     */
    private void bindAddress(MSTAddressBean address, MSTNewGuestBean guestInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address, guestInfo}, this, changeQuickRedirect, false, 23509, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The delivery phone comes from the customer info, not from the address. An address with
        // every field filled but no customer info therefore still fails the check below, because
        // the phone is "".
        deliveryPhone = guestInfo != null ? guestInfo.getCustPhone() : "";
        deliveryName = address.getRecieverName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        if (storeInfo != null) {
            storeInfo.getProvCode();
            storeInfo.getCityCode();
        }
        if (GeneralUtils.isNotNullOrZeroLenght(deliveryPhone) && GeneralUtils.isNotNullOrZeroLenght(deliveryName) && GeneralUtils.isNotNullOrZeroLenght(provinceCode) && GeneralUtils.isNotNullOrZeroLenght(cityCode)) {
            deliveryMobileText.setText(deliveryPhone);
            deliveryNameText.setText(deliveryName);
            // The region text joins province, city, district and town names in that order with no
            // separator, and the detail address is appended after them for display.
            regionAddress = address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getTownName();
            detailAddress = address.getDetailAddress();
            deliveryAddressText.setText(regionAddress + detailAddress);
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            deliveryDisableLayout.setVisibility(View.GONE);
            installLayout.setVisibility(View.VISIBLE);
            // All names and codes are stored only after the check passes; provinceCode and
            // cityCode are written again from the same getters.
            provinceName = address.getProvinceName();
            provinceCode = address.getProvinceCode();
            cityName = address.getCityName();
            this.cityCode = address.getCityCode();
            districtName = address.getDistrictName();
            districtCode = address.getDistrictCode();
            townName = address.getTownName();
            townCode = address.getTownCode();
            installEnabled = true;
            hasAddress = true;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.GONE);
            // Clearing hasAddress and installEnabled here makes both onClick and
            // updateSubmitButton treat the address as missing.
            hasAddress = false;
            installEnabled = false;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }
        // The submit color depends on hasAddress, so it is refreshed here as well as at the end of
        // onCartInfoLoaded.
        updateSubmitButton();
    }

    /**
     * Only a non-empty list replaces groupList and makes the product list visible. A null or empty
     * list gives the adapter the previous list again, which is null before any successful load.
     */
    private void bindGroupList(List<MSTCartTwoGroupList> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23510, new Class[]{List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            groupList = list;
            productListView.setVisibility(View.VISIBLE);
        }
        productAdapter.setGroupList(groupList);
        // Expands every group after each bind so all items are listed; together with the consumed
        // group click, they stay open.
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            productListView.expandGroup(i);
        }
    }

    /**
     * The hasAddress parameter hides the field of the same name. onCartInfoLoaded passes whether
     * the response contains an address object, not whether bindAddress accepted it.
     */
    private void bindGuest(boolean hasAddress, MSTNewGuestBean guest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(hasAddress ? (byte) 1 : 0), guest}, this, changeQuickRedirect, false, 23512, new Class[]{boolean.class, MSTNewGuestBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // A non-null guest always updates guestBean and guestPhone, even in address mode, so
        // openGuestInfo and the staff queries use the latest number.
        if (guest != null) {
            guestBean = guest;
            guestPhone = guestBean.getCustPhone();
            // The guest row text and hasGuestInfo are set only in guest mode with a non-empty
            // phone. An empty phone leaves the row's previous text and color.
            if (GeneralUtils.isNotNull(guestBean) && GeneralUtils.isNotNullOrZeroLenght(guestBean.getCustPhone()) && !showAddress) {
                guestMobileText.setText(guestPhone);
                guestMobileText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                hasGuestInfo = true;
            }
        }
        // The guest row is hidden only when an address object exists and address mode is on. In
        // every other case it stays visible as the entry point to the guest screen.
        if (hasAddress && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A seller counts only when both salesman name and number are non-empty. The mobile is shown
     * even if empty, and a null seller keeps the previous selection.
     */
    private void bindSeller(MSTNewSellerBean sellerInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sellerInfo}, this, changeQuickRedirect, false, 23513, new Class[]{MSTNewSellerBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (sellerInfo != null) {
            selectedSeller = sellerInfo;
            String salesmanName = selectedSeller.getSalesmanName();
            String salesmanNo = selectedSeller.getSalesmanNo();
            String salesmanPhone = selectedSeller.getSalesmanMobile();
            if (GeneralUtils.isNotNullOrZeroLenght(salesmanName) && GeneralUtils.isNotNullOrZeroLenght(salesmanNo)) {
                hasSeller = true;
                sellerMobileText.setVisibility(View.VISIBLE);
                sellerNameText.setVisibility(View.VISIBLE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                sellerMobileText.setText(salesmanPhone);
                sellerNameText.setText(salesmanName);
            }
        }
    }

    @Override
    public void onClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23514, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            // The guest row and the enabled delivery row both open the guest info screen.
            case R.id.rl_guest:
                openGuestInfo(intent);
                break;
            case R.id.rl_delivery_enable:
                openGuestInfo(intent);
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SELLER);
                // The staff list arrives asynchronously via onStaffListLoaded, which opens the seller
                // panel.
                loadCart();
                break;
            // Checks run in this order and the first failure shows its hint. For example, with
            // address mode on, a valid address and no seller, the seller hint appears and
            // commitOrder is not called.
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SUBMIT);
                if (!showAddress && !hasGuestInfo) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                } else if (showAddress && !hasAddress) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                } else if (!hasSeller) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                } else if (!checkImeiValid()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                } else {
                    commitOrder();
                }
                break;
            // A tap on the disabled delivery row only shows the delivery hint.
            case R.id.rl_delivery_disable:
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            // The install screen shares request code 2 with the guest screen. Either result lands
            // in onActivityResult's reload branch, where resultCode picks the submitOrder flags.
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_INSTALL);
                if (installEnabled) {
                    intent.setClass(activity, MSTNewInstallInfoActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;
            // The close icon and the dimmed mask both dismiss the seller panel.
            case R.id.iv_close_sellers:
            case R.id.iv_bg:
                hideSellerList();
                break;
        }
    }

    /**
     * Passes the known guest mobile, the cart code and whether address mode is on. The last two
     * are sent only once a cart with a code has loaded.
     */
    private void openGuestInfo(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23515, new Class[]{Intent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_GUEST);
        intent.setClass(activity, MSTNewGuestInfoActivity.class);
        if (GeneralUtils.isNotNullOrZeroLenght(guestPhone)) {
            intent.putExtra("GUEST_MOBILE", guestPhone);
        }
        if (cartData != null && cartData.getCartCode() != null) {
            intent.putExtra("cartCode", cartData.getCartCode());
            // Sent as a boolean: true only when the cart's show-address value is exactly "1".
            intent.putExtra("shownAddress", "1".equals(cartData.getShowAddress()));
        }
        activity.startActivityForResult(intent, 2);
    }

    // True only when the cart has items and every item that needs IMEI codes has enough of them
    private boolean checkImeiValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23516, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // flag becomes true only after at least one item passes, so null groupList and groups with
        // no items both give false.
        boolean flag = false;
        if (groupList == null) {
            return flag;
        }
        for (MSTCartTwoGroupList group : groupList) {
            for (MSTCartTwoItemBean item : group.getCartItemList()) {
                int quantity = 0;
                try {
                    // If parsing throws NumberFormatException, quantity stays 0, so that item can
                    // never fail the check below.
                    quantity = GeneralUtils.parseInt(item.getQuantity());
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                List<MSTImeiInfoBean> imeiList = item.getImeiList();
                int imeiCount = GeneralUtils.isNotNullOrZeroSize(imeiList) ? imeiList.size() : 0;
                // For example, quantity "2" with must-IMEI flag "1" and one IMEI gives 2 > 1, so
                // the method returns false at once. Items whose flag is not "1" pass whatever
                // their IMEI count.
                if ("1".equals(item.getMustImeiFlag()) && quantity > imeiCount) {
                    return false;
                }
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Builds the submit parameters from the store code, the POS or non-POS order source, the
     * remarks text and the stored cart code, then hands them to the presenter's queryCart.
     */
    private void commitOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23517, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // In POS mode the order source is "0" and the POS code is added; otherwise the source is
        // "1" and no POS code is sent.
        if (PayUtils.isPosMode()) {
            list.add(new BasicNameValuePair("orderFrom", "0"));
            list.add(new BasicNameValuePair("posCode", PayUtils.getPosCode(this)));
        } else {
            list.add(new BasicNameValuePair("orderFrom", "1"));
        }
        list.add(new BasicNameValuePair("remark", remarksEdit.getText().toString()));
        // The cart code comes from MSTCommonUtil, not from cartData.
        list.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter) presenter).queryCart(list);
    }

    /**
     * Passes this activity to the presenter's loadCart.
     */
    private void loadCart() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23518, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).loadCart(this);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void showLoadError() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23519, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.showErrorType(3);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 23520, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> strList = data.getStringArrayListExtra("codelist");
            // Only the first entry of the returned "codelist" is submitted, with the cart item
            // code from the same Intent.
            String imeiCode = strList.get(0);
            String cartItemCode = data.getStringExtra("cartItemCode");
            submitImei(imeiCode, cartItemCode);
        } else {
            if (submitText != null) {
                // The reload is posted on submitText with a 50 ms delay rather than run inline
                // inside onActivityResult.
                submitText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23564, new Class[0], Void.TYPE);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // resultCode 3 sends (None, Set, Set), 4 sends (Set, Set, Set), and any
                        // other code, RESULT_CANCELED included, sends (Set, Set, None). For
                        // example, a child screen that returns 4 triggers submitOrder("1", "1",
                        // "1").
                        if (resultCode == 3) {
                            ((CartOrderPresenter) presenter).submitOrder(typeNone, modeSet, stateSet);
                        } else if (resultCode == 4) {
                            ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateSet);
                        } else {
                            ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
                        }
                    }
                }, 50);
            }
            // Scanner results (request 100) with result 200 send the scanned "code" and the guest
            // phone to queryStaff, alongside the reload posted above.
            if (requestCode == 100 && data != null) {
                if (resultCode == 200) {
                    String seller = data.getStringExtra("code");
                    ((CartOrderPresenter) presenter).queryStaff(seller, guestPhone);
                }
            }
        }
    }

    /**
     * Sends the cart item code, the scanned IMEI and the stored cart code to the presenter's
     * submitCartOrder.
     */
    private void submitImei(String imeiCode, String cartItemCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imeiCode, cartItemCode}, this, changeQuickRedirect, false, 23521, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        list.add(new BasicNameValuePair("imeiCode", imeiCode));
        list.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter) presenter).submitCartOrder(list);
    }

    /**
     * Both coupon entry points, the coupon tap and a successful coupon check, end here. Confirm
     * resets the coupon view and refreshes the cart; select starts the staff selection for this
     * coupon.
     */
    private void showCouponDialog(final CouponsItemBean couponsItemBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponsItemBean}, this, changeQuickRedirect, false, 23522, new Class[]{CouponsItemBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        CouponDialogHelper.show(this, couponsItemBean, new CouponDialogHelper.CouponDialogListener() {
            @Override
            public void onConfirm() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23565, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                couponsView.reset();
                reloadCart();
            }

            @Override
            public void onSelectCoupon() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23566, new Class[0], Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                // Passes the coupon id, not the template id, as selectStaff's argument.
                selectStaff(couponsItemBean.getCouponId());
            }
        });
    }

    /**
     * Sends the coupon id and the guest phone to the presenter.
     */
    private void selectStaff(String templateId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{templateId}, this, changeQuickRedirect, false, 23523, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).selectStaff(templateId, guestPhone);
    }

    /**
     * Sets only the button color; onClick still runs its own checks on every tap. For example,
     * guest mode with hasGuestInfo true and hasSeller true gives the solid color; the same state
     * without a seller gives the translucent one.
     */
    private void updateSubmitButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23524, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if ((showAddress && hasAddress || (!showAddress && hasGuestInfo)) && hasSeller) {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }
    }

    @Override
    public void onStaffListFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23525, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onStaffListLoaded(List<PSCStaffBean> staffList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23526, new Class[]{List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        showSellerList(staffList);
    }

    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23527, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTCommonUtil.clearCartCode();
        ShopcartEvent shopcartEvent = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(shopcartEvent);
        Intent intent = new Intent();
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
    public void onCommitOrderFailed(MSTValidFailInfo failInfo, BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{failInfo, errorInfo}, this, changeQuickRedirect, false, 23528, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            // The listener is attached after show(), so the dialog's buttons are wired once it is
            // already on screen.
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                @Override
                public void onApply(MSTApplyRequestBean requestBean) {

                }

                @Override
                public void onClose() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23568, new Class[0], Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    // Close dismisses the dialog only; the screen stays open so the order can be
                    // changed.
                    dialog.dismiss();
                }

                @Override
                public void onContinue() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23567, new Class[0], Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    // Continue records the inventory-back event and leaves the confirmation
                    // screen.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_INVENTORY_BACK);
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            MSTNetBackUtils.showFailedMessage(errorInfo);
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23529, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23530, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
        showLoadError();
    }

    @Override
    public void onCartInfoLoaded(MSTCartTwoData data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23531, new Class[]{MSTCartTwoData.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        cartData = data;
        errorView.setVisibility(View.GONE);
        // Only the exact string "1" turns address mode on; null or any other value means guest
        // mode.
        showAddress = "1".equals(data.getShowAddress());
        bindCartData(data);
        bindGuest(data.getAddressInfo() != null, data.getCustomerInfo());
        bindSeller(data.getStaffInfo());
        bindGroupList(data.getCartTwoGroupList());
        bindPrice(data.getPriceInfo());
        bindCoupon(data.getCouponInfo());
        updateSubmitButton();
        showInventoryDialog(data.getValidFailInfo());
    }

    /**
     * Shows the inventory dialog after a load only when the response's fail info exists and lists
     * at least one item.
     */
    private void showInventoryDialog(MSTValidFailInfo failInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{failInfo}, this, changeQuickRedirect, false, 23532, new Class[]{MSTValidFailInfo.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (failInfo != null && GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                @Override
                public void onApply(MSTApplyRequestBean requestBean) {

                }

                @Override
                public void onClose() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23556, new Class[0], Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onContinue() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23555, new Class[0], Void.TYPE);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_INVENTORY_BACK);
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Tags "1" and "2" show the text as a tip (show type 1), and "3" as a warning (show type 2). A
     * null coupon, a null tag or any other tag leaves the coupon view as it was.
     */
    private void bindCoupon(MSTCartCouponPageVO couponInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponInfo}, this, changeQuickRedirect, false, 23533, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (couponInfo == null) {
            return;
        }
        String tag = couponInfo.getCouponShowTag();
        String text = couponInfo.getCouponText();

        if ("1".equals(tag) || "2".equals(tag)) {
            showCouponTip(text);
        } else if ("3".equals(tag)) {
            showCouponWarning(text);
        }
    }

    /**
     * Switches the coupon view to show type 2 and sets the server text as its hint.
     */
    private void showCouponWarning(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23534, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        couponsView.setShowType(2);
        couponsView.setHintText(text);
    }

    /**
     * Switches the coupon view to show type 1 and sets the server text as its hint.
     */
    private void showCouponTip(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23535, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        couponsView.setShowType(1);
        couponsView.setHintText(text);
    }

    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23536, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNewCheckCouponsResult.Data couponData = result.getData();
        final CouponsItemBean couponsItemBean = new CouponsItemBean();
        try {
            couponsItemBean.setCouponsName(couponData.getCouponTitle())
                    .setCouponsAmount(couponData.getCouponValue())
                    .setCouponsUseScope(couponData.getCouponScope())
                    .setCouponsExpiryDate(couponData.getCouponLimitDateMsg())
                    .setCouponsCondition(couponData.getCouponLimitValueMsg())
                    .setCouponTemplateId(couponData.getCouponTemplateId())
                    .setCouponsType(couponData.getCouponTypeName())
                    .setCouponId(couponData.getCouponId())
                    .setCouponsTypeCode(GeneralUtils.parseInt(couponData.getCouponType()));
        } catch (Exception e) {
            SuningLog.e(TAG, "checkCouponsSuccess: " + e);
        }
        showCouponDialog(couponsItemBean);
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23537, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onUseCouponSuccess() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23538, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        SuningLog.e(TAG, "useCouponsSuccess: ");
        ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
    }

    @Override
    public void onUseCouponFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23539, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onImeiChecked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23540, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23541, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23542, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onCartRefreshed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23543, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
    }

    @Override
    public void onImeiBindFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23544, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onImeiBound() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23545, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean errorInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 23546, new Class[]{BaseRespBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(errorInfo);
    }

    @Override
    public void onSellerChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23547, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(typeSet, modeSet, stateNone);
    }

    /**
     * Writes total, discount and pay amounts, each formatted and put into the same price string
     * resource. A null price block leaves the previous texts.
     */
    private void bindPrice(MSTPriceBean priceInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priceInfo}, this, changeQuickRedirect, false, 23548, new Class[]{MSTPriceBean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (priceInfo == null) {
            return;
        }
        totalAmountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceInfo.getTotalAmount())));
        offerText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceInfo.getDisCountAmount())));
        payPriceText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceInfo.getPayAmount())));
    }

    /**
     * Opens the panel and builds a new adapter for each list. Tapping a staff member hides the
     * panel before it sends that person's id, name, account and the cart code to the presenter's
     * queryCoupons.
     */
    private void showSellerList(final List<PSCStaffBean> staffList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23549, new Class[]{List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        sellerPanel.setVisibility(View.VISIBLE);
        sellerMask.setVisibility(View.VISIBLE);
        sellerAdapter = new MSTNewSellerAdapter(this, staffList);
        sellerListView.setAdapter(sellerAdapter);
        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 23557, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
                List<NameValuePair> list = new ArrayList<>();
                list.add(new BasicNameValuePair("salemanNo", staffList.get(position).getId()));
                list.add(new BasicNameValuePair("salemanName", staffList.get(position).getName()));
                // The staff account is sent as the "salemanPhone" value.
                list.add(new BasicNameValuePair("salemanPhone", staffList.get(position).getAccount()));
                list.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                hideSellerList();
                ((CartOrderPresenter) presenter).queryCoupons(list);
            }
        });
    }

    private void hideSellerList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23550, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        sellerPanel.setVisibility(View.GONE);
        sellerMask.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 23551, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sellerMask.getVisibility() == View.VISIBLE) {
                hideSellerList();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23552, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onResume();
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }
}
