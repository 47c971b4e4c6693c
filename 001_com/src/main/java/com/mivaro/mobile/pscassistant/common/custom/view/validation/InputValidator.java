package com.mivaro.mobile.pscassistant.common.custom.view.validation;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码自动填写：监听收件箱，激活期间把最新短信里的 4 到 6 位数字填进输入框
 */
public class InputValidator extends ContentObserver {
    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Context context;
    private final EditText input;
    private boolean active;
    private boolean enabled = true;
    private boolean registered;

    public InputValidator(Handler handler, Context context, EditText input) {
        super(handler);
        this.context = context;
        this.input = input;
    }

    public void init() {
        register();
        setActive(true);
    }

    public void release() {
        setActive(false);
        unregister();
    }

    public void register() {
        if (!registered) {
            try {
                context.getContentResolver().registerContentObserver(SMS_INBOX, true, this);
                registered = true;
            } catch (SecurityException e) {
                registered = false;
            }
        }
    }

    public void unregister() {
        if (registered) {
            context.getContentResolver().unregisterContentObserver(this);
            registered = false;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (!active || !enabled) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SMS_INBOX, new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    input.setText(matcher.group(1));
                    input.setSelection(input.length());
                }
            }
        } catch (SecurityException e) {
            // 没有读短信权限时不自动填写
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
