/*
 * Centralizes screen navigation for the app: each public method builds an explicit Intent for one
 * target screen, fills extras from its arguments and starts it from the Context the navigator was
 * built with. Most routes go through startIntent, which adds a new-task flag for non-Activity
 * contexts and finishes the calling Activity when finishCurrent is set; result-returning routes go
 * through startIntentForResult, which does nothing unless the context is an Activity. Most methods
 * first offer the call to PatchProxy and skip their body when a patch handles it. The scan
 * handlers parse the scanned addId extra before choosing a screen, and the later alias methods
 * only forward to the open* methods.
 */
package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.analyse.MSTProtoCategoryAnalysisActivity;
import com.mivaro.mobile.pscassistant.analyse.MSTProtoOutAnalyseActivity;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.guide.ui.GuideActivity;
import com.mivaro.mobile.pscassistant.base.share.ui.ShareActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.AdvertisingActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.server.AccountInfoService;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.ui.LsyProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.bean.VisibleParamBean;
import com.mivaro.mobile.pscassistant.detail.ui.GoodsDetailStandardActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CpsGoodsDetailActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CreateShareActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.search.MSTSearchActivity;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui.SuperGuideScanSearchActivity;
import com.mivaro.mobile.pscassistant.home.ui.SpreadDataActivity;
import com.mivaro.mobile.pscassistant.image.FullImageParamActivity;
import com.mivaro.mobile.pscassistant.image.MpImageSwitcherActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.login.ui.MSTAddMyInfoActivity;
import com.mivaro.mobile.pscassistant.login.ui.MSTUnbindStoreActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.ui.MSTNewShopcartActivity;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.ui.MSTBarcodeLoginActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.ModifyNameActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.ModifyWorkYearActivity;
import com.mivaro.mobile.pscassistant.thirdpartlogin.ui.SuperGuideAuthLoginActivity;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTDelayInsuranceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTFaultServiceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTNewFaultServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTOrderPickUpActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSNOrderSearchActivity;
import com.mivaro.mobile.pscassistant.workbench.order.ui.MSTSortOrderSearchActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayScanActivity;
import com.mivaro.mobile.pscassistant.workbench.repair.ui.MaintenanceServiceActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnChangeRecorderActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.MSTOutOrInStockListActivity;
import com.mivaro.mobile.ucwv.utils.WebviewUtils;

import java.util.ArrayList;

/**
 * 所有需要跳转界面的集中类
 * 只负责页面的跳转，页面参数的传递，不负责参数的的获取
 */
public class IntentNavigator {

    /**
     * Shared patch redirect consulted by the PatchProxy.proxy guard at the top of most methods; a
     * method runs its own body only when the guard reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context every Intent is built from and started with; whether it is an Activity, a
     * MainActivity or a SuningActivity changes the flags, tab switching, result handling and
     * transitions chosen below.
     */
    private Context context;
    /**
     * When true, a successful launch from an Activity context also finishes that Activity, so the
     * new screen replaces the caller instead of stacking on it.
     */
    private boolean finishCurrent;

    /**
     * Leaves context null and finishCurrent false; the navigation methods all dereference context,
     * so a usable navigator needs one of the other constructors.
     */
    public IntentNavigator() {

    }

    /**
     * Equivalent to the two-argument constructor with finishCurrent false, so the caller stays on
     * the back stack.
     */
    public IntentNavigator(Context context) {
        this(context, false);
    }

    public IntentNavigator(Context context, boolean finishCurrent) {
        this.context = context;
        this.finishCurrent = finishCurrent;
    }

