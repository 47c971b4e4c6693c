/*
 * Stand-in for the WeChat SDK's send-message request, under the name the app's share code uses:
 * a transaction id, c the message, d the scene (0 a chat, 1 the moments).
 */
package com.tencent.mm.opensdk.d.d;

import com.tencent.mm.opensdk.d.h;

public class a_2 {
    public String a;
    public h c;
    public int d;
}
