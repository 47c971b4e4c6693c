package com.mivaro.mobile.pscassistant.common.net;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningFileTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传请求的基类：getPostTextList 的文本字段与 getPostFileList 的文件（表单名 getFileFormName）
 * 以 multipart/form-data POST 到 getUrl。它是一个 JSON 任务，由页面或 presenter 像其他请求一样执行，
 * 开始、结束与结果经本任务的回调交回（结果到 onNetResult）。
 */
public abstract class BaseUploadRequest extends SuningJsonTask {

    public abstract List<NameValuePair> getPostTextList();

    public abstract List<File> getPostFileList();

    public abstract String getFileFormName();

    /** 上传失败：错误类型（SuningNetError.ERROR_TYPE_*）与说明 */
    public abstract SuningNetResult onNetErrorResponse(int errorCode, String errorMessage);

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return onNetErrorResponse(error.errorType, error.getMessage());
    }

    /** 以上传任务执行，回调交回本任务 */
    @Override
    public void execute() {
        final BaseUploadRequest request = this;
        SuningFileTask upload = new SuningFileTask() {
            @Override
            public String getUrl() {
                return request.getUrl();
            }

            @Override
            public List<NameValuePair> getPostTextList() {
                return request.getPostTextList();
            }

            @Override
            public List<File> getPostFileList() {
                return request.getPostFileList();
            }

            @Override
            public String getFileFormName() {
                return request.getFileFormName();
            }

            @Override
            public Map<String, String> getHeaders() {
                return request.getHeaders();
            }

            @Override
            public SuningNetResult onNetResponse(JSONObject response) {
                return request.onNetResponse(response);
            }

            @Override
            public SuningNetResult onNetErrorResponse(int errorCode, String errorMessage) {
                return request.onNetErrorResponse(errorCode, errorMessage);
            }
        };
        upload.setLifecycleCallbacks(new SuningFileTask.LifecycleCallbacks() {
            @Override
            public void onStart(SuningFileTask task) {
                if (getLifecycleCallbacks() != null) {
                    getLifecycleCallbacks().onStart(request);
                }
            }

            @Override
            public void onCanceled(SuningFileTask task) {
                if (getLifecycleCallbacks() != null) {
                    getLifecycleCallbacks().onCanceled(request);
                }
            }

            @Override
            public void onFinished(SuningFileTask task) {
                if (getLifecycleCallbacks() != null) {
                    getLifecycleCallbacks().onFinished(request);
                }
            }
        });
        upload.setOnResultListener(new SuningFileTask.OnResultListener() {
            @Override
            public void onResult(SuningFileTask task, SuningNetResult result) {
                if (!isCanceled() && getOnResultListener() != null) {
                    getOnResultListener().onResult(request, result);
                }
            }
        });
        SuningCaller.getInstance().execute(upload);
    }
}
