/*
 * Shows and hides a single blocking progress dialog per call sequence, tracked in a static field.
 * showProgress skips destroyed activities, dismisses the tracked dialog, removes any fragment
 * tagged "ProgressDialog", configures a new ProgressDialogFragment and adds it with state loss
 * allowed. The optional message comes from a string resource and reaches the fragment through its
 * arguments. The fragment picks an inflater that can load the layout and reports user cancellation
 * through CancelListener.
 */
package com.mivaro.mobile.epa.kits.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.epa.kits.R;
import com.mivaro.mobile.epa.kits.utils.ActivityUtils;
import com.mivaro.mobile.epa.kits.utils.LogUtil;
import com.mivaro.mobile.epa.kits.utils.ResourceUtil;

public class ProgressDialogManager {
	/**
	 * The dialog most recently shown through showProgress; dismissProgress sets it back to null.
	 */
	private static ProgressDialogFragment progressDialog;
	private static ProgressDialogManager instance;
	@Deprecated
	public void reset() {
	}

	private ProgressDialogManager() {

	}

	/**
	 * Lazily created under the class lock; the manager itself holds no instance state, since all
	 * of its state is static.
	 */
	public static synchronized ProgressDialogManager getInstance() {
		if (instance == null) {
			instance = new ProgressDialogManager();
		}
		return instance;
	}

	/**
	 * Calling this again is a no-op. The field is cleared only when dismissAllowingStateLoss does
	 * not throw.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			try {
				progressDialog.dismissAllowingStateLoss();
				progressDialog = null;
			} catch (Exception e) {
                LogUtil.error(e);
			}

		}
	}
	
	public void showProgress(Activity activity) {
		// -1 means no message text.
		showProgress(activity, -1);
	}

	public void showProgress(Activity activity, int messageId) {
		showProgress(activity, null, messageId);
	}
	public void showProgress(Activity activity, Context context, int messageId) {
		showProgress(activity, context, messageId, true, null);
	}
	/**
	 * Removing both the tracked dialog and any fragment found by tag keeps a single progress
	 * fragment under that tag.
	 */
	public void showProgress(Activity activity, Context context, int messageId, boolean cancelable, CancelListener cancelListener) {
		if (ActivityUtils.isDestroyed(activity)) {
			return;
		}
		dismissProgress();
		FragmentManager fragmentManager = activity.getFragmentManager();
		removeExisting(fragmentManager);
		progressDialog = new ProgressDialogFragment();
		if (context != null) {
			progressDialog.setContext(context);
		}
		progressDialog.setCancelable(cancelable);
		// The cancel listener is stored only for a cancelable dialog, so a non-cancelable one
		// never reports cancellation.
		if (cancelable) {
			progressDialog.setCancelListener(cancelListener);
		}
		// A messageId of 0 or less skips the text. The string is resolved against the activity,
		// and an empty result leaves the fragment without arguments, which hides the text view.
		if (messageId > 0) {
			if(context != null){
				progressDialog.setContext(context);
			}
			String txtContent = ResourceUtil.getResourceString(activity, messageId);
			if (!TextUtils.isEmpty(txtContent)) {
				Bundle bundle = new Bundle();
				bundle.putString("dialog_progress_content", txtContent);
				progressDialog.setArguments(bundle);
			}
		}
		progressDialog.show(fragmentManager, "ProgressDialog");
	}

	/**
	 * Also removes a fragment with this tag that the static field no longer points at.
	 */
	private static void removeExisting(FragmentManager manager) {
		Fragment prev = manager.findFragmentByTag("ProgressDialog");
		if (prev != null) {
			FragmentTransaction ft = manager.beginTransaction();
			ft.remove(prev).commitAllowingStateLoss();
		}
	}

	public static class ProgressDialogFragment extends DialogFragment {
		private Context context;
		private CancelListener cancelListener;
		public ProgressDialogFragment(){
			setStyle(DialogFragment.STYLE_NO_FRAME, R.style.kit_progress_dialog);
		}
		public void setContext(Context context){
			this.context = context;
		}
		public void setCancelListener(CancelListener cancelListener) {
			this.cancelListener = cancelListener;
		}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			// When there is no Dialog, setShowsDialog(false) runs before super so the base class
			// does not try to put the view into a missing dialog. The getLayoutInflater result is
			// unused, and the local dialog is not read again afterwards.
			Dialog dialog = getDialog(); 
			LogUtil.debug("ProgressDialog", "dialog== null 1:"+(dialog== null));
			if(dialog== null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
				getLayoutInflater();
			}
			if(dialog== null){
				LogUtil.debug("ProgressDialog", "dialog== null 2:"+(dialog== null));
				setShowsDialog(false);
			}
			super.onActivityCreated(savedInstanceState);
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View contentView;
			// A context from setContext supplies its own inflater. Otherwise the given inflater is
			// used, and if it throws Resources.NotFoundException the application context's
			// inflater is used instead.
			if(context!=null){
				LayoutInflater brokenInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				contentView = brokenInflater.inflate(R.layout.kits_dialog_progress, container, false);
			} else {
				try {
					contentView = inflater.inflate(R.layout.kits_dialog_progress, container, false);
				} catch (Resources.NotFoundException e) {
					LayoutInflater mInflate = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					contentView = mInflate.inflate(R.layout.kits_dialog_progress, container, false);
				}
			}
			// The text view starts hidden and is shown only when the arguments carry a non-empty
			// message.
			TextView contentTxtView = (TextView) contentView.findViewById(R.id.progress_txt);
			contentTxtView.setVisibility(View.GONE);
			if (this.getArguments() != null) {
				Bundle bundle = this.getArguments();
				String txtContent = bundle.getString("dialog_progress_content");
				if (!TextUtils.isEmpty(txtContent)) {
					contentTxtView.setVisibility(View.VISIBLE);
					contentTxtView.setText(txtContent);
				}
			}
			return contentView;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			super.onCancel(dialog);
			if (cancelListener != null) {
				cancelListener.onCancelled();
			}
		}

		@Override
		public void show(FragmentManager manager, String tag) {
			try {
				FragmentTransaction ft = manager.beginTransaction();
				ft.add(this, tag);
				ft.commitAllowingStateLoss();
			} catch (Exception e) {
				LogUtil.error(e.getMessage());
			}
		}
	}

	public interface CancelListener {
		public void onCancelled();
	}
}
