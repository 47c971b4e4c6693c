/*
 * Attaches performance collection to a WebView and reports its load failures. initWebView, called
 * with a page identifier before the client is installed, enables JavaScript and DOM storage,
 * registers a bridge object as snJsBridge and removes three built-in interface names. When a
 * network page finishes at full progress, onPageFinished injects the latency globals and the
 * bundled scripts once per navigation; the scriptInjected flag guards this and onPageStarted
 * clears it. onReceivedError and onReceivedHttpError build ErrorRecordEntry records tagged with
 * the stored pageSource and pass them to HttpInfoRecorder unless Codec filters them. Every
 * override also calls the WebViewClient implementation, so default handling is kept.
 */
package com.mivaro.statistics.tools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.ErrorRecordEntry;
import com.mivaro.statistics.monitor.HttpInfoRecorder;
import com.mivaro.statistics.perf.PerfMetrics;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class JSWebViewClient extends WebViewClient {

    /**
     * Cleared in onPageStarted and set in onPageFinished after injection, so each new navigation
     * gets the scripts at most once; SNInstrumentation.quitWebView reads it through
     * getScriptInjected.
     */
    private boolean scriptInjected;                                      // 当前页面是否注入JS代码
    /**
     * Assigned in initWebView before the collect check, so error records carry it even when
     * collection is off; it stays null if initWebView was never called.
     */
    private String pageSource;                                           // 当前容器对应的页面标识
    /**
     * Created only when collection is enabled and settings succeed; otherwise getJsBridge returns
     * null, and setWebViewListener passes that null to the chrome client.
     */
    private SNJavaScriptBridge jsBridge;                                 // 用于JS和原生交互的接口对象


    /**
     * Keeps the default decision, so no URL is intercepted here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The reset happens only while the SDK is enabled; with it disabled the flag keeps its
        // last value.
        if (StatisticsCore.getInstance().isEnabled()) {
            long currentTime = Codec.now();
            scriptInjected = false;
            TraceLogger.debug("onPageStarted... [" + currentTime + "] url :" + url);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (StatisticsCore.getInstance().isEnabled()) {
            TraceLogger.debug("onPageFinished... time: " + Codec.now() + ", getProgress: "
                    + view.getProgress() + ", url: " + url);
            // 当页面加载完成，并且尚未注入JS代码，同时属于网络请求时，加载JS代码
            if (Codec.isCollectEnabled()
                    && view.getProgress() == 100
                    && !scriptInjected
                    && URLUtil.isNetworkUrl(url)) {
                // Reached only when collection is on, progress is exactly 100, nothing was
                // injected for this load and the URL is http or https, so file and data pages get
                // no scripts.
                PerfMetrics metrics = StatisticsCore.getInstance().getPerfMetrics();
                if (metrics != null) {
                    // Defines two page globals from the native metrics before sn_webview.js is
                    // queued, so the script can read them; skipped when no metrics object exists.
                    view.loadUrl("javascript: var _sn_webviewLatency=" + metrics.getLatency()
                            + ",_sn_perfpercent=" + metrics.getPercent() + ";");
                }
                // Below API 17 initWebView does not register the bridge, so a script providing the
                // interface is injected first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.loadUrl(Codec.loadScript(view.getContext(), "addJavascriptInterface.js"));
                }
                view.loadUrl(Codec.loadScript(view.getContext(), "sn_webview.js"));
                // Set once the loads are queued, so a repeated onPageFinished for the same
                // navigation does not inject again.
                scriptInjected = true;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        TraceLogger.debug("onReceivedError...errorCode: " + errorCode + "\n description: " + description
                + "\n failingUrl: " + failingUrl);
        // Both the SDK and perf metrics must be enabled; any exception while building the record
        // is logged and swallowed, so super is still reached.
        if (StatisticsCore.getInstance().isEnabled() && StatisticsCore.getInstance().getPerfMetrics().isEnabled()) {
            try {
                ErrorRecordEntry record = new ErrorRecordEntry();
                record.setDeviceId(Codec.getDeviceId());
                record.setPageSource(pageSource);
                record.setAppVersion(Codec.getAppVersion());
                // The WebView error code is mapped by Codec.toErrorType and stored as a string,
                // while the raw code stays in the description text.
                record.setErrorCode("" + Codec.toErrorType(errorCode));
                record.setErrorMessage(description);
                StringBuilder errorDesc = new StringBuilder("");
                errorDesc.append("错误码:" + errorCode + ", 错误名称:" + description);
                record.setErrorDescription(errorDesc.toString());
                // The class name of the WebView's context is recorded as the page class.
                record.setPageClass(view.getContext().getClass().getCanonicalName());
                record.setFailingUrl(failingUrl);

                // Records that Codec.isFiltered rejects are dropped without logging.
                if (!Codec.isFiltered(record)) {
                    HttpInfoRecorder.addJsonEntry(record);
                }
            } catch (Exception e) {
                TraceLogger.logError("JSWebViewClient onReceiveError happen Exception: ", e);
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);

    }

    /**
     * onReceivedHttpError exists from API 23, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        if (StatisticsCore.getInstance().isEnabled() && StatisticsCore.getInstance().getPerfMetrics().isEnabled()) {
            try {
                String requestUrl = request.getUrl().toString();
                String resourceUrl = "";
                String resourceType = "page";

                // A request counts as a sub-resource only when both the current and original URLs
                // are known and neither equals it; e.g. view URL a.com/p with request
                // a.com/img.png gives resource, while a failure of a.com/p itself stays page with
                // an empty resourceUrl.
                if (view.getOriginalUrl() != null && view.getUrl() != null
                        && !view.getUrl().equals(requestUrl)
                        && !view.getOriginalUrl().equals(requestUrl)) {
                    resourceType = "resource";
                    // The encoded request URL is stored hashed here and in full in resourceContent
                    // below.
                    resourceUrl = Codec.hashOf(Codec.encodeUrl(requestUrl));
                }

                ErrorRecordEntry record = new ErrorRecordEntry();
                record.setDeviceId(Codec.getDeviceId());
                record.setPageSource(pageSource);
                record.setAppVersion(Codec.getAppVersion());
                record.setFailingUrl(view.getUrl());
                record.setPageClass(view.getContext().getClass().getCanonicalName());

                record.setMethod(request.getMethod());
                // Header maps are serialized as JSON objects into strings.
                record.setRequestHeaders(new JSONObject(request.getRequestHeaders()).toString());

                record.setResponseHeaders(new JSONObject(errorResponse.getResponseHeaders()).toString());

                record.setStatusCode(String.valueOf(errorResponse.getStatusCode()));
                record.setErrorMessage(errorResponse.getReasonPhrase());

                record.setMimeType(errorResponse.getMimeType());

                record.setResourceType(resourceType);
                record.setResourceUrl(resourceUrl);
                // The full encoded URL is kept only for sub-resources, because resourceUrl is
                // empty for page errors.
                record.setResourceContent(TextUtils.isEmpty(resourceUrl) ? "" : Codec.encodeUrl(requestUrl));

                int contentLength = 0;
                // available() counts bytes readable without blocking, not necessarily the whole
                // body; a null stream or an IOException leaves 0.
                try {
                    InputStream inputStream = errorResponse.getData();
                    contentLength = inputStream != null ? inputStream.available() : 0;
                } catch (IOException e) {
                    TraceLogger.error("JSWebViewClient get http content length happen exception: " + e);
                }
                record.setContentLength(String.valueOf(contentLength));

                if (!Codec.isFiltered(record)) {
                    HttpInfoRecorder.addJsonEntry(record);
                }
            } catch (Exception e) {
                TraceLogger.error("JSWebViewClient onReceiveHttpError happen Exception: " + e);
            }
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * 初始化WebView配置
     *
     * @param webView    需要监听的目标WebView对象
     * @param pageSource 当前容器实例对应的页面标识
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected final void initWebView(WebView webView, String pageSource) {
        this.pageSource = pageSource;
        // Without collection the settings and interfaces are left untouched and jsBridge stays
        // null.
        if (!Codec.isCollectEnabled()) {
            TraceLogger.debug("No need collect webview, so not execute init");
            return;
        }

        try {
            WebSettings settings = webView.getSettings();
            // JavaScript must be on for the scripts that onPageFinished injects to run.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            jsBridge = new SNJavaScriptBridge(pageSource);
            // From API 17 page scripts reach the bridge as snJsBridge; older versions rely on the
            // injected addJavascriptInterface.js instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.addJavascriptInterface(jsBridge, "snJsBridge");
            }
            // removeJavascriptInterface exists from API 11; these three names are removed so page
            // scripts cannot call them.
            if (Build.VERSION.SDK_INT >= 11) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Exception e) {
            // A failure here leaves the WebView partly configured and is only logged.
            TraceLogger.logError("JSWebViewClient init failure, ", e);
        }
    }

    /**
     * Lets quitWebView call the page's quit hook only when the scripts were injected.
     */
    public final boolean getScriptInjected() {
        return scriptInjected;
    }

    public final SNJavaScriptBridge getJsBridge() {
        return jsBridge;
    }
}
