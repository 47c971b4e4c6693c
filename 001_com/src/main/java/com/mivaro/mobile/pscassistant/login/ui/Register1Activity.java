/*
 * Runs the first step of phone registration: the user types a mobile number, fills in a picture
 * verification code when one is needed, and keeps the service agreement ticked, and only then is
 * the OK button enabled. Three text and checkbox listeners each update one flag and then call
 * updateSubmitButton, which combines those flags with needVerifyCode. Submitting checks the number
 * again and hands it to RegisterPresenter. The presenter reports back through the RegisterView
 * callbacks: it toggles the code field, moves on to Register2Activity, or sends an error code that
 * picks a toast or a dialog. Results from the next step come back through onActivityResult and
 * close this screen.
 */
package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.login.presenter.RegisterPresenter;
import com.mivaro.mobile.pscassistant.login.custom.NoUnderlineSpan;
import com.mivaro.mobile.pscassistant.login.custom.PicVerifyHelper;
import com.mivaro.mobile.pscassistant.login.view.RegisterView;
import com.mivaro.mobile.pscassistant.login.utils.RegisterRule;
import com.mivaro.mobile.pscassistant.protocol.ProtocolDialogHelper;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.regex.Pattern;

/**
 * Acts as both the click listener for its own buttons and the RegisterView that RegisterPresenter
 * calls back, so presenter results land directly on the fields below.
 */
public class Register1Activity extends SuningActivity implements View.OnClickListener, RegisterView {

