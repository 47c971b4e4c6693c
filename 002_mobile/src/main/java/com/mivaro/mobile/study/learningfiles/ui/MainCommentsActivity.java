/*
 * Shows one course's detail header (title, image or video player, favorite state, like and dislike
 * counts) above a paged, pull-to-refresh list of the course's top-level comments, and lets the
 * user post, reply to, like and delete comments. All network work goes through the presenter:
 * requestCommentsList fires a comment-page request and a course-detail request together, and the
 * presenter answers through the IRequestMainCommentsView callbacks here, which update the header
 * views, mList and the adapter. pageNum is shared state: pull-down, onRestart and a successful
 * reply or delete reset it to 1 and replace the list, pull-up increments it and appends, and a
 * failed load rolls it back. Like, dislike and favorite change the UI before the request, then
 * either commit the change into mCourseDetailBean on success or redraw from it on failure. Header
 * video playback is tracked by a Handler loop that refreshes the seek bar and time labels every
 * 500 ms.
 */
package com.mivaro.mobile.study.learningfiles.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.ILoadingLayout;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.FunctionUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.learningfiles.adapter.MainCommentsAdapter;
import com.mivaro.mobile.study.learningfiles.bean.CourseDetailBean;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;
import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListResult;
import com.mivaro.mobile.study.learningfiles.customview.CommonReplyInputView;
import com.mivaro.mobile.study.learningfiles.customview.FavoriteInfoView;
import com.mivaro.mobile.study.learningfiles.interfaces.IListItemClick;
import com.mivaro.mobile.study.learningfiles.presenter.MainCommentsListPresenter;
import com.mivaro.mobile.study.learningfiles.utils.OnScrollYListener;
import com.mivaro.mobile.study.learningfiles.view.CustomsEmptyView;
import com.mivaro.mobile.study.learningfiles.view.IRequestMainCommentsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主评论列表
 */
