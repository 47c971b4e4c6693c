/*
 * Stand-in for the Java GL texture renderer of the slk media library: a renderer. It renders the
 * same way as the native GL stand-in.
 */
package android.slkmedia.mediaplayer;

public class JavaGLVideoTextureView extends NativeGLVideoTextureView {
}
