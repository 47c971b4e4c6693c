package com.mivaro.fundunfreeze.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the help pages inside the screen.
 */
final class HelpCenterWebClient extends WebViewClient {
    private final FundUnfreezeHelpCenterActivity activity;

    HelpCenterWebClient(FundUnfreezeHelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
