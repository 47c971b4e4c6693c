/*
 * Hosts a QPayProtocolFragment, handing it this activity's intent extras as arguments and showing
 * it with an empty tag.
 */
package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;

import com.mivaro.mobile.paysdk.BaseActivity;

/**
 * @Title: 快捷支付协议页面
 * @Package com.mivaro.mobile.paysdk.ui
 */
public class QPayProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle intent) {
		super.onCreate(intent);
		QPayProtocolFragment fragment = new QPayProtocolFragment();
		fragment.setArguments(getIntent().getExtras());
		showFragment(fragment, "");
	}
}
