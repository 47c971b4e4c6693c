package com.mivaro.mobile.pscassistant.detail.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.components.media.view.VideoInfo;

/**
 * 商品视频的全屏播放：全屏框里有自己的播放器，打开时接着页面内播放器的进度播放；
 * 打开与关闭时通知 FullScreenListener
 */
public class VideoFullScreenController {
    private final Activity activity;
    private Dialog dialog;
    private SuningVideoView videoView;
    private VideoInfo videoInfo;
    private FullScreenListener listener;

    public interface FullScreenListener {
        default void onShow() {
        }

        default void onDismiss() {
        }

        default void onHide() {
        }
    }

    public VideoFullScreenController(Activity activity) {
        this.activity = activity;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.listener = listener;
    }

    /**
     * 全屏框里的播放器；第一次用时创建
     */
    public SuningVideoView getVideoView() {
        if (videoView == null) {
            videoView = new SuningVideoView(activity);
        }
        return videoView;
    }

    /**
     * 全屏播放：接着 source 的进度
     */
    public void showFullScreen(SuningVideoView source) {
        SuningVideoView fullView = getVideoView();
        if (source != null) {
            fullView.proceedWith(source);
        }
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout content = new FrameLayout(activity);
            if (fullView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fullView.getParent()).removeView(fullView);
            }
            content.addView(fullView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setContentView(content);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (listener != null) {
                        listener.onDismiss();
                        listener.onHide();
                    }
                }
            });
        }
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void showVideo(SuningVideoView source) {
        showFullScreen(source);
    }

    public void setVideoInfo(VideoInfo info) {
        this.videoInfo = info;
    }

    public void updateVideoInfo(VideoInfo info) {
        setVideoInfo(info);
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public boolean isFullScreen() {
        return dialog != null && dialog.isShowing();
    }

    public void close() {
        if (isFullScreen()) {
            dialog.dismiss();
        }
    }

    public void exitFullScreen() {
        close();
    }

    /**
     * 页面内的视频滑出屏幕：未全屏时全屏框里的播放器也停下
     */
    public void onScrolledOut() {
        if (!isFullScreen() && videoView != null) {
            videoView.pause();
        }
    }

    public void release() {
        close();
        if (videoView != null) {
            videoView.pause();
        }
        dialog = null;
        videoView = null;
    }
}
