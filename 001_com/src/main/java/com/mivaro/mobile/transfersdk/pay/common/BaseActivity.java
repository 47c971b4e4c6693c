package com.mivaro.mobile.transfersdk.pay.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mivaro.mobile.epa.kits.AppContextHolder;

/**
 * Base of the transfer SDK's screens.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.setContext(getApplicationContext());
    }
}
