/*
 * Stand-in for the Huawei Mobile Services SDK: the client that connects to the HMS service. There is
 * no HMS service here; connecting succeeds at once (on the main thread, as the SDK calls back) and the
 * push API it holds hands out tokens kept in this app's preferences.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<String> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    HuaweiApiClient(Builder builder) {
        context = builder.context;
        apis = builder.apis;
        callbacks = builder.callbacks;
        failedListeners = builder.failedListeners;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (apis.isEmpty()) {
                    for (OnConnectionFailedListener l : failedListeners) {
                        l.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                    return;
                }
                connected = true;
                for (ConnectionCallbacks c : callbacks) {
                    c.onConnected();
                }
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        final Context context;
        final List<String> apis = new ArrayList<>();
        final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(String api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
