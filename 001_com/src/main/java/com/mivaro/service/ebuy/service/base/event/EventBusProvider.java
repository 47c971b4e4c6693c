package com.mivaro.service.ebuy.service.base.event;

import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线：postEvent 把事件交给每个已登记订阅者（EventBusSubscriber 或任何有 onSuningEvent 方法的对象）的 onSuningEvent 方法中参数类型能接收它的那一个
 * （最贴近事件类型的一个）。在主线程发出时立即交付，在其他线程发出时交到主线程。
 */
public class EventBusProvider {
    private static final String TAG = "EventBusProvider";
    private static final String METHOD_NAME = "onSuningEvent";

    private static final List<Object> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static Handler mainHandler;

    public static void register(Object subscriber) {
        if (subscriber != null && !SUBSCRIBERS.contains(subscriber)) {
            SUBSCRIBERS.add(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        SUBSCRIBERS.remove(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return SUBSCRIBERS.contains(subscriber);
    }

    public static void postEvent(final SuningEvent event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            synchronized (EventBusProvider.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> dispatch(event));
        }
    }

    private static void dispatch(SuningEvent event) {
        for (Object subscriber : new ArrayList<>(SUBSCRIBERS)) {
            if (!SUBSCRIBERS.contains(subscriber)) {
                continue;
            }
            Method method = findMethod(subscriber.getClass(), event.getClass());
            if (method == null) {
                continue;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                SuningLog.e(TAG, cause);
            } catch (IllegalAccessException e) {
                SuningLog.e(TAG, e);
            }
        }
    }

    /** 订阅者类（含父类）中能接收该事件、参数类型最贴近的 onSuningEvent。 */
    private static Method findMethod(Class<?> subscriberClass, Class<?> eventClass) {
        Method best = null;
        for (Method method : subscriberClass.getMethods()) {
            // EventBusSubscriber 的默认处理（不做事）不参与挑选，订阅者自己的 onSuningEvent 优先。
            if (!METHOD_NAME.equals(method.getName()) || method.getParameterTypes().length != 1 || method.isBridge()
                    || method.getDeclaringClass() == EventBusSubscriber.class) {
                continue;
            }
            Class<?> param = method.getParameterTypes()[0];
            if (param.isAssignableFrom(eventClass)
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(param))) {
                best = method;
            }
        }
        if (best != null) {
            best.setAccessible(true);
        }
        return best;
    }
}
