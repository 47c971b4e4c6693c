/*
 * Stand-in for the Meizu push SDK: the code ("200" is success) and message of a platform answer.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class BasicPushStatus implements Serializable {
    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;

    public BasicPushStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
