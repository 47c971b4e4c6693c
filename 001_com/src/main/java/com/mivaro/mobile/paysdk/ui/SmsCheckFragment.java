package com.mivaro.mobile.paysdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.utils.ActivityStateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The SMS check of a card payment ("serialNo"): the code confirms it and the success page follows;
 * the code may be sent again.
 */
public class SmsCheckFragment extends PayBaseFragment {
    private EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleText(getString(R.string.paysdk_title_phone_sms));
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        codeInput = new EditText(getActivity());
        codeInput.setHint("请输入短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setTag("sms_code");
        page.addView(codeInput);
        Button send = new Button(getActivity());
        send.setText("重新获取");
        send.setTag("send_sms");
        send.setOnClickListener(v -> new SdkRequest("sendSms.do").send(body(), answer -> {
            if (!ActivityStateUtil.isFragmentInvalid(getActivity(), this)) {
                Toast.makeText(getActivity(), answer != null && answer.isSuccess() ? getString(R.string.paysdk_sms_send_succ)
                        : message(answer), Toast.LENGTH_SHORT).show();
            }
        }));
        page.addView(send);
        Button next = new Button(getActivity());
        next.setText("确认付款");
        next.setTag("next");
        next.setOnClickListener(v -> confirm());
        page.addView(next);
        return page;
    }

    private Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        body.put("serialNo", getArguments() == null ? null : getArguments().getString("serialNo"));
        return body;
    }

    private String message(CashierBean answer) {
        return answer == null ? getString(R.string.paysdk2_server_wrong) : answer.getMessage();
    }

    private void confirm() {
        String code = codeInput.getText().toString().trim();
        if (code.length() != 6) {
            Toast.makeText(getActivity(), R.string.paysdk_sms_error_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> body = body();
        body.put("smsCode", code);
        new SdkRequest("confirmSms.do").send(body, new NetDataListener<CashierBean>() {
            @Override
            public void onUpdate(CashierBean answer) {
                if (ActivityStateUtil.isFragmentInvalid(getActivity(), SmsCheckFragment.this)) {
                    return;
                }
                if (answer != null && answer.isSuccess()) {
                    startActivity(new Intent(getActivity(), PaySuccessActivity.class));
                } else {
                    codeInput.setText("");
                    Toast.makeText(getActivity(), message(answer), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
