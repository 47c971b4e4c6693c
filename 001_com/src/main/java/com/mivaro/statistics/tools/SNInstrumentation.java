/*
 * Static replacements for URL.openConnection, OkUrlFactory.open and WebView load calls, plus
 * OkHttp3 client builders. While StatisticsCore is disabled, the connection and load methods
 * perform the original call with valid arguments. When enabled, URLs passing Codec.isMonitoredUrl
 * get their connection wrapped in HttpConnectionWrapper or HttpsConnectionWrapper around a new
 * HttpInformationEntry, and the WHITE_FAST mode from MaaUrlSelector reroutes HTTPS through
 * GlobalContext.snMaaOkUrlFactory and other protocols through an HTTP proxy at
 * MAAGlobal.getProxy() and PROXY_PORT. The WebView helpers install the JSWebViewClient and
 * JSWebChromeClient pair, keep the client in HttpInfoRecorder.webViewClients until quitWebView,
 * and set the MAA proxy before loads when it is enabled.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;
import android.webkit.WebView;

import com.squareup.okhttp.OkUrlFactory;
import com.mivaro.maa.GlobalContext;
import com.mivaro.maa.MAAGlobal;
import com.mivaro.maa.utils.ProxySettings;
import com.mivaro.statistics.agent.annotation.ReplaceCallSite;
import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.MaaUrlSelector;
import com.mivaro.statistics.monitor.HttpInfoRecorder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Description: 为网络请求/WebView接口提供的埋点 API
 */
public class SNInstrumentation {

    public final static WeakHashMap<Integer, Call> callRequest = new WeakHashMap<>();

