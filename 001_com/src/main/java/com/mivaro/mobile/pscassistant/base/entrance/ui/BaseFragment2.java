package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.user.UserService;

/**
 * tab 内容片段的基类：显示、隐藏回调，返回键，以及对所在页面（SuningActivity）的常用调用
 */
public abstract class BaseFragment2<P> extends Fragment implements EventBusSubscriber {
    protected final String TAG = getClass().getSimpleName();

    /**
     * 片段创建时由 createPresenter 建出；片段是 BaseView 时绑定到它
     */
    protected P presenter;

    /**
     * 片段的 presenter（各片段的类型不同），没有时为 null；默认取 buildPresenter 建出的
     */
    public P createPresenter() {
        return buildPresenter();
    }

    public P buildPresenter() {
        return null;
    }

    /**
     * 创建时建出 presenter，并接收应用的事件（onSuningEvent）直到销毁
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter instanceof BasePresenter && this instanceof BaseView) {
            ((BasePresenter) presenter).attachView((BaseView) this);
        }
        SuningApplication.getInstance().registerEvent(this);
    }

    @Override
    public void onDestroy() {
        SuningApplication.getInstance().unregisterEvent(this);
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachView();
        }
        super.onDestroy();
    }

    /** 消息（如未读数）变化 */
    public void onSuningEvent(MessageEvent event) {
    }

    /** 需要登录时：去登录 */
    public void onLoginRequired() {
        gotoLogin();
    }

    public BasePresenter2 getPresenter() {
        return null;
    }

    /** 切到本 tab */
    public void onShow() {
    }

    /** 切走 */
    public void onHide() {
    }

    /**
     * 处理了返回键时返回 true
     */
    public boolean onBackKeyPressed() {
        return false;
    }

    /**
     * 页面统计的标题，如 "pageid:..._pgtitle:..."
     */
    public String getPagerStatistics() {
        return "";
    }

    public SuningActivity getSuningActivity() {
        return (SuningActivity) getActivity();
    }

    public boolean isLogin() {
        return getSuningActivity() != null && getSuningActivity().isLogin();
    }

    public boolean isNetworkAvailable() {
        return getSuningActivity() != null && getSuningActivity().isNetworkAvailable();
    }

    public void displayToast(int resId) {
        if (getSuningActivity() != null) {
            getSuningActivity().displayToast(resId);
        }
    }

    public void displayToast(CharSequence text) {
        if (getSuningActivity() != null) {
            getSuningActivity().displayToast(text);
        }
    }

    public void showToast(CharSequence text) {
        displayToast(text);
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public UserService getUserService() {
        return getSuningActivity() == null ? null : getSuningActivity().getUserService();
    }

    public void gotoLogin() {
        if (getSuningActivity() != null) {
            getSuningActivity().gotoLogin();
        }
    }

    /** 关掉所在页面的加载框 */
    public void dismissProgress() {
        if (getSuningActivity() != null) {
            getSuningActivity().hideLoadingView();
        }
    }

    /** 只有一个按钮的对话框 */
    public void displayDialog(CharSequence message, CharSequence button, View.OnClickListener listener) {
        if (getSuningActivity() != null) {
            getSuningActivity().displayAlertMessag(message, button, listener);
        }
    }

    public void displayDialog(CharSequence title, CharSequence message, CharSequence negativeBtn,
                              View.OnClickListener negativeListener, CharSequence positiveBtn, View.OnClickListener positiveListener) {
        if (getSuningActivity() != null) {
            getSuningActivity().displayDialog(title, message, negativeBtn, negativeListener, positiveBtn, positiveListener);
        }
    }

    public void showDialog(CharSequence title, CharSequence message, boolean cancelable, CharSequence negativeBtn,
                           View.OnClickListener negativeListener, CharSequence positiveBtn, View.OnClickListener positiveListener) {
        if (getSuningActivity() != null) {
            getSuningActivity().displayDialog(title, message, cancelable, negativeBtn, negativeListener, positiveBtn, positiveListener);
        }
    }

    /** 提示信息与一个确认按钮 */
    public void showMessageDialog(CharSequence message, CharSequence button) {
        displayDialog(message, button, null);
    }

    /**
     * 在内容上方加一条状态栏颜色的条，使内容不被状态栏盖住
     */
    public View setupContentView(View content, int colorRes) {
        return wrapWithStatusBar(content, colorRes);
    }

    public View wrapWithStatusBar(View content, int colorRes) {
        LinearLayout wrapper = new LinearLayout(getActivity());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        View bar = new View(getActivity());
        bar.setBackgroundColor(getResources().getColor(colorRes));
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        wrapper.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        wrapper.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return wrapper;
    }
}
