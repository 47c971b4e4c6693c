package com.mivaro.mobile.rechargepaysdk.pay.cashier.fragment;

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
import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.RechargeRequest;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The SMS check of a recharge paid by card: the code sent to the card's phone ("hidePhone")
 * confirms the payment of "serialNo"; the code may be sent again.
 */
public class SmsCodeFragment extends Fragment {
    private EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView phone = new TextView(getActivity());
        phone.setText(getString(R.string.paysdk_title_phone_sms) + " " + getArguments().getString("hidePhone", ""));
        root.addView(phone);
        codeInput = new EditText(getActivity());
        codeInput.setHint("请输入短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setTag("sms_code");
        root.addView(codeInput);
        Button send = new Button(getActivity());
        send.setText("重新获取");
        send.setTag("send_sms");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeRequest.post("sendSms.do", body(), new RechargeRequest.Callback() {
                    @Override
                    public void onAnswer(NetResponse response) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response != null && "0000".equals(response.getResponseCode())
                                    ? getString(R.string.paysdk_sms_send_succ) : message(response), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        root.addView(send);
        Button next = new Button(getActivity());
        next.setText("确认付款");
        next.setTag("next");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(next);
        return root;
    }

    private Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        body.put("serialNo", getArguments().getString("serialNo"));
        return body;
    }

    private String message(NetResponse response) {
        return response == null ? getString(R.string.paysdk2_server_wrong) : response.getResponseMsg();
    }

    private void confirm() {
        String code = codeInput.getText().toString().trim();
        if (code.length() != 6) {
            Toast.makeText(getActivity(), R.string.paysdk_sms_error_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> body = body();
        body.put("smsCode", code);
        RechargeRequest.post("confirmSms.do", body, new RechargeRequest.Callback() {
            @Override
            public void onAnswer(NetResponse response) {
                if (getActivity() == null) {
                    return;
                }
                if (response != null && "0000".equals(response.getResponseCode())) {
                    ResultNotifier.notifyResult(SNRechargePay.SDKResult.SUCCESS);
                } else {
                    codeInput.setText("");
                    Toast.makeText(getActivity(), message(response), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
