/*
 * Collects HTTP request, resource and error records, plus JSON error entries, into static
 * in-memory lists. It asks StatisticsCore to upload once a list grows past its threshold.
 * recordEntry is the central path: recordException and other callers feed HttpInformationEntry
 * objects into it, and it files each one as an error, a resource or a page request. The three
 * recording methods return early unless StatisticsCore.getInstance().isDisabled() is true. The
 * lists are public and static, and each addition locks on the list itself.
 */
package com.mivaro.statistics.monitor;

import android.text.TextUtils;
import android.webkit.WebView;

import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.beans.AjaxDataBean;
import com.mivaro.statistics.beans.HttpRequestLog;
import com.mivaro.statistics.beans.WebTimingData;
import com.mivaro.statistics.beans.ErrorRecordEntry;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.tools.JSWebViewClient;
import com.mivaro.statistics.tools.TraceLogger;
import com.mivaro.statistics.tools.Codec;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class HttpInfoRecorder {

    // 要上传的数据
    public static final List<HttpInformationEntry> requestEntries = new ArrayList<>(); // 页面请求数据
    public static final List<HttpInformationEntry> resourceEntries = new ArrayList<>(); // 资源请求数据
    public static final List<HttpInformationEntry> errorEntries = new ArrayList<>(); // 错误数据
    public static final List<WebTimingData> customEntries = new ArrayList<>();
    /**
     * Filled by addJsonEntry; holding more than 10 entries triggers an upload with code 6.
     */
    public static final List<JSONObject> jsonEntries = new ArrayList<>();
    public static final List<HttpRequestLog> webEntries = new ArrayList<>();
    public static final List<AjaxDataBean> logEntries = new ArrayList<>();

    // WebView
    public static final WeakHashMap<WebView, JSWebViewClient> webViewClients = new WeakHashMap<>();


    public static void addJsonEntry(ErrorRecordEntry errorRecordEntry){
        if(!StatisticsCore.getInstance().isDisabled()){
            return;
        }
        // Locking on jsonEntries makes the add and the size check one step for concurrent callers.
        synchronized (jsonEntries) {
            jsonEntries.add(errorRecordEntry.toJson());
            if( jsonEntries.size() > 10){
                StatisticsCore.getInstance().upload(6);
            }
        }
    }

    private static boolean isWhitelistedUrl(String requestHostUrl) {
        // The URL is normalized by Codec before matching, so whitelist patterns must be written
        // against the normalized form.
        String url = Codec.normalizeUrl(requestHostUrl);
        String regEx = "";
        Map<String, ?> urlWhiteList = StatisticsCore.getInstance().getConfig().getUrlWhitelist();

        // 白名单为空时不匹配
        if (urlWhiteList == null || urlWhiteList.isEmpty()) {
            return false;
        }

        // Each key of the whitelist map is a regular expression, and matches() requires it to
        // cover the whole URL, not a substring. Iteration runs over a copy of the key set rather
        // than the map's live view.
        Set<String> urlSet = new HashSet<>(urlWhiteList.keySet());
        for (String s : urlSet) {
            try {
                regEx = s;
                Pattern mainUrl = Pattern.compile(regEx);
                Matcher matcher = mainUrl.matcher(url);
                if (matcher.matches()) {
                    return true;
                }
            } catch (Exception e) {
                // An invalid pattern is logged and skipped, and the remaining patterns are still
                // tried.
                TraceLogger.logError("urlWhiteList.Pattern url:" + url + " regEx:" + regEx, e);
            }
        }
        return false;

    }

    //记录http网络请求信息
    public static synchronized void recordEntry(HttpInformationEntry entry) {
        if (!StatisticsCore.getInstance().isDisabled()) {
            return;
        }

        //记录http网络错误信息（无状态码、状态码>=400或有异常）
        if ( StatisticsCore.getInstance().getConfig().isErrorRecordEnabled() &&
                ( TextUtils.isEmpty(entry.getStatusCode()) || (Integer.valueOf(entry.getStatusCode()) >= 400)
                        || !TextUtils.isEmpty(entry.getExceptionCode()) ) && StatisticsCore.getInstance().isDisabled() ) {

            // An entry counts as an error when its status code is empty, when it is numeric and at
            // least 400, or when it carries an exception code; a non-empty status code must be
            // numeric for Integer.valueOf. Example: status 404 is filed as an error and, if its
            // URL qualifies, also as a request below.
            int exeInfoSize = errorEntries.size();
            synchronized (errorEntries) {
                errorEntries.add(entry);
                exeInfoSize++;
                TraceLogger.debug("mEHttpexeInfoList = " + errorEntries.size());
            }

            // Upload code 3 is requested once more than 50 errors are held, for example when the
            // 51st is added.
            if (exeInfoSize > 50) {
                StatisticsCore.getInstance().upload(3);
            }
        }


        //记录http请求信息
        if (!TextUtils.isEmpty(entry.getRequestHostUrl()) &&
                Codec.isHttpUrl(entry.getRequestHostUrl()) &&
                ( ( StatisticsCore.getInstance().getConfig().getRecordMode() == 1 )
                        ||  isWhitelistedUrl(entry.getRequestHostUrl()) ) ) {
            // Requests are recorded only for http URLs: every one when record mode is 1, otherwise
            // only those matching the whitelist.
            int reqSize = requestEntries.size();
            int resourceSize = resourceEntries.size();
            if(entry.getRequestHostUrl().endsWith("jpg")
                    || entry.getRequestHostUrl().endsWith("gif")
                    || entry.getRequestHostUrl().endsWith("png")
                    || entry.getRequestHostUrl().endsWith("bmp")
                    || entry.getRequestHostUrl().endsWith("swf")
                    || entry.getRequestHostUrl().endsWith("js")
                    || entry.getRequestHostUrl().endsWith("css")
                    || entry.getRequestHostUrl().endsWith("webp")){
                synchronized (resourceEntries) {
                    resourceEntries.add(entry);
                    resourceSize++;
                }
            }else{
                synchronized (requestEntries) {
                    requestEntries.add(entry);
                    reqSize++;
                }
            }

            // The threshold counts both lists together: with 60 requests and 41 resources held,
            // the sum 101 exceeds 100 and upload code 2 is requested.
            if (reqSize+resourceSize > 100) {
                StatisticsCore.getInstance().upload(2);
            }
        }
    }

    public static IOException recordException(IOException e, HttpInformationEntry eInfo) {
        if (!StatisticsCore.getInstance().isDisabled()) {
            return e;
        }
        // Stamps the end time and copies the exception details into the entry before recordEntry
        // classifies it.
        eInfo.setEndTime(Codec.currentTime());
        Codec.fillException(eInfo, e);
        if (!Codec.isIgnored(eInfo)) {
            HttpInfoRecorder.recordEntry(eInfo);
        }
        // Returns the same exception so a caller can write throw recordException(e, info).
        return e;
    }

    public static void setRequestHost(URLConnection connection, HttpInformationEntry httpInformationEntry) {
        if ((connection != null) && (httpInformationEntry != null)) {
            URL url = connection.getURL();
            String hostHeader = connection.getRequestProperty("sn_cloudytrace_header_host");
            // A non-empty value in the custom host request property replaces the URL's own
            // authority in the recorded address.
            String authority = TextUtils.isEmpty(hostHeader) ? url.getAuthority() : hostHeader;
            httpInformationEntry.setRequestHostUrl(String.format("%s://%s%s", url.getProtocol(), authority, url.getPath()));
        }
    }
}
