package com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可下拉刷新、上拉加载的容器：头部提示区、可刷新的视图、底部提示区竖排。
 * 在顶部向下拉（或在底部向上拉）超过提示区高度后松开即开始刷新，交给监听器；
 * 数据回来后调用 onRefreshComplete（o）收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** 下拉刷新与上拉加载 */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
    }

    /** 只有刷新 */
    public interface c<V extends View> {
        void a(PullToRefreshBase<V> refreshView);
    }

    /** 刷新（a）与加载更多（b） */
    public interface d<V extends View> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private float downY;
    private boolean beingDragged;
    private boolean pullingFromStart;
    private OnRefreshListener<T> onRefreshListener;
    private c<T> singleListener;
    private d<T> doubleListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已在顶部，可以下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 内容已在底部，可以上拉 */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public T i() {
        return getRefreshableView();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void a(Mode mode) {
        setMode(mode);
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void a(c<T> listener) {
        singleListener = listener;
    }

    public void a(d<T> listener) {
        doubleListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        headerLayout.pull();
        footerLayout.pull();
    }

    public void o() {
        onRefreshComplete();
    }

    /** 头部和/或底部提示区 */
    public ILoadingLayout a(boolean includeStart, boolean includeEnd) {
        if (includeStart && !includeEnd) {
            return headerLayout;
        }
        if (includeEnd && !includeStart) {
            return footerLayout;
        }
        return new ILoadingLayout() {
            @Override
            public void a(android.graphics.drawable.Drawable drawable) {
                headerLayout.a(drawable);
                footerLayout.a(drawable);
            }

            @Override
            public void a(CharSequence label) {
                headerLayout.a(label);
                footerLayout.a(label);
            }

            @Override
            public void b(CharSequence label) {
                headerLayout.b(label);
                footerLayout.b(label);
            }

            @Override
            public void c(CharSequence label) {
                headerLayout.c(label);
                footerLayout.c(label);
            }
        };
    }

    /** 底部提示区 */
    public View y() {
        return footerLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    beingDragged = true;
                    pullingFromStart = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    beingDragged = true;
                    pullingFromStart = false;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!beingDragged) {
            return super.onTouchEvent(event);
        }
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        float distance = Math.abs(event.getY() - downY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                layout.setVisibility(VISIBLE);
                if (distance > layout.getHeight() * 2) {
                    layout.release();
                } else {
                    layout.pull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (event.getAction() == MotionEvent.ACTION_UP && distance > layout.getHeight() * 2) {
                    startRefresh(pullingFromStart);
                } else {
                    layout.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 开始刷新：显示提示区，通知监听器（下拉为刷新，上拉为加载更多）
     */
    protected void startRefresh(boolean fromStart) {
        refreshing = true;
        LoadingLayout layout = fromStart ? headerLayout : footerLayout;
        layout.setVisibility(VISIBLE);
        layout.refreshing();
        if (onRefreshListener != null) {
            if (fromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
        if (singleListener != null && fromStart) {
            singleListener.a(this);
        }
        if (doubleListener != null) {
            if (fromStart) {
                doubleListener.a(this);
            } else {
                doubleListener.b(this);
            }
        }
    }
}
