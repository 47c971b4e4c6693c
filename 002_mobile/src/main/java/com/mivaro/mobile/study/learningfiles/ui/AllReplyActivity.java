/*
 * Shows one main comment as a list header, with its replies paged below it, plus a bottom input
 * bar for replying and header or row actions to praise or delete. Each user action becomes a
 * presenter call, and the result comes back through an AllReplyView callback that updates either
 * the adapter rows or the header. Several fields carry state between a request and its callback:
 * pageNumber picks replace or append, freezeBean is the reply target, and mFreezeReplyId is the
 * comment whose like or delete is pending. initData must run before the first requests, because
 * every request is keyed by mReplyId.
 */
package com.mivaro.mobile.study.learningfiles.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.comments.view.ExpandTextView;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.ILoadingLayout;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.learningfiles.adapter.MainCommentsAdapter;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;
import com.mivaro.mobile.study.learningfiles.contract.AllReplyContract;
import com.mivaro.mobile.study.learningfiles.customview.CommonReplyInputView;
import com.mivaro.mobile.study.learningfiles.interfaces.IListItemClick;
import com.mivaro.mobile.study.learningfiles.presenter.AllReplyPresenterImpl;
import com.mivaro.mobile.study.learningfiles.view.CustomsEmptyView;

import java.util.List;

/**
 * Serves as the adapter's row click listener and as the view that receives presenter callbacks;
 * the presenter field it calls is inherited.
 */
public class AllReplyActivity extends SuningActivity<AllReplyPresenterImpl, AllReplyContract.AllReplyView> implements IListItemClick, AllReplyContract.AllReplyView {

    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Sent as a string with each list request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The next page to request. It starts at 1, is incremented after every successful list load
     * and is reset to 1 by reRequestList. Page 1 replaces the adapter data and later pages append
     * to it; for example, after the first success it is 2, so a pull-up asks for page 2.
     */
    private int pageNumber = 1;
    private MainCommentsAdapter mMainCommentsAdapter;
    /**
     * The main comment's id from the "reply_id" extra. It keys the detail and list requests and is
     * compared with comment ids to tell the main comment from its replies.
     */
    private String mReplyId;
    /**
     * The lesson id from the "lesson_id" extra, used for course navigation and in the statistics
     * title.
     */
    private String mLessenId;

