/*
 * Runs the order confirmation step of the cart. It loads the cart through CartOrderPresenter and
 * fills the delivery, guest, salesman, product, price and coupon sections from MSTCartTwoData in
 * onCartInfoLoaded. It then submits the order with the store, channel, remark and cart code. Edits
 * such as a salesman change, coupon use, IMEI binding or cart refresh end by calling the
 * presenter's submitOrder again, which is the same call loadCartData uses to fill the page. The
 * flags showAddress, hasValidAddress, hasGuestPhone and hasSeller are shared by the binders,
 * updateSubmitButton and the submit checks in onClick. Almost every method first asks PatchProxy,
 * through changeQuickRedirect, whether to return its result instead of running the body.
 */
package com.mivaro.mobile.pscassistant.kotlin.yj;

import android.app.Activity;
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
 * 订单确认
 */
public class MSTNewWwConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener, CartConfirmView {

    /**
     * Static hook read by every PatchProxy.proxy call in this class. When the returned result
     * reports isSupported, the method returns right away, or returns proxy.result, and its normal
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 配送地址
    private RelativeLayout deliveryDisableLayout;
    /**
     * Shown when bindAddress accepts the address. updateAddressSection and bindAddress always set
     * it and deliveryDisableLayout together, so at most one of the two delivery rows ends up
     * visible.
     */
    private RelativeLayout deliveryEnableLayout;
    private TextView deliveryNameText;
    private TextView deliveryMobileText;
    private TextView tvDeliveryAddress;
    /**
     * Turned to the dark text color by updateAddressSection when a guest phone is known. Nothing
     * here sets it back to a lighter color.
     */
    private TextView tvDelivery;

    // 业务员
    private RelativeLayout sellerRow;
    private TextView sellerName;
    private TextView sellerMobile;
    /**
     * Made visible, with tvRight, sellerName and sellerMobile, only by bindSeller once the
     * salesman has both a name and a number. Nothing in this class hides them again.
     */
    private TextView tvLeft;
    private TextView tvRight;

    // 商品列表
    private MSTCartTwoExpandableAdapter productAdapter;
    /**
     * Its group clicks are consumed in initViews, so the groups that bindProductGroups expands
     * cannot be collapsed by the user.
     */
    private ExpandableListView productList;

    // 访客信息
    private String guestMobile;
    /**
     * Guest row. bindGuest hides it when the cart shows an address and has address info, and shows
     * it otherwise.
     */
    private RelativeLayout guestLayout;
    /**
     * Holds the guest phone once bindGuest accepts it. That happens only when the address section
     * is off.
     */
    private TextView guestMobileText;
    // 备注信息
    private EditText remarksInput;
    // 提交订单
    private TextView submitButton;

    // 优惠券
    private NewCouponsView couponsView;

    // 是否显示收货地址
    private boolean showAddress;
    //增加标志位，表示业务员有效
    private boolean hasSeller;
    //增加标志位，表示访客手机号有效
    private boolean hasGuestPhone;
    //增加标志位，地址有效
    private boolean hasValidAddress;

    // 合计，优惠，应付
    private TextView totalAmountText;
    /**
     * Filled by bindPriceInfo with the formatted discount amount. It keeps its old text when the
     * price info is null.
     */
    private TextView offerText;
    /**
     * Filled by bindPriceInfo with the formatted amount to pay, using the same price template as
     * the total and the discount.
     */
    private TextView payPriceText;

    /**
     * Latest cart data from onCartInfoLoaded. It is null until the first load succeeds, so the
     * coupon listener and openGuestInfo check it before use.
     */
    private MSTCartTwoData cartData;
    /**
     * Hidden by onCartInfoLoaded and shown with error type 3 by showLoadError. Its retry callback
     * runs loadCartData again.
     */
    private MSTCart1ErrorView errorView;

    // 服务门店信息
    private StoreInfo storeInfo;

    // 购物车内容
    private List<MSTCartTwoGroupList> groupList;

    // 业务员列表
    private ListView sellerList;
    /**
     * Close icon of the salesman picker. Its click, like a click on ivBg, only runs
     * hideSellerList.
     */
    private ImageView closeSellers;
    /**
     * Dimmed backdrop behind the salesman picker. Its visibility doubles as the "picker open" test
     * in onKeyDown, so it must always be shown and hidden together with sellerLayout.
     */
    private ImageView ivBg;
    private MaxHeightView sellerLayout;
    /**
     * Recreated by bindSellerList every time a staff list arrives, so it never holds an old list.
     */
    private MSTNewSellerAdapter sellerAdapter;
    /**
     * Last non-null salesman passed to bindSeller. A null staff info leaves it and hasSeller
     * unchanged.
     */
    private MSTNewSellerBean seller;

    // 访客信息
    private MSTNewGuestBean guestBean;
    // 配送信息
    private String districtName;
    /**
     * The address fields below are copied from the address bean by bindAddress only when the
     * address is accepted. Only provinceCode and cityCode are also overwritten when it is
     * rejected.
     */
    private String districtCode;
    private String townName;
    private String townCode;
    private String provinceName;
    private String provinceCode;
    private String fullAddress;
    private String detailAddress;
    private String cityName;
    private String cityCode;
    /**
     * Set by bindAddress to the customer's phone, or to "" when the cart has no customer info. An
     * empty value makes bindAddress reject the address.
     */
    private String customerPhone;
    private String receiverName;


