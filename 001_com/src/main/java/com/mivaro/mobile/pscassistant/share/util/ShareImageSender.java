package com.mivaro.mobile.pscassistant.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.tencent.mm.opensdk.d.g;
import com.tencent.mm.opensdk.d.h;
import com.tencent.mm.opensdk.d.i;
import com.tencent.mm.opensdk.f.a_2;
import com.tencent.mm.opensdk.f.d;

/**
 * 把图片或小程序卡片交给微信：init（register 同）在页面创建时取得微信接口，之后的分享都经它发出。
 * 发给好友为场景 0，发到朋友圈为场景 1。
 */
public class ShareImageSender {
    private static final String TAG = "ShareImageSender";
    private static final int SCENE_FRIEND = 0;
    private static final int SCENE_TIMELINE = 1;
    private static a_2 api;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        api = d.a(context, context.getPackageName());
        api.a(context.getPackageName());
    }

    public static void register(Context context) {
        init(context);
    }

    public static boolean shareImageToFriend(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_FRIEND);
    }

    public static boolean shareImageToTimeline(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_TIMELINE);
    }

    public static boolean shareImageToWxFriend(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_FRIEND);
    }

    public static boolean shareImageToWxCircle(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_TIMELINE);
    }

    public static boolean shareToWxFriends(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_FRIEND);
    }

    public static boolean shareToWxMoment(Bitmap bitmap) {
        return sendImage(bitmap, SCENE_TIMELINE);
    }

    /**
     * 小程序卡片发给好友：data 给出小程序原始 id、页面路径与低版本微信打开的网页，bitmap 为卡片图；
     * recycle 为 true 时发出后回收 bitmap。
     */
    public static boolean shareMiniProgram(PosShareParamsResp.DataBean data, Bitmap bitmap, String title, boolean recycle) {
        if (data == null) {
            SuningLog.e(TAG, "shareMiniProgram: no mini program data");
            return false;
        }
        i miniProgram = new i();
        miniProgram.a = data.getWebPageUrl();
        miniProgram.b_3 = data.getWdOriginalId();
        miniProgram.c = data.getPage();
        h message = new h(miniProgram);
        message.b_3 = title;
        message.c = title;
        message.a(bitmap);
        boolean sent = send(message, SCENE_FRIEND, "miniProgram");
        if (recycle && bitmap != null) {
            bitmap.recycle();
        }
        return sent;
    }

    private static boolean sendImage(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            SuningLog.e(TAG, "sendImage: no image");
            return false;
        }
        return send(new h(new g(bitmap)), scene, "img");
    }

    private static boolean send(h message, int scene, String type) {
        if (api == null) {
            SuningLog.e(TAG, "send: init was not called");
            return false;
        }
        com.tencent.mm.opensdk.d.d.a_2 req = new com.tencent.mm.opensdk.d.d.a_2();
        req.a = type + System.currentTimeMillis();
        req.c = message;
        req.d = scene;
        return api.a(req);
    }
}
