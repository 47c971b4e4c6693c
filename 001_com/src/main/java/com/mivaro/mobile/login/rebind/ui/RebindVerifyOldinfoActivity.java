/*
 * Shows the old account's details so the user can confirm whether the account is theirs during
 * rebinding. onCreate reads the account and token from the intent, shows a masked account notice,
 * then sends a customer-info request. In onResult that request stores the rebind token, fills the
 * profile views and, when a province code is present, sends a second request for address names.
 * Both requests end in the same onResult callback and are told apart by task id. One button leads
 * to the login screen with the account, the other to the new-info screen with the rebind token,
 * and either way this screen finishes.
 */
package com.mivaro.mobile.login.rebind.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.meteor.Meteor;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.login.R;
import com.mivaro.mobile.login.common.ui.LoginActivity;
import com.mivaro.mobile.login.rebind.task.RebindAddressTask;
import com.mivaro.mobile.login.rebind.task.RebindCustInfoTask;
import com.mivaro.mobile.login.rebind.model.RebindAddressInfo;
import com.mivaro.mobile.login.rebind.model.RebindCustInfo;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.utils.ImageUrlBuilder;

/**
 * 换绑登录-老信息校验界面
 *
 */
public class RebindVerifyOldinfoActivity extends SuningBaseActivity implements View.OnClickListener, SuningNetTask.OnResultListener {
    private TextView codeSentNoticeView;
    private HeaderImageView headerImageView;
    private TextView nickNameView;
    private TextView userNameView;
    private TextView registerDateView;
    private TextView realNameView;
    private TextView addressView;

    private String account;
    /**
     * oldToken comes from the previous step and is sent with the info request; rebindToken comes
     * back in the info response and is what the "not me" path forwards.
     */
    private String oldToken;
    private String rebindToken;

    /**
     * These hold the city and district codes from the customer info, as the names stand;
     * showAddressInfo uses their emptiness to decide how many address levels to print.
     */
    private String addressProvince;
    private String addressDistrict;

