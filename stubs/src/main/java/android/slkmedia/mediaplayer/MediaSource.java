/*
 * Stand-in for the native media library's source item: one url of a multi-source (zipped) play.
 */
package android.slkmedia.mediaplayer;

public class MediaSource {
    public String url;
    public int startPos;
    public int endPos;
}
