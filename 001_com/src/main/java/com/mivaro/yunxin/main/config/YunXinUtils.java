/*
 * Drives the dynamically loaded chat plugin through DLPluginManager. Each public helper builds a
 * DLIntent that names the plugin package and a class, adds extras, then either starts the plugin's
 * ChatService or launches one of its activities through launchPlugin. Only login calls loadPlugin
 * before acting. launchChatActivityByProduct turns a YunXinCShopBean into chat extras.
 * handleYunxinPush copies selected extras from an incoming push Intent into a NewsListActivity
 * launch.
 */
package com.mivaro.yunxin.main.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.galvedor.lib.GalveDorManager;

public class YunXinUtils {
    public static String YX_CHANNELID = "";
    /**
     * Public and non-final, so any code can reassign it; YunXinConfig.getSecretKey returns
     * whatever value this holds at the moment it is called.
     */
    public static String YX_SEKRRETKEY = "";
    public static String YX_FOURGOODPAGE = "fourGoodpage";
    /**
     * Compared against YunXinCShopBean.comeFrompage; only this value is tested in this class, and
     * it switches on the product and order extras.
     */
    public static String YX_ORDERCONSULT = "orderconsult";
    //登录
    public static void login(Context context) {
        // The apk is loaded before the service start below. The source extra, login here and
        // logout in the two logout methods, is the only thing telling ChatService requests apart.
        DLPluginManager mPluginManager = DLPluginManager.getInstance(context);
        String apkName = YunXinConfig.getInstance().getConfigPluginName();
        loadPlugin(context, apkName);
        DLIntent serviceIntent = new DLIntent();
        serviceIntent.putExtra("source", "login");
        serviceIntent.setPluginPackage("com.mivaro.mobile.yunxin");
        serviceIntent.setPluginClass("com.mivaro.mobile.yunxin.service.ChatService");
        mPluginManager.startPluginService(context.getApplicationContext(), serviceIntent);
    }

    //登出
    public static void logout(Context context) {
        // Unlike login, this does not call loadPlugin before starting the service.
        DLPluginManager mPluginManager = DLPluginManager.getInstance(context.getApplicationContext());
        DLIntent serviceIntent = new DLIntent();
        serviceIntent.putExtra("source", "logout");
        serviceIntent.setPluginPackage("com.mivaro.mobile.yunxin");
        serviceIntent.setPluginClass("com.mivaro.mobile.yunxin.service.ChatService");
        mPluginManager.startPluginService(context.getApplicationContext(), serviceIntent);
    }

    //登出
    public static void logout(Context context, String channelId) {

        DLPluginManager mPluginManager = DLPluginManager.getInstance(context.getApplicationContext());
        DLIntent serviceIntent = new DLIntent();
        serviceIntent.putExtra("source", "logout");
        // The channel id travels under the key userId; the one-argument logout sends no such
        // extra.
        serviceIntent.putExtra("userId", channelId);
        serviceIntent.setPluginPackage("com.mivaro.mobile.yunxin");
        serviceIntent.setPluginClass("com.mivaro.mobile.yunxin.service.ChatService");
        mPluginManager.startPluginService(context.getApplicationContext(), serviceIntent);
    }

    //根据channelId启动ChatActivity
    public static void launchChatActivityByChannelId(Context context, String channelId) {
        // A null or empty channelId does nothing: no intent is built and no plugin is launched.
        if (!TextUtils.isEmpty(channelId)) {
            DLIntent intentChat = new DLIntent();
            intentChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentChat.putExtra("gId", channelId);
            intentChat.setPluginPackage("com.mivaro.mobile.yunxin");
            intentChat.setPluginClass("com.mivaro.mobile.yunxin.activity.ChatActivity");
            YunXinUtils.launchPlugin(context, intentChat, YunXinConfig.getInstance().getConfigPluginName());
        }
    }

