/*
 * Constant strings for click statistics, grouped by screen. Each screen has a page label ending in
 * its numeric page id, and each tracked action on it has a seven-digit code paired with a readable
 * name. A code is the three-digit page id, then a two-digit group, then a two-digit item, so
 * 1780102 is page 178, group 01, item 02. Only string constants are declared here. The same name,
 * such as 返回, recurs on several pages, so only the code tells those events apart.
 */
package com.mivaro.mobile.study.common.constant;

/**
 * 
 * <p/>
 * 统计常量
 * <p/>
 */
public class ClickEventConstants {

    //-------------->精选好课

    /**
     * 页面 "精选好课"
     */
    public static final String PAGE_GOOD_LESSON = "精选好课_178";

    /** 返回**/
    public static final String GOOD_LESSON_BACK_CLICK_CODE = "1780101";
    /**
     * Back takes item 01 of group 01 here, as it does on pages 175, 173, 174, 171 and 172, giving
     * 1780101 under the page-id prefix rule.
     */
    public static final String GOOD_LESSON_BACK_CLICK_NAME = "返回";

    /** 课件学习**/
    public static final String GOOD_LESSON_STUDY_CLICK_CODE = "1780102";
    public static final String GOOD_LESSON_STUDY_CLICK_NAME = "课件学习";

    /** 下滑刷新**/
    public static final String GOOD_LESSON_DOWN_CLICK_CODE = "1780103";
    /**
     * Refresh and load-more take items 03 and 04 in the same group 01 as this page's other
     * actions; 1780104 is the highest item used for page 178.
     */
    public static final String GOOD_LESSON_DOWN_CLICK_NAME = "下滑刷新";

    /** 上滑加载**/
    public static final String GOOD_LESSON_UP_CLICK_CODE = "1780104";
    public static final String GOOD_LESSON_UP_CLICK_NAME = "上滑加载";

    //-------------->考试详情

    /**
     * 页面 "考试详情"
     */
    public static final String PAGE_EXAM_DETAIL = "考试详情_175";

    /** 返回**/
    public static final String EXAM_DETAIL_BACK_CLICK_CODE = "1750101";
    /**
     * The name 返回 is shared with other pages, so only the code 1750101 identifies back on page
     * 175.
     */
    public static final String EXAM_DETAIL_BACK_CLICK_NAME = "返回";

    /** 开始考试 **/
    public static final String EXAM_DETAIL_START_CLICK_CODE = "1750102";
    /**
     * Start exam is item 02 of group 01 on page 175, which gives 1750102.
     */
    public static final String EXAM_DETAIL_START_CLICK_NAME = "开始考试";

    //-------------->在学专业

    /**
     * 页面 "在学专业"
     */
    public static final String PAGE_MY_PROFESSIONAL = "在学专业_173";

    /** 返回**/
    public static final String MY_PROFESSIONAL_BACK_CLICK_CODE = "1730101";
    public static final String MY_PROFESSIONAL_BACK_CLICK_NAME = "返回";

    /** 专业标题**/
    public static final String MY_PROFESSIONAL_HEADER_CLICK_CODE = "1730102";
    /**
     * Page 173 codes run from 1730101 to 1730104, all in group 01.
     */
    public static final String MY_PROFESSIONAL_HEADER_CLICK_NAME = "专业标题";

    /** 课件**/
    public static final String MY_PROFESSIONAL_LESSON_CLICK_CODE = "1730103";
    public static final String MY_PROFESSIONAL_LESSON_CLICK_NAME = "课件";

    /** 考试**/
    public static final String MY_PROFESSIONAL_EXAM_CLICK_CODE = "1730104";
    public static final String MY_PROFESSIONAL_EXAM_CLICK_NAME = "考试";

    //-------------->专业详情

    /**
     * 页面 "专业详情"
     */
    public static final String PAGE_PROFESSIONAL_DETAIL = "专业详情_174";

    /** 返回**/
    public static final String PROFESSIONAL_BACK_CLICK_CODE = "1740101";
    /**
     * Page 174 holds six actions in one group, items 01 to 06, from 1740101 through 1740106.
     */
    public static final String PROFESSIONAL_BACK_CLICK_NAME = "返回";

    /** 立即报名**/
    public static final String PROFESSIONAL_START_CLICK_CODE = "1740102";
    public static final String PROFESSIONAL_START_CLICK_NAME = "立即报名";

