package com.mivaro.statistics;

/**
 * 日志文件上传结果回调
 */
public interface CloudytraceLogFileUploadListener {

    void getUploadLogFileResult(int resultCode);

    enum UploadLogFileResult {
        SUCCESS(0),
        ZIP_SUCCESS(1),
        UPLOAD_IT_LATER(2),
        ZIP_TOO_LARGE(3),
        ZIP_FAILED(4),
        DELETE_FAILED(5),
        FILE_NO_EXIST(6),
        EMPTY_DIRECTORY(7),
        LOG_FILE_TOO_LARGE(8),
        PACKAGE_WRITE_FAILED(9);

        private final int code;

        UploadLogFileResult(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
