package com.mivaro.mobile.lsy.login.task;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.net.BaseNetTask;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;

import org.json.JSONObject;

/**
 * 员工登录：凭登录后的会话 Cookie 取员工账号。code 为 "000000" 时成功，结果为 LoginResponseBean；
 * 否则失败，错误码与信息取自响应。
 */
public class EmployeeLoginTask extends BaseNetTask {
    @Override
    public String getUrl() {
        return UrlConstants.LSY_BASE_URL + "user/employeeLogin.tk";
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        LoginResponseBean bean = response == null ? null : JsonParser.fromJson(response, LoginResponseBean.class);
        if (bean != null && bean.isSuccess() && bean.getData() != null) {
            return new BasicNetResult(true, bean);
        }
        BasicNetResult result = new BasicNetResult(bean == null ? "" : bean.getMsg());
        result.setData(bean);
        return result;
    }
}
