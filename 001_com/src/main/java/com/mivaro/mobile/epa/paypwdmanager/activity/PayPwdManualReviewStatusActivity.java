/*
 * Tells the user, with the account name from PayPwdPrefs masked, that an unfinished application
 * awaits manual review. Confirm and the back icon both go through onBackPressed, which reports
 * CANCEL to the stored callback and closes the screen.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.utils.FormatUtils;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;

/***
 * 人工审核review界面
 *
 */
public class PayPwdManualReviewStatusActivity extends Activity implements View.OnClickListener {

	private TextView accountTips;
	private Button confirmBtn;
	private ImageView backIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_review_status);
		initViews();
	}

	/***
	 * 初始化视图
	 */

	private void initViews() {
		accountTips = (TextView) findViewById(R.id.manual_review_account_tips);
		// The name shown is the account name that setPayPwd stored through setAccountInfo, masked
		// by FormatUtils.
		accountTips.setText("您的账号" + FormatUtils.maskAccount(PayPwdPrefs.getAccountName())+ "\n有未完成的申请单，请耐心等待");

		confirmBtn = (Button) findViewById(R.id.manual_review_confirm_btn);
		confirmBtn.setOnClickListener(this);

		backIcon = (ImageView) findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.manual_review_confirm_btn == id) {
			onBackPressed();
		} else if (R.id.back_icon == id) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// super runs before the callback here; finishing only takes effect after this method
		// returns, so the callback still runs.
		super.onBackPressed();
		SetPayPwdCallback callback = PayPwdManager.getInstance()
				.getSetPwdCallback();
		if (callback != null) {
			callback.onResult(SetPayPwdResult.CANCEL, "");
		}
		finish();
	}

}