    /** 展开/收起**/
    public static final String PROFESSIONAL_SHOW_HIDE_CLICK_CODE = "1740103";
    /**
     * A single code, 1740103, covers both expanding and collapsing, so the two states share one
     * code; the main page uses separate codes, 1690104 and 1690105.
     */
    public static final String PROFESSIONAL_SHOW_HIDE_CLICK_NAME = "展开/收起";

    /** 课件**/
    public static final String PROFESSIONAL_LESSON_CLICK_CODE = "1740104";
    /**
     * The names 课件 and 考试 also appear on pages 173 and 172 with different codes; for 课件 these are
     * 1730103, 1740104 and 1720103.
     */
    public static final String PROFESSIONAL_LESSON_CLICK_NAME = "课件";

    /** 考试**/
    public static final String PROFESSIONAL_EXAM_CLICK_CODE = "1740105";
    public static final String PROFESSIONAL_EXAM_CLICK_NAME = "考试";

    /** 锁定**/
    public static final String PROFESSIONAL_LOCK_CLICK_CODE = "1740106";
    public static final String PROFESSIONAL_LOCK_CLICK_NAME = "锁定";

    //-------------->学习任务已完成列表

    /**
     * 页面 "学习任务已完成列表"
     */
    public static final String COMPLETED_FRAGMENT = "学习任务已完成列表-171-03";

    /** 返回**/
    public static final String LEARNING_TASKS_BACKBUTTON_CLICK_CODE = "1710101";
    /**
     * The learning-task page labels use hyphens and a third part, 171-03 here and 171-02 for the
     * other list, unlike the underscore form used elsewhere; their codes still start with 171.
     */
    public static final String LEARNING_TASKS_BACKBUTTON_CLICK_NAME = "返回";

    /** 已完成tab**/
    public static final String LEARNING_TASKS_COMPLETED_TAB_CLICK_CODE = "1710201";
    /**
     * Page 171 codes are split by group: 01 for back, 02 for this list, 03 for the other list; for
     * example, 1710201 is group 02, item 01.
     */
    public static final String LEARNING_TASKS_COMPLETED_TAB_CLICK_NAME = "已完成tab";

    /** 点击未完成学习任务**/
    public static final String LEARNING_TASKS_UNCOMPLETED_CLICK_CODE = "1710202";
    public static final String LEARNING_TASKS_UNCOMPLETED_CLICK_NAME = "点击未完成学习任务";

    //-------------->学习任务未完成列表

    /**
     * 页面 "学习任务未完成列表"
     */
    public static final String UNCOMPLETED_FRAGMENT = "学习任务未完成列表-171-02";

    /** 未完成tab**/
    public static final String LEARNING_TASKS_UNCOMPLETED_TAB_CLICK_CODE = "1710301";
    /**
     * Group 03 of page 171 belongs to this list, so its tab is 1710301 and its item click is
     * 1710302.
     */
    public static final String LEARNING_TASKS_UNCOMPLETED_TAB_CLICK_NAME = "未完成tab";

    /** 点击已完成学习任务**/
    public static final String LEARNING_TASKS_COMPLETED_CLICK_CODE = "1710302";
    public static final String LEARNING_TASKS_COMPLETED_CLICK_NAME = "点击已完成学习任务";

    //-------------->学习任务详情

    /**
     * 页面 "学习任务详情"
     */
    public static final String LEARNING_TASKS_DETAIL = "学习任务详情-172-01";

    /** 返回**/
    public static final String LEARNING_TASKS_DETAIL_BACKBUTTON_CLICK_CODE = "1720101";
    /**
     * The detail page 172 keeps all its codes in group 01, with back at 1720101.
     */
    public static final String LEARNING_TASKS_DETAIL_BACKBUTTON_CLICK_NAME = "返回";

    /** 课件**/
    public static final String LEARNING_TASKS_DETAIL_LESSON_CLICK_CODE = "1720103";
    public static final String LEARNING_TASKS_DETAIL_LESSON_CLICK_NAME = "课件";

    /** 考试**/
    public static final String LEARNING_TASKS_DETAIL_EXAM_CLICK_CODE = "1720104";
    public static final String LEARNING_TASKS_DETAIL_EXAM_CLICK_NAME = "考试";

    /** 零售学院首页 **/
    public static final String PAGE_MAIN = "零售学院首页_169";

