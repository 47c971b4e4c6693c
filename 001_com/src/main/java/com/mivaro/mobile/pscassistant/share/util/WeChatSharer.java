package com.mivaro.mobile.pscassistant.share.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享海报页的微信分享：交给 ShareImageSender
 */
public class WeChatSharer {

    public static void init(Context context) {
        ShareImageSender.init(context);
    }

    public static boolean shareToFriend(Bitmap bitmap) {
        return ShareImageSender.shareImageToFriend(bitmap);
    }

    public static boolean shareToTimeline(Bitmap bitmap) {
        return ShareImageSender.shareImageToTimeline(bitmap);
    }
}
