/*
 * Shows the user's replies as a paged pull-to-refresh list whose rows can be deleted or opened.
 * onCreateView binds the views and asks the presenter for page 1. The presenter answers through
 * the IRequestReviewReplyView callbacks, and only the reply-list, delete and load-error ones do
 * any work here. The page counter, total page count and row list are shared state: pull-up raises
 * the page before requesting, a failed load lowers it again, and pull-down or a successful delete
 * restarts from page 1.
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
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.ILoadingLayout;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.learningfiles.adapter.CourseReplyAdapter;
import com.mivaro.mobile.study.learningfiles.bean.CourseCommentsBean;
import com.mivaro.mobile.study.learningfiles.bean.MyReplyBean;
import com.mivaro.mobile.study.learningfiles.event.NewsEvent;
import com.mivaro.mobile.study.learningfiles.interfaces.NewsListItemClick;
import com.mivaro.mobile.study.learningfiles.presenter.FragmentCourseReplyPresenter;
import com.mivaro.mobile.study.learningfiles.view.CustomsEmptyView;
import com.mivaro.mobile.study.learningfiles.view.IRequestReviewReplyView;

import java.util.ArrayList;
import java.util.List;

public class CourseReplyFragment extends SuningFragment<FragmentCourseReplyPresenter, IRequestReviewReplyView>
        implements IRequestReviewReplyView, NewsListItemClick, PullToRefreshBase.OnRefreshListener2{
    private Context mContext;

    private LayoutInflater mInflater;
    /**
     * Holds every page loaded so far, and the same list instance is handed to the adapter after
     * each change.
     */
    private List<MyReplyBean.DataBean.ReplyBean> mList = new ArrayList<>();
    private CourseReplyAdapter mCourseReplyAdapter;
    public PullToRefreshListView vPullToRefreshListView;
    private CustomsEmptyView mEmptyView;

    private String storeIds = "";
    /**
     * One-based number of the page last requested; it is raised before a pull-up request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Sent unchanged as the second argument of every reply-list request.
     */
    private String pageNum = "20";
    /**
     * Total page count from the last response; it is reset to 0 on each reload so a count from
     * before the reload cannot keep pull-up enabled.
     */
    private int mTotalPage;

    public void onSuningEvent(NewsEvent event) {
    }

    public CourseReplyFragment() {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before initGetData, because the response callbacks use the list
        // view, the empty view and the adapter.
        View view = inflater.inflate(R.layout.lsxy_fragment_course_reply, container, false);
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        initView(view);
        initGetData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The id is stored in storeIds before the fragment is attached.
     */
    public static CourseReplyFragment newInstance(String storeId) {
        CourseReplyFragment mf = new CourseReplyFragment();
        mf.storeIds = storeId;
        return mf;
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
    public FragmentCourseReplyPresenter createPresenter() {
        return new FragmentCourseReplyPresenter(this);
    }

    /**
     * Restarts paging from page 1; it is used on first display, on pull-down and after a
     * successful delete.
     */
    private void initGetData() {
        page = 1;
        mTotalPage = 0;
        getShopData();
    }

    /**
     * 获取回复数据
     */
    private void getShopData() {
        presenter.getMyReplyList(page + "", pageNum);
    }

    /**
     * 删除评论
     */
    private void doDeleteComment(String comId) {
        presenter.doDeleteComment(comId);
    }

    private void initView(View view) {
        vPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lsxy_lv_reply);
        // Only the end (bottom) loading layout gets these labels and no drawable, so the texts
        // shown while paging come from the bottom-pull strings.
        ILoadingLayout footerView = vPullToRefreshListView.getLoadingLayoutProxy(false, true);
        footerView.setLoadingDrawable(null);
        footerView.setPullLabel(getString(R.string.pull_to_refresh_from_bottom_pull_label));
        footerView.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        footerView.setReleaseLabel(getString(R.string.pull_to_refresh_from_bottom_release_label));
        // The adapter receives this fragment as its NewsListItemClick, so row taps come back to
        // itemClicked and onItemClickToAlReply.
        mCourseReplyAdapter = new CourseReplyAdapter(mContext, mInflater, this);
        vPullToRefreshListView.setOnRefreshListener(this);
        vPullToRefreshListView.getRefreshableView().setAdapter(mCourseReplyAdapter);

        mEmptyView = (CustomsEmptyView) view.findViewById(R.id.lsxy_view_empty);
        mEmptyView.setEmptyMessage("还没有人回复过别人");
    }

    @Override
    public void loadError() {
        // Handled the same way as a failed reply-list request with no code or message.
        getMyReplyListFail(null, null);
    }

    @Override
    public void noData() {

    }

    @Override
    public void getCourseCommentsListSuccess(CourseCommentsBean.DataBean bean) {
    }

    @Override
    public void getCourseCommentsListFail(String code, String msg) {
    }

    @Override
    public void getMyReplyListSuccess(MyReplyBean.DataBean bean) {
        // Stops the refresh indicator first, so it ends whatever the outcome.
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTotalPageCount())) {
                mTotalPage = Integer.parseInt(bean.getTotalPageCount());

            }
            // Pull-up stays enabled only while pages remain. With a total of 3, page 1 or 2 gives
            // BOTH and page 3 gives pull-from-start only, and a total of 0 or 1 gives
            // pull-from-start only.
            if (mTotalPage > 1 && page < mTotalPage) {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (vPullToRefreshListView.getFooterLoadingView() != null) {
                    vPullToRefreshListView.getFooterLoadingView().setVisibility(View.GONE);
                }
            }
            List<MyReplyBean.DataBean.ReplyBean> resultList  = bean.getDataList();
            if (GeneralUtils.isNotNullOrZeroSize(resultList)) {
                vPullToRefreshListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Later pages are appended and page 1 replaces the list. After page 1 (20 rows)
                // and page 2 (20 rows) the list holds 40, and a pull-down reload clears it before
                // refilling it.
                if (page > 1) {
                    mList.addAll(resultList);
                } else {
                    mList.clear();
                    mList.addAll(resultList);
                }
                mCourseReplyAdapter.setDataInfo(mList);
            } else {
                // An empty or null page, at any page number, shows the empty view and clears the
                // list.
                dealError();
                mList.clear();
                mCourseReplyAdapter.setDataInfo(mList);
            }
        } else {
            dealError();
        }
    }

    @Override
    public void getMyReplyListFail(String code, String msg) {
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        // A failed later page rolls the counter back, so the next pull-up asks for that page
        // again. For example, if page 2 fails, the counter returns to 1 and the rows already
        // loaded stay on screen; only a failed first page shows the empty view.
        if (page > 1) {
            page--;
        } else {
            dealError();
        }
    }

    @Override
    public void doDeleteSuccess() {
        ToastUtil.showCenterMsg(getActivity(), "删除成功");
        // Reloads from page 1 so the deleted row is gone and paging starts over.
        initGetData();
    }

    @Override
    public void doDeleteFail(String code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showCenterMsg(getActivity(), msg);
        } else {
            ToastUtil.showCenterMsg(getActivity(), "删除失败");
        }
    }

    @Override
    public void itemClicked(String id, final String comId) {
        // The adapter's id picks the action: "0" asks for confirmation and then deletes comId, "1"
        // opens the course detail for comId, and any other id does nothing.
        if ("0".equals(id)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_RESPONSES_DELETE);
            String posTitle = "确认删除";
            String negTitle = getString(R.string.app_dialog_cancel);
            View.OnClickListener posListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDeleteComment(comId);
                }
            };
            // The delete request is sent only from the positive button; no listener is given for
            // cancel.
            displayDialog(null,"确定要删除该评论吗？",negTitle,null,posTitle,posListener);
        } else if ("1".equals(id)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_RESPONSES_TO_COURSE);
            new SuningIntent(getActivity()).toCourseDetail(comId);
        }
    }

    @Override
    public void onItemClickToAlReply(String commentId, String courseId) {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_RESPONSES_TO_REPLY);
        new SuningIntent(getActivity()).toReplyList(commentId, courseId);
    }

    /**
     * Swaps the list for the empty view; only a non-empty page swaps them back.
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
        // The page is raised before the request, so the response is appended as a later page.
        page++;
        getShopData();
    }

}