    //根据商品启动ChatActivity
    public static void launchChatActivityByProduct(Context context,YunXinCShopBean yunXinCShopBean) {
        // yunXinCShopBean must be non-null, since its getters are called without any check.
        DLIntent intentChat = new DLIntent();
        intentChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentChat.putExtra("shopCode", yunXinCShopBean.getShopCode());
        // Always true; the bean's own isCStore field is not consulted.
        intentChat.putExtra("isCStore", true);
        intentChat.putExtra("shopName", yunXinCShopBean.getShopName());
        intentChat.putExtra("comeFrompage", yunXinCShopBean.getComeFrompage());
        // The constant is on the left of equals, so a null comeFrompage skips the branch instead
        // of throwing. Any other value sends only shopCode, isCStore, shopName and comeFrompage.
        if(YunXinUtils.YX_ORDERCONSULT.equals(yunXinCShopBean.getComeFrompage())){
            // In the order-consult case, the group, class, URL and brand extras are sent as empty
            // strings and the two flags as false, while product and order details come from the
            // bean.
            intentChat.putExtra("b2cGroupId", "");
            intentChat.putExtra("groupmember", "");
            intentChat.putExtra("classCode", "");
            intentChat.putExtra("isSWL", false);
            intentChat.putExtra("productUrl", "");
            intentChat.putExtra("productId", yunXinCShopBean.getProductId());
            intentChat.putExtra("goodsName", yunXinCShopBean.getGoodsName());
            intentChat.putExtra("factorySendFlag", false);
            intentChat.putExtra("goods_price", yunXinCShopBean.getGoods_price());
            intentChat.putExtra("productImg", yunXinCShopBean.getProductImg());
            intentChat.putExtra("brandId", "");
            intentChat.putExtra("order_productCode", yunXinCShopBean.getOrder_productCode());
            intentChat.putExtra("orderCode", yunXinCShopBean.getOrderCode());
            intentChat.putExtra("order_cost", yunXinCShopBean.getOrder_cost());
            intentChat.putExtra("order_status", yunXinCShopBean.getOrder_status());
            intentChat.putExtra("order_datetime", yunXinCShopBean.getOrder_datetime());
        }

        intentChat.setPluginPackage("com.mivaro.mobile.yunxin");
        intentChat.setPluginClass("com.mivaro.mobile.yunxin.activity.ChatActivity");
        YunXinUtils.launchPlugin(context, intentChat, YunXinConfig.getInstance().getConfigPluginName());
    }


    //启动NewsListActivity
    public static void launchNewsListActivity(Context context) {
        DLIntent intentChat = new DLIntent();
        intentChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentChat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentChat.setPluginPackage("com.mivaro.mobile.yunxin");
        intentChat.setPluginClass("com.mivaro.mobile.yunxin.activity.NewsListActivity");
        YunXinUtils.launchPlugin(context, intentChat, YunXinConfig.getInstance().getConfigPluginName());
    }

    //云信调用组件的公共方法
    private static void launchPlugin(Context context, DLIntent intent, String configPluginName) {
        // Single point where launches reach DLPluginManager; the three launch helpers and
        // handleYunxinPush all pass YunXinConfig's plugin name.
        DLPluginManager.getInstance(context).launchPlugin(context, intent, configPluginName);
    }

    private static void getDeviceToken() {
        GalveDorManager.getDeviceToken();
    }

    private static void getMiDeviceToken(Context context) {
        GalveDorManager.getMiDeviceToken(context);
    }

    private static void getHuaWeiDeviceToken(Context context) {
        GalveDorManager.getHuaWeiDeviceToken(context);
    }

    private static void getMZDeviceToken(Context context) {
        GalveDorManager.getMZDeviceToken(context);
    }



    //加载组件
    private static void loadPlugin(Context context, String plugin) {
        DLPluginManager mPluginManager = DLPluginManager.getInstance(context);
        // The plugin name is first passed through soToApk, and its result is what loadApk
        // receives.
        mPluginManager.loadApk(mPluginManager.soToApk(context, plugin));
    }

    public static void handleYunxinPush(Intent intent, Context context) {
        DLIntent intentChat = new DLIntent();

        intentChat.setPluginPackage("com.mivaro.mobile.yunxin");
        intentChat.setPluginClass("com.mivaro.mobile.yunxin.activity.NewsListActivity");
        // intent must be non-null, since hasExtra is called on it directly. Each key is copied
        // only when present, so absent keys stay absent in the plugin intent rather than arriving
        // as null.
        if (intent.hasExtra("pushChannelId")) {
            intentChat.putExtra("pushChannelId", intent.getStringExtra("pushChannelId"));
        }

        if (intent.hasExtra("pushLastMsgId")) {
            intentChat.putExtra("pushLastMsgId", intent.getStringExtra("pushLastMsgId"));
        }

        if (intent.hasExtra("messageType")) {
            intentChat.putExtra("messageType", intent.getStringExtra("messageType"));
        }

        if (intent.hasExtra("categoryType")) {
            intentChat.putExtra("categoryType", intent.getStringExtra("categoryType"));
        }

        if (intent.hasExtra("userData")) {
            intentChat.putExtra("userData", intent.getStringExtra("userData"));
        }

        if (intent.hasExtra("isGeneralPushMessage")) {
            // hasExtra already guards this copy, so the false default applies only when the stored
            // value is not a boolean.
            intentChat.putExtra("isGeneralPushMessage", intent.getBooleanExtra("isGeneralPushMessage", false));
        }

        // No loadPlugin call is made here, unlike login; the launch goes straight to the plugin
        // manager with the configured plugin name.
        launchPlugin(context, intentChat, YunXinConfig.getInstance().getConfigPluginName());

    }
}
