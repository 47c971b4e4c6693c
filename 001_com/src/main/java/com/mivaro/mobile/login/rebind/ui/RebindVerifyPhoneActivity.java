/*
 * Runs the SMS code check that opens account rebinding. onCreate reads the account and the
 * optional code and uuid from the intent, starts a 90-second resend countdown and wires the input,
 * submit, resend and voice-code controls. Resend and voice requests share one task id and end in
 * onNetResult, where success restarts the countdown and failure is mapped to a message. Submit
 * sends the typed code and on success passes the returned token to RebindVerifyOldinfoActivity. A
 * separate path opens the SMS app and sets awaitingSmsReturn; onResume then polls the server for
 * the recognized code, and onResult fills the input with it.
 */
package com.mivaro.mobile.login.rebind.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.view.gif.GifImageView;
import com.mivaro.mobile.login.R;
import com.mivaro.mobile.login.util.LoginCheckUtil;
import com.mivaro.mobile.login.util.LoginResourceUtil;
import com.mivaro.mobile.login.custom.verificationCode.RegetCodeButton;
import com.mivaro.mobile.login.register.task.SmsIdentificationTask;
import com.mivaro.mobile.login.register.task.VoiceCodeTask;
import com.mivaro.mobile.login.register.ui.VoiceCodeDialog;
import com.mivaro.mobile.login.rebind.task.RebindVerifyCodeTask;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.statistics.custom.CustomLogManager;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 换绑-手机验证码校验界面
 *
 */
public class RebindVerifyPhoneActivity extends SuningBaseActivity implements SuningNetTask.OnResultListener {

    /**
     * 获取语音验证码
     */
    private LinearLayout voiceCodeLayout;
    /**
     * voiceCodeLayout holds the link to request a voice code; voiceSuccessLayout holds the dialing
     * animation shown after a voice call is confirmed.
     */
    private LinearLayout voiceSuccessLayout;
    private GifImageView dialingIcon;
    private TextView voiceCodeText;
    /**
     * 账号
     */
    private String account;
    /**
     * 验证码输入框
     */
    private EditText codeInput;
    /**
     * 清除一次性验证码
     */
    private OneKeyDelImgView deleteCodeView;
    /**
     * 提交
     */
    private Button submitButton;
    /**
     * 输入的验证码
     */
    private String inputCode;
    /**
     * 重新获取验证码
     */
    private RegetCodeButton codeButton;
    /**
     * Count of resend taps, handed to the countdown button each time a code is sent.
     */
    private int resendCount;
    /**
     * 是否输入验证码
     */
    private boolean hasInput = false;

    /**
     * Task ids routing the two callbacks: voice, submit and identification results are read in
     * onNetResult, the SMS polling id in onResult.
     */
    private final int requestCodeVoice = 101;
    private final int requestCodeSubmit = 102;
    private final int requestCodeIdentification = 103;
    private final int requestCodeOldInfo = 104;

    // 传入的验证码
    private String code;
    /**
     * code and uuid are optional; when both are present, resend and voice requests pass them on.
     */
    private String uuid;

