/*
 * Stand-in for the UC browser engine's JavascriptInterface annotation: the UC engine can't be had;
 * the stand-in WebView is the system one, so this marks the methods a page script may call, as the
 * system android.webkit.JavascriptInterface does.
 */
package com.uc.webview.export;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
