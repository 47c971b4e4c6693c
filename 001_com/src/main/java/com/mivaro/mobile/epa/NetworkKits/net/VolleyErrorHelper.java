package com.mivaro.mobile.epa.NetworkKits.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Turns a Volley failure into the message shown to the user.
 */
public class VolleyErrorHelper {

    public static String getMessage(VolleyError error) {
        if (error instanceof TimeoutError) {
            return "网络连接超时，请稍后再试";
        } else if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "网络连接失败，请检查网络";
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            return "服务器开小差了，请稍后再试";
        } else if (error instanceof ParseError) {
            return "数据解析异常";
        }
        return "系统繁忙，请稍后再试";
    }
}
