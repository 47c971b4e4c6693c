package com.mivaro.mobile.study.common.custom.view.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

/**
 * 下拉刷新、上拉加载的容器：中间是可刷新的控件，上下各一个加载提示。可刷新控件已在顶部时下拉，
 * 或已在底部时上拉，拉过提示的高度后松手即进入刷新，回调 OnRefreshListener2；刷新完成后调用
 * onRefreshComplete 收起提示。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 拉动距离与提示伸出高度之比 */
    private static final float FRICTION = 2.0f;

    public enum Mode {
        /** 不能拉 */
        DISABLED,
        /** 只能下拉刷新 */
        PULL_FROM_START,
        /** 只能上拉加载 */
        PULL_FROM_END,
        /** 两者都可以 */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    private enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    /** 正在拉的方向：true 为下拉（头部），false 为上拉（底部） */
    private boolean mPullingFromStart;
    private boolean mIsBeingDragged;
    private float mInitialY;
    private OnRefreshListener2<T> mOnRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** 生成可刷新的控件 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新控件是否已在顶部，可以下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 可刷新控件是否已在底部，可以上拉 */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
        mHeaderLayout.setVisibility(mMode.permitsPullFromStart() ? VISIBLE : GONE);
        mFooterLayout.setVisibility(mMode.permitsPullFromEnd() ? VISIBLE : GONE);
    }

    /** 底部的加载提示 */
    public final View getFooterLoadingView() {
        return mFooterLayout;
    }

    /**
     * 改头部（includeStart）和/或底部（includeEnd）提示的文字与图标。
     */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (LoadingLayout layout : layouts()) {
                    layout.setLastUpdatedLabel(label);
                }
            }

            @Override
            public void setLoadingDrawable(Drawable drawable) {
                for (LoadingLayout layout : layouts()) {
                    layout.setLoadingDrawable(drawable);
                }
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (LoadingLayout layout : layouts()) {
                    layout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (LoadingLayout layout : layouts()) {
                    layout.setRefreshingLabel(refreshingLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (LoadingLayout layout : layouts()) {
                    layout.setReleaseLabel(releaseLabel);
                }
            }

            @Override
            public void setTextTypeface(Typeface tf) {
                for (LoadingLayout layout : layouts()) {
                    layout.setTextTypeface(tf);
                }
            }

            private LoadingLayout[] layouts() {
                if (includeStart && includeEnd) {
                    return new LoadingLayout[]{mHeaderLayout, mFooterLayout};
                }
                if (includeStart) {
                    return new LoadingLayout[]{mHeaderLayout};
                }
                return includeEnd ? new LoadingLayout[]{mFooterLayout} : new LoadingLayout[0];
            }
        };
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    /** 刷新完成：收起提示，可以再拉 */
    public final void onRefreshComplete() {
        setState(State.RESET);
        setPullHeight(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mState == State.REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    startDrag(true, event.getY());
                } else if (-dy > mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    startDrag(false, event.getY());
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int height = (int) Math.max(0, (mPullingFromStart ? event.getY() - mInitialY : mInitialY - event.getY()) / FRICTION);
                setPullHeight(height);
                setState(height >= loadingLayout().getContentSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (mState == State.RELEASE_TO_REFRESH) {
                    setPullHeight(loadingLayout().getContentSize());
                    setState(State.REFRESHING);
                    callRefreshListener();
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(boolean fromStart, float y) {
        mPullingFromStart = fromStart;
        mInitialY = y;
        mIsBeingDragged = true;
    }

    private LoadingLayout loadingLayout() {
        return mPullingFromStart ? mHeaderLayout : mFooterLayout;
    }

    private void setPullHeight(int height) {
        LoadingLayout layout = loadingLayout();
        LayoutParams lp = (LayoutParams) layout.getLayoutParams();
        if (height == 0) {
            ((LayoutParams) mHeaderLayout.getLayoutParams()).height = 0;
            ((LayoutParams) mFooterLayout.getLayoutParams()).height = 0;
        } else {
            lp.height = height;
        }
        requestLayout();
    }

    private void setState(State state) {
        mState = state;
        mHeaderLayout.showState(state);
        mFooterLayout.showState(state);
    }

    private void callRefreshListener() {
        if (mOnRefreshListener == null) {
            return;
        }
        if (mPullingFromStart) {
            mOnRefreshListener.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }

    /**
     * 头部或底部的提示：一个图标、一行提示文字与一行时间；提示文字随拉动状态变化。
     */
    private static class LoadingLayout extends FrameLayout implements ILoadingLayout {

        private final ImageView mImage;
        private final TextView mText;
        private final TextView mSubText;
        private final int mContentSize;
        private CharSequence mPullLabel;
        private CharSequence mReleaseLabel;
        private CharSequence mRefreshingLabel;

        LoadingLayout(Context context, boolean header) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, true);
            mImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
            mText = (TextView) findViewById(R.id.pull_to_refresh_text);
            mSubText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
            mContentSize = getResources().getDimensionPixelSize(R.dimen.public_space_96px);
            mPullLabel = context.getString(header ? R.string.pull_to_refresh_pull_label
                    : R.string.pull_to_refresh_from_bottom_pull_label);
            mReleaseLabel = context.getString(header ? R.string.pull_to_refresh_release_label
                    : R.string.pull_to_refresh_from_bottom_release_label);
            mRefreshingLabel = context.getString(header ? R.string.pull_to_refresh_refreshing_label
                    : R.string.pull_to_refresh_from_bottom_refreshing_label);
            mText.setText(mPullLabel);
        }

        int getContentSize() {
            return mContentSize;
        }

        void showState(State state) {
            switch (state) {
                case RELEASE_TO_REFRESH:
                    mText.setText(mReleaseLabel);
                    break;
                case REFRESHING:
                    mText.setText(mRefreshingLabel);
                    break;
                default:
                    mText.setText(mPullLabel);
                    break;
            }
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            mSubText.setText(label);
            mSubText.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        @Override
        public void setLoadingDrawable(Drawable drawable) {
            mImage.setImageDrawable(drawable);
            mImage.setVisibility(drawable == null ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            mPullLabel = pullLabel;
            mText.setText(pullLabel);
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            mRefreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            mReleaseLabel = releaseLabel;
        }

        @Override
        public void setTextTypeface(Typeface tf) {
            mText.setTypeface(tf);
        }
    }
}
