/*
 * Drives a paged, sortable and filterable product search list inside a host activity, and lets the
 * user ask for a brokerage value. User actions (sort buttons, filter dialog, retry button,
 * scrolling to the end) write into one static request object and ask the presenter to load; the
 * presenter answers through onGoodsLoaded, showBrokerage and showBrokerageError. onGoodsLoaded
 * chooses which of four mutually exclusive panels to show: goods list, empty view, retry view or
 * illegal-search view. It also sets the footer state and refreshes the filter options. The page
 * counter, the filter selections and the keyword correction are shared between these paths and are
 * reset by refresh and by requestGoodsList.
 */
package com.mivaro.mobile.pscassistant.goods.list.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.goods.list.adapter.CpsGoodsAdapter;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsRequestBean;
import com.mivaro.mobile.pscassistant.goods.list.presenter.CpsGoodsListPresenter;
import com.mivaro.mobile.pscassistant.goods.list.utils.FilterMapUtils;
import com.mivaro.mobile.pscassistant.goods.list.view.GoodsListView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.HeaderFooterAdapter;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.SortView;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.WrapRecyclerView;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CPS商品列表页
 */

public class CpsGoodsListFragment extends BaseFragment2 implements
        View.OnClickListener, GoodsListView, SortView.OnSortListener {
    /**
     * Built from the activity context in onCreateView and used by initViews to inflate the footer,
     * so initViews must run after it is assigned.
     */
    private LayoutInflater inflater;
    private View rootView;
    private Context context;

    private SortView sortView;

    private LinearLayout refreshLayout;

    private LinearLayout emptyLayout;

    private WrapRecyclerView recyclerView;
    private HeaderFooterAdapter wrapAdapter;
    private CpsGoodsAdapter goodsAdapter;

    private LinearLayout footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    private RelativeLayout footerLoadingLayout;
    private ImageView footerEndImage;

    private LinearLayout illegalSearchLayout;

    /**
     * One-based number of the last page requested; requestGoodsList resets it to 1, scrolling to
     * the end raises it, and a failed or empty load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Set only from a successful response (result code 0); it starts at 0, so before the first
     * load currentPage (1) is not below it and the end footer is shown.
     */
    private int totalPages;

    /**
     * Filter groups from the latest response that was loaded without a filter, so the dialog
     * always offers the options of the unfiltered result.
     */
    private List<CpsGoodsBean.DataBean.FilterBean> filterList;
    /**
     * Current dialog selections, filled in place by FilterMapUtils.copyMap after each confirm and
     * emptied by clearFilters; they are passed back to the dialog when it reopens.
     */
    private Map<String, List<String>> selectedAttributes = new HashMap<>();
    private Map<String, List<String>> selectedBrands = new HashMap<>();

    private FilterDialogFragment filterDialog;
    /**
     * Values of the brand filter group only, pulled out of filterList in onGoodsLoaded and handed
     * to the dialog with the full list.
     */
    private List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> filterValues;

    // 用于上拉加载
    private GridLayoutManager layoutManager;

    private TextView rewriteTipsText;
    private LinearLayout rewriteTipsLayout;
    private View topMarginView;
    private String keyword;
    /**
     * Rewritten or corrected keyword offered by the last response; hideRewriteTips(true) moves it
     * into keyword and the activity once the user scrolls, and refresh discards it.
     */
    private String correctedKeyword;
    /**
     * When true, showRewriteTips returns at once and no tip is shown.
     */
    private boolean rewriteTipDismissed = false;

    private String commissionRate;

    /**
     * Static, so one request object is shared by every instance of this fragment class; keyword,
     * sort code (st), filter string (cf) and page (cp) all accumulate here between calls.
     */
    private static CpsRequestBean sRequestBean = new CpsRequestBean();

    /**
     * Builds a new presenter on each call instead of returning a stored one.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    public void setSearchWord(String word) {
        this.keyword = word;
    }

    public CpsGoodsListPresenter createPresenter() {
        return new CpsGoodsListPresenter(CpsGoodsListFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; on reuse it is detached from its old
        // parent first, since Android throws if a view that already has a parent is added to a new
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cps_goods_list, container, false);
            // context and inflater are assigned before initViews, which reads both.
            context = getActivity();
            this.inflater = LayoutInflater.from(context);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initViews(View rootView) {
        sortView = (SortView) rootView.findViewById(R.id.sort_view);
        sortView.setOnSortListener(this);

        refreshLayout = (LinearLayout) rootView.findViewById(R.id.lin_refresh);
        rootView.findViewById(R.id.tv_refresh).setOnClickListener(this);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.main_no);

        recyclerView = (WrapRecyclerView) rootView.findViewById(R.id.ptr_lv_goods);
        // Inflated without a parent and kept hidden until showLoadingState makes it visible after
        // a non-empty page arrives.
        footerView = (LinearLayout) inflater.inflate(R.layout.act_psc_footer_view, null);
        footerView.setVisibility(View.GONE);
        footerText = (TextView) footerView.findViewById(R.id.tv_state);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_state);
        footerLoadingLayout = (RelativeLayout) footerView.findViewById(R.id.rl_footer);
        footerEndImage = (ImageView) footerView.findViewById(R.id.iv_footer);

        illegalSearchLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_illegal);

        // One dialog instance lives as long as this fragment, so its selections survive between
        // openings until resetFilters is called.
        filterDialog = new FilterDialogFragment();

        rewriteTipsText = (TextView) rootView.findViewById(R.id.reWriteTips);
        rewriteTipsLayout = (LinearLayout) rootView.findViewById(R.id.reWriteTipsLayout);
        topMarginView = rootView.findViewById(R.id.topMargin);
        // Reads the initial keyword from the host activity when it is the expected activity type;
        // otherwise the value from setSearchWord stays.
        if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            keyword = ((MSTGoodsListActivity) getActivity()).getKeyword();
        }
        initRecyclerView();
    }

    @Override
    public void onShow() {
        super.onShow();
        getActivity().findViewById(R.id.sort_view).setVisibility(View.GONE);
    }

    /**
     * Starts a fresh search: aligns the keyword with the activity, clears correction, tips and
     * filter string, then reloads page 1 with the default sort.
     */
    public void refresh() {
        // A keyword set on this fragment takes priority: it is pushed into the activity when the
        // two differ, and the activity's keyword is adopted only when this fragment's keyword is
        // empty.
        if (!TextUtils.isEmpty(keyword) && getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            String currentContent = ((MSTGoodsListActivity) getActivity()).getKeyword();
            if (!keyword.equals(currentContent)) {
                ((MSTGoodsListActivity) getActivity()).setKeyword(keyword);
            }
        }
        String currentContent = "";
        if (getActivity() != null && getActivity() instanceof MSTGoodsListActivity) {
            currentContent = ((MSTGoodsListActivity) getActivity()).getKeyword();
        }
        if (TextUtils.isEmpty(keyword)) {
            keyword = currentContent;
        }
        sRequestBean.setKeyword(keyword);
        correctedKeyword = null;
        if (rewriteTipsLayout != null) {
            // Passing false hides the tip without adopting the correction; correctedKeyword was
            // nulled just before, so nothing could be adopted anyway.
            hideRewriteTips(false);
        }
        sRequestBean.setCf("");
        // sortByDefault sends the request right away, so cf must be cleared before it; clearing
        // the selection maps afterwards only changes what the dialog shows next time.
        sortByDefault();
        if (filterDialog != null) {
            filterDialog.resetFilters();
        }
        clearFilters();
        updateBackToTopState();
    }

    /**
     * Shows the activity's back-to-top control once the last visible row index reaches 10, e.g.
     * row 12 visible shows it and row 7 hides it; onScrolled applies the same rule.
     */
    private void updateBackToTopState() {
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (getActivity() instanceof MSTGoodsListActivity) {
            if (lastVisibleItem >= 10) {
                ((MSTGoodsListActivity) getActivity()).setGoTopVisible(true);
            } else {
                ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
            }
        }
    }

    /**
     * Jumps to the first row without animation and hides the back-to-top control directly, since a
     * jump may not produce the scroll callback that would hide it.
     */
    public void scrollToTop() {
        if (layoutManager == null) {
            return;
        }
        layoutManager.scrollToPosition(0);
        if (getActivity() instanceof MSTGoodsListActivity) {
            ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
        }
    }

    /**
     * Every sort, filter or retry goes through here, so each new query restarts at page 1; with no
     * network only a toast is shown and the request object keeps the page reset.
     */
    private void requestGoodsList() {
        currentPage = 1;
        sRequestBean.setCp(currentPage + "");
        // presenter is created on demand here because getPresenter returns a new instance each
        // time and may not have filled this field.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (isNetworkAvailable()) {
            ((CpsGoodsListPresenter) presenter).loadGoods(sRequestBean);
        } else {
            displayToast(getString(R.string.eva_net_error));
        }
    }

    @Override
    public void sortByDefault() {
        // Each sort method stores its sort code, reloads page 1 and then records a click event; cf
        // and keyword stay as they are, so sorting keeps the active filters.
        sRequestBean.setSt("0");
        requestGoodsList();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_DEFAULT);
    }

    @Override
    public void sortBySales() {
        sRequestBean.setSt("8");
        requestGoodsList();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_SALES);
    }

    @Override
    public void sortByPrice(boolean ascending) {
        // Ascending and descending price use different sort codes; both report the same click
        // event.
        if (ascending) {
            sRequestBean.setSt("9");
        } else {
            sRequestBean.setSt("10");
        }
        requestGoodsList();
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SORT_PRICE);
    }

    @Override
    public void onPullRefresh() {

    }

    @Override
    public void showFilterDialog() {
        StatisticsToolsUtil.setClickEvent(ClickEventIds.FILTER);
        filterDialog.setFilterData(filterList, filterValues, selectedAttributes, selectedBrands);
        if (!filterDialog.isAdded()) {
            filterDialog.show(getActivity().getFragmentManager(), filterDialog.getName());
        }
        filterDialog.setOnFilterSelectListener(new FilterDialogFragment.FilterSelectListener() {
            // Stores the confirmed selections, builds cf from the selected brands and the dialog's
            // own string, then reloads page 1. Example: brands joined as "b1,b2" with cf "x" gives
            // "b1,b2,x"; the same brands with empty cf gives "b1,b2"; with no brands, cf is sent
            // unchanged.
            @Override
            public void onFilterSelected(Map<String, List<String>> attributes, Map<String, List<String>> brands, String cf) {
                FilterMapUtils.copyMap(brands, selectedBrands);
                FilterMapUtils.copyMap(attributes, selectedAttributes);
                if (!TextUtils.isEmpty(FilterMapUtils.joinValues(brands)) && !TextUtils.isEmpty(cf)) {
                    cf = FilterMapUtils.joinValues(brands) + "," + cf;
                } else if (!TextUtils.isEmpty(FilterMapUtils.joinValues(brands))) {
                    if (TextUtils.isEmpty(cf)) {
                        cf = FilterMapUtils.joinValues(brands);
                    } else {
                        cf = "";
                    }
                }
                sRequestBean.setCf(cf);
                requestGoodsList();
            }
        });
    }


    @Override
    public void onListReset() {

    }

    @Override
    public void onGoodsLoaded(CpsGoodsBean.DataBean result, int resultCode) {
        // A load-more had switched the footer to its spinner text, so it is set back to the idle
        // text before the result is shown.
        if (currentPage > 1) {
            resetFooter();
        }
        // 0：成功，4：无数据，其他：失败
        switch (resultCode) {
            case 0:
                // Only the resultType values listed below lead to showing goods; type "4" shows
                // the illegal-search view and any other type is treated as no data.
                totalPages = result.getTotalPageCount();
                if ("0".equals(result.getResultType()) || "3".equals(result.getResultType()) || "1".equals(result.getResultType()) || "5".equals(result.getResultType())) {
                    if ("1".equals(result.getResultType()) || "5".equals(result.getResultType())) {
                        showRewriteTips(result);
                    }
                    List<CpsGoodsBean.DataBean.GoodsBean> list = result.getGoods();
                    // Filter options are rebuilt only when the request had no cf, so picking a
                    // filter does not shrink the options to the filtered result.
                    if (TextUtils.isEmpty(sRequestBean.getCf())) {
                        filterList = result.getFilter();
                        filterValues = new ArrayList<>();
                        if (GeneralUtils.isNotNullOrZeroSize(filterList)) {
                            int filterSize = filterList.size();
                            // Scans for the group whose field name is "brand_Id_Name" and copies
                            // its values; only the first such group is used and null groups are
                            // skipped.
                            for (int i = 0; i < filterSize; i++) {
                                if (GeneralUtils.isNotNull(filterList.get(i))) {
                                    if ("brand_Id_Name".equals(filterList.get(i).getFieldName())) {
                                        filterValues.addAll(filterList.get(i).getValues());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (GeneralUtils.isNotNullOrZeroSize(list)) {
                        // Any non-empty page hides the empty, retry and illegal-search views and
                        // turns the footer and load-more on again.
                        showLoadingState();
                        if (currentPage == 1) {
                            goodsAdapter.setGoods(list);
                        } else if (currentPage > 1) {
                            goodsAdapter.addGoods(list);
                        }
                        // The rebate flag is converted to a string for the adapter on every
                        // non-empty page, so the latest response decides it.
                        goodsAdapter.setRebateAuthority(result.getCpsRebateAuthority() + "");
                        if (sortView != null) {
                            PageGuideCallback callback = new PageGuideCallback(getActivity());
                            // Asks the page-guide helper to show its guide anchored on the sort
                            // bar whenever a non-empty page loads; whether it appears is decided
                            // inside the helper.
                            PageGuideHelper.showGuide(getActivity(), 256, callback, sortView);
                        }
                    } else {
                        if (currentPage == 1) {
                            showEmptyView();
                        } else {
                            displayToast("没有更多数据了");
                        }
                    }
                } else {
                    if ("4".equals(result.getResultType())) {
                        showIllegalSearchView();
                    } else {
                        if (currentPage == 1) {
                            showEmptyView();
                        } else {
                            displayToast("没有更多数据了");
                        }
                    }
                }
                break;
            case 4:
                if (currentPage == 1) {
                    showEmptyView();
                } else {
                    displayToast("没有更多数据了");
                }
                // Rolls back the page that the scroll listener had already advanced, so the next
                // scroll to the end asks for the same page again.
                if (currentPage > 1) {
                    currentPage--;
                }
                break;
            default:
                if (currentPage == 1) {
                    showRefreshView();
                } else {
                    displayToast("加载更多数据失败");
                }
                if (currentPage > 1) {
                    currentPage--;
                }
                break;
        }

        // Runs for every result code. Example: totalPages 3 with currentPage 2 shows the loading
        // footer; currentPage 3 shows the end footer. After a failed first page totalPages keeps
        // its old value.
        if (currentPage < totalPages) {
            showLoadingFooter();
        } else {
            showEndFooter();
        }
    }

    @Override
    public void showBrokerage(String pointRate) {
        double point = 0d, rate = 0d;
        // If parsing throws, the exception is only logged; a value already parsed keeps its result
        // and the other stays 0, so the dialog still opens.
        try {
            point = GeneralUtils.parseDouble(pointRate);
            rate = GeneralUtils.parseDouble(commissionRate);
        } catch (Exception e) {
            SuningLog.e(TAG, "onGetBrokerage: " + e);
        }
        String pointValue = SuningTextUtil.getTwoDecimal((rate * point) + "");
        String pointStr = SuningTextUtil.getOneDecimal((point * 100) + "");
        String briefDesc = getString(R.string.brokerage_value, pointStr + "%", pointValue);
        String str = "\u00a5" + pointValue;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_FF7B2B));
        SpannableString spannableString = new SpannableString(briefDesc);
        // The yen sign plus amount is searched for in the formatted resource text and colored
        // orange only if it appears there literally; otherwise the text is shown plain.
        if (briefDesc.contains(str)) {
            int start = briefDesc.indexOf(str);
            try {
                spannableString.setSpan(foregroundColorSpan, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        displayDialog(spannableString, "我知道了", null);
    }

    @Override
    public void showBrokerageError(String message) {
        // Falls back to a generic failure string when the presenter gives no message.
        if (TextUtils.isEmpty(message)) {
            SuningToast2.show(context, getString(R.string.get_brokerage_fail));
        } else {
            SuningToast2.show(context, message);
        }
    }

    /**
     * showRefreshView, showEmptyView, showIllegalSearchView and showLoadingState each show exactly
     * one state panel and hide the others; the first three also clear the goods and turn off
     * load-more and the footer. Each view is null-checked first.
     */
    private void showRefreshView() {
        if (illegalSearchLayout != null) {
            illegalSearchLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null && goodsAdapter != null) {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setFooterEnabled(false);
            goodsAdapter.clearGoods();
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (illegalSearchLayout != null) {
            illegalSearchLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null && goodsAdapter != null) {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setFooterEnabled(false);
            goodsAdapter.clearGoods();
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingState() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (illegalSearchLayout != null) {
            illegalSearchLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null && footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setFooterEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
        }
    }

    private void showRewriteTips(CpsGoodsBean.DataBean cpsGoodsBean) {
        // A rewrite word takes priority over a correction word; a word equal to the activity's
        // current keyword is ignored, so repeating the corrected search shows no tip.
        if (cpsGoodsBean == null || rewriteTipDismissed) {
            return;
        }
        String searchContent = ((MSTGoodsListActivity) getActivity()).getKeyword();
        if (!TextUtils.isEmpty(cpsGoodsBean.getRewriteWord()) && !cpsGoodsBean.getRewriteWord().equals(searchContent)) {
            SearchStatisticsHelper.getInstance().setSearchType("rewr");
            SearchStatisticsInfo.getInstance().setSearchType("rewr");
            SearchStatisticsHelper.getInstance().setSearchKeyword(cpsGoodsBean.getRewriteWord());
            correctedKeyword = cpsGoodsBean.getRewriteWord();
            rewriteTipsLayout.setVisibility(View.VISIBLE);
            topMarginView.setVisibility(View.GONE);
            String correction = cpsGoodsBean.getRewriteWord();
            // Long words are cut to their first 6 characters plus "..." before being wrapped in
            // curly quotes; e.g. "abcdefgh" becomes "“abcdef...”".
            if (correction.length() > 6) {
                correction = correction.substring(0, 6) + "...";
            }
            correction = "“" + correction + "”";
            String source = "“" + (searchContent.length() > 6 ? searchContent.substring(0, 6) + "..." : searchContent) + "”";
            StringBuilder sb = new StringBuilder();
            sb.append("为您显示").append(correction).append("的相关搜索");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_FF7B2B));
            SpannableString spannableString = new SpannableString(sb.toString());
            // The span covers the quoted word found in the built sentence; a failure to set it is
            // only printed, and the text is still shown.
            int start = sb.indexOf(correction);
            try {
                spannableString.setSpan(foregroundColorSpan, start, start + correction.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rewriteTipsText.setText(spannableString);
            // Only the rewrite branch sets a link movement method and a transparent highlight
            // colour on the text; the correction branch below leaves both as they are.
            rewriteTipsText.setMovementMethod(LinkMovementMethod.getInstance());
            rewriteTipsText.setHighlightColor(getResources().getColor(android.R.color.transparent));

        } else if (!TextUtils.isEmpty(cpsGoodsBean.getCorrectionWord()) && !cpsGoodsBean.getCorrectionWord().equals(searchContent)) {
            SearchStatisticsHelper.getInstance().setSearchType("repl");
            SearchStatisticsInfo.getInstance().setSearchType("repl");
            SearchStatisticsHelper.getInstance().setSearchKeyword(cpsGoodsBean.getCorrectionWord());
            // Unlike the rewrite branch, this one also records the correction in the statistics
            // singletons as type "repl".
            correctedKeyword = cpsGoodsBean.getCorrectionWord();
            rewriteTipsLayout.setVisibility(View.VISIBLE);
            topMarginView.setVisibility(View.GONE);
            String correction = cpsGoodsBean.getCorrectionWord();
            if (correction.length() > 6) {
                correction = correction.substring(0, 6) + "...";
            }
            correction = "“" + correction + "”";
            StringBuilder sb = new StringBuilder();
            sb.append("没有相关商品,以下是").append(correction).append("的搜索结果");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_FF7B2B));
            SpannableString spannableString = new SpannableString(sb.toString());
            int start = sb.indexOf(correction);
            try {
                spannableString.setSpan(foregroundColorSpan, start, start + correction.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rewriteTipsText.setText(spannableString);
        }
    }

    /**
     * Returns early when the tip is already hidden, so scroll callbacks that fire repeatedly adopt
     * the correction at most once.
     */
    private void hideRewriteTips(boolean isScrolled) {
        if (rewriteTipsLayout.getVisibility() == View.GONE) {
            return;
        }
        rewriteTipsLayout.setVisibility(View.GONE);
        topMarginView.setVisibility(View.VISIBLE);
        // Only a scroll-triggered hide moves the corrected word into the activity and keyword; the
        // list is not reloaded, because it already shows results for that word.
        if (isScrolled && !TextUtils.isEmpty(correctedKeyword)) {
            ((MSTGoodsListActivity) getActivity()).setKeyword(correctedKeyword);
            keyword = correctedKeyword;
            correctedKeyword = null;
        }
    }

    private void showIllegalSearchView() {
        if (recyclerView != null && goodsAdapter != null) {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setFooterEnabled(false);
            goodsAdapter.clearGoods();
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (illegalSearchLayout != null) {
            illegalSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The footer switches between two children: the loading layout and an end image.
     * showLoadingFooter and showEndFooter toggle them in opposite order.
     */
    private void showEndFooter() {
        footerLoadingLayout.setVisibility(View.GONE);
        footerEndImage.setVisibility(View.VISIBLE);
    }

    private void showLoadingFooter() {
        footerEndImage.setVisibility(View.GONE);
        footerLoadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shown while a load-more request is in flight; resetFooter restores the idle text and hides
     * the progress bar when the result arrives.
     */
    private void showFooterRefreshing() {
        footerText.setText(R.string.pull_to_refresh_refreshing_label);
        footerProgress.setVisibility(View.VISIBLE);
    }

    private void resetFooter() {
        footerText.setText(R.string.pull_to_refresh_header_hint_normal2);
        footerProgress.setVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        // A grid with one span, so the list shows one column.
        layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new CpsGoodsAdapter(context);
        goodsAdapter.clearGoods();
        // Goods are wrapped in a header/footer adapter, so wrapAdapter positions include the
        // footer row; load-more and back-to-top checks use these wrapped positions.
        wrapAdapter = new HeaderFooterAdapter<>(goodsAdapter);
        wrapAdapter.configureLayoutManager(recyclerView);
        wrapAdapter.addFooterView(footerView);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滚动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    //最后可见位置到达 wrapAdapter.getItemCount()-1 时上拉加载下一页
                    if (lastVisibleItemPosition >= wrapAdapter.getItemCount() - 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.LOAD_MORE);
                        if (currentPage < totalPages) {
                            if (!isNetworkAvailable()) {
                                displayToast(getString(R.string.eva_net_error));
                            } else {
                                // The page is advanced before the request; onGoodsLoaded rolls it
                                // back if the page is empty or fails.
                                currentPage++;
                                sRequestBean.setCp(currentPage + "");
                                showFooterRefreshing();
                                if (presenter == null) {
                                    presenter = createPresenter();
                                }
                                ((CpsGoodsListPresenter) presenter).loadGoods(sRequestBean);
                            }
                        }
                    }
                    // Hiding the tip and adopting the correction is checked both when scrolling
                    // stops and on every scroll step, once the first visible row index is 5 or
                    // more.
                    if (firstVisibleItemPosition >= 5) {
                        hideRewriteTips(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem >= 5) {
                    hideRewriteTips(true);
                }
                if (getActivity() instanceof MSTGoodsListActivity) {
                    if (lastVisibleItem >= 10) {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(true);
                    } else {
                        ((MSTGoodsListActivity) getActivity()).setGoTopVisible(false);
                    }
                }
            }
        });
        recyclerView.setAdapter(wrapAdapter);
        // At this point totalPages is still 0 on a new fragment, so the end footer is normally the
        // initial state.
        if (currentPage < totalPages) {
            showLoadingFooter();
        } else {
            showEndFooter();
        }
    }

    @Override
    public void onClick(View view) {
        // The retry button clears the dialog's filters, the saved selections and cf, then reloads
        // page 1 with the current keyword and sort code.
        switch (view.getId()) {
            case R.id.tv_refresh:
                if (filterDialog != null) {
                    filterDialog.resetFilters();
                }
                clearFilters();
                sRequestBean.setCf("");
                requestGoodsList();
                break;
        }
    }

    /**
     * 通过反射清空 mChildFragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the framework Fragment's private child fragment manager field after detach; if
        // the field is missing or cannot be written, the exception is rethrown unchecked and
        // detach itself fails.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 清除选过的筛选条件
     */
    private void clearFilters() {
        if (selectedBrands != null) {
            selectedBrands.clear();
        }
        if (selectedAttributes != null) {
            selectedAttributes.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Selections are emptied before the superclass teardown runs.
        clearFilters();
        super.onDestroy();
    }

    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00009_pgcate:10009_pgtitle:三级页-示例商城_lsyshopid_roleid";
    }
}
