/*
 * Base for callbacks that receive reply parcels or a bare trigger; deliver and fire both wrap
 * their work in a Runnable and hand it to post2, which runs it inline, through a dispatcher, or on
 * a Handler.
 */
package com.landicorp.android.eptapi.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.landicorp.android.eptapi.utils.RunnableDispatcher;

public abstract class ParcelListener {
	protected abstract void onResult(Parcel data);

	private boolean immediate;
	private RunnableDispatcher dispatcher = null;

	/**
	 * Only a non-main looper gets its own Handler; for the main looper handler stays null and
	 * getHandler falls back to the shared MAIN_HANDLER.
	 */
	public ParcelListener(Looper looper) {
		this.handler = null;
		if (looper != Looper.getMainLooper()) {
			this.handler = new Handler(looper);
		}
	}

	public ParcelListener() {
		this(Looper.getMainLooper());
	}

	private static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
	private Handler handler = null;

	protected final Handler getHandler() {
		if (handler != null)
			return handler;
		else
			return MAIN_HANDLER;
	}

	protected final RunnableDispatcher getDispatcher() {
		return dispatcher;
	}

	public final void deliver(final Parcel parcel) {
		post2(new Runnable() {

			@Override
			public void run() {
				onResult(parcel);
				// The parcel is recycled right after onResult returns, so implementations must
				// copy anything they need instead of keeping the parcel.
				parcel.recycle();
			}
		});
	}

	protected final void post2(Runnable runnable) {
		if (immediate) {
			runnable.run();
		} else if (getDispatcher() != null) {
			getDispatcher().dispatch(runnable);
		} else {
			getHandler().post(runnable);
		}
	}

	public final void fire() {
		post2(new Runnable() {
			@Override
			public void run() {
				onTrigger();
			}
		});
	}

	public abstract void onTrigger();

	public void release() {
	}

	public abstract int getCode();
}
