package com.mivaro.mobile.study;

import static com.mivaro.mobile.study.StudyScreens.click;
import static com.mivaro.mobile.study.StudyScreens.clickRow;
import static com.mivaro.mobile.study.StudyScreens.clickInDialog;
import static com.mivaro.mobile.study.StudyScreens.clickText;
import static com.mivaro.mobile.study.StudyScreens.longClickText;
import static com.mivaro.mobile.study.StudyScreens.follow;
import static com.mivaro.mobile.study.StudyScreens.nextIntent;
import static com.mivaro.mobile.study.StudyScreens.openStudyTab;
import static com.mivaro.mobile.study.StudyScreens.shows;
import static com.mivaro.mobile.study.StudyScreens.toast;
import static com.mivaro.mobile.study.StudyScreens.view;
import static com.mivaro.mobile.study.StudyScreens.waitFor;
import static com.mivaro.mobile.study.StudyScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivaro.mobile.components.media.view.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The study plug-in's jobs, each from the study tab through the taps that the pages give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SuningApplication.class, shadows = ShadowTextlessToast.class)
public class StudyJobsTest {

    /** The study tab shows the channels (CMS floors), the last courses, the task and the profession; a channel opens its list. */
    @Test
    public void studyTabShowsChannelsAndLastCourses() {
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        assertTrue(shows(main, "新员工入职学习"));
        assertTrue(shows(main, "门店服务专员"));
        waitFor(main, "手机销售");

        clickRow(main, R.id.gv_banner, "手机销售");
        Activity channel = follow(main);
        waitFor(channel, "手机卖点讲解");
        assertTrue(shows(channel, "手机销售"));
        assertFalse(shows(channel, "门店接待礼仪"));
    }

    /** The good-course list; a video lesson is learned through the server and plays in the host's video page. */
    @Test
    public void lessonListPlaysALessonVideo() {
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        click(main, R.id.layout_lesson_all);
        Activity lessons = follow(main);
        waitFor(lessons, "手机卖点讲解");
        clickRow(lessons, R.id.gv_course_list, "手机卖点讲解");
        waitUntil(() -> shadowNext(lessons) != null);
        Intent video = pending;
        assertTrue(((VideoInfo) video.getParcelableExtra("video_info")).getVideoUrl().endsWith("/study/video/C002.mp4"));
    }

    /** My profession: the exam is refused until its courseware is learned, then shows its state and records. */
    @Test
    public void examStateAfterTheCoursewareIsLearned() {
        Activity main = openStudyTab();
        waitFor(main, "门店服务专员");
        click(main, R.id.layout_profession_all);
        Activity mine = follow(main);
        waitFor(mine, "门店服务专员初级考试");
        clickRow(mine, R.id.lv_items, "门店服务专员初级考试");
        waitUntil(() -> "学完课件后，才能考试哦~".equals(toast()));
        assertTrue(shadowNext(mine) == null);

        for (String course : new String[]{"会员开卡流程", "收银与退换货"}) {
            clickRow(mine, R.id.lv_items, course);
            waitUntil(() -> shadowNext(mine) != null);
        }
        clickRow(mine, R.id.lv_items, "门店服务专员初级考试");
        waitUntil(() -> shadowNext(mine) != null);
        Activity exam = StudyScreens.start(pending);
        waitFor(exam, "门店服务专员初级考试");
        assertTrue(shows(exam, "52分 未通过"));
        assertEquals(View.VISIBLE, view(exam, R.id.tv_restart).getVisibility());
    }

    /** Search, the latest, learned and collected course lists; a collected course is taken out by a long press. */
    @Test
    public void courseListsFromSearchLatestLearnedAndCollected() {
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        click(main, R.id.search_edit_view);
        Activity search = follow(main);
        ((EditText) view(search, R.id.search_edit_view)).setText("手机");
        click(search, R.id.to_search);
        Activity found = follow(search);
        waitFor(found, "手机卖点讲解");
        assertTrue(shows(found, "手机售后政策"));
        assertFalse(shows(found, "会员开卡流程"));

        click(main, R.id.layout_course_more);
        Activity latest = follow(main);
        waitFor(latest, "手机售后政策");

        click(main, R.id.myinfo_icon);
        Activity record = follow(main);
        click(record, R.id.layout_learned);
        Activity learned = follow(record);
        waitFor(learned, "门店接待礼仪");

        click(record, R.id.layout_collected);
        Activity collected = follow(record);
        waitFor(collected, "会员开卡流程");
        longClickText(collected.getWindow().getDecorView(), "会员开卡流程");
        clickInDialog("确定");
        waitUntil(() -> !shows(collected, "会员开卡流程"));
    }

    private Intent pending;

    /** The page that {@code from} started last, kept in {@code pending}; null while none. */
    private Intent shadowNext(Activity from) {
        Intent next = StudyScreens.startedBy(from);
        if (next != null) {
            pending = next;
        }
        return next;
    }
}
