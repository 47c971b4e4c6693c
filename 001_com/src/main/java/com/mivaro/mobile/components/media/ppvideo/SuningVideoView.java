package com.mivaro.mobile.components.media.ppvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.pscassistant.R;
import com.zalnera.transform.OneplayerUtils;
import com.zalnera.videoplayer.BasePlayerStatusListener;
import com.zalnera.videoplayer.PPTVView;

import java.util.Locale;

/**
 * 商品和课程视频的播放器视图：在PPTVView上加加载、出错、广告倒计时和底部控制条。
 * 第一次start按地址起播（带前贴广告），之后start为继续播放，pause时显示暂停广告
 */
public class SuningVideoView extends FrameLayout {
    private static final String TAG = "SuningVideoView";
    private static final long HIDE_CONTROLLER_DELAY_MS = 3000;

    private PPTVView pptvView;
    private FrameLayout pauseAdLayer;
    private ImageView pauseAdAnchor;
    private ProgressBar loadingView;
    private TextView errorView;
    private TextView adCountDownView;
    private LinearLayout controllerBar;
    private ImageView playButton;
    private TextView timeView;
    private SeekBar seekBar;
    private TextView fullScreenButton;
    private OnClickListener onFullScreenListener;

    private String videoPath;
    private String errorText;
    private boolean fullScreenEnable;
    private boolean started;
    private boolean completed;
    private boolean muted;
    private boolean adPlaying;
    private int pendingSeekMs;

    private final Runnable hideController = new Runnable() {
        @Override
        public void run() {
            hideMediaController();
        }
    };

    public SuningVideoView(Context context) {
        this(context, null);
    }

