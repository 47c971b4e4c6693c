package com.mivaro.mobile.commonview.pading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 提示区的基类：内容由 createLoadingView 给出；状态改变时按新状态调用 onReset（之前 onPrepareReset）、
 * onPullToRefresh、onReleaseToRefresh、onRefreshing 或 onNoMoreData。
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private View content;
    private State curState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = createLoadingView(context, attrs);
        if (content != null) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    @Override
    public void setState(State state) {
        if (state != curState) {
            State oldState = curState;
            curState = state;
            onStateChanged(state, oldState);
        }
    }

    @Override
    public State getState() {
        return curState;
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onPrepareReset();
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentSize() {
        return content == null ? 0 : content.getHeight();
    }

    @Override
    public void onPull(float scale) {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    protected void onPrepareReset() {
    }

    protected void onReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }
}
