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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The study plug-in's jobs, each from the app's start and the study tab through the taps that the pages give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTextlessToast.class, RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class,
        RealWidgets.NoSdkSandbox.class})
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

    /**
     * The good-course list; a video lesson is learned through the server and plays in the host's video page
     * when play is pressed; a page lesson opens in the host's web page.
     */
    @Test
    public void lessonListPlaysALessonVideo() {
        // the device's media: every address an 8 s film, prepared in 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 300));
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        click(main, R.id.layout_lesson_all);
        Activity lessons = follow(main);
        waitFor(lessons, "手机卖点讲解");
        clickRow(lessons, R.id.gv_course_list, "手机卖点讲解");
        waitUntil(() -> shadowNext(lessons) != null);
        Intent video = pending;
        assertEquals("com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity", video.getComponent().getClassName());
        String url = ((VideoInfo) video.getParcelableExtra("video_info")).getVideoUrl();
        assertTrue(url, url.endsWith("/study/video/C002.mp4") && !StartFlow.fetch(url).isEmpty());
        SuningVideoActivity page = Robolectric.buildActivity(SuningVideoActivity.class, video).setup().get();
        SuningVideoView player = (SuningVideoView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        player.performClick();
        ViewGroup controls = (ViewGroup) player.getChildAt(player.getChildCount() - 1);
        assertTrue(controls.isShown());
        controls.getChildAt(0).performClick();
        StartFlow.waitUntil(player::isPlaying);

        clickRow(lessons, R.id.gv_course_list, "门店接待礼仪");
        assertTrue(webPage(lessons).contains("门店接待礼仪"));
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
        click(exam, R.id.tv_restart);
        assertTrue(webPage(exam).contains("门店服务专员初级考试"));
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

    /** A course's comments: an empty one is refused, one written shows there and in my comments; a reply shows in my replies. */
    @Test
    public void courseCommentsShowInMyCommentsAndReplies() {
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        clickText(view(main, R.id.layout_last_course), "手机售后政策");
        Activity course = follow(main);
        waitFor(course, "手机售后政策");
        click(course, R.id.tv_send_comment);
        click(course, R.id.tv_send);
        assertEquals("回复不能为空", toast());
        ((EditText) view(course, R.id.et_input_reply)).setText("售后政策讲得清楚");
        click(course, R.id.tv_send);
        waitFor(course, "售后政策讲得清楚");
        clickText(view(course, R.id.lsxy_lv_main_comments), "回复");
        ((EditText) view(course, R.id.et_input_reply)).setText("补充：七天无理由");
        click(course, R.id.tv_send);
        waitUntil(() -> shows(course, "补充：七天无理由") || "发送成功".equals(toast()));

        click(main, R.id.myinfo_icon);
        Activity record = follow(main);
        click(record, R.id.ll_my_reply_list);
        Activity mine = follow(record);
        waitFor(mine, "售后政策讲得清楚");
        click(mine, R.id.lsxy_rl_menu_fabulous);
        waitFor(mine, "补充：七天无理由");
    }

    /** The learning tasks, and a task's detail with its courses. */
    @Test
    public void learningTasksAndATaskDetail() {
        Activity main = openStudyTab();
        waitFor(main, "新员工入职学习");
        click(main, R.id.layout_all_task);
        Activity tasks = follow(main);
        waitFor(tasks, "手机旺季备战");
        clickRow(tasks, R.id.lv_one_level, "手机旺季备战");
        Activity detail = follow(tasks);
        waitFor(detail, "手机售后政策");
        assertEquals("手机旺季备战", ((TextView) view(detail, R.id.tv_task_title)).getText().toString());
        assertTrue(shows(detail, "手机卖点讲解"));
    }

    /** A profession's detail from the apply grid: signing up hides the button and adds it to my professions. */
    @Test
    public void professionDetailSignsUpIntoMyProfessions() {
        Activity main = openStudyTab();
        waitFor(main, "手机销售顾问");
        clickRow(main, R.id.gv_apply, "手机销售顾问");
        Activity detail = follow(main);
        waitFor(detail, "中级");
        assertEquals(View.VISIBLE, view(detail, R.id.tv_start).getVisibility());
        click(detail, R.id.tv_start);
        waitUntil(() -> "专业报名成功".equals(toast()));
        waitUntil(() -> view(detail, R.id.tv_start).getVisibility() == View.GONE);

        click(main, R.id.layout_profession_all);
        Activity mine = follow(main);
        waitFor(mine, "手机销售顾问(初级)");
        assertTrue(shows(mine, "门店服务专员(初级)"));
    }

    /**
     * Personal data is loaded (the chosen lessons checked) and saved (no tap of the program opens this page); an empty
     * name can't be saved, work years typed last can.
     */
    @Test
    public void personalDataIsLoadedAndSaved() {
        openStudyTab();
        Activity personal = StudyScreens.open("com.mivaro.mobile.study.personal.ui.PersonalDataActivity", new Intent());
        EditText name = view(personal, R.id.et_name);
        waitUntil(() -> name.getText().length() > 0);
        waitUntil(() -> lesson(personal, "手机销售顾问") != null);
        assertTrue(lesson(personal, "手机销售顾问").isChecked());
        assertFalse(lesson(personal, "门店服务专员").isChecked());
        name.setText("");
        assertFalse(view(personal, R.id.tv_save).isEnabled());
        ((EditText) view(personal, R.id.et_work_year)).setText("");
        name.setText("王小红");
        assertFalse(view(personal, R.id.tv_save).isEnabled());
        ((EditText) view(personal, R.id.et_work_year)).setText("5");
        assertTrue(view(personal, R.id.tv_save).isEnabled());
        click(personal, R.id.tv_save);
        waitUntil(() -> "保存成功".equals(toast()));

        Activity again = StudyScreens.open("com.mivaro.mobile.study.personal.ui.PersonalDataActivity", new Intent());
        waitUntil(() -> "王小红".equals(((EditText) view(again, R.id.et_name)).getText().toString()));
    }

    /** The talents collection leads to joining: an empty application is refused, a written one is taken. */
    @Test
    public void talentsCollectionAndJoining() {
        openStudyTab();
        Activity talents = StudyScreens.open("com.mivaro.mobile.study.talent.ui.TalentsCollectionActivity", new Intent());
        click(talents, R.id.btn_join);
        Activity join = follow(talents);
        click(join, R.id.btn_submit);
        waitUntil(() -> "请填写您的分享内容".equals(toast()));
        ((EditText) view(join, R.id.id_editor_detail)).setText("十年手机销售经验");
        assertEquals("8/200", ((TextView) view(join, R.id.id_editor_detail_font_count)).getText().toString());
        click(join, R.id.btn_submit);
        waitUntil(() -> "我们已收到您的分享，请耐心等待回访".equals(toast()));
    }

    /** The study record: the user, his certificates (a tap opens their web page) and the entries to his messages. */
    @Test
    public void studyRecordShowsTheArchive() {
        Activity main = openStudyTab();
        waitFor(main, "手机售后政策");
        click(main, R.id.myinfo_icon);
        Activity record = follow(main);
        waitFor(record, "门店服务专员");
        assertTrue(shows(record, "手机销售顾问"));
        assertTrue(((TextView) view(record, R.id.tv_userName)).getText().length() > 0);
        clickRow(record, R.id.gv_filter, "门店服务专员");
        assertTrue(webPage(record).contains("门店服务专员"));
        click(record, R.id.ll_my_news_list);
        Activity news = follow(record);
        waitFor(news, "赞我的");
    }

    private Intent pending;

    /** The lesson box that the personal data page shows with {@code text}; null while none. */
    private static CheckBox lesson(Activity page, String text) {
        ViewGroup grid = view(page, R.id.gv_lesson);
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = grid.getChildAt(i).findViewById(R.id.cb_lesson_name);
            if (text.equals(box.getText().toString())) {
                return box;
            }
        }
        return null;
    }

    /** What the server answers for the address that the host's web page, started last by {@code from}, loads. */
    private String webPage(Activity from) {
        waitUntil(() -> shadowNext(from) != null);
        assertEquals(WebViewActivity.class.getName(), pending.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, pending).setup().get();
        return StartFlow.fetch(shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** The page that {@code from} started last, kept in {@code pending}; null while none. */
    private Intent shadowNext(Activity from) {
        Intent next = StudyScreens.startedBy(from);
        if (next != null) {
            pending = next;
        }
        return next;
    }
}
