/*
 * Shows an agreement page in a WebView placed inside the base activity's content area. The title
 * comes from the "name" extra when present, otherwise a default protocol title. The page address
 * comes from the "url" extra.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.statistics.tools.SNInstrumentation;

/**
 * 免密协议
 */

public class QPayProtocolActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if(getIntent().getExtras().containsKey("name")) {
                setHeadTitle(getIntent().getExtras().getString("name"));
            } else {
                setHeadTitle(R.string.paysdk_qpay_protocol_title);
            }
        }
        // init container
        View content = getTopView();
        FrameLayout qpayProtocolRootLayout = (FrameLayout) content;
        // Relies on the base activity's top view being a FrameLayout whose second child is a
        // RelativeLayout, whose own second child is the FrameLayout that receives the web view.
        RelativeLayout containerLayout = (RelativeLayout) qpayProtocolRootLayout.getChildAt(1);
        FrameLayout childContainer = (FrameLayout) containerLayout.getChildAt(1);
        // setting web view
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // Turns on pinch zoom with the built-in controls so the agreement text can be enlarged.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SNInstrumentation.loadUrl(webView, getIntent().getExtras().getString("url"));
        childContainer.addView(webView);
    }
}
