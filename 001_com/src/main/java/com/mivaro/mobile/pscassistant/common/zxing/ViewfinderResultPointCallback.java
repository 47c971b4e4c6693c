package com.mivaro.mobile.pscassistant.common.zxing;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 识别中找到的点画到取景框上
 */
public class ViewfinderResultPointCallback implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (viewfinderView != null) {
            viewfinderView.addPossibleResultPoint(point);
        }
    }
}
