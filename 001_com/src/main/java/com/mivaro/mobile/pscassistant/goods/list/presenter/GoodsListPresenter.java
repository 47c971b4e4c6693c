/*
 * Drives the goods list screen: it wires the search bar, back, scan, cart, refresh, new-customer
 * and go-top controls to one click handler, fills the ViewPager and TabLayout from a
 * GoodsPagerAdapter, and switches which of the default, secondary, placeholder and paged content
 * views is shown. Clicks become integer action codes for the GoodsListCallback, plus statistics
 * events chosen by the fragment class that the adapter returns for the current page. Tab and page
 * listeners reset the header, toggle the tab strip's scroll flags, notify the newly selected
 * fragment and report page enter and leave to StatisticsProcessor. Until setupPager installs the
 * adapter, fragment lookups find no GoodsPagerAdapter and all fragment-specific work is skipped.
 * Each non-empty method other than the constructor wraps its body in a PatchProxy.proxy check and
 * runs the body only when that call reports isSupported as false.
 */
package com.mivaro.mobile.pscassistant.goods.list.presenter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.list.adapter.GoodsPagerAdapter;
import com.mivaro.mobile.pscassistant.goods.list.callback.GoodsListCallback;
import com.mivaro.mobile.pscassistant.goods.list.model.Pass2FragmentInfo;
import com.mivaro.mobile.pscassistant.goods.list.ui.CpsGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.list.ui.GoodsListViews;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.PlatformGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.list.ui.StoreGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.sastatistics.StatisticsProcessor;

/**
 * Acts as its own TextWatcher and click listener; its instance state is only the three references
 * passed to the constructor, none of which is reassigned later.
 */
