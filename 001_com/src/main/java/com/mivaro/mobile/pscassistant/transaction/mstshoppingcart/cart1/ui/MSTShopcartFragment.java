/*
 * Shows the cart's supplier groups in an expandable list and turns the cart into JSON requests for
 * CartPresenter. The requests cover the inventory check, BlueA price queries and order submission.
 * Each time the page is shown, refreshCartView re-reads the supplier list and store info from
 * CartManager and StoreHelper, and checkInventory then sends the items for checking. Presenter
 * callbacks copy server fields onto the matching ProductBean entries in supplierList and redraw
 * through refreshList. The needRefresh flag lets a return from another screen skip one reload, so
 * changes made by onActivityResult are kept.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderView;
import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.adapter.CartExpandableAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartOneData;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCheckInventoryData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.LoadingDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.MSTCart1FooterView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.MSTEditBlueAPriceDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.clearcart.ClearCartCallback;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.clearcart.ClearCartDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter.CartPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.CartView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom.MSTProductInventoryDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui.MSTConfirmOrderInfoActivity;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart page fragment and the CartView that its CartPresenter reports back to. It also serves as
 * the target for adapter and dialog callbacks such as removeProduct, removeSupplier and
 * onBlueAPriceClicked.
 */
public class MSTShopcartFragment extends BaseFragment implements CartView {
    private CartExpandableAdapter cartAdapter;
    /**
     * Holds the view references found in initViews and initHeader; created in onCreateView before
     * any of them are filled.
     */
    public CartViews views;
    private StoreInfo storeInfo;
    /**
     * Supplier groups as last returned by CartManager.getSupplierList in refreshCartView; every
     * matching, collecting and request-building method walks this list.
     */
    private List<MSTCartSupplierList> supplierList;
    private ImageLoader imageLoader;
    private View rootView;
    /**
     * Set by onActivityResult and cleared by the next onShow, which then skips its reload and
     * inventory check exactly once.
     */
    private boolean needRefresh = false;
    /**
     * Supplied from outside through setBlueAPriceDialog; only used to dismiss the dialog after a
     * request 5 / result 6 return.
     */
    private MSTEditBlueAPriceDialog blueAPriceDialog;
    /**
     * Supplied from outside through setLoadingDialog; each BlueA price callback dismisses it if it
     * is showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * 放在 MSTShopcartActivity 里时为 true：没有 tab 调 onShow，由本片段自己首次加载
     */
    private boolean hostedInActivity = false;

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to the public factory so the presenter instance is always a CartPresenter,
        // which the casts at the request sites rely on.
        return createCartPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the returned view is attached by the
        // framework.
        rootView = inflater.inflate(R.layout.psc_fragment_cart1_list, container, false);
        // views must exist before initHeader runs, since initHeader stores the clear-cart button
        // into it.
        views = new CartViews();
        return initContentView(rootView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up children of rootView, so it depends on onCreateView having run first.
        initViews();
        if (hostedInActivity) {
            // initContentView hides the back action by default; only the activity-hosted case
            // turns it back on and triggers the first load itself.
            setHeaderBackVisible(true);
            onShow();
        }
    }

    /**
     * Only has an effect if called before onActivityCreated, because the flag is read there once.
     */
    public void setHostedInActivity(boolean hostedInActivity) {
        this.hostedInActivity = hostedInActivity;
    }

    /**
     * 回到页面时重新读购物车并检查库存
     */
    public void refreshCart() {
        // Same path as onShow, so a pending needRefresh still suppresses this reload once.
        onShow();
    }

    @Override
    public String getPagerStatistics() {
        // Page name passed to the statistics tooling.
        return "购物车1_107";
    }

