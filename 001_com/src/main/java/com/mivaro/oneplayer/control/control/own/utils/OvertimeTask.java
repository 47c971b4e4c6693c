/*
 * Runs a one-shot timeout. scheduleTimeout cancels any pending timer and starts a new
 * java.util.Timer, whose task calls the callback once on that timer's background thread after the
 * delay. cancelTimer stops the pending timeout.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @ClassName OvertimeTask
 * @Description 超时计时器
 */
public class OvertimeTask {

	private ITimeTaskCallBack callback;

	private Timer timer = new Timer();

	public void setCallback(ITimeTaskCallBack callback) {
		this.callback = callback;
	}

	public void scheduleTimeout(long timeout){
		cancelTimer();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(callback != null){
					callback.onTimeout();
				}
			}
		}, timeout);
	}

	/** 取消计时 */
	public void cancelTimer() {
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}

}
