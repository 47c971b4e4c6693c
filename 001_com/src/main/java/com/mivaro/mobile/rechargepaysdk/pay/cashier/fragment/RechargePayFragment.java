package com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.RsaUtils;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.cashier.SMSCheckActivity;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.RechargeRequest;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.CashierResponseInfoBean;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.PayChannelInfoBean;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;
import com.mivaro.mobile.rechargepaysdk.pay.qpayfirst.QPayFirstActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recharge payment: the amount, the channels (the one at "checkedModel" chosen; the "add new
 * card" entry leads to adding a card) and the pay password. Six digits pay the order; a card that
 * asks for an SMS check goes on to it, otherwise the recharge is done.
 */
public abstract class RechargePayFragment extends Fragment {
    protected CashierResponseInfoBean cashierBean;
    protected int checkedModel;
    private LinearLayout page;
    private SecurityPasswordEditText passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cashierBean = getArguments().getParcelable("cashierBean");
        checkedModel = getArguments().getInt("checkedModel");
        ScrollView scroll = new ScrollView(getActivity());
        scroll.setBackgroundColor(Color.WHITE);
        page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 16, 32, 16);
        scroll.addView(page);
        render();
        return scroll;
    }

    /** Shows the cashier again from the bean (after the settings changed). */
    public void refresh(boolean keepChannel) {
        if (!keepChannel) {
            checkedModel = getArguments().getInt("checkedModel");
        }
        if (page != null) {
            render();
        }
    }

    private void render() {
        page.removeAllViews();
        TextView amount = new TextView(getActivity());
        amount.setTextSize(24);
        long fee = cashierBean.getOrderInfo() == null ? 0 : cashierBean.getOrderInfo().getTotalFee();
        amount.setText(String.format("¥%d.%02d", fee / 100, fee % 100));
        page.addView(amount);
        if (cashierBean.getNotice() != null && !cashierBean.getNotice().isEmpty()) {
            TextView notice = new TextView(getActivity());
            notice.setTextColor(Color.parseColor("#FF6600"));
            notice.setText(cashierBean.getNotice());
            page.addView(notice);
        }
        RadioGroup group = new RadioGroup(getActivity());
        final List<PayChannelInfoBean> channels = cashierBean.getPayModeStamp();
        for (int i = 0; channels != null && i < channels.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            button.setId(1000 + i);
            button.setText(channels.get(i).getName());
            button.setEnabled(channels.get(i).isIsUsable());
            group.addView(button);
        }
        if (channels != null && checkedModel >= 0 && checkedModel < channels.size()) {
            group.check(1000 + checkedModel);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                checkedModel = checkedId - 1000;
                if ("2007".equals(channels.get(checkedModel).getPayTypeCode())) {
                    Intent intent = new Intent(getActivity(), QPayFirstActivity.class);
                    intent.putExtra("cashierBean", cashierBean);
                    startActivity(intent);
                }
            }
        });
        page.addView(group);
        TextView hint = new TextView(getActivity());
        hint.setText(R.string.paysdk2_pay_title_hint);
        page.addView(hint);
        passwordEdit = new SecurityPasswordEditText(getActivity(), null);
        passwordEdit.setOnNumCompletedListener(new SecurityPasswordEditText.OnNumCompletedListener() {
            @Override
            public void onNumCompleted(String password) {
                pay(password);
            }
        });
        page.addView(passwordEdit);
    }

    private void pay(String password) {
        List<PayChannelInfoBean> channels = cashierBean.getPayModeStamp();
        if (channels == null || checkedModel < 0 || checkedModel >= channels.size()
                || "2007".equals(channels.get(checkedModel).getPayTypeCode())) {
            passwordEdit.clear();
            Toast.makeText(getActivity(), "请选择付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        PayChannelInfoBean channel = channels.get(checkedModel);
        final Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", cashierBean.getOrderInfo().getPayOrderId());
        body.put("payTypeCode", channel.getPayTypeCode());
        body.put("payChannelCode", channel.getPayChannelCode());
        body.put("providerCode", channel.getProviderCode());
        body.put("quickAuthId", channel.getQuickAuthId());
        try {
            String key = EncryptConfig.getPublicKey() != null ? EncryptConfig.getPublicKey() : Environment_Config.getInstance().rsaPublicKey;
            body.put("payPwd", RsaUtils.encrypt(password, key));
        } catch (Exception e) {
            body.put("payPwd", "");
        }
        RechargeRequest.post("pay.do", body, new RechargeRequest.Callback() {
            @Override
            public void onAnswer(NetResponse response) {
                if (getActivity() == null) {
                    return;
                }
                if (response == null || !"0000".equals(response.getResponseCode())) {
                    passwordEdit.clear();
                    if (response != null && "5015".equals(response.getResponseCode())) {
                        ResultNotifier.notifyResult(SNRechargePay.SDKResult.NEEDLOGON);
                        return;
                    }
                    Toast.makeText(getActivity(), response == null ? getString(R.string.paysdk2_server_wrong) : response.getResponseMsg(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject result = response.getBody();
                if (result != null && result.optBoolean("needSms")) {
                    Intent intent = new Intent(getActivity(), SMSCheckActivity.class);
                    intent.putExtra("serialNo", result.optString("serialNo"));
                    JSONObject sms = result.optJSONObject("smsInfo");
                    intent.putExtra("hidePhone", sms == null ? "" : sms.optString("hidePhone"));
                    startActivity(intent);
                } else {
                    ResultNotifier.notifyResult(SNRechargePay.SDKResult.SUCCESS);
                }
            }
        });
    }
}
