/*
 * Builds analytics events and error reports and passes them to the statistics libraries. Click
 * events either go straight to StatisticsTools or are built from "key:value" strings into a map
 * for StatisticsProcessor, with setParams filling session values for bare keys. Request results
 * are checked by their JSON "code" against the per-request-class whitelist in taskReturnKey,
 * through isContainClassName. Report paths that use customData tag each report with the caller's
 * stack frame plus the session user, while the UOM path sends to CloudytraceStatisticsProcessor.
 * Every public method first asks the patch proxy and returns early when a patch handles the call.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.bean.UOMBean;
import com.mivaro.mobile.pscassistant.common.config.UomConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.login.request.LoginRequest;
import com.mivaro.mobile.pscassistant.login.request.RegisterRequest;
import com.mivaro.mobile.pscassistant.login.request.SetPasswordRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CheckUserHaveCouponRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.ConfirmRefundCouponRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponUseRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponListRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponSearchRequest;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request.BindRequest;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request.BindPosRequest;
import com.mivaro.sastatistics.StatisticsProcessor;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.statistics.CloudytraceStatisticsProcessor;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:数据埋点工具
 */
public class StatisticsToolsUtil {
    /**
     * Hot-patch redirect checked at the top of each method; when PatchProxy reports the call as
     * supported, the patched code runs instead and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a request class's fully qualified name to its ";"-separated whitelist of business
     * codes, filled once in the static block and only read afterwards by isContainClassName.
     */
    private static HashMap<String, String> taskReturnKey = new HashMap<>();

    // 各请求的白名单业务返回码，多个以";"分隔
    static {
        taskReturnKey.put(CheckUserHaveCouponRequest.class.getName(), "000048");
        taskReturnKey.put(LoginRequest.class.getName(), "2;4;8;MF_LOGIN_0019");
        taskReturnKey.put(BindRequest.class.getName(), "000111;01");
        taskReturnKey.put(CouponSearchRequest.class.getName(), "000098");
        taskReturnKey.put(BindPosRequest.class.getName(), "000005");
        taskReturnKey.put(ConfirmRefundCouponRequest.class.getName(),
                "DAS_COUPON_ASS_COUPON_0019;DAS_COUPON_ASS_COUPON_0052;DAS_COUPON_ASS_COUPON_0034;DAS_COUPON_ASS_COUPON_0056;DAS_COUPON_ASS_COUPON_0035");
        taskReturnKey.put(CouponUseRequest.class.getName(),
                "DAS_COUPON_ASS_COUPON_0044;DAS_COUPON_ASS_COUPON_0045;DAS_COUPON_ASS_COUPON_0046;DAS_COUPON_ASS_COUPON_0047;DAS_COUPON_1103;DAS_COUPON_1101");
        taskReturnKey.put(CouponListRequest.class.getName(), "DAS_COUPON_01001;DAS_COUPON_01002");
        taskReturnKey.put(SetPasswordRequest.class.getName(), "1101;1103;000002");
        // LoginRequest is also put above; HashMap keeps only this later value, so its effective
        // whitelist is DAS_USER_NOT_EXISTS and MF_LOGIN_0019.
        taskReturnKey.put(LoginRequest.class.getName(), "DAS_USER_NOT_EXISTS;MF_LOGIN_0019");
        taskReturnKey.put(RegisterRequest.class.getName(), "DAS_EMPLOYEE_0001;DAS_MF_USER_0001");
    }

    /**
     * KEY_* values tell StatisticsTools.customData whether a report is a success or an error, and
     * TYPE_* values name the report category.
     */
    private static String KEY_SUCCESS = "success";
    private static String KEY_ERROR = "error";
    private static String TYPE_BIZ = "K_BIZ";
    private static String TYPE_API = "K_INTERFACE";
    private static String TYPE_SECURITY = "K_SECURITY";
    private static String TYPE_DFTTOKEN = "K_DFTTOKEN";
    private static String TYPE_NETWORK = "K_NETWORK";


