package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.guide.ui.GuideActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.AdvertisingActivity;

/**
 * 闪屏页的跳转：引导页、闪屏广告、取消登录后回到登录页
 */
public class BaseHelper {
    private final Activity activity;

    public BaseHelper(Activity activity) {
        this.activity = activity;
    }

    public void toGuidePage(int requestCode) {
        toGuidePage(null, requestCode);
    }

    /**
     * 打开引导页，带上启动时的数据（如推送链接）；看完后以结果 2222 返回
     */
    public void toGuidePage(Uri data, int requestCode) {
        Intent intent = new Intent(activity, GuideActivity.class);
        intent.setData(data);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_slide_right_ins, R.anim.activity_slide_left_out);
    }

    public void toAdvertisingPage(MSTAdvertiseContentResp.DataBean.AdvertisingVO advertising) {
        Intent intent = new Intent(activity, AdvertisingActivity.class);
        intent.putExtra("ad_content_key", advertising);
        activity.startActivity(intent);
    }

    /**
     * 自动登录被取消：打开登录页
     */
    public void handleLoginCancel() {
        Intent intent = new Intent(activity, LsyLoginActivity.class);
        intent.putExtra("ad_detail_tag", false);
        activity.startActivity(intent);
    }
}
