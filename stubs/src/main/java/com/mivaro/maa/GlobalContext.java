/*
 * Stand-in for the MAA network acceleration SDK: its context and life cycle. setContext records the
 * switches but starts nothing (no acceleration proxy runs in this build); Pause and Resume follow the
 * app's foreground state. snMaaOkUrlFactory, MAA's HTTPS acceleration factory, is a plain OkHttp
 * URL factory here.
 */
package com.mivaro.maa;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

public class GlobalContext {
    public static final OkUrlFactory snMaaOkUrlFactory = new OkUrlFactory(new OkHttpClient());
    private static boolean paused;
    private static boolean dnsFastest;

    public static void setContext(Context ctx, boolean logEnabled, boolean isDnsFastest, boolean isHttpFastest,
            boolean isHttpsFastest, String maaKey) {
        dnsFastest = isDnsFastest;
    }

    public static void Pause() {
        paused = true;
    }

    public static void Resume() {
        paused = false;
    }

    /** DNS 加速是否开着（设置过且应用在前台）。 */
    public static boolean isDnsFastest() {
        return dnsFastest && !paused;
    }
}
