/*
 * Static helpers that send shares from the app to WeChat, QQ, Qzone, Sina Weibo and the SMS
 * composer, plus the bitmap, file and installed-package utilities those paths need. All state is
 * static: the setters fill credential fields, and regToSina and getWXapi read them to build the
 * Weibo handlers and the cached api instance. Every WeChat request path reads api directly, so
 * getWXapi must run before any WeChat share. Weibo shares go through shareToSinaBlog or its plugin
 * variant, which use saved or fresh tokens and then sendMultiMessage; results reach the single
 * registered sblisener. When a target client is missing, the file- and bitmap-based share methods
 * post a message to a main-looper handler, which shows the error hint as a toast.
 */
package com.mivaro.service.ebuy.utils.shareUtil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.mivaro.mobile.components.toast.SuningToaster;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.R;
import com.tencent.mm.opensdk.d.g;
import com.tencent.mm.opensdk.d.h;
import com.tencent.mm.opensdk.d.i;
import com.tencent.mm.opensdk.d.j;
import com.tencent.mm.opensdk.d.k;
import com.tencent.mm.opensdk.f.a_2;
import com.tencent.mm.opensdk.f.d;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Holds no instance state; every field and method is static, so all callers in the process share
 * the same credentials, api instance, Weibo handlers and listeners.
 */
public class ShareUtil {
    public static final String WX_SHARE_RESULT = "wx_share_result";
    public static final String WB_SHARE_RESULT = "weibo_share_result";
    public static final String QQ_SHARE_RESULT = "qq_share_result";
    /**
     * These message codes are the only cases handleMessage switches on, so they must stay
     * distinct; each one carries a Context in msg.obj and an errorhint string in its data Bundle.
     */
    public static final int MSG_NOINSTALL_WEIXIN = 100000;
    public static final int MSG_NOINSTALL_QQ = 100001;
    public static final int MSG_NOINSTALL_QZONE = 100002;
    private static final String preLongUrl = "http://union.demoshop.example/aas/open/vistorAd.action?userId=";// 长连接前半部分
    private static final String midLongUrl = "&webSiteId=0&adInfoId=0&adBookId=0&vistURL=";
    public static final String sharePath = "/sdcard/demoshop/image/share/";//分享截图保存路径
    /**
     * Return codes of isAppInstalled2, chosen in this order there: too few visible packages gives
     * SHARE_NOPERMISSION, then a WeChat package that is too old gives SHARE_LOW_WECHAT, then a
     * found package gives SHARE_NORMAL, and otherwise SHARE_UNINSTALL.
     */
    public static final int SHARE_LOW_WECHAT = 3; // 微信版本太低
    public static final int SHARE_NORMAL = 1; // 正常分享
    public static final int SHARE_UNINSTALL = 0; // 客户端未安装
    public static final int SHARE_NOPERMISSION = 2; // 权限不足

    public static final String APP_DOWNLOAD_PATH = "http://t.cn/8FkORVd"; // 软件的下载地址

    public static final String SHARE_PARAMS_FROM = "shareFrom";
    public static final String SHARE_PARAMS_TITLE = "title";
    public static final String SHARE_PARAMS_CONTENT = "content";
    public static final String SHARE_PARAMS_IMGURL = "imgUrl";
    public static final String SHARE_PARAMS_LOCALURL = "localUrl";
    public static final String SHARE_PARAMS_OPENURL = "webpageUrl";
    public static final String SHARE_PARAMS_BARCODEURL = "barcodeUrl";
    public static final String SHARE_PARAMS_BARCODE_TITLE = "barcodeTitle";
    public static final String SHARE_PARAMS_SHAREWAYS = "shareWays";
    public static final String SHARE_PARAMS_TIP_TITLE = "tipTitle";
    public static final String SHARE_PARAMS_SPECIALTITLE = "specialTitle";
    public static final String SHARE_PARAMS_TIP_CONTENT = "tipContent";
    public static final String SHARE_PARAMS_PRODUCT_BEAN = "product";
    public static final String SHARE_PARAMS_SCREEN_ORIENTATION = "orientation";
    public static final String SHARE_PARAMS_WXCIRCLETITLEFORWAP = "wxCircleTitleForWap";//微信朋友圈分享给apph5传递的title

