/*
 * Hosts the SMS verification step in a SmsCheckFragment, which receives this activity's intent
 * extras as its arguments. The title back button opens a confirm dialog whose yes button reports
 * ABORT through PayResultUtil. Hardware Back is not overridden here, so it keeps the inherited
 * behaviour.
 */
package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.ConfirmDialog;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.util.PayResultUtil;
import com.mivaro.mobile.paysdk.util.ResUtil;

/**
 * @Title: 短信验证页面
 * @Package com.mivaro.mobile.paysdk.ui
 */
public class SMSCheckActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SmsCheckFragment fragment = new SmsCheckFragment();
		// Extras are handed on unchanged, so the fragment reads whatever the launching screen put
		// in the intent.
		fragment.setArguments(getIntent().getExtras());
		showFragment(fragment);
		setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
			
		});
	}
	
	/*
	 * 退出提示框 
	 */
	private void showExitDialog(){
		// Builds the same dialog as QPayFirstActivity: no only dismisses, while yes dismisses and
		// ends the payment as aborted.
		Bundle bundle = new Bundle();
		bundle.putString("content", ResUtil.getString(R.string.sdk_pay_not_complete));
		bundle.putString("leftTxt", ResUtil.getString(R.string.sdk_no));
		bundle.putString("rightTxt", ResUtil.getString(R.string.sdk_yes));
		ConfirmDialog.setLeftText(bundle, ResUtil.getString(R.string.sdk_no));
		ConfirmDialog.setRightText(bundle, ResUtil.getString(R.string.sdk_yes));
		ConfirmDialog.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmDialog.dismiss();
			}
		});
		ConfirmDialog.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 用户取消支付
				ConfirmDialog.dismiss();
				PayResultUtil.report(SNPay.SDKResult.ABORT);
			}
		});
		ConfirmDialog.show(getSupportFragmentManager(), bundle);
	}
}