    private void initViews() {
        imageLoader = new ImageLoader(getActivity());
        views.cartList = (ExpandableListView) rootView.findViewById(R.id.cart1_list);
        views.footerView = (MSTCart1FooterView) rootView.findViewById(R.id.cfv_cart1);
        // The footer's settle button records a click event and then starts createOrder.
        views.footerView.setSettleClickListener(new MSTCart1FooterView.SettleClickListener() {
            @Override
            public void onSettleClick() {
                StatisticsToolsUtil.setClickEvent("点击开单", "1070601");
                createOrder();
            }
        });
        views.emptyView = (TextView) rootView.findViewById(R.id.empty_cart);
        cartAdapter = new CartExpandableAdapter(this, imageLoader, getActivity());
        views.cartList.setAdapter(cartAdapter);
        // Returning true consumes every group click, so tapping a header never collapses it.
        // Together with the expandGroup loops, every supplier group stays open.
        views.cartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Re-reads store info and the cart from their helpers. storeInfo cached here is later read by
     * checkInventory and buildCartRequest, so this must run before them, as onShow does.
     */
    private void refreshCartView() {
        storeInfo = StoreHelper.getStoreInfo();
        supplierList = CartManager.getSupplierList();
        // With no supplier groups, only the empty text is shown, and the list, footer and
        // clear-cart action are hidden.
        if (GeneralUtils.isNotNullOrZeroSize(supplierList)) {
            views.emptyView.setVisibility(View.GONE);
            views.cartList.setVisibility(View.VISIBLE);
            views.footerView.setVisibility(View.VISIBLE);
            views.clearCartButton.setVisibility(View.VISIBLE);
            refreshList();
        } else {
            views.emptyView.setVisibility(View.VISIBLE);
            views.cartList.setVisibility(View.GONE);
            views.footerView.setVisibility(View.GONE);
            views.clearCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Flattens the items of every supplier group whose type is not "-1". For example, groups of
     * type "1" (2 items), "-1" (3 items) and "0" (1 item) yield 3 products in group order.
     */
    private List<ProductBean> collectProducts() {
        List<ProductBean> datas = new ArrayList<>();
        for (MSTCartSupplierList vendorInfo : supplierList) {
            if (!"-1".equals(vendorInfo.getSupplierType())) {
                datas.addAll(vendorInfo.getCartItemDto());
            }
        }
        return datas;
    }


    //检查是否有库存
    private void checkInventory() {
        // Requires login; when logged out the user is sent to login and no request is made.
        if (!isLogin()) {
            goToLogin();
        } else {
            List<ProductBean> productDatas = collectProducts();
            // An empty cart, or one holding only type "-1" groups, sends nothing, so no inventory
            // callback follows.
            if (GeneralUtils.isNotNullOrZeroSize(productDatas)) {
                com.alibaba.fastjson.JSONObject jsonObject = new JSONObject();
                List<NameValuePair> params = new ArrayList<>();
                // Location fields come from the storeInfo cached by the latest refreshCartView.
                jsonObject.put("storeCode", storeInfo.getStoreCode());
                jsonObject.put("cityCode", storeInfo.getCityCode());
                jsonObject.put("districtCode", storeInfo.getDistrictCode());
                jsonObject.put("provinceCode", storeInfo.getProvCode());
                jsonObject.put("townCode", storeInfo.getTownCode());
                JSONArray cartDetails = new JSONArray();
                for (ProductBean productData : productDatas) {
                    JSONObject productObject = new JSONObject();
                    productObject.put("productCode", productData.getCmmdtyCode());
                    productObject.put("num", productData.getCount());//数量
                    productObject.put("orderType", productData.getOrderMode());//订货模式
                    // supplierId is sent only for items whose order mode is "1".
                    if ("1".equals(productData.getOrderMode())) {
                        productObject.put("supplierId", productData.getSupplierId());
                    }
                    productObject.put("salePrice", productData.getSellPrice());//单价
                    productObject.put("realFavAmount", productData.getRealFavAmount());//单品蓝A优惠金额
                    productObject.put("realFreight", productData.getRealFreight());//运费
                    cartDetails.add(productObject);
                }
                jsonObject.put("cmmdyItemList", cartDetails);
                // The whole request body travels as one "content" form parameter holding the JSON
                // text.
                params.add(new com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair("content", jsonObject.toString()));
                ((CartPresenter) presenter).checkInventory(params);
            }
        }
    }

    @Override
    protected View initContentView(View rootView) {
        // Header defaults for tab use: no back action, cart title and no bottom bar.
        View view = super.initContentView(rootView);
        setHeaderBackVisible(false);
        setHeaderTitle(R.string.cart_tab);
        setBottomBarVisible(false);
        return view;
    }

    @Override
    protected void initHeader(HeaderView headerView) {
        // The clear-cart action is kept in views so refreshCartView and updateFooter can show or
        // hide it.
        views.clearCartButton = headerView.addTextAction(R.string.clear_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCartDialog();
            }
        });
        headerView.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Public factory used by createPresenter.
     */
    public CartPresenter createCartPresenter() {
        return new CartPresenter(this);
    }

    /**
     * Login gate before submitting. The submitted items are the same non "-1" set that the
     * inventory check uses.
     */
    private void createOrder() {
        if (!isLogin()) {
            goToLogin();
        } else {
            List<ProductBean> productList = collectProducts();
            submitOrder(productList);
        }
    }

    public void removeProduct(ProductBean productBean) {
        // The change goes into CartManager first; refreshCartView then re-reads the list and shows
        // the empty state if nothing is left.
        CartManager.removeProduct(productBean);
        refreshCartView();
    }

    private void showClearCartDialog() {
        // Nothing is cleared unless the dialog confirms.
        ClearCartCallback clearCartCallback = new ClearCartCallback() {
            @Override
            public void onConfirm() {
                StatisticsToolsUtil.setClickEvent("点击清空购物车", "1070401");
                CartManager.clearCart();
                refreshCartView();
            }
        };
        ClearCartDialog dialog = new ClearCartDialog();
        dialog.setCallback(clearCartCallback);
        dialog.show(getActivity().getFragmentManager());
    }

    /**
     * The footer summary is updated first, then the adapter is rebound and every group is expanded
     * again, because rebinding does not keep groups open.
     */
    private void refreshList() {
        updateFooter();
        cartAdapter.setData(supplierList);
        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            views.cartList.expandGroup(i);
        }
    }

    public void updateFooter() {
        // With an empty list, only the clear-cart action is hidden here. Footer visibility is
        // handled by refreshCartView.
        if (GeneralUtils.isNullOrZeroSize(supplierList)) {
            views.clearCartButton.setVisibility(View.GONE);
        } else {
            views.clearCartButton.setVisibility(View.VISIBLE);
            views.footerView.updateSummary(supplierList);
        }
    }

    @Override
    public void onSubmitFail() {
        ToastUtil.showMessage(getActivity(), getResources().getString(R.string.submit_failed));
    }

    @Override
    public void onCheckFail() {

    }

    @Override
    public void onSubmitSuccess() {
        refreshList();
        CartManager.backupCart();
        Intent intent = new Intent();
        intent.setClass(getActivity(), MSTConfirmOrderInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onInventoryChecked(List<MSTCheckInventoryData> inventoryDatas) {
        List<ProductBean> productDatas = matchInventoryProducts(inventoryDatas);
        if (GeneralUtils.isNotNullOrZeroSize(productDatas)) {
            removeZeroInventory(productDatas);
            // Rebinding follows the removals so sold-out rows disappear before the dialog opens.
            cartAdapter.setData(supplierList);
            for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
                views.cartList.expandGroup(i);
            }
            MSTProductInventoryDialog dialog = new MSTProductInventoryDialog(getActivity());
            dialog.setProducts(productDatas);
            dialog.show();
            // Returning to the cart re-reads it and runs the inventory check again, so the dialog
            // can reappear if items are still flagged.
            dialog.setListener(new MSTProductInventoryDialog.InventoryDialogListener() {
                @Override
                public void onBackClick() {
                    StatisticsToolsUtil.setClickEvent("返回购物车", "1070701");
                    dialog.dismiss();
                    refreshCartView();
                    checkInventory();
                }
            });
        } else {
            // When no returned record matches a cart item, the submit-failed message is shown.
            ToastUtil.showMessage(getActivity(), getResources().getString(R.string.submit_failed));
        }
        // Runs on both branches, after any removals.
        updateFooter();
        CartManager.backupCart();
    }

    //购物车中没货的商品
    private void removeZeroInventory(List<ProductBean> productData) {
        for (ProductBean productBean : productData) {
            if ("0".equals(productBean.getSellInventory())) {
                CartManager.removeSoldOutProduct(productBean);
            }
        }
    }

    /**
     * Each record takes the first branch that applies. isEnough "06" forces inventory to "0";
     * isEnough "1" keeps the given inventory; otherwise blueAConsistent "1" marks a price change.
     * For example, a record with isEnough "06" and blueAConsistent "1" is handled only as an
     * inventory record.
     */
    private List<ProductBean> matchInventoryProducts(List<MSTCheckInventoryData> inventoryDatas) {
        List<ProductBean> productData = new ArrayList<>();
        for (MSTCheckInventoryData inventoryData : inventoryDatas) {
            if ("06".equals(inventoryData.getIsEnough())) {
                // Writing "0" into the record makes the matched item's count 0 and its sell
                // inventory "0", so removeZeroInventory then drops it.
                inventoryData.setInventory("0");
                for (MSTCartSupplierList vendorInfo : supplierList) {
                    matchSupplierInventory(vendorInfo, inventoryData, productData);
                }
            } else if ("1".equals(inventoryData.getIsEnough())) {
                for (MSTCartSupplierList vendorInfo : supplierList) {
                    matchSupplierInventory(vendorInfo, inventoryData, productData);
                }
            } else if ("1".equals(inventoryData.getBlueAConsistent())) {
                for (MSTCartSupplierList vendorInfo : supplierList) {
                    matchBlueAConsistent(vendorInfo, inventoryData, productData);
                }
            }
        }
        return productData;
    }

    //匹配非蓝A商品库存返回
    private void matchSupplierInventory(MSTCartSupplierList vendorInfo, MSTCheckInventoryData inventoryData, List<ProductBean> productData) {
        if (!"-1".equals(vendorInfo.getSupplierType())) {
            for (ProductBean productBean : vendorInfo.getCartItemDto()) {
                if (productBean.getSupplierId().equals(inventoryData.getSupplierId()) && productBean.getCmmdtyCode().equals(inventoryData.getProductCode())) {
                    // An empty or null inventory leaves the item's count unchanged but still lists
                    // the item. A non-empty one must be a decimal integer for parseInt, and it
                    // replaces the count, e.g. inventory "3" sets count 3.
                    if (GeneralUtils.isNotNullOrZeroLenght(inventoryData.getInventory())) {
                        productBean.setSellInventory(inventoryData.getInventory());//商品库存
                        productBean.setCount(Integer.parseInt(inventoryData.getInventory()));
                    }
                    productData.add(productBean);
                    break;
                }
            }
        }
    }

    //匹配蓝A价格发生变化的返回
    private void matchBlueAConsistent(MSTCartSupplierList vendorInfo, MSTCheckInventoryData inventoryData, List<ProductBean> productData) {
        if (!"-1".equals(vendorInfo.getSupplierType())) {
            for (ProductBean productBean : vendorInfo.getCartItemDto()) {
                if (productBean.getSupplierId().equals(inventoryData.getSupplierId()) && productBean.getCmmdtyCode().equals(inventoryData.getProductCode())) {
                    // Clearing sell inventory to "" keeps the item from being treated as sold out
                    // by removeZeroInventory.
                    productBean.setSellInventory("");
                    productBean.setBlueAConsistent(inventoryData.getBlueAConsistent());
                    productData.add(productBean);
                    break;
                }
            }
        }
    }

    /**
     * Set by whoever shows the loading dialog; null is allowed and simply skips dismissal.
     */
    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Set by whoever shows the price dialog; null is allowed.
     */
    public void setBlueAPriceDialog(MSTEditBlueAPriceDialog blueAPriceDialog) {
        this.blueAPriceDialog = blueAPriceDialog;
    }

    /**
     * CartManager.backupCart is called before anything else, and CartManager.restoreCart is called
     * if the user must log in. With BlueA flag "1", every item of type "1" groups is queried;
     * otherwise only the clicked item is. The clicked item is passed along for the stock-limited
     * callback.
     */
    public void onBlueAPriceClicked(ProductBean productData) {
        CartManager.backupCart();
        if (!isLogin()) {
            goToLogin();
            CartManager.restoreCart();
        } else {
            List<ProductBean> productBeans = new ArrayList<>();
            if ("1".equals(productData.getBlueAFlag())) {
                productBeans = collectBlueAProducts();
            } else {
                productBeans.add(productData);
            }
            List<NameValuePair> params = buildCartRequest(productBeans);
            ((CartPresenter) presenter).queryBlueAPrice(params, productData);
        }
    }

    /**
     * Collects items only from groups whose supplier type is "1"; buildCartRequest then needs at
     * least one of them.
     */
    private List<ProductBean> collectBlueAProducts() {
        List<ProductBean> productDatas = new ArrayList<>();
        for (MSTCartSupplierList vendorInfo : supplierList) {
            if ("1".equals(vendorInfo.getSupplierType())) {
                productDatas.addAll(vendorInfo.getCartItemDto());
            }
        }
        return productDatas;
    }

    /**
     * Builds one JSON entry per item. The store code and the first item's sale org sit at top
     * level. Region fields are added only when some item has order mode "1" and store info is
     * available, and each such item writes the same values again.
     */
    public void submitOrder(List<ProductBean> productBeans) {
        if (GeneralUtils.isNotNullOrZeroSize(productBeans)) {
            List<NameValuePair> params = new ArrayList<>();
            try {
                JSONObject params1 = new JSONObject();
                JSONArray cartDetails = new JSONArray();
                for (ProductBean productData : productBeans) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("productCode", productData.getCmmdtyCode());//商品ID
                    jsonObj.put("num", productData.getCount());//数量
                    jsonObj.put("orderType", productData.getOrderMode());//订货模式
                    jsonObj.put("fxPrice", productData.getFxPrice());
                    jsonObj.put("voucherAmount", productData.getVoucherAmount());
                    jsonObj.put("blueAFlag", productData.getBlueAFlag());
                    jsonObj.put("saleOrg", productData.getSaleOrg());
                    jsonObj.put("salePrice", productData.getSellPrice());//单价
                    jsonObj.put("changeFlag", productData.getChangeFlag());
                    jsonObj.put("supplierCode", productData.getSupplierCode());
                    jsonObj.put("locatCode", productData.getLocatCode());
                    jsonObj.put("stdLocatCode", productData.getStdLocatCode());
                    jsonObj.put("plantCode", productData.getPlantCode());
                    jsonObj.put("chargePlantCode", productData.getChargePlantCode());
                    jsonObj.put("saleCity", productData.getSaleCity());
                    jsonObj.put("disChannel", productData.getDisChannel());
                    jsonObj.put("bizUnit", productData.getBizUnit());
                    jsonObj.put("leftAmount", productData.getLeftAmount());
                    // Discount amounts are sent only when the item used BlueA; otherwise both go
                    // as the string "0".
                    if ("1".equals(productData.getUsedBlueAFlag())) {//使用蓝a
                        jsonObj.put("favAmount", productData.getRealFavAmount());//单品蓝A优惠金额
                        jsonObj.put("totalFavAmount", productData.getRealTotalFavAmount());//蓝A总优惠金额
                    } else {
                        jsonObj.put("favAmount", "0");//单品蓝A优惠金额
                        jsonObj.put("totalFavAmount", "0");//蓝A总优惠金额
                    }
                    jsonObj.put("limitPrice", productData.getLimitPrice());
                    if ("1".equals(productData.getOrderMode())) {
                        jsonObj.put("supplierId", productData.getSupplierId());
                        StoreInfo storeInfo = StoreHelper.getStoreInfo();
                        if (storeInfo != null) {
                            params1.put("provinceCode", storeInfo.getProvCode());
                            params1.put("cityCode", storeInfo.getCityCode());
                            params1.put("districtCode", storeInfo.getDistrictCode());
                            params1.put("townCode", storeInfo.getTownCode());
                        }
                    }
                    cartDetails.add(jsonObj);
                }
                params1.put("storeCode", StoreHelper.getStoreCode());
                // The top-level sale org comes from the first item only, so the list must be
                // non-empty, which the check above ensures.
                params1.put("saleOrg", productBeans.get(0).getSaleOrg());
                params1.put("cmmdyItem", cartDetails);
                params.add(new com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair("content", params1.toString()));
                ((CartPresenter) presenter).submitOrder(params);
            } catch (Exception e) {
            }
        }
    }

    public void removeSupplier(MSTCartSupplierList stockCart) {
        // Same pattern as removeProduct: change CartManager, then re-read and redraw.
        CartManager.removeSupplier(stockCart);
        refreshCartView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            needRefresh = true;
            refreshBlueAProducts();
            updateFooter();
        } else if (requestCode == 1 && resultCode == 4) {
            needRefresh = true;
            cartAdapter.notifyDataSetChanged();
            updateFooter();
        } else if (requestCode == 5 && resultCode == 6) {
            needRefresh = true;
            cartAdapter.setData(supplierList);
            updateFooter();
            if (blueAPriceDialog != null && blueAPriceDialog.getDialog() != null && blueAPriceDialog.getDialog().isShowing()) {
                blueAPriceDialog.dismiss();
            }
        }
    }

