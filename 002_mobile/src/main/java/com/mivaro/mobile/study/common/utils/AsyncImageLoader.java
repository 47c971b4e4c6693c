/*
 * Loads bitmaps for callers without blocking them: each load method first checks a caller-owned
 * memory cache and returns a usable hit at once, otherwise it returns null and queues a task on a
 * fixed thread pool. The task tries a file in the network cache directory when the cache type
 * allows it, then falls back to an HTTP download, saving the raw bytes to that directory on a
 * separate thread. The outcome is packed into a LoadResult and posted through a Handler, which
 * calls the caller's ImageLoadCallBack on the Handler's thread and puts successful bitmaps into
 * the same caller's cache. recycleBitmap shuts the pool down, after which cache misses return null
 * without scheduling any work.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.mivaro.mobile.ebuy.snsdk.statistics.HttpUrlConnectionUtils;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片
 *
 */
public class AsyncImageLoader {

    private static final String TAG = "AsyncImageLoader";
    /**
     * The 'what' codes of posted messages; handleMessage passes the result's bitmap for success
     * and null for any other code.
     */
    private static final int MSG_LOAD_SUCCESS = 0;
    private static final int MSG_LOAD_FAIL = 1;
    /**
     * Shared by every load method; once recycleBitmap shuts it down, the load methods return null
     * for misses instead of queuing.
     */
    private ExecutorService executorService;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * Looper of the constructing thread, and every callback runs on that thread; that thread must
     * have a Looper.
     */
    private LoadResultHandler mHandler;
    // 默认SD卡缓存
    private CacheType mCacheType = CacheType.MEMORY_SDCARD;

    /**
     * MEMORY_SDCARD enables both reading cached files and writing downloaded bytes to disk;
     * ONLY_MEMORY skips both, leaving only the caller's memory cache and the network.
     */
    public static enum CacheType {
        ONLY_MEMORY,
        MEMORY_SDCARD
    }

    static {
        // Runs once when the class is loaded so the cache directory normally exists before any
        // save; a failed mkdirs is only logged, and saveImageInSDCard creates missing parents
        // again before writing.
        File dir = new File(Paths.networkCacheDirectory());
        if (!dir.exists()) {
            boolean mkFlag = dir.mkdirs();
            if (!mkFlag) {
                SuningLog.d(TAG, "creat cache dir fail.");
            }
        }
    }

    /**
     * Static so that queued messages do not hold the loader strongly; the loader is reached only
     * through a weak reference.
     */
    private static class LoadResultHandler extends Handler {

        WeakReference<AsyncImageLoader> mmLoaderReference;

        public LoadResultHandler(AsyncImageLoader loader) {
            mmLoaderReference = new WeakReference<AsyncImageLoader>(loader);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the loader has already been garbage-collected, the message is dropped and the
            // callback is never called.
            AsyncImageLoader loader = mmLoaderReference.get();
            if (loader != null) {
                LoadResult result = (LoadResult) msg.obj;
                // A null callback is allowed; the load still runs and still fills the cache, but
                // nobody is notified.
                if (result.callBack != null) {
                    if (msg.what == MSG_LOAD_SUCCESS) {
                        result.callBack.onLoadCompleted(result.bitmap, result.imageUrl, result.loadedParams);
                    } else {
                        result.callBack.onLoadCompleted(null, result.imageUrl, result.loadedParams);
                    }
                }
            }
        }
    }

    /**
     * Default constructor.
     */
    public AsyncImageLoader() {
        // Pool of five worker threads, so at most five loads decode or download at the same time
        // and later requests wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(5);
        mHandler = new LoadResultHandler(this);
    }

    /**
     * Thread Pool Constructor. Create pool by ExecutorServices
     */
    public AsyncImageLoader(Context context, int maxThreadPool) {
        // maxThreadPool must be positive, since newFixedThreadPool throws IllegalArgumentException
        // for zero or less.
        executorService = Executors.newFixedThreadPool(maxThreadPool);
        mHandler = new LoadResultHandler(this);
    }

