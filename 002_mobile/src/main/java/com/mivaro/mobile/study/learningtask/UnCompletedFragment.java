/*
 * Shows one paged learning task list inside a host activity; the pageType argument selects which
 * list the presenter returns. mPageNum is reset to 1 on resume and on pull-down. Scrolling to the
 * last row while more pages remain requests the next page. showTaskList replaces the rows for page
 * 1 and appends them for later pages. mLoadingMore blocks a second next-page request until
 * showTaskList, noData or loadError clears it. setActivity must run before any response or item
 * click, because both use callBackValue.
 */
package com.mivaro.mobile.study.learningtask;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.common.custom.view.PageErrorView;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningtask.bean.TasklistBean;
import com.mivaro.mobile.study.learningtask.present.LearningTasksPresenter;
import com.mivaro.mobile.study.learningtask.requestview.LearningTasksRequestView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:学习任务列表的Fragment（按pageType区分未完成/已完成）
 */
public class UnCompletedFragment extends SuningFragment<LearningTasksPresenter, LearningTasksRequestView>
        implements LearningTasksRequestView, PullToRefreshBase.OnRefreshListener2<ListView>,AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener{
    private Context mContext;
    private PullToRefreshListView mRefreshListView;
    /**
     * 1-based number of the page last requested. It decides whether a response replaces the rows
     * or is appended to them.
     */
    private int mPageNum = 1;
    /**
     * Sent as the page size and also used as the divisor for the total page count.
     */
    private int mPageSize = 10;
    private LearningTaskAdapter madapter;
    private ImageLoader mImageLoader;
    /**
     * Accumulates the rows of every loaded page. It is passed to the adapter and indexed by item
     * clicks.
     */
    private List<TasklistBean.DataBean.StudyTaskInfoListBean> dataList = new ArrayList<>();
    private PageErrorView mErrorView;
    /**
     * Assigned only by setActivity and null until then.
     */
    CallBackValue callBackValue;
    private int pageType;
    /**
     * Number of pages, derived from the unfinished plus finished counts in each response.
     */
    private int tatolPageageCount;
    private boolean mLoadingMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_un_completed,container,false);
        mContext = getActivity();
        mImageLoader = new ImageLoader(mContext);
        // Bundle.getInt returns 0 when "pageType" is absent. getArguments must not be null here.
        pageType = getArguments().getInt("pageType");
        initView(view);
        initListener();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, so showTaskList replaces the list rather than appending to it.
        mPageNum = 1;
        presenter.getTaskList(pageType,mPageNum,mPageSize);
    }

    private void initView(View view){
        mErrorView = (PageErrorView)view.findViewById(R.id.error_view);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_one_level);
        // Only pull-down refresh is enabled, so onPullUpToRefresh does nothing. Further pages load
        // through the scroll listener instead.
        mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshListView.setOnRefreshListener(this);
        madapter = new LearningTaskAdapter(mContext, LayoutInflater.from(mContext),mImageLoader);
        mRefreshListView.getRefreshableView().setAdapter(madapter);
        mRefreshListView.getRefreshableView().setOnScrollListener(this);
    }

    private void initListener(){
        mRefreshListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksDetailActivity");
        // List positions are offset by one against dataList, so position 1 opens dataList[0].
        intent.putExtra("task_id",dataList.get(position-1).id);
        // The host's gotThat() supplies the context used to start the detail plugin activity.
        DLPluginManager.getInstance(callBackValue.gotThat()).startPluginActivityForResult(callBackValue.gotThat(), intent, -1);
        if (pageType == 1){
            StatisticsToolsUtil.setClickEvent("点击未完成学习任务","1710202");
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_UNCOMPLETE_TASK);
        }else if (pageType == 2){
            StatisticsToolsUtil.setClickEvent("点击已完成学习任务","1710302");
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_COMPLETE_TASK);
        }
    }

    @Override
    public LearningTasksPresenter createPresenter() {
        return new LearningTasksPresenter(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to page 1 makes showTaskList clear and replace the rows.
        mPageNum = 1;
        presenter.getTaskList(pageType,mPageNum,mPageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs on any scroll state change while the last row is visible. For example, a total of
        // 25 gives 3 pages: from page 1 a request for page 2 is sent, and after page 3 the test 3
        // > 3 fails, so loading stops.
        if (mRefreshListView.getRefreshableView().getLastVisiblePosition() == mRefreshListView.getRefreshableView().getAdapter().getCount() - 1
                &&(tatolPageageCount > mPageNum) && !mLoadingMore) {
            mPageNum ++;
            mLoadingMore = true;
            presenter.getTaskList(pageType,mPageNum,mPageSize);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void loadError() {
        // Clearing the flag lets the next scroll send another request. A running pull-down spinner
        // is also stopped.
        mLoadingMore = false;
        if(mRefreshListView.isRefreshing()){
            mRefreshListView.onRefreshComplete();
        }
        displayToast("网络异常，请检查您的网络");
    }

    @Override
    public void noData() {
        // Like loadError, this releases the loading flag and stops any pull-down spinner before
        // showing its toast.
        mLoadingMore = false;
        if(mRefreshListView.isRefreshing()){
            mRefreshListView.onRefreshComplete();
        }
        displayToast("网络请求数据为空");
    }

    @Override
    public void showTaskList(TasklistBean.DataBean resp) {
        mLoadingMore = false;
        if(mRefreshListView.isRefreshing()){
            mRefreshListView.onRefreshComplete();
        }
        String unfinishedNum = resp.unfinishedNum;
        String finishedNum = resp.finishedNum;
        // Forwards the raw count strings so the host can update its counters.
        callBackValue.updateTaskNum(unfinishedNum,finishedNum);
        // Both counts must be numeric strings, since Integer.parseInt throws on null or
        // non-numeric text.
        int totalNum = Integer.parseInt(unfinishedNum) + Integer.parseInt(finishedNum);
        // Rounds the page count up. For example, 25 tasks give 25/10 = 2 with a remainder, so 3
        // pages; 20 tasks give exactly 2.
        if(totalNum%mPageSize == 0){
            tatolPageageCount = totalNum/mPageSize;
        }else {
            tatolPageageCount = (totalNum/mPageSize)+1;
        }
        List<TasklistBean.DataBean.StudyTaskInfoListBean> taskList = resp.studyTaskInfoList;
        // A later page with no rows leaves the list and the empty view unchanged.
        if(mPageNum != 1){
            if(GeneralUtils.isNotNullOrZeroSize(taskList)){
                dataList.addAll(taskList);
                madapter.setDatas(dataList);
            }
        }else{
            // Clearing before the null check means a page-1 response with no rows still removes
            // the old rows.
            dataList.clear();
            madapter.setDatas(dataList);
            if(GeneralUtils.isNotNullOrZeroSize(taskList)){
                mErrorView.setVisibility(View.GONE);
                dataList.addAll(taskList);
                madapter.setDatas(dataList);
            }else{
                mErrorView.setVisibility(View.VISIBLE);
                // The empty-state text and image are chosen for pageType 0 or 1. Any other value
                // leaves the error view's existing content.
                if(pageType == 0){
                    mErrorView.setErrorContent("您已完成全部学习任务！","请继续关注新的学习任务");
                    mErrorView.setErrorImage(R.mipmap.task_over_view);
                }else if(pageType == 1){
                    mErrorView.setErrorContent("您还没有完成过学习任务哦～","要努力加油啦！");
                    mErrorView.setErrorImage(R.mipmap.no_task_view);
                }
            }
        }
    }

    @Override
    public void showDefeatToast(SuningNetResult result) {

    }

    public void setActivity(LearningTasksActivity learningTasksActivity) {
        // Stores the activity as the CallBackValue used for launching detail screens and reporting
        // counts.
        callBackValue = learningTasksActivity;
    }

    @Override
    public String getPagerStatistics() {
        // pageType 1 returns the unfinished label, and every other value returns the finished
        // label.
        if(pageType == 1){
            return "学习任务未完成列表-171-02";
        }else{
            return "学习任务已完成列表-171-03";
        }
    }
}
