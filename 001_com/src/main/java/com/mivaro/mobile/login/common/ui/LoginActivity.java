package com.mivaro.mobile.login.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;

/**
 * The login module's login: the account ("account", or "phone") and a given "password" are filled
 * in; logging in goes to the passport and the screen closes on success. "sourceFlag" names the page
 * that sent the user here.
 */
public class LoginActivity extends Activity {
    private EditText accountInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        page.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("登录");
        title.setTextSize(20);
        page.addView(title);
        accountInput = new EditText(this);
        accountInput.setHint("手机号/用户名");
        accountInput.setTag("account");
        String account = getIntent().getStringExtra("account");
        accountInput.setText(account != null ? account : getIntent().getStringExtra("phone"));
        page.addView(accountInput);
        passwordInput = new EditText(this);
        passwordInput.setHint("密码");
        passwordInput.setTag("password");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (getIntent().getStringExtra("password") != null) {
            passwordInput.setText(getIntent().getStringExtra("password"));
        }
        page.addView(passwordInput);
        Button login = new Button(this);
        login.setText("登录");
        login.setTag("login");
        login.setOnClickListener(v -> login());
        page.addView(login);
        setContentView(page);
    }

    private void login() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        new UserService().login(new LoginTask(account, password, "", "", ""), (success, bundle) -> {
            if (isFinishing()) {
                return;
            }
            if (success) {
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, "账号或密码错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
