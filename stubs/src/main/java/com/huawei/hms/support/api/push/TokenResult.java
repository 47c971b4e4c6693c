/*
 * Stand-in for the Huawei Mobile Services SDK: the answer to a token request (the token itself
 * arrives later through the PushReceiver broadcast).
 */
package com.huawei.hms.support.api.push;

public class TokenResult {

    public static class TokenResp {
        private final int retCode;

        public TokenResp(int retCode) {
            this.retCode = retCode;
        }

        public int getRetCode() {
            return retCode;
        }
    }

    private final TokenResp tokenRes;

    public TokenResult(TokenResp tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenResp getTokenRes() {
        return tokenRes;
    }
}
