/*
 * Caches home-page and splash-screen ad entries, downloads their images to a local folder, picks
 * one entry to show and turns an ad's click URL into an Intent. saveAdContentCache wipes the
 * folder and both preference keys, gives each entry a local image path, starts one background
 * download per entry and writes both lists to SuningSP, so the lists can be stored before their
 * images exist. getValidAdContent reads a list back, keeps the usable entries and returns a random
 * one. The two intent builders branch on the snstoreTypeCode in the URL and use getUrlParams for
 * its query values. Each method first offers its call to PatchProxy and returns the patched result
 * when isSupported is set.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.mobile.pscassistant.detail.ui.ProductDetailActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.ucwv.utils.WebviewUtils;
import com.mivaro.screenshot.capture.ScreenshotUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告内容缓存及跳转工具类
 */
public class AdvertisingUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Folder for downloaded ad images; clearCacheAd deletes its files before each new batch, and
     * local paths are built by appending a name that starts with a slash.
     */
    private static final String AD_CACHE_DIR_NAME = ScreenshotUtils.getScreenshotDir() + File.separator + "ad_image";
    /**
     * Position code accepted by getValidAdContent; any other value there selects the splash list,
     * not just SPLASH_AD_CONTENT.
     */
    public static int HOME_AD_CONTENT = 1;
    public static int SPLASH_AD_CONTENT = 2;
    /**
     * Filled by saveAdContentCache and then written to preferences by saveAdSpContent; readers go
     * through the preference copies, not these fields.
     */
    private static List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> cacheHomeAdList;
    private static List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> cacheScreenAdList;

    /**
     * 获取有效广告内容
     */
    public static MSTAdvertiseContentResp.DataBean.AdvertisingVO getValidAdContent(int adPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adPosition)}, null, changeQuickRedirect, true, 19301, new Class[]{Integer.TYPE}, MSTAdvertiseContentResp.DataBean.AdvertisingVO.class);
        if (proxyResult.isSupported) {
            return (MSTAdvertiseContentResp.DataBean.AdvertisingVO) proxyResult.result;
        }
        List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> cacheList;
        // Only 1 selects the home list; 2, 0 or any other number reads the splash list.
        if (adPosition == HOME_AD_CONTENT) {
            cacheList = AdvertisingUtil.getHomeAdList();
        } else {
            cacheList = AdvertisingUtil.getSplashAdList();
        }
        // No stored list, or an empty one, means there is no ad to show.
        if (GeneralUtils.isNullOrZeroSize(cacheList)) {
            return null;
        }
        SuningLog.e("AdvertisingUtil", "cacheAdVos：" + cacheList.toString());
        //去掉无法显示的图片
        List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> cacheAdVos = new ArrayList<>();
        for (MSTAdvertiseContentResp.DataBean.AdvertisingVO advertisingVO : cacheList) {
            //判断广告是否开启&未过期
            if (GeneralUtils.isNotNull(advertisingVO)
                    && TimesUtils.getValidTime(advertisingVO.getElementDesc(), advertisingVO.getProductSpecialFlag())
                    && GeneralUtils.isNotNullOrZeroLenght(advertisingVO.getLocalImagePath())) {
                cacheAdVos.add(advertisingVO);
            }

        }
        if (!GeneralUtils.isNotNullOrZeroSize(cacheAdVos)) {
            return null;
        }
        //随机获取
        int index = new Random().nextInt(cacheAdVos.size());
        if (index < cacheAdVos.size()) {
            MSTAdvertiseContentResp.DataBean.AdvertisingVO result = cacheAdVos.get(index);
            return result;
        }
        return null;
    }

    /**
     * 保存资源图片
     */
    public static void saveBitmap(String name, Bitmap bm, MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheVo) {
        if (PatchProxy.proxy(new Object[]{name, bm, cacheVo}, null, changeQuickRedirect, true, 19302, new Class[]{String.class, Bitmap.class, MSTAdvertiseContentResp.DataBean.AdvertisingVO.class}, Void.TYPE).isSupported) {
            return;
        }
        FileOutputStream out = null;
        File dir = new File(AD_CACHE_DIR_NAME);
        File file = new File(AD_CACHE_DIR_NAME, name);
        // The folder may not exist yet on the first save or after the cache files were deleted.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (file.exists()) {
            // Removing the old file first means the image is written into a fresh empty file.
            file.delete();
        }
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 缓存广告资源内容
     */
    private static void saveAdSpContent() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHomeAdList(cacheHomeAdList);
        setSplashAdList(cacheScreenAdList);
    }


    /**
     * 截屏广告内容预加载
     */
    public static void saveAdContentCache(MSTAdvertiseContentResp.DataBean pushText) {
        if (PatchProxy.proxy(new Object[]{pushText}, null, changeQuickRedirect, true, 19304, new Class[]{MSTAdvertiseContentResp.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("AdvertisingUtil", "saveAdContentCache:" + pushText);
        clearCacheAd();
        cacheHomeAdList = new ArrayList<>();
        cacheScreenAdList = new ArrayList<>();

        if (!GeneralUtils.isNull(pushText)) {
            List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> homeAdvertising = pushText.getHomeAdvertising();
            List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> screenAdvertising = pushText.getScreenAdvertising();

            if (GeneralUtils.isNotNullOrZeroSize(homeAdvertising)) {
                String name;
                for (MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheVo : homeAdvertising) {
                    // Home entries need a non-empty picUrl, while splash entries below only need a
                    // non-null one.
                    if (GeneralUtils.isNotNull(cacheVo) && GeneralUtils.isNotNullOrZeroLenght(cacheVo.getPicUrl())) {
                        name = "";
                        if (cacheVo.getPicUrl().contains("/")) {
                            // Searching back from the end finds the last slash, and the slash is
                            // kept: for a picUrl ending in "/img/a.jpg" the name is "/a.jpg" and
                            // the local path is AD_CACHE_DIR_NAME + "/a.jpg". Without any slash
                            // the name stays empty and the path is just the folder.
                            name = cacheVo.getPicUrl().substring(cacheVo.getPicUrl().lastIndexOf("/", cacheVo.getPicUrl().length()));
                        }
                        cacheVo.setPicFileName(name);
                        cacheVo.setLocalImagePath(AD_CACHE_DIR_NAME + name);
                        // The download runs asynchronously with the URL as params[0] and the file
                        // name as params[1]; the entry is added below whether or not the download
                        // later succeeds.
                        new DownLoadImageTask(cacheVo).execute(cacheVo.getPicUrl(), name);
                        cacheHomeAdList.add(cacheVo);
                    }
                }
            }

            if (GeneralUtils.isNotNullOrZeroSize(screenAdvertising)) {
                String name;
                for (MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheVo : screenAdvertising) {
                    if (GeneralUtils.isNotNull(cacheVo) && GeneralUtils.isNotNull(cacheVo.getPicUrl())) {
                        name = "";
                        if (cacheVo.getPicUrl().contains("/")) {
                            name = cacheVo.getPicUrl().substring(cacheVo.getPicUrl().lastIndexOf("/", cacheVo.getPicUrl().length()));
                        }
                        cacheVo.setPicFileName(name);
                        cacheVo.setLocalImagePath(AD_CACHE_DIR_NAME + name);
                        new DownLoadImageTask(cacheVo).execute(cacheVo.getPicUrl(), name);
                        cacheScreenAdList.add(cacheVo);
                    }
                }
            }
            // Reached only for a non-null pushText, after both loops have queued every download.
            saveAdSpContent();
        }
    }

    /**
     * 清除缓存广告
     */
    private static void clearCacheAd() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FilesUtils.deleteCacheFiles(AD_CACHE_DIR_NAME);
        SuningSP.getInstance().putPreferencesVal("home_page_ad_content", null);
        SuningSP.getInstance().putPreferencesVal("splash_page_ad_content", null);
    }

    /**
     * 广告资源下载（task）
     */
    static class DownLoadImageTask extends AsyncTask<String, Integer, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int tag;
        private MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheVo;

        public DownLoadImageTask(MSTAdvertiseContentResp.DataBean.AdvertisingVO cacheVo) {
            this.cacheVo = cacheVo;
        }

        @Override
        public Void doInBackground(String... params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19317, new Class[]{String[].class}, Void.class);
            if (proxyResult.isSupported) {
                return (Void) proxyResult.result;
            }
            //下载图片
            Bitmap temBm = getImageInputStream(params[0]);
            if (GeneralUtils.isNull(temBm)) {
                return null;
            }
            SuningLog.e("AdvertisingUtil-doInBackground", "bitmap:" + temBm.toString());
            //保存图片
            saveBitmap(params[1], temBm, cacheVo);
            return null;
        }

        @Override
        public void onPostExecute(Void params) {
            if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19318, new Class[]{Void.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(params);
        }
    }

    /***
     * 获取远程服务器Bitmap数据
     */
    public static Bitmap getImageInputStream(String imageurl) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageurl}, null, changeQuickRedirect, true, 19306, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        try {
            URL url = new URL(imageurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取本地存储Bitmap
     */
    public static Bitmap getLocalBitmap(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 19307, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap = null;
        try {
            FileInputStream fis;
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        }
        return bitmap;
    }


    /**
     * Returns an empty DLIntent when the URL has no snstoreTypeCode. Otherwise it targets the
     * study plugin and passes addId under a key chosen by the code: course_id for 4005, channel
     * for 4006, task_id for 4000. The codes are matched as substrings, and String.valueOf turns a
     * missing addId into the text "null".
     */
    public static DLIntent toStudyAdvertDetail(String imageClickUrl) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageClickUrl}, null, changeQuickRedirect, true, 19308, new Class[]{String.class}, DLIntent.class);
        if (proxyResult.isSupported) {
            return (DLIntent) proxyResult.result;
        }
        DLIntent intent = new DLIntent();
        if (imageClickUrl.contains("snstoreTypeCode")) {
            Map<String, String> params = getUrlParams(imageClickUrl);
            if (!GeneralUtils.isNull(params)) {
                intent.setPluginPackage("com.mivaro.mobile.study");
                String addId = String.valueOf(params.get("addId"));
                if (imageClickUrl.contains("snstoreTypeCode=4005")) { //课程精彩回顾
                    intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MainCommentsActivity");
                    intent.putExtra("course_id", addId);
                } else if (imageClickUrl.contains("snstoreTypeCode=4006")) {//课程频道列表
                    intent.setPluginClass("com.mivaro.mobile.study.list.ui.CourseChannelListActivity");
                    intent.putExtra("channel", addId);
                } else if (imageClickUrl.contains("snstoreTypeCode=4000")) { //学习任务
                    intent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksDetailActivity");
                    intent.putExtra("task_id", addId);
                }
            }
        }
        return intent;
    }

    /**
     * An empty or null URL yields a bare Intent with no target. Codes 1004, 1002, 8312 and 8313
     * each get their own target, and any other code leaves the Intent empty.
     */
    public static Intent toAdvertDetail(Context context, String imageClickUrl) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, imageClickUrl}, null, changeQuickRedirect, true, 19309, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent intent = new Intent();
        if (GeneralUtils.isNullOrZeroLenght(imageClickUrl)) {
            return intent;
        }

        if (imageClickUrl.contains("snstoreTypeCode")) {
            Map<String, String> params = getUrlParams(imageClickUrl);
            if (!GeneralUtils.isNull(params)) {
                if (imageClickUrl.contains("snstoreTypeCode=1004")) {//搜索商品
                    intent.setClass(context, MSTGoodsListActivity.class);
                    intent.putExtra("type", "0");
                    if (GeneralUtils.isNotNullOrZeroLenght(String.valueOf(params.get("addId")))) {
                        intent.putExtra("keyword", String.valueOf(params.get("addId")));
                    }
                } else if (imageClickUrl.contains("snstoreTypeCode=1002")) {//四级页商品内容
                    String addId = String.valueOf(params.get("addId"));
                    if (GeneralUtils.isNullOrZeroLenght(addId)) {
                        return intent;
                    }

                    String cmmdtyCode = "";
                    String supplierCode = "";
                    String funcKey = "";

                    // For an addId such as "000123_0070_B2b" this gives cmmdtyCode "000123" and
                    // supplierCode "0070". With no underscore, reading fix[1] throws before
                    // setClass, so the catch logs it and the Intent is returned without a target.
                    String[] fix = addId.split("_");
                    try {
                        if (addId.contains("B2c")) {
                            funcKey = "B2c";
                            cmmdtyCode = fix[0];
                        } else if (addId.contains("B2b")) {
                            funcKey = "B2b";
                            supplierCode = fix[1];
                            cmmdtyCode = fix[0];
                        }
                        intent.setClass(context, ProductDetailActivity.class);
                        intent.putExtra("funcKey", funcKey);
                        intent.putExtra(context.getString(R.string.FLAG_CMMDTY_CODE), cmmdtyCode);
                        intent.putExtra("supplierCode", supplierCode);
                        intent.putExtra("keyWord", "");
                        intent.putExtra("sourceType", "0");
                    } catch (Exception e) {
                        SuningLog.e("SuningIntent_toCommodityDetail", "广告四级页B2c商品内容异常--" + addId);
                    }
                } else if (imageClickUrl.contains("snstoreTypeCode=8312")) {//H5活动页
                    // Both H5 branches hand the whole click URL to PageRouter and replace the
                    // Intent built so far.
                    intent = PageRouter.buildWebIntent(context, imageClickUrl);
                } else if (imageClickUrl.contains("snstoreTypeCode=8313")) {//H5活动页
                    intent = PageRouter.buildStoreWebIntent(context, imageClickUrl);
                }
            }
        } else {
            // URLs without a type code open directly in the web view; context must be a
            // SuningActivity because of the cast below.
            intent.setClass(context, WebViewActivity.class);
            if (imageClickUrl.contains("@@@navi")) {
                intent.putExtra("isShowTitle", false);
                imageClickUrl = imageClickUrl.substring(0, imageClickUrl.indexOf("@@@navi"));
            } else {
                intent.putExtra("isShowTitle", true);
            }
            intent.putExtra("background", imageClickUrl);
            intent.putExtra("webview_source", WebviewUtils.genWapStatisticTitle(((SuningActivity) context).getStatisticsTitle()));
        }
        return intent;
    }

    /**
     * SP保存首页广告内容
     */
    public static void setHomeAdList(List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> adVos) {
        if (PatchProxy.proxy(new Object[]{adVos}, null, changeQuickRedirect, true, 19310, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("AdvertisingUtil", "setHomeAdList(AdvertisingUtil.java:424)" + adVos);
        SuningSP.getInstance().putPreferencesObj("home_page_ad_content", adVos);
    }


    /**
     * 获取本地缓存广告详情
     */
    public static List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> getHomeAdList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19311, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<MSTAdvertiseContentResp.DataBean.AdvertisingVO>) proxyResult.result;
        }
        List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> result = (List<MSTAdvertiseContentResp.DataBean.AdvertisingVO>) SuningSP.getInstance().getPreferencesObj("home_page_ad_content");
        SuningLog.d("AdvertisingUtil", "getCacheAdContentList(homeList:)" + result);
        return result;
    }

    /**
     * SP保存闪屏广告内容
     */
    public static void setSplashAdList(List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> adVos) {
        if (PatchProxy.proxy(new Object[]{adVos}, null, changeQuickRedirect, true, 19312, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("AdvertisingUtil", "setSplashAdList(AdvertisingUtil.java:449)" + adVos);
        SuningSP.getInstance().putPreferencesObj("splash_page_ad_content", adVos);
    }


    /**
     * 获取本地缓存广告详情
     */
    public static List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> getSplashAdList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19313, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<MSTAdvertiseContentResp.DataBean.AdvertisingVO>) proxyResult.result;
        }
        List<MSTAdvertiseContentResp.DataBean.AdvertisingVO> result = (List<MSTAdvertiseContentResp.DataBean.AdvertisingVO>) SuningSP.getInstance().getPreferencesObj("splash_page_ad_content");
        SuningLog.d("AdvertisingUtil", "getCacheAdContentList(screenList:)" + result);
        return result;
    }

    /**
     * 获取URL参数
     */
    private static Map<String, String> getUrlParams(String urlPage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlPage}, null, changeQuickRedirect, true, 19314, new Class[]{String.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }

        Map<String, String> result = new HashMap<String, String>();
        String page = truncateUrlPage(urlPage);
        if (page != null) {
            String[] urlPage_tmp = page.split("[&]");
            for (String urlParam : urlPage_tmp) {
                String[] param = urlParam.split("[=]");
                if (param.length > 1) {
                    result.put(param[0], param[1]);
                } else {
                    if (!"".equals(param[0])) {
                        result.put(param[0], "");
                    }
                }
            }
        }
        return result;
    }

    /**
     * 截取跳转对应路径
     */
    private static String truncateUrlPage(String urlPage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlPage}, null, changeQuickRedirect, true, 19315, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = null;
        String[] tmp = urlPage.split("[?]");
        if (urlPage.length() > 1 && tmp.length > 1 && tmp[1] != null) {
            result = tmp[1];
        }
        return result;
    }

    /**
     * Overwrites the last element in place with the formatted CMS name and returns the same array.
     * An empty or null array throws inside the try, and the exception is swallowed, so the input
     * comes back unchanged.
     */
    public static String[] getResolvedArray(Context context, String cmsName, String[] stringArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, cmsName, stringArray}, null, changeQuickRedirect, true, 19316, new Class[]{Context.class, String.class, String[].class}, String[].class);
        if (proxyResult.isSupported) {
            return (String[]) proxyResult.result;
        }
        try {
            stringArray[stringArray.length - 1] = context.getString(R.string.advertising_cms_name, cmsName);
        } catch (Exception e) {
        }
        return stringArray;
    }
}
