/*
 * Hosts the first quick-pay step in a QPayFirstFragment and guards leaving it. The title back
 * button always asks for confirmation through showExitDialog. The hardware Back key first pops any
 * fragment back stack entry and asks only when the stack is empty. Confirming in the dialog
 * reports ABORT through PayResultUtil.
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
 * @Title: 快速支付首次支付页面
 * @Package com.mivaro.mobile.paysdk.ui
 */
public class QPayFirstActivity extends BaseActivity {  
	
	@Override
	protected void onCreate(Bundle intent) {
		super.onCreate(intent);
		QPayFirstFragment fragment = new QPayFirstFragment();
		showFragment(fragment);
		// The title back button goes straight to the dialog and, unlike onBackPressed, never pops
		// stacked fragments first.
		setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
			
		});
	}

	/*
	 * 监听Back键
	 */
	@Override
	public void onBackPressed() {
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		// With one or more stacked fragments, Back returns to the previous step instead of
		// offering to cancel.
		if(backStackCount != 0){
			getSupportFragmentManager().popBackStack();
		}else{
			showExitDialog();
		}
	}
	
	/*
	 * 退出提示框 
	 */
	private void showExitDialog(){
		Bundle bundle = new Bundle();
		bundle.putString("content", ResUtil.getString(R.string.sdk_pay_not_complete));
		bundle.putString("leftTxt", ResUtil.getString(R.string.sdk_no));
		bundle.putString("rightTxt", ResUtil.getString(R.string.sdk_yes));
		// Labels go both into the bundle keys above and through ConfirmDialog's static setters, so
		// changing a label means touching both places.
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
				// Yes dismisses first, then ends the payment as aborted by the user.
				PayResultUtil.report(SNPay.SDKResult.ABORT);
			}
		});
		ConfirmDialog.show(getSupportFragmentManager(), bundle);
	}
}
