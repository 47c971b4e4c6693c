/*
 * Shows a pull-to-refresh list of the praise entries the user has received, loaded page by page
 * through a FragmentPraisePresenter. onCreateView inflates the layout, wires the list and adapter
 * in initView, then requests page 1. Pull-down restarts from page 1, and pull-up requests the next
 * page. getPraisesListSuccess merges each page into mList, decides from the reported total page
 * count whether pull-up stays enabled, and switches between the list and an empty view.
 * getPraisesListFail rolls the page counter back or shows the empty view. The page, mTotalPage and
 * mList fields are the state shared by these callbacks.
 */
package com.mivaro.mobile.study.learningfiles.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.adapter.PraiseListAdapter;
import com.mivaro.mobile.study.learningfiles.bean.PraiseInfo;
import com.mivaro.mobile.study.learningfiles.bean.ReplyMeInfo;
import com.mivaro.mobile.study.learningfiles.event.NewsEvent;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;
import com.mivaro.mobile.study.learningfiles.presenter.FragmentPraisePresenter;
import com.mivaro.mobile.study.learningfiles.view.CustomsEmptyView;
import com.mivaro.mobile.study.learningfiles.view.IRequestMyNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的赞
 */

public class ReceivedPraiseFragment extends SuningFragment<FragmentPraisePresenter, IRequestMyNewsView>
        implements IRequestMyNewsView, NewsListItemClick, PullToRefreshBase.OnRefreshListener2 {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the entries of every page loaded so far; the adapter is handed this same list after
     * each change.
     */
    private List<PraiseInfo.DataBean.ReplyBean> mList = new ArrayList<>();
    private PraiseListAdapter mPraiseListAdapter;
    public PullToRefreshListView vPullToRefreshListView;
    private CustomsEmptyView mEmptyView;
    private String storeIds = "";
    /**
     * One-based index of the page last requested; pull-up increments it before requesting, and a
     * failed request decrements it again.
     */
    private int page = 1;
    /**
     * Total page count from the last response; reset to 0 on each reload, so a response without a
     * count leaves pull-up disabled.
     */
    private int mTotalPage;
    /**
     * Page size, kept as a string because the presenter takes both paging arguments as strings.
     */
    private String pageNum = "20";

    public void onSuningEvent(NewsEvent event) {

    }

    /**
     * 初始化数据
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.lsxy_fragment_praise, container, false);
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        initView(inflaterView);
        initGetData();
        return inflaterView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 设置fragment和外部数据交互
     */
    public static ReceivedPraiseFragment newInstance(String ids) {
        ReceivedPraiseFragment fragment = new ReceivedPraiseFragment();
        fragment.storeIds = ids;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public FragmentPraisePresenter createPresenter() {
        return new FragmentPraisePresenter(this);
    }

    /**
     * Starts over from the first page; page 1 makes the success callback replace mList instead of
     * appending to it.
     */
    private void initGetData() {
        page = 1;
        mTotalPage = 0;
        getShopData();
    }

    /**
     * 请求当前页数据
     */
    private void getShopData() {
        // The page number becomes a string by concatenation, so page 3 sends ("3", "20").
        presenter.getPraisesList(page + "", pageNum);
    }

    private void initView(View inflaterView) {
        vPullToRefreshListView = (PullToRefreshListView) inflaterView.findViewById(R.id.lsxy_lv_reply);
        mPraiseListAdapter = new PraiseListAdapter(mContext, mInflater, this);
        vPullToRefreshListView.setOnRefreshListener(this);
        vPullToRefreshListView.getRefreshableView().setAdapter(mPraiseListAdapter);
        // Only pull-down is allowed until a response shows that more pages exist.
        vPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mEmptyView = (CustomsEmptyView) inflaterView.findViewById(R.id.lsxy_view_empty);
        mEmptyView.setEmptyMessage("还没有人赞过你");
    }

    @Override
    public void loadError() {
        // Treated like a failed list request, so the page rollback or empty-view logic in
        // getPraisesListFail applies.
        getPraisesListFail(null, null);
    }

    @Override
    public void noData() {
    }

    @Override
    public void itemClicked(String type, String id) {
        // 跳转到课程详情页
        if (!"0".equals(type) && "1".equals(type)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_NEWS_PRAISE_TO_COURSE);
            new SuningIntent(getActivity()).toCourseDetail(id);
        }
    }

    @Override
    public void onItemClickToAlReply(String commentId, String courseId) {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_NEWS_PRAISE_TO_REPLY);
        new SuningIntent(getActivity()).toReplyList(commentId, courseId);
    }

    /**
     * Shows the empty-state view in place of the list.
     */
    private void dealError() {
        mEmptyView.setVisibility(View.VISIBLE);
        vPullToRefreshListView.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initGetData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before requesting; if that request fails, getPraisesListFail moves page back,
        // so the next pull-up asks for the same page again.
        page++;
        getShopData();
    }

    @Override
    public void getReplyListSuccess(ReplyMeInfo.DataBean data) {

    }

    @Override
    public void getReplyListFail(String errorCode, String errorMsg) {

    }

    /**
     * 赞我的列表请求成功
     */
    @Override
    public void getPraisesListSuccess(PraiseInfo.DataBean data) {
        // Ends the pull indicator first, so it stops on every outcome below.
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        if (data != null) {
            // 总页数
            if (!TextUtils.isEmpty(data.getTotalPageCount())) {
                mTotalPage = Integer.parseInt(data.getTotalPageCount());
            }
            // 上下拉刷新
            if ((mTotalPage > 1) && (page < mTotalPage)) {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (vPullToRefreshListView.getFooterLoadingView() != null) {
                    vPullToRefreshListView.getFooterLoadingView().setVisibility(View.GONE);
                }
            }
            // 数据处理
            List<PraiseInfo.DataBean.ReplyBean> resultList = data.getDataList();
            if (GeneralUtils.isNotNullOrZeroSize(resultList)) {
                vPullToRefreshListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Later pages append; page 1 replaces the list so that a pull-down refresh does
                // not duplicate entries.
                if (page > 1) {
                    mList.addAll(resultList);
                } else {
                    mList.clear();
                    mList.addAll(resultList);
                }
                mPraiseListAdapter.setDataInfo(mList);
            } else {
                // An empty result, for any page number, shows the empty view and clears all
                // accumulated entries.
                dealError();
                mList.clear();
                mPraiseListAdapter.setDataInfo(mList);
            }
        } else {
            dealError();
        }
    }

    @Override
    public void getPraisesListFail(String errorCode, String errorMsg) {
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        // A failed later page only undoes the page increment and keeps the loaded list on screen;
        // a failed first page shows the empty view.
        if (page > 1) {
            page--;
        } else {
            dealError();
        }
    }

    @Override
    public void doReplySuccess() {

    }

    @Override
    public void doReplyFail(String errorCode, String errorMsg) {

    }
}