    public static final int SHARE_FROM_WAP = 0x000003e8;// 所有的来自wap的分享
    public static final int SHARE_FROM_SOUND = 0x00001101;// 视频/音频   SoundShare
    public static final int SHARE_FROM_GOODS_DETAIL = 0x00001102;// 商详页  SKUProductShare
    public static final int SHARE_FROM_INVITE_REWARD = 0x00001104;// 邀请有奖
    public static final int SHARE_FROM_AROUND_STORE = 0x00001105;// 周边门店兑奖
    public static final int SHARE_FROM_QU_SHOW = 0x00001106;// 找搭配详情
    public static final int SHARE_FROM_MINGPIN = 0x00001107;// 晒单页面
    public static final int SHARE_FROM_OTHER_PAY = 0x00001108;//他人代付分享
    public static final int SHARE_FROM_MY_TICKET = 0x00001109;//我的卡券分享
    public static final int SHARE_FROM_HI_GOU = 0x00001110;//嗨购分享
    public static final int SHARE_FROM_BIG_PIC = 0x00001111;//晒图分享
    /**
     * Built by regToSina from APP_KEY, REDIRECT_URL and SCOPE, and used only to create
     * mSsoHandler.
     */
    private static AuthInfo mAuthInfo;
    /**
     * Stays null until regToSina runs; both shareToSinaBlog variants call authorize on it whenever
     * no valid saved token exists.
     */
    public static SsoHandler mSsoHandler;

    // IWeiboShareAPI 实例
    public static IWeiboShareAPI mWeiboShareAPI;

    /**
     * These credential fields start empty and are changed only by the setters below; regToSina and
     * getWXapi read them at call time, so the setters must run first.
     */
    public static String weiXinAppKey = "";// 微信分享APPID
    public static String TECENT_APP_ID = "";
    public static String APP_KEY = "";
    public static String APP_SECRET = "";
    public static String REDIRECT_URL = "";
    public static String SCOPE = "";

    /**
     * The single Weibo result listener. The callbacks in sendMultiMessage and in
     * shareToSinaBlogForPlugin set it to null after notifying it, so a caller must register it
     * again before the next share. The auth callbacks in shareToSinaBlog notify it but leave it in
     * place.
     */
    private static SinaBlogShareLisener sblisener;

    /**
     * The setters only store values. A change reaches Weibo on the next regToSina call, and
     * reaches WeChat only before api is first created, because getWXapi reads weiXinAppKey just
     * once.
     */
    public static void setTecentAppId(String appId) {
        ShareUtil.TECENT_APP_ID = appId;
    }

    public static void setAppSecret(String appSecret) {
        ShareUtil.APP_SECRET = appSecret;
    }

    public static void setWeiXinAppKey(String weiXinAppKey) {
        ShareUtil.weiXinAppKey = weiXinAppKey;
    }

    public static void setAppKey(String appKey) {
        ShareUtil.APP_KEY = appKey;
    }

    public static void setRedirectUrl(String redirectUrl) {
        ShareUtil.REDIRECT_URL = redirectUrl;
    }

    public static void setSCOPE(String sCOPE) {
        ShareUtil.SCOPE = sCOPE;
    }