    private ImageLoader imageLoader;
    private String phoneNumber, verifyCode, verifyUuid;
    private DelImgView phoneDeleteView;
    private DelImgView codeDeleteView;
    private EditText phoneEditText;
    private EditText codeEditText;
    private Button okButton;
    private CheckBox protocolCheckBox;
    private TextView linkTextView;
    private ImageView refreshCodeImage;// 刷新
    /**
     * Set only by phoneTextWatcher: true when the current text is "1" followed by exactly ten
     * digits.
     */
    private boolean phoneValid = false;
    /**
     * Set only by codeTextWatcher. It is true for any non-empty code, because the code's content
     * is left to the server.
     */
    private boolean codeFilled = false;
    /**
     * Starts true, so updateSubmitButton treats the agreement as accepted until
     * protocolCheckListener reports an unchecked box.
     */
    private boolean protocolChecked = true;
    /**
     * Switched only by the presenter callbacks onVerifyCodeNeeded and onVerifyCodeNotNeeded, and
     * read by the button rule, by requestCode and by openRegister2.
     */
    private Boolean needVerifyCode = false;
    private PicVerifyHelper picVerifyHelper;
    private TextView goLoginTextView, serviceTextView;
    /**
     * Raw extra taken from the launching Intent; the value "0" marks a launch from the login
     * screen and changes goToLogin's behaviour.
     */
    private String fromLoginFlag;
    private ImageView phoneIconView;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, so the presenter field holds a RegisterPresenter; the casts
        // in onCreate and requestCode rely on this.
        return buildPresenter();
    }

    /**
     * 弹出拨打电话dialog
     */
    private void showCallDialog() {
        // Pressing the dialog's call button opens the dialer with "tel:" plus the number resource;
        // it only pre-fills the number and does not place the call.
        View.OnClickListener callListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(
                        "android.intent.action.DIAL");
                localIntent.setData(Uri.parse("tel:"
                        + getString(R.string.tel_number)));
                startActivity(localIntent);
            }
        };
        displayDialog(null, getString(R.string.tel_number), getString(R.string.cancel), null, getString(R.string.register_call), callListener);
    }

    public RegisterPresenter buildPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up in initViews, so the content view must be set first or every
        // findViewById would return null.
        setContentView(R.layout.activity_register1, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.register_check_phone);
        initViews();
        initContactText();
        ((RegisterPresenter) presenter).start();
        // The agreement dialog is shown on every creation; refusing it closes the activity and
        // agreeing does nothing more.
        showProtocolDialog();
    }

    private void initViews() {
        fromLoginFlag = getIntent().getStringExtra("is_from_login_flag");
        phoneEditText = (EditText) findViewById(R.id.phone);
        phoneDeleteView = (DelImgView) findViewById(R.id.img_delete);
        codeEditText = (EditText) findViewById(R.id.pic_verify_code_et);
        codeDeleteView = (DelImgView) findViewById(R.id.img_delete_check_code);
        refreshCodeImage = (ImageView) findViewById(R.id.get_img_check_again);
        okButton = (Button) findViewById(R.id.btn_ok);
        protocolCheckBox = (CheckBox) findViewById(R.id.rule_psc_checkbox);
        linkTextView = (TextView) findViewById(R.id.linksuning);
        goLoginTextView = (TextView) findViewById(R.id.tv_go_login);
        // The shortcut back to login is shown only when the caller passed "0"; a missing extra or
        // any other value hides it.
        if ("0".equals(fromLoginFlag)) {
            goLoginTextView.setVisibility(View.VISIBLE);
        } else {
            goLoginTextView.setVisibility(View.GONE);
        }
        serviceTextView = (TextView) findViewById(R.id.tv_contact_service);
        phoneIconView = (ImageView) findViewById(R.id.iv_phone);
        phoneDeleteView.setOperEditText(phoneEditText);
        codeDeleteView.setOperEditText(codeEditText);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        codeEditText.addTextChangedListener(codeTextWatcher);
        protocolCheckBox.setOnCheckedChangeListener(protocolCheckListener);
        goLoginTextView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        refreshCodeImage.setOnClickListener(this);
        // The button starts disabled because no watcher has fired yet; from here only
        // updateSubmitButton changes it.
        okButton.setEnabled(false);

        // 用户协议
        new RegisterRule(this, linkTextView);
        // Returning true consumes long presses, so the TextView's default long-press handling does
        // not run on the agreement link.
        linkTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Swaps the phone icon between its focused and unfocused images.
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneIconView.setImageResource(R.mipmap.ico_phone_enable);
                } else {
                    phoneIconView.setImageResource(R.mipmap.ico_phone);
                }
            }
        });
        //验证码相关
        imageLoader = new ImageLoader(this);
        ImageView mPicVerify = (ImageView) findViewById(R.id.img_verified);
        // PicVerifyHelper is given the code EditText and the shared ImageLoader; requestCode later
        // asks it for isReady and getUuid, and refresh is called whenever a new code is wanted.
        picVerifyHelper = new PicVerifyHelper(this, mPicVerify, codeEditText, imageLoader);
    }

    private void initContactText() {
        String serviceStr = getResources().getString(R.string.contact_customer_service);
        SpannableStringBuilder style ;
        style = new SpannableStringBuilder(serviceStr);
        // Span offsets are fixed character positions, so the contact string resource needs at
        // least 11 characters, or setSpan throws an IndexOutOfBoundsException.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_color_333333)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Makes characters 0 to 10 clickable; a tap runs showCallDialog through ServiceLinkSpan.
        style.setSpan(new ServiceLinkSpan(), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the movement method before setText makes the TextView keep its text as a
        // Spannable. This is what lets ClickableSpan taps work and what lets initServiceSpans pass
        // its instanceof check.
        serviceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        serviceTextView.setText(style);
        serviceTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        initServiceSpans();
    }


    /**
     * Adds two more spans over the same text after setText: characters 0 to 6 get one colour and
     * characters 7 to 10 get another. Both use SPAN_INCLUSIVE_EXCLUSIVE.
     */
    private void initServiceSpans() {

        //服务（联系客服）
        NoUnderlineSpan serviceSpan0 = new NoUnderlineSpan(getResources().getColor(R.color.pub_color_333333));
        NoUnderlineSpan serviceSpan1 = new NoUnderlineSpan(getResources().getColor(R.color.pub_color_3893FD));
        if (serviceTextView.getText() instanceof Spannable) {
            Spannable s = (Spannable) serviceTextView.getText();
            s.setSpan(serviceSpan0, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(serviceSpan1, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A ClickableSpan with no style override; its only action is to open the call dialog.
     */
    private class ServiceLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            showCallDialog();
        }
    }

    /**
     * When a picture code is needed, all three flags must hold; otherwise the code is ignored. For
     * example, with needVerifyCode false, phoneValid true and protocolChecked true, the button is
     * enabled even though codeFilled is false.
     */
    protected void updateSubmitButton() {
        if (needVerifyCode) {
            if (phoneValid && codeFilled && protocolChecked) {
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        } else {
            if (phoneValid && protocolChecked) {
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views that registered this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.btn_ok:
                // 提交验证码
                submitPhone();
                break;
            case R.id.get_img_check_again:
                // 刷新验证码
                picVerifyHelper.refresh();
                break;
            case R.id.tv_go_login:
                Intent intent = new Intent(this, MSTNewLoginActivity.class);
                startActivity(intent);
                // The login screen is started as a new activity and this one closes, so no result
                // is sent back on this path.
                finish();
                break;
        }
    }

    /**
     * 提交电话号码
     */
    private void submitPhone() {
        phoneNumber = phoneEditText.getText().toString();
        // The pattern is checked again on submit even though the button is already gated on it.
        // For example, "12345678901" passes, while "02345678901" or a ten-digit number gets the
        // format toast.
        Pattern p = Pattern.compile("^1\\d{10}$");
        if (TextUtils.isEmpty(phoneNumber)) {
            displayToast(R.string.hotelbook_info_linker_phone_null_check);
        } else if (!p.matcher(phoneNumber).matches()) {
            displayToast(R.string.hotelbook_info_linker_phone_check);
        } else {
            requestCode(false);
        }
    }

    private void openRegister2() {
        displayToast(R.string.alreadySendVerificationCode);
        Intent intent = new Intent(this, Register2Activity.class);
        intent.putExtra("is_from_login_flag", getIntent().getStringExtra("is_from_login_flag"));
        intent.putExtra("mAccount", phoneNumber);
        intent.putExtra("state", getIntent().getIntExtra("state", 0));
        if (getIntent() != null) {
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("is_from_login_flag", getIntent().getStringExtra("is_from_login_flag"));
        }
        // The picture uuid and code go to the next step only when they were part of this request;
        // otherwise those extras are left out.
        if (needVerifyCode) {
            intent.putExtra("uuid", verifyUuid);
            intent.putExtra("code", verifyCode);
        }
        // Request code 1 ties this launch to the first branch of onActivityResult, which passes
        // the next step's result on to this activity's caller.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onVerifyCodeNotNeeded() {
        needVerifyCode = false;
        toggleCodeViews();
    }

    @Override
    public void onVerifyCodeNeeded() {
        needVerifyCode = true;
        toggleCodeViews();
    }

    /**
     * isForce is false for a normal submit and true only when the duplicate dialog's continue
     * button is pressed; the registration type is always "REG_NORMAL".
     */
    private void requestCode(boolean isForce) {
        // If a picture code is needed but the helper is not ready, the submit is dropped silently,
        // with no toast and no request.
        if (needVerifyCode && !picVerifyHelper.isReady()) {
            return;
        }
        // The code and uuid are stored in fields because openRegister2 later forwards the same
        // values to Register2Activity.
        verifyCode = codeEditText.getText().toString();
        verifyUuid = picVerifyHelper.getUuid();
        ((RegisterPresenter) presenter).register(needVerifyCode, phoneNumber, "REG_NORMAL", isForce, verifyCode, verifyUuid);
    }

    @Override
    public void onPhoneVerified() {
        openRegister2();
    }

    @Override
    public void handleRegisterResult(SuningNetResult result) {

        int errorCode = result.getErrorCode();

        // 800 shows the server's message; 2 shows a network toast; 795 and 794 both offer a jump
        // to login; 793 offers a forced continue; 801 shows an information dialog.
        switch (errorCode) {
            case 800:
                showErrorAndRefresh(result.getErrorMessage());
                break;
            case 2:
                displayToast(R.string.act_cart1_network_error);
                break;
            case 795:
                showRegisteredDialog();
                break;
            case 801:
                showInfoDialog(getResources().getString(
                        R.string.act_register_epp_exist), getResources()
                        .getString(R.string.union_login));
                break;
            case 794:
                showDuplicateDialog(true, getResources().getString(R.string.register_phone_registered),
                        getResources().getString(R.string.register_jump2logon));
                break;
            case 793:
                showDuplicateDialog(false, getResources().getString(R.string.register_phone_exist_offline),
                        getResources().getString(R.string.register_continue_more));
                break;

            default:
                break;
        }
    }

    /**
     * A null or empty message skips the toast, but the picture code is still refreshed when one is
     * in use.
     */
    private void showErrorAndRefresh(String toshow) {
        if (!TextUtils.isEmpty(toshow)) {

            displayToast(toshow);
        }
        if (needVerifyCode) {
            picVerifyHelper.refresh();
        }
    }

    /**
     * 提示重复注册对话框
     */
    private void showDuplicateDialog(final boolean canJump2Login, final String content, String ok4Jump) {
        // Both listeners only log a click event, using a different event id depending on whether
        // the dialog offers login or continuing.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canJump2Login) {
                    StatisticsTools.setClickEvent("1150211");
                } else {
                    StatisticsTools.setClickEvent("1150209");
                }
            }
        };
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canJump2Login) {
                    //统计点击"去登录"事件
                    StatisticsTools.setClickEvent("1150210");
                    goToLogin();
                } else {
                    // 强制继续注册
                    requestCode(true);
                    // The forced request reuses the current phone number and picture code; if the
                    // helper is not ready, requestCode returns early but the event is still
                    // logged.
                    StatisticsTools.setClickEvent("1150208");
                }
            }
        };
        displayDialog(null, content, getString(R.string.app_dialog_cancel),
                cancelListener, ok4Jump, listener);
    }

    /**
     * 跳转到登录界面
     */
    private void goToLogin() {
        // The typed number is attached so the login screen receives it in both branches below.
        Intent intent = new Intent(this, MSTNewLoginActivity.class);
        intent.putExtra("registerPhoneNumber", phoneNumber);
        // When launched from login, the number goes back as a RESULT_OK result to the waiting
        // screen instead of stacking a second login activity; either way this screen finishes.
        if (getIntent() != null && "0".equals(getIntent().getStringExtra("is_from_login_flag"))) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        finish();
    }

    /**
     * 提示信息对话框
     */
    private void showInfoDialog(String content, String ok) {
        View.OnClickListener cancelListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        };
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        };

        displayDialog(null, content, getString(R.string.app_dialog_cancel),
                cancelListener, ok, listener);
    }

    /**
     * Nothing is shown when phoneNumber is empty; it is set in submitPhone before any request, so
     * the dialog appears once a submit has run.
     */
    private void showRegisteredDialog() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToLogin();
                }
            };
            View.OnClickListener cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            displayDialog(null, getString(R.string.register_phone_has_registered),
                    getString(R.string.cancel), cancelListener, getString(R.string.register_jump2logon), listener);
        }
    }

    /**
     * Switches the code input area and its divider line together. Becoming visible also calls
     * picVerifyHelper.refresh, so the field opens with a fresh picture.
     */
    private void toggleCodeViews() {
        if (needVerifyCode) {
            findViewById(R.id.verification_code_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            picVerifyHelper.refresh();
        } else {
            findViewById(R.id.verification_code_layout).setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    // 手机号输入框文本改变监听
    TextWatcher phoneTextWatcher = new TextWatcher() {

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
            // The pattern is compiled again on every keystroke; an empty string simply gives
            // phoneValid false.
            String content = s.toString();
            Pattern p = Pattern.compile("^1\\d{10}$");
            phoneValid = !TextUtils.isEmpty(content) && p.matcher(content).matches();
            updateSubmitButton();
        }
    };

    // 图片验证码输入框文本改变监听
    TextWatcher codeTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable checkCodeEditable) {
            // Only emptiness is checked here, so a single character sets codeFilled to true.
            String checkCode = checkCodeEditable.toString();
            codeFilled = !TextUtils.isEmpty(checkCode);
            updateSubmitButton();
        }
    };

    // 服务协议checkbox的监听
    CheckBox.OnCheckedChangeListener protocolCheckListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking logs a click event; unchecking shows a toast asking the user to read the
            // agreement and disables submit through updateSubmitButton.
            if (isChecked) {
                protocolChecked = true;
                StatisticsTools
                        .setClickEvent("1150205");
            } else { // 未选中
                displayToast(R.string.register_please_read_protocol);
                protocolChecked = false;
            }
            updateSubmitButton();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child are ignored, so this screen stays open for
        // another try.
        if (RESULT_OK == resultCode) {
            // Code 1 is the Register2Activity launch: its data is passed up to this activity's
            // caller unchanged.
            if (requestCode == 1) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == 2) {
                finish();
            } else if (requestCode == 6) {

                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imageLoader is created in initViews, which onCreate always calls, so it is set by the
        // time the activity is destroyed.
        imageLoader.destory();
    }

    private void showProtocolDialog() {
        ProtocolDialogHelper.show(this, new ProtocolDialogHelper.ProtocolListener() {
            @Override
            public void onAgree() {

            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
    }
}
