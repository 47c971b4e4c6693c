package com.mivaro.mobile.lsy.base.net;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把响应解析成子类声明的 bean 类型 T（如 {@code extends BaseRequest<XxxResp>}）作为结果。
 */
public abstract class BaseRequest<T> extends BaseNetTask {

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        Class<?> type = responseType();
        if (response == null || type == null) {
            return new BasicNetResult(false);
        }
        try {
            Object bean = JsonParser.fromJson(response, type);
            return bean == null ? new BasicNetResult(false) : new BasicNetResult(true, bean);
        } catch (RuntimeException e) {
            return new BasicNetResult(response.optString("msg"));
        }
    }

    /** 沿父类链找到第一个给出了具体类型参数的父类，取它的类型参数。 */
    private Class<?> responseType() {
        Class<?> c = getClass();
        while (c != null && c != BaseRequest.class) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
