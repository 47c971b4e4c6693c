package com.mivaro.oneplayer.control.control.own.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivaro.oneplayer.ad.AdBrideImpl;
import com.mivaro.oneplayer.ad.IAdBridge;
import com.mivaro.oneplayer.ad.IOutInfoProvider;
import com.mivaro.oneplayer.ad.IOutPlayerController;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.control.bridge.AbsAppInfoProvider;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 暂停广告：正片暂停时请求一张图片广告，显示在接入方给的暂停广告区域（没有时在播放器容器上），
 * 继续播放或停止时移除
 */
public class PauseAdControlImpl extends AbsAdControlImpl<IAdBridge> {
    private ImageView adView;

    public PauseAdControlImpl(ControlCore core, IOutInfoProvider outInfoProvider) {
        super(core, outInfoProvider);
    }

    @Override
    protected IAdBridge createBridge() {
        return new AdBrideImpl();
    }

    @Override
    protected List<IAdCallBack> getCallBacks() {
        return core == null ? null : core.getPauseAdCallBacks();
    }

    /**
     * 暂停广告请求到就显示
     */
    @Override
    protected boolean isAutoPlay() {
        return true;
    }

    private ViewGroup getAdParent() {
        if (core.getAppInfoProvider() instanceof AbsAppInfoProvider
                && ((AbsAppInfoProvider) core.getAppInfoProvider()).getPauseAdParent() != null) {
            return ((AbsAppInfoProvider) core.getAppInfoProvider()).getPauseAdParent();
        }
        return core.getPlayerLayout();
    }

    @Override
    protected void detachPlayerController() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    @Override
    protected IOutPlayerController createOutPlayerController(final AdPlayerController.OutCallback outCallback) {
        return new IOutPlayerController() {
            private final Handler handler = new Handler(Looper.getMainLooper());
            private boolean showing;

            @Override
            public void play(final String url) {
                showing = true;
                ThreadPool.add(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = download(url);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!showing) {
                                    return;
                                }
                                if (bitmap == null) {
                                    outCallback.onError(-1);
                                    return;
                                }
                                show(bitmap);
                                outCallback.onPrepared();
                            }
                        });
                    }
                });
            }

            @Override
            public void pause() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void stop() {
                showing = false;
                detachPlayerController();
            }

            @Override
            public boolean isPlaying() {
                return showing;
            }

            @Override
            public int getCurrentPosition() {
                return 0;
            }
        };
    }

    private void show(Bitmap bitmap) {
        ViewGroup parent = getAdParent();
        if (parent == null) {
            return;
        }
        detachPlayerController();
        adView = new ImageView(parent.getContext());
        adView.setImageBitmap(bitmap);
        adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (bridge != null) {
                    bridge.clickAd();
                }
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        parent.addView(adView, lp);
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            LogUtils.error("pause ad image " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected int getAdType() {
        return 3;
    }

    /**
     * 暂停广告结束后不恢复正片，正片由用户继续
     */
    @Override
    protected void playMainVideo() {
    }
}
