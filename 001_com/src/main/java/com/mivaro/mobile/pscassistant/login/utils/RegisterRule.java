package com.mivaro.mobile.pscassistant.login.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.protocol.ui.PrivacyActivity;

/**
 * 注册协议文字：协议名可点，打开隐私政策页
 */
public class RegisterRule {

    public RegisterRule(final Activity activity, TextView linkView) {
        String rule = activity.getString(R.string.register_rule_name);
        SpannableString text = new SpannableString(activity.getString(R.string.register_rule_prefix) + rule);
        int start = text.length() - rule.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new android.content.Intent(activity, PrivacyActivity.class));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkView.setText(text);
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
