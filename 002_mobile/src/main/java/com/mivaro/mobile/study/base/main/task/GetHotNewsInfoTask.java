/*
 * Asks the server for the hot-news state with a parameterless GET to the getHotNewsInfo.tk path
 * under the shared base URL. The reply is converted into a NewsBean, whose HotNewsInfoVO carries
 * the flag and the count. The activity stored by setActivity is the one getActivity returns. A
 * reply that arrives goes through the code check in onNetResponse, and a transport failure goes to
 * onNetErrorResponse.
 */
package com.mivaro.mobile.study.base.main.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.base.main.bean.NewsBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取热点新闻信息
 */
public class GetHotNewsInfoTask extends MSTSuningJsonTask {
    private Activity activity;
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return SuningUrl.BASE_URL_NEW + "secondphase/college/getHotNewsInfo.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        return nvps;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The result is marked successful only when the bean is non-null and its code equals "000000".
     * A different code still hands back the bean, flagged as failed. A conversion exception yields
     * a failed result with no bean.
     */
    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        super.onNetResponse(response);
        SuningNetResult result;
        try {
            NewsBean resp = GsonHelper.toType(response, NewsBean.class);
            if (resp != null && "000000".equals(resp.getCode())) {
                result = new BasicNetResult(true, resp);
            } else {
                result = new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // String.valueOf turns a null message into the text "null", so the log call always
        // receives a string. The tag "aoaoao" is used as it stands.
        SuningLog.i("aoaoao",String.valueOf(error.getMessage()));
        // The result holds only the error type and an empty string; no NewsBean is built on this
        // path.
        return new BasicNetResult(error.errorType, "");
    }
}
