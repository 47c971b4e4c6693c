/*
 * Drives a confirm-order screen. It inflates the layout, asks a CartOrderPresenter for data with
 * three "0"/"1" flag strings, and receives replies through the CartConfirmView callbacks; the
 * success callbacks for coupon use, IMEI check and binding, seller change and refresh each call
 * the presenter's submitOrder again with new flags. onCartInfoLoaded spreads the returned
 * MSTCartTwoData over the delivery, guest, seller, product, price and coupon sections, and those
 * binders set the booleans showAddress, deliveryReady, guestSelected, installReady and
 * sellerReady. The submit tap reads the same booleans, plus an IMEI count check, before it sends
 * the order. Child screens started under request codes 2 and 100 report back through
 * onActivityResult, which turns their result codes into the flags of the next request.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
 * 购物车提交；
 */
public class MSTNewWtConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener, CartConfirmView {
    /**
     * Static field handed to every PatchProxy.proxy call in this class and in its anonymous
     * listeners. When a proxy result reports isSupported, the guarded method returns early, or
     * returns the proxy's result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View references are filled once by initViews from R.id lookups. Every later binder assumes
     * initViews has already run, so touching these fields before onCreate reaches initViews would
     * hit null.
     */
    private TextView guestPhoneText;
    private TextView deliveryNameText;
    private TextView deliveryPhoneText;
    private TextView deliveryAddressText;
    private TextView deliveryText;
    private RelativeLayout guestLayout;
    private RelativeLayout deliveryDisableLayout;
    private RelativeLayout deliveryEnableLayout;
    private RelativeLayout sellerLayout;
    /**
     * Overlay holding the staff list. It is shown together with sellerMaskImage by showSellerList
     * and hidden together with it by hideSellerList.
     */
    private MaxHeightView sellerListContainer;
    /**
     * Only this mask's visibility is checked in onKeyDown, so it must stay in step with
     * sellerListContainer for Back to close the overlay.
     */
    private ImageView sellerMaskImage;
    private TextView sellerLeftText;
    private TextView sellerRightText;
    private ImageView sellerCloseImage;
    private ListView sellerListView;
    private TextView sellerPhoneText;
    private TextView sellerNameText;
    /**
     * updateSubmitButton only changes this button's background colour and never disables it, so
     * onClick repeats every readiness check before it submits.
     */
    private TextView submitText;
    /**
     * Capped by inputFilters in initViews; submitOrder sends its text unchanged as the "remark"
     * parameter.
     */
    private EditText remarksInput;
    private TextView totalAmountText;
    private TextView discountText;
    private TextView payAmountText;
    /**
     * Every group is expanded after each bind, and group taps are consumed, so the product list
     * always shows all of its children.
     */
    private ExpandableListView productList;
    private RelativeLayout installLayout;
    private TextView installText;
    private TextView installBookText;
    /**
     * Coupon row whose scan, refresh and coupon-tap callbacks are wired in initViews;
     * bindCouponTag sets its show type and hint text.
     */
    private NewCouponsView couponsView;

    /**
     * Read again from LoginSession on every loadCart call. It may be null, and bindAddress handles
     * that by using empty strings instead.
     */
    private StoreInfo storeInfo;
    /**
     * Rebuilt on each showSellerList call from the staff list just received.
     */
    private MSTNewSellerAdapter sellerAdapter;
    private MSTCartTwoExpandableAdapter productAdapter;
    private MSTCart1ErrorView errorView;

    /**
     * Starts as an empty list so that hasAllImeis and bindGroups work before any response arrives.
     * bindGroups replaces it only with a non-empty list, so a null or empty response keeps the
     * previous products.
     */
    private List<MSTCartTwoGroupList> groupList = new ArrayList<>();
    /**
     * Set in bindGuest from any non-null customer info, even when the phone is empty. It is passed
     * to the guest screen and to the presenter's queryStaff and selectStaff calls.
     */
    private String guestPhone;

    /**
     * showAddress is recomputed from the server's showAddress field on every load. The other four
     * start false and are set by the binders; guestSelected and sellerReady are only ever set to
     * true here, so once true they stay true for the life of the activity.
     */
    private boolean showAddress;
    private boolean deliveryReady;
    private boolean guestSelected;
    private boolean installReady;
    private boolean sellerReady;

    /**
     * Address parts copied in bindAddress. provinceCode, cityCode and receiverName are overwritten
     * before the completeness check, so they change even when the address turns out incomplete;
     * the other parts change only for a complete address.
     */
    private String receiverName; // 收件人姓名
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String townName;
    private String townCode;
    private String fullAddress;
    private String detailAddress;

    /**
     * Same object as this, set in onCreate, and used as the Context inside anonymous listeners
     * where this would refer to the listener.
     */
    private MSTNewWtConfirmOrderInfoActivity selfActivity;
    /**
     * Last non-null seller passed to bindSeller; an incomplete seller is still stored here.
     */
    private MSTNewSellerBean seller;
    /**
     * Last non-null customer info passed to bindGuest; updateDelivery reads a same-named local
     * taken from the current response instead.
     */
    private MSTNewGuestBean guestBean;
    /**
     * Set in bindAddress from the current customer info, or to an empty string when that info is
     * null, and used as the delivery phone.
     */
    private String customerPhone; // 顾客手机号
    /**
     * Latest response from onCartInfoLoaded, null until the first one arrives. The coupon
     * listeners and openGuestInfo check it for null before use.
     */
    private MSTCartTwoData cartData;

