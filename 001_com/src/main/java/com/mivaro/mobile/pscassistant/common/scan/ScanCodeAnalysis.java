/*
 * Turns the text of a scanned code into navigation. classifyCode sorts the text into one of six
 * kinds, using a prefix, substring checks and anchored regexes. Each kind has a handler that pulls
 * out the store type code, addId and protocol and routes through PageRouter with a Bundle. Action
 * codes instead open the scan-login screen, logging the user out first when asked. An empty addId
 * or an unsupported type shows a toast and posts a message to AnalysisHandler, which restarts the
 * camera and decoding on the scan activity. analyzeCode finishes the activity afterwards when
 * asked to.
 */
package com.mivaro.mobile.pscassistant.common.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ParamDecoder;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.pageroute.DefaultPageRouter;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.common.utils.UrlUtil;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.user.UserService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanCodeAnalysis {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String tag = ScanCodeAnalysis.class.getSimpleName();
    /**
     * Filled once in the static block. routeToPage routes only type codes found in this list and
     * shows an upgrade toast for any other.
     */
    private static List<String> supportedTypeCodes = new ArrayList<>();
    private SuningActivity activity;
    private final Handler resultHandler = new AnalysisHandler(this);
    private final PageRouter pageRouter;
    private int scanType;

    static {
        supportedTypeCodes.add("1004");
        supportedTypeCodes.add("1034");
        supportedTypeCodes.add("1002");
        supportedTypeCodes.add("1026");
        supportedTypeCodes.add("1025");
        supportedTypeCodes.add("1050");
        supportedTypeCodes.add("1226");
    }

    private boolean isSupportedStoreType(String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 19183,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return supportedTypeCodes.contains(type);
    }

    public static boolean isSuningUrl(String url) {
        boolean result = false;
        // The patch check here passes null as the target because the method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 19184,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Plain substring tests against a host list picked by the configured environment string.
        // Any value other than the two named ones uses the last list, and a host matches wherever
        // it appears in the text.
        if (SuningUrl.ENVIRONMENT.equals("sit")) { //sit环境
            result = url.contains("//tsit.test-shop.example/") || url.contains("//t.cn/")
                    || url.contains("//dwz.cn/") || url.contains("//msit.test-shop.example/dl/")
                    || url.contains("//msit.test-shop.example/t/") || url.contains("//masit.test-shop.example/")
                    || url.contains("//codesit.test-shop-cn.example/") || url.contains("//codesit.test-shop.example/");
        } else if (SuningUrl.ENVIRONMENT.equals("pre")) {//pre环境
            result = url.contains("//tpre.test-shop.example/") || url.contains("//t.cn/")
                    || url.contains("//dwz.cn/") || url.contains("//mpre.test-shop.example/dl/")
                    || url.contains("//mpre.test-shop.example/t/") || url.contains("//mapre.test-shop.example/")
                    || url.contains("//codepre.test-shop-cn.example/") || url.contains("//codepre.test-shop.example/");
        } else {//prod
            result = url.contains("//t.shop-cn.example/") || url.contains("//t.cn/")
                    || url.contains("//dwz.cn/") || url.contains("//m.shop.example/dl/")
                    || url.contains("//m.shop.example/t/") || url.contains("//ma.shop.example/")
                    || url.contains("//code.shop.example/") || url.contains("//code.shop-cn.example/");
        }
        return result;
    }

    public ScanCodeAnalysis(SuningActivity activity) {
        this.activity = activity;
        this.pageRouter = new DefaultPageRouter(activity);
    }

    public void analyzeScanResult(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19185,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Always finishes the activity after routing.
        analyzeCode(result, true);
    }

    /**
     * 分析二维码地址
     *
     * @param result 分析后的地址
     * @param finish 是否关闭页面
     */
    public void analyzeCode(String result, boolean finish) {
        if (PatchProxy.proxy(new Object[]{result, new Byte(finish ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 19186, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and empty text are ignored, and nothing is finished in that case either.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Kinds 3 and 0 both reach routeToDefaultPage. Kind 0 only arises for null text, which the
        // check above has already filtered out.
        switch (classifyCode(result)) {
            case 1:
                parseQrCode(result);
                break;
            case 2:
                parseBarCode(result);
                break;
            case 3:
                routeToDefaultPage(result);
                break;
            case 4:
                routeToSearchPage(result);
                break;
            case 5:
                parseQrCodeWithProtocol(result);
                break;
            case 6:
                handleActionUrl(result);
                break;
            default:
                routeToDefaultPage(result);
                break;
        }
        // Runs after every branch, including branches that showed an error toast and requested a
        // restart.
        finishIfNeeded(finish);
    }

    /**
     * 码类型：1 二维码，2 条形码，3 默认，4 搜索，5 带协议二维码，6 操作码
     */
    private int classifyCode(String result) {
        int type = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19187,
                new Class[]{String.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (result == null) {
            return type;
        }
        if (result.startsWith("snstoreTypeCode")) {
            // The strict form is tried first because it is also matched by the looser one.
            // "snstoreTypeCode=1004&addId=9" gives 1, "snstoreTypeCode1004addId9" fails the first
            // regex and gives 2, and text with the prefix but neither shape gives 3.
            type = matchesQrCodeFormat(result) ? 1 : matchesBarCodeFormat(result) ? 2 : 3;
        } else if (result.contains("snstoreTypeCode")) { //替换前缀之后，防止识别"XXXXsnstoreTypeCode"
            // Reached only when the marker is somewhere after the start, as in a URL whose query
            // holds it. That gives 5 if the protocol form matches after the prefix is stripped,
            // and 3 otherwise.
            type = matchesProtocolFormat(result) ? 5 : 3;
        } else if ((result.contains("qrToken") || result.contains("uuid")) && result.contains("actionTag")) {
            // Needs actionTag together with qrToken or uuid. Any other text, for example a plain
            // product barcode of digits, falls to 4 and goes to the search page.
            type = 6;
        } else {
            type = 4;
        }
        return type;
    }

    private boolean matchesBarCodeFormat(String result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19188,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The first group reluctantly stops at the first "addId", and the second takes the rest.
        // "snstoreTypeCode1025addId88" gives "1025" and "88".
        String barCodeRegex = "^snstoreTypeCode(.+?)addId(.+?)$";
        Pattern pattern = Pattern.compile(barCodeRegex);
        Matcher matcher = pattern.matcher(result);
        return matcher.find();
    }

    private boolean matchesQrCodeFormat(String result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19189,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        String qrCodeRegex = "^snstoreTypeCode=(.*?)&addId=(.*?)$";
        Pattern pattern = Pattern.compile(qrCodeRegex);
        Matcher matcher = pattern.matcher(result);
        return matcher.find();
    }

    private boolean matchesProtocolFormat(String result) {
        boolean matchProtocol;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19190,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // split()[0] is the text before the first marker. replace() removes every occurrence of
        // that text, so "x?snstoreTypeCode=1&addId=2&Protocol=3" becomes
        // "snstoreTypeCode=1&addId=2&Protocol=3" and the anchored regex can match.
        result = result.replace(result.split("snstoreTypeCode")[0], "");
        String qrCodeProtocolRegex = "^snstoreTypeCode=(.*?)&addId=(.*?)&Protocol=(.*?)$";
        Pattern pattern = Pattern.compile(qrCodeProtocolRegex);
        Matcher matcher = pattern.matcher(result);
        matchProtocol = matcher.find();
        return matchProtocol;
    }

    private void showErrorToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19191,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.showMessage(msg);
        // 通知扫描页面重新开始扫描
        resultHandler.sendEmptyMessage(10215);
    }

    private void finishIfNeeded(boolean finish) {
        if (PatchProxy.proxy(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 19192, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The null check lets analysis run with no activity attached without failing here.
        if (finish && activity != null) {
            activity.finish();
        }
    }

    /**
     * 解析条形码
     *
     * @param code 条形码内容
     */
    private void parseBarCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 19193,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String barCodeRegex = "^snstoreTypeCode(.+?)addId(.+?)$";
        Pattern pattern = Pattern.compile(barCodeRegex);
        Matcher matcher = pattern.matcher(code);
        // A failed match routes nowhere and shows no toast.
        if (matcher.find()) {
            String snstoreTypeCode = matcher.group(1);
            String addId = matcher.group(2);
            SuningLog.i(tag, "parseBarCode: snstoreTypeCode = " + snstoreTypeCode + ",addId = " + addId);
            routeByCode(code, snstoreTypeCode, addId);
        }
    }

    /**
     * 解析二维码
     */
    private void parseQrCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 19194,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String qrCodeRegex = "^snstoreTypeCode=(.*?)&addId=(.*?)$";
        Pattern pattern = Pattern.compile(qrCodeRegex);
        Matcher matcher = pattern.matcher(code);
        if (matcher.find()) {
            String snstoreTypeCode = matcher.group(1);
            String addId = matcher.group(2);
            SuningLog.i(tag, "parseQrCode: snstoreTypeCode = " + snstoreTypeCode + ",addId = " + addId);
            routeByCode(code, snstoreTypeCode, addId);
        }
    }

    private void parseQrCodeWithProtocol(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19195,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same prefix stripping as in matchesProtocolFormat, so the groups are read from the
        // marker onwards. The stripped text, not the full scan, becomes the url passed on.
        result = result.replace(result.split("snstoreTypeCode")[0], "");
        String qrCodeProtocolRegex = "^snstoreTypeCode=(.*?)&addId=(.*?)&Protocol=(.*?)$";
        Pattern pattern = Pattern.compile(qrCodeProtocolRegex);
        Matcher matcher = pattern.matcher(result);
        if (matcher.find()) {
            String snstoreTypeCode = matcher.group(1);
            String addId = matcher.group(2);
            // The reluctant addId group stops at the first "&Protocol=", so the third group gets
            // everything after it.
            String shopProtocol = matcher.group(3);
            SuningLog.i(tag, "parseQrCode: snstoreTypeCode = " + snstoreTypeCode + ",addId = " + addId + ",Protocol=" + shopProtocol);
            routeToPage(result, snstoreTypeCode, addId, shopProtocol);
        }
    }

    /**
     * 路由跳转页面
     *
     * @param url             原始码内容
     * @param snstoreTypeCode 店铺类型
     * @param addId           商品编码
     */
    private void routeByCode(String url, String snstoreTypeCode, String addId) {
        if (PatchProxy.proxy(new Object[]{url, snstoreTypeCode, addId}, this, changeQuickRedirect,
                false, 19196, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty protocol marks the codes that carry none.
        routeToPage(url, snstoreTypeCode, addId, "");
    }

    private void routeToPage(String url, String snstoreTypeCode, String addId, String shopProtocol) {
        if (PatchProxy.proxy(new Object[]{url, snstoreTypeCode, addId, shopProtocol}, this,
                changeQuickRedirect, false, 19197, new Class[]{String.class, String.class, String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        // An empty type or url is only logged: no toast is shown and no restart is requested.
        if (TextUtils.isEmpty(snstoreTypeCode) || TextUtils.isEmpty(url)) {
            SuningLog.e(tag, "toWhereByRouter: snstoreTypeCode or originCode is null!");
            return;
        }
        if (!TextUtils.isEmpty(addId)) {
            // Both values are decoded only when addId is present. When addId decodes to empty, the
            // next branch shows the empty-content toast.
            addId = ParamDecoder.decode(addId, tag);
            shopProtocol = ParamDecoder.decode(shopProtocol, tag);
            SuningLog.e(tag, "toWhereByRouter: snstoreTypeCode = " + snstoreTypeCode + ",addId = " + addId);
        }
        if (TextUtils.isEmpty(addId)) {
            showErrorToast("二维码内容为空");
        } else if (isSupportedStoreType(snstoreTypeCode)) {
            Bundle barCodeBundle = new Bundle();
            if ("1226".equals(snstoreTypeCode)) { //pos机首页扫二维码
                // Only the segment before the first underscore is kept, so "123_456" gives addId
                // "123". This type's bundle carries no protocol key.
                String[] objStr = addId.split("_");
                try {
                    String addIdPos = "";
                    for (int i = 0; i < objStr.length; i++) {
                        if (i == 0) {
                            addIdPos = objStr[i];
                        }
                    }
                    barCodeBundle.putString("addId", addIdPos);
                    barCodeBundle.putString("searchScanType", "2");
                } catch (Exception e) {
                    SuningLog.e("ScanCodeAnalysis", "POS首页扫描商品二维码跳转三级页，二维码内容异常");
                }
            } else {
                barCodeBundle.putString("addId", addId);
                barCodeBundle.putString("protocol", shopProtocol);
                barCodeBundle.putString("searchScanType", "2");
            }

            pageRouter.routeWithBundle(snstoreTypeCode, url, barCodeBundle);
        } else {
            SuningLog.e(tag, "toWhereByRouter: invalid snstoreTypeCode:" + snstoreTypeCode);
            showErrorToast("当前版本不支持，请升级到最新版本");
        }
    }

    private void routeToDefaultPage(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19198,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        Bundle barCodeBundle = new Bundle();
        barCodeBundle.putString("addId", result);
        barCodeBundle.putString("searchScanType", "2");

        // Unclassified text is sent to type "1004" as the addId, with searchScanType "2".
        pageRouter.routeWithBundle("1004", result, barCodeBundle);
    }

    private void routeToSearchPage(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19199,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        Bundle barCodeBundle = new Bundle();
        barCodeBundle.putString("addId", result);
        // Differs from routeToDefaultPage only in searchScanType "3", which is used for text that
        // carries none of the code markers.
        barCodeBundle.putString("searchScanType", "3");

        pageRouter.routeWithBundle("1004", result, barCodeBundle);
    }

    private void handleActionUrl(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19200,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the action parameters from the scanned URL's parameters. An actionTag other than
        // "1" or "2" does nothing.
        Bundle bundle = UrlUtil.getParamsInBundle(result);
        String actionTag = bundle.getString("actionTag");
        if ("1".equals(actionTag)) {//扫码登录
            new IntentNavigator(activity).openBarcodeLogin(bundle);
        } else if ("2".equals(actionTag)) {//先退出登录再扫码登录
            // When a user is already logged in, login is opened only after logout succeeds. If
            // logout fails, the activity is closed instead.
            if (activity.isLogin()) {
                activity.getUserService().logout(new UserService.LogoutCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLogoutResult(boolean isSuccess) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this,
                                changeQuickRedirect, false, 19201, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (isSuccess) {//退出成功调扫码登录
                            new IntentNavigator(activity).openBarcodeLogin(bundle);
                        } else {
                            activity.finish();
                        }
                    }

                });
            } else {
                new IntentNavigator(activity).openBarcodeLogin(bundle);
            }
        }
    }

    private static class AnalysisHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so a queued message does not keep the analysis object and its activity
         * alive.
         */
        private final WeakReference<ScanCodeAnalysis> analysisRef;

        AnalysisHandler(ScanCodeAnalysis analysis) {
            analysisRef = new WeakReference<>(analysis);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19202,
                    new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            if (analysisRef.get() == null || analysisRef.get().activity == null) {
                return;
            }
            switch (msg.what) {
                case 10215:
                    try {
                        // The cast fails for any activity that is not a CommonScanActivity. That
                        // exception, like any other here, is logged and ignored.
                        CommonScanActivity scanActivity = (CommonScanActivity) analysisRef.get().activity;
                        scanActivity.initCamera(scanActivity.surfaceHolder);
                        // scanHandler is null when the camera was never started, and then only the
                        // camera is reinitialised.
                        if (scanActivity.scanHandler != null) {
                            scanActivity.scanHandler.restartPreviewAndDecode();
                        }
                    } catch (Exception e) {
                        SuningLog.e(this, e);
                    }
                    break;
                default:
            }
        }
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

}
