/*
 * Shown when no suitable verification method is available. The back icon uses
 * NoMethodBackListener, and leaving through onBackPressed reports FAIL rather than CANCEL to the
 * stored callback.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;

/***
 * 没有合适的校验方式告诉用户界面
 */
public class PayPwdNoMethodActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppm_activity_no_method);
		findViewById(R.id.back_icon).setOnClickListener(new NoMethodBackListener(this));

	}

	@Override
	public void onBackPressed() {
		SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
		if (callback != null) {
			// FAIL, unlike the CANCEL of the other screens, tells the caller the flow ended
			// without a usable method.
			callback.onResult(SetPayPwdResult.FAIL, "");
		}
		super.onBackPressed();
	}

}
