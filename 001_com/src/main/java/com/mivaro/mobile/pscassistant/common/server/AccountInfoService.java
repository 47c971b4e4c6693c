package com.mivaro.mobile.pscassistant.common.server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.event.ApiResponseEvent;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.service.ebuy.service.base.SuningService;

import org.json.JSONObject;

import java.util.List;

/**
 * 账号信息服务：登录后取当前账号的角色、收银台与门店，存入 LoginSession。
 * 回调的 mainFlag：1 提示绑定收款小店，2 提示门店不一致，0 不提示。
 */
public class AccountInfoService extends SuningService {
    private static final String TAG = "AccountInfoService";

    public interface AccountInfoCallback {
        void onAccountInfoResult(int mainFlag, boolean success);
    }

    /**
     * 请求账号信息；成功时先存入 LoginSession、发出 ApiResponseEvent，再回调
     */
    public void queryAccountInfo(Context context, final AccountInfoCallback callback) {
        AccountInfoTask task = new AccountInfoTask();
        task.setLoadingType(0);
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (result != null && result.isSuccess() && result.getData() instanceof JSONObject) {
                    JSONObject data = (JSONObject) result.getData();
                    save(data);
                    SuningApplication.getInstance().postEvent(new ApiResponseEvent("000000"));
                    callback.onAccountInfoResult(data.optInt("mainFlag", 0), true);
                } else {
                    callback.onAccountInfoResult(0, false);
                }
            }
        });
        task.execute();
    }

    private void save(JSONObject data) {
        LoginSession.setUserId(data.optString("userId"));
        LoginSession.setUserCode(data.optString("userCode"));
        LoginSession.setUserName(data.optString("userName"));
        LoginSession.setAccount(data.optString("account"));
        LoginSession.savePhone(data.optString("mobile"));
        LoginSession.setRoleCodes(data.optString("roleCodes"));
        LoginSession.setRoleId(data.optString("roleId"));
        LoginSession.setCompanyId(data.optString("companyId"));
        LoginSession.setPosName(data.optString("posName"));
        LoginSession.setPosRole(data.optString("posRole"));
        LoginSession.setRefundAuthority(data.optString("refundAuthority"));
        LoginSession.setSettlementSwitch(data.optString("settlementSwitch"));
        LoginSession.setCashierBindUserId(data.optString("cashierBindUserId"));
        LoginSession.setMerchantNo(data.optString("merchantNo"));
        LoginSession.setMerchantName(data.optString("merchantName"));
        LoginSession.setCpsAuthority(data.optString("cpsAuthority"));
        LoginSession.setStoreType(data.optString("storeType"));
        LoginSession.setStoreLevel(data.optString("storeLevel"));
        Gson gson = new Gson();
        List<StoreInfo> stores = gson.fromJson(data.optString("stores", "[]"), new TypeToken<List<StoreInfo>>() {
        }.getType());
        LoginSession.setStoreList(stores);
        JSONObject current = data.optJSONObject("currentStore");
        if (current != null) {
            LoginSession.setStoreInfo(gson.fromJson(current.toString(), StoreInfo.class));
        }
    }

    /**
     * 账号信息接口，返回 {"code":"000000","data":{...}}
     */
    static class AccountInfoTask extends SuningJsonTask {
        @Override
        public String getUrl() {
            return UrlConfig.PSC_BASE_URL + "user/getAccountInfo.tk";
        }

        @Override
        public SuningNetResult onNetResponse(JSONObject response) {
            if ("000000".equals(response.optString("code")) && response.optJSONObject("data") != null) {
                return new BasicNetResult(true, response.optJSONObject("data"));
            }
            return new BasicNetResult(response.optString("msg"));
        }

        @Override
        public SuningNetResult onNetErrorResponse(SuningNetError error) {
            SuningLog.e(TAG, "account info: " + (error == null ? "" : error.getMessage()));
            return new BasicNetResult(false);
        }
    }
}
