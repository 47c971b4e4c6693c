/*
 * Stand-in for the native media library's view listener: the events a player view reports.
 */
package android.slkmedia.mediaplayer;

public interface VideoViewListener {
    void onPrepared();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onCompletion();

    void onVideoSizeChanged(int width, int height);

    void onBufferingUpdate(int percent);

    void OnSeekComplete();
}
