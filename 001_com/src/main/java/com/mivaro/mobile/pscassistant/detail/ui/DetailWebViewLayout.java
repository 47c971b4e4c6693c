/*
 * Shows a product's detail HTML in an embedded WebView and, when the product has a video address,
 * a video player beside it. The constructor inflates the layout, configures the WebView and
 * installs its client. loadDetail then loads the HTML and passes the video address to setVideoUrl,
 * which shows or hides the player and wires its full-screen button. stopVideo can be called by the
 * host to pause playback. Each method that calls PatchProxy first returns without running its own
 * body when the proxy reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;

/**
 * 新商品详情页面：商品详情
 */
public class DetailWebViewLayout extends LinearLayout implements ClickListener{

    /**
     * Passed to every PatchProxy.proxy call made by this class; the inner WebViewClient and click
     * listener each declare their own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 宿主Activity
     */
    private Activity hostActivity;
    /**
     * 视图绘制工具
     */
    private LayoutInflater layoutInflater;
    /**
     * 界面是否有效
     */
    private boolean active = true;
    /**
     * 是否已经加载
     */
    private Boolean loaded = true;
    /**
     * 商品详情Web视图
     */
    private WebView webView;
    /**
     * 商品详情视频
     */
    private SuningVideoView videoView;

    /**
     * The context must be an Activity, because it is cast to one here and later used for toasts,
     * strings and navigation; any other Context fails with ClassCastException.
     */
    public DetailWebViewLayout(Context context) {
        super(context);
        this.hostActivity = (Activity) context;
        this.layoutInflater = LayoutInflater.from(hostActivity);
        // 初始化视图
        View View = layoutInflater.inflate(R.layout.layout_commodity_webview, null);
        this.addView(View, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = (WebView) View.findViewById(R.id.webview);
        videoView = (SuningVideoView) View.findViewById(R.id.video_detail);
        WebSettings settings = webView.getSettings();
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen, so wide detail HTML is not cropped.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        settings.setSupportZoom(true);
        // Built-in controls are what enable pinch zoom; only their on-screen buttons are switched
        // off on the next line.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮

        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself rather than handing it
                // to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 20774, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }

                if ("prd".equals(SuningUrl.ENVIRONMENT)) {
                    handler.cancel();
                    SuningToast2.show(hostActivity, hostActivity.getString(R.string.goods_info_webview_error));
                } else {
                    // 非生产环境忽略证书错误
                    handler.proceed();
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClick2() {
        active = true;
    }

    public void loadDetail(final GoodsDetailBean detailBean) {
        if (PatchProxy.proxy(new Object[]{detailBean}, this, changeQuickRedirect, false, 20771, new Class[]{GoodsDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // When the bean or its HTML is null or empty, nothing is loaded and the video view keeps
        // whatever state it had.
        if (detailBean != null && detailBean.getDetailHtml() != null && !TextUtils.isEmpty(detailBean.getDetailHtml())) {
            if (!TextUtils.isEmpty(detailBean.getDetailPartVedioUrl())) {
                // With a video present, 35 line breaks are placed before the HTML so the page
                // content begins further down; loadData reads the charset from the MIME type
                // string, so no separate encoding is passed.
                webView.loadData("<br/><br/><br/><br/><br/>" +
                        "<br/><br/><br/><br/><br/><br/>" +
                        "<br/><br/><br/><br/><br/><br/>" +
                        "<br/><br/><br/><br/><br/><br/>" +
                        "<br/><br/><br/><br/><br/><br/>" +
                        "<br/><br/><br/><br/><br/><br/>" + detailBean.getDetailHtml(), "text/html;charset=UTF-8", null);
            } else {
                webView.loadData(detailBean.getDetailHtml(), "text/html;charset=UTF-8", null);
                // 加载图片详情HTML
            }
            // Reached only after HTML was loaded; an empty video address here hides the player.
            setVideoUrl(detailBean.getDetailPartVedioUrl());
        }
    }

    public void setVideoUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 20772, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty address hides the player and installs no full-screen listener.
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("\\", "");
            videoView.setVisibility(View.VISIBLE);
            videoView.setFullScreenEnable(true);
            videoView.setVideoPath(url);
            // The player is set up either way; off Wi-Fi the user only gets a hint toast.
            if (!NetUtils.isWifi(hostActivity)) {
                SuningToast2.show(hostActivity, hostActivity.getResources().getString(R.string.act_commodity_flow_video_view_wifi_hint));
            }
            videoView.setOnFullScreenListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20775, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Full-screen playback is opened through IntentNavigator with the player's
                    // current video info and the request code 0x103.
                    IntentNavigator intentNavigator = new IntentNavigator(hostActivity);
                    intentNavigator.openVideo(videoView.getVideoInfo(), 0x103);
                }
            });
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    public void stopVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20773, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only a player that has started is paused; an idle player is left as it is.
        if (videoView != null) {
            SuningLog.e("shipin", "stopVideo: 存在videoView");
            if (videoView.hasStart()) {
                SuningLog.e("shipin", "stopVideo: 执行videoView.pause();");
                videoView.pause();
            }
        }
    }
}
