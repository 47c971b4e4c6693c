/*
 * Stand-in for the IFAA fingerprint SDK's result: a code (100 success, 101 not matched, 102
 * cancelled, 103 too many failures, 129 blocked by the system) and the signed data for the server.
 */
package com.zenletra.sdk.c.a;

public class b {
    private final int code;
    private final String data;

    public b(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public String c() {
        return data;
    }

    public int f() {
        return code;
    }

    /** The message of a result code. */
    public static String d(int code) {
        switch (code) {
            case 100:
                return "RESULT_SUCCESS";
            case 101:
                return "RESULT_FAIL";
            case 102:
                return "RESULT_CANCELED";
            case 103:
                return "RESULT_NO_MATCH";
            case 111:
                return "RESULT_NOT_SUPPORTED";
            case 114:
                return "RESULT_NOT_ENROLLED";
            case 129:
                return "RESULT_SYSTEMBLOCK";
            default:
                return "RESULT_" + code;
        }
    }
}
