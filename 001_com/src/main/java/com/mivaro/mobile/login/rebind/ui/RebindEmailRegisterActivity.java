package com.mivaro.mobile.login.rebind.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The phone can't take a new account now: the user is asked to register with an e-mail address
 * instead.
 */
public class RebindEmailRegisterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        page.setPadding(48, 48, 48, 48);
        TextView tip = new TextView(this);
        tip.setText("该手机号暂不能注册新账户，请使用邮箱注册");
        page.addView(tip);
        Button ok = new Button(this);
        ok.setText("知道了");
        ok.setOnClickListener(v -> finish());
        page.addView(ok);
        setContentView(page);
    }
}
