/*
 * Stand-in for the WeChat SDK's mini program object, under the name the app's share code uses:
 * a web page URL for old clients, b_3 the mini program's id, c its page path.
 */
package com.tencent.mm.opensdk.d;

public class i {
    public String a;
    public String b_3;
    public String c;
}
