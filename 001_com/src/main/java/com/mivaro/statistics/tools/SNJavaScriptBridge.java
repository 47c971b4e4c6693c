/*
 * Receives H5 performance and error data from page JavaScript through methods exposed with both
 * the platform and UC JavascriptInterface annotations. Page, resource and AJAX timings are
 * buffered per pageKey in three maps until onSaveResult combines them into a WebTimingData,
 * removes them and adds the result to HttpInfoRecorder.customEntries. AJAX errors and JS errors go
 * straight into shared HttpInfoRecorder lists. Each shared list calls StatisticsCore.dispatchTask
 * with its own number once it grows past a size limit. Every entry point returns early until
 * StatisticsCore is initialized.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.AjaxDataBean;
import com.mivaro.statistics.beans.HttpRequestLog;
import com.mivaro.statistics.beans.PageTimingData;
import com.mivaro.statistics.beans.ResTimingData;
import com.mivaro.statistics.beans.WebTimingData;
import com.mivaro.statistics.monitor.HttpInfoRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * UC内核为H5提供了一个原生能力调用接口
 */
public class SNJavaScriptBridge {

    /**
     * 页面指标数据
     */
    private HashMap<String, PageTimingData> pageDataMap = new HashMap<>();
    /**
     * AJAX数据
     */
    private HashMap<String, ArrayList<AjaxDataBean>> ajaxDataMap = new HashMap<>();
    /**
     * 资源数据
     */
    private HashMap<String, ArrayList<ResTimingData>> resDataMap = new HashMap<>();
    /**
     * 业务系统ID
     */
    private final String appId;

    /**
     * appId is stamped into every page, resource, AJAX and error record built here.
     */
    public SNJavaScriptBridge(String appId) {
        this.appId = appId;
    }

