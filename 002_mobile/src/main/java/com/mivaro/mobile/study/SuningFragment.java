/*
 * Base fragment that ties a presenter to the Android lifecycle, runs network tasks through shared
 * loading and result callbacks, and forwards UI requests such as loading views, dialogs, toasts
 * and login to the hosting SuningActivity. A presenter from createPresenter is attached in
 * onCreate and detached in onDestroy. executeNetTask checks connectivity first, then installs the
 * fragment's listener and lifecycle callbacks, so loading views follow the task and results reach
 * onNetResult only while the fragment is added. The UI delegates find the host through
 * getSuningActivity, which can also reach through a dynamic-load proxy, and skip the call when no
 * host is found; gotoLogin instead reports 2 to its listener. Subclasses override the empty hooks
 * and may register a connectivity receiver that reports to NetStateListener.
 */
package com.mivaro.mobile.study;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.mivaro.dl.ebuy.dynamicload.SuningDLProxyActivity;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.custom.view.HeaderBuilder;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseFragmentPresenter;
import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.common.receivers.NetConnectionReceiver;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.ExitAppEvent;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.user.LoginListener;
import com.mivaro.service.ebuy.service.user.UserService;

import java.lang.reflect.Field;

/**
 * V is the presenter type built by createPresenter and T is the view type it is attached with; the
 * cast of this to T is checked at runtime against its bound PSCIMvpView, so a subclass that gets a
 * presenter must implement PSCIMvpView.
 */
public class SuningFragment<V extends PSCBaseFragmentPresenter, T extends PSCIMvpView> extends SuningStatisticsFragment implements EventBusSubscriber {
    /**
     * Taken from the runtime class, so lifecycle logs name the concrete subclass rather than this
     * base class.
     */
    protected final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    /**
     * Same object as mActivity, set in onAttach; getFragmentResources reads resources from it
     * while the fragment is attached.
     */
    private Context mContext;
    /**
     * Null until createTitleContentView runs; every header setter checks it and does nothing
     * before then.
     */
    private HeaderBuilder mHeaderBuilder;
    protected final int STATUS_ON_CREATE = 161;
    protected final int STATUS_ON_RESUME = 162;
    protected final int STATUS_ON_PAUSE = 163;
    protected NetConnectionReceiver mNetConnectionReceiver;
    protected View mNetWorkView;
    protected View mHeaderOverView;
    private PopupMenu mSatelliteMenu;
    private ImageView mIVStatelliteMenu;

    protected static final int SMNU_ID_HOME = 0; // 首页
    protected static final int SMNU_ID_SEARCH = 1; // 搜索
    protected static final int SMNU_ID_CATALORY = 2;// 标签
    protected static final int SMNU_ID_SHOPCART = 3;// 我的药集
    protected static final int SMNU_ID_MYSTORE = 4;// 扫一扫

    /**
     * Stays null unless a subclass overrides createPresenter, in which case onCreate and onDestroy
     * skip attach and detach.
     */
    protected V presenter;

    @Override
    public String getPagerStatistics() {
        return "";
    }

    /**
     * Ties a task's loading view to the host: loading type 0 starts without showing it, type 2
     * leaves it showing after the task finishes, and cancellation always hides it. Example: a type
     * 1 task shows the view on start and hides it on finish, while a type 2 task shows it on start
     * and keeps it after finish.
     */
    private SuningNetTask.LifecycleCallbacks mTaskLifecycleCallbacks = new SuningNetTask.LifecycleCallbacks() {

        @Override
        public <T> void onStart(SuningNetTask<T> task) {
            if (task.getLoadingType() == 0) {
                return;
            }
            // showLoadingView still does nothing unless the fragment is resumed.
            showLoadingView(task.isLoadingCancelable());
        }

        @Override
        public <T> void onCanceled(SuningNetTask<T> task) {
            hideLoadingView();
        }

        @Override
        public <T> void onFinished(SuningNetTask<T> task) {
            if (task.getLoadingType() == 2) {
                return;
            }
            hideLoadingView();
        }

    };

