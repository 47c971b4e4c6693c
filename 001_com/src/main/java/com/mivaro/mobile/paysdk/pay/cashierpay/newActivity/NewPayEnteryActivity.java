package com.mivaro.mobile.paysdk.pay.cashierpay.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.FastPaySmsCheckActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.PayChannelInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.sms.SmsResponseInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayInstallFragment;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.PaySuccessEasyFragment;
import com.mivaro.mobile.paysdk.pay.cashierpay.service.InstallManager;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.StringUtil;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.virtual_ticket.restitution.ui.VirtualTicketRestitutionActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * The cashier: the order's amount, its pay channels (the checked one chosen first, unusable ones
 * greyed out) and the pay password. Six digits pay the order with the chosen channel; the answer
 * leads to the success page, the SMS check of a quick-pay card, or the coupon returned with it.
 */
public class NewPayEnteryActivity extends PayBaseSheetActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_PAY = 1042;
    protected CashierResponseInfoBean cashierBean;
    private RadioGroup channelGroup;
    private SecurityPasswordEditText passwordEdit;
    private int checkedModel = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909374, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        cashierBean = getIntent().getParcelableExtra("cashierBean");
        setHeadTitle(R.string.paysdk_app_title_sdk);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 16, 32, 16);
        TextView amount = new TextView(this);
        amount.setTextSize(24);
        amount.setText("¥" + StringUtil.fenToYuan(String.valueOf(cashierBean.getOrderInfo().getTotalFee())));
        page.addView(amount);
        channelGroup = new RadioGroup(this);
        List<PayChannelInfoBean> channels = cashierBean.getPayModeStamp();
        for (int i = 0; channels != null && i < channels.size(); i++) {
            PayChannelInfoBean channel = channels.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(1000 + i);
            button.setText(channel.getQpayStamp() == null ? channel.getName()
                    : channel.getQpayStamp().getBankName() + " " + channel.getQpayStamp().getTypecn() + "(" + channel.getQpayStamp().getEndNum() + ")");
            button.setEnabled(channel.isUsable());
            channelGroup.addView(button);
            if (checkedModel < 0 && channel.isUsable() && (channel.isChecked() || i == channels.size() - 1)) {
                checkedModel = i;
            }
        }
        if (checkedModel >= 0) {
            channelGroup.check(1000 + checkedModel);
        }
        channelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedModel = checkedId - 1000;
                NewPayInstallFragment.selectedInstalments = "1";
            }
        });
        page.addView(channelGroup);
        TextView installment = new TextView(this);
        installment.setText(R.string.paysdk2_installment_title);
        installment.setTextColor(0xFF2A7DEB);
        installment.setPadding(0, 16, 0, 16);
        installment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedModel < 0) {
                    return;
                }
                InstallManager manager = new InstallManager();
                manager.setParam(NewPayEnteryActivity.this, null, cashierBean, checkedModel, NewPayInstallFragment.selectedInstalments, false);
                manager.sendInstallDetailRequest(false);
            }
        });
        page.addView(installment);
        TextView hint = new TextView(this);
        hint.setText(R.string.paysdk2_pay_title_hint);
        page.addView(hint);
        passwordEdit = new SecurityPasswordEditText(this, null);
        passwordEdit.setOnNumCompletedListener(new SecurityPasswordEditText.OnNumCompletedListener() {
            @Override
            public void onNumCompleted(String password) {
                pay(password);
            }
        });
        page.addView(passwordEdit);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        ((android.view.ViewGroup) findViewById(R.id.layout_frament)).addView(scroll);
    }

    private void pay(String password) {
        if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 909375, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkedModel < 0) {
            ToastUtil2.show(ResUtil.getString(R.string.paysdk2_server_wrong));
            return;
        }
        if (!FunctionUtils.isNetConnect()) {
            ToastUtil2.show(ResUtil.getString(R.string.paysdk_net_noconnection));
            return;
        }
        PayChannelInfoBean channel = cashierBean.getPayModeStamp().get(checkedModel);
        final Bundle bundle = new Bundle();
        bundle.putString("payOrderId", cashierBean.getOrderInfo().getPayOrderId());
        bundle.putString("payTypeCode", channel.getPayTypeCode());
        bundle.putString("payChannelCode", channel.getPayChannelCode());
        bundle.putString("providerCode", channel.getProviderCode());
        if (channel.getQpayStamp() != null) {
            bundle.putString("quickAuthId", channel.getQpayStamp().getQuikAuthId());
        }
        bundle.putString("instalments", NewPayInstallFragment.selectedInstalments);
        bundle.putString("payPwd", "MD5".equals(EncryptConfig.encryptType) ? FunctionUtils.getMD5Str(password) : FunctionUtils.getEncryPwdStr(password));
        ProgressView.getInstance().showDilaogProgressView(this, ResUtil.getString(R.string.paysdk_paying_str));
        new SdkChannelNetHelper<JSONObject>().sendNetRequest(bundle, REQUEST_PAY, new NetworkObserver<NetResponse>() {
            @Override
            public void onUpdate(NetResponse response) {
                ProgressView.getInstance().dismissProgress();
                if (isFinishing()) {
                    return;
                }
                if (response == null || !"0000".equals(response.getResponseCode())) {
                    passwordEdit.clear();
                    ToastUtil2.show(response == null ? ResUtil.getString(R.string.paysdk2_server_wrong) : response.getResponseMsg());
                    return;
                }
                onPaid(bundle, response.<JSONObject>getBody());
            }
        }, null);
    }

    private void onPaid(Bundle request, JSONObject result) {
        if (PatchProxy.proxy(new Object[]{request, result}, this, changeQuickRedirect, false, 909376, new Class[]{Bundle.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null && result.optBoolean("needSms")) {
            Intent intent = new Intent(this, FastPaySmsCheckActivity.class);
            intent.putExtra("singleClickPaySerialNo", result.optString("serialNo"));
            intent.putExtra("url", result.optString("successUrl"));
            intent.putExtra("fastPaymentSms", JSON.parseObject(result.toString(), SmsResponseInfo.class));
            startActivity(intent);
        } else if (result != null && result.has("couponAmount")) {
            Intent intent = new Intent(this, VirtualTicketRestitutionActivity.class);
            intent.putExtra("amount", result.optString("couponAmount"));
            intent.putExtra("couponName", result.optString("couponName"));
            intent.putExtra("isPayPwd", true);
            intent.putExtra("isFirstSimplePwd", false);
            startActivity(intent);
        } else {
            addFragmentWithAnim(new PaySuccessEasyFragment(), PaySuccessEasyFragment.class.getSimpleName(), false);
        }
    }
}