    //安装
    private RelativeLayout installLayout;
    /**
     * Set only by bindAddress. A click on the install row opens the install page only while this
     * is true; otherwise it shows the delivery_hint_1 toast.
     */
    private boolean installEnabled;
    private TextView installText;
    private TextView installBookText;

    /**
     * Same object as this, assigned in onCreate. bindAddress, bindGuest and the click handlers use
     * it for colors and for starting activities, so no load callback may run before onCreate sets
     * it.
     */
    private MSTNewWwConfirmOrderInfoActivity activity;


    // CHECKSTYLE:OFF
    private final String initialModeOne = "0";
    private final String initialModeTwo = "1";
    private final String initialModeThree = "0";
    private final String initialModeFour = "1";
    private final String initialModeFive = "1";
    private final String initialModeSix = "0";

    /**
     * Built once and installed on remarksInput in initViews, so every remark typed goes through
     * RemarksInputFilter before submitOrder reads it.
     */
    private InputFilter[] remarksFilters = new InputFilter[]{new RemarksInputFilter(80)};

    // CHECKSTYLE:ON
    /**
     * 创建Presenter实例
     */
    @Override
    public BasePresenter createPresenter() {
        // Every presenter call in this class casts this.presenter to CartOrderPresenter. Whatever
        // this returns must be that type, or those casts throw ClassCastException.
        return newCartPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. setContentView must come before initViews, whose
        // findViewById calls need the layout. initViews must come before loadCartData, because an
        // offline start calls showLoadError, which uses errorView.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_activity_cart2, false);
        // Assigned before any load can complete, because the binders read colors through
        // activity.getResources().
        activity = this;
        initViews();
        loadCartData();
        // Posting to errorView delays the page guide until the view is attached and the current
        // layout work is done, so the confirm_order_header view it anchors to can be found and
        // placed.
        errorView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23486, new Class[0], Void.TYPE).isSupported) {
                    PageGuideHelper.showGuide(MSTNewWwConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWwConfirmOrderInfoActivity.this), MSTNewWwConfirmOrderInfoActivity.this.findViewById(R.id.confirm_order_header));
                }
            }
        });
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        // The header underline is looked up by id and hidden only if that view exists, so a header
        // layout without it is left alone.
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 23433, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(builder);
        //隐藏header的横线
        View underLine = builder.getHeaderView().findViewById(R.id.header_underline);
        if (underLine != null) {
            underLine.setVisibility(View.GONE);
        }
    }

    public CartOrderPresenter newCartPresenter(){
        // Factory used by createPresenter. Unless PatchProxy supplies a presenter, it builds a
        // CartOrderPresenter bound to this view.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23434, new Class[0], CartOrderPresenter.class);
        if (proxy.isSupported) {
            return (CartOrderPresenter) proxy.result;
        }
        return new CartOrderPresenter(this);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:购物车2_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        // Unlike most methods here, super.onDestroy sits inside the guard. When PatchProxy takes
        // over, neither the exit event nor the base teardown runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23435, new Class[0], Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_PAGE_EXIT);
            super.onDestroy();
        }
    }

    // 初始化控件
    private void initViews() {
        // Looks up every view once and wires listeners. Views that need no click handling are only
        // looked up. Fields used by later callbacks, such as errorView, couponsView and
        // submitButton, are null until this runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        remarksInput = (EditText) findViewById(R.id.remarks);
        // The remarks field only reports a statistics click. Its text is read later by
        // submitOrder.
        remarksInput.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23490, new Class[]{View.class}, Void.TYPE).isSupported) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_REMARKS_CLICK);
                }
            }
        });
        remarksInput.setFilters(remarksFilters);    // 80
        productList = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        this.productAdapter = new MSTCartTwoExpandableAdapter(this);
        productList.setAdapter(this.productAdapter);
        // Returning true consumes the group click, so ExpandableListView neither collapses nor
        // expands the group.
        productList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        // The guest row, both delivery rows, the salesman row, the submit button, the install row,
        // the backdrop and the close icon all route to this activity's onClick, which switches on
        // the view id.
        guestLayout.setOnClickListener(this);
        deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);
        deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);

        // 初始状态
        deliveryEnableLayout.setVisibility(View.GONE);

        sellerRow = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerRow.setOnClickListener(this);
        guestMobileText = (TextView) findViewById(R.id.tv_guest_mobile);
        deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
        deliveryMobileText = (TextView) findViewById(R.id.tv_delivery_mobile);
        tvDeliveryAddress = (TextView) findViewById(R.id.tv_delivery_address);
        tvDelivery = (TextView) findViewById(R.id.tv_delivery);
        sellerLayout = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        ivBg.setOnClickListener(this);
        closeSellers = (ImageView) findViewById(R.id.iv_close_sellers);
        closeSellers.setOnClickListener(this);
        sellerList = (ListView) findViewById(R.id.lv_cart2_seller_list);
        sellerMobile = (TextView) findViewById(R.id.tv_seller_mobile);
        sellerName = (TextView) findViewById(R.id.tv_seller_name);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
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
        // Callbacks from the coupon view. Scanning starts a request-code 100 activity, refreshing
        // goes through refreshCart, and tapping a coupon opens the coupon dialog built from
        // cartData.
        couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScanClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23491, new Class[0], Void.TYPE).isSupported) {
                    // cartData is null until the first onCartInfoLoaded, so a scan tap before that
                    // only logs an error.
                    if (cartData == null) {
                        SuningLog.e(TAG, "onScanClicked: 车二信息未获取！");
                        return;
                    }
                    MSTCartCouponPageVO couponInfo = cartData.getCouponInfo();
                    if (couponInfo == null) {
                        SuningLog.e(TAG, "onScanClicked: 车二优惠券信息未获取！");
                        return;
                    }
                    String couponShowTag = couponInfo.getCouponShowTag();
                    // Scanning is refused when the show tag is null or "1". For example, tag "1"
                    // shows the scan_error_tip toast, while tags "2", "3" or any other value open
                    // the scanner.
                    if (couponShowTag == null || couponShowTag.equals("1")) {
                        ToastUtil.showMessage(MSTNewWwConfirmOrderInfoActivity.this.getString(R.string.scan_error_tip));
                        return;
                    }
                    Intent intent = new Intent(MSTNewWwConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                    intent.putExtra("QR_flag", "QR");
                    // Request code 100. onActivityResult passes the returned "code" extra to
                    // queryStaff only when resultCode is 200.
                    MSTNewWwConfirmOrderInfoActivity.this.startActivityForResult(intent, 100);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SCAN_COUPON_CLICK);
                }
            }

            @Override
            public void onRefreshClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23492, new Class[0], Void.TYPE).isSupported) {
                    // Refreshing goes through the presenter. On success, onCartRefreshed calls
                    // submitOrder with ("1","1","0").
                    MSTNewWwConfirmOrderInfoActivity.this.refreshCart();
                }
            }

            @Override
            public void onCouponsClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23493, new Class[0], Void.TYPE).isSupported) {
                    // The dialog is built from the coupon already in the cart data, not from a new
                    // server check. onCheckCouponSuccess builds the same kind of bean from a
                    // server response.
                    if (cartData != null && cartData.getCouponInfo() != null) {
                        MSTCartCouponPageVO couponInfo = cartData.getCouponInfo();
                        CouponsItemBean couponsItemBean = new CouponsItemBean();
                        // The setters run in chain order, so an exception stops the remaining
                        // ones. If only GeneralUtils.parseInt throws on the coupon type, every
                        // other field is already set. The dialog is still shown, with the bean as
                        // it stands.
                        try {
                            couponsItemBean.setCouponsName(couponInfo.getCouponTitle())
                                    .setCouponsAmount(couponInfo.getCouponValue())
                                    .setCouponsUseScope(couponInfo.getCouponScope())
                                    .setCouponsExpiryDate(couponInfo.getCouponLimitDateMsg())
                                    .setCouponsCondition(couponInfo.getCouponLimitValueMsg())
                                    .setCouponTemplateId(couponInfo.getCouponTemplateId())
                                    .setCouponsType(couponInfo.getCouponTypeName())
                                    .setCouponId(couponInfo.getCouponId())
                                    .setCouponsTypeCode(GeneralUtils.parseInt(couponInfo.getCouponType()));
                        } catch (Exception e) {
                            SuningLog.e(TAG, "checkCouponsSuccess: " + e);
                        }
                        MSTNewWwConfirmOrderInfoActivity.this.showCouponDialog(couponsItemBean);
                    } else {
                        SuningLog.e(TAG, "onCouponsClicked: mData is null!");
                    }
                }
            }
        });

        // The header back arrow just finishes the page and leaves the cart code in MSTCommonUtil
        // untouched.
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23494, new Class[]{View.class}, Void.TYPE).isSupported) {
                    MSTNewWwConfirmOrderInfoActivity.this.finish();
                }
            }
        });
        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        // Any retry id reloads the whole page through loadCartData. The id value is not inspected.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onRetry(int id) {
                if (!PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 23495, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    MSTNewWwConfirmOrderInfoActivity.this.loadCartData();
                }
            }
        });
    }

    private void refreshCart() {
        // Thin wrapper so the coupon view's refresh button and the coupon dialog's cancel both go
        // through the same presenter call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23437, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).refreshCart();
        }
    }

    private void loadCartData() {
        // storeInfo is re-read from the login session on every load, including retries. When there
        // is no network, no request is made and the error view with its retry appears instead.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23438, new Class[0], Void.TYPE).isSupported) {
            storeInfo = LoginSession.getStoreInfo();
            if (!isNetworkAvailable()) {
                showLoadError();
            } else {
                ((CartOrderPresenter) this.presenter).submitOrder(initialModeOne, initialModeThree, initialModeSix);
            }
        }
    }

    // 更新配送地址
    private void updateAddressSection(MSTCartTwoData cart2Info) {
        // showAddress must already hold this load's value, which onCartInfoLoaded sets just before
        // calling this. For example, with showAddress false both delivery rows end up hidden and
        // the guest row takes over. With showAddress true and no address info, only the disabled
        // row is shown.
        if (!PatchProxy.proxy(new Object[]{cart2Info}, this, changeQuickRedirect, false, 23439, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            if (showAddress) {
                deliveryDisableLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryDisableLayout.setVisibility(View.GONE);
            }

            // Address and customer come from the same cart data. bindAddress needs both, because
            // the delivery phone is the customer's phone, not a field of the address.
            MSTAddressBean address = cart2Info.getAddressInfo();
            MSTNewGuestBean customerInfo = cart2Info.getCustomerInfo();

            if (showAddress && address != null) {
                deliveryEnableLayout.setVisibility(View.VISIBLE);
                // hasGuestPhone is set by bindGuest, which onCartInfoLoaded calls after this
                // method. Here it still holds the value from an earlier load.
                if (hasGuestPhone) {
                    tvDelivery.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                }
                // bindAddress sets both delivery rows again itself, so the visibility chosen just
                // above is only provisional when an address exists.
                bindAddress(address, customerInfo);
            } else {
                deliveryEnableLayout.setVisibility(View.GONE);
            }
        }
    }

    // 绑定配送地址
    private void bindAddress(MSTAddressBean addressBean, MSTNewGuestBean customer) {
        // Accepts the address only when the customer phone, receiver name, province code and city
        // code are all non-empty. For example, a cart with an address but no customer info gets
        // customerPhone "", so the disabled row shows and the install row is hidden. It always
        // finishes by recoloring the submit button.
        if (PatchProxy.proxy(new Object[]{addressBean, customer}, this, changeQuickRedirect, false, 23440, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null customer yields "", which fails the check below and rejects the address.
        customerPhone = customer != null ? customer.getCustPhone() : "";
        receiverName = addressBean.getRecieverName();
        provinceCode = addressBean.getProvinceCode();
        cityCode = addressBean.getCityCode();
        final String servProvinceCode = storeInfo != null ? storeInfo.getProvCode() : "";
        final String servCityCode = storeInfo != null ? storeInfo.getCityCode() : "";
        // Only these four values are checked. District, town and detail address may be empty and
        // the address is still accepted.
        if (GeneralUtils.isNotNullOrZeroLenght(customerPhone) && GeneralUtils.isNotNullOrZeroLenght(receiverName)
                && GeneralUtils.isNotNullOrZeroLenght(provinceCode) && GeneralUtils.isNotNullOrZeroLenght(cityCode)) {

            // 绑定手机号，显示电话和姓名
            deliveryMobileText.setText(customerPhone);
            deliveryNameText.setText(receiverName);

            // 显示配送地址，有效
            fullAddress = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getDistrictName()
                    + addressBean.getTownName();
            detailAddress = addressBean.getDetailAddress();
            tvDeliveryAddress.setText(fullAddress + detailAddress);

            // The accepted branch flips the rows itself, so bindAddress, not updateAddressSection,
            // decides the final state.
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            deliveryDisableLayout.setVisibility(View.GONE);

            // 显示安装
            installLayout.setVisibility(View.VISIBLE);

            // 绑定地址信息，然后置有效
            provinceName = addressBean.getProvinceName();
            provinceCode = addressBean.getProvinceCode();
            cityName = addressBean.getCityName();
            cityCode = addressBean.getCityCode();
            districtName = addressBean.getDistrictName();
            districtCode = addressBean.getDistrictCode();
            townName = addressBean.getTownName();
            townCode = addressBean.getTownCode();

            installEnabled = true;
            // One of the flags updateSubmitButton and the submit check read when showAddress is
            // true.
            hasValidAddress = true;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));

        } else {
            // 隐藏配送地址和安装
            deliveryEnableLayout.setVisibility(View.GONE);
            // A rejected address shows the disabled row, whose click shows the delivery_hint
            // toast, and hides the install row.
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.GONE);

            // 显示安装预约为无效
            hasValidAddress = false;
            // These stay false until a later load accepts an address. The grey text matches the
            // install click being refused.
            installEnabled = false;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }
        // Called here as well, but onCartInfoLoaded calls updateSubmitButton again after
        // bindSeller, so the final color reflects this load's salesman.
        updateSubmitButton();
    }

    // 绑定商品列表
    private void bindProductGroups(List<MSTCartTwoGroupList> list) {
        // A null or empty list keeps the previous groupList, which is still null on a first load.
        // The adapter is re-set either way. productList is only ever made visible here, never
        // hidden.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23441, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 对于数据NPE的处理方式
        if (GeneralUtils.isNotNullOrZeroSize(list)) {
            groupList = list;
            productList.setVisibility(View.VISIBLE);
        }
        productAdapter.setGroupList(groupList);
        // Every group is expanded after each bind. Together with the consumed group clicks in
        // initViews, this keeps all products always listed.
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            productList.expandGroup(i);
        }
    }

    // 绑定访客信息
    private void bindGuest(boolean hasAddress, MSTNewGuestBean customer) {
        // Runs after updateAddressSection, so showAddress is current. hasAddress is true when the
        // cart data carries any address info, even one bindAddress rejected.
        if (PatchProxy.proxy(new Object[]{new Byte(hasAddress ? (byte) 1 : 0), customer}, this, changeQuickRedirect, false, 23443, new Class[]{Boolean.TYPE, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (customer != null) {
            guestBean = customer;
            // guestMobile is refreshed whenever customer info exists, even when the address
            // section is shown. openGuestInfo, queryStaff and applyCoupon read it.
            this.guestMobile = guestBean.getCustPhone();

            // The phone is shown, and hasGuestPhone set, only when the address section is off.
            // This is the only assignment to hasGuestPhone, so once true it stays true for the
            // life of the page.
            if (GeneralUtils.isNotNull(guestBean) &&
                    GeneralUtils.isNotNullOrZeroLenght(guestBean.getCustPhone())
                    // 只要不显示收货地址，访客手机号不为空就显示
                    && !showAddress) {
                guestMobileText.setText(this.guestMobile);
                guestMobileText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                hasGuestPhone = true;
            }
        }
        // For example, showAddress true with address info hides the guest row. showAddress false,
        // or no address info, shows it.
        if (hasAddress && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.VISIBLE);
        }
    }

    // 绑定业务员
    private void bindSeller(MSTNewSellerBean sellerBean) {
        // A null salesman returns without changes, so an earlier hasSeller stays as it was.
        if (PatchProxy.proxy(new Object[]{sellerBean}, this, changeQuickRedirect, false, 23444, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported || sellerBean == null) {
            return;
        }
        seller = sellerBean;
        String name = seller.getSalesmanName();
        final String no = seller.getSalesmanNo();
        String mobile = seller.getSalesmanMobile();
        // Both name and number must be non-empty. The mobile may be empty and is shown as it is.
        // This is the only place hasSeller becomes true, and nothing resets it.
        if (GeneralUtils.isNotNullOrZeroLenght(name) && GeneralUtils.isNotNullOrZeroLenght(no)) {
            hasSeller = true;
            sellerMobile.setVisibility(View.VISIBLE);
            sellerName.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);

            sellerMobile.setText(mobile);
            sellerName.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23445, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // One Intent per click. Only openGuestInfo and the install branch use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The disabled delivery row only explains why no delivery is set. Both the enabled
            // delivery row and the guest row open the guest info page.
            case R.id.rl_delivery_disable:
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            case R.id.rl_delivery_enable:
                openGuestInfo(intent);
                break;
            case R.id.rl_guest:
                openGuestInfo(intent);
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SELLER_CLICK);
                openSellerPicker();
                break;
            // Checks run in order and the first failure shows its toast and stops. For example,
            // showAddress false and no guest phone shows delivery_hint. showAddress true without
            // an accepted address shows delivery_hint_1. Then a missing salesman, then incomplete
            // IMEI scans. The button color never blocks the click, so these checks are what
            // actually gate submitOrder.
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SUBMIT_CLICK);
                if (!showAddress
                        // 选址打开，为空时
                        && !hasGuestPhone) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                    return;
                }

                if (showAddress && !hasValidAddress) {
                    // 如果有地址并且为空时，配送地址未选择
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                    return;
                }

                if (!hasSeller) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                    return;
                }

                // Unlike updateSubmitButton, this also requires every item that needs IMEI codes
                // to have one per unit.
                if (!isImeiComplete()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                    return;
                }

                submitOrder();
                break;
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INSTALL_CLICK);
                // Request code 2, the same code openGuestInfo uses. onActivityResult does not tell
                // them apart and reloads in both cases.
                if (installEnabled) {
                    intent.setClass(activity, MSTNewInstallInfoActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;

            case R.id.iv_close_sellers:
            case R.id.iv_bg:
                hideSellerList();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the guest info page for result with request code 2. It passes the known guest phone,
     * and the cart code and address flag only when cartData has a cart code.
     */
    private void openGuestInfo(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23446, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_GUEST_CLICK);
            intent.setClass(activity, MSTNewGuestInfoActivity.class);
            if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
                intent.putExtra("GUEST_MOBILE", guestMobile);
            }
            // 添加车二信息
            if (cartData != null && cartData.getCartCode() != null) {
                intent.putExtra("cartCode", cartData.getCartCode());
                // A boolean extra: true only for the exact string "1", false for null or any other
                // value.
                intent.putExtra("shownAddress", "1".equals(cartData.getShowAddress()));
            }
            activity.startActivityForResult(intent, 2);
        }
    }

    // 检查所有商品是不是有扫码
    private boolean isImeiComplete() {
        // Returns true only when at least one item was checked and no item with mustImeiFlag "1"
        // has fewer IMEI entries than its quantity. For example, quantity "2" with one IMEI and
        // flag "1" gives false. Quantity "3" with flag "0" passes. A null groupList, or groups
        // with no items, gives false and blocks submission.
        boolean result = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23447, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (groupList == null) {
            return result;
        }
        for (MSTCartTwoGroupList group : groupList) {
            for (MSTCartTwoItemBean item : group.getCartItemList()) {
                int quantity = 0;
                try {
                    // If parsing throws NumberFormatException, quantity stays 0, so that item can
                    // never fail the check.
                    quantity = GeneralUtils.parseInt(item.getQuantity());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                List<MSTImeiInfoBean> infoList = item.getImeiList();
                int size = GeneralUtils.isNotNullOrZeroSize(infoList) ? infoList.size() : 0;
                if ("1".equals(item.getMustImeiFlag()) && quantity > size) {
                    result = false;
                    return result;
                }
                result = true;
            }
        }
        return result;
    }

    // 提交订单
    private void submitOrder() {
        // Sends the commit request through the presenter's queryCart with the store code, order
        // channel, remark and cart code. Its inputs are read now, at submit time, not at load
        // time.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String storeCode = LoginSession.getStoreCode();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));

        //设置下单渠道
        if (PayUtils.isPosDevice()) {
            params.add(new BasicNameValuePair("orderFrom", "0"));
            params.add(new BasicNameValuePair("posCode", PayUtils.getPosCode((Context) this)));
        } else {
            params.add(new BasicNameValuePair("orderFrom", "1"));
        }
        params.add(new BasicNameValuePair("remark", remarksInput.getText().toString()));
        // The cart code comes from MSTCommonUtil, not from cartData. onCommitOrderSuccess clears it
        // after a successful order.
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));

        ((CartOrderPresenter) this.presenter).queryCart(params);
    }

    // 显示业务员选择
    private void openSellerPicker() {
        // Nothing is shown here. The picker appears only when onStaffListLoaded calls
        // bindSellerList with the staff list.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23449, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).loadCart(this);
        }
    }

    // 显示服务错误
    @Override
    public void showLoadError() {
        // Shows the error view with its retry. Only a later onCartInfoLoaded hides it again.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23450, new Class[0], Void.TYPE).isSupported) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(3);
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Request code 6 with RESULT_OK is handled alone. Every other result, including cancels,
        // request code 2 and request code 100, posts a submitOrder call whose arguments depend on
        // resultCode. A request code 100 with resultCode 200 additionally calls queryStaff, so a
        // coupon scan triggers both calls.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 23451, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null) {
            // 扫码确定按钮。 将扫码得到的内容上传
            final ArrayList<String> codeList = data.getStringArrayListExtra("codelist");
            // Only the first scanned code is bound. The item it belongs to comes from the
            // "cartItemCode" extra.
            String imeiCode = codeList.get(0);
            String code = data.getStringExtra("cartItemCode");
            bindImeiCode(imeiCode, code);
        } else {
            if (submitButton != null) {
                // Runs 50 ms later on the UI thread. For example, resultCode 3 gives
                // ("0","1","1"), 4 gives ("1","1","1"), and RESULT_OK (-1) or RESULT_CANCELED (0)
                // give ("1","1","0").
                submitButton.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23496, new Class[0], Void.TYPE).isSupported) {
                            if (resultCode == 3) {
                                ((CartOrderPresenter) MSTNewWwConfirmOrderInfoActivity.this.presenter).submitOrder(MSTNewWwConfirmOrderInfoActivity.this.initialModeOne, MSTNewWwConfirmOrderInfoActivity.this.initialModeTwo, MSTNewWwConfirmOrderInfoActivity.this.initialModeFive);
                            } else if (resultCode == 4) {
                                ((CartOrderPresenter) MSTNewWwConfirmOrderInfoActivity.this.presenter).submitOrder(MSTNewWwConfirmOrderInfoActivity.this.initialModeFour, MSTNewWwConfirmOrderInfoActivity.this.initialModeFour, MSTNewWwConfirmOrderInfoActivity.this.initialModeFive);
                            } else {
                                ((CartOrderPresenter) MSTNewWwConfirmOrderInfoActivity.this.presenter).submitOrder(MSTNewWwConfirmOrderInfoActivity.this.initialModeFour, MSTNewWwConfirmOrderInfoActivity.this.initialModeFour, MSTNewWwConfirmOrderInfoActivity.this.initialModeThree);
                            }
                        }
                    }
                }, 50);
            }
        }

        // Uses guestMobile as bound by the most recent bindGuest, together with the "code" extra
        // from the scanner.
        if (requestCode == 100 && data != null && resultCode == 200) {
            String staffNo = data.getStringExtra("code");
            ((CartOrderPresenter) this.presenter).queryStaff(staffNo, this.guestMobile);
        }
    }

    // 绑定／保存敲码结果
    private void bindImeiCode(String imeiCode, String cartItemCode) {
        // Sends the scanned code with its cart item and the cart code from MSTCommonUtil. On
        // success onImeiBound calls submitOrder with ("1","1","0"), so the page is rebuilt from
        // the new cart data.
        if (PatchProxy.proxy(new Object[]{imeiCode, cartItemCode}, this, changeQuickRedirect, false, 23452, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        params.add(new BasicNameValuePair("imeiCode", imeiCode));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));

        ((CartOrderPresenter) this.presenter).submitCartOrder(params);
    }

    // 展示优惠券
    // 优惠券打开之后的操作
    private void showCouponDialog(final CouponsItemBean bean) {
        // Cancelling resets the coupon view and refreshes the cart. Using the coupon sends the
        // bean's couponId, which may be null if building the bean failed before setCouponId ran.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23453, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        CouponDialogHelper.show(this, bean, new CouponDialogHelper.CouponDialogListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23497, new Class[0], Void.TYPE).isSupported) {
                    MSTNewWwConfirmOrderInfoActivity.this.couponsView.reset();
                    MSTNewWwConfirmOrderInfoActivity.this.refreshCart();
                }
            }

            @Override
            public void onUse() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23498, new Class[0], Void.TYPE).isSupported) {
                    MSTNewWwConfirmOrderInfoActivity.this.applyCoupon(bean.getCouponId());
                }
            }
        });
    }


    /**
     * Calls the presenter's selectStaff with the coupon id and the guest phone. onUseCouponSuccess
     * then calls submitOrder with ("1","1","0").
     */
    private void applyCoupon(String couponId) {
        if (!PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 23454, new Class[]{String.class}, Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).selectStaff(couponId, this.guestMobile);
        }
    }

    // 提交订单按钮置灰
    private void updateSubmitButton() {
        // Changes only the background color, never the enabled state. It does not look at IMEI
        // completeness. For example, showAddress true with an accepted address but no salesman
        // gives the lighter color. showAddress false, a guest phone and a salesman give the strong
        // color.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23455, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (((showAddress && hasValidAddress) || (!showAddress && hasGuestPhone))
                && hasSeller) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitButton.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }

    }

    // 失败信息显示
    @Override
    public void onStaffListFailed(BaseRespBean resp) {
        // Failure callbacks of this kind only pass the response to MSTNetBackUtils for display and
        // leave the page state as it is.
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23456, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    // 以下回调

    // 业务员获得
    @Override
    public void onStaffListLoaded(List<PSCStaffBean> staffList) {
        // Opening the picker is delegated to bindSellerList.
        if (PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23457, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        bindSellerList(staffList);
    }

    // 订单提交成功
    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData data) {
        // The cart code is cleared before anything else, so later calls through MSTCommonUtil no
        // longer see it. A ShopcartEvent is posted app-wide before the payment page opens, and
        // this page finishes so Back does not return to a submitted order.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23458, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTCommonUtil.clearCartCode();
        ShopcartEvent event = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(event);

        Intent payIntent = new Intent();
        payIntent.setClass(MSTNewWwConfirmOrderInfoActivity.this, MSTNewPaymentOptionsActivity.class);
        // The payment page gets the remaining pay time text and value, the order code, the
        // quantity and the amount to pay, all taken from the commit response.
        payIntent.putExtra("remainTimeTip", data.getLeftPayTip());
        payIntent.putExtra("remainTime", data.getLeftPayTime());
        payIntent.putExtra("order_code", data.getOrderCode());
        payIntent.putExtra("total_count", data.getQuantity());
        payIntent.putExtra("price", data.getPayAmount());
        startActivity(payIntent);
        finish();
    }

    // 下单信息认证失败
    @Override
    public void onCommitOrderFailed(MSTValidFailInfo validFailInfo, BaseRespBean resp) {
        // A non-empty fail list opens the inventory dialog. Anything else shows the response's
        // failure message.
        if (PatchProxy.proxy(new Object[]{validFailInfo, resp}, this, changeQuickRedirect, false, 23459, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(validFailInfo.getFailList())) {
            //下单信息认证失败，弹出库存不足对话框
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            // The fail info is filled and the dialog shown before the listener is set. "Continue"
            // records a click and finishes the page, while "close" only dismisses the dialog.
            dialog.showFailInfo(validFailInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onContinue() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23499, new Class[0], Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK_CLICK);
                        dialog.dismiss();
                        MSTNewWwConfirmOrderInfoActivity.this.finish();
                    }
                }

                @Override
                public void onClose() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23500, new Class[0], Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onApply(MSTApplyRequestBean bean) {
                }
            });
        } else {
            MSTNetBackUtils.showFailedMessage(resp);
        }
    }

    // 订单保存失败
    @Override
    public void onRequestFailed(BaseRespBean resp) {
        // Shows the failure message only. The page stays as it is, so the user can submit again.
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23460, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    // 订单信息失败
    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp error) {
        // Shows both the failure message and the error view, whose retry calls loadCartData.
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 23461, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(error);
        showLoadError();
    }

    // 订单创建的cartData
    @Override
    public void onCartInfoLoaded(MSTCartTwoData cart2Info) {
        // Redraws the whole page from one response. showAddress is set first because
        // updateAddressSection and bindGuest read it. bindSeller comes before the final
        // updateSubmitButton so the color includes hasSeller. The inventory dialog comes last, on
        // top of the filled page.
        if (PatchProxy.proxy(new Object[]{cart2Info}, this, changeQuickRedirect, false, 23462, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        cartData = cart2Info;
        errorView.setVisibility(View.GONE);
        // For example, "1" gives true, while null, "0" or any other value gives false.
        showAddress = "1".equals(cart2Info.getShowAddress());
        //有地址信息和访客信息，显示地址样式
        updateAddressSection(cart2Info);
        bindGuest(cart2Info.getAddressInfo() != null, cart2Info.getCustomerInfo());
        bindSeller(cart2Info.getStaffInfo());
        bindProductGroups(cart2Info.getCartTwoGroupList());
        bindPriceInfo(cart2Info.getPriceInfo());
        // Coupon state is only applied when the show tag is "1", "2" or "3". Other tags leave the
        // coupon view as the last load set it.
        bindCouponView(cart2Info.getCouponInfo());
        updateSubmitButton();
        showInventoryDialog(cart2Info.getValidFailInfo());
    }

    /**
     * Same dialog and actions as in onCommitOrderFailed, but reached from a load. A null fail
     * info, or an empty fail list, shows nothing.
     */
    private void showInventoryDialog(MSTValidFailInfo validFailInfo) {
        if (PatchProxy.proxy(new Object[]{validFailInfo}, this, changeQuickRedirect, false, 23463, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported || validFailInfo == null) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(validFailInfo.getFailList())) {
            //下单信息认证失败，弹出库存不足对话框
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(validFailInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onContinue() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23487, new Class[0], Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK_CLICK);
                        dialog.dismiss();
                        MSTNewWwConfirmOrderInfoActivity.this.finish();
                    }
                }

                @Override
                public void onClose() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23488, new Class[0], Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onApply(MSTApplyRequestBean bean) {
                }
            });
        }
    }

    /**
     * Tag "1" or "2" shows the text as a notice (show type 1), and tag "3" as an error (show type
     * 2). Note that tag "1" also makes onScanClicked refuse to open the scanner.
     */
    private void bindCouponView(MSTCartCouponPageVO couponInfo) {
        if (!PatchProxy.proxy(new Object[]{couponInfo}, this, changeQuickRedirect, false, 23464, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE).isSupported && couponInfo != null) {
            String couponShowTag = couponInfo.getCouponShowTag();
            String text = couponInfo.getCouponText();
            if ("1".equals(couponShowTag) || "2".equals(couponShowTag)) {
                showCouponNotice(text);
            } else if ("3".equals(couponShowTag)) {
                showCouponError(text);
            }
        }
    }

    private void showCouponError(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23465, new Class[]{String.class}, Void.TYPE).isSupported) {
            couponsView.setShowType(2);
            couponsView.setHintText(text);
        }
    }

    private void showCouponNotice(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23466, new Class[]{String.class}, Void.TYPE).isSupported) {
            couponsView.setShowType(1);
            couponsView.setHintText(text);
        }
    }


    // 优惠券使用中
    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult response) {
        // Builds the dialog bean from the server's check result rather than from cartData. A
        // failing setter is logged, and the dialog still opens with whatever was set.
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 23467, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE).isSupported) {
            MSTNewCheckCouponsResult.Data couponsData = response.getData();
            CouponsItemBean couponsItemBean = new CouponsItemBean();
            try {
                couponsItemBean.setCouponsName(couponsData.getCouponTitle())
                        .setCouponsAmount(couponsData.getCouponValue())
                        .setCouponsUseScope(couponsData.getCouponScope())
                        .setCouponsExpiryDate(couponsData.getCouponLimitDateMsg())
                        .setCouponsCondition(couponsData.getCouponLimitValueMsg())
                        .setCouponTemplateId(couponsData.getCouponTemplateId())
                        .setCouponsType(couponsData.getCouponTypeName())
                        .setCouponId(couponsData.getCouponId())
                        .setCouponsTypeCode(GeneralUtils.parseInt(couponsData.getCouponType()));
            } catch (Exception e) {
                // The chain stops at the first throwing call. Fields after it keep the defaults of
                // a new CouponsItemBean.
                SuningLog.e(TAG, "checkCouponsSuccess: " + e);
            }
            showCouponDialog(couponsItemBean);
        }
    }

    // 优惠券失败
    @Override
    public void onCheckCouponFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23468, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onUseCouponSuccess() {
        // After a coupon is applied, the page is rebuilt with the same ("1","1","0") call the
        // other success callbacks use.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23469, new Class[0], Void.TYPE).isSupported) {
            SuningLog.e(TAG, "useCouponsSuccess: ");
            ((CartOrderPresenter) this.presenter).submitOrder(initialModeTwo, initialModeTwo, initialModeThree);
        }
    }

    @Override
    public void onUseCouponFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23470, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onSellerChanged() {
        // Reached after a salesman is picked in bindSellerList. The rebuilt page calls bindSeller
        // with the new staff info.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23471, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder(initialModeTwo, initialModeTwo, initialModeThree);
        }
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23472, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23473, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onImeiChecked() {
        // Like the other success callbacks here, it asks for fresh cart data instead of patching
        // the page in place.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23474, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder(initialModeTwo, initialModeTwo, initialModeThree);
        }
    }

    @Override
    public void onImeiBindFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23475, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onImeiBound() {
        // The rebuild lets isImeiComplete and the product list see the newly bound code.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23476, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder(initialModeTwo, initialModeTwo, initialModeThree);
        }
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23477, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
    }

    @Override
    public void onCartRefreshed() {
        // Same rebuild as after a coupon or salesman change, triggered from the coupon view's
        // refresh button or the coupon dialog's cancel.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23478, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder(initialModeTwo, initialModeTwo, initialModeThree);
        }
    }

    /**
     * Each amount is formatted by SuningTextUtil.formatPriceString and placed in the
     * psc_cart_price_flag template. A null price bean leaves all three texts as they were.
     */
    private void bindPriceInfo(MSTPriceBean priceBean) {
        if (PatchProxy.proxy(new Object[]{priceBean}, this, changeQuickRedirect, false, 23479, new Class[]{MSTPriceBean.class}, Void.TYPE).isSupported || priceBean == null) {
            return;
        }
        totalAmountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getTotalAmount())));
        offerText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getDisCountAmount())));
        payPriceText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getPayAmount())));
    }

    /**
     * Shows the picker and its backdrop together, which onKeyDown relies on. Row i of the adapter
     * maps directly to staffList.get(i), so the list must not change while the picker is open.
     */
    private void bindSellerList(final List<PSCStaffBean> staffList) {
        if (!PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23480, new Class[]{List.class}, Void.TYPE).isSupported) {
            sellerLayout.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.VISIBLE);

            sellerAdapter = new MSTNewSellerAdapter(MSTNewWwConfirmOrderInfoActivity.this, staffList);
            sellerList.setAdapter(sellerAdapter);

            sellerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 23489, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        // The staff id, name and account are sent as salemanNo, salemanName and
                        // salemanPhone, together with the cart code. The picker closes before the
                        // request, and onSellerChanged then triggers a rebuild.
                        List<NameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair("salemanNo", staffList.get(i).getId()));
                        params.add(new BasicNameValuePair("salemanName", staffList.get(i).getName()));
                        params.add(new BasicNameValuePair("salemanPhone", staffList.get(i).getAccount()));
                        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                        hideSellerList();
                        ((CartOrderPresenter) MSTNewWwConfirmOrderInfoActivity.this.presenter).queryCoupons(params);
                    }
                }
            });
        }
    }

    /**
     * Always hides both views together, keeping the backdrop's visibility a reliable "picker open"
     * test.
     */
    private void hideSellerList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23481, new Class[0], Void.TYPE).isSupported) {
            sellerLayout.setVisibility(View.GONE);
            ivBg.setVisibility(View.GONE);
        }
    }

    // 按返回键取消业务员选择
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 23482, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // While the seller picker is open, Back only closes it and the key is consumed. Every
        // other key, or Back while the picker is closed, goes to the default handling.
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK || ivBg.getVisibility() != View.VISIBLE) {
            return super.onKeyDown(keyCode, event);
        } else {
            hideSellerList();
            return true;
        }
    }

    @Override
    public void onResume() {
        // super.onResume sits inside the guard like the rest of the body. Notifying the adapter
        // redraws the product rows when the page comes back to the front.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23484, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }
}