    /** 最近在学专业课件 **/
    public static final String COURSE_CODE = "1690303";
    /**
     * Main page 169 codes are grouped by section: 01 for certificates and expand or collapse, 02
     * for tasks, 03 for recent majors, 04 for sign-up, 05 for courses, 06 for the guide. For
     * example, 1690303 is section 03, item 03. The declarations here are not in numeric order, so
     * scan the whole block before taking a new code.
     */
    public static final String COURSE_NAME = "最近在学专业课件";

    /** 全部在学专业 **/
    public static final String PRO_ALL_CODE = "1690301";
    public static final String PRO_ALL_NAME = "全部在学专业";

    /** 最近在学专业考试 **/
    public static final String EXAM_CODE = "1690304";
    public static final String EXAM_NAME = "最近在学专业考试";

    /** 最近在学专业详情 **/
    public static final String PRO_DETAIL_CODE = "1690302";
    public static final String PRO_DETAIL_NAME = "最近在学专业详情";

    /** 全部我的任务 **/
    public static final String ALL_TASK_CODE = "1690201";
    public static final String ALL_TASK_NAME = "全部我的任务";

    /** 点击最近任务详情 **/
    public static final String TASK_DETAIL_CODE = "1690202";
    /**
     * The stored name 最近任务详情 lacks the 点击 prefix shown in the Javadoc above; the string value is
     * what gets read.
     */
    public static final String TASK_DETAIL_NAME = "最近任务详情";

    /** 已获得证书 **/
    public static final String CREDENTIALS_CODE = "1690102";
    public static final String CREDENTIALS_NAME = "已获得证书";

    /** 已失效证书 **/
    public static final String LOSE_CREDENTIALS_CODE = "1690101";
    /**
     * 1690101 is declared after 1690102 even though it is the lower code; group 01 holds items 01
     * to 05.
     */
    public static final String LOSE_CREDENTIALS_NAME = "已失效证书";

    /** 未解锁专业 **/
    public static final String LOCK_CREDENTIALS_CODE = "1690103";
    public static final String LOCK_CREDENTIALS_NAME = "未解锁专业";

    /** 向下展开 **/
    public static final String MORE_DOWN_CODE = "1690104";
    /**
     * Expand and collapse have separate codes here, 1690104 and 1690105, unlike the single toggle
     * code 1740103 on page 174.
     */
    public static final String MORE_DOWN_NAME = "向下展开";

    /** 向上收起 **/
    public static final String MORE_UP_CODE = "1690105";
    public static final String MORE_UP_NAME = "向上收起";



    /** 专业报名 **/
    public static final String APPLY_CODE = "1690401";
    /**
     * Sign-up is the only item in group 04, with code 1690401.
     */
    public static final String APPLY_NAME = "专业报名";

    /** 全部精选好课 **/
    public static final String ALL_COURSE_CODE = "1690501";
    public static final String ALL_COURESE_NAME = "全部精选好课";

    /** 精选好课 **/
    public static final String G00D_COURESE_CODE = "1690502";
    public static final String GOOD_COURESE_NAME = "精选好课";

    /** 换一换 **/
    public static final String CHANGE_CODE = "1690503";
    public static final String CHANGE_NAME = "换一换";

    /** 零售学院引导页弹框 **/
    public static final String DOC_DIALOG_CODE = "1690601";
    /**
     * Group 06 covers the guide dialog, its left and right swipes, and the profile prompt, which
     * are items 1690601 to 1690604.
     */
    public static final String DOC_DIALOG_NAME = "零售学院引导页弹框";

    /** 零售学院引导页左滑 **/
    public static final String LEFT_CODE = "1690602";
    public static final String LEFT_NAME = "零售学院引导页左滑";

    /** 零售学院引导页右滑 **/
    public static final String RIGHT_CODE = "1690603";
    public static final String RIGHT_NAME = "零售学院引导页右滑";

    /** 完善学习档案 **/
    public static final String COMPLETE_CODE = "1690604";
    /**
     * The name value carries a 点击 prefix that the Javadoc above does not show.
     */
    public static final String COMPLETE_NAME = "点击完善学习档案";

    /** 完善档案页 **/
    public static final String PAGE_DOC = "零售学院完善档案页_181";

    /** 保存信息 **/
    public static final String SAVE_CODE = "1810101";
    /**
     * Save is the only code declared for page 181, and 1810101 follows the same page-id prefix
     * rule.
     */
    public static final String SAVE_NAME = "零售学院完善档案保存";


}
