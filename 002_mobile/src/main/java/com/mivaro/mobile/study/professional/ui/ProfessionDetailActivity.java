/*
 * Shows one profession's detail screen and lets the user sign up for it and open its courses and
 * exams. On each resume it sends the profession id from the launching intent to the presenter,
 * which answers through the view callbacks; a successful detail load fills the header, a row of
 * level cells and an expandable list of levels. The level row sets currentLevel, which the list
 * expansion and the cell icons and lines then read. The start button signs the user up, and a
 * successful sign-up reloads the details. The public getLessonLink and checkExam methods send
 * requests whose results come back in getLinkSuccess and checkExamSuccess.
 */
package com.mivaro.mobile.study.professional.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.custom.view.CircleProgressView;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.ExpandableListViewForScrollView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.professional.adapter.MSTProfessionalAdapter;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalData;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalGroup;
import com.mivaro.mobile.study.professional.presenter.ProfessinalDetailPresenter;
import com.mivaro.mobile.study.professional.view.ProfessinalDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业详情页面
 */
public class ProfessionDetailActivity extends SuningActivity<ProfessinalDetailPresenter, ProfessinalDetailView> implements View.OnClickListener, ProfessinalDetailView {

    private ExpandableListViewForScrollView eListView;
    private EmptyView emptyView;
    private LinearLayout leverLayout;
    private ImageLoader imageLoader;
    private TextView name;
    private TextView desc;
    private ImageView logo;
    private TextView start;
    private MSTProfessionalAdapter mAdapter;
    /**
     * Read from the "professionId" intent extra on every load and reused by the sign-up request
     * and the exam launch.
     */
    private String professinalId;
    /**
     * Stored by checkExam so that checkExamSuccess, which runs after the request returns, can pass
     * it on to the exam screen.
     */
    private String levelId;

    /**
     * Index in the level list of the entry whose current-level flag is "1", or -1 before any is
     * found. initMid assigns it only when it finds a match, so otherwise it keeps the value from
     * an earlier load. With -1, every index counts as later than the current level.
     */
    private int currentLevel = -1;
    /**
     * "1" means already signed up, per the comment in getDetailSuccess; initList expands every
     * group for "0" and leaves groups untouched for any other value.
     */
    private String signUpStatus;
    private String currentCourseType;

