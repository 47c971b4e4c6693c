package com.mivaro.mobile.lsy.pageguide.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.lsy.pageguide.PageGuide;
import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.core.GuideShownStore;
import com.mivaro.mobile.pscassistant.R;

/**
 * 页面引导的展示：引导（编号）还没展示过时，在页面上照亮给出的控件并附上提示，点击关闭后记下已展示。
 * 首页的新手引导介绍（PageGuideDialog）用编号 INTRO_GUIDE_ID。
 */
public class PageGuideHelper {
    public static final int INTRO_GUIDE_ID = 1;

    public static boolean needShowGuide(int guideId) {
        return PageGuide.needShow(guideId);
    }

    /** 首页是否还要弹出新手引导介绍。 */
    public static boolean shouldShowGuide() {
        return PageGuide.needShow(INTRO_GUIDE_ID);
    }

    public static void showGuide(Context context, int guideId, View... targets) {
        show(context, guideId, null, targets);
    }

    public static void showGuide(Activity activity, int guideId, PageGuideCallback callback, View... targets) {
        show(activity, guideId, callback, targets);
    }

    public static void showPageGuide(Activity activity, int guideId, PageGuideCallback callback, View... targets) {
        show(activity, guideId, callback, targets);
    }

    public static void showGuideIfNeeded(Activity activity, int guideId, PageGuideCallback callback, View... targets) {
        show(activity, guideId, callback, targets);
    }

    /** 按编号展示引导；已展示过、不是页面或页面已关闭时不展示。 */
    public static GuideLayer show(Context context, final int guideId, final PageGuideCallback callback, View... targets) {
        if (!(context instanceof Activity)) {
            return null;
        }
        return show(new GuideLayer((Activity) context), guideId, callback, targets);
    }

    /** 在给出的蒙层上按编号展示引导。 */
    public static GuideLayer show(GuideLayer layer, final int guideId, final PageGuideCallback callback, View... targets) {
        Activity activity = layer.getActivity();
        if (activity.isFinishing() || !needShowGuide(guideId)) {
            return null;
        }
        for (int i = 0; targets != null && i < targets.length; i++) {
            if (targets[i] != null) {
                layer.addItem(targets[i], i == 0 ? tip(activity) : null, null, null, null);
            }
        }
        layer.setOnDismiss(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onGuideFinished(guideId);
                } else {
                    GuideShownStore.setShown(guideId);
                }
            }
        });
        layer.show();
        return layer;
    }

    private static View tip(Activity activity) {
        TextView tip = new TextView(activity);
        tip.setText(R.string.lsy_page_guide_tip);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        return tip;
    }
}
