/*
 * Fragment that shows a two-pane category browser: a left list of top-level categories and a right
 * pane that shows either a flat sub-category list or stacked sections of grids with a tab strip,
 * topped by an auto-rotating banner. Control runs from onCreateView through initViews and
 * loadCategories to the presenter, which calls back into onCategoryLoaded or loadCachedCategories;
 * these feed updateSelectedCategory, which binds the sub-categories and asks for the banner
 * through loadCategoryPage. The banner reply (onBannerLoaded or showContent) then triggers
 * computeDistances. The shared fields tabDistances, currentTab and followTabScroll keep the tab
 * strip and the right-pane scroll position in step in both directions.
 */
package com.mivaro.mobile.pscassistant.goods.category.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnera.sdk.base.utils.DisplayUtil;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.base.home.customview.ControlScrollView;
import com.mivaro.mobile.pscassistant.common.event.ApiResponseEvent;
import com.mivaro.mobile.pscassistant.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.custom.view.MyGridView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.category.adapter.BannerPagerAdapter;
import com.mivaro.mobile.pscassistant.goods.category.adapter.MSTCategoryAdapter;
import com.mivaro.mobile.pscassistant.goods.category.adapter.MSTThreeCategoryAdapter;
import com.mivaro.mobile.pscassistant.goods.category.adapter.MSTTwoCategoryAdapter;
import com.mivaro.mobile.pscassistant.goods.category.presenter.CategoryPresenter;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryBannerInfo;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;
import com.mivaro.mobile.pscassistant.goods.category.view.CategoryView;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.ColorTitleView;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.CommonNavigator;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.IPagerIndicator;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.IndicatorAdapter;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.LinePagerIndicator;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.MagicIndicator;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.PagerTitleView;
import com.mivaro.mobile.pscassistant.goods.category.view.magicindicator.SimplePagerTitleView;
import com.mivaro.mobile.pscassistant.goods.category.view.viewpagerIndicator.indicator.IndicatorListener;
import com.mivaro.mobile.pscassistant.goods.list.utils.DimensionUtil;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for CategoryPresenter and as its own listener for banner paging, button clicks
 * and left-list item clicks, so the presenter and the views reach each other only through this
 * class.
 */
public class CategoryFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, CategoryView {
    /**
     * Holds the cart entry view; its click is routed by its id rl_shop_cart, not by this field.
     */
    private RelativeLayout searchLayoutUnused;
    private LinearLayout refreshLayout, listLayout;
    private TextView cartBadge;
    /**
     * Drives banner auto-rotation; created in onCreateView before any banner can arrive, and
     * cleared in onDestroy.
     */
    private BannerHandler bannerHandler;

