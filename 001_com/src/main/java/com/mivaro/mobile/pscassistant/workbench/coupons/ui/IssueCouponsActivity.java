/*
 * Issues one coupon template to a customer. The template id arrives as an intent extra,
 * CouponDetailPresenter fetches the coupon's details for display, and the screen collects the
 * customer's name, gender, phone, SMS verification code and notes. Typing an eleven-character
 * phone asks the presenter to check that customer, and its callback may enable the send-code
 * button. A successful send starts a 60-second countdown driven by CountdownHandler, and codeSent,
 * phoneChanged and lastPhone are shared between the text watcher, the callbacks and the handler to
 * decide when the button comes back. Confirming asks whether the pre-received amount was
 * collected, then hands the form to the presenter, and both issue outcomes open
 * IssueCouponsSuccessActivity.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.CouponDetailView;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.SendIssueCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.CouponDetailPresenter;

import java.lang.ref.WeakReference;

/**
 * 发放优惠券
 */

public class IssueCouponsActivity extends SuningActivity implements CouponDetailView {

    /**
     * Phone input; its text watcher drives the customer lookup and the send-code button state, and
     * its text is read again when the code is requested, at confirm time and when the result
     * screen is opened.
     */
    private EditText etUserPhone;
    private TextView tvCouponsValue;
    private TextView tvCouponsPreValue;
    private TextView tvCouponsType;
    private TextView tvCouponsName;
    private TextView tvUseStore;
    private TextView tvUseScope;
    private TextView tvCouponsExpiryDate;
    private TextView tvCouponsUseConditions;
    private EditText etUserName;
    /**
     * Sent with the issue request as "1" when true and "0" when false; it starts true and only the
     * radio group listener changes it.
     */
    private boolean genderMale = true;
    private EditText etValidateCode;
    private EditText etInfo;
    private Button btnSendValidateCode;

    /**
     * Read from the launching intent under "couponTemplateId"; it is used by the detail query, the
     * customer lookup, the issue params and the error report, and passed on to the result screen.
     */
    private String couponTemplateId;
    /**
     * Formatted pre-received amount from the coupon detail, inserted into the confirm dialog; it
     * stays null until onCouponsDetailSuccess receives a non-null detail.
     */
    private String preReceiveAmount;
    /**
     * Coupon value as text, assigned and displayed in onCouponsDetailSuccess.
     */
    private String couponsValueText;
    /**
     * Starting count of the countdown, set to 60 on each startCountdown call and sent as the first
     * tick.
     */
    private int countdownSeconds;
    /**
     * True from a successful code send until the countdown reaches -1, stopCountdown runs, or a
     * send fails; while it is true and the phone is unchanged, resetValidateButton leaves the
     * button alone.
     */
    private boolean codeSent;
    /**
     * Created by the first startCountdown call and reused afterwards.
     */
    private CountdownHandler countdownHandler;
    /**
     * Last eleven-character phone that triggered a lookup; the next one is compared with it to set
     * phoneChanged.
     */
    private String lastPhone;
    /**
     * Whether the latest eleven-character phone differs from lastPhone; the first one always
     * counts as changed because lastPhone starts null and equals(null) is false.
     */
    private boolean phoneChanged;

