package com.mivaro.mobile.study.common.custom.view.ptr.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 下拉刷新头部的基类：子类给出内容布局并在各个状态里更新显示。
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private State mCurState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View content = createLoadingView(context, attrs);
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** 头部的内容布局 */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    /** 上次刷新时间的文字 */
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setState(State state) {
        if (mCurState != state) {
            State oldState = mCurState;
            mCurState = state;
            onStateChanged(state, oldState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    /**
     * 状态变化：刷新结束回到 RESET 时先 onPrepareReset，其余按新状态回调。
     */
    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                if (oldState == State.REFRESHING) {
                    onPrepareReset();
                } else {
                    onReset();
                }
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
            default:
                break;
        }
    }

    protected void onReset() {
    }

    protected void onPrepareReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }
}