    /**
     * 替代 {@link URL#openConnection()}，附加了白名单加速和请求监控.
     *
     * @param url url
     * @return URLConnection
     * @throws IOException
     */
    @ReplaceCallSite
    public static URLConnection openConnection(URL url) throws IOException {
        URLConnection connection;
        if (!StatisticsCore.getInstance().isEnabled()) {
            connection = url.openConnection();
        } else {
            // The accelerate mode is computed before the monitoring check because both branches
            // route by it; only WHITE_FAST changes the route.
            String protocol = url.getProtocol();
            // maa计算加速
            int maaFastType = MaaUrlSelector.resolveAccelerateMode(url);
            // url不匹配规则
            if (!Codec.isMonitoredUrl(url.toString())) {
                // Any protocol other than https, e.g. http, takes the proxy route under
                // WHITE_FAST; other modes open the URL normally.
                connection = maaFastType != MAAGlobal.WHITE_FAST ? url.openConnection() :
                        protocol.equals("https") ? GlobalContext.snMaaOkUrlFactory.open(url) :
                                url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(MAAGlobal.getProxy(), MAAGlobal.PROXY_PORT)));
            } else {    // url匹配规则，需要监控
                // setPageInfo is called only on this path, not in the proxy overload or in
                // open(OkUrlFactory, URL).
                HttpInformationEntry httpInfoEntry = new HttpInformationEntry();
                httpInfoEntry.setPageInfo();
                httpInfoEntry.setMaaFast(maaFastType);
                // The MAA factory already returns an HttpURLConnection, so the https WHITE_FAST
                // case wraps it directly instead of calling openInstrumentedConnection.
                connection = maaFastType != MAAGlobal.WHITE_FAST ? openInstrumentedConnection(url, null, httpInfoEntry) :
                        protocol.equals("https") ? wrapConnection(GlobalContext.snMaaOkUrlFactory.open(url), httpInfoEntry) :
                                openInstrumentedConnection(url, new Proxy(Proxy.Type.HTTP, new InetSocketAddress(MAAGlobal.getProxy(), MAAGlobal.PROXY_PORT)), httpInfoEntry);
            }
        }
        return connection;
    }

    /**
     * The caller's proxy is kept as given; no accelerate mode is computed and the entry gets
     * neither page info nor an MAA flag.
     */
    @ReplaceCallSite
    public static URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        // SDK关闭后，只执行真实的网络请求
        return !StatisticsCore.getInstance().isEnabled() ? url.openConnection(proxy) :
                // url不匹配规则
                !Codec.isMonitoredUrl(url.toString()) ? url.openConnection(proxy) :
                        openInstrumentedConnection(url, proxy, new HttpInformationEntry());
    }

    private static URLConnection openInstrumentedConnection(URL url, Proxy proxy, HttpInformationEntry entry) throws IOException {
        URLConnection connection;
        if (proxy == null) {
            connection = url.openConnection();
        } else {
            connection = url.openConnection(proxy);
        }

        // HttpsURLConnection is tested first because it extends HttpURLConnection; other types,
        // e.g. file or jar connections, are returned unwrapped.
        if (connection instanceof HttpsURLConnection) {
            connection = new HttpsConnectionWrapper((HttpsURLConnection) connection, entry);
        } else if (connection instanceof HttpURLConnection) {
            connection = new HttpConnectionWrapper((HttpURLConnection) connection, entry);
        }
        return connection;
    }

    public static void quitWebView(WebView target) {
        if (!StatisticsCore.getInstance().isEnabled()) {
            // SDK关闭时不做处理
        } else {
            // Only WebViews registered by setWebViewListener are found; unknown ones are ignored.
            JSWebViewClient snClient = HttpInfoRecorder.webViewClients.get(target);
            if (snClient != null) {
                // 前置条件：注入了 sn js
                if (Codec.isCollectEnabled() && snClient.getScriptInjected()) {
                    // Calls the page's quitWebView function only if the injected script defined
                    // one; the typeof test avoids a script error otherwise.
                    target.loadUrl("javascript:if(typeof quitWebView==\"function\")quitWebView()");
                }

                // Removal takes the same map lock that setWebViewListener uses for insertion.
                synchronized (HttpInfoRecorder.webViewClients) {
                    HttpInfoRecorder.webViewClients.remove(target);
                }
            }
        }
    }

    /**
     * 免埋点webView监听方法设置
     *
     * @param target  目标WebView
     * @param id      埋点的页面ID
     * @param client  页面WebViewClient
     * @param chrome  页面WebChromeClient
     * @return 被设置后的WebView对象本身
     */
    public static WebView setWebViewListener(WebView target, String id, JSWebViewClient client, JSWebChromeClient chrome) {
        if (target != null) {
            // An empty id falls back to the identifier Codec.getPageSource derives from the
            // WebView.
            if (TextUtils.isEmpty(id)) {
                id = Codec.getPageSource(target);
            }
            if (client == null) {
                client = new JSWebViewClient();
            }
            if (chrome == null) {
                chrome = new JSWebChromeClient();
            }

            // initWebView must run before getJsBridge because it creates the bridge; with
            // collection off the chrome client receives null.
            client.initWebView(target, id);

            target.setWebViewClient(client);
            target.setWebChromeClient(chrome);
            chrome.setJsBridge(client.getJsBridge());

            // When disabled the clients are still installed but not registered, so quitWebView
            // later finds nothing.
            if (!StatisticsCore.getInstance().isEnabled()) {
                // SDK关闭时不记录
            } else {
                synchronized (HttpInfoRecorder.webViewClients) {
                    HttpInfoRecorder.webViewClients.put(target, client);
                }
            }
        }

        return target;
    }

    private static void setWebViewProxy(WebView webView, String url) {
        // The proxy is applied only when both MAA flags are on.
        if (MAAGlobal.isWebViewFaster && MAAGlobal.isMAA_START_PROXY) {
            ProxySettings.setProxy(webView, url);
        }
    }

    public static void loadUrl(WebView target, String url) {
        if (!StatisticsCore.getInstance().isEnabled()) {
            target.loadUrl(url);
        } else {
            setWebViewProxy(target, url);
            target.loadUrl(url);
        }
    }

    public static void loadUrl(WebView target, String url, Map<String, String> additionalHttpHeaders) {
        if (!StatisticsCore.getInstance().isEnabled()) {
            target.loadUrl(url, additionalHttpHeaders);
        } else {
            setWebViewProxy(target, url);
            target.loadUrl(url, additionalHttpHeaders);
        }
    }

    public static void postUrl(WebView target, String url, byte[] postData) {
        if (!StatisticsCore.getInstance().isEnabled()) {
            target.postUrl(url, postData);
        } else {
            setWebViewProxy(target, url);
            target.postUrl(url, postData);
        }
    }

    public static void loadDataWithBaseURL(WebView target, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!StatisticsCore.getInstance().isEnabled()) {
            target.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else {
            // The proxy decision uses baseUrl, the URL the loaded data is treated as coming from.
            setWebViewProxy(target, baseUrl);
            target.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }


    /**
     * 替代 {@link OkUrlFactory#open(URL)}，附加了白名单加速和请求监控.
     */
    @ReplaceCallSite
    public static HttpURLConnection open(OkUrlFactory factory, URL url) throws IOException {
        // A null factory, client or url yields a null connection rather than an exception.
        HttpURLConnection connection;
        // 参数为空时返回 null
        if (factory == null || factory.client() == null || url == null) {
            connection = null;
        } else if (!StatisticsCore.getInstance().isEnabled()) { // 关闭埋点
            connection = factory.open(url);
        } else {
            // MAA proxy
            Proxy proxy = factory.client().getProxy();
            ProxySelector selector = factory.client().getProxySelector();
            // MAA routing applies only when the caller's client has neither a proxy nor a proxy
            // selector; otherwise that setting is respected and only monitoring is added.
            if (proxy == null && selector == null) {
                String protocol = url.getProtocol();
                // maa计算加速
                int maaFastType = MaaUrlSelector.resolveAccelerateMode(url);
                // url不匹配规则
                if (!Codec.isMonitoredUrl(url.toString())) {
                    if (maaFastType != MAAGlobal.WHITE_FAST) {
                        connection = factory.open(url);
                    } else if (protocol.equals("https")) {
                        connection = GlobalContext.snMaaOkUrlFactory.open(url);
                    } else {
                        // The proxy is applied through a clone rather than through the caller's
                        // factory.
                        OkUrlFactory proxyFactory = factory.clone();
                        setupProxy(proxyFactory);
                        connection = proxyFactory.open(url);
                    }

                } else {    // url匹配规则，需要监控
                    HttpInformationEntry httpInfoEntry = new HttpInformationEntry();
                    httpInfoEntry.setMaaFast(maaFastType);
                    if (maaFastType != MAAGlobal.WHITE_FAST) {
                        connection = wrapConnection(factory.open(url), httpInfoEntry);
                    } else if (protocol.equals("https")) {
                        connection = wrapConnection(GlobalContext.snMaaOkUrlFactory.open(url), httpInfoEntry);
                    } else {
                        OkUrlFactory proxyFactory = factory.clone();
                        setupProxy(proxyFactory);
                        connection = wrapConnection(proxyFactory.open(url), httpInfoEntry);
                    }
                }
            } else {  // 存在用户代理,不启用MAA加速
                // url不匹配规则
                if (!Codec.isMonitoredUrl(url.toString())) {
                    connection = factory.open(url);
                } else {    // url匹配规则，需要监控
                    HttpInformationEntry httpInfoEntry = new HttpInformationEntry();
                    connection = wrapConnection(factory.open(url), httpInfoEntry);
                }
            }
        }
        return connection;
    }

    /**
     * Every connection gets a wrapper, HTTPS ones the HTTPS-aware type.
     */
    private static HttpURLConnection wrapConnection(HttpURLConnection connection, HttpInformationEntry entry) {
        return connection instanceof HttpsURLConnection ?
                new HttpsConnectionWrapper((HttpsURLConnection) connection, entry) :
                new HttpConnectionWrapper(connection, entry);
    }

    /**
     * Returns the proxy set, or null when MAAGlobal.getProxy() is empty, in which case the clone
     * opens without a proxy.
     */
    private static Proxy setupProxy(OkUrlFactory factory) {
        String proxy = MAAGlobal.getProxy();
        Proxy setProxy = null;
        if (!TextUtils.isEmpty(proxy)) {
            setProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy, MAAGlobal.PROXY_PORT));
            factory.client().setProxy(setProxy);
        }

        return setProxy;
    }

    public static OkHttpClient initOKHttpClient3() {
        return SNInstrumentation.newBuilder3().build();
    }

    public static OkHttpClient.Builder newBuilder3() {
        return SNInstrumentation.newBuilder3(null);
    }

    /**
     * Dns is applied only when non-null; every builder gets SelfProxySelector and the
     * SNEventListener factory, which a caller's later proxySelector or eventListenerFactory call
     * on the builder would replace.
     */
    public static OkHttpClient.Builder newBuilder3(Dns config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (config != null) {
            builder.dns(config);
        }

        builder.proxySelector(new SelfProxySelector());

        return builder.eventListenerFactory(SNEventListener.FACTORY);
    }

    // 替换 okhttp3 中获取 okhttp3.e 对象的 newCall 调用
    @ReplaceCallSite(methodName = "newCall")
    public static Call newCall3(OkHttpClient client, Request request) {
        // Adds nothing itself; any monitoring of the call depends on the event listener factory of
        // the client passed in.
        return client.newCall(request);
    }
}
