/*
 * Shows the detail of one learning task, identified by the "task_id" intent extra, and lets the
 * user open its courses and exams. Each time the activity resumes it asks the presenter for the
 * task. The presenter answers through showTaskDetail, which fills the progress ring, the title,
 * the counters and the list adapter. getLessonLink and checkExam pass a course or exam request on
 * to the presenter. Their success callbacks then open the course detail screen or start the exam
 * state plugin activity.
 */
package com.mivaro.mobile.study.learningtask;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.custom.view.CircleProgressView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;
import com.mivaro.mobile.study.learningtask.present.LearningTasksDetailPresenter;
import com.mivaro.mobile.study.learningtask.requestview.LearningTasksDetailRequestView;
import com.mivaro.mobile.study.professional.bean.MSTGetLinkData;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:学习任务详情页
 */
public class LearningTasksDetailActivity extends SuningActivity<LearningTasksDetailPresenter, LearningTasksDetailRequestView>
        implements LearningTasksDetailRequestView,ExzaCallBack {
    /**
     * Stays null if the intent carries no "task_id" extra. It is passed unchanged to every detail
     * request and to the exam activity.
     */
    private String taskId;
    private ListView mListView;
    private LearningDetailAdapter gsStockHomeAdapter;
    private CircleProgressView progressbar;
    private TextView taskTitle;
    private TextView completeNum;
    private TextView learningNum;
    /**
     * Course type of the most recent getLessonLink request, stored before that request is sent.
     */
    private String currentCourseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_detail);
        if(getIntent()!=null){
            taskId = getIntent().getStringExtra("task_id");
        }
        CommonUtil.init(this);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is requested on every resume, not once in onCreate. Progress and counts are
        // therefore fetched again whenever this screen returns to the foreground, for example
        // after a launched course or exam screen closes.
        presenter.getTaskDetail(taskId);
    }

    private void initView(){
        mListView = (ListView) findViewById(R.id.lv_one_level);
        progressbar = (CircleProgressView) findViewById(R.id.circleProgressbar);
        progressbar.setTextIsWhite(true);
        SuningLog.i("ccc","create");
        taskTitle = (TextView) findViewById(R.id.tv_task_title);
        completeNum = (TextView) findViewById(R.id.tv_complete_num);
        learningNum = (TextView) findViewById(R.id.tv_learning_num);
    }

    private void initListener(){
        findViewById(R.id.iv_classic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Each click records two statistics events: one with a label and a code, and one
                // with a shared config constant.
                StatisticsToolsUtil.setClickEvent("返回","1720101");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_DETAIL_BACK);
            }
        });
    }

    @Override
    public LearningTasksDetailPresenter createPresenter() {
        return new LearningTasksDetailPresenter(this);
    }

    @Override
    public void noData() {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void showTaskDetail(TaskDetailBean.DataBean resp) {
        // progress arrives as a fractional string and is multiplied by 100, then truncated by the
        // int cast. For example, "0.756" gives 75.6 and then 75. A null, empty or non-numeric
        // value leaves the ring at 0.
        int progress = 0;
        if(GeneralUtils.isNotNullOrZeroLenght(resp.progress)){
            try{
                progress = (int) (Double.parseDouble(resp.progress) * 100);
            }catch (NumberFormatException  e){
                e.printStackTrace();
            }
        }
        SuningLog.i("ccc","resume");
        progressbar.setProgress(progress, "#79aeed", "#FFFFFF");
        // Each text field is set only when its value is non-empty. Otherwise the view keeps
        // whatever text it already shows.
        if(GeneralUtils.isNotNullOrZeroLenght(resp.taskName)){
            taskTitle.setText(resp.taskName);
        }
        if(GeneralUtils.isNotNullOrZeroLenght(resp.finishedPerson)){
            completeNum.setText(resp.finishedPerson+"人完成任务");
        }
        if(GeneralUtils.isNotNullOrZeroLenght(resp.learningNum)){
            learningNum.setText(resp.learningNum+"人正在学习");
        }
        // A new adapter is built only for a non-empty group list, so an empty response leaves the
        // previously shown list in place.
        if(GeneralUtils.isNotNullOrZeroSize(resp.detailLearningExamandCourseGroup)){
            gsStockHomeAdapter = new LearningDetailAdapter(this
                    , resp.detailLearningExamandCourseGroup);
            mListView.setAdapter(gsStockHomeAdapter);
        }

    }

    @Override
    public void showDefeatToast(SuningNetResult result) {

    }

    @Override
    public void getLinkSuccess(MSTGetLinkData data) {
        // 打开课程详情
        new SuningIntent(that).toCourseDetail(data.getCourseId());
    }

    @Override
    public void getLinkFailed(BaseRespBean baseRespBean) {
        // The failure response is handed to the shared helper, which shows its message.
        MSTNetBackUtils.showFailedMessage(that,baseRespBean);
    }

    @Override
    public void checkExamSuccess(String res) {
        // The schema code returned by the exam check and this task's id are sent to the exam state
        // activity.
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.exam.ui.ExamStateActivity");
        intent.putExtra("schemaCode", res);
        intent.putExtra("task_id",taskId);
        DLPluginManager.getInstance(that).startPluginActivityForResult(that, intent, -1);
    }

    @Override
    public void checkExamFailed(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(that,baseRespBean);
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy017_pgcate:10009_pgtitle:学习任务详情_lsyshopid";
    }

    @Override
    public void getLessonLink(String courseId, String courseType) {
        // Builds the courseId and courseType form parameters for the link request. The course
        // detail screen opens from getLinkSuccess once the presenter replies.
        List<NameValuePair> httpParam = new ArrayList<>();
        httpParam.add(new BasicNameValuePair("courseId",courseId));
        httpParam.add(new BasicNameValuePair("courseType",courseType));
        currentCourseType = courseType;
        presenter.getLessonLink(httpParam);
        StatisticsToolsUtil.setClickEvent("课件","1720103");
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_DETAIL_CLICK_COURSE);
    }

    @Override
    public void checkExam(String schemaCode) {
        // 考试审核
        presenter.checkExam(schemaCode);
        // As with the back button, the exam click records both a labelled code event and a config
        // constant event.
        StatisticsToolsUtil.setClickEvent("考试","1720104");
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_DETAIL_CLICK_EXAM);
    }
}