    /**
     * Task ids set on each request so onResult can route the shared callback; they only need to
     * differ from each other.
     */
    private final int requestCodeCustInfo = 1001;
    private final int requestCodeAddress = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind_verify_oldinfo, true);
        setHeaderMenuVisible(false);
        setHeaderTitle(R.string.rebind_verify_old_info);

        codeSentNoticeView = (TextView) findViewById(R.id.code_sent_notice_tv);
        headerImageView = (HeaderImageView) findViewById(R.id.iv_old_header);
        nickNameView = (TextView) findViewById(R.id.tv_old_nick_name);
        userNameView = (TextView) findViewById(R.id.tv_old_user_name);
        registerDateView = (TextView) findViewById(R.id.tv_old_register_date);
        realNameView = (TextView) findViewById(R.id.tv_old_real_name);
        addressView = (TextView) findViewById(R.id.tv_old_address);
        findViewById(R.id.btn_isme_login).setOnClickListener(this);
        findViewById(R.id.btn_notme_register).setOnClickListener(this);

        // initAccountInfo must run first because requestCustInfo reads the account and token it
        // loads.
        initAccountInfo();
        requestCustInfo();

        getPageStatisticsData().setPageName(getStatisticsTitle());
        getPageStatisticsData().setLayer1("10009");
        getPageStatisticsData().setLayer3("null/null");
        getPageStatisticsData().setLayer4(getString(R.string.layer4_rebind_verify_info));
    }

    private void requestCustInfo() {
        // Without both values no request is sent, so the profile views keep their layout defaults.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(oldToken)) {
            return;
        }
        // Builds a request id "SRS-<current millis>-<ten random digits>", e.g.
        // "SRS-<millis>-4071938265"; each digit is (int)(random*10), so 0 to 9.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append((int) (Math.random() * 10));
        }
        String srsId = "SRS-" + System.currentTimeMillis() + "-" + sb;
        RebindCustInfoTask task = new RebindCustInfoTask(srsId, account, oldToken);
        task.setId(requestCodeCustInfo);
        task.setOnResultListener(this);
        task.execute();
    }

    private void initAccountInfo() {
        account = getIntent().getStringExtra("mAccount");
        oldToken = getIntent().getStringExtra("token");
        // A null account falls back to empty so the replace and length calls below still work.
        String shownAccount = account == null ? "" : account;
        // The regex masks any run of 11 digits, keeping the first three and last two: 13812345678
        // becomes 138******78. An account without such a run, such as an e-mail address, passes
        // through unchanged.
        String codeSentNoticeTxt = getString(R.string.login_confirm_user_info, shownAccount.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        SpannableString spannableString = new SpannableString(codeSentNoticeTxt);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#222222"));
        // Colors the first N characters, N being the raw account length; the masking swaps six
        // digits for six stars, so that length equals the shown account's length.
        spannableString.setSpan(span1, 0, shownAccount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        codeSentNoticeView.setText(spannableString);
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.page_rebind_statistic_step2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_isme_login) {
            StatisticsTools.setClickEvent("899002001");
            // "Is me" path: hands the account to the login screen with sourceFlag "1001" and
            // closes this one.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("sourceFlag", "1001");
            intent.putExtra("account", account);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_notme_register) {
            StatisticsTools.setClickEvent("899002002");
            // rebindToken is set only when the customer-info request succeeded; otherwise this
            // extra is null.
            Intent intent = new Intent(this, RebindFillNewInfoActivity.class);
            intent.putExtra("mAccount", account);
            intent.putExtra("token", rebindToken);
            startActivity(intent);
            finish();
        }
    }

    private void showCustInfo(RebindCustInfo custInfo) {
        // The head image URL from the response is appended to the CMS image prefix before loading.
        Meteor.with(this).loadImage(ImageUrlBuilder.getCMSImgPrefixURI() + custInfo.getHeadImageUrl(), headerImageView);
        // Each empty field is shown as "--".
        nickNameView.setText(TextUtils.isEmpty(custInfo.getNickName()) ? "--" : custInfo.getNickName());
        userNameView.setText(TextUtils.isEmpty(custInfo.getUserName()) ? "--" : custInfo.getUserName());
        registerDateView.setText(TextUtils.isEmpty(custInfo.getRegisterDate()) ? "--" : custInfo.getRegisterDate());
        realNameView.setText(TextUtils.isEmpty(custInfo.getRealName()) ? "--" : custInfo.getRealName());
        // The address starts as "--" and is replaced only if the follow-up address request
        // succeeds.
        addressView.setText("--");
        String addressCode = custInfo.getProvinceCode();
        addressProvince = custInfo.getCityCode();
        addressDistrict = custInfo.getDistrictCode();
        // The lookup runs only when a province code exists; the city and district codes may still
        // be empty and are joined as they are.
        if (!TextUtils.isEmpty(addressCode)) {
            requestAddressInfo(custInfo.getProvinceCode(), custInfo.getCityCode(), custInfo.getDistrictCode());
        }
    }

    private void requestAddressInfo(String code1, String code2, String code3) {
        // Codes are joined with dashes, e.g. province "32" with empty city and district gives
        // "32--".
        String addressCode = code1 + "-" + code2 + "-" + code3;
        RebindAddressTask task = new RebindAddressTask(addressCode);
        task.setId(requestCodeAddress);
        task.setOnResultListener(this);
        task.execute();
    }

    private void showAddressInfo(RebindAddressInfo addressInfo) {
        String address;
        // Picks how many name levels to show: no province name gives "--"; no city code gives the
        // province only; no district code gives province and city; otherwise all three, each case
        // followed by the hide-info suffix.
        if (TextUtils.isEmpty(addressInfo.getProvinceName())) {
            address = "--";
        } else {
            if (TextUtils.isEmpty(addressProvince)) {
                address = addressInfo.getProvinceName() + getString(R.string.rebind_hide_info);
            } else if (TextUtils.isEmpty(addressDistrict)) {
                address = addressInfo.getProvinceName() + addressInfo.getCityName() + getString(R.string.rebind_hide_info);
            } else {
                address = addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getDistrictName() + getString(R.string.rebind_hide_info);
            }
        }
        addressView.setText(address);
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        // The isFinishing check drops a customer-info response that arrives after the screen has
        // started closing.
        if (task.getId() == requestCodeCustInfo) {
            if (isFinishing()) {
                return;
            }
            if (result.isSuccess()) {
                if (result.getData() instanceof RebindCustInfo) {
                    RebindCustInfo custInfo = (RebindCustInfo) result.getData();
                    rebindToken = custInfo.getToken();
                    showCustInfo(custInfo);
                }
            } else {
                // A failed info request only shows the server message; both buttons stay usable.
                displayToast(result.getErrorMessage());
            }
        } else if (task.getId() == requestCodeAddress) {
            // A failed address request shows nothing and leaves "--" in place.
            if (result.isSuccess()) {
                if (result.getData() instanceof RebindAddressInfo) {
                    RebindAddressInfo addressInfo = (RebindAddressInfo) result.getData();
                    showAddressInfo(addressInfo);
                }
            }
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        // Returning true consumes the back key; the screen then closes only through the dialog's
        // cancel button.
        StatisticsTools.setClickEvent("899002003");
        showCancelDialog();
        return true;
    }

    private void showCancelDialog() {
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                StatisticsTools.setClickEvent("899002004");
                finish();
            }
        };
        View.OnClickListener neutral = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899002005");
            }
        };
        // The confirm-cancel button finishes the screen; the continue button only logs a click
        // event.
        this.displayDialog(null, getText(R.string.rebind_email_bind_cancel), false,
                getText(R.string.rebind_email_confirm_cancel), R.color.black, R.color.white, cancel, getText(R.string.rebind_email_continue),
                R.color.white, R.color.login_tab_select_line, neutral);
    }
}