    /**
     * One listener shared by every task started through executeNetTask.
     */
    private SuningNetTask.OnResultListener mNetResultLitener = new SuningNetTask.OnResultListener() {

        @Override
        public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
            // Drops results that arrive after the fragment was removed or detached, so onNetResult
            // does not run without a host.
            if (!isAdded() || isDetached()) {
                return; // 界面关闭后，不再处理
            }

            // Only JSON tasks reach onNetResult; other task types are ignored here.
            if (task instanceof SuningJsonTask) {
                onNetResult((SuningJsonTask) task, result);
            }
        }

    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = getActivity();
        mContext = mActivity;
        SuningLog.i(TAG, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SuningLog.i(TAG, "onCreate");

        // The default createPresenter returns null; an override gets its presenter attached here,
        // before onActivityCreated and the later lifecycle steps.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((T) this);
        }
    }


    /**
     * Hook for subclasses; returning null turns off the presenter wiring in onCreate and
     * onDestroy.
     */
    public V createPresenter() {
        return null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SuningLog.i(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        SuningLog.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        SuningLog.d(TAG, "onResume");
        // Asks the host to re-check a failed auto-login each time the page resumes, then lets
        // subclasses refresh unread-message UI through onMsgNumChanged.
        if (getSuningActivity() != null) {
            getSuningActivity().checkIsAutoLoginFail();
        }
        onMsgNumChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        SuningLog.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        SuningLog.i(TAG, "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SuningLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Pairs the attach in onCreate, using the same cast; skipped when no presenter was
        // created.
        if (presenter != null) {
            presenter.detachView((T) this);
        }
        super.onDestroy();
        SuningLog.i(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SuningLog.i(TAG, "onDetach");
    }

    @SuppressLint("InflateParams")
    protected View createTitleContentView(View contentView) {
        // Inflated with no parent; the header goes in first at the fixed public_space_96px height,
        // then the caller's content is added at MATCH_PARENT in both directions.
        LinearLayout contentParentView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_title_container, null);
        mHeaderBuilder = new HeaderBuilder(getActivity());
        // Runs before the header view is read, so the subclass's header setup is already applied
        // to the view added below; after this line mHeaderBuilder is non-null and the header
        // setters start working.
        onCreateHeader(mHeaderBuilder);

        View headerView = mHeaderBuilder.getHeaderView();
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.public_space_96px));
        contentParentView.addView(headerView, headerLayoutParams);
        LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParentView.addView(contentView, contentViewParams);
        return contentParentView;
    }


    /**
     * By default the back action calls onBackKeyPressed, which is empty here; subclasses override
     * either method to give the button an effect.
     */
    protected void onCreateHeader(HeaderBuilder header) {
        header.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKeyPressed();
            }
        });
    }


    protected void onBackKeyPressed() {

    }


    /**
     * Like the other header setters, this replaces the listener set in onCreateHeader but is a
     * no-op before createTitleContentView.
     */
    public void setHeaderBackClickListener(View.OnClickListener listener) {
        if (null != mHeaderBuilder) {
            mHeaderBuilder.setBackActionListener(listener);
        }
    }


    public void setHeaderBackVisible(boolean isVisible) {
        if (null != mHeaderBuilder) {
            mHeaderBuilder.setBackActionVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Resolves the resource with getText, keeping any styling, then uses the CharSequence
     * overload.
     */
    public void setHeaderTitle(int resId) {
        setHeaderTitle(getText(resId));
    }


    public void setHeaderTitle(CharSequence title) {
        if (null != mHeaderBuilder) {
            mHeaderBuilder.setTitle(title);
        }
    }


    public void setHeaderTitleVisible(boolean isVisible) {
        if (null != mHeaderBuilder) {
            mHeaderBuilder.setTitleVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No-op while mIVStatelliteMenu is null.
     */
    public void setSatelliteMenuVisible(boolean isVisible) {
        if (null != mIVStatelliteMenu) {
            mIVStatelliteMenu.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Empty default; subclasses override the onSuningEvent overloads they need.
     */
    public void onSuningEvent(UserEvent event) {

    }


    public void onSuningEvent(ExitAppEvent event) {

    }


    /**
     * Final so every task goes through the same order: when offline a toast is shown and the task
     * is dropped without running; otherwise the shared listener and lifecycle callbacks are
     * installed before execute, so loading and result handling apply from the start. A null task
     * is ignored, but only after the connectivity check.
     */
    public final void executeNetTask(SuningJsonTask task) {
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        if (task != null) {
            task.setOnResultListener(mNetResultLitener);
            task.setLifecycleCallbacks(mTaskLifecycleCallbacks);
            task.execute();
        }
    }


    public void showNetworkErrorToast() {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.showNetworkErrorToast();
        }
    }


    public void onNetResult(SuningJsonTask task, SuningNetResult result) {

    }


    public void showLoadingView() {
        showLoadingView(true);
    }


    public void showLoadingView(boolean cancelable) {
        // A task started while the fragment is paused shows no loading view; hiding has no such
        // check, so a view shown earlier can still be hidden.
        if (!isResumed()) {
            return;
        }
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.showLoadingView(cancelable);
        }
    }


    public void hideLoadingView() {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.hideLoadingView();
        }
    }


    public void gotoLogin() {
        gotoLogin(null);
    }


    /**
     * With a host, the login flow and the callback belong to the host activity; with no host, the
     * listener is called at once with 2.
     */
    public void gotoLogin(LoginListener loginListener) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.gotoLogin(loginListener);
        } else {
            if (loginListener != null) {
                loginListener.onLoginResult(2);
            }
        }
    }


    /**
     * Returns the host when it is a SuningActivity. When the host is a dynamic-load proxy, reads
     * the proxy's private mRemoteActivity field by reflection and returns it if it is a
     * SuningActivity. A reflection failure prints its stack trace and gives null, as does any
     * other host type or no host at all.
     */
    public final SuningActivity getSuningActivity() {
        Activity activity = getActivity();
        if (activity instanceof SuningActivity) {
            return (SuningActivity) activity;
        } else if (activity instanceof SuningDLProxyActivity) {
            // 兼容动态加载的界面
            SuningDLProxyActivity dlProxyActivity = (SuningDLProxyActivity) getActivity();
            Class<SuningDLProxyActivity> proxyClass = SuningDLProxyActivity.class;
            try {
                // getDeclaredField searches only fields declared on SuningDLProxyActivity itself,
                // not on its superclasses.
                Field mRemoteActivity = proxyClass.getDeclaredField("mRemoteActivity");
                mRemoteActivity.setAccessible(true);
                Object remoteActivity = mRemoteActivity.get(dlProxyActivity);
                if (remoteActivity instanceof SuningActivity) {
                    return (SuningActivity) remoteActivity;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * A missing user service counts as logged out.
     */
    public boolean isLogin() {
        UserService userService = getUserService();
        if (userService != null) {
            return userService.isLogin();
        }
        return false;
    }


    /**
     * Looks the service up by name in the application-wide registry; the typed getters below cast
     * the result, so each name must map to a service of the matching type.
     */
    public SuningService getService(String name) {
        return SuningApplication.getInstance().getService(name);
    }


    public UserService getUserService() {
        return (UserService) getService("user");
    }


    public DeviceInfoService getDeviceInfoService() {
        return (DeviceInfoService) getService("device_info");
    }

    public LocationService getLocationService() {
        return (LocationService) getService("location");
    }

    public SaleService getSaleService() {
        return (SaleService) getService("SALE");
    }


    /**
     * Requires the device_info service to be registered, since its getter's result is used without
     * a null check; getScreenHeight has the same requirement.
     */
    public int getScreenWidth() {
        return getDeviceInfoService().getScreenWidth(getActivity());
    }

    /**
     * 获取手机分辨率高
     */
    public int getScreenHeight() {
        return getDeviceInfoService().getScreenHeight(getActivity());
    }

    /**
     * Requires the location service; the value returned is that service's B2C city code.
     */
    public String getCityId() {
        return getLocationService().getCityB2CCode();
    }


    /**
     * Requires the net_connect service; this result decides whether executeNetTask runs a task at
     * all.
     */
    public boolean isNetworkAvailable() {
        NetConnectService netService = (NetConnectService) getService("net_connect");
        return netService.isNetworkAvailable();
    }


    public void displayAlertMessag(int msgId) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayAlertMessag(msgId);
        }
    }


    public void displayAlertMessag(CharSequence msg) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayAlertMessag(msg);
        }
    }


    public void displayAlertMessag(CharSequence msg, CharSequence btnText) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayAlertMessag(msg, btnText);
        }
    }


    public void displayAlertMessag(CharSequence msg, CharSequence btnText, View.OnClickListener listener) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayAlertMessag(msg, btnText, listener);
        }
    }


    public void displayDialog(CharSequence title, CharSequence msg, CharSequence leftBtnText, View.OnClickListener leftClickListener, CharSequence rightBtnText,
                              View.OnClickListener rightClickListener) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayDialog(title, msg, leftBtnText, leftClickListener, rightBtnText, rightClickListener);
        }
    }

    public void displayCustomDialog(CharSequence title, CharSequence msg, CharSequence leftBtnText, View.OnClickListener leftClickListener,
                                    CharSequence rightBtnText, View.OnClickListener rightClickListener, int bottomMargin, int titleSize, String titleColor,
                                    int contentSize, String contentColor) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayDialog(title, msg, true, leftBtnText, leftClickListener, rightBtnText, rightClickListener, bottomMargin, titleSize,
                    titleColor, contentSize, contentColor);
        }
    }


    public void displayCancelableDialog(CharSequence title, CharSequence msg, boolean cancelable, CharSequence leftBtnText, View.OnClickListener leftClickListener,
                                        CharSequence rightBtnText, View.OnClickListener rightClickListener) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayCancelableDialog(title, msg, cancelable, leftBtnText, leftClickListener, rightBtnText, rightClickListener);
        }
    }


    public void displayToast(int msgId) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayToast(msgId);
        }
    }


    public void displayToast(CharSequence msg) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.displayToast(msg);
        }
    }


    /**
     * Lets subclasses refresh their unread-count UI first, then stores the user service's current
     * unreadMsgNum in SuningSP under unread_msg_total. Requires the user service to be registered.
     */
    public void onSuningEvent(MessageEvent event) {
        onMsgNumChanged();
        SuningSP instance = SuningSP.getInstance();
        instance.putPreferencesVal("unread_msg_total", getUserService().unreadMsgNum);
        SuningLog.i("---MessageEvent frg---", getUserService().unreadMsgNum + "");
    }

    public void onMsgNumChanged() {

    }


    /**
     * Opens the system's top-level settings screen, not a network-specific page.
     */
    public void openNetSetting() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * Each call creates and registers a new receiver for connectivity broadcasts, and the field
     * keeps only the latest one, which is the only one unRegNetConnectionReceiver can remove. Both
     * callbacks reach mNetStateListener only if one is set; otherwise the change is just logged.
     */
    protected void regNetConnectionReceiver() {
        if (getActivity() == null) {
            return;
        }
        mNetConnectionReceiver = new NetConnectionReceiver();
        getActivity().registerReceiver(mNetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mNetConnectionReceiver.setOnNetConnectionListener(new NetConnectionReceiver.OnNetConnectionListener() {
            @Override
            public void onNetConnectionActive() {
                SuningLog.d(TAG, "NetConnectionReceiver---hideNetWorkView");
                if (mNetStateListener != null) {
                    mNetStateListener.onNetStateChange(true);
                }
            }

            @Override
            public void onNetConnectionInActive() {
                SuningLog.d(TAG, "NetConnectionReceiver---addNetWorkView");
                if (mNetStateListener != null) {
                    mNetStateListener.onNetStateChange(false);
                }
            }
        });
    }

    /**
     * Clears the field after unregistering, so a second call does nothing.
     */
    protected void unRegNetConnectionReceiver() {
        if (getActivity() == null) {
            return;
        }
        if (mNetConnectionReceiver != null) {
            getActivity().unregisterReceiver(mNetConnectionReceiver);
            mNetConnectionReceiver = null;
        }
    }

    protected String getFragmentStr(int strID) {
        return getFragmentResources().getString(strID);
    }

    protected String getFragmentStr(int strID, Object... args) {
        return getFragmentResources().getString(strID, args);
    }

    /**
     * Uses the attached context's resources only when a SuningActivity host exists, the fragment
     * is added and mContext is set; otherwise it falls back to the application context, so string
     * lookups still work after the fragment is detached.
     */
    protected Resources getFragmentResources() {
        SuningActivity activity = getSuningActivity();
        if (activity != null && isAdded() && mContext != null) {
            return mContext.getResources();
        } else {
            return SuningApplication.getInstance().getApplicationContext().getResources();
        }
    }

    /**
     * One listener, replaced on each setNetStateListener call; null means connectivity changes are
     * only logged.
     */
    public NetStateListener mNetStateListener;

    public interface NetStateListener {
        void onNetStateChange(boolean isNetOK);
    }

    public void setNetStateListener(NetStateListener listener) {
        mNetStateListener = listener;
    }
}