    /**
     * H5页面加载数据上报
     *
     * @param pageKey     页面标识
     * @param currentPage 页面链接
     * @param pageInfo    指标数据
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void onPushPageData(final String pageKey, final String currentPage, final String pageInfo) {

        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        if (TextUtils.isEmpty(pageInfo) || TextUtils.isEmpty(pageKey)) return;

        PageTimingData pageData = new PageTimingData();
        // The timestamp goes to setPageName, the URL to setPageUrl, pageKey to setReferrer and
        // appId to setStartTime, before parseFields fills the metrics.
        pageData.setPageName(Codec.getTimestamp());
        pageData.setPageUrl(currentPage);
        pageData.setReferrer(pageKey);
        pageData.setStartTime(appId);
        pageData.parseFields(pageInfo);

        // A second push for the same pageKey replaces the earlier page data.
        pageDataMap.put(pageKey, pageData);
        logDebug("wv_page_data: " + pageData);

    }

    /**
     * H5资源数据上报
     *
     * @param pageKey 页面标识
     * @param subTag  分类标志
     * @param resInfo 资源数据
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void onPushResData(final String pageKey, final String subTag, final String resInfo) {

        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        if (TextUtils.isEmpty(resInfo) || TextUtils.isEmpty(pageKey)) return;

        String timestamp = Codec.getTimestamp();

        // Splits on the literal "$^$", escaped because $ and ^ are regex symbols; "a$^$b" yields
        // two records, each parsed on its own.
        String[] resList = resInfo.split("\\$\\^\\$");

        ArrayList<ResTimingData> dataList = new ArrayList<ResTimingData>();
        for (int i = 0; i < resList.length; i++) {
            ResTimingData resData = new ResTimingData();
            // Same mapping as page data: timestamp, subTag, appId and pageKey go into the four
            // setters before parsing.
            resData.setResourceType(timestamp);
            resData.setResourceUrl(subTag);
            resData.setDuration(appId);
            resData.setStartTime(pageKey);
            resData.parseFields(resList[i]);
            dataList.add(resData);
        }

        // Resources from several calls for one page accumulate in one list.
        if (resDataMap.get(pageKey) == null) {
            resDataMap.put(pageKey, dataList);
        } else {
            resDataMap.get(pageKey).addAll(dataList);
        }
        TraceLogger.debug("wv_res_data size: " + dataList.size());

    }

    /**
     * H5接口响应数据上报
     *
     * @param pageKey    页面标识
     * @param ajaxUrl    AJAX地址
     * @param timingData 指标数据
     * @param isSampling 是否参与采样
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void onPushAjaxData(String pageKey, final String ajaxUrl, String timingData, boolean isSampling) {

        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        if (TextUtils.isEmpty(timingData) || TextUtils.isEmpty(pageKey)) return;

        AjaxDataBean ajaxData = new AjaxDataBean();
        ajaxData.setTimestamp(Codec.getTimestamp());
        ajaxData.setUrl(ajaxUrl);
        ajaxData.setPageKey(pageKey);
        ajaxData.setAppId(appId);
        ajaxData.setTimingData(timingData);

        TraceLogger.warn("timingData" + timingData);

        TraceLogger.debug("ajaxData isSampling >>>== " + isSampling);
        // Only sampled calls join the page's timings; the error check below runs either way.
        if (isSampling) {
            if (ajaxDataMap.get(pageKey) == null) {
                ajaxDataMap.put(pageKey, new ArrayList<AjaxDataBean>());
            }
            ajaxDataMap.get(pageKey).add(ajaxData);
        }

        try {
            // A null or non-numeric status code throws and is caught, skipping error collection.
            int statusCode = Integer.valueOf(ajaxData.getStatusCode());
            // Codes outside 200 to 399 are collected: 404 or 0 are kept, 200 or 302 are not.
            if (StatisticsCore.getInstance().getPerfMetrics().isAjaxErrorCollectEnabled() && (statusCode >= 400 || statusCode < 200)) {// 状态码小于200或大于等于400时，采集上报
                synchronized (HttpInfoRecorder.logEntries) {
                    HttpInfoRecorder.logEntries.add(ajaxData);
                    // Dispatches on the 51st entry and on every add while the list stays above 50.
                    if (HttpInfoRecorder.logEntries.size() > 50)
                        StatisticsCore.getInstance().dispatchTask(7);
                    TraceLogger.debug("mAjaxErrorData.size() ==" + HttpInfoRecorder.logEntries.size());
                }
            }
        } catch (Exception e) {
            TraceLogger.debug("ajaxData.getHttpStatusCode() >>> " + ajaxData.getStatusCode());
        }
        TraceLogger.debug("wv_ajax_data: " + ajaxData);

    }

    /**
     * H5页面加载完成，请求指标数据上报
     *
     * @param pageKey 页面标识
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void onSaveResult(final String pageKey) {

        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        if (TextUtils.isEmpty(pageKey)) return;

        // Without page data for the key, its resource and AJAX data stay buffered.
        PageTimingData pageData = pageDataMap.get(pageKey);
        if (pageData != null) {
            WebTimingData webTimingData = new WebTimingData();
            webTimingData.setPageTiming(pageData);
            pageDataMap.remove(pageKey);

            ArrayList<ResTimingData> resData = resDataMap.get(pageKey);
            if (resData != null && resData.size() > 0) {
                webTimingData.addResTimings(resData);
                resDataMap.remove(pageKey);
            }
            List<AjaxDataBean> ajaxData = ajaxDataMap.get(pageKey);
            if (ajaxData != null && ajaxData.size() > 0) {
                webTimingData.setAjaxTimings(ajaxData);
                ajaxDataMap.remove(pageKey);
            }

            synchronized (HttpInfoRecorder.customEntries) {
                HttpInfoRecorder.customEntries.add(webTimingData);
                int count = HttpInfoRecorder.customEntries.size();
                int len = 0;

                // Sums timing counts over all entries: entries with 60, 50 and 45 total 155, which
                // exceeds 150 and dispatches task 4.
                for (int i = 0; i < count; i++) {
                    len = len + HttpInfoRecorder.customEntries.get(i).getTimingCount();
                }
                if (len > 150) {
                    StatisticsCore.getInstance().dispatchTask(4);
                }
            }
        }

    }

    /**
     * H5页面JS错误、接口错误上报
     *
     * @param errorType     错误类型
     * @param subType       接口错误类型
     * @param errorMsg      错误信息
     * @param errorFileName 出错页面或JS文件
     * @param errorUrl      出错接口
     * @param reserve       扩展信息
     * @param extra         附加信息
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void onCollectJsError(final String errorType, final String subType, final String errorMsg,
                                 final String errorFileName, final String errorUrl, final String reserve,
                                 final String extra) {

        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        if (TextUtils.isEmpty(errorType)) return;

        HttpRequestLog httpRequestLog = new HttpRequestLog(Codec.getTimestamp(), reserve, errorType, appId,
                subType, errorFileName, errorUrl, errorMsg, extra);
        logDebug("wv_jserror: " + httpRequestLog);

        synchronized (HttpInfoRecorder.webEntries) {
            HttpInfoRecorder.webEntries.add(httpRequestLog);
            // Dispatches task 5 on every add while the list holds more than 100 errors.
            if (HttpInfoRecorder.webEntries.size() > 100) {
                StatisticsCore.getInstance().dispatchTask(5);
            }
        }
    }

    /**
     * DEBUG LOG
     *
     * @param message 日志
     */
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void logDebug(String message) {
        // 没有初始化
        if (!StatisticsCore.getInstance().isInitialized()) return;

        TraceLogger.debug(message);

    }

}
