/*
 * Static helpers for the app shell: turning server error codes into toast text, routing push
 * messages to native pages, plugin pages or a feedback web page, adding public cookies, drawing an
 * environment badge on an activity, reading the build environment from manifest meta-data, and
 * keeping a cart code and cart count in SuningSP. Every method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns early, with the patch's result where it has one, when the call
 * is reported as isSupported, so the body below runs only when no patch handles it.
 * jumpPageByGalveDor relies on adIdSplitByPush to pull the id out of the push value, and
 * isAppBuildTypeAll relies on getAppEnvService. The cart helpers share the preference keys
 * cartCode and cartNum.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.base.splash.service.InitialService;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.protocol.AppSettingsOpener;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MSTCommonUtil {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; a call is diverted only when
     * the proxy reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MSTCommonUtil.class.getSimpleName();
    public static final String CONTACTPHONENUM = "4001234567";

    /**
     * Picks the text to show for a failed service call: any code containing DAS_SYS gets a fixed
     * "the server is having trouble, please try again later" message, and any other code passes
     * msg through unchanged. For example, code DAS_SYS_01 returns the fixed text, while code E100
     * with msg "stock low" returns "stock low". code must not be null, because contains is called
     * on it.
     */
    public static String showServiceError(String code, String msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code, msg}, null, changeQuickRedirect, true, 19533, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String toastMsg = "";
        if (code.contains("DAS_SYS")) {
            toastMsg = "服务器开小差了，请稍后再试。";
        } else {
            toastMsg = msg;
        }
        return toastMsg;
    }

    /**
     * 截取PUSH上送的业务ID
     * <p>
     * 推送上送的值用_隔开了
     */
    public static String[] adIdSplitByPush(String pushValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pushValue}, null, changeQuickRedirect, true, 19534, new Class[]{String.class}, String[].class);
        if (proxyResult.isSupported) {
            return (String[]) proxyResult.result;
        }
        // Starts as an empty array, so null or empty input gives length 0 rather than null.
        String[] adIds = new String[0];
        if (GeneralUtils.isNotNullOrZeroLenght(pushValue)) {
            // Example: "12345_678" gives ["12345", "678"], a value with no underscore gives a
            // one-element array, and "_" gives an empty array because split drops trailing empty
            // strings.
            adIds = pushValue.split("_");
        }
        return adIds;
    }

    /**
     * 云信PUSH跳转
     *
     * @param pushType 类型
     * @param value    值
     */
    public static void jumpPageByGalveDor(Context ctx, String pushType, String value) {
        // Nothing is opened when a patch handles the call or pushType is null; the null check must
        // come first because a switch on a null String throws NullPointerException.
        if (PatchProxy.proxy(new Object[]{ctx, pushType, value}, null, changeQuickRedirect, true, 19535, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported
                || pushType == null) {
            return;
        }
        // Push types that AuthorityUtil reports no permission for are dropped silently; the check
        // uses pushType alone.
        boolean hasPermission = AuthorityUtil.hasPermission(pushType);
        if (!hasPermission) {
            return;
        }
        // Types that open a page by id are dropped when value holds no id segment.
        if (adIdSplitByPush(value).length == 0
                && Arrays.asList("5001", "3300", "4000", "4006", "4001").contains(pushType)) {
            return;
        }
        switch (pushType) {
            case "5001":// 退换货
                Intent returnsIntent = new Intent(ctx, MSTReturnDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because ctx may be a non-Activity context, and
                // Android refuses startActivity from such a context without it.
                returnsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only the first underscore-separated segment is sent, so a value of "8800_1"
                // opens order "8800".
                returnsIntent.putExtra("order_code", adIdSplitByPush(value)[0]);
                ctx.startActivity(returnsIntent);
                break;
            case "3300":// 订单详情
                Intent intent = new Intent(ctx, MSTOrderDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("order_code", adIdSplitByPush(value)[0]);
                ctx.startActivity(intent);
                break;
            case "4000":// 学习任务
                // The plugin page opens only when the study plugin package is already known to
                // DLPluginManager; otherwise InitialService is started and this push opens no
                // page.
                if (DLPluginManager.getInstance(ctx).getPackage("com.mivaro.mobile.study") != null) {
                    DLIntent bIntent = new DLIntent();
                    bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bIntent.setPluginPackage("com.mivaro.mobile.study");
                    bIntent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksDetailActivity");
                    bIntent.putExtra("task_id", adIdSplitByPush(value)[0]);
                    DLPluginManager.getInstance(ctx).startPluginActivity(ctx, bIntent);
                } else {
                    InitialService.start(SuningApplication.getInstance());
                }

                break;
            case "4006":// 课程专区详情
                if (DLPluginManager.getInstance(ctx).getPackage("com.mivaro.mobile.study") != null) {
                    DLIntent bIntent = new DLIntent();
                    bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bIntent.setPluginPackage("com.mivaro.mobile.study");
                    bIntent.setPluginClass("com.mivaro.mobile.study.list.ui.CourseChannelListActivity");
                    bIntent.putExtra("channel", adIdSplitByPush(value)[0]);
                    DLPluginManager.getInstance(ctx).startPluginActivity(ctx, bIntent);
                } else {
                    InitialService.start(SuningApplication.getInstance());
                }

                break;
            case "4001":// 专业详情
                if (DLPluginManager.getInstance(ctx).getPackage("com.mivaro.mobile.study") != null) {
                    DLIntent bIntent = new DLIntent();
                    bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bIntent.setPluginPackage("com.mivaro.mobile.study");
                    bIntent.setPluginClass("com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity");
                    bIntent.putExtra("professionId", adIdSplitByPush(value)[0]);
                    // Unlike the other two plugin cases, this one starts the page through
                    // startPluginActivityForResult with request code -1.
                    DLPluginManager.getInstance(ctx).startPluginActivityForResult(ctx, bIntent, -1);
                } else {
                    InitialService.start(SuningApplication.getInstance());
                }

                break;
            case "1052":// 消息反馈
                // Builds the feedback URL from the web base and the current store; with storeCode
                // S01 and storeType 2, the query reads storeCode=S01&storeType=2.
                StringBuilder url = new StringBuilder(UrlConstants.WEB_BASE_URL + "feedBack/#/myFeedback?");
                url.append("storeCode=")
                        .append(LoginSession.getStoreCode()).append("&storeType=").append(LoginSession.getStoreType());
                new IntentNavigator(ctx).openWebView(url.toString());
                break;
            default:
                // Any other type shows "this message cannot be opened yet, please upgrade to the
                // latest version to view it".
                ToastUtil.showMessage("该消息暂不支持打开，请升级到最新版本查看");
                break;
        }
    }

    /**
     * 将请求的公共cookie添加到SDK cookie池中
     */
    public static void addPublicCookie(final String key, final String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 19536, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String domain;
        // Only an ENV of "prd" selects the production domain; any other value, null included,
        // selects the test domain.
        if ("prd".equals(UrlConfig.ENV)) {
            domain = ".retail.example";
        } else {
            domain = ".retail-test.example";
        }
        // Null or empty values are skipped, so no cookie is added for them.
        if (!TextUtils.isEmpty(value)) {
            SuningCaller.getInstance().addPublicCookie(key, value, domain);
        }
    }

    /**
     * 环境配置 加提示layout
     */
    public static void addEnvView(Activity activity, String appEnv) {
        if (PatchProxy.proxy(new Object[]{activity, appEnv}, null, changeQuickRedirect, true, 19537, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // With no environment name nothing is drawn, and a badge left by an earlier call stays
            // on screen.
            if (TextUtils.isEmpty(appEnv)) {
                return;
            }
            Window window = activity.getWindow();
            // The cast assumes the decor view is a FrameLayout; any failure from here on is caught
            // below and logged under the activity's class name.
            FrameLayout decor = (FrameLayout) window.getDecorView();
            int envViewIndex = -1;
            // Removes the first TextView found directly under the decor view, taken to be the
            // badge from an earlier call, so repeated calls replace the badge instead of stacking
            // copies.
            for (int i = 0, childCount = decor.getChildCount(); i < childCount; i++) {
                View child = decor.getChildAt(i);
                if (child instanceof TextView) {
                    envViewIndex = i;
                    break;
                }
            }
            if (envViewIndex >= 0) {
                decor.removeViewAt(envViewIndex);
            }
            TextView envView = new TextView(activity);
            envView.setText("当前环境\n" + appEnv);
            envView.setGravity(Gravity.CENTER);
            envView.setTextColor(Color.parseColor("#ffffff"));
            envView.setTextSize(10f);
            // The badge is a square sized by public_space_120px, pinned to the bottom-left and
            // lifted by a public_space_100px bottom margin.
            int size = (int) activity.getResources().getDimension(R.dimen.public_space_120px);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.bottomMargin = (int) activity.getResources().getDimension(R.dimen.public_space_100px);
            envView.setBackgroundResource(R.drawable.lsy_base_env_view_bg);
            envView.setLayoutParams(params);
            decor.addView(envView);
        } catch (Exception e) {
            SuningLog.e(activity.getClass().getSimpleName(), "addEnvView: " + e);
        }
    }

    /**
     * 获取打包环境
     */
    public static String getAppEnvService(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19538, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stays null when the package lookup fails, the manifest has no meta-data or ENV_SERVICE
        // is missing.
        String applicationMetaData = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // 打包环境
                applicationMetaData = appInfo.metaData.getString("ENV_SERVICE");
            }
        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(TAG, e);
        }
        return applicationMetaData;
    }

    /**
     * 判断app打前包时是不是全包
     */
    public static boolean isAppBuildTypeAll(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19539, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Comparing from the constant side means a null environment gives false rather than an
        // exception.
        return "all".equals(getAppEnvService(context));
    }


    public static List<String> getPermissionList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19540, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Copied into an ArrayList so callers get a list they can add to; the list from
        // Arrays.asList alone is fixed-size.
        List<String> permissions = new ArrayList<String>(Arrays.asList(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ));
        return permissions;
    }

    public static void toNotification(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 19541, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AppSettingsOpener.open(ctx);
    }

    public static void saveCartCode(String code) {
        // Null or empty codes are ignored, so a stored code is removed only by clearCartCode.
        if (PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 19542, new Class[]{String.class}, Void.TYPE).isSupported || !GeneralUtils.isNotNullOrZeroLenght(code)) {
            return;
        }
        SuningSP.getInstance().putPreferencesVal("cartCode", code);
    }

    public static String getCartCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19543, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns an empty string when no cart code has been saved.
        return SuningSP.getInstance().getPreferencesVal("cartCode", "");
    }

    public static void clearCartCode() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningSP.getInstance().removeSP("cartCode");
    }

    public static String getCartNum() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19545, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns an empty string when no cart count has been stored.
        return SuningSP.getInstance().getPreferencesVal("cartNum", "");
    }

    public static void setCartNum(String num) {
        if (PatchProxy.proxy(new Object[]{num}, null, changeQuickRedirect, true, 19546, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores num as given; unlike saveCartCode, there is no empty check.
        SuningSP.getInstance().putPreferencesVal("cartNum", num);
    }
}
