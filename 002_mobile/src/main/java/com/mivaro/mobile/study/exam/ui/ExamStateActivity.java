/*
 * Screen showing one exam's details and the user's earlier attempts, acting as the view half of
 * ExamStatePresenter. Each onResume reads the schema code, task id, profession id and level id
 * from the launching Intent and asks the presenter for exam info, which answers through
 * getExamInfoSuccess or getExamInfoFailed. Success switches between a not-yet-taken layout and a
 * taken layout with a result image and records list, while failure shows an EmptyView whose retry
 * sends the request again. The start and restart buttons open the exam page in a web view, and the
 * startExam and hasShowPop flags limit the pass popup to once.
 */
package com.mivaro.mobile.study.exam.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.bean.BaseRespBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.ListViewForScrollView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.CommonUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.exam.adapter.ExamResultAdapter;
import com.mivaro.mobile.study.exam.bean.ExamData;
import com.mivaro.mobile.study.exam.bean.ExamlRecord;
import com.mivaro.mobile.study.exam.presenter.ExamStatePresenter;
import com.mivaro.mobile.study.exam.view.ExamStateView;
import com.mivaro.mobile.study.personal.model.DiplomaBean;
import com.mivaro.mobile.study.personal.view.CongratulatePopWindow;

import java.util.ArrayList;
import java.util.List;

public class ExamStateActivity extends SuningActivity<ExamStatePresenter, ExamStateView> implements View.OnClickListener, ExamStateView {

    private TextView examName;
    private ImageView line;
    private TextView personNum;
    private ImageView result;
    private RelativeLayout recordHeader;
    private TextView examInfoOne;
    private ListViewForScrollView listView;
    private TextView examInfoTwo;
    private TextView examInfoThree;
    private TextView start;
    private TextView restart;
    private EmptyView emptyView;
    private ExamResultAdapter mAdapter;

