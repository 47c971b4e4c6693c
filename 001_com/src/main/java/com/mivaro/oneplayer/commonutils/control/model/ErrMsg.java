package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 一条播放错误：错误码、附加码、错误类型（1 DRM 2 播放器 4 接口 5 超时）和描述
 */
public class ErrMsg {
    private final int code;
    private final int extra;
    private final int type;
    private final String msg;

    public ErrMsg(int code, int extra, int type, String msg) {
        this.code = code;
        this.extra = extra;
        this.type = type;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public String getErrorMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrMsg{code=" + code + ", extra=" + extra + ", type=" + type + ", msg='" + msg + "'}";
    }
}