    /**
     * 设置点击事件
     *
     * @param clickName
     * @param clickNo
     */
    public static void setClickEvent(String clickName, String clickNo) {
        if (PatchProxy.proxy(new Object[]{clickName, clickNo}, null, changeQuickRedirect, true, 19598, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field template holds two "$@$"-joined names, and the value joins clickNo and
        // clickName the same way, so the two line up slot by slot.
        StatisticsTools.customEvent("click", "clickno$@$clickName", clickNo + "$@$" + clickName);
    }

    /**
     * Each entry is "key:value", or a bare key that setParams resolves from the login session; the
     * collected map is sent as one "comclick" event.
     */
    public static void setClickEvent(String[] eventDatas) {
        if (PatchProxy.proxy(new Object[]{eventDatas}, null, changeQuickRedirect, true, 19599, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> headersMap = new HashMap<String, String>();
        // A null or empty array returns before anything is sent, so no empty event is reported.
        if (eventDatas == null || eventDatas.length == 0) {
            return;
        }
        for (int i = 0; i < eventDatas.length; i++) {
            String key = eventDatas[i];
            if (GeneralUtils.isNotNullOrZeroLenght(key)) {
                // A string of only colons splits to an empty array and is skipped; "a:" splits to
                // ["a"] and is treated as a bare key.
                String[] emptys = key.split(":");
                if (emptys != null && emptys.length > 0) {
                    if (emptys.length == 1) {
                        setParams(emptys[0], headersMap);
                    } else if (emptys.length == 2) {
                        headersMap.put(emptys[0], emptys[1]);
                    } else {
                        // With more than one colon the value is everything after the first "key:",
                        // e.g. "url:http:x" gives key "url" and value "http:x".
                        headersMap.put(emptys[0], key.replace(emptys[0] + ":", ""));
                        SuningLog.d("==setClickEvent:" + headersMap);
                    }
                }
            }
        }
        StatisticsProcessor.setCustomEvent("comclick", headersMap);
    }

    /**
     * Same parsing as the array overload, except that a third or later part is dropped ("a:b:c"
     * gives a=b); the keyword is then added under "keyword".
     */
    public static void setClickEventForKeyWord(String[] eventDatas, String keyword) {
        if (PatchProxy.proxy(new Object[]{eventDatas, keyword}, null, changeQuickRedirect, true, 19600, new Class[]{String[].class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> headersMap = new HashMap<String, String>();
        if (eventDatas == null || eventDatas.length == 0) {
            return;
        }
        for (int i = 0; i < eventDatas.length; i++) {
            String key = eventDatas[i];
            if (GeneralUtils.isNotNullOrZeroLenght(key)) {
                String[] emptys = key.split(":");
                if (emptys != null && emptys.length > 0) {
                    if (emptys.length == 1) {
                        setParams(emptys[0], headersMap);
                    } else {
                        headersMap.put(emptys[0], emptys[1]);
                    }
                }
            }
        }

        // Put after the loop, so it replaces any "keyword" entry that came from eventDatas.
        headersMap.put("keyword", keyword);
        StatisticsProcessor.setCustomEvent("comclick", headersMap);
    }

    public static void setClickEventForText(String[] eventDatas, String text) {
        if (PatchProxy.proxy(new Object[]{eventDatas, text}, null, changeQuickRedirect, true, 19601, new Class[]{String[].class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> headersMap = new HashMap<String, String>();
        if (eventDatas == null || eventDatas.length == 0) {
            return;
        }
        for (int i = 0; i < eventDatas.length; i++) {
            String key = eventDatas[i];
            if (GeneralUtils.isNotNullOrZeroLenght(key)) {
                String[] emptys = key.split(":");
                if (emptys != null && emptys.length > 0) {
                    if (emptys.length == 1) {
                        setParams(emptys[0], headersMap);
                    } else {
                        headersMap.put(emptys[0], emptys[1]);
                    }
                }
            }
        }

        // Put after the loop, so it overrides any "text" entry parsed from eventDatas.
        headersMap.put("text", text);
        StatisticsProcessor.setCustomEvent("comclick", headersMap);
    }

    /**
     * Recognises only the bare keys lsyshopid, roleid and companyid and fills them from
     * LoginSession; any other bare key adds nothing to the map.
     */
    private static void setParams(String keyWord, HashMap<String, String> headersMap) {
        if (PatchProxy.proxy(new Object[]{keyWord, headersMap}, null, changeQuickRedirect, true, 19602, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!GeneralUtils.isNotNullOrZeroLenght(keyWord)) {
            return;
        }
        if ("lsyshopid".equals(keyWord)) {
            StoreInfo info = LoginSession.getStoreInfo();
            // Without store info the shop id is sent as an empty string rather than left out.
            headersMap.put("lsyshopid", info != null ? info.getStoreCode() : "");
        }
        if ("roleid".equals(keyWord)) {
            headersMap.put("roleid", LoginSession.getRoleId());
        }
        if ("companyid".equals(keyWord)) {
            headersMap.put("companyid", LoginSession.getCompanyId());
        }

    }

    /**
     * 设置点击事件
     *
     * @param clickNo
     */
    public static void setClickEvent(String clickNo) {
        if (PatchProxy.proxy(new Object[]{clickNo}, null, changeQuickRedirect, true, 19603, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same two-field template as the two-argument overload but passes only clickNo as
        // the value.
        StatisticsTools.customEvent("click", "clickno$@$clickName", clickNo);
    }

    /**
     * 业务数据（业务返回码不在白名单中时上报）
     *
     * @param task
     */
    public static void bizCustomData(SuningJsonTask task) {
        if (PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 19604, new Class[]{SuningJsonTask.class}, Void.TYPE).isSupported) {
            return;
        }

        // Frame index 3 is taken as the reporting caller; wrapping these methods in another helper
        // shifts which frame gets recorded.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        if (task != null) {
            String responseString = task.getResponseString();
            if (GeneralUtils.isNotNullOrZeroLenght(responseString)) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    String status = object.optString("code");
                    // Any code other than DAS_COMMON_0001 and the task class's whitelisted codes
                    // is reported as a K_BIZ error, including a missing "code", which optString
                    // returns as "".
                    if (!isContainClassName(task.getClass().getName(), status) && !"DAS_COMMON_0001".equals(status)) {
                        customData(task.getUrl(), GeneralUtils.collectonToString(task.getRequestBody()), task.getResponseString(), TYPE_BIZ, KEY_ERROR, stackTraceElement);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 接口数据（检测接口或异常）
     *
     * @param requestUrl
     * @param requestBody
     * @param res
     * @param className
     */
    public static void apiCustomData(String requestUrl, String requestBody, JSONObject res, String className) {
        // Reports every API result as K_INTERFACE: "000000", DAS_COMMON_0001 and codes whitelisted
        // for className count as success, others as error, and a null res as an error with an
        // empty response.
        if (PatchProxy.proxy(new Object[]{requestUrl, requestBody, res, className}, null, changeQuickRedirect, true, 19605, new Class[]{String.class, String.class, JSONObject.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any exception here, including from reading the stack, is swallowed so reporting never
        // breaks the calling request flow.
        try {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            if (res != null) {
                String status = res.optString("code");
                if ("000000".equals(status) || "DAS_COMMON_0001".equals(status)) {
                    customData(requestUrl, requestBody, GeneralUtils.responseToString(res), TYPE_API, KEY_SUCCESS, stackTraceElement);
                } else {

                    // For example, className ending in CouponSearchRequest with code "000098" is
                    // reported as success, while "000099" goes to the error branch.
                    if (isContainClassName(className, status)) {
                        SuningLog.e("white,className=" + className);
                        // 白名单中的返回码按成功上报
                        customData(requestUrl, requestBody, GeneralUtils.responseToString(res), TYPE_API, KEY_SUCCESS, stackTraceElement);
                    } else {
                        SuningLog.e("black,className=" + className);
                        customData(requestUrl, requestBody, GeneralUtils.responseToString(res), TYPE_API, KEY_ERROR, stackTraceElement);

                    }
                }
            } else {
                customData(requestUrl, requestBody, "", TYPE_API, KEY_ERROR, stackTraceElement);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 判断 业务json返回值是否在 白名单
     *
     * @param className
     * @param status
     * @return true:表示 返回值是白名单
     */
    private static boolean isContainClassName(String className, String status) {
        // Exact, case-sensitive match of status against one entry of the class's whitelist; an
        // unknown class or empty whitelist gives false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{className, status}, null, changeQuickRedirect, true, 19606, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        String key = taskReturnKey.get(className);
        if (GeneralUtils.isNotNullOrZeroLenght(key)) {
            String[] split = key.split(";");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (split[i] != null && split[i].equals(status)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 联网异常接口错误（联网错误情况）----
     *
     * @param url
     * @param params
     * @param errorMessage
     */
    public static void netErrorApiCustomData(String url, String params, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{url, params, errorMessage}, null, changeQuickRedirect, true, 19607, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Network failures have no response JSON, so the error message is sent in the response
        // slot under K_NETWORK.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        customData(url, params, errorMessage, TYPE_NETWORK, KEY_ERROR, stackTraceElement);
    }

    /**
     * 上报接口数据
     *
     * @param requestUrl
     * @param requestBody
     * @param responseString
     * @param type
     * @param key
     * @param stackTraceElement
     */
    private static void customData(String requestUrl, String requestBody, String responseString, String type, String key, StackTraceElement stackTraceElement) {
        // Each report carries the caller frame text, the request and response, and the user id and
        // login name read from LoginSession when the report is made.
        if (PatchProxy.proxy(new Object[]{requestUrl, requestBody, responseString, type, key, stackTraceElement}, null, changeQuickRedirect, true, 19608, new Class[]{String.class, String.class, String.class, String.class, String.class, StackTraceElement.class}, Void.TYPE).isSupported) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("stackTraceElement", getStackTraceElement(stackTraceElement));
        params.put("userId", LoginSession.getUserId());
        params.put("url", requestUrl);
        params.put("request", requestBody);
        params.put("response", responseString);
        params.put("account", LoginSession.getLoginName());
        StatisticsTools.customData(type, key, params);
    }

    /**
     * DfpToken配置错误
     *
     * @param stackTraceElement
     */
    public static void setDfpTokenError(String stackTraceElement) {
        // Despite the parameter name, the string is sent as-is under "message" with type
        // K_DFTTOKEN.
        if (PatchProxy.proxy(new Object[]{stackTraceElement}, null, changeQuickRedirect, true, 19609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("message", stackTraceElement);
        StatisticsTools.customData(TYPE_DFTTOKEN, KEY_ERROR, params);
    }

    /**
     * 安全错误
     *
     * @param stackTraceElement
     */
    public static void setSecurityError(String stackTraceElement) {
        // Sends the given text under "message" as a K_SECURITY error.
        if (PatchProxy.proxy(new Object[]{stackTraceElement}, null, changeQuickRedirect, true, 19610, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("message", stackTraceElement);
        StatisticsTools.customData(TYPE_SECURITY, KEY_ERROR, params);
    }

    /**
     * Expects a non-null frame; the thread name comes from the current thread, not from the frame.
     */
    private static String getStackTraceElement(StackTraceElement stackTraceElement) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stackTraceElement}, null, changeQuickRedirect, true, 19611, new Class[]{StackTraceElement.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        StringBuilder sb = new StringBuilder();
        String threadName = Thread.currentThread().getName();
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        sb.append("[");
        sb.append(threadName).append("]");
        sb.append(className).append("   ");
        sb.append("[methodName=" + methodName).append("]");
        sb.append("[lineNumber=" + lineNumber).append("]");
        return sb.toString();
    }


    /**
     * res: 接口返回数据
     * uomErrorCode: UOM上报的错误码
     * uomBusinessTypes: UOM在上报时需要与业务类型相对应
     */
    public static void setBusiExceptionData(JSONObject res, String uomErrorCode, String uomBusinessTypes) {
        // Sends a UOM business exception only when res is non-null, its code is not "000000" and
        // UomConfig.uomBeans has an entry for uomBusinessTypes; otherwise nothing is sent.
        if (PatchProxy.proxy(new Object[]{res, uomErrorCode, uomBusinessTypes}, null, changeQuickRedirect, true, 19612, new Class[]{JSONObject.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {

            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            if (res != null) {
                String status = res.optString("code");

                if (!"000000".equals(status)) {
                    UOMBean uomBean = UomConfig.uomBeans.get(uomBusinessTypes);
                    if (uomBean != null) {
                        StringBuffer strb = new StringBuffer();
                        // The detail text is "key=value" pairs joined by ";": login name, user id,
                        // the interface code and msg, and the message MSTNetBackUtils builds from
                        // them.
                        strb.append("loginName=").append(LoginSession.getLoginName()).append(";").append("userId=").append(LoginSession.getUserId()).append(";")

                                .append("interfaceErrorCode=").append(status).append(";").append("interfaceErrorMsg=").append(res.optString("msg")).append(";")

                                .append("uomErrorDesc=").append(MSTNetBackUtils.showFailedMessage(status, res.optString("msg")));

                        // Module, page name and the configured error code come from the UOMBean,
                        // while uomErrorCode comes from the caller; the remaining arguments are
                        // fixed for every call.
                        CloudytraceStatisticsProcessor.setBusiExceptionData(uomBean.getModule(), uomBean.getActivityName(), uomErrorCode, uomBean.getErrCode(), strb.toString(), "0", "3", "", "2");

                    }

                }
            }
        } catch (Exception e) {
        }
    }
}
