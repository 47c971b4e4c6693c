/*
 * Fetches a token from the fingerprint verifier off the main thread and hands the result back on
 * it. doInBackground delegates to fetchData, which stores the verifier's a() result in verified
 * and takes its b() string as the data. onPostExecute delegates to deliverResult, which saves the
 * data through FpSessionInfo.setClientInfo and then passes both values to the TokenCallback.
 * AsyncTask runs the two halves in that order, so verified is set before it is read.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 获取验证token
 */
public class AuthDataLoadTask extends AsyncTask<Void, Void, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.zenletra.sdk.c.g fpVerifier;
    private String resultData;
    private boolean verified;
    private FpProxyUtils.TokenCallback resultCallback;

    @Override
    public String doInBackground(Void... params) {
        return fetchData(params);
    }

    @Override
    public void onPostExecute(String data) {
        deliverResult(data);
    }

    public AuthDataLoadTask(com.zenletra.sdk.c.g verifier, FpProxyUtils.TokenCallback listener) {
        this.fpVerifier = verifier;
        this.resultCallback = listener;
    }

    public String fetchData(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 7016, new Class[]{Void[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String data = null;
        // With no verifier, verified stays false and the data becomes the empty string below, so
        // the callback still runs with (false, "").
        if (fpVerifier != null) {
            verified = fpVerifier.a();
            data = fpVerifier.b();
        }
        if (TextUtils.isEmpty(data)) {
            data = "";
        }
        return data;

    }

    public void deliverResult(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7017, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        resultData = data;
        FpSessionInfo.setClientInfo(resultData);
        if (resultCallback != null) {
            resultCallback.onTokenResult(verified, resultData);
        }
    }
}
