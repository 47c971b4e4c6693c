/*
 * Drives the order-confirmation screen for the cart: it reads the cart, customer and store from
 * CartManager and StoreHelper, shows totals, and gathers customer, delivery, salesperson and
 * coupon choices before building one JSON "content" request to submit the order. Choices made in
 * other screens come back through onActivityResult, which re-reads the customer from CartManager
 * and refreshes the delivery and coupon state. Network work goes through the CartOrderPresenter,
 * whose callbacks (delivery times, sellers, coupons, submit success or rejection) write back into
 * the shared product beans and into the flags hasGuest, hasDelivery, hasSeller and hasInstall.
 * updateSubmitState and the submit click both read these flags. initData must run after the views
 * exist, because every init step writes into them.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter.MSTProductAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter.MSTSellerAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.impl.CartOrderPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.CartPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTInstallInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.OrderSubmitResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom.MSTProductInventoryDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.CouponsView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.OrderConfirmListener;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart3.ui.MSTPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.ui.MSTShopCartPayActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponsContract;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsInfoBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryAvailableCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.util.CouponValidator;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.salasbillingmanage.custom.MaxHeightView;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 确认开单页
 */

public class MSTConfirmOrderInfoActivity extends MSTPayBaseActivity implements View.OnClickListener, OrderConfirmListener, CouponsContract.QueryCouponsView {

    private EditText remarksEdit;
    private ExpandableListView productListView;
    private MSTProductAdapter productAdapter;
    /**
     * Tapping it opens the customer screen; the result comes back through onActivityResult.
     */
    private RelativeLayout guestLayout;
    /**
     * Shown while no usable receiver is set; a tap opens the delivery screen only once a customer
     * exists.
     */
    private RelativeLayout deliveryDisableLayout;
    /**
     * Shown instead of the disabled row once updateDeliveryInfo has a receiver phone, a receiver
     * name and a province code.
     */
    private RelativeLayout deliveryEnableLayout;
    private RelativeLayout sellerRow;
    /**
     * Row that opens the delivery and install time screen; it is made visible only when some
     * product needs delivery.
     */
    private RelativeLayout installLayout;
    /*
    *顾客手机号
    */
    private String guestMobile;
    /*
    *顾客名称
    */
    private String guestName;

    /**
     * Customer id from the cart customer; it is passed as GUEST_CODE to the delivery screen.
     */
    private String guestId;
    /*
    *receiverPhone 配送手机号
    */
    private String receiverPhone;
    /*
    *receiverName 配送人姓名
    */
    private String receiverName;
    /*
    *buyerAddress 当前选择省市区镇地址
    */
    private String regionAddress;
    /*
    *buyerDetailAddress 配送详细地址
    */
    private String detailAddress;
    /*
    *receiverProvinceName 当前选择省 name
    */
    private String provinceName;
    /*
    *receiverProvinceCode 当前选择省 code
    */
    private String provinceCode;
    /*
    *receiverCityName 当前选择市 name
    */
    private String cityName;
    /*
    *receiverCityCode 当前选择市 code
    */
    private String cityCode;
    /*
    *receiverDistrictName 当前选择区 name
    */
    private String districtName;
    /*
    *receiverDistrictCode 当前选择区 code
    */
    private String districtCode;
    /*
    *receiverTownName 当前选择镇 name
    */
    private String townName;
    /*
    *receiverTownCode 当前选择镇 code
    */
    private String townCode;
    /*
    *顾客手机号TextView
    */
    private TextView guestMobileView;
    /*
    *配送电话
    */
    private TextView deliveryMobileView;
    /*
    *配送姓名
    */
    private TextView deliveryNameView;
    /*
    *配送地址
    */
    private TextView deliveryAddressView;

    /**
     * Label of the delivery row; it turns dark once a customer is known, since the delivery screen
     * needs one.
     */
    private TextView deliveryView;
    /*
    *当前门店信息
    */
    private StoreInfo storeInfo;

    /**
     * Overlay holding the salesperson list; showSellerList and hideSellerList toggle it together
     * with sellerBgView.
     */
    private MaxHeightView sellerLayout;

    private TextView sellerNameView;

    private TextView sellerMobileView;

    private TextView sellerLeftView;

    private TextView sellerRightView;

    /**
     * Dimmed background behind the seller list; a tap on it closes the list, and onKeyDown tests
     * its visibility to decide whether Back closes the list.
     */
    private ImageView sellerBgView;

    private ListView sellerListView;

    private ImageView closeSellersView;

    private MSTSellerAdapter sellerAdapter;
    /*
    *当前选中的员工信息
    */
    private PSCStaffBean selectedStaff = new PSCStaffBean();
    /*
    *购物车中需要处理的所有商品集合
    */
    private List<MSTCartSupplierList> supplierList;
    /*
    *购物车中商品总金额
    */
    private String totalAmount;
    /*
    *购物车中商品优惠总金额
    */
    private String discountAmount;
    /*
    *需要支付的总金额
    */
    private String payAmount;

    private TextView submitView;
    /*
    *顾客信息是否存在
    */
    private boolean hasGuest;
    /*
    *收货人信息是否存在
    */
    private boolean hasDelivery;
    /*
    *是否已选择销售员
    */
    private boolean hasSeller;
    /*
    *订单总金额
    */
    private TextView totalAmountView;
    /*
    *优惠金额总数
    */
    private TextView discountAmountView;
    /*
    *实际需要支付总金额
    */
    private TextView payAmountView;
    /*
    *是否有需要配送的商品
    */
    private boolean needDelivery;
    /*
    *自定义顾客实体类
    */
    private MSTGuestBean guest;
    /*
    *是否有预约安装商品标识，false没有，true有
    */
    private boolean hasInstall;
    /*
    *送货时间：
    */
    private TextView installView;
    /*
    *预约安装
    */
    private TextView installBookView;

    /**
     * Self-reference used as the Context for intents and resources inside listeners.
     */
    private MSTConfirmOrderInfoActivity activity;
    /*
    *优惠券组件
    */
    private CouponsView couponsView;
    /*
    *查询可用优惠券的查询条件
    */
    private QueryCouponsParams queryCouponsParams;
    /*
    *校验优惠券的返回结果
    */
    private ValidateCouponsResult validateResult;
    /*
    *优惠券优惠金额结果对象
    */
    private CouponsView.CouponDiscount couponDiscount;

    /**
     * Coupon built from the last successful scan result; the verify button passes it to
     * verifyCoupon again.
     */
    private CouponsItemBean couponItem;
    /*
    *是否预约安装时间查询
    */
    private boolean openInstallAfterQuery = false;

