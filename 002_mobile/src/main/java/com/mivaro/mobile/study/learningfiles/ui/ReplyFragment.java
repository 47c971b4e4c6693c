/*
 * Shows the pull-to-refresh list of replies the user has received and lets the user answer one of
 * them from an input view, using FragmentNewsPresenter for both loading and replying. Paging
 * follows one pattern: page 1 on creation and on pull-down, page + 1 on pull-up.
 * getReplyListSuccess merges results into mList, and getReplyListFail undoes the page step or
 * shows the empty view. Replying needs itemClicked with type "0" first, which stores the target
 * commentId and opens the input. onSend then posts the text, and doReplySuccess clears the input
 * and reloads from page 1. Scrolling, resume and pause keep the input view hidden or in step with
 * the lifecycle.
 */
package com.mivaro.mobile.study.learningfiles.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningFragment;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.ILoadingLayout;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.learningfiles.adapter.ReplyListAdapter;
import com.mivaro.mobile.study.learningfiles.bean.PraiseInfo;
import com.mivaro.mobile.study.learningfiles.bean.ReplyMeInfo;
import com.mivaro.mobile.study.learningfiles.customview.CommonReplyInputView;
import com.mivaro.mobile.study.learningfiles.event.NewsEvent;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;
import com.mivaro.mobile.study.learningfiles.presenter.FragmentNewsPresenter;
import com.mivaro.mobile.study.learningfiles.view.CustomsEmptyView;
import com.mivaro.mobile.study.learningfiles.view.IRequestMyNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复我的
 */
