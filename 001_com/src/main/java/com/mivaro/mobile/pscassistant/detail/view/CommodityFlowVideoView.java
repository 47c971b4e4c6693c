package com.mivaro.mobile.pscassistant.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 商品视频所在的容器
 */
public class CommodityFlowVideoView extends FrameLayout {

    public CommodityFlowVideoView(Context context) {
        super(context);
    }

    public CommodityFlowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
