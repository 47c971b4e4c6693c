/*
 * Home screen of the study module. On every resume it requests the home-page data and a hot-news
 * flag. The home reply carries the URL for a further CMS request. All replies come back to
 * onNetResult, matched by the id each task was given, and fill the header, task card,
 * current-profession list, course rows, apply grid, banner pager and banner grid. Taps open
 * course, exam, task or profession screens through the intent helper or as plugin activities, and
 * CMS links are routed by check. The banner ViewPager shares the views list with its adapter and
 * is advanced every five seconds by a scheduled executor, while the page-change listener keeps the
 * dot row in layoutOval in step.
 */
package com.mivaro.mobile.study.base.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.base.main.adapter.ApplyGridAdapter;
import com.mivaro.mobile.study.base.main.adapter.BannerAdapter;
import com.mivaro.mobile.study.base.main.adapter.BannerGridAdapter;
import com.mivaro.mobile.study.base.main.adapter.CourseGridAdapter;
import com.mivaro.mobile.study.base.main.adapter.StudyAdapter;
import com.mivaro.mobile.study.base.main.bean.CMSBean;
import com.mivaro.mobile.study.base.main.bean.CourseVO;
import com.mivaro.mobile.study.base.main.bean.HomeBean;
import com.mivaro.mobile.study.base.main.bean.NewsBean;
import com.mivaro.mobile.study.base.main.bean.RecommendCourseVO;
import com.mivaro.mobile.study.base.main.task.GetCMSTask;
import com.mivaro.mobile.study.base.main.task.GetHomePageDataTask;
import com.mivaro.mobile.study.base.main.task.GetHotNewsInfoTask;
import com.mivaro.mobile.study.base.main.view.GradationScrollView;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.custom.view.CircleProgressView;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.HeaderImageView;
import com.mivaro.mobile.study.common.custom.view.MyGridView;
import com.mivaro.mobile.study.common.custom.view.WrapListview;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.FunctionUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.NetConnectionUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.professional.bean.MSTCheckExamResp;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkResp;
import com.mivaro.mobile.study.professional.constant.ProfessinalConstants;
import com.mivaro.mobile.study.professional.task.MSTCheckExamTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends SuningActivity implements View.OnClickListener {

    private WrapListview mStudyList;
    private GradationScrollView scrollView;
    private StudyAdapter mStudyAdapter;
    private ApplyGridAdapter mApplyGridAdapter;
    private CourseGridAdapter mCourseGridAdapter;
    private LayoutInflater mLayoutInflater;
    private BannerGridAdapter mBannerGridAdapter;
    private HeaderImageView ivMyinfoIcon;
    private TextView tvFinishedNum;//已学任务
    private TextView tvUnfinishedNum;//剩余任务
    private LinearLayout layoutStudyDesc;
    private ImageView imgStudyDesc;
    private TextView tvStudyDes1;
    private TextView tvStudyDes2;
    private LinearLayout layoutTaskItem;
    private ImageView imgTaskItem;
    private TextView tvTaskItemName;
    private TextView tvTaskItemNum;
    private CircleProgressView progressTaskItem;
    private LinearLayout layoutProfessional;
    private LinearLayout layoutProfessionalAll;
    private ImageView imgProfessional;
    private TextView tvProfessionalName;
    private TextView tvLevelName;
    private CircleProgressView progressProfessional;
    private ImageLoader mImageLoader;
    private LinearLayout layoutProfessionAll;
    private LinearLayout layoutLessonAll;
    private LinearLayout layoutAllTask;
    private LinearLayout layoutRefresh;
    private MyGridView mGvApply;
    private MyGridView mGvBanner;
    private MyGridView mGvCourse;
    private LinearLayout layoutLastCourse;
    private LinearLayout layoutCourseMore;
    private LinearLayout layoutGreetCourse;
    private EmptyView emView;
    /**
     * Id of the first study task from the last home reply; sent as task_id when the task card is
     * tapped, and still null until a reply supplies a non-empty one.
     */
    private String itemId;
    /**
     * The same list handed to mApplyGridAdapter in parseData, so a tap position in the apply grid
     * indexes it directly to find the profession id.
     */
    private List<HomeBean.CollegeHomeVO.ProfessionalVO> professionalList;
    private LinearLayout layoutApplyDesc;
    /**
     * Set from the current profession in parseData only when the reply value is non-empty, so an
     * empty value keeps the earlier id; read by the profession card tap and when the exam screen
     * is launched.
     */
    private String professionId;
    /**
     * Set the same way as professionId and sent to the exam screen with it.
     */
    private String levelId;
    private ImageView imgStudying;
    /**
     * Id of the exam item last tapped in the study list; it is read back when the exam-check reply
     * arrives, so it has to be assigned before checkExam sends the request.
     */
    private String examId;
    private LinearLayout layoutOval;
    private ImageView imgOval;
    /**
     * Flag from the hot-news reply; "1" shows the dot image and is broadcast as true, any other
     * value hides it.
     */
    private String isHotNews;
    private ViewPager vpScreen;
    private int height;
    /**
     * Banner pages. The same list instance is given to BannerAdapter, so the CMS reply clears and
     * refills it in place instead of replacing it.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Runs the banner auto-scroll; created in startAutoScroll and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private int curIndex = 0;
    private BannerAdapter bannerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtil.init(this);
        super.onCreate(savedInstanceState);
        // The inflater and image loader must exist before initView, which passes the inflater to
        // every grid and list adapter, and before any reply that loads images.
        mLayoutInflater = LayoutInflater.from(this);
        mImageLoader = new ImageLoader(this);
        setContentView(R.layout.main_activity);
        // Extras and views are set up once here, while data loading is left to onResume so it runs
        // on first display and again on every return to this screen.
        initExtras();
        initView();
    }

    /**
     * Passes the storeCode and custNo extras to the statistics helper; either is null when the
     * launching intent lacks it.
     */
    private void initExtras() {
        if (getIntent() != null) {
            String storeCode = getIntent().getStringExtra("storeCode");
            String custNo = getIntent().getStringExtra("custNo");
            StatisticsToolsUtil.init(storeCode, custNo);
        }
    }

    /**
     * Each resume re-requests the home data and the hot-news flag, so returning from a course or
     * exam refreshes progress and counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The CMS request is not made here: parseData makes it once the home reply supplies its
        // URL, so the banners depend on a successful home reply.
        queryInfo();
        queryMessage();

    }


    /**
     * Binds every view once, attaches adapters and tap handlers, and starts the banner timer; the
     * content itself is filled in later by onNetResult and parseData.
     */
    private void initView() {
        TextView tvBoldTaskName = (TextView) findViewById(R.id.tv_bold_task_name);
        TextView tvBoldApplyName = (TextView) findViewById(R.id.tv_bold_apply_name);
        TextView tvBoldCourseName = (TextView) findViewById(R.id.tv_bold_course_name);
        TextView tvBoldProfessionName = (TextView) findViewById(R.id.tv_bold_profession_name);
        TextView tvLast = (TextView) findViewById(R.id.tv_last);
        TextView tvGood = (TextView) findViewById(R.id.tv_good);
        // Section titles are bolded through the paint's fake-bold flag rather than a typeface.
        tvBoldTaskName.getPaint().setFakeBoldText(true);
        tvBoldApplyName.getPaint().setFakeBoldText(true);
        tvBoldCourseName.getPaint().setFakeBoldText(true);
        tvBoldProfessionName.getPaint().setFakeBoldText(true);
        tvLast.getPaint().setFakeBoldText(true);
        tvGood.getPaint().setFakeBoldText(true);
        TextView searchEditView = (TextView) findViewById(R.id.search_edit_view);
        imgOval = (ImageView) findViewById(R.id.img_oval);
        searchEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with an empty keyword and logs the tap.
                new SuningIntent(that).goSearch("");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_SEARCH_CLICK);
            }
        });
        imgStudying = (ImageView) findViewById(R.id.img_studying);
        scrollView = (GradationScrollView) findViewById(R.id.scrollView);
        emView = (EmptyView) findViewById(R.id.em_view);
        layoutApplyDesc = (LinearLayout) findViewById(R.id.layout_apply_desc);
        layoutAllTask = (LinearLayout) findViewById(R.id.layout_all_task);
        layoutAllTask.setOnClickListener(this);
        //在学专业
        mStudyList = (WrapListview) findViewById(R.id.study_list);
        mStudyAdapter = new StudyAdapter(MainActivity.this, mLayoutInflater);
        mStudyList.setAdapter(mStudyAdapter);
        // Items with type "1" are courses and open course detail at once. Type "2" items are
        // exams: the id is stored in examId before the eligibility request, so the reply can
        // launch the exam with it. A null item, a null type or any other type does nothing.
        mStudyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem item = mStudyAdapter.getItem(position);
                if (item != null && item.getItemType() != null) {
                    if ("1".equals(item.getItemType())) {
                        checkLink(item.getItemId());
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_STUDYING_COURSE_ITEM, item.getItemId());
                    } else if ("2".equals(item.getItemType())) {
                        examId = item.getItemId();
                        checkExam(examId);
                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_STUDYING_EXAM_ITEM, examId);
                    }
                }
            }
        });

        layoutOval = (LinearLayout) findViewById(R.id.layout_oval);
        //会通讯工程
        mGvApply = (MyGridView) findViewById(R.id.gv_apply);
        mApplyGridAdapter = new ApplyGridAdapter(MainActivity.this, mLayoutInflater);
        mGvApply.setAdapter(mApplyGridAdapter);
        mGvApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profession detail plugin activity for the tapped cell, taking the id
                // from professionalList at the same position the adapter shows.
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity");
                intent.putExtra("professionId", professionalList.get(position).getProfessionalId());
                DLPluginManager.getInstance(that).startPluginActivityForResult(that, intent, -1);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_APPLY_ALL);
            }
        });
        //精品好课
        mGvCourse = (MyGridView) findViewById(R.id.gv_course);
        mCourseGridAdapter = new CourseGridAdapter(MainActivity.this, mLayoutInflater);
        mGvCourse.setAdapter(mCourseGridAdapter);
        mGvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens course detail for the tapped course when the adapter returns one; the tap
                // is logged even when it returns null.
                RecommendCourseVO item = mCourseGridAdapter.getItem(position);
                if (item != null) {
                    checkLink(item.getId());
                }
                StatisticsToolsUtil.setClickEvent("精选好课", "1690502");
            }
        });
        ivMyinfoIcon = (HeaderImageView) findViewById(R.id.myinfo_icon);
        ivMyinfoIcon.setOnClickListener(this);
        tvFinishedNum = (TextView) findViewById(R.id.tv_finished_num);
        tvUnfinishedNum = (TextView) findViewById(R.id.tv_unfinished_num);

        layoutStudyDesc = (LinearLayout) findViewById(R.id.layout_study_desc);
        imgStudyDesc = (ImageView) findViewById(R.id.img_study_desc);
        tvStudyDes1 = (TextView) findViewById(R.id.tv_study_des1);
        tvStudyDes2 = (TextView) findViewById(R.id.tv_study_des2);
        layoutTaskItem = (LinearLayout) findViewById(R.id.layout_task_item);
        layoutTaskItem.setOnClickListener(this);
        imgTaskItem = (ImageView) findViewById(R.id.img_task_item);
        tvTaskItemName = (TextView) findViewById(R.id.tv_task_item_name);
        tvTaskItemName.getPaint().setFakeBoldText(true);
        tvTaskItemNum = (TextView) findViewById(R.id.tv_task_item_num);
        progressTaskItem = (CircleProgressView) findViewById(R.id.progress_task_item);
        layoutProfessional = (LinearLayout) findViewById(R.id.layout_professional);
        layoutProfessionalAll = (LinearLayout) findViewById(R.id.layout_professional_all);
        layoutProfessional.setOnClickListener(this);
        imgProfessional = (ImageView) findViewById(R.id.img_professional);
        tvProfessionalName = (TextView) findViewById(R.id.tv_professional_name);
        tvLevelName = (TextView) findViewById(R.id.tv_level_name);
        tvProfessionalName.getPaint().setFakeBoldText(true);
        progressProfessional = (CircleProgressView) findViewById(R.id.progress_professional);
        layoutProfessionAll = (LinearLayout) findViewById(R.id.layout_profession_all);
        layoutProfessionAll.setOnClickListener(this);
        layoutLessonAll = (LinearLayout) findViewById(R.id.layout_lesson_all);
        layoutLessonAll.setOnClickListener(this);
        layoutRefresh = (LinearLayout) findViewById(R.id.layout_refresh);
        layoutRefresh.setOnClickListener(this);

        vpScreen = (ViewPager) findViewById(R.id.vp);
        vpScreen.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions run far past the page count, because the pager is set to item
                // 1000 after each CMS load, so the position is reduced modulo the dot count. With
                // 3 dots, position 1000 lights dot 1 and 1001 lights dot 2.
                int num = layoutOval.getChildCount();
                position = position % num;
                for (int i = 0; i < num; i++) {
                    ImageView iv = (ImageView) layoutOval.getChildAt(i);
                    if (i == position) {
                        // The selected dot gets the solid white drawable and every other dot the
                        // second drawable, so exactly one dot stands out.
                        iv.setImageResource(R.drawable.bg_circular_8px_soild_white);
                    } else {
                        iv.setImageResource(R.drawable.bg_circular_8px_soild_4cffffff);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //cms
        mGvBanner = (MyGridView) findViewById(R.id.gv_banner);
        mBannerGridAdapter = new BannerGridAdapter(MainActivity.this, mLayoutInflater);
        // A grid cell acts only when its link URL is non-empty; the link then goes through check
        // and the tap is logged with the element name.
        mGvBanner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CMSBean.DataBean.HomepagepitBean.TagBeanX bean = mBannerGridAdapter.getItem(position);
                if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                    check(bean.getLinkUrl(), bean.getElementName());
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_BANNER_GRID, bean.getElementName());
                }
            }
        });
        // The listener and adapter are both in place before any CMS reply can supply grid data.
        mGvBanner.setAdapter(mBannerGridAdapter);
        //最近更新
        layoutCourseMore = (LinearLayout) findViewById(R.id.layout_course_more);
        layoutCourseMore.setOnClickListener(this);
        layoutLastCourse = (LinearLayout) findViewById(R.id.layout_last_course);

        layoutGreetCourse = (LinearLayout) findViewById(R.id.layout_greet_course);
        //ViewPager适配器
        bannerAdapter = new BannerAdapter(views);
        vpScreen.setAdapter(bannerAdapter);
        //开始自动滚动
        startAutoScroll();
    }

    /**
     * Shutting the executor down stops further auto-scroll runs after the activity is gone; the
     * null check covers a destroy that happens before initView has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Handles every reply, matched by the id its task was given. The base class sees it first, and
     * a null result is ignored.
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (result == null) {
            return;
        }
        switch (task.getId()) {
            case 100001:
                // A home reply is used only when the call succeeded, carries data and has code
                // "000000"; any other code shows the server's message as a toast.
                if (result.isSuccess() && result.getData() != null) {
                    HomeBean bean = (HomeBean) result.getData();
                    if ("000000".equals(bean.getCode())) {
                        parseData(bean);
                    } else {
                        ToastUtil.showMessage(that, bean.getMsg());
                    }

                }
                break;
            case 100004:
                if (result.isSuccess() && result.getData() != null) {
                    NewsBean bean = (NewsBean) result.getData();
                    // The flag is read only from a successful reply with code "000000" and a data
                    // body; otherwise the dot keeps its current state and nothing is broadcast.
                    if ("000000".equals(bean.getCode()) && bean.getData() != null) {

                        isHotNews = bean.getData().getIsHotNews();
                        if ("1".equals(isHotNews)) {
                            imgOval.setVisibility(View.VISIBLE);
                        } else {
                            imgOval.setVisibility(View.GONE);
                        }
                        updateMsgPot("1".equals(isHotNews));
                    }
                }
                break;
            case 100010:
                // Unlike the other cases, the CMS reply is checked only for data, not for
                // isSuccess.
                if (result.getData() != null) {
                    CMSBean bean = (CMSBean) result.getData();
                    if (bean.getData() != null) {
                        List<CMSBean.DataBean> bannnerList = bean.getData();
                        // Each entry may carry a banner section, a grid section or both. A later
                        // banner section replaces the pages and dots built by an earlier one,
                        // because both are cleared before being rebuilt.
                        for (int i = 0; i < bannnerList.size(); i++) {
                            CMSBean.DataBean data = bannnerList.get(i);
                            //banner
                            if (data != null && data.getHomepagebanner() != null) {
                                CMSBean.DataBean.HomepagebannerBean banner = data.getHomepagebanner();
                                if (banner.getTag() != null) {
                                    List<CMSBean.DataBean.HomepagebannerBean.TagBean> tagList = banner.getTag();
                                    int num = tagList.size();
                                    layoutOval.removeAllViews();
                                    views.clear();
                                    for (int j = 0; j < num; j++) {
                                        // Only tags with a non-empty picture URL produce a page,
                                        // and each such page gets one dot, so the dot count
                                        // matches views.size(). For example, 4 tags with one empty
                                        // URL give 3 pages and 3 dots.
                                        if (tagList.get(j).getPicUrl() != null) {
                                            final CMSBean.DataBean.HomepagebannerBean.TagBean vo = tagList.get(j);
                                            String imgUrl = vo.getPicUrl();
                                            if (!TextUtils.isEmpty(imgUrl)) {
                                                ImageView imageView = new ImageView(that);
                                                // The picture path is appended to the image base URL
                                                // constant, and the default background shows until
                                                // the image loads.
                                                mImageLoader.loadImage(SuningUrl.IMAGE_URL + imgUrl, imageView, R.mipmap.default_backgroud);
                                                // Every banner tap is logged, but only a non-empty
                                                // link is followed through check.
                                                imageView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_BANNER, vo.getElementName());
                                                        if (!TextUtils.isEmpty(vo.getLinkUrl())) {
                                                            check(vo.getLinkUrl(), vo.getElementName());
                                                        }
                                                    }
                                                });
                                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                views.add(imageView);

                                                ImageView oval = new ImageView(that);
                                                // The dot built for j == 0 starts in the selected
                                                // style.
                                                if (j == 0) {
                                                    oval.setImageResource(R.drawable.bg_circular_8px_soild_white);
                                                } else {
                                                    oval.setImageResource(R.drawable.bg_circular_8px_soild_4cffffff);
                                                }
                                                // Each dot is 10 by 10 pixels with 12 pixels of top
                                                // and right margin.
                                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
                                                lp.setMargins(0, 12, 12, 0);
                                                oval.setLayoutParams(lp);
                                                layoutOval.addView(oval);
                                            }
                                        }
                                    }
                                    bannerAdapter.notifyDataSetChanged();
                                }
                            }
                            //banner 格子
                            if (data != null && data.getHomepagepit() != null) {
                                CMSBean.DataBean.HomepagepitBean banner = data.getHomepagepit();
                                if (banner.getTag() != null) {
                                    List<CMSBean.DataBean.HomepagepitBean.TagBeanX> tagList = banner.getTag();
                                    // The grid adapter gets the tag list and is told to redraw
                                    // right away.
                                    mBannerGridAdapter.setData(tagList);
                                    mBannerGridAdapter.notifyDataSetChanged();
                                }
                            }


                        }
                        // This runs after the loop even when no entry had a banner. The pager is
                        // detached, given the adapter again and set to item 1000, then re-added as
                        // the first child of its parent. Setting the adapter again makes it
                        // rebuild its pages from the refreshed views list, and onPageSelected maps
                        // position 1000 to dot 1000 % count.
                        ViewGroup parent = (ViewGroup) vpScreen.getParent();
                        parent.removeView(vpScreen);
                        vpScreen.setAdapter(bannerAdapter);
                        vpScreen.setCurrentItem(1000);
                        parent.addView(vpScreen, 0);
                    }
                }
                break;
            case ProfessinalConstants.TASK_LESSON_LINK_ID:
                // A course type of "0" opens the link in a webview titled with the course name,
                // and "1" plays the MP4 URL; other types do nothing. A failed call, a missing
                // result or missing data is recorded with bizCustomData, and missing data also
                // shows the response's failure message.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTGetLinkResp resp = (MSTGetLinkResp) result.getData();
                        MSTGetLinkData data = resp.getData();
                        if (GeneralUtils.isNotNull(data)) {
                            if ("0".equals(data.getCourseType())) {
                                new SuningIntent(that).toWebview(data.getLinkUrl(), false, data.getCourseName());
                            } else if ("1".equals(data.getCourseType())) {
                                new SuningIntent(that).toVideo(new VideoInfo(data.getVideoUrlOfMp4()));
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            MSTNetBackUtils.showFailedMessage(that, resp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            case ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID:
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        MSTCheckExamResp resp = (MSTCheckExamResp) result.getData();
                        // When the exam is allowed, the exam-state plugin activity gets examId as
                        // schemaCode, plus levelId and professionId from the last home reply.
                        // Otherwise the response message is replaced with a fixed prompt about
                        // finishing the courseware first, then shown.
                        boolean canExam = resp.canExam();
                        if (canExam) {
                            DLIntent intent = new DLIntent();
                            intent.setPluginPackage("com.mivaro.mobile.study");
                            intent.setPluginClass("com.mivaro.mobile.study.exam.ui.ExamStateActivity");
                            intent.putExtra("schemaCode", examId);
                            intent.putExtra("levelId", levelId);
                            intent.putExtra("professionId", professionId);
                            DLPluginManager.getInstance(that).startPluginActivityForResult(that, intent, -1);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            resp.setMsg("学完课件后，才能考试哦~");
                            MSTNetBackUtils.showFailedMessage(that, resp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Every view routed to this handler first needs a network connection; without one a toast
        // is shown and no screen opens.
        if (!NetConnectionUtils.isNetworkConnected(this)) {
            ToastUtil.showMessage(that, "服务器开小差了，请稍后再试");
            return;
        }
        switch (v.getId()) {
            case R.id.layout_all_task:
                DLIntent taskIntent = new DLIntent();
                taskIntent.setPluginPackage("com.mivaro.mobile.study");
                taskIntent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksActivity");
                DLPluginManager.getInstance(that).startPluginActivityForResult(that, taskIntent, -1);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_STUDY_ALL);
                break;
            // Opens the detail of the first study task using itemId, which is null until a home
            // reply has supplied a task id.
            case R.id.layout_task_item:
                DLIntent taskItemIntent = new DLIntent();
                taskItemIntent.setPluginPackage("com.mivaro.mobile.study");
                taskItemIntent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksDetailActivity");
                taskItemIntent.putExtra("task_id", itemId);
                // Opened with startPluginActivity, while the task list, profession and lesson
                // screens use startPluginActivityForResult with request code -1.
                DLPluginManager.getInstance(that).startPluginActivity(that, taskItemIntent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_STUDY_ITEM);
                break;
            // Opens the detail of the current profession using professionId from the last home
            // reply.
            case R.id.layout_professional:
                DLIntent pIntent = new DLIntent();
                pIntent.setPluginPackage("com.mivaro.mobile.study");
                pIntent.setPluginClass("com.mivaro.mobile.study.professional.ui.ProfessionDetailActivity");
                pIntent.putExtra("professionId", professionId);
                DLPluginManager.getInstance(that).startPluginActivityForResult(that, pIntent, -1);
                StatisticsToolsUtil.setClickEvent("最近在学专业详情","最近在学专业详情");
                break;
            case R.id.layout_lesson_all:
                DLIntent lessonIntent = new DLIntent();
                lessonIntent.setPluginPackage("com.mivaro.mobile.study");
                lessonIntent.setPluginClass("com.mivaro.mobile.study.lesson.ui.LessonListActivity");
                DLPluginManager.getInstance(that).startPluginActivityForResult(that, lessonIntent, -1);
                StatisticsToolsUtil.setClickEvent("全部精选好课","1690501");
                break;
            case R.id.layout_profession_all:
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.professional.ui.MyProfessionActivity");
                DLPluginManager.getInstance(that).startPluginActivityForResult(that, intent, -1);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_STUDYING_ALL);
                break;
            // Opens the full list of recently updated courses.
            case R.id.layout_course_more:
                DLIntent lastIntent = new DLIntent();
                lastIntent.setPluginPackage("com.mivaro.mobile.study");
                lastIntent.setPluginClass("com.mivaro.mobile.study.list.ui.LastCourseListActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, lastIntent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_LAST_COURSE_ALL);
                break;
            // The header image opens the learning record screen.
            case R.id.myinfo_icon:
                DLIntent iconIntent = new DLIntent();
                iconIntent.setPluginPackage("com.mivaro.mobile.study");
                iconIntent.setPluginClass("com.mivaro.mobile.study.record.RecordActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, iconIntent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_HEADIMG_CLICK);
                break;
        }
    }

    public void queryInfo() {
        // Asks for the home-page data under id 100001, which onNetResult hands to parseData. This
        // request uses loading type 1, while the hot-news and CMS requests use 0.
        GetHomePageDataTask getHomepageCategoryTask = new GetHomePageDataTask();
        getHomepageCategoryTask.setId(100001);
        getHomepageCategoryTask.setActivity(this);
        getHomepageCategoryTask.setLoadingType(1);
        executeNetTask(getHomepageCategoryTask);
    }

    public void queryMessage() {
        // Asks for the hot-news flag under id 100004; the reply drives the dot image and the
        // broadcast.
        GetHotNewsInfoTask getHotNewsInfoTask = new GetHotNewsInfoTask();
        getHotNewsInfoTask.setId(100004);
        getHotNewsInfoTask.setActivity(this);
        getHotNewsInfoTask.setLoadingType(0);
        executeNetTask(getHotNewsInfoTask);
    }

    public void queryCMSTask(String url) {
        // Asks for CMS content from the URL in the home reply; called here from parseData and
        // answered under id 100010.
        GetCMSTask getCMSTask = new GetCMSTask(url);
        getCMSTask.setId(100010);
        getCMSTask.setActivity(this);
        getCMSTask.setLoadingType(0);
        executeNetTask(getCMSTask);
    }

    /**
     * 考试资格
     */
    public void checkExam(String id) {
        // Asks the server whether the exam can be taken. The id is both the request parameter and
        // the task tag. The reply is handled under TASK_LESSON_CHECK_EXAM_ID, which reads examId,
        // so callers set that field first.
        MSTCheckExamTask task = new MSTCheckExamTask();
        task.setParam(id);
        task.setTag(id);
        task.setActivity(this);
        task.setId(ProfessinalConstants.TASK_LESSON_CHECK_EXAM_ID);
        executeNetTask(task);
        StatisticsToolsUtil.setClickEvent("最近在学专业考试", "1690304");
    }

    /***
     * 学课件
     */

    public void checkLink(String id) {
        // Opens course detail straight away, with no eligibility request, and logs the tap.
        new SuningIntent(that).toCourseDetail(id);
        StatisticsToolsUtil.setClickEvent("最近在学专业课件", "1690303");
    }

    /**
     * Fills the home sections from a successful home reply: header image, CMS request, latest and
     * recommended course rows, task card, current profession and apply grid. A reply without data
     * shows the empty view instead. Task and profession card texts are written only when
     * non-empty, so an absent value leaves what the previous reply showed.
     */
    public void parseData(HomeBean bean) {
        if (bean.getData() != null) {
            HomeBean.CollegeHomeVO collegeHomeVO = bean.getData();
            HomeBean.CollegeHomeVO.UserInfoVO user = collegeHomeVO.getUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getHeadUrl())) {
                    // A non-empty head URL is loaded with the default header as placeholder; an
                    // empty one shows the default header directly.
                    mImageLoader.loadImage(user.getHeadUrl(), ivMyinfoIcon, R.mipmap.icon_default_header);
                } else {
                    ivMyinfoIcon.setImageResource(R.mipmap.icon_default_header);
                }
            }

            String cmsUrl = collegeHomeVO.getCmsUrl();
            //CMS
            queryCMSTask(cmsUrl);

            //最近更新
            layoutLastCourse.removeAllViews();
            final List<CourseVO> lastCourseList = bean.getData().getLatestCourse();
            if (lastCourseList != null && lastCourseList.size() > 0) {
                for (int i = 0; i < lastCourseList.size(); i++) {
                    // Each course gets a freshly inflated row; the name and date are set only when
                    // present, and a tap logs and opens course detail by course id.
                    View view = mLayoutInflater.inflate(R.layout.item_last_course, null);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_course_name);
                    tvName.getPaint().setFakeBoldText(true);
                    TextView tvDate = (TextView) view.findViewById(R.id.tv_course_date);
                    final CourseVO vo = lastCourseList.get(i);
                    if (vo != null) {
                        if (vo.getCourseName() != null) {
                            tvName.setText(vo.getCourseName());
                        }
                        if (vo.getCreateDate() != null) {
                            tvDate.setText(vo.getCreateDate());
                        }
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_LAST_COURSE_ITEM, vo.getCourseId());
                            new SuningIntent(that).toCourseDetail(vo.getCourseId());
                        }
                    });
                    layoutLastCourse.addView(view);
                }
            }
            //精选好课
            layoutGreetCourse.removeAllViews();
            final List<CourseVO> greetCourse = bean.getData().getGreetCourse();
            if (greetCourse != null && greetCourse.size() > 0) {
                // At most five recommended courses are shown. For example, 8 courses give rows 0
                // to 4, where the first three get rank badges and row 4 has its divider hidden.
                int length = Math.min(greetCourse.size(), 5);
                for (int i = 0; i < length; i++) {
                    View view = mLayoutInflater.inflate(R.layout.lsy_item_layout_course_list2, null);
                    TextView tvName = (TextView) view.findViewById(R.id.course_name);
                    tvName.getPaint().setFakeBoldText(true);
                    TextView tvLearnPerson = (TextView) view.findViewById(R.id.tv_learn_person);
                    TextView tvPraiseNum = (TextView) view.findViewById(R.id.tv_praise_num);
                    TextView tvCommentsNum = (TextView) view.findViewById(R.id.tv_comments_num);
                    ImageView ivCourse = (ImageView) view.findViewById(R.id.iv_course);
                    ImageView ivCourseNo = (ImageView) view.findViewById(R.id.course_no);
                    ImageView imageVideo = (ImageView) view.findViewById(R.id.image_video);
                    ImageView imgLine = (ImageView) view.findViewById(R.id.img_line);
                    final CourseVO vo = greetCourse.get(i);
                    if (vo != null) {
                        if (vo.getCourseName() != null) {
                            tvName.setText(vo.getCourseName());
                        }
                        // A learnFlag of "1" greys the name and learner count with color 999999;
                        // any other value uses the darker 333333.
                        if ("1".equals(vo.getLearnFlag())) {
                            tvName.setTextColor(getResources().getColor(R.color.pub_color_999999));
                            tvLearnPerson.setTextColor(getResources().getColor(R.color.pub_color_999999));
                        } else {
                            tvName.setTextColor(getResources().getColor(R.color.pub_color_333333));
                            tvLearnPerson.setTextColor(getResources().getColor(R.color.pub_color_333333));
                        }
                        if (vo.getLearnedPerson() != null) {
                            // The learner, praise and comment counts go through changeNumToWan
                            // before display, and each is skipped when null.
                            tvLearnPerson.setText(FunctionUtil.changeNumToWan(vo.getLearnedPerson()) + "人完成学习");
                        }
                        if (vo.getPraiseNum() != null) {
                            tvPraiseNum.setText(FunctionUtil.changeNumToWan(vo.getPraiseNum()));
                        }
                        if (vo.getCommentsNum() != null) {
                            tvCommentsNum.setText(FunctionUtil.changeNumToWan(vo.getCommentsNum()));
                        }
                        if (vo.getImageUrl() != null) {
                            mImageLoader.loadImage(vo.getImageUrl(), ivCourse);
                        }
                        // The video icon is shown only for course type "1"; nothing hides it,
                        // because each row is freshly inflated.
                        if (vo.getCourseType() != null) {
                            if ("1".equals(vo.getCourseType())) {
                                imageVideo.setVisibility(View.VISIBLE);
                            }
                        }
                        if (i == 0) {
                            ivCourseNo.setImageResource(R.mipmap.course_no1);
                            ivCourseNo.setVisibility(View.VISIBLE);
                        } else if (i == 1) {
                            ivCourseNo.setImageResource(R.mipmap.course_no2);
                            ivCourseNo.setVisibility(View.VISIBLE);
                        } else if (i == 2) {
                            ivCourseNo.setImageResource(R.mipmap.course_no3);
                            ivCourseNo.setVisibility(View.VISIBLE);
                        }
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsToolsUtil.setClickEvent(StudyStsCfg.MAIN_GREET_COURSE_ITEM, vo.getCourseId());
                            new SuningIntent(that).toCourseDetail(vo.getCourseId());
                        }
                    });
                    // The last row shown, at index length - 1, has its divider line hidden.
                    if (i == length - 1) {
                        imgLine.setVisibility(View.GONE);
                    }
                    layoutGreetCourse.addView(view);
                }
            }

            //任务
            HomeBean.CollegeHomeVO.StudyTaskVO studyTaskVO = collegeHomeVO.getStudyTask();
            // The task counts and descriptions are kept as strings and written only when
            // non-empty.
            if ((studyTaskVO) != null) {
                if (!TextUtils.isEmpty(studyTaskVO.getFinishedNum())) {
                    tvFinishedNum.setText(studyTaskVO.getFinishedNum());
                }
                if (!TextUtils.isEmpty(studyTaskVO.getUnfinishedNum())) {
                    tvUnfinishedNum.setText(studyTaskVO.getUnfinishedNum());
                }
                if (!TextUtils.isEmpty(studyTaskVO.getDes1())) {
                    tvStudyDes1.setText(studyTaskVO.getDes1());
                }
                if (!TextUtils.isEmpty(studyTaskVO.getDes2())) {
                    tvStudyDes2.setText(studyTaskVO.getDes2());
                }
                //没任务
                if ("0".equals(studyTaskVO.getFinishedNum()) && "0".equals(studyTaskVO.getUnfinishedNum())) {
                    layoutStudyDesc.setVisibility(View.VISIBLE);
                    imgStudyDesc.setImageResource(R.mipmap.no_task);
                } else {
                    layoutTaskItem.setVisibility(View.GONE);
                }

                //完成任务
                if (!"0".equals(studyTaskVO.getFinishedNum()) && "0".equals(studyTaskVO.getUnfinishedNum())) {
                    layoutStudyDesc.setVisibility(View.VISIBLE);
                    imgStudyDesc.setImageResource(R.mipmap.all_task);
                } else {
                    layoutTaskItem.setVisibility(View.GONE);
                }

                // A non-empty task info list overrides both cases above: the task card is shown
                // for the first entry and the description is hidden. An empty or null list hides
                // the card.
                if (studyTaskVO.getStudyTaskInfoList() != null) {
                    List<HomeBean.CollegeHomeVO.StudyTaskVO.StudyTaskInfoVO> list = studyTaskVO.getStudyTaskInfoList();
                    if (list != null && list.size() > 0) {
                        HomeBean.CollegeHomeVO.StudyTaskVO.StudyTaskInfoVO studyTaskInfoVO = list.get(0);
                        layoutTaskItem.setVisibility(View.VISIBLE);
                        layoutStudyDesc.setVisibility(View.GONE);
                        if (studyTaskInfoVO != null) {
                            if (!TextUtils.isEmpty(studyTaskInfoVO.getId())) {
                                itemId = studyTaskInfoVO.getId();
                            }
                            if (!TextUtils.isEmpty(studyTaskInfoVO.getImageUrl())) {
                                mImageLoader.loadImage(studyTaskInfoVO.getImageUrl(), imgTaskItem);
                            }
                            if (!TextUtils.isEmpty(studyTaskInfoVO.getName())) {
                                tvTaskItemName.setText(studyTaskInfoVO.getName());
                            }
                            if (!TextUtils.isEmpty(studyTaskInfoVO.getFinishedPerson())) {
                                tvTaskItemNum.setText(studyTaskInfoVO.getFinishedPerson() + "人完成学习");
                            }
                            if (!TextUtils.isEmpty(studyTaskInfoVO.getProgress())) {
                                // Progress is read as a fraction and scaled to percent. For
                                // example, "0.35" gives 35.0, drawn as 35. Any value above zero
                                // shows the studying badge, and zero or below hides it.
                                Double b = Double.parseDouble(studyTaskInfoVO.getProgress());
                                b = b * 100;
                                if (b > 0) {
                                    imgStudying.setVisibility(View.VISIBLE);
                                } else {
                                    imgStudying.setVisibility(View.GONE);
                                }
                                progressTaskItem.setProgress(b.intValue(), "#3D9EFF", "#3D9EFF");
                            }
                        }
                    } else {
                        layoutTaskItem.setVisibility(View.GONE);
                    }
                } else {
                    layoutTaskItem.setVisibility(View.GONE);
                }

            }

            //最近在学专业
            HomeBean.CollegeHomeVO.ProfessionalVO professionalVO = collegeHomeVO.getProfessional();
            // With no current profession the whole section is hidden; otherwise it is shown and
            // its ids are saved for later taps and the exam launch.
            if ((professionalVO) != null) {
                if (!TextUtils.isEmpty(professionalVO.getProfessionalId())) {
                    professionId = professionalVO.getProfessionalId();
                }
                if (!TextUtils.isEmpty(professionalVO.getLevelId())) {
                    levelId = professionalVO.getLevelId();
                }
                layoutProfessionalAll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(professionalVO.getImageUrl())) {
                    mImageLoader.loadImage(professionalVO.getImageUrl(), imgProfessional);
                }
                if (!TextUtils.isEmpty(professionalVO.getProfessionalName())) {
                    tvProfessionalName.setText(professionalVO.getProfessionalName());
                }
                if (!TextUtils.isEmpty(professionalVO.getLevelName())) {
                    // The level name is shown in parentheses after the profession name.
                    tvLevelName.setText("(" + professionalVO.getLevelName() + ")");
                }
                if (!TextUtils.isEmpty(professionalVO.getProgress())) {
                    // Scaled the same way as the task progress, so "0.5" draws as 50.
                    Double b = Double.parseDouble(professionalVO.getProgress());
                    b = b * 100;
                    progressProfessional.setProgress(b.intValue(), "#3D9EFF", "#3D9EFF");
                }
                // The study list is cleared, then each non-null group's item list is passed to
                // setData in group order.
                mStudyAdapter.clearList();
                if (professionalVO.getItemGroupList() != null) {
                    List<HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup> list = professionalVO.getItemGroupList();
                    //item
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null && list.get(i).getItemList() != null) {
                            List<HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem> listItem = list.get(i).getItemList();
                            mStudyAdapter.setData(listItem);
                        }
                    }

                }
            } else {
                layoutProfessionalAll.setVisibility(View.GONE);
            }


            //会通
            professionalList = collegeHomeVO.getProfessionalList();
            // A non-empty profession list fills and shows the apply grid and hides its
            // description; an empty or null list does the reverse.
            if (professionalList != null && professionalList.size() > 0) {
                mApplyGridAdapter.setData(professionalList);
                mGvApply.setVisibility(View.VISIBLE);
                layoutApplyDesc.setVisibility(View.GONE);
            } else {
                mGvApply.setVisibility(View.GONE);
                layoutApplyDesc.setVisibility(View.VISIBLE);
            }
            // The empty view is hidden only after every section has been filled from a reply that
            // had data.
            emView.setVisibility(View.GONE);
        } else {
            emView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void updateMsgPot(boolean isHotNews) {
        // Broadcasts the hot-news state under a fixed action, with IS_SHOW true only when the flag
        // was "1".
        Intent i = new Intent("com.mivaro.mobile.xueyuan.msgdot");
        i.putExtra("IS_SHOW", isHotNews);
        that.sendBroadcast(i);
    }

    /***
     * 按链接类型跳转
     */
    public void check(final String adId, String name) {
        // A link containing snstoreTypeCode= is an in-app target, and its code is the text after
        // the first occurrence up to the next '&'. For example, "x?snstoreTypeCode=4005&addId=77"
        // gives code "4005" and keyword "77", which opens course detail for 77. Code "4006" opens
        // the channel list with the keyword as the channel, and any other code opens nothing.
        // Links without the marker open in a webview with an empty title.
        if (adId.contains("snstoreTypeCode=")) {
            String[] paramsType = adId.split("snstoreTypeCode=");

            String storeTypeCode = "";
            if (paramsType.length > 1) {
                int indexType = paramsType[1].indexOf("&");
                if (indexType != -1) {
                    storeTypeCode = paramsType[1].substring(0, indexType);
                } else {
                    // No '&' after the marker means the code runs to the end of the link.
                    storeTypeCode = paramsType[1].substring(0);
                }
            }
            // The code is trimmed before being compared, so surrounding spaces do not change the
            // match.
            if (TextUtils.equals("4005", storeTypeCode.trim())) {

                // The keyword is everything after the first "addId=", including any parameters
                // that follow it, and stays empty when the marker is missing.
                String[] type = adId.split("addId=");
                String keyword = "";
                if (type.length > 1) {
                    keyword = type[1];
                }

                new SuningIntent(that).toCourseDetail(keyword);
            }

            if (TextUtils.equals("4006", storeTypeCode.trim())) {
                String[] type = adId.split("addId=");
                String keyword = "";
                if (type.length > 1) {
                    keyword = type[1];
                }
                DLIntent lastIntent = new DLIntent();
                lastIntent.setPluginPackage("com.mivaro.mobile.study");
                lastIntent.setPluginClass("com.mivaro.mobile.study.list.ui.CourseChannelListActivity");
                lastIntent.putExtra("channel", keyword);
                DLPluginManager.getInstance(that).startPluginActivity(that, lastIntent);
            }

        } else {

            new SuningIntent(that).toWebview(adId, false, "");
        }

        // Every routed link is logged, whichever branch ran.
        SuningLog.i("bcbc", adId + "----------------------");
    }

    /**
     * 开启ViewPager轮播
     */
    private void startAutoScroll() {
        // A single thread runs ViewPagerTask first after 5 seconds and then 5 seconds after each
        // run finishes.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 通过定时任务，现实ViewPager自动轮播效果
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
    }

    // 自定义显示图片的滑动任务
    private class ViewPagerTask implements Runnable {
        /**
         * Runs on the executor thread, so the pager change is posted to the UI thread. It advances
         * one page from the current item, and only once views holds at least one page.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = vpScreen.getCurrentItem();
                    int count = views.size();
                    if (count > 0) {
                        vpScreen.setCurrentItem(i + 1);
                    }
                }
            });
        }
    }

    /**
     * Always returns false.
     */
    public boolean isPagerStatisticsEnable() {
        return false;
    }
}
