/*
 * Builds requests to the play service, turns its responses into BoxPlayInfo results, and turns
 * stored box-play data into a final stream link through UnionSdkWrapper. requestPlay builds the
 * request URL with buildPlayRequestUrl, runs the HTTP call on ThreadPool, and passes the outcome
 * to IOnBoxPlayCallback. On a 2xx response it also saves the raw JSON in the StreamSdkHelper
 * singleton. fetchPlayUrl later parses such JSON, registers DRM callbacks, and asks the SDK for
 * the link. DRMStatisticsInfo.current is shared state written both by fetchPlayUrl and by the DRM
 * listener. The remaining helpers parse and rewrite URL strings and map numeric error codes.
 */
package com.mivaro.oneplayer.ppstreaming.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.commonutils.setting.SettingConfig;
import com.mivaro.oneplayer.commonutils.snstatistics.DRMStatisticsInfo;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatisticsManager;
import com.mivaro.oneplayer.ppstreaming.StreamSdkHelper;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.ppstreaming.model.PlayRequestInfo;
import com.mivaro.oneplayer.ppstreaming.parser.BoxPlayParser;
import com.mivaro.oneplayer.utils.ParseUtil;
import com.mivaro.oneplayer.utils.basemode.BaseLocalModel;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.unionsdk.sdk.StreamingResult;
import com.mivaro.oneplayer.utils.unionsdk.sdk.UnionSdkListenter;
import com.mivaro.oneplayer.utils.unionsdk.sdk.UnionSdkWrapper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * URL工具类
 */

public class UrlUtils {

    /**
     * 获取play服务的请求地址
     *
     * @return play服务的请求地址
     */

    private static String getPlayServiceUrl(Context context) {
        // The scheme comes only from the https setting. The host is the first entry of the
        // configured JSON host list. If that entry is empty or the list can't be read, a built-in
        // host chosen by GlobalConfig.isPrd() is used instead.
        boolean isHttps = SettingConfig.PlayInfo.isHttpsPlay(context);
        String playUrl = "";
        String playHosts = SettingConfig.PlayInfo.getNewPlayHosts(context);
        String playHost = getFirstPlayHost(playHosts);
        if (!TextUtils.isEmpty(playHost)) {
            if (isHttps) {
                playUrl = "https://" + playHost + "/ups-service/play";
            } else {
                playUrl = "http://" + playHost + "/ups-service/play";
            }
            LogUtils.info("play用配置项的: " + playUrl);
        } else {
            if (isHttps) {
                if (!GlobalConfig.isPrd()) {
                    playUrl = "https://play-test.example/ups-service/play";
                } else {
                    playUrl = "https://play.example/ups-service/play";
                }
            } else {
                if (!GlobalConfig.isPrd()) {
                    playUrl = "http://play-test.example/ups-service/play";
                } else {
                    playUrl = "http://play.example/ups-service/play";
                }
            }
            LogUtils.info("play用默认的: " + playUrl);
        }
        return playUrl;
    }

    /**
     * 使用提供的播放数据请求播放地址url
     */

