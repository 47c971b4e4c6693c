package com.mivaro.mobile.paysdk.ui;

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
import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.utils.ActivityStateUtil;
import com.mivaro.mobile.paysdk.utils.PayResultReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Completing the pay account before paying: a phone ("cellPhoneNum") gets an SMS code; phone and
 * code complete the account the way the page names.
 */
abstract class ActivateFragmentBase extends PayBaseFragment {
    private EditText phoneInput;
    private EditText codeInput;

    abstract String way();

    abstract String title();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleText(title());
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        phoneInput = new EditText(getActivity());
        phoneInput.setHint("手机号");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setTag("phone");
        phoneInput.setText(getArguments() == null ? "" : getArguments().getString("cellPhoneNum", ""));
        page.addView(phoneInput);
        codeInput = new EditText(getActivity());
        codeInput.setHint("短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setTag("sms_code");
        page.addView(codeInput);
        Button send = new Button(getActivity());
        send.setText("获取验证码");
        send.setTag("send_sms");
        send.setOnClickListener(v -> post("activate/sendSms.do", false));
        page.addView(send);
        Button submit = new Button(getActivity());
        submit.setText("提交");
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            if (codeInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            post("activate/submit.do", true);
        });
        page.addView(submit);
        return page;
    }

    private void post(String path, final boolean finishes) {
        String phone = phoneInput.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("way", way());
        body.put("phone", phone);
        body.put("smsCode", codeInput.getText().toString().trim());
        new SdkRequest(path).send(body, (CashierBean answer) -> {
            if (ActivityStateUtil.isFragmentInvalid(getActivity(), this)) {
                return;
            }
            if (answer != null && answer.isSuccess()) {
                if (finishes) {
                    PayResultReporter.exitWithResult(SNPay.SDKResult.SUCCESS);
                }
            } else {
                Toast.makeText(getActivity(), answer == null ? "网络异常" : answer.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
