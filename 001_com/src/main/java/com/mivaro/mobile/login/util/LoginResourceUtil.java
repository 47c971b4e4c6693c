package com.mivaro.mobile.login.util;

import com.mivaro.mobile.login.LoginEnvironment;

/**
 * Texts of the login module and its password rule.
 */
public class LoginResourceUtil {

    public static String getString(int resId) {
        return LoginEnvironment.getInstance().getContext().getString(resId);
    }

    /** A login password holds letters and digits or other signs, not one kind only. */
    public static boolean isValidPassword(String password) {
        if (password == null) {
            return false;
        }
        boolean letters = password.matches("[a-zA-Z]+");
        boolean digits = password.matches("\\d+");
        boolean signs = password.matches("[^a-zA-Z\\d]+");
        return !(letters || digits || signs);
    }
}
