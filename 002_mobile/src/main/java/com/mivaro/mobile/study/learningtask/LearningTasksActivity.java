/*
 * Host screen for the learning-task list, with two tabs backed by two UnCompletedFragment
 * instances: pageType 0 for unfinished tasks and pageType 1 for finished ones. onCreate binds
 * views, then listeners, then fragments. Only the unfinished fragment is added at start. The
 * finished fragment is added on the first tap of its tab, and after that taps hide one fragment
 * and show the other. Fragments report counts back through updateTaskNum, which either relabels
 * the tabs or shows the empty-task error view.
 */
package com.mivaro.mobile.study.learningtask;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.custom.view.PageErrorView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;

/**
 * 学习任务列表界面
 */
public class LearningTasksActivity extends SuningActivity implements View.OnClickListener,CallBackValue {
    private TextView tvTabUnCompleted;
    private TextView tvTabCompleted;
    private UnCompletedFragment completedFragment;
    private UnCompletedFragment unCompletedFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private boolean isAllFragmentAdded = false;
    private PageErrorView mErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_task);
        initView();
        initListener();
        // Fragments are set up last because they can call back into updateTaskNum, which uses the
        // views bound by initView.
        initFragament();
    }

    private void initFragament() {
        // Fragments restored into the container are removed; fresh ones are added below.
        Fragment restored;
        // After a recreation the fragment manager may restore earlier fragments into the
        // container. Each one is removed, and the removal is executed at once so the next
        // findFragmentById no longer returns it; without that the loop would see the same fragment
        // again and never end.
        while ((restored = getFragmentManager().findFragmentById(R.id.fl_home_container)) != null) {
            getFragmentManager().beginTransaction().remove(restored).commit();
            getFragmentManager().executePendingTransactions();
        }
        //未完成
        unCompletedFragment = new UnCompletedFragment();
        Bundle homeBundle = new Bundle();
        // pageType tells the two instances of the same fragment class which task list they show.
        homeBundle.putInt("pageType", 0);
        unCompletedFragment.setArguments(homeBundle);
        unCompletedFragment.setActivity(this);
        unCompletedFragment.setActivity(this);
        //已完成
        completedFragment = new UnCompletedFragment();
        Bundle ebuyBundle = new Bundle();
        ebuyBundle.putInt("pageType", 1);
        completedFragment.setArguments(ebuyBundle);
        // Here old is the finished fragment and new is the unfinished one; neither is added yet,
        // so this only adds unCompletedFragment.
        switchFragment(completedFragment, unCompletedFragment);
        completedFragment.setActivity(this);
    }

    private void initView() {
        tvTabUnCompleted = (TextView) findViewById(R.id.tv_tab_choiceness);
        tvTabCompleted = (TextView) findViewById(R.id.tv_tab_ebuy);
        mErrorView = (PageErrorView)findViewById(R.id.error_view);
    }

    private void initListener() {
        tvTabUnCompleted.setOnClickListener(this);
        tvTabCompleted.setOnClickListener(this);
        findViewById(R.id.iv_classic_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
                StatisticsToolsUtil.setClickEvent("返回", "1710101");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_BACK);
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy016_pgcate:10009_pgtitle:学习任务列表_lsyshopid";
    }

    public void switchFragment(final Fragment oldFragment, final Fragment nowFragment) {
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // Pending transactions are executed first so the isAdded checks below see the effect of
        // earlier commits.
        fragmentManager.executePendingTransactions();
        if (!nowFragment.isAdded()) { // 先判断是否被add过
            fragmentTransaction.add(R.id.fl_home_container, nowFragment).commit(); // add下一个到Activity中
            if (oldFragment.isAdded()) {
                fragmentTransaction.hide(oldFragment).show(nowFragment); // 隐藏当前的fragment，显示下一个
            }
        } else {
            // If only nowFragment is already added, oldFragment is added and committed with no
            // hide or show.
            if (!oldFragment.isAdded()) { // 先判断是否被add过
                fragmentTransaction.add(R.id.fl_home_container, oldFragment).commit(); // add到Activity中
            } else {
                // Once both fragments are added, switching is a hide of one and a show of the
                // other in a single commit.
                fragmentTransaction.hide(oldFragment).show(nowFragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_choiceness:
                // Until the finished tab has been tapped once, the unfinished fragment is the only
                // one added and already shown, so this tap returns early without restyling or
                // logging.
                if (!isAllFragmentAdded) {
                    return;
                }
                TextPaint tpChoiceness = tvTabUnCompleted.getPaint();
                tpChoiceness.setFakeBoldText(true);
                TextPaint tpEbuy = tvTabCompleted.getPaint();
                tpEbuy.setFakeBoldText(false);
                tvTabUnCompleted.setTextColor(getResources().getColor(R.color.pub_color_3D9EFF));
                tvTabCompleted.setTextColor(getResources().getColor(R.color.pub_color_666666));
                findViewById(R.id.tv_tab_line1).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tab_line2).setVisibility(View.GONE);
                switchFragment(completedFragment, unCompletedFragment);
                StatisticsToolsUtil.setClickEvent("未完成tab", "1710301");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_UNCOMPLETE_TAB);
                break;

            case R.id.tv_tab_ebuy:
                // The first tap here adds completedFragment to the container; from then on both
                // tabs switch by hide and show.
                isAllFragmentAdded = true;
                TextPaint tpChoiceness1 = tvTabUnCompleted.getPaint();
                tpChoiceness1.setFakeBoldText(false);
                TextPaint tpEbuy1 = tvTabCompleted.getPaint();
                tpEbuy1.setFakeBoldText(true);
                tvTabUnCompleted.setTextColor(getResources().getColor(R.color.pub_color_666666));
                tvTabCompleted.setTextColor(getResources().getColor(R.color.pub_color_3D9EFF));
                findViewById(R.id.tv_tab_line1).setVisibility(View.GONE);
                findViewById(R.id.tv_tab_line2).setVisibility(View.VISIBLE);
                switchFragment(unCompletedFragment, completedFragment);
                // Each tab tap logs two click events: a label with a code, and a StudyStsCfg
                // constant.
                StatisticsToolsUtil.setClickEvent("已完成tab", "1710201");
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.LEARNING_TASK_COMPLETED_TAB);
                break;
        }

    }

    @Override
    public void updateTaskNum(String unfinishedNum, String finishedNum) {
       // Both counts must be decimal integer strings, or parseInt throws. For example, "3" and "2"
       // give 5, so the tabs read 未完成(3) and 已完成(2); "0" and "0" give 0 and show the no-task error
       // view instead.
       int allnum =  Integer.parseInt(unfinishedNum)+Integer.parseInt(finishedNum);
        if (allnum == 0){
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setErrorContent("您还没有学习任务哦～", "请持续关注零售学院发放的学习任务");
            mErrorView.setErrorImage(R.mipmap.no_task_view);
        }else {
            tvTabUnCompleted.setText("未完成("+unfinishedNum+")");
            tvTabCompleted.setText("已完成("+finishedNum+")");
        }


    }

    @Override
    public Activity gotThat() {
        // that is not declared in this class, so this returns a field inherited from
        // SuningActivity's hierarchy.
        return that;
    }
}
