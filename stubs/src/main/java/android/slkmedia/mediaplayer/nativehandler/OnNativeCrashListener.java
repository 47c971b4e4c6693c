/*
 * Stand-in for the native media library's crash hook: the stand-in players run no native code, so
 * nothing ever reports through it.
 */
package android.slkmedia.mediaplayer.nativehandler;

public interface OnNativeCrashListener {
    void onNativeCrash(String info);
}
