package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivaro.mobile.paysdk.PayBaseFragment;

/**
 * A protocol page ("url"), titled by "name" when given.
 */
public class QPayProtocolFragment extends PayBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getString("name") != null) {
            setTitleText(args.getString("name"));
        }
        WebView web = new WebView(getActivity());
        web.setWebViewClient(new WebViewClient());
        if (args != null && args.getString("url") != null) {
            web.loadUrl(args.getString("url"));
        }
        return web;
    }
}
