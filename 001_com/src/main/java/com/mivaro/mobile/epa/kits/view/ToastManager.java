/*
 * Shows toast-like messages by adding an inflated view to a WindowManager overlay window instead
 * of using the system Toast. showToastWithDuration sets up the lazily created singleton, cancels
 * pending work, posts a show message and then a delayed hide message, so every message runs on the
 * handler's thread. showMessage picks the gravity, checks the overlay permission and then adds or
 * updates the view. hide removes the view and clears its text, and that text is what isShowing
 * checks.
 */
package com.mivaro.mobile.epa.kits.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.epa.kits.R;

import java.util.List;

public class ToastManager {

	private Context context;
	private View toastView;                //toast 显示view
	private TextView messageView;                //toast 显示文字view
	private static WindowManager windowManager;    //window管理器
	private static WindowManager.LayoutParams layoutParams;
	/**
	 * what 0 carries the text to show and what 1 hides it; the no-argument Handler is bound to the
	 * looper of the thread that first creates the manager.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					if (msg.obj != null) {
						String text = String.valueOf(msg.obj);
						showMessage(text);
					}
					break;
				}
				case 1: {
					hide();
				}
			}
		}

	};
	/**
	 * A one-shot flag set for each request; showMessage reads it to centre the view and then
	 * resets it to false.
	 */
	private static boolean isLongDuration;

	/**
	 * windowManager and layoutParams are static but are assigned here, so they are built only when
	 * the single instance is created.
	 */
	private ToastManager(Context context) {
		this.context = context;
		windowManager = (WindowManager) this.context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater mInflate = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		toastView = mInflate.inflate(R.layout.kits_toast, null);
		messageView = toastView.findViewById(R.id.toast);
		initLayoutParams();
	}

	private void showMessage(String text) {
		int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		try {
			// A long request is shown centred, e.g. isLongDuration true gives Gravity.CENTER,
			// while the next plain request returns to the bottom.
			if (isLongDuration) {
				gravity = Gravity.CENTER;
			}
			// 每次显示后恢复

			isLongDuration = false;

			layoutParams.gravity = gravity;
			// On API 23 and above without overlay permission, the system settings screen for this
			// package is opened and the text is not shown.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
					!Settings.canDrawOverlays(AppContextHolder.getContext().getApplicationContext())) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + AppContextHolder.getContext().getPackageName()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContextHolder.getContext().getApplicationContext().startActivity(intent);
			} else {
				instance.messageView.setText(text);
				// A view with a parent is already attached, so it is updated in place; adding it a
				// second time would fail.
				if (instance.toastView.getParent() != null) {
					windowManager.updateViewLayout(instance.toastView, layoutParams);
				} else {
					windowManager.addView(instance.toastView, layoutParams);
				}
				// The text is also announced through an accessibility event, because an overlay
				// view is not reported the way a system toast is.
				AccessibilityEvent event = AccessibilityEvent
						.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
				List<CharSequence> chars = event.getText();
				chars.add(instance.messageView.getText().toString());
				instance.toastView.onPopulateAccessibilityEvent(event);
				instance.toastView.sendAccessibilityEventUnchecked(event);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the text falls back to a system Toast.
			Toast.makeText(context, instance.messageView.getText() , Toast.LENGTH_LONG).show();
		}
	}

	private void initLayoutParams() {
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// The window never takes focus or touches, so the app beneath keeps receiving input.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// API 26 and above require TYPE_APPLICATION_OVERLAY for this window; older versions use
		// TYPE_TOAST.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else{
			layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The offset from the bottom is a tenth of the screen height, e.g. 1920 px gives 192 px.
		layoutParams.y = dm.heightPixels / 10;
	}

	public void hide() {
		try {
			// Clearing the text is what makes isShowing return false; removeView throws when the
			// view is not attached, and that is caught here.
			handler.removeMessages(1);
			windowManager.removeView(toastView);
			messageView.setText("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static ToastManager instance;

	/**
	 * Not synchronized; the context is used only by the first call.
	 */
	public static ToastManager getInstance(Context context) {
		if (instance == null) {
			instance = new ToastManager(context);
		}
		return instance;
	}

	public static void showToast(Context context, String message) {
		showToastWithDuration(context, message, 0, false);
	}

	public static void showToastWithDuration(Context context, String message,
			int duration, boolean isLongDuration) {
		if (instance == null) {
			instance = new ToastManager(context);
		}
		ToastManager.isLongDuration = isLongDuration;

		Message msg = new Message();
		msg.what = 0;
		msg.obj = message;

		// A queued show and delayed hides from earlier calls are dropped.
		instance.handler.removeMessages(0);
		instance.handler.removeMessages(1);
		instance.handler.sendMessage(msg);

		// A duration of 0 or less is worked out from the text length at 200 ms per character, e.g.
		// 10 characters stay for 2000 ms.
		if (duration <= 0) {
			duration = message.length() * 200;
		}

		instance.handler.sendEmptyMessageDelayed(1, duration);
	}

	/**
	 * 用于判断Toast是否在显示
	 */
	public boolean isShowing() {
		// 只要messageView显示的有值，就说明已经认为是在显示了
		if (instance.messageView.getText().length() != 0)
			return true;
		return false;
	}
}
