package com.mivaro.mobile.lsy.pageguide.view.impl;

import android.app.Activity;
import android.view.View;

import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;

/**
 * 在给出的蒙层上按编号展示页面引导（见 PageGuideHelper）。
 */
public class GuideDisplayer {
    public void display(Activity activity, int guideId, GuideLayer layer, View... targets) {
        PageGuideHelper.show(layer, guideId, null, targets);
    }
}