    /**
     * Supplies the cart presenter for the base activity's MVP setup.
     */
    @Override
    public BasePresenter createPresenter() {
        return createCartPresenter();
    }

    /**
     * Supplies the order presenter; every call through payPresenter in this class casts it to
     * CartOrderPresenter.
     */
    @Override
    protected ScanPresenter createScanPresenter() {
        return createOrderPresenter();
    }


    /**
     * Views are bound before initData runs, because each init step writes into these views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_activity_cart2, false);
        activity = this;
        initViews();
        initData();
    }

    /**
     * Hides the header underline when the header layout contains one; a layout without it is left
     * alone.
     */
    @Override
    public void onCreateHeader(HeaderBuilder2 mHeaderBuilder) {
        super.onCreateHeader(mHeaderBuilder);
        View underline = mHeaderBuilder.getHeaderView().findViewById(R.id.header_underline);
        if (underline != null) {
            underline.setVisibility(View.GONE);
        }
    }

    protected CartOrderPresenter createOrderPresenter() {
        return new CartOrderPresenter(this, this, this);
    }

    public CartPresenter createCartPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public String getPagerStatistics() {
        return "确认开单_108";
    }

    @Override
    public void onDestroy() {
        StatisticsToolsUtil.setClickEvent("返回", "1080601");
        super.onDestroy();
    }

