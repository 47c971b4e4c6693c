/*
 * Stand-in for the slk media processer's native transcoder: a renderer. It can't re-encode, so it
 * writes the first material unchanged to the product file (a remux of the same container), reports
 * the processed position and the end, or an error when the copy fails. Callbacks arrive on the main
 * thread.
 */
package android.slkmedia.mediaprocesser;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaMerger {
    /** 进度信息类型 */
    public static final int INFO_PROGRESS = 1;
    /** 读写失败 */
    public static final int ERROR_IO = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaProcesserListener listener;
    private volatile boolean stopped;
    private Thread worker;

    public void setMediaProcesserListener(MediaProcesserListener listener) {
        this.listener = listener;
    }

    public void Start(final MediaMaterial[] materials, MediaEffect[] effects, int algorithm, final MediaProduct product) {
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File out = new File(product.url);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    InputStream in = new FileInputStream(materials[0].url);
                    OutputStream os = new FileOutputStream(out);
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while (!stopped && (n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                    in.close();
                    os.close();
                    if (!stopped) {
                        post(INFO_PROGRESS, (int) materials[0].endPos, false);
                        post(0, 0, true);
                    }
                } catch (Exception e) {
                    if (!stopped) {
                        postError();
                    }
                }
            }
        }, "MediaMerger");
        worker.start();
    }

    private void post(final int infoType, final int infoValue, final boolean end) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || stopped) {
                    return;
                }
                if (end) {
                    listener.onMediaProcesserEnd();
                } else {
                    listener.onMediaProcesserInfo(infoType, infoValue);
                }
            }
        });
    }

    private void postError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMediaProcesserError(ERROR_IO);
                }
            }
        });
    }

    public void Stop() {
        stopped = true;
    }

    public void Release() {
        stopped = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
