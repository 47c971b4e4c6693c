/*
 * Stand-in for the slk media library's internal listener of VideoTextureView: it passes the
 * renderer's events on to the listener set on the view.
 */
package android.slkmedia.mediaplayerwidget;

import android.slkmedia.mediaplayer.VideoViewListener;

class VideoViewEventListener implements VideoViewListener {
    private final VideoTextureView view;

    VideoViewEventListener(VideoTextureView view) {
        this.view = view;
    }

    @Override
    public void onPrepared() {
        if (view.viewListener != null) {
            view.viewListener.onPrepared();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (view.viewListener != null) {
            view.viewListener.onError(what, extra);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (view.viewListener != null) {
            view.viewListener.onInfo(what, extra);
        }
    }

    @Override
    public void onCompletion() {
        if (view.viewListener != null) {
            view.viewListener.onCompletion();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (view.viewListener != null) {
            view.viewListener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (view.viewListener != null) {
            view.viewListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void OnSeekComplete() {
        if (view.viewListener != null) {
            view.viewListener.OnSeekComplete();
        }
    }
}
