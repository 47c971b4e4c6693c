/*
 * Shows the course results for a search keyword from the launching intent, loading them page by
 * page through the presenter into a pull-to-refresh list. Startup finds the views, reads the
 * intent, wires the listeners and then runs the first query. The shared request parameter object
 * carries the keyword and the current page number between the pull handlers and the result
 * callbacks. The presenter answers through courseListInfo, noData or courseListInfoError, which
 * switch between the list and the error view and end the refresh animation. A new intent reuses
 * the activity, rebuilds the parameters and queries again.
 */
package com.mivaro.mobile.study.list.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.list.adapter.CourseAdapter;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.bean.SearchCourseListParam;
import com.mivaro.mobile.study.list.constant.SearchConstants;
import com.mivaro.mobile.study.list.customview.ErrorView;
import com.mivaro.mobile.study.list.customview.SearchBarView;
import com.mivaro.mobile.study.list.presenter.SearchGetCourseListPresenter;
import com.mivaro.mobile.study.list.view.GetCourseListView;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;

import java.util.List;

/**
 * @Description 搜索结果里课程列表
 */

public class SearchCourseListActivity extends SuningActivity<SearchGetCourseListPresenter, GetCourseListView> implements GetCourseListView, CourseAdapter.OnItemCourseClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private ErrorView mErrorView;
    /**
     * Starts empty, but becomes null if the intent lacks the keyword extra, because getStringExtra
     * returns null in that case.
     */
    private String mKeyWord = "";
    private SearchBarView mSearchView;
    private CourseAdapter mListAdapter;
    private SearchCourseListParam searchCourseListParam;//搜索-课程列表请求参数
    /**
     * Total page count from the latest response; pull-up loads a page only while the current page
     * number is below this value.
     */
    private int mTotalPage;
    private int mWhereFrom;//1->关键词2->历史记录

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_search_layout_courses_list);
        // initView must run before initExtra, because initExtra writes the keyword into the search
        // bar that initView looks up.
        initView();
        initExtra(getIntent());
        initListener();
        queryData();
    }

    /**
     * Builds a fresh parameter object on every call, so a new intent also restarts paging. The
     * keyword and origin come from the extras, and the origin defaults to keyword search.
     */
    private void initExtra(Intent intent) {
        searchCourseListParam = new SearchCourseListParam();
        if (intent != null) {
            mKeyWord = intent.getStringExtra("KEY_SEARCH_KEWORD");
            mWhereFrom = intent.getIntExtra("KEY_WHERE_FROM_SEARCH_KEWORD",SearchConstants.KEY_FROM_KEYWORD);
            searchCourseListParam.setKeywords(mKeyWord);
        }
        if (!TextUtils.isEmpty(mKeyWord)) {
            mSearchView.setText(mKeyWord);
            mSearchView.setSelection();
        }

    }

    private void initView() {
        mErrorView = (ErrorView) findViewById(R.id.error_view);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.course_list_view);
        mSearchView = (SearchBarView) findViewById(R.id.search_view);
        initListView();
    }

    private void initListView() {
        mListAdapter = new CourseAdapter(this, this);
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);
        // Starts with pull-down only; courseListInfo switches to BOTH while more pages remain.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initListener() {
        mSearchView.setmBackCallBack(new SearchBarView.BackCallBack() {
            @Override
            public void back() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_SEARCH_RESULT_BACK_CLICK);
                StatisticsToolsUtil.setSearchClickEvent("searchPage_%s_handle_back", mKeyWord);
                finish();
            }
        });
        mSearchView.setmGotoSearchCallBack(new SearchBarView.GotoSearchCallBack() {
            @Override
            public void gotoSearch() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_SEARCH_RESULT_SEARCH_EDITTEXT_CLICK);
                // Opens the search screen and passes the current keyword.
                new SuningIntent(that).goSearch(String.valueOf(mKeyWord));
            }
        });

        mErrorView.setOnLoadRetryListener(new ErrorView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry(int status) {
                StatisticsToolsUtil.setSearchClickEvent("searchPage_%s_handle_refresh", mKeyWord);
                queryData();
            }
        });
        // An empty listener still makes the error view clickable, so taps on it are consumed there
        // instead of reaching the views beneath it.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        /**
         * 刷新加载监听
         */
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from the first page, and courseListInfo then replaces the
                // list instead of appending to it.
                searchCourseListParam.resetPageNum();
                queryData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stops requests past the last page. For example, with mTotalPage 3 and the
                // current page at 3, nothing is queried.
                if (searchCourseListParam.getPageNum() < mTotalPage) {
                    searchCourseListParam.pageNumPlus();
                    queryData();
                }
            }
        });
    }

    private void queryData() {
        // Every load path goes through here; the presenter reads the keyword and page number from
        // the shared parameter object.
        presenter.getCourseListList(searchCourseListParam);
    }

    private void showNetError() {
        mErrorView.setStatus(4);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initExtra(intent);
        // Re-reads the extras into a new parameter object and fetches results for the new search.
        queryData();
    }

    @Override
    public SearchGetCourseListPresenter createPresenter() {
        return new SearchGetCourseListPresenter(this);
    }

    @Override
    public String getStatisticsTitle() {
        String string;
        // Both branches use the same template; only the substituted keyword differs, and it is
        // empty when no keyword is set.
        if (GeneralUtils.isNotNullOrZeroLenght(mKeyWord)) {
            string = StatisticsToolsUtil.setStsDataWithParams("pageid:lsxy003_pgcate:10009_pgtitle:课程搜索结果页_lsyshopid_keyword:%1$s",mKeyWord);
        } else {
            string = StatisticsToolsUtil.setStsDataWithParams("pageid:lsxy003_pgcate:10009_pgtitle:课程搜索结果页_lsyshopid_keyword:%1$s","");
        }
        return string;
    }

    public StatisticsData getPageStatisticsData() {
        StatisticsData statisticsData = new StatisticsData();
        String pageName;
        // The page name marks a natural-search result when the adapter holds items and an
        // empty-result page otherwise, so the value depends on when this method is called.
        if (mListAdapter != null && mListAdapter.getCount() > 0) {
            pageName = String
                    .format("10007-null-null/null-搜索结果/自然搜索/%1$s-null-null-null", mKeyWord);
        } else {
            pageName = String
                    .format("10007-null-null/null-搜索结果/无结果页面/%1$s-null-null-null", mKeyWord);
        }
        statisticsData.setLayerPageName(pageName);
        return statisticsData;
    }

    @Override
    public void loadError() {
        // Shows the error state and ends the refresh animation so a failed pull does not stay
        // stuck in progress.
        mErrorView.setStatus(3);
        mErrorView.setVisibility(View.VISIBLE);
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {
        // Reports the search with a result count of 0, tagged history or search according to the
        // launch origin.
        StatisticsToolsUtil.statisticsSetSearc(mKeyWord, mWhereFrom == SearchConstants.KEY_FROM_HISTORY ? "history" : "search", "0");

        mErrorView.setStatus(2);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setErrorImage(R.mipmap.empty_icon);
        mErrorView.setErrorContent("没有找到您要的课程");
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void courseListInfo(List<CourseListModel.DataBean.CourseVO> dateList, int totalPages, int totalCount) {
        // Stored before the empty check so the paging bounds follow every response.
        mTotalPage = totalPages;
        if (GeneralUtils.isNotNullOrZeroSize(dateList)) {
            mErrorView.setVisibility(View.GONE);
            // Page 1 replaces the adapter data and reports the total hit count once per search;
            // later pages append to the list.
            if (searchCourseListParam.getPageNum() == 1) {
                mListAdapter.setDataList(dateList);

                StatisticsToolsUtil.statisticsSetSearc(mKeyWord, mWhereFrom == SearchConstants.KEY_FROM_HISTORY ? "history" : "search", String.valueOf(totalCount));

            } else {
                mListAdapter.addDataList(dateList);
            }
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.onRefreshComplete();
            }
            // Example: with totalPages 3 on page 1, mode becomes BOTH so pull-up fetches page 2;
            // on page 3 only pull-down remains.
            if (searchCourseListParam.getPageNum() >= mTotalPage) {
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // An empty page shows the empty-result view and reports a zero count.
            noData();
        }
    }

    @Override
    public void courseListInfoError(String error) {
        loadError();
    }

    @Override
    public void onItemCourseClick(CourseListModel.DataBean.CourseVO bean, int pos) {
        if (bean != null) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_SEARCH_RESULT_ITEM_CLICK,
                    bean.getCourseId(),
                    bean.getCourseId(),
                    "");
            StatisticsToolsUtil.setSearchClickEvent("listPage_%1$s_pro_%2$s_pic", mKeyWord,
                    pos + 1);
            // Opens course detail for the tapped course id.
            new SuningIntent(that).toCourseDetail(bean.getCourseId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