    /**
     * 等待外部短信返回
     */
    private boolean awaitingSmsReturn;
    /**
     * 轮询回调次数
     */
    private int pollCount;
    /**
     * Set when polling ends by success, error or running out of tries; it keeps the loading view
     * from reappearing and lets onResult hide it.
     */
    private boolean identificationFinished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind_verify_phone, true);
        setHeaderMenuVisible(false);
        setHeaderTitle(R.string.rebind_verify_phone);
        readIntentExtras();
        initViews();
        getPageStatisticsData().setPageName(getStatisticsTitle());
        getPageStatisticsData().setLayer1("10009");
        getPageStatisticsData().setLayer3("null/null");
        getPageStatisticsData().setLayer4(getString(R.string.layer4_rebind_verify_phone));
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.page_rebind_statistic_step1);
    }


    /**
     * 读取传入的值
     */
    private void readIntentExtras() {
        account = getIntent().getStringExtra("mAccount");
        code = getIntent().getStringExtra("code");
        uuid = getIntent().getStringExtra("uuid");
    }

    private void initViews() {
        // 验证码已发送到
        TextView codeSentNoticeView = (TextView) findViewById(R.id.code_sent_notice_tv);
        // Same masking as the old-info screen: an 11-digit run such as 13812345678 shows as
        // 138******78.
        String codeSentNoticeTxt = getString(R.string.register_verify_code_sended_notice, account.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        SpannableString spannableString = new SpannableString(codeSentNoticeTxt);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#222530"));
        // Colors from character 9 to the end of the notice.
        spannableString.setSpan(span2, 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        codeSentNoticeView.setText(spannableString);

        codeInput = (EditText) findViewById(R.id.check_code_input);
        deleteCodeView = (OneKeyDelImgView) findViewById(R.id.img_delete_verifycode);
        // Links the clear icon to the code input together with its click event id.
        deleteCodeView.bindEditText(codeInput, "899001006");
        codeInput.addTextChangedListener(inputWatcher);

        submitButton = (Button) findViewById(R.id.btn_ok);
        // Stays disabled until the watcher sees any text.
        submitButton.setEnabled(false);

        codeButton = (RegetCodeButton) findViewById(R.id.get_phone_check_code_again_register);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899001007");
                // The counter is bumped before the request so onCodeSent reports the new total.
                resendCount++;
                resendCode();
            }
        });
        // The countdown starts when the screen opens; the listener attached next drives the
        // voice-code views through onCountStart and onCountFinish.
        codeButton.setCountdownTime(90);
        codeButton.setCountdownTextColor(R.color.login_text_normal);
        codeButton.startCountdown();
        codeButton.setCountdownListener(countdownListener);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899001008");
                submitVerifyCode();
            }
        });

        // 获取语音验证码
        voiceCodeLayout = (LinearLayout) findViewById(R.id.get_voice_verifycode_view);
        voiceSuccessLayout = (LinearLayout) findViewById(R.id.get_voice_verifycode_view_success);
        dialingIcon = (GifImageView) findViewById(R.id.register_dialing_icon);
        voiceCodeText = (TextView) findViewById(R.id.tv_get_voice_code);
        voiceCodeText.setText(R.string.register_get_voice_verifycode);

        StatisticsTools.setClickEvent("899001012");
        voiceCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVoiceCode();
            }
        });

        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs the focus event only when LoginCheckUtil does not flag a fast repeat, so a
                // quick refocus is not logged twice.
                if (hasFocus && !LoginCheckUtil.isFastDoubleClick()) {
                    StatisticsTools.setClickEvent("899001005");
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (codeInput != null) {
            // Hides the soft keyboard whenever the screen pauses, such as when the SMS app opens.
            InputMethodManager imm = (InputMethodManager) codeInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }
        }
    }

    /**
     * Sizes the buffer from available() and fills it with one read; any exception is logged and
     * yields null, which makes playDialingAnimation skip the animation.
     */
    private byte[] readDialingGif() {
        byte[] buffer = null;
        try {
            InputStream in = getAssets().open("register_dialing_gray.gif");
            int length = in.available();
            buffer = new byte[length];
            in.read(buffer);
            in.close();
        } catch (Exception e) {
            SuningLog.e("may", e);
            buffer = null;
        }

        return buffer;
    }

    /**
     * 延时3s向服务器查询短信识别结果，最多轮询5次。
     */
    private void scheduleIdentificationPoll() {
        // Each call posts one SmsIdentificationTask to run 3000 ms later on a Handler bound to the
        // calling thread's looper.
        if (pollCount < 5) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SmsIdentificationTask task = new SmsIdentificationTask(account);
                    task.setId(requestCodeOldInfo);
                    task.setOnResultListener(RebindVerifyPhoneActivity.this);
                    task.execute();
                    // The loading view is shown after the task starts, unless an earlier response
                    // already ended polling.
                    if (!identificationFinished) {
                        showLoadingView();
                    }
                }
            }, 3000);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从短信页面返回后，轮询短信识别结果
        if (awaitingSmsReturn) {
            awaitingSmsReturn = false;
            pollCount = 0;
            identificationFinished = false;
            scheduleIdentificationPoll();
        }
    }

    protected void updateSubmitButton() {
        // Enabled for any non-empty text; the length check happens on submit.
        if (hasInput) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * 重新获取语音验证码
     */
    private void requestVoiceCode() {
        VoiceCodeTask task;
        // Both code and uuid must be non-empty for the longer constructor; otherwise only the
        // account, type and flag are sent.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(uuid)) {
            task = new VoiceCodeTask(account, "REG_NORMAL_VOICE", true, code, uuid);
        } else {
            task = new VoiceCodeTask(account, "REG_NORMAL_VOICE", true);
        }
        task.setId(requestCodeVoice);
        executeNetTask(task);
    }

    /**
     * 提交验证码（服务端校验短信验证码）
     */
    private void submitVerifyCode() {
        inputCode = codeInput.getText().toString();
        // Rejects empty input or input under four characters: "123" shows a toast and sends
        // nothing, "1234" goes through.
        if (TextUtils.isEmpty(inputCode) || !(inputCode.length() >= 4)) {
            displayToast(R.string.pls_input_correct_code);
            return;
        }
        // 埋点开始
        BPSTools.start(this, getResources().getString(R.string.statistic_bp_register));
        RebindVerifyCodeTask verifyCodeTask = new RebindVerifyCodeTask(account, "REG_NORMAL_EPP", inputCode);
        verifyCodeTask.setId(requestCodeSubmit);
        executeNetTask(verifyCodeTask);
    }

    /**
     * 重新发送验证码
     */
    private void resendCode() {
        VoiceCodeTask task;
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(uuid)) {
            // Resend sends type REG_NORMAL_EPP where the voice path sends REG_NORMAL_VOICE; both
            // use requestCodeVoice, so their results are handled alike.
            task = new VoiceCodeTask(account, "REG_NORMAL_EPP", true, code, uuid);
        } else {
            task = new VoiceCodeTask(account, "REG_NORMAL_EPP", true);
        }
        task.setId(requestCodeVoice);
        executeNetTask(task);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // 消除不必要的异步回调
        if (isFinishing()) {
            return;
        }
        if (task.getId() == requestCodeVoice) {
            // Every send result, success or not, is collected by CustomLogManager under the member
            // module and the send-message description.
            CustomLogManager.get(this).collect(task, LoginResourceUtil.getString(R.string.module_name_member), LoginResourceUtil.getString(R.string.interface_desc_send_message));
            if (result.isSuccess()) {
                onCodeSent();
            } else {
                handleSendError(result);
            }
        } else if (task.getId() == requestCodeSubmit) {
            if (result.isSuccess()) {
                if (result.getData() instanceof JSONObject) {
                    JSONObject data = (JSONObject) result.getData();
                    // optString yields "" when the key is missing, so the next screen can receive
                    // an empty token rather than null.
                    String token = data.optString("token");
                    openOldInfoActivity(token);
                } else {
                    displayToast(getString(R.string.rebind_token_isnull));
                }
            } else {
                showVerifyError(result);
            }
        } else if (task.getId() == requestCodeIdentification) {
            // The Bundle carries receiveNum and smsContent on success and resultMsg on failure; a
            // null bundle shows a general error.
            Bundle data = (Bundle) result.getData();
            if (data == null) {
                displayToast(getString(R.string.act_register_error_25));
                return;
            }
            if (result.isSuccess()) {
                // Set before launching the SMS composer so that onResume starts polling when the
                // user comes back.
                awaitingSmsReturn = true;
                Uri smsToUri = Uri.parse("smsto:" + data.getString("receiveNum"));
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", data.getString("smsContent"));
                startActivity(intent);
            } else {
                displayToast(TextUtils.isEmpty(data.getString("resultMsg")) ? getString(R.string.act_register_error_25) : data.getString("resultMsg"));
            }
        }
    }

    private void openOldInfoActivity(String token) {
        // The extra keys match what RebindVerifyOldinfoActivity reads; this screen finishes so
        // back does not return to it.
        Intent verifyIntent = new Intent(this, RebindVerifyOldinfoActivity.class);
        verifyIntent.putExtra("mAccount", account);
        verifyIntent.putExtra("token", token);
        startActivity(verifyIntent);
        finish();
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        if (task.getId() == requestCodeOldInfo) {
            Bundle data = (Bundle) result.getData();
            if (data == null) {
                displayToast(getString(R.string.act_register_error_25));
                return;
            }
            if (result.isSuccess()) {
                // A non-empty identification fills the input, which fires the watcher and enables
                // submit.
                String identification = data.getString("identification");
                if (!TextUtils.isEmpty(identification)) {
                    codeInput.setText(identification);
                    identificationFinished = true;
                } else {
                    // 继续轮询
                    if (pollCount < 4) {
                        scheduleIdentificationPoll();
                        // Incremented after scheduling, so the limit of 5 in
                        // scheduleIdentificationPoll sees the old value and never blocks a poll
                        // allowed here.
                        pollCount++;
                    } else {
                        displayToast(R.string.register_sms_identification_error);
                        identificationFinished = true;
                    }
                }
            } else {
                displayToast(TextUtils.isEmpty(data.getString("resultMsg")) ? getString(R.string.act_register_error_25) : data.getString("resultMsg"));
                identificationFinished = true;
            }
        }
        // Runs for any task id and hides the loading view once polling is over.
        if (identificationFinished) {
            hideLoadingView();
        }
    }


    private void handleSendError(SuningNetResult result) {
        // Maps send error codes to fixed messages; 800 and unknown codes show the server message
        // only when it is non-empty, and 802 also closes the screen.
        switch (result.getErrorCode()) {
            case 799:
                displayToast(R.string.get_voice_verify_code_not_in_right_time);
                break;
            case 798:
                displayToast(R.string.get_voice_verify_code_time_used_up);
                break;
            case 797:
                displayToast(R.string.get_voice_verify_code_failed);
                break;
            case 796:
                // This code offers a voice call through a dialog; confirming swaps the voice link
                // for the dialing layout and starts the animation.
                VoiceCodeDialog voiceCodeDialog = new VoiceCodeDialog(this);
                voiceCodeDialog.show();
                voiceCodeDialog.setVoiceCodeDialogListener(new VoiceCodeDialog.VoiceCodeDialogListener() {
                    @Override
                    public void onConfirm() {
                        StatisticsTools.setClickEvent("899001013");
                        voiceCodeLayout.setVisibility(View.GONE);
                        voiceSuccessLayout.setVisibility(View.VISIBLE);
                        playDialingAnimation();
                    }
                });
                break;
            case 800:
                showErrorMessage(result);
                break;
            case 802:
                displayToast(R.string.get_verify_code_error);
                finish();
                break;
            case 2:
                displayToast(R.string.login_network_error);
                break;
            default:
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    displayToast(result.getErrorMessage());
                }
                break;
        }
    }

    private void showVerifyError(SuningNetResult result) {
        // Codes 1001 to 1008 each map to a fixed string; 1009 prefers the server message; any
        // other code gets the general EI9999 string.
        switch (result.getErrorCode()) {
            case 1001:
                displayToast(getString(R.string.rebind_verify_code_srsapp1001));
                break;
            case 1002:
                displayToast(getString(R.string.rebind_verify_code_srsapp1002));
                break;
            case 1003:
                displayToast(getString(R.string.rebind_verify_code_srsapp1003));
                break;
            case 1004:
                displayToast(getString(R.string.rebind_verify_code_srsapp1004));
                break;
            case 1005:
                displayToast(getString(R.string.rebind_verify_code_srsapp1005));
                break;
            case 1006:
                displayToast(getString(R.string.rebind_verify_code_EI9999));
                break;
            case 1007:
                displayToast(getString(R.string.rebind_verify_code_R0099));
                break;
            case 1008:
                displayToast(getString(R.string.rebind_verify_code_R0001));
                break;
            case 1009:
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    displayToast(result.getErrorMessage());
                } else {
                    displayToast(getString(R.string.rebind_verify_code_EI9999));
                }
                break;
            default:
                displayToast(getString(R.string.rebind_verify_code_EI9999));
                break;
        }
    }

    private void playDialingAnimation() {
        byte[] dialing_icon = readDialingGif();
        if (dialing_icon != null) {
            dialingIcon.setGifBytes(readDialingGif());
            dialingIcon.startGif();
            // 20秒后清除动画
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // After 20 seconds both voice layouts are hidden, so neither the link nor the
                    // animation shows until the countdown listener shows the link again.
                    dialingIcon.clearAnimation();
                    voiceCodeLayout.setVisibility(View.GONE);
                    voiceSuccessLayout.setVisibility(View.GONE);
                }
            }, 20 * 1000);
        }
    }

    private void showErrorMessage(SuningNetResult result) {
        String errorMessage = result.getErrorMessage();
        if (!TextUtils.isEmpty(errorMessage)) {
            displayToast(errorMessage);
        }
    }


    private void onCodeSent() {
        // Restarts the countdown after each successful send, voice or SMS, and moves focus to the
        // input.
        displayToast(R.string.login_alreadySendVerificationCode);
        codeButton.startCountdown();
        codeButton.setSendCount(resendCount);
        if (!codeInput.hasFocus()) {
            codeInput.requestFocus();
        }
    }

    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = s.toString();
            // hasInput is true for any non-empty text, and the submit button follows it.
            hasInput = !TextUtils.isEmpty(number) ? true : false;
            updateSubmitButton();
        }
    };


    @Override
    protected boolean onBackKeyPressed() {
        // Back is consumed here; only the dialog's cancel button closes the screen.
        StatisticsTools.setClickEvent("899001009");
        showCancelDialog();
        return true;
    }

    private void showCancelDialog() {
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                StatisticsTools.setClickEvent("899001010");
                finish();
            }
        };
        View.OnClickListener neutral = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899001011");
            }
        };

        // The confirm-cancel button finishes the screen; the continue button only logs a click
        // event.
        this.displayDialog(null, getText(R.string.rebind_email_bind_cancel), false,
                getText(R.string.rebind_email_confirm_cancel), R.color.black, R.color.white, cancel, getText(R.string.rebind_email_continue),
                R.color.white, R.color.login_tab_select_line, neutral);
    }

    /**
     * Voice views follow the seconds value: onCountStart above 4 hides both layouts, onCountFinish
     * below 4 shows the voice link, and otherwise both stay hidden. For example, onCountStart(90)
     * hides both, onCountFinish(0) shows the link, and at exactly 4 start does nothing while
     * finish hides both.
     */
    private RegetCodeButton.CountdownListener countdownListener = new RegetCodeButton.CountdownListener() {
        @Override
        public void onCountStart(int seconds) {
            hideVoiceViews(seconds);
        }

        @Override
        public void onCountFinish(int seconds) {
            showVoiceViews(seconds);
        }
    };

    protected void showVoiceViews(int seconds) {
        if (seconds < 4) {
            voiceCodeLayout.setVisibility(View.VISIBLE);
            voiceSuccessLayout.setVisibility(View.GONE);
        } else {
            voiceCodeLayout.setVisibility(View.GONE);
            voiceSuccessLayout.setVisibility(View.GONE);
        }
    }

    private void hideVoiceViews(int seconds) {
        if (seconds > 4) {
            voiceCodeLayout.setVisibility(View.GONE);
            voiceSuccessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GIF resources held by the dialing view.
        if (dialingIcon != null) {
            dialingIcon.releaseGif();
        }
    }

}
