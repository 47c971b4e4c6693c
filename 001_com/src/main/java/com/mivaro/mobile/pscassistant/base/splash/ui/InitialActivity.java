/*
 * Splash screen that runs app startup and then hands off to exactly one next screen. When the
 * manifest meta-data ENV_SERVICE is "all", a chooser dialog picks the backend environment before
 * startup continues. Startup starts a background service, records offline push actions, may start
 * a hot-patch check, then after a short delay fetches remote switches. The switch response leads
 * to the permission screen, the first-launch guide, the login screen or an automatic login. A
 * successful login opens the main screen or the splash ad. Fields set during startup are read
 * later by the login callback.
 */
package com.mivaro.mobile.pscassistant.base.splash.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.PatchExecutor;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.upgrade.patch.UpgradeCallback;
import com.mivaro.mobile.lsy.base.upgrade.patch.UpgradePatchLoader;
import com.mivaro.mobile.lsy.base.upgrade.util.AppVersionUtil;
import com.mivaro.mobile.lsy.base.util.ConfigKeys;
import com.mivaro.mobile.lsy.base.util.ConfigReader;
import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;
import com.mivaro.mobile.lsy.login.manager.LoginManager;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.BaseHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.entrance.task.SwitchConfigRequest;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTSwitchData;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTSwitchResp;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.permission.AppPermissionActivity;
import com.mivaro.mobile.pscassistant.base.splash.helper.SplashHelper;
import com.mivaro.mobile.pscassistant.base.splash.service.InitialService;
import com.mivaro.mobile.pscassistant.common.server.AccountInfoService;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;
import com.mivaro.mobile.pscassistant.common.utils.FilesUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.protocol.prefs.ProtocolPrefKeys;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.utils.YXMessageUtils;

/**
 * 启动界面：闪屏页
 */
public class InitialActivity extends SuningActivity implements LoginManager.LoginCallback {
    /**
     * Overwritten with the account-info callback's mainFlag before gotoMain runs, and passed to
     * the main screen as the "login_gotomain" extra.
     */
    private int gotoMainFlag = 0;
    /**
     * Loaded in handlePushMessages during initView; null means there is no valid splash ad, so a
     * successful login goes straight to the main screen.
     */
    private MSTAdvertiseContentResp.DataBean.AdvertisingVO advertisingContent;

    /**
     * If the package lookup fails or has no meta-data, appInfo or its metaData is null, no chooser
     * is shown and startup runs directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationInfo appInfo = null;
        try {
            PackageManager packageManager = getPackageManager();
            appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(TAG, e);
        }
        if (appInfo != null && appInfo.metaData != null) {
            final String env = appInfo.metaData.getString("ENV_SERVICE");
            final String client = appInfo.metaData.getString("ENV_CLIENT");
            if ("all".equalsIgnoreCase(env)) {
                // Item 0 is both the preselected choice and the fallback on cancel, so cancelling
                // the dialog is the same as choosing "sit".
                final String[] mItems = new String[]{"sit", "pre", "prexg", "prd"};
                AlertDialog dialog = new AlertDialog.Builder(InitialActivity.this).setTitle("请选择环境").setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling still finishes startup; otherwise the splash would stay on an
                        // empty screen with nothing routed.
                        ToastUtil.showMessage("当前环境：" + mItems[0]);
                        SuningApplication.getInstance().invokeEnv(mItems[0], client);
                        SuningApplication.getInstance().initParam();
                        initView();
                    }
                }).setSingleChoiceItems(mItems, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen environment is applied and parameters are re-initialised
                        // before initView, which is what starts the service and network requests.
                        ToastUtil.showMessage("当前环境：" + mItems[which]);
                        SuningApplication.getInstance().invokeEnv(mItems[which], client);
                        SuningApplication.getInstance().initParam();
                        initView();
                        dialog.dismiss();
                    }
                }).create();
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
                dialog.show();
                // Returning here means initView runs only once, from one of the dialog callbacks,
                // not also at the end of onCreate.
                return;
            }
        }
        initView();
    }

    /**
     * The order matters: handlePushMessages loads advertisingContent, which onLoginResult reads
     * later, and it runs before handleIntent starts routing. checkUpgrade still runs after
     * handleIntent, even when handleIntent has already called finish().
     */
    private void initView() {
        setContentView(R.layout.activity_initial);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.act_initial_title);
        SuningApplication.getInstance().registerEvent(this);

        InitialService.start(this);

        handlePushMessages();

        handleIntent();

