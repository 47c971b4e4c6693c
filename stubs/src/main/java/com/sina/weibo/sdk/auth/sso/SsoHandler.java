/*
 * Stand-in for the Weibo SDK's single sign-on: there is no Weibo client to sign in with, so an
 * authorisation is answered as the SDK does when the user leaves the client without signing in
 * (onCancel).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
