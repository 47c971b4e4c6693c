package com.mivaro.mobile.lsy.pageguide.display.helper;

import android.app.Activity;
import android.view.View;

import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;

/**
 * 按编号展示页面引导（见 PageGuideHelper）。
 */
public class GuideShowHelper {
    public void show(Activity activity, int guideId, PageGuideCallback callback, View... targets) {
        PageGuideHelper.show(activity, guideId, callback, targets);
    }
}
