/*
 * Finds the CommodityFlowVideoView with id commodity_video_view once, in the constructor, so the
 * activity's layout must already be set or videoView stays null.
 */
package com.mivaro.mobile.pscassistant.detail.goodsdetail;

import android.app.Activity;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.view.CommodityFlowVideoView;

public class CommodityVideoHolder {
    private Activity activity;
    public CommodityFlowVideoView videoView;

    public CommodityVideoHolder(Activity activity) {
        this.activity = activity;
        videoView = activity.findViewById(R.id.commodity_video_view);
    }
}
