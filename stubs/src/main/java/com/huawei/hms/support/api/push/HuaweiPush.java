/*
 * Stand-in for the Huawei Mobile Services SDK: the push API. A token request answers retCode 0 and then
 * delivers the device's token (made once and kept in preferences) to this app's PushReceiver as a
 * broadcast, as the SDK does.
 */
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

import java.util.UUID;

public class HuaweiPush {

    public static final String PUSH_API = "HuaweiPush.API";

    public static class HuaweiPushApi {

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            if (client == null || !client.isConnected()) {
                return new PendingResult<>(new TokenResult(new TokenResult.TokenResp(907135000)));
            }
            Context context = client.getContext();
            SharedPreferences sp = context.getSharedPreferences("hms_push_standin", Context.MODE_PRIVATE);
            String token = sp.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("token", token).apply();
            }
            Intent intent = new Intent(PushReceiver.ACTION_TOKEN);
            intent.setPackage(context.getPackageName());
            intent.putExtra(PushReceiver.EXTRA_TOKEN, token.getBytes());
            context.sendBroadcast(intent);
            return new PendingResult<>(new TokenResult(new TokenResult.TokenResp(0)));
        }
    }
}
