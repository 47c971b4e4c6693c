package com.mivaro.oneplayer.utils.basemode;

/**
 * 一次http请求的结果：状态码、异常类型、消息和返回体
 */
public class BaseLocalModel {
    private int errorCode;
    private int expType;
    private String message;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getExpType() {
        return expType;
    }

    public void setExpType(int expType) {
        this.expType = expType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