    /**
     * Binds every view and wires the click listeners; most rows route to onClick through this
     * activity.
     */
    private void initViews() {
        remarksEdit = (EditText) findViewById(R.id.remarks);
        remarksEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("备注输入框", "1080401");
            }
        });
        productListView = (ExpandableListView) findViewById(R.id.lv_cart2_product);
        productAdapter = new MSTProductAdapter(this);
        productListView.setAdapter(productAdapter);
        // Returning true consumes group clicks, so the supplier groups expanded in initProducts
        // can never be collapsed.
        productListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        guestLayout = (RelativeLayout) findViewById(R.id.rl_guest);
        guestLayout.setOnClickListener(this);

        deliveryDisableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_disable);
        deliveryDisableLayout.setOnClickListener(this);
        deliveryEnableLayout = (RelativeLayout) findViewById(R.id.rl_delivery_enable);
        deliveryEnableLayout.setOnClickListener(this);
        deliveryEnableLayout.setVisibility(View.GONE);
        sellerRow = (RelativeLayout) findViewById(R.id.rl_seller);
        sellerRow.setOnClickListener(this);
        guestMobileView = (TextView) findViewById(R.id.tv_guest_mobile);
        deliveryNameView = (TextView) findViewById(R.id.tv_delivery_name);
        deliveryMobileView = (TextView) findViewById(R.id.tv_delivery_mobile);
        deliveryAddressView = (TextView) findViewById(R.id.tv_delivery_address);
        deliveryView = (TextView) findViewById(R.id.tv_delivery);
        sellerLayout = (MaxHeightView) findViewById(R.id.cart2_seller_layout);
        sellerBgView = (ImageView) findViewById(R.id.iv_bg);
        sellerBgView.setOnClickListener(this);
        closeSellersView = (ImageView) findViewById(R.id.iv_close_sellers);
        closeSellersView.setOnClickListener(this);
        sellerListView = (ListView) findViewById(R.id.lv_cart2_seller_list);
        sellerMobileView = (TextView) findViewById(R.id.tv_seller_mobile);
        sellerNameView = (TextView) findViewById(R.id.tv_seller_name);
        sellerLeftView = (TextView) findViewById(R.id.tv_left);
        sellerRightView = (TextView) findViewById(R.id.tv_right);
        submitView = (TextView) findViewById(R.id.tv_cart2_submit);
        submitView.setOnClickListener(this);
        totalAmountView = (TextView) findViewById(R.id.tv_total_amount_num);
        discountAmountView = (TextView) findViewById(R.id.tv_offer_num);
        payAmountView = (TextView) findViewById(R.id.tv_pay_price);
        installLayout = (RelativeLayout) findViewById(R.id.rl_install);
        installLayout.setOnClickListener(this);
        installView = (TextView) findViewById(R.id.tv_install);
        installBookView = (TextView) findViewById(R.id.tv_install_book);
        couponsView = (CouponsView) findViewById(R.id.coupons_view);
        // Coupon widget callbacks: scanning needs a customer, and removing a coupon undoes its
        // discount.
        couponsView.setCouponsListener(new CouponsView.CouponsListener() {
            @Override
            public void onScanClick() {
                StatisticsToolsUtil.setClickEvent("点击扫描优惠券二维码", "1080901");
                // Scanning is refused without a customer, because the coupon query parameters
                // carry the customer phone.
                if (guest == null) {
                    ToastUtil.showMessage(getString(R.string.scan_error_tip));
                    return;
                }
                Intent intent = new Intent(MSTConfirmOrderInfoActivity.this, MSTConfirmOrderScanActivity.class);
                intent.putExtra("QR_flag", "QR");
                intent.putExtra("keyQueryCouponsParams", queryCouponsParams);
                // Request code 100 is the one onActivityResult checks for the coupon scan result.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onCouponRemoved(CouponsView.CouponDiscount couponDiscount) {
                clearCouponDiscount();
            }

            @Override
            public void onVerifyClick() {
                // Verifies again the coupon built from the last scan result.
                verifyCoupon(couponItem);
            }
        });
        findViewById(R.id.confirm_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSTConfirmOrderInfoActivity.this.finish();
            }
        });
    }

    /**
     * 当优惠券校验不通过时，需要清空校验通过后的数据，并且更新实际支付金额
     */
    private void clearCouponDiscount() {
        // Resets the discount to zero so the pay amount falls back to the full total; for example
        // a total of "120" gives a payAmount of "120.0".
        discountAmount = "0.00";
        discountAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(discountAmount)));
        //实需支付金额 = 订单总金额 - 折扣金额
        payAmount = calculateFinalPrice(totalAmount, discountAmount);
        payAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(payAmount)));

        // Dropping couponDiscount makes submitOrder leave out discountCode; the new query then
        // refreshes coupon availability.
        couponDiscount = null;
        queryCoupons();
    }

    /**
     * The order matters: initProducts computes needDelivery, which initDeliveryInfo reads, and the
     * guest must be loaded before initGuestInfo and initDeliveryInfo use it.
     */
    private void initData() {
        storeInfo = StoreHelper.getStoreInfo();
        guest = CartManager.getGuest();
        initGuestInfo();
        initSellerInfo();
        initProducts();
        initDeliveryInfo();
        updateSubmitState();
    }

    /**
     * 查询送货及安装时间
     */
    private void queryDeliveryTime() {
        // Collects only the products that qualify for a time query. If none qualify, install times
        // are treated as available without any request; otherwise the address codes and the store
        // are sent with them.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            boolean hasProduct = false;

            for (MSTCartSupplierList supplierGroup : supplierList) {
                List<ProductBean> productList = supplierGroup.getCartItemDto();
                for (ProductBean product : productList) {
                    // Only products whose order mode is "1" and whose supplier id equals this
                    // fixed value are sent; products in any other state are left out of the query.
                    if ("1".equals(product.getOrderMode()) && "0000000000".equals(product.getSupplierId())) {
                        hasProduct = true;
                        JSONObject productObject = new JSONObject();
                        productObject.put("cmmdtyCode", product.getCmmdtyCode());
                        productObject.put("quantity", product.getCount());
                        productObject.put("distributorCode", product.getSupplierId());
                        productObject.put("supplierCode", product.getSupplierCode());
                        productObject.put("plantCode", product.getPlantCode());
                        productObject.put("chargePlantCode", product.getChargePlantCode());
                        productObject.put("locatCode", product.getLocatCode());
                        productObject.put("arrivalDate", product.getArrivalDate());
                        productObject.put("factorySend", product.getFactorySend());
                        productObject.put("purchaseFlag", product.getPurchaseFlag());
                        productObject.put("selectedArrivalDate", product.getSelectedDeliveryDate());
                        productObject.put("selectedArrivalTime", product.getSelectedDeliveryTime());

                        jsonArray.add(productObject);
                    }
                }
            }
            // With no qualifying product nothing is requested, and the install row is enabled at
            // once by setting hasInstall and darkening its labels.
            if (!hasProduct) {
                hasInstall = true;
                installView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            } else {
                object.put("cmmdtyList", jsonArray);
                object.put("provinceCode", provinceCode);
                object.put("cityCode", cityCode);
                object.put("districtCode", districtCode);
                object.put("townCode", townCode);
                object.put("address", detailAddress);
                object.put("storeCode", storeInfo.getStoreCode());

                nameValuePairs.add(new BasicNameValuePair("content", object.toString()));
                ((CartOrderPresenter) payPresenter).queryDeliveryTime(nameValuePairs);
            }
        } catch (Exception e) {
            // A failure while building the JSON only shows a toast; hasInstall keeps its previous
            // value.
            e.printStackTrace();
            ToastUtil.showMessage(this, getResources().getString(R.string.query_delivery_time_failed));
        }
    }

    /**
     * Without delivery products both delivery rows stay hidden and submission never asks for a
     * receiver.
     */
    private void initDeliveryInfo() {
        if (!needDelivery) {
            deliveryDisableLayout.setVisibility(View.GONE);
            deliveryEnableLayout.setVisibility(View.GONE);
        } else {
            installLayout.setVisibility(View.VISIBLE);
            if (hasGuest) {
                deliveryView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
            }
            // A customer restored from the cart fills the receiver at once, which also starts the
            // delivery-time query.
            if (GeneralUtils.isNotNull(guest)) {
                updateDeliveryInfo(guest);
            }
        }
    }

    /**
     * Reads the cart, decides whether delivery is needed, and fills in missing sell prices before
     * any total is computed.
     */
    private void initProducts() {

        productListView.setVisibility(View.VISIBLE);

        supplierList = CartManager.getCartSupplierList();

        for (MSTCartSupplierList supplierGroup : supplierList) {
            List<ProductBean> products = supplierGroup.getCartItemDto();
            for (ProductBean product : products) {
                // needDelivery becomes true as soon as any product has order mode "1" and is never
                // cleared again.
                if (!needDelivery) {
                    if ("1".equals(product.getOrderMode())) {
                        needDelivery = true;
                    }
                }
                // Products with no sell price take the retail price; this changes the shared cart
                // beans, so totals, coupon queries and submission all use it.
                if (GeneralUtils.isNullOrZeroLenght(product.getSellPrice())) {
                    product.setSellPrice(product.getRetailPrice());
                }
            }
        }
        totalAmount = calculateTotalAmount();//商品总金额
        discountAmount = calculateDiscountAmount();//优惠总金额
        // The displayed discount starts at "0" whatever the products contain, so before any coupon
        // the pay amount equals the total.
        discountAmount = "0";//优惠总金额
        payAmount = totalAmount;//需要支付金额
        totalAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(totalAmount)));
        discountAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(discountAmount)));
        payAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(payAmount)));
        productAdapter.setData(supplierList);
        // Every supplier group is expanded, and the group click listener keeps them open.
        for (int j = 0; j < productAdapter.getGroupCount(); j++) {
            productListView.expandGroup(j);
        }
    }

    /**
     * Subtracts the coupon amount from the total as doubles and returns the plain double string,
     * for example "100" and "15" give "85.0". If parsing fails, a value not yet parsed counts as
     * 0, so a bad total gives "0.0" minus the coupon.
     */
    private String calculateFinalPrice(String amount, String couponsTxt) {
        double amountNum = 0;
        double couponsNum = 0;
        try {
            amountNum = Double.parseDouble(amount);
            couponsNum = Double.parseDouble(couponsTxt);
        } catch (NumberFormatException e) {
            SuningLog.e(TAG, "caculateFinalPrice: " + e);
        }
        return (amountNum - couponsNum) + "";
    }

    /**
     * A customer counts as present only when the phone is non-empty; guestName is not set here, so
     * buyerName is left out of the submission until updateGuestInfo runs.
     */
    private void initGuestInfo() {
        if (GeneralUtils.isNotNull(guest)) {
            if (GeneralUtils.isNotNullOrZeroLenght(guest.getCustPhone())) {
                guestMobile = guest.getCustPhone();                     //顾客电话
                guestMobileView.setText(guestMobile);
                guestMobileView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                hasGuest = true;
                guestId = guest.getCustId();                        //顾客id
            }
        }
    }

    /**
     * The logged-in user becomes the default salesperson when both name and code are non-empty;
     * otherwise hasSeller stays false until one is picked from the list.
     */
    private void initSellerInfo() {
        selectedStaff = new PSCStaffBean();
        String saleManName = StoreHelper.getUserName();
        String userCode = StoreHelper.getUserCode();
        String account = StoreHelper.getAccount();
        if (GeneralUtils.isNotNullOrZeroLenght(saleManName)
                && GeneralUtils.isNotNullOrZeroLenght(userCode)
                ) {
            hasSeller = true;
            selectedStaff.setName(saleManName);
            selectedStaff.setId(userCode);
            sellerMobileView.setVisibility(View.VISIBLE);
            sellerNameView.setVisibility(View.VISIBLE);
            sellerLeftView.setVisibility(View.VISIBLE);
            sellerRightView.setVisibility(View.VISIBLE);
            // The mobile label shows the login account, not a phone number taken from the staff
            // bean.
            sellerMobileView.setText(account);
            sellerNameView.setText(selectedStaff.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // One intent object serves every case; the cases that don't start an activity simply
        // ignore it.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.rl_guest://顾客
                StatisticsToolsUtil.setClickEvent("顾客信息", "1080101");
                it.setClass(activity, MSTGuestInfoActivity.class);
                if (GeneralUtils.isNotNullOrZeroLenght(guestMobile)) {
                    it.putExtra("GUEST_MOBILE", guestMobile);
                }
                // Request code 2 is shared by the customer and delivery screens; onActivityResult
                // tells them apart by result code 3 or 4.
                activity.startActivityForResult(it, 2);
                break;
            case R.id.rl_delivery_disable:
                StatisticsToolsUtil.setClickEvent("配送信息", "1080201");
                if (hasGuest) {
                    it.setClass(activity, MSTDeliveryInfoActivity.class);
                    it.putExtra("GUEST_MOBILE", guestMobile);
                    it.putExtra("GUEST_CODE", guestId);
                    activity.startActivityForResult(it, 2);
                } else {
                    SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint));
                }
                break;
            case R.id.rl_delivery_enable:
                StatisticsToolsUtil.setClickEvent("配送信息", "1080201");
                it.setClass(activity, MSTDeliveryInfoActivity.class);
                it.putExtra("GUEST_MOBILE", guestMobile);
                it.putExtra("GUEST_CODE", guestId);
                activity.startActivityForResult(it, 2);
                break;
            case R.id.rl_install:
                StatisticsToolsUtil.setClickEvent("配送时间", "1080801");
                // Once times are known the install screen opens at once; with only a receiver set,
                // the times are queried first, and openInstallAfterQuery makes the success
                // callback open the screen.
                if (hasInstall) {
                    startActivity(new Intent(this, MSTInstallInfoActivity.class));
                    break;
                }
                if (hasDelivery) {
                    openInstallAfterQuery = true;
                    queryDeliveryTime();
                    break;
                }
                SuningToast.showMessage(this, getResources().getString(R.string.delivery_hint_1));
                break;
            case R.id.iv_close_sellers:
            case R.id.iv_bg:
                hideSellerList();
                break;
            case R.id.rl_seller:
                StatisticsToolsUtil.setClickEvent("销售员", "1080301");
                querySellers();
                break;
            // The button is never disabled; it checks again, in the same order, the same
            // conditions that updateSubmitState uses to dim it, and shows the first one that is
            // missing.
            case R.id.tv_cart2_submit:
                StatisticsToolsUtil.setClickEvent("确认开单", "1080501");
                if (!hasGuest) {//需要顾客信息
                    SuningToast.showMessage(this,
                            getResources().getString(R.string.delivery_hint));
                    return;
                }
                if (needDelivery && !hasDelivery) {//需要配送时验证收货人信息
                    SuningToast.showMessage(this,
                            getResources().getString(R.string.delivery_hint_1));
                    return;
                }
                if (!hasSeller) {//填写销售员信息
                    SuningToast.showMessage(this,
                            getResources().getString(R.string.seller_hint));
                    return;
                }
                submitOrder();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitOrder() {
        // Builds one JSON object: an orderItem array with one entry per cart product, optional
        // orderDelivery and installDelivery blocks, the order-level fields, and discountCode when
        // a coupon is applied. It is sent as the single "content" pair.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (MSTCartSupplierList supplierGroup : supplierList) {
                List<ProductBean> productList = supplierGroup.getCartItemDto();
                for (ProductBean product : productList) {
                    JSONObject productObject = new JSONObject();
                    putProductParams(productObject, product);
                    jsonArray.add(productObject);
                }
            }
            //配送信息
            if (needDelivery) {
                //收货人类
                JSONObject deliveryObject = new JSONObject();
                putDeliveryParams(deliveryObject);
                object.put("orderDelivery", deliveryObject);
            }
            //安装信息
            if (hasInstall) {
                JSONObject installObject = new JSONObject();
                putInstallParams(installObject);
                object.put("installDelivery", installObject);
            }
            //其它参数
            putOrderParams(object);
            object.put("orderItem", jsonArray);
            // 优惠码
            if (null != couponDiscount) {
                object.put("discountCode", couponDiscount.getDiscountCode());
            }
            nameValuePairs.add(new BasicNameValuePair("content", object.toString()));

            SuningLog.i(TAG, "sendSubmit: " + nameValuePairs);
            //确认提交
            ((CartOrderPresenter) payPresenter).submitOrder(nameValuePairs);
        } catch (Exception e) {
            // Any exception while building, including a price that fails to parse in
            // putProductParams, ends here with the generic failure toast and nothing is sent.
            ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
        }
    }

    /**
     * 其它参数
     *
     * @param object
     */
    private void putOrderParams(JSONObject object) {
        // userCode and useName come from the chosen salesperson, while createCode is always the
        // logged-in user, so the two can differ.
        object.put("storeCode", StoreHelper.getStoreCode());
        object.put("userCode", selectedStaff.getId());
        object.put("useName", selectedStaff.getName());
        object.put("merchantCustNo", StoreHelper.getMerchantCustNo());
        object.put("buyerPhone", guestMobile);
        if (GeneralUtils.isNotNullOrZeroLenght(guestName)) {
            object.put("buyerName", guestName);
        }
        object.put("orderFrom", "1");
        // The amounts are the strings currently shown: the total, the coupon discount (or "0") and
        // total minus discount.
        object.put("remark", remarksEdit.getText().toString());
        object.put("orderAmount", totalAmount);//订单总金额
        object.put("discountAmount", discountAmount);//优惠总金额
        object.put("payAmount", payAmount);//实需支付金额
        object.put("createCode", StoreHelper.getUserCode());
    }

    /**
     * 收货人类
     *
     * @param deliveryObject
     */
    private void putDeliveryParams(JSONObject deliveryObject) {
        // The receiver and region fields are those stored by updateDeliveryInfo; they are only
        // meaningful once hasDelivery is true.
        deliveryObject.put("receiverName", receiverName);
        deliveryObject.put("receiverPhone", receiverPhone);
        deliveryObject.put("provinceCode", provinceCode);
        deliveryObject.put("provinceName", provinceName);
        deliveryObject.put("cityCode", cityCode);
        deliveryObject.put("cityName", cityName);
        deliveryObject.put("districtCode", districtCode);
        deliveryObject.put("districtName", districtName);
        deliveryObject.put("townCode", townCode);
        deliveryObject.put("townName", townName);
        deliveryObject.put("buyerAddress", detailAddress);
    }

    /**
     * 安装信息
     *
     * @param installObject
     */
    private void putInstallParams(JSONObject installObject) {
        // Installation reuses the delivery receiver and address, because this screen keeps only
        // one set of address fields.
        installObject.put("installName", receiverName);//姓名
        installObject.put("installPhone", receiverPhone);//手机号
        installObject.put("provinceCode", provinceCode);//省code
        installObject.put("provinceName", provinceName);//省name
        installObject.put("cityCode", cityCode);//市code
        installObject.put("cityName", cityName);//市name
        installObject.put("districtCode", districtCode);//区code
        installObject.put("districtName", districtName);//区name
        installObject.put("townCode", townCode);//镇code
        installObject.put("townName", townName);//镇name
        installObject.put("buyerAddress", detailAddress);//收货地址
    }

    /**
     * 组装单个商品的提交参数
     *
     * @param productObject
     * @param product
     */
    private void putProductParams(JSONObject productObject, ProductBean product) {
        // Maps one cart product to its order line and fills optional fields only when they are
        // non-empty.
        productObject.put("cmmdtyCode", product.getCmmdtyCode());
        productObject.put("cmmdtyName", product.getCmmdtyName());
        if (GeneralUtils.isNotNullOrZeroLenght(product.getSellPrice())) {
            productObject.put("unitPrice", product.getSellPrice());
            productObject.put("sellPrice", product.getSellPrice());
            // Line total is sell price times count as a double string, for example "12.5" and 3
            // give "37.5".
            productObject.put("totalPayAmount", (Double.parseDouble(product.getSellPrice()) * product.getCount()) + "");
        }
        productObject.put("quantity", product.getCount());
        productObject.put("orderType", product.getOrderMode());
        // shipMethod follows the order-wide needDelivery flag, so when any product needs delivery
        // every line is sent as "1".
        if (needDelivery) {
            productObject.put("shipMethod", "1");//物流方式 0 门店自提  1 配送
            if (GeneralUtils.isNotNullOrZeroLenght(product.getSupplierCode())) {
                productObject.put("supplierCode", product.getSupplierCode());
            }
            if (GeneralUtils.isNotNullOrZeroLenght(product.getSupplierId())) {
                productObject.put("wholesalerCode", product.getSupplierId());
            }
            productObject.put("supplierName", product.getSupplierName());
        } else {
            productObject.put("shipMethod", "0");//物流方式 0 门店自提  1 配送
        }
        // The fav amounts are sent only when the flag is "1"; otherwise both are forced to "0".
        if ("1".equals(product.getUsedBlueAFlag())) {
            productObject.put("lanaFavAmount", product.getRealFavAmount());
            productObject.put("totalLannaFavAmount", product.getRealTotalFavAmount());
        } else {
            productObject.put("lanaFavAmount", "0");
            productObject.put("totalLannaFavAmount", "0");
        }
        productObject.put("fxPrice", product.getFxPrice());
        productObject.put("voucherAmount", product.getVoucherAmount());
        productObject.put("lanaFlag", product.getUsedBlueAFlag());
        //送货时间
        if (GeneralUtils.isNotNullOrZeroLenght(product.getSelectedDeliveryTime())
                && GeneralUtils.isNotNullOrZeroLenght(product.getSelectedDeliveryDate())) {
            // Date and time are joined with one space, for example a date and "09:00-12:00" become
            // "<date> 09:00-12:00"; the field is sent only when both parts exist.
            String arrivalTime = product.getSelectedDeliveryDate()
                    + " " + product.getSelectedDeliveryTime();
            productObject.put("hopeArrivalTime", arrivalTime);
        }
        //安装时间
        if (GeneralUtils.isNotNullOrZeroLenght(product.getSelectedInstallDate())
                && GeneralUtils.isNotNullOrZeroLenght(product.getSelectedInstallTime())) {
            String installTime = product.getSelectedInstallDate() + " " +
                    product.getSelectedInstallTime();
            productObject.put("hopeInstallationTime", installTime);
        }
        if (GeneralUtils.isNotNullOrZeroLenght(product.getApplyPriceId())) {
            productObject.put("applyPriceId", product.getApplyPriceId());
        }
        if (GeneralUtils.isNotNullOrZeroLenght(product.getKeyWord())) {
            productObject.put("searchKey", product.getKeyWord());
        }
    }

    /**
     * The result comes back through onQuerySellersSuccess, which opens the selection list.
     */
    private void querySellers() {
        ((CartOrderPresenter) payPresenter).querySellers(this);
    }

    @Override
    public void onSubmitError() {
        ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * The customer is re-read from CartManager on every return, because the customer and delivery
     * screens store their result there rather than in the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        guest = CartManager.getGuest();
        // Result 3 means the customer was changed: the refresh runs 50 ms later through the submit
        // view's message queue, while the coupon query starts at once with the guest just re-read.
        if (resultCode == 3) {
            if (GeneralUtils.isNotNull(guest)) {
                if (submitView != null) {
                    submitView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateGuestInfo(guest);
                        }
                    }, 50);
                    queryCoupons();
                }
            }
        } else if (resultCode == 4) {
            if (GeneralUtils.isNotNull(guest)) {
                if (submitView != null) {
                    submitView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateDeliveryInfo(guest);
                        }
                    }, 50);
                }
            }
        }
        /*
        *优惠券确认扫码填写金额
        */
        if (requestCode == 100 && data != null) {
            // On a successful scan the discount is shown and applied to the amounts, and then the
            // coupon is verified again; that step may clear it through onCouponCleared.
            if (resultCode == 200) {//成功
                // validateResult is kept in a field because the onCouponKept callback reads it
                // again later.
                validateResult = data.getParcelableExtra("keyValidateResult");
                ValidateCouponsResult.Data item = validateResult.getData();
                showCouponDiscount(item);
                //校验通过根据核销结果改变实际支付金额
                updateDiscountAmount(item);

                couponItem = new CouponsItemBean();
                CouponValidator.fillCouponItem(item, couponItem);
                verifyCoupon(couponItem);
            } else if (resultCode == 100) { //失败
                String failReason = data.getStringExtra("keyValidateFailReason");
                if (!TextUtils.isEmpty(failReason)) {
                    ToastUtil.showMessage(failReason);
                }
            } else if (resultCode == 300) {//取消
                SuningLog.e(TAG, "onActivityResult: 用户取消");
            }
        }
    }

    /**
     * 设置优惠券优惠金额
     *
     * @param validateData
     */
    private void showCouponDiscount(ValidateCouponsResult.Data validateData) {
        //优惠券的使用额度结果
        couponDiscount = new CouponsView.CouponDiscount(validateData.getDiscountAmount() + "", validateData.getDiscountCode(), validateData.getCouponName());
        couponsView.setCouponDiscount(couponDiscount);

    }

    /**
     * 如果有优惠券，则优惠券的优惠金额 + 优惠后支付金额
     *
     * @param validateData
     */
    private void updateDiscountAmount(ValidateCouponsResult.Data validateData) {
        // 优惠总金额
        discountAmount = validateData.getDiscountAmount() + "";
        discountAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(discountAmount)));
        // 需要支付金额
        payAmount = calculateFinalPrice(totalAmount, discountAmount);
        payAmountView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(payAmount)));
    }

    /**
     * 促销券核销
     *
     * @param item
     */
    private void verifyCoupon(CouponsItemBean item) {
        // The validator decides whether the coupon stays: cleared resets the widget and the
        // amounts, kept shows the last validateResult again.
        CouponValidator.verifyCoupon(this, item, new CouponValidator.Callback() {
            @Override
            public void onCouponCleared() {
                //重置优惠券信息，并清空选择的优惠券优惠信息
                couponsView.reset();
                clearCouponDiscount();
            }

            @Override
            public void onCouponKept() {
                //更新界面
                ValidateCouponsResult.Data validateData = validateResult.getData();

                //优惠券的使用额度结果
                showCouponDiscount(validateData);

                // 如果有优惠券，则优惠券的优惠金额 + 优惠后支付金额
                updateDiscountAmount(validateData);
            }
        });
    }

    /**
     * 查询可用优惠券
     */
    private void queryCoupons() {
        // A new parameter object replaces the old one on every call; the scan screen receives
        // whatever this object holds at that moment.
        queryCouponsParams = new QueryCouponsParams();

        List<CouponsInfoBean.OrderItem> orderItems = new ArrayList<>();
        for (int i = 0; i < supplierList.size(); i++) {
            // 遍历每一个供应商小组
            MSTCartSupplierList supplierGroup = supplierList.get(i);
            // Null groups, null product lists and null products are skipped, so no half-built
            // order item is added.
            if (supplierGroup == null) continue;

            List<ProductBean> products = supplierGroup.getCartItemDto();
            if (null == products) continue;
            int productCount = products.size();
            for (int j = 0; j < productCount; j++) {
                ProductBean product = products.get(j);
                if (null == product) continue;

                String sellPrice = product.getSellPrice();
                int quantity = product.getCount();
                String orderAmount = null;
                try {
                    // Each item amount is sell price times count, cut to two decimals by
                    // getTwoDecimal; if parsing fails the item is still added with a null amount.
                    orderAmount = SuningTextUtil.getTwoDecimal((Double.parseDouble(sellPrice) * quantity + ""));
                } catch (Exception e) {
                    SuningLog.e(TAG, "queryCoupons: " + e);
                }
                orderItems.add(new CouponsInfoBean.OrderItem(product.getCmmdtyCode(), orderAmount));
            }
        }

        // 查询优惠券需要的参数
        if (null != guest) {
            String customerPhone = guest.getCustPhone();
            queryCouponsParams.setCustPhone(customerPhone);
        }
        if (null != storeInfo) {
            queryCouponsParams.setStoreCode(storeInfo.getStoreCode());
        }
        queryCouponsParams.setOrderItems(orderItems);

        ((CartOrderPresenter) payPresenter).queryCoupons(queryCouponsParams);
    }

    /**
     * A receiver counts as valid only when phone, name and province code are all non-empty. Valid
     * data fills every region field, marks delivery as present and starts a delivery-time query
     * that must not open the install screen; invalid data switches back to the disabled row and
     * clears hasInstall.
     */
    private void updateDeliveryInfo(MSTGuestBean mg) {
        receiverPhone = mg.getRecieverPhone();
        receiverName = mg.getRecieverName();
        provinceCode = mg.getProvinceCode();
        if (GeneralUtils.isNotNullOrZeroLenght(receiverPhone) && GeneralUtils.isNotNullOrZeroLenght(receiverName) && GeneralUtils.isNotNullOrZeroLenght(provinceCode)) {
            deliveryMobileView.setText(receiverPhone);
            deliveryNameView.setText(receiverName);
            // The address shown is province, city, district and town joined with no separator,
            // then the detail address.
            regionAddress = mg.getProvinceName() + mg.getCityName() + mg.getDistrictName() + mg.getTownName();
            detailAddress = mg.getDetailAddress();
            deliveryAddressView.setText(regionAddress + detailAddress);
            deliveryEnableLayout.setVisibility(View.VISIBLE);
            deliveryDisableLayout.setVisibility(View.GONE);
            provinceName = mg.getProvinceName();
            provinceCode = mg.getProvinceCode();
            cityName = mg.getCityName();
            cityCode = mg.getCityCode();
            districtName = mg.getDistrictName();
            districtCode = mg.getDistrictCode();
            townName = mg.getTownName();
            townCode = mg.getTownCode();
            hasDelivery = true;
            // Cleared so that the automatic query started here does not open the install screen
            // when it succeeds.
            openInstallAfterQuery = false;
            queryDeliveryTime();
        } else {
            deliveryEnableLayout.setVisibility(View.GONE);
            deliveryDisableLayout.setVisibility(View.VISIBLE);
            hasDelivery = false;

            // Without a receiver the install times can't be valid, so the install labels turn grey
            // and the row asks for a receiver again.
            hasInstall = false;
            installView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
            installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        }
        updateSubmitState();
    }

    private void updateGuestInfo(MSTGuestBean guestBean) {
        // When the order needs delivery, the new customer's receiver data is applied first, which
        // can reset hasDelivery and hasInstall.
        if (needDelivery) {//需要配送时同时更新收货人信息
            updateDeliveryInfo(guestBean);
        }
        guestMobile = guestBean.getCustPhone();
        guestMobileView.setText(guestMobile);
        guestMobileView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        guestName = guestBean.getCustName();
        hasGuest = true;
        updateSubmitState();
        deliveryView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
        guestId = guestBean.getCustId();
    }

    private void updateSubmitState() {
        // Because && binds tighter than ||, the button is dimmed when delivery is needed but
        // missing, or the customer is missing, or the salesperson is missing.
        if (needDelivery && !hasDelivery || !hasGuest || !hasSeller) {
            submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_99ff7b2b));
        } else {
            submitView.setBackgroundColor(getResources().getColor(R.color.pub_color_ff7b2b));
        }
    }

    @Override
    public void onQuerySellerFailed() {

    }

    @Override
    public void onQuerySellersSuccess(final List<PSCStaffBean> staffBeanList) {
        showSellerList(staffBeanList);
    }

    /**
     * POS payment options are used only when the "ispos" preference is true and the store POS flag
     * is "1"; otherwise the cart pay screen opens.
     */
    @Override
    public void onSubmitSuccess(String orderId) {
        Intent intent = new Intent();
        if (SuningSP.getInstance().getPreferencesVal("ispos", false) && "1".equals(StoreHelper.getPosFlag())) {
            intent.setClass(this, MSTPaymentOptionsActivity.class);
        } else {
            intent.setClass(this, MSTShopCartPayActivity.class);
        }
        intent.putExtra("order_code", orderId);
        intent.putExtra("total_count", getTotalCount());
        // The amount handed to payment is payAmount, so it already includes any coupon discount.
        intent.putExtra("price", payAmount);
        startActivity(intent);
        // The cart is cleared only after the payment screen has been started, and this screen then
        // closes.
        CartManager.clearCart();
        finish();
    }

    @Override
    public void onSubmitRejected(List<OrderSubmitResp> resps, String errorMessage) {
        List<ProductBean> changeStateProducts = new ArrayList<>();
        for (OrderSubmitResp resp : resps) {
            if ("1".equals(resp.getIsEnough())) {
                for (MSTCartSupplierList supplierGroup : supplierList) {
                    List<ProductBean> products = supplierGroup.getCartItemDto();
                    for (ProductBean product : products) {
                        if (product.getSupplierId().equals(resp.getDistributorCode())
                                && product.getCmmdtyCode().equals(resp.getCmmdtyCode())) {
                            product.setSellInventory(resp.getNum());
                            changeStateProducts.add(product);
                            // The break leaves only the current group, so a matching product in a
                            // later group is updated and listed too.
                            break;
                        }
                    }
                }
            } else {
                if ("1".equals(resp.getBlueAConsistent())) {
                    for (MSTCartSupplierList supplierGroup : supplierList) {
                        List<ProductBean> products = supplierGroup.getCartItemDto();
                        for (ProductBean product : products) {
                            if (product.getSupplierId().equals(resp.getDistributorCode())
                                    && product.getCmmdtyCode().equals(resp.getCmmdtyCode())) {
                                product.setSellInventory("");
                                product.setBlueAConsistent(resp.getBlueAConsistent());
                                changeStateProducts.add(product);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (GeneralUtils.isNotNullOrZeroSize(changeStateProducts)) {
            // Products whose recorded stock is "0" are removed from the cart before the dialog
            // lists all affected products.
            removeSoldOutProducts(changeStateProducts);
            final MSTProductInventoryDialog dialog = new MSTProductInventoryDialog(this);
            dialog.setProducts(changeStateProducts);
            dialog.show();
            dialog.setListener(new MSTProductInventoryDialog.InventoryDialogListener() {
                @Override
                public void onBackClick() {
                    StatisticsToolsUtil.setClickEvent("返回购物车", "1080701");
                    dialog.dismiss();
                    // Going back from the dialog closes this screen, so the user returns to the
                    // cart.
                    finish();
                }
            });
        } else {
            if (GeneralUtils.isNotNullOrZeroLenght(errorMessage)) {
                ToastUtil.showMessage(this, errorMessage);
            } else {
                ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
            }
        }
    }

    /**
     * 从购物车移除无库存的商品
     *
     * @param products
     */
    private void removeSoldOutProducts(List<ProductBean> products) {
        for (ProductBean product : products) {
            if ("0".equals(product.getSellInventory())) {
                CartManager.removeProduct(product);
            }
        }
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        if (GeneralUtils.isNotNullOrZeroLenght(errorMessage)) {
            ToastUtil.showMessage(this, errorMessage);
        } else {
            ToastUtil.showMessage(this, getResources().getString(R.string.submit_failed));
        }
    }

    @Override
    public void onQueryDeliveryTimeSuccess(List<MSTDeliveryTimeBean> deliveryTimeBeanList) {
        if (GeneralUtils.isNotNullOrZeroSize(deliveryTimeBeanList)) {
            // Each returned entry is matched to cart products by supplier id and commodity code,
            // and the first arrival and first install slot become the default selections.
            for (MSTDeliveryTimeBean deliveryTime : deliveryTimeBeanList) {
                for (MSTCartSupplierList supplierGroup : supplierList) {
                    List<ProductBean> productList = supplierGroup.getCartItemDto();
                    for (ProductBean product : productList) {
                        if (product.getSupplierId().equals(deliveryTime.getDistributorCode())
                                && product.getCmmdtyCode().equals(deliveryTime.getCmmdtyCode())) {
                            List<MSTArriveInfoBean> arriveInfoBeanList = deliveryTime.getArrivalInfoList();
                            List<MSTInstallInfoBean> installInfoBeanList = deliveryTime.getInstallationInfoList();
                            if (GeneralUtils.isNotNullOrZeroSize(arriveInfoBeanList)) {
                                product.setDeliveryTime(arriveInfoBeanList);
                                if (arriveInfoBeanList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(arriveInfoBeanList.get(0).getArrivalTimeList())) {
                                    product.setSelectedDeliveryDate(arriveInfoBeanList.get(0).getArrivalDate());
                                }
                                // The default time is the first slot of the first date; a first
                                // date with no slots leaves the earlier selection unchanged.
                                if (arriveInfoBeanList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(arriveInfoBeanList.get(0).getArrivalTimeList())) {
                                    product.setSelectedDeliveryTime(arriveInfoBeanList.get(0).getArrivalTimeList().get(0));
                                }
                                // Install slots are applied only inside the arrival branch, so an
                                // entry with no arrival dates leaves the install data unchanged
                                // too.
                                if (GeneralUtils.isNotNullOrZeroSize(installInfoBeanList)) {
                                    product.setInstallTime(installInfoBeanList);
                                    if (installInfoBeanList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(installInfoBeanList.get(0).getInstallationTimeList())) {
                                        product.setSelectedInstallDate(installInfoBeanList.get(0).getInstallationDate());
                                    }
                                    if (installInfoBeanList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(installInfoBeanList.get(0).getInstallationTimeList())) {
                                        product.setSelectedInstallTime(installInfoBeanList.get(0).getInstallationTimeList().get(0));
                                    }
                                }
                                product.setNeedInstall(deliveryTime.getNeedInstall());
                                product.setSupplierTelephone(deliveryTime.getSupplierTelephone());
                                // hasInstall is raised once a product has both a delivery date and
                                // a time; this loop never lowers it, so an earlier true stays.
                                if (GeneralUtils.isNotNullOrZeroLenght(product.getSelectedDeliveryDate()) &&
                                        GeneralUtils.isNotNullOrZeroLenght(product.getSelectedDeliveryTime()))
                                    hasInstall = true;
                            }

                        }
                    }
                }
            }
            if (hasInstall) {
                installView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                productAdapter.notifyDataSetChanged();
                // The install screen opens automatically only for a query started by tapping the
                // install row.
                if (openInstallAfterQuery) {
                    startActivity(new Intent(MSTConfirmOrderInfoActivity.this, MSTInstallInfoActivity.class));
                }
            } else {
                installView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
                installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
                ToastUtil.showMessage(this, getResources().getString(R.string.query_delivery_time_failed));
            }
        } else {
            ToastUtil.showMessage(this, getResources().getString(R.string.query_delivery_time_failed));
        }
    }

    /**
     * A failed query greys out the install row and clears hasInstall, so the next tap queries
     * again when a receiver exists.
     */
    @Override
    public void onQueryDeliveryTimeFailed() {
        hasInstall = false;
        installView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        installBookView.setTextColor(activity.getResources().getColor(R.color.pub_color_bbbbbb));
        ToastUtil.showMessage(this, getResources().getString(R.string.query_delivery_time_failed));
    }

    /**
     * A new adapter is built for every list; picking a row replaces selectedStaff, whose id and
     * name are then sent as userCode and useName.
     */
    private void showSellerList(final List<PSCStaffBean> staffBeanList) {
        sellerLayout.setVisibility(View.VISIBLE);
        sellerBgView.setVisibility(View.VISIBLE);
        sellerAdapter = new MSTSellerAdapter(this, staffBeanList);
        sellerListView.setAdapter(sellerAdapter);
        sellerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedStaff = staffBeanList.get(position);
                sellerMobileView.setVisibility(View.VISIBLE);
                sellerNameView.setVisibility(View.VISIBLE);
                sellerLeftView.setVisibility(View.VISIBLE);
                sellerRightView.setVisibility(View.VISIBLE);
                // Unlike the default salesperson, whose mobile label shows the login account, a
                // picked one shows the account from its staff bean.
                sellerMobileView.setText(selectedStaff.getAccount());
                sellerNameView.setText(selectedStaff.getName());
                hideSellerList();
                hasSeller = true;
                updateSubmitState();
            }
        });
    }

    private void hideSellerList() {
        sellerLayout.setVisibility(View.GONE);
        sellerBgView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the seller overlay first and only leaves the screen when the overlay is
        // hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK && sellerBgView.getVisibility() == View.VISIBLE) {
            hideSellerList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sums count times sell price over all products that have a price and formats the result
     * without grouping. For example 2 × "19.99" plus 1 × "5" gives "44.98"; an empty cart, or any
     * exception during the sum, gives "".
     */
    private String calculateTotalAmount() {
        String totalPrice = "";
        try {
            if (!GeneralUtils.isNullOrZeroSize(supplierList)) {
                double cost = 0;
                for (MSTCartSupplierList supplierGroup : supplierList) {
                    List<ProductBean> products = supplierGroup.getCartItemDto();
                    for (ProductBean product : products) {
                        if (GeneralUtils.isNotNullOrZeroLenght(product.getSellPrice())) {
                            cost = cost + product.getCount() * Double.parseDouble(product.getSellPrice());
                        }
                    }
                }
                // NumberFormat.getInstance uses the default locale and at most three fraction
                // digits, so the string shape depends on the device locale.
                NumberFormat ddf1 = NumberFormat.getInstance();
                ddf1.setGroupingUsed(false); //不使用分组分隔符
                totalPrice = ddf1.format(cost);
            } else {
                totalPrice = "";
            }

        } catch (Exception e) {
        }
        return totalPrice;
    }

    /**
     * Adds (retail − sell) × count for products that have both prices, for example retail "50",
     * sell "45" and count 2 give "10"; initProducts replaces the result with "0".
     */
    private String calculateDiscountAmount() {
        String currentDiscount = "";
        try {
            if (!GeneralUtils.isNullOrZeroSize(supplierList)) {
                double cost = 0;
                for (MSTCartSupplierList supplierGroup : supplierList) {
                    List<ProductBean> products = supplierGroup.getCartItemDto();
                    for (ProductBean product : products) {
                        if (GeneralUtils.isNotNullOrZeroLenght(product.getRetailPrice())
                                && GeneralUtils.isNotNullOrZeroLenght(product.getSellPrice())) {
                            cost = cost + ((Double.parseDouble(product.getRetailPrice()) - Double.parseDouble(product.getSellPrice())) * product.getCount());
                        }
                    }
                }
                NumberFormat ddf1 = NumberFormat.getInstance();
                ddf1.setGroupingUsed(false);
                currentDiscount = ddf1.format(cost);
            } else {
                currentDiscount = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentDiscount = "";
        }
        return currentDiscount;
    }

    /**
     * Total number of units, not of lines: two products with counts 2 and 3 give "5"; it is passed
     * to the payment screen as total_count.
     */
    private String getTotalCount() {
        int count = 0;
        if (!GeneralUtils.isNullOrZeroSize(supplierList)) {
            for (MSTCartSupplierList supplierGroup : supplierList) {
                List<ProductBean> products = supplierGroup.getCartItemDto();
                for (ProductBean product : products) {
                    count = count + product.getCount();
                }
            }
        } else {
            count = 0;
        }
        return count + "";
    }

    /**
     * Coupons are queried again on every return when a customer exists, and the product rows are
     * redrawn from the shared beans, whose delivery and install selections may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();

        /*当界面返回时，需要重新请求优惠券
        */
        if (GeneralUtils.isNotNull(guest)) {
            queryCoupons();
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Failure only marks coupons as unavailable; the count and message are not shown.
     */
    @Override
    public void onQueryCouponsFailed(int fail_count, String fail_msg) {
        if (couponsView != null) {
            couponsView.setAvailable(false);
        }
    }

    /**
     * Success only marks coupons as available; the result object itself isn't read here.
     */
    @Override
    public void onQueryCouponsSuccess(QueryAvailableCouponsResult queryAvailableCouponsResult) {
        if (couponsView != null) {
            couponsView.setAvailable(true);
        }
    }
}