    public static void requestPlay(final PlayRequestInfo playReqInfo, final StreamSdkManager.IOnBoxPlayCallback callback, final StreamSdkManager.IOnPlayUpdateListener listener, final String aPlayId, final long aPlayStartTime, Context context, final long timeOut, final int maxRetryCount, UnionSdkWrapper mUnionSdkWrapper) {
        // The URL is built on the calling thread. Only the HTTP call and the callbacks run on the
        // pool thread, so callback and listener are invoked off the caller's thread.
        final String playRequestUrl = buildPlayRequestUrl(context, playReqInfo, mUnionSdkWrapper);
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                // The time is measured around the whole httpGetForPlay call, so it includes any
                // retries up to maxRetryCount.
                long currentTime = System.currentTimeMillis();
                BaseLocalModel baseModel = HttpUtils.httpGetForPlay(playRequestUrl, timeOut, maxRetryCount);
                long responseTime = System.currentTimeMillis() - currentTime;
                listener.onPlayResponseTime(responseTime);
                LogUtils.error("ppStreaming: Play Response: ErrorCode= " + baseModel.getErrorCode() + "\nMessage = " + baseModel.getMessage());
                // Only HTTP 2xx counts as success here. Any other status, including failures that
                // HttpUtils reports through expType, goes to the error branch.
                if (baseModel.getErrorCode() >= 200 && baseModel.getErrorCode() < 300) {
                    String boxPlayJsonStr = baseModel.getData();
                    // The raw JSON is kept on the shared helper so it can later be handed to
                    // fetchPlayUrl. streamUrl is cleared so a link from an earlier response is not
                    // reused.
                    StreamSdkHelper.getInstance().boxPlayUrl = boxPlayJsonStr;
                    StreamSdkHelper.getInstance().streamUrl = null;
                    LogUtils.error("ppStreaming: Play Response: Data = " + boxPlayJsonStr);
                    handlePlayResponse(boxPlayJsonStr, callback, listener, aPlayId, aPlayStartTime, baseModel.getErrorCode(), baseModel.getMessage());
                } else {
                    // createErrMsg only knows some statuses and exception types. For example, 404
                    // maps to 4223, while 403 returns null and falls through to the generic ErrMsg
                    // with code 48403.
                    ErrMsg errMsg = createErrMsg(baseModel.getErrorCode(), baseModel.getExpType(), baseModel.getMessage());
                    BoxPlayInfo boxPlayInfo = new BoxPlayInfo();
                    if (errMsg != null) {
                        boxPlayInfo.setErrorCode(errMsg.getErrorCode());
                        boxPlayInfo.setErrorMsg(errMsg.getErrorMsg());
                        callback.onBoxPlayResult(errMsg, listener, boxPlayInfo, aPlayId, aPlayStartTime);
                    } else {
                        // In the fallback case BoxPlayInfo keeps the raw HTTP status, while the
                        // ErrMsg carries the 48-prefixed code from toErrorCode.
                        boxPlayInfo.setErrorCode(baseModel.getErrorCode());
                        boxPlayInfo.setErrorMsg(baseModel.getMessage());
                        callback.onBoxPlayResult(new ErrMsg(toErrorCode(baseModel.getErrorCode()), 0, 4, baseModel.getMessage()), listener, boxPlayInfo, aPlayId, aPlayStartTime);
                    }
                }
            }
        });
    }

    /**
     * Produces exactly one onBoxPlayResult call. A null ErrMsg means success, and any error
     * returns a non-null ErrMsg with a BoxPlayInfo describing it.
     */
    private static void handlePlayResponse(String boxPlayJsonStr, StreamSdkManager.IOnBoxPlayCallback callback, StreamSdkManager.IOnPlayUpdateListener listener, String aPlayId, long aPlayStartTime, int httpStatusCode, String message) {
        if (TextUtils.isEmpty(boxPlayJsonStr)) {

            BoxPlayInfo boxPlayInfo = new BoxPlayInfo();
            // An empty body on a 2xx response is reported with the prefixed HTTP status, so 204
            // becomes 48204.
            boxPlayInfo.setErrorCode(toErrorCode(httpStatusCode));
            boxPlayInfo.setErrorMsg(message);
            callback.onBoxPlayResult(new ErrMsg(91023, 0, 4,
                            "请求boxPlay接口失败"), listener,
                    boxPlayInfo, aPlayId, aPlayStartTime);
        } else {
            BoxPlayInfo boxPlayInfo = BoxPlayParser.parse(boxPlayJsonStr);
            if (boxPlayInfo == null) {
                BoxPlayInfo errBoxPlayInfo = new BoxPlayInfo();
                errBoxPlayInfo.setErrorCode(toErrorCode(httpStatusCode));
                errBoxPlayInfo.setErrorMsg(message);
                callback.onBoxPlayResult(new ErrMsg(91023, 0, 4, "boxPlay接口数据解析失败"), listener,
                        errBoxPlayInfo, aPlayId, aPlayStartTime);
            } else if (boxPlayInfo.getErrorCode() != 0 && boxPlayInfo.getStreamCount() <= 0) {
                callback.onBoxPlayResult(new ErrMsg(toErrorCode(boxPlayInfo.getErrorCode()), 0, 4, boxPlayInfo.getErrorMsg()), listener, boxPlayInfo, aPlayId, aPlayStartTime);
            } else {
                callback.onBoxPlayResult(null, listener, boxPlayInfo, aPlayId, aPlayStartTime);
            }
        }
    }

    /**
     * 拼装播放地址，结果通过playUrlListener回调
     */

    public static void fetchPlayUrl(Context context, String url, String aBoxPlayData, UnionSdkWrapper aUnionSdkWrapper, StreamSdkManager.IOnGettingPlayUrlListener playUrlListener, String playId, int mediaType) {
        // Uses the same three failure checks as handlePlayResponse, applied to box-play JSON that
        // was stored earlier, and reports failures through onError.
        if (TextUtils.isEmpty(aBoxPlayData)) {
            playUrlListener.onError(playId, new ErrMsg(91023, 0, 4, "请求boxPlay接口失败"));
        } else {
            BoxPlayInfo boxPlayInfo = BoxPlayParser.parse(aBoxPlayData);
            if (boxPlayInfo == null) {
                playUrlListener.onError(playId, new ErrMsg(91023, 0, 4, "boxPlay接口数据解析失败"));
            } else if (boxPlayInfo.getErrorCode() != 0 && boxPlayInfo.getStreamCount() <= 0) {
                playUrlListener.onError(playId, new ErrMsg(toErrorCode(boxPlayInfo.getErrorCode()), 0, 4, boxPlayInfo.getErrorMsg()));
            } else {
                String resource = boxPlayInfo.resource;
                // resource is inserted without added quotes, so it must already be valid JSON text
                // for drmInfoStr to parse as an object.
                String drmInfoStr = " {\"resource\":" + resource + "}";
                LogUtils.error("ppStreaming: resourceStr : " + drmInfoStr);
                // The listener is registered before getPlayUrl, so DRM callbacks raised during
                // link building reach this playId.
                setDrmListener(aUnionSdkWrapper, boxPlayInfo, playUrlListener, playId);
                String mtStr = boxPlayInfo.getMediaTypeParam(mediaType);
                // Only the first mt= value in url is replaced, with the media-type parameter of
                // the parsed info. If url has no mt= key, it is passed on unchanged.
                String requestInfoStr = replaceQueryParam(url, "mt", mtStr);

                LogUtils.error("ppStreaming: requestInfoStr : " + requestInfoStr);
                StreamingResult getValue = aUnionSdkWrapper.getPlayUrl(context, requestInfoStr, drmInfoStr);

                LogUtils.error("ppStreaming: build play link: getUrl:" + getValue.getUrl() + "\ngetErrorCode: " + getValue.getErrCode());
                // For a non-DRM result the shared DRM statistics are reset, so values from an
                // earlier DRM video are not reported for this one.
                if (!getValue.isDrmVideo()) {
                    DRMStatisticsInfo.current.drmName = null;
                    DRMStatisticsInfo.current.drmLicense = 0;
                    DRMStatisticsInfo.current.drmError = 0;
                    DRMStatisticsInfo.current.licensed = 0;
                }
                String playLinkUrl = getValue.getUrl();
                // Success needs both a zero SDK error code and a non-empty link. A zero code with
                // an empty link is still reported as an error with code 0, because toErrorCode
                // leaves 0 unchanged.
                if (getValue.getErrCode() == 0 && !TextUtils.isEmpty(playLinkUrl)) {
                    playUrlListener.onGettingPlayUrlSuccess(playLinkUrl, parseSerialNum(playLinkUrl), mediaType);
                } else {
                    playUrlListener.onError(playId, new ErrMsg(toErrorCode(getValue.getErrCode()), 0, 4, "StreamSDK拼串失败"));
                }
            }
        }

    }

    private static String buildPlayRequestUrl(Context context, PlayRequestInfo playReqInfo, UnionSdkWrapper mUnionSdkWrapper) {
        Uri.Builder builder = new Uri.Builder();
        // The whole service URL is set as the encoded path, with nothing else set on the builder.
        // toString then yields that URL followed by "?" and the encoded query parameters.
        builder.encodedPath(getPlayServiceUrl(context));
        builder.appendQueryParameter("appPlt", playReqInfo.appPlt);
        builder.appendQueryParameter("appId", playReqInfo.appId);
        builder.appendQueryParameter("appVer", playReqInfo.appVer);
        builder.appendQueryParameter("sdkVer", playReqInfo.sdkVer);
        if (!TextUtils.isEmpty(playReqInfo.channel)) {
            builder.appendQueryParameter("channel", playReqInfo.channel);
        }
        if (!TextUtils.isEmpty(playReqInfo.sid)) {
            builder.appendQueryParameter("sid", playReqInfo.sid);
        }
        if (!TextUtils.isEmpty(playReqInfo.cid)) {
            builder.appendQueryParameter("cid", playReqInfo.cid);
        }
        // A missing allowFt or ppi is replaced by a built-in default. A missing optional field
        // such as channel, sid or cid is left out entirely.
        if (!TextUtils.isEmpty(playReqInfo.allowFt)) {
            builder.appendQueryParameter("allowFt", playReqInfo.allowFt);
        } else {
            builder.appendQueryParameter("allowFt", "0,1,2,3");
        }

        if (!TextUtils.isEmpty(playReqInfo.ppi)) {
            builder.appendQueryParameter("ppi", playReqInfo.ppi);
        } else {
            builder.appendQueryParameter("ppi", "AQEBAAAD5wAACZIAAAPnAAAAAPSDQ4AwLgIVAJBLjtwFh2tKb_Y_SQ30Z63OT6vVAhUAjTPiql6F6bJd3TbJiYESDJUbqlI");
        }
        if (!TextUtils.isEmpty(playReqInfo.type)) {
            builder.appendQueryParameter("type", playReqInfo.type);
        }
        if (!TextUtils.isEmpty(playReqInfo.pkg)) {
            builder.appendQueryParameter("pkg", playReqInfo.pkg);
        }
        builder.appendQueryParameter("vvId", playReqInfo.vvId);
        builder.appendQueryParameter("version", playReqInfo.version);
        builder.appendQueryParameter("format", playReqInfo.format);
        String finalRequestUrl = builder.toString();
        // The token is added after toString, so the builder does not encode it. It must already be
        // URL-safe.
        if (!TextUtils.isEmpty(playReqInfo.token)) {
            finalRequestUrl += "&" + "token=" + playReqInfo.token;
        }

        String antiHLSign = "";
        // Without a wrapper no signature is requested, and the URL ends after the token.
        if (mUnionSdkWrapper != null) {
            antiHLSign = mUnionSdkWrapper.antiHotlinkingSign(playReqInfo.type);
        }

        // 只有包含ahl_ver的防盗链签名才拼接到请求地址
        if (!TextUtils.isEmpty(antiHLSign)) {
            if (antiHLSign.contains("ahl_ver")) {
                finalRequestUrl = finalRequestUrl + "&" + antiHLSign;
            }
        }

        LogUtils.error("ppStreaming: Play Request Url: " + finalRequestUrl);

        return finalRequestUrl;
    }

    /**
     * 根据播放地址解析serialnum
     *
     * @return serialnum，解析不到时为0
     */

    public static long parseSerialNum(String url) {
        // Reads the value after the first "serialnum=". The offset 10 is the length of that key.
        // For "x?serialnum=123&a=1" the text "123" is passed to ParseUtil.parseLong with 0 as the
        // fallback.
        long serialnum = 0l;
        if (url == null || url.contains("serialnum=") == false) {
            return serialnum;
        }
        int index = url.indexOf("serialnum=");
        int end = url.indexOf('&', index + 10);
        String serialnumString;
        if (end != -1) {
            serialnumString = url.substring(index + 10, end);
        } else {
            serialnumString = url.substring(index + 10, url.length());
        }
        serialnum = ParseUtil.parseLong(serialnumString, 0l);
        return serialnum;
    }

    /**
     * Prefixes the text "48" and parses the result, so 404 becomes 48404 and 503 becomes 48503.
     * Zero stays 0, which means no error.
     */
    public static int toErrorCode(int errorCode) {
        //在返回的Error码前面补48
        return errorCode == 0 ? 0 : ParseUtil.parseInt(16 * 3 + "" + errorCode);
    }

    public static int parseFormatType(String url) {
        int format = -1;
        if (url == null) {
            return format;
        }
        // The whole URL is decoded first, so an encoded separator such as %26 also ends the value.
        // Without "ft=", or with "ft=" at the very end, the result is -1.
        String urlString = URLDecoder.decode(url);
        if (urlString.contains("ft=") == false) {
            return format;
        }
        // Reads from the first match of "ft=" up to the next "&". For "x?ft=2&k=v", begin is 5 and
        // end is 6, which gives "2" and returns 2.
        int begin = urlString.indexOf("ft=") + 3;
        if (begin >= urlString.length()) {
            return format;
        }
        int end = urlString.indexOf("&", begin);
        String fturl;
        if (end != -1) {
            fturl = urlString.substring(begin, urlString.indexOf("&", begin));
        } else {
            fturl = urlString.substring(begin, urlString.length());
        }
        format = ParseUtil.parseInt(fturl);
        return format;
    }

    /**
     * Replaces only the first value of aParamKey, up to the next "&" or the end of the string. For
     * "a?mt=1&b=2" with mt and 3 the result is "a?mt=3&b=2". A missing key, or a key with nothing
     * after "=", returns the input unchanged.
     */
    public static String replaceQueryParam(String aUrl, String aParamKey, String aParamValue) {
        if (aUrl == null) {
            return aUrl;
        }
        String keyString = aParamKey + "=";
        if (aUrl.contains(keyString) == false) {
            return aUrl;
        }
        int begin = aUrl.indexOf(keyString);
        int valuePostion = begin + keyString.length();
        if (valuePostion >= aUrl.length()) {
            return aUrl;
        }
        int end = aUrl.indexOf("&", valuePostion);
        StringBuilder result = new StringBuilder(aUrl);
        if (end != -1) {
            result.replace(valuePostion, aUrl.indexOf("&", valuePostion), aParamValue);
            return result.toString();
        } else {
            result.replace(valuePostion, aUrl.length(), aParamValue);
            return result.toString();
        }
    }

    /**
     * Joins a JSON array of hosts with "|" and skips empty entries, so ["h1","","h2"] gives
     * "h1|h2". The result is null for empty input, input that is not an array, or an empty array.
     */
    public static String joinPlayHosts(String playHosts) {
        String hosts = null;
        if (!TextUtils.isEmpty(playHosts)) {
            try {
                JSONArray hostsArray = new JSONArray(playHosts);
                int hostCount = hostsArray.length();
                if(hostCount > 0) {
                    hosts = "";
                    for(int i = 0; i < hostCount - 1; i++) {
                        if(!TextUtils.isEmpty(hostsArray.optString(i))) {
                            hosts += hostsArray.optString(i) + "|";
                        }
                    }
                    String lastHost = hostsArray.optString(hostCount - 1);
                    if(!TextUtils.isEmpty(lastHost)) {
                        hosts += lastHost;
                    }
                    LogUtils.error("ppStreaming: playHosts: " + hosts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.error("ppStreaming: playHosts error: " + e);
            }
        }
        return hosts;
    }

    /**
     * Returns element 0 of the JSON array, or null when the input is empty, can't be parsed, or
     * has no elements.
     */
    public static String getFirstPlayHost(String playHosts) {
        String playHost = null;
        if (!TextUtils.isEmpty(playHosts)) {
            try {
                JSONArray hostsArray = new JSONArray(playHosts);
                int hostCount = hostsArray.length();
                if(hostCount > 0) {
                    playHost = hostsArray.optString(0);
                    LogUtils.error("ppStreaming: playHosts: " + playHost);
                }
            } catch (JSONException e) {
                LogUtils.error("ppStreaming: playHosts error: " + e);
            }
        }
        return playHost;
    }

    /**
     * The checks run in order and later ones overwrite earlier ones: first the HTTP status, then
     * expType, then the exact message "Unable to resolve host". For example, status 503 with
     * expType 4 yields 4221. Null means nothing matched.
     */
    private static ErrMsg createErrMsg(int errorCode, int expType, String message) {
        int code = 0;
        String msg = "";
        if (errorCode == 404) {
            code = 4223;
            msg = "play接口请求失败，服务器404错误";
        } else if (errorCode == 503) {
            code = 4224;
            msg = "play接口请求失败，服务器503错误";
        } else if (errorCode == 500) {
            code = 4226;
            msg = "play接口请求失败，服务器500错误";
        }

        if (expType == 4) {
            code = 4221;
            msg = "play接口请求失败超时，两种场景：1、用户网络慢 2、play服务器故障导致";
        } else if (expType == 5) {
            code = 1;
            msg = "Host not found(authoritative)";
        }

        if (message != null) {
            if (message.equals("Unable to resolve host")) {
                code = 4222;
                msg = "play接口请求失败，无网络";
            }
        }

        if (code > 0 && !TextUtils.isEmpty(msg)) {
            return new ErrMsg(code, 0, 4, msg);
        }
        return null;
    }

    public static void setDrmListener(UnionSdkWrapper unionSdkWrapper, final BoxPlayInfo boxPlayInfo, final StreamSdkManager.IOnGettingPlayUrlListener listener, final String playId) {
        // The anonymous listener captures boxPlayInfo and playId from this call. DRM statistics
        // and errors are attributed to this video and play.
        unionSdkWrapper.setListenter(new UnionSdkListenter() {
            @Override
            public void onDrmStatisticsResponse(String drmName, int drmLicense, int drmError, int unusedParam, long drmLicenseTime, String ft, String nemoid) {
                // These writes go to the shared DRMStatisticsInfo.current, which fetchPlayUrl also
                // resets for non-DRM videos. licensed is 1 only when drmLicense is exactly 1.
                DRMStatisticsInfo.current.drmName = drmName;
                DRMStatisticsInfo.current.drmLicense = drmLicense;
                DRMStatisticsInfo.current.drmError = drmError;
                DRMStatisticsInfo.current.licensed = drmLicense == 1 ? 1 : 0;

                // Sends one custom "DRM" statistics event per callback. The fourth callback
                // argument is not included in it.
                Map<String, String> event = new HashMap<String, String>();
                event.put("vdid", String.valueOf(boxPlayInfo.getVideoId()));
                event.put("ft", ft);
                event.put("vdnm", boxPlayInfo.getVideoName());
                event.put("drm", drmName);
                event.put("DrmLicense", String.valueOf(drmLicense));
                event.put("DrmError", String.valueOf(drmError));
                event.put("DrmLicenseTime", String.valueOf(drmLicenseTime));
                event.put("nemoid", nemoid);
                event.put("plid", playId);
                SNStatisticsManager.getInstance().setCustomEvent("DRM", "", event);
                LogUtils.error("ppStreaming: onDrmStatisticsResponse: " + event.toString());

            }


            @Override
            public void onDrmError(String DrmVormatInfo) {
                // An empty info string is ignored. Otherwise the play fails through onError with
                // code 91024.
                if (!TextUtils.isEmpty(DrmVormatInfo)) {
                    LogUtils.error("ppStreaming: onDrmError: " + DrmVormatInfo);
                    listener.onError(playId, new ErrMsg(91024, 0, 1, "DRM解密失败"));
                }
            }
        });
    }
}
