package com.mivaro.mobile.pscassistant.home.constants;

import com.mivaro.mobile.pscassistant.R;

/**
 * 首页常量
 */
public class HomePageConstants {
    /** 标签轮播的 8 个指示点 */
    public static final int[] TAG_INDICATOR = {R.id.iv_indicator_1, R.id.iv_indicator_2, R.id.iv_indicator_3, R.id.iv_indicator_4,
            R.id.iv_indicator_5, R.id.iv_indicator_6, R.id.iv_indicator_7, R.id.iv_indicator_8};
}
