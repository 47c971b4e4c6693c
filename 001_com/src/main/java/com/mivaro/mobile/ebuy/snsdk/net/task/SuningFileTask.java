package com.mivaro.mobile.ebuy.snsdk.net.task;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传文件的任务：getPostTextList 的文本字段与 getPostFileList 的文件（表单名 getFileFormName）
 * 以 multipart/form-data POST 到 getUrl，JSON 响应交给 onNetResponse。
 */
public abstract class SuningFileTask {

    public interface OnResultListener {
        void onResult(SuningFileTask task, SuningNetResult result);
    }

    public interface LifecycleCallbacks {
        void onStart(SuningFileTask task);

        void onCanceled(SuningFileTask task);

        void onFinished(SuningFileTask task);
    }

    private int id;
    private int loadingType = 1;
    private boolean loadingCancelable = true;
    private volatile boolean canceled;
    private OnResultListener onResultListener;
    private LifecycleCallbacks lifecycleCallbacks;

    public abstract String getUrl();

    public List<NameValuePair> getPostTextList() {
        return null;
    }

    public List<File> getPostFileList() {
        return null;
    }

    public String getFileFormName() {
        return "file";
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public abstract SuningNetResult onNetResponse(JSONObject response);

    public abstract SuningNetResult onNetErrorResponse(int errorCode, String errorMessage);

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