public class MainCommentsActivity extends SuningActivity<MainCommentsListPresenter, IRequestMainCommentsView>
        implements IListItemClick, IRequestMainCommentsView, View.OnClickListener {
    private View headerView;
    /**
     * Read from the "course_id" intent extra; the comment list, course detail, course reply and
     * favorite requests all send it, so if the extra is missing they are sent with null.
     */
    private String courseId;
    private ImageView ivGotoTop;
    private TextView tvLessonName;
    private TextView tvLessonImgHint;
    private TextView tvLessonCompleteStatus;
    private VideoView videoView;
    private TextView tvUpdateDate;
    private ImageView ivStar;
    private TextView tvStarStatus;
    private ImageView lessonImgOrVideo;
    private TextView tvCommentsTotalNum;
    private RelativeLayout rlStar;
    private PullToRefreshListView vPullToRefreshListView;
    private LayoutInflater mInflater;
    /**
     * Total page count from the last comment-list response; compared with pageNum to decide
     * whether pull-up paging stays enabled.
     */
    private int mTotalPage = 0;
    private MainCommentsAdapter mMainCommentsAdapter;
    /**
     * Single backing list handed to the adapter on every update; page 1 replaces its contents,
     * later pages are appended, and like results edit an element in place.
     */
    private ArrayList<MainCommentsListBean> mList = new ArrayList<>();
    /**
     * The comment currently being replied to, kept so the input hint can be rebuilt with its
     * author name when the keyboard reopens.
     */
    private MainCommentsListBean mBean;
    /**
     * Last course detail from the server, and the baseline that like, dislike and their failure
     * handlers read flags and counts from; null until the first detail response, and the like and
     * dislike clicks do nothing while it is null.
     */
    private CourseDetailBean mCourseDetailBean;
    /**
     * 1-based page index for the next comment request; pull-up raises it before requesting, and
     * getCommentListFail lowers it again so a failed page can be retried.
     */
    private int pageNum = 1;
    /**
     * Empty view from the activity layout, hidden as soon as a non-empty comment page arrives.
     */
    private CustomsEmptyView mEmptyView;
    /**
     * Footer empty view added by dealError; kept non-null only while it is attached, so it is
     * added once and removed when comments appear.
     */
    private CustomsEmptyView customsEmptyView;
    /**
     * Current favorite state; toggled on tap before the request and flipped back if the request
     * fails.
     */
    private boolean isStar = false;
    private String mCourseUrl;
    private String videoUrl;
    private String mCourseName;
    private CommonReplyInputView mCommonReplyInputView;
    private FavoriteInfoView fivDetailZanView;
    private FavoriteInfoView fivDetailCaiView;
    /**
     * Adapter position of the comment whose like request is in flight; likeCommentsSuccess uses it
     * to find the element in mList to update.
     */
    private int zanPosition = 0;
    private RelativeLayout layoutVideo;
    private ImageView imgStart;
    private ImageView imgVideo;
    private LinearLayout layoutScreen;
    private SeekBar seekbar;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private LinearLayout layoutPlay;
    private ImageView imgPlay;
    /**
     * Message code for the playback progress loop in timeHandler.
     */
    private static final int VIDEO_START = 0x1;
    private Boolean flag = true;
    /**
     * Reads the player's position and duration, pushes both to the seek bar and the time labels,
     * then re-posts itself after 500 ms, so once started the loop keeps running; the only place
     * that removes its messages is onDestroy.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VIDEO_START) {
                final int currentPosition = videoView.getCurrentPosition();
                final int totalDuration = videoView.getDuration();
                // The seek bar's max is the duration in milliseconds, so progress values and
                // seekTo positions share one unit.
                seekbar.setMax(totalDuration);//将视频总长度设置给SeekBar
                seekbar.setProgress(currentPosition);//将当前播放进度设置给SeekBar
                //刷新播放时间
                updateTime(tvStartTime, currentPosition);
                updateTime(tvEndTime, totalDuration);
                timeHandler.sendEmptyMessageDelayed(VIDEO_START, 500);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the utility is set up before anything the base activity
        // does during creation.
        CommonUtil.init(this);
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, keeping the reply
        // input bar at the bottom visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SuningLog.e(TAG, "onCreate: 1");
        super.onCreate(savedInstanceState);
        SuningLog.e(TAG, "onCreate: 2");
        setContentView(R.layout.lsxy_activity_lessons_with_comments, true);
        SuningLog.e(TAG, "onCreate: 3");

        // If the extra is absent getStringExtra returns null, and courseId stays null.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("course_id");
        }
        SuningLog.e(TAG, "onCreate: 4");
        // Views and listeners must exist before requestCommentsList, because the presenter
        // callbacks write straight into these views.
        initView();
        SuningLog.e(TAG, "onCreate: 5");
        initListener();
        SuningLog.e(TAG, "onCreate: 6");
        SuningLog.e(TAG, "onCreate: 7");
        requestCommentsList();
    }

    private void initView() {
        setHeaderTitle("课程学习");
        setSatelliteMenuVisible(false);

        // The header is inflated without a parent and added to the list as a header row, so it
        // scrolls together with the comments.
        vPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lsxy_lv_main_comments);
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_lesson_bigheader, null);
        tvLessonName = (TextView) headerView.findViewById(R.id.tv_lesson_name);
        tvLessonImgHint = (TextView) headerView.findViewById(R.id.tv_lesson_img_hint);
        tvLessonCompleteStatus = (TextView) headerView.findViewById(R.id.tv_lesson_complete_status);
        videoView = (VideoView) headerView.findViewById(R.id.video);
        tvUpdateDate = (TextView) headerView.findViewById(R.id.tv_update_date);
        ivStar = (ImageView) headerView.findViewById(R.id.iv_star);
        rlStar = (RelativeLayout) headerView.findViewById(R.id.rl_star);
        // rlStar, lessonImgOrVideo, imgStart, layoutScreen and imgPlay all share this activity's
        // onClick, which switches on the view id.
        rlStar.setOnClickListener(this);
        tvStarStatus = (TextView) headerView.findViewById(R.id.tv_star_status);
        lessonImgOrVideo = (ImageView) headerView.findViewById(R.id.lesson_img_or_video);
        lessonImgOrVideo.setOnClickListener(this);
        imgVideo = (ImageView) headerView.findViewById(R.id.img_video);
        fivDetailZanView = (FavoriteInfoView) headerView.findViewById(R.id.fiv_detail_zan_view);
        fivDetailCaiView = (FavoriteInfoView) headerView.findViewById(R.id.fiv_detail_cai_view);
        tvCommentsTotalNum = (TextView) headerView.findViewById(R.id.tv_comments_total_num);
        ivGotoTop = (ImageView) findViewById(R.id.iv_goto_top);

        layoutVideo = (RelativeLayout) headerView.findViewById(R.id.layout_video);
        imgStart = (ImageView) headerView.findViewById(R.id.img_start);
        layoutScreen = (LinearLayout) headerView.findViewById(R.id.layout_screen);
        imgStart.setOnClickListener(this);
        layoutScreen.setOnClickListener(this);

        //视频播放器
        seekbar = (SeekBar) headerView.findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking only happens on release and only while the video is playing; dragging while
            // paused moves the bar but not the video.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int process = seekBar.getProgress();
                if (videoView != null && videoView.isPlaying()) {
                    videoView.seekTo(process);
                }
            }
        });
        tvStartTime = (TextView) headerView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) headerView.findViewById(R.id.tv_end_time);
        layoutPlay = (LinearLayout) headerView.findViewById(R.id.layout_play);

        //点踩
        fivDetailCaiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCai();
            }
        });

        //点赞
        fivDetailZanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickZan();
            }
        });

        // Only the bottom loading layout is configured here (start false, end true), with its icon
        // cleared and custom pull, refreshing and release labels.
        ILoadingLayout footerView = vPullToRefreshListView.getLoadingLayoutProxy(false, true);
        footerView.setLoadingDrawable(null);
        footerView.setPullLabel(getString(R.string.pull_to_refresh_from_bottom_pull_label));
        footerView.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        footerView.setReleaseLabel(getString(R.string.pull_to_refresh_from_bottom_release_label));

        mInflater = LayoutInflater.from(this);
        mMainCommentsAdapter = new MainCommentsAdapter(this, mInflater, this);
        vPullToRefreshListView.getRefreshableView().setAdapter(mMainCommentsAdapter);
        vPullToRefreshListView.getRefreshableView().addHeaderView(headerView);
        // Jumps the list back to its first row, which is the course header; the button itself is
        // shown and hidden by the scroll listener set in getCommentListSuccess.
        ivGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_HUIDAODINGBU);
                ((ListView) vPullToRefreshListView.getRefreshableView()).setSelection(0);
            }
        });

        mEmptyView = (CustomsEmptyView) findViewById(R.id.lsxy_view_empty);
        mEmptyView.setEmptyMessage("当前课程还没有评论，快来发表吧");

        imgPlay = (ImageView) headerView.findViewById(R.id.img_play);
        imgPlay.setOnClickListener(this);

        mCommonReplyInputView = (CommonReplyInputView) findViewById(R.id.input_view);
        // Both the decor view and the list are registered so that touching either closes the
        // keyboard.
        mCommonReplyInputView.setTouchCloseKeyBoard(getWindow().getDecorView());
        mCommonReplyInputView.setTouchCloseKeyBoard(vPullToRefreshListView.getRefreshableView());

        mCommonReplyInputView.setFacadeInputHint("说点学习后的想法");
        mCommonReplyInputView.setRealInputHint("发表课程评论");
        mCommonReplyInputView.setEventListener(new CommonReplyInputView.EventListener() {
            @Override
            public void onSend(String inputText) {
                // An empty input is rejected with a toast and no request; otherwise isReplyLessen
                // picks between a new course comment and a reply to the comment stored in
                // mCommentID.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtil.showMessage(that, "回复不能为空");
                } else {
                    if (isReplyLessen) {
                        presenter.replyCourse(courseId, inputText);
                    } else {
                        presenter.replyComment(mCommentID, inputText);
                    }
                }
            }

            @Override
            public void onSoftKeyBoardShown() {
                // Only in reply mode, and only once a target comment is known, the real input hint
                // is set to name that comment's author.
                if (!isReplyLessen && mBean != null && mCommonReplyInputView != null) {
                    String authorName = mBean.getAuthorName();
                    mCommonReplyInputView.setRealInputHint("回复" + authorName + ":");
                }
            }

            // Hiding the keyboard always returns the input to course-comment mode and restores
            // both default hints, so a reply left unsent does not carry over.
            @Override
            public void onSoftKeyBoardHide() {
                SuningLog.e(TAG, "onSoftKeyBoardHide: ");
                isReplyLessen = true;
                mCommonReplyInputView.setFacadeInputHint("说点学习后的想法");
                mCommonReplyInputView.setRealInputHint("发表课程评论");
            }

            @Override
            public void onFacadeInputClicked() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_DIBUHUIFU);
            }
        });
    }

    @Override
    public void onResume() {
        // Forwards the lifecycle to the input view so it can react to resume and pause.
        super.onResume();
        if (null != mCommonReplyInputView) {
            mCommonReplyInputView.onResume(this);
        }
        // pageNum is reset here without a request; the reload happens in onRestart when returning
        // from another screen, and in onCreate on first launch.
        pageNum = 1;
    }

    @Override
    public void onRestart() {
        // Coming back to this screen refetches page 1 of the comments and the course detail, so
        // changes made elsewhere such as on the reply list appear.
        super.onRestart();
        pageNum = 1;
        requestCommentsList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mCommonReplyInputView) {
            mCommonReplyInputView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_BACK);
        // Drops any pending progress messages so the 500 ms loop stops and no longer touches the
        // player after the activity is destroyed.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Optimistic dislike toggle: the dislike view flips first, the like view is cleared if the
     * course was liked, then the request sends "0" to undo an existing dislike or "1" to add one.
     * mCourseDetailBean is not changed here; unlikeSuccess commits the change and unLikeFail
     * redraws from the unchanged bean.
     */
    private void clickCai() {
        if (mCourseDetailBean == null) {
            return;
        }
        final String praiseFlag = mCourseDetailBean.getPraiseFlag();
        final String treadFlag = mCourseDetailBean.getTreadFlag();
        boolean isZan = "1".equals(praiseFlag);
        boolean isCai = "1".equals(treadFlag);
        //UI先改变
        fivDetailCaiView.setStyle(isCai ? 4 : 3);

        //点赞为1时，按踩，UI要切换
        if (isZan) {
            fivDetailZanView.setStyle(2);
        }
        presenter.unLike(mCourseDetailBean.getCourseId(), isCai ? "0" : "1");

        if (isCai) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COURSE_CANCEL_CAI);
        } else {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COURSE_CAI);
        }
    }

    /**
     * Mirror of clickCai for likes: the like view flips between styles 1 and 2, an existing
     * dislike is cleared on screen, and the request sends "0" to withdraw a like or "1" to add
     * one; likeSuccess or likeFail then settles the state.
     */
    private void clickZan() {
        if (mCourseDetailBean == null) {
            return;
        }
        final String praiseFlag = mCourseDetailBean.getPraiseFlag();
        final String treadFlag = mCourseDetailBean.getTreadFlag();
        boolean isZan = "1".equals(praiseFlag);
        boolean isCai = "1".equals(treadFlag);
        //UI先改变
        fivDetailZanView.setStyle(isZan ? 2 : 1);

        //踩为1，按赞时UI立即切换
        if (isCai) {
            fivDetailCaiView.setStyle(4);
        }

        presenter.like(mCourseDetailBean.getCourseId(), isZan ? "0" : "1");

        if (isZan) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COURSE_CANCEL_ZAN);
        } else {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COURSE_ZAN);
        }
    }

    private void initListener() {
        // Pull-down restarts from page 1 and replaces the list; pull-up asks for the next page,
        // which getCommentListSuccess appends.
        vPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                requestCommentsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum++;
                requestCommentsList();
            }
        });
        vPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Every refresh sends two independent requests, a comment page of size 20 and the course
     * detail, so the header counts are reloaded along with the comments.
     */
    private void requestCommentsList() {
        SuningLog.e(TAG, "requestCommentsList: ");
        presenter.getCommentList(pageNum, 20, courseId);
        presenter.getCourseDetail(courseId);
    }

    @Override
    public void getCommentListSuccess(MainCommentsListResult bean) {
        Log.e("yys", "getCommentListSuccess=" + bean);
        if (vPullToRefreshListView != null) {
            Log.e("yys", "vPullToRefreshListView");
            // The refresh indicator is stopped first, whatever the response holds.
            vPullToRefreshListView.onRefreshComplete();
        }
        if (GeneralUtils.isNotNull(bean) && bean.getDataBean() != null) {
            // Paging stays enabled in both directions only while pages remain after the current
            // one; e.g. with 3 pages, page 1 or 2 gives BOTH, while page 3 or a single page gives
            // PULL_FROM_START and hides the footer loader.
            mTotalPage = bean.getDataBean().getTotalPageCount();
            if (mTotalPage > 1 && (pageNum < mTotalPage)) {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                vPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (vPullToRefreshListView.getFooterLoadingView() != null) {
                    vPullToRefreshListView.getFooterLoadingView().setVisibility(View.GONE);
                }
            }

            List<MainCommentsListBean> resultList = bean.getDataBean().getCommentsListBeanList();
            Log.e("yys", "resultList" + resultList);
            // A null or empty list on page 1 goes to dealError; on a later page it is ignored and
            // the comments already shown stay.
            if (GeneralUtils.isNotNullOrZeroSize(resultList)) {
                Log.e("yys", "resultListisNotNullOrZeroSize");
                vPullToRefreshListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);

                // Appending a later page restores the scroll position only when replyPosition is
                // positive and still inside the list; e.g. replyPosition 5 with 25 items selects
                // row 5 after 200 ms and then clears it.
                if (pageNum > 1) {
                    mList.addAll(resultList);
                    mMainCommentsAdapter.setDataInfo(mList);
                    if (mList.size() > replyPosition && replyPosition > 0) {
                        vPullToRefreshListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ListView) vPullToRefreshListView.getRefreshableView()).setSelection(replyPosition);
                                SuningLog.e("sss", "setSelection=" + replyPosition);
                                replyPosition = 0;
                            }
                        }, 200);
                    }
                } else {
                    // Page 1 replaces the list and always schedules a selection of replyPosition,
                    // which is 0 (the header row) unless a reply or reply-list visit set it, so a
                    // plain refresh returns to the top.
                    mList.clear();
                    mList.addAll(resultList);
                    mMainCommentsAdapter.setDataInfo(mList);

                    // The 200 ms delay lets the list lay out the new data before the selection is
                    // applied; replyPosition is cleared afterwards so the next refresh starts at
                    // the top again.
                    vPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ListView) vPullToRefreshListView.getRefreshableView()).setSelection(replyPosition);
                            SuningLog.e("sss", "setSelection=" + replyPosition);
                            replyPosition = 0;
                        }
                    }, 200);
                }
                Log.e("yys", "resultListsetDataInfo=" + mList.toString());

                final WindowManager wm = getWindowManager();
                // The scroll listener is installed again on every non-empty page. It shows the
                // go-to-top button after scrolling more than two screen heights; e.g. on a
                // 1920-pixel-high display it appears past 3840 pixels.
                vPullToRefreshListView.getRefreshableView().setOnScrollListener(new OnScrollYListener((ListView) vPullToRefreshListView.getRefreshableView()) {
                    @Override
                    protected void onScrollY(int scrolledY) {
                        int mScreenHeight = wm.getDefaultDisplay().getHeight();
                        if (scrolledY > (mScreenHeight * 2)) {
                            ivGotoTop.setVisibility(View.VISIBLE);
                        } else {
                            ivGotoTop.setVisibility(View.GONE);
                        }
                    }
                });
                // Once real comments are shown, any footer empty view left by dealError is removed
                // and the field cleared, so a later dealError will add a fresh one.
                if (customsEmptyView != null) {
                    vPullToRefreshListView.getRefreshableView().removeFooterView(customsEmptyView);
                    customsEmptyView = null;
                }
            } else {
                if (pageNum <= 1) {
                    dealError();
                }
            }
        } else {
            dealError();
        }
    }

    @Override
    public void getCommentListFail(String code, String msg) {
        if (vPullToRefreshListView != null) {
            vPullToRefreshListView.onRefreshComplete();
        }
        // Undoes the increment made by pull-up, so the next pull-up asks for the same page again;
        // e.g. a failed page 3 leaves pageNum at 2. Page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void getCourseDetailSuccess(CourseDetailBean detailBean) {
        // Keeps the whole bean as the baseline for like and dislike handling, and caches the link
        // URL and name for opening the course in the web view.
        mCourseDetailBean = detailBean;
        mCourseUrl = detailBean.getLinkUrl();
        mCourseName = detailBean.getCourseName();
        tvLessonName.setText(detailBean.getCourseName());
        String collectFlag = detailBean.getCollectFlag();
        isStar = "1".equals(collectFlag);
        tvStarStatus.setText(isStar ? "已收藏" : "收藏");
        tvStarStatus.setTextColor(isStar ? getResources().getColor(R.color.pub_color_ff7b2b) : getResources().getColor(R.color.pub_color_999999));
        ivStar.setImageResource(isStar ? R.mipmap.star_already : R.mipmap.star_no);
        // The learned-person and comment counts arrive as strings and are compared with "0": zero
        // hides the completion line, and a zero comment count shows the label without a number.
        if (!"0".equals(detailBean.getLearnedPerson())) {
            tvLessonCompleteStatus.setVisibility(View.VISIBLE);
            tvLessonCompleteStatus.setText(FunctionUtil.changeNumToWan(detailBean.getLearnedPerson()) + "人完成学习");
        } else {
            tvLessonCompleteStatus.setVisibility(View.GONE);
        }
        tvUpdateDate.setText(detailBean.getCreateDate() + "更新");
        ImageLoader im = new ImageLoader(this);
        if (!"0".equals(detailBean.getCommentsNum())) {
            tvCommentsTotalNum.setText("评论" + FunctionUtil.changeNumToWan(detailBean.getCommentsNum()));
        } else {
            tvCommentsTotalNum.setText("评论");
        }
        // Course type "1" uses the video layout with the course image in the video cover view; any
        // other type hides the video layout and shows the tappable image that opens the course
        // page.
        if ("1".equals(detailBean.getCourseType())) {
            videoUrl = detailBean.getVideoUrlOfMp4();

            videoView.setVisibility(View.VISIBLE);
            tvLessonImgHint.setVisibility(View.GONE);
            lessonImgOrVideo.setVisibility(View.GONE);
            im.loadImage(detailBean.getImageUrl(), imgVideo);

            // The play button shows only when nothing is playing and either this is the first
            // detail response or the playback controls are hidden, so a refresh during paused
            // playback does not bring it back over the controls.
            if (videoView.isPlaying()) {
                imgPlay.setVisibility(View.GONE);
            } else {
                if ((isFirstQueryData) || (layoutPlay.getVisibility() == View.GONE)) {
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    imgPlay.setVisibility(View.GONE);
                }
            }
            isFirstQueryData = false;
            layoutVideo.setVisibility(View.VISIBLE);
        } else {
            layoutVideo.setVisibility(View.GONE);
            tvLessonImgHint.setVisibility(View.VISIBLE);
            lessonImgOrVideo.setVisibility(View.VISIBLE);
            im.loadImage(detailBean.getImageUrl(), lessonImgOrVideo);
        }
        //初始化点赞点踩状态
        String praiseFlag = detailBean.getPraiseFlag();
        // Like and dislike styles are set in two passes; the dislike flag is checked second, so if
        // both flags were "1" the screen would show disliked and not liked.
        if ("1".equals(praiseFlag)) {
            fivDetailZanView.setStyle(1);
            fivDetailCaiView.setStyle(4);
        } else {
            fivDetailZanView.setStyle(2);
        }
        String treadFlag = detailBean.getTreadFlag();
        if ("1".equals(treadFlag)) {
            fivDetailZanView.setStyle(2);
            fivDetailCaiView.setStyle(3);
        } else {
            fivDetailCaiView.setStyle(4);
        }
        // Any exception thrown while setting the counts is caught and ignored, leaving the rest of
        // the header as already set.
        try {
            fivDetailZanView.setCount(detailBean.getPraiseNum());
            fivDetailCaiView.setCount(detailBean.getTreadNum());
        } catch (Exception e) {
        }
    }

    @Override
    public void replyCommentSuccess() {
        ToastUtil.showMessage(that, "发送成功");
        if (mCommonReplyInputView != null) {
            mCommonReplyInputView.setRealInputText("");
        }
        pageNum = 1;
        requestCommentsList();
    }

    @Override
    public void replyCommentFail(String code, String msg) {
    }

    @Override
    public void getCourseDetailFail(String code, String msg) {
        // A detail failure shows a single-button alert whose button closes this screen.
        displayAlertMessag("服务器开小差了，请稍后再试。", "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                that.finish();
            }
        });
    }

    @Override
    public void collectCourseSuccess() {
        // isStar was already toggled on tap, so it tells which message to show.
        ToastUtil.showMessage(that, isStar ? "已收藏" : "已取消收藏");
    }

    @Override
    public void collectCourseFail(String errorInfo) {
        //恢复点击收藏之前的状态
        isStar = !isStar;
        changeStarStatus();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void likeSuccess() {
        if (mCourseDetailBean != null) {
            //记录是否已经点赞了
            boolean preZanStatus = "1".equals(mCourseDetailBean.getPraiseFlag());
            //记录是否已经点踩了
            boolean preCaiStatus = "1".equals(mCourseDetailBean.getTreadFlag());
            if (preZanStatus) {
                int praiseNum = mCourseDetailBean.getPraiseNum() - 1;
                mCourseDetailBean.setPraiseNum(praiseNum);
                mCourseDetailBean.setPraiseFlag("0");
                fivDetailZanView.setCount(praiseNum);
                fivDetailZanView.setStyle(2);
                ToastUtil.showMessage(that, "您取消了赞");
            } else {

                int praiseNum = mCourseDetailBean.getPraiseNum() + 1;
                mCourseDetailBean.setPraiseNum(praiseNum);
                mCourseDetailBean.setPraiseFlag("1");
                fivDetailZanView.setCount(praiseNum);
                fivDetailZanView.setStyle(1);
                //如果已经点过踩了，点赞成功后要将踩变为没点踩
                if (preCaiStatus) {
                    int treadNum = mCourseDetailBean.getTreadNum() - 1;
                    mCourseDetailBean.setTreadNum(treadNum);
                    mCourseDetailBean.setTreadFlag("0");
                    fivDetailCaiView.setStyle(4);
                    fivDetailCaiView.setCount(treadNum);
                }
                ToastUtil.showMessage(that, "您赞了该课程");
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void likeFail(String errorInfo) {
        if (mCourseDetailBean != null) {
            boolean isZan = "1".equals(mCourseDetailBean.getPraiseFlag());
            boolean isCai = "1".equals(mCourseDetailBean.getTreadFlag());
            fivDetailZanView.setStyle(isZan ? 1 : 2);
            fivDetailCaiView.setStyle(isCai ? 3 : 4);
        }
    }

    @Override
    public void likeCommentsSuccess() {
        MainCommentsListBean mainCommentsListBean = mList.get(zanPosition);
        if ("1".equals(mainCommentsListBean.getPraiseFlag())) {
            mainCommentsListBean.setPraiseFlag("0");
            mainCommentsListBean.setPraiseNum(mainCommentsListBean.getPraiseNum() - 1);
            mList.set(zanPosition, mainCommentsListBean);
            mMainCommentsAdapter.setDataInfo(mList);
        } else {
            mainCommentsListBean.setPraiseFlag("1");
            mainCommentsListBean.setPraiseNum(mainCommentsListBean.getPraiseNum() + 1);
            mList.set(zanPosition, mainCommentsListBean);
            mMainCommentsAdapter.setDataInfo(mList);
        }
    }

    @Override
    public void likeCommentsFail(String errorInfo) {
        ToastUtil.showMessage(that, errorInfo);
    }

    @Override
    public void deleteSuccess() {
        pageNum = 1;
        requestCommentsList();
    }

    @Override
    public void deleteFail(String errorInfo) {
        ToastUtil.showMessage(that, errorInfo);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void unlikeSuccess() {
        if (mCourseDetailBean != null) {
            //记录是否已经点赞了
            boolean preZanStatus = "1".equals(mCourseDetailBean.getPraiseFlag());
            //记录是否已经点踩了
            boolean preCaiStatus = "1".equals(mCourseDetailBean.getTreadFlag());
            if (preCaiStatus) {
                int treadNum = mCourseDetailBean.getTreadNum() - 1;
                mCourseDetailBean.setTreadNum(treadNum);
                mCourseDetailBean.setTreadFlag("0");
                fivDetailCaiView.setCount(treadNum);
                fivDetailCaiView.setStyle(4);
                ToastUtil.showMessage(that, "您取消了踩");
            } else {
                int treadNum = mCourseDetailBean.getTreadNum() + 1;
                mCourseDetailBean.setTreadNum(treadNum);
                mCourseDetailBean.setTreadFlag("1");
                fivDetailCaiView.setCount(treadNum);
                fivDetailCaiView.setStyle(3);
                //如果已经点过赞了，点踩成功后要将赞变为没点赞
                if (preZanStatus) {
                    int praiseNum = mCourseDetailBean.getPraiseNum() - 1;
                    mCourseDetailBean.setPraiseFlag("0");
                    mCourseDetailBean.setPraiseNum(praiseNum);
                    fivDetailZanView.setStyle(2);
                    fivDetailZanView.setCount(praiseNum);
                }
                ToastUtil.showMessage(that, "您踩了该课程");
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void unLikeFail(String errorInfo) {
        if (mCourseDetailBean != null) {
            boolean isCai = "1".equals(mCourseDetailBean.getTreadFlag());
            boolean isZan = "1".equals(mCourseDetailBean.getPraiseFlag());
            fivDetailCaiView.setStyle(isCai ? 3 : 4);
            fivDetailZanView.setStyle(isZan ? 1 : 2);
        }
    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    @Override
    public MainCommentsListPresenter createPresenter() {
        return new MainCommentsListPresenter(this);
    }

    /**
     * Replaces the list with one placeholder bean whose comment id is "empty" and adds the "no
     * comments yet" footer once; used when page 1 has no comments or the response has no data.
     */
    private void dealError() {
        Log.e("yys", "dealError");
        mList.clear();
        MainCommentsListBean bean = new MainCommentsListBean();
        bean.setCommentId("empty");
        mList.add(bean);
        mMainCommentsAdapter.setDataInfo(mList);

        if (customsEmptyView == null) {
            customsEmptyView = new CustomsEmptyView(that);
            customsEmptyView.setEmptyMessage("当前课程还没有评论，快来发表吧");
            vPullToRefreshListView.getRefreshableView().addFooterView(customsEmptyView);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping play hides the play button and cover image, shows the controls, starts the video
        // from videoUrl and starts the progress loop.
        switch (v.getId()) {
            case R.id.img_play:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PLAY_VIDEO_COURSE);
                imgPlay.setVisibility(View.GONE);
                layoutPlay.setVisibility(View.VISIBLE);
                imgVideo.setVisibility(View.GONE);
                Uri uri = Uri.parse(videoUrl);
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                videoView.start();
                timeHandler.sendEmptyMessage(VIDEO_START);
                break;
            case R.id.img_start:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PLAY_VIDEO_COURSE);
                // imgStart toggles between pause and play and swaps its icon to match.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    imgStart.setImageResource(R.mipmap.icon_course_play_video);
                } else {
                    videoView.start();
                    imgStart.setImageResource(R.mipmap.stop);
                }
                break;
            case R.id.layout_screen:
                // Pauses here and passes the URL and current position in a VideoInfo for playback
                // on another screen.
                videoView.pause();
                imgStart.setImageResource(R.mipmap.icon_course_play_video);
                VideoInfo info = new VideoInfo(videoUrl, "", videoView.getCurrentPosition(), false, false, false);
                new SuningIntent(that).toVideoResult(info);
                break;
            case R.id.lesson_img_or_video:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_CLICK_IMGCOURSE);
                //跳转到HTML5页面
                new SuningIntent(that).toWebview(mCourseUrl, false, mCourseName);
                break;
            case R.id.rl_star:
                // The statistics event records the action about to be taken, so it is chosen from
                // isStar before the toggle; the favorite request then sends the new state.
                if (isStar) {
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_CANCEL_COLLECT);
                } else {
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COLLECT);
                }
                isStar = !isStar;
                changeStarStatus();
                presenter.collectCourse(courseId, isStar);

                break;

            case R.id.tv_send_comment:
                // Forces course-comment mode with its hint before opening the input.
                isReplyLessen = true;
                mCommonReplyInputView.setRealInputHint("发表课程评论");
                mCommonReplyInputView.showInputDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10 the returned VideoInfo's progress is used to seek the header player,
        // which then resumes playing with the pause icon shown.
        switch (requestCode) {
            case 10:
                VideoInfo videoInfo = data.getParcelableExtra("video_info");
                videoView.seekTo(videoInfo.getPlayProgress());
                imgStart.setImageResource(R.mipmap.stop);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
                break;
        }
    }

    /**
     * Redraws the star icon, label and colour from isStar, using the same mapping as
     * getCourseDetailSuccess.
     */
    private void changeStarStatus() {
        ivStar.setImageResource(isStar ? R.mipmap.star_already : R.mipmap.star_no);
        tvStarStatus.setText(isStar ? "已收藏" : "收藏");
        tvStarStatus.setTextColor(isStar ? getResources().getColor(R.color.pub_color_ff7b2b) : getResources().getColor(R.color.pub_color_999999));
    }

    /**
     * Id of the comment targeted by a reply, also set when opening its reply list; onSend posts to
     * it while isReplyLessen is false.
     */
    private String mCommentID;

    @Override
    public void itemClicked(String id, int position, MainCommentsListBean bean) {
        //回复
        if ("1005".equals(id)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_REPLY);
            // Switches the input to reply mode; onSoftKeyBoardHide switches it back to
            // course-comment mode.
            isReplyLessen = false;
            this.mBean = bean;
            mCommentID = bean.getCommentId();
            String authorName = bean.getAuthorName();
            mCommonReplyInputView.setRealInputHint("回复" + authorName + ":");
            mCommonReplyInputView.showInputDialog();
            replyPosition = position + 2;
            SuningLog.e("sss", "set=" + replyPosition);
        } else if ("1002".equals(id)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_CLICK);
            mCommentID = bean.getCommentId();
            replyPosition = position + 2;
            new SuningIntent(that).toReplyList(bean.getCommentId(), courseId);
        } else if ("1003".equals(id)) { //点赞
            zanReply(position, bean);
        } else if ("1004".equals(id)) { //删除
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_DEL);
            deleteReply(bean.getCommentId());
        }
    }

    private String mFreezeReplyId;

    /**
     * Remembers the row position for likeCommentsSuccess and sends "0" to remove an existing like
     * or "1" to add one; the list is only changed once the request succeeds.
     */
    private void zanReply(int position, MainCommentsListBean data) {
        zanPosition = position;
        SuningLog.e(TAG, "zanReply: " + data.getCommentId());
        mFreezeReplyId = data.getCommentId();
        String praiseFlag = data.getPraiseFlag();
        presenter.likeComments(data.getCommentId(), "1".equals(praiseFlag) ? "0" : "1");
        if ("1".equals(praiseFlag)) {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_CANCEL_ZAN);
        } else {
            StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_COMMENTS_ZAN);
        }
    }

    /**
     * Asks for confirmation first; the cancel button does nothing, and only the confirm button
     * sends the delete request, after which deleteSuccess reloads page 1.
     */
    private void deleteReply(String comment_id) {
        SuningLog.e(TAG, "deleteReply: " + comment_id);
        String tips = "删除评论后，评论下的所有回复都会被删除，确定要删除该评论吗？";
        displayDialog(null, tips, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, "确认删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFreezeReplyId = comment_id;
                presenter.delete(comment_id);
            }
        });
    }

    /**
     * True until the first video-type detail response, which always shows the play button; cleared
     * there afterwards.
     */
    private boolean isFirstQueryData = true;
    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour on; e.g. 3725000 ms gives 3725 s,
     * hence 1 h, 2 min, 5 s, shown as "01:02:05", and 65000 ms gives "01:05".
     */
    private void updateTime(TextView textView, int timeDuration) {
        int second = timeDuration / 1000;
        int ss = second % 60;
        int mm = second % 3600 / 60;
        int hh = second / 3600;
        String str;
        if (hh != 0) {
            str = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            str = String.format("%02d:%02d", mm, ss);
        }
        textView.setText(str);
    }

    @Override
    public String getStatisticsTitle() {
        // The statistics page title carries the current courseId at its end, so each course is
        // reported separately.
        return "pageid:lsxy007_pgcate:10009_pgtitle:课程学习_lsyshopid_Lsycourse:" + courseId;
    }

    /**
     * ListView row to select after the next comment load; 0 selects the first row, and each
     * delayed selection in getCommentListSuccess resets it to 0.
     */
    private int replyPosition;
    /**
     * True when sending posts a new comment on the course, false when it replies to the comment in
     * mCommentID.
     */
    private boolean isReplyLessen = true;
}
