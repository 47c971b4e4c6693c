package com.mivaro.statistics.beans;

import org.json.JSONObject;

/**
 * WebView 页面或资源加载错误的记录
 */
public final class ErrorRecordEntry {
    private String deviceId = "";
    private String pageSource = "";
    private String appVersion = "";
    private String errorCode = "";
    private String errorMessage = "";
    private String errorDescription = "";
    private String pageClass = "";
    private String failingUrl = "";
    private String method = "";
    private String requestHeaders = "";
    private String responseHeaders = "";
    private String statusCode = "";
    private String mimeType = "";
    private String resourceType = "";
    private String resourceUrl = "";
    private String resourceContent = "";
    private String contentLength = "";

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource == null ? "" : pageSource;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion == null ? "" : appVersion;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode == null ? "" : errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage == null ? "" : errorMessage;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription == null ? "" : errorDescription;
    }

    public void setPageClass(String pageClass) {
        this.pageClass = pageClass == null ? "" : pageClass;
    }

    public void setFailingUrl(String failingUrl) {
        this.failingUrl = failingUrl == null ? "" : failingUrl;
    }

    public void setMethod(String method) {
        this.method = method == null ? "" : method;
    }

    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders == null ? "" : requestHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders == null ? "" : responseHeaders;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode == null ? "" : statusCode;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType == null ? "" : mimeType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType == null ? "" : resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl == null ? "" : resourceUrl;
    }

    public void setResourceContent(String resourceContent) {
        this.resourceContent = resourceContent == null ? "" : resourceContent;
    }

    public void setContentLength(String contentLength) {
        this.contentLength = contentLength == null ? "" : contentLength;
    }

    public String getFailingUrl() {
        return failingUrl;
    }

    public String getResourceContent() {
        return resourceContent;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("pageSource", pageSource);
            json.put("appVersion", appVersion);
            json.put("errorCode", errorCode);
            json.put("errorMessage", errorMessage);
            json.put("errorDescription", errorDescription);
            json.put("pageClass", pageClass);
            json.put("failingUrl", failingUrl);
            json.put("method", method);
            json.put("requestHeaders", requestHeaders);
            json.put("responseHeaders", responseHeaders);
            json.put("statusCode", statusCode);
            json.put("mimeType", mimeType);
            json.put("resourceType", resourceType);
            json.put("resourceUrl", resourceUrl);
            json.put("resourceContent", resourceContent);
            json.put("contentLength", contentLength);
        } catch (Exception ignore) {
            // 键为字符串，不会失败
        }
        return json;
    }
}
