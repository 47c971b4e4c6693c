/*
 * Static integer-keyed listener map; MasterController empties it via clearAll, under the map's
 * lock, on unbind, binder death and force quit.
 */
package com.landicorp.android.eptapi.service;

import com.landicorp.android.eptapi.listener.ParcelListener;

import java.util.HashMap;

public class ListenerRegistry {

	private static int counter = 1;

	private static HashMap<Integer, ParcelListener> listeners = new HashMap<Integer, ParcelListener>();

	public static void clearAll() {
		synchronized (listeners) {
			listeners.clear();
		}
	}
}
