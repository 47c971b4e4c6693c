package com.mivaro.mobile.ebuy.snsdk.net.message;

/**
 * 请求参数：名称与值（值以文本发送）。
 *
 * @param <T> 参数值原本的类型，调用处可用它标明参数表的内容
 */
public interface NameValuePair<T> {
    String getName();

    String getValue();
}
