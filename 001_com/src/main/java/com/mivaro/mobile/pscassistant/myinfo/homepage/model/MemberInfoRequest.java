package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import java.io.File;

/**
 * 一次个人资料修改：type 为 "name"、"tel" 或 "headImg"，value 为新的姓名或手机号，headFile 为新头像
 */
public class MemberInfoRequest {
    private String type;
    private String value;
    private File headFile;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public File getHeadFile() {
        return headFile;
    }

    public void setHeadFile(File headFile) {
        this.headFile = headFile;
    }
}
