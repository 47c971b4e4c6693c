/*
 * Paged list of recently updated courses. Each request asks GetLatestCourseListTask for page
 * pageNum with twenty items, and onNetResult routes the reply to showRecordListSuccess, loadError,
 * noData or showNetError, which switch between the list and the ErrorView. pageNum and pageCount
 * are the shared paging state: onResume and pull-down reset to page 1, while pull-up or scrolling
 * to the last row move on one page only while pages remain. Page 1 replaces the adapter contents,
 * later pages are appended, and tapping a course opens its detail page.
 */
package com.mivaro.mobile.study.list.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.list.adapter.CourseAdapter;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.customview.ErrorView;
import com.mivaro.mobile.study.list.task.GetLatestCourseListTask;

public class LastCourseListActivity extends SuningActivity implements CourseAdapter.OnItemCourseClickListener, View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private CourseAdapter mListAdapter;
    private ErrorView mErrorView;
    /**
     * Page to request next, counting from 1; onNetResult steps it back by one when a later page
     * fails.
     */
    private int pageNum = 1;
    /**
     * Total from the last successful reply. It is 0 until then, so no next-page load can start
     * before page 1 has arrived.
     */
    private int pageCount;   //获取的页数

    /**
     * Kept as a String because the task takes both paging values as strings; queryData converts
     * pageNum with String.valueOf.
     */
    private String pageSize = "20";  //每页获取条数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_last_courses_list);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is reloaded from page 1 whenever
        // the page becomes visible.
        pageNum = 1;
        queryData();
    }

    private void initView() {
        ImageView mIvBack = findViewById(R.id.head_iv_back);
        mIvBack.setOnClickListener(this);

        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("最近更新的课程");

        mErrorView = (ErrorView) findViewById(R.id.error_view);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.course_list_view);

        initListView();
    }

    private void initListView() {

        mListAdapter = new CourseAdapter(this, this);
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);
        // Only pull-down is enabled at first; showRecordListSuccess switches to BOTH once it knows
        // more pages exist.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initListener() {

        mErrorView.setOnLoadRetryListener(new ErrorView.OnLoadRetryListener() {

            @Override
            public void onLoadRetry(int type) {
                // Retries whatever page pageNum currently points to.
                queryData();
            }
        });

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                queryData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                // Example: with pageCount 3, pulls at pageNum 1 and 2 request pages 2 and 3; at
                // page 3 nothing is requested.
                if (pageNum < pageCount) {
                    pageNum++;
                    queryData();
                }
            }
        });

        mPullToRefreshListView
                .getRefreshableView()
                .setOnScrollListener(
                        new AbsListView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(AbsListView view,
                                                             int scrollState) {
                                // Second path to the next page: when scrolling stops with the last
                                // adapter row visible, the same pageCount check as pull-up decides
                                // whether to load.
                                if (mPullToRefreshListView
                                        .getRefreshableView()
                                        .getLastVisiblePosition() == mPullToRefreshListView
                                        .getRefreshableView().getAdapter().getCount() - 1
                                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                                    if (pageCount > pageNum) {
                                        pageNum++;
                                        queryData();
                                    }
                                }
                            }

                            @Override
                            public void onScroll(AbsListView view,
                                                 int firstVisibleItem, int visibleItemCount,
                                                 int totalItemCount) {

                            }
                        });
    }

    private void queryData() {

        // The id set below is the one onNetResult checks to recognise this reply.
        GetLatestCourseListTask task = new GetLatestCourseListTask(String.valueOf(pageNum),pageSize);
        task.setId(100005);
        task.setActivity(this);
        task.setLoadingType(1);
        executeNetTask(task);
    }

    private void showNetError() {
        mErrorView.setStatus(4);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy026_pgcate:10009_pgtitle:最近更新的课程_lsyshopid";
    }

    public void loadError() {
        mPullToRefreshListView.setVisibility(View.GONE);
        mErrorView.setStatus(3);
        mErrorView.setVisibility(View.VISIBLE);

        // onRefreshComplete ends any running pull animation so the list is not left in its
        // refreshing state.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    public void noData() {
        mPullToRefreshListView.setVisibility(View.GONE);
        mErrorView.setStatus(2);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setErrorImage(R.mipmap.empty_icon);
        mErrorView.setErrorContent("没有找到您要的课程");
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemCourseClick(CourseListModel.DataBean.CourseVO bean, int position) {

        // Only the course id of the clicked item is passed on to the detail page.
        new SuningIntent(that).toCourseDetail(bean.getCourseId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.head_iv_back) { //返回

            finish();
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        hideLoadingView();
        // A null result is dropped after the loading view is hidden, without touching the views or
        // pageNum.
        if (result == null) {
            return;
        }

        if (task.getId() == 100005) {

            if (result.isSuccess() && result.getData() != null) {
                CourseListModel data = (CourseListModel) result.getData();
                // Only a parsed reply whose code equals "000000" is shown; any other code replaces
                // the list with the error view and reports the task.
                if (data != null && "000000".equals(data.getCode())) {
                    showRecordListSuccess(data);

                } else {
                    loadError();
                    StatisticsToolsUtil.bizCustomData(task);
                }
            } else {
                    // A failed request for a later page rolls pageNum back, so the loaded rows
                    // stay visible. For example, a failure on page 3 sets pageNum to 2, and the
                    // next pull-up asks for page 3 again. A failure on page 1 shows the network
                    // error view instead.
                    if (pageNum > 1) {
                        pageNum--;
                    } else {
                        showNetError();
                    }
                    mPullToRefreshListView.onRefreshComplete();
                    StatisticsToolsUtil.bizCustomData(task);
            }


        }
    }

    public void showRecordListSuccess(CourseListModel netResult) {
        if (netResult.getData() != null) {
            CourseListModel.DataBean dataBean = netResult.getData();

            // An empty or null page list goes to noData, whichever page was requested.
            if (GeneralUtils.isNotNullOrZeroSize(dataBean.getDataList())) {
                pageCount = dataBean.getTotalPageCount();

                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                // Page 1 replaces the adapter's rows, so a refresh or resume does not duplicate
                // them; later pages are appended.
                if (1 == pageNum) {

                    mListAdapter.setDataList(dataBean.getDataList());

                } else {

                    mListAdapter.addDataList(dataBean.getDataList());
                }

                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // Example: a totalPageCount of 3 at pageNum 1 enables both directions, and once
                // page 3 loads, pull-up is switched off.
                if (pageNum >= pageCount) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

            } else {
                noData();

            }
        }


    }


}
