/*
 * Collects a name and an identity card number for the rebind flow, checks them locally, and sends
 * them with the account and token from the starting intent through RebindFillInfoTask. On creation
 * it reads the extras, wires the inputs and at once shows a warning dialog whose close ends the
 * activity. Two text watchers keep fill flags that gate the submit button. submitInfo validates
 * and starts the request. onNetResult either keeps a refreshed token for a retry or routes through
 * handleResultPage to login, password setup or email registration, so the token field is shared
 * between the request and the failure path.
 */
package com.mivaro.mobile.login.rebind.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.mobile.login.R;
import com.mivaro.mobile.login.util.IdCardValidator;
import com.mivaro.mobile.login.util.LoginCheckUtil;
import com.mivaro.mobile.login.common.ui.LoginActivity;
import com.mivaro.mobile.login.custom.view.WarnDialog;
import com.mivaro.mobile.login.rebind.task.RebindFillInfoTask;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.switchs.util.SwitchManager;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 换?注册流程填写资料页
 *
 */
public class RebindFillNewInfoActivity extends SuningBaseActivity {
    private EditText nameInput;// 姓名
    private EditText identityCardInput;// 身份证号

    private DelImgView deleteNameButton;
    private DelImgView deleteIdentityCardButton;

    private Button submitButton;
    /**
     * Final with an initializer, so it is a compile-time constant and can serve as the case label
     * in onNetResult; it tags the only request this page sends.
     */
    private final int requestId = 1001;

