/*
 * Stand-in for the WeChat SDK's text object, under the name the app's share code uses: a the text.
 */
package com.tencent.mm.opensdk.d;

public class j {
    public String a;
}
