package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.presenter.InsurancePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view.InsuranceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 为购物车中的商品选购延保：列出可选的延保（已选的勾上），保存后回到购物车。
 */
public class MSTInsuranceActivity extends SuningActivity implements InsuranceView {
    private LinearLayout listLayout;
    private final List<String> selectedCodes = new ArrayList<>();

    @Override
    public InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView save = new TextView(this);
        save.setText(R.string.pub_confirm);
        save.setGravity(Gravity.CENTER);
        save.setTextColor(Color.WHITE);
        save.setBackgroundColor(Color.parseColor("#FF7B2B"));
        save.setMinHeight(getResources().getDimensionPixelSize(R.dimen.public_space_48px) * 2);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInsurance();
            }
        });
        root.addView(save);
        setContentView(root);
        if (getIntent().getStringArrayListExtra("codeList") != null) {
            selectedCodes.addAll(getIntent().getStringArrayListExtra("codeList"));
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("goodsCode", getIntent().getStringExtra("goodsCode")));
        params.add(new BasicNameValuePair("goodsType", getIntent().getStringExtra("goodsType")));
        params.add(new BasicNameValuePair("distributorCode", getIntent().getStringExtra("distributorCode")));
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        ((InsurancePresenter) presenter).queryInsurance(params);
    }

    @Override
    public String getPagerStatistics() {
        return "购买延保";
    }

    private void saveInsurance() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        params.add(new BasicNameValuePair("cartItemCode", getIntent().getStringExtra("cartItemCode")));
        StringBuilder codes = new StringBuilder();
        for (String code : selectedCodes) {
            codes.append(codes.length() == 0 ? "" : ",").append(code);
        }
        params.add(new BasicNameValuePair("bxGoodsCodes", codes.toString()));
        ((InsurancePresenter) presenter).submitInsurance(params);
    }

    @Override
    public void showInsuranceList(List<MSTInsuranceBean> list) {
        listLayout.removeAllViews();
        for (MSTInsuranceBean insurance : list) {
            TextView name = new TextView(this);
            name.setText(insurance.getSpName());
            name.setTextColor(Color.parseColor("#333333"));
            listLayout.addView(name);
            for (final MSTInsuranceItemBean item : insurance.getSpItemList()) {
                CheckBox box = new CheckBox(this);
                box.setText(item.getBxGoodsName() + "  " + getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getBxSalePrice())));
                box.setChecked(selectedCodes.contains(item.getBxGoodsCode()));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        selectedCodes.remove(item.getBxGoodsCode());
                        if (isChecked) {
                            selectedCodes.add(item.getBxGoodsCode());
                        }
                    }
                });
                listLayout.addView(box);
            }
        }
    }

    @Override
    public void onInsuranceSaved(BaseRespBean bean) {
        // 该商品没有可选的延保
        MSTNetBackUtils.showFailedMessage(bean, "该商品暂无可选的延保服务");
    }

    @Override
    public void onInsuranceFailed(BaseRespBean bean) {
        MSTNetBackUtils.showFailedMessage(bean);
    }

    @Override
    public void hideInsuranceLoading() {
        finish();
    }
}