    /**
     * Only finds views and wires listeners here; the data request is made in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_detail, true);
        setSatelliteMenuVisible(false);
        initView();
        CommonUtil.init(this);
    }

    @Override
    public ProfessinalDetailPresenter createPresenter() {
        return new ProfessinalDetailPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes sign-up status and progress when the user returns from
        // a course or exam screen.
        initData();
    }

    private void initData() {
        professinalId = getIntent().getStringExtra("professionId");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("professionId", professinalId));
        presenter.getDetail(params);
    }

    private void initView() {
        imageLoader = new ImageLoader(this);
        name = (TextView) findViewById(R.id.tv_profession_name);
        desc = (TextView) findViewById(R.id.tv_profession_detail);
        logo = (ImageView) findViewById(R.id.iv_profession_detail);
        leverLayout = (LinearLayout) findViewById(R.id.ll_level);
        eListView = (ExpandableListViewForScrollView) findViewById(R.id.lv_professional);
        start = (TextView) findViewById(R.id.tv_start);
        start.setOnClickListener(this);
        mAdapter = new MSTProfessionalAdapter(this, imageLoader);
        eListView.setAdapter(mAdapter);
        // Returning false keeps the list's default expand and collapse handling; the listener only
        // records a statistics click.
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_THREE);
                return false;
            }
        });
        name.setOnClickListener(this);

        emptyView = (EmptyView) findViewById(R.id.em_view);
        // A retry hides the empty view and repeats the detail request.
        emptyView.setOnLoadRetryListener(new EmptyView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry() {
                emptyView.setVisibility(View.GONE);
                initData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_TWO);
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("professionId", professinalId));
                // The sign-up result arrives in joinSuccess or joinFailed.
                presenter.getIn(params);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadError() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void noData() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDetailSuccess(MSTProfessionalData data) {
        emptyView.setVisibility(View.GONE);
        signUpStatus = data.getSignUpStatus();
        // Signed-up users no longer see the start button.
        if ("1".equals(signUpStatus)) {//已报名
            start.setVisibility(View.GONE);
        } else {
            start.setVisibility(View.VISIBLE);
        }
        // initMid must run before initList, because it computes currentLevel, which initList reads
        // to pick the group to expand.
        initTop(data.getBannerImageUrl(), data.getProfessionName(), data.getProfessionDesc());
        initMid(data.getLevelList());
        initList(data.getLevelList());
    }

    @Override
    public void joinSuccess() {
        ToastUtil.showMessage(that, "专业报名成功");
        // Reloads the details so the button, level row and list show the new sign-up status.
        initData();
    }

    @Override
    public void joinFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }

    @Override
    public void getLinkSuccess(MSTGetLinkData data) {
        // Opens course detail with the course id carried in the link response.
        new SuningIntent(that).toCourseDetail(data.getCourseId());
    }

    @Override
    public void getLinkFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }

    @Override
    public void checkExamSuccess(String id) {
        // Starts the exam state screen from the study plugin, passing the schema id from the
        // response, the profession id and the levelId saved by checkExam, with request code -1.
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.exam.ui.ExamStateActivity");
        intent.putExtra("schemaCode", id);
        intent.putExtra("professionId", professinalId);
        intent.putExtra("levelId", levelId);
        DLPluginManager.getInstance(that).startPluginActivityForResult(that, intent, -1);
    }

    @Override
    public void checkExamFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that, baseRespBean);
    }

    /**
     * For status "1" with four groups and currentLevel 2, group 2 is expanded and groups 0, 1 and
     * 3 are collapsed; for status "0" all four are expanded. An empty or null list hides the view.
     */
    private void initList(List<MSTProfessionalGroup> levelList) {
        if (GeneralUtils.isNotNullOrZeroSize(levelList)) {
            eListView.setVisibility(View.VISIBLE);
            mAdapter.notifyData(levelList);
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if ("0".equals(signUpStatus)) {
                    eListView.expandGroup(i);
                } else if ("1".equals(signUpStatus)) {
                    if (i == currentLevel) {
                        eListView.expandGroup(i);
                    } else {
                        eListView.collapseGroup(i);
                    }
                }
            }
        } else {
            eListView.setVisibility(View.GONE);
        }
    }

    /**
     * The level row is shown only for a signed-up user with a non-empty level list. The first loop
     * keeps the last entry flagged "1" as currentLevel.
     */
    private void initMid(List<MSTProfessionalGroup> levelList) {
        if (GeneralUtils.isNotNullOrZeroSize(levelList) && "1".equals(signUpStatus)) {
            for (int i = 0; i < levelList.size(); i++) {
                if (levelList.get(i) != null && "1".equals(levelList.get(i).getCurrentLevel())) {
                    currentLevel = i;
                }
            }
            leverLayout.setVisibility(View.VISIBLE);
            // Clearing the row first keeps cells from piling up, since this runs on every reload.
            leverLayout.removeAllViews();
            WindowManager wm = this.getWindowManager();

            Display display = wm.getDefaultDisplay();

            // Each cell gets an equal share of the screen width, e.g. 1080 px over 4 levels gives
            // 270 px. Null entries still count in the division but are not added, so they leave no
            // cell.
            int width = display.getWidth() / levelList.size();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);

            for (int i = 0; i < levelList.size(); i++) {
                View view;
                // Inflated without a parent, so the shared width params are applied by hand before
                // the cell is added.
                view = getLayoutInflater().inflate(R.layout.layout_level_item, null);

                MSTProfessionalGroup data = levelList.get(i);
                if (data == null) {
                    view.setVisibility(View.GONE);
                } else {
                    setIcon(view, data, i);
                    setLeftLine(view, i);
                    setRightLine(view, levelList, i);
                    TextView name = (TextView) view.findViewById(R.id.tv_level);
                    name.setText(data.getLevelName());
                    if (currentLevel == i) {
                        name.setTextColor(getResources().getColor(R.color.pub_color_3D9EFF));
                    }
                    view.setLayoutParams(params);
                    leverLayout.addView(view);
                }
            }
        } else {
            leverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the connector after the last cell; connectors from the current level onward turn grey.
     * With currentLevel 1, cell 0's right line keeps its layout color and cells 1 and up are grey.
     */
    private void setRightLine(View view, List<MSTProfessionalGroup> levelList, int i) {
        View rightLine = view.findViewById(R.id.right_line);
        if (i == levelList.size() - 1) {
            rightLine.setVisibility(View.GONE);
        }
        if (i >= currentLevel) {
            rightLine.setBackgroundColor(getResources().getColor(R.color.pub_color_D9D9D9));
        }
    }

    /**
     * Hides the connector before the first cell; only cells after the current level get a grey
     * left line, so the line leading into the current cell keeps its layout color.
     */
    private void setLeftLine(View view, int i) {
        View leftLine = view.findViewById(R.id.left_line);
        if (i == 0) {
            leftLine.setVisibility(View.GONE);
        }
        if (i > currentLevel) {
            leftLine.setBackgroundColor(getResources().getColor(R.color.pub_color_D9D9D9));
        }
    }

    /**
     * Progress arrives as a fraction and is scaled to percent, e.g. "0.45" becomes 45. An empty
     * value stays 0, and an unparsable one throws before the multiply, leaving 0.
     */
    private void setIcon(View view, MSTProfessionalGroup data, int i) {
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        CircleProgressView clIcon = (CircleProgressView) view.findViewById(R.id.cl_icon);
        ImageView lock = (ImageView) view.findViewById(R.id.iv_lock);
        Double d = new Double(0.00);
        try {
            if (GeneralUtils.isNotNullOrZeroLenght(data.getProgress()))
                d = Double.parseDouble(data.getProgress());
            d *= 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Only an unfinished current level shows a progress circle. A value such as "1" scales to
        // 100 and counts as done, so that level shows its certificate image like earlier levels.
        if (currentLevel == i && d.intValue() != 100) {
            ivIcon.setVisibility(View.GONE);
            lock.setVisibility(View.GONE);
            clIcon.setIsProfessinal(true);
            // An empty progress string draws the circle at 0.
            if (!TextUtils.isEmpty(data.getProgress()))
                clIcon.setProgress(d.intValue(), "#3D9EFF", "#3D9EFF");
            else
                clIcon.setProgress(0, "#3D9EFF", "#3D9EFF");
        } else {
            clIcon.setVisibility(View.GONE);
            imageLoader.loadImage(data.getCertificateImgUrl(), ivIcon);
            // Levels after the current one show a lock over the certificate image; with
            // currentLevel -1 every level is locked.
            if (i > currentLevel)
                lock.setVisibility(View.VISIBLE);
            else
                lock.setVisibility(View.GONE);
        }
    }

    /**
     * The profession name fills both the page header and the name text; the banner falls back to
     * the default image.
     */
    private void initTop(String bannerImageUrl, String professionName, String professionDesc) {
        setHeaderTitle(professionName);
        imageLoader.loadImage(bannerImageUrl, logo, R.mipmap.professinal_defalt);
        name.setText(professionName);
        desc.setText(professionDesc);
    }

    /**
     * The course type is kept in a field, and the link result arrives in getLinkSuccess or
     * getLinkFailed.
     */
    public void getLessonLink(String id, String type) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("courseId", id));
        params.add(new BasicNameValuePair("courseType", type));
        currentCourseType = type;
        presenter.getLessonLink(params);
    }

    /**
     * levelId has to be stored before the request, because the success callback builds the exam
     * intent from it.
     */
    public void checkExam(String itemId, String levelId) {
        this.levelId = levelId;
        presenter.checkExam(itemId);
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getSignUpStatus() {
        return signUpStatus;
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy019_pgcate:10009_pgtitle:专业详情_lsyshopid_companyid";
    }

    /**
     * Records the back-key statistics click, then leaves the handling to the superclass.
     */
    @Override
    public boolean onBackKeyPressed() {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_PROFESSIONAL_DETAILS_ONE);
        return super.onBackKeyPressed();
    }
}
