/*
 * Runs the order-confirmation screen for a cart: it loads the cart's data through a
 * CartOrderPresenter and fills in the guest, delivery, install, seller, product, price and coupon
 * sections from what comes back. Taps, dialogs and returning screens become presenter calls, and
 * results come back through the CartConfirmView callbacks. Most success callbacks then reload the
 * page with submitOrder("1","1","0"), and onCartInfoLoaded rebinds every section. The flags
 * showAddress, hasGuest, hasAddress, hasSeller and canInstall are shared by the bind methods, by
 * updateSubmitColor and by the submit checks in onClick, so they must be set before the colour is
 * computed or a submit is checked.
 */
package com.mivaro.mobile.pscassistant.kotlin.yj;

import android.content.Context;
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.MSTNewSellerAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter.MSTCartTwoExpandableAdapter;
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
import java.util.Iterator;
import java.util.List;

/**
 * Each method first hands its call to the Robust PatchProxy hot-fix dispatch. If a patch reports
 * isSupported, the patch's result is used and the method body is skipped, so every body below runs
 * only when no patch takes the call.
 */
public class MSTNewWqConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener, CartConfirmView {

    // Hot-fix patch dispatch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView deliveryAddressView;
    private TextView deliveryView;
    private StoreInfo storeInfo;
    private MaxHeightView sellerLayout;
    private TextView sellerNameView;
    private TextView sellerMobileView;
    private TextView sellerLeftView;
    private TextView sellerRightView;
    private ImageView sellerBackground;
    private ListView sellerListView;
    private ImageView closeSellersView;
    private MSTNewSellerAdapter sellerAdapter;
    private MSTNewSellerBean sellerBean;
    /**
     * Last non-empty product group list from a load. It is kept when a later load brings an empty
     * list, and isImeiComplete reads it at submit time.
     */
    private List<MSTCartTwoGroupList> groupList;
    private TextView submitView;
    /**
     * Set true by applyGuest only when a guest phone exists and the screen is not in address mode.
     * The no-address submit check and updateSubmitColor read it.
     */
    private boolean hasGuest;
    /**
     * Set by applyAddress: true only when phone, receiver name, province code and city code are
     * all non-empty.
     */
    private boolean hasAddress;
    /**
     * Set true by applySeller only when the seller has both a name and a number. Submit is refused
     * while it is false.
     */
    private boolean hasSeller;
    private TextView totalAmountView;
    private TextView offerView;
    private TextView payPriceView;
    /**
     * True when the loaded cart's showAddress is "1". onCartInfoLoaded recomputes it before any
     * bind step, because bindAddressInfo, applyGuest and the submit checks all branch on it.
     */
    private boolean showAddress;
    private MSTNewGuestBean guestBean;
    /**
     * Set together with hasAddress in applyAddress, so the install row opens only after a complete
     * delivery address has been bound.
     */
    private boolean canInstall;
    private TextView installView;
    private TextView installBookView;
    private NewCouponsView couponsView;
    /**
     * Latest cart data from onCartInfoLoaded. It is null before the first successful load, which
     * is why the coupon listeners and openGuestInfo check it.
     */
    private MSTCartTwoData cartData;
    private MSTCart1ErrorView errorView;
    /**
     * Self reference set in onCreate, used for resources and as the intent context in the bind and
     * click methods.
     */
    private MSTNewWqConfirmOrderInfoActivity activity;
    private EditText remarksView;
    private ExpandableListView productListView;
    private MSTCartTwoExpandableAdapter productAdapter;
    private RelativeLayout guestLayout;
    private RelativeLayout deliveryDisableLayout;
    private RelativeLayout deliveryEnableLayout;
    private RelativeLayout sellerRow;
    private RelativeLayout installLayout;
    /**
     * Guest phone from the last customer info. It is passed to the guest screen, to queryStaff
     * after a scan and to selectStaff when a coupon is used.
     */
    private String guestPhone;
    /**
     * Filled from the customer info's phone, not from the address bean; it is an empty string when
     * no customer info came back, and then the address counts as incomplete.
     */
    private String deliveryPhone;
    private String receiverName;
    private String fullAddress;
    private String detailAddress;
    /**
     * The address parts below are stored by applyAddress only when the address passes its
     * completeness check.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String townName;
    private String townCode;
    private TextView guestMobileView;
    private TextView deliveryMobileView;
    private TextView deliveryNameView;

    private final String offlineFlag = "0";
    private final String onlineFlag = "1";
    private final String pickupFlag = "0";
    private final String shipFlag = "1";
    private final String payFlag = "1";
    private final String cashFlag = "0";
    /**
     * Applied to the remarks field in initViews. Its text is sent as "remark" by submitOrder.
     */
    private InputFilter[] remarkFilters = new InputFilter[]{new RemarksInputFilter(80)};

