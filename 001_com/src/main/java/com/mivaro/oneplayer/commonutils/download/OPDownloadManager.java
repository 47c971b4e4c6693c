package com.mivaro.oneplayer.commonutils.download;

import android.content.Context;

import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把一个文件下载到指定目录，结果通过OnDownloadListener回调（后台线程）
 */
public class OPDownloadManager {
    private final Builder builder;

    private OPDownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    private void download() {
        OnDownloadListener listener = builder.listener;
        String taskId = builder.url;
        File dir = new File(builder.dir);
        File file = new File(dir, builder.fileName);
        HttpURLConnection conn = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(builder.url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            if (listener != null) {
                listener.onStart(taskId, total, file.getAbsolutePath());
            }
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long loaded = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                loaded += n;
                if (listener != null && total > 0) {
                    listener.onProgress(taskId, loaded, (int) (loaded * 100 / total));
                }
            }
            out.close();
            in.close();
            if (listener != null) {
                listener.onSuccess(taskId, file.getAbsolutePath());
                listener.onComplete(1, 0);
            }
        } catch (Exception e) {
            LogUtils.error("download " + builder.url + " failed: " + e);
            if (listener != null) {
                listener.onFailure(taskId, builder.fileName, -1);
                listener.onComplete(0, 1);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static class Builder {
        private final String url;
        private final String fileName;
        private final String dir;
        private OnDownloadListener listener;

        public Builder(Context context, String url, String fileName, String dir) {
            this.url = url;
            this.fileName = fileName;
            this.dir = dir;
        }

        public Builder setListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public OPDownloadManager build() {
            return new OPDownloadManager(this);
        }
    }
}
