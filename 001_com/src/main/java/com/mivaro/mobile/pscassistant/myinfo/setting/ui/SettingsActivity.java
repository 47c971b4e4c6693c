/*
 * Drives the settings screen. Its rows open the password change and account cancellation web
 * pages, message settings, version info and the privacy screen, and most clicks are first recorded
 * as statistics events. Logging out runs as a chain: the exit button picks a dialog in exitLogin,
 * and that dialog's confirm listener shows a loading view and calls logout5. A successful
 * user-service logout then runs LogoutTask, and onNetResult posts logout events, signs the account
 * out through YunXinUtils and returns to the login screen. The listener fields built in initViews
 * are shared by these dialogs and must exist before any click.
 */
package com.mivaro.mobile.pscassistant.myinfo.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickCodes;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.util.LoginInfoUtils;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.LogoutTask;
import com.mivaro.mobile.pscassistant.protocol.ui.PrivacyActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.VersionInfoActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.user.UserService;

/**
 * 设置界面
 */
public class SettingsActivity extends SuningActivity implements View.OnClickListener {

    /**
     * Confirm action used by both logout dialogs; it starts the logout chain.
     */
    private View.OnClickListener logoutClickListener;

    /**
     * Cancel action of the plain logout dialog; it only records a statistics event.
     */
    private View.OnClickListener cancelLogoutListener;

    private Button btnExitLogin;


    private RelativeLayout rlChangePassword;
    private RelativeLayout rlProtocolAuthority;
    private RelativeLayout rlMessageSetting;
    private RelativeLayout rlAbout;
    /**
     * Set to this activity in onCreate; the anonymous listeners and dialog string lookups read it,
     * so it must be set before any click is handled.
     */
    private Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_settings, true);
        setHeaderTitle(getResources().getString(R.string.myinfo_settings));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        activityContext = this;

        // initViews must run first, because setListeners dereferences the view fields it fills and
        // would throw a NullPointerException on null fields.
        initViews();
        setListeners();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00074_pgcate:10009_pgtitle:设置_lsyshopid_roleid";
    }

    private void initViews() {
        btnExitLogin = findViewById(R.id.btn_exit_login);


        rlChangePassword = findViewById(R.id.rl_change_password);
        rlProtocolAuthority = findViewById(R.id.rl_protocol_authority);
        rlMessageSetting = findViewById(R.id.rl_message_setting);
        rlAbout = findViewById(R.id.rl_about);
        // The account cancellation row is wired here rather than in setListeners, but its click is
        // still handled by onClick.
        findViewById(R.id.rl_write_off).setOnClickListener(this);
        // The field is declared further down the class; it is assigned here so that exitLogin can
        // pass it to the shift-settlement dialog.
        shiftSettlementListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent("点击去日结", "1290401");
                Intent intent = new Intent();
                intent.setClass(activityContext, MSTShiftSettlementActivity.class);
                startActivity(intent);
            }
        };
        logoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计点击退出按钮
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_LOGOUT_CONFIRM);
                // The loading view stays up until the user-service logout callback calls
                // hideLoadingView.
                showLoadingView();
                //向服务器发送退出请求
                logout5();

            }
        };
        cancelLogoutListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计取消退出按钮
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_LOGOUT_CANCEL);
            }
        };


        rlProtocolAuthority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activityContext, PrivacyActivity.class);
                activityContext.startActivity(intent);

            }
        });
    }

    /**
     * 退出的方法
     */
    private void logout5() {
        // The callback hides the loading view in both outcomes. Only on success is LogoutTask
        // sent, and its result reaches onNetResult; on failure a toast is shown and the user stays
        // signed in on this screen.
        getUserService().logout(new UserService.LogoutCallback() {
            @Override
            public void onLogoutResult(boolean isSuccess) {
                hideLoadingView();
                if (isSuccess) {
                    LogoutTask logoutTask = new LogoutTask();
                    executeNetTask(logoutTask);
                } else {
                    displayToast(getString(R.string.cancel_error));
                }
            }
        });
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
        YunXinUtils.logout(SuningApplication.getInstance(), LoginInfoUtils.getAccountId());
        Intent intent = new Intent();
        intent.setClass(this, LsyLoginActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the login activity is already in the task, the
        // activities above it are closed; finish then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void setListeners() {
        btnExitLogin.setOnClickListener(this);
        rlChangePassword.setOnClickListener(this);
        rlMessageSetting.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every branch except the account cancellation row logs a click code before navigating;
        // unknown ids fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_exit_login:
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_EXIT_LOGIN);
                exitLogin();
                break;
            case R.id.rl_change_password:
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_CHANGE_PASSWORD);
                // The ${id} placeholder is replaced by 1, so the path appended to BASE_URL ends in
                // check_1.do.
                String url = (UrlConfig.BASE_URL + "/wap/password/check_${id}.do").replace("${id}", "1");
                new IntentNavigator(this).openWebPageWithTitle(url, "yes", getResources().getString(R.string.change_psw));
                break;
            case R.id.rl_message_setting:
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_MESSAGE);
                startActivity(new Intent(this, MessageSettingsActivity.class));
                break;
            case R.id.rl_about:
                StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_ABOUT);
                startActivity(new Intent(this, VersionInfoActivity.class));
                // The about row records two click events: the ClickCodes constant and this fixed
                // code.
                StatisticsTools.setClickEvent("1220601");
                break;
            case R.id.rl_write_off:
                String url1 = (UrlConfig.BASE_URL + "/wap/cancellation/cancellationreason_1.do");
                new IntentNavigator(this).openWebPageWithTitle(url1, "yes", "注销账户");
                break;
            default:
                break;
        }
    }

    /**
     * 退出时日结
     */
    private View.OnClickListener shiftSettlementListener;

    /**
     * 退出登录，弹出提示框
     */
    private void exitLogin() {
        // The shift-settlement prompt appears only when the feature flag is on and the role codes
        // contain "3"; in every other case the plain confirm dialog is shown.
        if (PayUtils.isShiftSettlementEnabled() && LoginInfoUtils.getRoleCodes().contains("3")) {
            // A nonzero login_gotomain extra on the launching intent skips the shift-settlement
            // prompt, even for such users; a missing extra defaults to 0.
            if (getIntent().getIntExtra("login_gotomain", 0) != 0) {
                showLogoutDialog();
            } else {
                String exit = activityContext.getString(R.string.app_dialog_logout);
                String goTo = activityContext.getString(R.string.app_dialog_goto_shift);
                String title = activityContext.getString(R.string.setting_goto_shift);
                // Offers two choices: the go-to-shift button opens the settlement screen, and the
                // exit button logs out at once with no further confirmation.
                displayCancelableDialog(null, title, true, goTo, shiftSettlementListener, exit, logoutClickListener);
            }
        } else {
            showLogoutDialog();
        }
    }

    private void showLogoutDialog() {
        String sure = activityContext.getString(R.string.app_dialog_confirm);
        String cancel = activityContext.getString(R.string.app_dialog_cancel);
        String logoutTip = activityContext.getString(R.string.setting_logon_out_or_not_prompt);
        // Cancel only records a statistics event; confirm runs logoutClickListener.
        displayCancelableDialog(null, logoutTip, true, cancel, cancelLogoutListener, sure, logoutClickListener);
    }

    @Override
    public void onDestroy() {
        //统计返回按钮
        StatisticsToolsUtil.setClickEvent(ClickCodes.SETTING_PAGE_EXIT);
        // Runs on every destruction, including the finish after a successful logout, so the exit
        // event is recorded in that case too.
        super.onDestroy();
    }
}