    /**
     * The rest of the class casts the base presenter field to CartOrderPresenter, so this must
     * keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23226, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_activity_cart2, false);
        this.activity = this;
        // Views must be bound before loadCartInfo, because the no-network path calls
        // showLoadError, which uses errorView.
        initViews();
        loadCartInfo();
        // Posting to errorView defers the page guide until after the current layout pass, so the
        // header view found by id can serve as its anchor.
        this.errorView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23280, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PageGuideHelper.showGuide(MSTNewWqConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWqConfirmOrderInfoActivity.this), MSTNewWqConfirmOrderInfoActivity.this.findViewById(R.id.confirm_order_header));
            }
        });
    }

    /**
     * Runs the base header setup, then hides its underline view.
     */
    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder) {
        if (!PatchProxy.proxy(new Object[]{headerBuilder}, this, changeQuickRedirect, false, 23227, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            super.onCreateHeader(headerBuilder);
            View underline = headerBuilder.getContentView().findViewById(R.id.header_underline);
            if (underline != null) {
                // The underline is hidden only if the header layout has one.
                underline.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the presenter with this activity as its view, unless a patch supplies one.
     */
    public CartOrderPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23228, new Class[0], CartOrderPresenter.class);
        return proxyResult.isSupported ? (CartOrderPresenter) proxyResult.result : new CartOrderPresenter(this);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:\u8d2d\u7269\u8f662_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23229, new Class[0], Void.TYPE).isSupported) {
            // The exit click event is recorded before the base teardown runs.
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_EXIT);
            super.onDestroy();
        }
    }

    /**
     * Binds every view and listener used later. Every other method here dereferences these fields,
     * so nothing may touch them before this runs.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.remarksView = (EditText) findViewById(R.id.remarks);
        this.remarksView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23284, new Class[]{View.class}, Void.TYPE).isSupported) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_REMARKS);
                }
            }
        });
        // setFilters replaces any filters the layout set on the remarks field with the array held
        // in remarkFilters.
        this.remarksView.setFilters(this.remarkFilters);
        this.productListView = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        this.productAdapter = new MSTCartTwoExpandableAdapter(this);
        this.productListView.setAdapter(this.productAdapter);
        // Groups stay expanded; swallow group clicks
        this.productListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
        this.guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        this.guestLayout.setOnClickListener(this);
        this.deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        this.deliveryDisableLayout.setOnClickListener(this);
        this.deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        this.deliveryEnableLayout.setOnClickListener(this);
        // The filled delivery row starts hidden; bindAddressInfo and applyAddress show it only for
        // a complete address.
        this.deliveryEnableLayout.setVisibility(View.GONE);
        this.sellerRow = (RelativeLayout) findViewById(R.id.rl_seller);
        this.sellerRow.setOnClickListener(this);
        this.guestMobileView = (TextView) findViewById(R.id.tv_guest_mobile);
        this.deliveryNameView = (TextView) findViewById(R.id.tv_delivery_name);
        this.deliveryMobileView = (TextView) findViewById(R.id.tv_delivery_mobile);
        this.deliveryAddressView = (TextView) findViewById(R.id.tv_delivery_address);
        this.deliveryView = (TextView) findViewById(R.id.tv_delivery);
        this.sellerLayout = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        this.sellerBackground = (ImageView) findViewById(R.id.iv_bg);
        this.sellerBackground.setOnClickListener(this);
        this.closeSellersView = (ImageView) findViewById(R.id.iv_close_sellers);
        this.closeSellersView.setOnClickListener(this);
        this.sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);
        this.sellerMobileView = (TextView) findViewById(R.id.tv_seller_mobile);
        this.sellerNameView = (TextView) findViewById(R.id.tv_seller_name);
        this.sellerLeftView = (TextView) findViewById(R.id.tv_left);
        this.sellerRightView = (TextView) findViewById(R.id.tv_right);
        this.submitView = (TextView) findViewById(R.id.tv_cart2_submit);
        this.submitView.setOnClickListener(this);
        this.totalAmountView = (TextView) findViewById(R.id.tv_total_amount_num);
        this.offerView = (TextView) findViewById(R.id.tv_offer_num);
        this.payPriceView = (TextView) findViewById(R.id.tv_pay_price);
        this.installLayout = (RelativeLayout) findViewById(R.id.rl_install);
        this.installLayout.setOnClickListener(this);
        this.installView = (TextView) findViewById(R.id.tv_install);
        this.installBookView = (TextView) findViewById(R.id.tv_install_book);
        this.couponsView = (NewCouponsView) findViewById(R.id.coupons_view);
        // Handles the three coupon-view actions: scan, refresh and opening the current coupon.
        this.couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScanClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23285, new Class[0], Void.TYPE).isSupported) {
                    // cartData stays null until the first onCartInfoLoaded.
                    if (MSTNewWqConfirmOrderInfoActivity.this.cartData == null) {
                        SuningLog.e(MSTNewWqConfirmOrderInfoActivity.this.TAG, "onScanClicked: 车二信息未获取！");
                        return;
                    }
                    MSTCartCouponPageVO couponInfo = MSTNewWqConfirmOrderInfoActivity.this.cartData.getCouponInfo();
                    if (couponInfo == null) {
                        SuningLog.e(MSTNewWqConfirmOrderInfoActivity.this.TAG, "onScanClicked: 车二优惠券信息未获取！");
                    } else if (couponInfo.getCouponShowTag() == null || couponInfo.getCouponShowTag().equals("1")) {
                        ToastUtil.showMessage(MSTNewWqConfirmOrderInfoActivity.this.getString(R.string.scan_error_tip));
                    } else {
                        Intent intent = new Intent(MSTNewWqConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                        intent.putExtra("QR_flag", "QR");
                        // The scanner uses request code 100. onActivityResult reads its "code"
                        // extra only when the result code is 200.
                        MSTNewWqConfirmOrderInfoActivity.this.startActivityForResult(intent, 100);
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SCAN_COUPON);
                    }
                }
            }

            @Override
            public void onRefreshClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23286, new Class[0], Void.TYPE).isSupported) {
                    // Refresh goes through refreshCart; the page is rebuilt in onCartRefreshed.
                    MSTNewWqConfirmOrderInfoActivity.this.refreshCart();
                }
            }

            @Override
            public void onCouponsClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23287, new Class[0], Void.TYPE).isSupported) {
                    // A coupon dialog needs the coupon info of a loaded cart; without it the tap
                    // only logs.
                    if (MSTNewWqConfirmOrderInfoActivity.this.cartData == null || MSTNewWqConfirmOrderInfoActivity.this.cartData.getCouponInfo() == null) {
                        SuningLog.e(MSTNewWqConfirmOrderInfoActivity.this.TAG, "onCouponsClicked: mData is null!");
                        return;
                    }
                    CouponsItemBean couponsItemBean = new CouponsItemBean();
                    MSTCartCouponPageVO couponInfo = MSTNewWqConfirmOrderInfoActivity.this.cartData.getCouponInfo();
                    // The setters are chained, so if any getter or the type parse throws, the
                    // later fields keep their defaults. The dialog below is still shown with
                    // whatever was set.
                    try {
                        couponsItemBean.setCouponsName(couponInfo.getCouponTitle()).setCouponsAmount(couponInfo.getCouponValue()).setCouponsUseScope(couponInfo.getCouponScope()).setCouponsExpiryDate(couponInfo.getCouponLimitDateMsg()).setCouponsCondition(couponInfo.getCouponLimitValueMsg()).setCouponTemplateId(couponInfo.getCouponTemplateId()).setCouponsType(couponInfo.getCouponTypeName()).setCouponId(couponInfo.getCouponId()).setCouponsTypeCode(GeneralUtils.parseInt(couponInfo.getCouponType()));
                    } catch (Exception e) {
                        SuningLog.e(MSTNewWqConfirmOrderInfoActivity.this.TAG, "checkCouponsSuccess: " + e);
                    }
                    MSTNewWqConfirmOrderInfoActivity.this.showCouponDialog(couponsItemBean);
                }
            }
        });
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23288, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The back button closes the screen without any request.
                    MSTNewWqConfirmOrderInfoActivity.this.finish();
                }
            }
        });
        this.errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        this.errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRetry(int type) {
                if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 23289, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // Every retry from the error view reruns the full first load, whatever the
                    // error type.
                    MSTNewWqConfirmOrderInfoActivity.this.loadCartInfo();
                }
            }
        });
    }

    /**
     * Asks the presenter to refresh the cart. Both the coupon view's refresh action and coupon
     * removal in the dialog use it.
     */
    private void refreshCart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23231, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).refreshCart();
        }
    }

    /**
     * First load and every retry. The store info is read again from the login session each time,
     * and without network the error overlay is shown and no request is sent.
     */
    private void loadCartInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.storeInfo = LoginSession.getStoreInfo();
        if (!isNetworkAvailable()) {
            showLoadError();
        } else {
            ((CartOrderPresenter) presenter).submitOrder("0", "0", "0");
        }
    }

    /**
     * Shows the empty delivery row whenever the screen is in address mode and the filled row only
     * when address info also came back. applyAddress then makes the final choice from the field
     * values.
     */
    private void bindAddressInfo(MSTCartTwoData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23233, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.showAddress) {
            this.deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            this.deliveryDisableLayout.setVisibility(View.GONE);
        }
        MSTAddressBean addressInfo = data.getAddressInfo();
        MSTNewGuestBean customerInfo = data.getCustomerInfo();
        if (this.showAddress && addressInfo != null) {
            this.deliveryEnableLayout.setVisibility(View.VISIBLE);
            // hasGuest here is the value from before this load, because onCartInfoLoaded calls
            // applyGuest after this method.
            if (this.hasGuest) {
                this.deliveryView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_333333));
            }
            // The customer info is passed along because the delivery phone comes from it, not from
            // the address bean.
            applyAddress(addressInfo, customerInfo);
            return;
        }
        this.deliveryEnableLayout.setVisibility(View.GONE);
    }

    private void applyAddress(MSTAddressBean addressBean, MSTNewGuestBean guest) {
        if (PatchProxy.proxy(new Object[]{addressBean, guest}, this, changeQuickRedirect, false, 23234, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.deliveryPhone = guest != null ? guest.getCustPhone() : "";
        this.receiverName = addressBean.getRecieverName();
        this.provinceCode = addressBean.getProvinceCode();
        this.cityCode = addressBean.getCityCode();
        if (this.storeInfo != null) {
            this.storeInfo.getProvCode();
            this.storeInfo.getCityCode();
        }
        // All four values must be non-empty. For example, an address with an empty receiver name
        // takes the else branch: the delivery and install rows are swapped out for the empty row,
        // both flags become false, and the install text turns grey.
        if (GeneralUtils.isNotNullOrZeroLenght(this.deliveryPhone) && GeneralUtils.isNotNullOrZeroLenght(this.receiverName) && GeneralUtils.isNotNullOrZeroLenght(this.provinceCode) && GeneralUtils.isNotNullOrZeroLenght(this.cityCode)) {
            this.deliveryMobileView.setText(this.deliveryPhone);
            this.deliveryNameView.setText(this.receiverName);
            // Region names are joined with no separator, and the detail address is appended
            // straight after them in the shown text.
            this.fullAddress = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getDistrictName() + addressBean.getTownName();
            this.detailAddress = addressBean.getDetailAddress();
            this.deliveryAddressView.setText(this.fullAddress + this.detailAddress);
            this.deliveryEnableLayout.setVisibility(View.VISIBLE);
            this.deliveryDisableLayout.setVisibility(View.GONE);
            this.installLayout.setVisibility(View.VISIBLE);
            this.provinceName = addressBean.getProvinceName();
            this.provinceCode = addressBean.getProvinceCode();
            this.cityName = addressBean.getCityName();
            this.cityCode = addressBean.getCityCode();
            this.districtName = addressBean.getDistrictName();
            this.districtCode = addressBean.getDistrictCode();
            this.townName = addressBean.getTownName();
            this.townCode = addressBean.getTownCode();
            // canInstall and hasAddress move together, so install is offered exactly when a
            // complete address is bound.
            this.canInstall = true;
            this.hasAddress = true;
            this.installView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_333333));
            this.installBookView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_333333));
        } else {
            this.deliveryEnableLayout.setVisibility(View.GONE);
            this.deliveryDisableLayout.setVisibility(View.VISIBLE);
            this.installLayout.setVisibility(View.GONE);
            this.hasAddress = false;
            this.canInstall = false;
            this.installView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_bbbbbb));
            this.installBookView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }
        // Recomputes the submit colour for the new address state. onCartInfoLoaded calls it again
        // after the seller is applied.
        updateSubmitColor();
    }

    /**
     * Binds the product groups and expands each one. A null or empty list leaves groupList as it
     * was, so the adapter gets the previous list again, or null if no load has brought products
     * yet.
     */
    private void showProductList(List<MSTCartTwoGroupList> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23235, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (GeneralUtils.isNotNullOrZeroSize(list)) {
                this.groupList = list;
                this.productListView.setVisibility(View.VISIBLE);
            }
            this.productAdapter.setGroupList(this.groupList);
            for (int i = 0; i < this.productAdapter.getGroupCount(); i++) {
                this.productListView.expandGroup(i);
            }
        }
    }

    /**
     * Stores the guest and decides whether the guest row is shown. hasAddressInfo is whether the
     * load returned any address info at all, complete or not.
     */
    private void applyGuest(boolean hasAddressInfo, MSTNewGuestBean guest) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasAddressInfo ? (byte) 1 : (byte) 0), guest}, this, changeQuickRedirect, false, 23237, new Class[]{Boolean.TYPE, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guest != null) {
            this.guestBean = guest;
            this.guestPhone = this.guestBean.getCustPhone();
            // The phone is shown and hasGuest set only outside address mode. In address mode
            // guestPhone is still stored, for the guest screen and the coupon calls.
            if (GeneralUtils.isNotNull(this.guestBean) && GeneralUtils.isNotNullOrZeroLenght(this.guestBean.getCustPhone()) && !this.showAddress) {
                this.guestMobileView.setText(this.guestPhone);
                this.guestMobileView.setTextColor(this.activity.getResources().getColor(R.color.pub_color_333333));
                this.hasGuest = true;
            }
        }
        // The guest row hides only in address mode with address info present. Example: showAddress
        // true and address info null keeps the row visible.
        if (hasAddressInfo && this.showAddress) {
            this.guestLayout.setVisibility(View.GONE);
        } else {
            this.guestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null seller leaves the previous seller state untouched. A seller counts only with both
     * name and number, and its mobile is shown even if empty.
     */
    private void applySeller(MSTNewSellerBean seller) {
        if (!PatchProxy.proxy(new Object[]{seller}, this, changeQuickRedirect, false, 23238, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported && seller != null) {
            this.sellerBean = seller;
            String salesmanName = this.sellerBean.getSalesmanName();
            String salesmanNo = this.sellerBean.getSalesmanNo();
            String salesmanMobile = this.sellerBean.getSalesmanMobile();
            if (GeneralUtils.isNotNullOrZeroLenght(salesmanName) && GeneralUtils.isNotNullOrZeroLenght(salesmanNo)) {
                this.hasSeller = true;
                this.sellerMobileView.setVisibility(View.VISIBLE);
                this.sellerNameView.setVisibility(View.VISIBLE);
                this.sellerLeftView.setVisibility(View.VISIBLE);
                this.sellerRightView.setVisibility(View.VISIBLE);
                this.sellerMobileView.setText(salesmanMobile);
                this.sellerNameView.setText(salesmanName);
            }
        }
    }

    /**
     * One intent is created per click and only filled in by the branches that start a screen.
     */
    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23239, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.iv_close_sellers:
                case R.id.iv_bg:
                    hideSellerList();
                    break;
                case R.id.rl_guest:
                    openGuestInfo(intent);
                    break;
                // Tapping the filled delivery row opens the same guest screen as the guest row.
                case R.id.rl_delivery_enable:
                    openGuestInfo(intent);
                    break;
                case R.id.rl_seller:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SELLER);
                    loadSellers();
                    break;
                case R.id.tv_cart2_submit:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SUBMIT);
                    // Checks run in this order and the first failure shows its hint and stops. For
                    // example, in address mode with a complete address but no seller, the seller
                    // hint is shown and nothing is sent.
                    if (!this.showAddress && !this.hasGuest) {
                        SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                        break;
                    }
                    if (this.showAddress && !this.hasAddress) {
                        SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                        break;
                    }
                    if (!this.hasSeller) {
                        SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                        break;
                    }
                    // isImeiComplete also fails when no product items are loaded at all.
                    if (!isImeiComplete()) {
                        SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                        break;
                    }
                    submitOrder();
                    break;
                case R.id.rl_delivery_disable:
                    // The empty delivery row only shows the delivery hint.
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                    break;
                case R.id.rl_install:
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INSTALL);
                    // Install opens only after applyAddress accepted an address; otherwise the
                    // address hint is shown.
                    if (this.canInstall) {
                        intent.setClass(this.activity, MSTNewInstallInfoActivity.class);
                        // Request code 2, the same as the guest screen; the result takes the
                        // reload branch of onActivityResult.
                        startActivityForResult(intent, 2);
                        break;
                    }
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the guest screen with the known phone. It adds the cart code and whether address mode
     * is on only when a cart with a non-null cart code has loaded.
     */
    private void openGuestInfo(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23240, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_GUEST);
            intent.setClass(this.activity, MSTNewGuestInfoActivity.class);
            if (GeneralUtils.isNotNullOrZeroLenght(this.guestPhone)) {
                intent.putExtra("GUEST_MOBILE", this.guestPhone);
            }
            if (this.cartData != null && this.cartData.getCartCode() != null) {
                intent.putExtra("cartCode", this.cartData.getCartCode());
                intent.putExtra("shownAddress", "1".equals(this.cartData.getShowAddress()));
            }
            this.activity.startActivityForResult(intent, 2);
        }
    }

    // False as soon as an item that requires IMEI codes has fewer codes than its quantity
    private boolean isImeiComplete() {
        // A null groupList counts as incomplete. Example: an item with flag "1", quantity "2" and
        // one IMEI gives 2 > 1, so the check fails at once.
        boolean complete = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23241, new Class[0], Boolean.TYPE);
        if (!proxyResult.isSupported) {
            if (this.groupList == null) {
                return complete;
            }
            Iterator<MSTCartTwoGroupList> iterator = this.groupList.iterator();
            boolean hasItem = false;
            while (iterator.hasNext()) {
                for (MSTCartTwoItemBean item : iterator.next().getCartItemList()) {
                    int quantity;
                    try {
                        quantity = GeneralUtils.parseInt(item.getQuantity());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        quantity = 0;
                    }
                    List<MSTImeiInfoBean> imeiList = item.getImeiList();
                    int imeiCount = GeneralUtils.isNotNullOrZeroSize(imeiList) ? imeiList.size() : 0;
                    if ("1".equals(item.getMustImeiFlag()) && quantity > imeiCount) {
                        return complete;
                    }
                    hasItem = true;
                }
            }
            // True only if every group was walked without a failure and at least one item was
            // seen; groups with no items yield false.
            return hasItem;
        }
        complete = (Boolean) proxyResult.result;
        return complete;
    }

    /**
     * Builds the commit parameters and sends them through the presenter's queryCart. On a POS
     * terminal orderFrom is "0" with the terminal's posCode; elsewhere it is "1" with no posCode.
     */
    private void submitOrder() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23242, new Class[0], Void.TYPE).isSupported) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            if (PayUtils.isPosTerminal()) {
                params.add(new BasicNameValuePair("orderFrom", "0"));
                params.add(new BasicNameValuePair("posCode", PayUtils.getPosCode((Context) this)));
            } else {
                params.add(new BasicNameValuePair("orderFrom", "1"));
            }
            params.add(new BasicNameValuePair("remark", this.remarksView.getText().toString()));
            // The cart code comes from MSTCommonUtil, not from cartData; onCommitOrderSuccess
            // clears it there.
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOrderPresenter) presenter).queryCart(params);
        }
    }

    /**
     * Asks the presenter for the seller list. onStaffListLoaded opens the overlay when the list
     * arrives.
     */
    private void loadSellers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23243, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).loadCart((Context) this);
        }
    }

    /**
     * Shows the full-page error overlay with type 3. It serves both the no-network case and a
     * failed load, and its retry calls loadCartInfo.
     */
    @Override
    public void showLoadError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23244, new Class[0], Void.TYPE).isSupported) {
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.setErrorType(3);
        }
    }

    @Override
    public void onPrepare() {
    }

    /**
     * Code 6 with RESULT_OK binds a scanned IMEI. Every other result, a cancel included, schedules
     * a reload, and a scanner result with code 200 also looks up the scanned code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 23245, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first entry of "codelist" is bound, to the item named by "cartItemCode".
        if (requestCode == 6 && resultCode == RESULT_OK && intent != null) {
            // Only the first code in "codelist" is sent, for the item named by "cartItemCode".
            applyImeiToCart(intent.getStringArrayListExtra("codelist").get(0), intent.getStringExtra("cartItemCode"));
        } else {
            if (this.submitView != null) {
                // The reload runs 50 ms later on submitView. Result code 3 sends ("0","1","1"), 4
                // sends ("1","1","1"), and any other code sends ("1","1","0").
                this.submitView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23290, new Class[0], Void.TYPE).isSupported) {
                            if (resultCode == 3) {
                                ((CartOrderPresenter) MSTNewWqConfirmOrderInfoActivity.this.presenter).submitOrder("0", "1", "1");
                            } else if (resultCode == 4) {
                                ((CartOrderPresenter) MSTNewWqConfirmOrderInfoActivity.this.presenter).submitOrder("1", "1", "1");
                            } else {
                                ((CartOrderPresenter) MSTNewWqConfirmOrderInfoActivity.this.presenter).submitOrder("1", "1", "0");
                            }
                        }
                    }
                }, 50L);
            }
            // The scan lookup runs in addition to the delayed reload above, not instead of it.
            if (requestCode == 100 && intent != null && resultCode == 200) {
                String code = intent.getStringExtra("code");
                ((CartOrderPresenter) this.presenter).queryStaff(code, this.guestPhone);
            }
        }
    }

    /**
     * Sends the item code, IMEI and cart code to the presenter's checkCartValid. onImeiChecked and
     * onImeiBound each reload the page.
     */
    private void applyImeiToCart(String imeiCode, String cartItemCode) {
        if (!PatchProxy.proxy(new Object[]{imeiCode, cartItemCode}, this, changeQuickRedirect, false, 23246, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
            params.add(new BasicNameValuePair("imeiCode", imeiCode));
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOrderPresenter) presenter).checkCartValid(params);
        }
    }

    /**
     * Used both by the coupon row and after a scanned coupon is checked. Remove clears the coupon
     * view and refreshes the cart; use applies the coupon by its id.
     */
    private void showCouponDialog(final CouponsItemBean couponsItemBean) {
        if (!PatchProxy.proxy(new Object[]{couponsItemBean}, this, changeQuickRedirect, false, 23247, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            CouponDialogHelper.show(this, couponsItemBean, new CouponDialogHelper.CouponDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRemove() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23291, new Class[0], Void.TYPE).isSupported) {
                        MSTNewWqConfirmOrderInfoActivity.this.couponsView.reset();
                        MSTNewWqConfirmOrderInfoActivity.this.refreshCart();
                    }
                }

                @Override
                public void onUse() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23292, new Class[0], Void.TYPE).isSupported) {
                        MSTNewWqConfirmOrderInfoActivity.this.applyCoupon(couponsItemBean.getCouponId());
                    }
                }
            });
        }
    }

    /**
     * Passes the coupon id and current guest phone to the presenter's selectStaff.
     */
    private void applyCoupon(String couponId) {
        if (!PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 23248, new Class[]{String.class}, Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).selectStaff(couponId, this.guestPhone);
        }
    }

    private void updateSubmitColor() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23249, new Class[0], Void.TYPE).isSupported) {
            // The button is full colour only when the mode's contact check passes and a seller is
            // set. Example: no address mode, hasGuest true and hasSeller false gives the faded
            // colour. The colour is only a cue; onClick repeats these checks itself.
            if ((this.showAddress && this.hasAddress || !this.showAddress && this.hasGuest) && this.hasSeller) {
                this.submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
            } else {
                this.submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
            }
        }
    }

    /**
     * Failure callbacks like this one only show the response's failure message and leave the page
     * as it is.
     */
    @Override
    public void onStaffListFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23250, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * The seller list opens as an overlay; picking an entry is handled in showSellerList.
     */
    @Override
    public void onStaffListLoaded(List<PSCStaffBean> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23251, new Class[]{List.class}, Void.TYPE).isSupported) {
            showSellerList(list);
        }
    }

    /**
     * The cart code is cleared before the event is posted and the payment screen starts. finish
     * removes this screen, so Back does not return to a committed cart.
     */
    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23252, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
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
    }

    @Override
    public void onCommitOrderFailed(MSTValidFailInfo failInfo, BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{failInfo, resp}, this, changeQuickRedirect, false, 23253, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            // A non-empty fail list opens the inventory dialog; otherwise only the response
            // message is shown.
            if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
                final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
                dialog.showFailInfo(failInfo);
                dialog.show();
                dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClose() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23294, new Class[0], Void.TYPE).isSupported) {
                            // Close only dismisses the dialog, leaving the user on this screen.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContinue() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23293, new Class[0], Void.TYPE).isSupported) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                            // Continue dismisses the dialog and leaves this screen.
                            dialog.dismiss();
                            MSTNewWqConfirmOrderInfoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onApply(MSTApplyRequestBean applyRequest) {
                    }
                });
                return;
            }
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23254, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * A failed load shows the message and then the error overlay, whose retry reruns loadCartInfo.
     */
    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23255, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
            showLoadError();
        }
    }

    /**
     * Rebinds the page from one response. The order matters: showAddress must be set before the
     * address and guest steps, and the colour must be computed after the seller is applied.
     */
    @Override
    public void onCartInfoLoaded(MSTCartTwoData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23256, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            this.cartData = data;
            this.errorView.setVisibility(View.GONE);
            this.showAddress = "1".equals(data.getShowAddress());
            bindAddressInfo(data);
            // Passes whether any address info came back, so the guest row hides in address mode.
            applyGuest(data.getAddressInfo() != null, data.getCustomerInfo());
            applySeller(data.getStaffInfo());
            showProductList(data.getCartTwoGroupList());
            showPrice(data.getPriceInfo());
            showCouponTag(data.getCouponInfo());
            // applyAddress already set the colour, but hasSeller may have changed in applySeller
            // since then, so it is computed again.
            updateSubmitColor();
            // The inventory dialog opens last, over a page that is already updated.
            showInventoryDialog(data.getValidFailInfo());
        }
    }

    /**
     * Same dialog and actions as in onCommitOrderFailed, but a null fail info or an empty fail
     * list shows nothing.
     */
    private void showInventoryDialog(MSTValidFailInfo failInfo) {
        if (!PatchProxy.proxy(new Object[]{failInfo}, this, changeQuickRedirect, false, 23257, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported && failInfo != null && GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClose() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23282, new Class[0], Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onApply(MSTApplyRequestBean applyRequest) {
                }

                @Override
                public void onContinue() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23281, new Class[0], Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                        dialog.dismiss();
                        MSTNewWqConfirmOrderInfoActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Tags "1" and "2" show the text with show type 1 and tag "3" shows it as a hint with type 2.
     * A null page or any other tag leaves the coupon view unchanged.
     */
    private void showCouponTag(MSTCartCouponPageVO couponPage) {
        if (!PatchProxy.proxy(new Object[]{couponPage}, this, changeQuickRedirect, false, 23258, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE).isSupported && couponPage != null) {
            String couponShowTag = couponPage.getCouponShowTag();
            String couponText = couponPage.getCouponText();
            if ("1".equals(couponShowTag) || "2".equals(couponShowTag)) {
                showCouponText(couponText);
            } else if ("3".equals(couponShowTag)) {
                showCouponHint(couponText);
            }
        }
    }

    private void showCouponHint(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23259, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.couponsView.setShowType(2);
            this.couponsView.setHintText(text);
        }
    }

    private void showCouponText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23260, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.couponsView.setShowType(1);
            this.couponsView.setHintText(text);
        }
    }

    /**
     * Builds the same coupon item as onCouponsClicked, from the check result's data; a throw
     * partway leaves later fields unset, and the dialog still opens.
     */
    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult checkResult) {
        if (!PatchProxy.proxy(new Object[]{checkResult}, this, changeQuickRedirect, false, 23261, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE).isSupported) {
            MSTNewCheckCouponsResult.Data data = checkResult.getData();
            CouponsItemBean couponsItemBean = new CouponsItemBean();
            try {
                couponsItemBean.setCouponsName(data.getCouponTitle()).setCouponsAmount(data.getCouponValue()).setCouponsUseScope(data.getCouponScope()).setCouponsExpiryDate(data.getCouponLimitDateMsg()).setCouponsCondition(data.getCouponLimitValueMsg()).setCouponTemplateId(data.getCouponTemplateId()).setCouponsType(data.getCouponTypeName()).setCouponId(data.getCouponId()).setCouponsTypeCode(GeneralUtils.parseInt(data.getCouponType()));
            } catch (Exception e) {
                SuningLog.e(this.TAG, "checkCouponsSuccess: " + e);
            }
            showCouponDialog(couponsItemBean);
        }
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23262, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * A used coupon reloads the page with the same arguments as the other success callbacks.
     */
    @Override
    public void onUseCouponSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23263, new Class[0], Void.TYPE).isSupported) {
            SuningLog.e(this.TAG, "useCouponsSuccess: ");
            ((CartOrderPresenter) presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onUseCouponFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23264, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * Changing the seller reloads the page, and applySeller then picks up the new seller.
     */
    @Override
    public void onSellerChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23265, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23266, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23267, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * A checked IMEI reloads the page so the item's IMEI list and the submit check see it.
     */
    @Override
    public void onImeiChecked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23268, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onImeiBindFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23269, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * A bound IMEI also triggers the standard reload.
     */
    @Override
    public void onImeiBound() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23270, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean resp) {
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23271, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    /**
     * The reload that follows refreshCart and coupon removal.
     */
    @Override
    public void onCartRefreshed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23272, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).submitOrder("1", "1", "0");
        }
    }

    /**
     * Null price info leaves the previous amounts. Each amount is formatted and then placed into
     * the cart price format string.
     */
    private void showPrice(MSTPriceBean priceBean) {
        if (!PatchProxy.proxy(new Object[]{priceBean}, this, changeQuickRedirect, false, 23273, new Class[]{MSTPriceBean.class}, Void.TYPE).isSupported && priceBean != null) {
            this.totalAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getTotalAmount())));
            this.offerView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getDisCountAmount())));
            this.payPriceView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getPayAmount())));
        }
    }

    /**
     * Shows the seller overlay with its dim background and a fresh adapter for this list. The
     * click listener reads entries by position from the captured list.
     */
    private void showSellerList(final List<PSCStaffBean> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23274, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.sellerLayout.setVisibility(View.VISIBLE);
            this.sellerBackground.setVisibility(View.VISIBLE);
            this.sellerAdapter = new MSTNewSellerAdapter(this, list);
            this.sellerListView.setAdapter(this.sellerAdapter);
            this.sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (!PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 23283, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        List<NameValuePair> params = new ArrayList<>();
                        // The seller's id, name and account are sent as its number, name and
                        // phone, with the current cart code.
                        params.add(new BasicNameValuePair("salemanNo", list.get(position).getId()));
                        params.add(new BasicNameValuePair("salemanName", list.get(position).getName()));
                        params.add(new BasicNameValuePair("salemanPhone", list.get(position).getAccount()));
                        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                        // The overlay closes before the request, so it does not wait on the
                        // network.
                        MSTNewWqConfirmOrderInfoActivity.this.hideSellerList();
                        ((CartOrderPresenter) MSTNewWqConfirmOrderInfoActivity.this.presenter).queryCoupons(params);
                    }
                }
            });
        }
    }

    /**
     * Hiding the background matters: onKeyDown uses its visibility to tell whether the overlay is
     * open.
     */
    private void hideSellerList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23275, new Class[0], Void.TYPE).isSupported) {
            this.sellerLayout.setVisibility(View.GONE);
            this.sellerBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, 23276, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        boolean handled;
        if (proxyResult.isSupported) {
            handled = (Boolean) proxyResult.result;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && this.sellerBackground.getVisibility() == View.VISIBLE) {
            hideSellerList();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23278, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Redraws product rows on every return to the screen, such as after a scan or the
            // guest screen. The null check covers the case where initViews did not run.
            if (this.productAdapter != null) {
                this.productAdapter.notifyDataSetChanged();
            }
        }
    }
}
