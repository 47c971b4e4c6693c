/*
 * Builds the tab header and non-swipeable pager for a product's review section, fetches review
 * counts once, and keeps the header, summary and tab pages in sync. initView inflates the layout,
 * then creates one header view, one EvaluateTag holder and one EvaluateListView per title in
 * titleResIds, in matching order, so tabHolders, tabPages and counts share indices. setData stores
 * the product and list data and, on the first call, starts a ReviewCountTask whose onResult fills
 * counts, the good-rate text and the summary callback. Every page change goes through
 * onPageSelected or an explicit selectTab call, which restyles the header and binds the chosen
 * page.
 */
package com.mivaro.mobile.pscassistant.evaluate.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NoScrollViewPager;
import com.mivaro.mobile.pscassistant.common.custom.view.vi.ViewScaler;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.ProductEvaluatePresenter;
import com.mivaro.mobile.pscassistant.detail.B2B.helper.ProgressDialogHelper;
import com.mivaro.mobile.pscassistant.evaluate.presenter.EvaluateSummaryPresenter;
import com.mivaro.mobile.pscassistant.evaluate.adapter.EvaluatePagerAdapter;
import com.mivaro.mobile.pscassistant.evaluate.customview.EvaluateTag;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.mobile.pscassistant.evaluate.model.EveLuateToplabel;
import com.mivaro.mobile.pscassistant.evaluate.model.EveluateInfo;
import com.mivaro.mobile.pscassistant.evaluate.review.ReviewCountTask;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/***商品评价页面的评价信息模块布局***/
public class EvaluateTabLayout extends LinearLayout implements SuningNetTask.OnResultListener {
    /**
     * Used for inflating, resources and loading dialogs, and checked in onResult so late network
     * results are dropped once it is finishing.
     */
    private final Activity activity;
    /**
     * Only one of the two callbacks is set, depending on the constructor used; showEvaluateInfo
     * checks listCallback first and falls back to this one.
     */
    private ProductEvaluatePresenter b2bCallback;
    private EvaluateSummaryPresenter listCallback;
    private NoScrollViewPager viewPager;

    private HorizontalScrollView titleScrollView;
    private LinearLayout titleLayout;
    public View placeholderView;
    public TextView goodRateView;
    private ImageView unreadVideoView;
    private EvaluatePagerAdapter pagerAdapter;

    private final List<EvaluateListView> tabPages = new ArrayList<>();
    private final int[] titleResIds = new int[]{R.string.eval_total_eva, R.string.eval_good_eva, R.string.eval_pic_eva};
    /**
     * Click statistics codes indexed by tab position; initTabs copies an entry into a holder only
     * when the array is long enough, and an empty code is skipped when the tab is selected.
     */
    private final String[] statCodes = new String[]{
            "1210301", "1210305", "1210302", "1210303", "1210304", "", "1221228", ""};
    /**
     * Review counts by position: total, good, order-show, normal, bad, again-review, small-video
     * and install, filled by showEvaluateInfo. Header tab i shows counts[i] and its page receives
     * the same value.
     */
    private final int[] counts = new int[8];
    private final ArrayList<EvaluateTag> tabHolders = new ArrayList<>();

    private EvaluateProduct product = null;
    private List<EveLuateToplabel> topLabels;
    private double score;
    private List<EvaListItemInfo> evaluateItems;
    private String source;
    private int currentIndex;
    /**
     * Set once the count request has returned, whether or not it succeeded; after that setData
     * only switches pages and never requests again.
     */
    private boolean dataLoaded = false;

    private PageChangeListener pageChangeListener;
    private TabSelectListener tabSelectListener;

    public EvaluateTabLayout(Activity activity, ProductEvaluatePresenter callback) {
        super(activity);
        this.activity = activity;
        this.b2bCallback = callback;
        initView(false);
    }

    public EvaluateTabLayout(Activity activity, EvaluateSummaryPresenter callback) {
        super(activity);
        this.activity = activity;
        this.listCallback = callback;
        initView(false);
    }


