package com.mivaro.mobile.ebuy.snsdk.net.model;

/**
 * SuningNetResult 的基本实现。
 */
public class BasicNetResult implements SuningNetResult {
    private boolean success;
    private Object data;
    private int dataType;
    private int errorCode;
    private String errorMessage;

    public BasicNetResult(boolean success) {
        this.success = success;
    }

    public BasicNetResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    /** 成功与否、数据种类（调用方自定，用来区分同一任务的不同请求）与数据。 */
    public BasicNetResult(boolean success, int dataType, Object data) {
        this.success = success;
        this.dataType = dataType;
        this.data = data;
    }

    /** 失败结果，只带错误信息。 */
    public BasicNetResult(String errorMessage) {
        this.success = false;
        this.errorMessage = errorMessage;
    }

    /** 失败结果，带错误码与错误信息。 */
    public BasicNetResult(int errorCode, String errorMessage) {
        this.success = false;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** 失败结果，带数据种类、错误码与错误信息。 */
    public BasicNetResult(int dataType, int errorCode, String errorMessage) {
        this(errorCode, errorMessage);
        this.dataType = dataType;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int getDataType() {
        return dataType;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "BasicNetResult{success=" + success + ", data=" + data + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + "}";
    }
}
