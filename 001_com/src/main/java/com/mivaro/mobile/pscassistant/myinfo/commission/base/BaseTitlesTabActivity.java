/*
 * Hosts two fragments behind a left and a right title and switches between them on tap. initViews
 * binds the titles, content frame, back and instructions views, and initData opens the tab named
 * by the fragment_index extra. switchTab creates each fragment lazily through createFragment and
 * caches it by index, then hides the old fragment while adding or showing the new one.
 * currentFragment and fragmentCache are the shared state that decide whether a switch does
 * anything.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.base;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.R;

/**
 * @类名： BaseTitlesTabActivity
 * @描述： 左右两个标题切换 fragment 的页面
 */

public abstract class BaseTitlesTabActivity <V extends BasePresenter, T extends BaseView>  extends BaseActivity<V, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected FrameLayout contentLayout;
    protected TextView leftTitle;
    protected TextView rightTitle;
    /**
     * Fragment now shown; it is null until the first successful switchTab, so the first switch
     * hides nothing.
     */
    protected BaseFragment currentFragment;
    /**
     * Keys are tab indexes 0 and 1; this class only hides cached fragments and never removes them,
     * so each keeps its state across switches.
     */
    protected SparseArray<BaseFragment> fragmentCache = new SparseArray<>();

    @Override
    public boolean hasTitleBar() {
        // With false, BaseActivity.onCreate takes the branch that passes getTitleLayoutId(), which
        // a subclass still has to supply.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titles_tab;
    }

    @Override
    public void initViews(Bundle savedInstanceState, boolean hasTitleBar) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState, hasTitleBar ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 24931, new Class[]{Bundle.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        leftTitle = (TextView) findViewById(R.id.tv_left_title);
        leftTitle.setText(getLeftTitle());
        leftTitle.setOnClickListener(this);

        rightTitle = (TextView) findViewById(R.id.tv_right_title);
        rightTitle.setText(getRightTitle());
        rightTitle.setOnClickListener(this);

        contentLayout = (FrameLayout) findViewById(R.id.fl_content);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_instructions).setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing extra counts as 0; any other value, such as 2 or -1, opens the right tab.
        if (getIntent().getIntExtra("fragment_index", 0) == 0) {
            switchTab(0);
        } else {
            switchTab(1);
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24933, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_left_title) {
            switchTab(0);
        } else if (v.getId() == R.id.tv_right_title) {
            switchTab(1);
        } else if (v.getId() == R.id.tv_instructions) {
            onInstructionsClick();
        }
    }

    public void switchTab(int selectIndex) {
        if (PatchProxy.proxy(new Object[]{selectIndex}, this, changeQuickRedirect, false, 24934, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // SparseArray 按 key 取值，未缓存时返回 null
        BaseFragment fragment = fragmentCache.get(selectIndex);
        // Skips only when the requested tab is already cached and shown; for example, tapping the
        // left title while tab 0 is current does nothing.
        if (currentFragment == null || fragment == null || currentFragment != fragment) {
            if (fragment == null) {
                fragment = createFragment(selectIndex);
                // If the subclass has no fragment for this index, the current fragment and the
                // title highlight stay unchanged.
                if (fragment == null) {
                    return;
                }
                fragmentCache.put(selectIndex, fragment);
            }
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_content, fragment);
            } else {
                transaction.show(fragment);
            }
            // Set before commit, since commit does not apply the transaction at once; a later
            // switchTab compares against this field, not against what is on screen.
            currentFragment = fragment;
            transaction.commit();
            updateTabState(selectIndex);
        }
    }

    public void updateTabState(int selectIndex) {
        if (PatchProxy.proxy(new Object[]{selectIndex}, this, changeQuickRedirect, false, 24935, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any index other than 0 highlights the right title.
        if (selectIndex == 0) {
            leftTitle.setSelected(true);
            rightTitle.setSelected(false);
        } else {
            leftTitle.setSelected(false);
            rightTitle.setSelected(true);
        }
    }

    public abstract String getLeftTitle();

    public abstract String getRightTitle();

    public abstract BaseFragment createFragment(int tabIndex);

    public abstract void onInstructionsClick();
}
