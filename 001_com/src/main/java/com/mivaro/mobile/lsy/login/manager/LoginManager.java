package com.mivaro.mobile.lsy.login.manager;

import android.app.Activity;
import android.os.Bundle;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;
import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;
import com.mivaro.mobile.lsy.login.task.EmployeeLoginTask;

/**
 * 员工登录：账号登录后（会话 Cookie 已在）向零售云取员工账号。成功时保存会员号、角色、所属门店与主渠道，
 * 回调成功；账号还没有可用门店时回调取消（需先补全资料）；失败时回调失败，附 "error_code" 与 "error_msg"
 * （没有会话时同样失败，由调用方转去登录页）。页面已关闭时不回调。
 */
public class LoginManager {
    private static final String TAG = "LoginManager";
    private static final LoginManager INSTANCE = new LoginManager();

    /** 登录结果（页面用）。 */
    public interface LoginResultListener {
        void onLoginSuccess(LoginResponseBean loginResponseBean);

        void onLoginCancel();

        void onLoginFailed(Bundle bundle);
    }

    /** 登录结果（启动页用）：成功、取消与转去登录页。 */
    public interface LoginCallback {
        void onLoginResult(LoginResponseBean loginInfo);

        void onLoginCancelled();

        void onLoginFallback(Bundle extra);
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, final LoginCallback callback) {
        login(activity, new LoginResultListener() {
            @Override
            public void onLoginSuccess(LoginResponseBean loginResponseBean) {
                callback.onLoginResult(loginResponseBean);
            }

            @Override
            public void onLoginCancel() {
                callback.onLoginCancelled();
            }

            @Override
            public void onLoginFailed(Bundle bundle) {
                callback.onLoginFallback(bundle);
            }
        });
    }

    public void login(final Activity activity, final LoginResultListener listener) {
        EmployeeLoginTask task = new EmployeeLoginTask();
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                if (activity != null && activity.isFinishing()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    LoginResponseBean bean = (LoginResponseBean) result.getData();
                    save(bean.getData());
                    if (bean.getData().getStoreList() == null || bean.getData().getStoreList().isEmpty()) {
                        listener.onLoginCancel();
                    } else {
                        listener.onLoginSuccess(bean);
                    }
                    return;
                }
                SuningLog.w(TAG, "employee login failed: " + (result == null ? "" : result.getErrorMessage()));
                Bundle bundle = new Bundle();
                Object data = result == null ? null : result.getData();
                bundle.putString("error_code", data instanceof LoginResponseBean ? ((LoginResponseBean) data).getCode() : "");
                bundle.putString("error_msg", result == null ? "" : result.getErrorMessage());
                listener.onLoginFailed(bundle);
            }
        });
        task.execute();
    }

    private void save(LoginResponseBean.DataBean data) {
        LsyAccountService.Account account = LsyAccountService.getInstance().getAccount();
        account.setCustNo(data.getCustNo());
        account.setRoleCodes(data.getRoleCodes());
        account.setEmployeeStore(data.getEmployeeStore());
        LsyAccountService.setChannelTemplet(data.getChannelTemplet());
    }
}
