/*
 * Collects a new pay password twice on a secure keyboard and checks that both entries match. It
 * then either hands the plain password back to the caller (manual mode) or submits it encrypted
 * with the session JSON. onCreate reads the extras and queries the password rules, showing a
 * loading indicator. onPasswordEntered moves through the steps using inputCount, verifyInput
 * compares the two entries, and showStep switches the hint views. Static helpers test an input
 * against device info or a regular expression.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard.SafeKeyboard;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.request.SetPayPwdRequest;
import com.mivaro.mobile.epa.paypwdmanager.util.DeviceInfoUtil;
import com.mivaro.mobile.epa.paypwdmanager.util.PwdEncryptUtil;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;
import com.mivaro.mobile.epa.paypwdmanager.view.PpmSimplePasswordEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set pay password page
 */
public class PayPwdSetActivity extends Activity {

    PpmSimplePasswordEditText passwordInput;
    private EditText pwdEditText;
    /**
     * 安全键盘
     */
    private SafeKeyboard keyboard;

    // 勾选提示区域
    private LinearLayout jotLayout;

    ImageView checkedJot;        // 勾选提示

    /**
     * Starts out checked.
     */
    boolean jotChecked = true;

    /**
     * Sent with the submit request; setJotVisible keeps it at "1" while the jot area is shown and
     * "-1" while it is hidden.
     */
    String riskFlag = "-1";

    SetPayPwdRequest payPwdRequest;

    String sessionCode;

    private JSONObject sessionJson;

    private View suggestInfo1;   // 第一步密码建议
    private View suggestInfo2;   // 第二步密码建议
    private TextView hintView;

    /**
     * Stays 0 until the first entry, then becomes 1. Each mismatch adds one until it reaches 3,
     * and the next mismatch resets to 0. So one first entry allows three confirm attempts before
     * starting over.
     */
    int inputCount = 0;      // 输入步骤计数 （初始：0；第一次输入：1）

    private String firstInput;

    private String secondInput;

