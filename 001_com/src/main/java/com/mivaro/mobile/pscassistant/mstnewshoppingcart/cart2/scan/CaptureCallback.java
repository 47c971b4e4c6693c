/*
 * Defines what a scanning screen exposes to the scan handler: it receives decode results and
 * provides the viewfinder view, its message handler and viewfinder redraws.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.scan;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.mivaro.mobile.pscassistant.common.zxing.ViewfinderView;

public interface CaptureCallback {

    void handleDecode(Result result, Bitmap barcode);

    ViewfinderView getViewfinderView();

    Handler getHandler();

    void refreshViewfinder();
}
