package com.galvedor.lib.bean;

/**
 * 网络请求结果：0 成功，1 参数错误，2 连接或返回码错误，4 网络异常
 */
public class YXNetResult {

    private final int resultCode;
    private final String resultMsg;

    public YXNetResult(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