    /**
     * Backing list shared with mAdapter; it is refilled in place so the adapter picks up changes
     * once notifyDataSetChanged runs.
     */
    private List<ExamlRecord> records = new ArrayList<>();
    /**
     * Set when the user taps start or restart; together with hasShowPop it allows the
     * congratulation popup only after an exam was started from this screen, and at most once per
     * Activity instance.
     */
    private boolean startExam;
    private boolean hasShowPop;
    private String schemaCode;
    private String taskId;
    /**
     * professionalId and levelId start from the Intent on each resume and may be replaced by
     * non-empty values from the server reply; both feed the exam and credentials URLs.
     */
    private String professionalId;
    private String levelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result, true);
        setHeaderTitle("考试");
        setSatelliteMenuVisible(false);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        schemaCode = getIntent().getStringExtra("schemaCode");
        taskId = getIntent().getStringExtra("task_id");
        // Java string concatenation turns null into "null", so taskId and professionalId are
        // defaulted to empty strings before they are placed in the exam URL.
        if (taskId == null) {
            taskId = "";
        }

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("schemaCode", schemaCode));
        professionalId = getIntent().getStringExtra("professionId");
        if (TextUtils.isEmpty(professionalId)) {
            professionalId = "";
        }

        levelId = getIntent().getStringExtra("levelId");
        // levelId is sent only when non-empty, whereas schemaCode is always added to the request.
        if (GeneralUtils.isNotNullOrZeroLenght(levelId)) {
            params.add(new BasicNameValuePair("levelId", levelId));
        }
        presenter.getExamInfo(params);
    }

    @Override
    public ExamStatePresenter createPresenter() {
        return new ExamStatePresenter(this);
    }

    private void initView() {
        examName = findViewById(R.id.tv_exam_name);
        line = findViewById(R.id.iv_line);
        personNum = findViewById(R.id.tv_num);
        result = findViewById(R.id.exam_state);
        recordHeader = findViewById(R.id.rl_exam_detail_header);
        examInfoOne = findViewById(R.id.tv_exam_info_one);
        listView = findViewById(R.id.lv_exam_result);
        mAdapter = new ExamResultAdapter(this, records);
        listView.setAdapter(mAdapter);
        examInfoTwo = findViewById(R.id.tv_exam_info_two);
        examInfoThree = findViewById(R.id.tv_exam_info_three);
        start = findViewById(R.id.tv_start);
        start.setOnClickListener(this);
        restart = findViewById(R.id.tv_restart);
        restart.setOnClickListener(this);
        emptyView = findViewById(R.id.em_view);
        // Retry hides the empty view and repeats the same request, built from the Intent.
        emptyView.setOnLoadRetryListener(new EmptyView.OnLoadRetryListener() {
            @Override
            public void onLoadRetry() {
                emptyView.setVisibility(View.GONE);
                initData();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy020_pgcate:10009_pgtitle:考试详情_lsyshopid";
    }

    @Override
    public void onClick(View v) {
        // Both buttons share one branch: start is shown for an exam not yet taken and restart for
        // a failed one, and each opens the same exam URL.
        switch (v.getId()) {
            case R.id.tv_restart:
            case R.id.tv_start:
                StatisticsToolsUtil.setClickEvent("开始考试", "1750102");
                startExam = true;
                SuningIntent intent = new SuningIntent(that);
                // isFirst is read before putFirstSp(false) runs below, so if the stored flag is
                // true the first tap sends true and every later tap sends false.
                String url = SuningUrl.BASE_URL_EXAM
                        + "lscollege/kaoshi/index.html?schemaCode="
                        + schemaCode + "&taskCode=" + taskId
                        + "&professionId=" + professionalId + "&isFirst=" + CommonUtil.getFirstSp(this) + "#/";
                intent.toWebview(url, true, "");
                CommonUtil.putFirstSp(false, this);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.EXAM_DETAIL_DO);
                break;
        }
    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsToolsUtil.setClickEvent("返回", "1750101");
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.EXAM_DETAIL_BACK);
    }

    @Override
    public void getExamInfoSuccess(ExamData examData) {
        examName.setText(examData.getPaperName());
        // Server-supplied profession and level ids override the Intent values only when non-empty;
        // the override lasts until the next onResume reloads them from the Intent.
        if (GeneralUtils.isNotNullOrZeroLenght(examData.getProfessionId())) {
            professionalId = examData.getProfessionId();
        }
        if (GeneralUtils.isNotNullOrZeroLenght(examData.getLevelId())) {
            levelId = examData.getLevelId();
        }
        personNum.setText(getString(R.string.exam_info_4, examData.getPassNumber()));
        String examStatus = examData.getExamStatus();
        // 考试状态(0-待考试；2-考试通过、待领证；3-考试未通过、补考中)
        if ("0".equals(examStatus)) {
            line.setVisibility(View.GONE);
            examInfoOne.setVisibility(View.GONE);
            result.setVisibility(View.GONE);
            recordHeader.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            restart.setVisibility(View.GONE);

            examInfoTwo.setVisibility(View.VISIBLE);
            examInfoThree.setVisibility(View.VISIBLE);
            start.setVisibility(View.VISIBLE);

            examInfoTwo.setText(getString(R.string.exam_info_2, examData.getProblemNum(), examData.getTotalScore(), examData.getPassScore()));
            examInfoThree.setText(getString(R.string.exam_info_3, examData.getExamMinuteNum()));
            return;
        }
        // Any status other than "0", including ones not listed above, reaches the taken layout; a
        // status other than "2" or "3" leaves restart's visibility and the result image unchanged.
        line.setVisibility(View.VISIBLE);
        examInfoTwo.setVisibility(View.GONE);
        examInfoThree.setVisibility(View.GONE);
        start.setVisibility(View.GONE);

        examInfoOne.setVisibility(View.VISIBLE);
        result.setVisibility(View.VISIBLE);
        recordHeader.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        // Rows are replaced only when the server sends a non-empty list; a null or empty list
        // keeps the rows already shown.
        if (GeneralUtils.isNotNullOrZeroSize(examData.getExamRecordList())){
            records.clear();
            records.addAll(examData.getExamRecordList());
            mAdapter.notifyDataSetChanged();
        }
        //已考试
        examInfoOne.setText(getString(R.string.exam_info_1, examData.getProblemNum(), examData.getTotalScore(), examData.getPassScore(), examData.getExamMinuteNum()));
        if ("2".equals(examStatus)) {
            // 考试通过、待领证
            restart.setVisibility(View.GONE);
            result.setImageResource(R.mipmap.exam_pass);
            // Example: after tapping start, coming back with status "2" and passStatus "0" shows
            // the popup and sets hasShowPop, so the next resume with the same reply shows nothing.
            if ("0".equals(examData.getPassStatus()) && startExam && !hasShowPop) {
                //恭喜弹窗
                hasShowPop = true;
                DiplomaBean diplomaBean = new DiplomaBean();
                diplomaBean.setRemark(examData.getLevelName());
                diplomaBean.setLevelImgUrl(examData.getCertificateImgUrl());
                CongratulatePopWindow mPopupWindow = new CongratulatePopWindow(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, diplomaBean, that);
                // setOutsideTouchable(false) stops touches outside the window from dismissing it.
                mPopupWindow.setOutsideTouchable(false);
                // The credentials page is keyed by the profession and level ids, which may have
                // been overridden above.
                mPopupWindow.setUrl(SuningUrl.BASE_URL_EXAM + "lscollege/credentials/credentials.html?specialtyId=" + professionalId + "&specialtyLevelId=" + levelId);
                mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        } else if ("3".equals(examStatus)) {
            // 考试未通过、补考中
            restart.setVisibility(View.VISIBLE);
            result.setImageResource(R.mipmap.exam_failed);
        }
    }

    @Override
    public void getExamInfoFailed(BaseRespBean baseRespBean) {
        // Only the empty view is shown; earlier content is not hidden, and a new request is sent
        // only when the user taps retry.
        emptyView.setVisibility(View.VISIBLE);
    }
}
