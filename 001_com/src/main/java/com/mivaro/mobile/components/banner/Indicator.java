package com.mivaro.mobile.components.banner;

/**
 * 轮播图的页码指示。
 */
public final class Indicator {
    private Indicator() {
    }

    /** 指示器：页数与当前页（position 可超过页数，按页数取余显示）。 */
    public interface ISNIndicator {
        void setIndicatorCount(int count);

        void setCurrentItem(int position);
    }
}
