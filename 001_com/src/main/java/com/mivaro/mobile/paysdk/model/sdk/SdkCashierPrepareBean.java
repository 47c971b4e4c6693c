package com.mivaro.mobile.paysdk.model.sdk;

/**
 * The first cashier's prepare answer: whether it succeeded, the server's message, and the render.
 */
public class SdkCashierPrepareBean {
    private boolean success;
    private String message;
    private CashierPrepareResponseBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        success = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }

    public CashierPrepareResponseBean getData() {
        return data;
    }

    public void setData(CashierPrepareResponseBean value) {
        data = value;
    }

    @Override
    public String toString() {
        return "SdkCashierPrepareBean{success=" + success + ", message=" + message + "}";
    }
}
