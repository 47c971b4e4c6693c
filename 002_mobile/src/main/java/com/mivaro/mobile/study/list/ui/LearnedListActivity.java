/*
 * Paged list of courses the user has already studied, built the same way as the recent-course
 * list. GetLearnedCourseListTask fetches page pageNum with twenty items, and onNetResult hands the
 * reply to showRecordListSuccess or to loadError, while noData shows the empty message. onResume
 * and pull-down restart at page 1; pull-up, or stopping a scroll on the last row, fetches the next
 * page only while pageNum is below pageCount. Course taps and the back button are reported to
 * StatisticsToolsUtil before the page opens the course detail or closes.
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
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.list.adapter.CourseAdapter;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.customview.ErrorView;
import com.mivaro.mobile.study.list.task.GetLearnedCourseListTask;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;

//已经学习的课程列表
public class LearnedListActivity extends SuningActivity implements CourseAdapter.OnItemCourseClickListener, View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private CourseAdapter mListAdapter;
    private ErrorView mErrorView;
    /**
     * Next page to request, counting from 1. It is reset to 1 on resume, on pull-down and after
     * any failed request.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last good reply. It is 0 until then, which blocks next-page loads.
     */
    private int pageCount;
    private String pageSize = "20";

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
        // Reloads from page 1 each time the page becomes visible, including right after onCreate,
        // so returning from a course detail refreshes the list.
        pageNum = 1;
        queryData();
    }

    private void initView() {
        ImageView mIvBack = findViewById(R.id.head_iv_back);
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("已学习的课程");
        mIvBack.setOnClickListener(this);
        mErrorView = (ErrorView) findViewById(R.id.error_view);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.course_list_view);
        initListView();
    }

    private void initListView() {

        mListAdapter = new CourseAdapter(this,this);
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);
        // Pull-up stays off until showRecordListSuccess sees that pages remain beyond the current
        // one.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initListener() {
        mErrorView.setOnLoadRetryListener(new ErrorView.OnLoadRetryListener() {

            @Override
            public void onLoadRetry(int type) {
                // Retries the current pageNum; after a failed request that is page 1.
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

                // Example: with pageCount 2, a pull at page 1 loads page 2, and a further pull
                // does nothing.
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
                                // Loads the next page when scrolling stops with the final row
                                // visible, guarded by the same pageCount check as pull-up.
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

        GetLearnedCourseListTask task = new GetLearnedCourseListTask(String.valueOf(pageNum),pageSize);
        // onNetResult matches replies by this id, so the value here must stay equal to the one
        // checked there.
        task.setId(100007);
        task.setActivity(this);
        task.setLoadingType(1);
        executeNetTask(task);

    }

    private void showNetError() {
        mErrorView.setStatus(4);
        mErrorView.setVisibility(View.VISIBLE);
    }

    public StatisticsData getPageStatisticsData() {
        return null;
    }

    public void loadError() {
        mPullToRefreshListView.setVisibility(View.GONE);
        mErrorView.setStatus(3);
        mErrorView.setVisibility(View.VISIBLE);
        // onRefreshComplete ends any running pull animation so the list does not stay in its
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
        mErrorView.setErrorContent("你还没有已学习的课程");
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemCourseClick(CourseListModel.DataBean.CourseVO bean, int position) {
        // The click event is recorded before the detail page is started.
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNED_INFO_CLICK);
        new SuningIntent(that).toCourseDetail(bean.getCourseId());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.head_iv_back) { //返回
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNED_BACK_CLICK);
            finish();
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        hideLoadingView();
        // A null result is ignored once the loading view has been hidden.
        if (result == null) {
            return;
        }

        if (task.getId() == 100007) {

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
                // Any failed request, on any page, resets paging to page 1 and replaces the list
                // with the error view. For example, a failure while loading page 3 sets pageNum to
                // 1, so a retry starts over from the first page.
                pageNum = 1;
                loadError();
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

                // Page 1 replaces the adapter's rows so a refresh does not duplicate them; later
                // pages are appended.
                if (1 == pageNum) {

                    mListAdapter.setDataList(dataBean.getDataList());

                } else {

                    mListAdapter.addDataList(dataBean.getDataList());
                }


                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // Example: a totalPageCount of 3 at pageNum 1 enables both directions, and once
                // page 3 loads, only pull-down remains.
                if (pageNum >= pageCount) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

            } else {
               noData();
            }
        } else {
            // A reply without a data block also counts as empty and shows the no-courses message.
            noData();
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy014_pgcate:10009_pgtitle:已学习的课程_lsyshopid";
    }
}
