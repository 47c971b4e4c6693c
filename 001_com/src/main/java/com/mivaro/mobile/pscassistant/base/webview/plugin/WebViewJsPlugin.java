/*
 * Bridges JavaScript calls and page navigations from a WebView into native behaviour of the
 * hosting activity. execute dispatches each named action to a helper. Flows that open another
 * activity keep the caller's CallbackContext in a field and answer it later from onActivityResult,
 * an upload handler or a dialog button, so only the latest pending request gets a reply.
 * onOverrideUrlLoading tests each URL against an ordered list of patterns and returns true when
 * the plugin has consumed it, covering login, sharing, dialing, payment results and page routing.
 * Most methods first ask PatchProxy whether a patch replaces them and, if so, return the patch's
 * result instead of running their body.
 */
package com.mivaro.mobile.pscassistant.base.webview.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.module.BaseModule;
import com.mivaro.mobile.lsy.base.util.ErrorHandler;
import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;
import com.mivaro.mobile.lsy.login.manager.LoginManager;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.base.home.util.HomeStateHelper;
import com.mivaro.mobile.pscassistant.base.pageroute.DefaultPageRouter;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;
import com.mivaro.mobile.pscassistant.base.share.ui.ShareActivity;
import com.mivaro.mobile.pscassistant.base.webview.customview.BusyWebView;
import com.mivaro.mobile.pscassistant.base.webview.shortcut.DesktopShortcutHelper;
import com.mivaro.mobile.pscassistant.base.webview.ui.PicFromFolders1Activity;
import com.mivaro.mobile.pscassistant.base.webview.ui.PicturePickDialog;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.components.camera.CropImageActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.camera.TakePhotoActivity;
import com.mivaro.mobile.pscassistant.common.server.AccountInfoService;
import com.mivaro.mobile.pscassistant.common.utils.EncrypAES;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.common.utils.UrlUtil;
import com.mivaro.mobile.pscassistant.common.utils.upload.CUploadUtils;
import com.mivaro.mobile.pscassistant.common.zxing.view.CaptureActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.login.task.CheckLoginTask;
import com.mivaro.mobile.ucwv.plugin.Args;
import com.mivaro.mobile.ucwv.plugin.CallbackContext;
import com.mivaro.mobile.ucwv.plugin.Plugin;
import com.mivaro.mobile.ucwv.plugin.PluginManager;
import com.mivaro.mobile.ucwv.plugin.PluginResult;
import com.mivaro.mobile.ucwv.utils.UploadUtils;
import com.mivaro.mobile.ucwv.utils.shake.ShakeApiForJS;
import com.mivaro.mobile.ucwv.view.DialNumberDialog;
import com.mivaro.mobile.ucwv.view.SelectPictureDialog;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.screenshot.capture.ScreenshotUtils;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.user.LoginListener;
import com.mivaro.service.ebuy.utils.PBECoder;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收H5页面事件的插件
 */
public class WebViewJsPlugin extends Plugin {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method number; when
     * the returned result reports isSupported, the method returns that result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes 10001 to 10008 are all distinct; onActivityResult maps each one back to the
     * flow that started the activity, so a new code needs both a unique value and a branch there.
     */
    private final int scanRequestCode = 10001;
    private final int cameraRequestCode = 10002;
    private final int pictureFolderRequestCode = 10003;
    private final int contactRequestCode = 10004;
    private final int takePhotoRequestCode = 10005;//拍照
    private final int cropRequestCode = 10006;//拍照剪裁
    private final int ppCameraRequestCode = 10007;
    private final int galleryRequestCode = 10008;
    /**
     * Set in pluginInitialize; every UI, permission and navigation call goes through it, so the
     * other methods rely on pluginInitialize having run first.
     */
    SuningActivity activity;
    /**
     * Last title JSON parsed by setPageTitle; the handler posted there reads this field only when
     * it runs on the main thread.
     */
    private JSONObject titleJson;
    /**
     * Callback of the latest action that answers asynchronously (scan, photo, picture, contact);
     * each such action overwrites it, and activity results, dialog cancels and upload handlers all
     * reply through it.
     */
    private CallbackContext callbackContext;
    private ShakeApiForJS shakeApi;
    /**
     * File the camera is told to write to; set by openCamera or openPpCamera, read when the camera
     * returns, and reset to empty after a successful upload.
     */
    private String cameraImagePath = "";
    /**
     * Output file of the crop step, chosen in startCropPicture, uploaded by onCropResult and
     * cleared after a successful cropped upload.
     */
    private String cropImagePath = "";
    private String uploadUrl = "";// 拍照或选择照片所要上传的服务器地址
    private String deviceId = "";// 拍照上传pp服务器，所需deviceId
    /**
     * selectPictures keeps it within 1 to 5 and selectPpPictures forces 1; openFolderPicker hands
     * it to the folder picker as its limit.
     */
    private int maxPickCount = 5;//最多可以选择张数
    /**
     * Created lazily by the first picture action and then reused, together with the click listener
     * it was built with.
     */
    private SelectPictureDialog pictureDialog;
    /**
     * Static sequence copied into loginRequestId before a chat login; the login callback retries
     * the chat only while the two values still match.
     */
    private static int loginSeq = 1;
    private int loginRequestId;
    /**
     * Arguments of the chat request that is waiting for login; they are passed back to
     * openChatOrLogin after a successful login.
     */
    private String pendingUrl;
    private String pendingTag;
    /**
     * Static, so shared by every plugin instance in the process; needsLogin lets a passport login
     * URL through without native login only while this stays below cookieRetryLimit and an
     * ids_r_me cookie exists.
     */
    private static int cookieRetryCount = 0;
    private int cookieRetryLimit = 1;
    /**
     * Return value of onOverrideUrlLoading: true means the URL was handled here and the WebView
     * should not load it. Cleared at the start of each call; needsLogin can also set it as a side
     * effect.
     */
    private boolean loginRedirectPending = false;
    // 登录跳转发生时页面是否尚未完成首次加载
    private boolean loginBeforePageLoaded = false;
    /**
     * Main passport login URL last seen, or a target URL while logged in; gotoLoginPage compares
     * it with the incoming URL to decide whether to clear the login state.
     */
    private String lastLoginUrl;

    public WebViewJsPlugin() {

    }

