/*
 * Multipart upload of a single head photo, given at construction, to user/modifyPosHeadPhoto.tk
 * under UrlConfig.BASE_URL. No text fields are sent, and the file goes under the form name
 * headPhoto. The JSON reply is mapped through BaseRespBean. Success gives a true result, a server
 * failure gives a result built from the server's message, and an unparsable reply or a transport
 * error gives false.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 修改个人头像
 */

public class ModifyPosHeadPhotoRequest extends BaseUploadRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case getPostFileList returns an empty list and the upload carries no
     * file.
     */
    private File headFile;

    public ModifyPosHeadPhotoRequest(File headFile) {
        this.headFile = headFile;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25310, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer buffer = new StringBuffer(UrlConfig.BASE_URL);
        // Appended with no separator, so the full address depends on BASE_URL ending in a slash.
        buffer.append("user/modifyPosHeadPhoto.tk");
        return buffer.toString();
    }

    @Override
    public List<NameValuePair> getPostTextList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25311, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns a new empty list on each call rather than null.
        List<NameValuePair> valuePairs = new ArrayList<>();
        return valuePairs;
    }

    @Override
    public List<File> getPostFileList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25312, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<File> files = new ArrayList<>();
        if (headFile != null) {
            files.add(headFile);
        }
        return files;
    }

    @Override
    public String getFileFormName() {
        // Form field name for the file part; returned directly with no PatchProxy guard.
        return "headPhoto";
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25313, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        SuningNetResult result = null;
        try {
            // Three outcomes. isSuccess true gives BasicNetResult(true). A parsed bean that is not
            // successful passes its getMsg text to the result. A null bean or any exception gives
            // BasicNetResult(false), and the exception case also prints the stack trace.
            BaseRespBean baseRespBean = JsonParser.fromJson(jsonObject, BaseRespBean.class);
            if (baseRespBean != null) {
                if (baseRespBean.isSuccess()) {
                    result = new BasicNetResult(true);
                } else {
                    result = new BasicNetResult(baseRespBean.getMsg());
                }
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            result = new BasicNetResult(false);
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(int errorCode, String errorMessage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 25314, new Class[]{int.class, String.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The error code and message are dropped; every transport error yields the same false
        // result.
        return new BasicNetResult(false);
    }
}
