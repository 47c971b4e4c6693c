/*
 * Shows a paged grid of featured lessons and opens a lesson when its cell is tapped. A single
 * request bean holds the pageNum that drives every list request. Pull-down and retry reset pageNum
 * to "1", scrolling near the end increments it, and a failed later page rolls it back. Replies
 * append to the list shared with the adapter, and a page-1 reply clears the list first. A tapped
 * cell fetches its lesson link, and the reply opens a web page or a video depending on course
 * type.
 */
package com.mivaro.mobile.study.lesson.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshGridView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.StringUtil;
import com.mivaro.mobile.study.lesson.adapter.LessonListAdapter;
import com.mivaro.mobile.study.lesson.bean.LessonBean;
import com.mivaro.mobile.study.lesson.bean.LessonData;
import com.mivaro.mobile.study.lesson.bean.LessonRequestBean;
import com.mivaro.mobile.study.lesson.presenter.LessonListPresenter;
import com.mivaro.mobile.study.lesson.view.LessonView;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选好课界面
 */

public class LessonListActivity extends SuningActivity<LessonListPresenter, LessonView> implements View.OnClickListener, LessonView {

    private LessonListAdapter mAdapter;
    private PullToRefreshGridView vPullToRefreshListView;
    /**
     * The adapter reads this same list, so changes here appear once notifyDataSetChanged is
     * called.
     */
    private List<LessonBean> dataList=new ArrayList<>();
    /**
     * Total page count from the last successful reply; scroll paging stops once pageNum equals it.
     */
    private int mTotalPage;
    private LessonRequestBean requestBean;
    private EmptyView emptyView;
    private String currentCourseType;
    /**
     * Set while a next-page request is in flight, so repeated scroll stops do not request another
     * page; getSuccess and getFailed clear it.
     */
    private boolean mLoadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_list, true);
        setHeaderTitle("精选好课");
        setSatelliteMenuVisible(false);
        // Views must exist before listeners are attached and before the first request, because its
        // reply touches the adapter and the empty view.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsToolsUtil.setClickEvent("返回", "1780101");
    }

    @Override
    public LessonListPresenter createPresenter() {
        return new LessonListPresenter(this);
    }


    private void initData() {
        initRequestData();
        requestOrderList();
    }

    private void initListener() {
        vPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                StatisticsToolsUtil.setClickEvent("下滑刷新", "1780103");
                // Resetting to page 1 makes getSuccess clear the list before adding, so the list
                // is replaced rather than appended to.
                requestBean.setPageNum("1");
                requestOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
        vPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsToolsUtil.setClickEvent("课件学习", "1780102");
                getLessonLink(dataList.get(position).getId(), dataList.get(position).getType());
            }
        });
        vPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The check runs only when scrolling comes to rest (state 0, idle).
                if (scrollState==0){
                    int last = view.getLastVisiblePosition();
                    // Load the next page when the last visible cell is within the final two and
                    // the current page is not the last. For example, with 10 cells, resting at
                    // position 8 while on page 1 of 3 requests page 2.
                    if (!mLoadingMore && last >= view.getCount() - 2 && StringUtil.parseIntByString(requestBean.getPageNum()) != mTotalPage) {
                        StatisticsToolsUtil.setClickEvent("上滑加载", "1780104");
                        requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) + 1));
                        mLoadingMore = true;
                        requestOrderList();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 获取课程链接
     *
     * @param id
     * @param type
     */
    private void getLessonLink(String id, String type) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("courseId", id));
        params.add(new BasicNameValuePair("courseType", type));
        currentCourseType = type;
        presenter.getLessonLink(params);
    }

    private void initRequestData() {
        requestBean = new LessonRequestBean();
        // Paging starts at page 1 with 10 lessons per page. Page numbers are kept as strings and
        // parsed whenever they are compared or changed.
        requestBean.setPageNum("1");
        requestBean.setPageSize("10");
    }

    /**
     * 拉取精选课程列表
     */
    public void requestOrderList() {
        presenter.getLessonList(requestBean);
    }

    private void initView() {
        vPullToRefreshListView = (PullToRefreshGridView) findViewById(R.id.gv_course_list);
        emptyView = (EmptyView) findViewById(R.id.em_view);
        emptyView.setOnLoadRetryListener(new EmptyView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry() {
                // The empty view is hidden before retrying; getSuccess or getFailed show it again
                // if page 1 is still empty or fails.
                emptyView.setVisibility(View.GONE);
                requestBean.setPageNum("1");
                requestOrderList();
            }
        });
        mAdapter = new LessonListAdapter(this, dataList);
        vPullToRefreshListView.setAdapter(mAdapter);
    }

    @Override
    public String getStatisticsTitle() {
        return "精选好课_178";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void getSuccess(LessonData data) {
        mLoadingMore = false;
        // A page-1 reply replaces the list, which covers the first load, pull-down refresh and
        // retry.
        if ("1".equals(requestBean.getPageNum()))
            dataList.clear();
        // Recorded on every successful reply, so the scroll check knows when the last page is
        // reached.
        mTotalPage = StringUtil.parseIntByString(data.getTotalPageCount());
        if (GeneralUtils.isNotNullOrZeroSize(data.getDataList())) {
            dataList.addAll(data.getDataList());
            mAdapter.notifyDataSetChanged();
        } else if ("1".equals(requestBean.getPageNum())) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (vPullToRefreshListView != null) {
            // Ends the pull-down animation whether or not any rows were added.
            vPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void getFailed(BaseRespBean baseRespBean) {
        mLoadingMore = false;
        if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
            // A failed first page shows the empty view, with its retry action, instead of a
            // message.
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The page number is rolled back so the next scroll retries the failed page. For
            // example, a failed request for page 3 leaves pageNum at "2".
            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
            MSTNetBackUtils.showFailedMessage(that, baseRespBean);
        }
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void getLinkSuccess(MSTGetLinkData data) {
        // Course type "0" opens the link in a web view titled with the course name, type "1" plays
        // the MP4 URL as a video, and any other type does nothing.
        if("0".equals(data.getCourseType())){
            new SuningIntent(that).toWebview(data.getLinkUrl(), false,data.getCourseName());
        }else if("1".equals(data.getCourseType())){
            new SuningIntent(that).toVideo(new VideoInfo(data.getVideoUrlOfMp4()));
        }


    }

    @Override
    public void getLinkFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }
}
