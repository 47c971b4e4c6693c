package com.mivaro.mobile.login.util;

/**
 * The message for a login password that is too weak to be accepted; null when it may be used.
 */
public class PasswordErrorChecker {

    public static String getErrorMessage(String password) {
        if (password == null || password.isEmpty()) {
            return null;
        }
        if (password.matches("(.)\\1+")) {
            return "密码不能为同一字符";
        }
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < password.length(); i++) {
            int step = password.charAt(i) - password.charAt(i - 1);
            ascending &= step == 1;
            descending &= step == -1;
        }
        if (password.length() > 2 && (ascending || descending)) {
            return "密码不能为连续字符";
        }
        return null;
    }
}
