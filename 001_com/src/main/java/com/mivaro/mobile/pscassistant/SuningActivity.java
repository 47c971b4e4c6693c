/*
 * Serves as the shared base activity that screens extend. onCreate resets the resource
 * configuration, creates and attaches the MVP presenter, and sets up the status bar; onDestroy
 * detaches the presenter. Layouts can be wrapped in a header bar with a back button and a
 * satellite menu. Dialogs, toasts, the loading overlay, keyboard control and service lookups all
 * route through SuningApplication services and SuningSP preferences. Dialogs requested after
 * onSaveInstanceState are queued in mDialogList and shown on the next onResume. Login requests
 * share one pending listener list, which the onSuningEvent(UserEvent) handler drains.
 */
package com.mivaro.mobile.pscassistant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.detect.service.DetectHandler;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.base.immersionbar.ImmersionBar;
import com.mivaro.mobile.lsy.base.util.ActivityUtil;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.paysdk.pay.CashierApplication;
import com.mivaro.mobile.pscassistant.common.config.AppConfig;
import com.mivaro.mobile.pscassistant.common.event.AccountCheckEvent;
import com.mivaro.mobile.pscassistant.common.event.NotifyEvent;
import com.mivaro.mobile.pscassistant.common.event.ReLoginEvent;
import com.mivaro.mobile.pscassistant.common.event.RefreshEvent;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.pscassistant.common.custom.view.dialog.DialogBuilder;
import com.mivaro.mobile.pscassistant.common.custom.view.loading.LoadingController;
import com.mivaro.mobile.pscassistant.common.custom.view.loading.LoadingListener;
import com.mivaro.mobile.pscassistant.common.receivers.NetConnectionReceiver;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.SecretCodeUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.util.LoginUtil;
import com.mivaro.mobile.pscassistant.myinfo.homepage.request.LogoutTask;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.screenshot.capture.ScreenshotPopup;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.ExitAppEvent;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;
import com.mivaro.service.ebuy.service.statistics.StatisticsManager;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.user.LoginListener;
import com.mivaro.service.ebuy.service.user.UserService;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * V is the presenter type returned by createPresenter and kept in presenter. onCreate casts this
 * activity to BaseView when attaching a presenter, so a subclass that returns a presenter must
 * itself implement BaseView, or the cast throws ClassCastException.
 */
public abstract class SuningActivity<V extends BasePresenter, T extends BaseView> extends SuningLsyBaseActivity<V, T> implements EventBusSubscriber, IPagerStatistics {
    /**
     * The constant changeQuickRedirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constant NET_NOT_CONNECT_TOAST_ENABLED.
     */
    private static boolean NET_NOT_CONNECT_TOAST_ENABLED = true;
    /**
     * The constant TOAST_INTERVAL.
     */
    private static final long TOAST_INTERVAL = 5000L;
    /**
     * The M Task lifecycle callbacks.
     */
    private SuningNetTask.LifecycleCallbacks mTaskLifecycleCallbacks;
    /**
     * The M Net result litener.
     */
    private SuningNetTask.OnResultListener mNetResultLitener;
    /**
     * Holds the satellite menu view built by onCreateHeader. It stays null when the layout was set
     * without a header, and then the satellite setters do nothing.
     */
    private View mStatelliteMenu;
    /**
     * Created by the first showLoadingView or showMomentLoadingView call and reused afterwards.
     * Its back-press listener is attached only at creation.
     */
    private LoadingController mLoadingController;
    /**
     * Returned by getSource. Nothing in this class assigns it, so it stays 0 unless a subclass
     * sets it.
     */
    protected int mSource;
    /**
     * Built on first use by getPageStatisticsData and kept for the life of the activity.
     */
    private StatisticsData mStatisticsData;
    /**
     * Non-null only from onSaveInstanceState until the next onResume. While it is non-null,
     * showDialog queues dialogs here instead of showing them, and onResume shows the queued
     * dialogs and then sets the list back to null.
     */
    private List<NamedDialogFragment> mDialogList;
    /**
     * Set to true in onResume and false in onPause, in both cases only once the application
     * reports its components as initialised.
     */
    private boolean needShowCouponDialog;
    /**
     * Listeners waiting for the outcome of a login. A non-empty list means a login screen has
     * already been started and its UserEvent has not yet arrived.
     */
    private List<LoginListener> mLoginListenerList;
    /**
     * The runtime subclass's simple name. The loading overlay's back handler compares it with the
     * top activity's name before finishing.
     */
    protected final String TAG;
    /**
     * Created in onCreate and given each touch event in dispatchTouchEvent before normal dispatch.
     */
    private DetectHandler handler;
    /**
     * The no-network overlay. addNetWorkView inflates it on first use, and afterwards it is only
     * shown or hidden, never removed.
     */
    protected View mNetWorkView;
    /**
     * Set by regNetConnectionReceiver and cleared by unRegNetConnectionReceiver, so the receiver
     * is registered exactly while this field is non-null.
     */
    protected NetConnectionReceiver mNetConnectionReceiver;
    /**
     * Stays null until setContentView is called with needsHeader true. Until then every
     * setHeader... method does nothing.
     */
    private HeaderBuilder2 mHeaderBuilder;

    /**
     * 是否特殊处理android 4.4版本。
     */
    private boolean shouldDealKITKAT;

    /**
     * The Show check account dialog.
     */
    private boolean showCheckAccountDialog;

    /**
     * The Presenter.
     */
    protected V presenter;

    /**
     * Create presenter v.
     *
     * @return the v
     */
    @Override
    public V createPresenter() {
        // The default returns null, so onCreate attaches no presenter and onDestroy has nothing to
        // detach. Subclasses override this to supply one.
        return null;
    }


