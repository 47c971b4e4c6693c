package com.mivaro.mobile.lsy.pageguide;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.mivaro.mobile.lsy.pageguide.callback.PageGuideCallback;
import com.mivaro.mobile.lsy.pageguide.core.GuideLayer;
import com.mivaro.mobile.lsy.pageguide.core.position.GuidePositionCallback;
import com.mivaro.mobile.lsy.pageguide.core.position.OnPositionCallback;
import com.mivaro.mobile.lsy.pageguide.core.shape.HighlightShape;
import com.mivaro.mobile.lsy.pageguide.core.style.DefaultGuideStyle;

/**
 * 页面引导的查询与本地引导的构建（同 PageGuide）：check / request 在主线程回调该引导是否需要展示。
 */
public class PageGuideManager {
    public interface OnGuideCheckListener {
        void onChecked(boolean needShow);
    }

    public interface Callback {
        void onResult(boolean needShow);
    }

    public interface GuideCallback {
        void onResult(boolean needShow);
    }

    public static boolean isGuideEnabled(int guideId) {
        return PageGuide.needShow(guideId);
    }

    public static boolean shouldShow(int guideId) {
        return PageGuide.needShow(guideId);
    }

    public static void checkGuide(int guideId, final OnGuideCheckListener listener) {
        PageGuide.queryShowState(guideId, new PageGuide.ShowStateCallback() {
            @Override
            public void onResult(boolean shouldShow) {
                listener.onChecked(shouldShow);
            }
        });
    }

    public static void checkGuide(int guideId, final Callback callback) {
        PageGuide.queryShowState(guideId, new PageGuide.ShowStateCallback() {
            @Override
            public void onResult(boolean shouldShow) {
                callback.onResult(shouldShow);
            }
        });
    }

    public static void requestGuide(int guideId, final GuideCallback callback) {
        PageGuide.queryShowState(guideId, new PageGuide.ShowStateCallback() {
            @Override
            public void onResult(boolean shouldShow) {
                callback.onResult(shouldShow);
            }
        });
    }

    /**
     * 本地引导的构建，同 PageGuide.Builder。
     */
    public static class Builder extends PageGuide.Builder {
        @Override
        public Builder with(Context context) {
            super.with(context);
            return this;
        }

        public Builder addHighlight(View target, int tipLayout, final OnPositionCallback callback, HighlightShape shape) {
            final PageGuideCallback.GuidePosition pos = new PageGuideCallback.GuidePosition();
            add(target, tipLayout, new GuideLayer.Placer() {
                @Override
                public void place(float rightSpace, float bottomSpace, RectF rect, GuideLayer.MarginInfo info) {
                    callback.onPosition(rightSpace, bottomSpace, rect, pos);
                }
            }, pos, shape);
            return this;
        }

        public Builder addGuide(View target, int tipLayout, final GuidePositionCallback callback, DefaultGuideStyle style) {
            final PageGuideCallback.PlacedItemInfo info = new PageGuideCallback.PlacedItemInfo();
            add(target, tipLayout, new GuideLayer.Placer() {
                @Override
                public void place(float rightSpace, float bottomSpace, RectF rect, GuideLayer.MarginInfo i) {
                    callback.onPosition(rightSpace, bottomSpace, rect, info);
                }
            }, info, style);
            return this;
        }
    }
}
