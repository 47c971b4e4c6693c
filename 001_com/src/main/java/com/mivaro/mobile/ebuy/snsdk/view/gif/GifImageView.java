package com.mivaro.mobile.ebuy.snsdk.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 播放 GIF 的 ImageView：setGifBytes 设入 GIF 数据，startGif 开始循环播放，releaseGif 停止并释放。
 */
public class GifImageView extends ImageView {
    private Movie movie;
    private long startTime;
    private boolean playing;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifBytes(byte[] bytes) {
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        requestLayout();
        invalidate();
    }

    public void startGif() {
        if (movie != null) {
            playing = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stopGif() {
        playing = false;
    }

    public void releaseGif() {
        playing = false;
        movie = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        int time = playing ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0;
        movie.setTime(time);
        movie.draw(canvas, 0, 0);
        if (playing) {
            invalidate();
        }
    }
}
