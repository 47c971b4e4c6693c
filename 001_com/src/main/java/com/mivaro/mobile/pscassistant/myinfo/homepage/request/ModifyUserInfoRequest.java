/*
 * Form POST to user/pos/modifyUser.tk under UrlConfig.BASE_URL that sends only those profile
 * fields of the given user that are non-empty. getRequestBody adds name, genderCode, birthday,
 * educationBackgroundCode and workYear pairs in that order, skipping null or empty values. The
 * reply goes to the base class first and is then parsed as BaseRespBean. Success returns true with
 * the bean attached, a server failure returns the server message, and a null parse or parse
 * exception returns a result built from an empty message. Transport errors give false.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModifyUserInfoRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserInfoBean.User user;

    /**
     * The user is stored as given and read only when getRequestBody runs, so changes made to it
     * before then are sent.
     */
    public ModifyUserInfoRequest(UserInfoBean.User user) {
        this.user = user;
    }

    @Override
    public int getMethod() {
        // Fixed to POST, with no PatchProxy guard.
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25306, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL)
                .append("user/pos/modifyUser.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25307, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> mValuePairs = new ArrayList<>();
        // When GeneralUtils.isNotNull rejects the user, the body is an empty list. Example: name
        // set, genderCode null, birthday empty, educationBackgroundCode null and workYear 3 gives
        // [name, workYear=3].
        if (GeneralUtils.isNotNull(user)) {
            /** 姓名 */
            if (!TextUtils.isEmpty(user.getName())) {
                mValuePairs.add(new BasicNameValuePair("name", user.getName()));
            }
            /** 性别 */
            if (!TextUtils.isEmpty(user.getGenderCode())) {
                mValuePairs.add(new BasicNameValuePair("genderCode", user.getGenderCode()));
            }
            /** 生日 */
            if (!TextUtils.isEmpty(user.getBirthday())) {
                mValuePairs.add(new BasicNameValuePair("birthday", user.getBirthday()));
            }
            /** 学历 */
            if (!TextUtils.isEmpty(user.getEducationBackgroundCode())) {
                mValuePairs.add(new BasicNameValuePair("educationBackgroundCode", user.getEducationBackgroundCode()));
            }
            /** 工作年限 */
            if (!TextUtils.isEmpty(user.getWorkYear())) {
                mValuePairs.add(new BasicNameValuePair("workYear", user.getWorkYear()));
            }
        }
        return mValuePairs;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25308, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handler sees the raw JSON first; its return value is discarded and the result
        // is built here.
        super.onNetResponse(jsonObject);
        BaseRespBean bean = null;
        try {
            bean = JsonParser.fromJson(jsonObject, BaseRespBean.class);
            if (bean == null) {
                return new BasicNetResult("");
            }
            // A successful result carries the parsed bean; a failure carries bean.getMsg().
            return bean.isSuccess() ? new BasicNetResult(true, bean) : new BasicNetResult(bean.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicNetResult("");
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25309, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The error is passed to the base handler before being reduced to a false result.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
