/*
 * Launches app pages from a stored Context, either through PageRouter with a fixed page code or by
 * starting ShareActivity with an Intent built from share parameters. Every method first hands its
 * arguments and its own index to PatchProxy.proxy; when the result reports isSupported, the local
 * body is skipped. Share launches go through startIntent or startIntentForResult, which add
 * FLAG_ACTIVITY_NEW_TASK for a non-Activity context, stamp the caller's toString under
 * PAGE_FRONT_KEY, and may finish the calling Activity. The finishAfterStart choice is fixed at
 * construction.
 */
package com.mivaro.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.PageRouter;
import com.mivaro.mobile.pscassistant.base.share.ui.ShareActivity;

@Deprecated
public class AppNavigator {

    /**
     * Redirect passed to every PatchProxy.proxy call in this class, each call site using a
     * distinct index for its method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key for the calling Context's toString on every launch through startIntent or
     * startIntentForResult; it is a public non-final static, so reassigning it changes the key for
     * all instances.
     */
    public static String PAGE_FRONT_KEY = "key_page_front";
    private Context context;
    /**
     * Read only by startIntent and startIntentForResult, so PageRouter launches never finish the
     * caller; it has no effect for a non-Activity context.
     */
    private boolean finishAfterStart;

    public AppNavigator(Context context) {
        this(context, false);
    }

    public AppNavigator(Context context, boolean finishAfterStart) {
        this.context = context;
        this.finishAfterStart = finishAfterStart;
    }

    private void startIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 147,
                new Class[]{Intent.class}, void.class).isSupported) {
            return;
        }
        boolean framework = context instanceof Activity;
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an Application or Service.
        if (!framework) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PAGE_FRONT_KEY, context.toString());
        context.startActivity(intent);
        // Finishing comes after startActivity so the new page is already requested before the
        // caller goes away.
        if (finishAfterStart) {
            if (framework) {
                ((Activity) context).finish();
            }
        }
    }

    private void startIntentForResult(Intent intent, int requestCode) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 148,
                new Class[]{Intent.class, int.class}, void.class).isSupported) {
            return;
        }
        boolean framework = context instanceof Activity;
        if (!framework) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PAGE_FRONT_KEY, context.toString());
        // Only an Activity can receive a result; any other context falls back to a plain start and
        // requestCode is dropped.
        if (framework) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        if (finishAfterStart) {
            if (framework) {
                ((Activity) context).finish();
            }
        }
    }

    public void openPage1001() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 149, new Class[0], void.class).isSupported) {
            // Page code passed as a String, with 0 as the second argument and no extras; the other
            // openPage methods follow the same shape.
            PageRouter.pageRouter(context, 0, "1001", null);
        }
    }

    public void openPage1008() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 150, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "1008", null);
        }
    }

    public void openPage350000() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 151, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "350000", null);
        }
    }

    public void openPage1024() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 152, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "1024", null);
        }
    }

    public void openPage1022() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 153, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "1022", null);
        }
    }

    public void openPage1025() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "1025", null);
        }
    }

    public void openAdPage(String adId) {
        if (PatchProxy.proxy(new Object[]{adId}, this, changeQuickRedirect, false, 155,
                new Class[]{String.class}, void.class).isSupported || TextUtils.isEmpty(adId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("adId", adId);
        // Unlike the openPage methods, the page code is an int and the ad id travels in the Bundle
        // under "adId".
        PageRouter.pageRouter(context, 0, 110001, bundle);
    }

    public void openPage1052() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 156, new Class[0], void.class).isSupported) {
            PageRouter.pageRouter(context, 0, "1052", null);
        }
    }

    /**
     * 分享文案
     * 朋友圈标题固定为 title + "," + content，wxCircleTitleForWap 与 requestCode 不使用
     */
    public void shareContent(String title, String content, String specialTitle, String wxCircleTitleForWap,
                             String webpageUrl, String imgUrl, String shareWays, int localUrl, String barcodeTitle, String barcodeUrl, int shareFrom,
                             String shortUrl, int requestCode) {
        if (PatchProxy.proxy(new Object[]{title, content, specialTitle, wxCircleTitleForWap, webpageUrl, imgUrl,
                shareWays, new Integer(localUrl), barcodeTitle, barcodeUrl, new Integer(shareFrom), shortUrl,
                new Integer(requestCode)}, this, changeQuickRedirect, false, 160,
                new Class[]{String.class, String.class, String.class, String.class, String.class, String.class,
                        String.class, int.class, String.class, String.class, int.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }
        // Passing -1 as requestCode always selects startIntent in openShareActivity, and
        // isNeedChannelCallback is fixed to false; for title "Sale" and content "Today" the
        // wxCircleTitleForWap argument becomes "Sale,Today".
        openShareActivity(title, content, specialTitle, title + "," + content, webpageUrl, imgUrl, shareWays, localUrl,
                barcodeTitle, barcodeUrl, shareFrom, shortUrl, -1, false);
    }

    /**
     * 打开分享页面，requestCode 大于 0 时以 startActivityForResult 启动
     */
    public void openShareActivity(String title, String content, String specialTitle, String wxCircleTitleForWap,
                                  String webpageUrl, String imgUrl, String shareWays, int localUrl, String barcodeTitle, String barcodeUrl, int shareFrom,
                                  String shortUrl, int requestCode, boolean isNeedChannelCallback) {
        if (PatchProxy.proxy(new Object[]{title, content, specialTitle, wxCircleTitleForWap, webpageUrl, imgUrl,
                shareWays, new Integer(localUrl), barcodeTitle, barcodeUrl, new Integer(shareFrom), shortUrl,
                new Integer(requestCode), new Byte(isNeedChannelCallback ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 161,
                new Class[]{String.class, String.class, String.class, String.class, String.class, String.class,
                        String.class, int.class, String.class, String.class, int.class, String.class, int.class,
                        boolean.class}, void.class).isSupported) {
            return;
        }
        Intent shareIntent = new Intent(context, ShareActivity.class);
        // title, content, specialTitle, wxCircleTitleForWap, webpageUrl and shortUrl are always
        // put, even when null; the other extras are put only when set, so the receiver otherwise
        // sees the key as absent.
        shareIntent.putExtra("title", title);
        shareIntent.putExtra("content", content);
        shareIntent.putExtra("specialTitle", specialTitle);
        shareIntent.putExtra("wxCircleTitleForWap", wxCircleTitleForWap);
        shareIntent.putExtra("webpageUrl", webpageUrl);
        if (!TextUtils.isEmpty(imgUrl))
            shareIntent.putExtra("imgUrl", imgUrl);
        if (!TextUtils.isEmpty(shareWays))
            shareIntent.putExtra("shareWays", shareWays);
        // localUrl 0 or negative is omitted.
        if (localUrl > 0)
            shareIntent.putExtra("localUrl", localUrl);
        // shareFrom treats only -1 as unset, so shareFrom 0 is still sent.
        if (shareFrom != -1)
            shareIntent.putExtra("shareFrom", shareFrom);
        if (!TextUtils.isEmpty(barcodeTitle))
            shareIntent.putExtra("barcodeTitle", barcodeTitle);
        if (!TextUtils.isEmpty(barcodeUrl))
            shareIntent.putExtra("barcodeUrl", barcodeUrl);
        shareIntent.putExtra("shortUrl", shortUrl);
        shareIntent.putExtra("isNeedChannelCallback", isNeedChannelCallback);
        // requestCode 0 also counts as no result wanted; only positive codes take the for-result
        // path.
        if (requestCode > 0)
            startIntentForResult(shareIntent, requestCode);
        else
            startIntent(shareIntent);
    }
}