    private ViewPager bannerPager;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * Reloads the category list only when the event code equals "000000" and login info is
     * present; otherwise the event is ignored and the screen keeps its current data.
     */
    public void onSuningEvent(ApiResponseEvent event) {
        if ("000000".equals(event.getCode())) {
            if (GeneralUtils.isNotNullOrZeroSize(LoginSession.getLoginInfo())) {
                SuningLog.e("分类页-----------------------------------------------------数据刷新");
                loadCategories();
                SearchStatisticsTracker.trackPage(getActivity(), "10006-null-null/null-商品分类-null-null-null");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The context and inflater must be set before initViews, because the adapters built there
        // take them.
        View contentView = inflater.inflate(R.layout.act_psc_category, container, false);
        context = getActivity();
        this.inflater = LayoutInflater.from(context);
        // Must exist before initViews, which installs a touch listener that calls into this
        // handler.
        bannerHandler = new BannerHandler(this);

        initViews(contentView);
        loadCategories();
        // The content is wrapped in a status-bar container tinted with the given color before
        // being returned as the fragment view.
        return wrapWithStatusBar(contentView, R.color.pub_color_545266);
    }

    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    private void initViews(View mainView) {
        TextView refreshButton, searchText;
        ImageView scanIcon;
        ImageView newCustomerIcon = (ImageView) mainView.findViewById(R.id.iv_new_customer);

        refreshLayout = (LinearLayout) mainView.findViewById(R.id.lin_refresh);
        errorText = (TextView) mainView.findViewById(R.id.tv_error_text);
        refreshButton = (TextView) mainView.findViewById(R.id.tv_refresh);
        searchText = (TextView) mainView.findViewById(R.id.tv_search);

        listLayout = (LinearLayout) mainView.findViewById(R.id.lin_list);
        searchLayout = (RelativeLayout) mainView.findViewById(R.id.rl_search);
        scanIcon = (ImageView) mainView.findViewById(R.id.iv_scan);
        searchLayoutUnused = (RelativeLayout) mainView.findViewById(R.id.rl_shop_cart);
        cartBadge = (TextView) mainView.findViewById(R.id.tv_tab_mark);
        // Sets the initial badge from the stored cart count; later changes arrive through the
        // ShopcartEvent handler.
        setCartBadge(MSTCommonUtil.getCartNum());

        pointLayout = (LinearLayout) mainView.findViewById(R.id.ll_point);
        bannerPager = (ViewPager) mainView.findViewById(R.id.vp_banner);
        bannerLayout = (RelativeLayout) mainView.findViewById(R.id.rl_banner);
        twoCategoryScroll = (ControlScrollView) mainView.findViewById(R.id.sl_two_category);

        refreshButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        scanIcon.setOnClickListener(this);
        searchLayoutUnused.setOnClickListener(this);
        newCustomerIcon.setOnClickListener(this);
        categoryListView = (ListView) mainView.findViewById(R.id.fast_category_list);
        categoryAdapter = new MSTCategoryAdapter(getActivity(), inflater);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemClickListener(this);
        fastListView = (ListViewForScrollView) mainView.findViewById(R.id.fast_list);
        loadingView = (FrameLayout) mainView.findViewById(R.id.loading_view);
        indicator = (MagicIndicator) mainView.findViewById(R.id.moretab_indicator);
        twoCategoryLayout = (LinearLayout) mainView.findViewById(R.id.two_cate_layout);

        // Banner page changes move the highlighted dot in onPageSelected.
        bannerPager.setOnPageChangeListener(this);

        // Pauses rotation while a finger is down or moving and restarts it on release or cancel;
        // returning false leaves the pager's own swipe handling untouched.
        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bannerHandler.stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        bannerHandler.stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        bannerHandler.startAutoScroll();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        bannerHandler.startAutoScroll();
                }
                return false;
            }
        });

        indicator.setBackgroundColor(Color.parseColor("#F2F2F2"));
        final CommonNavigator navigator = new CommonNavigator(context);
        // The tab count and titles come from tabNames, so updateTabNames must run and the
        // navigator be notified before the strip shows new tabs.
        navigator.setAdapter(new IndicatorAdapter() {


            @Override
            public int getCount() {
                return tabNames.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTitleView(context);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#FF8A00"));
                titleView.setText(tabNames.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tapping a tab highlights it at once, then sets followTabScroll so the
                        // scroll listener ignores the programmatic scroll that follows and does
                        // not move the highlight back.
                        navigator.onPageSelected(index);

                        followTabScroll = true;
                        currentTab = index;
                        SuningLog.d("==onItemSelected select:" + index + " preSelect:" + index);
                        twoCategoryScroll.computeScroll();
                        // Scrolls to the stored offset of the tapped section; if tabDistances is
                        // not yet measured or shorter than the index, no scroll happens.
                        for (int i = 0; i < tabDistances.size(); i++) {
                            if (currentTab == i) {
                                twoCategoryScroll.smoothScrollTo(0, tabDistances.get(i));
                                computeScrollDelayed(twoCategoryScroll);
                                return;
                            }
                        }
                    }

                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Styles the tab underline: mode 1, 8 dp wide, the public_space_4px dimension
                // high, in the same orange as the selected title.
                indicator.setMode(1);
                indicator.setLineWidth(DisplayUtil.dip2px(context, 8.0));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.public_space_4px));
                Integer[] colors = new Integer[1];
                colors[0] = Color.parseColor("#FF8A00");
                indicator.setColors(colors);
                return indicator;
            }
        });
        indicator.setNavigator(navigator);

        // Any user touch on the right pane hands control back to the scroll listener, so the tab
        // strip again follows manual scrolling.
        twoCategoryScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                followTabScroll = false;
                return false;
            }
        });

        // Maps the scroll offset y to the section whose start offset is the last one at or below
        // y. Example with tabDistances [0, 300, 700]: y=450 stops at i=2 and gives position 1;
        // y=100 gives 0; y=800 never breaks the loop, fails the check against 700 and falls to the
        // branch that selects the last tab.
        twoCategoryScroll.setOnScrollChangedListener(new ControlScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldl, int oldt, int page) {
                SuningLog.d("==onScrollChanged x:" + x + " y:" + y + " oldl:" + oldl + " oldt:" + oldt + " page:" + page);

                if (followTabScroll || tabDistances == null || tabDistances.isEmpty())
                    return;
                int position = 0;
                for (int i = 1; i < tabDistances.size(); i++) {
                    if (y < tabDistances.get(i)) {
                        position = i - 1;
                        break;
                    }
                }
                // Below the last section's start, the tab changes only when the computed position
                // differs from currentTab.
                if (y < tabDistances.get(tabDistances.size() - 1)) {
                    if (currentTab != position) {
                        currentTab = position;
                        computeScrollDelayed(twoCategoryScroll);
                        indicator.getNavigator().onPageSelected(position);
                    } else {
                        // When the position is unchanged but the pane is scrolled to its very
                        // bottom, the last tab is selected, because a short final section may
                        // never reach its own start offset.
                        if (twoCategoryScroll.getScrollY() + twoCategoryScroll.getHeight() - twoCategoryScroll.getPaddingTop() - twoCategoryScroll.getPaddingBottom() == twoCategoryScroll.getChildAt(0).getHeight()) {
                            currentTab = tabDistances.size() - 1;
                            indicator.getNavigator().onPageSelected(currentTab);
                        }
                    }
                } else {
                    // At or past the last start offset, the last tab is selected once; repeated
                    // scroll events then do nothing.
                    if (currentTab != tabDistances.size() - 1) {
                        currentTab = tabDistances.size() - 1;
                        computeScrollDelayed(twoCategoryScroll);
                        indicator.getNavigator().onPageSelected(tabDistances.size() - 1);
                    }
                }
                SuningLog.d("==onScrollChanged currentPosition：" + currentTab);
            }
        });
    }

    /**
     * Calls computeScroll again 150 ms later on the given view, after a smooth scroll has been
     * started or the tab selection has changed.
     */
    public void computeScrollDelayed(final View scrollView) {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.computeScroll();
            }
        }, 150);
    }

    /**
     * 控制器交互
     */
    private void loadCategories() {
        ((CategoryPresenter) presenter).requestCategories();
    }

    /**
     * Stops banner rotation, shows the loading view and hides the right pane, then asks the
     * presenter for the banner of the named category; the pane is shown again in onBannerLoaded or
     * showContent.
     */
    private void loadCategoryPage(String categoryName) {
        if (bannerHandler != null){
            bannerHandler.stopAutoScroll();
        }

        // Only switches the loading view on when it is hidden, so repeated calls leave it as it
        // is.
        if (loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        twoCategoryScroll.setVisibility(View.GONE);
        ((CategoryPresenter) presenter).requestBanner(categoryName);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.iv_new_customer:
                new IntentNavigator(context).openNewAddCustomer();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_CUSTOMER);
                break;
            case R.id.rl_search:
                new IntentNavigator(context).openSearch();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH);
                break;
            case R.id.iv_scan:
                if (!isNetworkAvailable()) {
                    showToast(getString(R.string.eva_net_error));
                } else {
                    new IntentNavigator(context).openCommonScanFrom(1, 1);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SCAN);
                }
                break;
            // Reached through the view stored in searchLayoutUnused, whose id is rl_shop_cart.
            case R.id.rl_shop_cart:
                new IntentNavigator(context).openShopcart();
                break;
            // The retry button on the error layout reruns the full category request.
            case R.id.tv_refresh:
                loadCategories();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 200) {
                ArrayList<String> codeList = data.getStringArrayListExtra("codelist");
                if (codeList != null && codeList.size() > 0) {
                    String barcode = codeList.get(0);
                    new IntentNavigator(context).openGoodsList("0", barcode);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes all pending banner messages so no rotation tick runs after the fragment is
        // destroyed.
        ActivityStack.getInstance().removeActivity(getActivity());
        if (bannerHandler != null)
            bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00003_" + "pgcate:10009_" + "pgtitle:开单首页_" + "lsyshopid_roleid";
    }

    private RelativeLayout searchLayout;// 搜索
    private RelativeLayout bannerLayout;// banner

    private ListView categoryListView;
    private ListViewForScrollView fastListView;

    private MagicIndicator indicator;
    private ControlScrollView twoCategoryScroll;
    private LinearLayout twoCategoryLayout;
    private LinearLayout pointLayout;

    private Context context;

    private MSTCategoryAdapter categoryAdapter;//左侧一级分类适配器
    private MSTTwoCategoryAdapter twoCategoryAdapter;//二级分类适配器
    private List<ViewGroup> twoCategoryViews;

    /**
     * Index of the left-list category the user last picked; -1 means none yet, which
     * updateSelectedCategory treats as the first category.
     */
    private int selectedPosition = -1;

    private LayoutInflater inflater;

    private TextView errorText;

    private BannerPagerAdapter bannerAdapter;
    private FrameLayout loadingView;

    /**
     * Titles of the tab strip, rebuilt by updateTabNames each time a sectioned category is shown.
     */
    private List<String> tabNames = new ArrayList<>();
    private IndicatorListener tabIndicatorListener = new IndicatorListener() {


    };

    /**
     * Rebuilds tabNames from the category's children, skipping null entries; a null or empty list
     * leaves no tabs.
     */
    private void updateTabNames(List<CategoryInfo.DataBean.DownCategoryListBean> downCategoryList) {
        tabNames.clear();
        if (GeneralUtils.isNotNullOrZeroSize(downCategoryList)) {
            for (CategoryInfo.DataBean.DownCategoryListBean cateogory : downCategoryList) {
                if (DataValidator.isNotNull(cateogory)) {
                    tabNames.add(cateogory.getCategoryName());
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        categoryAdapter.setSelectedPosition(position);

        if (categoryAdapter != null) {
            CategoryInfo.DataBean category = categoryAdapter.getItem(position);
            SuningLog.d("==ranktype:" + category.getRankType());
            if (GeneralUtils.isNotNull(category)) {

                boolean hasTwoCategory = GeneralUtils.isNotNullOrZeroLenght(category.getRankType()) && "2".equals(category.getRankType());
                if (hasTwoCategory) {//2级分类
                    fastListView.setVisibility(View.GONE);
                    indicator.setVisibility(View.VISIBLE);
                    twoCategoryLayout.setVisibility(View.VISIBLE);
                    updateTabNames(category.getDownCategoryList());
                    // The navigator must be notified after tabNames changes so it rebuilds its
                    // titles, and the first tab is then highlighted.
                    indicator.getNavigator().notifyDataSetChanged();
                    indicator.getNavigator().onPageSelected(0);
                } else {//显示1级分类商品
                    fastListView.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                    twoCategoryLayout.setVisibility(View.GONE);
                }
                bindSubCategories(position, hasTwoCategory);

                // Jumps back to the top so the new category starts at its first section.
                twoCategoryScroll.fullScroll(View.FOCUS_UP);
                // The source label is the category name followed by the one-based position, for
                // example "Drinks" at index 2 gives "Drinks3".
                SearchStatisticsTracker.setCategorySource(category.getCategoryName() + (position + 1));
                loadCategoryPage(category.getCategoryName());

                try {
                    // Writes the one-based element id into the third slot of the shared event
                    // array before sending it; any exception from tracking is ignored so the click
                    // still completes.
                    String[] click_icon = ClickEventIds.CATEGORY_ITEM;
                    click_icon[2] = "eleid:lsypos00003010" + (position + 1);
                    StatisticsToolsUtil.setClickEvent(click_icon);
                } catch (Exception e) {
                }
            }

        }

    }

    @Override
    public void loadCachedCategories() {
        categoryInfo = (CategoryInfo) SuningSP.getInstance().getPreferencesObj("category_info");
        if (categoryInfo != null) {
            SuningLog.e("分类缓存---------------不为空");
            refreshLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            categoryAdapter.setData(categoryInfo);
        } else {
            SuningLog.e("分类缓存---------------为空");
            errorText.setText(R.string.server_error);
            refreshLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        }
        updateSelectedCategory();
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.GONE);
        twoCategoryScroll.setVisibility(View.VISIBLE);
        if (twoCategoryLayout.getVisibility() == View.VISIBLE) {
            computeDistances();
        }
    }

    /**
     * Data behind the left list; read by updateSelectedCategory and bindSubCategories, so it must
     * be set before either runs.
     */
    private CategoryInfo categoryInfo;

    @Override
    public void onCategoryLoaded(CategoryInfo categoryInfo) {
        refreshLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        this.categoryInfo = categoryInfo;

        if (categoryInfo.getData() != null && categoryInfo.getData().size() > 0) {
            categoryAdapter.setData(categoryInfo);
            SuningSP.getInstance().putPreferencesObj("category_info", categoryInfo);
        } else {
            this.categoryInfo = (CategoryInfo) SuningSP.getInstance().getPreferencesObj("category_info");
            if (this.categoryInfo != null) {
                SuningLog.e("分类缓存---------------不为空");
                refreshLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                categoryAdapter.setData(this.categoryInfo);
            } else {
                SuningLog.e("分类缓存---------------为空");
                errorText.setText(R.string.request_no_data);
                refreshLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        }

        // Re-applies a previous pick to the refreshed adapter; position 0 needs no call because
        // the first category is the default.
        if (selectedPosition > 0) {
            categoryAdapter.setSelectedPosition(selectedPosition);
        }
        updateSelectedCategory();
    }

    /**
     * Resolves which category to show and binds it. -1 becomes 0, and an index past the end resets
     * to 0: a previous pick of 5 against a new list of 3 shows the first category and clears the
     * highlight back to 0.
     */
    private void updateSelectedCategory() {
        if (GeneralUtils.isNotNull(categoryInfo)) {
            int position;
            if (selectedPosition == -1) {
                position = 0;
            } else {
                position = selectedPosition;
            }

            List<CategoryInfo.DataBean> data = categoryInfo.getData();
            if (GeneralUtils.isNotNullOrZeroSize(data) && position >= data.size()) {
                position = 0;
                selectedPosition = 0;
                categoryAdapter.setSelectedPosition(0);
            }
            // Shows the loading view and right pane before binding, since loadCategoryPage then
            // hides the pane until the banner reply arrives.
            if (GeneralUtils.isNotNullOrZeroSize(data) && data.get(position) != null) {
                if (loadingView.getVisibility() == View.GONE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                twoCategoryScroll.setVisibility(View.VISIBLE);

                // Reads the category from the adapter, so the adapter must already hold the same
                // data as categoryInfo.
                CategoryInfo.DataBean category = categoryAdapter.getItem(position);
                if (GeneralUtils.isNotNull(category)) {
                    boolean hasTwoCategory = GeneralUtils.isNotNullOrZeroLenght(category.getRankType()) && "2".equals(category.getRankType());
                    if (hasTwoCategory) {//2级分类
                        fastListView.setVisibility(View.GONE);
                        indicator.setVisibility(View.VISIBLE);
                        twoCategoryLayout.setVisibility(View.VISIBLE);
                        updateTabNames(category.getDownCategoryList());
                        indicator.getNavigator().notifyDataSetChanged();
                        indicator.getNavigator().onPageSelected(0);
                    } else {//显示1级分类商品
                        fastListView.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.GONE);
                        twoCategoryLayout.setVisibility(View.GONE);
                    }
                    bindSubCategories(position, hasTwoCategory);
                }
                loadCategoryPage(data.get(position).getCategoryName());

            }
        }
    }

    /**
     * True while a tab tap is driving the scroll; the right-pane touch listener sets it back to
     * false.
     */
    private boolean followTabScroll = true;

    /**
     * Fills the right pane for the category at the given index. Sectioned mode rebuilds one view
     * per child category and measures offsets later; flat mode reuses a single list adapter,
     * creating it on first use and otherwise swapping its data.
     */
    private void bindSubCategories(int position, boolean hasTwoCategory) {
        // Records the mode so computeDistances does nothing in flat mode.
        hasSubCategories = hasTwoCategory;
        List<CategoryInfo.DataBean> categories = categoryInfo.getData();

        if (hasTwoCategory) {
            if (twoCategoryViews == null) {
                twoCategoryViews = new ArrayList<>();
            }
            // The layout and the cached view list are cleared together so twoCategoryViews stays
            // index-aligned with the tabs.
            twoCategoryLayout.removeAllViews();
            twoCategoryViews.clear();

            List<CategoryInfo.DataBean.DownCategoryListBean> categoryList = categories.get(position).getDownCategoryList();
            for (int i = 0; i < categoryList.size(); i++) {
                ViewGroup childView = createSubCategoryView(categoryList.get(i));
                twoCategoryViews.add(childView);
                twoCategoryLayout.addView(childView);
            }

            // Offsets can only be measured after the new sections are laid out, so the measurement
            // waits 500 ms.
            twoCategoryScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    computeDistances();
                }
            }, 500);
        } else {
            if (twoCategoryAdapter == null) {
                twoCategoryAdapter = new MSTTwoCategoryAdapter(context, inflater, categories.get(position).getDownCategoryList(), categories.get(position).getCategoryName());
                fastListView.setAdapter(twoCategoryAdapter);
            } else {
                twoCategoryAdapter.setData(categories.get(position).getDownCategoryList(), categories.get(position).getCategoryName());
            }
        }
    }

    /**
     * Inflates one section: a header with the child category name and a grid of its own children.
     */
    private ViewGroup createSubCategoryView(CategoryInfo.DataBean.DownCategoryListBean category) {
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_two_category, null);
        MyGridView gridView = (MyGridView) groupView.findViewById(R.id.three_category_grid);
        TextView sencondCategoryName = (TextView) groupView.findViewById(R.id.second_name);

        if (category != null) {
            String subCategoryName = "";
            // Names longer than 20 characters after trimming keep their first 19 and show "..."
            // after them; a 25-character name shows 19 characters plus the ellipsis. The trimmed,
            // cut name without the ellipsis is what goes to the grid adapter.
            if (!TextUtils.isEmpty(category.getCategoryName().trim())) {
                subCategoryName = category.getCategoryName().trim();
                if (subCategoryName.length() > 20) {
                    subCategoryName = subCategoryName.substring(0, 19);
                    sencondCategoryName.setText(subCategoryName + "...");
                } else {
                    sencondCategoryName.setText(subCategoryName);
                }
            } else {
                sencondCategoryName.setText("");
            }
            MSTThreeCategoryAdapter threeCategoryAdapter = new MSTThreeCategoryAdapter(context, inflater, category.getCategoryName(), subCategoryName);
            gridView.setAdapter(threeCategoryAdapter);
            // The grid gets data only when the child category has its own children; otherwise the
            // adapter keeps what it was built with.
            if (category.getDownCategoryList() != null) {
                threeCategoryAdapter.setData(category.getDownCategoryList());
            }
        }
        return (ViewGroup) groupView;
    }

    @Override
    public void onBannerLoaded(CategoryBannerInfo bannerInfo) {
        twoCategoryScroll.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        banners = bannerInfo.getData();
        if (GeneralUtils.isNotNullOrZeroSize(banners)) {
            bannerLayout.setVisibility(View.VISIBLE);
            createBannerPoints();
            bannerAdapter = new BannerPagerAdapter(context, banners);
            bannerPager.setAdapter(bannerAdapter);

            int current = 0;
            if (banners.size() >= 1) {
                current = 0;
            }
            bannerPager.setCurrentItem(current);
            bannerHandler.startAutoScroll();
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // The banner changes where the sections sit on screen, so offsets are remeasured 200 ms
        // later whenever sectioned mode is visible.
        if (twoCategoryLayout.getVisibility() == View.VISIBLE) {
            twoCategoryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    computeDistances();
                }
            }, 200);
        }
    }

    /**
     * Builds one 8 dp dot per banner with 6 dp left and bottom margins, the first one highlighted;
     * dots are added only when there are two or more banners.
     */
    private void createBannerPoints() {
        pointLayout.removeAllViews();

        for (int i = 0; i < banners.size(); i++) {
            View point = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtil.dip2px(context, 8), DimensionUtil.dip2px(context, 8));
            params.leftMargin = DimensionUtil.dip2px(context, 6);
            params.bottomMargin = DimensionUtil.dip2px(context, 6);
            if (i == 0) {
                point.setBackgroundResource(R.drawable.shape_slide_point);
            } else {
                point.setBackgroundResource(R.drawable.shape_bg_point);
            }
            if (banners.size() > 1) {
                pointLayout.addView(point, params);
            }
        }
    }

    /**
     * banner
     */
    private static class BannerHandler extends Handler {
        /**
         * Holds the fragment weakly so pending delayed messages do not keep it alive; ticks after
         * it is gone do nothing.
         */
        private WeakReference<CategoryFragment> activityRef;

        BannerHandler(CategoryFragment fragment) {
            this.activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CategoryFragment activity = activityRef.get();
            if (activity == null)
                return;

            if (msg.what == 0) {
                if (GeneralUtils.isNotNullOrZeroSize(activity.banners)) {
                    int currentItem = activity.bannerPager.getCurrentItem();
                    if (currentItem < activity.banners.size() - 1) {
                        currentItem++;
                    } else {
                        currentItem = 0;
                    }
                    activity.bannerPager.setCurrentItem(currentItem);
                    msg.getTarget().sendEmptyMessageDelayed(0, 2000);
                }
            }
        }

        /**
         * Starts a tick chain after 2 seconds; callers stop the handler first where a chain may
         * already be running.
         */
        public void startAutoScroll() {
            sendEmptyMessageDelayed(0, 2000);
        }

        public void stopAutoScroll() {
            // Clears every pending message and callback, which ends the current rotation chain.
            removeCallbacksAndMessages(null);
        }
    }

    /**
     * Banner entries from the last reply; the handler and onPageSelected read this list, so it
     * must match the pager adapter.
     */
    private List<CategoryBannerInfo.DataBean> banners;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reduces the page index modulo the banner count, resets all dots to the plain style and
        // highlights the one at that index.
        if (GeneralUtils.isNotNullOrZeroSize(banners)) {
            position = position % banners.size();
            for (int i = 0; i < banners.size(); i++) {
                View view = pointLayout.getChildAt(i);
                view.setBackgroundResource(R.drawable.shape_bg_point);
                if (position == i) {
                    view.setBackgroundResource(R.drawable.shape_slide_point);

                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Records, for each section, its vertical distance from the first section, taken from
     * on-screen positions. Sections whose tops are at 400, 700 and 1100 give [0, 300, 700], and
     * the result does not depend on the current scroll because only differences are kept. The
     * sections must already be laid out.
     */
    public void computeDistances() {
        if (!hasSubCategories)
            return;
        if (tabDistances == null) {
            tabDistances = new ArrayList<>();
        }
        tabDistances.clear();
        if (twoCategoryViews != null && twoCategoryViews.size() > 0) {
            int[] number = new int[2];
            twoCategoryViews.get(0).getLocationOnScreen(number);
            int firstScreenTop = number[1];
            tabDistances.add(0);
            for (int i = 1; i < twoCategoryViews.size(); i++) {
                int[] number1 = new int[2];
                twoCategoryViews.get(i).getLocationOnScreen(number1);
                int screenTop = number1[1];
                tabDistances.add(screenTop - firstScreenTop);
            }
        }
        SuningLog.d("==updateDistances distances:" + tabDistances);

    }

    /**
     * Index of the highlighted tab, shared by the tab click handler and the scroll listener.
     */
    private int currentTab = 0;
    /**
     * Start offsets of the sections relative to the first, filled by computeDistances and read
     * when tabs are clicked or the pane scrolls.
     */
    private List<Integer> tabDistances;
    private boolean hasSubCategories = false;

    /**
     * Updates the badge whenever the cart count changes.
     */
    public void onSuningEvent(ShopcartEvent event) {
        setCartBadge(event.getShopCartProductNum());
    }


    /**
     * Hides the badge when logged out, empty or zero. Counts over 99 show the string from
     * psc_cart1_settle_num_more_99, and the background is picked from the length of the raw count:
     * "5" uses the one-digit image, "42" the two-digit one and "150" the wider one.
     */
    public void setCartBadge(String cartProductNum) {
        if (cartBadge == null) {
            return;
        }
        if (!isLogin()) {
            cartProductNum = "0";
        }
        if (TextUtils.isEmpty(cartProductNum) || "0".equals(cartProductNum)) {
            cartBadge.setVisibility(View.GONE);
        } else {
            cartBadge.setVisibility(View.VISIBLE);
            if (GeneralUtils.parseInt(cartProductNum) > 99) {
                cartBadge.setText(getString(R.string.psc_cart1_settle_num_more_99));
            } else {
                cartBadge.setText(cartProductNum);
            }
            int num = cartProductNum.length();
            cartBadge.setBackgroundResource(num < 2 ? R.drawable.icon_cart_one_m
                    : num < 3 ? R.drawable.icon_cart_two_m : R.drawable.icon_cart_more_m);
        }
    }

}
