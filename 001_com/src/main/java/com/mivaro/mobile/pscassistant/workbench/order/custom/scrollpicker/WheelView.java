package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.listener.ScrollListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器：纵向滚动的一列文字，停下时对齐到一项并通知 ScrollListener。
 * 惯性滚动（FlingTask）、对齐滚动（SmoothScrollTask）在定时线程里改 totalScrollY，
 * 经 WheelHandler 回到主线程重绘或结束；选中回调由 WheelRefreshRunnable 发出。
 */
public class WheelView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /** 可见行数（奇数，中间一行为选中项） */
    private static final int VISIBLE_ITEMS = 7;

    final Handler handler;
    ScrollListener scrollListener;
    boolean isLoop = true;
    float itemHeight;
    int initPosition;
    int totalScrollY;

    private final GestureDetector gestureDetector;
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private WheelArrayAdapter adapter;
    private String label = "";
    private float textSize;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        setTextSize(15f);
        outPaint.setColor(Color.parseColor("#999999"));
        centerPaint.setColor(Color.parseColor("#333333"));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setAdapter(WheelArrayAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelArrayAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /** 字号，单位 sp */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            outPaint.setTextSize(textSize);
            centerPaint.setTextSize(textSize);
            itemHeight = textSize * 2.2f;
            requestLayout();
        }
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setCurrentItem(int currentItem) {
        initPosition = Math.max(0, Math.min(currentItem, Math.max(0, getItemsCount() - 1)));
        selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String itemText(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return "";
        }
        if (isLoop) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** 松手或惯性结束后，对齐到最近的一项 */
    void smoothScroll(ACTION action) {
        cancelFuture();
        // 惯性结束的消息可能在脱离窗口、执行器关闭之后才到
        if (executor.isShutdown()) {
            return;
        }
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        if (offset > itemHeight / 2.0f) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** 按抛出速度惯性滚动 */
    void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void onItemSelected() {
        updateSelected();
        if (scrollListener != null) {
            postDelayed(new WheelRefreshRunnable(this), 200L);
        }
    }

    private void updateSelected() {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int change = Math.round(totalScrollY / itemHeight);
        int position = initPosition + change;
        if (isLoop) {
            position = ((position % count) + count) % count;
        } else {
            position = Math.max(0, Math.min(count - 1, position));
        }
        selectedItem = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return;
        }
        if (!isLoop) {
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
        }
        updateSelected();
        int change = (int) (totalScrollY / itemHeight);
        float offset = totalScrollY % itemHeight;
        float centerTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
        Rect bounds = new Rect();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            String text = itemText(index);
            if (text.isEmpty()) {
                continue;
            }
            boolean center = index == initPosition + Math.round(totalScrollY / itemHeight);
            String shown = center ? text + label : text;
            Paint paint = center ? centerPaint : outPaint;
            paint.getTextBounds(shown, 0, shown.length(), bounds);
            float y = centerTop + i * itemHeight - offset + (itemHeight + bounds.height()) / 2f;
            canvas.drawText(shown, (getWidth() - paint.measureText(shown)) / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = (int) (totalScrollY + dy);
                invalidate();
                break;
            default:
                if (!fling) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
