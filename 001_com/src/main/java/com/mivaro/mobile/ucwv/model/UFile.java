package com.mivaro.mobile.ucwv.model;

/**
 * 上传的一个文件：表单字段名、文件名、内容类型与数据。
 */
public class UFile {
    private String formName;
    private String fileName;
    private String contentType = "image/jpeg";
    private byte[] data;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
