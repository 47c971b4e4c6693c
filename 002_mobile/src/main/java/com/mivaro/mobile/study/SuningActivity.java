/*
 * Base activity for MVP screens that gathers the shared screen plumbing. onCreate resets the
 * resource configuration, then creates the presenter and attaches it; onDestroy detaches it.
 * setContentView(id, true) can wrap the layout under a header. Network tasks run through
 * executeNetTask, whose callbacks show and hide one shared loading dialog and pass JSON results to
 * onNetResult. Between onSaveInstanceState and onResume, dialogs are queued in mDialogList and
 * shown on resume. gotoLogin keeps listeners until a UserEvent reports the outcome. Other helpers
 * read role flags from preferences, load plugin APKs, toggle the keyboard, and manage an offline
 * overlay driven by a connectivity receiver.
 */
package com.mivaro.mobile.study;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivaro.dl.ebuy.dynamicload.SuningDLBaseActivity;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.study.common.custom.view.CustomDialog;
import com.mivaro.mobile.study.common.custom.view.HeaderBuilder;
import com.mivaro.mobile.study.common.custom.view.LoadingDialog;
import com.mivaro.mobile.study.common.custom.view.SuningDialogFragment;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.common.receivers.NetConnectionReceiver;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.ExitAppEvent;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;
import com.mivaro.service.ebuy.service.statistics.StatisticsManager;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.user.LoginListener;
import com.mivaro.service.ebuy.service.user.UserService;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Activity基类：标题栏、加载框、对话框、登录回调、插件加载等公共方法。
 */
