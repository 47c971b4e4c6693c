package com.mivaro.mobile.lsy.pageguide.callback;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.core.GuideShownStore;

/**
 * 页面引导的结果：引导展示完（点击关闭）时记下该引导已看过。
 */
public class PageGuideCallback {
    private static final String TAG = "PageGuideCallback";
    private final Context context;

    public PageGuideCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onGuideFinished(int guideId) {
        SuningLog.d(TAG, "guide " + guideId + " finished");
        GuideShownStore.setShown(guideId);
    }

    /** 引导提示的位置。 */
    public static class GuidePosition extends GuideLayer.MarginInfo {
    }

    /** 引导提示的位置与缩放。 */
    public static class PlacedItemInfo extends GuideLayer.MarginInfo {
    }
}
