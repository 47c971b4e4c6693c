/*
 * Base for advanced-auth screens: on creation it takes the result callback from AuthSession,
 * closes at once if there is none, and otherwise listens for a local finish broadcast until
 * destroyed. Subclasses record an outcome with setResultCode and report it through
 * notifyAuthResult.
 */
package com.mivaro.mobile.epa.advancedauth.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.mivaro.mobile.epa.advancedauth.auth.AuthSession;

public class AdvancedAuthBaseActivity extends Activity {

    /**
     * Created only when a callback exists, which is why onDestroy checks it for null.
     */
    protected BroadcastReceiver finishReceiver;
    /**
     * -1 is the value until a subclass sets one; AdvancedAuthActivity.finish maps it to ABORT.
     */
    protected int resultCode = -1;
    protected AdvancedAuthEntry.AuthResultCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authCallback = AuthSession.getCallback();
        if (authCallback == null) {
            finish();
        } else {
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("com.mivaro.mobile.epa.advancedauth.ui.Activity.finish")) {
                        finish();
                    }
                }
            };
            // Any sender of this action through LocalBroadcastManager closes each open activity of
            // this type.
            LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.mivaro.mobile.epa.advancedauth.ui.Activity.finish"));
        }
    }

    protected void notifyAuthResult(IAdvancedAuth.AuthResult result) {
        // The null check covers the early finish from onCreate, when no callback was found.
        if (authCallback != null) {
            authCallback.onAuthResult(result);
        }
    }


    public void setResultCode(int code) {
        resultCode = code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            try {
                // Exceptions while unregistering are swallowed so destruction continues.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
            } catch (Exception ignored) {

            }
        }
    }
}
