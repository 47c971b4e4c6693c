/*
 * Shows the user's collected courses in a pull-to-refresh list, loaded page by page from the
 * server, and lets a long press remove a course after a confirm dialog. Every load goes through
 * queryData, which sends a request tagged 100008 with the current pageNum; onNetResult routes each
 * reply by that tag, and showRecordListSuccess replaces the rows for page 1 or appends them for
 * later pages. pageNum and pageCount are the shared paging state: resume, pull-down and a
 * successful removal reset pageNum to 1, while pull-up and scrolling to the last row advance it
 * only while it is below pageCount. A removal request is tagged 100009, and when the server
 * answers "000000" a fresh page-1 load follows.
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
import com.mivaro.mobile.study.list.task.CancelCollectCourseTask;
import com.mivaro.mobile.study.list.task.GetCollectedCourseListTask;

/**
 * 我的收藏列表课程
 */
public class CollectedListActivity extends SuningActivity implements CourseAdapter.OnItemCourseClickListener, View.OnClickListener, CourseAdapter.OnLongClickListener {
    private CourseAdapter mListAdapter;
    private PullToRefreshListView mPullToRefreshListView;
    private ErrorView mErrorView;
    /**
     * 1-based page to request next; it is set before each queryData and stepped back when a load
     * fails at the transport level.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last non-empty successful page; it stays 0 until then, so no forward
     * paging happens before the first load.
     */
    private int pageCount;
    /**
     * Kept as a string because the list task takes its paging values as strings.
     */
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
        // Runs on every resume, so the list reloads when the user comes back from course detail.
        // It restarts from page 1 so the reloaded rows replace the list.
        pageNum = 1;
        queryData();
    }

    private void initView() {
        ImageView headIvBack = (ImageView) findViewById(R.id.head_iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我收藏的课程");
        headIvBack.setOnClickListener(this);
        mErrorView = (ErrorView) findViewById(R.id.error_view);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.course_list_view);
        initListView();
    }

    private void initListView() {
        // The activity is passed as the item-click listener, and long clicks are registered
        // separately so they open the removal dialog.
        mListAdapter = new CourseAdapter(this, this);
        mListAdapter.setOnLongClickListener(this);
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);
        // Pull-up is off at first; showRecordListSuccess turns it on only when more pages remain.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initListener() {
        mErrorView.setOnLoadRetryListener(new ErrorView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry(int errorCode) {
                // Retry reloads the current pageNum rather than resetting to page 1.
                queryData();
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                queryData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Guards against paging past the end: with pageNum 3 and pageCount 3 nothing is
                // requested.
                if (pageNum < pageCount) {
                    pageNum += 1;
                    queryData();
                }
            }
        });
        mPullToRefreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last adapter row visible, e.g. last visible
                // position 19 of 20 rows; it then loads the next page under the same limit as
                // pull-up.
                if (mPullToRefreshListView.getRefreshableView().getLastVisiblePosition() == (mPullToRefreshListView.getRefreshableView().getAdapter().getCount() - 1)
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (pageCount > pageNum) {
                        pageNum += 1;
                        queryData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void queryData() {
        // The task id is the tag onNetResult switches on to tell a list reply from a removal
        // reply.
        final GetCollectedCourseListTask getCollectedCourseListTask = new GetCollectedCourseListTask(String.valueOf(pageNum), pageSize);
        getCollectedCourseListTask.setId(100008);
        getCollectedCourseListTask.setActivity(this);
        getCollectedCourseListTask.setLoadingType(1);
        executeNetTask(getCollectedCourseListTask);
    }

    private void cancel(String courseId) {
        final CancelCollectCourseTask cancelCollectCourseTask = new CancelCollectCourseTask(courseId);
        // A separate id sends the removal reply to its own branch in onNetResult.
        cancelCollectCourseTask.setId(100009);
        cancelCollectCourseTask.setActivity(this);
        cancelCollectCourseTask.setLoadingType(1);
        executeNetTask(cancelCollectCourseTask);
    }

    private void showNetError() {
        mErrorView.setStatus(4);
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void loadError() {
        mPullToRefreshListView.setVisibility(View.GONE);
        // The whole list is hidden, so rows loaded earlier are also hidden when a business error
        // comes back.
        mErrorView.setStatus(3);
        mErrorView.setVisibility(View.VISIBLE);
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    public void noData() {
        // The empty state replaces the list with an image and a "no collected courses" message.
        mPullToRefreshListView.setVisibility(View.GONE);
        mErrorView.setStatus(2);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setErrorImage(R.mipmap.empty_icon);
        mErrorView.setErrorContent("你还没有收藏的课程");
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemCourseClick(CourseListModel.DataBean.CourseVO model, int position) {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.COLL_INFO_CLICK);
        // The activity's context field `that` drives the navigation to course detail.
        SuningIntent suningIntent = new SuningIntent(that);
        suningIntent.toCourseDetail(model.getCourseId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_iv_back:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.COLL_BACK_CLICK);
                this.finish();
                break;
        }
    }

    //统计代码维护
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy013_pgcate:10009_pgtitle:我收藏的课程_lsyshopid";
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult data) {
        super.onNetResult(task, data);
        hideLoadingView();
        // With no result at all, only the refresh indicator is stopped; paging state and rows stay
        // as they are.
        if (data == null) {
            mPullToRefreshListView.onRefreshComplete();
            return;
        }
        switch (task.getId()) {
            // 请求我收藏的课程结果
            case 100008:
                if (data.isSuccess() && data.getData() != null) {
                    CourseListModel courseListModel = (CourseListModel) data.getData();
                    // "000000" is the only code that counts as success; any other code shows the
                    // error view. A transport failure records statistics, ends the refresh and
                    // steps pageNum back, leaving the list as it is.
                    if (courseListModel != null && "000000".equals(courseListModel.getCode())) {
                        showRecordListSuccess(courseListModel);
                    } else {
                        loadError();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    // Stepping back lets the next pull-up ask for the same page again: if page 3
                    // fails, pageNum returns to 2 and the next advance asks for 3.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    mPullToRefreshListView.onRefreshComplete();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // 取消收藏
            case 100009:
                if (data.isSuccess() && data.getData() != null) {
                    CourseListModel baseModel = (CourseListModel) data.getData();
                    if (baseModel != null && "000000".equals(baseModel.getCode())) {
                        // Reloading from page 1 replaces the rows, so the removed course drops out
                        // and paging starts over.
                        pageNum = 1;
                        queryData();
                    } else {
                        // A rejected removal leaves the list untouched and only records
                        // statistics.
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    public void showRecordListSuccess(CourseListModel baseList) {
        // A reply without a data block leaves the view as it is.
        if (baseList.getData() != null) {
            CourseListModel.DataBean inner = baseList.getData();
            if (GeneralUtils.isNotNullOrZeroSize(inner.getDataList())) {
                // pageCount is updated only from non-empty pages, so an empty reply keeps the
                // previous total.
                pageCount = inner.getTotalPageCount();
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                // Replacing on page 1 keeps a reload after resume or removal from duplicating
                // rows; later pages are appended.
                if (1 == pageNum) {
                    mListAdapter.setDataList(inner.getDataList());
                } else {
                    mListAdapter.addDataList(inner.getDataList());
                }
                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Pull-up is offered only while pages remain: pageNum 2 of 2 gives pull-from-start
                // only, while pageNum 1 of 3 gives BOTH.
                if (pageNum >= pageCount) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                // Any empty page, whatever pageNum is, hides the list and shows the empty state.
                noData();
            }
        }
    }

    @Override
    public void onLongCourseClick(CourseListModel.DataBean.CourseVO model, int position) {
        String positiveTitle = getString(R.string.app_dialog_confirm);
        String negativeTitle = getString(R.string.app_dialog_cancel);
        View.OnClickListener positive = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.COLL_CANCEL_CLICK);
                // The listener keeps this row's model, so the removal sent is for the course that
                // was long-pressed, and only once the user confirms.
                cancel(model.getCourseId());
            }
        };
        // The dialog has no title, and only the confirm button carries an action; cancel just
        // closes it.
        displayDialog(null, "你确认要取消吗？", negativeTitle, null, positiveTitle, positive);
    }
}
