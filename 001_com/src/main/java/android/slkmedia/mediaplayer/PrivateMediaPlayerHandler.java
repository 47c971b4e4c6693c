/*
 * Handles native player events on the Looper that PrivateMediaPlayer's constructor chose. It
 * updates the owner's state or video size, then calls the matching listener with the owner's
 * mMediaPlayer. Listener fields are read from the owner when each message is handled, so a change
 * made after the event was posted still applies. release removes messages still queued.
 */
package android.slkmedia.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs native events on the owner's chosen Looper.
 */
class PrivateMediaPlayerHandler extends Handler {

    /**
     * Strong reference. A queued Message refers to this handler, so it keeps the owner reachable
     * until the message is handled or removed.
     */
    final PrivateMediaPlayer owner;

    public PrivateMediaPlayerHandler(PrivateMediaPlayer mediaPlayer, Looper looper) {
        super(looper);
        this.owner = mediaPlayer;
    }

    /**
     * arg1 and arg2 carry the error or info codes, the buffering value, or the new width and
     * height, depending on message.what.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_PREPARED:
                // This completes prepareAsync and prepareAsyncWithStartPos.
                this.owner.currentPlayState = PrivateMediaPlayer.PREPARED;
                if (this.owner.mOnPreparedListener != null) {
                    this.owner.mOnPreparedListener.onPrepared(this.owner.mMediaPlayer);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_ERROR:
                // From here prepare, setDataSource or stop are allowed again.
                this.owner.currentPlayState = PrivateMediaPlayer.ERROR;
                // Releases the wake lock and clears keep-screen-on before the error listener runs.
                this.owner.stayAwake(false);
                if (this.owner.mOnErrorListener != null) {
                    this.owner.mOnErrorListener.onError(this.owner.mMediaPlayer, message.arg1, message.arg2);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_INFO:
                if (this.owner.mOnInfoListener != null) {
                    this.owner.mOnInfoListener.onInfo(this.owner.mMediaPlayer, message.arg1, message.arg2);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_BUFFERING_UPDATE:
                if (this.owner.mOnBufferingUpdateListener != null) {
                    this.owner.mOnBufferingUpdateListener.onBufferingUpdate(this.owner.mMediaPlayer, message.arg1);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_PLAYBACK_COMPLETE:
                if (this.owner.mOnCompletionListener != null) {
                    this.owner.mOnCompletionListener.onCompletion(this.owner.mMediaPlayer);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_SEEK_COMPLETE:
                if (this.owner.mOnSeekCompleteListener != null) {
                    this.owner.mOnSeekCompleteListener.onSeekComplete(this.owner.mMediaPlayer);
                }
                break;
            case PrivateMediaPlayer.CALLBACK_MEDIA_PLAYER_VIDEO_SIZE_CHANGED:
                // The size is stored before the listener runs, so the listener and
                // accurateRecordStart both see the new values.
                this.owner.mVideoWidth = message.arg1;
                this.owner.mVideoHeight = message.arg2;
                if (this.owner.mOnVideoSizeChangedListener != null) {
                    this.owner.mOnVideoSizeChangedListener.onVideoSizeChanged(this.owner.mMediaPlayer, message.arg1, message.arg2);
                }
                break;
            default:
                break;
        }
    }
}
