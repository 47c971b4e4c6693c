/*
 * Stand-in for the IFAA fingerprint SDK's request: its type (2 register, 3 authenticate, 4 update),
 * the authenticator type and the server's message.
 */
package com.zenletra.sdk.c.a;

public class a {
    private final int type;
    private final int authType;
    private String data;

    public a(int type, int authType) {
        this.type = type;
        this.authType = authType;
    }

    public void a(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getAuthType() {
        return authType;
    }

    public String getData() {
        return data;
    }
}