    /**
     * 收货地址是否回显标识0-不显示，1-显示
     */
    private final String shownAddressFlagOff = "0";
    /**
     * The on value is compared with equals against the server's showAddress string in
     * onCartInfoLoaded and openGuestInfo, so only an exact "1" turns address mode on.
     */
    private final String shownAddressFlagOn = "1";

    /**
     * The guest flags are the second argument of the presenter's submitOrder. loadCart is the only
     * caller that sends guestFlagOff; every later reload sends guestFlagOn.
     */
    private final String guestFlagOff = "0";
    private final String guestFlagOn = "1";

    /**
     * The seller flags are the third submitOrder argument. It is on only for onActivityResult
     * result codes 3 and 4 and off everywhere else.
     */
    private final String sellerFlagOn = "1";
    private final String sellerFlagOff = "0";

    /**
     * Built once per activity and attached to remarksInput in initViews, with 80 as the limit
     * given to RemarksInputFilter.
     */
    private InputFilter[] inputFilters = new InputFilter[]{new RemarksInputFilter(80)}; // 限制输入框的输入

    /**
     * Builds the presenter bound to this view. The rest of the class casts the inherited presenter
     * field back to CartOrderPresenter for each call.
     */
    @Override
    public CartOrderPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23366, new Class[0], CartOrderPresenter.class);
        if (result.isSupported) {
            return (CartOrderPresenter) result.result;
        }
        return new CartOrderPresenter(this);
    }

    /**
     * Fixed tracking descriptor for this page; nothing in it is filled in at runtime.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:购物车2_lsyshopid_roleid";
    }

    /**
     * Order matters here: initViews must run before loadCart, because an offline start calls
     * showLoadError, which uses errorView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mst_new_activity_cart2, false);

        // Stored before initViews so that the listeners created there, and the calls they make
        // later, have the activity reference.
        selfActivity = this;
        initViews();
        loadCart();

        // Posting to errorView delays the page guide to a later turn of the main thread, after
        // onCreate has returned and the header view looked up by id is attached.
        errorView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23417, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PageGuideHelper.showPageGuide(MSTNewWtConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewWtConfirmOrderInfoActivity.this), findViewById(R.id.confirm_order_header));
            }
        });
    }

    /**
     * The exit click event is recorded before super.onDestroy, while the activity is still whole.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_PAGE_EXIT);
        super.onDestroy();
    }

    /**
     * Keeps the base header and then hides its underline. The null check covers a header layout
     * that has no such view.
     */
    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder) {
        if (PatchProxy.proxy(new Object[]{headerBuilder}, this, changeQuickRedirect, false, 23365, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(headerBuilder);
        View underline = headerBuilder.getHeaderView().findViewById(R.id.header_underline);
        if (underline != null) {
            underline.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Looks up every view and attaches its listeners. Layouts registered with
        // setOnClickListener(this) are handled in onClick, which switches on the view id.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //备注 editText
        remarksInput = (EditText) findViewById(R.id.remarks);
        // Tapping the remarks box only records a click event; typing is limited by the filter set
        // next.
        remarksInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23421, new Class[]{View.class}, Void.TYPE).isSupported) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_REMARKS_CLICK);
                }
            }
        });
        remarksInput.setFilters(inputFilters);

        //产品列表 expandableListView
        productList = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        productAdapter = new MSTCartTwoExpandableAdapter(this);
        productList.setAdapter(productAdapter);
        // Returning true consumes group taps, so the user cannot collapse a group; bindGroups
        // expands each group after every bind.
        productList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        //顾客 RelativeLayout
        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);

        // The disabled delivery row answers taps in onClick with the delivery hint toast.
        deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);
        deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);
        // The filled delivery row starts hidden; updateDelivery and bindAddress show it only when
        // address mode is on and the address is complete.
        deliveryEnableLayout.setVisibility(View.GONE);

        sellerLayout = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerLayout.setOnClickListener(this);

        // 顾客电话 TextView；
        guestPhoneText = (TextView) findViewById(R.id.tv_guest_mobile);
        // 收件人姓名 TextView
        deliveryNameText = (TextView) findViewById(R.id.tv_delivery_name);
        // 收件人电话 TextView
        deliveryPhoneText = (TextView) findViewById(R.id.tv_delivery_mobile);
        // 收货地址 TextView
        deliveryAddressText = (TextView) findViewById(R.id.tv_delivery_address);
        // 收货信息 TextView
        deliveryText = (TextView) findViewById(R.id.tv_delivery);

        //销售员 layout
        sellerListContainer = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        //销售员图片遮罩 ImageView
        sellerMaskImage = (ImageView) findViewById(R.id.iv_bg);
        // Mask and close icon both go through onClick to hideSellerList, so tapping outside the
        // list closes it.
        sellerMaskImage.setOnClickListener(this);
        //销售员关闭图片按钮 ImageView
        sellerCloseImage = (ImageView) findViewById(R.id.iv_close_sellers);
        sellerCloseImage.setOnClickListener(this);
        //销售员列表
        sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);

        // 销售员 电话 TextView
        sellerPhoneText = (TextView) findViewById(R.id.tv_seller_mobile);
        // 销售员 姓名 TextView;
        sellerNameText = (TextView) findViewById(R.id.tv_seller_name);
        // left tv
        sellerLeftText = (TextView) findViewById(R.id.tv_left);
        // right tv
        sellerRightText = (TextView) findViewById(R.id.tv_right);

        //提交订单button
        submitText = (TextView) findViewById(R.id.tv_cart2_submit);
        // The submit tap goes through onClick, which checks contact, seller and IMEIs before
        // calling submitOrder.
        submitText.setOnClickListener(this);

        // 商品总金额 TextView；
        totalAmountText = (TextView) findViewById(R.id.tv_total_amount_num);
        // 优惠金额 TextView；
        discountText = (TextView) findViewById(R.id.tv_offer_num);
        // 实付价格 TextView；
        payAmountText = (TextView) findViewById(R.id.tv_pay_price);
        // 送装安装 RelativeLayout；
        installLayout = (RelativeLayout) findViewById(R.id.rl_install);
        // The install row opens the install screen only when installReady is true; otherwise it
        // shows the delivery hint.
        installLayout.setOnClickListener(this);
        // 送装安装 TextView；
        installText = (TextView) findViewById(R.id.tv_install);
        // 送装安装 TextView；
        installBookText = (TextView) findViewById(R.id.tv_install_book);

        //优惠券信息View
        couponsView = (NewCouponsView) findViewById(R.id.coupons_view);
        couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {
            @Override
            public void onScanClicked() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23422, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Scan taps before the first response arrives are only logged.
                if (cartData == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二信息未获取！");
                    return;
                }
                MSTCartCouponPageVO couponPageVO = cartData.getCouponInfo();
                if (couponPageVO == null) {
                    SuningLog.e(TAG, "onScanClicked: 车二优惠券信息未获取！");
                    return;
                }
                // A null tag or a tag of "1" blocks scanning with a toast. Any other tag opens the
                // scan screen under request code 100, whose result code 200 leads to queryStaff in
                // onActivityResult.
                if (couponPageVO.getCouponShowTag() == null || couponPageVO.getCouponShowTag().equals("1")) {
                    ToastUtil.showMessage(getString(R.string.scan_error_tip));
                } else {
                    Intent intent = new Intent(selfActivity, MSTNewConfirmOrderScanActivity.class);
                    intent.putExtra("QR_flag", "QR");
                    startActivityForResult(intent, 100);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_COUPON_SCAN_CLICK);
                }
            }

            @Override
            public void onRefreshClicked() {
                // The guard is inverted here: refreshCart runs only when the proxy did not handle
                // the call.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23423, new Class[0], Void.TYPE).isSupported) {
                    refreshCart();
                }
            }

            @Override
            public void onCouponsClicked() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23424, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Without coupon info from the last response, the tap is only logged and no dialog
                // opens.
                if (cartData == null || cartData.getCouponInfo() == null) {
                    SuningLog.e(TAG, "onCouponsClicked: mData is null!");
                    return;
                }
                MSTCartCouponPageVO couponInfo = cartData.getCouponInfo();
                CouponsItemBean bean = new CouponsItemBean();
                // The chain maps coupon info onto the dialog bean field by field. Any exception is
                // logged, and the partly filled bean is still passed to showCouponPage below.
                try {
                    bean.setCouponsName(couponInfo.getCouponTitle()).setCouponsAmount(couponInfo.getCouponValue())
                            .setCouponsUseScope(couponInfo.getCouponScope()).setCouponsExpiryDate(couponInfo.getCouponLimitDateMsg())
                            .setCouponsCondition(couponInfo.getCouponLimitValueMsg()).setCouponTemplateId(couponInfo.getCouponTemplateId())
                            .setCouponsType(couponInfo.getCouponTypeName()).setCouponId(couponInfo.getCouponId())
                            .setCouponsTypeCode(GeneralUtils.parseInt(couponInfo.getCouponType()));
                } catch (Exception e) {
                    SuningLog.e(TAG, "checkCouponsSuccess: " + e);
                }
                showCouponPage(bean);
            }
        });

        //返回按钮
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23425, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        //空车背景
        errorView = (MSTCart1ErrorView) findViewById(R.id.empty_cart);
        // Retry reloads the cart whatever error mode the view reports.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            @Override
            public void onRetry(int mode) {
                if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 23426, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                loadCart();
            }
        });
    }

    /**
     * Delegates to the presenter's refreshCart; it is used by the coupon view's refresh button and
     * after a coupon dialog is cancelled.
     */
    private void refreshCart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23369, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter) presenter).refreshCart();
        }
    }

    /**
     * Offline, the error view is shown and no request is made. Online, the presenter's submitOrder
     * is called with all three flags "0", the only call in this class that sends that combination.
     */
    private void loadCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshed on every load so that bindAddress sees the current login's store.
        storeInfo = LoginSession.getStoreInfo();

        if (!isNetworkAvailable()) {
            showLoadError();
        } else {
            ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOff, guestFlagOff, sellerFlagOff);
        }
    }

    /**
     * 更新收货人订单
     */
    private void updateDelivery(MSTCartTwoData cartData) {
        // Called first from onCartInfoLoaded, after showAddress is updated. The disabled row
        // follows showAddress; the filled row is shown only when showAddress is on and addressInfo
        // exists, and bindAddress may then swap the rows back if the address is incomplete.
        if (PatchProxy.proxy(new Object[]{cartData}, this, changeQuickRedirect, false, 23371, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (showAddress) {
            deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryDisableLayout.setVisibility(View.GONE);
        }
        // Both beans come from this response; the local guestBean hides the field of the same
        // name, which bindGuest updates later.
        MSTAddressBean addressBean = cartData.getAddressInfo();
        MSTNewGuestBean guestBean = cartData.getCustomerInfo();
        if (showAddress && null != addressBean) {
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            // guestSelected is read here before bindGuest updates it in onCartInfoLoaded. The colour
            // therefore follows the value left by the previous response.
            if (guestSelected) {
                deliveryText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_333333));
            }

            // Passes the current customer info because the delivery phone is taken from it, not
            // from the address.
            bindAddress(addressBean, guestBean);
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 填写收货地址
     */
    private void bindAddress(MSTAddressBean bean, MSTNewGuestBean guestBean) {
        // An address counts as complete only when the customer phone, receiver name, province code
        // and city code are all non-empty. For example, a receiver name with an empty city code
        // takes the else branch, which hides the filled and install rows, shows the disabled row
        // and clears deliveryReady and installReady.
        if (PatchProxy.proxy(new Object[]{bean, guestBean}, this, changeQuickRedirect, false, 23372, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null customer info gives an empty phone, which alone makes the address incomplete.
        customerPhone = guestBean != null ? guestBean.getCustPhone() : "";
        receiverName = bean.getRecieverName();
        provinceCode = bean.getProvinceCode();
        cityCode = bean.getCityCode();
        String storeProvinceCode = storeInfo != null ? storeInfo.getProvCode() : "";
        String storeCityCode = storeInfo != null ? storeInfo.getCityCode() : "";

        // 将收货地址信息绑定
        if (GeneralUtils.isNotNullOrZeroLenght(customerPhone)
                && GeneralUtils.isNotNullOrZeroLenght(receiverName)
                && GeneralUtils.isNotNullOrZeroLenght(provinceCode)
                && GeneralUtils.isNotNullOrZeroLenght(cityCode)) {
            // The phone shown for delivery is the customer's phone from the customer info.
            deliveryPhoneText.setText(customerPhone); // 收货人手机号
            deliveryNameText.setText(receiverName); // 收货人姓名

            // The region names are joined without separators, and the detail address is appended
            // to them for display.
            fullAddress = bean.getProvinceName() + bean.getCityName()
                    + bean.getDistrictName() + bean.getTownName();
            detailAddress = bean.getDetailAddress();
            deliveryAddressText.setText(fullAddress + detailAddress); // 收货地址
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            deliveryDisableLayout.setVisibility(View.GONE);
            installLayout.setVisibility(View.VISIBLE);

            // All region names and codes are stored only on this complete-address path.
            provinceName = bean.getProvinceName();
            provinceCode = bean.getProvinceCode();
            cityName = bean.getCityName();
            cityCode = bean.getCityCode();
            districtName = bean.getDistrictName();
            districtCode = bean.getDistrictCode();
            townName = bean.getTownName();
            townCode = bean.getTownCode();
            // Setting both flags lets the install row open its screen and lets the submit checks
            // pass for address mode.
            installReady = true;
            deliveryReady = true;
            installText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_333333));
            installBookText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_333333));
        } else {
            // 收货地址不完整；
            deliveryEnableLayout.setVisibility(View.GONE);
            // Incomplete address: the disabled row is shown again even though updateDelivery had
            // just shown the filled one.
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            installLayout.setVisibility(View.GONE);
            deliveryReady = false;
            installReady = false;
            installText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_bbbbbb));

        }
        // Recolours the submit button at once; onCartInfoLoaded recolours it again after the
        // seller is bound.
        updateSubmitButton();
    }

    /**
     * 更新产品列表前检测数据;
     */
    private void bindGroups(List<MSTCartTwoGroupList> groups) {
        // Non-empty groups replace groupList and make the list visible. A null or empty list keeps
        // the previous groups, which are handed to the adapter again; every group is then expanded
        // because group taps are consumed.
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 23373, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GeneralUtils.isNotNullOrZeroSize(groups)) {
            groupList = groups;
            productList.setVisibility(View.VISIBLE);
        }

        //产品列表适配器属性设置
        productAdapter.setGroupList(groupList);
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            productList.expandGroup(i);
        }
    }

    /**
     * 顾客手机号；
     */
    private void bindGuest(boolean hasLastOrder, MSTNewGuestBean guestBean) {
        // hasLastOrder is passed as whether the response has addressInfo. The phone is shown in
        // dark text, and guestSelected is set, only when the phone is non-empty and address mode
        // is off.
        if (PatchProxy.proxy(new Object[]{new Byte(hasLastOrder ? (byte) 1 : (byte) 0), guestBean}, this, changeQuickRedirect, false, 23375, new Class[]{Boolean.TYPE, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null customer info leaves guestPhone, the guestBean field and the phone text as they
        // were.
        if (null != guestBean) {
            this.guestBean = guestBean;
            guestPhone = this.guestBean.getCustPhone();
            if (GeneralUtils.isNotNull(this.guestBean) && GeneralUtils.isNotNullOrZeroLenght(this.guestBean.getCustPhone()) && !showAddress) {
                guestPhoneText.setText(guestPhone);
                guestPhoneText.setTextColor(selfActivity.getResources().getColor(R.color.pub_color_333333));
                guestSelected = true;
            }
        }

        // The guest row hides only when an address exists and address mode is on. For example,
        // address mode on without addressInfo keeps the row visible.
        if (hasLastOrder && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            this.guestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填写销售员相关信息；
     */
    private void bindSeller(MSTNewSellerBean seller) {
        // A null seller leaves the previous seller, its views and sellerReady untouched.
        if (PatchProxy.proxy(new Object[]{seller}, this, changeQuickRedirect, false, 23376, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != seller) {
            this.seller = seller;
            String sellerName = this.seller.getSalesmanName();
            String sellerNumber = this.seller.getSalesmanNo();
            String sellerMobile = this.seller.getSalesmanMobile();
            // Name and number must both be non-empty to count as ready; the mobile may be empty
            // and is shown as it is.
            if (GeneralUtils.isNotNullOrZeroLenght(sellerName) && GeneralUtils.isNotNullOrZeroLenght(sellerNumber)) {
                sellerReady = true;
                sellerPhoneText.setVisibility(View.VISIBLE);
                sellerNameText.setVisibility(View.VISIBLE);
                sellerLeftText.setVisibility(View.VISIBLE);
                sellerRightText.setVisibility(View.VISIBLE);
                sellerPhoneText.setText(sellerMobile); // 销售员电话
                sellerNameText.setText(sellerName); // 销售员姓名
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the layouts and icons registered with this listener. One Intent is created per
        // tap, and only the guest and install branches use it.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23377, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_close_sellers:
            case R.id.iv_bg:
                hideSellerList();
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SELLER_CLICK);
                showSellers();
                break;
            case R.id.rl_guest:
                openGuestInfo(intent);
                break;
            case R.id.rl_delivery_enable:
                openGuestInfo(intent);
                break;
            //提交订单；
            case R.id.tv_cart2_submit:
                // The checks run in this order and stop at the first failure with its own toast:
                // guest phone in guest mode, delivery in address mode, seller, then IMEIs. For
                // example, address mode with deliveryReady true and sellerReady false shows the
                // seller hint.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_SUBMIT_CLICK);

                if ((!showAddress && !guestSelected)) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                    break;
                }

                if (showAddress && !deliveryReady) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                    break;
                }

                if (!sellerReady) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                    break;
                }
                // hasAllImeis also returns false for a cart with no items, so an empty cart gets
                // the IMEI hint.
                if (!hasAllImeis()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                    break;
                }
                // Only reached when every check has passed; the reply arrives through the commit
                // callbacks.
                submitOrder();

                break;
            //不允许填写收货信息；
            case R.id.rl_delivery_disable:
                // The disabled delivery row shows the same hint as the missing-guest check.
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            //跳转到送装信息填写地址
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INSTALL_CLICK);
                // installReady is set only by a complete address in bindAddress.
                if (installReady) {
                    intent.setClass(selfActivity, MSTNewInstallInfoActivity.class);

                    // Shares request code 2 with the guest screen; onActivityResult routes by
                    // result code only.
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;
            default:
                break;
        }
    }

    private void openGuestInfo(Intent intent) {
        // Records the guest click event, then opens the guest screen under request code 2.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23378, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_GUEST_CLICK);

        intent.setClass(selfActivity, MSTNewGuestInfoActivity.class);
        // The known phone is passed only when it is non-empty.
        if (GeneralUtils.isNotNullOrZeroLenght(guestPhone)) {
            intent.putExtra("GUEST_MOBILE", guestPhone);
        }
        // The cart code and the address-mode boolean are passed only after a response with a cart
        // code; the boolean is true only for a showAddress of exactly "1".
        if (null != cartData && null != cartData.getCartCode()) {
            intent.putExtra("cartCode", cartData.getCartCode());
            intent.putExtra("shownAddress", shownAddressFlagOn.equals(cartData.getShowAddress()));
        }
        selfActivity.startActivityForResult(intent, 2);
    }

    private boolean hasAllImeis() {
        // Walks every item of every group. An item whose mustImeiFlag is "1" fails when its parsed
        // quantity exceeds its IMEI count, and the first failure returns false at once.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23379, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<MSTCartTwoGroupList> groupList = this.groupList;
        // 购物车中没有商品时也视为未通过
        boolean hasItems = false;
        for (MSTCartTwoGroupList groupItem : groupList) {
            List<MSTCartTwoItemBean> itemBeanList = groupItem.getCartItemList();
            for (MSTCartTwoItemBean itemBean : itemBeanList) {
                // For example, a quantity of "2" with one IMEI returns false, while "1" with one
                // IMEI passes. A quantity that throws NumberFormatException stays 0 and so never
                // fails the check.
                int itemCount = 0;
                try {
                    itemCount = GeneralUtils.parseInt(itemBean.getQuantity());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                List<MSTImeiInfoBean> imeiList = itemBean.getImeiList();
                // A null or empty IMEI list counts as 0.
                int imeiCount = GeneralUtils.isNotNullOrZeroSize(imeiList) ? imeiList.size() : 0;
                if ("1".equals(itemBean.getMustImeiFlag())) {
                    if (itemCount > imeiCount) {
                        return false;
                    }
                }
                // Set for every item visited, whether or not it needs IMEIs, so one item is enough
                // for a true result.
                hasItems = true;
            }
        }
        return hasItems;
    }

    private void submitOrder() {
        // Builds the order request and passes it to the presenter's queryCart.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cart code comes from MSTCommonUtil rather than from cartData, so the request uses
        // the code stored at the moment of submitting.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // POS mode sends orderFrom "0" plus the POS code; any other mode sends orderFrom "1" and
        // no POS code.
        if (PayUtils.isPosMode()) {
            pairs.add(new BasicNameValuePair("orderFrom", "0"));
            pairs.add(new BasicNameValuePair("posCode", PayUtils.getPosCode(this)));
        } else {
            pairs.add(new BasicNameValuePair("orderFrom", "1"));
        }
        // The remark is sent as typed, limited only by the input filter.
        pairs.add(new BasicNameValuePair("remark", remarksInput.getText().toString()));
        pairs.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter) presenter).queryCart(pairs);
    }

    /**
     * Tapping the seller row asks the presenter for staff. The list appears in onStaffListLoaded.
     */
    private void showSellers() {
        // The guard is inverted: the presenter is asked only when the proxy did not handle the
        // call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23381, new Class[0], Void.TYPE).isSupported) {
            //显示staff
            ((CartOrderPresenter) presenter).loadCart(this);
        }
    }

    @Override
    public void showLoadError() {
        // Shows the error view in mode 3; its retry listener calls loadCart again.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.showErrorType(3);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Request code 6 with RESULT_OK and data is an IMEI scan. Every other result, including a
        // cancel, schedules a reload 50 ms later whose flags depend on resultCode.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 23383, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first so the base activity sees every result.
        super.onActivityResult(requestCode, resultCode, data);

        //扫描IMEI号后添加至购物车
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && null != data) {
            // Only the first scanned code is used, and it is bound to the item named by the
            // cartItemCode extra.
            ArrayList<String> list = data.getStringArrayListExtra("codelist");
            String imeiNumber = list.get(0); // imei号
            String cartItemCode = data.getStringExtra("cartItemCode");
            addImeiToCart(imeiNumber, cartItemCode);
        } else {
            // The null check keeps a result that arrives before initViews from posting to a
            // missing view.
            if (null != submitText) {
                // 延迟刷新车二信息
                submitText.postDelayed(new Runnable() {
                    // Result code 3 sends address off with guest and seller on; 4 sends all three
                    // on; any other code sends address and guest on with seller off.
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23427, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (resultCode == 3) {
                            ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOff, guestFlagOn, sellerFlagOn);
                        } else if (resultCode == 4) {
                            ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOn);
                        } else {
                            ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
                        }
                    }
                }, 50);
            }
            // A scan result with code 200 also sends the scanned code and guestPhone to
            // queryStaff, alongside the delayed reload above.
            if (requestCode == 100 && null != data && resultCode == 200) {
                String staffNo = data.getStringExtra("code");
                ((CartOrderPresenter) presenter).queryStaff(staffNo, guestPhone);
            }
        }
    }

    /**
     * 把扫描到的IMEI添加到购物车
     */
    private void addImeiToCart(String imeiNumber, String cartItemCode) {
        // Sends the scanned IMEI for one cart item to the presenter's submitCartOrder.
        if (PatchProxy.proxy(new Object[]{imeiNumber, cartItemCode}, this, changeQuickRedirect, false, 23384, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Item code, IMEI and stored cart code make up the whole request.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        pairs.add(new BasicNameValuePair("imeiCode", imeiNumber));
        pairs.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter) presenter).submitCartOrder(pairs);
    }

    private void showCouponPage(final CouponsItemBean bean) {
        // Shows the coupon dialog for the given bean; the bean is final so that the listener can
        // read its id.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23385, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Using the coupon passes its id to useCoupon; cancelling resets the coupon view and
        // refreshes the cart.
        CouponDialogHelper.showCouponDialog(this, bean, new CouponDialogHelper.CouponDialogListener() {
            @Override
            public void onUseCoupon() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23429, new Class[0], Void.TYPE).isSupported) {
                    useCoupon(bean.getCouponId());
                }
            }

            @Override
            public void onCouponCancelled() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23428, new Class[0], Void.TYPE).isSupported) {
                    couponsView.reset();
                    refreshCart();
                }
            }
        });
    }

    private void useCoupon(final String couponId) {
        // Sends the coupon id with guestPhone to the presenter's selectStaff.
        if (PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 23386, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).selectStaff(couponId, guestPhone);
    }

    private void updateSubmitButton() {
        // Colour only, not clickability: pub_color_ff7b2b when the contact rule for the current
        // mode and the seller are both met, pub_color_99ff7b2b otherwise.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Address mode needs deliveryReady and guest mode needs guestSelected; sellerReady is
        // needed in both. For example, guest mode with guestSelected true and sellerReady false
        // gives the faded colour.
        if (((showAddress && deliveryReady) || (!showAddress && guestSelected)) && sellerReady) {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean baseRespBean) {
        // Shows the server's failure message; no state on this screen changes.
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23388, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onStaffListLoaded(List<PSCStaffBean> staffList) {
        // Inverted guard: the staff list is shown only when the proxy did not handle the call.
        if (!PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23389, new Class[]{List.class}, Void.TYPE).isSupported) {
            showSellerList(staffList);
        }
    }

    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData commitOrderData) {
        // Leaves for payment once the order exists, and finishes so that Back does not return to
        // this submitted cart.
        if (PatchProxy.proxy(new Object[]{commitOrderData}, this, changeQuickRedirect, false, 23390, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the stored cart code before posting the cart event, so code run on that event no
        // longer finds this cart's code.
        MSTCommonUtil.clearCartCode();
        ShopcartEvent shopCartEvent = new ShopcartEvent("");
        SuningApplication.getInstance().postEvent(shopCartEvent);

        // Passes the payment tip, remaining time, order code, item count and pay amount from the
        // response to the payment screen.
        Intent intent = new Intent();
        intent.setClass(this, MSTNewPaymentOptionsActivity.class);
        //剩余支付时间提示
        intent.putExtra("remainTimeTip", commitOrderData.getLeftPayTip());
        //剩余支付时间
        intent.putExtra("remainTime", commitOrderData.getLeftPayTime());
        //单号
        intent.putExtra("order_code", commitOrderData.getOrderCode());
        //提交订单的商品数量
        intent.putExtra("total_count", commitOrderData.getQuantity());
        //支付金额
        intent.putExtra("price", commitOrderData.getPayAmount());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCommitOrderFailed(MSTValidFailInfo info, BaseRespBean bean) {
        // Without a fail list, the response message is shown; otherwise the inventory dialog lists
        // the failed items.
        if (PatchProxy.proxy(new Object[]{info, bean}, this, changeQuickRedirect, false, 23391, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!GeneralUtils.isNotNullOrZeroSize(info.getFailList())) {
            MSTNetBackUtils.showFailedMessage(bean);
            return;
        }
        // A new dialog is built for each failure. Continue records a click event and leaves this
        // screen; Close only dismisses the dialog.
        final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
        dialog.showFailInfo(info);
        dialog.show();
        dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
            @Override
            public void onContinue() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23430, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_CONTINUE_CLICK);

                dialog.dismiss();
                finish();
            }

            @Override
            public void onClose() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23431, new Class[0], Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onApply(MSTApplyRequestBean applyRequest) {
            }
        });
    }

    @Override
    public void onStaffListFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23392, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp resp) {
        // Shows the failure message and switches to the error view, whose retry calls loadCart.
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 23393, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(resp);
        showLoadError();
    }

    @Override
    public void onCartInfoLoaded(MSTCartTwoData cartData) {
        // Binds one response to every section. showAddress must be set before updateDelivery and
        // bindGuest read it, and updateSubmitButton runs after bindSeller so that it sees the
        // seller's readiness.
        if (PatchProxy.proxy(new Object[]{cartData}, this, changeQuickRedirect, false, 23394, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so that the coupon listeners and openGuestInfo read this response.
        this.cartData = cartData;
        // Hides any earlier error view as soon as data arrives.
        errorView.setVisibility(View.GONE);
        showAddress = shownAddressFlagOn.equals(cartData.getShowAddress());
        updateDelivery(cartData);
        // Whether the response has addressInfo is passed as hasLastOrder.
        bindGuest(null != cartData.getAddressInfo(), cartData.getCustomerInfo());
        bindSeller(cartData.getStaffInfo());
        bindGroups(cartData.getCartTwoGroupList());
        bindPrice(cartData.getPriceInfo());
        bindCouponTag(cartData.getCouponInfo());
        updateSubmitButton();
        // The inventory dialog comes after binding, so the screen behind it is already filled.
        showInventoryDialog(cartData.getValidFailInfo());
    }

    private void showInventoryDialog(MSTValidFailInfo info) {
        // Shows the inventory dialog only when the response carries a non-empty fail list.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 23395, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info or an empty fail list means there is nothing to show.
        if (info == null || !GeneralUtils.isNotNullOrZeroSize(info.getFailList())) {
            return;
        }

        // Same dialog and listener as onCommitOrderFailed: Continue leaves this screen, and Close
        // dismisses only.
        final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
        dialog.showFailInfo(info);
        dialog.show();
        dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
            @Override
            public void onContinue() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23418, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CART2_INVENTORY_CONTINUE_CLICK);

                dialog.dismiss();
                finish();
            }

            @Override
            public void onClose() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23419, new Class[0], Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onApply(MSTApplyRequestBean applyRequest) {
            }
        });
    }

    private void bindCouponTag(MSTCartCouponPageVO data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23396, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        // A null data leaves the coupon view as it was. Tags "1" and "2" show the text as info (tag type 1) and "3" as a
        // warning (tag type 2). Any other tag leaves the coupon view as it was.
        String tag = data.getCouponShowTag();
        String text = data.getCouponText();
        if ("1".equals(tag) || "2".equals(tag)) {
            showCouponInfo(text);
        } else if ("3".equals(tag)) {
            showCouponWarning(text);
        }
    }

    private void showCouponWarning(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23397, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        couponsView.setShowType(2);
        couponsView.setHintText(text);
    }

    private void showCouponInfo(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23398, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        couponsView.setShowType(1);
        couponsView.setHintText(text);
    }

    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult checkCouponsResult) {
        // Maps the check result onto a coupon bean the same way the coupon tap does, then shows
        // the coupon dialog.
        if (PatchProxy.proxy(new Object[]{checkCouponsResult}, this, changeQuickRedirect, false, 23399, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // getData is used without a null check, so this method relies on the check result carrying
        // data.
        MSTNewCheckCouponsResult.Data data = checkCouponsResult.getData();
        CouponsItemBean bean = new CouponsItemBean();
        // Any exception in the chain is logged, and the partly filled bean is still shown.
        try {
            bean.setCouponsName(data.getCouponTitle()).setCouponsAmount(data.getCouponValue())
                    .setCouponsUseScope(data.getCouponScope()).setCouponsExpiryDate(data.getCouponLimitDateMsg())
                    .setCouponsCondition(data.getCouponLimitValueMsg()).setCouponTemplateId(data.getCouponTemplateId())
                    .setCouponsType(data.getCouponTypeName()).setCouponId(data.getCouponId())
                    .setCouponsTypeCode(GeneralUtils.parseInt(data.getCouponType()));
        } catch (Exception e) {
            SuningLog.e(TAG, "checkCouponsSuccess: " + e);
        }
        showCouponPage(bean);
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23400, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onUseCouponSuccess() {
        // Reloads with address and guest flags on and the seller flag off, the same reload as the
        // IMEI, seller and refresh success callbacks.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged at error level even though this is the success path.
        SuningLog.e(TAG, "useCouponsSuccess: ");
        ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
    }

    @Override
    public void onUseCouponFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23402, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onImeiChecked() {
        // After an IMEI check, the screen reloads so the item's IMEI list and the submit checks
        // are current.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23404, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onImeiBindFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23405, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onImeiBound() {
        // After an IMEI is bound, the reload brings back the item's new IMEI list for hasAllImeis.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23407, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onSellerChanged() {
        // After a seller change, the reload lets bindSeller show the new seller.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean baseRespBean) {
        if (PatchProxy.proxy(new Object[]{baseRespBean}, this, changeQuickRedirect, false, 23409, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void onCartRefreshed() {
        // After a refresh, the screen reloads with the same flags used after coupon use.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23410, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter) presenter).submitOrder(shownAddressFlagOn, guestFlagOn, sellerFlagOff);
    }

    private void bindPrice(MSTPriceBean bean) {
        // A null price bean leaves the previous amounts on screen.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23411, new Class[]{MSTPriceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == bean) {
            return;
        }
        // Each amount is formatted by formatPriceString and then placed into the
        // psc_cart_price_flag string.
        totalAmountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(bean.getTotalAmount())));
        discountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(bean.getDisCountAmount())));
        payAmountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(bean.getPayAmount())));
    }

    /**
     * 显示销售员
     *
     * @param staffList 销售员列表；
     */
    private void showSellerList(final List<PSCStaffBean> staffList) {
        // Opens the overlay with a new adapter on each call. The item listener reads the same
        // staffList it was built from, so position i matches the adapter row.
        if (PatchProxy.proxy(new Object[]{staffList}, this, changeQuickRedirect, false, 23412, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        sellerListContainer.setVisibility(View.VISIBLE);
        sellerMaskImage.setVisibility(View.VISIBLE);
        // A new adapter is made each time, so the overlay always shows the list from the latest
        // staff response.
        sellerAdapter = new MSTNewSellerAdapter(this, staffList);
        sellerListView.setAdapter(sellerAdapter);

        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 23420, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Staff i's id, name and account are sent as salemanNo, salemanName and
                // salemanPhone, with the stored cart code.
                List<NameValuePair> pairs = new ArrayList<>();
                pairs.add(new BasicNameValuePair("salemanNo", staffList.get(i).getId()));
                pairs.add(new BasicNameValuePair("salemanName", staffList.get(i).getName()));
                pairs.add(new BasicNameValuePair("salemanPhone", staffList.get(i).getAccount()));
                pairs.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                // The overlay is closed before the presenter's queryCoupons call, so it is gone
                // even if that request fails.
                hideSellerList();
                ((CartOrderPresenter) presenter).queryCoupons(pairs);
            }
        });
    }

    /**
     * 隐藏销售员
     */
    private void hideSellerList() {
        // Inverted guard: both overlay views are hidden only when the proxy did not handle the
        // call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23413, new Class[0], Void.TYPE).isSupported) {
            sellerListContainer.setVisibility(View.GONE);
            sellerMaskImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open staff overlay and consumes the key; otherwise the base class
        // handles it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 23414, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the mask's visibility is checked, because showSellerList and hideSellerList always
        // switch it together with the list container.
        if (keyCode == KeyEvent.KEYCODE_BACK && sellerMaskImage.getVisibility() == View.VISIBLE) {
            hideSellerList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Redraws the product list when the screen returns to the front, so rows show any change
        // made to the adapter's data while it was hidden.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }
}
