package com.mivaro.mobile.components.media.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个视频的播放状态：地址、标题、进度（毫秒）、是否在播放、是否静音、是否播完。
 * 在页面内播放器和全屏播放页之间传递（intent extra "video_info"）
 */
public class VideoInfo implements Parcelable {
    private final String videoUrl;
    private final String title;
    private final int playProgress;
    private final boolean playing;
    private final boolean mute;
    private final boolean completed;

    public VideoInfo(String videoUrl) {
        this(videoUrl, "", 0, false, false, false);
    }

    public VideoInfo(String videoUrl, String title, int playProgress, boolean playing, boolean mute, boolean completed) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.playProgress = playProgress;
        this.playing = playing;
        this.mute = mute;
        this.completed = completed;
    }

    protected VideoInfo(Parcel in) {
        videoUrl = in.readString();
        title = in.readString();
        playProgress = in.readInt();
        playing = in.readByte() != 0;
        mute = in.readByte() != 0;
        completed = in.readByte() != 0;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return 播放进度，毫秒
     */
    public int getPlayProgress() {
        return playProgress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(title);
        dest.writeInt(playProgress);
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeByte((byte) (mute ? 1 : 0));
        dest.writeByte((byte) (completed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
