package com.mivaro.mmds.event;

import com.mivaro.mmds.EventCollector;
import com.mivaro.mmds.EventRecord;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 监听器的代理：每次调用先由 buildEvent 从参数生成一条操作记录交给 EventCollector，再转给原监听器。
 */
public abstract class EventHandler implements InvocationHandler {
    private final Object target;

    public EventHandler(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    /** 由调用参数生成操作记录；不需记录时为 null。 */
    protected abstract EventRecord buildEvent(Object[] parameArr);

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() != Object.class) {
            EventRecord record = buildEvent(args);
            if (record != null) {
                EventCollector.getInstance().addEvent(record);
            }
        }
        if (target == null) {
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(method.getName())) {
                    return proxy == args[0];
                }
                if ("hashCode".equals(method.getName())) {
                    return System.identityHashCode(proxy);
                }
            }
            return defaultValue(method.getReturnType());
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        return Array.get(Array.newInstance(type, 1), 0);
    }
}