    /**
     * Same login gate and restore as onBlueAPriceClicked. It re-queries every type "1" item and
     * reports through onBlueARefreshed or onBlueARefreshFail.
     */
    private void refreshBlueAProducts() {
        if (!isLogin()) {
            goToLogin();
            CartManager.restoreCart();
        } else {
            List<ProductBean> productBeans = collectBlueAProducts();
            List<NameValuePair> params = buildCartRequest(productBeans);
            ((CartPresenter) presenter).refreshBlueAPrice(params);
        }
    }

    @Override
    public void onCartInfoLoaded(List<MSTCartOneData> cartOneDatas) {
        applyCartData(cartOneDatas, 0);
    }

    // type 0 also copies the tag list
    private void applyCartData(List<MSTCartOneData> cartOneDatas, int type) {
        for (MSTCartSupplierList vendorInfo : supplierList) {
            for (ProductBean productBean : vendorInfo.getCartItemDto()) {
                for (MSTCartOneData cartOneData : cartOneDatas) {
                    if (productBean.getSupplierId().equals(cartOneData.getSupplierId())
                            && productBean.getCmmdtyCode().equals(cartOneData.getProductCode())) {
                        productBean.setBlueAFlag(cartOneData.getBlueAFlag());
                        productBean.setSaleOrg(cartOneData.getSaleOrg());
                        productBean.setLocatCode(cartOneData.getLocatCode());
                        productBean.setStdLocatCode(cartOneData.getStdLocatCode());
                        productBean.setPlantCode(cartOneData.getPlantCode());
                        productBean.setChargePlantCode(cartOneData.getChargePlantCode());
                        productBean.setSaleCity(cartOneData.getSaleCity());
                        productBean.setDisChannel(cartOneData.getDisChannel());
                        productBean.setBizUnit(cartOneData.getBizUnit());
                        productBean.setLimitPrice(cartOneData.getLimitPrice());
                        productBean.setLeftAmount(cartOneData.getLeftAmount());
                        productBean.setFavAmount(cartOneData.getFavAmount());
                        productBean.setTotalFavAmount(cartOneData.getTotalFavAmount());
                        productBean.setSupplierBlueAAmount(cartOneData.getSupplierBlueAAmount());
                        productBean.setFxPrice(cartOneData.getFxPrice());
                        productBean.setVoucherAmount(cartOneData.getVoucherAmount());
                        productBean.setDeficitFlag(cartOneData.getDeficitFlag());
                        productBean.setSupplierCode(cartOneData.getSupplierCode());
                        productBean.setRealFavAmount(cartOneData.getRealFavAmount());
                        productBean.setRealTotalFavAmount(cartOneData.getRealTotalFavAmount());
                        productBean.setBlueADisplayType(cartOneData.getBlueADisplayType());
                        productBean.setBlueADisplayMsg(cartOneData.getBlueADisplayMsg());
                        if (type == 0) {
                            productBean.setTagList(cartOneData.getTagList());
                        }
                        productBean.setFactorySend(cartOneData.getFactorySend());
                        productBean.setPurchaseFlag(cartOneData.getPurchaseFlag());
                        productBean.setArrivalDate(cartOneData.getArrivalDate());
                        break;
                    }
                }
            }
        }
        refreshList();
    }

