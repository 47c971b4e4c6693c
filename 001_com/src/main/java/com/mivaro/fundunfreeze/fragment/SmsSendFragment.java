package com.mivaro.fundunfreeze.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.fundunfreeze.activity.FundUnfreezeFaceVerifyActivity;
import com.mivaro.fundunfreeze.activity.FundUnfreezeHelpCenterActivity;
import com.mivaro.fundunfreeze.activity.FundUnfreezeIDCardOCRScanActivity;
import com.mivaro.fundunfreeze.activity.FundUnfreezeIDCardVerifyActivity;
import com.mivaro.fundunfreeze.logic.UnfreezeRequest;
import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

import org.json.JSONObject;

/**
 * The SMS check of the fund unfreeze: sends the code to the account's phone and checks it; the
 * check's id goes on to the ID number (request 104), ID card picture (101) or face (104) check the
 * status query chose.
 */
public class SmsSendFragment extends Fragment {
    private EditText codeInput;

    public static SmsSendFragment newInstance(Bundle args) {
        SmsSendFragment fragment = new SmsSendFragment();
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView phone = new TextView(getActivity());
        String phoneNo = getArguments().getString("phoneNo", "");
        phone.setText("验证码将发送至 " + (phoneNo.length() == 11 ? phoneNo.substring(0, 3) + "****" + phoneNo.substring(7) : phoneNo));
        root.addView(phone);
        codeInput = new EditText(getActivity());
        codeInput.setHint("请输入短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setTag("sms_code");
        root.addView(codeInput);
        Button send = new Button(getActivity());
        send.setText("获取验证码");
        send.setTag("send_sms");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        root.addView(send);
        Button next = new Button(getActivity());
        next.setText("下一步");
        next.setTag("next");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSms();
            }
        });
        root.addView(next);
        TextView help = new TextView(getActivity());
        help.setText("收不到验证码？");
        help.setTextColor(Color.parseColor("#2A7DEB"));
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FundUnfreezeHelpCenterActivity.class));
            }
        });
        root.addView(help);
        return root;
    }

    private void sendSms() {
        LoadingHelper.getInstance().show(getActivity());
        UnfreezeRequest.post("sendSms", UnfreezeRequest.params(), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                LoadingHelper.getInstance().dismiss();
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onFail(String code, String message) {
                LoadingHelper.getInstance().dismiss();
                ToastUtils.show(message);
            }
        });
    }

    private void checkSms() {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入短信验证码");
            return;
        }
        LoadingHelper.getInstance().show(getActivity());
        UnfreezeRequest.post("checkSms", UnfreezeRequest.params("smsCode", code), new UnfreezeRequest.Handler() {
            @Override
            public void onSuccess(JSONObject data) {
                LoadingHelper.getInstance().dismiss();
                if (ActivityGuard.isActivityInvalid(getActivity())) {
                    return;
                }
                String type = getArguments().getString("validateType", "1");
                Intent intent;
                int requestCode = 104;
                if ("2".equals(type)) {
                    intent = new Intent(getActivity(), FundUnfreezeIDCardOCRScanActivity.class);
                    requestCode = 101;
                } else if ("3".equals(type)) {
                    intent = new Intent(getActivity(), FundUnfreezeFaceVerifyActivity.class);
                } else {
                    intent = new Intent(getActivity(), FundUnfreezeIDCardVerifyActivity.class);
                }
                intent.putExtra("validateid", data.optString("validateId"));
                getActivity().startActivityForResult(intent, requestCode);
            }

            @Override
            public void onFail(String code, String message) {
                LoadingHelper.getInstance().dismiss();
                ToastUtils.show(message);
            }
        });
    }
}
