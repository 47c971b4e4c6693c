package com.mivaro.mobile.study.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivaro.mobile.study.common.utils.NetConnectionUtils;

/**
 * 网络状态变化广播：网络可用时回调 onNetConnectionActive，断开时回调 onNetConnectionInActive。
 */
public class NetConnectionReceiver extends BroadcastReceiver {

    private OnNetConnectionListener mListener;

    public void setOnNetConnectionListener(OnNetConnectionListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null) {
            return;
        }
        if (NetConnectionUtils.isNetworkConnected(context)) {
            mListener.onNetConnectionActive();
        } else {
            mListener.onNetConnectionInActive();
        }
    }

    public interface OnNetConnectionListener {
        void onNetConnectionActive();

        void onNetConnectionInActive();
    }
}
