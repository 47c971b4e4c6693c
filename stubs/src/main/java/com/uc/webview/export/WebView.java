/*
 * Stand-in for the UC browser engine's WebView: the UC engine can't be had, so this is the system
 * android.webkit.WebView under the UC class name (the members the app calls are the system ones).
 */
package com.uc.webview.export;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
