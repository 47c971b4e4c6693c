/*
 * Singleton client for remote master-control services looked up by name through ServiceLookup.
 * bind registers the ObserverBinder and package name with the master service, transact3 and its
 * wrappers forward requests with transaction code 4, and unbind, binder death and force quit each
 * reset local listener state. The master binder is cached in the service field and linked to
 * death, while the extended service is looked up anew on every call.
 */
package com.landicorp.android.eptapi.service;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.landicorp.android.eptapi.listener.ParcelListener;

public class MasterController implements ForceQuitCallback {

	private static MasterController INSTANCE = new MasterController();

	public static MasterController getInstance() {
		return INSTANCE;
	}

	private MasterController() {
		observerBinder = new ObserverBinder();
		observerBinder.setForceQuitCallback(this);
	}

	private boolean bound = false;
	private IBinder service = null;
	private ObserverBinder observerBinder = null;

	private String packageName = null;

	/**
	 * When the cached master service dies, every registered listener gets onTrigger posted before
	 * the maps are cleared, and bound drops to false so bind can run again.
	 */
	private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

		@Override
		public void binderDied() {
			bound = false;
			observerBinder.fireAll();
			ListenerRegistry.clearAll();
		}
	};

	private IBinder getMasterService() throws RequestException {
		try {
			IBinder retService = ServiceLookup.getService("masterCtlService");
			if (retService == null)
				throw new RequestException();
			return retService;
		} catch (Exception re) {
			throw new RequestException();
		}
	}

	private IBinder getExtendService() throws RequestException {
		try {
			IBinder retService = ServiceLookup.getService("masterCtlService_extend");
			if (retService == null)
				throw new RequestException();
			return retService;
		} catch (Exception re) {
			throw new RequestException();
		}
	}

	public synchronized boolean bind(Context context) throws ServiceOccupiedException, ReloginException,
			UnsupportMultiProcess, RequestException {
		// Returns false without contacting the service when already bound or given no context.
		if (bound || context == null)
			return false;
		Context applicationContext = context.getApplicationContext();

		// The package name is captured on the first bind and reused by every later request,
		// including after unbind.
		if (packageName == null) {
			packageName = applicationContext.getPackageName();
		}
		Parcel in = Parcel.obtain();
		in.writeStrongBinder(observerBinder);
		in.writeString(packageName);
		Parcel out = Parcel.obtain();
		try {
			getMasterService().transact(2, in, out, 0);
			int retCode = out.readInt();
			// Reply codes 1 to 3 map to exceptions; 0 and any other value fall through and count
			// as a successful bind.
			switch (retCode) {
			case 0:
				break;
			case 1:
				throw new ReloginException();
			case 2:
				throw new UnsupportMultiProcess();
			case 3:
				throw new ServiceOccupiedException();
			}
		} catch (RemoteException e) {
			throw new RequestException();
		} finally {
			in.recycle();
			out.recycle();
		}
		bound = true;
		return true;
	}

	public synchronized boolean unbind() {
		if (!bound)
			return false;
		// Local listeners are released and bound cleared before the remote call, so a failing
		// unbind still leaves this side unbound while returning false.
		observerBinder.releaseAll();
		ListenerRegistry.clearAll();
		bound = false;
		Parcel in = Parcel.obtain();
		in.writeString(packageName);
		Parcel out = Parcel.obtain();
		try {
			getMasterService().transact(3, in, out, 0);
		} catch (RemoteException e) {
			return false;
		} catch (RequestException e) {
			return false;
		} finally {
			in.recycle();
			out.recycle();
		}
		return true;
	}

    public void addListener(ParcelListener listener) {
        observerBinder.addListener(listener);
    }

    public void removeListener(ParcelListener listener) {
        observerBinder.removeListener(listener);
    }

	public void transact3(int code, Parcel in, Parcel out, ParcelListener listener) throws RequestException {
		// top bit selects the extended service, the next bit asks to send the observer binder along
		boolean extended = (0x80000000 & code) != 0;
		boolean observered = false;
		// Example: 0xC0000005 selects the extended service, sends the observer binder and becomes
		// code 5; 0x40000005 lacks the top bit, so it goes to the master service unchanged and
		// without the binder.
		if (extended) {
			observered = (0x40000000 & code) != 0;
			code = 0x3fffffff & code;
		}
		Parcel request = Parcel.obtain();
		try {
			IBinder service = null;
			if (extended) {
				service = getExtendService();
			} else {
				synchronized (this) {
					if (this.service == null) {
						this.service = getMasterService();
						this.service.linkToDeath(deathRecipient, 0);
					}
					service = this.service;
				}
			}
			// Request layout: package name, plain code, optional observer binder, then the whole
			// of the caller's in parcel appended.
			request.writeString(packageName);
			request.writeInt(code);
			if (observered) {
				request.writeStrongBinder(observerBinder);
			}
			if (in != null) {
				request.appendFrom(in, 0, in.dataSize());
			}
			service.transact(4, request, out, 0);
			if (listener != null && out != null) {
				// The reply is copied into a fresh parcel rewound to 0 because deliver recycles
				// what it gets, while out stays owned by the caller.
				Parcel parcel = Parcel.obtain();
				parcel.appendFrom(out, 0, out.dataSize());
				parcel.setDataPosition(0);
				listener.deliver(parcel);
			}
		} catch (SecurityException se) {
			throw new RequestException("no permission!");
		} catch (RemoteException e) {
			Log.e("ERROR", "master controller service down !");
			// Dropping the cached master binder makes the next call look it up and link to death
			// again.
			if (!extended) {
				synchronized (this) {
					this.service = null;
				}
			}
			throw new RequestException();
		} finally {
			request.recycle();
		}
	}

	public void transact4(int code, Parcel in, Parcel out) throws RequestException {
		transact3(code, in, out, null);
	}

	public void transact2(int code, Parcel in, ParcelListener listener) throws RequestException {
		// out is created and recycled here; the listener still receives its own copy made inside
		// transact3.
		Parcel out = Parcel.obtain();
		try {
			transact3(code, in, out, listener);
		} finally {
			out.recycle();
		}
	}

	@Override
	public void onForceQuit() {
		// Does the local half of unbind: listeners are released rather than fired, and no request
		// goes to the service.
		observerBinder.releaseAll();
		ListenerRegistry.clearAll();
		bound = false;
		Log.d("", "=============CLIENT FORCE QUIT============");
	}
}
