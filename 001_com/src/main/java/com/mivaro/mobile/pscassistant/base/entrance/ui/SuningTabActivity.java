package com.mivaro.mobile.pscassistant.base.entrance.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部 tab 页面：每个 tab 的内容是一个片段，由本页面按 getTabList 建出；
 * 切换时隐藏旧片段（onHide），显示或新建新片段（onShow）
 */
public abstract class SuningTabActivity extends SuningActivity implements TabHost.OnTabChangeListener {
    private SuningTabHost tabHost;
    private final List<TabEntry> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = -1;

    /**
     * 各个 tab，按显示顺序
     */
    public abstract List<TabEntry> getTabList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suning_tab);
        tabHost = (SuningTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);
        TabHost.TabContentFactory emptyContent = new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(SuningTabActivity.this);
            }
        };
        tabs.addAll(getTabList());
        FragmentManager manager = getFragmentManager();
        FragmentTransaction restore = manager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment restored = manager.findFragmentByTag(tabs.get(i).getTabSpec().getTag());
            if (restored != null) {
                restore.hide(restored);
            }
            fragments.add(restored);
        }
        restore.commitAllowingStateLoss();
        for (TabEntry entry : tabs) {
            tabHost.addTab(entry.getTabSpec().setContent(emptyContent));
        }
    }

    public TabHost.TabSpec createTabSpec(String tabId) {
        return tabHost.newTabSpec(tabId);
    }

    public void setOnPreTabChangedListener(SuningTabHost.OnPreTabChangedListener listener) {
        tabHost.setOnPreTabChangedListener(listener);
    }

    public void setTabHeight(int height) {
        ViewGroup.LayoutParams params = tabHost.getTabWidget().getLayoutParams();
        params.height = height;
        tabHost.getTabWidget().setLayoutParams(params);
    }

    public void setCurrentTab(int index) {
        if (index == tabHost.getCurrentTab() && currentIndex == index) {
            return;
        }
        tabHost.setCurrentTab(index);
        if (currentIndex != tabHost.getCurrentTab()) {
            onTabChanged(tabs.get(tabHost.getCurrentTab()).getTabSpec().getTag());
        }
    }

    public int getCurrentTab() {
        return tabHost.getCurrentTab();
    }

    public Fragment getCurrentFragment() {
        return currentIndex < 0 ? null : fragments.get(currentIndex);
    }

    public View getTabContentView(int index) {
        return tabHost.getTabWidget().getChildTabViewAt(index);
    }

    /**
     * 换 tab 图标：普通与选中两张图
     */
    public void setTab(int tabIndex, Bitmap normalBitmap, Bitmap selectedBitmap) {
        View tabView = getTabContentView(tabIndex);
        if (tabView instanceof ImageView) {
            ((ImageView) tabView).setImageDrawable(getStateListDrawable(new BitmapDrawable(getResources(), normalBitmap),
                    new BitmapDrawable(getResources(), selectedBitmap)));
        }
    }

    public StateListDrawable getStateListDrawable(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * 登录态变化：退出后（"0"）购物车数量清零
     */
    public void changeShopcart(String loginState) {
        if ("0".equals(loginState)) {
            SuningApplication.getInstance().postEvent(new ShopcartEvent("0"));
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        int index = tabHost.getCurrentTab();
        if (index == currentIndex) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment previous = getCurrentFragment();
        if (previous != null) {
            transaction.hide(previous);
            if (previous instanceof BaseFragment2) {
                ((BaseFragment2) previous).onHide();
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            TabEntry entry = tabs.get(index);
            fragment = Fragment.instantiate(this, entry.getFragmentClass().getName(), entry.getArgs());
            fragments.set(index, fragment);
            transaction.add(R.id.tab_fragment_container, fragment, tabId);
        } else {
            transaction.show(fragment);
            if (fragment instanceof BaseFragment2) {
                ((BaseFragment2) fragment).onShow();
            }
        }
        currentIndex = index;
        transaction.commitAllowingStateLoss();
        if (fragment.getView() == null && fragment instanceof BaseFragment2) {
            // 新建的片段：建好视图后同样 onShow（页面在 onCreate 里时视图随后才建）
            manager.executePendingTransactions();
            if (fragment.getView() != null) {
                ((BaseFragment2) fragment).onShow();
            }
        }
    }
}
