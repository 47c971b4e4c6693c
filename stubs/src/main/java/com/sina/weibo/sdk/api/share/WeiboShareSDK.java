/*
 * Stand-in for the Weibo SDK's entry point. There is no Weibo client here: a share request is
 * answered as the SDK does after the client has shared (onComplete with the token it was sent with),
 * or with a WeiboException when the request carries no message. The requests sent are kept in
 * SENT, newest last.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.ArrayList;
import java.util.List;

public final class WeiboShareSDK {
    public static final List<SendMultiMessageToWeiboRequest> SENT = new ArrayList<>();

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = appKey != null;
                return registered;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                if (request == null || request.multiMessage == null) {
                    if (listener != null) {
                        listener.onWeiboException(new WeiboException("no message to share"));
                    }
                    return false;
                }
                SENT.add(request);
                if (listener != null) {
                    Bundle values = new Bundle();
                    values.putString("access_token", token == null ? "" : token);
                    listener.onComplete(values);
                }
                return true;
            }
        };
    }
}
