/*
 * Multipart upload that posts a member's name or phone, plus an optional head photo under the form
 * name headPhoto, to the /user/modifyHeadPhoto.tk path on UrlConfig.BASE_URL. setMemberInfoRequest
 * must be called before getPostTextList or getPostFileList runs, since both read that object. The
 * JSON reply is parsed into ModifyModel and reduced to a true or false BasicNetResult, with code
 * 000000 as the only success. Transport errors also give false.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseUploadRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.ModifyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 修改头像
 */

public class ModifyMemberInfoRequest extends BaseUploadRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the type, value and head file; null until setMemberInfoRequest is called.
     */
    private MemberInfoRequest memberInfoRequest;

    public void setMemberInfoRequest(MemberInfoRequest memberInfoRequest) {
        this.memberInfoRequest = memberInfoRequest;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25301, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The path is appended to BASE_URL unchanged, leading slash included.
        StringBuffer buffer = new StringBuffer(UrlConfig.BASE_URL);
        buffer.append("/user/modifyHeadPhoto.tk");
        return buffer.toString();
    }

    @Override
    public List<NameValuePair> getPostTextList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25302, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // For the two known types both fields are sent, the unused one as an empty string: type
        // name with value v gives [name=v, phone=empty], type tel gives [name=empty, phone=v]. Any
        // other type gives an empty list.
        List<NameValuePair> valuePairs = new ArrayList<>();
        String type = memberInfoRequest.getType();
        if (type.equals("name")) {
            valuePairs.add(new BasicNameValuePair("name", memberInfoRequest.getValue()));
            valuePairs.add(new BasicNameValuePair("phone", ""));
        } else if (type.equals("tel")) {
            valuePairs.add(new BasicNameValuePair("name", ""));
            valuePairs.add(new BasicNameValuePair("phone", memberInfoRequest.getValue()));
        }
        return valuePairs;
    }

    @Override
    public List<File> getPostFileList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25303, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<File> files = new ArrayList<>();
        // Without a head file the list is empty and only the text fields go out.
        if (memberInfoRequest.getHeadFile() != null) {
            files.add(memberInfoRequest.getHeadFile());
        }
        return files;
    }

    @Override
    public String getFileFormName() {
        // Form field name under which the head file is posted; not guarded by PatchProxy.
        return "headPhoto";
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25304, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        SuningNetResult result = null;
        try {
            // Three cases map to a false result: a null parse, a code other than 000000, or any
            // exception while parsing.
            ModifyModel model = JsonParser.fromJson(jsonObject, ModifyModel.class);
            if (model != null) {
                if ("000000".equals(model.getCode())) {
                    SuningLog.e("修改个人资料------------------------------true");
                    result = new BasicNetResult(true);
                } else {
                    result = new BasicNetResult(false);
                }
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            result = new BasicNetResult(false);
            e.printStackTrace();
        }
        // Logged on every path, after success, failure or exception alike.
        SuningLog.e("修改个人资料------------------------------返回");
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(int errorCode, String errorMessage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 25305, new Class[]{int.class, String.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // Transport errors are not distinguished: the code and message are dropped and the result
        // is false.
        return new BasicNetResult(false);
    }
}