    private String name;
    private String identityCard;
    private String mAccount;
    /**
     * Set by the two text watchers; both flags must be true for updateSubmitButton to enable the
     * button.
     */
    private boolean nameFilled = false;
    private boolean identityCardFilled = false;
    /**
     * Filled by readIntentExtras and replaced again by each failed response, so a retry always
     * sends the newest token the server returned.
     */
    private String token = "";
    /**
     * Taken from a successful response and handed on to the password page; it never overwrites
     * token.
     */
    private String nextToken;
	/**
	 * Stays "0" until initViews reads the switch; the value "1" selects the phone-based login
	 * extras and button text in handleResultPage.
	 */
	private String loginTabSwitch = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind_fill_date, true);
        setMenuVisible(false);
        setHeaderTitle(R.string.rebind_fill_data);

        readIntentExtras();
        initViews();
        // The warning dialog is shown on every creation, over the form and before the user can
        // type.
        showWarnDialog();

        getPageStatisticsData().setPageName(getPageName());
        getPageStatisticsData().setLayer1("10009");
        getPageStatisticsData().setLayer3("null" + "/" + "null");
        getPageStatisticsData().setLayer4(getString(R.string.layer4_rebind_fill_data));
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_rebind_statistic_step3);
    }

    private void readIntentExtras() {
        // Either extra may be absent; a null or empty mAccount later makes submitInfo send
        // nothing.
        mAccount = getIntent().getStringExtra("mAccount");
        token = getIntent().getStringExtra("token");
    }

    private void initViews() {
        nameInput = (EditText) findViewById(R.id.name);
        // Caps the name at 30 weighted units, where each character in the filter's range costs 2,
        // so at most 15 such characters fit; see NameLengthFilter.
        nameInput.setFilters(new InputFilter[]{new NameLengthFilter(
                30)});
        nameInput.addTextChangedListener(nameWatcher);
        nameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("894005006");
            }
        });
        deleteNameButton = (DelImgView) findViewById(R.id.img_delete_name);
        deleteNameButton.setOperEditText(nameInput);
        // Hidden at start; only the focus listener below shows it again.
        deleteNameButton.setVisibility(View.GONE);
        identityCardInput = (EditText) findViewById(R.id.identity_card);
        // Limits the ID to 18 characters and uppercases input as it is typed, so a typed lowercase
        // x is stored as X.
        InputFilter[] filters = {new InputFilter.LengthFilter(18),
                new InputFilter.AllCaps()};
        identityCardInput.setFilters(filters);
        identityCardInput.addTextChangedListener(identityCardWatcher);
        deleteIdentityCardButton = (DelImgView) findViewById(R.id.img_delete_identity_card);
        deleteIdentityCardButton.setOperEditText(identityCardInput);
        deleteIdentityCardButton.setVisibility(View.GONE);
        submitButton = (Button) findViewById(R.id.btn_ok);
        // Disabled until both watchers have reported non-empty text.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899003009");
                submitInfo();
            }
        });
        identityCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus event is logged only when LoginCheckUtil.isFastClick reports no rapid
                // repeat; the delete icon logic below runs either way.
                if (hasFocus && !LoginCheckUtil.isFastClick()) {
                    StatisticsTools.setClickEvent("899003005");
                }

                // The delete icon shows only while the field is focused and already holds text; as
                // this is decided on focus change, typing into a focused empty field leaves it
                // hidden.
                if (hasFocus && !TextUtils.isEmpty(identityCardInput.getText().toString())) {
                    deleteIdentityCardButton.setVisibility(View.VISIBLE);
                } else {
                    deleteIdentityCardButton.setVisibility(View.GONE);
                }
            }
        });
        nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !LoginCheckUtil.isFastClick()) {
                    StatisticsTools.setClickEvent("899003004");
                }

                if (hasFocus && !TextUtils.isEmpty(nameInput.getText().toString())) {
                    deleteNameButton.setVisibility(View.VISIBLE);
                } else {
                    deleteNameButton.setVisibility(View.GONE);
                }
            }
        });
		// If the switch key has no value, the default "0" applies and handleResultPage uses the
		// account-based login path.
		loginTabSwitch = SwitchManager.getInstance(this).getSwitchValue("logintabmes", "0");
    }

    /***
     * 更新按钮是否可用
     */
    protected void updateSubmitButton() {
        // The non-short-circuit & evaluates both flags but gives the same result as &&.
        if (nameFilled & identityCardFilled) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            String nameText = s.toString();
            // Only emptiness matters here; the content itself is checked in submitInfo.
            nameFilled = !TextUtils.isEmpty(nameText);
            updateSubmitButton();
        }
    };

    TextWatcher identityCardWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String identityCardText = s.toString();
            identityCardFilled = !TextUtils.isEmpty(identityCardText);
            updateSubmitButton();
        }
    };

    /**
     * Weights each character matched by _字符串表达式 twice and every other character once, and rejects
     * an edit outright when the weighted total would exceed mMax.
     */
    private class NameLengthFilter implements InputFilter {
        private String _字符串表达式 = "[\\u4e00-\\u9fa5]";
        private int mMax;

        public NameLengthFilter(int max) {
            super();
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The current text is counted without the range the edit replaces. The whole
            // source is counted as well, not just start..end.
            String keptDest = dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // Example: kept text "张三" weighs 2+2=4, typing "ab" adds 2 for 6, which is within 30
            // and accepted. With 14 such characters already present (28), one more gives 30 and
            // passes, but pasting "李四" gives 32 and returns "", dropping the whole paste rather
            // than trimming it.
            int destOldLength = keptDest.length()
                    + countChars(keptDest);
            int sourceLength = source.toString().length()
                    + countChars(source.toString());
            int destNewLength = destOldLength + sourceLength;
            if (destNewLength <= mMax) {
                return source;
            }
            return "";
        }

        /**
         * @描述:判断字符串汉字的个数
         */
        private int countChars(String str) {
            // The pattern is compiled again on every call.
            Pattern pattern = Pattern.compile(_字符串表达式);

            Matcher matcher = pattern.matcher(str);

            int count = 0;
            while (matcher.find()) {

                // The pattern has no capturing groups, so groupCount() is 0 and this loop adds
                // exactly one per match; the result is the number of matching characters.
                for (int i = 0; i <= matcher.groupCount(); i++) {

                    count++;

                }

            }

            return count;
        }
    }

    /**
     * 提交注册信息
     */
    private void submitInfo() {
        // Both values are read fresh from the fields and kept in fields for the request, rather
        // than relying on the watchers' flags.
        name = nameInput.getText().toString();
        identityCard = identityCardInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            displayToast(R.string.register_empty_name_error);
        } else if (!Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]*$").matcher(name).matches()) {
            // Reached when the name holds anything other than characters in that range and Latin
            // letters, such as digits, spaces or punctuation; an empty name was already caught
            // above even though the * would match it.
            displayToast(R.string.register_name_illegal);
        } else {
            // 判断身份证是否合法
            if (!TextUtils.isEmpty(identityCard)
                    && !IdCardValidator.isValid(identityCard)) {
                // Only a non-empty ID number that fails IdCardValidator is rejected here; an empty
                // one skips the check and is sent as is.
                displayToast(R.string.register_empty_identity_card_error);
            } else {
                BPSTools.start(this, getResources().getString(R.string.statistic_bp_register));
                StringBuilder sb = new StringBuilder();
                // Appends ten random decimal digits, giving an id shaped like "SRS-<current
                // millis>-0482915736".
                for (int i = 0; i < 10; ++i) {
                    sb.append((int) (10 * Math.random()));
                }
                String srsId = "SRS-" + System.currentTimeMillis() + "-" + sb;
                // Without an account nothing is sent and no message is shown.
                if (!TextUtils.isEmpty(mAccount)) {
                    RebindFillInfoTask task = new RebindFillInfoTask(name,
                            identityCard, mAccount, srsId,token);
                    task.setId(requestId);
                    executeNetTask(task);
                }
            }
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task,
            SuningNetResult result) {
        // Results that arrive once the activity is finishing are ignored.
        if (!isFinishing()) {
            switch (task.getId()) {
                case requestId:
                    if (result.getData() instanceof Bundle) {
                        Bundle bundle = (Bundle) result.getData();
                        if (result.isSuccess()) {
                            // On success only nextToken changes; the page's own token keeps its
                            // value.
                            nextToken = bundle.getString("token");
                            String toPage = bundle.getString("toPage");
                            handleResultPage(toPage);
                        } else {
                            // On failure the response's token replaces the stored one so the next
                            // submitInfo sends it; a bundle without a token sets the field to
                            // null.
                            token = bundle.getString("token");
                            String errorMsg = bundle.getString("errMsg");
                            displayToast(errorMsg);
                        }
                    } else {
                        // Any payload that is not a Bundle, whether the call succeeded or not,
                        // gets the same generic error message.
                        displayToast(getString(R.string.rebind_verify_code_EI9999));
                    }
                    break;

                default:
                    break;
            }
        }
    }


    private void handleResultPage(String toPage) {
        // "1" asks the user to go to login; the dialog's single action opens LoginActivity with
        // the account and finishes this page.
        if ("1".equals(toPage)) {
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsTools.setClickEvent("899003010");
                    Intent intent = new Intent(RebindFillNewInfoActivity.this,
                            LoginActivity.class);
                    // With the switch on, the account goes in as "phone" with sourceFlag "1004";
                    // otherwise as "account" with "1005".
                    if("1".equals(loginTabSwitch)){
                        intent.putExtra("phone", mAccount);
                        intent.putExtra("sourceFlag", "1004");
                    }else{
                        intent.putExtra("account", mAccount);
                        intent.putExtra("sourceFlag", "1005");
                    }
                    startActivity(intent);
                    finish();
                }
            };
            // Both dialogs share the message and the listener; only the button text depends on the
            // switch.
            if ("1".equals(loginTabSwitch)) {
                displayDialog(
                        null,
                        getText(R.string.rebind_skip_to_login),
                        false,
                        null,
                        R.color.black,
                        R.color.white,
                        null,
                        getText(R.string.rebind_phone_code_login),
                        R.color.login_tab_select_line,
                        R.color.white,
                        listener);
            } else {
                displayDialog(null, getText(R.string.rebind_skip_to_login), false, null,
                        R.color.black, R.color.white, null,
                        getText(R.string.register_validate_dialog_pos_text1_account_login),
                        R.color.login_tab_select_line, R.color.white, listener);
            }
        } else if ("2".equals(toPage)) {
            // "2" continues to the password page, carrying nextToken rather than token.
            Intent setPasswordIntent = new Intent(RebindFillNewInfoActivity.this,
                    RebindSetPasswordActivity.class);
            setPasswordIntent.putExtra("mAccount", mAccount);
            setPasswordIntent.putExtra("token", nextToken);
            startActivity(setPasswordIntent);
            finish();
        } else if ("3".equals(toPage)) {
            // "3" opens email registration without passing the account or any token; any other
            // value, null included, does nothing and leaves this page open.
            Intent registerIntent = new Intent(RebindFillNewInfoActivity.this,
                    RebindEmailRegisterActivity.class);
            startActivity(registerIntent);
            finish();
        }
    }
    /**
     * Returning true consumes the back key, so the page closes only through the exit dialog's
     * confirm button.
     */
    @Override
    protected boolean onBackKey() {
        StatisticsTools.setClickEvent("899003006");
        showExitDialog();
        return true;
    }

    private void showExitDialog() {
        View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899003007");
                finish();
            }
        };
        // The continue button only logs the click; it does not finish the activity.
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899003008");
            }
        };

        displayDialog(null,
                getText(R.string.rebind_email_bind_cancel),
                false,
                getText(R.string.rebind_email_confirm_cancel),
                R.color.black,
                R.color.white,
                leftListener,
                getText(R.string.rebind_email_continue),
                R.color.white,
                R.color.login_tab_select_line,
                rightListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showWarnDialog() {
        // The dialog loads a bundled HTML asset, and its close callback finishes this activity, so
        // leaving the warning ends this step too.
        WarnDialog warnDialog = new WarnDialog(this,"file:///android_asset/login_rebind_warn.html",new WarnDialog.OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        warnDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallowing the back key keeps the warning from being dismissed without going
                // through its close callback.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        warnDialog.show();
    }

}
