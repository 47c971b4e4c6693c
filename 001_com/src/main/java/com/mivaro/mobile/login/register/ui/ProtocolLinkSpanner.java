package com.mivaro.mobile.login.register.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mivaro.service.ebuy.config.SuningUrl;

/**
 * Makes the protocol names in a text view links that open the protocol pages.
 */
public class ProtocolLinkSpanner {

    public ProtocolLinkSpanner(final Activity activity, TextView textView) {
        String text = textView.getText().length() == 0 ? "《会员章程》《易付宝协议》" : textView.getText().toString();
        SpannableString span = new SpannableString(text);
        int start = text.indexOf('《');
        while (start >= 0) {
            int end = text.indexOf('》', start);
            if (end < 0) {
                break;
            }
            final String name = text.substring(start + 1, end);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SuningUrl.REG_SUNING_COM + "protocol.htm?name=" + Uri.encode(name))));
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('《', end);
        }
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
