package com.mivaro.mobile.study.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivaro.mobile.study.personal.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示当前项与上下各两项，上下拖动换项，当前项变化时回调 OnWheelChangedListener。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final float mItemHeight;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private float mLastY;
    private float mDragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFD9D9D9);
        mLinePaint.setStrokeWidth(density);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        if (mCurrentItem >= getCount()) {
            mCurrentItem = Math.max(0, getCount() - 1);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 越界的位置不设置；位置变了才回调监听。
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset += mLastY - event.getY();
                mLastY = event.getY();
                int steps = (int) (mDragOffset / mItemHeight);
                if (steps != 0) {
                    mDragOffset -= steps * mItemHeight;
                    setCurrentItem(Math.max(0, Math.min(getCount() - 1, mCurrentItem + steps)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= getCount()) {
                continue;
            }
            String text = mAdapter.getItem(index);
            mTextPaint.setColor(i == 0 ? 0xFF333333 : 0xFFBBBBBB);
            float baseline = centerY + i * mItemHeight - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(text == null ? "" : text, x, baseline, mTextPaint);
        }
    }
}