    @Override
    public void pluginInitialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host activity is cast to the app's base activity type, so a host of any other type
        // fails here with a ClassCastException.
        activity = (SuningActivity) mWebviewInterface.getActivity();
    }

    /**
     * Dispatches a JavaScript action by exact name, except setSNSATitle, which ignores case.
     * Returning true tells the caller the action exists; some branches reply at once with an empty
     * success, some reply later through the stored callback, and some never reply. An unknown
     * action gets error("") and false.
     */
    @Override
    public boolean execute(String action, Args args, CallbackContext callbackContext)
            throws JSONException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{action, args, callbackContext}, this, changeQuickRedirect, false, 17502, new Class[]{String.class, Args.class, CallbackContext.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SuningLog.d("PSCApp", "execute ACTION: " + action);
        if ("savePhotoToLocal".equals(action)) {
            // The poster is built only when HomeStateHelper reports the home page as not ready;
            // otherwise the call returns true without saving anything and without a callback.
            if (HomeStateHelper.isHomeReady()) {
                return true;
            }
            saveQrPoster(args);
            return true;
        } else if ("getClientInfo".equals(action)) {
            return true;
        } else if ("getIdentifier".equals(action)) {
            // Replies synchronously with the identifier JSON as a string, e.g. {"data":"..."}, or
            // {} when building the encrypted value failed.
            callbackContext.success(getIdentifierJson().toString());
            return true;
        } else if ("showTip".equals(action)) {
            showTip(args.optString(0));
            callbackContext.success("");
            return true;
        } else if ("enableLoading".equals(action)) {
            setLoadingEnabled(args.optString(0));
            callbackContext.success("");
            return true;
        } else if ("copyToClipBoard".equals(action)) {
            copyText(args.optString(0));
            callbackContext.success("");
            return true;
        } else if ("pageRouter".equals(action)) {
            routePage(args.optString(0));
            callbackContext.success("");
            return true;
        } else if ("scanCode".equals(action)) {
            // args[0] decides whether the scan result comes back to JavaScript; see startScan.
            startScan(args.optBoolean(0), callbackContext);
            return true;
        } else if ("jumpHomePage".equals(action)) {
            // Both jumpHomePage and closeWapPage only finish the host through the plugin interface
            // and then reply success.
            mPluginInterface.finishSelf();
            callbackContext.success("");
            return true;
        } else if ("gotoCustom".equals(action)) {
            openChatOrLogin(args.optString(0), args.optString(1));
            callbackContext.success("");
            return true;
        } else if ("goB2CCustom".equals(action)) {
            return true;
        } else if ("closeWapPage".equals(action)) {
            mPluginInterface.finishSelf();
            callbackContext.success("");
            return true;
        } else if ("shaking".equals(action)) {
            // The shake helper keeps this callback and reports shakes through it; stopShaking
            // halts it without sending any reply.
            startShake(callbackContext);
            return true;
        } else if ("stopShaking".equals(action)) {
            stopShaking();
            return true;
        } else if ("optPictures".equals(action)) {
            // The normal picker is limited to five pictures; the result comes back through the
            // stored callback.
            selectPictures(args.optString(0), callbackContext, "5");
            return true;
        } else if ("optOnePicture".equals(action)) {
            String uploadUrl = args.optString(0);
            // A value starting with "PP:" selects the PP flow, which carries a device id and crops
            // a single picture; any other value, including empty, is used as the upload URL for
            // the normal picker.
            if (!TextUtils.isEmpty(uploadUrl) && uploadUrl.startsWith("PP:")) {
                selectPpPictures(uploadUrl, callbackContext);
            } else {
                selectPictures(uploadUrl, callbackContext, "5");
            }
            return true;
        } else if ("setSNSATitle".equalsIgnoreCase(action)) {
            mPluginInterface.setSATitle(args.optString(0));
            return true;
        } else if ("openContact".equals(action)) {
            openContactPicker(callbackContext);
            return true;
        } else if ("showRightButtons".equals(action)) {
            setRightButtons(args.optString(0));
            callbackContext.success("");
            return true;
        } else if ("setTitle".equals(action)) {
            setPageTitle(args.optString(0));
            return true;
        } else if ("enableTitleShow".equals(action) || "hideTitle".equals(action)) {
            setTitleVisible(args.optBoolean(0));
            return true;
        } else if ("enablePullRefresh".equals(action)) {
            setPullRefreshEnabled(args.optBoolean(0));
            return true;
        } else if ("addDesktopShortcut".equals(action)) {
            sendDesktopShortcut(args.optString(0), args.optString(1), args.optString(2));
            return true;
        } else if ("takePhoto".equals(action)) {
            // Stored before starting so onPicUrlResult can reply; the arguments are upload URL,
            // title and size, in that order.
            this.callbackContext = callbackContext;
            startTakePhoto(args.optString(0), args.optString(1), args.optInt(2));
            return true;
        } else if ("callCustomBlock".equals(action)) {
            mPluginInterface.callCustomBlock(args.optString(0));
            return true;
        } else if ("setNativeClickNo".equals(action)) {
            StatisticsToolsUtil.setClickEvent(args.optString(0));
            return true;
        } else if ("jumpPage".equals(action)) {
            // Routes args[0] with args[1] through a fresh DefaultPageRouter bound to the host
            // activity, without replying.
            new DefaultPageRouter(activity).route(args.optString(0), args.optString(1));
            return true;
        } else if ("dialNumber".equals(action)) {
            // Without CALL_PHONE the user first sees an explanation whose button requests the
            // permission with code 0x21; the number is not dialed in that run and JavaScript must
            // call again. With the permission granted a dial dialog shows the number.
            if (args.optString(0) != null) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    activity.displayDialog(null, "直接拨打电话需要授权系统电话操作权限", null, null, "我知道了", new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17583, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 0x21);
                        }
                    });
                } else {
                    new DialNumberDialog(activity, args.optString(0)).show();
                }
            }
            return true;
        } else {
            // Unknown actions fail on the JavaScript side and return false to the plugin caller.
            callbackContext.error("");
            return false;
        }
    }

    /**
     * Draws a poster of screen width by 776 pixels: title at baseline 80, subtitle at 140, a 500
     * by 500 QR code from top 168, and two footer lines at baselines 680 and 723. args[0] is the
     * QR content and args[1] holds four texts; any other shape shows the QR error toast. Drawing
     * runs on the calling thread, saving on a background executor.
     */
    public void saveQrPoster(Args args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 17503, new Class[]{Args.class}, Void.TYPE).isSupported) {
            return;
        }
        if (args == null) {
            ToastUtil.showMessage(R.string.qrcode_error);
            return;
        }
        String qrTexts = args.optString(1);
        if (TextUtils.isEmpty(qrTexts)) {
            ToastUtil.showMessage(R.string.qrcode_error);
            return;
        }
        // The separator is a regex with an escaped star, so "A-*-B-*-C-*-D" gives four parts;
        // three or five parts are rejected just below.
        qrParts = qrTexts.split("-\\*-");
        qrContent = args.optString(0);
        if (TextUtils.isEmpty(qrContent) || qrParts.length != 4) {
            ToastUtil.showMessage(R.string.qrcode_error);
            return;
        }
        qrTitle = qrParts[0];
        qrSubtitle = qrParts[1];
        qrFooterTop = qrParts[2];
        qrFooterBottom = qrParts[3];
        DisplayMetrics displayMetrics = SuningApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Height is fixed at 776 pixels while the width follows the screen, so every text line is
        // centred on rectF.centerX().
        qrBitmap = Bitmap.createBitmap(widthPixels, 776, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_00ffffff));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_FFFFFF));
        RectF rectF = new RectF(0.0f, 0.0f, (float) widthPixels, 776.0f);
        // A rounded card with a 20 pixel corner radius covering the whole poster.
        canvas.drawRoundRect(rectF, 20.0f, 20.0f, paint);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setTextSize(SuningApplication.getInstance().getApplicationContext().getResources().getDimension(R.dimen.public_text_size_36px));
        paint2.setColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_333333));
        paint2.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(qrTitle, rectF.centerX(), 80.0f, paint2);
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setTextSize(SuningApplication.getInstance().getApplicationContext().getResources().getDimension(R.dimen.public_text_size_28px));
        paint3.setColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_333333));
        paint3.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(qrSubtitle, rectF.centerX(), 140.0f, paint3);
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_333333));
        qrCodeBitmap = createQrBitmap(qrContent, 500, 500);
        if (qrCodeBitmap == null) {
            ToastUtil.showMessage(R.string.qrcode_error);
            return;
        }
        // Centres the code horizontally: on a 1080 pixel wide screen a 500 pixel code is drawn
        // from x = 290 and spans y 168 to 668, just above the first footer baseline at 680.
        canvas.drawBitmap(qrCodeBitmap, (float) ((widthPixels - qrCodeBitmap.getWidth()) / 2), 168.0f, paint4);
        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint5.setTextSize(SuningApplication.getInstance().getApplicationContext().getResources().getDimension(R.dimen.public_text_size_24px));
        paint5.setColor(SuningApplication.getInstance().getApplicationContext().getResources().getColor(R.color.pub_color_333333));
        paint5.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(qrFooterTop, rectF.centerX(), 680.0f, paint5);
        canvas.drawText(qrFooterBottom, rectF.centerX(), 723.0f, paint5);
        // A new single-thread executor is created on each call; the finished bitmap reaches the
        // task through the qrBitmap field, and the toast reports the result of
        // saveBitmapToGallery.
        this.posterExecutor = Executors.newSingleThreadExecutor();
        this.posterExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17591, new Class[0], Void.TYPE).isSupported) {
                    if (saveBitmapToGallery(SuningApplication.getInstance().getApplicationContext(), qrBitmap)) {
                        ToastUtil.showMessage(R.string.qrcode_save_success);
                    } else {
                        ToastUtil.showMessage(R.string.qrcode_save_fail);
                    }
                }
            }
        });
    }

    /**
     * State of the poster being built: saveQrPoster fills these fields and its background task
     * reads qrBitmap.
     */
    ExecutorService posterExecutor;
    private String qrFooterBottom;
    private String qrFooterTop;
    private String qrSubtitle;
    private String qrTitle;
    private String[] qrParts;
    private String qrContent;
    private Bitmap qrBitmap = null;
    private Bitmap qrCodeBitmap = null;

    /**
     * Returns null for null or empty content, or when the QR encoder throws WriterException. The
     * content is encoded as UTF-8 into a BitMatrix of the requested size, then copied into a pixel
     * array, black for set modules and white otherwise.
     */
    public Bitmap createQrBitmap(String content, int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 17504, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        try {
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable hashtable = new Hashtable();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hashtable);
            // Row-major pixel array: index y * width + x, so with width 500 the module at (3, 2)
            // lands at index 1003.
            int[] pixels = new int[(width * height)];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(y * width) + x] = Color.BLACK;
                    } else {
                        pixels[(y * width) + x] = Color.WHITE;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (WriterException unused) {
            return null;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 60 into a qrcode folder under external storage, named
     * by the current milliseconds, then broadcasts a media-scan request so gallery apps index the
     * file. Returns true only when compress reports success; any exception is printed and gives
     * false.
     */
    public boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, bitmap}, this, changeQuickRedirect, false, 17505, new Class[]{Context.class, Bitmap.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdir creates only this single level, directly under the external storage root.
            file.mkdir();
        }
        File imageFile = new File(file, String.valueOf(System.currentTimeMillis()) + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri fromFile = Uri.fromFile(imageFile);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
            if (compress) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Packs name, URL and route code into intent extras for DesktopShortcutHelper; an empty name
     * falls back to the app name resource.
     */
    private void sendDesktopShortcut(String name, String url, String routeCode) {
        if (!PatchProxy.proxy(new Object[]{name, url, routeCode}, this, changeQuickRedirect, false, 17506, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(name)) {
                name = activity.getString(R.string.app_name);
            }
            Intent intent = new Intent();
            intent.putExtra("shortcut_name", name);
            intent.putExtra("shortcut_url", url);
            intent.putExtra("shortcut_routeCode", routeCode);
            DesktopShortcutHelper.createShortcut(activity, intent);
        }
    }

    /**
     * Opens TakePhotoActivity with title, upload URL and size; its result arrives under
     * takePhotoRequestCode and is forwarded by onPicUrlResult.
     */
    private void startTakePhoto(String url, String title, int size) {
        if (!PatchProxy.proxy(new Object[]{url, title, Integer.valueOf(size)}, this, changeQuickRedirect, false, 17507, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(activity, TakePhotoActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("uploadUrl", url);
            intent.putExtra("size", size);
            mWebviewInterface.startActivityForResult(this, intent, takePhotoRequestCode);
        }


    }

    /**
     * When logged out, remembers the request and opens login; the listener retries only for result
     * 1, a live activity and a matching sequence number, and the retry then takes the logged-in
     * branch. When logged in it opens the chat screen for the configured channel id; url and tag
     * only travel through the retry.
     */
    public void openChatOrLogin(String url, String tag) {
        if (!PatchProxy.proxy(new Object[]{url, tag}, this, changeQuickRedirect, false, 17508, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (!activity.isLogin()) {
                loginRequestId = loginSeq;
                pendingUrl = url;
                pendingTag = tag;
                activity.gotoLogin(new LoginListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onLoginResult(int i) {
                        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 17592, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && i == 1 && !activity.isFinishing() && loginSeq == loginRequestId) {
                            openChatOrLogin(pendingUrl, pendingTag);
                        }
                    }
                });
            } else {
                YunXinUtils.launchChatActivityByChannelId(activity, UrlConfig.YUNXIN_CHANNEL_ID);
            }
        }
    }

    /**
     * Builds appVersion=<versionCode>&mobileLicense=<PBE-encoded device
     * id>&channel=0&timstamp=<milliseconds>, encrypts it with EncrypAES and stores the Base64 text
     * under data. A JSONException is logged and any other exception is swallowed; both return the
     * object without data.
     */
    public JSONObject getIdentifierJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17509, new Class[0], JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        DeviceInfoService deviceInfo = SuningApplication.getInstance().getDeviceInfoService();
        StringBuilder builder = new StringBuilder().append("appVersion=").append("" + deviceInfo.versionCode).append("&mobileLicense=");
        String deviceIdValue = deviceInfo.deviceId;
        JSONObject identifierJson = new JSONObject();
        try {
            builder.append(PBECoder.encode("PBE_KEY_PLACEHOLDER", deviceIdValue)).append("&channel=0&timstamp=").append(System.currentTimeMillis());
            byte[] encrypted = EncrypAES.getInstance().Encrytor(builder.toString());
            identifierJson.put("data", new String(Base64.encodeBase64(encrypted)));
        } catch (JSONException e) {
            SuningLog.e("JSONException", e);
        } catch (Exception unused) {
        }
        return identifierJson;
    }

    public void showTip(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17510, new Class[]{String.class}, Void.TYPE).isSupported) {
            activity.displayToast(message);
        }
    }

    /**
     * Boolean.valueOf yields true only for "true" in any letter case, so "TRUE" enables loading
     * and "1" or "" disables it. The call is ignored when the web view is not a BusyWebView.
     */
    public void setLoadingEnabled(String enabledText) {
        if (!PatchProxy.proxy(new Object[]{enabledText}, this, changeQuickRedirect, false, 17511, new Class[]{String.class}, Void.TYPE).isSupported && (webView instanceof BusyWebView)) {
            ((BusyWebView) webView).setLoadingEnabled(Boolean.valueOf(enabledText));
        }
    }

    /**
     * API levels above 10 use android.content.ClipboardManager and older ones the android.text
     * version; the text is trimmed before it is copied.
     */
    public void copyText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 17512, new Class[]{String.class}, Void.TYPE).isSupported) {
            Object systemService = activity.getSystemService("clipboard");
            if (Build.VERSION.SDK_INT > 10) {
                ((ClipboardManager) systemService).setText(text.trim());
            } else {
                ((android.text.ClipboardManager) systemService).setText(text.trim());
            }
        }
    }

    /**
     * Delegates to the shared PageRouter2 with the host activity; routePageWithFlag below is the
     * variant used for intercepted store URLs.
     */
    public void routePage(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17513, new Class[]{String.class}, Void.TYPE).isSupported) {
            PageRouter2.getInstance().route(activity, url);
        }
    }

    public void routePageWithFlag(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17514, new Class[]{String.class}, Void.TYPE).isSupported) {
            PageRouter2.getInstance().routeWithFlag(activity, url);
        }
    }

    /**
     * Passes the flag to CaptureActivity as an extra. Only with forResult is the callback kept and
     * the scanner started for a result, answered with the barCode extra; otherwise the scanner
     * opens normally and JavaScript never gets a reply.
     */
    private void startScan(boolean forResult, CallbackContext callbackContext) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(forResult ? (byte) 1 : (byte) 0), callbackContext}, this, changeQuickRedirect, false, 17515, new Class[]{Boolean.TYPE, CallbackContext.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra("isFromShoppingCartCoppon", forResult);
            if (forResult) {
                this.callbackContext = callbackContext;
                mWebviewInterface.startActivityForResult(this, intent, scanRequestCode);
                return;
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Each call creates a new ShakeApiForJS in shakeApi; stopShaking and onDestroy stop the
     * instance held there.
     */
    private void startShake(CallbackContext callbackContext) {
        if (!PatchProxy.proxy(new Object[]{callbackContext}, this, changeQuickRedirect, false, 17516, new Class[]{CallbackContext.class}, Void.TYPE).isSupported) {
            shakeApi = new ShakeApiForJS(activity, callbackContext);
            shakeApi.startShake();
        }
    }

    private void stopShaking() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17517, new Class[0], Void.TYPE).isSupported && shakeApi != null) {
            shakeApi.stopShake();
        }
    }

    /**
     * Stores the callback and upload URL first. If the from_snap_shot preference is set, uploads
     * the last screenshot instead of showing the dialog and clears the flag, so the next call
     * shows the dialog again. maxCount is parsed and kept within 1 to 5: "3" gives 3, "0" gives 5,
     * and an unparsable value keeps the previous limit before that check.
     */
    private void selectPictures(String url, CallbackContext callbackContext, String maxCount) {
        if (!PatchProxy.proxy(new Object[]{url, callbackContext, maxCount}, this, changeQuickRedirect, false, 17518, new Class[]{String.class, CallbackContext.class, String.class}, Void.TYPE).isSupported) {
            this.callbackContext = callbackContext;
            uploadUrl = url;
            SuningSP instance = SuningSP.getInstance();
            if (instance.getPreferencesVal("from_snap_shot", false)) {
                useScreenshot();
                instance.putPreferencesVal("from_snap_shot", false);
                return;
            }
            try {
                this.maxPickCount = Integer.parseInt(maxCount);
            } catch (NumberFormatException unused) {
            }
            if (this.maxPickCount < 1 || this.maxPickCount > 5) {
                this.maxPickCount = 5;
            }
            // The dialog and its listener are built only once; later calls reuse this same
            // instance.
            if (pictureDialog == null) {
                pictureDialog = new SelectPictureDialog(activity, pictureDialogListener);
            }
            pictureDialog.show();
        }
    }

    /**
     * Uploads the fixed file screenshot.jpg from the screenshot directory to uploadUrl with the
     * loading view shown; the reply comes through the handler in uploadPicture.
     */
    private void useScreenshot() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17519, new Class[0], Void.TYPE).isSupported) {
            String screenshotPath = ScreenshotUtils.getScreenshotDir() + "/screenshot.jpg";
            if (!TextUtils.isEmpty(screenshotPath)) {
                activity.showLoadingView();
                uploadPicture(screenshotPath);
            }
        }
    }

    /**
     * Parses PP:<deviceId>_<uploadUrl> at the first underscore: "PP:dev1_up/path" gives deviceId
     * "dev1" and uploadUrl "up/path". Input with no underscore, or with the underscore right after
     * the prefix, is ignored and gets no reply. Only one picture may be picked.
     */
    private void selectPpPictures(String param, CallbackContext callbackContext) {
        if (!PatchProxy.proxy(new Object[]{param, callbackContext}, this, changeQuickRedirect, false, 17520, new Class[]{String.class, CallbackContext.class}, Void.TYPE).isSupported) {
            this.callbackContext = callbackContext;
            int indexOf = param.indexOf("_");
            String prefix = "PP:";
            int length = prefix.length();
            if (param.length() > length && indexOf > length) {
                deviceId = param.substring(length, indexOf);
                uploadUrl = param.substring(indexOf + 1);
                SuningLog.d("PSCApp", "optPPPictures=" + uploadUrl + " ,deviceId=" + deviceId);
                maxPickCount = 1;
                if (pictureDialog == null) {
                    pictureDialog = new PicturePickDialog(activity, ppPictureDialogListener);
                }
                pictureDialog.show();
            }
        }
    }

    /**
     * 申请读取存储权限
     */
    private void requestStoragePermission() {
        // Request code 32; the picker is not opened from here, so after granting the user has to
        // choose the source again.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17521, new Class[0], Void.TYPE).isSupported && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 32);
        }
    }

    /**
     * 申请相机及存储权限
     */
    private void requestCameraPermission() {
        // Runs only on API 23 and later, and only when camera or storage access is missing; both
        // permissions are requested together with code 0x567.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17522, new Class[0], Void.TYPE).isSupported && Build.VERSION.SDK_INT >= 23 && (ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 0x567);
        }
    }

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    private boolean hasAllPermissions(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17523, new Class[]{List.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        for (String permission : list) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 调起系统相机拍照
     */
    private void openCamera() {
        // Asks the system camera to write a timestamped JPEG into the image directory and records
        // that path first, because onCameraResult uploads from the path rather than from the
        // returned intent. A failure to start shows the camera-unavailable toast.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17524, new Class[0], Void.TYPE).isSupported) {
            try {
                this.cameraImagePath = getImageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("serverUrl", this.uploadUrl);
                intent.putExtra("output", Uri.fromFile(new File(this.cameraImagePath)));
                mWebviewInterface.startActivityForResult(this, intent, cameraRequestCode);
            } catch (Exception unused) {
                activity.displayToast(activity.getString(R.string.act_myebuy_camera_unabled));
            }
        }
    }

    /**
     * Opens the in-app folder picker with the upload URL and pick limit; it answers with server
     * URLs in picsUrlOnServer, which onPicturesSelected forwards.
     */
    private void openFolderPicker() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17525, new Class[0], Void.TYPE).isSupported) {
            SuningLog.d("PSCApp", "getBitmapFromImageStorage() ");
            Intent intent = new Intent(activity, PicFromFolders1Activity.class);
            intent.putExtra("serverUrl", this.uploadUrl);
            intent.putExtra("pic_max_num_can_choose", this.maxPickCount);
            mWebviewInterface.startActivityForResult(this, intent, pictureFolderRequestCode);
        }
    }

    /**
     * Same capture as openCamera but under ppCameraRequestCode, whose result is cropped before it
     * is uploaded.
     */
    private void openPpCamera() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17526, new Class[0], Void.TYPE).isSupported) {
            SuningLog.d("PSCApp", "getPPBitmapFromCamera() ");
            try {
                this.cameraImagePath = getImageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("serverUrl", this.uploadUrl);
                intent.putExtra("output", Uri.fromFile(new File(this.cameraImagePath)));
                mWebviewInterface.startActivityForResult(this, intent, ppCameraRequestCode);
            } catch (Exception unused) {
                activity.displayToast(activity.getString(R.string.act_myebuy_camera_unabled));
            }
        }
    }

    /**
     * With KitKat handling on, uses OPEN_DOCUMENT with the openable category so the reply holds a
     * document Uri; otherwise GET_CONTENT. Both ask for any image type, and onGalleryResult
     * handles the reply.
     */
    private void openSystemGallery() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17527, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent();
            if (activity.isShouldDealKITKAT()) {
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
            } else {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            }
            intent.setType("image/*");
            mWebviewInterface.startActivityForResult(this, intent, galleryRequestCode);
        }
    }

    /**
     * Reports "cancel" as an OK result rather than an error, so JavaScript has to check the value.
     */
    private void sendCancelResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17528, new Class[0], Void.TYPE).isSupported) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, "cancel"));
        }
    }

    /**
     * Handles the normal picker dialog: the camera needs camera and storage access, the folder
     * picker needs storage. Missing access only triggers the permission request; nothing opens
     * until the user taps again. Cancel replies "cancel". The dialog is dismissed after every
     * click.
     */
    private View.OnClickListener pictureDialogListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17593, new Class[]{View.class}, Void.TYPE).isSupported) {
                if (view.getId() == R.id.btn_picture_selectfrom_camera) {
                    if (hasAllPermissions(new ArrayList(Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})))) {
                        openCamera();

                    } else {
                        requestCameraPermission();
                    }
                } else if (view.getId() == R.id.btn_picture_selectfrom_storage) {
                    if (hasAllPermissions(new ArrayList(Arrays.asList(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})))) {
                        openFolderPicker();
                    } else {
                        requestStoragePermission();
                    }
                } else if (view.getId() == R.id.btn_picture_select_cancel) {
                    sendCancelResult();
                }
                dismissPictureDialog();
            }
        }
    };
    /**
     * PP counterpart: the camera goes to openPpCamera and storage to the system gallery, both
     * leading to a 400 by 400 crop and an upload tagged with deviceId.
     */
    private View.OnClickListener ppPictureDialogListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17594, new Class[]{View.class}, Void.TYPE).isSupported) {
                if (view.getId() == R.id.btn_picture_selectfrom_camera) {
                    if (hasAllPermissions(new ArrayList(Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})))) {
                        openPpCamera();
                    } else {
                        requestCameraPermission();
                    }
                } else if (view.getId() == R.id.btn_picture_selectfrom_storage) {
                    if (hasAllPermissions(new ArrayList(Arrays.asList(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})))) {
                        openSystemGallery();
                    } else {
                        requestStoragePermission();
                    }
                } else if (view.getId() == R.id.btn_picture_select_cancel) {
                    sendCancelResult();
                }
                dismissPictureDialog();
            }
        }
    };

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    private void dismissPictureDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17529, new Class[0], Void.TYPE).isSupported && pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
        }
    }

    /**
     * Returns a fixed folder path under external storage, creating it and any missing parents on
     * first use; the path has no trailing slash.
     */
    private String getImageDirectory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17530, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String dirPath = Environment.getExternalStorageDirectory() + "/suning.store/image/imgApi";
        File file = new File(dirPath, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * Parses the argument as a JSON array for the title-bar menu; invalid JSON is logged and the
     * menu stays as it was, while execute still replies success.
     */
    public void setRightButtons(String buttonsJson) {
        if (!PatchProxy.proxy(new Object[]{buttonsJson}, this, changeQuickRedirect, false, 17531, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                mPluginInterface.setMenuButtonList(new JSONArray(buttonsJson));
            } catch (JSONException e) {
                SuningLog.e("showRightButtons", e);
            }
        }
    }

    /**
     * The openTeleBook preference records consent: once true, the picker opens directly; otherwise
     * a dialog asks first, where Allow stores the consent and opens the picker and Cancel replies
     * with operation "cancel". A failure to start the picker is swallowed and no reply is sent.
     */
    private void openContactPicker(CallbackContext callbackContext) {
        if (!PatchProxy.proxy(new Object[]{callbackContext}, this, changeQuickRedirect, false, 17532, new Class[]{CallbackContext.class}, Void.TYPE).isSupported) {
            this.callbackContext = callbackContext;
            SuningSP instance = SuningSP.getInstance();
            activity.getResources();
            final boolean preferencesVal = instance.getPreferencesVal("openTeleBook", false);
            final Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            if (preferencesVal) {
                try {
                    mWebviewInterface.startActivityForResult(this, intent, contactRequestCode);
                } catch (Exception unused) {
                }
            } else {
                View.OnClickListener confirmListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17595, new Class[]{View.class}, Void.TYPE).isSupported) {
                            instance.putPreferencesVal("openTeleBook", true);
                            try {
                                mWebviewInterface.startActivityForResult(WebViewJsPlugin.this, intent, contactRequestCode);
                            } catch (Exception unused) {
                            }
                        }
                    }
                };
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17596, new Class[]{View.class}, Void.TYPE).isSupported) {
                            sendContactResult("cancel", "", null);
                        }
                    }
                };
                activity.displayDialog(null, "是否允许访问通讯录？", "取消", cancelListener, "允许", confirmListener);
            }
        }
    }

    /**
     * Builds {operation, userName, phoneNums}, where phoneNums is an array of {phoneNum} objects:
     * ("selected", "A", ["1"]) gives phoneNums [{"phoneNum":"1"}], and null or empty numbers give
     * []. Nothing is sent when no callback was stored.
     */
    private void sendContactResult(String operation, String userName, String[] phoneNums) {
        if (!PatchProxy.proxy(new Object[]{operation, userName, phoneNums}, this, changeQuickRedirect, false, 17533, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("operation", operation);
            hashMap.put("userName", userName);
            ArrayList arrayList = new ArrayList();
            if (phoneNums != null && phoneNums.length > 0) {
                for (String phoneNum : phoneNums) {
                    HashMap phoneMap = new HashMap();
                    phoneMap.put("phoneNum", phoneNum);
                    arrayList.add(phoneMap);
                }
            }
            hashMap.put("phoneNums", arrayList);
            JSONObject resultJson = new JSONObject(hashMap);
            if (callbackContext != null) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, resultJson.toString()));
            }
        }
    }

    /**
     * Parses first, so bad JSON is only logged and nothing is shown; then posts the update to the
     * activity's main looper through a one-off Handler, which reads the titleJson field when it
     * runs.
     */
    private void setPageTitle(String titleJsonText) {
        if (!PatchProxy.proxy(new Object[]{titleJsonText}, this, changeQuickRedirect, false, 17534, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                titleJson = new JSONObject(titleJsonText);
                new Handler(activity.getMainLooper()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleMessage(Message message) {
                        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17597, new Class[]{Message.class}, Void.TYPE).isSupported) {
                            mPluginInterface.showTitleFromJsonStr(titleJson);
                        }
                    }
                }.sendEmptyMessage(0);
            } catch (JSONException e) {
                SuningLog.e("JSONException", e);
            }
        }
    }

    /**
     * Posts the visibility change to the main looper the same way setPageTitle does.
     */
    private void setTitleVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17535, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            new Handler(activity.getMainLooper()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleMessage(Message message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17598, new Class[]{Message.class}, Void.TYPE).isSupported) {
                        mPluginInterface.enableTitleShow(visible);
                    }
                }
            }.sendEmptyMessage(0);
        }
    }

    /**
     * Called directly, without posting to the main thread; when the host offers no plugin
     * interface the call is only logged.
     */
    private void setPullRefreshEnabled(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17536, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (mPluginInterface != null) {
                mPluginInterface.enablePullRefresh(enabled);
            } else {
                SuningLog.d("PSCApp", "the activity do not support the api");
            }
        }
    }

    /**
     * Stops the shake listener before the base cleanup so it does not keep reporting after the
     * page is gone.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17537, new Class[0], Void.TYPE).isSupported) {
            if (shakeApi != null) {
                shakeApi.stopShake();
            }
            super.onDestroy();
        }
    }

    /**
     * A non-OK result is dropped without a reply, except for the contact picker, which reports
     * "unselect". OK results are dispatched by request code; codes not listed here are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 17538, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            SuningLog.d("PSCApp", "onActivityResult requestCode=" + requestCode + " , resultCode= " + resultCode);
            if (resultCode != Activity.RESULT_OK) {
                if (requestCode == contactRequestCode) {
                    sendContactResult("unselect", "", null);
                    return;
                }
                return;
            }
            if (requestCode == scanRequestCode) {
                String stringExtra = intent.getStringExtra("barCode");
                // Returns the scanned text from the barCode extra to the callback stored by
                // startScan.
                callbackContext.success(stringExtra);
            } else if (requestCode == cameraRequestCode) {
                onCameraResult();
            } else if (requestCode == pictureFolderRequestCode) {
                onPicturesSelected(intent);
            } else if (requestCode == contactRequestCode) {
                onContactPicked(intent);
            } else if (requestCode == takePhotoRequestCode) {
                onPicUrlResult(intent);
            } else if (requestCode == ppCameraRequestCode) {
                onPpCameraResult();
            } else if (requestCode == galleryRequestCode) {
                onGalleryResult(intent);
            } else if (requestCode == cropRequestCode) {
                onCropResult();
            }
        }
    }

    /**
     * Uploads the captured file only when a capture path exists; an empty path means no capture
     * was started, so nothing is sent.
     */
    private void onCameraResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17539, new Class[0], Void.TYPE).isSupported && !TextUtils.isEmpty(cameraImagePath)) {
            activity.showLoadingView();
            uploadPicture(cameraImagePath);
        }
    }

    /**
     * PP captures are cropped first; the upload happens when the crop result comes back.
     */
    private void onPpCameraResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17540, new Class[0], Void.TYPE).isSupported && !TextUtils.isEmpty(cameraImagePath)) {
            cropFile(cameraImagePath);
        }
    }

    /**
     * With KitKat handling the file is exposed through the app's FileProvider authority so the
     * cropper can read it; otherwise a file Uri is passed. Errors are logged and the flow stops
     * without a reply.
     */
    private void cropFile(String imagePath) {
        if (!PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 17541, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                File file = new File(imagePath);
                if (activity.isShouldDealKITKAT()) {
                    startCropPicture(FileProvider.getUriForFile(activity, "com.mivaro.mobile.pscassistant.fileprovider", file), 400, 400);
                } else {
                    startCropPicture(Uri.fromFile(file), 400, 400);
                }
            } catch (Exception e) {
                SuningLog.e(this, e);
            }
        }
    }

    /**
     * A null intent is ignored. With KitKat handling the document Uri is first resolved to a file
     * path; otherwise the returned Uri is cropped as it is.
     */
    private void onGalleryResult(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17542, new Class[]{Intent.class}, Void.TYPE).isSupported && intent != null) {
            if (activity.isShouldDealKITKAT()) {
                cropDocumentUri(intent);
                return;
            }
            try {
                startCropPicture(intent.getData(), 400, 400);
            } catch (Exception e) {
                SuningLog.e(this, e);
            }
        }
    }

    /**
     * Resolves the picked image to a file path through the _data column. Before API 19 the Uri
     * itself is queried; from 19 on the document id is split at the colon, so "image:42" gives id
     * 42, and MediaStore images are queried by _id. The path is then wrapped in a FileProvider Uri
     * for cropping.
     */
    private void cropDocumentUri(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17543, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            Uri data = intent.getData();
            Cursor cursor = null;
            try {
                String imagePath = null;
                if (Build.VERSION.SDK_INT < 19) {
                    cursor = activity.getContentResolver().query(data, new String[]{"_data"}, null, null, null);
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    imagePath = cursor.getString(columnIndexOrThrow);
                } else {
                    String[] split = DocumentsContract.getDocumentId(data).split(":");
                    String[] projection = {"_data"};
                    cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_id=?", new String[]{split[1]}, null);
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst()) {
                        imagePath = cursor.getString(columnIndex);
                    }
                }
                if (imagePath != null) {
                    startCropPicture(FileProvider.getUriForFile(activity, "com.mivaro.mobile.pscassistant.fileprovider", new File(imagePath)), 400, 400);
                }
            } catch (Exception e) {
                SuningLog.e(this, e);
            } finally {
                // Closed in finally so the cursor is released on both the success path and the
                // exception path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Passes the picker's server URL string through to JavaScript unchanged.
     */
    private void onPicturesSelected(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17544, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            String picsUrl = intent.getStringExtra("picsUrlOnServer");
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, picsUrl));
        }
    }

    /**
     * Uploads the file chosen in startCropPicture with the device id, keeping the loading view
     * until the upload handler runs.
     */
    private void onCropResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17545, new Class[0], Void.TYPE).isSupported) {
            activity.showLoadingView();
            SuningLog.d("PSCApp", "onResultCutImg= " + cropImagePath);
            uploadCroppedPicture(cropImagePath);
        }
    }

    /**
     * Reads the contact's display name and id, then queries phone rows for that id and keeps
     * numbers that survive StringUtil's filter and pass isPhone. Always replies "selected"; with a
     * null intent or an empty cursor the name is empty and the list is empty.
     */
    private void onContactPicked(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17546, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            String userName = "";
            List arrayList = new ArrayList();
            if (intent != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor managedQuery = activity.managedQuery(intent.getData(), null, null, null, null);
                if (managedQuery != null && managedQuery.moveToFirst()) {
                    userName = managedQuery.getString(managedQuery.getColumnIndex("display_name"));
                    String contactId = managedQuery.getString(managedQuery.getColumnIndex("_id"));
                    Cursor query = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    if (query != null && query.getCount() > 0) {
                        while (query.moveToNext()) {
                            String filterPurePhoneNumber = StringUtil.filterPurePhoneNumber(query.getString(query.getColumnIndex("data1")));
                            if (StringUtil.isPhone(filterPurePhoneNumber)) {
                                arrayList.add(filterPurePhoneNumber);
                            }
                        }
                    }
                }
            }
            sendContactResult("selected", userName, (String[]) arrayList.toArray(new String[arrayList.size()]));
        }
    }

    /**
     * Replies with the picUrl extra, or with an empty string when it is missing; both are sent as
     * OK results.
     */
    private void onPicUrlResult(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17547, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            String stringExtra = intent.getStringExtra("picUrl");
            if (TextUtils.isEmpty(stringExtra)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, ""));
            } else {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, stringExtra));
            }
        }
    }

    /**
     * Chooses a timestamped output in the image directory. Devices matching the listed model and
     * device names use the in-app CropImageActivity; all others get the system crop action. Both
     * request a 1:1 crop of outputX by outputY written to cropImagePath and answer under
     * cropRequestCode.
     */
    public void startCropPicture(Uri uri, int outputX, int outputY) {
        if (!PatchProxy.proxy(new Object[]{uri, Integer.valueOf(outputX), Integer.valueOf(outputY)}, this, changeQuickRedirect, false, 17548, new Class[]{Uri.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            cropImagePath = getImageDirectory() + System.currentTimeMillis() + ".jpg";
            SuningLog.d("PSCApp", "gotoPictureCutting=" + cropImagePath);
            if (Build.MODEL.startsWith("HUAWEI P") || Build.DEVICE.toLowerCase().startsWith("hwp") || Build.MODEL.equals("Nexus 4") || Build.DEVICE.equals("mako")) {
                Intent intent = new Intent(activity, CropImageActivity.class);
                intent.setData(uri);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
                intent.putExtra("output", Uri.fromFile(new File(cropImagePath)));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                mWebviewInterface.startActivityForResult(this, intent, cropRequestCode);
                return;
            }
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            if (activity.isShouldDealKITKAT()) {
                cropIntent.addFlags(1);
            }
            cropIntent.setDataAndType(uri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", outputX);
            cropIntent.putExtra("outputY", outputY);
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("scaleUpIfNeeded", true);
            cropIntent.putExtra("output", Uri.fromFile(new File(cropImagePath)));
            mWebviewInterface.startActivityForResult(this, cropIntent, cropRequestCode);
        }
    }

    /**
     * Uploads one file to uploadUrl. The handler runs on the main looper and hides loading; a
     * failure toasts its message, if any, without replying to JavaScript, and success clears
     * cameraImagePath and replies with the server's string.
     */
    private void uploadPicture(String imagePath) {
        if (!PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 17549, new Class[]{String.class}, Void.TYPE).isSupported) {
            UploadUtils uploadUtils = new UploadUtils();
            HashSet hashSet = new HashSet();
            hashSet.add(imagePath);
            uploadUtils.uploadImage(uploadUrl, hashSet, new Handler(Looper.getMainLooper()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleMessage(Message message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17584, new Class[]{Message.class}, Void.TYPE).isSupported) {
                        activity.hideLoadingView();
                        switch (message.what) {
                            case UploadUtils.UPLOAD_IMAGE_FAILED:
                                if (message.obj != null) {
                                    activity.displayToast((String) message.obj);
                                    return;
                                }
                                return;
                            case UploadUtils.UPLOAD_IMAGE_SUCCESS:
                                cameraImagePath = "";
                                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, (String) message.obj));
                                return;
                            default:
                                return;
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pattern as uploadPicture but through CUploadUtils with deviceId; on success both path
     * fields are cleared before replying.
     */
    private void uploadCroppedPicture(String imagePath) {
        if (!PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 17550, new Class[]{String.class}, Void.TYPE).isSupported) {
            CUploadUtils uploadUtils = new CUploadUtils();
            HashSet hashSet = new HashSet();
            hashSet.add(imagePath);
            uploadUtils.uploadImage(uploadUrl, hashSet, deviceId, new Handler(Looper.getMainLooper()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleMessage(Message message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17585, new Class[]{Message.class}, Void.TYPE).isSupported) {
                        activity.hideLoadingView();
                        switch (message.what) {
                            case CUploadUtils.UPLOAD_FAILED:
                                if (message.obj != null) {
                                    activity.displayToast((String) message.obj);
                                    return;
                                }
                                return;
                            case CUploadUtils.UPLOAD_SUCCESS:
                                cropImagePath = "";
                                cameraImagePath = "";
                                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, (String) message.obj));
                                return;
                            default:
                                return;
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks the URL against an ordered chain where the first matching test wins, so order matters
     * when a URL fits several. Most branches mark the URL consumed. An offline-success URL only
     * logs out and, like an unmatched URL, returns false so the WebView loads it; for tel: URLs
     * the result of dialing decides.
     */
    @Override
    public boolean onOverrideUrlLoading(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17551, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SuningLog.e("onOverrideUrlLoading url: " + url);
        // Cleared before the chain; needsLogin can set it to true even when it returns false, so
        // an auth-code passport URL ends up consumed while the later tests still run.
        loginRedirectPending = false;
        if (isOfflineSuccessUrl(url)) {
            SuningApplication.getInstance().getUserService().logoutByWeb();
        } else if (isEppProviderUrl(url)) {
            // When the code parameter is present it is returned to the calling activity as the
            // result and the activity finishes; the URL is consumed either way.
            HashMap<String, String> paramsInMap = UrlUtil.getParamsInMap(url);
            String authCode = paramsInMap.get("code");
            SuningLog.i("onOverrideUrlLoading code " + authCode + " params " + paramsInMap);
            if (!TextUtils.isEmpty(authCode)) {
                Intent intent = new Intent();
                intent.putExtra("code", authCode);
                activity.setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
            loginRedirectPending = true;
        } else if (needsLogin(url)) {
            handleLoginUrl(url);
            loginRedirectPending = true;
            // Records whether the first page load had already finished at the moment login was
            // required.
            if (!webView.getSNWebViewClient().isLoadedOneFinish()) {
                loginBeforePageLoaded = true;
            } else {
                loginBeforePageLoaded = false;
            }
        } else if (isShareUrl(url)) {
            openShare(url);
            loginRedirectPending = true;
        } else if (isEppActiveUrl(url)) {
            finishWithActiveSuccess(url);
            loginRedirectPending = true;
        } else if (isGoBackUrl(url)) {
            finishActivity();
            loginRedirectPending = true;
        } else if (isTelUrl(url)) {
            loginRedirectPending = dialTelUrl(url);
        } else if (isCouponUrl(url)) {
            onCouponPage();
            loginRedirectPending = true;
        } else if (isBindSuccessUrl(url)) {
            // Marks the user's mobile number status as "1", then loads the URL itself and consumes
            // the event so the load goes through loadUrl here.
            if (SuningApplication.getInstance().getUserService().getUserInfo() != null) {
                SuningApplication.getInstance().getUserService().getUserInfo().mobileNumStat = "1";
            }
            webView.loadUrl(url);
            loginRedirectPending = true;
        } else if (isNeedTicketUrl(url)) {
            loginRedirectPending = handleLoginRedirect(url);
        } else if (handleStoreRoute(url)) {
            loginRedirectPending = true;
        } else if (handlePageRoute(url)) {
            loginRedirectPending = true;
        }
        return loginRedirectPending;
    }

    /**
     * Intercepts only while the static WebViewActivity.interceptStoreRoute is set and the URL
     * carries a snstoreTypeCode parameter.
     */
    private boolean handleStoreRoute(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17552, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (WebViewActivity.interceptStoreRoute && url.contains("snstoreTypeCode=")) {
            routePageWithFlag(url);
            return true;
        }
        return false;
    }

    /**
     * Tests markers in order; three of them append a fixed snstoreTypeCode before routing, so a
     * URL containing /product/ and none of the earlier markers is routed as url +
     * "snstoreTypeCode=10023". Any other URL with snstoreTypeCode= is routed as it is; URLs with
     * none of these markers return false.
     */
    private boolean handlePageRoute(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17553, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SuningLog.e("页面路由-----------------" + url);
        if (url.contains("callioswebviewcontroller")) {
            routePage(url + "snstoreTypeCode=10021");
        } else if (url.contains("snstoreTypeCode=1002")) {
            routePage(url);
        } else if (url.contains("adTypeCode=1013")) {
            routePage(url + "snstoreTypeCode=10022");
        } else if (url.contains("/product/")) {
            routePage(url + "snstoreTypeCode=10023");
        } else if (url.contains("snstoreTypeCode=1022")) {
            routePage(url);
        } else if (url.contains("snstoreTypeCode=3018")) {
            routePage(url);
        } else if (!url.contains("snstoreTypeCode=")) {
            return false;
        } else {
            routePage(url);
        }
        return true;
    }

    /**
     * Wraps the targetUrl parameter, URL-encoded, in a trust-login URL on the passport host.
     * Logged-in users load it straight in the WebView; others go to the login page with it as the
     * target. The URL is always reported as consumed.
     */
    private boolean handleLoginRedirect(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17554, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String targetUrl = (String) UrlUtil.getParamsInMap(url).get("targetUrl");
        StringBuilder sb = new StringBuilder();
        sb.append(SuningUrl.PASSPORT_SUNING_COM).append("ids/trustLogin?sysCode=").append("manzuowap").append("&targetUrl=").append(URLEncoder.encode(targetUrl)).append("&mode=restrict&cancelOptimize=true");
        String trustLoginUrl = sb.toString();
        if (!TextUtils.isEmpty(trustLoginUrl)) {
            if (SuningApplication.getInstance().getUserService().isLogin()) {
                webView.loadUrlIns(trustLoginUrl);
                return true;
            }
            gotoLoginPage(trustLoginUrl, url);
        }
        return true;
    }

    private boolean isNeedTicketUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17555, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return url.contains("isNeedTicket");
    }

    /**
     * Decides whether a URL must be answered with native login. Logon views and redirect:login
     * URLs always qualify; isSNMobileLogin qualifies only when logged out. Pay-passport login URLs
     * qualify unless they contain oauth_redirect or sysCode=. Main passport login URLs follow the
     * branches below.
     */
    public boolean needsLogin(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17556, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SuningLog.e("BaseApi", "checkLogon(BaseApi.java:1466)" + url);
        if (url.contains("mpre.shop-test.example/emall/SNMWLogonView") || url.contains("m.shop.example/emall/SNMWLogonView") || url.contains("msit.shop-test.example/emall/SNMWLogonView") || url.contains("suningredirect:login") || url.contains("redirect:login")) {
            return true;
        }
        if (url.contains("isSNMobileLogin") && !SuningApplication.getInstance().getUserService().isLogin()) {
            return true;
        }
        if (!url.contains("//passportpre.shop-test.example/ids/login") && !url.contains("//passportprexg.shop-test.example/ids/login") && !url.contains("//passport.shop.example/ids/login") && !url.contains("//passportsit.shop-test.example/ids/login")) {
            return !url.contains("oauth_redirect") && (url.contains("//prepaypassport.shop-test.example/ids/login") || url.contains("//xgprepaypassport.shop-test.example/ids/login") || url.contains("//paypassport.shop.example/ids/login") || url.contains("//sitpaypassport.shop-test.example/ids/login")) && !url.contains("sysCode=");
        }
        // An auth-code URL is exchanged natively; setting loginRedirectPending makes
        // onOverrideUrlLoading consume it even though this returns false.
        if (url.contains("authCode") && url.contains("appCode")) {
            SuningLog.i("BaseApi", " id_rm_me authCode appCode:  url " + url);
            loginWithAuthCode(url);
            loginRedirectPending = true;
            return false;
        } else if (cookieRetryCount < cookieRetryLimit && !TextUtils.isEmpty(SuningCaller.getInstance().getCookieValue("ids_r_me"))) {
            cookieRetryCount++;
            return false;
        } else {
            // Passport login URLs otherwise require native login unless they carry oauth_redirect
            // or gateway=true.
            return !url.contains("oauth_redirect") && !url.contains("gateway=true");
        }
    }

    /**
     * Routes by URL kind: redirect:login uses its URL parameter as the target; a main passport
     * login records itself in lastLoginUrl before handleServiceRedirect; a pay-passport login,
     * checked separately, becomes a trust-login load. Nothing happens when UrlUtil returns no
     * parameter map.
     */
    private void handleLoginUrl(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17557, new Class[]{String.class}, Void.TYPE).isSupported) {
            HashMap<String, String> paramsInMap = UrlUtil.getParamsInMap(url);
            if (paramsInMap != null) {
                if (url.contains("redirect:login") || url.contains("suningredirect:login")) {
                    gotoLoginPage(paramsInMap.containsKey("URL") ? paramsInMap.get("URL") : null, url);
                } else if (url.contains("//passportpre.shop-test.example/ids/login") || url.contains("//passportprexg.shop-test.example/ids/login") || url.contains("//passport.shop.example/ids/login") || url.contains("//passportsit.shop-test.example/ids/login")) {
                    lastLoginUrl = url;
                    handleServiceRedirect(paramsInMap, url);
                }
                if (url.contains("//prepaypassport.shop-test.example/ids/login") || url.contains("//xgprepaypassport.shop-test.example/ids/login") || url.contains("//paypassport.shop.example/ids/login") || url.contains("//sitpaypassport.shop-test.example/ids/login")) {
                    openEppTrustLogin(paramsInMap);
                }
            }
        }
    }

    /**
     * The target is the targetUrl nested inside the service parameter; failing that,
     * trust_redirect, with &mode=restrict appended when it has no mode=, so "x?a=1" becomes
     * "x?a=1&mode=restrict". The target may stay null.
     */
    private void handleServiceRedirect(HashMap<String, String> hashMap, String url) {
        String service;
        if (!PatchProxy.proxy(new Object[]{hashMap, url}, this, changeQuickRedirect, false, 17558, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            if (hashMap.containsKey("service")) {
                service = hashMap.get("service");
            } else {
                service = null;
            }
            String targetUrl = null;
            if (!TextUtils.isEmpty(service)) {
                HashMap<String, String> paramsInMap = UrlUtil.getParamsInMap(service);
                if (paramsInMap != null && paramsInMap.containsKey("targetUrl")) {
                    targetUrl = paramsInMap.get("targetUrl");
                }
            }
            if (TextUtils.isEmpty(targetUrl)) {
                String trustRedirect = null;
                if (hashMap.containsKey("trust_redirect")) {
                    trustRedirect = hashMap.get("trust_redirect");
                }
                if (!TextUtils.isEmpty(trustRedirect)) {
                    if (!trustRedirect.contains("mode=")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(trustRedirect);
                        sb.append("&mode=restrict");
                        targetUrl = sb.toString();
                    } else {
                        targetUrl = trustRedirect;
                    }
                }
            }
            gotoLoginPage(targetUrl, url);
        }
    }

    /**
     * Uses the targetUrl nested in service, or service itself when it has none, encodes it into a
     * trust-login URL for the epp system code and loads it; with no service the null URL makes
     * loadOrReload do nothing.
     */
    private void openEppTrustLogin(HashMap<String, String> hashMap) {
        String str;
        if (!PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 17559, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            String trustLoginUrl = null;
            if (hashMap.containsKey("service")) {
                str = hashMap.get("service");
            } else {
                str = null;
            }
            if (!TextUtils.isEmpty(str)) {
                HashMap<String, String> paramsInMap = UrlUtil.getParamsInMap(str);
                if (paramsInMap != null && paramsInMap.containsKey("targetUrl")) {
                    str = paramsInMap.get("targetUrl");
                }
            }
            if (!TextUtils.isEmpty(str)) {
                StringBuilder sb = new StringBuilder();
                sb.append(SuningUrl.PASSPORT_SUNING_COM).append("ids/trustLogin?sysCode=epp&targetUrl=").append(URLEncoder.encode(str)).append("&mode=restrict&cancelOptimize=true&agentType=wap");
                trustLoginUrl = sb.toString();
            }
            loadOrReload(trustLoginUrl);
        }
    }

    /**
     * Because handleLoginUrl stores the passport URL in lastLoginUrl right before this runs, that
     * path always matches the first check and clears the login state. When still logged in,
     * targetUrl is remembered instead. Login opens with an empty listener; the flag is true only
     * for URLs containing both forgetpsw and successview_1.do.
     */
    public void gotoLoginPage(String targetUrl, String wholeUrl) {
        if (!PatchProxy.proxy(new Object[]{targetUrl, wholeUrl}, this, changeQuickRedirect, false, 17560, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(lastLoginUrl) && lastLoginUrl.equals(wholeUrl)) {
                SuningApplication.getInstance().getUserService().setLoginState(false);
                lastLoginUrl = null;
            }
            if (SuningApplication.getInstance().getUserService().isLogin()) {
                lastLoginUrl = targetUrl;
            }
            Log.d("WebLogin", "curwholeUrl = " + wholeUrl);

            activity.gotoLogin(new LoginListener() {
                public void onLoginResult(int i) {
                }
            }, wholeUrl.contains("forgetpsw") && wholeUrl.contains("successview_1.do"));
        }
    }

    /**
     * Ignores empty URLs and shows an update toast for URLs failing the prefix check. Otherwise
     * the plugin manager gets the URL first; if no plugin consumes it, the page reloads when the
     * URL equals the current one and loads it otherwise.
     */
    private void loadOrReload(String url) {
        boolean sameAsCurrent = false;
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17561, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(url)) {
            if (UrlUtil.verifyUrlPrefix(url)) {
                PluginManager pluginManager = webView.getPluginManager();
                if (pluginManager != null && !pluginManager.onOverrideUrlLoading(url)) {
                    if (!TextUtils.isEmpty(webView.getCurLoadUrl()) && webView.getCurLoadUrl().equals(url)) {
                        sameAsCurrent = true;
                    }
                    if (sameAsCurrent) {
                        webView.reload();
                    } else {
                        webView.loadUrlIns(url);
                    }
                }
            } else {
                activity.displayToast(R.string.act_webview_update);
            }
        }
    }

    private boolean isShareUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17562, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return url.contains("/suningwapactivityshare.do?");
    }

    /**
     * Copies query parameters into ShareActivity extras; shareFrom 1103 is kept and any other or
     * missing value becomes 1000. iconpath and targeturl feed imgUrl and webpageUrl.
     */
    private void openShare(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17563, new Class[]{String.class}, Void.TYPE).isSupported) {
            Bundle paramsInBundle = UrlUtil.getParamsInBundle(url);
            Intent intent = new Intent(activity, ShareActivity.class);
            String shareFrom = paramsInBundle.getString("shareFrom");
            if (TextUtils.isEmpty(shareFrom) || !shareFrom.equals("1103")) {
                intent.putExtra("shareFrom", 1000);
            } else {
                intent.putExtra("shareFrom", 1103);
            }
            intent.putExtra("title", paramsInBundle.getString("title"));
            intent.putExtra("content", paramsInBundle.getString("content"));
            intent.putExtra("imgUrl", paramsInBundle.getString("iconpath"));
            intent.putExtra("webpageUrl", paramsInBundle.getString("targeturl"));
            activity.startActivity(intent);
        }
    }

    /**
     * redirect:back must be a prefix, while snbookgoback: may appear anywhere in the URL.
     */
    private boolean isGoBackUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17564, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url.startsWith("redirect:back") || url.contains("snbookgoback:")) {
            return true;
        }
        return false;
    }

    private void finishActivity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17565, new Class[0], Void.TYPE).isSupported) {
            activity.finish();
        }
    }

    private boolean isTelUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17566, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return url.startsWith("tel:");
    }

    /**
     * Removes every tel: occurrence and dials only digit-only numbers: "tel:12345" gives 12345,
     * while "tel:+123" fails the digit test and the WebView handles it. "tel:" alone leaves an
     * empty string, which passes isDigitsOnly but callNumber then rejects.
     */
    private boolean dialTelUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17567, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String number = url.replace("tel:", "");
        if (TextUtils.isDigitsOnly(number)) {
            return callNumber(number);
        }
        return false;
    }

    /**
     * Starts a direct ACTION_CALL; a blank number, or any exception from startActivity such as a
     * missing call permission, returns false.
     */
    private boolean callNumber(String number) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 17568, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (number.trim().length() == 0) {
            return false;
        }
        try {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
            activity.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Matches one exact URL and, as a side effect of the test, sets the user's eppActiveStat to
     * "1".
     */
    private boolean isEppActiveUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17569, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url == null || !"https://mpay.shop.example/androidYFBActiveSuccess".equals(url)) {
            return false;
        }
        SuningApplication.getInstance().getUserService().getUserInfo().eppActiveStat = "1";
        return true;
    }

    /**
     * Returns isActiveSuccess=true to the calling activity and closes it.
     */
    private void finishWithActiveSuccess(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17570, new Class[]{String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.putExtra("isActiveSuccess", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    private boolean isCouponUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17571, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return url.contains("toMyCoupon=1");
    }

    /**
     * Picks the bind-success path from the ENVIRONMENT setting, ignoring case: prd, pre, and any
     * other value selects the third path.
     */
    private boolean isBindSuccessUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17572, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return url.contains(SuningUrl.ENVIRONMENT.equalsIgnoreCase("prd") ? "aq.shop.example/asc/wap/mobile/mobile/bindsuccess_1.do" : SuningUrl.ENVIRONMENT.equalsIgnoreCase("pre") ? "aqpre.shop-test.example/asc/wap/mobile/bindsuccess_1.do" : "aqsit.shop-test.example/asc/wap/mobile/bindsuccess_1.do");
    }

    private void onCouponPage() {
    }

    /**
     * Copies the web login cookies into the native HTTP client: ids_r_me with path / and TGC with
     * path /ids/, both secure, version 0, with no domain, keyed to the passport login URI. Skipped
     * when ids_r_me is empty; a bad URI is logged and nothing is added.
     */
    private void setLoginCookies(String idsRme, String tgc) {
        URI uri;
        if (!PatchProxy.proxy(new Object[]{idsRme, tgc}, this, changeQuickRedirect, false, 17573, new Class[]{String.class, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(idsRme)) {
            try {
                uri = new URI(SuningUrl.PASSPORT_SUNING_COM + "ids/login");
            } catch (URISyntaxException e) {
                SuningLog.e("setLoginCookie", e);
                return;
            }
            HttpCookie httpCookie = new HttpCookie("ids_r_me", idsRme);
            httpCookie.setVersion(0);
            httpCookie.setDomain(null);
            httpCookie.setPath("/");
            httpCookie.setSecure(true);
            HttpCookie tgcCookie = new HttpCookie("TGC", tgc);
            tgcCookie.setVersion(0);
            tgcCookie.setDomain(null);
            tgcCookie.setPath("/ids/");
            tgcCookie.setSecure(true);
            SuningCaller.getInstance().addCookie(uri, httpCookie);
            SuningCaller.getInstance().addCookie(uri, tgcCookie);
        }
    }


    private boolean isOfflineSuccessUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17574, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url.contains("offlinesucc_1.do")) {
            return true;
        }
        return false;
    }

    private boolean isEppProviderUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17575, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url.contains("oauth_provider=EppProvider")) {
            return true;
        }
        return false;
    }

    /**
     * Shows loading and runs CheckLoginTask on the URL; the listener ignores the task result and
     * lets syncLoginCookie decide success from the WebView cookie jar.
     */
    private void loginWithAuthCode(final String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17576, new Class[]{String.class}, Void.TYPE).isSupported) {
            activity.showLoadingView();
            startLoginTask(url, new SuningNetTask.OnResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public <T> void onResult(SuningNetTask<T> suningNetTask, SuningNetResult suningNetResult) {
                    if (!PatchProxy.proxy(new Object[]{suningNetTask, suningNetResult}, this, changeQuickRedirect, false, 17586, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
                        syncLoginCookie(url);
                    }
                }
            });
        }
    }

    private void startLoginTask(String url, SuningNetTask.OnResultListener onResultListener) {
        if (!PatchProxy.proxy(new Object[]{url, onResultListener}, this, changeQuickRedirect, false, 17577, new Class[]{String.class, SuningNetTask.OnResultListener.class}, Void.TYPE).isSupported) {
            CheckLoginTask checkLoginTask = new CheckLoginTask();
            checkLoginTask.setUrl(url);
            checkLoginTask.setOnResultListener(onResultListener);
            checkLoginTask.execute();
        }
    }

    /**
     * Hides loading, finishes the host, then runs handleLoginUrl on the same URL, which opens
     * native login for it.
     */
    private void onLoginFailed(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17578, new Class[]{String.class}, Void.TYPE).isSupported) {
            activity.hideLoadingView();
            finishActivity();
            handleLoginUrl(url);
        }
    }

    /**
     * Requires both ids_r_me and TGC in the WebView cookies for the passport login URL, else
     * fails. Splits "ids_r_me=a; TGC=b" at semicolons and then at =, trimming names, giving
     * {ids_r_me=a, TGC=b}; a name without = maps to "". Then stores the cookies natively, saves
     * them, marks the user logged in and sets is_Forget_Pwd_Login.
     */
    private void syncLoginCookie(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17579, new Class[]{String.class}, Void.TYPE).isSupported) {
            String cookie = CookieManager.getInstance().getCookie(SuningUrl.PASSPORT_SUNING_COM + "ids/login");
            if (cookie == null || !cookie.contains("ids_r_me") || !cookie.contains("TGC")) {
                onLoginFailed(url);
                return;
            }
            String[] split = cookie.split(";");
            HashMap hashMap = new HashMap();
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String[] pair = split[i].split("=");
                    hashMap.put(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
                }
            }
            SuningLog.i("BaseApi", "before ids_r_me " + !TextUtils.isEmpty(SuningCaller.getInstance().getCookieValue("ids_r_me")) + "  " + !TextUtils.isEmpty(SuningCaller.getInstance().getCookieValue("TGC")));
            setLoginCookies((String) hashMap.get("ids_r_me"), (String) hashMap.get("TGC"));
            SuningApplication.getInstance().getUserService().saveAccountLoginCookie();
            SuningApplication.getInstance().getUserService().setLoginState(true);
            SuningSP.getInstance().putPreferencesVal("is_Forget_Pwd_Login", true);
            onLoginSuccess(url);
        }
    }

    /**
     * Copies custno and secureToken from the native cookie store into account config, session and
     * public cookies, then runs the app login. On success the session stays marked logged out
     * until account info arrives; gotoMainPage then marks it logged in. Cancel calls
     * IntentNavigator.openAddMyInfo and closes; failures go to handleLoginError.
     */
    private void onLoginSuccess(final String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17580, new Class[]{String.class}, Void.TYPE).isSupported) {
            BaseModule.getInstance().getConfig().getAccount().setCustNo(SuningCaller.getInstance().getCookieValue("custno"));
            LoginSession.setCustomerNo(SuningCaller.getInstance().getCookieValue("custno"));
            SuningCaller.getInstance().addPublicCookie("secureToken", SuningCaller.getInstance().getCookieValue("secureToken"));
            LoginManager.getInstance().login(activity, new LoginManager.LoginResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onLoginSuccess(LoginResponseBean loginResponseBean) {
                    if (!PatchProxy.proxy(new Object[]{loginResponseBean}, this, changeQuickRedirect, false, 17587, new Class[]{LoginResponseBean.class}, Void.TYPE).isSupported) {
                        LoginSession.setLoggedIn(false);
                        AccountInfoService accountInfoService = (AccountInfoService) SuningApplication.getInstance().getHomeService("account_info");
                        if (accountInfoService != null) {
                            accountInfoService.queryAccountInfo(activity, new AccountInfoService.AccountInfoCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void onAccountInfoResult(int i, boolean success) {
                                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17590, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                                        if (success) {
                                            gotoMainPage(i);
                                        } else {
                                            // Resolves to this listener's own
                                            // onLoginFailed(Bundle), so a failed account query
                                            // ends in handleLoginError with no bundle.
                                            onLoginFailed((Bundle) null);
                                        }
                                    }
                                }
                            });
                        } else {
                            onLoginFailed((Bundle) null);
                        }
                    }
                }

                public void onLoginCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17588, new Class[0], Void.TYPE).isSupported) {
                        new IntentNavigator(activity).openAddMyInfo();
                        activity.finish();
                    }
                }

                public void onLoginFailed(Bundle bundle) {
                    if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 17589, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                        handleLoginError(bundle, url);
                    }
                }
            });
        }
    }

    /**
     * Marks the session logged in and opens MainActivity with the account result code under
     * login_gotomain.
     */
    public void gotoMainPage(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 17581, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            LoginSession.setLoggedIn(true);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("login_gotomain", i);
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the bundle's error_code and error_msg, or empty strings when there is no bundle, then
     * falls back to onLoginFailed with the URL.
     */
    private void handleLoginError(Bundle bundle, String url) {
        if (!PatchProxy.proxy(new Object[]{bundle, url}, this, changeQuickRedirect, false, 17582, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            if (bundle != null) {
                ErrorHandler.handleError(bundle.getString("error_code"), bundle.getString("error_msg"));
            } else {
                ErrorHandler.handleError("", "");
            }
            onLoginFailed(url);
        }
    }
}
