package com.mivaro.oneplayer.commonutils.download;

/**
 * 下载进度回调
 */
public interface OnDownloadListener {
    void onStart(String taskID, long totalSize, String filePath);

    void onProgress(String taskID, long loadSize, int progress);

    void onSuccess(String taskID, String filePath);

    void onFailure(String taskID, String fileName, int errorCode);

    void onComplete(int successNum, int failedNum);
}