    private CustomsEmptyView mEmptyView;
    /**
     * Created lazily by showEmptyList and added as a list footer when there are no replies.
     */
    private CustomsEmptyView mFooterEmptyView;
    /**
     * Inflated once on first use and reused for every footer tip.
     */
    private View mFooterView;
    private View mHeaderView;
    private CommonReplyInputView mInputView;
    /**
     * The most recent main comment detail; likeSuccess changes its praise fields in place when the
     * main comment was the one liked.
     */
    private MainCommentsListBean mMainCommentsListBean;
    /**
     * The comment id of the last like or confirmed delete; likeSuccess and deleteSuccess compare
     * it with mReplyId to choose between the header and the list.
     */
    private String mFreezeReplyId;
    /**
     * The comment that onSend replies to. It is set to the main comment on detail success and
     * replaced by a reply in showEditDialog; while it is null, sends are ignored.
     */
    private MainCommentsListBean freezeBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resizes the window when the soft keyboard opens, so the bottom input bar stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reply, true);
        setHeaderTitle("全部回复");
        setSatelliteMenuVisible(false);

        // Must come before the requests at the end of onCreate, which use mReplyId.
        initData();

        mPullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_all_reply);
        // Only pulling up from the end triggers loading; the pull-down callback below is empty.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Asks for the proxy of the end (footer) loading layout only, which matches the
        // pull-from-end mode.
        ILoadingLayout footerView = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        footerView.setLoadingDrawable(null);
        footerView.setPullLabel(getString(R.string.pull_to_refresh_from_bottom_pull_label));
        footerView.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        footerView.setReleaseLabel(getString(R.string.pull_to_refresh_from_bottom_release_label));

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        mMainCommentsAdapter = new MainCommentsAdapter(this, layoutInflater, this);
        mMainCommentsAdapter.setReplyDetail(true);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNumber has already moved past the last loaded page, so this fetches the next
                // one.
                presenter.getAllReplyList(mReplyId, pageNumber + "", PAGE_SIZE + "");
            }
        });

        ListView listView = mPullToRefreshListView.getRefreshableView();
        mHeaderView = layoutInflater.inflate(R.layout.all_reply_header, null);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(mHeaderView);
        listView.setAdapter(mMainCommentsAdapter);

        mEmptyView = ((CustomsEmptyView) this.findViewById(R.id.lsxy_view_empty));
        mEmptyView.setEmptyMessage("当前课程还没有评论，快来发表吧");
        mInputView = (CommonReplyInputView) this.findViewById(R.id.rl_input_vp);
        mInputView.setTouchCloseKeyBoard(listView);
        mInputView.setEventListener(new CommonReplyInputView.EventListener() {
            @Override
            public void onSoftKeyBoardShown() {
            }

            @Override
            public void onSoftKeyBoardHide() {
            }

            @Override
            public void onSend(String inputText) {
                // Empty text only shows a toast. Non-empty text is sent to freezeBean, and nothing
                // happens while no target is set.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtil.showMessage(that, "回复内容不能为空");
                } else if (freezeBean != null) {
                    reply(freezeBean, inputText);
                }
            }

            @Override
            public void onFacadeInputClicked() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_BOTTOM_REPLY);
            }
        });

        // Both requests go out together and their callbacks may arrive in either order: the detail
        // fills the header and the list fills the rows.
        presenter.getReplyDetail(mReplyId);
        presenter.getAllReplyList(mReplyId, pageNumber + "", PAGE_SIZE + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The input view receives lifecycle events only once onCreate has assigned it.
        if (mInputView != null) {
            mInputView.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInputView != null) {
            mInputView.onPause();
        }
    }

    @Override
    public AllReplyPresenterImpl createPresenter() {
        return new AllReplyPresenterImpl(this);
    }

    private void initData() {
        // A missing extra leaves the field null.
        mReplyId = getIntent().getStringExtra("reply_id");
        mLessenId = getIntent().getStringExtra("lesson_id");
        SuningLog.e(TAG, "initData: mReplyId = " + mReplyId);
        SuningLog.e(TAG, "initData: mLessenId = " + mLessenId);
    }

    @Override
    public void itemClicked(String id, int position, MainCommentsListBean bean) {
        // Dispatches on the row action id: "1003" toggles praise, "1004" opens the delete
        // confirmation and "1005" aims the input at this reply. The praise statistics event is
        // chosen from the flag before it is toggled.
        if ("1003".equals(id)) {
            //点赞
            if ("1".equals(bean.getPraiseFlag())) {
                //已点赞,取消赞埋点
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_CHILD_DELETE);
            } else {
                //未点赞，点赞
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_CHILD_ZAN);
            }

            zanReply(bean);
        } else if ("1004".equals(id)) {
            //删除
            deleteReply(bean.getCommentId());
        } else if ("1005".equals(id)) {
            //回复 子评论统计
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_CHILDD_REPLY);
            showEditDialog(bean);
        }
    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    private void addNoMoreDataFooterView() {
        addFooterView("没有更多啦~");
    }

    private void addLoadErrorFooterView() {
        addFooterView("加载失败，请稍后重试！");
    }

    /**
     * Existing footers are removed first so one view is never added twice. The footer is inflated
     * once and only its text changes.
     */
    private void addFooterView(String tip) {
        removeFooterView();
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(this).inflate(R.layout.coupons_load_footer_layout, null);
        }
        TextView footerTextView = mFooterView.findViewById(R.id.tv_footer_no_more);
        footerTextView.setText(tip);
        mPullToRefreshListView.getRefreshableView().addFooterView(mFooterView);
    }

    /**
     * Removes both possible footers. ListView.removeFooterView just returns false for a view that
     * is not attached.
     */
    private void removeFooterView() {
        if (mFooterView != null) {
            mPullToRefreshListView.getRefreshableView().removeFooterView(mFooterView);
        }
        if (mFooterEmptyView != null) {
            mPullToRefreshListView.getRefreshableView().removeFooterView(mFooterEmptyView);
        }
    }

    @Override
    public void getAllReplyListSuccess(MainCommentsListResult.DataBean data) {
        SuningLog.e(TAG, "getAllReplyListSuccess: " + data);
        // Clears a previous empty or tip footer, for example when a reload after a reply now
        // returns rows.
        removeFooterView();

        List<MainCommentsListBean> replyList = data.getCommentsListBeanList();
        // Page 1 replaces the adapter contents and sets the reply count; later pages append.
        if (pageNumber == 1) {
            // An empty first page still resets the adapter, so old rows disappear, and then shows
            // the empty-state footer.
            if (GeneralUtils.isNullOrZeroSize(replyList)) {
                mMainCommentsAdapter.setDataInfo(replyList);
                showEmptyList();
            } else {
                removeFooterView();
                if (replyList.size() < PAGE_SIZE) {
                }
                mMainCommentsAdapter.setDataInfo(replyList);

                // The 200 ms delay lets the ListView take the new data before jumping to position
                // 0, which is the header.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ListView) mPullToRefreshListView.getRefreshableView()).setSelection(0);
                    }
                }, 200);
            }

            updateReplyCount(data.getTotalCount());
        } else {
            // Later pages append to the adapter's own list. The refresh spinner is stopped even
            // when the page came back empty.
            if (!GeneralUtils.isNullOrZeroSize(replyList)) {
                mMainCommentsAdapter.getList().addAll(replyList);
                mMainCommentsAdapter.notifyDataSetChanged();
            }
            mPullToRefreshListView.onRefreshComplete();
        }
        // Incremented on every success, including an empty later page.
        pageNumber++;
    }

    /**
     * For example, a total of 12 shows "12" followed by the reply label.
     */
    private void updateReplyCount(int count) {
        TextView tvReplyNum = mHeaderView.findViewById(R.id.tv_reply_num);
        tvReplyNum.setText(count + "条回复");
    }

    /**
     * Rebinds the whole header from the bean. It is called on detail success and after the main
     * comment is liked, and each time it re-creates the listeners so they capture that bean.
     */
    private void updateHeaderView(final MainCommentsListBean data) {
        if (mHeaderView != null) {
            ImageView ivUsrImg = mHeaderView.findViewById(R.id.iv_usr_img);
            TextView tvUsrName = mHeaderView.findViewById(R.id.tv_usr_name);
            ExpandTextView tvContent = mHeaderView.findViewById(R.id.tv_content);
            TextView tvCommentCreateTime = mHeaderView.findViewById(R.id.tv_comment_create_time);
            TextView tvPraiseNum = mHeaderView.findViewById(R.id.tv_praise_num);
            TextView tvZanTitle = mHeaderView.findViewById(R.id.tv_zan_title);
            ImageView ivZanIcon = mHeaderView.findViewById(R.id.iv_zan_icon);

            View deleteView = mHeaderView.findViewById(R.id.ll_delete);
            String snCustNum = data.getSnCustNum();
            // Delete is shown only when CommonUtil.getSnCustno() equals the comment's snCustNum.
            deleteView.setVisibility(CommonUtil.getSnCustno().equals(snCustNum) ? View.VISIBLE : View.GONE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除 一级评论(主评)
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_MAIN_REPLY_DELETE);
                    deleteReply(data.getCommentId());
                }
            });

            View zanView = mHeaderView.findViewById(R.id.ll_zan);
            zanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(data.getPraiseFlag())) {
                        //取消赞
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_MAIN_REPLY_CANCEL_ZAN);
                    } else {
                        //点赞
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_MAIN_REPLY_ZAN);
                    }

                    zanReply(data);
                }
            });

            View replyView = mHeaderView.findViewById(R.id.ll_reply);
            replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回复 一级评论(主评)
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_MAIN_REPLY_REPLY);
                    showEditDialog(data);
                }
            });

            ImageLoader imageLoader = new ImageLoader(this);
            imageLoader.loadImage(data.getAuthorHeadUrl(), ivUsrImg);
            tvUsrName.setText(data.getAuthorName());

            tvContent.setText(data.getContent());
            tvCommentCreateTime.setText(data.getCreateTime());

            tvPraiseNum.setText(data.getPraiseNum() + "");

            // With zero praises, the title label is shown in place of the count.
            if (data.getPraiseNum() > 0) {
                tvZanTitle.setVisibility(View.GONE);
                tvPraiseNum.setVisibility(View.VISIBLE);
            } else {
                tvZanTitle.setVisibility(View.VISIBLE);
                tvPraiseNum.setVisibility(View.GONE);
            }

            // A flag of "1" gets the praised icon and colour, and any other value gets the normal
            // ones.
            if ("1".equals(data.getPraiseFlag())) {
                ivZanIcon.setImageResource(R.drawable.zan);
                tvZanTitle.setTextColor(Color.parseColor("#FF7B2B"));
                tvPraiseNum.setTextColor(Color.parseColor("#FF7B2B"));
            } else {
                ivZanIcon.setImageResource(R.drawable.zan_normal);
                tvZanTitle.setTextColor(Color.parseColor("#999999"));
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            }

            mHeaderView.findViewById(R.id.tv_show_lessen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_TO_LESSEN);
                    // Opens the course detail for the lesson id taken from the intent.
                    new SuningIntent(that).toCourseDetail(mLessenId);
                }
            });
        }
    }

    private void reply(MainCommentsListBean data, String replyTxt) {
        // Posts the text under the target's comment id; the result arrives in replySuccess or
        // replyFail.
        presenter.reply(data.getCommentId(), replyTxt);
    }

    private void zanReply(MainCommentsListBean data) {
        SuningLog.e(TAG, "zanReply: " + data.getCommentId());
        mFreezeReplyId = data.getCommentId();
        String praiseFlag = data.getPraiseFlag();

        // Requests the opposite of the current flag: "1" sends "0", and anything else sends "1".
        // The bean itself changes only in likeSuccess.
        presenter.like(data.getCommentId(), "1".equals(praiseFlag) ? "0" : "1");
    }

    private void deleteReply(final String commentId) {
        SuningLog.e(TAG, "deleteReply: " + commentId);
        String tips = "确定要删除该评论吗？";
        // The main comment gets the longer warning, because deleting it also removes all of its
        // replies.
        boolean isMainReply = mReplyId.equals(commentId);
        if (isMainReply) {
            //删除主评
            tips = "删除评论后，评论下的所有回复都会被删除，确定要删除该评论吗？";
        }
        displayDialog(null, tips, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                "确认删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is recorded only on confirmation, so cancelling leaves
                        // mFreezeReplyId unchanged.
                        mFreezeReplyId = commentId;
                        presenter.delete(commentId);
                    }
                });

    }

    @Override
    public void getAllReplyListFail(BaseRespBean baseRespBean) {
        // One server code routes to replyIsDeleted, which shows the error and closes the screen
        // once the alert is confirmed. Other failures stop the spinner for later pages or show the
        // empty footer for page 1. pageNumber is not advanced, so a retry asks for the same page.
        if (null != baseRespBean && "DAS_MOF_COMMENTS_0001".equals(baseRespBean.getCode())) {
            replyIsDeleted(baseRespBean.getMsg());
        } else {
            if (pageNumber > 1) {
                mPullToRefreshListView.onRefreshComplete();
            } else {
                showEmptyList();
            }
        }
    }

    private void showEmptyList() {
        if (mFooterEmptyView == null) {
            // Created once and reused; only its message is set again.
            mFooterEmptyView = new CustomsEmptyView(that);
        }
        mFooterEmptyView.setEmptyMessage("当前评论还没有回复，快来发表吧");
        mPullToRefreshListView.getRefreshableView().addFooterView(mFooterEmptyView);
    }

    /**
     * 展示异常信息页面
     */
    private void showErrorImage(String errorTip) {
        // Hides the whole list, header included, and shows the full-screen empty view with the
        // message.
        mPullToRefreshListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setEmptyMessage(errorTip);
    }

    @Override
    public void getAllReplyDetailSuccess(MainCommentsListBean data) {
        mMainCommentsListBean = data;
        // The reply target defaults to the main comment until a reply row is chosen.
        freezeBean = data;
        SuningLog.e(TAG, "getAllReplyDetailSuccess: " + data);
        updateHeaderView(data);
        mMainCommentsAdapter.setMainReplyId(data.getCommentId());

        if (mInputView != null) {
            // The collapsed hint and the expanded hint name the author; the expanded one adds a
            // colon.
            String tip = "回复" + data.getAuthorName();
            mInputView.setFacadeInputHint(tip);
            mInputView.setRealInputHint(tip + ":");
        }
    }

    private void showEditDialog(MainCommentsListBean bean) {
        // The reply target stays on this reply until another row is chosen or the detail reloads.
        freezeBean = bean;
        if (mInputView != null) {
            mInputView.setRealInputHint("回复" + bean.getAuthorName() + ":");
            mInputView.showInputDialog();
        }
    }


    protected void showKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested before asking the input method to show, since it attaches to the
            // focused view.
            v.requestFocus();
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void hideKeyboard(View v) {
        // A null view is ignored, and hiding is attempted only while the input method is active.
        if (null == v) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    public void getAllReplyDetailFail(String errorInfo) {
        SuningLog.e(TAG, "getAllReplyDetailFail: " + errorInfo);
        showErrorImage(errorInfo);
    }

    @Override
    public void replyIsDeleted(String errorInfo) {
        SuningLog.e(TAG, "replyIsDeleted: " + errorInfo);
        showErrorImage(errorInfo);
        // Confirming the alert finishes the activity.
        displayAlertMessag(errorInfo, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void likeSuccess() {
        SuningLog.e(TAG, "likeSuccess: ");
        //刷新
        if (!mReplyId.equals(mFreezeReplyId)) {
            List<MainCommentsListBean> list = mMainCommentsAdapter.getList();
            MainCommentsListBean mainCommentsListBean;
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                mainCommentsListBean = list.get(i);
                if (mainCommentsListBean.getCommentId().equals(mFreezeReplyId)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mainCommentsListBean = list.get(index);
                String praiseFlag = mainCommentsListBean.getPraiseFlag();
                // Any exception from the update is logged, and the adapter refresh still runs.
                try {
                    if ("1".equals(praiseFlag)) {
                        mainCommentsListBean.setPraiseFlag("0");
                        mainCommentsListBean.setPraiseNum(mainCommentsListBean.getPraiseNum() - 1);
                    } else {
                        mainCommentsListBean.setPraiseFlag("1");
                        mainCommentsListBean.setPraiseNum(mainCommentsListBean.getPraiseNum() + 1);
                    }
                } catch (Exception e) {
                    SuningLog.e(TAG, "likeSuccess: ");
                }

                mMainCommentsAdapter.notifyDataSetChanged();
            }
        } else {
            // Toggles the main comment the same way, then rebinds the header from the changed
            // bean.
            String praiseFlag = mMainCommentsListBean.getPraiseFlag();
            try {
                if ("1".equals(praiseFlag)) {
                    mMainCommentsListBean.setPraiseFlag("0");
                    mMainCommentsListBean.setPraiseNum(mMainCommentsListBean.getPraiseNum() - 1);
                } else {
                    mMainCommentsListBean.setPraiseFlag("1");
                    mMainCommentsListBean.setPraiseNum(mMainCommentsListBean.getPraiseNum() + 1);
                }
            } catch (Exception e) {
                SuningLog.e(TAG, "likeSuccess: ");
            }
            updateHeaderView(mMainCommentsListBean);
        }

    }

    @Override
    public void likeFail(String errorInfo) {
        SuningLog.e(TAG, "likeFail: " + errorInfo);
    }

    @Override
    public void replySuccess() {
        SuningLog.e(TAG, "replySuccess: ");
        if (mInputView != null) {
            // Clears the input, then reloads page 1 so the new reply and updated count appear.
            mInputView.setRealInputText("");
        }
        ToastUtil.showMessage(that, "发送成功");
        reRequestList();
    }

    private void reRequestList() {
        // Resetting to 1 makes the success callback replace the rows rather than append them.
        pageNumber = 1;
        presenter.getAllReplyList(mReplyId, pageNumber + "", PAGE_SIZE + "");
    }

    @Override
    public void replyFail(String msg) {
        SuningLog.e(TAG, "replyFail: " + msg);
    }

    @Override
    public void deleteSuccess() {
        SuningLog.e(TAG, "deleteSuccess: ");
        // Deleting the main comment replaces the whole screen with an error; deleting a reply
        // reloads the list from page 1.
        if (mReplyId.equals(mFreezeReplyId)) {
            showErrorImage("该课程评论不存在或已被删除");
        } else {
            reRequestList();
        }
    }

    @Override
    public void deleteFail(String errorInfo) {
        SuningLog.e(TAG, "deleteFail: " + errorInfo);
    }

    @Override
    protected boolean onBackKeyPressed() {
        SuningLog.e(TAG, "onBackKeyPressed: ");
        // Records the back event, then leaves the handling to the base class.
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_ALL_REPLY_BACK);
        return super.onBackKeyPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SuningLog.e(TAG, "onKeyDown: ");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getStatisticsTitle() {
        // String concatenation turns a null lesson id into "null" in the title.
        return "pageid:lsxy008_pgcate:10009_pgtitle:全部回复_lsyshopid_Lsycourse:" + mLessenId;
    }
}