    /**
     * Instantiates a new Suning activity. 基类的初始化
     */
    public SuningActivity() {
        // Uses the runtime class, so a subclass named OrderActivity gets the TAG "OrderActivity",
        // not this base class's name.
        TAG = getClass().getSimpleName();
        needShowCouponDialog = false;
        shouldDealKITKAT = false;
        showCheckAccountDialog = true;
        // Lifecycle callbacks that show and hide the shared loading overlay according to each
        // task's loading type.
        mTaskLifecycleCallbacks = new SuningNetTask.LifecycleCallbacks() {
            /*
             *	The M Task lifecycle callbacks
             * */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * On start.
             *
             * @param task the task
             */
            @Override
            public <T> void onStart(SuningNetTask<T> task) {
                // When PatchProxy reports isSupported, a replacement implementation has already
                // run for this call and the original body is skipped. The same guard opens most
                // methods in this class, and the early return keeps the original body from running
                // a second time.
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16395, new Class[]{SuningNetTask.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // A loading type of 0 shows no overlay. Any other value shows it, using the task's
                // own cancelable flag.
                if (task.getLoadingType() != 0) {
                    showLoadingView(task.isLoadingCancelable());
                }
            }

            /**
             * On canceled.
             *
             * @param task the task
             */
            @Override
            public <T> void onCanceled(SuningNetTask<T> task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16396, new Class[]{SuningNetTask.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // A cancelled task hides the overlay whatever its loading type was.
                hideLoadingView();
            }

            /**
             * On finished.
             *
             * @param task the task
             */
            @Override
            public <T> void onFinished(SuningNetTask<T> task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16397, new Class[]{SuningNetTask.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // A task with loading type 2 leaves the overlay showing after it finishes, so
                // another caller must hide it. Type 1 is shown on start and hidden here, and type
                // 0 was never shown but still triggers a harmless hide.
                if (task.getLoadingType() != 2) {
                    hideLoadingView();
                }
            }
        };
        // Forwards task results to onNetResult, so subclasses only override that method.
        mNetResultLitener = new SuningNetTask.OnResultListener() {
            /*
		     * The M Net result litener
		     * */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * On result.
             *
             * @param task   the task
             * @param result the result
             */
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 16398,
                        new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Results that arrive while the activity is finishing are dropped, so subclasses
                // never update a closing screen.
                if (isFinishing()) {
                    return;
                }
                // Only SuningJsonTask results reach onNetResult. Any other task type is ignored
                // here.
                if (task instanceof SuningJsonTask) {
                    onNetResult((SuningJsonTask) task, result);
                }
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16290, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Android 8.0上取消固定的屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtil.isOrientationFixed(this)) {
            ActivityUtil.unfixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // The environment view is added only when the application reports its components as
        // initialised and MSTCommonUtil accepts the build type.
        if (SuningApplication.getInstance().isInitComp() && MSTCommonUtil.isAppBuildTypeAll(this)) {
            //添加评测环境View
            MSTCommonUtil.addEnvView(this, AppConfig.envType);
        }
        // Must exist before touches are dispatched, because dispatchTouchEvent calls it on each
        // event.
        handler = new DetectHandler(this);

        Resources resources = getResources();
        // A fresh default Configuration replaces the current one in the resources. Values such as
        // the user's font scale therefore fall back to their defaults (font scale 1.0) for this
        // activity's resources.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // For example, a device on SDK 23 whose model string contains "Nexus" sets the flag. The
        // same model on SDK 18, or any other model, leaves it false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && (Build.MODEL.contains("Nexus") || Build.MODEL.contains("HUAWEI"))) {
            shouldDealKITKAT = true;
        }
        //初始化presenter并且与V绑定
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }

        // Starts with light status-bar text. A subclass wanting dark text calls initBar(true)
        // after this point.
        initBar(false);
    }

    /**
     * 沉浸式状态栏，darkFont 为 true 时状态栏文字用深色
     */
    public void initBar(boolean darkFont) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(darkFont ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33101,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ImmersionBar applies the font choice to this activity's status bar when init() is
        // called.
        ImmersionBar.with(this).statusBarDarkFont(darkFont).init();
    }

    /**
     * Dispatch touch event boolean.
     *
     * @param event the event
     * @return the boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean z = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16291,
                new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        try {
            // The detector sees the event before normal dispatch. An exception from either call is
            // logged and the method returns false (not consumed); if the detector itself throws,
            // the event never reaches super.
            handler.invoke(event);
            z = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            SuningLog.e("dispatchTouchEvent exception", e.getMessage());
        }
        return z;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (PatchProxy.proxy(new Object[]{requestedOrientation}, this, changeQuickRedirect, false, 16292,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Android 8.0上屏幕方向已固定时不再设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtil.isOrientationFixed(this)) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Sets content view.
     *
     * @param layoutResID the layout res id
     * @param needsHeader the needs header
     */
    @Override
    public void setContentView(int layoutResID, boolean needsHeader) {
        if (PatchProxy.proxy(new Object[]{layoutResID, Byte.valueOf(needsHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16293,
                new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Without a header, the layout is set as-is and mHeaderBuilder stays null.
        if (needsHeader) {
            View contentView = getLayoutInflater().inflate(layoutResID, null);
            setContentView(this.getTitleContentView(contentView));
        } else {
            setContentView(layoutResID);
        }
    }


    /**
     * Gets title content view.
     *
     * @param contentView the content view
     * @return the title content view
     */
    @SuppressLint({"InflateParams"})
    private View getTitleContentView(View contentView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 16294,
                new Class[]{View.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // The container stacks the header, which has the fixed height of the public_space_96px
        // dimension, above the content. -1 is MATCH_PARENT, so the content fills the remaining
        // space.
        LinearLayout contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_title_container, null);
        mHeaderBuilder = new HeaderBuilder2(this);
        // The hook runs before the header view is added, so an override can configure the builder
        // first. An override that skips super loses the default back handling and leaves
        // mStatelliteMenu null.
        onCreateHeader(mHeaderBuilder);
        contentLayout.addView(mHeaderBuilder.getHeaderView(), new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.public_space_96px)));
        contentLayout.addView(contentView, new LinearLayout.LayoutParams(-1, -1));
        return contentLayout;
    }

    /**
     * On create header.
     *
     * @param headerBuilder the header builder
     */
    protected void onCreateHeader(HeaderBuilder2 headerBuilder) {
        if (PatchProxy.proxy(new Object[]{headerBuilder}, this, changeQuickRedirect, false, 16295, new Class[]{HeaderBuilder2.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The header back button follows the same rule as the hardware back key: onBackKeyPressed
        // decides first, and the activity finishes only if that returns false.
        headerBuilder.setBackClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * On click.
             *
             * @param v the v
             */
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16383, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (!onBackKeyPressed()) {
                    finish();
                }
            }
        });

        // The satellite menu created here is also what setSatelliteMenuVisible and the unread-mark
        // methods act on.
        mStatelliteMenu = createSatelliteMenu();
        headerBuilder.setSatelliteMenu(mStatelliteMenu);
    }

    private View createSatelliteMenu() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16296, new Class[0],
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Inflated without a parent. The unread mark starts hidden, and updatePopupMenu turns it
        // on when messages are waiting.
        View view = LayoutInflater.from(this).inflate(R.layout.view_header_action_view, null);
        ((ImageView) view.findViewById(R.id.iv_action_icon)).setImageResource(R.drawable.androidy);
        view.findViewById(R.id.iv_action_mark).setVisibility(View.GONE);
        return view;
    }

    /**
     * On key down boolean.
     *
     * @param keyCode the key code
     * @param event   the event
     * @return the boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 16297,
                new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Only the first back key-down (repeat count 0) consults onBackKeyPressed. Auto-repeated
        // back events and every other key go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SuningLog.d(TAG, " onKeyDown 1");
            if (onBackKeyPressed()) {
                return true;
            }
        }
        SuningLog.d(TAG, " onKeyDown 2");
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回当前页: 若是子类,且未处理,return false ;若是子类,处理,return true;若不是子类,return false.
     * <p>
     * On back key pressed boolean.
     *
     * @return the boolean
     */
    /*不想拦截返回，默认每个页面都不用拦截，如果需要拦截，override该方法*/
    @Override
    protected boolean onBackKeyPressed() {
        // Returning true claims the back press. The hardware back key, the header back button and
        // the loading overlay's back handler all rely on this hook.
        return false;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    @Override
    public int getSource() {
        // Exposes mSource, which is 0 unless a subclass assigns it.
        return this.mSource;
    }

    /**
     * Sets header background color.
     *
     * @param color the color
     */
    @Override
    public void setHeaderBackgroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 16299, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Like the other header setters below, this does nothing when the layout was set without a
        // header.
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackgroundColor(color);
        }
    }

    /**
     * Sets header background resource.
     *
     * @param resid the resid
     */
    @Override
    public void setHeaderBackgroundResource(int resid) {
        if (PatchProxy.proxy(new Object[]{resid}, this, changeQuickRedirect, false, 16300, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackgroundResource(resid);
        }
    }

    /**
     * Sets header back action bitmap.
     *
     * @param bitmap the bitmap
     */
    @Override
    public void setHeaderBackActionBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 16301, new Class[]{Bitmap.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackActionBitmap(bitmap);
        }
    }

    /**
     * Sets header back action drawable.
     *
     * @param drawable the drawable
     */
    @Override
    public void setHeaderBackActionDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 16302, new Class[]{Drawable.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackActionDrawable(drawable);
        }
    }

    /**
     * Sets header back action image resource.
     *
     * @param resid the resid
     */
    @Override
    public void setHeaderBackActionImageResource(int resid) {
        if (PatchProxy.proxy(new Object[]{resid}, this, changeQuickRedirect, false, 16303, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackActionImageResource(resid);
        }
    }

    /**
     * Sets header back click listener.
     *
     * @param listener the listener
     */
    @Override
    public void setHeaderBackClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 16304, new Class[]{OnClickListener.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setBackClickListener(listener);
        }
    }

    /**
     * Sets header back visible.
     *
     * @param visible the visible
     */
    @Override
    public void setHeaderBackVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16305, new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            // Hidden uses GONE rather than INVISIBLE, so the back button also gives up its space
            // in the header.
            mHeaderBuilder.setBackVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets header title.
     *
     * @param resId the res id
     */
    @Override
    public void setHeaderTitle(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 16306, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Resolves the resource text and goes through the CharSequence overload, so the
        // null-header guard applies there too.
        setHeaderTitle(getText(resId));
    }

    /**
     * Sets header title.
     *
     * @param title the title
     */
    @Override
    public void setHeaderTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 16307, new Class[]{CharSequence.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setTitle(title);
        }
    }