    /**
     * Checked by the PatchProxy guard that opens most methods: when the proxy reports the call as
     * supported, the method returns at once (or returns the proxy's result) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 26368, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_coupons_layout, true);
        setHeaderTitle("发放优惠券");
        setSatelliteMenuVisible(false);

        // Order matters: the template id must be read before queryCouponsDetail uses it, and the
        // views must be bound before the detail callback fills them.
        readIntentExtras();
        initViews();
        queryCouponsDetail();
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            couponTemplateId = getIntent().getStringExtra("couponTemplateId");
            // The intent extra is the only source of couponTemplateId, so a missing or empty value
            // logs an error and finishes the screen.
            if (TextUtils.isEmpty(couponTemplateId)) {
                SuningLog.e(TAG, "initData: couponTemplateId is null!");
                finish();
            }
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26370, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning true consumes the back key, so the user can leave only through the
        // confirmation dialog, whose confirm button calls finish.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_BACK);
        showLeaveConfirmDialog();
        return true;
    }

    private void showLeaveConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel only records a statistics event and keeps the screen; confirm records one and
        // finishes, dropping whatever was entered in the form.
        displayDialog(null, "退出后信息内容将丢失，确认退出？", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                26394, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_EXIT_CANCEL);
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                26398, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_EXIT_CONFIRM);
                        finish();
                    }
                });
    }

    public CouponDetailPresenter buildPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26372, new Class[0],
                CouponDetailPresenter.class);
        if (result.isSupported) {
            return (CouponDetailPresenter) result.result;
        }
        // The presenter receives this activity as its CouponDetailView, and results reach the
        // screen through the on... callbacks of that interface below.
        return new CouponDetailPresenter(this);
    }

    /**
     * Asks the presenter for the detail of couponTemplateId; onCouponsDetailSuccess fills the
     * views from the answer, and onCouponsDetailFail offers only to leave.
     */
    private void queryCouponsDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CouponDetailPresenter) presenter).queryCouponDetailById(couponTemplateId);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The focus and click listeners on the inputs only record statistics events and do not
        // change any form state.
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect, false, 26399,
                        new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_USER_NAME);
                }
            }
        });
        RadioGroup rgGenderGroup = (RadioGroup) findViewById(R.id.rg_gender_group);
        RadioButton rbGenderMale = (RadioButton) findViewById(R.id.rb_gender_male);
        RadioButton rbGenderFemale = (RadioButton) findViewById(R.id.rb_gender_female);
        etUserPhone = (EditText) findViewById(R.id.et_user_phone);
        etUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect, false, 26400,
                        new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_USER_PHONE);
                }
            }
        });
        etValidateCode = (EditText) findViewById(R.id.et_validate_code);
        etValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        26401, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_VALIDATE_CODE);
            }
        });
        btnSendValidateCode = (Button) findViewById(R.id.tv_send_validate_code);
        etInfo = (EditText) findViewById(R.id.tv_info);
        etInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect, false, 26402,
                        new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_USER_INFO);
                }
            }
        });
        tvCouponsType = (TextView) findViewById(R.id.tv_coupons_type);
        tvCouponsValue = (TextView) findViewById(R.id.tv_coupons_value);
        tvCouponsPreValue = (TextView) findViewById(R.id.tv_coupons_pre_value);
        TextView tvConfirmIssue = (TextView) findViewById(R.id.tv_confirm_issue);
        // The coupon detail fields are looked up inside the ll_coupons_detail container rather
        // than in the whole window.
        View llCouponsDetail = findViewById(R.id.ll_coupons_detail);
        tvCouponsName = (TextView) llCouponsDetail.findViewById(R.id.coupons_name);
        tvCouponsExpiryDate = (TextView) llCouponsDetail.findViewById(R.id.tv_coupons_expiry_date);
        tvUseStore = (TextView) llCouponsDetail.findViewById(R.id.tv_use_store);
        tvCouponsUseConditions = (TextView) llCouponsDetail.findViewById(
                R.id.tv_coupons_use_conditions);
        tvUseScope = (TextView) llCouponsDetail.findViewById(R.id.tv_use_scrope);

        rgGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this,
                        changeQuickRedirect, false, 26403,
                        new Class[]{RadioGroup.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The checked button gets one text colour and the other button a second colour,
                // and genderMale follows the choice; any other id is ignored.
                switch (checkedId) {
                    case R.id.rb_gender_male:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_GENDER_MALE);
                        rbGenderMale.setTextColor(Color.parseColor("#ffffff"));
                        rbGenderFemale.setTextColor(Color.parseColor("#545266"));
                        genderMale = true;
                        break;
                    case R.id.rb_gender_female:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_GENDER_FEMALE);
                        rbGenderFemale.setTextColor(Color.parseColor("#ffffff"));
                        rbGenderMale.setTextColor(Color.parseColor("#545266"));
                        genderMale = false;
                        break;
                    default:
                        break;
                }
            }
        });
        tvConfirmIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        26404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_CONFIRM);
                confirmIssue();
            }
        });
        // The send-code button starts disabled. Only resetValidateButton, a failed send, or the
        // countdown ending while the phone still has eleven characters enable it again.
        btnSendValidateCode.setEnabled(false);
        btnSendValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        26405, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ISSUE_COUPONS_SEND_VALIDATE_CODE);
                // Disabled at once so that repeated taps send no further requests while this one
                // is pending; a failed send re-enables it.
                btnSendValidateCode.setEnabled(false);
                requestValidateCode();
            }
        });
        etUserPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect,
                        false, 26395, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Exactly eleven characters triggers a lookup. For example, typing the eleventh
                // digit of a new number sets phoneChanged true and calls queryCoupons, while
                // deleting one digit from it falls to the else branch and disables the button.
                // Retyping the same eleven characters looks the number up again, this time with
                // phoneChanged false.
                if (s.toString().length() == 11) {
                    phoneChanged = !(s.toString().equals(lastPhone));
                    SuningLog.i(TAG, "afterTextChanged: request coupons!");
                    queryUserCoupons(s.toString());
                    // lastPhone is updated only after the lookup call, so phoneChanged compares
                    // the new number with the previous one, not with itself.
                    lastPhone = s.toString();
                } else {
                    // Any other length turns the button off; a countdown that is already running
                    // keeps ticking and still updates the button text.
                    if (btnSendValidateCode.isEnabled()) {
                        btnSendValidateCode.setEnabled(false);
                    }

                }
            }
        });
    }

    /**
     * Reads the phone at click time and passes it to the presenter's queryCouponRecords.
     */
    private void requestValidateCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                26375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String userPhone = etUserPhone.getText().toString();
        ((CouponDetailPresenter) presenter).queryCouponRecords(userPhone);
    }

    /**
     * Passes the phone together with couponTemplateId to the presenter's queryCoupons.
     */
    private void queryUserCoupons(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false,
                26376, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((CouponDetailPresenter) presenter).queryCoupons(s, couponTemplateId);
    }

    private void resetValidateButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Re-enables the button unless a code was already sent to this same phone. With codeSent
        // true and phoneChanged false, the running countdown is left as it is. Switching to
        // another eleven-character number cancels the countdown and offers a new code at once.
        if (!codeSent || phoneChanged) {
            stopCountdown();
            btnSendValidateCode.setEnabled(true);
            btnSendValidateCode.setText(getString(R.string.get_validate_code));
        }
    }

    /**
     * Counts the resend delay down once per second; the message's what holds the remaining seconds.
     */
    private static class CountdownHandler extends Handler {
        /**
         * Checked by the same PatchProxy guard as the activity's field, here for handleMessage.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so that pending delayed messages do not keep a destroyed activity reachable;
         * once the reference is cleared, handleMessage stops without rescheduling.
         */
        private WeakReference<IssueCouponsActivity> activityRef;

        CountdownHandler(IssueCouponsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false,
                    26406, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (activityRef.get() == null) {
                return;
            }
            IssueCouponsActivity activity = activityRef.get();
            // The message's what carries the seconds left, so the handler keeps no counter of its
            // own.
            int seconds = msg.what;
            activity.updateCountdownText(seconds);
            // From 0 or more, it reposts seconds-1 one second later. Starting from 60, the button
            // shows 60, 59, …, 0, and then -1 arrives about 61 seconds after the start, which
            // restores the button text and clears codeSent.
            if (seconds >= 0) {
                msg.getTarget().sendEmptyMessageDelayed(seconds - 1, 1000);
            } else {
                activity.codeSent = false;
            }
        }
    }

    private void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The handler is reused across sends, and sendEmptyMessage delivers the first tick without
        // delay.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this);
        }
        countdownSeconds = 60;
        countdownHandler.sendEmptyMessage(countdownSeconds);
    }

    private void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // removeCallbacksAndMessages(null) drops every pending tick. codeSent is set true only
        // right before startCountdown creates the handler, so when the handler is null there is
        // nothing to reset.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            codeSent = false;
        }
    }

    private void updateCountdownText(int seconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect,
                false, 26380, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Non-negative seconds show the send_validate_code string with the count. At -1 the
        // get-code text returns, and the button is re-enabled only if the phone field holds eleven
        // characters; a number shortened during the countdown leaves it disabled.
        if (seconds >= 0) {
            btnSendValidateCode.setText(getString(R.string.send_validate_code, seconds + ""));
        } else {
            btnSendValidateCode.setText(getString(R.string.get_validate_code));
            if (etUserPhone.getText().toString().length() == 11) {
                btnSendValidateCode.setEnabled(true);
            }
        }
    }

    private void confirmIssue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Captured here as finals, so the confirm button issues the form as it was when these
        // checks passed, even if the fields change while the dialog is open.
        final String name = etUserName.getText().toString();
        final String phone = etUserPhone.getText().toString();
        final String verifyCode = etValidateCode.getText().toString();
        // Checks run in this order: name, phone empty, phone format, code empty. The first failure
        // shows a toast and stops, so only one message appears at a time; gender and notes are not
        // checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请输入顾客姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage("请输入手机号码");
            return;
        } else if (!GeneralUtils.isValidPhoneNum(phone)) {
            ToastUtil.showMessage("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showMessage("请输入手机验证码");
            return;
        }
        // The dialog states the pre-received amount from the coupon detail; the cancel listener is
        // empty, and only the confirm button goes on to issue.
        displayDialog(null, "发放该劵，需要收取用户"
                        + preReceiveAmount + "元预收款，是否已收取？", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, "确认收取", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                                false, 26396, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        issueCoupons(name, phone, verifyCode);
                    }

                });
    }

    private void issueCoupons(String name, String phone, String verifyCode) {
        if (PatchProxy.proxy(new Object[]{name, phone, verifyCode}, this, changeQuickRedirect,
                false, 26382, new Class[]{String.class, String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The notes field is optional and read only now, unlike the fields captured in
        // confirmIssue.
        String intent = etInfo.getText().toString();
        SendIssueCouponsParams params = new SendIssueCouponsParams();
        // Chained setters build the request that the presenter receives through distributeCoupon.
        params.setSex(genderMale ? "1" : "0")
                .setSurname(name)
                .setCouponTemplateId(couponTemplateId)
                .setTelephoneNum(phone)
                .setVerifyCode(verifyCode)
                .setUserIntent(intent);
        ((CouponDetailPresenter) presenter).distributeCoupon(params);
    }

    /**
     * Both presenter lifecycle hooks are left empty.
     */
    @Override
    public void onPresenterReady() {

    }

    @Override
    public void onPresenterIdle() {

    }

    @Override
    public void onCouponsDetailSuccess(CouponsDetailResult data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect,
                false, 26383, new Class[]{CouponsDetailResult.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.i(TAG, "queryCouponsDetailSuccess: " + data);
        // A null detail is only logged; the views keep their layout text, and preReceiveAmount
        // stays null for the confirm dialog.
        CouponsDetailResult.CouponDetail detail = data.getData();
        if (detail == null) {
            SuningLog.e(TAG, "queryCouponsDetailSuccess: couponsDetail in CouponsDetailResult is " +
                    "null!");
        } else {
            tvCouponsType.setText(detail.getCouponTypeName());
            couponsValueText = String.valueOf(detail.getCouponValue());
            tvCouponsValue.setText(couponsValueText);
            tvCouponsExpiryDate.setText(detail.getCouponLimitDateMsg());
            tvCouponsName.setText(detail.getCouponTitle());
            // The same formatted pre-value is stored for the confirm dialog and also displayed
            // through the coupons_pre_amount string.
            preReceiveAmount = SuningTextUtil.formatPriceString(String.valueOf(detail
                    .getCouponPreValue()));
            tvCouponsPreValue.setText(getString(R.string.coupons_pre_amount,
                    SuningTextUtil.formatPriceString(String.valueOf(detail.getCouponPreValue()))));
            tvCouponsUseConditions.setText(detail.getCouponLimitValueMsg());
            tvUseScope.setText(detail.getCouponScope());
            // The store shown is the logged-in store from LoginSession, not a field of the coupon
            // detail.
            tvUseStore.setText(LoginSession.getInstance().getStoreName());
        }
    }

    @Override
    public void onCouponsDetailFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, 26384, new Class[]{int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.e(TAG, "queryCouponsDetailFail: errorCode = " + errorCode + ", errorMsg = " +
                errorMsg);
        // A failed detail query has no retry on this screen; the alert's button closes it.
        displayAlertMessag("优惠券获取失败，请重新再试！", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                        26397, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void onIssueCouponsSuccess(CouponDataValueResp data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect,
                false, 26385, new Class[]{CouponDataValueResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success and failure both open IssueCouponsSuccessActivity with the same template id and
        // phone extras. They differ only in url, which holds the returned data here and an empty
        // string on failure. This screen then finishes, so back does not return to the filled
        // form.
        Intent intent = new Intent(this, IssueCouponsSuccessActivity.class);
        intent.putExtra("url", data.getData());
        intent.putExtra("couponTemplateId", couponTemplateId);
        intent.putExtra("phone_number",
                etUserPhone.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void onIssueCouponsFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, 26386, new Class[]{int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, IssueCouponsSuccessActivity.class);
        intent.putExtra("url", "");
        intent.putExtra("couponTemplateId", couponTemplateId);
        intent.putExtra("phone_number", etUserPhone.getText()
                .toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void onValidateCodeAvailable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs when the presenter reports that a code may be requested; whether the button is
        // actually reset depends on codeSent and phoneChanged.
        resetValidateButton();
    }

    @Override
    public void onUserCouponsInfoFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, 26388, new Class[]{int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.e(TAG, "queryUserCouponsInfoFail: " + errorCode + ", errorMsg = " + errorMsg);
        // Whatever errorCode and errorMsg say, the message tells the user that this customer
        // already received the coupon; the button state is not touched.
        displayAlertMessag("已经发放过优惠券给此顾客，请和顾客确认。", "我知道了");
    }

    /**
     * Forwards a report to the presenter's reportError with the template id and the fixed
     * arguments 2 and "M"; nothing on screen changes.
     */
    @Override
    public void requestConfirmIssue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CouponDetailPresenter) presenter).reportError(2, couponTemplateId, "M");
    }

    @Override
    public void onConfirmIssueFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, 26390, new Class[]{int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.e(TAG, "sendConfirmIssueCouponsFail: errorCode = " + errorCode + ", " +
                "errorMsg = " + errorMsg);
        // Error code 24 shows the server's message as it is; every other code gets a generic retry
        // text.
        ToastUtil.showMessage(errorCode == 24 ? errorMsg : "发券失败，请重新再试");
    }

    @Override
    public void onValidateCodeSent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningLog.i(TAG, "sendValidateCodeSuccess: ");
        // codeSent must be set before the countdown starts, so that a later resetValidateButton
        // for the same phone leaves the countdown running.
        codeSent = true;
        startCountdown();
        ToastUtil.showMessage("验证码已发送，请注意查收");
    }

    @Override
    public void onValidateCodeFail(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this,
                changeQuickRedirect, false, 26392, new Class[]{int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.e(TAG, "sendValidateCodeFail: errorCode = " + errorCode + ", " +
                "errorMsg = " + errorMsg);
        // As in onConfirmIssueFail, code 24 shows the server message. codeSent is then cleared and
        // the button re-enabled, so the user can ask again without waiting for a countdown.
        ToastUtil.showMessage(errorCode == 24 ? errorMsg : "发送短信验证码失败，请重新再试");
        codeSent = false;
        if (!btnSendValidateCode.isEnabled()) {
            btnSendValidateCode.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 26393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Drops any pending ticks, so the handler stops posting once the screen is destroyed.
        stopCountdown();
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page identifier reported with this screen's statistics.
        return "pageid:lsypos00081_pgcate:10009_pgtitle:发放优惠券_lsyshopid_roleid";
    }
}
