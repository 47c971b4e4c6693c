/*
 * Loads Bitmaps either over HTTP or from a local file. returnBitmap builds a URL, opens a
 * connection, reads the whole response body into memory with readStream and then decodes it. If
 * the network helper reports a proxy host, the connection goes through an HTTP proxy on port 80.
 * getBitmapFromSd decodes straight from a file descriptor. Both methods log failures and return
 * null instead of throwing, so callers must check the result.
 */
package com.mivaro.mobile.study.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mivaro.mobile.ebuy.snsdk.statistics.HttpUrlConnectionUtils;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.SuningApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtils {
    private static final String TAG = ImageUtils.class.getSimpleName();

    public ImageUtils() {
    }

    /**
     * Description: 返回用于显示的Bitmap
     * @param url
     * @param isUserOption
     *            是否对Bitmap的设置进行配置
     * @return
     */
    public static Bitmap returnBitmap(String url, boolean isUserOption) {
        // These options reach the decoder only when isUserOption is true; RGB_565 then stores 2
        // bytes per pixel instead of the 4 used by ARGB_8888.
        BitmapFactory.Options bfOpt = new BitmapFactory.Options();
        bfOpt.inDither = false;
        bfOpt.inPurgeable = true;
        bfOpt.inTempStorage = new byte[12 * 1024];
        if (isUserOption) {
            bfOpt.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        Bitmap bm = null;
        // A malformed URL gives null here, and the method returns null before any connection is
        // opened.
        URL myFileUrl = buildURL(url);
        if (myFileUrl == null) {
            return bm;
        }
        try {
            conn = HttpUrlConnectionUtils.openConnection(myFileUrl);
            String netType = NetUtils.getNetType(SuningApplication.getInstance());
            String proxyStr = NetUtils.getProxyStr(netType);
            // A null proxy host means a direct connection; otherwise a new connection through the
            // proxy replaces the one opened just above.
            if (proxyStr != null) {
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyStr, 80));
                conn = openConnection(myFileUrl, proxy);
            }
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // readStream closes is itself; the close in finally covers the case where reading
            // threw first.
            byte[] byteResult = readStream(is);
            if (isUserOption) {
                bm = BitmapFactory.decodeByteArray(byteResult, 0,
                        byteResult.length, bfOpt);
            } else {
                bm = BitmapFactory.decodeByteArray(byteResult, 0,
                        byteResult.length);
            }
        } catch (IOException e) {
            SuningLog.e("IOException", e.getMessage());
        } catch (Exception e) {
            SuningLog.e(TAG,e);
        } catch (OutOfMemoryError err) {
            // The error is swallowed after requesting a collection, so bm stays null and the
            // caller gets null.
            System.gc();
        } catch (NoClassDefFoundError e) {
            SuningLog.e(TAG,e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                SuningLog.e("IOException", e.getMessage());
            }
        }
        return bm;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then closes both streams, including
     * the caller's. An empty stream gives a zero-length array.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * A malformed string is logged and gives null instead of an exception, so callers must check
     * for null.
     */
    public static URL buildURL(String urlStr) {
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            SuningLog.e("HttpUrlConnectionUtils buildURL", e);
        }
        return url;
    }

    /**
     * Returns null if opening fails; the cast throws ClassCastException for a URL whose connection
     * is not HTTP, such as a file: URL.
     */
    public static HttpURLConnection openConnection(URL url) {
        URLConnection urlc = null;
        try {
            urlc = url.openConnection();
        } catch (IOException e) {
            SuningLog.e("HttpUrlConnectionUtils openConnection", e);
        }
        return (HttpURLConnection) urlc;
    }

    /**
     * Same as the one-argument version, but the connection is routed through the given proxy.
     */
    public static HttpURLConnection openConnection(URL url, Proxy proxy) {
        URLConnection urlc = null;
        try {
            urlc = url.openConnection(proxy);
        } catch (IOException e) {
            SuningLog.e("HttpUrlConnectionUtils openConnection", e);
        }
        return (HttpURLConnection) urlc;
    }

    /**
     * Description: 获取本地图片
     * @return
     */
    public static Bitmap getBitmapFromSd(String path) {
        // Same options as returnBitmap plus inInputShareable; they always apply here and keep the
        // default pixel config.
        BitmapFactory.Options bfOpt = new BitmapFactory.Options();
        bfOpt.inDither = false;
        bfOpt.inPurgeable = true;
        bfOpt.inTempStorage = new byte[12 * 1024];
        bfOpt.inInputShareable = true;

        File file = new File(path);
        Bitmap bm = null;
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(file);
            // A missing or unreadable file is logged in the catch blocks and leaves bm null.
            bm = BitmapFactory.decodeFileDescriptor(fs.getFD(),null,bfOpt);
        } catch (FileNotFoundException e) {
            SuningLog.e("FileNotFoundException", e.getMessage());
        } catch (IOException e) {
            SuningLog.e("IOException", e.getMessage());
        } finally {
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                SuningLog.e("IOException", e.getMessage());
            }
        }
        return bm;
    }
}
