/*
 * Shows a paged list of professions in a pull-to-refresh list and loads the pages through
 * MyProfessinalPresenter. Each onResume rebuilds the request bean at page 1 with page size 10 and
 * requests that page. Pulling down also restarts at page 1, and scrolling near the end asks for
 * the next page until the total page count from the last reply is reached. The ProfessinalMyView
 * callbacks receive the outcomes: getSuccess and getFailed for list pages, getLinkSuccess and
 * getLinkFailed for lesson links, and checkExamSuccess and checkExamFailed for exam checks.
 */
package com.mivaro.mobile.study.professional.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.StringUtil;
import com.mivaro.mobile.study.professional.adapter.MSTMyProfessionalListAdapter;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalData;
import com.mivaro.mobile.study.professional.bean.MSTMyProfessionalGroup;
import com.mivaro.mobile.study.professional.bean.MyProfessinalRequestBean;
import com.mivaro.mobile.study.professional.presenter.MyProfessinalPresenter;
import com.mivaro.mobile.study.professional.view.ProfessinalMyView;

import java.util.ArrayList;
import java.util.List;

public class MyProfessionActivity extends SuningActivity<MyProfessinalPresenter, ProfessinalMyView> implements View.OnClickListener, ProfessinalMyView {
    private EmptyView emptyView;

    private MSTMyProfessionalListAdapter mAdapter;
    private MyProfessinalRequestBean requestBean;
    private PullToRefreshListView vPullToRefreshListView;
    /**
     * This is the adapter's backing list. It is cleared only when a page-1 result arrives and
     * grows with each later page.
     */
    private List<MSTMyProfessionalGroup> dataList = new ArrayList<>();
    private String currentCourseType;
    private String professinalId;
    private String levelId;
    /**
     * Holds the total page count from the latest successful reply and stays 0 until the first one
     * arrives.
     */
    private int mTotalPage;
    /**
     * Set only by the scroll listener and cleared by both getSuccess and getFailed, so a second
     * scroll-triggered load does not start while one is pending.
     */
    private boolean mLoadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_professional, true);
        setHeaderTitle("在学专业");
        setSatelliteMenuVisible(false);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request runs from onResume, the list reloads from page 1 each time the
        // screen comes back to the foreground, including right after onCreate.
        initData();
    }

    @Override
    public MyProfessinalPresenter createPresenter() {
        return new MyProfessinalPresenter(this);
    }

    private void initData() {
        // initRequestData must run before requestOrderList, since the listeners and callbacks all
        // read requestBean and it is null until the first onResume.
        initRequestData();
        requestOrderList();
    }

    private void initListener() {
        vPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes getSuccess clear the old rows before adding the fresh
                // ones.
                requestBean.setPageNum("1");
                requestOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        vPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // load the next page once scrolling stops near the end of the list
                if (scrollState == SCROLL_STATE_IDLE) {
                    int end = view.getLastVisiblePosition();
                    // Example: with a count of 20, a last visible position of 18 or 19 triggers a
                    // load, since 18 >= 20 - 2.
                    if (end >= view.getCount() - 2) {
                        if (!mLoadingMore && StringUtil.parseIntByString(requestBean.getPageNum()) != mTotalPage) {
                            // The page number is kept as a string and parsed on each use. Example:
                            // pageNum "2" with mTotalPage 3 becomes "3", and once pageNum equals
                            // mTotalPage no further load starts.
                            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) + 1));
                            mLoadingMore = true;
                            requestOrderList();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void initRequestData() {
        requestBean = new MyProfessinalRequestBean();
        requestBean.setPageNum("1");
        requestBean.setPageSize("10");
    }

    public void requestOrderList() {
        presenter.getMine(requestBean);
    }

    private void initView() {
        vPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.my_professinal_list);
        mAdapter = new MSTMyProfessionalListAdapter(this, dataList);
        vPullToRefreshListView.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.em_view);
        emptyView.setOnLoadRetryListener(new EmptyView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry() {
                // Hiding the empty view lets the list show again. The retry reuses requestBean's
                // current page, so the page that failed is asked for again.
                emptyView.setVisibility(View.GONE);
                requestOrderList();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy018_pgcate:10009_pgtitle:在学专业列表_lsyshopid";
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
    public void getSuccess(MSTMyProfessionalData data) {
        mLoadingMore = false;
        // A page-1 result replaces the rows, so a refresh does not append to stale data; later
        // pages append.
        if ("1".equals(requestBean.getPageNum())) {
            dataList.clear();
        }
        // The total is refreshed from every reply, so the scroll check compares against the latest
        // value.
        mTotalPage = StringUtil.parseIntByString(data.getTotalPageCount());
        if (GeneralUtils.isNotNullOrZeroSize(data.getDataList())) {
            dataList.addAll(data.getDataList());
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves the loaded rows visible; only an empty first page shows
            // the empty view.
            if ("1".equals(requestBean.getPageNum())) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        if (vPullToRefreshListView != null) {
            // Ends the pull-to-refresh indicator whether or not rows were added.
            vPullToRefreshListView.onRefreshComplete();
        }
    }


    @Override
    public void getFailed(BaseRespBean baseRespBean) {
        mLoadingMore = false;
        // A first-page failure has no rows to fall back on, so the empty view with its retry is
        // shown instead of a message.
        if (StringUtil.parseIntByString(requestBean.getPageNum()) == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Rolling back undoes the increment made by the scroll listener, so the next scroll to
            // the end asks for the same page again. Example: loading page 3 fails, pageNum returns
            // to "2", and the next qualifying scroll requests page 3.
            requestBean.setPageNum(String.valueOf(StringUtil.parseIntByString(requestBean.getPageNum()) - 1));
            MSTNetBackUtils.showFailedMessage(that, baseRespBean);
        }
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void getLinkSuccess(MSTGetLinkData data) {
        // Opens the course detail using the courseId taken from the link reply.
        new SuningIntent(that).toCourseDetail(data.getCourseId());
    }

    @Override
    public void getLinkFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }

    @Override
    public void checkExamSuccess(String id) {
        // The exam screen is started through the plugin manager, named by plugin package and
        // class.
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.exam.ui.ExamStateActivity");
        intent.putExtra("schemaCode", id);
        // professinalId and levelId come from the most recent checkExam call, while schemaCode
        // uses the id this callback receives.
        intent.putExtra("professionId", professinalId);
        intent.putExtra("levelId", levelId);
        DLPluginManager dlPluginManager = DLPluginManager.getInstance(that);
        dlPluginManager.startPluginActivityForResult(that, intent, -1);
    }

    @Override
    public void checkExamFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }

    public void getLessonLink(String id, String type) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("courseId", id));
        params.add(new BasicNameValuePair("courseType", type));
        // Records the type of the most recent lesson-link request before the presenter is called.
        currentCourseType = type;
        presenter.getLessonLink(params);
    }

    public void checkExam(String itemId, String professionalId, String levelId) {
        // These are stored before the request so checkExamSuccess can add them as extras; a second
        // checkExam before the first reply overwrites them.
        this.professinalId = professionalId;
        this.levelId = levelId;
        presenter.checkExam(itemId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Two statistics click events are recorded each time the screen is destroyed.
        StatisticsToolsUtil.setClickEvent("返回", "1730101");
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSION_ON_STUDY_BACK);
    }
}