    public SuningVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        pptvView = new PPTVView(context, null);
        addView(pptvView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pauseAdLayer = new FrameLayout(context);
        pauseAdAnchor = new ImageView(context);
        pauseAdAnchor.setVisibility(GONE);
        pauseAdLayer.addView(pauseAdAnchor);
        addView(pauseAdLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setTextColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adCountDownView = new TextView(context);
        adCountDownView.setTextColor(Color.WHITE);
        adCountDownView.setBackgroundColor(0x80000000);
        adCountDownView.setPadding(12, 6, 12, 6);
        adCountDownView.setVisibility(GONE);
        addView(adCountDownView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));

        controllerBar = new LinearLayout(context);
        controllerBar.setOrientation(LinearLayout.HORIZONTAL);
        controllerBar.setGravity(Gravity.CENTER_VERTICAL);
        controllerBar.setBackgroundColor(0x80000000);
        controllerBar.setVisibility(GONE);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        controllerBar.addView(playButton);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setText(formatTime(0, 0));
        controllerBar.addView(timeView);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                removeCallbacks(hideController);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seekTo(bar.getProgress());
                scheduleHideController();
            }
        });
        controllerBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fullScreenButton = new TextView(context);
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setText(R.string.player_full_screen);
        fullScreenButton.setPadding(12, 6, 12, 6);
        fullScreenButton.setVisibility(GONE);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFullScreenListener != null) {
                    onFullScreenListener.onClick(SuningVideoView.this);
                }
            }
        });
        controllerBar.addView(fullScreenButton);
        addView(controllerBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controllerBar.getVisibility() == VISIBLE) {
                    hideMediaController();
                } else {
                    showMediaController();
                }
            }
        });
        pptvView.setOnPlayerStatusListener(new StatusListener());
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setFullScreenEnable(boolean enable) {
        fullScreenEnable = enable;
        fullScreenButton.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setOnFullScreenListener(OnClickListener listener) {
        onFullScreenListener = listener;
    }

    /**
     * 第一次（或播完后）按地址起播，之后继续播放
     */
    public void start() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        if (!started || completed) {
            started = true;
            completed = false;
            errorView.setVisibility(GONE);
            StringBuilder param = new StringBuilder("needad=1");
            if (pendingSeekMs > 0) {
                param.append("&seektime=").append(pendingSeekMs / 1000);
            }
            if (muted) {
                param.append("&mute=1");
            }
            pendingSeekMs = 0;
            pptvView.playUrl(getContext(), videoPath, param.toString());
            pptvView.initVideoView(getContext(), pauseAdAnchor);
        } else {
            pptvView.resume();
        }
    }

    /**
     * 暂停，正片在播时显示暂停广告
     */
    public void pause() {
        if (started) {
            pptvView.pause(true);
        }
    }

    public boolean isPlaying() {
        return started && pptvView.getPlayState() == OneplayerUtils.STATE_PLAYING;
    }

    public boolean hasStart() {
        return started;
    }

    /**
     * @return 播放位置，毫秒
     */
    public int getCurrentPosition() {
        if (!started || completed) {
            return pendingSeekMs;
        }
        return Math.max(pptvView.getCurrentPosition(), 0);
    }

    /**
     * @param msec 目标位置，毫秒；起播前记下，起播时从该位置开始
     */
    public void seekTo(int msec) {
        if (started && !completed) {
            pptvView.seek(msec / 1000);
        } else {
            pendingSeekMs = msec;
        }
    }

    public void setMute(boolean mute) {
        muted = mute;
        if (started) {
            pptvView.setVolume(mute ? 0f : 1f);
        }
    }

    public VideoInfo getVideoInfo() {
        return new VideoInfo(videoPath, "", getCurrentPosition(), isPlaying(), muted, completed);
    }

    /**
     * 接续另一个播放器的进度和静音状态
     */
    public void proceedWith(SuningVideoView other) {
        if (other == null) {
            return;
        }
        VideoInfo info = other.getVideoInfo();
        seekTo(info.getPlayProgress());
        setMute(info.isMute());
    }

    public void showMediaController() {
        if (TextUtils.isEmpty(videoPath) || adPlaying) {
            return;
        }
        controllerBar.setVisibility(VISIBLE);
        scheduleHideController();
    }

    public void hideMediaController() {
        removeCallbacks(hideController);
        controllerBar.setVisibility(GONE);
    }

    private void scheduleHideController() {
        removeCallbacks(hideController);
        if (isPlaying()) {
            postDelayed(hideController, HIDE_CONTROLLER_DELAY_MS);
        }
    }

    /**
     * 出错后从出错的位置重新起播
     */
    private void reload() {
        int position = getCurrentPosition();
        pptvView.stop(false);
        completed = true;
        pendingSeekMs = position;
        start();
    }

    /**
     * 离开页面时停止并释放播放器；只是移到别的容器（如全屏）时暂停
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideController);
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            if (started) {
                pptvView.stop(false);
                pptvView.release();
                started = false;
            }
        } else if (isPlaying()) {
            pptvView.pause(false);
        }
    }

    private String formatTime(int positionMs, long durationSec) {
        int pos = positionMs / 1000;
        return String.format(Locale.US, "%02d:%02d/%02d:%02d", pos / 60, pos % 60, durationSec / 60, durationSec % 60);
    }

    private class StatusListener extends BasePlayerStatusListener {
        @Override
        public void onLoading(boolean isLoading) {
            loadingView.setVisibility(isLoading ? VISIBLE : GONE);
        }

        @Override
        public void onStarted() {
            errorView.setVisibility(GONE);
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            scheduleHideController();
        }

        @Override
        public void onPaused() {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            removeCallbacks(hideController);
        }

        @Override
        public void onCompletion() {
            completed = true;
            pendingSeekMs = 0;
            playButton.setImageResource(android.R.drawable.ic_media_play);
            showMediaController();
        }

        @Override
        public void onError(int what, int extra, String msg) {
            loadingView.setVisibility(GONE);
            adCountDownView.setVisibility(GONE);
            errorView.setText(TextUtils.isEmpty(errorText) ? getContext().getString(R.string.player_error) : errorText);
            errorView.setVisibility(VISIBLE);
            hideMediaController();
        }

        @Override
        public void onProgressUpdate(int position, long duration) {
            seekBar.setMax((int) (duration * 1000));
            seekBar.setProgress(position);
            timeView.setText(formatTime(position, duration));
        }

        @Override
        public void onAdStarted() {
            adPlaying = true;
            hideMediaController();
            adCountDownView.setVisibility(VISIBLE);
        }

        @Override
        public void onAdCountDown(int leftTime) {
            adCountDownView.setText(getContext().getString(R.string.player_ad_countdown, leftTime));
        }

        @Override
        public void onAdFinished() {
            adPlaying = false;
            adCountDownView.setVisibility(GONE);
        }
    }
}
