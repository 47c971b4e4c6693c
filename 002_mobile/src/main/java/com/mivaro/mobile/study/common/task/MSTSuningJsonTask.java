package com.mivaro.mobile.study.common.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;

import org.json.JSONObject;

/**
 * 零售学院接口任务的基类：记录每次应答与网络错误的统计；子类解析应答并返回结果，
 * 基类的 onNetResponse / onNetErrorResponse 只做统计。
 */
public abstract class MSTSuningJsonTask extends SuningJsonTask {

    /** 发起请求的页面 */
    protected abstract Activity getActivity();

    public abstract void setActivity(Activity activity);

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        String className = getClass().getName();
        StatisticsToolsUtil.apiCustomData(getUrl(), GeneralUtils.collectonToString(getRequestBody()), response, className);
        StatisticsToolsUtil.setBusiExceptionData(response, getUrl(), className);
        return null;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        StatisticsToolsUtil.netErrorApiCustomData(getUrl(), GeneralUtils.collectonToString(getRequestBody()),
                error == null ? "" : String.valueOf(error.getMessage()));
        return null;
    }
}
