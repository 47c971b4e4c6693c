package com.mivaro.mobile.pscassistant.base.webview.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivaro.mobile.pscassistant.R;

/**
 * 放在 tab 里的网页：子类在 onCreate 前设好 url
 */
public class BaseWebViewFragment extends Fragment {
    protected String url;
    protected WebView webView;
    /** 网页下方的补充支付参数入口，默认隐藏 */
    protected View appendPayParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        appendPayParams = view.findViewById(R.id.tv_append_pay_params);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }

    /**
     * 网页区域的背景色
     */
    public View applyBackgroundColor(View view, int colorRes) {
        view.setBackgroundColor(getResources().getColor(colorRes));
        return view;
    }
}
