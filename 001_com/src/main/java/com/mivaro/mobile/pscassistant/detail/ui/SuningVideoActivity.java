package com.mivaro.mobile.pscassistant.detail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.components.media.view.VideoInfo;

/**
 * 商品和课程视频全屏播放页：按传入的地址、进度与静音状态播放（未在播时按播放键起播）；返回时把当前的播放状态作为结果
 * （"video_info"）交回详情页
 */
public class SuningVideoActivity extends Activity {
    private SuningVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView = new SuningVideoView(this);
        setContentView(videoView);
        VideoInfo info = getIntent().getParcelableExtra("video_info");
        if (info != null) {
            videoView.setVideoPath(info.getVideoUrl());
            videoView.setMute(info.isMute());
            videoView.seekTo(info.getPlayProgress());
            if (info.isPlaying()) {
                videoView.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("video_info", videoView.getVideoInfo());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
