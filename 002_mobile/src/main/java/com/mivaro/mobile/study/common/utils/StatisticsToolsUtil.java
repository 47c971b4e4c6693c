/*
 * Sends analytics events: UI clicks and searches, plus structured logs for API results, business
 * responses, network failures and security or token errors. Click helpers turn "key:value"
 * strings, optionally filled by String.format, into maps for StatisticsProcessor. Bare keys are
 * filled from the IDs stored by init. API and business helpers classify a response by its "code"
 * field and a per-class list of accepted codes. customData then adds the caller's stack frame, the
 * stored customer number and account, and forwards everything to StatisticsTools.
 */
package com.mivaro.mobile.study.common.utils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.bean.UOMBean;
import com.mivaro.mobile.study.common.config.UOMConfig;
import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.statistics.CloudytraceStatisticsProcessor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsToolsUtil {

    private static String companyid;

    private static String lsyshopid;

    private static String roleid;

    public static final String PREFS_LOGON_ACCOUNT = "psclogonAccount";

    public static final String CUST_NO = "psc_custNo";

    /**
     * 标记接口那些任务不需要告警
     */
    private static HashMap<String, String> taskReturnKey = new HashMap<String, String>();

    private static String KEY_SUCCESS = "success";

    private static String KEY_ERROR = "error";

    private static String TYPE_BIZ = "K_BIZ";

    private static String TYPE_API = "K_INTERFACE";

    private static String TYPE_SECURITY = "K_SECURITY";

    private static String TYPE_DFTTOKEN = "K_DFTTOKEN";

    private static String TYPE_NETWORK = "K_NETWORK";

    /**
     * 分隔符
     */
    private static final String KEY_SPLIT = "@W_W@";

    /**
     * Must run before click events that use the bare keys lsyshopid or companyid, or those map
     * values are null.
     */
    public static void init(String storeCode, String companyId) {
        lsyshopid = storeCode;
        companyid = companyId;
    }

    /**
     * 搜索统计的页面参数
     */
    private static Map searchMap = new HashMap();

    static {
        searchMap.put("pgtittle", "课程搜索结果页");
    }

    /**
     * 点击事件统计
     *
     * @param name
     *            控件名称
     * @param clickNo
     *            控件编码
     */
    public static void setClickEvent(String name, String clickNo) {
        // Attribute names and values use the same "$@$" separator, so clickNo pairs with clickno
        // and name with clickName by position.
        StatisticsTools.customEvent("click", "clickno$@$clickName", clickNo + "$@$" + name);
    }

    /**
     * 设置统计打点参数
     *
     * @param clickEvent
     *            格式： 统计文案key:
     */
    public static void setClickEvent(String[] clickEvent) {
        HashMap<String, String> map = new HashMap<String, String>();
        // A null or empty array sends nothing.
        if (clickEvent == null || clickEvent.length == 0) {
            return;
        }
        for (int i = 0; i < clickEvent.length; i++) {
            String event = clickEvent[i];
            if (GeneralUtils.isNotNullOrZeroLenght(event)) {
                // Each "k:v" entry becomes a map pair, and any text after a second colon is
                // dropped. "k:" splits to a single element, because split drops trailing empty
                // strings, so it is handled as a bare key. Example: {"pageid:home", "companyid"}
                // gives pageid=home plus companyid from init.
                String[] events = event.split(":");
                if (events != null && events.length > 0) {
                    if (events.length == 1) {
                        setParams(events[0], map);
                    } else {
                        map.put(events[0], events[1]);
                    }
                }
            }

        }
        StatisticsProcessor.setCustomEvent("comclick", map);
    }

    /**
     * 设置统计打点参数
     *
     * @param clickEvent
     * @param params
     *            不需要对应关系，只需要顺序对应
     */
    public static void setClickEvent(String[] clickEvent, Object... params) {
        // All entries are formatted in one pass, so params are consumed in order across the whole
        // array, not per entry.
        setClickEvent(setStsDataWithParams(clickEvent, params));
    }

    /**
     * Only lsyshopid, roleid and companyid are recognised; any other bare key adds nothing.
     */
    private static void setParams(String param, HashMap<String, String> map) {
        if (!GeneralUtils.isNotNullOrZeroLenght(param)) {
            return;
        }
        if ("lsyshopid".equals(param)) {
            map.put("lsyshopid", lsyshopid);
        }
        if ("roleid".equals(param)) {
            map.put("roleid", roleid);
        }
        if ("companyid".equals(param)) {
            map.put("companyid", companyid);
        }
    }

    /**
     * 根据参数设置统计数据
     *
     * @param stsArray
     * @param params
     */
    public static String[] setStsDataWithParams(String[] stsArray, Object... params) {
        // Example: {"a:%s", "b:%s"} with params (1, 2) joins to "a:%s@W_W@b:%s", formats to
        // "a:1@W_W@b:2" and splits back to {"a:1", "b:2"}. Too few params make String.format
        // throw; extra ones are ignored.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < stsArray.length; i++) {
            sb.append(stsArray[i]);
            if (i != stsArray.length - 1) {
                sb.append(KEY_SPLIT);
            }
        }
        String result = sb.toString();
        String[] results = String.format(result, params).split(KEY_SPLIT);
        return results;
    }

    /**
     * 根据参数设置统计数据
     *
     * @param title
     *            (格式：%s1%s2......）
     * @param params
     *            不需要对应关系，只需要顺序对应
     */
    public static String setStsDataWithParams(String title, Object... params) {
        return String.format(title, params);
    }

    /**
     * 搜索点击统计
     *
     * @param stsCfg
     * @param params
     */
    public static void setSearchClickEvent(String stsCfg, Object... params) {
        // Once formatted, stsCfg must already be laid out as clickno and clickName joined by
        // "$@$".
        StatisticsTools.customEvent("click", "clickno$@$clickName", String.format(stsCfg, params));
    }

    /**
     * 点击事件统计
     *
     * @param values
     *            控件名称
     */
    public static void setClickEvent(String values) {
        StatisticsTools.customEvent("click", "clickno$@$clickName", values);
    }

    /**
     * 搜索各各统计
     *
     * @param keyword
     * @param searchType
     * @param result
     */
    public static void statisticsSetSearc(String keyword, String searchType, String result) {
        SuningLog.i("searchStatistics", "keyWord:" + keyword + "\nresult:" + result + "\nsearchType:" + searchType);
        // Only the keyword, result, type, company ID and searchMap carry values; the other slots
        // are passed empty.
        StatisticsProcessor.setSearch(keyword, result, searchType, "", "", "", "", companyid, searchMap);
    }

    /**
     * 业务统计
     *
     * @param task
     */
    public static void bizCustomData(SuningJsonTask task) {
        // The frame is taken at a fixed stack depth, so it names the intended caller only when
        // this method is called directly; an extra wrapper shifts the recorded frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        if (task != null) {
            String response = task.getResponseString();
            if (GeneralUtils.isNotNullOrZeroLenght(response)) {
            	try {
            		JSONObject responseOb  = new JSONObject(response);
            		String code = responseOb.optString("code");
            		// Unlike apiCustomData there is no "000000" check: any JSON response whose
            		// code is not accepted for the task's class is logged as a business error. A
            		// non-JSON response is only printed.
            		if (!isContainClassName(task.getClass().getName(),code)) {
            			StatisticsToolsUtil.customData(task.getUrl(), GeneralUtils.collectonToString(task.getRequestBody()), task.getResponseString(), TYPE_BIZ,
            					KEY_ERROR, stackTraceElement);
            		}
            	} catch (JSONException e) {
            		e.printStackTrace();
            	}
            }

        }
    }

    /**
     * @param url 接口url
     * @param request 入参
     * @param response 出参
     * @param className 任务类名
     */
    public static void apiCustomData(String url, String request, JSONObject response, String className) {
        // Code "000000", or a code accepted for className, logs success; any other code logs an
        // error. A null response logs an error with an empty response. Any exception, including
        // from the stack lookup, is swallowed so a statistics failure never reaches the caller.
        try {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            if (response != null) {
                String code = response.optString("code");
                if ("000000".equals(code)) {
                    StatisticsToolsUtil.customData(url, request, GeneralUtils.responseToString(response), TYPE_API,
                            KEY_SUCCESS, stackTraceElement);
                } else if (isContainClassName(className, code)) {
                    SuningLog.e("white,className=" + className);
                    StatisticsToolsUtil.customData(url, request, GeneralUtils.responseToString(response), TYPE_API,
                            KEY_SUCCESS, stackTraceElement);
                } else {
                    SuningLog.e("black,className=" + className);
                    StatisticsToolsUtil.customData(url, request, GeneralUtils.responseToString(response), TYPE_API,
                            KEY_ERROR, stackTraceElement);
                }
            } else {
                StatisticsToolsUtil.customData(url, request, "", TYPE_API, KEY_ERROR, stackTraceElement);
            }
        } catch (Exception e) {

        }
    }

    private static boolean isContainClassName(String className, String code) {

        // Example: with "E01;E02" stored for className, code "E02" returns true. A class with no
        // entry returns false. Comparison is exact, so spaces around the semicolons prevent a
        // match.
        String returnKey = taskReturnKey.get(className);
        if (GeneralUtils.isNotNullOrZeroLenght(returnKey)) {
            String returnKeys[] = returnKey.split(";");
            if (returnKeys != null && returnKeys.length > 0) {
                for (int i = 0; i < returnKeys.length; i++) {
                    if (returnKeys[i] != null && returnKeys[i].equals(code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 网络错误API统计
     */
    public static void netErrorApiCustomData(String url, String request, String response) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        // Always recorded as a network-type error with whatever response text was received.
        StatisticsToolsUtil.customData(url, request, response, TYPE_NETWORK, KEY_ERROR, stackTraceElement);
    }

    /**
     * 自定义用户日志
     */
    private static void customData(String url, String request, String response, String type, String key,
                                   StackTraceElement stackTraceElement) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("stackTraceElement", getStackTraceElement(stackTraceElement));
        // userId falls back to "" and account to null when the preferences hold no value.
        data.put("userId", SuningSP.getInstance().getPreferencesVal(CUST_NO, ""));
        data.put("url", url);
        data.put("request", request);
        data.put("response", response);
        data.put("account", SuningSP.getInstance().getPreferencesVal(PREFS_LOGON_ACCOUNT, null));
        StatisticsTools.customData(type, key, data);

    }

    /**
     * 动态获取token的错误，错误信息结构化统计
     *
     * @param message
     */
    public static void setDfpTokenError(String message) {
        // Token and security errors carry only the message, with no stack frame or user fields.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("message", message);
        StatisticsTools.customData(TYPE_DFTTOKEN, KEY_ERROR, data);
    }

    /**
     * 安全组件的错误信息，错误信息结构化统计
     *
     * @param message
     */
    public static void setSecurityError(String message) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("message", message);
        StatisticsTools.customData(TYPE_SECURITY, KEY_ERROR, data);
    }

    /**
     * Example result: "[main]com.x.Task   [methodName=run][lineNumber=42]", with the current
     * thread's name first.
     */
    private static String getStackTraceElement(StackTraceElement stackTraceElement) {
    	String threadName = Thread.currentThread().getName();
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();

        StringBuilder sb = new StringBuilder();
        sb.append("[" + threadName + "]");
        sb.append(className);
        sb.append("   ");
        sb.append("[methodName=");
        sb.append(methodName + "]");
        sb.append("[lineNumber=");
        sb.append(lineNumber + "]");
        return sb.toString();
    }

    /**
     * 内部业务异常统计
     *
     * @param response
     * @param url
     * @param className
     */
    public static void setBusiExceptionData(JSONObject response, String url, String className) {
        try {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            if (response != null) {
                String code = response.optString("code");
                // Only a failing code for a class registered in UOMConfig.umoBeans is reported;
                // module, page name and error code come from that bean, and the remaining
                // arguments are fixed literals.
                if (!"000000".equals(code)) {
                    UOMBean uomBean = UOMConfig.umoBeans.get(className);
                    if (uomBean != null) {
                        CloudytraceStatisticsProcessor.setBusiExceptionData(uomBean.getModule(),
                                uomBean.getActivityName(), url, uomBean.getErrCode(), CommonUtil.getSnCustno(), "0",
                                "3", "", "2");
                    }
                }
            }
        } catch (Exception e) {

        }

    }

}
