package com.mivaro.mobile.login;

import android.content.Context;

import com.mivaro.mobile.epa.kits.AppContextHolder;

/**
 * The login module's environment: the application it runs in.
 */
public class LoginEnvironment {
    private static final LoginEnvironment INSTANCE = new LoginEnvironment();
    private Context context;

    public static LoginEnvironment getInstance() {
        return INSTANCE;
    }

    public void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public Context getContext() {
        return context != null ? context : AppContextHolder.getContext();
    }
}