        checkUpgrade();
    }


    /**
     * Compares the configured version code with the installed one and starts the patch executor
     * only when the installed code is lower. For example, configured "105" and installed 104
     * starts it, while 105 and 105 does nothing. A missing or non-numeric value throws, for
     * example NumberFormatException, and the exception is swallowed, so the check is skipped.
     */
    private void checkUpgrade() {
        try {
            String configFile = ConfigKeys.getVersionKey(this);
            String versionCode = ConfigReader.getValue(this, configFile);
            int code = Integer.parseInt(versionCode);
            int currentCode = AppVersionUtil.getVersionCode(this);
            if (currentCode < code) {
                PatchExecutor mPatchExecutor = new PatchExecutor(getApplicationContext(), new UpgradePatchLoader(), new UpgradeCallback());
                mPatchExecutor.start();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    private void handleIntent() {
        if (getIntent() != null) {
            // A push-launched intent is handed to the push helper and the splash closes, so no
            // switch request, permission check or login happens on this path.
            if (getIntent().getBooleanExtra("isMsgFromYunxin", false)) {
                YunXinUtils.handleYunxinPush(getIntent(), this);
                finish();
            } else {
                checkNetworkAndProceed();
            }
        } else {
            checkNetworkAndProceed();
        }
    }

    /**
     * Routing waits 800 ms through the decor view's message queue so the splash layout is visible
     * first. If there is no decor view, the same steps run immediately.
     */
    private void checkNetworkAndProceed() {
        View decor = getWindow().getDecorView();
        final long delay = 800L;
        if (decor != null) {
            decor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareLaunch();

                    // Offline launches skip the switch request and the permission and guide checks
                    // and go straight to the login screen.
                    if (!isNetworkAvailable()) {
                        gotoLogin2();
                    } else {
                        // 调用接口获取开关
                        requestSwitchConfig();
                    }
                }
            }, delay);
        } else {
            prepareLaunch();

            if (!isNetworkAvailable()) {
                gotoLogin2();
            } else {
                // 调用接口获取开关
                requestSwitchConfig();
            }
        }
    }

    private void prepareLaunch() {
    }

    /**
     * 请求开关配置接口
     */
    public void requestSwitchConfig() {
        SwitchConfigRequest request = new SwitchConfigRequest();
        request.setLoadingType(0);
        // Id 1007 is how onNetResult recognises this response, so it must match the case label
        // there.
        request.setId(1007);
        executeNetTask(request);
    }

    @Override
    public void onNetResult(SuningJsonTask task, final SuningNetResult result) {
        super.onNetResult(task, result);

        if (result == null) {
            SuningToast.showMessage(this, R.string.capture_net_error_tip);
            return;
        }
        switch (task.getId()) {
            case 1007:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTSwitchResp mstSwitchResp = (MSTSwitchResp) result.getData();
                        if (mstSwitchResp != null && GeneralUtils.isNotNullOrZeroSize(mstSwitchResp.getData())) {
                            for (MSTSwitchData mstSwitchData : mstSwitchResp.getData()) {
                                // Null entries and keys that match no case are skipped, and later
                                // entries with the same key overwrite earlier ones.
                                if (mstSwitchData != null) {
                                    switch (mstSwitchData.getKey()) {
                                        case "httpsDnsSwitch":
                                            LoginSession.setHttpsDnsSwitch(mstSwitchData.getValue());
                                            break;
                                        case "posScreenSwitch":
                                            LoginSession.setPosScreenSwitch(mstSwitchData.getValue());
                                            break;
                                        case "posHomeSwitch":
                                            // Unlike the other switches, this value goes to the
                                            // shared preferences under "home_page_ad_switch"
                                            // instead of to the login session.
                                            SuningSP.getInstance().putPreferencesVal("home_page_ad_switch", mstSwitchData.getValue());
                                            break;
                                        case "lsyCollegeSwitch":
                                            LoginSession.setLsyCollegeSwitch(mstSwitchData.getValue());
                                            break;
                                        case "ccbTagSwitch":
                                            LoginSession.setCcbTagSwitch(mstSwitchData.getValue());
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                routeAfterSwitch();
                break;
        }
    }

    /**
     * 跳转首页
     */
    public void gotoMain() {
        // Marks the session as logged in before the main screen opens; the splash then finishes,
        // so back does not return to it.
        LoginSession.setHasLogin(true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("login_gotomain", gotoMainFlag);
        intent.putExtra("is_from_ad_to_main", false);
        startActivity(intent);
        finish();
    }

    /**
     * The checks run in priority order. Permission not yet checked opens the permission screen.
     * Otherwise, a first entry while this activity is the task root opens the guide. Otherwise, an
     * agreed protocol leads to login, and anything else opens the login screen. The guide branch
     * is the only one that does not finish the splash.
     */
    private void routeAfterSwitch() {
        if (!SuningSP.getInstance().getPreferencesVal("app_has_checked_permission", false)) {
            Intent intent = new Intent();
            intent.setClass(this, AppPermissionActivity.class);
            startActivity(intent);
            finish();
        } else if (getDeviceInfoService().isFirstEnterApp() && isTaskRoot()) {
            // 第一次启动，跳转引导页
            gotoGuidePage();
        } else {
            if (SuningSP.getInstance().getPreferencesVal(ProtocolPrefKeys.getAgreedKey(), false)) {
                checkLoginState();
            } else {
                gotoLogin2();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
        cleanupOnStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SuningApplication.getInstance().unregisterEvent(this);
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void gotoLogin2() {
        Intent intent = new Intent();
        // "ad_detail_tag" is false here; every path in this activity that opens the login screen
        // goes through this method.
        intent.putExtra("ad_detail_tag", false);
        intent.setClass(this, LsyLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Uses request code 1111 and does not finish, because the splash waits in onActivityResult for
     * the guide to return before it logs in. Any data URI from the launch intent is forwarded to
     * the guide.
     */
    private void gotoGuidePage() {
        BaseHelper helper = new BaseHelper(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            SuningLog.d(TAG, "toGuidePage " + intent.getData());
            helper.toGuidePage(intent.getData(), 1111);
        } else {
            helper.toGuidePage(1111);
        }
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.act_initial_title);
    }

    private void releaseResources() {
    }

    /**
     * Preloading and the device-session cookie run on a separate thread that nothing waits for, so
     * the login below can start before that cookie is added. The cookie is added only when the
     * stored value is non-empty.
     */
    private void checkLoginState() {
        SuningApplication instance = SuningApplication.getInstance();
        FilesUtils.createCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                SplashHelper.preload();

                String deviceSessionId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("com.mivaro.odin", "");
                if (!TextUtils.isEmpty(deviceSessionId)) {
                    SuningCaller.getInstance().addPublicCookie("_device_session_id", deviceSessionId);
                }
            }
        }).start();
        // When offline, the login state is cleared to false before the login screen opens, so no
        // stale logged-in flag remains.
        if (!instance.getNetConnectService().isNetworkAvailable()) {
            SuningLog.d(this, " current network available is false, return");
            SuningApplication.getInstance().getUserService().setLoginState(false);
            gotoLogin2();
            return;
        }
        // This activity is both the context and the callback, so the result comes back through
        // onLoginResult, onLoginCancelled or onLoginFallback.
        LoginManager.getInstance().login(this, this);

    }

    private void cleanupOnStop() {
    }

    /**
     * The two push keys are removed first so that values from an earlier launch do not remain.
     * Only yxOfflineAction is written back here. Both parsers write the same key, so when both
     * return an action the second one wins.
     */
    private void handlePushMessages() {
        advertisingContent = AdvertisingUtil.getValidAdContent(AdvertisingUtil.SPLASH_AD_CONTENT);
        SuningSP.getInstance().removeSP("yxOfflineAction");
        SuningSP.getInstance().removeSP("actionAdTypeCode");
        if (getIntent() != null) {
            YXMessage yxMessage = YXMessageUtils.initYxMessageFromHuaWei(this, getIntent());
            if (GeneralUtils.isNotNull(yxMessage) && GeneralUtils.isNotNullOrZeroLenght(yxMessage.getAction())) {
                SuningSP.getInstance().putPreferencesVal("yxOfflineAction", yxMessage.getAction());
            }

            YXMessage oppoMessage = YXMessageUtils.initYxMessageFromOPPO(this, getIntent());
            if (GeneralUtils.isNotNull(oppoMessage) && GeneralUtils.isNotNullOrZeroLenght(oppoMessage.getAction())) {
                SuningSP.getInstance().putPreferencesVal("yxOfflineAction", oppoMessage.getAction());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 1111 and 2222 from the guide page continues to login; any other result
        // leaves the splash as it is.
        if (requestCode == 1111 && resultCode == 2222) {
            checkLoginState();
        }
    }

    /**
     * The splash finishes after opening the ad page, so the ad screen replaces it.
     */
    private void showAdvertising(MSTAdvertiseContentResp.DataBean.AdvertisingVO dataBean) {
        new BaseHelper(this).toAdvertisingPage(dataBean);
        finish();
    }

    @Override
    public void onLoginResult(LoginResponseBean loginInfo) {
        AccountInfoService service = (AccountInfoService) SuningApplication.getInstance().getHomeService("account_info");
        if (service != null) {
            service.queryAccountInfo(this, new AccountInfoService.AccountInfoCallback() {
                @Override
                public void onAccountInfoResult(int mainFlag, boolean isSuccess) {
                    // The flag is stored before branching, so gotoMain passes it on. The ad is
                    // shown only when the splash-ad switch is exactly "1" and a valid ad was
                    // loaded at startup. A failed account query sends the user back to the login
                    // screen.
                    gotoMainFlag = mainFlag;
                    if (isSuccess) {
                        if ("1".equals(LoginSession.getSplashAdSwitch()) && GeneralUtils.isNotNull(advertisingContent)) {
                            showAdvertising(advertisingContent);
                        } else {
                            gotoMain();
                        }
                    } else {
                        gotoLogin2();
                    }

                }
            });
        } else {
            onLoginFallback(null);
        }
    }

    @Override
    public void onLoginCancelled() {
        // Hands cancellation to the helper and closes the splash, so nothing else is routed from
        // here.
        new BaseHelper(this).handleLoginCancel();
        finish();
    }

    @Override
    public void onLoginFallback(Bundle extra) {
        gotoLogin2();
    }
}