    @Override
    public void onCartInfoFail() {
    }

    @Override
    public void onBlueAPriceLoaded(List<MSTCartOneData> cartOneDatas) {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        if (!GeneralUtils.isNullOrZeroSize(cartOneDatas)) {
            applyCartData(cartOneDatas, 1);
        }
    }

    @Override
    public void onBlueAPriceFail() {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        refreshList();
    }

    @Override
    public void onBlueAPriceStockLimited(List<MSTCartOneData> cartOneDatas, String sellInventory, ProductBean productData) {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            if (GeneralUtils.isNotNullOrZeroSize(cartOneDatas)) {
                applyCartData(cartOneDatas, 1);
            }
            if ("0".equals(sellInventory)) {
                CartManager.removeSoldOutProduct(productData);
            } else {
                for (MSTCartSupplierList vendorInfo : supplierList) {
                    for (ProductBean productBean : vendorInfo.getCartItemDto()) {
                        if (productBean.getSupplierId().equals(productData.getSupplierId()) && productBean.getCmmdtyCode().equals(productData.getCmmdtyCode())) {
                            productBean.setSellInventory(sellInventory);
                            productBean.setCount(Integer.parseInt(sellInventory));
                        }
                    }
                }
                ToastUtil.showMessage(R.string.add_cart_fail_for_stock);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        refreshList();
    }

    @Override
    public void onBlueAPriceError() {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.showMessage(R.string.goods_info_webview_error);
        refreshList();
    }

    @Override
    public void onBlueARefreshed(List<MSTCartOneData> cartOneDatas) {
        applyCartData(cartOneDatas, 1);
    }

    @Override
    public void onBlueARefreshFail() {
        refreshList();
    }

    /**
     * Requires a non-empty list for the sale org taken from the first item, and the storeInfo
     * cached by refreshCartView. Unlike submitOrder, supplierId and region fields are always sent.
     */
    private List<NameValuePair> buildCartRequest(List<ProductBean> productBeans) {
        List<NameValuePair> paramList = new ArrayList<>();
        com.alibaba.fastjson.JSONObject jsonObject = new JSONObject();
        JSONArray cmmdyItemList = new JSONArray();
        jsonObject.put("storeCode", storeInfo.getStoreCode());
        jsonObject.put("saleOrg", productBeans.get(0).getSaleOrg());
        jsonObject.put("cityCode", storeInfo.getCityCode());
        jsonObject.put("districtCode", storeInfo.getDistrictCode());
        jsonObject.put("provinceCode", storeInfo.getProvCode());
        jsonObject.put("townCode", storeInfo.getTownCode());
        try {
            for (ProductBean productData : productBeans) {
                JSONObject orderInfoDetailListJSON = new JSONObject();
                orderInfoDetailListJSON.put("productCode", productData.getCmmdtyCode());//商品ID
                orderInfoDetailListJSON.put("num", productData.getCount());//数量
                orderInfoDetailListJSON.put("orderType", productData.getOrderMode());//订货模式
                orderInfoDetailListJSON.put("blueAFlag", productData.getBlueAFlag());
                orderInfoDetailListJSON.put("salePrice", productData.getSellPrice());
                orderInfoDetailListJSON.put("supplierId", productData.getSupplierId());
                orderInfoDetailListJSON.put("supplierCode", productData.getSupplierCode());
                orderInfoDetailListJSON.put("locatCode", productData.getLocatCode());
                orderInfoDetailListJSON.put("stdLocatCode", productData.getStdLocatCode());
                orderInfoDetailListJSON.put("plantCode", productData.getPlantCode());
                orderInfoDetailListJSON.put("chargePlantCode", productData.getChargePlantCode());
                orderInfoDetailListJSON.put("saleCity", productData.getSaleCity());
                orderInfoDetailListJSON.put("disChannel", productData.getDisChannel());
                orderInfoDetailListJSON.put("bizUnit", productData.getBizUnit());
                orderInfoDetailListJSON.put("leftAmount", productData.getLeftAmount());
                orderInfoDetailListJSON.put("changeFlag", productData.getChangeFlag());
                orderInfoDetailListJSON.put("realFavAmount", productData.getRealFavAmount());//单品蓝A优惠金额
                orderInfoDetailListJSON.put("realFreight", productData.getRealFreight());//实际运费
                orderInfoDetailListJSON.put("factorySend", productData.getFactorySend());
                orderInfoDetailListJSON.put("purchaseFlag", productData.getPurchaseFlag());
                orderInfoDetailListJSON.put("arrivalDate", productData.getArrivalDate());
                // The change flag is reset only after it has been written, so each item reports a
                // pending change once. For example, an item with flag "1" sends "1", and the next
                // request sends "0".
                productData.setChangeFlag("0");
                cmmdyItemList.add(orderInfoDetailListJSON);
            }
            jsonObject.put("cmmdyItemList", cmmdyItemList);
        } catch (Exception e) {
        }
        paramList.add(new BasicNameValuePair("content", jsonObject.toString()));
        return paramList;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (needRefresh) {
            needRefresh = false;
        } else {
            refreshCartView();
            checkInventory();
        }
    }

    /**
     * Holder for the list, footer, clear-cart action and empty text, kept on the fragment for
     * reuse across refreshes.
     */
    public class CartViews {
        ExpandableListView cartList;
        MSTCart1FooterView footerView;
        TextView clearCartButton;
        private TextView emptyView;
    }
}
