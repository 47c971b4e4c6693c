/*
 * Moves the player, ad, watermark and channel-number views in and out of the ControlCore's player
 * container. Every change to those views and to the shared ContainerInfo runs inside a runnable
 * passed to core.runOnUiThread. loadWatermark and showChannelNumber only build a view and store it
 * in ContainerInfo. attachPlayer2 is the method that adds those views to the container, placing
 * them just above the primary view, and it also schedules the channel number's removal.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.view.PNoView;
import com.mivaro.oneplayer.utils.ImageUtils;
import com.mivaro.oneplayer.utils.ParseUtil;
import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * view的一些辅助方法
 */
public class ViewHelper {
    /**
     * Record of which view fills each slot, read through core.getContainerInfo() and changed by
     * the helpers below. hasWatermark tells attachPlayer2 whether watermarkView belongs in the
     * container.
     */
    public static class ContainerInfo {
        public View primaryView;
        public View secondaryView;               // 广告视图
        public ImageView watermarkView;          // 水印
        public PNoView channelNumberView;        // 节目编号浮层
        public boolean hasWatermark;             // 是否有水印
    }

    /**
     * A null core means nothing happens, even when the view is not null.
     */
    public static void setViewVisible(final boolean isVisible, final View view, ControlCore core) {
        if (core != null) {
            core.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyVisibility(isVisible, view);
                }
            });
        }
    }


    /**
     * Hiding uses GONE, so the view takes no layout space. Only direct SurfaceView children get
     * the same visibility; SurfaceViews nested deeper keep their own.
     */
    private static void applyVisibility(boolean isVisible, View view) {
        if (view != null) {
            final int visible = isVisible ? View.VISIBLE : View.GONE;
            view.setVisibility(visible);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View childView = ((ViewGroup) view).getChildAt(i);
                    if (childView instanceof SurfaceView) {
                        childView.setVisibility(visible);
                    }
                }
            }
        }
    }

    /**
     * 向容器中添加播放器视图
     *
     * @param container  容器
     * @param playerView 播放器视图
     * @param isAd       是否是广告
     */
    public static void attachPlayer2(final ViewGroup container, final View playerView, ControlCore core, final boolean isAd) {
        // Makes playerView the main-slot view, or the ad-slot view when isAd is true, and hides
        // the other slot's view. After a main attach it also inserts any pending watermark and
        // channel-number views. A null container, view or core returns before anything is posted.
        LogUtils.error("ViewHelper attachPlayer()" + playerView);
        if (container == null || playerView == null || core == null) {
            return;
        }

        // Android P 及以上将播放器视图背景设为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The black background is set on the calling thread before the rest is posted, and
            // only on API 28 and above.
            playerView.setBackgroundColor(Color.BLACK);
        }

        core.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 获得当前容器信息
                ContainerInfo containerInfo = core.getContainerInfo();

                // Visibility is read before this runs, so the early return needs the view to be
                // already in its slot and already shown.
                boolean wasVisible = playerView.getVisibility() == View.VISIBLE;
                applyVisibility(true, playerView);
                if (!isAd) {
                    // 如果主视图已经添加且可见，则不需要做任何事情
                    if (containerInfo.primaryView == playerView && wasVisible) {
                        return;
                    }
                    // A view that is the same as the current one but hidden still reaches this
                    // line: it is removed and added again, which also puts it on top. A different
                    // old main view is detached, not only hidden.
                    container.removeView(containerInfo.primaryView);
                    containerInfo.primaryView = playerView;
                    // 隐藏广告视图及其SurfaceView
                    if (containerInfo.secondaryView != null) {
                        // The ad view stays in the container and is only hidden, together with its
                        // direct SurfaceView children.
                        applyVisibility(false, containerInfo.secondaryView);
                    }
                    container.addView(playerView);
                } else if (isAd) {

                    // 如果广告视图已经添加且可见，则不需要做任何事情
                    if (containerInfo.secondaryView == playerView && wasVisible) {
                        return;
                    }
                    // The ad slot is replaced the same way as the main slot. The main view is then
                    // hidden but not removed, so it keeps its place among the children.
                    container.removeView(containerInfo.secondaryView);
                    containerInfo.secondaryView = playerView;
                    // 隐藏主视图及其SurfaceView
                    if (containerInfo.primaryView != null) {
                        applyVisibility(false, containerInfo.primaryView);
                    }
                    container.addView(playerView);
                }
                // The watermark is inserted only after a main attach and only while it has no
                // parent. When hasWatermark is false it is removed, on ad attaches too. An ad
                // attach with a watermark present leaves it where it is.
                if (!isAd && containerInfo.hasWatermark && containerInfo.watermarkView != null
                        && containerInfo.watermarkView.getParent() == null) {
                    // Inserting at index + 1 puts the watermark directly above the main view. For
                    // example, with children [ad, main], main is at index 1, so the watermark goes
                    // in at 2. If main is not a child, the index is -1 and nothing is added.
                    int index = container.indexOfChild(containerInfo.primaryView);
                    if (index != -1) {
                        // 防止水印被遮挡
                        LogUtils.error("control 显示水印");
                        container.addView(containerInfo.watermarkView, index + 1);
                    }


                } else if (!containerInfo.hasWatermark) {
                    container.removeView(containerInfo.watermarkView);
                }

                if (!isAd) {
                    //浮层
                    if (containerInfo.channelNumberView != null
                            && containerInfo.channelNumberView.getParent() == null) {
                        // Same index + 1 placement as the watermark. When both are pending, the
                        // channel number is inserted second, so it ends up between the main view
                        // and the watermark.
                        int index = container.indexOfChild(containerInfo.primaryView);
                        if (index != -1) {
                            // 防止浮层被遮挡
                            LogUtils.error("control 显示浮层");
                            container.addView(containerInfo.channelNumberView, index + 1);
                            // Every insertion starts its own 3-second removal. The view reference
                            // stays in ContainerInfo afterwards, so a later main attach finds the
                            // view without a parent, adds it again and starts another removal.
                            removeChannelNumberLater(core);
                        }
                    }
                }
            }
        });
    }


    /**
     * 加载水印
     *
     * @param filePath 水印路径
     */
    public static void loadWatermark(final ControlCore core, final String filePath, final BoxPlayInfo playInfo) {
        // Any exception is logged and leaves ContainerInfo unchanged, because every step that can
        // throw comes before the fields are written; a missing watermark config is one such case.
        core.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageView watermarkView = new ImageView(core.getContext());

                    watermarkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int[] size = ImageUtils.getBitmapSize(filePath);

                    int watermarkWidth = size[0];
                    int watermarkHeight = size[1];

                    double myWidthRatio = ParseUtil.parseDouble(playInfo.getWatermarkConfig().getWidthRatio());

                    int containerWidth = core.getPlayerContainer().getMeasuredWidth();
                    int containerHeight = core.getPlayerContainer().getMeasuredHeight();

                    // With a positive ratio, the width is that share of the container's measured
                    // width; otherwise it is the bitmap's own width. The height keeps the bitmap's
                    // aspect ratio. For example, a 200x100 bitmap in a 1920-wide container with
                    // ratio 0.1 gives 192 wide and 100*192/200 = 96 high. A bitmap width of 0
                    // throws on the integer division, and the catch below logs it.
                    int myWidth = myWidthRatio > 0 ? (int) (containerWidth * myWidthRatio) : watermarkWidth;
                    int myHeight = watermarkHeight * myWidth / watermarkWidth;

                    watermarkView.setImageBitmap(ImageUtils.getSmallBitmap(filePath, myWidth, myHeight));

                    watermarkView.setLayoutParams(createLayoutParams(core, myWidth,
                            myHeight, containerWidth, containerHeight, playInfo));

                    ContainerInfo containerInfo = core.getContainerInfo();

                    containerInfo.hasWatermark = true;
                    containerInfo.watermarkView = watermarkView;
                } catch (Exception e) {
                    LogUtils.error("control 加载水印出错:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 显示浮层
     *
     * @param core
     * @param playInfo
     */
    public static void showChannelNumber(final ControlCore core, final BoxPlayInfo playInfo) {
        // Returns before posting when playInfo, its channel info or its channel is null, or when
        // the channel number is empty.
        if(playInfo == null || playInfo.getChannelInfo() == null || playInfo.getChannelInfo().getChannel() == null){
            return;
        }
        final String channelNumber = playInfo.getChannelInfo().getChannel().getChannelNumber();
        if (TextUtils.isEmpty(channelNumber)) {
            return;
        }
        core.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PNoView pNoView = new PNoView(core.getContext());
                    pNoView.setText(channelNumber);
                    //控件居右下角
                    pNoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    //填充父布局所有空间
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    pNoView.setLayoutParams(marginLayoutParams);

                    ContainerInfo containerInfo = core.getContainerInfo();
                    // A new call replaces the stored reference without detaching the previous view
                    // from the container.
                    containerInfo.channelNumberView = pNoView;
                } catch (Exception e) {
                    LogUtils.error("control 节目编号浮层出错:" + e.getMessage());
                }
            }
        });

    }

    /**
     * 3秒后移除浮层
     *
     * @param core
     */
    private static void removeChannelNumberLater(final ControlCore core) {
        // Waits on a plain background thread and then posts the removal to the UI thread. An
        // interrupt ends the wait early, and the removal still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (core != null) {
                    core.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.error("control ===> 节目编号浮层 remove");
                            if (core.getContainerInfo() == null || core.getPlayerContainer() == null) {
                                return;
                            }
                            // channelNumberView is read when the removal runs, so the view removed
                            // is whichever one is stored at that moment. The reference itself is
                            // kept.
                            if (core.getContainerInfo().channelNumberView != null) {
                                core.getPlayerContainer().removeView(core.getContainerInfo().channelNumberView);
                            }
                        }
                    });

                }

            }
        }).start();
    }

    private static ViewGroup.LayoutParams createWatermarkParams(int imageWidth,
                                                      int imageHeight, int containerWidth, int containerHeight,
                                                      BoxPlayInfo playInfo) {
        // Used for containers other than FrameLayout; turns each corner into absolute left and top
        // margins. Both margins scale with the container width. For example, a 1920x1080
        // container, a 192x96 image and both ratios at 0.02 give margins of 38, so rightbottom
        // yields left 1920-192-38 = 1690 and top 1080-96-38 = 946.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(imageWidth,
                imageHeight);

        int horMargin = (int) (containerWidth * ParseUtil.parseDouble(playInfo.getWatermarkConfig().getHorizontalMarginRatio()));
        int verMargin = (int) (containerWidth * ParseUtil.parseDouble(playInfo.getWatermarkConfig().getVerticalMarginRatio()));

        // Position names are matched ignoring case. Null or any other value falls back to the
        // right-top placement.
        if ("lefttop".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.leftMargin = horMargin;
            lp.topMargin = verMargin;
        } else if ("leftbottom".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.leftMargin = horMargin;
            lp.topMargin = containerHeight - imageHeight - verMargin;
        } else if ("rightbottom".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.leftMargin = containerWidth - imageWidth - horMargin;
            lp.topMargin = containerHeight - imageHeight - verMargin;
        } else { // 默认righttop
            lp.leftMargin = containerWidth - imageWidth - horMargin;
            lp.topMargin = verMargin;
        }

        return lp;
    }

    private static ViewGroup.LayoutParams createFrameLayoutParams(int imageWidth,
                                                        int imageHeight, int containerWidth, int containerHeight,
                                                        BoxPlayInfo playInfo) {
        // Gravity pins the image to the chosen corner, and the margins offset it from the two
        // nearest edges. Both margins come from the container width; for example, a width of 1920
        // with ratio 0.02 gives 38.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth,
                imageHeight);

        int horMargin = (int) (containerWidth * ParseUtil.parseDouble(playInfo.getWatermarkConfig().getHorizontalMarginRatio()));
        int verMargin = (int) (containerWidth * ParseUtil.parseDouble(playInfo.getWatermarkConfig().getVerticalMarginRatio()));

        if ("lefttop".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.leftMargin = horMargin;
            lp.topMargin = verMargin;
            lp.gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("leftbottom".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.leftMargin = horMargin;
            lp.bottomMargin = verMargin;
            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if ("rightbottom".equalsIgnoreCase(playInfo.getWatermarkConfig().getPosition())) {
            lp.rightMargin = horMargin;
            lp.bottomMargin = verMargin;
            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else { // 默认righttop
            lp.rightMargin = horMargin;
            lp.topMargin = verMargin;
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
        }

        return lp;
    }

    private static ViewGroup.LayoutParams createLayoutParams(ControlCore core, int imageWidth,
                                                   int imageHeight, int containerWidth, int containerHeight,
                                                   BoxPlayInfo playInfo) {
        // A FrameLayout container gets gravity-based params. Any other container, or a null core,
        // gets absolute margins.
        if (core != null && core.getPlayerContainer() instanceof FrameLayout) {
            return createFrameLayoutParams(imageWidth, imageHeight,
                    containerWidth, containerHeight, playInfo);
        } else {
            return createWatermarkParams(imageWidth, imageHeight,
                    containerWidth, containerHeight, playInfo);
        }
    }

    /**
     * 移除水印
     */
    public static void removeWatermark(final ControlCore core) {
        // Returns before posting when core or its ContainerInfo is null. A watermark that was
        // loaded but never attached is left alone with hasWatermark still true, so the next main
        // attach still adds it. Only an attached watermark is removed from its parent and cleared.
        if (core == null || core.getContainerInfo() == null) {
            return;
        }
        core.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContainerInfo containerInfo = core.getContainerInfo();

                if (containerInfo.watermarkView == null
                        || containerInfo.watermarkView.getParent() == null) {
                    return;
                }

                ((ViewGroup) containerInfo.watermarkView.getParent()).removeView(containerInfo.watermarkView);
                containerInfo.watermarkView = null;
                containerInfo.hasWatermark = false;
            }
        });
    }


}