    /**
     * Sets header title text color.
     *
     * @param color the color
     */
    @Override
    public void setHeaderTitleTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 16308, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setTitleTextColor(color);
        }
    }

    /**
     * Sets header title visible.
     *
     * @param visible the visible
     */
    @Override
    public void setHeaderTitleVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16309, new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderBuilder != null) {
            mHeaderBuilder.setTitleVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets satellite menu visible.
     *
     * @param visible the visible
     */
    @Override
    public void setSatelliteMenuVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16310, new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mStatelliteMenu != null) {
            // Does nothing when no header, and therefore no satellite menu, was created.
            mStatelliteMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets satellite menu mark visible.
     *
     * @param visible the visible
     */
    @Override
    public void setSatelliteMenuMarkVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16311, new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (mStatelliteMenu != null) {
            // Toggles only the small mark image inside the menu view, not the whole menu.
            mStatelliteMenu.findViewById(R.id.iv_action_mark).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Is satellite menu mark visible boolean.
     *
     * @return the boolean
     */
    private boolean isSatelliteMenuMarkVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16312, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Returns false when there is no satellite menu. Otherwise it reports whether the mark
        // image is currently VISIBLE.
        return mStatelliteMenu == null ? false : mStatelliteMenu.findViewById(R.id.iv_action_mark).getVisibility() == View.VISIBLE;
    }

    /**
     * On suning event.
     *
     * @param event the event
     */
    public void onSuningEvent(ExitAppEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16313, new Class[]{ExitAppEvent.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Any ExitAppEvent delivered to this activity closes it.
        finish();
    }

    @Override
    public void showNetworkErrorToast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is static, so it is shared by all activities. The first call shows the toast
        // and blocks further toasts for 5000 ms; a second activity calling 2 seconds later shows
        // nothing.
        if (NET_NOT_CONNECT_TOAST_ENABLED) {
            SuningToast.showMessage(this, R.string.network_withoutnet);
            NET_NOT_CONNECT_TOAST_ENABLED = false;
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16394, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    SuningActivity.NET_NOT_CONNECT_TOAST_ENABLED = true;
                }
            }, 5000L);
        }
    }

    /**
     * On net result.
     *
     * @param task   the task
     * @param result the result
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
    }

    /**
     * Show loading view.
     */
    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no argument, the overlay can be cancelled with back.
        showLoadingView(true);
    }

    /**
     * Show loading view.
     *
     * @param cancelable the cancelable
     */
    @Override
    public void showLoadingView(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16316, new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity never shows the overlay.
        if (isFinishing()) {
            return;
        }
        if (mLoadingController == null) {
            mLoadingController = new LoadingController();
            // The listener is attached only when the controller is first created. It captures this
            // activity, so later calls reuse the same back behaviour.
            mLoadingController.setListener(new LoadingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * On back pressed.
                 */
                @Override
                public void onBackPressed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16399, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }

                    SuningLog.d(TAG, "showLoadingView() onBackPressed");
                    hideLoadingView();
                    // After hiding the overlay, the activity finishes only if onBackKeyPressed
                    // declines and this activity is the task's top activity by simple name. If TAG
                    // is "OrderActivity" but "PayActivity" is on top, the activity stays open.
                    if (!onBackKeyPressed() && SuningActivity.this.TAG.equals(getRunningActivity())) {
                        finish();
                    }
                }
            });
        }
        // The cancelable flag is applied again on each call, because the controller is shared
        // across calls with different settings.
        mLoadingController.getDialog().setCancelable(cancelable);
        // The overlay is not shown while dialogs are waiting in mDialogList for onResume. A
        // failure to show is printed and otherwise ignored.
        if (!GeneralUtils.isNotNullOrZeroSize(mDialogList) && !isFinishing()) {
            try {
                mLoadingController.show(getFragmentManager());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hide loading view.
     */
    @Override
    public void hideLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mLoadingController != null) {
            mLoadingController.dismiss();
        }
    }

    /**
     * Show moment loading view.
     *
     * @param time the time
     */
    @Override
    public void showMomentLoadingView(long time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 16318, new Class[]{Long.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Uses the same lazy creation and back handling as showLoadingView.
        if (mLoadingController == null) {
            mLoadingController = new LoadingController();
            mLoadingController.setListener(new LoadingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * On back pressed.
                 */
                @Override
                public void onBackPressed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16400, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }

                    SuningLog.d(TAG, "showLoadingView() onBackPressed");
                    hideLoadingView();
                    if (!onBackKeyPressed() && SuningActivity.this.TAG.equals(getRunningActivity())) {
                        finish();
                    }
                }
            });
        }
        // The timed overlay is always cancelable with back.
        mLoadingController.getDialog().setCancelable(true);
        if (!GeneralUtils.isNotNullOrZeroSize(mDialogList) && !isFinishing()) {
            try {
                mLoadingController.show(getFragmentManager());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Dismisses the shared controller after time milliseconds, for example 2000 for about two
        // seconds. It runs even if another showLoadingView call has reused the overlay in the
        // meantime, and then hides that call's overlay too.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16401, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                if (mLoadingController != null) {
                    mLoadingController.dismiss();
                }
            }
        }, time);
    }

    /**
     * Goto login.
     */
    public synchronized void gotoLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes a null listener into the chain, which ends in gotoLogin(listener, loginId) with a
        // null loginId.
        this.gotoLogin(null);
    }

    /**
     * Goto login.
     *
     * @param listener       the listener
     * @param isResetSuccess the is reset success
     */
    public synchronized void gotoLogin(LoginListener listener, boolean isResetSuccess) {
        if (PatchProxy.proxy(new Object[]{listener, Byte.valueOf(isResetSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16320,
                new Class[]{LoginListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Shows the password-reset toast before starting the normal login flow.
        if (isResetSuccess) {
            displayToast("密码重置成功，请使用新密码登录");
        }
        gotoLogin(listener);
    }

    /**
     * Goto login.
     *
     * @param listener the listener
     */
    public synchronized void gotoLogin(LoginListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 16321, new Class[]{LoginListener.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Forwards with no preset login id.
        gotoLogin(listener, null);
    }

    /**
     * Goto login.
     *
     * @param listener the listener
     * @param loginId  the login id
     */
    public synchronized void gotoLogin(LoginListener listener, String loginId) {
        if (PatchProxy.proxy(new Object[]{listener, loginId}, this, changeQuickRedirect, false, 16322,
                new Class[]{LoginListener.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A non-empty list means a login screen is already open. The new listener is then added (a
        // listener already in the list is skipped) and no second login screen starts. An empty
        // list falls through as if nothing were pending.
        if (mLoginListenerList == null) {
            mLoginListenerList = new ArrayList<>();
        } else if (!mLoginListenerList.isEmpty()) {
            if (!mLoginListenerList.contains(listener)) {
                mLoginListenerList.add(listener);
            }
            return;
        }

        // When logged out, the listener (null included) is queued and the login screen opens with
        // the bottom slide animation. When already logged in, a non-null listener receives result
        // 1 at once and the list stays empty.
        if (!isLogin()) {
            mLoginListenerList.add(listener);
            Intent intent = new Intent(this, LsyLoginActivity.class);
            // The loginId extra is added only when the id is non-empty, so the login screen can
            // prefill it.
            if (!TextUtils.isEmpty(loginId)) {
                intent.putExtra("loginId", loginId);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        } else if (listener != null) {
            listener.onLoginResult(1);
        }
    }

    /**
     * On suning event.
     *
     * @param event the event
     */
    public void onSuningEvent(UserEvent event) {
        // Only login and login-cancel events are handled, and only when at least one listener is
        // waiting.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16323, new Class[]{UserEvent.class},
                Void.TYPE).isSupported
                || (event.getEventType() != UserEvent.TYPE_LOGIN && event.getEventType() != UserEvent.TYPE_LOGIN_CANCEL)
                || mLoginListenerList == null || mLoginListenerList.isEmpty()) {
            return;
        }

        // The code is taken from the current login state, not from the event type. A login event
        // while logged in gives 1; a cancel, or any state where isLogin is false, gives 3.
        int resuleCode = isLogin() ? 1 : 3;
        for (LoginListener listener : mLoginListenerList) {
            if (listener != null) {
                listener.onLoginResult(resuleCode);
            }
        }
        // Clearing the list lets the next gotoLogin open a fresh login screen.
        mLoginListenerList.clear();
    }

    /**
     * Is login boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16324, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        UserService userService = getUserService();
        // Reports logged out when the user service is not available.
        return userService != null && userService.isLogin();
    }

    /**
     * 是否是主账号
     * <p>
     * Is main user boolean.
     *
     * @return the boolean
     */
    public boolean isMainUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16325, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // A missing preference reads as "-1". Only the string "0" counts as the main account.
        String mainFlag = (String) SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
        if (mainFlag.equals("0")) {
            //主账号拥有所有权限
            return true;
        }
        return false;

    }

    /**
     * 是否显示价格
     * <p>
     * Is show price boolean.
     *
     * @return the boolean
     */
    public boolean isShowPrice() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16326, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String mainFlag = (String) SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
        // A main account sees prices only when audit_status is exactly 1. A missing value reads as
        // -1, which hides them.
        if (mainFlag.equals("0")) { //主账号，判断当前成员的audit_status 为1才可见。
            int auditStatus = SuningSP.getInstance().getPreferencesVal("audit_status", -1);
            return auditStatus == 1;
        } else if (mainFlag.equals("1")) { //子账号
            String roleCode = (String) SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
            // contains is a substring test. A roleCode of "5" or "15" shows prices, and so does
            // "10" because it contains "1"; the default "-1" also contains "1".
            if (roleCode.contains("1") || roleCode.contains("5")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示工作台
     *
     * @return
     */
    public boolean isShowTask() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16327, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String mainFlag = (String) SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
        // The main account always sees the task view. A sub-account ("1") needs a roleCode
        // containing "1", and any other mainFlag hides it.
        if (mainFlag.equals("0")) {
            return true;
        } else if (mainFlag.equals("1")) {
            String roleCode = (String) SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
            if (roleCode.contains("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示商品上报
     * <p>
     * Is show report boolean.
     *
     * @return the boolean
     */
    public boolean isShowReport() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16328, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String mainFlag = (String) SuningSP.getInstance().getPreferencesVal("mainFlag", "-1");
        if (mainFlag.equals("0")) {
            return true;
        } else if (mainFlag.equals("1")) {
            String roleCode = (String) SuningSP.getInstance().getPreferencesVal("roleCode", "-1");
            // For a sub-account, roleCode "2" or "12" passes, while "3,5" does not.
            if (roleCode.contains("1") || roleCode.contains("2")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SuningService getService(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false,
                16329, new Class[]{String.class}, SuningService.class);
        if (proxyResult.isSupported) {
            return (SuningService) proxyResult.result;
        }

        // Each service is looked up by a name string in SuningApplication. The typed getters below
        // use "user", "device_info", "location", "SALE" and "net_connect".
        return SuningApplication.getInstance().getService(name);
    }

    @Override
    public UserService getUserService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16330, new Class[0],
                UserService.class);
        if (proxyResult.isSupported) {
            return (UserService) proxyResult.result;
        }

        return (UserService) getService("user");
    }

    @Override
    public DeviceInfoService getDeviceInfoService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                16331, new Class[0], DeviceInfoService.class);
        if (proxyResult.isSupported) {
            return (DeviceInfoService) proxyResult.result;
        }

        return (DeviceInfoService) getService("device_info");
    }

    public LocationService getLocationService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                16332, new Class[0], LocationService.class);
        if (proxyResult.isSupported) {
            return (LocationService) proxyResult.result;
        }

        return (LocationService) getService("location");
    }

    @Override
    public SaleService getSaleService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16333, new Class[0],
                SaleService.class);
        if (proxyResult.isSupported) {
            return (SaleService) proxyResult.result;
        }

        return (SaleService) getService("SALE");
    }

    @Override
    public int getScreenWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16334, new Class[0],
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Assumes the device-info service is registered. If it is not, the call throws a
        // NullPointerException.
        return getDeviceInfoService().getScreenWidth(this);
    }

    @Override
    public int getScreenHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16335, new Class[0],
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return getDeviceInfoService().getScreenHeight(this);
    }

    public String getCityId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16336, new Class[0],
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The city id comes from the location service's B2C city code.
        return getLocationService().getCityB2CCode();
    }

    @Override
    public boolean isNetworkAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16337, new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        NetConnectService netConnect = (NetConnectService) getService("net_connect");
        // Unlike isLogin, this calls the service without a null check.
        return netConnect.isNetworkAvailable();
    }

    /**
     * Display alert messag.
     *
     * @param messageResId the message res id
     */
    @Override
    public void displayAlertMessag(int messageResId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(messageResId)}, this, changeQuickRedirect, false, 16338,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Resolves the text, then builds the same non-cancelable confirm dialog as the
        // CharSequence overload.
        displayAlertMessag(getText(messageResId));
    }

    /**
     * Display alert messag.
     *
     * @param message the message
     */
    @Override
    public void displayAlertMessag(CharSequence message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 16339,
                new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }

        // A single-button dialog that cannot be cancelled. The button uses the app_dialog_confirm
        // text, and the dialog goes through showDialog, so it may be queued until onResume.
        NamedDialogFragment dialog = new DialogBuilder()
                .setMessage(message)
                .setPositiveButton(getString(R.string.app_dialog_confirm), null)
                .setCancelable(false)
                .build();
        showDialog(dialog);
    }

    /**
     * Display alert messag.
     *
     * @param message the message
     * @param buttons the buttons
     */
    @Override
    public void displayAlertMessag(CharSequence message, CharSequence buttons) {
        if (PatchProxy.proxy(new Object[]{message, buttons}, this, changeQuickRedirect, false, 16340,
                new Class[]{CharSequence.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }

        NamedDialogFragment dialog = new DialogBuilder()
                .setMessage(message)
                .setPositiveButton(buttons, null)
                .setCancelable(false)
                .build();
        showDialog(dialog);
    }

    /**
     * Display alert messag.
     *
     * @param message  the message
     * @param buttons  the buttons
     * @param listener the listener
     */
    @Override
    public void displayAlertMessag(CharSequence message, CharSequence buttons, View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{message, buttons, listener},
                this, changeQuickRedirect, false, 16341,
                new Class[]{CharSequence.class, CharSequence.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        NamedDialogFragment dialog = new DialogBuilder()
                .setMessage(message)
                .setPositiveButton(buttons, listener)
                .setCancelable(false)
                .build();
        showDialog(dialog);
    }

    @Override
    public void displayDialog(CharSequence title,
                              CharSequence message, CharSequence negativeBtn,
                              View.OnClickListener negativeListener, CharSequence positiveBtn,
                              View.OnClickListener positiveListener) {
        if (PatchProxy.proxy(new Object[]{title, message, negativeBtn, negativeListener, positiveBtn,
                        positiveListener}, this, changeQuickRedirect, false, 16342,
                new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, View.OnClickListener.class, CharSequence.class, View.OnClickListener.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The six-argument form always makes the dialog non-cancelable.
        displayDialog(title, message, false, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }

    @Override
    public void displayCancelableDialog(CharSequence title,
                                        CharSequence message, boolean cancelable, CharSequence negativeBtn,
                                        View.OnClickListener negativeListener, CharSequence positiveBtn,
                                        View.OnClickListener positiveListener) {
        if (PatchProxy.proxy(new Object[]{title, message, Byte.valueOf(cancelable ? (byte) 1 : (byte) 0), negativeBtn,
                negativeListener, positiveBtn, positiveListener}, this, changeQuickRedirect, false, 16343,
                new Class[]{CharSequence.class, CharSequence.class, Boolean.TYPE, CharSequence.class, View.OnClickListener.class,
                        CharSequence.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards unchanged, so callers can set cancelability explicitly.
        displayDialog(title, message, cancelable, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }

    @Override
    public void displayDialog(CharSequence title,
                              CharSequence message, boolean cancelable, CharSequence negativeBtn,
                              View.OnClickListener negativeListener, CharSequence positiveBtn,
                              View.OnClickListener positiveListener) {
        if (PatchProxy.proxy(new Object[]{title, message, Byte.valueOf(cancelable ? (byte) 1 : (byte) 0), negativeBtn,
                negativeListener, positiveBtn, positiveListener}, this, changeQuickRedirect, false, 16344,
                new Class[]{CharSequence.class, CharSequence.class, Boolean.TYPE, CharSequence.class, View.OnClickListener.class,
                        CharSequence.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The title can be null, as it is for the auto-login failure and account-check dialogs.
        NamedDialogFragment dialog = new DialogBuilder()
                .setTitle(title).setMessage(message)
                .setNegativeButton(negativeBtn, negativeListener)
                .setPositiveButton(positiveBtn, positiveListener)
                .setCancelable(cancelable)
                .build();
        showDialog(dialog);
    }

    public void displayDialog(CharSequence title,
                              CharSequence message, boolean cancelable, CharSequence negativeBtn,
                              View.OnClickListener negativeListener, CharSequence positiveBtn,
                              View.OnClickListener positiveListener, int titleSize, int messageSize,
                              String titleColor, int btnSize, String btnColor) {

        if (PatchProxy.proxy(new Object[]{title, message, Byte.valueOf(cancelable ? (byte) 1 : (byte) 0), negativeBtn,
                negativeListener, positiveBtn, positiveListener, titleSize, messageSize, titleColor, btnSize,
                btnColor}, this, changeQuickRedirect, false, 16345,
                new Class[]{CharSequence.class, CharSequence.class, Boolean.TYPE, CharSequence.class,
                        View.OnClickListener.class, CharSequence.class, View.OnClickListener.class,
                        Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // title is inserted as raw text inside a font tag coloured by titleColor. Characters such
        // as '<' in the title are therefore parsed as HTML, not shown literally.
        Spanned sTitle = Html.fromHtml("<font color='" + titleColor + "'>"
                + title + "</font>");
        Spanned sMessage = Html.fromHtml("<font color='" + btnColor
                + "'>" + message + "</font>");

        // The size arguments are passed to the builder unchanged, and all of these dialogs go
        // through showDialog.
        NamedDialogFragment dialog = new DialogBuilder()
                .setTitle(sTitle)
                .setMessage(sMessage)
                .setTitleSize(titleSize)
                .setMessageSize(messageSize)
                .setButtonSize(btnSize)
                .setNegativeButton(negativeBtn, negativeListener)
                .setPositiveButton(positiveBtn, positiveListener)
                .setCancelable(cancelable)
                .build();
        showDialog(dialog);
    }

    @Override
    protected void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16346, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();

        // Queued dialogs are shown in the order they were requested. Setting the list to null
        // afterwards makes showDialog display new dialogs immediately again.
        if (mDialogList != null) {
            for (NamedDialogFragment dialog : mDialogList) {
                dialog.show(getFragmentManager(), dialog.getName());
            }
            mDialogList.clear();
            mDialogList = null;
        }

        // These steps run only after the application reports its components as initialised;
        // onPause undoes the coupon flag and the screenshot popup under the same check.
        if (SuningApplication.getInstance().isInitComp()) {
            // A stored auto-login failure is reported before the unread mark and the secret-code
            // check.
            checkIsAutoLoginFail();
            updatePopupMenu();

            SecretCodeUtil.checkHasSecretCode(this);
            needShowCouponDialog = true;
            // The popup is sized to the device screen and is dismissed again in onPause.
            ScreenshotPopup.show(this, getScreenWidth(), getScreenHeight());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 16347, new Class[]{Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity.
        setIntent(intent);
    }

    /**
     * On pause.
     */
    @Override
    protected void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16348, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();

        if (SuningApplication.getInstance().isInitComp()) {
            needShowCouponDialog = false;
            ScreenshotPopup.dismiss();
        }
    }

    /**
     * On destroy.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16349, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        if (presenter != null) {
            // The presenter is detached after super.onDestroy, so it stays attached through the
            // base class's teardown.
            presenter.detachView();
        }
    }

    /**
     * 页面统计的标题，如 "pageid:..._pgtitle:..."；子类覆写
     */
    public String getStatisticsTitle() {
        // Defaults to the simple class name. Subclasses override it to supply their own page
        // title.
        return getClass().getSimpleName();
    }

    @Override
    public String getPagerStatistics() {
        // The page statistics name is always whatever getStatisticsTitle returns.
        return getStatisticsTitle();
    }

    @Override
    public boolean isPagerStatisticsEnable() {
        return true;
    }

    /*统计页面按需要统计，重写此方法*/
    @Override
    public void pagerStatisticsOnResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each resume is reported to both statistics objects. Subclasses override this to report
        // differently.
        StatisticsManager.getInstance().getSAStatistics().pagerOnResume(this, this);
        StatisticsManager.getInstance().getCTStatistics().pagerOnResume(this, this);
    }

    /*统计页面按需要统计，重写此方法*/
    @Override
    public void pagerStatisticsOnPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsManager.getInstance().getSAStatistics().pagerOnPause(this, this);
        StatisticsManager.getInstance().getCTStatistics().pagerOnPause(this, this);
    }

    /**
     * 检测自动登录是否失败。
     */
    public void checkIsAutoLoginFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16352, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The key is spelled "sucureType" and must match wherever the value is written. 0, which
        // is also the default, means no failure is pending.
        int errType = (int) SuningSP.getInstance().getPreferencesVal(
                "sucureType", 0);
        if (errType != 0) {
            showErrorDialog(
                    (String) SuningSP.getInstance().getPreferencesVal(
                            "sucureUrl", ""), errType);

            // Both keys are cleared after the dialog is requested, so a failure is reported only
            // once. The URL was read before clearing and is passed to the dialog.
            SuningSP.getInstance().putPreferencesVal("sucureType", 0);
            SuningSP.getInstance().putPreferencesVal("sucureUrl", "");
        }
    }

    /**
     * 自动登录失败的提示dialog
     */
    private void showErrorDialog(final String secureUrl, int errType) {
        if (PatchProxy.proxy(new Object[]{secureUrl, Integer.valueOf(errType)},
                this, changeQuickRedirect, false, 16353,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence negativeBtn = "";
        CharSequence positiveBtn = "";
        CharSequence content = "";
        // Type 1 shows the security-check texts and type 2 the login-failure texts. Any other
        // non-zero value leaves the message and both buttons empty.
        if (errType == 1) {
            positiveBtn = getText(R.string.secure_check_dialog_confirm);
            negativeBtn = getText(R.string.secure_check_dialog_cancel);
            content = getText(R.string.dialog_msg_go2secure_check);
        } else if (errType == 2) {
            positiveBtn = getText(R.string.logon_fail_dialog_confirmbtn_hint);
            negativeBtn = getText(R.string.app_dialog_cancel);
            content = getText(R.string.logon_fail_dialog_content_hint);
        }

        // The negative button does nothing beyond what the dialog itself does on click.
        displayDialog(null, content, negativeBtn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        }, positiveBtn, new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16402, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }

                // The positive button opens the stored URL in a web view.
                IntentNavigator navigate = new IntentNavigator(SuningActivity.this);
                navigate.openWebView(secureUrl);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 16354, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onSaveInstanceState(outState);
        // From this point until the next onResume, showDialog queues dialogs instead of showing
        // them. Committing a fragment after the state has been saved would throw
        // IllegalStateException.
        mDialogList = new ArrayList<>();
    }

    /**
     * Show dialog.
     *
     * @param dialog the dialog
     */
    public void showDialog(NamedDialogFragment dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 16355, new Class[]{NamedDialogFragment.class},
                Void.TYPE).isSupported || isFinishing()) {
            return;
        }

        if (mDialogList != null) {
            mDialogList.add(dialog);
        } else {
            // Shown immediately, with the dialog's own name as the fragment tag.
            dialog.show(getFragmentManager(), dialog.getName());
        }
    }

    @Override
    public void displayToast(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 16356,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        displayToast(getText(resId));
    }

    @Override
    public void displayToast(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16357, new Class[]{CharSequence.class},
                Void.TYPE).isSupported) {
            return;
        }

        // String.valueOf turns a null text into the string "null", so the toast never receives
        // null.
        SuningToast.showMessage(this, String.valueOf(text));
    }

    public String getPluginApk(String soName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{soName}, this, changeQuickRedirect, false, 16358,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // DLPluginManager maps the so name to its plugin APK.
        return DLPluginManager.getInstance(this).soToApk(soName);
    }

    public void loadPlugin(String soName) {
        if (PatchProxy.proxy(new Object[]{soName}, this, changeQuickRedirect, false, 16359, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Loads the APK that getPluginApk resolves for the so name.
        DLPluginManager.getInstance(this).loadApk(getPluginApk(soName));
    }

    public void launchPlugin(DLIntent intent, String packageName) {
        if (PatchProxy.proxy(new Object[]{intent, packageName}, this, changeQuickRedirect, false, 16360,
                new Class[]{DLIntent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        DLPluginManager.getInstance(this).launchPlugin(this, intent, packageName);
    }

    /**
     * On suning event.
     *
     * @param event the event
     */
    public void onSuningEvent(MessageEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16361, new Class[]{MessageEvent.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The unread count is stored only when the event and its numText are present. The menu
        // mark is refreshed either way.
        if (GeneralUtils.isNotNull(event) && GeneralUtils.isNotNullOrZeroLenght(event.numText)) {
            SuningSP.getInstance().putPreferencesVal("UNREAD_MSG", event.numText);
        }
        updatePopupMenu();

        SuningLog.i("---MessageEvent act---", getUserService().unreadMsgNum + "");

    }

    public void onSuningEvent(NotifyEvent event) {
    }

    public void onSuningEvent(RefreshEvent event) {
    }

    /**
     * Update popup menu.
     */
    private void updatePopupMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16362, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // -1 means the count has not been loaded yet. It is then read from the "unread_msg_total"
        // preference, which defaults to 0.
        if (getUserService().unreadMsgNum == -1) {
            getUserService().unreadMsgNum = (int) SuningSP.getInstance().getPreferencesVal(
                    "unread_msg_total", 0);
        }
        // For example, with an unloaded count (-1), a stored total of 3 and a logged-in user, the
        // count becomes 3 and the mark is shown. A count of 0, or a logged-out user, hides the
        // mark.
        setSatelliteMenuMarkVisible(getUserService().unreadMsgNum > 0 && getUserService().isLogin());

        SuningLog.i("---msg num updatePopupMenu activity---", getUserService().unreadMsgNum + "");
    }


    /**
     * Toggle keyboard.
     */
    @Override
    public void toggleKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16363, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it opens when hidden and hides when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hide keyboard 2.
     */
    @Override
    public void hideKeyboard2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16364, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The whole softInputMode is compared with SOFT_INPUT_STATE_HIDDEN. A mode that also
        // carries adjust flags is not equal, so it goes to the hide branch.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 当前 mEditText 获取焦点，但输入法隐藏
        } else {
            // Hides the keyboard using the focused view's window token; with no focused view,
            // nothing happens.
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Hide keyboard.
     *
     * @param view the view
     */
    @Override
    public void hideKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16365, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the given view's window token. The view must not be null.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void delayShowKeyboad(final EditText mEditText) {
        if (PatchProxy.proxy(new Object[]{mEditText}, this, changeQuickRedirect, false, 16366, new Class[]{EditText.class},
                Void.TYPE).isSupported) {
            return;
        }
        // After 500 ms, a Timer thread calls toggleKeyboard. Because it toggles, a keyboard that
        // is already open by then gets closed.
        new Timer().schedule(new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16384, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                toggleKeyboard();
            }
        }, 500);
    }

    /**
     * Show keyboard.
     *
     * @param view the view
     */
    @Override
    public void showKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16367, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the given view even when it would not open on its
        // own.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 同步支付所需cookie
     */
    public void synPayCookie() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16368, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only the name and value of each caller cookie are copied into the new store. An empty
        // cookie list still produces an empty store, which is then set.
        List<HttpCookie> cs = SuningCaller.getInstance().getCookies();
        BasicCookieStore store = new BasicCookieStore();
        for (HttpCookie httpCookie : cs) {
            store.addCookie(new BasicClientCookie(httpCookie.getName(),
                    httpCookie.getValue()));
        }
        // The same store instance is handed to all three cashier modules.
        CashierApplication.setCookies(store);
        com.mivaro.mobile.transfersdk.pay.CashierApplication.setCookies(store);
        com.mivaro.mobile.rechargepaysdk.pay.CashierApplication.setCookies(store);

    }

    /**
     * Reg net connection receiver.
     */
    public void regNetConnectionReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is set right after registration. Calling this twice without
        // unRegNetConnectionReceiver replaces the field while the first receiver stays registered.
        mNetConnectionReceiver = new NetConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetConnectionReceiver, intentFilter);
        mNetConnectionReceiver
                .setNetworkListener(new NetConnectionReceiver.NetworkListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNetworkConnected() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16385, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        SuningLog.d(TAG, "NetConnectionReceiver---hideNetWorkView");
                        // Regaining connectivity only hides the overlay; it does not reload any
                        // content.
                        hideNetWorkView();
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16386, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        SuningLog.d(TAG, "NetConnectionReceiver---addNetWorkView");
                        // Losing connectivity shows the no-network overlay.
                        addNetWorkView();
                    }
                });
    }

    /**
     * Add net work view.
     */
    public void addNetWorkView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16370, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // The overlay is inflated and added once. Later calls only make it visible again.
        if (mNetWorkView != null) {
            mNetWorkView.setVisibility(View.VISIBLE);
        } else {
            mNetWorkView = getLayoutInflater().inflate(
                    R.layout.overlayview_network_fail, null);
            RelativeLayout relMain = (RelativeLayout) mNetWorkView
                    .findViewById(R.id.content_rel);
            // Returning true consumes all touches on the overlay body, so the screen underneath
            // cannot be used while it shows.
            relMain.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            RelativeLayout relative = (RelativeLayout) mNetWorkView
                    .findViewById(R.id.loading_bg_title);
            relative.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16387, new Class[]{View.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // Tapping the overlay's title area opens the system settings.
                    openNetSetting();
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // addContentView places the overlay on top of the existing content at full size.
            addContentView(mNetWorkView, layoutParams);
        }
    }

    /**
     * Open net setting.
     */
    private void openNetSetting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16371, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Opens the main system settings screen rather than a specific network page.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * Hide net work view.
     */
    public void hideNetWorkView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16372, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        if (mNetWorkView != null) {
            // The overlay is hidden with GONE and stays attached for reuse.
            mNetWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * Un reg net connection receiver.
     */
    public void unRegNetConnectionReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16373, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // The field is cleared after unregistering, so a second call does nothing.
        if (mNetConnectionReceiver != null) {
            unregisterReceiver(mNetConnectionReceiver);
            mNetConnectionReceiver = null;
        }
    }

    public void showViewByAnimation(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16374, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d(TAG, "showViewByAnimation() ");
        // Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
        // before the fade starts.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16388, new Class[]{Animator.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
            }
        });
        // The fade-in lasts 1500 ms.
        alpha.setDuration(1500);
        alpha.start();

    }

    public void hideViewByAnimation(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16375, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d(TAG, "hideViewByAnimation() ");
        // The fade starts from full opacity whatever the current alpha is. showViewByAnimation
        // resets alpha to 0 itself.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16389, new Class[]{Animator.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // The view becomes GONE only when the fade ends, so it keeps its space in the
                // layout for the whole 1500 ms.
                view.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(1500);
        alpha.start();
    }

    /**
     * 是否特殊处理android 4.4版本。
     *
     * @return the should deal kitkat
     */
    public boolean isShouldDealKITKAT() {
        // Reflects the model and SDK check made in onCreate.
        return shouldDealKITKAT;
    }

    /**
     * 页面跳转处理  统一插件跳转
     *
     * @param intent      the intent
     * @param className   the class name
     * @param requestCode the request code
     */
    public void jumpPluginPageforResult(DLIntent intent, String className, int requestCode) {
        if (PatchProxy.proxy(new Object[]{intent, className, requestCode},
                this, changeQuickRedirect, false, 16376,
                new Class[]{DLIntent.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 加载插件apk，so文件
        loadPlugin(className);
        // The plugin is loaded before launch, using className as the so name passed to loadPlugin.
        DLPluginManager dlPluginManager = DLPluginManager.getInstance(this);
        dlPluginManager.startPluginActivityForResult(this, (DLIntent) intent, requestCode);
    }

    private String getRunningActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                16377, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Asks for the single top task and takes its top activity. The name after the last dot is
        // returned, so "com.a.b.OrderActivity" becomes "OrderActivity", the same form as TAG.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = mActivityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo mCurrentRunningActivity = runningTaskInfo.get(0);
        ComponentName componentName = mCurrentRunningActivity.topActivity;
        String className = componentName.getClassName();
        String activityName = className.substring(className.lastIndexOf(".") + 1, className.length());
        return activityName;
    }

    @Override
    public StatisticsData getPageStatisticsData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                16378, new Class[0], StatisticsData.class);
        if (proxyResult.isSupported) {
            return (StatisticsData) proxyResult.result;
        } else {
            // Created on first request. Its page URL is the fully qualified class name, while
            // getStatisticsTitle uses the simple name.
            if (mStatisticsData == null) {
                mStatisticsData = new StatisticsData();
                mStatisticsData.setPageUrl(getClass().getName());
            }
            return mStatisticsData;
        }
    }

    public void onSuningEvent(ReLoginEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16379,
                new Class[]{ReLoginEvent.class}, Void.TYPE).isSupported || event == null) {
            return;
        }
        // Any non-null ReLoginEvent logs the user out and opens the login screen.
        reLogin();
    }

    public void onSuningEvent(AccountCheckEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16380,
                new Class[]{AccountCheckEvent.class}, Void.TYPE).isSupported || event == null) {
            return;
        }
        // The flag lets only one account-check dialog show at a time. It is cleared here and set
        // back only when the user confirms, so further events are ignored until then.
        if (showCheckAccountDialog) {
            showCheckAccountDialog = false;
            String text = event.getMessage();
            // The dialog is non-cancelable and has no negative button, so confirming is the only
            // way out.
            displayDialog(null, text, false, null, null,
                    getString(R.string.confirm), new OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16390, new Class[]{View.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            // Re-enables the dialog for later events, then performs the same
                            // re-login as a ReLoginEvent.
                            showCheckAccountDialog = true;
                            reLogin();
                        }
                    }
            );
        }
    }

    public void reLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs out of YunXin, marks the user service as logged out, posts the logout UserEvent and
        // a SrcUserEvent, then opens the login screen with no extra flags.
        YunXinUtils.logout(SuningApplication.getInstance(), LoginUtil.getUserId());
        SuningApplication.getInstance().getUserService().setLoginState(false);
        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
        Intent intent = new Intent(this, LsyLoginActivity.class);
        startActivity(intent);
    }

    public void switchToYgAccount(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16382, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Asks for confirmation first. Cancel has no listener, and switch account starts the
        // logout.
        displayDialog(null, getString(R.string.feedback_text),
                getString(R.string.app_dialog_cancel),
                null, getString(R.string.switch_account), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 16391,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Records the click before logging out.
                        StatisticsToolsUtil.setClickEvent("点击退出", "1290402");
                        getUserService().logout(new UserService.LogoutCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLogoutResult(boolean arg0) {
                                if (PatchProxy.proxy(new Object[]{Byte.valueOf(arg0 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                        16392, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }

                                // Any loading overlay is hidden whether or not the logout
                                // succeeded.
                                hideLoadingView();
                                // On a successful logout a LogoutTask is executed. On failure,
                                // only the cancel_error toast appears.
                                if (arg0) {
                                    LogoutTask logoutTask = new LogoutTask();
                                    logoutTask.setOnResultListener(new SuningNetTask.OnResultListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public <T> void onResult(SuningNetTask<T> arg0, SuningNetResult arg1) {
                                            // The result's content is not checked, so the cleanup
                                            // below runs once any result arrives.
                                            if (PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false,
                                                    16393, new Class[]{SuningNetTask.class, SuningNetResult.class},
                                                    Void.TYPE).isSupported) {
                                                return;
                                            }

                                            SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
                                            SuningApplication.getInstance().postEvent(
                                                    new SrcUserEvent(1));
                                            YunXinUtils.logout(SuningApplication.getInstance(), LoginUtil.getUserId());
                                            // After the events and the YunXin logout, all caller
                                            // cookies are removed, so the next requests carry no
                                            // session.
                                            SuningCaller.getInstance().removeAllCookies();
                                            Intent intent = new Intent();
                                            intent.setClass(context, LsyLoginActivity.class);
                                            intent.putExtra("position", 1);
                                            // The login screen starts from the given context with
                                            // position 1 and FLAG_ACTIVITY_CLEAR_TOP, so an
                                            // existing login instance in the task is brought
                                            // forward.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                    logoutTask.execute();
                                } else {
                                    displayToast(getString(R.string.cancel_error));
                                }
                            }
                        });
                    }
                });
    }
}
