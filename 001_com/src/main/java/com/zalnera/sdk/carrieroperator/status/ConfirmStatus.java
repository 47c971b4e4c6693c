package com.zalnera.sdk.carrieroperator.status;

/**
 * 运营商流量确认状态
 */
public class ConfirmStatus {
    /** 非移动网络，不需要确认 */
    public static final int NOT_MOBILE = 0;
    /** 移动网络，没有免流订购，按流量计费播放 */
    public static final int MOBILE_NO_ORDER = 1;

    private final int status;

    public ConfirmStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
