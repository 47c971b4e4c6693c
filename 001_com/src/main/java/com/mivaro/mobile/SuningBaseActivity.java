package com.mivaro.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.mobile.components.dialog.LoadingDialog;
import com.mivaro.mobile.components.dialog.SuningDialogFragment;
import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;
import com.mivaro.service.ebuy.service.statistics.StatisticsManager;

/**
 * 页面基类：标题栏、加载框、提示与对话框、网络任务、键盘、应用服务的取用与页面统计。子类按需覆写。
 */
public class SuningBaseActivity extends FragmentActivity implements IPagerStatistics {
    protected final String TAG = getClass().getSimpleName();

    private LinearLayout headerView;
    private ImageView headerBack;
    private TextView headerTitle;
    private Dialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StatisticsData statisticsData;

    @Override
    protected void onDestroy() {
        hideLoadingView();
        super.onDestroy();
    }

    /** 带标题栏的页面，状态栏用给定的颜色 */
    public void setContentView(int layoutResID, int statusBarColorRes) {
        setContentView(layoutResID, true);
        if (statusBarColorRes != 0) {
            // 0：不改状态栏（如提成页的“没有标题布局”）
            getWindow().setStatusBarColor(getResources().getColor(statusBarColorRes));
        }
    }

    /*****
     * 标题栏
     *****/
    public void setContentView(int layoutResID, boolean needsHeader) {
        if (!needsHeader) {
            setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headerView = new LinearLayout(this);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        headerBack = new ImageView(this);
        headerBack.setImageResource(android.R.drawable.ic_media_previous);
        headerBack.setOnClickListener(v -> {
            if (!onBackKeyPressed()) {
                finish();
            }
        });
        headerView.addView(headerBack, new LinearLayout.LayoutParams(size, size));
        headerTitle = new TextView(this);
        headerTitle.setGravity(Gravity.CENTER);
        headerTitle.setTextSize(18);
        headerView.addView(headerTitle, new LinearLayout.LayoutParams(0, size, 1));
        root.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        View content = LayoutInflater.from(this).inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderBackgroundColor(int color) {
        if (headerView != null) {
            headerView.setBackgroundColor(color);
        }
    }

    public void setHeaderBackgroundResource(int resid) {
        if (headerView != null) {
            headerView.setBackgroundResource(resid);
        }
    }

    public void setHeaderBackActionBitmap(Bitmap bitmap) {
        if (headerBack != null) {
            headerBack.setImageBitmap(bitmap);
        }
    }

    public void setHeaderBackActionDrawable(Drawable drawable) {
        if (headerBack != null) {
            headerBack.setImageDrawable(drawable);
        }
    }

    public void setHeaderBackActionImageResource(int resid) {
        if (headerBack != null) {
            headerBack.setImageResource(resid);
        }
    }

    public void setHeaderBackClickListener(View.OnClickListener listener) {
        if (headerBack != null) {
            headerBack.setOnClickListener(listener);
        }
    }

    public void setHeaderBackVisible(boolean visible) {
        if (headerBack != null) {
            headerBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setHeaderTitle(int resId) {
        setHeaderTitle(getString(resId));
    }

    public void setHeaderTitle(CharSequence title) {
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
        setTitle(title);
    }

    public void setHeaderTitleTextColor(int color) {
        if (headerTitle != null) {
            headerTitle.setTextColor(color);
        }
    }

    public void setHeaderTitleVisible(boolean visible) {
        if (headerTitle != null) {
            headerTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setSatelliteMenuVisible(boolean visible) {
    }

    public void setSatelliteMenuMarkVisible(boolean visible) {
    }

    /** 返回键：返回 true 表示已处理，页面不关闭。默认交给 onBackKey。 */
    protected boolean onBackKeyPressed() {
        return onBackKey();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackKeyPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 页面来源：0 表示宿主自己的页面。 */
    public int getSource() {
        return 0;
    }

    /*****
     * 网络任务与加载框
     *****/
    public <R> void executeNetTask(SuningNetTask<R> task, SuningNetTask.OnResultListener listener) {
        task.setOnResultListener(listener);
        task.setLifecycleCallbacks(new SuningNetTask.LifecycleCallbacks() {
            @Override
            public <X> void onStart(SuningNetTask<X> t) {
                if (t.getLoadingType() != 0) {
                    showLoadingView(t.isLoadingCancelable());
                }
            }

            @Override
            public <X> void onCanceled(SuningNetTask<X> t) {
                hideLoadingView();
            }

            @Override
            public <X> void onFinished(SuningNetTask<X> t) {
                if (t.getLoadingType() != 2) {
                    hideLoadingView();
                }
            }
        });
        task.execute();
    }

    /** 执行网络任务，JSON 对象任务的结果交给 onNetResult。 */
    public <R> void executeNetTask(SuningNetTask<R> task) {
        executeNetTask(task, new SuningNetTask.OnResultListener() {
            @Override
            public <X> void onResult(SuningNetTask<X> t, SuningNetResult result) {
                if (!isFinishing() && t instanceof SuningJsonTask) {
                    onNetResult((SuningJsonTask) t, result);
                }
            }
        });
    }

    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void showLoadingView() {
        showLoadingView(true);
    }

    public void showLoadingView(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            FrameLayout frame = new FrameLayout(this);
            frame.addView(new ProgressBar(this));
            loadingDialog.setContentView(frame);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingViewShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /** 显示加载框 time 毫秒后自动隐藏。 */
    public void showMomentLoadingView(long time) {
        showLoadingView(false);
        handler.postDelayed(this::hideLoadingView, time);
    }

    public void showNetworkErrorToast() {
        displayToast(android.R.string.httpErrorBadUrl);
    }

    /*****
     * 提示与对话框
     *****/
    public void displayToast(int resId) {
        displayToast(getString(resId));
    }

    public void displayToast(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void displayAlertMessag(int messageResId) {
        displayAlertMessag(getString(messageResId));
    }

    public void displayAlertMessag(CharSequence message) {
        displayAlertMessag(message, getString(android.R.string.ok));
    }

    public void displayAlertMessag(CharSequence message, CharSequence buttons) {
        displayAlertMessag(message, buttons, null);
    }

    public void displayAlertMessag(CharSequence message, CharSequence buttons, View.OnClickListener listener) {
        displayDialog(null, message, true, null, null, buttons, listener);
    }

    public void displayDialog(CharSequence title, CharSequence message, CharSequence negativeBtn,
            View.OnClickListener negativeListener, CharSequence positiveBtn, View.OnClickListener positiveListener) {
        displayDialog(title, message, true, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }

    public void displayCancelableDialog(CharSequence title, CharSequence message, boolean cancelable,
            CharSequence negativeBtn, View.OnClickListener negativeListener, CharSequence positiveBtn,
            View.OnClickListener positiveListener) {
        displayDialog(title, message, cancelable, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }

    /** 对话框：按钮文字为空的按钮不显示；点按钮先关闭对话框，再回调监听（以按钮为 View）。 */
    public void displayDialog(CharSequence title, CharSequence message, boolean cancelable, CharSequence negativeBtn,
            final View.OnClickListener negativeListener, CharSequence positiveBtn,
            final View.OnClickListener positiveListener) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        final AlertDialog[] shown = new AlertDialog[1];
        if (!TextUtils.isEmpty(negativeBtn)) {
            builder.setNegativeButton(negativeBtn, (dialog, which) -> {
                if (negativeListener != null) {
                    negativeListener.onClick(shown[0].getButton(which));
                }
            });
        }
        if (!TextUtils.isEmpty(positiveBtn)) {
            builder.setPositiveButton(positiveBtn, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(shown[0].getButton(which));
                }
            });
        }
        shown[0] = builder.show();
    }

    /*****
     * 应用服务
     *****/
    public SNApplication getSNApplication() {
        return getApplication() instanceof SNApplication ? (SNApplication) getApplication() : null;
    }

    public SuningService getService(String name) {
        return null;
    }

    public UserService getUserService() {
        SNApplication app = getSNApplication();
        return app == null ? null : app.getUserService();
    }

    public DeviceInfoService getDeviceInfoService() {
        SNApplication app = getSNApplication();
        return app == null ? null : app.getDeviceInfoService();
    }

    public LocationService getLocationService() {
        SNApplication app = getSNApplication();
        return app == null ? null : app.getLocationService();
    }

    public SaleService getSaleService() {
        SNApplication app = getSNApplication();
        return app == null ? null : app.getSaleService();
    }

    public boolean isLogin() {
        UserService userService = getUserService();
        return userService != null && userService.isLogin();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(this);
    }

    /*****
     * 键盘
     *****/
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard2() {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void delayShowKeyboad(final EditText editText) {
        handler.postDelayed(() -> showKeyboard(editText), 300);
    }

    /*****
     * 页面统计
     *****/
    /** 页面标题（统计用）；null 表示没有。 */
    public String getStatisticsTitle() {
        return null;
    }

    public String getPageName() {
        return getStatisticsTitle();
    }

    @Override
    public boolean isPagerStatisticsEnable() {
        return true;
    }

    @Override
    public String getPagerStatistics() {
        return getPageName();
    }

    @Override
    public void pagerStatisticsOnResume() {
        StatisticsManager.getInstance().getSAStatistics().pagerOnResume(this, this);
        StatisticsManager.getInstance().getCTStatistics().pagerOnResume(this, this);
    }

    @Override
    public void pagerStatisticsOnPause() {
        StatisticsManager.getInstance().getSAStatistics().pagerOnPause(this, this);
        StatisticsManager.getInstance().getCTStatistics().pagerOnPause(this, this);
    }

    @Override
    public StatisticsData getPageStatisticsData() {
        if (statisticsData == null) {
            statisticsData = new StatisticsData();
            statisticsData.setPageUrl(getClass().getName());
            statisticsData.setPageName(getStatisticsTitle());
        }
        return statisticsData;
    }

    /** 返回键（onBackKeyPressed 的默认处理）：返回 true 表示已处理。 */
    protected boolean onBackKey() {
        return false;
    }

    public void setHeaderMenuVisible(boolean visible) {
        setSatelliteMenuVisible(visible);
    }

    public void setMenuVisible(boolean visible) {
        setSatelliteMenuVisible(visible);
    }

    /** 显示对话框；页面正在关闭时不显示。 */
    public void showDialog(SuningDialogFragment dialogFragment) {
        if (!isFinishing()) {
            dialogFragment.show(getFragmentManager(), dialogFragment.getName());
        }
    }

    /** 显示加载框；按返回键取消的通知只在子类的加载框中用到。 */
    public void showLoadingView(boolean cancelable, LoadingDialog.OnBackPressedListener backPressedListener) {
        showLoadingView(cancelable);
    }

    /** 对话框（最后一个参数为对话框的样式，这里的对话框只有一种）。 */
    public void displayDialog(CharSequence title, CharSequence message, boolean cancelable, CharSequence negativeBtn,
            View.OnClickListener negativeListener, CharSequence positiveBtn, View.OnClickListener positiveListener,
            int style) {
        displayDialog(title, message, cancelable, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }

    /** 对话框（按钮的内边距与文字颜色由子类的对话框使用）。 */
    public void displayDialog(CharSequence title, CharSequence message, boolean cancelable, CharSequence negativeBtn,
            int negativePadding, int negativeTextColor, View.OnClickListener negativeListener, CharSequence positiveBtn,
            int positivePadding, int positiveTextColor, View.OnClickListener positiveListener) {
        displayDialog(title, message, cancelable, negativeBtn, negativeListener, positiveBtn, positiveListener);
    }
}
