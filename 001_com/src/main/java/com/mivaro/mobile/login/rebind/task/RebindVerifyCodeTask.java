package com.mivaro.mobile.login.rebind.task;

/**
 * Checks the code sent to the phone for the rebind; the answer's data carries the token of the
 * next step. Refusals: error codes 1001-1009.
 */
public class RebindVerifyCodeTask extends RebindBaseTask {
    private final String account;
    private final String scene;
    private final String code;

    public RebindVerifyCodeTask(String account, String scene, String code) {
        this.account = account;
        this.scene = scene;
        this.code = code;
    }

    @Override
    protected String path() {
        return "rebind/verifyCode.do";
    }

    @Override
    protected String[] fields() {
        return new String[]{"phone", account, "scene", scene, "code", code};
    }
}