public class GoodsListPresenter implements TextWatcher, View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; each anonymous listener below
     * declares its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host activity; the go-top click calls its trackClick, and the tab listeners pass it as the
     * context to StatisticsProcessor.
     */
    private MSTGoodsListActivity activity;
    private GoodsListViews views;
    /**
     * Receiver of the action codes sent from onClick; when null, the only click that still has an
     * effect is go-top, which calls activity.trackClick and collapseAppBar.
     */
    private GoodsListCallback actionListener;

    /**
     * Registers the listeners right away, so every widget that bindClickListeners touches must
     * already be non-null in views, or construction throws a NullPointerException.
     */
    public GoodsListPresenter(MSTGoodsListActivity activity, GoodsListViews views, GoodsListCallback actionListener) {
        this.activity = activity;
        this.views = views;
        this.actionListener = actionListener;
        bindClickListeners();
    }

    /**
     * Builds a new GoodsPagerAdapter from the fragment info and links the tab strip to the pager,
     * so the tabs are created from the adapter's pages; calling it again replaces the adapter on
     * the pager.
     */
    public void setupPager(Context context, FragmentManager fm, Pass2FragmentInfo fragmentInfo) {
        if (!PatchProxy.proxy(new Object[]{context, fm, fragmentInfo}, this, changeQuickRedirect, false, 21642, new Class[]{Context.class, FragmentManager.class, Pass2FragmentInfo.class}, Void.TYPE).isSupported) {
            GoodsPagerAdapter adapter = new GoodsPagerAdapter(context, fm, fragmentInfo);
            views.viewPager.setAdapter(adapter);
            views.tabLayout.setupWithViewPager(views.viewPager);
        }
    }

    /**
     * Sends the search field's text changes to afterTextChanged and the clicks of seven widgets to
     * onClick, which is why onClick has to tell them apart by view id.
     */
    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21643, new Class[0], Void.TYPE).isSupported) {
            views.searchInput.addTextChangedListener(this);
            views.ivBack.setOnClickListener(this);
            views.ivScan.setOnClickListener(this);
            views.linSearch.setOnClickListener(this);
            views.ivGoodsCart.setOnClickListener(this);
            views.tvRefresh.setOnClickListener(this);
            views.ivNewCustomer.setOnClickListener(this);
            views.ivGoTop.setOnClickListener(this);
        }
    }

    /**
     * Required by TextWatcher; only the after-change callback does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 21644, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            String quantityStr = s.toString();
            // Only an empty string or exactly "0" hides the field; "00" or " 0" are not equal to
            // "0", so they are shown with the badge for their length.
            if (TextUtils.isEmpty(quantityStr) || "0".equals(quantityStr)) {
                views.searchInput.setVisibility(View.GONE);
            } else {
                views.searchInput.setVisibility(View.VISIBLE);
                int length = quantityStr.length();
                // The badge is picked by character count: "7" has length 1 and gives
                // icon_cart_one_m, "12" gives icon_cart_two_m, and "120" or anything longer gives
                // icon_cart_more_m.
                views.searchInput.setBackgroundResource(
                        length < 2 ? R.drawable.icon_cart_one_m :
                                length < 3 ? R.drawable.icon_cart_two_m : R.drawable.icon_cart_more_m);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21645, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Each case passes a fixed code to the callback: back 1, search 2, scan 3, cart 4,
            // refresh 5, new customer 6; go-top has no code, and any other view id does nothing.
            switch (v.getId()) {
                case R.id.iv_back:
                    if (actionListener != null) {
                        actionListener.onAction(1);
                        // Tracking is sent after onAction returns, so it uses whichever page is
                        // current at that moment; trackClickEvent picks the platform, store or CPS
                        // array by fragment class.
                        trackClickEvent(ClickEventIds.BACK_PLATFORM, ClickEventIds.BACK_STORE, ClickEventIds.BACK_CPS);
                    }
                    break;
                case R.id.lin_search:
                    if (actionListener != null) {
                        actionListener.onAction(2);
                        trackClickEvent(ClickEventIds.SEARCH_PLATFORM, ClickEventIds.SEARCH_STORE, ClickEventIds.SEARCH_CPS);
                    }
                    break;
                case R.id.iv_scan:
                    if (actionListener != null) {
                        actionListener.onAction(3);
                        trackClickEvent(ClickEventIds.SCAN_PLATFORM, ClickEventIds.SCAN_STORE, ClickEventIds.SCAN_CPS);
                    }
                    break;
                case R.id.iv_new_customer:
                    if (actionListener != null) {
                        actionListener.onAction(6);
                        trackClickEvent(ClickEventIds.NEW_CUSTOMER_PLATFORM, ClickEventIds.NEW_CUSTOMER_STORE, ClickEventIds.NEW_CUSTOMER_CPS);
                    }
                    break;
                case R.id.iv_goods_cart:
                    if (actionListener != null) {
                        actionListener.onAction(4);
                        // The cart branch does the same lookup as trackClickEvent inline but has
                        // events only for platform and store fragments, so a CPS page sends no
                        // cart event.
                        if (views.viewPager != null) {
                            int position = views.viewPager.getCurrentItem();
                            GoodsPagerAdapter adapter = null;
                            try {
                                // The cast sits in try/catch, so a pager holding some other
                                // adapter type gives a null adapter and skips tracking instead of
                                // throwing; a pager with no adapter also gives null.
                                adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (adapter != null) {
                                Fragment fragment = adapter.getItem(position);
                                if (fragment != null) {
                                    if (fragment instanceof PlatformGoodsListFragment) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_PLATFORM);
                                    } else if (fragment instanceof StoreGoodsListFragment) {
                                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CART_STORE);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case R.id.tv_refresh:
                    if (actionListener != null) {
                        // Refresh is the only coded action that sends no statistics event here.
                        actionListener.onAction(5);
                    }
                    break;
                case R.id.iv_go_top:
                    // The click is reported to the activity before any other check, so it is
                    // tracked even when no callback is set.
                    if (activity != null) {
                        activity.trackClick("backtop");
                    }
                    if (actionListener != null) {
                        // actionListener is checked here but never called; it only gates the
                        // scroll. The list scrolls only while the go-top button is visible, so
                        // after setGoTopVisible(false) a click only tracks and resets the header.
                        if (views.ivGoTop != null && views.ivGoTop.getVisibility() == View.VISIBLE) {
                            if (views.viewPager != null) {
                                int position = views.viewPager.getCurrentItem();
                                GoodsPagerAdapter adapter = null;
                                try {
                                    adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (adapter != null) {
                                    Fragment fragment = adapter.getItem(position);
                                    if (fragment != null) {
                                        if (fragment instanceof PlatformGoodsListFragment) {
                                            StatisticsToolsUtil.setClickEvent(ClickEventIds.GO_TOP_PLATFORM);
                                            ((PlatformGoodsListFragment) fragment).scrollToTop();
                                        } else if (fragment instanceof StoreGoodsListFragment) {
                                            StatisticsToolsUtil.setClickEvent(ClickEventIds.GO_TOP_STORE);
                                            ((StoreGoodsListFragment) fragment).scrollToTop();
                                        } else if(fragment instanceof CpsGoodsListFragment){
                                            StatisticsToolsUtil.setClickEvent(ClickEventIds.GO_TOP_CPS);
                                            ((CpsGoodsListFragment) fragment).scrollToTop();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every go-top click whatever the guards above decided, so the header
                    // is reset together with the list.
                    collapseAppBar();
                    break;
            }
        }
    }

    public void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 21646, new Class[]{String.class}, Void.TYPE).isSupported) {
            views.searchText.setText(title);
        }
    }

    public void collapseAppBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21647, new Class[0], Void.TYPE).isSupported) {
            // headerView must be a direct child of a CoordinatorLayout: its layout params are cast
            // without a check, so any other parent type throws ClassCastException.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) views.headerView.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // The offset is reset to 0, which puts the header back at its expanded position.
                // This only happens when the behavior is an AppBarLayout.Behavior; any other
                // behavior leaves the header untouched.
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * The listeners are added, not replaced, so each call registers another tab and page listener
     * pair and every later change runs all of them; isSecondary is captured by both and decides
     * which page ids and click events are reported.
     */
    public void setupTabAndPageListeners(final boolean isSecondary) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isSecondary ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21648, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            views.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 21658, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                        collapseAppBar();
                        // Every selection resets the header, hides the divider and sets the tab
                        // strip's scroll flags to 0, so the strip stops scrolling with the
                        // content.
                        views.tabDivider.setVisibility(View.GONE);
                        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) views.tabLayout.getLayoutParams();
                        params.setScrollFlags(0);
                        final int pos = tab.getPosition();
                        views.tabLayout.setLayoutParams(params);
                        // Only the tab whose trimmed text equals this literal label gets scrolling
                        // back; after any other tab is selected the flags stay 0 until this tab is
                        // chosen again.
                        if ("零售云".equals(tab.getText().toString().trim())) {
                            // The restore runs 100 ms later on the tab layout's message queue and
                            // reuses the params object captured above, so for that interval the
                            // strip stays pinned.
                            views.tabLayout.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21660, new Class[0], Void.TYPE).isSupported) {
                                        // Flags value 25 replaces the 0 set on selection; the same
                                        // params object is then given to the divider too, so strip
                                        // and divider carry identical scroll settings.
                                        params.setScrollFlags(25);
                                        views.tabLayout.setLayoutParams(params);//开启滑动效果
                                        views.tabDivider.setVisibility(View.VISIBLE);
                                        views.tabDivider.setLayoutParams(params);//开启滑动时底部导航线条 随一起移动
                                    }
                                }
                            }, 100);
                        }
                        /**
                         * 商品列表页停留时长埋点
                         * */
                        try {
                            // Page entry is reported by position and isSecondary: for pos 0 a
                            // secondary screen reports primaryPageId and otherwise
                            // secondaryPageId; for pos 1 a secondary screen reports
                            // secondaryPageId and otherwise the fixed page-id string; any higher
                            // position reports the fixed string. Exceptions from these calls are
                            // printed and swallowed, so tab selection never fails on them.
                            if (pos == 0) {
                                if (isSecondary) {
                                    StatisticsProcessor.onResume(activity, SearchStatisticsTracker.primaryPageId());
                                } else {
                                    StatisticsProcessor.onResume(activity, SearchStatisticsTracker.secondaryPageId());
                                }
                            } else if (pos == 1) {
                                if (isSecondary) {
                                    StatisticsProcessor.onResume(activity, SearchStatisticsTracker.secondaryPageId());
                                } else {
                                    StatisticsProcessor.onResume(activity, "pageid:lsypos00009_pgcate:10009_pgtitle:三级页-示例商城_lsyshopid_roleid");
                                }
                            } else {
                                    StatisticsProcessor.onResume(activity, "pageid:lsypos00009_pgcate:10009_pgtitle:三级页-示例商城_lsyshopid_roleid");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 21659, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                        // Pairs with onTabSelected by calling onPause for the tab being left, with
                        // the same position and isSecondary mapping; here the fixed string goes
                        // through SearchStatisticsTracker.fallbackPageId, while onResume passes it
                        // directly.
                        int pos = tab.getPosition();
                        /**
                         * 商品列表页停留时长埋点
                         * */
                        try {
                            if (pos == 0) {
                                if (isSecondary) {
                                    StatisticsProcessor.onPause(activity,"", "", SearchStatisticsTracker.primaryPageId(), "");
                                } else {
                                    StatisticsProcessor.onPause(activity,"", "", SearchStatisticsTracker.secondaryPageId(), "");
                                }
                            } else if (pos == 1) {
                                if (isSecondary) {
                                    StatisticsProcessor.onPause(activity,"", "", SearchStatisticsTracker.secondaryPageId(), "");
                                } else {
                                    StatisticsProcessor.onPause(activity,"", "", SearchStatisticsTracker.fallbackPageId("pageid:lsypos00009_pgcate:10009_pgtitle:三级页-示例商城_lsyshopid_roleid"), "");
                                }
                            }else {
                                StatisticsProcessor.onPause(activity,"", "", SearchStatisticsTracker.fallbackPageId("pageid:lsypos00009_pgcate:10009_pgtitle:三级页-示例商城_lsyshopid_roleid"), "");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // Reselecting the current tab does nothing: no header reset, no scroll-flag change
                // and no statistics.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            views.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Notifies the newly shown fragment: platform pages get onPageShown then
                    // onFragmentSelected, store pages get refreshScrollState then
                    // onFragmentSelected, and CPS pages get refresh. The fragment is looked up
                    // with the same guarded cast used in onClick.
                    if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 21661, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        GoodsPagerAdapter adapter = null;
                        try {
                            adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (adapter != null) {
                            Fragment fragment = adapter.getItem(position);
                            if (fragment != null) {
                                if (fragment instanceof PlatformGoodsListFragment) {
                                    ((PlatformGoodsListFragment) fragment).onPageShown();
                                    ((PlatformGoodsListFragment) fragment).onFragmentSelected();
                                } else if (fragment instanceof StoreGoodsListFragment) {
                                    ((StoreGoodsListFragment) fragment).refreshScrollState();
                                    ((StoreGoodsListFragment) fragment).onFragmentSelected();
                                } else if (fragment instanceof CpsGoodsListFragment) {
                                    ((CpsGoodsListFragment) fragment).refresh();
                                }
                            }
                        }
                        // Page statistics are sent even when no adapter or fragment was found
                        // above.
                        trackPageStatistics(position, isSecondary);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Maps position to click events. Logged in on a primary screen: 0 gives TAB0_LOGGED_IN, 1
     * gives TAB1_LOGGED_IN, other positions nothing. Logged in on a secondary screen, two events
     * fire: 0 gives TAB0_SECONDARY and TAB0_GUEST, 1 gives TAB0_LOGGED_IN and TAB1_GUEST, 2 gives
     * TAB1_LOGGED_IN and TAB2_SECONDARY. Logged out: 0 gives TAB0_GUEST and every other position
     * TAB1_GUEST.
     */
    private void trackPageStatistics(int position, boolean isSecondary) {
        if (!PatchProxy.proxy(new Object[]{position, new Byte(isSecondary ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21649, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (LoginSession.isLoggedIn()) {
                if (!isSecondary) {
                    if (position == 0) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB0_LOGGED_IN);
                    } else if (position == 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB1_LOGGED_IN);
                    }
                } else {
                    if (position == 0) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB0_SECONDARY);
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB0_GUEST);
                    } else if (position == 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB0_LOGGED_IN);
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB1_GUEST);
                    } else if (position == 2) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB1_LOGGED_IN);
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB2_SECONDARY);
                    }
                }
            } else {
                if (position == 0) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB0_GUEST);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.TAB1_GUEST);
                }
            }
        }
    }

    /**
     * Jumps to page 0 without the slide animation; if another page was current, the page
     * listener's onPageSelected then runs for position 0.
     */
    public void selectFirstPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21650, new Class[0], Void.TYPE).isSupported) {
            views.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Hides the default, secondary, pager and tab views and shows the placeholder; each write is
     * skipped when the view already has the target visibility, and null views are ignored.
     */
    public void showPlaceholder() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21651, new Class[0], Void.TYPE).isSupported) {
            if (views.defaultView != null && views.defaultView.getVisibility() != View.GONE) {
                views.defaultView.setVisibility(View.GONE);
            }
            if (views.secondaryView != null && views.secondaryView.getVisibility() != View.GONE) {
                views.secondaryView.setVisibility(View.GONE);
            }
            if (views.viewPager != null && views.viewPager.getVisibility() != View.GONE) {
                views.viewPager.setVisibility(View.GONE);
            }
            if (views.tabLayout != null && views.tabLayout.getVisibility() != View.GONE) {
                views.tabLayout.setVisibility(View.GONE);
                // The divider is hidden only together with a visible tab strip; if the strip was
                // already gone, the divider keeps its current state.
                views.tabDivider.setVisibility(View.GONE);
            }
            if (views.placeholderView != null && views.placeholderView.getVisibility() != View.VISIBLE) {
                views.placeholderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only hides the placeholder and does not bring back the pager or tabs; restoring content is
     * left to setContentVisible or the show methods.
     */
    public void hidePlaceholder() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21652, new Class[0], Void.TYPE).isSupported) {
            if (views.placeholderView != null && views.placeholderView.getVisibility() != View.GONE) {
                views.placeholderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The flag controls only the tab strip: the default and secondary views are always hidden and
     * the pager is always shown, so setContentVisible(false) gives a pager without tabs.
     */
    public void setContentVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21653, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (views.defaultView != null && views.defaultView.getVisibility() != View.GONE) {
                views.defaultView.setVisibility(View.GONE);
            }
            if (views.secondaryView != null && views.secondaryView.getVisibility() != View.GONE) {
                views.secondaryView.setVisibility(View.GONE);
            }
            if (views.tabLayout != null) {
                if (visible) {
                    if (views.tabLayout.getVisibility() != View.VISIBLE) {
                        views.tabLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (views.tabLayout.getVisibility() != View.GONE) {
                        views.tabLayout.setVisibility(View.GONE);
                    }
                }
            }
            if (views.viewPager != null && views.viewPager.getVisibility() != View.VISIBLE) {
                views.viewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Leaves the default view as the only one of the four content views shown; unlike
     * showPlaceholder, it leaves the placeholder and the tab divider untouched.
     */
    public void showDefaultView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21654, new Class[0], Void.TYPE).isSupported) {
            if (views.secondaryView != null && views.secondaryView.getVisibility() != View.GONE) {
                views.secondaryView.setVisibility(View.GONE);
            }
            if (views.tabLayout != null && views.tabLayout.getVisibility() != View.GONE) {
                views.tabLayout.setVisibility(View.GONE);
            }
            if (views.viewPager != null && views.viewPager.getVisibility() != View.GONE) {
                views.viewPager.setVisibility(View.GONE);
            }
            if (views.defaultView != null && views.defaultView.getVisibility() != View.VISIBLE) {
                views.defaultView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does the same as showDefaultView with the roles of the default and secondary views swapped.
     */
    public void showSecondaryView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21655, new Class[0], Void.TYPE).isSupported) {
            if (views.defaultView != null && views.defaultView.getVisibility() != View.GONE) {
                views.defaultView.setVisibility(View.GONE);
            }
            if (views.tabLayout != null && views.tabLayout.getVisibility() != View.GONE) {
                views.tabLayout.setVisibility(View.GONE);
            }
            if (views.viewPager != null && views.viewPager.getVisibility() != View.GONE) {
                views.viewPager.setVisibility(View.GONE);
            }
            if (views.secondaryView != null && views.secondaryView.getVisibility() != View.VISIBLE) {
                views.secondaryView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The go-top click checks this visibility before scrolling a fragment, so hiding the button
     * here turns later go-top clicks into tracking and header reset only.
     */
    public void setGoTopVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21656, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                if (views.ivGoTop != null && views.ivGoTop.getVisibility() != View.VISIBLE) {
                    views.ivGoTop.setVisibility(View.VISIBLE);
                }
            } else {
                if (views.ivGoTop != null && views.ivGoTop.getVisibility() != View.GONE) {
                    views.ivGoTop.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends one of the three event id arrays according to the class of the fragment on the current
     * page: platform, store or CPS. Nothing is sent when there is no pager, the adapter is not a
     * GoodsPagerAdapter, or the fragment is of another class.
     */
    private void trackClickEvent(String[] platformEventIds, String[] normalEventIds, String[] cpsEventIds) {
        if (!PatchProxy.proxy(new Object[]{platformEventIds, normalEventIds, cpsEventIds}, this, changeQuickRedirect, false, 21657, new Class[]{String[].class, String[].class, String[].class}, Void.TYPE).isSupported) {
            if (views.viewPager != null) {
                int position = views.viewPager.getCurrentItem();
                GoodsPagerAdapter adapter = null;
                try {
                    adapter = (GoodsPagerAdapter) views.viewPager.getAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adapter != null) {
                    Fragment fragment = adapter.getItem(position);
                    if (fragment != null) {
                        if (fragment instanceof PlatformGoodsListFragment) {
                            StatisticsToolsUtil.setClickEvent(platformEventIds);
                        } else if (fragment instanceof StoreGoodsListFragment) {
                            StatisticsToolsUtil.setClickEvent(normalEventIds);
                        } else if (fragment instanceof CpsGoodsListFragment) {
                            StatisticsToolsUtil.setClickEvent(cpsEventIds);
                        }
                    }
                }
            }
        }
    }

}
