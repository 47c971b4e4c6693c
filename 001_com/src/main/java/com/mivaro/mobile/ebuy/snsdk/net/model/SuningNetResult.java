package com.mivaro.mobile.ebuy.snsdk.net.model;

/**
 * 网络任务的结果：成功与否、数据、错误码与错误信息。
 */
public interface SuningNetResult {
    boolean isSuccess();

    Object getData();

    int getErrorCode();

    /** 数据种类：同一任务的不同请求以它区分。 */
    int getDataType();

    String getErrorMessage();
}
