package com.mivaro.mobile.lsy.pageguide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.core.GuideShownStore;
import com.mivaro.mobile.lsy.pageguide.core.callback.PositionCallback;
import com.mivaro.mobile.lsy.pageguide.core.shape.LightShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面引导：每个引导（编号）只展示一次。Builder 在页面上叠加本地引导（照亮控件并放上提示布局），
 * 每个提示布局同样只展示一次。
 */
public class PageGuide {
    private static final String KEY_TIP_PREFIX = "page_guide_tip_shown_";

    public interface ShowStateCallback {
        void onResult(boolean shouldShow);
    }

    /** 该引导还没有展示过。 */
    public static boolean needShow(int guideId) {
        return !GuideShownStore.isShown(guideId);
    }

    /** 在主线程回调该引导是否需要展示。 */
    public static void queryShowState(final int guideId, final ShowStateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(needShow(guideId));
            }
        });
    }

    /**
     * 叠加本地引导：with 给出页面，addGuide 加引导项，build 得到蒙层（已展示过的提示布局不再加入），
     * 蒙层关闭时记下其中的提示布局已展示。
     */
    public static class Builder {
        protected Context context;
        protected final List<Object[]> guides = new ArrayList<>();

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder addGuide(View target, int tipLayout, final PositionCallback callback, LightShape shape) {
            final GuideLayer.MarginInfo info = new GuideLayer.MarginInfo();
            add(target, tipLayout, new GuideLayer.Placer() {
                @Override
                public void place(float rightSpace, float bottomSpace, android.graphics.RectF rect, GuideLayer.MarginInfo i) {
                    callback.onPosition(rightSpace, bottomSpace, rect, info);
                }
            }, info, shape);
            return this;
        }

        protected void add(View target, int tipLayout, GuideLayer.Placer placer, GuideLayer.MarginInfo info, LightShape shape) {
            guides.add(new Object[]{target, tipLayout, placer, info, shape});
        }

        public GuideLayer build() {
            final GuideLayer layer = new GuideLayer((Activity) context);
            final List<Integer> layouts = new ArrayList<>();
            for (Object[] guide : guides) {
                int tipLayout = (Integer) guide[1];
                if (SuningSP.getInstance().getPreferencesVal(KEY_TIP_PREFIX + tipLayout, false)) {
                    continue;
                }
                layouts.add(tipLayout);
                View tip = LayoutInflater.from(context).inflate(tipLayout, layer, false);
                layer.addItem((View) guide[0], tip, (GuideLayer.Placer) guide[2], (GuideLayer.MarginInfo) guide[3],
                        (LightShape) guide[4]);
            }
            layer.setOnDismiss(new Runnable() {
                @Override
                public void run() {
                    for (Integer layout : layouts) {
                        SuningSP.getInstance().putPreferencesVal(KEY_TIP_PREFIX + layout, true);
                    }
                }
            });
            if (layouts.isEmpty()) {
                return new GuideLayer((Activity) context) {
                    @Override
                    public void show() {
                    }
                };
            }
            return layer;
        }
    }
}
