package com.mivaro.mobile.pscassistant.common.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码取景框：中间的方框透明、四周半透明遮罩，框内有扫描线与识别到的点
 */
public class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 80L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possiblePoints = new ArrayList<>();
    private Rect framingRect;
    private int scanLineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按视图大小定取景框：宽的 3/4 的正方形，居中
     */
    public void initFrame() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int size = width * 3 / 4;
        int left = (width - size) / 2;
        int top = (height - size) / 3;
        framingRect = new Rect(left, top, left + size, top + size);
        CameraManager.get().setFramingRect(framingRect);
    }

    public void setupViewfinder() {
        initFrame();
        drawViewfinder();
    }

    public Rect getFramingRect() {
        if (framingRect == null) {
            initFrame();
        }
        return framingRect;
    }

    public void drawViewfinder() {
        possiblePoints.clear();
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possiblePoints) {
            possiblePoints.add(point);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        paint.setColor(0xFFFF7B2B);
        scanLineTop = scanLineTop <= frame.top || scanLineTop >= frame.bottom ? frame.top : scanLineTop + 6;
        canvas.drawRect(frame.left + 4, scanLineTop, frame.right - 4, scanLineTop + 3, paint);
        synchronized (possiblePoints) {
            for (ResultPoint point : possiblePoints) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, paint);
            }
        }
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