    /**
     * The header views must be built before addView and setupPager, because setupPager hands the
     * already-filled tabPages list to the adapter. Both constructors pass false, so the
     * placeholder view ends up GONE.
     */
    private void initView(boolean isShowXuan) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.commodity_evaluate_main_layout,
                this, false);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleScrollView = (HorizontalScrollView) mView.findViewById(R.id.hscll_evaluate_pagetitle_whole);
        placeholderView = mView.findViewById(R.id.tv_event_zanwei);
        titleLayout = (LinearLayout) mView.findViewById(R.id.hscll_evaluate_pagetitle_layout);
        goodRateView = (TextView) mView.findViewById(R.id.goodRate_tv);
        viewPager = (NoScrollViewPager) mView.findViewById(R.id.vpg_evaluate_context);
        // With swiping disabled, pages change only through setCurrentItem from header clicks or
        // from tag clicks inside a page.
        viewPager.setNoScroll(true);//设置不可以滑动
        initTabs();
        addView(mView, tabParams);
        setupPager();
        if (isShowXuan) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header tabs, holders and pages in one loop so that the three lists stay
     * index-aligned. With the three titles defined here, the loop runs for positions 0 to 2.
     */
    private void initTabs() {
        int tabSize = titleResIds == null ? 0 : titleResIds.length;
        for (int i = 0; i < tabSize; i++) {
            View mTabView = LayoutInflater.from(activity).inflate(
                    R.layout.commodity_evaluate_title_child_layout, titleLayout, false);
            EvaluateTag tabInfo = new EvaluateTag();
            tabInfo.bottomLineView = (ImageView) mTabView.findViewById(R.id.pagetitle_whole_bottom_line);
            tabInfo.unreadVideoView = (ImageView) mTabView.findViewById(R.id.unread_video);
            if (i == 6) {
                unreadVideoView = tabInfo.unreadVideoView;
            }
            tabInfo.countView = (TextView) mTabView.findViewById(R.id.pagetitle_count_whole);
            tabInfo.nameView = (TextView) mTabView.findViewById(R.id.pagetitle_whole_name);
            tabInfo.nameView.setText(activity.getString(titleResIds[i]));
            if (null != statCodes && statCodes.length > i)
                tabInfo.statCode = statCodes[i];
            mTabView.setOnClickListener(new TabClickListener(i));
            tabHolders.add(tabInfo);

            tabPages.add(createTabPage(i));

            // Each header tab gets a fixed width of 130 scaled units, so the titles sit in the
            // horizontal scroll view rather than stretching to fill it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ViewScaler.getInstance().scale(130.0), LinearLayout.LayoutParams.WRAP_CONTENT);
            titleLayout.addView(mTabView, params);
        }
    }

    private void setupPager() {
        pagerAdapter = new EvaluatePagerAdapter(tabPages);
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private EvaluateListView createTabPage(int position) {
        // Reads the source field at creation time, which happens during construction, before
        // setData has assigned it.
        return new EvaluateListView(activity, position, source);
    }


    /**
     * On the first call this only stores the data and starts the request; the pager switch happens
     * later in showEvaluateInfo. On later calls it switches pages directly with the new fields.
     */
    public void setData(EvaluateProduct product,
                        List<EveLuateToplabel> topLabels, double score,
                        int currentIndex, List<EvaListItemInfo> evaluateItems, String source) {
        this.product = product;
        this.topLabels = topLabels;
        this.score = score;
        this.currentIndex = currentIndex;
        this.evaluateItems = evaluateItems;
        this.source = source;
        if (dataLoaded) {
            // 切tab不请求
            viewPager.setCurrentItem(this.currentIndex, false);
            // The pager starts on item 0, and setting the item it already shows does not fire
            // onPageSelected, so index 0 needs an explicit selectTab to restyle the header and
            // rebind the page.
            if (this.currentIndex == 0)
                selectTab(this.currentIndex);
        } else {
            requestEvaluateInfo();
        }
    }

    private void requestEvaluateInfo() {
        // Without a product there is no request and no loading dialog, so dataLoaded stays false
        // and the next setData tries again.
        if (null == product) {
            return;
        }
        ReviewCountTask reviewCountTask = new ReviewCountTask();
        reviewCountTask.setProduct(product);
        // Id 1001 is the only case onResult handles; the same listener ignores tasks with any
        // other id.
        reviewCountTask.setId(1001);
        reviewCountTask.setOnResultListener(this);
        reviewCountTask.execute();
        ProgressDialogHelper.showLoading(activity);
    }

    /**
     * Also runs with an empty EveluateInfo after a failed request, so the counts, the summary
     * callback and the first tab are still drawn. The callbacks receive the data as given,
     * including null.
     */
    private void showEvaluateInfo(EveluateInfo data) {
        if (null != data) {
            counts[0] = data.getTotalCount();
            counts[1] = data.getGoodCount();
            counts[2] = data.getOrderShowCount();
            counts[3] = data.getNormalCount();
            counts[4] = data.getBadCount();
            counts[5] = data.getAgainReviewCount();
            counts[6] = data.getSmallVideoCount();
            counts[7] = data.getInstallCount();
            // The good rate uses integer division and is rounded down: 45 good out of 60 total
            // gives 4500 / 60 = 75. A total of 0 shows 100 instead of dividing by zero.
            final String percent = MessageFormat.format(activity.getResources().getString(R.string.eva_percent)
                    , data.getTotalCount() == 0 ? 100 : data.getGoodCount() * 100 / data.getTotalCount());
            goodRateView.setText(percent);

            // Only as many counts as there are header tabs are shown. With three tabs these are
            // total, good and order-show.
            int tabSize = tabHolders == null ? 0 : tabHolders.size();
            for (int i = 0; i < tabSize; i++) {
                EvaluateTag holder = tabHolders.get(i);
                if (null != holder && null != holder.countView) {
                    holder.countView.setText(String.valueOf(counts[i]));
                }
            }
        }

        if (null != listCallback) {
            listCallback.showSummary(data);
        } else if (null != b2bCallback) {
            b2bCallback.bindEvaluateInfo(data);
        }

        viewPager.setCurrentItem(currentIndex, false);
        if (0 == currentIndex)
            selectTab(currentIndex);
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        // Drops results that arrive after the activity starts finishing, so no views or dialogs
        // are touched on a closing screen.
        if (activity.isFinishing())
            return;

        switch (task.getId()) {
            case 1001:
                ProgressDialogHelper.hideLoading(activity);
                if (result.isSuccess()) {
                    showEvaluateInfo((EveluateInfo) result.getData());
                } else {
                    // A failed request is treated as all-zero counts rather than retried;
                    // dataLoaded is still set below.
                    showEvaluateInfo(new EveluateInfo());
                }
                dataLoaded = true;
                break;
        }
    }

    /**
     * Resets every tab to 13dip grey with no underline, then marks tab cur with 15dip blue text
     * and its underline. The selection also records that tab's click statistics code.
     */
    private void updateTabStyle(int cur) {
        int tabSize = tabHolders == null ? 0 : tabHolders.size();
        for (int i = 0; i < tabSize; i++) {
            tabHolders.get(i).nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            tabHolders.get(i).countView.setTextColor(ContextCompat.getColor(activity, R.color.pub_color_eighteen));
            tabHolders.get(i).nameView.setTextColor(ContextCompat.getColor(activity, R.color.pub_color_eighteen));
            tabHolders.get(i).bottomLineView.setVisibility(View.GONE);
        }
        // Guards against an index past the last holder, in which case all tabs are left
        // unselected.
        if (tabHolders != null && tabHolders.size() > cur) {
            tabHolders.get(cur).nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            tabHolders.get(cur).nameView.setTextColor(ContextCompat.getColor(activity, R.color.c_1f86ed));
            tabHolders.get(cur).countView.setTextColor(ContextCompat.getColor(activity, R.color.c_1f86ed));
            tabHolders.get(cur).bottomLineView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tabHolders.get(cur).statCode))
                StatisticsTools.setClickEvent(tabHolders.get(cur).statCode);
        }
    }

    /**
     * Gives the page at position the shared tab holders and a listener for its own tag row, then
     * binds the list data together with that tab's count. An out-of-range position is ignored.
     */
    private void bindTabContent(final int position) {
        if (tabPages == null || tabPages.size() <= position) {
            return;
        }
        EvaluateListView tabPage = tabPages.get(position);
        tabPage.setTags(tabHolders, position, new EvaluateListView.OnTagClickListener() {
            @Override
            public void onClick(int tag) {
                // Tapping the tag of the page already shown does nothing, so no dialog is shown
                // and no event is sent.
                if (position == tag)
                    return;

                // A loading dialog is shown only when the current page reports it is not already
                // loading, so a second indicator is not stacked on an active load.
                if (!tabPages.get(position).isOnLoad())
                    ProgressDialogHelper.showLoading(activity, 300L);

                // The exact string "B2b" selects the B2B event ids; any other source, including
                // null, records the regular ones.
                if ("B2b".equals(source)) {
                    switch (tag) {
                        case 0:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVA_TOTAL);
                            break;
                        case 1:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVA_GOOD);
                            break;
                        case 2:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_EVA_PIC);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (tag) {
                        case 0:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.EVA_TOTAL);
                            break;
                        case 1:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.EVA_GOOD);
                            break;
                        case 2:
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.EVA_PIC);
                            break;
                        default:
                            break;
                    }
                }
                // The switch fires onPageSelected, which runs selectTab for the new position, just
                // as a header click does.
                viewPager.setCurrentItem(tag, false);
            }
        });
        tabPage.setData(topLabels, score, product, counts[position], evaluateItems);
    }

    /**
     * Central handler for any tab change: restyles the header, binds the page and then notifies
     * tabSelectListener, if one is set.
     */
    private void selectTab(int tabPosition) {
        updateTabStyle(tabPosition);
        bindTabContent(tabPosition);
        if (tabSelectListener != null)
            tabSelectListener.onTabSelected(tabPosition);

        if (tabPosition == 6)
            unreadVideoView.setVisibility(GONE);
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * Only onPageSelected is used; because swiping is disabled, the scroll callbacks have nothing
     * to do.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

    /**
     * Header click handler bound to a fixed tab index. Switching without animation fires
     * onPageSelected only when the index differs from the current page.
     */
    public class TabClickListener implements OnClickListener {

        private int position = 0;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
