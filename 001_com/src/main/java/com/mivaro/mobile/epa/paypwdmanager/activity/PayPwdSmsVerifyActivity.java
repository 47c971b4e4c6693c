/*
 * Drives an SMS-code check for a payment-password flow. The user enters an 11-character mobile
 * number starting with "1" and requests a code through SmsSender, then submits the code through
 * PayPwdVerifier. Both calls carry the same bizCode. The number stored by isPhoneValid is the one
 * later sent with the code, so a code request must pass validation first. The callbacks, the
 * countdown runnable and the text watcher are built as fields holding this activity. Leaving by
 * back reports CANCEL to the PayPwdManager callback, while a RESULT_OK for requestCode closes this
 * page with RESULT_OK.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.CommEdit;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.model.IdOcrHelper;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdVerifier;
import com.mivaro.mobile.epa.paypwdmanager.model.SmsSender;

/**
 * 短信验证码输入页面
 */
public class PayPwdSmsVerifyActivity extends Activity implements View.OnClickListener{
    private CommEdit codeInput;
    private CommEdit mobileInput;
    private EditText mobileEdit;
    private EditText codeEdit;
    private ImageView backIcon;
    private Button nextButton;
    TextView getSmsButton;
    private TextView changeMethodButton;
    private String smsCode;
    String phoneNumber;
    Bundle params;
    private SmsSender smsSender;
    private PayPwdVerifier pwdVerifier;
    private IdOcrHelper pwdSubmitter;

    /**
     * Sent with both the SMS request and the code verification.
     */
    private final String bizCode = "FTIS-M-018";
    private final String limitMessage = "一分钟内不能多次发送验证码短信哦";

    private int countDownSeconds = 60;
    LinearLayout countDownFrame;
    TextView countDownText;
    String sendState = "1";


    /**
     * Matched in onActivityResult; only a RESULT_OK answering this code is relayed to this page's
     * caller.
     */
    int requestCode = 124;

    /**
     * Created during construction, so it posts to the thread that built the activity, which for an
     * Activity is the main thread.
     */
    Handler handler = new Handler();
    /**
     * These helpers receive this activity at construction, before onCreate has bound any views or
     * created the models.
     */
    Runnable countDownRunnable = new CountDownRunnable(this);
    private SmsSender.SendSmsCallback sendSmsCallback = new SendSmsCallbackImpl(this);
    private PayPwdVerifier.VerifyCallback verifyCallback = new VerifyCallbackImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);
        initViews();
        initModels();
    }

    /**
     * 初始化视图层
     */
    private void initViews() {
        changeMethodButton = (TextView) findViewById(R.id.change_method);
        changeMethodButton.setOnClickListener(this);

        countDownFrame = (LinearLayout) findViewById(R.id.frame_count_down);
        countDownText = (TextView) findViewById(R.id.count_tv);

        mobileInput = (CommEdit) findViewById(R.id.mobile_no);
        mobileEdit = mobileInput.getEditText();

        codeInput = (CommEdit) findViewById(R.id.code_check);
        codeEdit = codeInput.getEditText();
        // smsCodeWatcher is declared at the end of the class, but like every field initializer it
        // runs during construction, so it is non-null here.
        codeEdit.addTextChangedListener(smsCodeWatcher);

        getSmsButton = (TextView) findViewById(R.id.get_sms);
        getSmsButton.setEnabled(true);
        getSmsButton.setClickable(true);
        getSmsButton.setFocusable(true);
        getSmsButton.setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);
    }

    /**
     * 初始化模型层
     */
    private void initModels() {
        smsSender = new SmsSender();
        pwdVerifier = new PayPwdVerifier();
        pwdSubmitter=new IdOcrHelper();
        params = new Bundle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone check also stores phoneNumber, which sendSms reads, so loading is shown and a
        // send is made only for a number that passed.
        if (id == R.id.get_sms) {
            if (!isPhoneValid()) {
                ToastUtils.show("请输入正确手机号");
            } else {
                LoadingHelper.getInstance().show(this);
                sendSms();
            }
        } else if (id == R.id.next_btn) {
            // An empty or whitespace-only code does nothing and shows no message; otherwise the
            // code is verified with phoneNumber from the last successful phone check.
            smsCode = codeEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(smsCode)) {
                LoadingHelper.getInstance().show(this);
                pwdVerifier.verify(phoneNumber, smsCode, bizCode, verifyCallback);
            }
        } else if (id == R.id.back_icon) {
            onBackPressed();
        } else if (id == R.id.change_method) {
            // Switching method closes the page without notifying the PayPwdManager callback,
            // unlike the back path.
            finish();
        }
    }


    /**
     * Accepts exactly 11 characters beginning with "1": "13800000000" passes and "23800000000"
     * fails, and the other characters are not checked. On success it stores the number in
     * phoneNumber; on failure the previous value is kept.
     */
    private boolean isPhoneValid() {
        boolean isPhoneValid;
        if (mobileEdit.getText().toString().length() == 11
                && mobileEdit.getText().toString().startsWith("1")) {
            phoneNumber = mobileEdit.getText().toString();
            isPhoneValid = true;
        } else
            isPhoneValid = false;
        return isPhoneValid;
    }


    /*发送验证码*/
    private void sendSms() {
        smsSender.sendSms(phoneNumber, bizCode, sendSmsCallback);
    }



     /**
      * Asks IdOcrHelper for the password status and hands the answer to a PasswordSubmitCallback
      * bound to this activity.
      */
     final void checkPayPwdStatus() {
        pwdSubmitter.query(new PasswordSubmitCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Reports CANCEL with an empty message to the registered set-password callback, if there
        // is one, then closes.
        super.onBackPressed();
        PayPwdManager.SetPayPwdCallback callback = PayPwdManager
                .getInstance().getSetPwdCallback();
        if (null != callback) {
            callback.onResult(PayPwdManager.SetPayPwdResult.CANCEL, "");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);
        // Only a RESULT_OK for requestCode is passed on to this page's caller.
        if (requestCode1==requestCode&&resultCode== Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        // A result code of 1025 closes the page whatever request it answers, without setting a
        // result.
        if(resultCode==1025){
            finish();
        }
    }

    TextWatcher smsCodeWatcher = new PayPwdEditText2TextWatcher(this);
}
