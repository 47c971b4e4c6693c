package com.mivaro.mobile.pscassistant.share.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享渠道：1 微信好友，2 微信朋友圈，3 保存到相册。微信渠道要装有微信客户端，没装时提示。
 */
public class ShareChannelUtil {
    public static final int CHANNEL_WX_FRIEND = 1;
    public static final int CHANNEL_WX_TIMELINE = 2;
    public static final int CHANNEL_SAVE = 3;
    private static final String TAG = "ShareChannelUtil";
    private static final String WECHAT = "com.tencent.mm";

    /** 分享弹框的渠道：微信好友、朋友圈、保存到相册 */
    public static List<ShareChannel> getShareChannels(Context context) {
        List<ShareChannel> channels = getChannels(context);
        channels.add(new ShareChannel(context.getString(R.string.share_channel_save), R.drawable.icon_share_save, CHANNEL_SAVE));
        return channels;
    }

    /** 微信的两个渠道：好友与朋友圈 */
    public static List<ShareChannel> getChannels(Context context) {
        List<ShareChannel> channels = new ArrayList<>();
        channels.add(new ShareChannel(context.getString(R.string.share_channel_wx_friend), R.drawable.icon_share_wx_friend, CHANNEL_WX_FRIEND));
        channels.add(new ShareChannel(context.getString(R.string.share_channel_wx_timeline), R.drawable.icon_share_wx_timeline, CHANNEL_WX_TIMELINE));
        return channels;
    }

    /** 渠道对应的客户端是否已装；保存等本机渠道总是 true */
    public static boolean isInstalled(Context context, int channelId) {
        if (channelId != CHANNEL_WX_FRIEND && channelId != CHANNEL_WX_TIMELINE) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 渠道能否使用；不能时提示原因 */
    public static boolean isChannelIdAvailable(Context context, int channelId) {
        if (isInstalled(context, channelId)) {
            return true;
        }
        SuningToast2.show(context, context.getString(R.string.share_wechat_not_installed));
        return false;
    }

    public static boolean isChannelAvailable(Context context, ShareChannel channel) {
        return channel != null && isChannelIdAvailable(context, channel.getChannelId());
    }

    /** 图片发到微信好友（1）或朋友圈（2） */
    public static boolean shareImage(Context context, int channelId, Bitmap bitmap, String title) {
        if (!isChannelIdAvailable(context, channelId)) {
            return false;
        }
        ShareImageSender.init(context);
        if (channelId == CHANNEL_WX_FRIEND) {
            return ShareImageSender.shareImageToFriend(bitmap);
        } else if (channelId == CHANNEL_WX_TIMELINE) {
            return ShareImageSender.shareImageToTimeline(bitmap);
        }
        SuningLog.e(TAG, "shareImage: channel " + channelId + " does not share images");
        return false;
    }

    public static boolean shareMiniProgram(Context context, PosShareParamsResp.DataBean data, Bitmap bitmap, String title) {
        return shareMiniProgram(context, data, bitmap, title, false);
    }

    /** 小程序卡片发给微信好友 */
    public static boolean shareMiniProgram(Context context, PosShareParamsResp.DataBean data, Bitmap bitmap, String title, boolean recycle) {
        if (!isChannelIdAvailable(context, CHANNEL_WX_FRIEND)) {
            return false;
        }
        ShareImageSender.init(context);
        return ShareImageSender.shareMiniProgram(data, bitmap, title, recycle);
    }
}
