/*
 * Screen for entering a new blue A amount for one cart product, named by the "code" intent extra.
 * On save, it takes every cart product that has order mode "1" and blue A flag "1" from
 * GuestBeanStore. Each one becomes a JSON object, and the whole array goes to the presenter as a
 * single request parameter. The presenter answers through the MSTEditBlueAAmountView callbacks. A
 * success writes the server values back into GuestBeanStore and closes the screen with result code
 * 6; anything else shows a toast.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTEditBlueAAmountData;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter.MSTEditBlueAAmountPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.store.GuestBeanStore;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.MSTEditBlueAAmountView;

import java.util.ArrayList;
import java.util.List;

public class MSTEditBlueAAmountActivity extends SuningActivity implements View.OnClickListener, MSTEditBlueAAmountView {


    private ClearEditText amountEdit;
    private TextView saveButton;
    private TextView snPriceView;

    private String productCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_blue_a_edit_layout, true);
        setHeaderTitle(R.string.edit_blue_a_title);
        setSatelliteMenuVisible(false);

        // initViews must run before initData, because initData writes into snPriceView, which
        // initViews looks up.
        initViews();

        initData();
    }


    public MSTEditBlueAAmountPresenter buildPresenter() {
        return new MSTEditBlueAAmountPresenter(this);
    }

    /**
     * submitBlueAAmount casts the presenter to MSTEditBlueAAmountPresenter, which works only
     * because this returns the object from buildPresenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public String getPagerStatistics() {
        return "";
    }

    private void initViews() {
        amountEdit = (ClearEditText) findViewById(R.id.edit_blue_a_amount);
        bindListeners();
        SuningTextUtil.setPoint(amountEdit);
        saveButton = (TextView) findViewById(R.id.tv_save_price);
        saveButton.setOnClickListener(this);

        snPriceView = (TextView) findViewById(R.id.tv_sn_price);
    }

    private void bindListeners() {

        amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records a statistics click each time the amount field gains focus.
                    StatisticsToolsUtil.setClickEvent("输入价格", "1380201");
                }
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the save button follows the current text.
                updateSaveButtonState();
            }
        });
    }

    /**
     * This checks only for empty text and does not check the number. For example, "" disables the
     * button and "12" enables it. The button state is not set here until the first edit happens.
     */
    private void updateSaveButtonState() {
        if (!TextUtils.isEmpty(amountEdit.getText().toString())) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }


    private void initData() {

        snPriceView.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(getIntent().getStringExtra("snPrice"))));
        // The code picks which product gets the typed amount on submit. If the extra is absent, no
        // product matches, and every product is sent with its stored amount.
        productCode = getIntent().getStringExtra("code");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_price:
                submitBlueAAmount();
                break;
            default:
                break;
        }
    }


    private void submitBlueAAmount() {

        // Nothing is built or sent without a network; only a toast is shown.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        } else {

            List<NameValuePair> pairList = new ArrayList<>();

            List<ProductBean> list = collectBlueAProducts();
            // With no qualifying products, the screen closes with no request and no result set.
            if (GeneralUtils.isNullOrZeroSize(list)) {
                finish();
                return;
            }
            JSONArray jsonArray = new JSONArray();
            try {
                for (ProductBean productBean : list) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productCode", productBean.getCmmdtyCode());
                    jsonObject.put("num", productBean.getCount());
                    jsonObject.put("salePrice", productBean.getSellPrice());
                    jsonObject.put("wholesalerCode", productBean.getSupplierId());
                    jsonObject.put("supplierCode", productBean.getSupplierCode());
                    jsonObject.put("favAmount", productBean.getFavAmount());
                    jsonObject.put("totalFavAmount", productBean.getTotalFavAmount());
                    jsonObject.put("fxPrice", productBean.getFxPrice());
                    jsonObject.put("supplierBlueAAmount", productBean.getSupplierBlueAAmount());

                    // For example, take qualifying products A and B, with code A and input "5". A
                    // is sent with realFavAmount "5" and flag "0". B is sent with its stored
                    // realFavAmount and flag "1".
                    if (productBean.getCmmdtyCode().equals(productCode)) {
                        jsonObject.put("realFavAmount", amountEdit.getText().toString());
                        jsonObject.put("buleAInputFlag", "0");//新提交的蓝A
                    } else {
                        jsonObject.put("realFavAmount", productBean.getRealFavAmount());
                        jsonObject.put("buleAInputFlag", "1");//之前修改过的蓝A
                    }
                    jsonArray.add(jsonObject);
                }
            } catch (Exception e) {

            }

            // Any exception inside the loop is caught silently. Whatever objects were added before
            // it are still sent here as the one "content" value.
            pairList.add(new BasicNameValuePair("content", jsonArray.toString()));

            ((MSTEditBlueAAmountPresenter) presenter).submitAmount(pairList);
        }

    }


    /**
     * Both checks must pass; a product with only one of the two flags equal to "1" is left out.
     */
    private List<ProductBean> collectBlueAProducts() {
        List<ProductBean> dataList = new ArrayList<>();
        List<ProductBean> list = GuestBeanStore.getCartProducts();
        for (ProductBean productBean : list) {
            if ("1".equals(productBean.getOrderMode())
                    && "1".equals(productBean.getBlueAFlag())) {
                dataList.add(productBean);
            }
        }
        return dataList;
    }


    @Override
    public void onUpdateFailed() {
        // onUpdateFailed and onUpdateError show the same fixed failure message.
        ToastUtil.showMessage(R.string.change_blue_a_amount_falied);
    }

    @Override
    public void onUpdateError() {
        ToastUtil.showMessage(R.string.change_blue_a_amount_falied);
    }


    @Override
    public void onAmountResult(MSTEditBlueAAmountData data) {

        if (data != null) {

            String blueADisplayType = data.getBlueADisplayType();

            // Only display types "1" and "2" count as success. Any other value, including null,
            // falls through to the message branch.
            if ("1".equals(blueADisplayType) || "2".equals(blueADisplayType)) {//修改蓝A成功、其中一种

                // Stores the server's amounts, deficit flag and display text for the product under
                // its wholesaler code, so the caller can read them after result code 6.
                GuestBeanStore.updateBlueAAmount(data.getWholesalerCode(), data.getProductCode(), data.getRealFavAmount(), data.getRealTotalFavAmount(),
                        data.getDeficitFlag(), data.getBlueADisplayType(), data.getBlueADisplayMsg());


                setResult(6, new Intent());
                finish();
            } else {
                // The server's message is preferred when it is non-empty; otherwise the fixed
                // failure text is shown.
                if (GeneralUtils.isNotNullOrZeroLenght(data.getBlueADisplayMsg())) {
                    ToastUtil.showMessage(data.getBlueADisplayMsg());
                } else {
                    ToastUtil.showMessage(R.string.change_blue_a_amount_falied);
                }

            }

        } else {
            ToastUtil.showMessage(R.string.change_blue_a_amount_falied);
        }

    }

    @Override
    public void showErrorMessage(String message) {
        // This uses the same fallback as onAmountResult: the given message if non-empty, else the
        // fixed failure text.
        if (GeneralUtils.isNotNullOrZeroLenght(message)) {
            ToastUtil.showMessage(message);
        } else {
            ToastUtil.showMessage(R.string.change_blue_a_amount_falied);
        }
    }

}
