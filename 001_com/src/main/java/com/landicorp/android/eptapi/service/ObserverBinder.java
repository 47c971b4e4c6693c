/*
 * Binder object handed to the master service so it can call back into this process. Listeners are
 * kept in lists keyed by getCode, and every incoming transaction other than a handled force quit
 * is routed by the first int in its data to the list for that code. All access to the map
 * synchronizes on the map itself.
 */
package com.landicorp.android.eptapi.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.landicorp.android.eptapi.listener.ParcelListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ObserverBinder extends Binder {

	private HashMap<Integer, LinkedList<ParcelListener>> listeners = new HashMap<Integer, LinkedList<ParcelListener>>();

	private ForceQuitCallback forceQuitCallback = null;

	ObserverBinder() {
	}

	public void setForceQuitCallback(ForceQuitCallback callback) {
		this.forceQuitCallback = callback;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// code 256 is the force-quit notification; without a callback it is handled like any other code
		if (code == 256 && forceQuitCallback != null) {
			forceQuitCallback.onForceQuit();
		} else {
			Log.i("ObsserverBinder", "------------------RECEIVED-----------[" + code + "]");
			synchronized (listeners) {
				// The first int of the data is the request code used for lookup, not the
				// transaction code; whatever follows it is the payload.
				int requestCode = data.readInt();
				Log.i("ObserverCode", "code[" + requestCode + "]");
				List<ParcelListener> list = listeners.get(requestCode);
				if (list != null && !list.isEmpty()) {
					Log.i("ObsserverBinder", "------------------LISTENER IS OK--------------");

					for (ParcelListener listener : list) {
						if (listener != null) {
							// Each listener gets a separate copy of the remaining payload rewound
							// to 0, since deliver recycles its parcel after onResult.
							final Parcel parcel = Parcel.obtain();
							parcel.appendFrom(data, data.dataPosition(), data.dataSize() - data.dataPosition());
							parcel.setDataPosition(0);
							listener.deliver(parcel);
						}
					}
					Log.i("ObsserverBinder", "------------------LISTENER done--------------");
				} else {
					Log.i("ObsserverBinder", "------------------LISTENER IS null--------------");
				}

				return super.onTransact(code, data, reply, flags);
			}
		}
		return super.onTransact(code, data, reply, flags);

	}

	public void addListener(ParcelListener listener) {
		synchronized (listeners) {
			// A listener already in its code's list is not added twice; contains relies on equals.
			LinkedList<ParcelListener> listenerList = listeners.get(listener.getCode());
			if (listenerList == null) {
				listenerList = new LinkedList<ParcelListener>();
				listeners.put(listener.getCode(), listenerList);
				listenerList.add(listener);
			} else if (!listenerList.contains(listener)) {
				listenerList.add(listener);
			}
		}
	}

	public void removeListener(ParcelListener listener) {
		synchronized (listeners) {
			LinkedList<ParcelListener> listenerList = listeners.get(listener.getCode());
			if (listenerList != null) {
				listenerList.remove(listener);
				// release runs whenever a list exists for the listener's code, even if this
				// listener was not in it; an emptied list is dropped from the map.
				listener.release();
				if (listenerList.isEmpty()) {
					listeners.remove(listener.getCode());
				}
			}
		}
	}

	public void fireAll() {
		synchronized (listeners) {
			// Each listener gets onTrigger posted through fire, unlike releaseAll, which calls
			// release directly; both then empty the map.
			for (Map.Entry<Integer, LinkedList<ParcelListener>> entry : listeners.entrySet()) {
				for (ParcelListener listener : entry.getValue()) {
					if (listener != null) {
						listener.fire();
					}
				}
			}
			listeners.clear();
		}
	}

	public void releaseAll() {
		synchronized (listeners) {
			for (Map.Entry<Integer, LinkedList<ParcelListener>> entry : listeners.entrySet()) {
				for (ParcelListener listener : entry.getValue()) {
					if (listener != null) {
						listener.release();
					}
				}
			}
			listeners.clear();
		}
	}

}
