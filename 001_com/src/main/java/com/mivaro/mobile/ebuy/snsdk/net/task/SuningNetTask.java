package com.mivaro.mobile.ebuy.snsdk.net.task;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;

import java.util.List;
import java.util.Map;

/**
 * 一个网络请求任务：getUrl / getMethod / getRequestBody / getHeaders 描述请求，SuningCaller 在后台线程发出，
 * 响应交给 onNetResponse（失败交给 onNetErrorResponse）解析，结果在主线程交给 OnResultListener。
 *
 * @param <T> 响应解析后的类型（JSONObject、JSONArray）
 */
public abstract class SuningNetTask<T> {
    /** 请求方式，与 getMethod 的返回值对应。 */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public interface OnResultListener {
        <T> void onResult(SuningNetTask<T> task, SuningNetResult result);
    }

    public interface LifecycleCallbacks {
        <T> void onStart(SuningNetTask<T> task);

        <T> void onCanceled(SuningNetTask<T> task);

        <T> void onFinished(SuningNetTask<T> task);
    }

    private int id;
    private volatile String responseString;
    private Object tag;
    private int loadingType = 1;
    private boolean loadingCancelable = true;
    private volatile boolean canceled;
    private OnResultListener onResultListener;
    private LifecycleCallbacks lifecycleCallbacks;

    public int getMethod() {
        return Method.GET;
    }

    public abstract String getUrl();

    /** 请求参数：GET 拼在地址后，其他方式作为表单提交。 */
    public List<NameValuePair> getRequestBody() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public boolean encryptRequestBody() {
        return false;
    }

    public boolean encryptResponseBody() {
        return false;
    }

    /** 把响应文本变成 T；文本不合格式时抛出异常。 */
    public abstract T parseNetworkResponse(String response) throws Exception;

    /** 解析后的响应（类型为 T）交到这里，由子类变成结果。 */
    public abstract SuningNetResult onNetResponse(Object response);

    public abstract SuningNetResult onNetErrorResponse(SuningNetError error);

    /** 交给 SuningCaller 执行。 */
    public void execute() {
        canceled = false;
        SuningCaller.getInstance().execute(this);
    }

    public void cancel() {
        if (!canceled) {
            canceled = true;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onCanceled(this);
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** 最近一次响应的原始文本。 */
    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** 0：不显示加载框；1：开始时显示、结束时隐藏；2：开始时显示、结束时不隐藏。 */
    public int getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public boolean isLoadingCancelable() {
        return loadingCancelable;
    }

    public void setLoadingCancelable(boolean loadingCancelable) {
        this.loadingCancelable = loadingCancelable;
    }

    public OnResultListener getOnResultListener() {
        return onResultListener;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    public void setLifecycleCallbacks(LifecycleCallbacks lifecycleCallbacks) {
        this.lifecycleCallbacks = lifecycleCallbacks;
    }
}
