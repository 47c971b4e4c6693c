/*
 * Preview of the scanned ID card front and back taken from IdCardSdk, shown between the ID scan
 * and the face step. Shoot-again returns RESULT_OK, which the guide screen treats as a request to
 * rescan, and confirm forwards the received extras to the face step under request code 125. Child
 * results are translated for the parent: a face-step RESULT_OK becomes 100, and 1025 is passed up
 * unchanged.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.faceid.idcard.IdCardSdk;

public class PayPwdIdUploadSuccessActivity extends Activity implements
		View.OnClickListener {
	private ImageView backIcon;
	private TextView shootAgainText;
	private Button confirmBtn;

	private ImageView frontImage;
	private ImageView backImage;

	private Bundle extras;
	private int requestCode = 125;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_upload_success);
		initViews();
	}

	private void initViews() {
		if (getIntent().getExtras() != null) {
			extras = getIntent().getExtras();
		}
		backIcon = (ImageView) findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
		shootAgainText = (TextView) findViewById(R.id.shoot_again);
		shootAgainText.setOnClickListener(this);
		confirmBtn = (Button) findViewById(R.id.confirm_btn);
		confirmBtn.setOnClickListener(this);

		frontImage = (ImageView) findViewById(R.id.ppm_img_front);
		backImage = (ImageView) findViewById(R.id.ppm_img_back);
		// Either side may be missing from the SDK; that image view is then left as the layout set
		// it.
		if (IdCardSdk.getFrontBitmap() != null) {
			frontImage.setImageBitmap(IdCardSdk.getFrontBitmap());
		}
		if (IdCardSdk.getBackBitmap() != null) {
			backImage.setImageBitmap(IdCardSdk.getBackBitmap());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_icon) {
			onBackPressed();
		} else if (id == R.id.shoot_again) {
			// RESULT_OK under request code 120 makes PayPwdIdVerifyGuideActivity start the ID scan
			// again.
			setResult(RESULT_OK);
			finish();
		} else if (id == R.id.confirm_btn) {
			Intent intent = new Intent(this,
					PayPwdFaceShootGuideActvity.class);
			intent.putExtras(extras);
			startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onBackPressed() {
		// Back reports CANCEL and returns 1025, so the guide screen below also finishes.
		SetPayPwdCallback callback = PayPwdManager.getInstance()
				.getSetPwdCallback();
		if (callback != null) {
			callback.onResult(SetPayPwdResult.CANCEL, "");
		}
		setResult(1025);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			// 100 tells PayPwdIdVerifyGuideActivity that the face step succeeded; it then finishes
			// with RESULT_OK.
			setResult(100);
			finish();
		}
		// Not an else: a 1025 from the face step is passed on whatever the request code.
		if (resultCode == 1025) {
			setResult(1025);
			finish();
		}
	}

}