    /**
     * Each call replaces all three static Weibo objects and binds the SsoHandler to this activity,
     * so later authorize calls run against the most recently registered activity.
     */
    public static void regToSina(Activity activity) {
        // 创建微博 SDK 接口实例
        mAuthInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        // 初始化微博的分享SDK
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, APP_KEY);
        // 注册到微博
        mWeiboShareAPI.registerApp();
    }

    /**
     * Created lazily by getWXapi and then reused; shareMiniProgram, sharePicToWX, shareToWeiXin,
     * the Cps invite methods and shareToWeiXinForPlugin all read it directly.
     */
    private static a_2 api;

    /**
     * After the first call, later calls return the same instance and ignore their context, even if
     * weiXinAppKey has changed since.
     */
    public static a_2 getWXapi(Context context) {

        if (api == null) {// 记忆方式保存单一实例
            api = d.a(context, weiXinAppKey);
            api.a(ShareUtil.weiXinAppKey);

        }
        return api;
    }

    /**
     * 微信小程序分享
     * @param context
     * @param username 小程序原始id
     * @param path 小程序页面路径
     * @param weburl 低版本兼容用的网页连接
     * @param title 微信分享长标题
     * @param description 微信分享短标题
     * @param thumbId 微信分享图片资源id
     */
    public static void shareMiniProgram(Context context,String username,String path,String weburl, String title
            ,String description,int thumbId) {
        //创建实例，小程序在这里进行包装
        i miniProgram=new i();
        miniProgram.a = weburl;
        miniProgram.b_3 = username;
        miniProgram.c = path;
        h mediaMessage = new h(miniProgram);
        mediaMessage.b_3= title;
        mediaMessage.c= description;

        // The resource is decoded at full size, and a 150x150 filtered copy is made from it. The
        // original is recycled at once because only the copy is used. bmpToByteArray then recycles
        // the copy once its bytes are encoded, since needRecycle is true.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),thumbId);
        //TODO 分享缩略图
        Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        mediaMessage.d = bmpToByteArray(bmp, true);

        // This request is built the same way as the other WeChat paths, with a transaction id such
        // as "webpage12345" for millis 12345. Here req.d is always 1, whereas shareToWeiXin
        // derives it from status.
        com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
        req.a = ShareUtil.buildTransaction("webpage");
        req.c=mediaMessage;
        //TODO 类型(分享到好友0，朋友圈1)
        req.d=1;
        //向微信发出分享请求
        api.a(req);

    }
    /**
     * Encodes bmp as PNG, where the quality argument has no effect because PNG is lossless. When
     * needRecycle is true, bmp is recycled only after compress has written every byte into output,
     * so the returned array does not depend on the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // Closing a ByteArrayOutputStream has no effect, so the array taken here is complete
        // either way, and the catch below never changes the result.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * 分享图片到微信
     *
     * @param context
     * @param bm
     * @param status
     */
    public static void sharePicToWX(Context context, Bitmap bm, String status) {
        // A null bitmap does nothing. isSoftwareInstalled returns true when the package is found, so
        // the negation means WeChat is absent. handler is assigned at class load, so in that case
        // the main-thread toast is posted.
        if (bm != null) {// 微信
            if (!isSoftwareInstalled(context, "com.tencent.mm") && handler != null) {
                Message msg = new Message();
                msg.what = MSG_NOINSTALL_WEIXIN;
                msg.obj = context;
                Bundle bundle = new Bundle();
                bundle.putString("errorhint", "您未安装微信客户端，无法分享");
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                // A status of "1" gives req.d 0 and any other string gives 1; for example, "2"
                // gives 1. A null status throws NullPointerException at equals.
                g imgObj = new g(bm);
                h msg = new h(imgObj);

                com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
                req.a = buildTransaction("img");
                req.c = msg;
                req.d = status.equals("1") ? 0 : 1;
                api.a(req);

            }

        }
    }

    /**
     * 分享图片给微信好友
     *
     * @param context
     * @param file
     */
    public static void sharePicToFriend(Context context, File file) {
        // A null or missing file does nothing at all, with no toast. The missing-client check and
        // the message it posts work the same way as in sharePicToWX.
        if (file != null && file.exists()) {
            if (!isSoftwareInstalled(context, "com.tencent.mm") && handler != null) {
                Message msg = new Message();
                msg.what = MSG_NOINSTALL_WEIXIN;
                msg.obj = context;
                Bundle bundle = new Bundle();
                bundle.putString("errorhint", "您未安装微信客户端，无法分享");
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {

                // The intent names a fixed component inside the client's package rather than
                // asking the system to choose, and hands over the image as a file Uri built from
                // the File.
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                context.startActivity(intent);
            }

        }
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param context
     * @param file
     */
    public static void sharePicToTimeLine(Context context, File file, String title) {
        if (file != null && file.exists()) {
            if (!isSoftwareInstalled(context, "com.tencent.mm") && handler != null) {
                Message msg = new Message();
                msg.what = MSG_NOINSTALL_WEIXIN;
                msg.obj = context;
                Bundle bundle = new Bundle();
                bundle.putString("errorhint", "您未安装微信客户端，无法分享");
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                // The timeline variant differs from sharePicToFriend only in its target activity
                // and the optional Kdescription extra.
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The Kdescription extra is added only when title is neither null nor empty;
                // otherwise the intent carries only the image.
                if (!TextUtils.isEmpty(title))
                    intent.putExtra("Kdescription", title);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                context.startActivity(intent);
            }
        }
    }

    /**
     * 分享图片到QQ
     *
     * @param activity
     * @param tencent
     * @param imgPath
     * @param iUiListener
     */
    public static void sharePicToQQ(Activity activity, Tencent tencent, String imgPath, IUiListener iUiListener) {
        // Unlike the File overload, this one checks the client before the path. If QQ is installed
        // but imgPath is empty, nothing is sent and iUiListener is never called.
        if (!isSoftwareInstalled(activity, "com.tencent.mobileqq") && handler != null) {
            Message msg = new Message();
            msg.what = MSG_NOINSTALL_QQ;
            msg.obj = activity;
            Bundle bundle = new Bundle();
            bundle.putString("errorhint", "您未安装手机QQ客户端，无法分享");
            msg.setData(bundle);
            handler.sendMessage(msg);
        } else {
            if (!TextUtils.isEmpty(imgPath)) {
                Bundle params = new Bundle();
                // req_type 5 is sent with only a local image path, unlike the value 1 that
                // shareToQQfriends sends with title, summary and targetUrl.
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", imgPath);
                tencent.shareToQQ(activity, params, iUiListener);
            }

        }

    }

    /**
     * 分享图片到QQ
     *
     * @param context
     * @param file
     */
    public static void sharePicToQQ(Context context, File file) {
        // This File-based QQ share builds an explicit ACTION_SEND intent, like sharePicToFriend,
        // instead of going through the Tencent SDK, so no listener receives a result.
        if (file != null && file.exists()) {
            if (!isSoftwareInstalled(context, "com.tencent.mobileqq") && handler != null) {
                Message msg = new Message();
                msg.what = MSG_NOINSTALL_QQ;
                msg.obj = context;
                Bundle bundle = new Bundle();
                bundle.putString("errorhint", "您未安装手机QQ客户端，无法分享");
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                ComponentName componentName = new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity");
                intent.setComponent(componentName);

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                context.startActivity(intent);
            }
        }
    }


    /**
     * 分享图片到QQ空间
     *
     * @param context
     * @param file
     */
    public static void sharePicToQZone(Context context, File file) {
        if (file != null && file.exists()) {
            // The check uses the "com.qzone" package with MSG_NOINSTALL_QZONE, so a missing Qzone
            // app is reported separately from a missing QQ app.
            if (!isSoftwareInstalled(context, "com.qzone") && handler != null) {
                Message msg = new Message();
                msg.what = MSG_NOINSTALL_QZONE;
                msg.obj = context;
                Bundle bundle = new Bundle();
                bundle.putString("errorhint", "您未安装手机QQ空间客户端，无法分享");
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                ComponentName componentName = new ComponentName("com.qzone",
                        "om.qzone.ui.operation.QZonePublishMoodActivity");
                intent.setComponent(componentName);

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false on any lookup exception.
     */
    private static boolean isSoftwareInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 ask only whether the package exists. A lookup failure, such as the package
            // being absent, is logged and leaves packageInfo null, so the method returns false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            SuningLog.e("may", e);
        }

        if (packageInfo != null) {
            installed = true;

        }
        return installed;
    }

    /**
     * No install check is made here, unlike shareToWeiXinForPlugin, and status must not be null.
     * With status "1", title becomes the message title and req.d is 0. Any other status uses
     * summary as both title and description and sets req.d to 1.
     */
    public static void shareToWeiXin(Context cx, String title, String summary, Bitmap mBitmap, String url,
            String status) {
        // 初始化一个WXWebpageObject对象
        k webpage = new k();
        webpage.a = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        h msg = new h(webpage);
        if (status.equals("1")) {
            msg.b_3 = title;
        } else {
            msg.b_3 = summary;
        }
        msg.c = summary;
        // A null bitmap is replaced by the app's icon_dl drawable, so the message always carries a
        // thumbnail, shrunk by imageZoom toward roughly 20 KB of JPEG.
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(cx.getApplicationContext().getResources(), R.drawable.icon_dl);
        }
        mBitmap = imageZoom(mBitmap);
        msg.a(mBitmap);

        // 构造一个Req
        com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
        req.a = buildTransaction("webpage");
        req.c = msg;
        req.d = status.equals("1") ? 0 : 1;

        api.a(req);
    }

    /**
     * The SMS body is just the url. The whole body is guarded, so any failure, including no app
     * handling this intent type, ends in a long toast instead of an exception.
     */
    public static void shareToMessage(Context context, String url) {
        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setType("vnd.android-dir/mms-sms");

            it.putExtra("sms_body", url);
            // When the context is an Activity, the composer starts with request code 1001, so that
            // activity's onActivityResult receives 1001 when the composer returns. Other contexts
            // start it without asking for a result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(it, 1001);
            } else {
                context.startActivity(it);
            }
        } catch (Exception e) {
            Toast.makeText(context, "您的设备不支持短信功能,无法分享", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * regToSina must run first, because an unauthorized user goes through mSsoHandler. With a
     * valid saved token, the share goes straight to sendMultiMessage. Otherwise, successful
     * authorization saves the new token and then shares. An auth error or invalid token calls
     * onSinaBlogShareFailed, a cancel calls onSinaBlogShareReturn, and none of these auth
     * callbacks clear sblisener.
     */
    @SuppressWarnings("deprecation")
	public static void shareToSinaBlog(final Context context, final String desc, Bitmap bitmap) {
        // 获取当前已保存过的 Token
        Oauth2AccessToken accessToken = SinaWeboAccessTokenKeeper.readAccessToken(context);
        if (accessToken.isSessionValid()) {// 已经认证过了
            sendMultiMessage(context, desc, bitmap);
        } else {
            mSsoHandler.authorize(new WeiboAuthListener() {
                @Override
                public void onWeiboException(WeiboException e) {
                    SuningToaster.showMessage(context, "授权失败:" + e.getMessage());
                    if (sblisener != null) {
                        sblisener.onSinaBlogShareFailed();
                    }
                }

                @Override
                public void onComplete(Bundle values) {
                    Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
                    if (accessToken.isSessionValid()) {
                        // 保存 Token
                        SinaWeboAccessTokenKeeper.writeAccessToken(context, accessToken);
                        sendMultiMessage(context, desc, bitmap);

                    } else {
                        SuningToaster.showMessage(context, "授权失败");
                        if (sblisener != null) {
                            sblisener.onSinaBlogShareFailed();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (sblisener != null) {
                        sblisener.onSinaBlogShareReturn();
                    }
                    SuningToaster.showMessage(context, "分享失败");
                }
            });
        }
    }

    /**
     * Text is attached only when desc is non-empty and an image only when mBitmap is non-null, so
     * a request can carry neither. The transaction id is the current time in millis, and a fresh
     * AuthInfo is built from the current credentials on each call. context must be an Activity, or
     * the cast before sendRequest throws ClassCastException.
     */
    private static void sendMultiMessage(Context context, String desc, Bitmap mBitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
        if (!TextUtils.isEmpty(desc)) {
            TextObject textObject = new TextObject();
            textObject.text = desc;
            weiboMessage.textObject = textObject;
        }

        if (mBitmap != null) {
            ImageObject imageObject = new ImageObject();
            // 设置要分享的图片Bitmap形式
            imageObject.setImageObject(mBitmap);
            weiboMessage.imageObject = imageObject;
        }

        // 初始化微博的分享请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        AuthInfo authInfo = new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE);
        Oauth2AccessToken token = SinaWeboAccessTokenKeeper.readAccessToken(context);
        // A null stored token leaves access_token as an empty string instead of passing null to
        // sendRequest.
        String access_token = "";
        if (token != null) {
            access_token = token.getToken();
        }
        // All three outcomes call onSinaBlogShareReturn once and then clear sblisener. Only
        // onComplete also parses a token from the returned bundle and saves it, replacing the
        // stored one.
        mWeiboShareAPI.sendRequest((Activity) context, request, authInfo, access_token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException exception) {
                if (sblisener != null) {
                    sblisener.onSinaBlogShareReturn();
                    sblisener = null;
                }
            }

            @Override
            public void onComplete(Bundle bundle) {
                if (sblisener != null) {
                    sblisener.onSinaBlogShareReturn();
                    sblisener = null;
                }
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                SinaWeboAccessTokenKeeper.writeAccessToken(context, newToken);
            }

            @Override
            public void onCancel() {
                if (sblisener != null) {
                    sblisener.onSinaBlogShareReturn();
                    sblisener = null;
                }
            }
        });
    }

    /**
     * Sends a type-1 share with title, summary, targetUrl and a fixed appName. A non-empty imgUrl
     * is used as imageUrl. Otherwise, the bitmap is written to share.jpg and that path is used. A
     * null bitmap makes saveBitmap return "", so no imageUrl key is added.
     */
    public static void shareToQQfriends(Activity activity, Tencent mTencent, String mTitle, String mContent,
            String imgUrl, Bitmap mBitmap, String mURL, IUiListener iUiListener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);

        params.putString("title", mTitle);

        params.putString("summary", mContent);// 描述

        params.putString("targetUrl", mURL);

        if (!TextUtils.isEmpty(imgUrl)) {
            params.putString("imageUrl", imgUrl);
        } else {
            String url = saveBitmap(mBitmap, "share.jpg");
            if (!TextUtils.isEmpty(url)) {
                params.putString("imageUrl", url);
            }
        }

        params.putString("appName", "示例商城");
        mTencent.shareToQQ(activity, params, iUiListener);
    }

    /**
     * This is the Qzone form of shareToQQfriends, except that images go in a list under imageUrl.
     * The list holds sharePicUrl, or else the saved share.jpg path, and it is still put, empty,
     * when neither exists.
     */
    public static void shareToQzone(Activity activity, Tencent tencent, String mTitle, String mContent,
            String sharePicUrl, Bitmap mBitmap, String mURL, IUiListener iUiListener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);

        params.putString("title", mTitle);// 标题

        params.putString("summary", mContent);// 描述

        params.putString("targetUrl", mURL);

        ArrayList<String> imageUrls = new ArrayList<String>();

        if (!TextUtils.isEmpty(sharePicUrl)) {
            imageUrls.add(sharePicUrl);
        } else {
            String img_url = saveBitmap(mBitmap, "share.jpg");
            if (!TextUtils.isEmpty(img_url)) {
                imageUrls.add(img_url);
            }
        }

        params.putStringArrayList("imageUrl", imageUrls);

        tencent.shareToQzone(activity, params, iUiListener);
    }

    /**
     * 保存图片到sdcard
     *
     * @param picBmp
     * @param fileNmae
     * @return
     */
    public static String saveBitmap(Bitmap picBmp, String fileNmae) {
        if (picBmp == null) {
            return "";
        }
        if (fileNmae == null || fileNmae.length() == 0) {
            fileNmae = "share" + ".jpg";
        }
        Bitmap bitmap = Bitmap.createBitmap(picBmp);
        File tempFile = new File(sharePath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        // The returned path is sharePath plus the name, while the stream opens tempFile.getPath()
        // plus "/" plus the name. getPath drops the trailing slash, so both strings point at the
        // same file.
        String path = sharePath + fileNmae;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile.getPath() + "/" + fileNmae);
            // JPEG at quality 100. Any exception while opening, writing or closing the stream sets
            // path to "", so callers test for an empty result instead of catching.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    public static String getShareTitle() {
        return "来自示例商城的分享";
    }
    /**
     * Stored by setWXLisener and returned by getWXLisener; no method in this class calls it.
     */
    private static WXShareLisener wxLisener;

    public interface WXShareLisener {
        public void onWXshareSuccess();
        public void onWXShareFailed();
    }
    /**
     * Built on the main looper, so toasts are shown on the UI thread whichever thread posted the
     * message. All three codes show the errorhint from the message data on the Context in msg.obj,
     * and any other code is ignored.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case MSG_NOINSTALL_WEIXIN:
                    Toast.makeText((Context) msg.obj, data.getString("errorhint"), Toast.LENGTH_LONG).show();
                    break;

                case MSG_NOINSTALL_QQ:
                    Toast.makeText((Context) msg.obj, data.getString("errorhint"), Toast.LENGTH_LONG).show();
                    break;
                case MSG_NOINSTALL_QZONE:
                    Toast.makeText((Context) msg.obj, data.getString("errorhint"), Toast.LENGTH_LONG).show();
                    break;
            }
        }

    };

    /**
     * Appends the current time in millis to the type, so "img" at millis 12345 gives "img12345". A
     * null type gives just "12345".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 将分享标题、文字中的“【”、“】”、“！”替换为“[”、“]”、“!”，并去掉“『”、“』”
     *
     * @param source
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String source) throws PatternSyntaxException {
        source = source.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        String regEx = "[『』]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(source);
        return m.replaceAll("").trim();
    }

    /**
     * Measures the bitmap as a quality-100 JPEG in KB. Above 20 KB, each side is divided by the
     * square root of size/20, so the pixel count shrinks by that ratio. Example: 80 KB gives a
     * ratio of 4 and a root of 2, so 300x200 becomes 150x100. At 20 KB or less, the same object is
     * returned, and the result is not measured again.
     */
    public static Bitmap imageZoom(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        double baosLength = baos.toByteArray().length / 1024.0;
        // 判断bitmap占用空间是否大于最大值
        if (1.0 * baosLength > 20) {
            double i = baosLength / 20;
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i), bitmap.getHeight() / Math.sqrt(i));
        }
        return bitmap;

    }

    /**
     * 缩放图片
     *
     * @param bgimage 原图片
     * @param newWidth 缩放后宽度
     * @param newHeight 缩放后高度
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Within this class, onSinaBlogShareFailed is called only from shareToSinaBlog's auth
     * failures, and onSinaBlogShareReturn from cancels, from the plugin variant's failures and
     * from every sendMultiMessage outcome.
     */
    public interface SinaBlogShareLisener {
        public void onSinaBlogshareSuccess();

        public void onSinaBlogShareFailed();

        public void onSinaBlogShareReturn();
    }

    /**
     * When api.a() returns true, the url is sent as a text message with req.d 0, which
     * CpsInviteWeixin2 sets to 1. When it returns false, a short toast is shown instead, and
     * nothing is sent.
     */
    public static void CpsInviteWeixin(Context mContext, String url) {
        if (api.a()) {
            j textObj = new j();
            textObj.a = url;

            h msg = new h();
            msg.e = textObj; // 直接赋值到：msg.mediaObject
            msg.c = url;

            com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
            req.a = buildTransaction("text");
            req.c = msg;
            req.d = 0; // 0 单聊 微信好友 ； 1 聊天组 微信朋友圈

            api.a(req);
        } else {
            Toast.makeText(mContext, "您未安装微信客户端,无法邀请好友",
                    Toast.LENGTH_SHORT).show();

        }

    }

    public static void CpsInviteWeixin2(Context mContext, String url) {
        if (api.a()) {
            j textObj = new j();
            textObj.a = url;

            h msg = new h();
            msg.e = textObj; // 直接赋值到：msg.mediaObject
            msg.c = url;

            com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
            req.a = buildTransaction("text");
            req.c = msg;
            req.d = 1; // 0 单聊 微信好友 ； 1 聊天组 微信朋友圈

            api.a(req);
        } else {
            Toast.makeText(mContext, "您未安装微信客户端,无法邀请好友",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context 上下文
     * @param packageName 要判断应用的包名
     * @return boolean
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (null != pinfo) {
            int len = pinfo.size();
            for (int i = 0; i < len; i++) {

                if (pinfo.get(i).packageName.equals(packageName)) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context 上下文
     * @param packageName 要判断应用的包名
     * @return int
     */
    public static int isAppInstalled2(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (null != pinfo && 4 > pinfo.size()) {
            return SHARE_NOPERMISSION;// 获取到的包过少，视为无权限，不能分享
        }

        if (null != pinfo) {
            int len = pinfo.size();
            for (int i = 0; i < len; i++) {

                if (pinfo.get(i).packageName.equals(packageName)) {

                    if (packageName.equals("com.tencent.mm") && pinfo.get(i).versionCode < 354) {
                        return SHARE_LOW_WECHAT;
                    }
                    SuningLog.e("may",
                            "packageName--" + pinfo.get(i).packageName + "--versionName--" + pinfo.get(i).versionName
                                    + "--versionCode--" + pinfo.get(i).versionCode);
                    return SHARE_NORMAL;
                }
            }
        }
        return SHARE_UNINSTALL;
    }

    public static boolean checkShare(String shareWay, Context context) {
        if (!TextUtils.isEmpty(shareWay)) {

        }
        return false;
    }

    /**
     * This works the same as shareToQQfriends, except that the caller supplies appName and
     * iUiListener comes before the content arguments.
     */
    public static void shareToQQfriendsForPlugin(Activity activity, Tencent mTencent, IUiListener iUiListener,
            String mTitle, String mContent, String imgUrl, Bitmap mBitmap, String mURL, String appName) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1); // 设置分享类型为图文
        // 分享时显示的标题
        params.putString("title", mTitle);
        // 分享时显示的摘要
        params.putString("summary", mContent);
        // 点击后跳转URL
        params.putString("targetUrl", mURL);
        // 分享图片地址，可以是本地图片地址，也可以是网络图片地址
        if (!TextUtils.isEmpty(imgUrl)) {
            params.putString("imageUrl", imgUrl);
        } else {
            String url = saveBitmap(mBitmap, "share.jpg");
            if (!TextUtils.isEmpty(url)) {
                params.putString("imageUrl", url);
            }
        }
        // 应用的名称
        params.putString("appName", appName);
        mTencent.shareToQQ(activity, params, iUiListener);
    }

    /**
     * The same message as shareToWeiXin, sent only when api.a() returns true. Otherwise, the
     * caller's notInstallWeixinText is shown as a short toast.
     */
    public static void shareToWeiXinForPlugin(Context cx, String title, String summary, Bitmap mBitmap, String url,
                                              String status, String notInstallWeixinText) {
        if (api.a()) {
        // 初始化一个WXWebpageObject对象
        k webpage = new k();
        webpage.a = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        h msg = new h(webpage);
        if (status.equals("1")) {
            msg.b_3 = title;
        } else {
            msg.b_3 = summary;
        }
        msg.c = summary;
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(cx.getApplicationContext().getResources(),
                    R.drawable.icon_dl);
        }

        mBitmap = imageZoom(mBitmap);
        msg.a(mBitmap);
        // 构造一个Req
        com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
        req.a = buildTransaction("webpage");
        req.c = msg;
        req.d = status.equals("1") ? 0 : 1;
        api.a(req);
    } else {
        Toast.makeText(cx, notInstallWeixinText, Toast.LENGTH_SHORT).show();
    }

    }

    /**
     * This follows the same flow as shareToSinaBlog, but each auth failure or cancel calls
     * onSinaBlogShareReturn, then clears sblisener and shows a short toast. An invalid token with
     * code "x1" in values shows "授权失败" followed by a newline and "Obtained the code: x1".
     */
    public static void shareToSinaBlogForPlugin(final Context context, final String desc, Bitmap bitmap) {
        // 获取当前已保存过的 Token
        Oauth2AccessToken accessToken = SinaWeboAccessTokenKeeper.readAccessToken(context);
        if (accessToken.isSessionValid()) {// 已经认证过了
            sendMultiMessage(context, desc, bitmap);
        } else {
            mSsoHandler.authorize(new WeiboAuthListener() {
                @Override
                public void onWeiboException(WeiboException e) {
                    if (sblisener != null) {
                        sblisener.onSinaBlogShareReturn();
                        sblisener = null;
                    }
                    Toast.makeText(context, "授权失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Bundle values) {
                    Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
                    if (accessToken.isSessionValid()) {
                        // 保存 Token
                        SinaWeboAccessTokenKeeper.writeAccessToken(context, accessToken);
                        sendMultiMessage(context, desc, bitmap);
                    } else {
                        // 授权失败时显示返回的 code
                        String code = values.getString("code");
                        String message = "授权失败";
                        if (!TextUtils.isEmpty(code)) {
                            message = message + "\nObtained the code: " + code;
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        if (sblisener != null) {
                            sblisener.onSinaBlogShareReturn();
                            sblisener = null;
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (sblisener != null) {
                        sblisener.onSinaBlogShareReturn();
                        sblisener = null;
                    }
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    public static void setWXLisener(WXShareLisener wxLisener) {
        ShareUtil.wxLisener = wxLisener;
    }
    /**
     * Returns the current WeChat listener, or null when none has been set.
     */
    public static WXShareLisener getWXLisener() {
        if (wxLisener != null) {
            return wxLisener;
        }
        return null;
    }

    /**
     * Replaces any listener still pending from an earlier share, so only the latest caller is told
     * of a Weibo result.
     */
    public static void setSinaBlogLisener(SinaBlogShareLisener sblisener) {
        ShareUtil.sblisener = sblisener;

    }
}
