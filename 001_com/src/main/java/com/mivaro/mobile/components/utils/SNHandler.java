package com.mivaro.mobile.components.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用其对象的主线程 Handler：对象已回收时消息被丢弃，否则交给 handlerMessage。
 */
public abstract class SNHandler<T> extends Handler {
    private final WeakReference<T> reference;

    public SNHandler(T refer) {
        super(Looper.getMainLooper());
        this.reference = new WeakReference<>(refer);
    }

    @Override
    public final void handleMessage(Message msg) {
        T refer = reference.get();
        if (refer != null) {
            handlerMessage(refer, msg);
        }
    }

    public abstract void handlerMessage(T refer, Message msg);
}
