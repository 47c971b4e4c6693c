package com.mivaro.mobile.ucwv.plugin;

/**
 * 插件回给网页的结果：状态与内容。
 */
public class PluginResult {
    public enum Status {
        OK, ERROR
    }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
