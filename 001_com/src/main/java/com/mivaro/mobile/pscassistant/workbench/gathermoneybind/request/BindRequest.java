package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.GatherMoneyBindResult;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.MSTCommitBindInfo;
import com.mivaro.mobile.pscassistant.workbench.pay.PosDevice;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交收银绑定：把本机收银机绑定到门店
 */
public class BindRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MSTCommitBindInfo bindInfo = new MSTCommitBindInfo();

    public BindRequest(String storeCode, String organization, String createUser, String posName) {
        bindInfo.setPosCode(PosDevice.getPosCode());
        bindInfo.setStoreCode(storeCode);
        bindInfo.setOrganization(organization);
        bindInfo.setMrchNo(LoginSession.getMerchantNo());
        bindInfo.setCreateUser(createUser);
        bindInfo.setPosName(posName);
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuilder(UrlConfig.BASE_URL).append("pos/bindPos.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("content", JsonParser.toJson(bindInfo)));
        return params;
    }

    /**
     * 失败时也带上解析出的返回，供页面显示服务端的提示
     */
    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            GatherMoneyBindResult result = JsonParser.fromJson(jsonObject, GatherMoneyBindResult.class);
            if (result != null && result.isSuccess()) {
                return new BasicNetResult(true, result);
            }
            return new BasicNetResult(false, result);
        } catch (Exception e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
