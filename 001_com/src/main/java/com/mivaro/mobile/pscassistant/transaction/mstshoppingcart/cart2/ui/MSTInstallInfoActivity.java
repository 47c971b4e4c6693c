/*
 * Shows the cart's products in a list and lets the user pick delivery and installation slots for
 * each. Public methods open one shared picker dialog and query a product's available slots through
 * MSTInstallPresenter. onDeliveryTimeLoaded writes the results into the matching ProductBean
 * objects in the list the adapter shows, then refreshes the list. queryMode decides whether the
 * user's chosen delivery date and time are sent and kept (0) or replaced by the first slot the
 * server offers (1, set only by retryQuery).
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.manager.CartManager;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter.MSTInstallAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.MSTInstallPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTInstallInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom.MSTDeliveryPicker;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.MSTInstallView;

import java.util.ArrayList;
import java.util.List;

/**
* 功能：商品配送安装
*/
public class MSTInstallInfoActivity extends SuningActivity implements MSTInstallView {

    private ListView listView;
    private MSTInstallAdapter installAdapter;
    private TextView confirmView;
    private List<ProductBean> productList;
    private MSTDeliveryPicker deliveryPicker;
    /**
     * The date, time and product of the last query are kept so retryQuery can repeat it. queryMode
     * goes back to 0 after every load or failure.
     */
    private String selectedDate;
    private String selectedTime;
    private ProductBean selectedProduct;
    // 0：提交已选时间查询；1：重新查询并取默认时间
    private int queryMode = 0;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_install_info, true);
        setHeaderTitle("配送&安装时间预约");
        setSatelliteMenuVisible(false);
        initViews();
        initData();
    }

    public MSTInstallPresenter buildPresenter() {
        return new MSTInstallPresenter(this);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_install);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsToolsUtil.setClickEvent("点击确定", "1320201");
                finish();
            }
        });
    }

    private void initData() {
        productList = CartManager.getProductList();
        // The adapter gets this activity along with the product beans from
        // CartManager.getProductList(), and onDeliveryTimeLoaded later changes those beans in
        // place.
        installAdapter = new MSTInstallAdapter(productList, this);
        listView.setAdapter(installAdapter);
        initPicker();
    }

    private void initPicker() {
        // One picker instance serves both installation and delivery choices; each show call
        // reloads its data and listener.
        deliveryPicker = new MSTDeliveryPicker(this);
        deliveryPicker.setCancelable(true);
    }

    /**
     * 弹出安装时间选择器
     */
    public void showInstallPicker(MSTDeliveryPicker.PickerListener listener, List<MSTInstallInfoBean> installInfoList, String selectedInstallDate, String selectedInstallTime) {
        // Both pickers log the same event code. The isShowing guard stops a second tap from
        // reconfiguring a dialog that is already open.
        StatisticsToolsUtil.setClickEvent("点击配送时间", "1320101");
        if (!deliveryPicker.isShowing()) {
            deliveryPicker.setInstallData(installInfoList, selectedInstallDate, selectedInstallTime);
            deliveryPicker.setCyclic(false);
            deliveryPicker.setPickerListener(listener);
            deliveryPicker.show();
        }
    }

    /**
     * 弹出配送时间选择器
     */
    public void showArrivePicker(MSTDeliveryPicker.PickerListener listener, List<MSTArriveInfoBean> arrivalInfoList, String selectedArriveDate, String selectedArriveTime) {
        StatisticsToolsUtil.setClickEvent("点击配送时间", "1320101");
        if (!deliveryPicker.isShowing()) {
            deliveryPicker.setArriveData(arrivalInfoList, selectedArriveDate, selectedArriveTime);
            deliveryPicker.setCyclic(false);
            deliveryPicker.setPickerListener(listener);
            deliveryPicker.show();
        }
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 headerHolder) {
        super.onCreateHeader(headerHolder);
        // Back logs its own event and then finishes, just like the confirm button.
        headerHolder.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击返回", "1320301");
                finish();
            }
        });
    }

    @Override
    public String getPagerStatistics() {
        return "配送预约_132";
    }

    /**
     * 查询商品配送安装信息
     */
    public void queryDeliveryTime(ProductBean product, String selectedDate, String selectedTime) {
        // The network check runs before the fields are stored, so an offline attempt leaves the
        // previous selection available for a retry.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }

        this.selectedDate = selectedDate;
        this.selectedTime = selectedTime;
        this.selectedProduct = product;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        JSONObject jsonObject = new JSONObject();
        MSTGuestBean guestBean = CartManager.getGuestBean();
        try {
            // The request always carries a one-element cmmdtyList describing only this product.
            JSONArray jsonArray = new JSONArray();
            JSONObject temJson = new JSONObject();
            temJson.put("cmmdtyCode", product.getCmmdtyCode());
            temJson.put("quantity", product.getCount());
            temJson.put("distributorCode", product.getSupplierId());
            temJson.put("supplierCode", product.getSupplierCode());
            temJson.put("plantCode", product.getChargePlantCode());
            temJson.put("chargePlantCode", product.getSupplierId());
            temJson.put("locatCode", product.getLocatCode());
            temJson.put("arrivalDate", product.getArrivalDate());
            temJson.put("factorySend", product.getFactorySend());
            temJson.put("purchaseFlag",product.getPurchaseFlag());
            // In mode 0 the chosen date and time are sent. In mode 1 they are left out, so the
            // server answers with its own slots and the first one gets selected.
            if (queryMode == 0) {
                temJson.put("selectedArrivalDate", selectedDate);
                temJson.put("selectedArrivalTime", selectedTime);
            }
            jsonArray.add(temJson);
            // Location keys are sent only when a guest has been saved to CartManager, and they
            // carry any blanks clearAddress wrote.
            if(guestBean != null){
                jsonObject.put("provinceCode", guestBean.getProvinceCode());
                jsonObject.put("cityCode", guestBean.getCityCode());
                jsonObject.put("districtCode", guestBean.getDistrictCode());
                jsonObject.put("townCode", guestBean.getTownCode());
                jsonObject.put("address", guestBean.getDetailAddress());
            }
            jsonObject.put("cmmdtyList", jsonArray);
            jsonObject.put("storeCode", StoreHelper.getStoreCode());
            params.add(new BasicNameValuePair("content", jsonObject.toString()));
            ((MSTInstallPresenter) presenter).queryDeliveryTime(params);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showMessage(this, getResources().getString(R.string.query_delivery_time_failed));
        }
    }

    @Override
    public void onQueryFailed() {
        // A failed query resets the mode, so the next query sends the user's selection again.
        queryMode = 0;
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onDeliveryTimeLoaded(List<MSTDeliveryTimeBean> deliveryTimeBeanList) {
        // Each returned entry is matched to products by supplierId equal to distributorCode and by
        // cmmdtyCode. In mode 0 a non-empty arrival list keeps the user's date and time and does
        // not replace the product's slot list. In mode 1 the list is replaced and the first
        // entry's date and first time are selected. For example, [{D1, [T1, T2]}] gives D1 and T1.
        if (GeneralUtils.isNotNullOrZeroSize(deliveryTimeBeanList)) {
            for (MSTDeliveryTimeBean deliveryTimeBean : deliveryTimeBeanList) {
                for (ProductBean product : productList) {
                    if (product.getSupplierId().equals(deliveryTimeBean.getDistributorCode()) && product.getCmmdtyCode().equals(deliveryTimeBean.getCmmdtyCode())) {
                        List<MSTInstallInfoBean> installInfoList = deliveryTimeBean.getInstallationInfoList();
                        List<MSTArriveInfoBean> arrivalInfoList = deliveryTimeBean.getArrivalInfoList();
                        if(GeneralUtils.isNotNullOrZeroSize(arrivalInfoList)) {
                            if(queryMode == 0) {
                                if(GeneralUtils.isNotNullOrZeroLenght(selectedDate)) {
                                    product.setSelectedDeliveryDate(selectedDate);
                                }
                                if(GeneralUtils.isNotNullOrZeroLenght(selectedTime)) {
                                    product.setSelectedDeliveryTime(selectedTime);
                                }
                            } else {
                                product.setDeliveryTime(arrivalInfoList);
                                if(arrivalInfoList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(arrivalInfoList.get(0).getArrivalTimeList())) {
                                    product.setSelectedDeliveryDate(arrivalInfoList.get(0).getArrivalDate());
                                }
                                if(arrivalInfoList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(arrivalInfoList.get(0).getArrivalTimeList())) {
                                    product.setSelectedDeliveryTime(arrivalInfoList.get(0).getArrivalTimeList().get(0));
                                }
                            }
                        }
                        // Installation data does not depend on queryMode: a non-empty list always
                        // replaces the slots and selects the first date and time. needInstall and
                        // supplierTelephone are updated only in this case.
                        if (GeneralUtils.isNotNullOrZeroSize(installInfoList)) {
                            product.setInstallTime(installInfoList);
                            if (installInfoList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(installInfoList.get(0).getInstallationTimeList())) {
                                product.setSelectedInstallDate(installInfoList.get(0).getInstallationDate());
                            }
                            if (installInfoList.get(0) != null && GeneralUtils.isNotNullOrZeroSize(installInfoList.get(0).getInstallationTimeList())) {
                                product.setSelectedInstallTime(installInfoList.get(0).getInstallationTimeList().get(0));
                            }
                            product.setNeedInstall(deliveryTimeBean.getNeedInstall());
                            product.setSupplierTelephone(deliveryTimeBean.getSupplierTelephone());
                        }
                    }
                }
            }
        }
        // Runs even when the result is empty, so the mode resets and the list redraws after every
        // successful callback.
        queryMode = 0;
        installAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        retryQuery();
    }

    public void retryQuery() {
        // Does nothing until some query has set selectedProduct. Otherwise it switches to mode 1
        // and repeats the last query for default slots.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }

        if (selectedProduct != null) {
            queryMode = 1;
            queryDeliveryTime(selectedProduct, selectedDate, selectedTime);
        }
    }
}
