/*
 * Hosts the bank selection fragment for quick card binding and hands it the launching intent's
 * extras as arguments. The cashier and no-card response beans are kept as fields only so they
 * survive recreation through onSaveInstanceState.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;

import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;

/**
 * 免密收银台选择快捷绑卡
 */

public class QPayQuickAddCardActivity extends BaseActivity {
    private CashierResponseInfoBean cashierResponseInfoBean;
    private NoCardResponseInfoBean noCardResponseInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null){
            // On a fresh launch there is no saved state, so the beans are read from the intent
            // extras; after recreation the saved copies are used instead.
            savedInstanceState = getIntent().getExtras();
        }
        cashierResponseInfoBean = savedInstanceState.getParcelable("cashierBean");
        noCardResponseInfoBean = savedInstanceState.getParcelable("noCardResponseInfoBean");
        Bundle mBundle = getIntent().getExtras();
        QPayQuickAddCardFragment qpayquickaddcardfragment = new QPayQuickAddCardFragment();
        // The fragment always gets the intent extras, not the restored state.
        qpayquickaddcardfragment.setArguments(mBundle);
        initFragment(qpayquickaddcardfragment, "QPayQuickAddCardFragment");
        setHeadLeftBtn(null);
    }

    @Override
    public void onBackPressed() {
        // Back first unwinds fragments on the back stack and finishes the activity only when none
        // remain.
        if(getSupportFragmentManager().getBackStackEntryCount()!=0){
            getSupportFragmentManager().popBackStack();
        }else {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(cashierResponseInfoBean!= null){
            outState.putParcelable("cashierBean",cashierResponseInfoBean);
        }
        if (noCardResponseInfoBean != null) {
            outState.putParcelable("noCardResponseInfoBean",noCardResponseInfoBean);
        }
    }
}