    /**
     * Common launch path: adapts the intent to the kind of context held, starts it, then
     * optionally closes the caller.
     */
    private void startIntent(Intent intent) {
        // When a registered patch handles this call, isSupported is true and the original body is
        // skipped; the same guard shape opens most methods in this class.
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16478, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked once so the same answer decides both the new-task flag and whether the caller
        // can be finished.
        boolean instance = context instanceof Activity;
        if (!instance) {
            // 非Activity的context需要以新任务栈方式启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Runs after startActivity so the new screen is already requested when the caller closes;
        // a non-Activity context has nothing to finish and is left alone.
        if (finishCurrent && instance) {
            ((Activity) context).finish();
        }
    }

    /**
     * Launch path for screens that return a result; requestCode is handed to
     * Activity.startActivityForResult so the caller's onActivityResult can tell results apart.
     */
    private void startIntentForResult(Intent intent, int requestCode) {
        if (PatchProxy.proxy(new Object[] {intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 16479, new Class[] {Intent.class, int.class}, Void.TYPE).isSupported) {

            return;
        }
        boolean instance = context instanceof Activity;
        if (!instance) {
            return; // 传递过来的 context 不是Activity,不能调起startActivityForResult
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        // As in startIntent, finishCurrent closes the caller straight after launching.
        if (finishCurrent) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows the first main tab, reusing the current MainActivity when possible instead of
     * launching a new one.
     */
    public void goToMainTab() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 16480, new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        boolean instance = context instanceof MainActivity;
        // Already on the main screen: the tab is switched in place and no intent is sent.
        if (instance) {
            ((MainActivity) context).setCurrentTab(0);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.putExtra("main_tab_index", 0);
            // setFlags replaces any flags on the intent; CLEAR_TOP brings an existing MainActivity
            // in the task forward and closes the screens above it, and startIntent may still add
            // the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            boolean isInitial = context instanceof InitialActivity;
            // Only launches from InitialActivity carry this extra, so the main screen can tell a
            // start from the launch screen from other returns to the first tab.
            if (isInitial) {
                intent.putExtra("is_need_add_dm_view", true);
            }
            startIntent(intent);
        }
    }

    /**
     * Queries account info and then opens either the splash advert or the main screen; the bundle
     * is passed through to openMainOrAd, where it decides whether the advert may be shown.
     */
    public void openMainAfterAccountCheck(final Bundle bundle) {
        if (PatchProxy.proxy(new Object[] {bundle}, this, changeQuickRedirect, false, 16481, new Class[] {Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The account service is looked up by name from the application; a null result skips the
        // query entirely.
        AccountInfoService accountInfoService = (AccountInfoService) SuningApplication.getInstance().getHomeService("account_info");
        if (accountInfoService != null) {
            accountInfoService.queryAccountInfo(context, new AccountInfoService.AccountInfoCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAccountInfoResult(int result, boolean success) {
                    if (PatchProxy.proxy(new Object[] {new Integer(result), new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                            false, 16546, new Class[] {int.class, boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A successful query forwards its result as the login_gotomain value, for
                    // example 3 becomes login_gotomain 3; a failed query falls back to 0.
                    if (success) {
                        openMainOrAd(result, bundle);
                    } else {
                        openMainOrAd(0, bundle);
                    }
                }
            });
        } else {
            // With no account service the main screen opens as if the query had failed, with
            // login_gotomain 0.
            openMainOrAd(0, bundle);
        }
        // Runs as soon as queryAccountInfo returns, whether or not the callback has fired yet.
        LoginSession.setLoginFlag(false);
    }

    /**
     * Final step of openMainAfterAccountCheck: picks the advert screen or MainActivity.
     */
    private void openMainOrAd(int loginGotoMain, Bundle bundle) {
        if (PatchProxy.proxy(new Object[] {new Integer(loginGotoMain), bundle}, this, changeQuickRedirect, false, 16482, new Class[] {int.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        MSTAdvertiseContentResp.DataBean.AdvertisingVO advertisingVO = AdvertisingUtil.getValidAdContent(AdvertisingUtil.SPLASH_AD_CONTENT);
        // All four conditions must hold for the advert: a non-null bundle, need_show_ad set to
        // true in it, a valid cached splash advert, and an ad-show flag of "1" in the session; any
        // miss falls through to the main screen.
        if (bundle != null &&
                bundle.getBoolean("need_show_ad", false) &&
                GeneralUtils.isNotNull(advertisingVO) &&
                "1".equals(LoginSession.getAdShowFlag())) {
            openAdvertising(advertisingVO);
        } else {
            // loginGotoMain reaches MainActivity unchanged as the login_gotomain extra.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("login_gotomain", loginGotoMain);
            startIntent(intent);
        }
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void doNothing() {

    }

    /**
     * Opens the shopping cart through startIntent, so finishCurrent and the new-task rule apply.
     */
    public void openShopcart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 16486, new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MSTNewShopcartActivity.class);
        startIntent(intent);
    }

    /**
     * Opens product search with the dialog-style enter and exit animations.
     */
    public void openSearch() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 16488, new Class[] {}, Void.TYPE).isSupported) {
            return;
        }
        // 跳转到商品搜索页
        Intent intent = new Intent(context, MSTSearchActivity.class);
        // Started directly rather than through startIntent, so finishCurrent is ignored and no
        // new-task flag is added; the cast on the next line requires an Activity context.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out);
    }

    /**
     * Same as openSearch but pre-fills the search with keywords passed as the keywords extra.
     */
    public void openSearchWithKeywords(String keywords) {
        if (PatchProxy.proxy(new Object[] {keywords}, this, changeQuickRedirect, false, 16489, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 跳转到商品搜索页
        Intent intent = new Intent(context, MSTSearchActivity.class);
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out);
    }

    /**
     * Opens the goods list with a type and keyword; it calls context.startActivity directly, so
     * startIntent's new-task flag and finishCurrent handling do not apply.
     */
    public void openGoodsList(String type, String keyword) {
        if (PatchProxy.proxy(new Object[] {type, keyword}, this, changeQuickRedirect, false, 16490, new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTGoodsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * Reuses the caller's intent, keeping all its extras, and only retargets it at the goods list;
     * when the intent has no extras the list opens with none of the mapped keys.
     */
    public void openGoodsListFromIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16491, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        intent.setClass(context, MSTGoodsListActivity.class);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The scanned type and code are copied under the keys the goods list expects:
            // searchScanType becomes type and addId becomes scanCode.
            intent.putExtra("type", extras.getString("searchScanType"));
            intent.putExtra("scanCode", extras.getString("addId"));
        }
        context.startActivity(intent);
    }

    /**
     * Goods list opened with sorting and category filters; each argument lands under its own extra
     * key, and the lowercase categoryname and categorycode keys are used as written.
     */
    public void openGoodsListWithSort(String type, String sortType, String configType, String configValue, String categoryName, String categoryCode) {
        if (PatchProxy.proxy(new Object[] {type, sortType, configType, configValue, categoryName, categoryCode}, this, changeQuickRedirect, false,
                16492, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTGoodsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sortType", sortType);
        intent.putExtra("configType", configType);
        intent.putExtra("configValue", configValue);
        intent.putExtra("categoryname", categoryName);
        intent.putExtra("categorycode", categoryCode);
        context.startActivity(intent);
    }

    /**
     * Opens a web page; the URL travels under the background extra key that every web-view method
     * here shares.
     */
    public void openWebView(String url) {
        if (PatchProxy.proxy(new Object[] {url}, this, changeQuickRedirect, false, 16493, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("background", url);
        // Only a SuningActivity caller supplies a statistics title, derived from its own title by
        // WebviewUtils; other contexts open the page without it.
        if (context instanceof SuningActivity) {
            SuningActivity activity = (SuningActivity) context;
            intent.putExtra("", WebviewUtils.genWapStatisticTitle(activity.getStatisticsTitle()));
        }
        startIntent(intent);
    }

    /**
     * Web page flagged as a suggestion page, with suggestCount passed alongside for the page to
     * show.
     */
    public void openSuggestWebView(String url, int suggestCount) {
        if (PatchProxy.proxy(new Object[] {url, new Integer(suggestCount)}, this, changeQuickRedirect, false, 16494, new Class[] {String.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("background", url);
        intent.putExtra("isSuggest", true);
        intent.putExtra("suggestCount", suggestCount);
        if (context instanceof SuningActivity) {
            SuningActivity activity = (SuningActivity) context;
            intent.putExtra("", WebviewUtils.genWapStatisticTitle(activity.getStatisticsTitle()));
        }
        startIntent(intent);
    }

    /**
     * Passes isShowTitle through as a String, unlike openWebViewTitleFlag, which stores a boolean
     * under the same key.
     */
    public void openWebViewWithTitle(String url, String isShowTitle) {
        if (PatchProxy.proxy(new Object[] {url, isShowTitle}, this, changeQuickRedirect, false, 16497, new Class[] {String.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("background", url);
        intent.putExtra("isShowTitle", isShowTitle);
        if (context instanceof SuningActivity) {
            SuningActivity activity = (SuningActivity) context;
            intent.putExtra("", WebviewUtils.genWapStatisticTitle(activity.getStatisticsTitle()));
        }
        startIntent(intent);
    }

    /**
     * Stores isShowTitle as a boolean and adds no statistics title, so the type found under
     * isShowTitle depends on which method launched the page.
     */
    public void openWebViewTitleFlag(String url, boolean isShowTitle) {
        if (PatchProxy.proxy(new Object[] {url, new Byte(isShowTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16498, new Class[] {String.class, boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("background", url);
        intent.putExtra("isShowTitle", isShowTitle);
        startIntent(intent);
    }

    /**
     * Web page with a title switch given as text and an activityName extra.
     */
    public void openWebViewNamed(String url, String isShowTitle, String activityName) {
        if (PatchProxy.proxy(new Object[] {url, isShowTitle, activityName}, this, changeQuickRedirect, false, 16499, new Class[] {String.class, String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("background", url);
        // The text is turned into a boolean by exact match: "yes" gives true, while "Yes", "no" or
        // null give false, since equals is case-sensitive and null-safe.
        intent.putExtra("isShowTitle", "yes".equals(isShowTitle));
        intent.putExtra("activityName", activityName);
        if (context instanceof SuningActivity) {
            SuningActivity activity = (SuningActivity) context;
            intent.putExtra("", WebviewUtils.genWapStatisticTitle(activity.getStatisticsTitle()));
        }
        startIntent(intent);
    }

    /**
     * Opens the share sheet: title, content, specialTitle, isShow and webpageUrl are always sent,
     * and the remaining arguments only when they carry a value.
     */
    public void openShare(String title, String shareContent, String specialTitle, String webpageUrl, String imageUrl, String shareWays, int localUrl,
            String type, String barcodeUrl, int shareFrom, Boolean isShow) {
        if (PatchProxy.proxy(new Object[] {title, shareContent, specialTitle, webpageUrl, imageUrl, shareWays, new Integer(localUrl), type, barcodeUrl, new Integer(shareFrom), isShow},
                this, changeQuickRedirect, false, 16500, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, int.class, String.class, String.class,
                        int.class, Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", shareContent);
        intent.putExtra("specialTitle", specialTitle);
        intent.putExtra("isShow", isShow);
        intent.putExtra("webpageUrl", webpageUrl);
        // Optional values are left out rather than sent empty, so the share screen sees an absent
        // key instead of an empty string.
        if (!TextUtils.isEmpty(imageUrl)) {
            intent.putExtra("imgUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(shareWays)) {
            intent.putExtra("shareWays", shareWays);
        }
        // localUrl counts as set only when positive: 0 or a negative value omits the extra.
        if (localUrl > 0) {
            intent.putExtra("localUrl", localUrl);
        }
        // -1 stands for no share source; any other value, 0 included, is sent as shareFrom.
        if (shareFrom != -1) {
            intent.putExtra("shareFrom", shareFrom);
        }
        if (!TextUtils.isEmpty(type)) {
            // The type argument is sent under the barcodeTitle key.
            intent.putExtra("barcodeTitle", type);
        }
        if (!TextUtils.isEmpty(barcodeUrl)) {
            intent.putExtra("barcodeUrl", barcodeUrl);
        }
        startIntent(intent);
        // The slide-up animation is applied to the parent Activity when the caller is embedded in
        // one, and otherwise to the caller itself; a non-Activity context gets no animation.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getParent() != null) {
                activity.getParent().overridePendingTransition(R.anim.activity_slide_up_in, 0);
            } else {
                activity.overridePendingTransition(R.anim.activity_slide_up_in, 0);
            }
        }
    }

    /**
     * Ignores both arguments and does nothing.
     */
    public void noopPair(String key, String isShowTitle) {
    }

    /**
     * Opens product detail with sourceType fixed to "0".
     */
    public void openProductDetail(String funcKey, String goodsCode, String shopCode, String keyword) {
        if (PatchProxy.proxy(new Object[] {funcKey, goodsCode, shopCode, keyword}, this, changeQuickRedirect, false, 16503,
                new Class[] {String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent;
        // funcKey picks the screen: the compared key leads to LsyProductDetailActivity, and any
        // other value, null included, to ProductDetailActivity; funcKey is also sent as an extra
        // either way.
        if ("".equals(funcKey)) {
            intent = new Intent(context, LsyProductDetailActivity.class);
        } else {
            intent = new Intent(context, ProductDetailActivity.class);
        }
        intent.putExtra("funcKey", funcKey);
        // The extra key for the goods code is read from a string resource, so both detail screens
        // must look it up by the same resource.
        intent.putExtra(context.getString(R.string.FLAG_CMMDTY_CODE), goodsCode);
        intent.putExtra("supplierCode", shopCode);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("sourceType", "0");
        startIntent(intent);
    }

    /**
     * Same routing as openProductDetail, but the caller supplies sourceType instead of the fixed
     * "0".
     */
    public void openProductDetailWithSource(String funcKey, String goodsCode, String shopCode, String keyword, String sourceType) {
        if (PatchProxy.proxy(new Object[] {funcKey, goodsCode, shopCode, keyword, sourceType}, this, changeQuickRedirect, false, 16504,
                new Class[] {String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent;
        if ("".equals(funcKey)) { // 判断入口
            intent = new Intent(context, LsyProductDetailActivity.class);
        } else {
            intent = new Intent(context, ProductDetailActivity.class);
        }
        intent.putExtra("funcKey", funcKey);
        intent.putExtra(context.getString(R.string.FLAG_CMMDTY_CODE), goodsCode);
        intent.putExtra("supplierCode", shopCode);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("sourceType", sourceType);
        startIntent(intent);
    }

    /**
     * Shortcut that forwards to openProductDetailWithSource with a fixed sourceType, so it differs
     * from openProductDetail only in that value.
     */
    public void openProductDetailDefault(String funcKey, String goodsCode, String shopCode, String keyword) {
        if (PatchProxy.proxy(new Object[] {funcKey, goodsCode, shopCode, keyword}, this, changeQuickRedirect, false, 16505,
                new Class[] {String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        openProductDetailWithSource(funcKey, goodsCode, shopCode, keyword, "");
    }

    /**
     * Handles a scanned pickup code shaped as storeCode_orderCode and opens the pickup page only
     * for the signed-in store.
     */
    public void openOrderPickUp(Intent intent) {
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16506, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Missing extras, an empty scan or a scan without "_" end the call silently, with no
        // message shown.
        if (extras == null) {
            return;
        }
        String scanResult = extras.getString("addId");
        if (TextUtils.isEmpty(scanResult) || !scanResult.contains("_")) {
            return;
        }
        // For example "S100_9001" splits into "S100" and "9001"; "S100_" splits into a single
        // element because split drops trailing empty strings, so code[1] throws and the catch
        // below logs it.
        final String[] code = scanResult.split("_");
        try {
            final String uuFlag = code[0];
            final String order_code = code[1];
            // The scanned store must equal the session's store code; for a session store S100 the
            // example above opens the pickup page with order_code 9001.
            if (LoginSession.getStoreCode().equals(uuFlag)) {
                // The parameter is replaced by a fresh intent, so no extras from the scan intent
                // reach the pickup page.
                intent = new Intent(context, MSTOrderPickUpActivity.class);
                intent.putExtra("order_code", order_code);
                startIntent(intent);
            } else {
                // A store mismatch only shows a toast and opens nothing.
                ToastUtil.showMessage("");
            }
        } catch (Exception e) {
            // Any failure while parsing or matching is caught here and only logged, so a malformed
            // scan never leaves this method with an exception.
            SuningLog.e("SuningIntent_toOrderPickUp", "");
        }
    }

    /**
     * Turns a scanned product code into a product-detail launch; the scan is split on "_" and its
     * segments give the goods code, an optional supplier code and a scene.
     */
    public void openCommodityDetailFromScan(Intent intent) {
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16507, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String scanResult = extras.getString("addId");
        if (TextUtils.isEmpty(scanResult) || !scanResult.contains("_")) {
            return;
        }
        // 按扫码内容以"_"分段，取出商品编码、供应商编码和场景后跳转商品详情
        if (scanResult.contains("")) {
            if (scanResult.startsWith("")) {
                // Fixed layout: the goods code is the second segment; a scan with fewer segments
                // throws here and is logged.
                String[] code = scanResult.split("_");
                try {
                    openProductDetailDefault("", code[1], "", "");
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            } else {
                String[] code = scanResult.split("_");
                try {
                    String goodCode = "";
                    String scene = "";
                    // The loop only assigns indices that exist, so a short scan leaves goodCode or
                    // scene empty instead of throwing; for "A100_x_superGuide" goodCode is "A100"
                    // and scene is "superGuide".
                    for (int i = 0; i < code.length; i++) {
                        if (i == 0) {
                            goodCode = code[i];
                        }
                        if (i == 2) {
                            scene = code[i];
                        }
                    }
                    // The superGuide scene opens detail through openProductDetailDefault; any
                    // other scene, an empty one included, goes through openProductDetail, which
                    // sends sourceType "0".
                    if ("superGuide".equals(scene)) {
                        openProductDetailDefault("", goodCode, "", "");
                    } else {
                        openProductDetail("", goodCode, "", "");
                    }
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            }
        } else if (scanResult.contains("")) {
            // Fixed layout with a supplier: the second segment is the supplier code and the third
            // the goods code.
            if (scanResult.startsWith("")) {
                String[] code = scanResult.split("_");
                try {
                    String supplierCode = code[1];
                    openProductDetailDefault("", code[2], supplierCode, "");
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            } else {
                String[] code = scanResult.split("_");
                try {
                    String goodCode = "";
                    String supplierCode = "";
                    String scene = "";
                    // Loose layout with a supplier: segment 0 is the goods code, segment 1 the
                    // supplier and segment 3 the scene; for "A100_S200_x_superGuide" the
                    // superGuide route opens A100 from supplier S200.
                    for (int i = 0; i < code.length; i++) {
                        if (i == 0) {
                            goodCode = code[i];
                        }
                        if (i == 1) {
                            supplierCode = code[i];
                        }
                        if (i == 3) {
                            scene = code[i];
                        }
                    }
                    if ("superGuide".equals(scene)) {
                        openProductDetailDefault("", goodCode, supplierCode, "");
                    } else {
                        openProductDetail("", goodCode, supplierCode, "");
                    }
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "超级导购925之后版本四级页商品二维码内容异常");
                }
            }
        } else if (scanResult.contains("")) {
            // Parsed exactly like the first branch: goods code in the second segment for the fixed
            // layout, and segments 0 and 2 otherwise.
            if (scanResult.startsWith("")) {
                String[] code = scanResult.split("_");
                try {
                    openProductDetailDefault("", code[1], "", "");
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            } else {
                String[] code = scanResult.split("_");
                try {
                    String goodCode = "";
                    String scene = "";
                    for (int i = 0; i < code.length; i++) {
                        if (i == 0) {
                            goodCode = code[i];
                        }
                        if (i == 2) {
                            scene = code[i];
                        }
                    }
                    if ("superGuide".equals(scene)) {
                        openProductDetailDefault("", goodCode, "", "");
                    } else {
                        openProductDetail("", goodCode, "", "");
                    }
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            }
        } else if (scanResult.contains("")) {
            // Parsed exactly like the second branch: supplier and goods code in segments 1 and 2
            // for the fixed layout, and segments 0, 1 and 3 otherwise.
            if (scanResult.startsWith("")) {
                String[] code = scanResult.split("_");
                try {
                    String supplierCode = code[1];
                    openProductDetailDefault("", code[2], supplierCode, "");
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "");
                }
            } else {
                String[] code = scanResult.split("_");
                try {
                    String goodCode = "";
                    String supplierCode = "";
                    String scene = "";
                    for (int i = 0; i < code.length; i++) {
                        if (i == 0) {
                            goodCode = code[i];
                        }
                        if (i == 1) {
                            supplierCode = code[i];
                        }
                        if (i == 3) {
                            scene = code[i];
                        }
                    }
                    if ("superGuide".equals(scene)) {
                        openProductDetailDefault("", goodCode, supplierCode, "");
                    } else {
                        openProductDetail("", goodCode, supplierCode, "");
                    }
                } catch (Exception e) {
                    SuningLog.e("SuningIntent_toCommodityDetail", "超级导购925之后版本四级页商品二维码内容异常");
                }
            }
        }
    }

    /**
     * Plays a video and waits for a result; requestCode is sent as the KEY_FROM extra as well as
     * used as the request code.
     */
    public void openVideo(VideoInfo videoInfo, int requestCode) {
        if (PatchProxy.proxy(new Object[] {videoInfo, new Integer(requestCode)}, this, changeQuickRedirect, false, 16508, new Class[] {VideoInfo.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SuningVideoActivity.class);
        intent.putExtra("video_info", videoInfo);
        intent.putExtra("KEY_FROM", requestCode);
        startIntentForResult(intent, requestCode);
    }

    /**
     * Opens the guide screen for a result with a right-to-left slide.
     */
    public void openGuide(int requestCode) {
        if (PatchProxy.proxy(new Object[] {new Integer(requestCode)}, this, changeQuickRedirect, false, 16509, new Class[] {int.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        // The transition is applied even when finishCurrent has just finished the caller; the cast
        // on the next line requires an Activity context.
        startIntentForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.activity_slide_right_ins, R.anim.activity_slide_left_out);
    }

    /**
     * Opens the maintenance-service page; status travels under the serviceStatus key, and the
     * launch bypasses startIntent, so finishCurrent is ignored.
     */
    public void openMaintenanceService(String orderCode, String orderItemCode, String status) {
        if (PatchProxy.proxy(new Object[] {orderCode, orderItemCode, status}, this, changeQuickRedirect, false, 16510,
                new Class[] {String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MaintenanceServiceActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderItemCode", orderItemCode);
        intent.putExtra("serviceStatus", status);
        context.startActivity(intent);
    }

    /**
     * Opens the new fault-service page; newServiceFlag is passed through as a boolean extra.
     */
    public void openNewFaultService(String orderCode, String orderItemCode, boolean newServiceFlag) {
        if (PatchProxy.proxy(new Object[] {orderCode, orderItemCode, new Byte(newServiceFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16511,
                new Class[] {String.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTNewFaultServiceActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderItemCode", orderItemCode);
        intent.putExtra("newServiceFlag", newServiceFlag);
        context.startActivity(intent);
    }

    /**
     * Opens fault-service detail by service code and order item code, started directly on the
     * context.
     */
    public void openFaultServiceDetail(String serviceCode, String orderItemCode) {
        if (PatchProxy.proxy(new Object[] {serviceCode, orderItemCode}, this, changeQuickRedirect, false, 16512,
                new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTFaultServiceDetailActivity.class);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("orderItemCode", orderItemCode);
        context.startActivity(intent);
    }

    /**
     * Same as openGuide, but the guide intent carries the given Uri as its data.
     */
    public void openGuideWithUri(Uri data, int requestCode) {
        if (PatchProxy.proxy(new Object[] {data, new Integer(requestCode)}, this, changeQuickRedirect, false, 16513, new Class[] {Uri.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        intent.setData(data);
        startIntentForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.activity_slide_right_ins, R.anim.activity_slide_left_out);
    }

    /** -------------------------------------订单------------------------------------- */

    public void openOrderDetail(String orderCode, String orderState) {
        // Opens order detail; the launch calls context.startActivity directly, so finishCurrent is
        // ignored.
        if (PatchProxy.proxy(new Object[] {orderCode, orderState}, this, changeQuickRedirect, false, 16516, new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTOrderDetailActivity.class);
        intent.putExtra("order_code", orderCode);
        intent.putExtra("order_status", orderState);
        context.startActivity(intent);
    }

    public void openDelayInsuranceDetail(String orderCode, String insuredOrderCode) {
        if (PatchProxy.proxy(new Object[] {orderCode, insuredOrderCode}, this, changeQuickRedirect, false, 16517,
                new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MSTDelayInsuranceDetailActivity.class);
        intent.putExtra("order_code", orderCode);
        // Uses the order_code and order_status keys of openOrderDetail, with the insured order
        // code carried under order_status.
        intent.putExtra("order_status", insuredOrderCode);
        context.startActivity(intent);
    }

    /**
     * 跳转到换机详情
     */
    public void openReturnChangeRecorder(String sourceOrderItemCode, String insuredInfoOrderItemCode, ArrayList<OrderPayInfoBean> listDetailBean,
            String autoWarrantyOrderCode) {
        if (PatchProxy.proxy(new Object[] {sourceOrderItemCode, insuredInfoOrderItemCode, listDetailBean, autoWarrantyOrderCode}, this,
                changeQuickRedirect, false, 16519, new Class[] {String.class, String.class, ArrayList.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The source item code is sent under orderItemCode and the insured item code under
        // orderCode; the ArrayList goes in through the Serializable overload of putExtra.
        Intent intent = new Intent();
        intent.setClass(context, MSTReturnChangeRecorderActivity.class);
        intent.putExtra("orderItemCode", sourceOrderItemCode);
        intent.putExtra("orderCode", insuredInfoOrderItemCode);
        intent.putExtra("order_detail_bean", listDetailBean);
        intent.putExtra("auto_extended_warranty_order_code", autoWarrantyOrderCode);
        startIntent(intent);
    }

    /**
     * Opens the image viewer at selectedIndex over the URL list, packed into one Bundle before
     * being added to the intent.
     */
    public void openImageSwitcher(int selectedIndex, ArrayList<String> urls) {
        if (PatchProxy.proxy(new Object[] {new Integer(selectedIndex), urls}, this, changeQuickRedirect, false, 16520, new Class[] {int.class, ArrayList.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MpImageSwitcherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putStringArrayList("urls", urls);
        intent.putExtras(bundle);
        startIntent(intent);
    }

    /**
     * Opens the CPS goods detail page with all parameters packed into the single goods_params
     * extra.
     */
    public void openCpsGoodsDetail(CpsGoodsDetailParam params) {
        if (PatchProxy.proxy(new Object[] {params}, this, changeQuickRedirect, false, 16521, new Class[] {CpsGoodsDetailParam.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CpsGoodsDetailActivity.class);
        intent.putExtra("goods_params", params);
        startIntent(intent);
    }

    /**
     * Scan for a result, with the scan screen told not to handle the result itself.
     */
    public void openCommonScanForResult(int requestCode) {
        if (PatchProxy.proxy(new Object[] {new Integer(requestCode)}, this, changeQuickRedirect, false, 16523, new Class[] {int.class}, Void.TYPE).isSupported) {
            return;
        }
        openCommonScan(requestCode, false);
    }

    /**
     * Scan screen for a result; handle_by_self tells it whether to handle the scanned code itself.
     */
    public void openCommonScan(int requestCode, boolean handleScanResultBySelf) {
        if (PatchProxy.proxy(new Object[] {new Integer(requestCode), new Byte(handleScanResultBySelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16524,
                new Class[] {int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommonScanActivity.class);
        intent.putExtra("handle_by_self", handleScanResultBySelf);
        startIntentForResult(intent, requestCode);
    }

    /**
     * Scan for a result with handle_by_self false and the caller identified by the from_where
     * extra.
     */
    public void openCommonScanFrom(int requestCode, int fromWhere) {
        if (PatchProxy.proxy(new Object[] {new Integer(requestCode), new Integer(fromWhere)}, this, changeQuickRedirect, false, 16525, new Class[] {int.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommonScanActivity.class);
        intent.putExtra("handle_by_self", false);
        intent.putExtra("from_where", fromWhere);
        startIntentForResult(intent, requestCode);
    }

    /**
     * Reuses the scan intent for the authorization-login page, copying the scanned addId into
     * data_from_super_guide_app and keeping the other extras.
     */
    public void openSuperGuideAuthLogin(Intent intent) {
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16526, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        intent.setClass(context, SuperGuideAuthLoginActivity.class);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            intent.putExtra("data_from_super_guide_app", extras.getString("addId"));
        }
        startIntent(intent);
    }

    /**
     * Reuses the scan intent for the stock-list page; setFlags replaces any flags the incoming
     * intent had, and the scanned addId becomes search_content.
     */
    public void openOutOrInStockList(Intent intent) {
        if (PatchProxy.proxy(new Object[] {intent}, this, changeQuickRedirect, false, 16527, new Class[] {Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        intent.setClass(context, MSTOutOrInStockListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            intent.putExtra("search_content", extras.getString("addId"));
        }
        startIntent(intent);
    }

    /**
     * Opens the standard goods-detail page for a result; the guard is inverted, so the body runs
     * only when no patch handles the call.
     */
    public void openGoodsDetailStandard(String funckey, String keyWord, String shopCode, String goodsCode,
            Parcelable productData, String price, int requestCode, String sourceType, StoreInfo storeInfoBean) {
        if (!PatchProxy.proxy(new Object[] {funckey, keyWord, shopCode, goodsCode, productData,
                        price, new Integer(requestCode), sourceType, storeInfoBean}, this, changeQuickRedirect,
                false, 16528, new Class[] {String.class, String.class, String.class, String.class,
                        Parcelable.class, String.class, int.class, String.class, StoreInfo.class}, Void.TYPE)
                .isSupported) {
            Intent intent = new Intent(context, GoodsDetailStandardActivity.class);
            // Function key and keyword use extra keys read from string resources, while the other
            // values use literal keys; price goes under number.
            intent.putExtra(context.getString(R.string.FLAG_FUNCKEY), funckey);
            intent.putExtra(context.getString(R.string.FLAG_KEY_WORD), keyWord);
            intent.putExtra("sourceType", sourceType);
            intent.putExtra("shopCode", shopCode);
            intent.putExtra("goodsCode", goodsCode);
            intent.putExtra("number", price);
            intent.putExtra("dataBeanFromDetailPage", productData);
            intent.putExtra("storeInfo", storeInfoBean);
            startIntentForResult(intent, requestCode);
            // The slide-up animation is applied only when the caller is a SuningActivity.
            if (context instanceof SuningActivity) {
                SuningActivity activity = (SuningActivity) context;
                activity.overridePendingTransition(R.anim.activity_slide_up_in, 0);
            }
        }
    }

    /**
     * Opens the full-image parameter viewer at paramIndex with the page indicator turned off.
     */
    public void openFullImage(ArrayList<VisibleParamBean> paramData, int paramIndex) {
        if (PatchProxy.proxy(new Object[] {paramData, new Integer(paramIndex)}, this, changeQuickRedirect, false, 16529, new Class[] {ArrayList.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent(context, FullImageParamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("showIndicatorFlag", false);
        bundle.putInt("selectedIndex", paramIndex);
        bundle.putParcelableArrayList("paramData", paramData);
        intent.putExtras(bundle);
        startIntent(intent);

    }

    /**
     * Opens scan search only when storeCode matches the signed-in store; otherwise a toast asks
     * the user to join the store first.
     */
    public void openSuperGuideScanSearch(String imeiId, String storeCode) {
        if (!PatchProxy.proxy(new Object[] {imeiId, storeCode}, this, changeQuickRedirect, false,
                16530, new Class[] {String.class, String.class}, Void.TYPE).isSupported) {
            if (LoginSession.getStoreCode().equals(storeCode)) {
                Intent intent = new Intent(context, SuperGuideScanSearchActivity.class);
                intent.putExtra("imeiId", imeiId);
                intent.putExtra("storeCode", storeCode);
                startIntent(intent);
            } else {
                ToastUtil.showMessage("您还不是该店铺员工，请先加入店铺!");
            }
        }
    }

    /**
     * 跳到选择支付方式扫码选购页面
     * @param scanPayParams 相关参数
     */
    public void openPayScan(ScanPayParams scanPayParams) {
        // Sends scanPayParams as the single keyScanPayParams extra to the pay-scan page.
        if (!PatchProxy.proxy(new Object[] {scanPayParams}, this, changeQuickRedirect, false,
                16531, new Class[] {ScanPayParams.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, MSTPayScanActivity.class);
            intent.putExtra("keyScanPayParams", scanPayParams);
            startIntent(intent);
        }
    }

    /**
     * 扫码首页
     */
    public void openScanPage() {
        // Opens the scan screen without extras and not for a result, unlike the openCommonScan
        // methods.
        if (!PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false,
                16532, new Class[] {}, Void.TYPE).isSupported) {
            startIntent(new Intent(context, CommonScanActivity.class));
        }
    }

    /**
     * All entries of bundle are copied into the barcode-login intent as extras.
     */
    public void openBarcodeLogin(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[] {bundle}, this, changeQuickRedirect, false,
                16533, new Class[] {Bundle.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, MSTBarcodeLoginActivity.class);
            intent.putExtras(bundle);
            startIntent(intent);
        }
    }

    /**
     * Edits the user's name for a result, passing the user object under USER_PARCEABLE.
     */
    public void openModifyName(UserInfoBean.User user, int requestCode) {
        if (!PatchProxy.proxy(new Object[] {user, new Integer(requestCode)}, this, changeQuickRedirect, false,
                16534, new Class[] {UserInfoBean.User.class, int.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, ModifyNameActivity.class);
            intent.putExtra("USER_PARCEABLE", user);
            startIntentForResult(intent, requestCode);
        }
    }

    /**
     * Edits years of work for a result, with the same USER_PARCEABLE extra as openModifyName.
     */
    public void openModifyWorkYear(UserInfoBean.User user, int requestCode) {
        if (!PatchProxy.proxy(new Object[] {user, new Integer(requestCode)}, this, changeQuickRedirect, false,
                16535, new Class[] {UserInfoBean.User.class, int.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, ModifyWorkYearActivity.class);
            intent.putExtra("USER_PARCEABLE", user);
            startIntentForResult(intent, requestCode);
        }
    }

    /**
     * Opens the add-customer page with no extras.
     */
    public void openNewAddCustomer() {
        if (!PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false,
                16536, new Class[] {}, Void.TYPE).isSupported) {
            startIntent(new Intent(context, MSTNewAddCustomerActivity.class));
        }
    }

    public void openCreateShare(RebateShareParam params){
        if(!PatchProxy.proxy(new Object[]{params},this,changeQuickRedirect,false,16537,new Class[]{RebateShareParam.class},Void.TYPE).isSupported){
            Intent intent = new Intent(context, CreateShareActivity.class);
            // The cast requires getUrls to return an ArrayList or null; any other List type throws
            // ClassCastException here, before anything is launched.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) params.getUrls());
            intent.putExtra("goods_name", params.getGoodsName());
            intent.putExtra("goods_price", params.getGoodsPrice());
            intent.putExtra("pg_price", params.getPgPrice());
            intent.putExtra("part_number", params.getPartNumber());
            intent.putExtra("vendor_code", params.getVendorCode());
            intent.putExtra("sn_goods_code", params.getSnGoodsCode());
            intent.putExtra("type", params.getType());
            intent.putExtra("fromShare", params.getFromShare());
            intent.putExtra("ShareParamsResult", params.getShareParamsResult());
            intent.putExtra("", params.getKeyword());
            intent.putExtra("activityId",params.getActivityId());
            startIntent(intent);
        }
    }

    /**
     * Category analysis page, sent the category name under the category key.
     */
    public void openCategoryAnalysis(String categoryName){
        if(!PatchProxy.proxy(new Object[]{categoryName},this,changeQuickRedirect,false,16538,new Class[]{String.class},Void.TYPE).isSupported){
            Intent intent=new Intent();
            intent.setClass(context, MSTProtoCategoryAnalysisActivity.class);
            intent.putExtra("category",categoryName);
            startIntent(intent);
        }
    }

    /**
     * Out analysis page; data is sent under snCmmdtyCode.
     */
    public void openOutAnalyse(String data){
        if(!PatchProxy.proxy(new Object[]{data},this,changeQuickRedirect,false,16539,new Class[]{String.class},Void.TYPE).isSupported){
            Intent intent=new Intent();
            intent.setClass(context, MSTProtoOutAnalyseActivity.class);
            intent.putExtra("snCmmdtyCode",data);
            startIntent(intent);
        }
    }

    public void openAddMyInfo(){
        if(!PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,16540,new Class[]{},Void.TYPE).isSupported){
            // Account, mobile and password are read from LoginSession at call time and passed to
            // the page as extras.
            Intent intent=new Intent(context, MSTAddMyInfoActivity.class);
            intent.putExtra("",LoginSession.getAccount());
            intent.putExtra("mobile",LoginSession.getMobile());
            intent.putExtra("password",LoginSession.getPassword());
            startIntent(intent);
        }
    }

    /**
     * Opens the unbind-store page with the store list as a string ArrayList extra.
     */
    public void openUnbindStore(ArrayList<String> storeInfoBeans){
        if(!PatchProxy.proxy(new Object[]{storeInfoBeans},this,changeQuickRedirect,false,16541,new Class[]{ArrayList.class},Void.TYPE).isSupported){
            Intent intent=new Intent(context, MSTUnbindStoreActivity.class);
            intent.putStringArrayListExtra("store",storeInfoBeans);
            startIntent(intent);
        }
    }

    /**
     * Opens the advert screen with the advert under ad_content_key; openMainOrAd reaches this
     * method too.
     */
    public void openAdvertising(MSTAdvertiseContentResp.DataBean.AdvertisingVO advertisingVO){
        if(!PatchProxy.proxy(new Object[]{advertisingVO},this,changeQuickRedirect,false,16542,new Class[]{MSTAdvertiseContentResp.DataBean.AdvertisingVO.class},Void.TYPE).isSupported){
            Intent intent=new Intent(context, AdvertisingActivity.class);
            intent.putExtra("ad_content_key",advertisingVO);
            startIntent(intent);
        }
    }

    public void openSortOrderSearch(String startTime,String endTime,String userCode){
        if(!PatchProxy.proxy(new Object[]{startTime,endTime,userCode},this,changeQuickRedirect,false,16543,new Class[]{String.class,String.class,String.class}, Void.TYPE).isSupported){
            // Builds the query the search page starts from: order channel "2" plus the time range
            // and user code; the page also gets SALE_ORDER_TYPE "0" and SALE_ORDER_STATE "1".
            NewOrderListRequestBean queryRequestBean=new NewOrderListRequestBean();
            queryRequestBean.setOrderChannel("2");
            queryRequestBean.setStartTime(startTime);
            queryRequestBean.setEndTime(endTime);
            queryRequestBean.setUserCode(userCode);
            Intent intent=new Intent(context, MSTSortOrderSearchActivity.class);
            intent.putExtra("oder_search_reuest_bean",queryRequestBean);
            intent.putExtra("SALE_ORDER_TYPE","0");
            intent.putExtra("SALE_ORDER_STATE","1");
            startIntent(intent);
        }
    }

    /**
     * Opens the order search page with SALE_ORDER_TYPE "1" and the begin and end dates under the
     * constant_start_time and constant_end_time keys.
     */
    public void openSNOrderSearch(String orderDateBegin, String orderDateEnd, String lazyTime) {
        if(!PatchProxy.proxy(new Object[]{orderDateBegin, orderDateEnd, lazyTime},this,changeQuickRedirect,false,16544,new Class[]{String.class,String.class,String.class}, Void.TYPE).isSupported) {
            Intent snIntent = new Intent(context,MSTSNOrderSearchActivity.class);
            snIntent.putExtra("SALE_ORDER_TYPE","1");
            snIntent.putExtra("constant_start_time", orderDateBegin);
            snIntent.putExtra("constant_end_time", orderDateEnd);
            startIntent(snIntent);
        }
    }

    /**
     * Opens the spread-data page with no extras.
     */
    public void openSpreadData() {
        if(!PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,16545,new Class[]{},Void.TYPE).isSupported) {
            Intent spreadDataIntent = new Intent(context,SpreadDataActivity.class);
            startIntent(spreadDataIntent);
        }
    }

    /** -------------------------------------同一跳转的其他叫法------------------------------------- */

    public void toHome() {
        // Alias of goToMainTab, so it switches tabs in place when already on the main screen.
        goToMainTab();
    }

    public void toDefaultPage() {
        goToMainTab();
    }

    /**
     * 首页的分享 tab
     */
    public void toSharedPage() {
        // Unlike goToMainTab this has no patch guard and no in-place check, so it always starts
        // MainActivity with tab index 1 and CLEAR_TOP.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("main_tab_index", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(intent);
    }

    public void toSearch() {
        // Alias of openSearch, with the same Activity-context requirement.
        openSearch();
    }

    public void toShopCart() {
        openShopcart();
    }

    public void toScan(int requestCode, int fromWhere) {
        // Scan for a result, tagged with its source through openCommonScanFrom.
        openCommonScanFrom(requestCode, fromWhere);
    }

    public void toScanCode(int requestCode, boolean handleScanResultBySelf) {
        // Alias of openCommonScan.
        openCommonScan(requestCode, handleScanResultBySelf);
    }

    public void toScanPay(ScanPayParams scanPayParams) {
        // Alias of openPayScan.
        openPayScan(scanPayParams);
    }

    public void toScanSearchActivity(String imeiId, String storeCode) {
        // Alias of openSuperGuideScanSearch, including its store-code check.
        openSuperGuideScanSearch(imeiId, storeCode);
    }

    public void openGoodsDetail(String funcKey, String goodsCode, String shopCode, String keyword) {
        // Alias of openProductDetail, so sourceType is "0".
        openProductDetail(funcKey, goodsCode, shopCode, keyword);
    }

    public void toFactoryRepair(String orderCode, String orderItemCode, String status) {
        // Alias of openMaintenanceService.
        openMaintenanceService(orderCode, orderItemCode, status);
    }

    public void openUrl(String url) {
        // Each of these three one-argument URL methods forwards to openWebView.
        openWebView(url);
    }

    public void openWebUrl(String url) {
        openWebView(url);
    }

    public void toWebView(String url) {
        openWebView(url);
    }

    public void openUrl(String url, boolean isShowTitle) {
        // The boolean overload instead goes to openWebViewTitleFlag, which adds no statistics
        // title.
        openWebViewTitleFlag(url, isShowTitle);
    }

    public void openWebPage(String url, String isShowTitle) {
        // Alias of openWebViewWithTitle, so the title switch travels as a String.
        openWebViewWithTitle(url, isShowTitle);
    }

    public void openWebPageWithTitle(String url, String isShowTitle, String activityName) {
        // Alias of openWebViewNamed, where only "yes" shows the title.
        openWebViewNamed(url, isShowTitle, activityName);
    }

    public void openWebViewWithBadge(String url, int count) {
        // Alias of openSuggestWebView; count becomes suggestCount.
        openSuggestWebView(url, count);
    }

    /**
     * 推广数据的订单明细：渠道 "1" 的订单查易购订单，渠道 "2" 的查该店员的门店订单
     */
    public void toFirstSpreadDetail(String startDate, String endDate, String userId) {
        openSNOrderSearch(startDate, endDate, userId);
    }

    public void toSecondSpreadDetail(String startDate, String endDate, String userId) {
        // Second spread detail: opens the store order search through openSortOrderSearch with the
        // same three arguments.
        openSortOrderSearch(startDate, endDate, userId);
    }

    /**
     * 扫码、广告带来的商品编码：进商品列表
     */
    public void openCode1004Page(Intent intent) {
        // The whole scan intent, extras included, is reused by openGoodsListFromIntent.
        openGoodsListFromIntent(intent);
    }

    /**
     * 出入库单号：进出库单列表并按单号搜索（不带单号时只打开列表）
     */
    public void openCode1025Page(Intent intent) {
        // Incoming flags are replaced with CLEAR_TOP inside openOutOrInStockList.
        openOutOrInStockList(intent);
    }

    /**
     * 提货码（门店编码_订单号）：进提货页
     */
    public void openCode1026Page(Intent intent) {
        // Pickup scans are checked against the signed-in store before anything opens.
        openOrderPickUp(intent);
    }

    /**
     * 第三方应用的授权登录码：进登录确认页
     */
    public void openCode1050Page(Intent intent) {
        // The scanned addId travels on as data_from_super_guide_app.
        openSuperGuideAuthLogin(intent);
    }

    public void openCode1002Page(Intent intent) {
        // Product scans go to openCommodityDetailFromScan, which parses the segments and picks the
        // detail route.
        openCommodityDetailFromScan(intent);
    }

    /**
     * 链接里的商品编码与关键字：按关键字查商品
     */
    public void openLinkTarget(String addId, String keyword) {
        // An empty or null keyword falls back to addId: ("A100", null) searches "A100" and
        // ("A100", "tv") searches "tv", both with type "0".
        openGoodsList("0", TextUtils.isEmpty(keyword) ? addId : keyword);
    }

    public void openAddIdPage(String addId) {
        // Searches the goods list by addId alone with type "0".
        openGoodsList("0", addId);
    }

    /**
     * 网页，isShowTitle 决定是否显示标题栏
     */
    public void openWebView(String url, boolean isShowTitle) {
        // Overload that behaves like openUrl(String, boolean): boolean title flag and no
        // statistics title.
        openWebViewTitleFlag(url, isShowTitle);
    }

    /**
     * 重新取账号信息（门店变更后）
     */
    public void refreshLoginData() {
        // Has no patch guard; with no account service registered it does nothing.
        AccountInfoService accountInfoService = (AccountInfoService) SuningApplication.getInstance().getHomeService("account_info");
        if (accountInfoService != null) {
            // The callback ignores its result, so any effect comes from the query inside the
            // account service; nothing is launched here.
            accountInfoService.queryAccountInfo(context, new AccountInfoService.AccountInfoCallback() {
                @Override
                public void onAccountInfoResult(int mainFlag, boolean success) {
                }
            });
        }
    }
}