public class ReplyFragment extends SuningFragment<FragmentNewsPresenter, IRequestMyNewsView>
        implements IRequestMyNewsView, NewsListItemClick, PullToRefreshBase.OnRefreshListener2 {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the entries of all loaded pages; passed to the adapter again after every change.
     */
    private List<ReplyMeInfo.DataBean.ReplyBean> mList = new ArrayList<>();
    private ReplyListAdapter mReplyListAdapter;
    public PullToRefreshListView vPullToRefreshListView;
    private CustomsEmptyView mEmptyView;
    private String storeIds = "";
    /**
     * The comment being answered; set only by itemClicked for type "0" and read when the input
     * view sends text.
     */
    private String commentId;
    /**
     * One-based page last requested; pull-up increments it, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Total pages from the last response; reset to 0 on reload, so a response without a count
     * keeps pull-up off.
     */
    private int mTotalPage;
    private String pageNum = "20";
    private CommonReplyInputView mCommonReplyInputView;

    public void onSuningEvent(NewsEvent event) {
    }

    /**
     * 初始化数据
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.lsxy_fragment_reply, container, false);
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        initView(inflaterView);
        // initListen must run after initView, because it attaches listeners to the views that
        // initView looks up.
        initListen();
        initGetData();
        return inflaterView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the host activity's window resize for the soft keyboard, so the reply input is
        // laid out above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 设置fragment和外部数据交互
     */
    public static ReplyFragment newInstance(String ids) {
        ReplyFragment fragment = new ReplyFragment();
        fragment.storeIds = ids;
        return fragment;
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public FragmentNewsPresenter createPresenter() {
        return new FragmentNewsPresenter(this);
    }

    private void initListen() {
        vPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only a finger-driven scroll closes the reply input; fling and idle states leave
                // it as it is.
                if (i == SCROLL_STATE_TOUCH_SCROLL) {
                    mCommonReplyInputView.hideInputDialog();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        mCommonReplyInputView.setEventListener(new CommonReplyInputView.EventListener() {
            @Override
            public void onSend(String replyContent) {
                // Empty text is rejected with a toast, and nothing is sent.
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtil.showCenterMsg(getActivity(), "回复内容不能为空");
                } else {
                    // Uses the commentId stored by the most recent type "0" item click.
                    replyTask(commentId, replyContent);
                }
            }

            @Override
            public void onSoftKeyBoardShown() {

            }

            @Override
            public void onSoftKeyBoardHide() {

            }

            @Override
            public void onFacadeInputClicked() {

            }
        });

    }

    private void initGetData() {
        page = 1;
        mTotalPage = 0;
        getShopData();
    }

    /**
     * 请求当前页数据
     */
    private void getShopData() {
        // Paging arguments are sent as strings, so page 2 sends ("2", "20").
        presenter.getReplyList(page + "", pageNum);
    }

    private void replyTask(String commentId, String replyContent) {
        presenter.doReply(commentId, replyContent);
    }

    private void initView(View inflaterView) {
        vPullToRefreshListView = (PullToRefreshListView) inflaterView.findViewById(R.id.lsxy_lv_reply);
        mCommonReplyInputView = (CommonReplyInputView) inflaterView.findViewById(R.id.input_view);
        mCommonReplyInputView.setmHideInputView();
        ListView listView = vPullToRefreshListView.getRefreshableView();
        mCommonReplyInputView.setTouchCloseKeyBoard(getActivity().getWindow().getDecorView());
        mCommonReplyInputView.setTouchCloseKeyBoard(listView);
        // Configures the bottom loading layout shown on pull-up: no drawable, and pull, refreshing
        // and release labels from string resources.
        ILoadingLayout footerView = vPullToRefreshListView.getLoadingLayoutProxy(false, true);
        footerView.setLoadingDrawable(null);
        footerView.setPullLabel(getString(R.string.pull_to_refresh_from_bottom_pull_label));
        footerView.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        footerView.setReleaseLabel(getString(R.string.pull_to_refresh_from_bottom_release_label));
        mReplyListAdapter = new ReplyListAdapter(mContext, mInflater, this);
        vPullToRefreshListView.setOnRefreshListener(this);
        listView.setAdapter(mReplyListAdapter);
        // Starts with pull-down only; getReplyListSuccess turns pull-up on when more pages exist.
        vPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mEmptyView = (CustomsEmptyView) inflaterView.findViewById(R.id.lsxy_view_empty);
        mEmptyView.setEmptyMessage("还没有人回复过你");
    }

    @Override
    public void loadError() {
        // Takes the same path as a failed list request: page rollback, or the empty view on page
        // 1.
        getReplyListFail(null, null);
    }

    @Override
    public void noData() {
        // Shows a "reply failed" toast.
        ToastUtil.showCenterMsg(getActivity(), "回复失败");
    }

    @Override
    public void itemClicked(String id, String commentId) {
        // 回复该评论
        if ("0".equals(id)) {
            this.commentId = commentId;
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_NEWS_REPLY);
            mCommonReplyInputView.setRealInputHint("回复" + mReplyListAdapter.getReplayName(commentId) + ":");
            mCommonReplyInputView.showInputDialog();
        } else if ("1".equals(id)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_NEWS_TO_COURSE);
            new SuningIntent(getActivity()).toCourseDetail(commentId);
        }
    }

    @Override
    public void onItemClickToAlReply(String commentId, String courseId) {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_NEWS_TO_REPLY);
        new SuningIntent(getActivity()).toReplyList(commentId, courseId);
    }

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
        // Advances before requesting; getReplyListFail steps back on failure, so the next pull-up
        // retries the same page.
        page++;
        getShopData();
    }

    /**
     * 回复我的列表请求成功
     */
    @Override
    public void getReplyListSuccess(ReplyMeInfo.DataBean data) {
        // Stops the pull indicator before any branch, so it ends on every outcome.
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
            List<ReplyMeInfo.DataBean.ReplyBean> resultList = data.getDataList();
            if (GeneralUtils.isNotNullOrZeroSize(resultList)) {
                vPullToRefreshListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Later pages append; page 1 replaces the list so that reloading after a reply
                // does not duplicate entries.
                if (page > 1) {
                    mList.addAll(resultList);
                } else {
                    mList.clear();
                    mList.addAll(resultList);
                }
                mReplyListAdapter.setDataInfo(mList);
            } else {
                // An empty result, at any page number, shows the empty view and drops every loaded
                // entry.
                dealError();
                mList.clear();
                mReplyListAdapter.setDataInfo(mList);
            }
        } else {
            dealError();
        }
    }

    @Override
    public void getReplyListFail(String errorCode, String errorMsg) {
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        // A failed later page only undoes the increment and keeps the shown list; a failed first
        // page shows the empty view.
        if (page > 1) {
            page--;
        } else {
            dealError();
        }
    }

    @Override
    public void getPraisesListSuccess(PraiseInfo.DataBean data) {

    }

    @Override
    public void getPraisesListFail(String errorCode, String errorMsg) {

    }

    @Override
    public void doReplySuccess() {
        // After a successful reply, the input text is emptied and the list is requested again from
        // page 1.
        ToastUtil.showCenterMsg(getActivity(), "回复成功");
        mCommonReplyInputView.setRealInputText("");
        initGetData();
    }

    @Override
    public void doReplyFail(String errorCode, String errorMsg) {
        // Prefers the error message passed in and falls back to a generic "reply failed" toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showCenterMsg(getActivity(), errorMsg);
        } else {
            ToastUtil.showCenterMsg(getActivity(), "回复失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // On each resume, the input is emptied and hidden before the input view's own onResume
        // receives the activity. The null checks cover resuming while mCommonReplyInputView is
        // unset or the fragment has no activity.
        if (mCommonReplyInputView != null) {
            mCommonReplyInputView.clearText();
            mCommonReplyInputView.hideInputDialog();
            if (getActivity() != null) {
                mCommonReplyInputView.onResume(getActivity());
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the input view after the base class has paused.
        if (mCommonReplyInputView != null) {
            mCommonReplyInputView.onPause();
        }
    }
}
