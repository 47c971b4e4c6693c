/*
 * Final page of the password setup. The confirm button and the back icon both route to
 * onBackPressed. It reports SUCCESS with an empty message to the PayPwdManager set-password
 * callback, if one is registered, and returns RESULT_OK to the caller.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;

public class PayPwdSubmitSuccessActivity extends Activity implements View.OnClickListener {

    private Button submitButton;

    private ImageView backIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        initViews();
    }

    /**
     * 初始化视图层
     */
    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.submit_success__btn);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_success__btn) {
            onBackPressed();
        } else if (id == R.id.back_icon) {
            onBackPressed();
        }
    }


    /**
     * Every exit from this page passes here, so the success report and RESULT_OK are sent
     * whichever control was used.
     */
    @Override
    public void onBackPressed() {
        PayPwdManager.SetPayPwdCallback callback = PayPwdManager
                .getInstance().getSetPwdCallback();
        if(null != callback){
            callback.onResult(PayPwdManager.SetPayPwdResult.SUCCESS, "");
        }
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

}
