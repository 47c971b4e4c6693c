package com.mivaro.mobile.rechargepaysdk.pay.activation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.RechargeRequest;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * A step of completing the pay account: a phone (prefilled from "activateMobileNo") gets an SMS
 * code; phone and code complete the account the way the step names ("activate", "bindPhone",
 * "bankPhone").
 */
public abstract class ActivationFragment extends Fragment {
    private EditText phoneInput;
    private EditText codeInput;

    /** The way the account is completed. */
    protected abstract String way();

    /** The title of the step. */
    protected abstract String title();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(getActivity());
        titleView.setTextSize(17);
        titleView.setText(title());
        root.addView(titleView);
        phoneInput = new EditText(getActivity());
        phoneInput.setHint("手机号");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setTag("phone");
        phoneInput.setText(getArguments().getString("activateMobileNo", ""));
        root.addView(phoneInput);
        codeInput = new EditText(getActivity());
        codeInput.setHint("短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setTag("sms_code");
        codeInput.setText(getArguments().getString("code", ""));
        root.addView(codeInput);
        Button send = new Button(getActivity());
        send.setText("获取验证码");
        send.setTag("send_sms");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post("activate/sendSms.do", false);
            }
        });
        root.addView(send);
        Button submit = new Button(getActivity());
        submit.setText("提交");
        submit.setTag("submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codeInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                post("activate/submit.do", true);
            }
        });
        root.addView(submit);
        return root;
    }

    private void post(String path, final boolean finishes) {
        String phone = phoneInput.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        getArguments().putString("activateMobileNo", phone);
        Map<String, Object> body = new HashMap<>();
        body.put("way", way());
        body.put("phone", phone);
        body.put("smsCode", codeInput.getText().toString().trim());
        body.put("payOrderId", getArguments().getString("payOrderId"));
        RechargeRequest.post(path, body, new RechargeRequest.Callback() {
            @Override
            public void onAnswer(NetResponse response) {
                if (getActivity() == null) {
                    return;
                }
                if (response != null && "0000".equals(response.getResponseCode())) {
                    if (finishes) {
                        ResultNotifier.notifyResult(SNRechargePay.SDKResult.SUCCESS);
                    }
                } else {
                    Toast.makeText(getActivity(), response == null ? "网络异常" : response.getResponseMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
