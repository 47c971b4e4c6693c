/*
 * The contract for a header or footer in the extras pull-to-refresh package. A container sets and
 * reads its State, asks for its content size, and reports pull progress through onPull as a
 * fraction of the layout.
 */
package com.mivaro.mobile.study.common.custom.view.ptr.extras;

public interface ILoadingLayout {
	
	/**
	 * Stages a header or footer moves through, from idle through pulling and refreshing to the
	 * end-of-data marker.
	 */
	public static enum State {
		/** 初始状态 */
		NONE,
		/** 重置状态 */
		RESET,
		/** 下拉刷新 */
		PULL_TO_REFRESH,
		/** 松开刷新 */
		RELEASE_TO_REFRESH,
		/** 正在刷新 */
		REFRESHING,
		/** 到底部时，如果有正在加载更多，可设为此项 */
		@Deprecated
		LOADING,
		/** 到底部时，表示已经加载完数据了，下次不要再加载了 */
		NO_MORE_DATA,
		State
	}
	
	public int getContentSize();
	
	public void setState(State state);
	
	public State getState();
	
	/**
	 * 一般用于实现拉动时做旋转动画，旋转角度根据实际的拉动距离等来自己控制
	 * @param scaleOfLayout	拉动距离占总头部或底部的布局的比例
	 */
	public void onPull(float scaleOfLayout);
}