    /**
     * Thread Pool Constructor. Create pool by ExecutorServices
     */
    public AsyncImageLoader(Context context) {
        // Same as the two-argument constructor with a pool size of five.
        this(context, 5);
    }

    public static void clearSDCardCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread so file deletion never blocks the caller; it deletes only
                // the direct entries of the cache directory.
                File dir = new File(Paths.networkCacheDirectory());
                if (dir.exists() && dir.isDirectory()) {
                    File[] cacheList = dir.listFiles();
                    // listFiles returns null when the directory cannot be read, in which case
                    // nothing is deleted or logged.
                    if (cacheList != null) {
                        int num = cacheList.length;
                        for (File cacheFile : cacheList) {
                            cacheFile.delete();
                        }
                        // The count is the number of entries listed, not the number actually
                        // deleted, because the results of delete are ignored.
                        SuningLog.d(TAG, "delete cache file num : " + num);
                    }
                }
            }
        }).start();
    }

    public void setBitmapCompressFormat(Bitmap.CompressFormat type) {
    }

    /**
     * Worker tasks read this field when they run, so a change affects tasks that have not yet
     * reached their cache-type check.
     */
    public void setBitmapCacheType(CacheType type) {
        mCacheType = type;
    }

    /**
     * 异步加载图片带缓存
     *
     * @param imageUrl          图片访问路径
     * @param imageloadCallBack 回调
     */
    public synchronized Bitmap loadDrawableCache(final boolean isNoCompression,
                                                 final HashMap<String, SoftReference<Bitmap>> imageCache, final String imageUrl, final ImageLoadCallBack imageloadCallBack) {
        // A null or empty URL returns null at once and never calls the callback. A hit needs a
        // non-empty map, a live soft reference and a bitmap that passes isBitmapAvailable; a
        // recycled or collected bitmap counts as a miss and triggers a reload.
        if (!"".equals(imageUrl) && imageUrl != null) {
            if (imageCache != null && imageCache.size() > 0) {
                final SoftReference<Bitmap> softReference = imageCache.get(imageUrl);
                if (softReference != null) {
                    final Bitmap bitmap = softReference.get();
                    if (isBitmapAvailable(bitmap)) {
                        return bitmap;
                    }
                }
            }
        } else {
            return null;
        }
        // After recycleBitmap has shut down the pool, a miss returns null with no callback, since
        // execute would otherwise throw RejectedExecutionException.
        if (executorService.isShutdown()) {
            return null;
        }
        // The caller always gets null for a miss; the bitmap arrives later through the callback.
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                // Collects the bitmap and load parameters that are later handed to the callback
                // through the message.
                LoadResult loadResult = new LoadResult(imageloadCallBack, imageUrl);
                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                Bitmap bitmap = null;
                try {
                    final String filePath = getImagePath(imageUrl);
                    /**
                     * 从sd卡获取bitmap
                     */
                    if (mCacheType == CacheType.MEMORY_SDCARD && FilesUtils.isExsitPic(filePath)) {
                        // The flag picks which helper decodes the cached file; either may return
                        // null, which sends the task on to the network.
                        if (isNoCompression) {
                            bitmap = ImageUtils.getBitmapFromSd(filePath);
                        } else {
                            bitmap = FunctionUtil.getBitmapFromSd(filePath);
                        }
                        // Disk hits record -1L as the load parameter, while the network path
                        // records the measured download time.
                        loadResult.handleLoadResult(bitmap, new ImageLoadedParams(-1L));
                    }
                    /**
                     * 从网络获取
                     */
                    if (bitmap == null) {
                        // Also reached when the cached file exists but could not be decoded, so a
                        // damaged file is replaced by a fresh download.
                        bitmap = loadNetImageAndSaveIfNeed(loadResult);
                    }
                    if (bitmap != null) {
                        // The success message is posted before the bitmap is put into the cache,
                        // so the callback may run before the cache entry exists.
                        final Message msg = mHandler.obtainMessage();
                        msg.what = MSG_LOAD_SUCCESS;
                        msg.obj = loadResult;
                        mHandler.sendMessage(msg);
                        if (imageCache != null) {
                            // Locks the loader, the same monitor the synchronized load methods
                            // hold while reading the map, because HashMap itself does not guard
                            // concurrent access.
                            synchronized (AsyncImageLoader.this) {
                                imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    SuningLog.e(TAG, e.getMessage());
                }

                // Reached when both sources yield null or an Exception is thrown; the callback
                // then receives a null bitmap.
                final Message msg = mHandler.obtainMessage();
                msg.what = MSG_LOAD_FAIL;
                msg.obj = loadResult;
                mHandler.sendMessage(msg);
                SuningLog.e(TAG, "get fail : " + imageUrl);
            }
        });
        return null;
    }

    /**
     * Same flow as loadDrawableCache, except that fileUrl is a local file path, decoding may be
     * scaled to w by h, and there is no network fallback. With ONLY_MEMORY the disk branch is
     * skipped, so every cache miss ends in a failure callback.
     */
    public synchronized Bitmap loadSDFileDrawableCache(final boolean isNoCompression,
                                                       final HashMap<String, SoftReference<Bitmap>> imageCache, final String fileUrl, final int w, final int h, final ImageLoadCallBack imageloadCallBack) {
        if (!"".equals(fileUrl) && fileUrl != null) {
            if (imageCache != null && imageCache.size() > 0) {
                final SoftReference<Bitmap> softReference = imageCache.get(fileUrl);
                if (softReference != null) {
                    final Bitmap bitmap = softReference.get();
                    if (isBitmapAvailable(bitmap)) {
                        return bitmap;
                    }
                }
            }
        } else {
            return null;
        }
        if (executorService.isShutdown()) {
            return null;
        }
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                LoadResult loadResult = new LoadResult(imageloadCallBack, fileUrl);
                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                Bitmap bitmap = null;
                try {
                    // The path is used as given, not mapped into the network cache directory
                    // through getImagePath.
                    final String filePath = fileUrl;
                    /**
                     * 从sd卡获取bitmap
                     */
                    if (mCacheType == CacheType.MEMORY_SDCARD && FilesUtils.isExsitPic(filePath)) {
                        if (isNoCompression) {
                            bitmap = ImageUtils.getBitmapFromSd(filePath);
                        } else {
                            // Scales while decoding to the requested size; see computeSampleSize
                            // for how w and h pick the factor.
                            bitmap = getBitmapFromSd(filePath, w, h);
                        }
                        loadResult.handleLoadResult(bitmap, new ImageLoadedParams(-1L));
                    }
                    if (bitmap != null) {
                        final Message msg = mHandler.obtainMessage();
                        msg.what = MSG_LOAD_SUCCESS;
                        msg.obj = loadResult;
                        mHandler.sendMessage(msg);
                        if (imageCache != null) {
                            synchronized (AsyncImageLoader.this) {
                                imageCache.put(fileUrl, new SoftReference<Bitmap>(bitmap));
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    SuningLog.e(TAG, e.getMessage());
                } catch (OutOfMemoryError e) {
                    // An out-of-memory error while decoding is logged, a collection is requested,
                    // and the task then falls through to the failure message.
                    SuningLog.e(TAG, "catch OutOfMemory.");
                    System.gc();
                }

                final Message msg = mHandler.obtainMessage();
                msg.what = MSG_LOAD_FAIL;
                msg.obj = loadResult;
                mHandler.sendMessage(msg);
                SuningLog.e(TAG, "get fail : " + fileUrl);
            }
        });
        return null;
    }

    /**
     * Decodes in two passes: the first reads only the image bounds, the second decodes the pixels
     * with the sample size computed from them. Returns null if the file cannot be decoded.
     */
    public Bitmap getBitmapFromSd(String imgFilePath, int width, int height) {
        Bitmap bmp = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgFilePath, opts);
            // Also clears inJustDecodeBounds, so the second decodeFile call produces a real
            // bitmap.
            computeSampleSize(opts, width, height);
            bmp = BitmapFactory.decodeFile(imgFilePath, opts);
        } catch (Exception e) {
            SuningLog.e("Exception", e.getMessage());
        }
        return bmp;
    }

    /**
     * Picks an integer downscale factor from the raw size in opts and the expected size, and
     * writes it into opts for the next decode.
     */
    private void computeSampleSize(BitmapFactory.Options opts, int expectWidth, int expectHeight) {
        int inSampleSize = 1;
        int rawHeight = opts.outHeight;
        int rawWidth = opts.outWidth;

        // An image that fits inside the expected size on both axes keeps a factor of 1.
        if ((rawHeight > expectHeight) || (rawWidth > expectWidth)) {
            // An expected height of 0 means scale by width only; for example a raw width of 1200
            // with an expected width of 500 gives floor(2.4) = 2.
            if (expectHeight == 0) {
                float ratioWidth = (float) rawWidth / expectWidth;
                inSampleSize = (int) Math.floor(ratioWidth);
            } else if (expectWidth == 0) {
                float ratioHeight = (float) rawHeight / expectHeight;
                inSampleSize = (int) Math.floor(ratioHeight);
            } else {
                // With both limits given, the smaller ratio wins, so the image stays at least as
                // large as the target on one axis; for example raw 1000x800 with expected 300x200
                // gives min(floor(4.0), floor(3.33)) = 3.
                final int heightRatio = (int) Math.floor((float) rawHeight / (float) expectHeight);
                final int widthRatio = (int) Math.floor((float) rawWidth / (float) expectWidth);
                inSampleSize = Math.min(heightRatio, widthRatio);
            }
        }
        // A factor of 0, such as when one axis is already smaller than its target, is treated by
        // BitmapFactory like 1, and values that are not powers of two are rounded down to one by
        // the decoder.
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
    }

    /**
     * 异步加载图片带缓存
     *
     * @param imageUrl
     * @param imageloadCallBack
     */
    public synchronized Bitmap loadLruDrawableCache(final boolean isNoCompression,
                                                    final LruCache<String, Bitmap> imageCache, final String imageUrl,
                                                    final ImageLoadCallBack imageloadCallBack) {
        // Same flow as loadDrawableCache, but with an LruCache; there is no size check, because
        // get on an empty cache simply returns null.
        if (!"".equals(imageUrl) && imageUrl != null) {
            if (imageCache != null) {
                // LruCache locks its own methods, so the worker's put below needs no extra lock on
                // the loader.
                final Bitmap bitmap = imageCache.get(imageUrl);
                if (isBitmapAvailable(bitmap)) {
                    return bitmap;
                }
            }
        } else {
            return null;
        }
        if (executorService.isShutdown()) {
            return null;
        }
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                LoadResult loadResult = new LoadResult(imageloadCallBack, imageUrl);
                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                Bitmap bitmap = null;
                try {
                    final String filePath = getImagePath(imageUrl);
                    /**
                     * 从sd卡获取bitmap
                     */
                    boolean exsit = FilesUtils.isExsitPic(filePath);
                    if (mCacheType == CacheType.MEMORY_SDCARD && exsit) {
                        if (isNoCompression) {
                            bitmap = ImageUtils.getBitmapFromSd(filePath);
                        } else {
                            bitmap = FunctionUtil.getBitmapFromSd(filePath);
                        }
                        loadResult.handleLoadResult(bitmap, new ImageLoadedParams(-1L));
                    }
                    /**
                     * 从网络获取
                     */
                    if (bitmap == null) {
                        bitmap = loadNetImageAndSaveIfNeed(loadResult);
                    }
                    if (bitmap != null) {
                        final Message msg = mHandler.obtainMessage();
                        msg.what = MSG_LOAD_SUCCESS;
                        msg.obj = loadResult;
                        mHandler.sendMessage(msg);
                        if (imageCache != null) {
                            // The put may evict older entries once the cache's size limit is
                            // passed.
                            imageCache.put(imageUrl, bitmap);
                        }
                        return;
                    }
                } catch (Exception e) {
                    SuningLog.e(TAG, e.getMessage());
                }

                final Message msg = mHandler.obtainMessage();
                msg.what = MSG_LOAD_FAIL;
                msg.obj = loadResult;
                mHandler.sendMessage(msg);
                SuningLog.e(TAG, "get fail : " + imageUrl);
            }
        });
        return null;
    }

    /**
     * 验证Bitmap是否可用
     */
    private boolean isBitmapAvailable(Bitmap bitmap) {
        // A bitmap counts as usable only if it exists, has not been recycled, and at least one of
        // five sampled pixels is non-zero.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        // 抽查四角和中心五个像素，全为0视为不可用
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Samples the four corners and the centre; a zero color value is fully transparent black,
        // so a bitmap whose samples are all zero is treated as blank and rejected.
        if (width > 0 && height > 0) {
            if (bitmap.getPixel(0, 0) != 0) {
                return true;
            }
            if (bitmap.getPixel(0, height - 1) != 0) {
                return true;
            }
            if (bitmap.getPixel(width - 1, 0) != 0) {
                return true;
            }
            if (bitmap.getPixel(width - 1, height - 1) != 0) {
                return true;
            }
            // For a 5x3 bitmap the centre sample is (2, 1), since the shift halves and rounds
            // down.
            if (bitmap.getPixel(width >> 1, height >> 1) != 0) {
                return true;
            }
            SuningLog.e(TAG, "five test pixel all zero.");
        }
        return false;
    }

    /**
     * 将URL变为指定的文件名称
     *
     * @param url
     * @return
     */
    public static final String getImagePath(final String url) {
        // Two URLs that map to the same name share one cache file.
        String filePath = Paths.networkCacheDirectory() + File.separator + getImageName(url);
        return filePath;
    }

    /**
     * 返回一个标准的由url转换的名称。
     */
    public static final String getImageName(String url) {
        final String[] list1 = url.trim().split("/");
        final int len = list1.length;
        String ret = null;
        if (len > 4)
            ret = new StringBuffer(list1[len - 3]).append("_").append(list1[len - 2]).append("_").append(list1[len - 1])
                    .toString();
        else if (len > 3)
            ret = new StringBuffer(list1[len - 2]).append("_").append(list1[len - 1]).toString();
        else {
            // Three parts or fewer keep the whole URL, slashes included, which getImagePath then
            // turns into nested directories under the cache directory.
            ret = url;
            SuningLog.e(TAG, "非法的url:" + url);
        }

        ret = ret.toLowerCase(Locale.ENGLISH);
        // A query string is moved in front of the path part so names that differ only in their
        // query get different file names.
        int index = ret.indexOf("?");
        if (index > 0)
            ret = new StringBuffer(ret.substring(index + 1)).append("_").append(ret.substring(0, index)).toString();

        if (ret.contains(".jpg"))
            index = ret.indexOf(".jpg");
        else if (ret.contains(".png"))
            index = ret.indexOf(".png");
        else {
            // Names without .jpg or .png keep their full text; a match at index 0 is also left
            // uncut, because the check below needs an index greater than zero.
            index = -1;
            SuningLog.e(TAG, "非法的文件名:" + ret);
        }

        if (index > 0)
            ret = ret.substring(0, index);

        return ret;
    }

    /**
     * 描述：从网络加载图片,并根据缓存类型决定是否保存在sd卡中.
     *
     * @return Bitmap
     */
    private Bitmap loadNetImageAndSaveIfNeed(LoadResult loadResult) {
        // Returns null and leaves loadResult untouched for a non-200 response. Any caught error
        // leaves the bitmap null, but loadResult still records the response code, the load time
        // and the error message.
        final String imageUrl = loadResult.imageUrl;
        int responseCode = -1;
        String responseMessage = "";
        // -2 stays in place when the download does not finish; a successful read replaces it with
        // the elapsed milliseconds, and responseCode stays -1 if no response code was obtained.
        long loadTime = -2;
        Bitmap bmp = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        HttpURLConnection conn = null;
        URL url = null;
        try {
            // The timer starts after the URL is built, so the measured time covers connecting, the
            // response and reading the whole body.
            url = FunctionUtil.buildURL(imageUrl);
            long start = System.currentTimeMillis();
            conn = HttpUrlConnectionUtils.openConnection(url);
            /**
             * 设置网络链接属性
             */
            conn.setDoInput(true);
            conn.connect();
            responseCode = conn.getResponseCode();
            // Only HTTP 200 is read; any other code is logged and the method returns at once
            // without recording the result.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                byte[] temp = new byte[8196];
                int i = 0;
                // Reads the whole body into memory, because the same bytes are both written to
                // disk and decoded.
                while ((i = is.read(temp)) != -1) {
                    baos.write(temp, 0, i);
                }
                baos.flush();
                baos.close();
                long end = System.currentTimeMillis();
                loadTime = end - start;
                byte[] data = baos.toByteArray();
                // 保存图片到sd卡
                saveImageInSDCard(data, imageUrl);
                // Decodes the full image without scaling; if the bytes are not a valid image the
                // result is null, which the caller treats as a failure.
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length); // 原始大小
            } else {
                SuningLog.e(TAG, imageUrl + ", " + "responseCode : " + responseCode);
                return null;
            }
        } catch (IOException e) {
            // The catch order keeps network errors apart in the log with their URL; errors such as
            // OutOfMemoryError and NoClassDefFoundError are also caught, so the caller only ever
            // sees a null bitmap.
            responseMessage = e.getMessage();
            SuningLog.e(TAG, imageUrl + "<load fail>" + responseMessage);
        } catch (Exception e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, responseMessage);
        } catch (OutOfMemoryError e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, "catch OutOfMemory.");
            System.gc();
        } catch (NoClassDefFoundError e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, responseMessage);
        } finally {
            // Closes the response stream on every path, including the early return for a non-200
            // code.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    SuningLog.e(TAG, e.getMessage());
                }
            }
        }
        // Records the outcome on loadResult, which the worker then posts to the Handler.
        loadResult.handleLoadResult(bmp, new ImageLoadedParams(loadTime, responseCode, responseMessage));
        return bmp;
    }

    /**
     * Writes on a new thread so the download path can decode without waiting for disk I/O; a
     * request for the same URL made before the write finishes does not find the file and downloads
     * again.
     */
    private void saveImageInSDCard(final byte[] data, final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache type and file existence are checked when the thread runs, so an
                // existing file is never overwritten.
                String filePath = getImagePath(imageUrl);
                // 保存imageUrl图片到SDCard
                if (mCacheType == CacheType.MEMORY_SDCARD && !FilesUtils.isExsitPic(filePath)) {
                    FileOutputStream os = null;
                    File file = new File(filePath.trim());
                    File parent = file.getParentFile();
                    // Creates missing parent directories, which matters when getImageName kept
                    // slashes from a short URL.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try {
                        // Write errors are only logged; the decoded bitmap is still delivered, and
                        // the image is downloaded again next time.
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                    } catch (FileNotFoundException e) {
                        SuningLog.e(TAG, e.getMessage());
                    } catch (IOException e) {
                        SuningLog.e(TAG, e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * Carries the callback, URL, bitmap and load parameters from a worker to the Handler inside
     * Message.obj.
     */
    private static class LoadResult {

        public LoadResult(ImageLoadCallBack callBack, String url) {
            super();
            this.callBack = callBack;
            this.imageUrl = url;
        }

        /**
         * 是否加载成功 加载成功类型 bitmap,int,string 加载失败 null
         */

        private ImageLoadCallBack callBack;
        private String imageUrl;
        private Bitmap bitmap;
        private ImageLoadedParams loadedParams;

        /**
         * Called more than once when a disk decode fails and a download follows; the last call
         * wins.
         */
        public void handleLoadResult(Bitmap image, ImageLoadedParams params) {
            bitmap = image;
            loadedParams = params;
        }
    }

    /**
     * 释放传来的HashMap<String, SoftReference<Bitmap>>中的Bitmap，并关闭线程池
     */
    public synchronized void recycleBitmap(final HashMap<String, SoftReference<Bitmap>> softReference) {

        // Recycles every bitmap still reachable through the soft references, then empties the map
        // and shuts down the pool.
        if (softReference != null) {
            int recycleNum = softReference.size();
            Bitmap b = null;
            Set<String> keySet = softReference.keySet();
            // A reference whose bitmap has already been collected yields null and is skipped.
            for (String imageUrl : keySet) {
                SoftReference<Bitmap> srfb = softReference.get(imageUrl);
                if (srfb != null) {
                    b = srfb.get();
                }
                if (b != null) {
                    b.recycle();
                    b = null;
                }
            }
            // Clearing after recycling means later lookups miss instead of returning recycled
            // bitmaps, though isBitmapAvailable would reject those too.
            softReference.clear();
            SuningLog.i(TAG, "success, recycle bitmap num : " + recycleNum);
        }
        // shutdown lets tasks already queued run to the end, so their callbacks and cache puts can
        // still arrive after this call.
        executorService.shutdown();
    }

    /**
     * Downloads and decodes like loadNetImageAndSaveIfNeed but writes nothing to disk and runs on
     * the calling thread; it makes a network request, so it must not be called on the main thread.
     */
    public static Bitmap loadNetImageToBitmap(LoadResult loadResult) {
        final String imageUrl = loadResult.imageUrl;
        int responseCode = -1;
        String responseMessage = "";
        long loadTime = -2;
        Bitmap bmp = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        HttpURLConnection conn = null;
        URL url = null;
        try {
            url = FunctionUtil.buildURL(imageUrl);
            long start = System.currentTimeMillis();
            conn = HttpUrlConnectionUtils.openConnection(url);
            /**
             * 设置网络链接属性
             */
            conn.setDoInput(true);
            conn.connect();
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                byte[] temp = new byte[8196];
                int i = 0;
                while ((i = is.read(temp)) != -1) {
                    baos.write(temp, 0, i);
                }
                baos.flush();
                baos.close();
                long end = System.currentTimeMillis();
                loadTime = end - start;
                byte[] data = baos.toByteArray();
                // Decodes at full size; an invalid body gives a null bitmap.
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length); // 原始大小
            } else {
                SuningLog.e(TAG, imageUrl + ", " + "responseCode : " + responseCode);
                // Non-200 responses return null without recording anything on loadResult.
                return null;
            }
        } catch (IOException e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, imageUrl + "<load fail>" + responseMessage);
        } catch (Exception e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, responseMessage);
        } catch (OutOfMemoryError e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, "catch OutOfMemory.");
            System.gc();
        } catch (NoClassDefFoundError e) {
            responseMessage = e.getMessage();
            SuningLog.e(TAG, responseMessage);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    SuningLog.e(TAG, e.getMessage());
                }
            }
        }
        // The recorded time is -2 and the code may be -1 when the request fails before or during
        // the read.
        loadResult.handleLoadResult(bmp, new ImageLoadedParams(loadTime, responseCode, responseMessage));
        return bmp;
    }
}