public abstract class SuningActivity<V extends PSCBaseActivityPresenter, T extends PSCIMvpView>
		extends SuningDLBaseActivity implements EventBusSubscriber, IPagerStatistics {

	/**
	 * Holds the simple name of the concrete subclass. The loading dialog's back handler compares
	 * it with getRunningActivity(), which also trims to the simple class name, so both sides must
	 * stay in that form.
	 */
	protected final String TAG = getClass().getSimpleName();
	private HeaderBuilder mHeaderBuilder;
	private View mStatelliteMenu; // 菜单View

	/**
	 * Milliseconds during which repeated network-error toasts are suppressed. The flag below is
	 * static, so it is shared by every instance of every subclass in the process.
	 */
	private static final long TOAST_INTERVAL = 5000; // 网络连接错误提示框显示间隔毫秒数
	private static boolean NET_NOT_CONNECT_TOAST_ENABLED = true; // 网络连接错误提示框是否可见
	/**
	 * Works as a state flag. It is non-null only after onSaveInstanceState; while it is non-null,
	 * showDialog queues dialogs here instead of committing fragments. onResume shows the queue and
	 * sets the field back to null.
	 */
	private List<SuningDialogFragment> mDialogList; // 正常为null,保存在onsavedinstance后但还没调用onresume时的dialog
	/**
	 * A non-empty list means a login screen has been launched and is waiting for a UserEvent.
	 * Further gotoLogin calls only add their listener.
	 */
	private List<LoginListener> mLoginListenerList; // 记录登录回调集合
	// 断网提示层
	protected View mNetWorkView;
	/**
	 * Created lazily and reused by both showLoadingView and showMomentLoadingView, so there is
	 * only one loading dialog per activity.
	 */
	private LoadingDialog.Controller mLoadingController;
	protected int mSource;
	protected V presenter;
	/**
	 * Set to true in onResume and to false in onPause, so it tracks whether the screen is in the
	 * foreground.
	 */
	private boolean needShowCouponDialog = false; // 是否需要展示
	private boolean showCheckAccountDialog = true; // 是否显示对账单

	// 网络连接观察者
	protected NetConnectionReceiver mNetConnectionReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// setToDefaults resets values such as fontScale to their defaults. Applying this
		// configuration keeps this activity's resources from following the system font-size
		// setting.
		Configuration config = new Configuration();
		config.setToDefaults(); // 使用默认配置
		res.updateConfiguration(config, res.getDisplayMetrics());
		// The presenter is created after super.onCreate. The cast requires the subclass to
		// implement PSCIMvpView; otherwise it throws ClassCastException whenever a presenter
		// exists.
		presenter = createPresenter();
		if(presenter != null){
			presenter.attachView((PSCIMvpView) this);
		}
	}

	/**
	 * 创建Presenter
	 * @return
     */
	public V createPresenter(){
		// Returns null by default, so there is no presenter. Subclasses override this to supply
		// one.
		return null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 * When isShowTitle is true, the layout is inflated and wrapped under a header. mHeaderBuilder
	 * is only created on that path, so the header setters below do nothing for screens set up any
	 * other way.
	 */
	public void setContentView(int layoutResID, boolean isShowTitle) {
		if (isShowTitle) {
			View view = getLayoutInflater().inflate(layoutResID, null);
			setContentView(getTitleContentView(view));
		} else {
			setContentView(layoutResID);
		}
	}

	/**
	 * Inflates the title container and lets onCreateHeader configure a new HeaderBuilder. It then
	 * adds the header at the fixed public_space_96px height, followed by the content filling the
	 * width. Layout params are given explicitly because both inflations pass a null parent.
	 */
	@SuppressLint("InflateParams")
	private View getTitleContentView(View view) {

		LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_title_container, null);

		// 设置标题
		mHeaderBuilder = new HeaderBuilder(this);
		// onCreateHeader must run before getHeaderView so that subclass customisations are in the
		// header view that gets added.
		onCreateHeader(mHeaderBuilder);
		View headerView = mHeaderBuilder.getHeaderView();

		contentView.addView(headerView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, getResources()
						.getDimensionPixelSize(R.dimen.public_space_96px)));
		contentView.addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return contentView;
	}

	/**
	 * 创建标题
	 * 
	 * @param header
	 */
	protected void onCreateHeader(HeaderBuilder header) {
		header.setBackActionListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A true result from onBackKeyPressed means the subclass handled the back action,
				// so the activity is not finished.
				if (onBackKeyPressed()) {
					return;
				}
				finish();
			}
		});
		// Kept in a field so that the menu visibility and unread-mark setters can reach it. The
		// field stays null until a header is built.
		mStatelliteMenu = createSatelliteMenu();
		header.addActionView(mStatelliteMenu);
	}
	/**
	 * Inflates the header action view with a fixed icon. The unread mark starts GONE;
	 * updatePopupMenu turns it on later when messages are unread.
	 */
	private View createSatelliteMenu() {
		View actionView = LayoutInflater.from(this).inflate(
				R.layout.view_header_action_view, null);
		ImageView icon = (ImageView) actionView
				.findViewById(R.id.iv_action_icon);
		icon.setImageResource(R.drawable.androidy);
		actionView.findViewById(R.id.iv_action_mark)
				.setVisibility(View.GONE);
		return actionView;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first BACK event is offered to onBackKeyPressed (repeatCount 0). Auto-repeats
		// from a held key and all other keys go straight to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			SuningLog.d(TAG, " onKeyDown 1");
			if (onBackKeyPressed()) {
				return true;
			}
		}
		SuningLog.d(TAG, " onKeyDown 2");
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hook shared by the hardware back key, the header back button and the loading dialog's back
	 * press. Return true to consume the back action and keep the activity open.
	 */
	protected boolean onBackKeyPressed() {
		return false;
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * activity的来源
	 * 
	 * @return
	 */
	public int getSource() {
		// This class never assigns mSource, so it stays 0 unless a subclass sets it.
		return mSource;
	}

	/**
	 * 设置标题背景色
	 * 
	 * @param color
	 */
	public void setHeaderBackgroundColor(int color) {
		// This and the other header setters do nothing when mHeaderBuilder is null, that is,
		// before or without setContentView(id, true).
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setHeaderBackgroundColor(color);
		}
	}

	/**
	 * 设置标题背景
	 * 
	 * @param resid
	 */
	public void setHeaderBackgroundResource(int resid) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setHeaderBackgroundResource(resid);
		}
	}

	/**
	 * 设置标题返回键
	 * 
	 * @param bm
	 */
	public void setHeaderBackActionBitmap(Bitmap bm) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setBackActionBitmap(bm);
		}
	}

	/**
	 * 设置标题返回键
	 * 
	 * @param drawable
	 */
	public void setHeaderBackActionDrawable(Drawable drawable) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setBackActionDrawable(drawable);
		}
	}

	/**
	 * 设置标题返回键图片
	 * 
	 * @param resId
	 */
	public void setHeaderBackActionImageResource(int resId) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setBackActionImageResource(resId);
		}
	}

	/**
	 * 设置标题返回键的点击监听器
	 * 
	 * @param listener
	 */
	public void setHeaderBackClickListener(View.OnClickListener listener) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setBackActionListener(listener);
		}
	}

	/**
	 * 设置标题返回键是否可见
	 * 
	 * @param visible
	 */
	public void setHeaderBackVisible(boolean visible) {
		if (mHeaderBuilder != null) {
			// GONE is used rather than INVISIBLE, so the hidden back action gives up its space in
			// the header.
			mHeaderBuilder
					.setBackActionVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置标题文本
	 * 
	 * @param titleResId
	 */
	public void setHeaderTitle(int titleResId) {
		// getText keeps any styling in the string resource, unlike getString.
		setHeaderTitle(getText(titleResId));
	}

	/**
	 * 设置标题文本
	 * 
	 * @param title
	 */
	public void setHeaderTitle(CharSequence title) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setTitle(title);
		}
	}

	/**
	 * 设置标题字体颜色
	 * 
	 * @param color
	 */
	public void setHeaderTitleTextColor(int color) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setTitleTextColor(color);
		}
	}

	/**
	 * 设置标题是否可见
	 * 
	 * @param visible
	 */
	public void setHeaderTitleVisible(boolean visible) {
		if (mHeaderBuilder != null) {
			mHeaderBuilder.setTitleVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置菜单是否可见
	 * 
	 * @param visible
	 */
	public void setSatelliteMenuVisible(boolean visible) {
		// Does nothing until the header menu has been created in onCreateHeader.
		if (mStatelliteMenu != null) {
			mStatelliteMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置菜单未读消息图标是否可见
	 * 
	 * @param visible
	 */
	protected void setSatelliteMenuMarkVisible(boolean visible) {
		if (mStatelliteMenu != null) {
			mStatelliteMenu.findViewById(R.id.iv_action_mark).setVisibility(
					visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 判断菜单未读消息图标是否可见
	 * 
	 * @return
	 */
	private boolean isSatelliteMenuMarkVisible() {
		// With no header menu, the mark counts as not visible.
		if (mStatelliteMenu == null) {
			return false;
		}
		return mStatelliteMenu.findViewById(R.id.iv_action_mark)
				.getVisibility() == View.VISIBLE;
	}

	/**
	 * 退出程序
	 * 
	 * @param e
	 */
	public void onSuningEvent(ExitAppEvent e) {
		// Any ExitAppEvent delivered to this subscriber finishes this activity.
		finish();
	}

	/*
	 * 收到消息事件时更新菜单未读标识
	 */
	public void onSuningEvent(MessageEvent messageEvent) {
		// Refreshes the unread mark first. The log line then shows the count that updatePopupMenu
		// may have just loaded.
		updatePopupMenu();
		SuningLog.i("---MessageEvent act---", "" +
				getUserService().unreadMsgNum);
	}

	/**
	 * 更新未读数，设置弹出菜单项
	 */
	private void updatePopupMenu() {
			int unreadMsgNum = getUserService().unreadMsgNum;
			// -1 means the count has not been loaded yet, so the stored "unread_msg_total" is used
			// (0 when absent). For example, with -1 in memory and 3 stored, the count becomes 3.
			// The mark then shows if the user is logged in and stays hidden if they are not.
			if (unreadMsgNum == -1) {
				getUserService().unreadMsgNum = SuningSP.getInstance().getPreferencesVal(
						"unread_msg_total", 0);
			}
			setSatelliteMenuMarkVisible(((getUserService().unreadMsgNum > 0) && getUserService()
					.isLogin()));
			SuningLog.i("---msg num updatePopupMenu activity---", ""
					+ getUserService().unreadMsgNum);
	}

	/**
	 * 显示数据加载框（默认可取消）
	 */
	public void showLoadingView() {
		// Plain calls get a dialog that can be cancelled.
		showLoadingView(true);
	}

	public void showLoadingView(boolean cancelable) {
		// Nothing is shown while the activity is finishing, because a fragment would be committed
		// to a dying activity.
		if (isFinishing()) {
			return;
		}
		// The back-press listener is attached only once, when the controller is created. It hides
		// the dialog, then finishes the activity only if the subclass does not consume back and
		// this activity is on top. For example, TAG "OrderActivity" matches a top activity
		// "x.y.OrderActivity", which trims to "OrderActivity".
		if (mLoadingController == null) {
			mLoadingController = new LoadingDialog.Controller();
			mLoadingController
					.setOnBackPressedListener(new LoadingDialog.OnBackPressedListener() {
						public void onBackPressed() {
							SuningLog.d(TAG, "showLoadingView() onBackPressed");
							hideLoadingView();
							if (!onBackKeyPressed()
									&& TAG.equals(getRunningActivity())) {
								finish();
							}
						}
					});
		}

		// Set on every call because the controller is reused, so the last caller's setting wins.
		mLoadingController.getLoadingDialg().setCancelable(cancelable);

		// The dialog is shown only when GeneralUtils.isNotNullOrZeroSize reports false for the
		// queued-dialog list. Exceptions from show, such as a fragment commit after state is
		// saved, are caught and printed instead of crashing the screen.
		if (!GeneralUtils.isNotNullOrZeroSize(mDialogList) && !isFinishing()) {
			try {
				mLoadingController.show(getFragmentManager());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 隐藏数据加载框
	 */
	public void hideLoadingView() {
		// Safe to call before any loading view has been created.
		if (mLoadingController != null) {
			mLoadingController.dismiss();
		}
	}

	/**
	 * 获取当前activity界面的title
	 * 
	 * @return
	 */
	public String getStatisticsTitle() {
		// Returns null by default; getPagerStatistics reports this value.
		return null;
	};

	/**
	 * Empty by default; subclasses override it.
	 */
	public void gotoLoginByCheckToken() {
	}

	/**
	 * 显示短暂数据加载框
	 * 
	 * @param seconds
	 *            : 加载框消失的延时毫秒数
	 */
	public void showMomentLoadingView(final long seconds) {
		// Shares the lazily created controller and back handling with showLoadingView, but is
		// always cancellable. It shows the dialog only when mDialogList is null and the activity
		// is not finishing.
		if (mLoadingController == null) {
			mLoadingController = new LoadingDialog.Controller();
			mLoadingController
					.setOnBackPressedListener(new LoadingDialog.OnBackPressedListener() {
						public void onBackPressed() {
							SuningLog.d(TAG, "showLoadingView() onBackPressed");
							hideLoadingView();
							if (!onBackKeyPressed()
									&& TAG.equals(getRunningActivity())) {
								finish();
							}
						}
					});
		}

		mLoadingController.getLoadingDialg().setCancelable(true);

		if (mDialogList == null && !isFinishing()) {
			mLoadingController.show(getFragmentManager());
		}
		// 延时后自动关闭loading框
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Runs after seconds milliseconds (for example, 1500 gives 1.5 s) on the looper of
				// the calling thread. It dismisses whatever the shared controller is showing at
				// that time, including a dialog opened later by showLoadingView.
				if(mLoadingController != null) {
					mLoadingController.dismiss();
				}

			}
		}, seconds);
	}

	/**
	 * 网络连接无效提示
	 */
	public void showNetworkErrorToast() {

		// Throttles the toast across all screens. A call at t=0 shows it and clears the flag, a
		// call at t=2 s is ignored, and after TOAST_INTERVAL (5 s) the posted runnable re-enables
		// it. new Handler() needs a looper on the calling thread.
		if (NET_NOT_CONNECT_TOAST_ENABLED) {
			Toast.makeText(that, R.string.network_withoutnet,
					Toast.LENGTH_SHORT).show();
			NET_NOT_CONNECT_TOAST_ENABLED = false;
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					NET_NOT_CONNECT_TOAST_ENABLED = true;
				}
			}, TOAST_INTERVAL);
		}

	}

	/**
	 * 网络任务结果回调，子类按需重写
	 */
	public  void onNetResult(SuningJsonTask task, SuningNetResult result) {
	};

	/**
	 * 任务生命周期回调
	 */
	private SuningNetTask.LifecycleCallbacks mTaskLifecycleCallbacks = new SuningNetTask.LifecycleCallbacks() {

		public <T> void onStart(SuningNetTask<T> task) {
			// 0：不显示加载框
			if (task.getLoadingType() == 0) {
				return;
			}
			showLoadingView(task.isLoadingCancelable());
		}

		@Override
		public <T> void onCanceled(SuningNetTask<T> task) {
			// A cancelled task always closes the loading view, whatever its loadingType.
			hideLoadingView();
		}

		@Override
		public <T> void onFinished(SuningNetTask<T> task) {
			// 2：结束后不关闭加载框
			if (task.getLoadingType() == 2) {
				return;
			}
			hideLoadingView();
		}
	};

	/**
	 * 任务结果回调
	 */
	private SuningNetTask.OnResultListener mNetResultLitener = new SuningNetTask.OnResultListener() {
		@Override
		public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
			// Results that arrive after the activity starts finishing are dropped.
			if (isFinishing()) {
				return;
			}
			// Only SuningJsonTask results reach onNetResult; this listener ignores results from
			// any other task type.
			if (task instanceof SuningJsonTask) {
				SuningActivity.this.onNetResult((SuningJsonTask) task, result);
			}
		}
	};

	/**
	 * 执行网络请求：结果交给 onNetResult，加载框按任务的 loadingType 显示与关闭
	 */
	public final <T> void executeNetTask(SuningNetTask<T> task) {
		// The method is final, so every subclass uses this wiring. A null task is ignored. Both
		// listeners are set before execute, so onStart can already show the loading view.
		if (task != null) {
			task.setOnResultListener(mNetResultLitener);
			task.setLifecycleCallbacks(mTaskLifecycleCallbacks);
			task.execute();
		}
	}

	/**
	 * 登陆
	 */
	public synchronized void gotoLogin() {
		// Each gotoLogin overload ends in gotoLogin(LoginListener, String).
		gotoLogin(null);
	}

	public synchronized void gotoLogin(LoginListener l, boolean showPwdDialog){
		// When showPwdDialog is true, a password-reset toast is shown before the usual login flow.
		if(showPwdDialog){
			displayToast("密码重置成功，请使用新密码登录");
		}
		gotoLogin(l);
	}

	/**
	 * 重载登陆方法，参数预留作特殊使用
	 * 
	 * @param l
	 */
	public synchronized void gotoLogin(LoginListener l) {
		gotoLogin(l, null);
	}
	public synchronized void gotoLogin(LoginListener l, String mobileNum) {
		// 该对象不为空，则说明当前有一个登录动作正在进行
		if (mLoginListenerList == null) {
			mLoginListenerList = new ArrayList<LoginListener>();
		} else {
			if (!mLoginListenerList.isEmpty()) {
				if (!mLoginListenerList.contains(l)) {
					mLoginListenerList.add(l);
				}
				return;
			}
		}
		// When logged out, the listener is stored (even if null) and the login activity slides in
		// from the bottom. When already logged in, the listener gets 1 at once and the list stays
		// empty.
		if (!isLogin()) {
			mLoginListenerList.add(l);
			startActivity(new Intent(that, LsyLoginActivity.class));
			overridePendingTransition(R.anim.anim_bottom_in,
					R.anim.anim_bottom_out);
		} else {
			if (l != null) {
				l.onLoginResult(1);
			}
		}
	}

	/**
	 * 回调参数值：1 获取登录态成功，3 获取登录态失败
	 */
	public void onSuningEvent(UserEvent userEvent) {
		// Login and login-cancel events settle the pending callbacks. Each non-null listener gets
		// 1 if the user is now logged in and 3 otherwise; a cancel therefore gives 3. The list is
		// then cleared, so the next gotoLogin launches the login screen again.
		if (userEvent.getEventType() == UserEvent.TYPE_LOGIN || userEvent.getEventType() == UserEvent.TYPE_LOGIN_CANCEL) {
			if (mLoginListenerList == null || mLoginListenerList.isEmpty())
				return;
			int loginResult = 3;
			if (isLogin()) {
				loginResult = 1;
			}
			for (LoginListener loginListener : mLoginListenerList) {
				if (loginListener != null) {
					loginListener.onLoginResult(loginResult);
				}
			}
			mLoginListenerList.clear();
		}
	}

	/**
	 * 判断是否登陆。
	 * 
	 * @return
	 */
	public boolean isLogin() {
		// A missing user service counts as logged out.
		UserService userService = getUserService();
        if(userService != null){
            return userService.isLogin();
        }else{
            return false;
        }
	}

	/**
	 * 是否是母版
	 * @return
	 */
	public boolean isMainUser() {
		// A stored mainFlag of "0" means the main account. A missing key falls back to "-1", which
		// gives false.
		String mainFlag = SuningSP.getInstance()
				.getPreferencesVal("mainFlag", "-1");
		return mainFlag.equals("0");
	}

	/**
	 * 是否显示产品价格
	 * @return
     */
	public boolean isShowPrice() {
		boolean result = false;
		// For the main account ("0"), prices show only when audit_status is 1. For a sub-account
		// ("1"), roleCode is matched by substring: "2,5" qualifies through "5". Any other
		// mainFlag, including a missing one, gives false.
		String mainFlag = SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
		if(mainFlag.equals("0")){
			int mStatus = SuningSP.getInstance().getPreferencesVal("audit_status", -1);
			if(mStatus == 1){
				result = true;
			}else{
				result = false;
			}
		}else if(mainFlag.equals("1")){
			String roleCode = SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
			if(roleCode.contains("1") || roleCode.contains("5")){
				result = true;
			}
		}
		return result;

	}

	/**
	 * 是否显示发布的任务
	 * @return
     */
	public boolean isShowTask() {
		boolean result = false;
		// The main account always sees tasks. A sub-account needs "1" somewhere in roleCode, and
		// any other mainFlag gives false.
		String mainFlag = SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
		if(mainFlag.equals("0")){
			result = true;
		}else if(mainFlag.equals("1")){
			String roleCode = SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
			if(roleCode.contains("1")){
				result = true;
			}
		}
		return result;
	}

	/**
	 * 是否显示投诉举报
	 * @return
     */
	public boolean isShowReport() {
		boolean result = false;
		// Same structure as isShowTask, but a sub-account qualifies with either "1" or "2" in
		// roleCode.
		String mainFlag = SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
		if(mainFlag.equals("0")){
			result = true;
		}else if(mainFlag.equals("1")){
			String roleCode = SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
			if(roleCode.contains("1") || roleCode.contains("2")){
				result = true;
			}
		}
		return result;
	}

	// ----------通用服务方法封装
	/**
	 * 服务取自运行中的应用：独立运行时是插件自己的 SuningApplication，由宿主载入时是宿主的应用
	 */
	public UserService getUserService() {
		// The cast requires the running application to be an SNApplication; otherwise it throws
		// ClassCastException. The same cast is used by the two getters below.
		return ((SNApplication) getApplication()).getUserService();
	}

	public DeviceInfoService getDeviceInfoService() {
		return ((SNApplication) getApplication()).getDeviceInfoService();
	}

	public LocationService getLocationService() {
		return ((SNApplication) getApplication()).getLocationService();
	}

	// ----------页面统计
	@Override
	public boolean isPagerStatisticsEnable() {
		// Always true here; subclasses override it to opt out of page statistics.
		return true;
	}

	@Override
	public String getPagerStatistics() {
		return getStatisticsTitle();
	}

	@Override
	public void pagerStatisticsOnResume() {
		StatisticsManager statistics = StatisticsManager.getInstance();
		// Each of the two statistics back ends is checked for null separately, so either one can
		// be absent without affecting the other.
		if (statistics != null && isPagerStatisticsEnable()) {
			if (statistics.getSAStatistics() != null) {
				statistics.getSAStatistics().pagerOnResume(that, this);
			}
			if (statistics.getCTStatistics() != null) {
				statistics.getCTStatistics().pagerOnResume(that, this);
			}
		}
	}

	@Override
	public void pagerStatisticsOnPause() {
		StatisticsManager statistics = StatisticsManager.getInstance();
		if (statistics != null && isPagerStatisticsEnable()) {
			if (statistics.getSAStatistics() != null) {
				statistics.getSAStatistics().pagerOnPause(that, this);
			}
			if (statistics.getCTStatistics() != null) {
				statistics.getCTStatistics().pagerOnPause(that, this);
			}
		}
	}

	@Override
	public StatisticsData getPageStatisticsData() {
		StatisticsData statisticsData = new StatisticsData();
		// The page URL is the fully qualified name of the concrete subclass.
		statisticsData.setPageUrl(getClass().getName());
		return statisticsData;
	}

	/**
	 * 获取手机屏幕宽度
	 * @return
	 */
	public int getScreenWidth() {
		return getDeviceInfoService().getScreenWidth(this);
	}

	/**
	 * 获取手机屏幕高度
	 * @return
	 */
	public int getScreenHeight() {
		return getDeviceInfoService().getScreenHeight(this);
	}

	/**
	 * 获取B2C城市ID
	 * @return
	 */
	public String getCityId() {
		return getLocationService().getCityB2CCode();
	}

	public void displayAlertMessag(int messageId) {
		displayAlertMessag(getText(messageId));
	}

	public void displayAlertMessag(CharSequence message) {
		// Single-button alert that cannot be cancelled; the confirm button gets a null listener.
		// Like every builder below, it goes through showDialog, so it is queued while state is
		// saved.
		SuningDialogFragment dialog = new CustomDialog.Builder()
				.setMessage(message)
				.setRightButton(getString(R.string.app_dialog_confirm), null)
				.setCancelable(false).create();
		showDialog(dialog);
	}

	/**
	 * 显示警告弹出框
	 * @param message
	 * @param rightTxt
	 */
	public void displayAlertMessag(CharSequence message, CharSequence rightTxt) {
		SuningDialogFragment dialog = new CustomDialog.Builder()
				.setMessage(message)
				.setRightButton(rightTxt, null)
				.setCancelable(false).create();
		showDialog(dialog);
	}

	/**
	 * 显示警告弹出框
	 * @param message
	 * @param rightTxt
	 * @param rightListener
	 */
	public void displayAlertMessag(CharSequence message, CharSequence rightTxt,View.OnClickListener rightListener) {
		SuningDialogFragment dialog = new CustomDialog.Builder()
				.setMessage(message)
				.setRightButton(rightTxt, rightListener)
				.setCancelable(false).create();
		showDialog(dialog);
	}

	/**
	 * 自定义提示框
	 * @param title
	 * @param content
	 * @param cancelBtnText
	 * @param cancelClickListener
	 * @param confirmBtnText
	 * @param confirmClickListener
	 */
	public void displayDialog(CharSequence title, CharSequence content,CharSequence cancelBtnText,
							  View.OnClickListener cancelClickListener,CharSequence confirmBtnText,
							  View.OnClickListener confirmClickListener){
		// This overload always produces a dialog that cannot be cancelled.
		displayDialog(title, content, false, cancelBtnText, cancelClickListener, confirmBtnText, confirmClickListener);
	}

	public void displayCancelableDialog(CharSequence title, CharSequence content,boolean cancelable,CharSequence cancelBtnText,
							  View.OnClickListener cancelClickListener,CharSequence confirmBtnText,
							  View.OnClickListener confirmClickListener){
		displayDialog(title, content, cancelable, cancelBtnText, cancelClickListener, confirmBtnText, confirmClickListener);
	}

	/**
	 * 自定义提示框
	 * @param title
	 * @param content
	 * @param cancelable
	 * @param cancelBtnText
	 * @param cancelClickListener
	 * @param confirmBtnText
	 * @param confirmClickListener
	 */
	public void displayDialog(CharSequence title, CharSequence content,boolean cancelable,CharSequence cancelBtnText,
						   View.OnClickListener cancelClickListener,CharSequence confirmBtnText,
						   View.OnClickListener confirmClickListener){
		SuningDialogFragment dialog = new CustomDialog.Builder()
				.setTitle(title)
				.setMessage(content)
				.setLeftButton(cancelBtnText, cancelClickListener)
				.setRightButton(confirmBtnText, confirmClickListener)
				.setCancelable(cancelable)
				.create();
		showDialog(dialog);

	}

	public void displayDialog(CharSequence title, CharSequence content,boolean cancelable,CharSequence cancelBtnText,
							  View.OnClickListener cancelClickListener,CharSequence confirmBtnText,
							  View.OnClickListener confirmClickListener,int customMargin,int titleSize,String titleColor,int contentSize,String contentColor){
		// title and content are turned to strings by concatenation, which drops any spans. The
		// results are wrapped in a font tag and parsed as HTML, so markup inside them is
		// interpreted too. For example, titleColor "#333333" and title "Tip" give <font
		// color='#333333'>Tip</font>.
		Spanned newTitle  = Html.fromHtml("<font color='" + titleColor + "'>" + title + "</font>");
		Spanned newContent  = Html.fromHtml("<font color='" + contentColor + "'>" + content + "</font>");
		SuningDialogFragment dialog = new CustomDialog.Builder()
				.setTitle(newTitle).setMessage(newContent)
				.setTitleBottomMargin(customMargin)
				.setTitleSize(titleSize).setContentSize(contentSize)
				.setLeftButton(cancelBtnText, cancelClickListener)
				.setRightButton(confirmBtnText, confirmClickListener)
				.setCancelable(cancelable)
				.create();
		showDialog(dialog);

	}


	@Override
	public void onResume() {
		super.onResume();
		// 处理 onsavedinstance后的dialog 
		if (mDialogList != null) {
			for (SuningDialogFragment dialog : mDialogList) {
				dialog.show(getFragmentManager(), dialog.getName());
			}
			mDialogList.clear();
			mDialogList = null;
		}
		// Runs on every resume, after queued dialogs are shown.
		checkIsAutoLoginFail();
		updatePopupMenu();
		needShowCouponDialog = true;
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newly delivered one
		// rather than the launch intent.
		setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared on pause, so the flag is true only between onResume and onPause.
		needShowCouponDialog = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(presenter != null){
			// Pairs with the attach in onCreate so the presenter no longer refers to a destroyed
			// view.
			presenter.detachView((PSCIMvpView) this);
		}
	}

	/**
	 * 检查自动登录是否失败
	 */
	protected void checkIsAutoLoginFail() {
		int type = SuningSP.getInstance().getPreferencesVal("sucureType", 0);
		// 0 means no pending auto-login failure. A non-zero type shows the dialog, then both keys
		// are reset, so the dialog appears on one resume only. For example, type 2 shows the
		// login-failed dialog and the next resume reads 0.
		if (type == 0) {
			return;
		}
		String url = SuningSP.getInstance().getPreferencesVal("sucureUrl", "");
		showErrorDialog(url, type);
		SuningSP.getInstance().putPreferencesVal("sucureType", 0);
		SuningSP.getInstance().putPreferencesVal("sucureUrl", "");
	}

	private void showErrorDialog(final String secureUrl, int failType) {
		CharSequence rightText = "";
		CharSequence leftText = "";
		CharSequence contentText = "";
		// Type 1 uses the security-check texts and type 2 the login-failed texts. Any other type
		// keeps all three texts empty. The dialog uses the six-argument overload, so it has no
		// title and cannot be cancelled.
		if (failType == 1) {
			rightText = getText(R.string.secure_check_dialog_confirm);
			leftText = getText(R.string.secure_check_dialog_cancel);
			contentText = getText(R.string.dialog_msg_go2secure_check);
		} else if (failType == 2) {
			rightText = getText(R.string.logon_fail_dialog_confirmbtn_hint);
			leftText = getText(R.string.app_dialog_cancel);
			contentText = getText(R.string.logon_fail_dialog_content_hint);
		}
		View.OnClickListener leftListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				return;
			}
		};
		View.OnClickListener rightListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				return;
			}
		};
		displayDialog(null, contentText, leftText, leftListener, rightText, rightListener);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This runs after super has saved state, when committing a fragment would throw. Creating
		// the list switches showDialog into queueing mode until onResume.
		mDialogList = new ArrayList<SuningDialogFragment>();
		
	}

	/**
	 * 弹出dialog,若onsaveInstance后请调用该方法
	 * 
	 * @param dialog
	 */
	public void showDialog(SuningDialogFragment dialog) {
		// Dialogs requested while the activity is finishing are dropped, not queued.
		if (isFinishing()) {
			return;
		}
		if (mDialogList != null) {
			mDialogList.add(dialog);
		} else {
			dialog.show(getFragmentManager(), dialog.getName());
		}
	}

	public void displayToast(int id) {
		displayToast(getText(id));
	}

	public void displayToast(CharSequence text) {
		// Short toasts only; the int overload above resolves the text with getText.
		Toast.makeText(that, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取插件apk文件
	 */
	public String getPluginApk(String apkFileName) {
		// The manager is obtained per call. soToApk returns the APK path, which loadPlugin passes
		// to loadApk.
		DLPluginManager mPluginManager = DLPluginManager.getInstance(this);
		return mPluginManager.soToApk(this, apkFileName);
	}

	/**
	 * 调用插件的方法：加载插件到缓存中
	 */
	public void loadPlugin(String apkFileName) {
		DLPluginManager mPluginManager = DLPluginManager.getInstance(this);
		mPluginManager.loadApk(getPluginApk(apkFileName));
	}
	
	/**
	 * 调用插件的方法：启动插件
	 */
	public void launchPlugin(DLIntent dlIntent, String apkFileName){
		// Starts the plugin through the manager with this activity as the context.
		DLPluginManager mPluginManager = DLPluginManager.getInstance(this);
		mPluginManager.launchPlugin(this, dlIntent, apkFileName);
	}

	/**
	 * 切换键盘显示状态
	 */

	protected void toggleKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected void hideKeyboard2() {
		InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the window's softInputMode is not exactly
		// SOFT_INPUT_STATE_HIDDEN and some view has focus. The comparison uses the whole field, so
		// a mode that combines the hidden state with an adjust flag does not count as equal.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null) {
				m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	protected void hideKeyboard(View editText){
		InputMethodManager imm =
				(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Uses the given view's window token with no flags, so the view does not need focus.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	protected void delayShowKeyboad(final EditText editText) {
		// After 500 ms, a Timer background thread calls toggleKeyboard. Because this toggles
		// rather than shows, a keyboard that is already open at that moment gets hidden.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toggleKeyboard();
			}
		}, 500);
	}

	protected void showKeyboard(View editText){
		InputMethodManager imm =
				(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	}

	protected void synPayCookie() {
		// Copies the caller's cookies at the moment of the call. Cookies that change later reach
		// the payment SDKs only after this method runs again.
		List<HttpCookie> cookies = SuningCaller.getInstance().getCookies();
        // Each cookie is copied by name and value only, and the store is handed to the cashier SDKs.
        BasicCookieStore sdkCookieStore = new BasicCookieStore();
		for(HttpCookie cookie : cookies){
			Cookie sdkCookie = new BasicClientCookie(cookie.getName(), cookie.getValue());
			sdkCookieStore.addCookie(sdkCookie);
		}
		// The same store instance is handed to all three CashierApplication classes.
		com.mivaro.mobile.paysdk.pay.CashierApplication.setCookies(sdkCookieStore);
		com.mivaro.mobile.transfersdk.pay.CashierApplication.setCookies(sdkCookieStore);
		com.mivaro.mobile.rechargepaysdk.pay.CashierApplication.setCookies(sdkCookieStore);
	}

	/**
	 * 注册网络状态广播接收器
	 */
	protected void regNetConnectionReceiver() {
		// Listens for the connectivity-change broadcast. An active connection hides the offline
		// overlay and a lost one shows it. Pair each call with unRegNetConnectionReceiver.
		mNetConnectionReceiver = new NetConnectionReceiver();
		registerReceiver(mNetConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		mNetConnectionReceiver.setOnNetConnectionListener(new NetConnectionReceiver.OnNetConnectionListener() {
            @Override
            public void onNetConnectionActive() {
                SuningLog.d(TAG, "NetConnectionReceiver---hideNetWorkView");
                hideNetWorkView();
            }

            @Override
            public void onNetConnectionInActive() {
                SuningLog.d(TAG, "NetConnectionReceiver---addNetWorkView");
                addNetWorkView();
            }
        });
    }

	/**
	 * 断网提示层
	 */
	public void addNetWorkView() {
		// An existing overlay is reused by making it visible again. On the first call it is
		// inflated, its content area consumes every touch so the screen beneath cannot be used,
		// and its title bar opens settings. It is then added on top of the content at full size.
		if (mNetWorkView != null) {
			mNetWorkView.setVisibility(View.VISIBLE);
			return;
		}
		mNetWorkView = getLayoutInflater().inflate(R.layout.overlayview_network_fail, null);
		RelativeLayout content_rel = (RelativeLayout) mNetWorkView.findViewById(R.id.content_rel);
		content_rel.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		RelativeLayout loadinWTitle = (RelativeLayout) mNetWorkView.findViewById(R.id.loading_bg_title);
		loadinWTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openNetSetting();
			}
		});
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		addContentView(mNetWorkView, layoutParams);
	}

	private void openNetSetting() {
		// Opens the general system settings screen, not a specific network page.
		Intent intent  = new Intent(Settings.ACTION_SETTINGS);
		startActivity(intent);
	}

	public void hideNetWorkView() {
		// Does nothing if the overlay was never added.
		if (mNetWorkView != null) {
			mNetWorkView.setVisibility(View.GONE);
		}
	}

	/**
	 * 解注册网络状态广播接收器
	 */
	protected void unRegNetConnectionReceiver() {
		// The field is set to null after unregistering, so a second call does nothing.
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered.
		if (mNetConnectionReceiver != null) {
			unregisterReceiver(mNetConnectionReceiver);
			mNetConnectionReceiver = null;
		}
	}

	public void showViewByAnimation(final View view) {
		SuningLog.d(TAG, "showViewByAnimation() ");
		// Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
		// before the 1500 ms fade-in.
		view.setAlpha(0);
		view.setVisibility(View.VISIBLE);
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[] {
				0f, 1f });
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
			}
		});
		anim.setDuration(1500);
		anim.start();
	}

	public void hideViewByAnimation(final View view) {
		SuningLog.d(TAG, "hideViewByAnimation() ");
		// Fades from 1 to 0 over 1500 ms. The view is set to GONE only when the animation ends, so
		// it keeps its layout space during the fade.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[] {
				1f, 0f });
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
			}
		});
		anim.setDuration(1500);
		anim.start();
	}

	/**
	 * 跳转插件Activity，并返回结果值
	 * @param intent
	 * @param apkName
	 * @param requestCode
	 */
	public void jumpPluginPageforResult(DLIntent intent,String apkName, int requestCode) {
		// The plugin is loaded into the cache before the manager starts its activity for the given
		// requestCode.
		loadPlugin(apkName);
		DLPluginManager mPluginManager = DLPluginManager.getInstance(SuningActivity.this);
		mPluginManager.startPluginActivityForResult(SuningActivity.this, intent,requestCode);
	}

	/**
	 * 获取当前界面Activity名称
	 * @return
	 */
	private String getRunningActivity() {
		ActivityManager am = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Takes the top activity of the first task from getRunningTasks(1) and keeps the text
		// after the last dot. For example, "a.b.MainActivity" gives "MainActivity", in the same
		// form as TAG.
		ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
		String activity = runningTaskInfo.topActivity.getClassName();
		return activity.substring(activity.lastIndexOf(".") + 1, activity.length());
	}

}
