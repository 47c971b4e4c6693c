package android.slkmedia.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs native events on the owner's chosen Looper. The case values equal the
 * CALLBACK_MEDIA_PLAYER_* codes in PrivateMediaPlayer.
 */
class PrivateMediaPlayerHandler extends Handler {

    final PrivateMediaPlayer owner;

    public PrivateMediaPlayerHandler(PrivateMediaPlayer mediaPlayer, Looper looper) {
        super(looper);
        this.owner = mediaPlayer;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // 3 is PREPARED. This completes prepareAsync and prepareAsyncWithStartPos.
                this.owner.currentPlayState = 3;
                if (this.owner.mOnPreparedListener != null) {
                    this.owner.mOnPreparedListener.onPrepared(this.owner.mMediaPlayer);
                }
                break;
            case 2:
                // 9 is ERROR. From here prepare, setDataSource or stop are allowed again.
                this.owner.currentPlayState = 9;
                this.owner.stayAwake(false);
                if (this.owner.mOnErrorListener != null) {
                    // Listeners receive the wrapping MediaPlayer, never this handler's owner.
                    this.owner.mOnErrorListener.onError(this.owner.mMediaPlayer, message.arg1, message.arg2);
                }
                break;
            case 3:
                if (this.owner.mOnInfoListener != null) {
                    this.owner.mOnInfoListener.onInfo(this.owner.mMediaPlayer, message.arg1, message.arg2);
                }
                break;
            case 4:
                if (this.owner.mOnBufferingUpdateListener != null) {
                    this.owner.mOnBufferingUpdateListener.onBufferingUpdate(this.owner.mMediaPlayer, message.arg1);
                }
                break;
            case 5:
                if (this.owner.mOnCompletionListener != null) {
                    this.owner.mOnCompletionListener.onCompletion(this.owner.mMediaPlayer);
                }
                break;
            case 6:
                if (this.owner.mOnSeekCompleteListener != null) {
                    this.owner.mOnSeekCompleteListener.onSeekComplete(this.owner.mMediaPlayer);
                }
                break;
            case 7:
                // The size is stored before the listener runs. accurateRecordStart scales from
                // these values.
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
