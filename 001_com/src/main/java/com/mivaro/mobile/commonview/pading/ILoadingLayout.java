package com.mivaro.mobile.commonview.pading;

/**
 * 下拉刷新或上拉加载的提示区：状态、内容高度与拉动比例。
 */
public interface ILoadingLayout {
    enum State {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    int getContentSize();

    /** scale 为拉动距离与内容高度之比。 */
    void onPull(float scale);

    void setLastUpdatedLabel(CharSequence label);
}
