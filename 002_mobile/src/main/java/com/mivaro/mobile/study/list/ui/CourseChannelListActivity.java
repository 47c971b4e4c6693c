/*
 * Lists the courses of one channel, whose id comes from the "channel" intent extra, in a
 * pull-to-refresh list loaded page by page; the channel's name for the title is fetched from the
 * server. Each queryData call sends two requests, tagged 100012 for the name and 100011 for the
 * current page, and onNetResult routes each reply by its tag. Paging follows pageNum and
 * pageCount: resume and pull-down restart at page 1, pull-up and scrolling to the last row advance
 * only while pageNum is below pageCount, and showRecordListSuccess replaces the rows on page 1 and
 * appends them after that. Without a channel id no request is sent.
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
import com.mivaro.mobile.study.list.bean.ChannelModel;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.customview.ErrorView;
import com.mivaro.mobile.study.list.task.GetCourseChannelListTask;
import com.mivaro.mobile.study.list.task.GetLabelNameByChannelTask;

/**
 * 课程标签列表
 */
public class CourseChannelListActivity extends SuningActivity implements CourseAdapter.OnItemCourseClickListener, View.OnClickListener {
    /**
     * Also fills the statistics page title and the click events, besides driving both requests.
     */
    private String channelId;
    private CourseAdapter mListAdapter;
    private PullToRefreshListView mPullToRefreshListView;
    private ErrorView mErrorView;
    private int pageNum = 1;
    private int pageCount;
    private String pageSize = "20";
    /**
     * Filled only when the name request succeeds with a non-null name.
     */
    private TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_last_courses_list);
        initView();
        initListener();
        // It is read after initView but before onResume, so the first queryData already sees the
        // id.
        if (getIntent() != null) {
            channelId = getIntent().getStringExtra("channel");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        queryData();
    }

    private void initView() {
        ImageView headIvBack = (ImageView) findViewById(R.id.head_iv_back);
        headIvBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mErrorView = (ErrorView) findViewById(R.id.error_view);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.course_list_view);
        initListView();
    }

    private void initListView() {
        mListAdapter = new CourseAdapter(this, this);
        // No long-click listener is set here, so rows respond only to plain clicks.
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initListener() {
        mErrorView.setOnLoadRetryListener(new ErrorView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry(int errorCode) {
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
                // Stops at the last page: with pageNum 4 and pageCount 4 nothing is sent.
                if (pageNum < pageCount) {
                    pageNum += 1;
                    queryData();
                }
            }
        });
        mPullToRefreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page when scrolling stops on the last adapter row, under the same
                // limit as pull-up.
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
        // A null channel id sends neither request, so the list and the title stay unchanged.
        if (channelId != null) {
            // The name is fetched on every queryData, so each page load also sends the name
            // request again.
            GetLabelNameByChannelTask getLabelNameByChannelTask = new GetLabelNameByChannelTask(channelId);
            getLabelNameByChannelTask.setId(100012);
            getLabelNameByChannelTask.setActivity(this);
            getLabelNameByChannelTask.setLoadingType(1);
            executeNetTask(getLabelNameByChannelTask);

            // The arguments go in the order page, size, channel, all as strings.
            GetCourseChannelListTask getCourseChannelListTask = new GetCourseChannelListTask(String.valueOf(pageNum), pageSize,channelId);
            getCourseChannelListTask.setId(100011);
            getCourseChannelListTask.setActivity(this);
            getCourseChannelListTask.setLoadingType(1);
            executeNetTask(getCourseChannelListTask);
        }
    }

    private void showNetError() {
        mErrorView.setStatus(4);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getStatisticsTitle() {
        // The %1$s slot in this template is paired with channelId in the call below.
        String pageTitle = "pageid:lsxy004_pgcate:10009_pgtitle:课程标签页_lsyshopid_lsylabel:%1$s";
        return StatisticsToolsUtil.setStsDataWithParams(pageTitle, channelId);
    }

    public void loadError() {
        mPullToRefreshListView.setVisibility(View.GONE);
        // Hides the whole list, including rows from earlier pages, when the course reply has a
        // non-success code.
        mErrorView.setStatus(3);
        mErrorView.setVisibility(View.VISIBLE);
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
    public void onItemCourseClick(CourseListModel.DataBean.CourseVO model, int position) {
        SuningIntent suningIntent = new SuningIntent(that);
        suningIntent.toCourseDetail(model.getCourseId());
        // The click is recorded with both the course id and the channel id.
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.COURSE_CHANNEL_CLICK, model.getCourseId(), channelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_iv_back:
                // finish does not stop this method, so the click statistics below are still
                // recorded.
                this.finish();
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.COURSE_CHANNEL_BACK_CLICK);
                break;
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult data) {
        super.onNetResult(task, data);
        hideLoadingView();
        // With no result the method returns at once, and the refresh indicator is not stopped
        // here.
        if (data == null) {
            return;
        }
        switch (task.getId()) {
            case 100011:
                if (data.isSuccess() && data.getData() != null) {
                    CourseListModel courseListModel = (CourseListModel) data.getData();
                    // "000000" is the only success code; any other code shows the error view. A
                    // transport failure ends the refresh, steps back the page and records statistics.
                    if (courseListModel != null && "000000".equals(courseListModel.getCode())) {
                        showRecordListSuccess(courseListModel);
                    } else {
                        loadError();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    // Steps back so the failed page is asked for again next time: a failure on
                    // page 2 leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    if (mPullToRefreshListView != null) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case 100012:
                if (data.isSuccess() && data.getData() != null) {
                    ChannelModel channelModel = (ChannelModel) data.getData();
                    if (channelModel != null && "000000".equals(channelModel.getCode())) {
                        // The name is the reply's data string; a null name keeps the current
                        // title.
                        String name = channelModel.getData();
                        if (name != null) {
                            tvTitle.setText(name);
                        }
                    } else {
                        // A failed name request records statistics and does not touch the list.
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    public void showRecordListSuccess(CourseListModel baseList) {
        if (baseList.getData() != null) {
            CourseListModel.DataBean inner = baseList.getData();
            if (GeneralUtils.isNotNullOrZeroSize(inner.getDataList())) {
                // Only a non-empty page updates pageCount, so an empty reply keeps the previous
                // total.
                pageCount = inner.getTotalPageCount();
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                // Page 1 replaces the rows so a resume reload does not repeat them; later pages
                // are appended.
                if (1 == pageNum) {
                    mListAdapter.setDataList(inner.getDataList());
                } else {
                    mListAdapter.addDataList(inner.getDataList());
                }
                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Pull-up is offered only while pages remain: pageNum 3 of 3 gives
                // pull-from-start, while pageNum 1 of 2 gives BOTH.
                if (pageNum >= pageCount) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                // An empty page on any pageNum hides the list and shows the empty message.
                noData();
            }
        }
    }

}