    /**
     * 是否只返回密码而不提交
     */
    private boolean isManual = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_set);
        initViews();

        findViewById(R.id.back_icon).setOnClickListener(new BackIconClickListener(this));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing isManual extra reads as false, so the password is submitted.
            if (bundle.getBoolean("isManual")) {
                isManual = true;
            }
            // A missing or empty sessionJson extra gives an empty object, which submitPayPwd then
            // receives.
            if (!TextUtils.isEmpty(bundle.getString("sessionJson"))) {
                try {
                    sessionJson = new JSONObject(bundle.getString("sessionJson"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                sessionJson = new JSONObject();
            }
        }
        payPwdRequest = new SetPayPwdRequest();
        // The rules are requested before any input, and the reply goes to setPwdListener.
        payPwdRequest.queryPwdRules(setPwdListener);
        LoadingHelper.getInstance().show(this);
        LoadingHelper.getInstance().init();
    }

    private SetPayPwdRequest.PwdRuleListener setPwdListener = new SetPwdListenerImpl(this);

    private void initViews() {
        jotLayout = (LinearLayout) findViewById(R.id.jot_layout);

        checkedJot = (ImageView) findViewById(R.id.checked_jot);
        checkedJot.setClickable(true);
        checkedJot.setOnClickListener(new CheckedJotClickListener(this));

        suggestInfo1 = findViewById(R.id.suggest_info_1);
        suggestInfo2 = findViewById(R.id.suggest_info_2);

        suggestInfo1.setVisibility(View.VISIBLE);
        suggestInfo2.setVisibility(View.GONE);

        hintView = (TextView) findViewById(R.id.ppm_setpaypwd_hint);

        passwordInput = (PpmSimplePasswordEditText) findViewById(R.id.simple_pwd_edit);
        pwdEditText = passwordInput.getEditText();

        keyboard = new SafeKeyboard(this, pwdEditText, 3);
        keyboard.setKeyboardListener(new SafekeyboardListenerImpl(this));
        // The keyboard keeps a fixed layout instead of a randomized one.
        keyboard.setRandomLayout(false);
        passwordInput.setOnPasswordListener(new PasswordInputListenerImpl(this));
        keyboard.show();
    }


    /**
     * 是否显示勾选提示
     */
    private void setJotVisible(boolean visible) {
        // Keeps riskFlag in step with the jot area, so the submitted flag shows whether the tip
        // was visible.
        if (visible) {
            jotLayout.setVisibility(View.VISIBLE);
            riskFlag = "1";
        } else {
            jotLayout.setVisibility(View.GONE);
            riskFlag = "-1";
        }
    }

    /**
     * 密码输入完成
     *
     * @param pwd
     */
    final void onPasswordEntered(String pwd) {
        // The first entry only stores the value and moves to step 1. Later entries are confirm
        // attempts and replace secondInput. inputCount never exceeds 3, so the < 4 check passes
        // for every confirm.
        if (inputCount == 0) {
            inputCount++;
            firstInput = pwd;
            showStep(inputCount);
        } else {
            secondInput = pwd;
            if (inputCount < 4) {
                verifyInput();
            }
        }
    }

    /**
     * 校验两次输入是否一致
     */
    private void verifyInput() {
        // Equal, non-empty entries end input. Manual mode returns the plain password as "payPwd"
        // with RESULT_OK and stops here. Otherwise the password goes through PwdEncryptUtil and is
        // submitted with sessionJson and riskFlag to submitListener.
        if (firstInput.equals(secondInput)) {  // 成功
            if (!TextUtils.isEmpty(firstInput)) {
                if (keyboard != null) {
                    keyboard.hide();
                }
                if (isManual) {
                    Intent intent = new Intent();
                    intent.putExtra("payPwd", secondInput);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                LoadingHelper.getInstance().show(this);
                payPwdRequest.submitPayPwd(sessionJson, PwdEncryptUtil.encrypt(secondInput), riskFlag, submitListener);
            }
        } else { // 两次不一致
            // Example: confirms failing at counts 1 and 2 move it to 3. A third failure resets it
            // to 0 and shows step 0, so a new first entry is needed.
            if (inputCount == 3) {
                inputCount = 0;
                showStep(0);
            } else {
                inputCount++;
            }
            ToastUtil.show("两次输入不一致");
        }
        // 清空输入
        passwordInput.clear();
    }

    SetPayPwdRequest.PwdCheckListener keyboardListener = new KeyboardListenerImpl(this);

    /**
     * False when the device info is empty. Otherwise this is a substring test: with primary info
     * "AB123", match "123" gives true.
     */
    static boolean containsDeviceInfo1(String match) {
        return !TextUtils.isEmpty(DeviceInfoUtil.getPrimaryInfo()) && DeviceInfoUtil.getPrimaryInfo().contains(match);
    }

    static boolean containsDeviceInfo2(String match) {
        return !TextUtils.isEmpty(DeviceInfoUtil.getSecondaryInfo()) && DeviceInfoUtil.getSecondaryInfo().contains(match);
    }

    /**
     * @param regex The regular expression to which this string is to be matched
     * @param str   The string sequence to match against this pattern
     * @return
     */
    static boolean matchPattern(String regex, String str) {
        // A null string never matches. Only spaces are removed before matching, and find() looks
        // for the pattern anywhere in the text. For example, regex \d{3} against "1 2 3" tests
        // "123" and returns true.
        if (str == null) return false;

        String newStr = str.replace(" ", ""); // 只去掉空格
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(newStr);
        return matcher.find();
    }

    /**
     * 切换步骤显示
     */
    public void showStep(int step) {
        // Step 1 shows the confirm hint and hides the jot area, and step 0 goes back to the
        // first-entry views. Any other value only clears the input.
        if (step == 1) {
            suggestInfo1.setVisibility(View.GONE);
            suggestInfo2.setVisibility(View.VISIBLE);
            hintView.setText(R.string.ppm_sdk_set_simple_pwd_hint_second);
            // 判定是否显示勾选提示
            if (jotLayout.getVisibility() == View.VISIBLE) {
                jotLayout.setVisibility(View.GONE);
            }
        } else if (step == 0) {
            suggestInfo1.setVisibility(View.VISIBLE);
            suggestInfo2.setVisibility(View.GONE);
            hintView.setText(R.string.ppm_sdk_set_simple_pwd_hint_first);
        }
        passwordInput.clear();
    }

    /**
     * 错误处理方法
     *
     * @param tips 错误提示
     */
    final void showError(String tips) {
        // Resets the count so the next entry counts as a first entry again, but it does not call
        // showStep, so the hint views stay as they are.
        ToastUtil.show(tips);
        inputCount = 0;
        passwordInput.clear();
    }

    /**
     * 提交请求回调
     */
    private SetPayPwdRequest.SubmitListener submitListener = new SubmitListenerImpl(this);

    @Override
    public void onBackPressed() {
        // The caller screens treat result 1025 as CANCEL.
        setResult(1025);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides the secure keyboard before the screen goes away.
        if (keyboard != null) {
            keyboard.hide();
        }
        super.onDestroy();
    }
}
