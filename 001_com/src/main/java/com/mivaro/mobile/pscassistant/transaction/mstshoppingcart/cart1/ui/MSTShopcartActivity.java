/*
 * Shows the shopping cart by hosting a cart fragment in an activity. onCreate inflates the layout,
 * finds the fragment declared in it and marks it as hosted in an activity; resumes after the first
 * ask it to reload the cart. Destruction logs a back-click statistics event before the base
 * teardown.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui;

import android.os.Bundle;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

public class MSTShopcartActivity extends SuningActivity {

    MSTShopcartFragment shopcartFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psc_activity_cart1_list);
        // The layout must declare an MSTShopcartFragment under this id, or the cast or the next
        // call fails.
        shopcartFragment = (MSTShopcartFragment) getFragmentManager().findFragmentById(R.id.fragment_shopcart_load);
        shopcartFragment.setHostedInActivity(true);

    }

    @Override
    public String getPagerStatistics() {
        return "购物车1_107";
    }

    private boolean firstResume = true;

    // The first resume follows onCreate, so the cart is only refreshed on later resumes.
    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is null, the else branch still clears the first-resume flag.
        if (shopcartFragment != null && !firstResume)
            shopcartFragment.refreshCart();
        else
            firstResume = false;
    }


    @Override
    public void onDestroy() {
        // Logged on every destroy, including ones not caused by a back press.
        StatisticsToolsUtil.setClickEvent("点击返回", "1070801");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
