/*
 * Builds one launch intent per target screen and packs that screen's arguments as extras. Host
 * screens are named as strings and loaded with Class.forName. Plugin screens carry a plugin
 * package and class and are started through DLPluginManager, some with
 * startPluginActivityForResult and request code -1, the others with startPluginActivity. Only the
 * isShowTitle variant of toWebview goes through the private startActivity helper, so it is the
 * only launcher affected by the finish-after-jump flag; the other host-screen launchers start the
 * intent on the context directly.
 */
package com.mivaro.mobile.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.list.constant.SearchConstants;
import com.mivaro.mobile.ucwv.ui.WebViewActivity;
import com.mivaro.mobile.ucwv.utils.WebviewUtils;

/**
 * Starts screens from any Context. Host-app screens are resolved by class name at runtime; plugin
 * screens are started through DLPluginManager under the package "com.mivaro.mobile.study".
 */
public class SuningIntent {
    private Context mContext;
    /**
     * Read only by the private start helpers; when true and the context is an Activity, that
     * Activity is finished right after the launch.
     */
    private boolean isFinishActivityAfterJump;


    public SuningIntent(Context context) {
        this(context, false);
    }


    public SuningIntent(Context context, boolean isFinishAfterJump) {
        this.mContext = context;
        this.isFinishActivityAfterJump = isFinishAfterJump;
    }


    /**
     * A non-Activity context has no task to launch into, so NEW_TASK is added; finishing is
     * skipped in that case because there is no Activity to finish.
     */
    private void startActivity(Intent intent) {
        boolean isActivityContext = mContext instanceof Activity;
        if (!isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        if (isFinishActivityAfterJump && isActivityContext) {
            ((Activity)mContext).finish();
        }
    }


    /**
     * Returns without launching for a non-Activity context, because only an Activity can receive
     * the result.
     */
    private void startActivityForResult(Intent intent, int requestCode) {
        boolean isActivityContext = mContext instanceof Activity;
        if (!isActivityContext) {
            return;
        }
        ((Activity)mContext).startActivityForResult(intent, requestCode);
        if (isFinishActivityAfterJump) {
            ((Activity)mContext).finish();
        }
    }


    /**
     * The URL goes under background, the key shared by all three toWebview overloads; study is set
     * to true and the title goes under activityName.
     */
    public void toWebview(String url, boolean exam, String title) {
        Intent intent = new DLIntent();
        try {
            intent.setClass(mContext, Class.forName("com.mivaro.mobile.ucwv.ui.WebViewActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("study", true);
        intent.putExtra("background", url);
        intent.putExtra("exam", exam);
        intent.putExtra("activityName", title);
        mContext.startActivity(intent);
    }


    public void toWebview(String url) {
        Intent intent = new DLIntent();
        try {
            intent.setClass(mContext, Class.forName("com.mivaro.mobile.ucwv.ui.WebViewActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("background", url);
        mContext.startActivity(intent);
    }


    /**
     * KEY_FROM is always sent as an empty string.
     */
    public void toVideo(VideoInfo videoInfo) {
        Intent intent = new DLIntent();
        try {
            intent.setClass(mContext, Class.forName("com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("video_info", videoInfo);
        intent.putExtra("KEY_FROM", "");
        mContext.startActivity(intent);
    }


    /**
     * mContext must be an Activity here, since it is cast directly; the player's result comes back
     * to that Activity's onActivityResult with request code 10.
     */
    public void toVideoResult(VideoInfo videoInfo) {
        Intent intent = new DLIntent();
        try {
            intent.setClass(mContext, Class.forName("com.mivaro.mobile.pscassistant.detail.ui.SuningVideoActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("video_info", videoInfo);
        intent.putExtra("KEY_FROM", "");
        ((Activity)mContext).startActivityForResult(intent, 10);
    }


    public void toSearch(String keyword) {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.list.ui.SearchCourseListActivity");
        intent.putExtra("KEY_SEARCH_KEWORD", keyword);
        DLPluginManager.getInstance(mContext).startPluginActivityForResult(mContext, intent, -1);
    }


    /**
     * Same target as toSearch, plus a source marker telling the search page that the keyword came
     * from history.
     */
    public void toSearchFromHistory(String keyword) {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.list.ui.SearchCourseListActivity");
        intent.putExtra("KEY_SEARCH_KEWORD", keyword);
        intent.putExtra("KEY_WHERE_FROM_SEARCH_KEWORD", SearchConstants.KEY_FROM_HISTORY);
        DLPluginManager.getInstance(mContext).startPluginActivityForResult(mContext, intent, -1);
    }


    public void goSearch(String keyword) {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.list.ui.GoSearchActivity");
        // The keyword extra is added only when GeneralUtils.isNotNull accepts it; otherwise the
        // page gets no go_search_keyWord extra at all.
        if (GeneralUtils.isNotNull(keyword))
            intent.putExtra("go_search_keyWord", keyword);
        DLPluginManager.getInstance(mContext).startPluginActivityForResult(mContext, intent, -1);
    }


    public void joinTalents() {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.talent.ui.ToJoinTalentsActivity");
        DLPluginManager.getInstance(mContext).startPluginActivityForResult(mContext, intent, -1);
    }


    public void talentsCollection() {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.talent.ui.TalentsCollectionActivity");
        DLPluginManager.getInstance(mContext).startPluginActivityForResult(mContext, intent, -1);
    }

    public void toPersonalInfo() {
        Intent intent = new DLIntent();
        try {
            intent.setClass(mContext, Class.forName("com.mivaro.mobile.pscassistant.myinfo.homepage.ui.PersonalInfoActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        mContext.startActivity(intent);
    }

    public void toCourseDetail(String courseId) {
        // 课程详情评价
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MainCommentsActivity");
        intent.putExtra("course_id", courseId);
        DLPluginManager.getInstance(mContext).startPluginActivity(mContext, intent);
    }

    public void toReplyList(String replyId) {// 我的评论跳转
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.AllReplyActivity");
        intent.putExtra("reply_id", replyId);
        DLPluginManager.getInstance(mContext).startPluginActivity(mContext, intent);
    }

    /**
     * Same screen as the one-argument overload, with lesson_id added alongside reply_id.
     */
    public void toReplyList(String replyId, String lessonId) {// 我的评论跳转
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.AllReplyActivity");
        intent.putExtra("reply_id", replyId);
        intent.putExtra("lesson_id", lessonId);
        DLPluginManager.getInstance(mContext).startPluginActivity(mContext, intent);
    }

    /**
     * 跳转首页
     * */
    public void toHome() {
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.base.main.ui.MainActivity");
        DLPluginManager.getInstance(mContext).startPluginActivity(mContext, intent);
    }

    /**
     * WebView跳转，可控制是否显示标题
     */
    public void toWebview(String url, String isShowTitle) {
        // Unlike the other WebView launchers, this one refers to WebViewActivity by class and uses
        // the shared startActivity helper, so it works from a non-Activity context and honours
        // isFinishActivityAfterJump.
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("background", url);
        intent.putExtra("isShowTitle", isShowTitle);
        // The statistics source is added only when the context is a SuningActivity, and is derived
        // from that activity's page name.
        if (mContext instanceof SuningActivity) {
            intent.putExtra("webview_source",
                    WebviewUtils.genWapStatisticTitle(((SuningActivity) mContext).getPagerStatistics()));
        }
        startActivity(intent);
    }
}
