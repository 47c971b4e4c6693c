package com.mivaro.mobile.ebuy.snsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningFileTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络任务的执行者：在后台线程发出请求、解析响应，再回到主线程把结果交给任务的监听者。
 * 同时保管所有请求共用的 Cookie。
 */
public class SuningCaller {
    private static final String TAG = "SuningCaller";

    /** 任务出错时的全局处理（在主线程、结果交给任务监听者之前调用）。 */
    public interface OnTaskErrorListener {
        <T> void onTaskError(SuningNetTask<T> task, SuningNetError error);
    }

    private static volatile SuningCaller instance;

    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private final List<HttpCookie> publicCookies = new ArrayList<>();
    private final SuningHurlStack stack = new SuningHurlStack(cookieManager, publicCookies);
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "SuningCaller");
        thread.setDaemon(true);
        return thread;
    });
    private Handler mainHandler;
    private OnTaskErrorListener onTaskErrorListener;

    private SuningCaller() {
    }

    public static SuningCaller getInstance() {
        if (instance == null) {
            synchronized (SuningCaller.class) {
                if (instance == null) {
                    instance = new SuningCaller();
                }
            }
        }
        return instance;
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    public void setOnTaskErrorListener(OnTaskErrorListener listener) {
        this.onTaskErrorListener = listener;
    }

    public void setTaskUrlFilter(SuningHurlStack.UrlFilter urlFilter) {
        stack.setUrlFilter(urlFilter);
    }

    /** 执行一个网络任务。 */
    public <T> void execute(final SuningNetTask<T> task) {
        if (task == null) {
            return;
        }
        runOnMain(() -> {
            if (task.getLifecycleCallbacks() != null && !task.isCanceled()) {
                task.getLifecycleCallbacks().onStart(task);
            }
        });
        executor.execute(() -> {
            SuningNetError error = null;
            SuningNetResult result = null;
            try {
                SuningHurlStack.Response response = stack.perform(task.getMethod(), task.getUrl(),
                        task.getRequestBody(), task.getHeaders());
                task.setResponseString(response.body);
                if (response.statusCode >= 200 && response.statusCode < 300) {
                    T data = null;
                    try {
                        data = task.parseNetworkResponse(response.body);
                    } catch (Exception e) {
                        error = new SuningNetError(SuningNetError.ERROR_TYPE_PARSE, response.statusCode,
                                String.valueOf(e.getMessage()), e);
                    }
                    if (error == null) {
                        result = task.onNetResponse(data);
                    }
                } else {
                    error = new SuningNetError(SuningNetError.ERROR_TYPE_SERVER, response.statusCode,
                            "HTTP " + response.statusCode);
                }
            } catch (IOException e) {
                error = new SuningNetError(SuningNetError.ERROR_TYPE_NO_CONNECTION, 0, String.valueOf(e.getMessage()), e);
            } catch (RuntimeException e) {
                SuningLog.e(TAG, e);
                error = new SuningNetError(SuningNetError.ERROR_TYPE_PARSE, 0, String.valueOf(e.getMessage()), e);
            }
            if (error != null) {
                SuningLog.e(TAG, task.getClass().getSimpleName() + " " + error.getMessage());
                result = task.onNetErrorResponse(error);
            }
            deliver(task, result, error);
        });
    }

    private <T> void deliver(final SuningNetTask<T> task, final SuningNetResult result, final SuningNetError error) {
        mainHandler().post(() -> {
            if (task.isCanceled()) {
                return;
            }
            if (error != null && onTaskErrorListener != null) {
                onTaskErrorListener.onTaskError(task, error);
            }
            if (task.getLifecycleCallbacks() != null) {
                task.getLifecycleCallbacks().onFinished(task);
            }
            if (task.getOnResultListener() != null) {
                task.getOnResultListener().onResult(task, result);
            }
        });
    }

    /** 执行一个上传任务。 */
    public void execute(final SuningFileTask task) {
        if (task == null) {
            return;
        }
        runOnMain(() -> {
            if (task.getLifecycleCallbacks() != null && !task.isCanceled()) {
                task.getLifecycleCallbacks().onStart(task);
            }
        });
        executor.execute(() -> {
            SuningNetResult result;
            try {
                SuningHurlStack.Response response = stack.upload(task.getUrl(), task.getPostTextList(),
                        task.getFileFormName(), task.getPostFileList(), task.getHeaders());
                if (response.statusCode >= 200 && response.statusCode < 300) {
                    result = task.onNetResponse(new org.json.JSONObject(response.body));
                } else {
                    result = task.onNetErrorResponse(SuningNetError.ERROR_TYPE_SERVER, "HTTP " + response.statusCode);
                }
            } catch (IOException e) {
                result = task.onNetErrorResponse(SuningNetError.ERROR_TYPE_NO_CONNECTION, e.getMessage());
            } catch (Exception e) {
                SuningLog.e(TAG, e);
                result = task.onNetErrorResponse(SuningNetError.ERROR_TYPE_PARSE, e.getMessage());
            }
            final SuningNetResult delivered = result;
            mainHandler().post(() -> {
                if (task.isCanceled()) {
                    return;
                }
                if (task.getLifecycleCallbacks() != null) {
                    task.getLifecycleCallbacks().onFinished(task);
                }
                if (task.getOnResultListener() != null) {
                    task.getOnResultListener().onResult(task, delivered);
                }
            });
        });
    }

    /*****
     * Cookie
     *****/
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>(cookieManager.getCookieStore().getCookies());
        synchronized (publicCookies) {
            cookies.addAll(publicCookies);
        }
        return cookies;
    }

    /** 名为 name 的 Cookie；没有时为 null。 */
    public HttpCookie getCookie(String name) {
        if (name == null) {
            return null;
        }
        for (HttpCookie cookie : getCookies()) {
            if (name.equals(cookie.getName())) {
                return cookie;
            }
        }
        return null;
    }

    public String getCookieValue(String name) {
        HttpCookie cookie = getCookie(name);
        return cookie == null ? null : cookie.getValue();
    }

    public void addCookie(URI uri, HttpCookie cookie) {
        if (cookie != null) {
            cookieManager.getCookieStore().add(uri, cookie);
        }
    }

    /** 每个请求都带上的 Cookie。 */
    public void addPublicCookie(String name, String value) {
        addPublicCookie(name, value, null);
    }

    /** 发往 domain（及其子域名）的每个请求都带上的 Cookie；domain 为空时发往所有地址。 */
    public void addPublicCookie(String name, String value, String domain) {
        if (name == null) {
            return;
        }
        HttpCookie cookie = new HttpCookie(name, value == null ? "" : value);
        cookie.setPath("/");
        if (domain != null && domain.length() > 0) {
            cookie.setDomain(domain);
        }
        synchronized (publicCookies) {
            Iterator<HttpCookie> it = publicCookies.iterator();
            while (it.hasNext()) {
                HttpCookie old = it.next();
                if (old.getName().equals(name) && String.valueOf(old.getDomain()).equals(String.valueOf(cookie.getDomain()))) {
                    it.remove();
                }
            }
            publicCookies.add(cookie);
        }
    }

    public void removeAllCookies() {
        cookieManager.getCookieStore().removeAll();
        synchronized (publicCookies) {
            publicCookies.clear();
        }
    }
}
