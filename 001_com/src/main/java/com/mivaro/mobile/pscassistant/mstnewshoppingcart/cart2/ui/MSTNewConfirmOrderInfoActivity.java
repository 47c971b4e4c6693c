/*
 * Runs the cart's order confirmation screen. On creation it asks CartOrderPresenter to load the
 * cart, and the CartConfirmView callbacks either show an error, reload the cart, or (through
 * onCartInfoLoaded) rebind the address, guest, seller, product, price and coupon sections. Binding
 * sets the flags showAddress, addressValid, guestInfoSet, sellerSet and installEnabled. onClick
 * reads these flags to refuse submission, and updateSubmitButton reads them to tint the submit
 * button. The guest, install and scan screens are opened for a result, and onActivityResult
 * reloads the cart afterwards unless a scanned IMEI came back, which is checked first. Every
 * method first offers the call to PatchProxy with changeQuickRedirect and skips its own body when
 * the result is marked supported.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.ui;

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
 * 订单确认页
 *
 */
public class MSTNewConfirmOrderInfoActivity extends SuningActivity implements View.OnClickListener,
        CartConfirmView {

    /**
     * Handed to every PatchProxy.proxy call in this class. Whenever that call reports a supported
     * result, the result replaces the method body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every later cast of the inherited presenter field to CartOrderPresenter assumes it holds the
     * object built by newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes this activity, which implements CartConfirmView, as the presenter's view. Changing
     * the return type would break all the casts of presenter in this class.
     */
    public CartOrderPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24646, new Class[0], CartOrderPresenter.class);
        if (result.isSupported) {
            return (CartOrderPresenter) result.result;
        }
        return new CartOrderPresenter(this);
    }

    /**
     * Points at this same instance. initViews sets it before anything else reads it, and listeners
     * and bind methods use it for resources and intents.
     */
    private MSTNewConfirmOrderInfoActivity activity;

    private RelativeLayout guestLayout;

    private RelativeLayout deliveryDisableLayout;

    private RelativeLayout deliveryEnableLayout;

    private RelativeLayout sellerLayout;

    private RelativeLayout installLayout;

    private TextView guestMobileText;

    private TextView deliveryMobileText;

    private TextView deliveryNameText;

    private TextView deliveryAddressText;

    private TextView deliveryText;

    private TextView installText;

    private TextView installBookText;

    private TextView sellerNameText;

    private ListView sellerListView;

    private TextView sellerMobileText;

    private ImageView sellerBgImage;

    private ImageView closeSellersImage;

    private EditText remarksInput;

    private ExpandableListView productListView;

    private NewCouponsView couponsView;

    private TextView totalAmountText;

    private TextView offerText;

    private TextView payPriceText;

    private TextView submitText;

    private TextView leftText;
    private TextView rightText;

    private MaxHeightView sellerListContainer;

    private MSTNewSellerAdapter sellerAdapter;

    private MSTCartTwoExpandableAdapter productAdapter;

    private MSTCart1ErrorView errorView;

    /**
     * String flags compared with server values. shownAddressOn is matched against the cart's
     * show-address value in onCartInfoLoaded.
     */
    private final String shownAddressOff = "0";

    private final String shownAddressOn = "1";

    /**
     * guestOff and installOff are both "0". loadCartData passes them as the three flags of the
     * first submitOrder request.
     */
    private final String guestOff = "0";

    private final String deliveryOn = "1";

    private final String sellerOn = "1";

    private final String installOff = "0";

    private StoreInfo storeInfo;

    /**
     * Raised by bindGuest only when the address section is hidden and the customer phone is
     * non-empty. Nothing in this class sets it back to false, so it survives later reloads.
     */
    private boolean guestInfoSet;

    /**
     * Recomputed on every load from the cart's show-address value. It decides whether submission
     * needs a valid address or guest info instead.
     */
    private boolean showAddress;

    /**
     * Raised by bindSeller once a seller has both a name and a number. Like guestInfoSet, it is
     * never cleared here.
     */
    private boolean sellerSet;

    /**
     * Set only by bindAddress. It is true exactly when delivery phone, receiver name, province
     * code and city code are all non-empty.
     */
    private boolean addressValid;

    /**
     * Always assigned together with addressValid. It decides whether the install row opens its
     * screen or shows a hint.
     */
    private boolean installEnabled;

    private MSTNewGuestBean guestBean;

    private MSTNewSellerBean sellerBean;

    private MSTCartTwoData cartData;

    /**
     * Last non-empty product group list. A reload with no groups keeps the old one. isImeiComplete
     * walks this list.
     */
    private List<MSTCartTwoGroupList> groupList;

    /**
     * Customer phone taken from the last loaded guest info. It is forwarded to the guest screen,
     * queryStaff and selectStaff.
     */
    private String guestMobile;

    /**
     * Filled by bindAddress from the guest phone, or an empty string when there is no guest, which
     * makes the address count as invalid.
     */
    private String deliveryMobile;

    /*以下字段都是地址相关*/

    private String provinceName;

    /**
     * These address fields are written by bindAddress. Province code, city code and receiver name
     * are taken before validation; the remaining names and codes only once the address passes.
     */
    private String provinceCode;

    private String cityName;

    private String cityCode;

    private String districtCode;

    private String districtName;

    private String townCode;

    private String townName;

    private String receiverName;

    private String fullAddress;

    private String detailAddress;

    /**
     * 备注输入过滤
     */
    private InputFilter[] remarkFilters = new InputFilter[]{new RemarksInputFilter(80)};

    /**
     * Page identifier for the statistics layer; the string must stay exactly as written.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00016_pgcate:10009_pgtitle:\u8d2d\u7269\u8f662_lsyshopid_roleid";
    }

    /**
     * The order matters: initViews must bind errorView and the other views before loadCartData
     * runs, because an offline check calls showLoadError on errorView straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24644, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mst_new_activity_cart2, R.color.pub_color_545266);
        // Assigned before initViews, whose listeners and the later bind methods use activity for
        // resources and intents.
        activity = this;
        initViews();
        //加载最新的购物车
        loadCartData();

        // Posting to errorView runs the page guide later on the UI thread, once the content view
        // set above is in place. That way the header view found by id exists.
        errorView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24698, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PageGuideHelper.showPageGuide(MSTNewConfirmOrderInfoActivity.this, 32, new PageGuideCallback(MSTNewConfirmOrderInfoActivity.this), findViewById(R.id.confirm_order_header));
            }
        });
    }

    /**
     * Hides the header underline if the header view contains one. The null check keeps headers
     * without that view working.
     */
    @Override
    public void onCreateHeader(HeaderBuilder2 headerBuilder2) {
        if (PatchProxy.proxy(new Object[]{headerBuilder2}, this, changeQuickRedirect, false, 24645, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreateHeader(headerBuilder2);
        View underline = headerBuilder2.getHeaderView().findViewById(R.id.header_underline);
        if (underline != null) {
            underline.setVisibility(View.GONE);
        }
    }

    /**
     * Records the exit click event before super.onDestroy. Both are skipped when a patch result is
     * supported.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24647, new Class[0], Void.TYPE).isSupported) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_EXIT);
            super.onDestroy();
        }
    }

    /**
     * Looks up every view once and wires the listeners. The bind methods and onClick use these
     * fields, so they are null until this has run. All the row, close, background and submit
     * clicks go to this activity's onClick.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        remarksInput = findViewById(R.id.remarks);
        remarksInput.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24702, new Class[]{View.class}, Void.TYPE).isSupported) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_REMARKS);
                }
            }
        });
        // Remarks are limited by RemarksInputFilter built with 80. submitOrder sends the text as
        // typed under the key "remark".
        remarksInput.setFilters(remarkFilters);
        productListView = findViewById(R.id.lv_cart2_product);
        productAdapter = new MSTCartTwoExpandableAdapter(this);
        productListView.setAdapter(productAdapter);
        // Returning true consumes every group click, so groups can never be collapsed.
        // showProductGroups expands them all after each load.
        productListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        guestLayout = findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);
        deliveryDisableLayout = findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);
        deliveryEnableLayout = findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);
        // The filled-address row starts hidden. updateAddressSection and bindAddress show it only
        // when there is a usable address.
        deliveryEnableLayout.setVisibility(View.GONE);
        sellerLayout = findViewById(R.id.rl_seller);
        sellerLayout.setOnClickListener(this);

        guestMobileText = findViewById(R.id.tv_guest_mobile);
        deliveryNameText = findViewById(R.id.tv_delivery_name);
        deliveryMobileText = findViewById(R.id.tv_delivery_mobile);
        deliveryAddressText = findViewById(R.id.tv_delivery_address);
        deliveryText = findViewById(R.id.tv_delivery);

        sellerListContainer = findViewById(R.id.cart2_seller_layout);
        sellerBgImage = findViewById(R.id.iv_bg);
        sellerBgImage.setOnClickListener(this);
        closeSellersImage = findViewById(R.id.iv_close_sellers);
        closeSellersImage.setOnClickListener(this);
        sellerListView = findViewById(R.id.lv_cart2_seller_list);
        sellerMobileText = findViewById(R.id.tv_seller_mobile);
        sellerNameText = findViewById(R.id.tv_seller_name);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);

        submitText = findViewById(R.id.tv_cart2_submit);
        submitText.setOnClickListener(this);

        totalAmountText = findViewById(R.id.tv_total_amount_num);
        offerText = findViewById(R.id.tv_offer_num);
        payPriceText = findViewById(R.id.tv_pay_price);

        installLayout = findViewById(R.id.rl_install);
        installLayout.setOnClickListener(this);
        installText = findViewById(R.id.tv_install);
        installBookText = findViewById(R.id.tv_install_book);

        couponsView = findViewById(R.id.coupons_view);
        couponsView.setCouponsViewListener(new NewCouponsView.CouponsViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScanClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24703, new Class[0], Void.TYPE).isSupported) {
                    // Scanning needs loaded cart data and its coupon info. Without them the click
                    // only logs an error and does nothing else.
                    if (cartData == null) {
                        SuningLog.e(TAG, "onScanClicked: 车二信息未获取！");
                        return;
                    }
                    MSTCartCouponPageVO couponsInfo = cartData.getCouponInfo();
                    if (couponsInfo == null) {
                        SuningLog.e(TAG, "onScanClicked: 车二优惠券信息未获取！");
                        return;
                    }
                    // A null show tag or the tag "1" blocks scanning with a toast; any other tag
                    // opens the scan screen. Example: tag "3" passes this check and starts the
                    // scan activity.
                    if (couponsInfo.getCouponShowTag() == null || couponsInfo.getCouponShowTag().equals("1")) {
                        ToastUtil.showMessage(getString(R.string.scan_error_tip));
                        return;
                    }
                    Intent intent = new Intent(MSTNewConfirmOrderInfoActivity.this, MSTNewConfirmOrderScanActivity.class);
                    intent.putExtra("QR_flag", "QR");
                    // Request code 100 pairs with the branch in onActivityResult that reads the
                    // "code" extra when resultCode is 200.
                    startActivityForResult(intent, 100);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SCAN_COUPON);
                }
            }

            @Override
            public void onRefreshClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24704, new Class[0], Void.TYPE).isSupported) {
                    // Asks the presenter to refresh the cart. onCartRefreshed then reloads the
                    // page with the flags ("1","1","0").
                    submitCartRefresh();
                }
            }

            @Override
            public void onCouponsClicked() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24705, new Class[0], Void.TYPE).isSupported) {
                    if (cartData == null || cartData.getCouponInfo() == null) {
                        SuningLog.e(TAG, "onCouponsClicked: mData is null!");
                        return;
                    }
                    MSTCartCouponPageVO couponsInfo = cartData.getCouponInfo();
                    final CouponsItemBean couponsItemBean = new CouponsItemBean();
                    // An exception thrown while copying the coupon fields, for example by parseInt
                    // on the coupon type, is only logged. The partly filled bean is still shown in
                    // the dialog.
                    try {
                        couponsItemBean.setCouponsName(couponsInfo.getCouponTitle()).setCouponsAmount(couponsInfo.getCouponValue())
                                .setCouponsUseScope(couponsInfo.getCouponScope())
                                .setCouponsExpiryDate(couponsInfo.getCouponLimitDateMsg())
                                .setCouponsCondition(couponsInfo.getCouponLimitValueMsg())
                                .setCouponTemplateId(couponsInfo.getCouponTemplateId())
                                .setCouponsType(couponsInfo.getCouponTypeName())
                                .setCouponId(couponsInfo.getCouponId())
                                .setCouponsTypeCode(GeneralUtils.parseInt(couponsInfo.getCouponType()));
                    } catch (Exception e) {
                        SuningLog.e(TAG, "checkCouponsSuccess: " + e);
                    }
                    showCouponDialog(couponsItemBean);
                }
            }
        });
        // The back button in the layout finishes the screen directly, without the seller-list
        // handling that onKeyDown applies to the hardware back key.
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24706, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        errorView = findViewById(R.id.empty_cart);
        // Any retry from the error view reloads the cart; the emptySolve value it passes is
        // ignored.
        errorView.setErrorViewListener(new MSTCart1ErrorView.ErrorViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRetry(int emptySolve) {
                if (!PatchProxy.proxy(new Object[]{new Integer(emptySolve)}, this, changeQuickRedirect, false, 24707, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    loadCartData();
                }
            }
        });
    }

    /**
     * Starts a server-side refresh of the cart through the presenter. The screen itself is updated
     * later, when a load callback arrives.
     */
    private void submitCartRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24649, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).refreshCart();
        }
    }

    /**
     * Refreshes storeInfo from the session on every call. When the device is offline it shows the
     * error view and sends no request. Otherwise it sends submitOrder with guestOff, installOff
     * and installOff, that is ("0","0","0"), unlike the reloads from callbacks.
     */
    private void loadCartData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        storeInfo = LoginSession.getStoreInfo();
        if (!isNetworkAvailable()) {
            showLoadError();
            return;
        }
        ((CartOrderPresenter)presenter).submitOrder(guestOff, installOff, installOff);
    }

    /**
     * Relies on showAddress having been set by onCartInfoLoaded. Example: if showAddress is false,
     * both delivery rows are hidden. If showAddress is true and the address is null, the disabled
     * row shows and the filled row hides. If an address exists, bindAddress decides which row
     * finally stays visible.
     */
    private void updateAddressSection(MSTCartTwoData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 24651, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (showAddress) {
            deliveryDisableLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryDisableLayout.setVisibility(View.GONE);
        }

        MSTAddressBean address = data.getAddressInfo();
        MSTNewGuestBean guest = data.getCustomerInfo();
        if (showAddress && address != null) {
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            // Darkens the delivery label once guest info was set. No branch here turns it back to
            // the lighter color.
            if (guestInfoSet) {
                deliveryText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            }

            bindAddress(address, guest);
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The address counts as valid only when delivery phone, receiver name, province code and city
     * code are all non-empty. Example: with a null guest, deliveryMobile becomes "". Then the
     * disabled row shows, the install row hides and greys out, both flags go false, and the submit
     * button stays faded.
     */
    private void bindAddress(MSTAddressBean address, MSTNewGuestBean guest) {
        if (PatchProxy.proxy(new Object[]{address, guest}, this, changeQuickRedirect, false, 24652, new Class[]{MSTAddressBean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        deliveryMobile = guest != null ? guest.getCustPhone() : "";
        receiverName = address.getRecieverName();

        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        if (storeInfo != null) {
            storeInfo.getProvCode();
            storeInfo.getCityCode();
        }

        if (GeneralUtils.isNotNullOrZeroLenght(deliveryMobile)
                && GeneralUtils.isNotNullOrZeroLenght(receiverName)
                && GeneralUtils.isNotNullOrZeroLenght(provinceCode)
                && GeneralUtils.isNotNullOrZeroLenght(cityCode)) {
            deliveryMobileText.setText(deliveryMobile);
            deliveryNameText.setText(receiverName);
            // fullAddress joins province, city, district and town names with no separator. The
            // detail address is appended only for display.
            fullAddress = address.getProvinceName() + address.getCityName() + address.getDistrictName()
                    + address.getTownName();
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

            // Both flags are set in one statement, so install is enabled exactly when the address
            // is valid.
            installEnabled = addressValid = true;
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));

        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            addressValid = installEnabled = false;
            installLayout.setVisibility(View.GONE);
            installText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookText.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));

        }
        // Re-tints the submit button right after addressValid has changed.
        updateSubmitButton();
    }

    private void showProductGroups(List<MSTCartTwoGroupList> groups) {
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 24653, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list leaves the previous groupList in place (null before the first
        // non-empty load), and the adapter is refilled with it. Every group is then expanded,
        // which matches the click handler that blocks collapsing.
        if (GeneralUtils.isNotNullOrZeroSize(groups)) {
            groupList = groups;
            productListView.setVisibility(View.VISIBLE);
        }
        productAdapter.setGroupList(groupList);
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            productListView.expandGroup(i);
        }
    }

    //未打开展示地址情况下需要填写顾客信息
    private void bindGuest(boolean hasAddress, MSTNewGuestBean guest) {
        // guestBean and guestMobile follow any non-null guest. The phone is displayed and
        // guestInfoSet raised only while showAddress is false. The guest row hides only when
        // address data exists and showAddress is true. Example: showAddress true with no address
        // keeps the guest row visible but does not mark guest info as set.
        if (PatchProxy.proxy(new Object[]{new Byte(hasAddress ? (byte) 1 : (byte) 0), guest}, this, changeQuickRedirect, false, 24655, new Class[]{boolean.class, MSTNewGuestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guest != null) {
            guestBean = guest;
            guestMobile = guestBean.getCustPhone();
            if (GeneralUtils.isNotNull(guestBean) && GeneralUtils.isNotNullOrZeroLenght(guestBean.getCustPhone()) && !showAddress) {
                guestMobileText.setText(guestMobile);
                guestMobileText.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                guestInfoSet = true;
            }
        }

        if (hasAddress && showAddress) {
            guestLayout.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bean keeps the seller from earlier loads. Name and number must both be non-empty to
     * mark the seller as set; the mobile may be empty and is still written. The seller views are
     * never hidden again here.
     */
    private void bindSeller(MSTNewSellerBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24656, new Class[]{MSTNewSellerBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            return;
        }
        sellerBean = bean;
        String sellerName = sellerBean.getSalesmanName();
        String salesId = sellerBean.getSalesmanNo();
        String sellerMobile = sellerBean.getSalesmanMobile();
        if (GeneralUtils.isNotNullOrZeroLenght(sellerName) && GeneralUtils.isNotNullOrZeroLenght(salesId)) {
            sellerSet = true;
            sellerMobileText.setVisibility(View.VISIBLE);
            sellerNameText.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            sellerMobileText.setText(sellerMobile);
            sellerNameText.setText(sellerName);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24657, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new Intent is built for each click. Only the guest, filled-address and install
        // branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            //顾客信息
            case R.id.rl_guest:
                startGuestInfo(intent);
                break;
            //配送地址
            case R.id.rl_delivery_enable:
                // Tapping the filled-address row opens the same guest screen as the guest row,
                // with the same extras.
                startGuestInfo(intent);
                break;
            //终端销售
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SELLER);
                openSellerList();
                break;
            //关闭终端销售区域
            case R.id.iv_close_sellers:
                hideSellerList();
                break;
            //点击安装、预约信息
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_INSTALL);
                // When the address is invalid, install stays disabled and tapping it only shows
                // the delivery hint.
                if (installEnabled) {
                    intent.setClass(activity, MSTNewInstallInfoActivity.class);
                    // Uses request code 2, the same as the guest screen. onActivityResult does not
                    // look at this code; it reloads based on resultCode alone.
                    startActivityForResult(intent, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                }
                break;
            //底部提交
            case R.id.tv_cart2_submit:
                // The checks run in a fixed order and stop at the first failure: guest info when
                // the address is hidden, a valid address when it is shown, the seller, then the
                // IMEI counts. Example: with showAddress true, addressValid true and sellerSet
                // false, the seller hint toast appears and no request is sent.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_SUBMIT);

                //地址开关关闭状态下需要填写顾客信息
                if (!showAddress && !guestInfoSet) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                    return;
                }
                if (showAddress && !addressValid) {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                    return;
                }

                if (!sellerSet) {
                    SuningToast.showMessage(this, getResources().getString(R.string.seller_hint));
                    return;
                }
                if (!isImeiComplete()) {
                    SuningToast.showMessage(this, getResources().getString(R.string.input_code_hint));
                    return;
                }

                submitOrder();
                break;
            // The disabled delivery row only shows the delivery hint; it opens nothing.
            case R.id.rl_delivery_disable:
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                break;
            //关闭销售员列表
            case R.id.iv_bg:
                hideSellerList();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the known guest phone. When a cart code exists it also passes that code, plus the
     * show-address value converted to a boolean (true only for "1").
     */
    private void startGuestInfo(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 24658, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_GUEST);
        intent.setClass(activity, MSTNewGuestInfoActivity.class);
        if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
            intent.putExtra("GUEST_MOBILE", guestMobile);
        }
        if (cartData != null && cartData.getCartCode() != null) {
            intent.putExtra("cartCode", cartData.getCartCode());
            intent.putExtra("shownAddress", "1".equals(cartData.getShowAddress()));
        }
        // Request code 2; on return, onActivityResult reloads the cart with flags chosen from
        // resultCode.
        activity.startActivityForResult(intent, 2);
    }

    // 需录入串码的商品是否已全部录入；没有商品时返回 false
    private boolean isImeiComplete() {
        // Returns false as soon as an item whose mustImeiFlag is "1" has fewer IMEI entries than
        // its quantity. Otherwise it returns true once at least one item has been checked.
        // Example: quantity "2", flag "1" and one IMEI give false; the same item with flag "0"
        // passes. If parsing throws NumberFormatException, the quantity counts as 0, so the item
        // passes.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24659, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean inputFinished = false;
        if (groupList == null) {
            return false;
        }

        for (MSTCartTwoGroupList group : groupList) {
            for (MSTCartTwoItemBean item : group.getCartItemList()) {

                int productSize = 0;
                try {
                    productSize = GeneralUtils.parseInt(item.getQuantity());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                int codeSize = 0;
                List<MSTImeiInfoBean> list = item.getImeiList();
                if (GeneralUtils.isNotNullOrZeroSize(list)) {
                    codeSize = list.size();
                }

                if ("1".equals(item.getMustImeiFlag()) && productSize > codeSize) {
                    return false;
                }
                inputFinished = true;

            }
        }
        return inputFinished;
    }

    /**
     * Builds the commit parameters: the store code; orderFrom "0" plus posCode on a POS device, or
     * orderFrom "1" otherwise; the remark text; and the cart code from MSTCommonUtil. The list is
     * then handed to the presenter's queryCart.
     */
    private void submitOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> queryParams = new ArrayList<>();
        queryParams.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        if (PayUtils.isPosDevice()) {
            queryParams.add(new BasicNameValuePair("orderFrom", "0"));
            queryParams.add(new BasicNameValuePair("posCode", PayUtils.getPosCode(this)));
        } else {
            queryParams.add(new BasicNameValuePair("orderFrom", "1"));
        }
        queryParams.add(new BasicNameValuePair("remark", remarksInput.getText().toString()));
        queryParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter)presenter).queryCart(queryParams);
    }

    /**
     * Asks the presenter for the staff list. The list only appears once onStaffListLoaded passes
     * it to showSellerList.
     */
    private void openSellerList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CartOrderPresenter)presenter).loadCart(this);
    }

    /**
     * 网络加载失败，显示异常View
     */
    @Override
    public void showLoadError() {
        // Shows the error view in type 3. Its retry listener set in initViews calls loadCartData
        // again.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24662, new Class[0], Void.TYPE).isSupported) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showErrorType(3);
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only request code 6 with RESULT_OK and data goes to the IMEI check. Every other return,
        // including a cancel, schedules a reload 50 ms later on submitText: resultCode 3 sends
        // ("0","1","1"), 4 sends ("1","1","1"), and anything else sends ("1","1","0").
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 24663, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        //扫码二维码
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            // Only the first scanned code is checked. The cartItemCode extra names the item it
            // belongs to.
            final List<String> list = data.getStringArrayListExtra("codelist");
            String imeiCode = list.get(0);
            String cartItemCode = data.getStringExtra("cartItemCode");
            submitImeiCheck(imeiCode, cartItemCode);
        } else {
            // submitText is null only before initViews has run. In that case no reload is
            // scheduled, but the scan branch below still runs.
            if (submitText != null) {
                submitText.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24708, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (resultCode == 3) {
                            ((CartOrderPresenter)presenter).submitOrder("0", "1", "1");
                        } else if (resultCode == 4) {
                            ((CartOrderPresenter)presenter).submitOrder("1", "1", "1");
                        } else {
                            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
                        }
                    }
                }, 50);
            }

            // A scan result (request 100, resultCode 200) also forwards the returned code and
            // guestMobile to the presenter's queryStaff, alongside the scheduled reload.
            if (requestCode == 100 && data != null) {
                if (resultCode == 200) {
                    String code = data.getStringExtra("code");
                    ((CartOrderPresenter)presenter).queryStaff(code, guestMobile);
                }
            }
        }
    }

    /**
     * Sends item code, IMEI code and the current cart code to the presenter's checkCartValid.
     */
    private void submitImeiCheck(String imeiCode, String cartItemCode) {
        if (PatchProxy.proxy(new Object[]{imeiCode, cartItemCode}, this, changeQuickRedirect, false, 24664, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<NameValuePair> queryParams = new ArrayList<>();
        queryParams.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        queryParams.add(new BasicNameValuePair("imeiCode", imeiCode));
        queryParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter)presenter).checkCartValid(queryParams);
    }

    /**
     * Cancelling resets the coupons view and refreshes the cart. Using the coupon passes its id to
     * applyCoupon. Both actions go through the same CouponsItemBean built by the caller.
     */
    private void showCouponDialog(final CouponsItemBean couponsItemBean) {
        if (!PatchProxy.proxy(new Object[]{couponsItemBean}, this, changeQuickRedirect, false, 24665, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            CouponDialogHelper.show(this, couponsItemBean, new CouponDialogHelper.CouponDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onCancelUse() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24709, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    couponsView.reset();
                    submitCartRefresh();
                }

                @Override
                public void onUse() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24710, new Class[0], Void.TYPE).isSupported) {
                        applyCoupon(couponsItemBean.getCouponId());
                    }
                }
            });
        }
    }

    /**
     * Hands the coupon id together with guestMobile to the presenter's selectStaff.
     */
    private void applyCoupon(String couponId) {
        if (!PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 24666, new Class[]{String.class}, Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).selectStaff(couponId, guestMobile);
        }
    }

    /**
     * Uses the solid color when the required contact info and a seller are both set, and the faded
     * color otherwise. The button is only tinted and never disabled, and the IMEI counts are not
     * considered. Example: showAddress false, guestInfoSet true and sellerSet true give the solid
     * color.
     */
    private void updateSubmitButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ((showAddress && addressValid || !showAddress && guestInfoSet)
                && sellerSet) {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        } else {
            submitText.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        }
    }

    /**
     * Only shows the server message; the seller list stays closed.
     */
    @Override
    public void onStaffListFailed(BaseRespBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24668, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    @Override
    public void onStaffListLoaded(List<PSCStaffBean> staffs) {
        // Passes the loaded staff list straight to showSellerList, which opens the overlay.
        if (!PatchProxy.proxy(new Object[]{staffs}, this, changeQuickRedirect, false, 24669, new Class[]{List.class}, Void.TYPE).isSupported) {
            showSellerList(staffs);
        }
    }

    @Override
    public void onCommitOrderSuccess(MSTNewCommitOrderData resultPojo) {
        // Clears the stored cart code first, so MSTCommonUtil.getCartCode no longer returns it,
        // and posts an empty ShopcartEvent. It then opens the payment screen with order code,
        // quantity, pay amount and remaining pay time and tip, and finishes this screen.
        if (!PatchProxy.proxy(new Object[]{resultPojo}, this, changeQuickRedirect, false, 24670, new Class[]{MSTNewCommitOrderData.class}, Void.TYPE).isSupported) {
            MSTCommonUtil.clearCartCode();
            ShopcartEvent mshopcartEvent = new ShopcartEvent("");
            SuningApplication.getInstance().postEvent(mshopcartEvent);

            Intent intent = new Intent();
            intent.setClass(this, MSTNewPaymentOptionsActivity.class);
            intent.putExtra("remainTimeTip", resultPojo.getLeftPayTip());
            intent.putExtra("remainTime", resultPojo.getLeftPayTime());
            intent.putExtra("order_code", resultPojo.getOrderCode());
            intent.putExtra("total_count", resultPojo.getQuantity());
            intent.putExtra("price", resultPojo.getPayAmount());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCommitOrderFailed(MSTValidFailInfo failInfo, BaseRespBean bean) {
        if (!PatchProxy.proxy(new Object[]{failInfo, bean}, this, changeQuickRedirect, false, 24671, new Class[]{MSTValidFailInfo.class, BaseRespBean.class}, Void.TYPE).isSupported) {
            // With a non-empty fail list, the inventory dialog lists the failures: close only
            // dismisses it, while continue also leaves this screen. Without a list, only the
            // server message is shown.
            if (GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
                final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
                dialog.showFailInfo(failInfo);
                dialog.show();

                dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onApply(MSTApplyRequestBean requestBean) {

                    }

                    @Override
                    public void onClose() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24712, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onContinue() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24711, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_ORDER_INVENTORY_BACK);
                        dialog.dismiss();
                        finish();
                    }
                });
            } else {
                MSTNetBackUtils.showFailedMessage(bean);
            }
        }
    }

    @Override
    public void onRequestFailed(BaseRespBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24672, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    @Override
    public void onCartInfoFailed(MSTCartTwoInfoResp resp) {
        // Shows the server message and then the error view, whose retry reloads the cart.
        if (!PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 24673, new Class[]{MSTCartTwoInfoResp.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(resp);
            showLoadError();
        }
    }

    @Override
    public void onCartInfoLoaded(MSTCartTwoData data) {
        // Stores the data for later clicks. showAddress must be computed before
        // updateAddressSection and bindGuest, which read it. updateSubmitButton runs again near
        // the end because bindGuest and bindSeller may raise flags after bindAddress has tinted
        // the button.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 24674, new Class[]{MSTCartTwoData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.cartData = data;
        errorView.setVisibility(View.GONE);

        showAddress = shownAddressOn.equals(data.getShowAddress());

        updateAddressSection(data);
        boolean hasAddress = data.getAddressInfo() != null;
        bindGuest(hasAddress, data.getCustomerInfo());
        bindSeller(data.getStaffInfo());

        showProductGroups(data.getCartTwoGroupList());

        bindPrice(data.getPriceInfo());
        bindCouponTag(data.getCouponInfo());
        updateSubmitButton();

        showInvalidProducts(data.getValidFailInfo());
    }

    /**
     * Shows the same inventory dialog as a failed commit, but only when the load reports a
     * non-empty fail list. Continue leaves the screen.
     */
    private void showInvalidProducts(MSTValidFailInfo failInfo) {
        if (PatchProxy.proxy(new Object[]{failInfo}, this, changeQuickRedirect, false, 24675, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (failInfo != null && GeneralUtils.isNotNullOrZeroSize(failInfo.getFailList())) {
            final MSTNewProductInventoryDialog dialog = new MSTNewProductInventoryDialog(this);
            dialog.showFailInfo(failInfo);
            dialog.show();

            dialog.setActionListener(new MSTNewProductInventoryDialog.InventoryActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onApply(MSTApplyRequestBean requestBean) {

                }

                @Override
                public void onClose() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24700, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onContinue() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24699, new Class[0], Void.TYPE).isSupported) {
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
     * Tags "1" and "2" show type 1 with the hint, and "3" shows type 2. Null info or any other tag
     * leaves the coupons view as it was.
     */
    private void bindCouponTag(MSTCartCouponPageVO couponsInfo) {

        if (PatchProxy.proxy(new Object[]{couponsInfo}, this, changeQuickRedirect, false, 24676, new Class[]{MSTCartCouponPageVO.class}, Void.TYPE).isSupported) {
            return;
        }
        if (couponsInfo == null) {
            return;
        }
        String couponIconTag = couponsInfo.getCouponShowTag();
        String couponHint = couponsInfo.getCouponText();

        if ("1".equals(couponIconTag) || "2".equals(couponIconTag)) {
            showCouponNotice(couponHint);
        } else if ("3".equals(couponIconTag)) {
            showCouponTip(couponHint);
        }
    }

    private void showCouponTip(String couponHint) {
        if (PatchProxy.proxy(new Object[]{couponHint}, this, changeQuickRedirect, false, 24677, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        couponsView.setShowType(2);
        couponsView.setHintText(couponHint);
    }

    private void showCouponNotice(String couponHint) {
        if (PatchProxy.proxy(new Object[]{couponHint}, this, changeQuickRedirect, false, 24678, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        couponsView.setShowType(1);
        couponsView.setHintText(couponHint);
    }

    @Override
    public void onCheckCouponSuccess(MSTNewCheckCouponsResult result) {
        // Copies the checked coupon into a CouponsItemBean the same way onCouponsClicked does. It
        // then opens the same dialog, so using it goes through selectStaff as well.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24679, new Class[]{MSTNewCheckCouponsResult.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTNewCheckCouponsResult.Data data = result.getData();
        final CouponsItemBean couponsItemBean = new CouponsItemBean();
        try {
            couponsItemBean.setCouponsName(data.getCouponTitle()).setCouponsAmount(data.getCouponValue())
                    .setCouponsUseScope(data.getCouponScope())
                    .setCouponsExpiryDate(data.getCouponLimitDateMsg())
                    .setCouponsCondition(data.getCouponLimitValueMsg())
                    .setCouponTemplateId(data.getCouponTemplateId())
                    .setCouponsType(data.getCouponTypeName())
                    .setCouponId(data.getCouponId())
                    .setCouponsTypeCode(GeneralUtils.parseInt(data.getCouponType()));
        } catch (Exception e) {
            SuningLog.e(TAG, "checkCouponsSuccess: " + e);
        }
        showCouponDialog(couponsItemBean);
    }

    @Override
    public void onCheckCouponFailed(BaseRespBean bean) {
        // Only shows the server message; the coupons view is left unchanged.
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24680, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    @Override
    public void onUseCouponSuccess() {
        // A used coupon reloads the page with the flags ("1","1","0"), the same set used by the
        // other change callbacks below.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24681, new Class[0], Void.TYPE).isSupported) {
            SuningLog.e(TAG, "useCouponsSuccess: ");
            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onUseCouponFailed(BaseRespBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24682, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    @Override
    public void onSellerChanged() {
        // A changed seller reloads the cart so bindSeller can show the new salesman and raise
        // sellerSet.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24683, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onSellerChangeFailed(BaseRespBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24684, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(bean);
        }
    }

    @Override
    public void onImeiCheckFailed(BaseRespBean base) {
        if (!PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 24685, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(base);
        }
    }

    @Override
    public void onImeiChecked() {
        // After a successful IMEI check, the reload brings new IMEI lists, which isImeiComplete
        // counts on the next submit.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24686, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onImeiBindFailed(BaseRespBean base) {
        if (!PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 24687, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(base);
        }
    }

    @Override
    public void onImeiBound() {
        // After binding an IMEI, the cart is reloaded so the product list and IMEI counts are
        // rebuilt from the server data.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24688, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
        }
    }

    @Override
    public void onCartRefreshFailed(BaseRespBean base) {
        if (!PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 24689, new Class[]{BaseRespBean.class}, Void.TYPE).isSupported) {
            MSTNetBackUtils.showFailedMessage(base);
        }
    }

    @Override
    public void onCartRefreshed() {
        // Reloads once the server-side refresh from the refresh button or a cancelled coupon has
        // finished.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24690, new Class[0], Void.TYPE).isSupported) {
            ((CartOrderPresenter)presenter).submitOrder("1", "1", "0");
        }
    }

    private void bindPrice(MSTPriceBean priceBean) {
        if (PatchProxy.proxy(new Object[]{priceBean}, this, changeQuickRedirect, false, 24691, new Class[]{MSTPriceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null price bean keeps the amounts already shown. Each amount is formatted by
        // SuningTextUtil and put into the psc_cart_price_flag string.
        if (priceBean == null) {
            return;
        }
        totalAmountText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getTotalAmount())));
        offerText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getDisCountAmount())));
        payPriceText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(priceBean.getPayAmount())));
    }

    private void showSellerList(final List<PSCStaffBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 24692, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the list and its dim background together; onKeyDown and hideSellerList treat the
        // background's visibility as the open state.
        sellerListContainer.setVisibility(View.VISIBLE);
        sellerBgImage.setVisibility(View.VISIBLE);
        // Builds a new adapter on every load. The click listener indexes the captured list by
        // position, so the list must be the same one given to the adapter.
        sellerAdapter = new MSTNewSellerAdapter(this, list);
        sellerListView.setAdapter(sellerAdapter);
        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24701, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Sends the tapped staff member's id, name and account, with the cart code, to the
                // presenter's queryCoupons after closing the list.
                List<NameValuePair> queryParams = new ArrayList<>();
                queryParams.add(new BasicNameValuePair("salemanNo", list.get(position).getId()));
                queryParams.add(new BasicNameValuePair("salemanName", list.get(position).getName()));
                queryParams.add(new BasicNameValuePair("salemanPhone", list.get(position).getAccount()));
                queryParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
                hideSellerList();
                ((CartOrderPresenter)presenter).queryCoupons(queryParams);
            }
        });
    }

    private void hideSellerList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides both the list container and the background, so both close paths and the back key
        // leave the same state.
        sellerListContainer.setVisibility(View.GONE);
        sellerBgImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 24694, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Back closes an open seller list instead of leaving the screen; otherwise the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && sellerBgImage.getVisibility() == View.VISIBLE) {
            hideSellerList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Redraws the product rows from the adapter's current data each time the screen resumes.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 将 IMEI 绑定到购物车商品
     */
    public void submitImeiBinding(String mUnionImeiBoxCode, String cartItemCode) {
        if (PatchProxy.proxy(new Object[]{mUnionImeiBoxCode, cartItemCode}, this, changeQuickRedirect, false, 24697, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike submitImeiCheck, this sends the box code under "imeiId" and calls the presenter's
        // submitCartOrder. It is public, so code outside this class can call it on this activity.
        List<NameValuePair> queryParams = new ArrayList<>();
        queryParams.add(new BasicNameValuePair("cartItemCode", cartItemCode));
        queryParams.add(new BasicNameValuePair("imeiId", mUnionImeiBoxCode));
        queryParams.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        ((CartOrderPresenter)presenter).submitCartOrder(queryParams);
    }

}
