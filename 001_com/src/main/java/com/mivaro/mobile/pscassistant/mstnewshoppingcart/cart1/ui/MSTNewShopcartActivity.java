package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 购物车页：放购物车1 的 MSTNewShopcartFragment，每次回到本页都刷新购物车。
 */
public class MSTNewShopcartActivity extends SuningActivity {
    private MSTNewShopcartFragment shopcartFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_shopcart_load);
        setContentView(container);
        shopcartFragment = (MSTNewShopcartFragment) getFragmentManager().findFragmentById(R.id.fragment_shopcart_load);
        if (shopcartFragment == null) {
            shopcartFragment = new MSTNewShopcartFragment();
            getFragmentManager().beginTransaction().add(R.id.fragment_shopcart_load, shopcartFragment).commitNow();
        }
    }

    @Override
    public String getPagerStatistics() {
        return "购物车1_107";
    }

    @Override
    public void onResume() {
        super.onResume();
        shopcartFragment.onShow();
    }
}
