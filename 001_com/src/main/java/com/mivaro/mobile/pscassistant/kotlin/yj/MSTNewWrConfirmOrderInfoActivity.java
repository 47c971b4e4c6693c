/*
 * Runs the order-confirmation step of the cart. A CartOrderPresenter loads the cart summary, and
 * this activity shows the customer, delivery address, seller, installation, product groups, prices
 * and coupon state, then lets the user submit once the required fields are set. Presenter results
 * arrive through the CartConfirmView callbacks. onCartInfoLoaded and the success and failure
 * handlers update shared flags such as showAddress, guestSelected, deliveryValid and
 * sellerSelected, and those flags drive both the submit button colour and the checks run on
 * submit. Each change the user makes (coupon, seller, IMEI, returning from a child screen) ends
 * with a new cart request, so the screen is redrawn from the server response rather than edited
 * locally. Each method first asks Robust's PatchProxy whether a redirect handles it, and skips its
 * own body when the result reports isSupported.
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

public class MSTNewWrConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener, CartConfirmView {
    /**
     * Robust redirect that every PatchProxy.proxy call in this class consults. Each method passes
     * its own numeric id. When the result reports isSupported, the method's body is skipped, and
     * methods that return a value return the redirect's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 备注输入限制
    private InputFilter[] remarkFilters = {new RemarksInputFilter(80)};

    // headers
    private TextView deliveryText;  // 配送方式组

    // products
    private ExpandableListView orderListView;    // 商品列表控件
    /**
     * Last non-empty product group list received. showGroupList replaces it only with a non-empty
     * list, so an empty or null list from a reload keeps the previous groups. isImeiComplete walks
     * this list when the user submits.
     */
    private List<MSTCartTwoGroupList> groupList;

    private RelativeLayout guestLayout; //  客户信息
    private RelativeLayout deliveryDisableLayout;    //  配送地址--不可选
    private RelativeLayout deliveryEnableLayout;     //  配送地址--可选

    /**
     * True when the cart response's showAddress value equals "1". It is set at the start of
     * onCartInfoLoaded, before any view is updated, and switches the screen between
     * delivery-address mode and guest-phone mode.
     */
    private boolean showAddress;        // 地址可选
    /**
     * Written only by showDeliveryAddress: true when phone, receiver name, province code and city
     * code are all non-empty. If a response is in address mode but has no address bean,
     * showDeliveryAddress does not run and the earlier value remains.
     */
    private boolean deliveryValid;      // 地址合法
    /**
     * Set true by showGuest only when a customer phone is present and the screen is not in address
     * mode. Nothing in this class sets it back to false.
     */
    private boolean guestSelected;      // 客户电话合法

    private TextView deliveryNameText;  // 配送信息--收货人名字
    private TextView deliveryMobileText;// 配送信息--收货人电话
    private TextView deliveryAddressText;// 配送信息--详细地址

    //seller
    private RelativeLayout sellerLayout;    // 服务员
    private final String addressFlagOff = "0";    // 地址标识1
    private final String addressFlagOn = "1";     // 地址标识2

    //submit button
    private RelativeLayout installLayout; // 安装
    private TextView submitView;          // 下单确定view

    // guest
    private TextView guestMobileText;   // 客户电话view

    /**
     * Coupon row. The coupon tag of each response sets its style and hint text, and its listener
     * in bindViews handles scan, refresh and tap.
     */
    private NewCouponsView couponsView; // 优惠信息
    /**
     * Full-screen error view with a retry. It is shown by showLoadError, hidden on each successful
     * load, and also hosts the deferred page guide in onCreate.
     */
    private MSTCart1ErrorView errorView;
    private MSTCartTwoExpandableAdapter cartAdapter;    // 商品列表adapter
    /**
     * Latest cart response, read by the coupon listener and startGuestInfo for coupon info, cart
     * code and showAddress. It stays null until the first onCartInfoLoaded, which is why those
     * readers check it first.
     */
    private MSTCartTwoData cartData;    // 数据

    //sellers list
    private MaxHeightView sellerListLayout; // 服务员list
    /**
     * Dimmed backdrop behind the seller picker. Its visibility is also how onKeyDown tells whether
     * the picker is open.
     */
    private ImageView sellerBackground;
    private ImageView closeSellersIcon;
    private ListView sellerListView;
    private MSTNewSellerAdapter sellerListAdapter;
    /**
     * Set true by showSeller when the staff info has both a name and a number. Like guestSelected
     * it is not cleared here, so a later response without a seller leaves it true.
     */
    private boolean sellerSelected;         // 服务员
    private TextView sellerMobileText;
    private TextView sellerNameText;
    private TextView sellerLeftText;
    private TextView sellerRightText;
    //price
    private TextView totalAmountView;       // 总金额信息
    private TextView offerView;             // 优惠
    private TextView payPriceView;          // 支付金额
    /**
     * Free-text remark. Its current text is read only at submit time and sent as the remark
     * parameter.
     */
    private EditText remarksInput;          // 备注信息组件
    //install
    private TextView installView;           // 安装view
    private TextView installBookView;       // 预约安装view
    /**
     * Moves together with deliveryValid, because showDeliveryAddress sets both in the same branch.
     * The install row opens its screen only while this is true.
     */
    private boolean installEnabled;         // 安装信息
    private final String sellerFlagOff = "0";
    private final String sellerFlagOn = "1";
    private final String installFlagOn = "1"; // 安装标识1
    private final String installFlagOff = "0";// 安装标识2
    //entity

    private StoreInfo storeInfo;
    /**
     * Customer bean from the last response that carried customer info. showGuest replaces it, and
     * a response without customer info leaves it unchanged.
     */
    private MSTNewGuestBean guestBean;
    /**
     * Staff bean from the last response that had one. A null staff info does not overwrite it.
     */
    private MSTNewSellerBean sellerBean;
    /**
     * This activity, used as the Context in showDeliveryAddress, onClick and startGuestInfo.
     * onCreate assigns it before bindViews and loadCartData, so it is set whenever those run.
     */
    private MSTNewWrConfirmOrderInfoActivity activity;
    /**
     * Customer phone from the last response with customer info. It is sent to the guest screen as
     * GUEST_MOBILE and passed as the second argument to the presenter's queryStaff and selectStaff
     * calls.
     */
    private String guestPhone;          // 客户电话号码
    /**
     * Filled by showDeliveryAddress. The phone comes from the customer info, not the address bean.
     * receiverName, provinceCode and cityCode are written before the validity check; the name and
     * district and town fields are written only after it passes.
     */
    private String deliveryPhone;       // 收货人电话
    private String receiverName;        // 收货人Name
    private String fullAddress;         // 配送信息--详细地址
    private String detailAddress;       // 详细地址
    private String provinceCode;        // 省code
    private String provinceName;        // 省message
    private String cityName;            // 市名称
    private String cityCode;            // 市code
    private String townName;            // 镇
    private String townCode;
    private String districtName;        // 区域
    private String districtCode;

    /**
     * Supplies the base class's presenter. Every presenter call here casts the presenter field to
     * CartOrderPresenter, which holds because this returns newPresenter().
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Views are bound before loading because loadCartData can call showLoadError, which uses
     * errorView from bindViews. The page guide is posted to errorView so it runs after the layout
     * is attached and the header can be found by its id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23295, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_new_activity_cart2, false);
        activity = this;
        bindViews();
        loadCartData();
        errorView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23349, new Class[0], Void.TYPE).isSupported) {
                    PageGuideHelper.showGuide(MSTNewWrConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWrConfirmOrderInfoActivity.this), MSTNewWrConfirmOrderInfoActivity.this.findViewById(R.id.confirm_order_header));
                }
            }
        });
    }

    /**
     * Keeps the base header setup and hides the underline only when the header layout contains
     * that view; a header without it is left unchanged.
     */
    @Override
    public void onCreateHeader(HeaderBuilder2 mHeaderBuilder) {
        if (!PatchProxy.proxy(new Object[]{mHeaderBuilder}, this, changeQuickRedirect, false, 23296, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            super.onCreateHeader(mHeaderBuilder);
            View headerUnderView = mHeaderBuilder.getHeaderView().findViewById(R.id.header_underline);
            if (headerUnderView != null) {

                headerUnderView.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Builds the presenter with this activity as its CartConfirmView, which is how all the
     * callbacks below reach the screen. The Robust redirect may return a different instance.
     */
    public CartOrderPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23297, new Class[0], CartOrderPresenter.class);
        if (result.isSupported) {
            return (CartOrderPresenter) result.result;
        }
        return new CartOrderPresenter(this);
    }

    /**
     * Fixed page identifier string that the statistics tools report for this screen.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:购物车2_lsyshopid_roleid";
    }

    /**
     * Records the exit event before super.onDestroy. It fires for every way the screen closes,
     * including finish() after a committed order or from the inventory dialog.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23298, new Class[0], Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_EXIT);
            super.onDestroy();
        }
    }

    /**
     * Looks up every view and attaches its listener. It must run before any data arrives, because
     * the display methods and showLoadError write to these fields without null checks. The
     * activity itself handles clicks for the guest row, both delivery rows, the seller row,
     * install, submit, and the picker's backdrop and close icon.
     */
    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23299, new Class[0], Void.TYPE).isSupported) {
            remarksInput = findViewById(R.id.remarks);
            remarksInput.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23353, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_REMARKS);
                    }
                }
            });

            // Applies the RemarksInputFilter built with 80. submitOrder sends whatever text the
            // field holds.
            remarksInput.setFilters(remarkFilters);

            // 列表控件
            orderListView = findViewById(R.id.lv_cart2_product);
            cartAdapter = new MSTCartTwoExpandableAdapter(this);
            orderListView.setAdapter(cartAdapter);

            // Returning true consumes group clicks, so groups cannot be collapsed. showGroupList
            // expands every group after each load so all items stay visible.
            orderListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });

            // 客户信息view
            guestLayout = findViewById(R.id.rl_guest);
            guestLayout.setOnClickListener(this);

            // 配送地址view--不可选
            deliveryDisableLayout =  findViewById(R.id.rl_delivery_disable);
            deliveryDisableLayout.setOnClickListener(this);

            // 配送地址view--可选
            deliveryEnableLayout = findViewById(R.id.rl_delivery_enable);
            deliveryEnableLayout.setOnClickListener(this);
            // Starts hidden. applyAddressVisibility and showDeliveryAddress show it only when a
            // response carries an address in address mode.
            deliveryEnableLayout.setVisibility(View.GONE);
            sellerLayout =  findViewById(R.id.rl_seller);
            sellerLayout.setOnClickListener(this);

            // 客户电话view
            guestMobileText = (TextView) findViewById(R.id.tv_guest_mobile);
            deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
            deliveryMobileText = (TextView) findViewById(R.id.tv_delivery_mobile);
            deliveryAddressText = (TextView) findViewById(R.id.tv_delivery_address);
            deliveryText = (TextView) findViewById(R.id.tv_delivery);

            // 销售人员选择view
            sellerListLayout = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
            sellerBackground = (ImageView) findViewById(R.id.iv_bg);
            // The backdrop and the close icon share one path in onClick, so tapping outside the
            // list closes the picker the same way the icon does.
            sellerBackground.setOnClickListener(this);
            closeSellersIcon = (ImageView) findViewById(R.id.iv_close_sellers);
            closeSellersIcon.setOnClickListener(this);
            sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);
            sellerMobileText = (TextView) findViewById(R.id.tv_seller_mobile);
            sellerNameText = (TextView) findViewById(R.id.tv_seller_name);
            sellerLeftText = (TextView) findViewById(R.id.tv_left);
            sellerRightText = (TextView) findViewById(R.id.tv_right);

            // 确认下单view
            submitView = (TextView) findViewById(R.id.tv_cart2_submit);
            submitView.setOnClickListener(this);

            // 总价格信息
            totalAmountView = (TextView) findViewById(R.id.tv_total_amount_num);
            offerView = (TextView) findViewById(R.id.tv_offer_num);
            payPriceView = (TextView) findViewById(R.id.tv_pay_price);
            installLayout = findViewById(R.id.rl_install);
            installLayout.setOnClickListener(this);
            installView = (TextView) findViewById(R.id.tv_install);
            installBookView = (TextView) findViewById(R.id.tv_install_book);
            couponsView = (NewCouponsView) findViewById(R.id.coupons_view);
            // Coupon row callbacks. Scan opens the code scanner, refresh asks for a cart refresh,
            // and a tap on the coupon opens its detail dialog.
            couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScanClicked() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23354, new Class[0], Void.TYPE).isSupported) {
                        // With no cart loaded there is no coupon info to test, so the scan is
                        // dropped with a log entry.
                        if (MSTNewWrConfirmOrderInfoActivity.this.cartData == null) {
                            SuningLog.e(MSTNewWrConfirmOrderInfoActivity.this.TAG, "onScanClicked: 车二信息未获取！");
                            return;
                        }
                        MSTCartCouponPageVO coupon = MSTNewWrConfirmOrderInfoActivity.this.cartData.getCouponInfo();
                        if (coupon == null) {
                            SuningLog.e(MSTNewWrConfirmOrderInfoActivity.this.TAG, "onScanClicked: 车二优惠券信息未获取！");
                        } else if (coupon.getCouponShowTag() == null || coupon.getCouponShowTag().equals("1")) {
                            ToastUtil.showMessage(MSTNewWrConfirmOrderInfoActivity.this.getString(R.string.scan_error_tip));
                        } else {
                            Intent intent = new Intent(MSTNewWrConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                            intent.putExtra("QR_flag", "QR");
                            // Request code 100 is matched in onActivityResult. Result code 200
                            // with a "code" extra leads to queryStaff with the guest phone.
                            MSTNewWrConfirmOrderInfoActivity.this.startActivityForResult(intent, 100);
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SCAN_COUPON);
                        }
                    }
                }

                @Override
                public void onRefreshClicked() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23355, new Class[0], Void.TYPE).isSupported) {
                        MSTNewWrConfirmOrderInfoActivity.this.reloadCoupons();
                    }
                }

                @Override
                public void onCouponsClicked() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23356, new Class[0], Void.TYPE).isSupported) {
                        // Both checks are needed because the dialog bean is built entirely from
                        // the coupon info fields.
                        if (MSTNewWrConfirmOrderInfoActivity.this.cartData == null || MSTNewWrConfirmOrderInfoActivity.this.cartData.getCouponInfo() == null) {
                            SuningLog.e(MSTNewWrConfirmOrderInfoActivity.this.TAG, "onCouponsClicked: mData is null!");
                            return;
                        }
                        MSTCartCouponPageVO coupon = MSTNewWrConfirmOrderInfoActivity.this.cartData.getCouponInfo();
                        CouponsItemBean couponItem = new CouponsItemBean();
                        // The setters are chained, so if a getter or the coupon type parse throws,
                        // the remaining setters are skipped. The partly filled bean is still
                        // passed to applyCoupon.
                        try {
                            couponItem.setCouponsName(coupon.getCouponTitle()).
                                    setCouponsAmount(coupon.getCouponValue()).
                                    setCouponsUseScope(coupon.getCouponScope()).
                                    setCouponsExpiryDate(coupon.getCouponLimitDateMsg()).
                                    setCouponsCondition(coupon.getCouponLimitValueMsg()).
                                    setCouponTemplateId(coupon.getCouponTemplateId()).
                                    setCouponsType(coupon.getCouponTypeName()).
                                    setCouponId(coupon.getCouponId()).
                                    setCouponsTypeCode(GeneralUtils.parseInt(coupon.getCouponType()));
                        } catch (Exception e) {
                            SuningLog.e(MSTNewWrConfirmOrderInfoActivity.this.TAG, "checkCouponsSuccess: " + e);
                        }
                        MSTNewWrConfirmOrderInfoActivity.this.applyCoupon(couponItem);
                    }
                }
            });
            findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23357, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MSTNewWrConfirmOrderInfoActivity.this.finish();
                    }
                }
            });
            errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
            // Retry repeats the initial load, including the network check, so with no network it
            // only shows the error view again.
            errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRetry(int tag) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(tag)}, this, changeQuickRedirect, false, 23358, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        MSTNewWrConfirmOrderInfoActivity.this.loadCartData();
                    }
                }
            });
        }
    }

    /**
     * Asks the presenter to refresh the cart. onCartRefreshed then reloads the full cart, and
     * onCartRefreshFailed only shows a message.
     */
    private void reloadCoupons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23300, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).refreshCart();
        }
    }

    /**
     * Initial load. It refreshes storeInfo from the login session, shows the error view when the
     * network is unavailable, and otherwise calls the presenter with "0" for all three arguments.
     * Reloads after a change use "1", "1", "0" instead.
     */
    private void loadCartData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23301, new Class[0], Void.TYPE).isSupported) {
            storeInfo = LoginSession.getStoreInfo();
            // Without a network no request is sent; only the retry in the error view starts a new
            // attempt.
            if (!this.isNetworkAvailable()) {
                showLoadError();
                return;
            }

            ((CartOrderPresenter) this.presenter).submitOrder("0", "0", "0");
        }
    }

    /**
     * Runs before showGuest in onCartInfoLoaded, so guestSelected here still holds its value from
     * an earlier response. In address mode the disabled row is shown first, and if the response
     * also carries an address, showDeliveryAddress then decides the final state of both rows.
     * Outside address mode both rows are hidden.
     */
    private void applyAddressVisibility(MSTCartTwoData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23302, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (showAddress) {
            deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryDisableLayout.setVisibility(View.GONE);
        }

        MSTAddressBean addressBean = data.getAddressInfo();
        MSTNewGuestBean customerInfo = data.getCustomerInfo();
        // Example: showAddress true and addressInfo null leaves the disabled row visible, and
        // deliveryValid is not touched in this case.
        if (showAddress && addressBean != null) {
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            if (guestSelected) {
                deliveryText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            }
            showDeliveryAddress(addressBean, customerInfo);
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the delivery address is usable, then recolours the submit button. Example:
     * an empty customer phone makes the check false, so the disabled row is shown, the install row
     * is hidden and greyed, and deliveryValid and installEnabled become false. onCartInfoLoaded
     * calls refreshSubmitButton again afterwards.
     */
    private void showDeliveryAddress(MSTAddressBean address, MSTNewGuestBean customerInfo) {
        if (PatchProxy.proxy(new Object[]{address, customerInfo}, this, changeQuickRedirect, false, 23303, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delivery phone is the customer's phone. A null customerInfo gives an empty phone and
        // so an invalid delivery, even with a complete address.
        deliveryPhone = customerInfo != null ? customerInfo.getCustPhone() : "";
        receiverName = address.getRecieverName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        if (storeInfo != null) {
            storeInfo.getProvCode();
            storeInfo.getCityCode();
        }

        // All four values must be non-empty. The district, town and detail address are not part of
        // the check.
        boolean deliveryValidTemp = GeneralUtils.isNotNullOrZeroLenght(deliveryPhone) && GeneralUtils.isNotNullOrZeroLenght(receiverName)
                && GeneralUtils.isNotNullOrZeroLenght(provinceCode) && GeneralUtils.isNotNullOrZeroLenght(cityCode);

        if (deliveryValidTemp) {
            deliveryMobileText.setText(deliveryPhone);
            deliveryNameText.setText(receiverName);
            // Region names are joined without separators and the detail address is appended for
            // display. The codes and names are also kept in the fields above.
            fullAddress = address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getTownName();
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
            deliveryValid = true;
            installEnabled = true;
            // Dark text marks the install row as usable; the bbbbbb colour in the other branch
            // greys it out.
            installView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.GONE);
            deliveryValid = false;
            installEnabled = false;
            installView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }
        refreshSubmitButton();
    }

    /**
     * Example: a reload with an empty list keeps the old groupList and hands it to the adapter
     * again; with no earlier list the adapter receives null. Every group is then expanded, which
     * matters because group clicks are consumed.
     */
    private void showGroupList(List<MSTCartTwoGroupList> group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 23304, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(group)) {
            groupList = group;
            orderListView.setVisibility(View.VISIBLE);
        }
        cartAdapter.setGroupList(groupList);

        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            orderListView.expandGroup(i);
        }
    }


    /**
     * Stores the customer phone whenever customerInfo is present, but shows it and marks the guest
     * as selected only outside address mode. The guest row is hidden only when the response is in
     * address mode and also has an address; otherwise it stays visible.
     */
    private void showGuest(boolean hasAddress, MSTNewGuestBean customerInfo) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasAddress ? (byte) 1 : (byte) 0), customerInfo}, this, changeQuickRedirect, false, 23306, new Class[]{Boolean.TYPE, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (customerInfo != null) {
            guestBean = customerInfo;
            guestPhone = guestBean.getCustPhone();
            // Example: showAddress false with a non-empty phone shows the phone in dark text and
            // sets guestSelected. With showAddress true the phone is kept for later requests but
            // not shown.
            if (GeneralUtils.isNotNull(guestBean) && GeneralUtils.isNotNullOrZeroLenght(guestBean.getCustPhone()) && !showAddress) {
                guestMobileText.setText(guestPhone);
                guestMobileText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                guestSelected = true;
            }
        }
        // In address mode with no address, the guest row stays visible next to the disabled
        // delivery row.
        if (hasAddress && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null staff info returns at once and leaves the previous seller on screen. Selection needs
     * both the name and the number; the mobile may be empty and is shown as given.
     */
    private void showSeller(MSTNewSellerBean staffInfo) {
        if (PatchProxy.proxy(new Object[]{staffInfo}, this, changeQuickRedirect, false, 23307, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported || staffInfo == null) {
            return;
        }
        sellerBean = staffInfo;
        String staffName = sellerBean.getSalesmanName();
        String staffNo = sellerBean.getSalesmanNo();
        String staffMobile = sellerBean.getSalesmanMobile();

        if (GeneralUtils.isNotNullOrZeroLenght(staffName) && GeneralUtils.isNotNullOrZeroLenght(staffNo)) {
            // 选中销售员
            sellerSelected = true;
            sellerMobileText.setVisibility(View.VISIBLE);
            sellerNameText.setVisibility(View.VISIBLE);
            sellerLeftText.setVisibility(View.VISIBLE);
            sellerRightText.setVisibility(View.VISIBLE);
            sellerMobileText.setText(staffMobile);
            sellerNameText.setText(staffName);
        }
    }

    /**
     * One Intent is created per click, but only the guest, delivery and install cases use it.
     * Tapping the usable delivery row opens the same guest screen as the guest row.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23308, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_bg:
            case R.id.iv_close_sellers:
                hideSellerList();
                break;
            case R.id.rl_guest:
                startGuestInfo(intent);
                break;
            case R.id.rl_delivery_enable:
                startGuestInfo(intent);
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SELLER);
                showSellerPicker();
                break;
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SUBMIT);
                // Submit checks run in this order and stop at the first failure. First the
                // contact: a guest phone outside address mode, or a valid delivery inside it. Then
                // the seller, then the IMEI codes. The order is sent only when all of them pass.
                if (!showAddress && !guestSelected) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                } else if (showAddress && !deliveryValid) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                } else if (!sellerSelected) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                } else if (!isImeiComplete()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                } else {
                    submitOrder();
                }
                break;
            case R.id.rl_delivery_disable:
                // The disabled delivery row shows the same hint as a missing guest contact and
                // opens nothing.
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INSTALL);
                if (installEnabled) {
                    intent.setClass(activity, MSTNewInstallInfoActivity.class);
                    // Request code 2 is shared with startGuestInfo. onActivityResult does not tell
                    // the two apart and reloads the cart after either.
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current phone when there is one. Once a cart is loaded, it also passes the cart
     * code and whether address mode is on (a showAddress of "1" becomes true).
     */
    private void startGuestInfo(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23309, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_GUEST);
        intent.setClass(activity, MSTNewGuestInfoActivity.class);
        if (GeneralUtils.isNotNullOrZeroLenght(guestPhone)) {
            intent.putExtra("GUEST_MOBILE", guestPhone);
        }
        if (cartData != null && cartData.getCartCode() != null) {
            intent.putExtra("cartCode", cartData.getCartCode());
            intent.putExtra("shownAddress", "1".equals(cartData.getShowAddress()));
        }
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Each item whose mustImeiFlag is "1" must have at least as many IMEI entries as its quantity.
     * Example: quantity "2" with one IMEI entry returns false at once. If every item passes it
     * returns true, but a null groupList, or groups that hold no items, return false.
     */
    private boolean isImeiComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23310, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean imeiComplete = false;
        if (groupList == null) {
            return imeiComplete;
        }

        for (MSTCartTwoGroupList group : groupList) {
            for (MSTCartTwoItemBean item : group.getCartItemList()) {
                // Quantity stays 0 when parsing throws NumberFormatException, so such an item
                // cannot fail the check.
                int quantity = 0;
                try {
                    quantity = GeneralUtils.parseInt(item.getQuantity());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                List<MSTImeiInfoBean> imeiInfos = item.getImeiList();
                int inputCount = 0;
                if (GeneralUtils.isNotNullOrZeroSize(imeiInfos)) {
                    inputCount = imeiInfos.size();
                }
                // An item not flagged "1" passes whatever its quantity, and each pass overwrites
                // the running result with true.
                if ("1".equals(item.getMustImeiFlag()) && quantity > inputCount) {
                    imeiComplete = false;
                    return imeiComplete;
                } else {
                    imeiComplete = true;
                }
            }
        }
        return imeiComplete;
    }

    /**
     * Builds the commit request from the store code, an order source, the remark text and the
     * current cart code, then hands it to the presenter's queryCart. onCommitOrderSuccess and
     * onCommitOrderFailed handle a commit's outcome.
     */
    private void submitOrder() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23311, new Class[0], Void.TYPE).isSupported) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
            // A POS device sends orderFrom "0" together with its POS code; any other device sends
            // "1" with no POS code.
            if (PayUtils.isPosDevice()) {
                params.add(new BasicNameValuePair("orderFrom", "0"));
                params.add(new BasicNameValuePair("posCode", PayUtils.getPosCode(this)));
            } else {
                params.add(new BasicNameValuePair("orderFrom", "1"));
            }
            params.add(new BasicNameValuePair("remark", remarksInput.getText().toString()));
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOrderPresenter) this.presenter).queryCart(params);
        }
    }

    /**
     * Asks the presenter through loadCart. onStaffListLoaded is the callback that opens the
     * picker, and onStaffListFailed shows the failure message.
     */
    private void showSellerPicker() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23312, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).loadCart(this);
        }

    }

    /**
     * Shows the error view with error type 3. Its retry calls loadCartData.
     */
    @Override
    public void showLoadError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23313, new Class[0], Void.TYPE).isSupported) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showErrorType(3);
        }
    }

    @Override
    public void onPrepare() {
    }

    /**
     * Request 6 with RESULT_OK submits a scanned IMEI for the returned cart item. Every other
     * result, cancellations included, reloads the cart 50 ms later through a Runnable posted on
     * submitView. A coupon scan (request 100, result 200) also queries with the scanned code and
     * the guest phone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 23314, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
                // Only the first entry of codelist is sent, paired with the cart item code the
                // scanner returned.
                List<String> codeList = data.getStringArrayListExtra("codelist");
                String cartItemCode = data.getStringExtra("cartItemCode");
                submitImei(codeList.get(0), cartItemCode);
            } else {

                if (this.submitView != null) {
                    this.submitView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23359, new Class[0], Void.TYPE).isSupported) {
                                // The reload flags depend on the result code alone: 3 sends "0",
                                // "1", "1"; 4 sends "1", "1", "1"; anything else, including
                                // RESULT_CANCELED, sends "1", "1", "0".
                                if (resultCode == 3) {
                                    ((CartOrderPresenter) MSTNewWrConfirmOrderInfoActivity.this.presenter).submitOrder("0", "1", "1");
                                } else if (resultCode == 4) {
                                    ((CartOrderPresenter) MSTNewWrConfirmOrderInfoActivity.this.presenter).submitOrder("1", "1", "1");
                                } else {
                                    ((CartOrderPresenter) MSTNewWrConfirmOrderInfoActivity.this.presenter).submitOrder("1", "1", "0");
                                }
                            }
                        }
                    }, 50);
                }

                // This check sits beside the delayed reload, so a successful coupon scan triggers
                // both the staff query and a reload.
                if (requestCode == 100 && data != null && resultCode == 200) {
                    String staffId = data.getStringExtra("code");
                    ((CartOrderPresenter) this.presenter).queryStaff(staffId, guestPhone);
                }


            }
        }
    }

    /**
     * Sends one scanned code for one cart item, together with the current cart code. The
     * onImeiChecked and onImeiBound callbacks each reload the cart.
     */
    private void submitImei(String imeiCode, String cartItemCode) {
        if (!PatchProxy.proxy(new Object[]{imeiCode, cartItemCode}, this, changeQuickRedirect, false, 23315, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("cartItemCode", cartItemCode));
            params.add(new BasicNameValuePair("imeiCode", imeiCode));
            params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
            ((CartOrderPresenter) this.presenter).submitCartOrder(params);
        }
    }

    /**
     * Shows the coupon detail dialog. Cancel clears the coupon row and refreshes the cart; confirm
     * sends the coupon id on through checkCouponCode.
     */
    private void applyCoupon(final CouponsItemBean cartCouponInfo) {
        if (!PatchProxy.proxy(new Object[]{cartCouponInfo}, this, changeQuickRedirect, false, 23316, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            CouponDialogHelper.showCouponDialog(this, cartCouponInfo, new CouponDialogHelper.CouponDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23360, new Class[0], Void.TYPE).isSupported) {

                        couponsView.reset();
                        reloadCoupons();
                    }
                }

                @Override
                public void onConfirm() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23361, new Class[0], Void.TYPE).isSupported) {

                        checkCouponCode(cartCouponInfo.getCouponId());
                    }
                }
            });
        }
    }

    /**
     * Passes the coupon code and guest phone to the presenter's selectStaff. onCheckCouponSuccess
     * and onCheckCouponFailed handle the answer.
     */
    private void checkCouponCode(String couponCode) {
        if (!PatchProxy.proxy(new Object[]{couponCode}, this, changeQuickRedirect, false, 23317, new Class[]{String.class}, Void.TYPE).isSupported) {
            //优惠券--是否可用
            ((CartOrderPresenter) this.presenter).selectStaff(couponCode, guestPhone);
        }
    }

    /**
     * Uses the ff7b2b colour only when the contact and the seller are both ready, and the 99ff7b2b
     * colour otherwise. Example: address mode with a valid delivery and a seller gives ff7b2b; the
     * same without a seller gives 99ff7b2b. IMEI is not checked and the button is never disabled,
     * so onClick still validates everything.
     */
    private void refreshSubmitButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23318, new Class[0], Void.TYPE).isSupported) {
            boolean deliveryReady = showAddress && deliveryValid;
            boolean guestReady = !showAddress && guestSelected;
            if ((deliveryReady || guestReady) && sellerSelected) {
                submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
            } else {
                submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
            }

        }
    }

    @Override
    public void onStaffListFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23319, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    /**
     * Opens the seller picker with the returned staff list.
     */
    @Override
    public void onStaffListLoaded(List<PSCStaffBean> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23320, new Class[]{List.class}, Void.TYPE).isSupported) {
            showSellerList(list);
        }
    }

    /**
     * Clears the stored cart code, posts an empty ShopcartEvent through the application, and opens
     * the payment options screen with the order's pay tip, remaining time, order code, quantity
     * and pay amount. It then finishes so Back does not return to this cart.
     */
    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData orderData) {
        if (!PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect, false, 23321, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
            MSTCommonUtil.clearCartCode();

            ShopcartEvent shopcartEvent = new ShopcartEvent("");
            SuningApplication.getInstance().postEvent(shopcartEvent);
            Intent intent = new Intent();
            intent.setClass(this, MSTNewPaymentOptionsActivity.class);
            intent.putExtra("remainTimeTip", orderData.getLeftPayTip());
            intent.putExtra("remainTime", orderData.getLeftPayTime());
            intent.putExtra("order_code", orderData.getOrderCode());
            intent.putExtra("total_count", orderData.getQuantity());
            intent.putExtra("price", orderData.getPayAmount());
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onCommitOrderFailed(final MSTValidFailInfo failInfo, BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failInfo, failure}, this, changeQuickRedirect, false, 23322, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            // A non-empty fail list shows the inventory dialog: continue records an event, closes
            // the dialog and leaves the screen, while close only dismisses it. Without a fail list
            // the generic failure message is shown.
            if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
                final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
                dialog.showFailInfo(failInfo);
                dialog.show();
                dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onContinue() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23362, new Class[0], Void.TYPE).isSupported) {
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                            dialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23363, new Class[0], Void.TYPE).isSupported) {

                            dialog.dismiss();

                        }
                    }

                    @Override
                    public void onApply(MSTApplyRequestBean requestBean) {
                    }
                });
            } else {
                MSTNetBackUtils.showFailedMessage(failure);
            }
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23323, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    /**
     * Unlike the other failure callbacks, it also shows the error view so the user can retry the
     * load.
     */
    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23324, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
            showLoadError();
        }
    }

    /**
     * Order matters here. showAddress is set before the address and guest steps read it.
     * applyAddressVisibility runs before showGuest, so it sees the previous guestSelected. The
     * seller and guest flags are updated before refreshSubmitButton, and the inventory dialog for
     * invalid items comes last, over the drawn screen.
     */
    @Override
    public void onCartInfoLoaded(MSTCartTwoData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23325, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            cartData = data;
            // Hides any earlier error view, so a successful retry returns straight to the content.
            errorView.setVisibility(View.GONE);
            showAddress = "1".equals(data.getShowAddress());
            applyAddressVisibility(data);
            boolean hasAddress = data.getAddressInfo() != null;
            showGuest(hasAddress, data.getCustomerInfo());
            showSeller(data.getStaffInfo());
            showGroupList(data.getCartTwoGroupList());
            showPrice(data.getPriceInfo());
            showCouponTag(data.getCouponInfo());
            refreshSubmitButton();
            showValidFailures(data.getValidFailInfo());
        }
    }

    /**
     * Shows the same inventory dialog as a failed commit when the loaded cart reports invalid
     * items. A null info or an empty fail list shows nothing.
     */
    private void showValidFailures(MSTValidFailInfo failInfo) {
        if (!PatchProxy.proxy(new Object[]{failInfo}, this, changeQuickRedirect, false, 23326, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported && failInfo != null && GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();
            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onContinue() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23350, new Class[0], Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_BACK);
                        dialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void onClose() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23351, new Class[0], Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onApply(MSTApplyRequestBean requestBean) {
                }
            });
        }
    }

    /**
     * Maps the tag to a row style: "1" or "2" gives show type 1 through showCouponHint, and "3"
     * gives show type 2 through showCouponTip. Any other tag, or a null bean, leaves the row
     * unchanged from the previous load.
     */
    private void showCouponTag(MSTCartCouponPageVO couponPageVO) {
        if (!PatchProxy.proxy(new Object[]{couponPageVO}, this, changeQuickRedirect, false, 23327, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE).isSupported && couponPageVO != null) {
            String couponShowTag = couponPageVO.getCouponShowTag();
            String couponText = couponPageVO.getCouponText();
            if ("1".equals(couponShowTag) || "2".equals(couponShowTag)) {
                showCouponHint(couponText);
            } else if ("3".equals(couponShowTag)) {
                showCouponTip(couponText);
            }
        }
    }

    private void showCouponTip(String couponText) {
        if (!PatchProxy.proxy(new Object[]{couponText}, this, changeQuickRedirect, false, 23328, new Class[]{String.class}, Void.TYPE).isSupported) {
            couponsView.setShowType(2);
            couponsView.setHintText(couponText);
        }
    }

    private void showCouponHint(String couponText) {
        if (!PatchProxy.proxy(new Object[]{couponText}, this, changeQuickRedirect, false, 23329, new Class[]{String.class}, Void.TYPE).isSupported) {
            couponsView.setShowType(1);
            couponsView.setHintText(couponText);
        }
    }

    /**
     * Builds the dialog bean from the check result the same way onCouponsClicked does, then opens
     * the coupon dialog for it. A null data object makes the first getter throw, and the empty
     * bean is shown.
     */
    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult checkCouponsResult) {
        if (!PatchProxy.proxy(new Object[]{checkCouponsResult}, this, changeQuickRedirect, false, 23330, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE).isSupported) {
            MSTNewCheckCouponsResult.Data coupon = checkCouponsResult.getData();
            CouponsItemBean couponItem = new CouponsItemBean();
            try {
                couponItem.setCouponsName(coupon.getCouponTitle()).
                        setCouponsAmount(coupon.getCouponValue()).
                        setCouponsUseScope(coupon.getCouponScope()).
                        setCouponsExpiryDate(coupon.getCouponLimitDateMsg()).
                        setCouponsCondition(coupon.getCouponLimitValueMsg()).
                        setCouponTemplateId(coupon.getCouponTemplateId()).
                        setCouponsType(coupon.getCouponTypeName()).
                        setCouponId(coupon.getCouponId()).
                        setCouponsTypeCode(GeneralUtils.parseInt(coupon.getCouponType()));
            } catch (Exception e) {
                SuningLog.e(this.TAG, "checkCouponsSuccess: " + e);
            }
            applyCoupon(couponItem);

        }
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23331, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    /**
     * After a coupon is used, reloads the whole cart so prices and coupon state come from the
     * server.
     */
    @Override
    public void onUseCouponSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23332, new Class[0], Void.TYPE).isSupported) {
            SuningLog.e(this.TAG, "useCouponsSuccess: ");
            ((CartOrderPresenter) this.presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onUseCouponFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23333, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    /**
     * After the seller change is accepted, reloads the cart so showSeller and refreshSubmitButton
     * reflect the new seller.
     */
    @Override
    public void onSellerChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23334, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23335, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23336, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }


    /**
     * After an IMEI check, reloads the cart so each item's IMEI list is current for
     * isImeiComplete.
     */
    @Override
    public void onImeiChecked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23337, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onImeiBindFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23338, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }
    }

    /**
     * After an IMEI is bound, reloads the cart for the same reason as onImeiChecked.
     */
    @Override
    public void onImeiBound() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23339, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean failure) {
        if (!PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 23340, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(failure);
        }

    }

    /**
     * Follows reloadCoupons and the cancel action in the coupon dialog, and reloads the full cart.
     */
    @Override
    public void onCartRefreshed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23341, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) this.presenter).submitOrder("1", "1", "0");
        }
    }

    /**
     * Formats the total, discount and pay amounts with the shared price string. A null bean leaves
     * the previous values on screen.
     */
    private void showPrice(MSTPriceBean priceBean) {
        if (!PatchProxy.proxy(new Object[]{priceBean}, this, changeQuickRedirect, false, 23342, new Class[]{MSTPriceBean.class}, Void.TYPE).isSupported && priceBean != null) {
            totalAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getTotalAmount())));
            offerView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getDisCountAmount())));
            payPriceView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getPayAmount())));
        }
    }


    /**
     * Shows the picker and its backdrop with a new adapter each time. A tap sends the chosen staff
     * member's id, name and account as salemanNo, salemanName and salemanPhone, together with the
     * cart code. The picker closes before the request, and onSellerChanged reloads the cart.
     */
    private void showSellerList(final List<PSCStaffBean> staffList) {
        if (!PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23343, new Class[]{List.class}, Void.TYPE).isSupported) {
            sellerListLayout.setVisibility(View.VISIBLE);
            sellerBackground.setVisibility(View.VISIBLE);
            sellerListAdapter = new MSTNewSellerAdapter(this, staffList);
            sellerListView.setAdapter(sellerListAdapter);
            sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 23352, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        List<NameValuePair> params = new ArrayList<>();
                        // Reads from the captured staffList by position, so the list passed in
                        // must match what the adapter displays.
                        params.add(new BasicNameValuePair("salemanNo", (staffList.get(position)).getId()));
                        params.add(new BasicNameValuePair("salemanName", (staffList.get(position)).getName()));
                        params.add(new BasicNameValuePair("salemanPhone", (staffList.get(position)).getAccount()));
                        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                        hideSellerList();
                        ((CartOrderPresenter) presenter).queryCoupons(params);
                    }
                }
            });
        }
    }

    /**
     * Hides both the list and its backdrop. onKeyDown checks the backdrop's visibility to decide
     * whether Back should close the picker.
     */
    private void hideSellerList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23344, new Class[0], Void.TYPE).isSupported) {
            sellerListLayout.setVisibility(View.GONE);
            sellerBackground.setVisibility(View.GONE);
        }
    }


    /**
     * Back closes an open seller picker and consumes the key. Otherwise the key goes to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 23345, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && sellerBackground.getVisibility() == View.VISIBLE) {
            hideSellerList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the product rows when the screen comes back to the front, for example from a child
     * screen, without sending a new request.
     */
    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23347, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            if (cartAdapter != null) {
                cartAdapter.notifyDataSetChanged();
            }

        }
    }


}
