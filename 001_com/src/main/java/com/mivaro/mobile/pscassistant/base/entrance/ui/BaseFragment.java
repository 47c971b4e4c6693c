package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderView;

/**
 * 带标题栏与 presenter 的片段：initContentView 在内容上方加上标题栏，initHeader 定制它
 */
public abstract class BaseFragment extends BaseFragment2<MvpPresenter> {
    private HeaderView headerView;
    private boolean bottomBarVisible = true;

    public MvpPresenter createPresenter() {
        return null;
    }

    /**
     * 内容上方加标题栏
     */
    protected View initContentView(View rootView) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        headerView = new HeaderView(getActivity());
        initHeader(headerView);
        layout.addView(headerView.getHeaderView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.public_space_96px)));
        layout.addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    protected void initHeader(HeaderView headerView) {
    }

    public void setHeaderTitle(int resId) {
        if (headerView != null) {
            headerView.setTitle(resId);
        }
    }

    public void setHeaderBackVisible(boolean visible) {
        if (headerView != null) {
            headerView.setBackVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 片段在底部 tab 页面里时，显示或隐藏底部的 tab 栏
     */
    public void setBottomBarVisible(boolean visible) {
        bottomBarVisible = visible;
        View tabs = getActivity() == null ? null : getActivity().findViewById(android.R.id.tabs);
        if (tabs != null) {
            tabs.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isBottomBarVisible() {
        return bottomBarVisible;
    }

    /**
     * 打开登录页
     */
    public void goToLogin() {
        if (getSuningActivity() != null) {
            getSuningActivity().gotoLogin();
        }
    }
}
