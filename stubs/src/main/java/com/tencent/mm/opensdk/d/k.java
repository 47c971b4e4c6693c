/*
 * Stand-in for the WeChat SDK's web page object, under the name the app's share code uses: a the URL.
 */
package com.tencent.mm.opensdk.d;

public class k {
    public String a;
}
