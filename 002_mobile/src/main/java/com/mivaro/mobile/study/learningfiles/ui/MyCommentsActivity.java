/*
 * Hosts a two-tab screen that shows either a CourseReviewFragment or a CourseReplyFragment in one
 * container. onCreate sets the layout, binds the tab views and shows the review fragment. Each tab
 * click logs a statistics event, restyles the tab underlines and text colours, and replaces the
 * container's fragment with a new instance, which loads its list from page 1 again. Views named
 * Supplier belong to the review tab, and views named Cloud belong to the reply tab.
 */
package com.mivaro.mobile.study.learningfiles.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.learningfiles.event.NewsEvent;

public class MyCommentsActivity extends SuningActivity implements View.OnClickListener{
    public View mViewLineSupplier;
    public TextView tvMenuSupplier;
    public TextView tvMenuCloud;
    public TextView tvMenuSupplierCount;
    public TextView tvMenuCloudCount;
    public RelativeLayout rlMenuSupplier;
    public RelativeLayout rlMenuCloud;
    public View mViewLineCloud;
    /**
     * Passed to each new fragment; this class never assigns it beyond its initializer.
     */
    private String storeIds = "";

    public MyCommentsActivity() {
        super();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy011_pgcate:10009_pgtitle:我的评论和回复_lsyshopid_companyid";
    }

    public void onSuningEvent(NewsEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsxy_activity_my_comments, true);
        initView();
        // The review tab's list is the one shown first.
        creatCourseReviewFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void creatCourseReviewFragment() {
        CourseReviewFragment mSupplierRebateFragment = CourseReviewFragment.newInstance(storeIds);
        // replace removes whichever fragment is in the container, so only one list is live at a
        // time; commit schedules the change rather than running it at once.
        getFragmentManager().beginTransaction().replace(R.id.lsxy_fl_news_layout, mSupplierRebateFragment).commit();
    }

    public void creatCourseReplyFragment() {
        // The reply list gets a new fragment on every call, so it refetches from page 1.
        CourseReplyFragment mRetailCloudRebateFragment = CourseReplyFragment.newInstance(storeIds);
        getFragmentManager().beginTransaction().replace(R.id.lsxy_fl_news_layout, mRetailCloudRebateFragment).commit();
    }

    private void initView() {
        setHeaderTitle("我的评论和回复");
        setSatelliteMenuVisible(false);
        // The lsxy_view_line, lsxy_tv_reply and lsxy_rl_menu_reply views form the review tab, and
        // the fabulous-named views form the reply tab.
        mViewLineSupplier = findViewById(R.id.lsxy_view_line);
        mViewLineCloud = findViewById(R.id.lsxy_view_line_fabulous);
        tvMenuSupplier = (TextView) findViewById(R.id.lsxy_tv_reply);
        tvMenuCloud = (TextView) findViewById(R.id.lsxy_tv_menu_fabulous);
        tvMenuSupplierCount = (TextView) findViewById(R.id.lsxy_tv_reply_count);
        tvMenuCloudCount = (TextView) findViewById(R.id.lsxy_tv_fabulous_count);
        tvMenuCloud = (TextView) findViewById(R.id.lsxy_tv_menu_fabulous);
        rlMenuSupplier = (RelativeLayout) findViewById(R.id.lsxy_rl_menu_reply);
        rlMenuCloud = (RelativeLayout) findViewById(R.id.lsxy_rl_menu_fabulous);
        rlMenuSupplier.setOnClickListener(this);
        rlMenuCloud.setOnClickListener(this);
    }

    /**
     * 展示选中的评论标签
     */
    private void showSupplierView() {
        // Underlines the review tab and colours its text, while the reply tab goes back to the
        // grey colour.
        mViewLineSupplier.setVisibility(View.VISIBLE);
        mViewLineCloud.setVisibility(View.GONE);
        tvMenuSupplier.setTextColor(getResources().getColor(R.color.pub_color_3D9EFF));
        tvMenuCloud.setTextColor(getResources().getColor(R.color.pub_color_666666));
    }

    /**
     * 展示选中的回复标签
     */
    private void showCloudView() {
        mViewLineSupplier.setVisibility(View.GONE);
        mViewLineCloud.setVisibility(View.VISIBLE);
        tvMenuSupplier.setTextColor(getResources().getColor(R.color.pub_color_666666));
        tvMenuCloud.setTextColor(getResources().getColor(R.color.pub_color_3D9EFF));
    }

    @Override
    public boolean onBackKeyPressed() {
        StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_COMMENTS_RESPONSES_BACK);
        // The back press is logged before the base class decides how to handle it.
        return super.onBackKeyPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected still builds a new fragment and reloads its
        // list.
        switch (v.getId()) {
            case R.id.lsxy_rl_menu_fabulous:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_COMMENTS_RESPONSES_TAB2);
                showCloudView();
                creatCourseReplyFragment();
                break;
            case R.id.lsxy_rl_menu_reply:
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_LEARNING_FILES_COMMENTS_RESPONSES_TAB1);
                showSupplierView();
                creatCourseReviewFragment();
                break;
            default:
                break;
        }
    }
}
