/*
 * Runs the product detail media carousel: a ViewPager of square product images, with an optional
 * video page in front, plus a page counter, dot indicators and up to four corner tag badges.
 * bindData is the entry point; it resets the URL state, then builds the pages, dots, counter,
 * full-screen video controller and scroll listener, all reading the shared imageUrls, videoUrl and
 * imageCount fields. When the detail scroll view scrolls past scrollThreshold while the inline
 * player is playing, playback moves to VideoFullScreenController. Scrolling back within the
 * threshold, or onPause, copies the progress back to the inline player through proceedWith. Most
 * methods first ask PatchProxy whether a patch takes the call, and they return at once if it does.
 */
package com.mivaro.mobile.pscassistant.detail.B2B;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.components.media.ppvideo.SuningVideoView;
import com.mivaro.mobile.components.media.view.VideoInfo;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.ViewFlyAnimator;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyCommodityInfoSet;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.detail.adapter.ImagePagerAdapter;
import com.mivaro.mobile.pscassistant.detail.event.DetailMarker;
import com.mivaro.mobile.pscassistant.detail.gallery.VideoFullScreenController;
import com.mivaro.mobile.pscassistant.detail.customview.GoodsDetailScrollView;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one activity and one GoodsDetailHolder. bindData may be called again with
 * new data, and it rebuilds the pages, dots and controller each time.
 */
public class ProductMediaController {
    /**
     * Static, so all instances share it. It is passed to every PatchProxy.proxy call and is never
     * assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity activity;
    private GoodsDetailHolder detailBinding;
    private String channelType;
    private LsyCommodityInfoSet commodityInfo;
    /**
     * Number of image pages. It is the image list size, or 1 when there are no image URLs, so at
     * least one image page is always built.
     */
    private int imageCount;
    /**
     * Index of the selected page after it is reduced modulo the dot count in onPageSelected.
     * createIndicators resets it to 0.
     */
    private int currentPosition;
    /**
     * Pages in pager order. With a video, index 0 is the video page and image i sits at index i +
     * 1. This same list object is handed to the adapter.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private List<String> secondaryUrls = new ArrayList<>();
    private ViewFlyAnimator loadingDialog;

    // 指示点
    private ImageView[] pointIndicators;
    // 四个角标
    private ImageView tagLabelOne, tagLabelTwo, tagLabelThree, tagLabelFour;
    // 视频相关
    private SuningVideoView videoView;

    // 视频链接
    private String videoUrl;
    private FrameLayout videoContainer;
    // 视频全屏控制器
    private VideoFullScreenController videoController;

    // 滚动阈值
    private int scrollThreshold;
    /**
     * Screen width in pixels. It is used as the side of the square image pages and of the inline
     * video player.
     */
    private final int screenWidth;

    // ViewPager适配器
    private ImagePagerAdapter imagePagerAdapter;
    // 上一次选中的页面位置，用于判断滑动方向
    private int lastPosition = 0;

    // 主图视频相关控件
    public RelativeLayout mainVideoContainer;
    /**
     * The public video views below are assigned only in createVideoView and stay null until a
     * video page has been built.
     */
    public ImageView videoBackground;
    public RelativeLayout videoLayout;
    public ImageView videoPlayIcon, closeVideoButton;

    /**
     * 构造方法
     */
    public ProductMediaController(Activity activity, GoodsDetailHolder detailBinding, String channelType) {
        this.activity = activity;
        this.detailBinding = detailBinding;
        this.channelType = channelType;
        this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Starts at one full screen width. initVideoController later lowers it by 250 px, e.g.
        // 1080 becomes 830.
        this.scrollThreshold = screenWidth;
        this.loadingDialog = new ViewFlyAnimator(this.activity);
        this.imagePagerAdapter = new ImagePagerAdapter();

        // pageChangeListener is a field initializer, so it is already assigned when the
        // constructor body runs and registers it here.
        this.detailBinding.imageViewPager.setOnPageChangeListener(pageChangeListener);
        this.detailBinding.imageViewPager.setAdapter(imagePagerAdapter);
    }

    /**
     * 接收商品数据并初始化控件
     */
    public void bindData(LsyCommodityInfoSet info) {
        // When the patch proxy reports that it handled the call, the method's own body is skipped.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19956, new Class[]{LsyCommodityInfoSet.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null bean or a missing product bean leaves the pages from any earlier bind as they
        // are.
        if (info == null || info.getProductInfoBean() == null) {
            return;
        }
        // 清空原有图片列表
        imageUrls = new ArrayList<>();
        secondaryUrls.clear();
        // Reset so a video page is built only when the new data carries a video URL.
        videoUrl = null;

        this.commodityInfo = info;

        // 视频数据
        if (GeneralUtils.isNotNull(commodityInfo.getProductInfoBean()) && GeneralUtils.isNotNull(commodityInfo.getProductInfoBean().getMainPartVedioUrl())) {

            videoUrl = commodityInfo.getProductInfoBean().getMainPartVedioUrl();
        }

        // 图片数据
        if (GeneralUtils.isNotNull(commodityInfo.getProductInfoBean()) && commodityInfo.getProductInfoBean().getImageUrlList() != null && commodityInfo.getProductInfoBean().getImageUrlList().size() > 0) {

            imageUrls = commodityInfo.getProductInfoBean().getImageUrlList();
            // The size goes through a string and back to an int, with 0 as the fallback. For
            // example, 5 URLs give "5" and then 5.
            imageCount = StringUtil.stringToInt("" + imageUrls.size(), 0);
            // createImageViews must run after videoUrl is set, because it decides whether to
            // prepend the video page. The counter and dot counts also add one page when a video
            // exists.
            createImageViews();
            createIndicators();
            updatePageCounter();
            initVideoController();
            bindScrollListener();

        } else {
            // With no image URLs one placeholder page is still built. imageUrls is empty, so
            // loadImage loads nothing into it, and the counter reads 1/1, or 1/2 with a video.
            imageCount = 1;
            createImageViews();
            updatePageCounter();
            createIndicators();
            initVideoController();
            bindScrollListener();
        }
    }

    /**
     * 初始化视频控制器
     */
    private void initVideoController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19957, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 根据屏幕宽度计算滚动阈值
        scrollThreshold = activity.getResources().getDisplayMetrics().widthPixels - 250;
        videoController = new VideoFullScreenController(activity);
        // Both callbacks do the same thing: copy the progress from the controller's player into
        // the inline player, then pause the inline one.
        videoController.setFullScreenListener(new VideoFullScreenController.FullScreenListener() {

            @Override
            public void onShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19981, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Skipped when no inline player was built or the data has no video URL.
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    // 接续控制器中播放器的进度后暂停
                    videoView.proceedWith(getFullScreenVideoView());
                    videoView.pause();
                }
            }

            @Override
            public void onHide() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19982, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Same guard as onShow: no inline player or no video URL means there is nothing to
                // sync.
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    // 接续控制器中播放器的进度后暂停
                    videoView.proceedWith(getFullScreenVideoView());
                    videoView.pause();
                }
            }
        });
    }

    /**
     * 绑定滚动监听器
     */
    private void bindScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        detailBinding.detailScrollView.setScrollListener(new GoodsDetailScrollView.OnScrollListener() {

            @Override
            public void onScrolled() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19983, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 获取竖向滚动距离
                float offset = detailBinding.detailScrollView.getScrollY();
                handleScrollOffset(offset);
            } 
        });
        detailBinding.detailScrollView.setDetailMarker(new DetailMarker() {
        });
    }

    /**
     * 处理滚动偏移，在视频控制器与页面播放器之间切换
     */
    private void handleScrollOffset(float offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, 19959, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 超出阈值且视频正在播放时交给视频控制器
        if (offset > scrollThreshold) {
            if (!isVideoFullScreen() && videoView != null && videoView.isPlaying()) {
                // The controller is told the video scrolled out before it is given the inline
                // player to show.
                notifyVideoScrolledOut();
                startVideoInController(videoView);
            }
            // 未超出阈值时收回到页面播放器
        } else {
            // Back within the threshold while the controller is showing: the progress is copied to
            // the inline player first, then the controller exits full screen.
            if (isVideoFullScreen()) {
                attachVideoView(getFullScreenVideoView());
                exitVideoFullScreen();
            }
        }
    }

    /**
     * 更新页面计数器
     */
    private void updatePageCounter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 计算总页数，包含视频页
        int totalPages = 0;
        // The video page counts as an extra page, e.g. 4 images plus a video give "1/5". The
        // counter always starts at 1, matching setCurrentItem(0).
        if (!TextUtils.isEmpty(videoUrl)) {
            totalPages = imageCount + 1 ; // 包含一个视频页面
        } else {
            totalPages = imageCount ; // 只有图片页面
        }

        detailBinding.textArea.setText("1" + "/" + totalPages);
    }

    /**
     * 创建指示器
     */
    private void createIndicators() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 初始选中第一个Indicator
        this.currentPosition = 0;
        // 计算指示器数量，如果有视频则多一个
        int indicatorCount = 0;
        // One dot per page, e.g. 3 images plus a video give 4 dots, with the first one shown as
        // selected.
        if (!TextUtils.isEmpty(videoUrl)) {
            indicatorCount = imageCount + 1; // 包含一个视频页面的指示器
        } else {
            indicatorCount = imageCount; // 只有图片页面的指示器
        }
        // 初始化指示点数组
        this.pointIndicators = new ImageView[indicatorCount];
        // 清空指示点区域
        detailBinding.pointArea.removeAllViews();
        for (int i = 0; i < indicatorCount; i++) {
            ImageView imageView = new ImageView(activity);
            // Dot size and the 9 px margins below are raw pixels, not density-scaled units.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            pointIndicators[i] = imageView;
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.point_circle_s);
            } else {
                imageView.setBackgroundResource(R.mipmap.point_circle);
            }

            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置Margins
            margin.leftMargin = 9;
            margin.rightMargin = 9;
            detailBinding.pointArea.addView(imageView, margin);
        }
        // The dots are built and later updated but stay hidden. The textArea counter is the
        // visible position indicator.
        detailBinding.pointArea.setVisibility(View.GONE);
    }

    /**
     * 创建图片View
     */
    private void createImageViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // pageViews is the list the adapter already holds, so it is emptied and refilled rather
        // than replaced.
        pageViews.clear();

        pageViews.size();
        int count = imageCount;

        for (int i = 0; i < count; i++) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.list_item_goods_img, null);
            final ImageView imageView = (ImageView) layout.findViewById(R.id.goods_img);
            // Each image page is a square one screen width on each side.
            layout.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
            // 图片点击事件
            final int index = i;
            // The four badge views come only from the first image page's layout, so the badges
            // overlay the first image.
            if (i == 0) {
                tagLabelOne = (ImageView) layout.findViewById(R.id.iv_pop_lable_one);
                // Each badge is capped at the application's screen width minus 72 px in both
                // directions.
                tagLabelOne.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelOne.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelTwo = (ImageView) layout.findViewById(R.id.iv_pop_lable_two);
                tagLabelTwo.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelTwo.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelThree = (ImageView) layout.findViewById(R.id.iv_pop_lable_three);
                tagLabelThree.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelThree.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelFour = (ImageView) layout.findViewById(R.id.iv_pop_lable_four);
                tagLabelFour.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelFour.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19985, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // With no network the tap only shows a toast and does not navigate.
                    NetConnectService netConnectService = (NetConnectService) SuningApplication.getInstance().getService("net_connect");
                    if (!netConnectService.isNetworkAvailable()) {
                        ToastUtil.showMessage(activity.getString(R.string.act_network_error));
                    } else {
                        if (GeneralUtils.isNotNullOrZeroSize(imageUrls)) {
                            // Builds 800x800 URLs for the viewer, skipping null or empty entries.
                            ArrayList<String> imageSpellUrls = new ArrayList<>();
                            for (String imageUrl : imageUrls) {
                                if (GeneralUtils.isNotNullOrZeroLenght(imageUrl)) {
                                    imageSpellUrls.add(ImageURIBuilder.getSpellImageUrl(imageUrl, 
                                            "800", "800"));
                                }
                            }
                            new IntentNavigator(activity).openImageSwitcher(index, imageSpellUrls);
                        }
                    }
                }
            });

            // 将 ImageView 设置为 layout 的 tag
            layout.setTag(imageView);
            pageViews.add(layout);
        }

        // 创建视频页面
        createVideoView();

        // imageCount is at least 1, so at least one page exists here.
        if (pageViews.size() > 0) {
            imagePagerAdapter.setViews(pageViews);
            imagePagerAdapter.notifyDataSetChanged();
            detailBinding.imageViewPager.setCurrentItem(0);

            // Without a video, page 0 is the first image and is loaded at once. With a video, page
            // 0 is the video and images load when their page is selected.
            if (TextUtils.isEmpty(videoUrl)) {
                loadImage((ImageView) pageViews.get(0).getTag(), 0);
            }

            // 商品关联的爆炸标签数组
            List<TagVO> list = commodityInfo.getProductInfoBean().getTagInfoList().getExplosiveTagList();
            if (GeneralUtils.isNotNullOrZeroSize(list)) {
                for (int i = 0; i < list.size(); i++) {
                    TagVO tagVO = list.get(i);
                    if (tagVO != null) {
                        String displayStyle = tagVO.getDisplayStyle();

                        // A null style is mapped to "" because switching on a null String throws a
                        // NullPointerException.
                        switch (displayStyle == null ? "" : displayStyle) {
                            case "1":
                                tagLabelOne.setVisibility(View.VISIBLE);
                                // Passes the tag's list index so loadTagImage reads the same entry
                                // again.
                                loadTagImage(tagLabelOne, i);
                                break;
                            case "2":
                                tagLabelTwo.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelTwo, i);
                                break;
                            case "3":
                                tagLabelThree.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelThree, i);
                                break;
                            case "4":
                                tagLabelFour.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelFour, i);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建视频页面
     */
    private void createVideoView() {
        // Without a video URL no video page is built and the video views are left untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19963, new Class[0], Void.TYPE).isSupported || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        View videoLayout = LayoutInflater.from(activity).inflate(R.layout.list_item_goods_video, null);
        videoContainer = (FrameLayout) videoLayout.findViewById(R.id.fl_video_layout);
        mainVideoContainer = (RelativeLayout) videoLayout.findViewById(R.id.ll_main_video_mainpic);
        videoBackground = (ImageView) videoLayout.findViewById(R.id.img_video_background);
        this.videoLayout = (RelativeLayout) videoLayout.findViewById(R.id.layout_video);
        videoPlayIcon = (ImageView) videoLayout.findViewById(R.id.iv_video_show_lable);
        closeVideoButton = (ImageView) videoLayout.findViewById(R.id.img_close_video);

        // 初始化视频播放器
        videoView = new SuningVideoView(activity);
        videoView.setFullScreenEnable(true);
        videoView.setVideoPath(videoUrl);
        videoView.setErrorText(activity.getString(R.string.act_commodity_video_reload));
        // The player's full-screen button opens a separate video screen with the current VideoInfo
        // and request code 258, then mutes the inline player.
        videoView.setOnFullScreenListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19986, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                new IntentNavigator(activity).openVideo(videoView.getVideoInfo(), 258);
                videoView.setMute(true);
            }
        });

        // 将播放器添加到 mainVideoContainer 中
        if (mainVideoContainer != null) {
            mainVideoContainer.removeAllViews();
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Overrides the wrap-content size so the player is a square of screen width.
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            mainVideoContainer.addView(videoView, layoutParams);
            // 加载视频背景图
            if (imageUrls.size() > 1) {
                if (GeneralUtils.isNotNullOrZeroLenght(imageUrls.get(1))) {
                    ActivityStack.getInstance().loadImage(activity,
                            GeneralUtils.get400PixelsImage(imageUrls.get(1)), videoBackground);
                }
            } else {
                if (imageUrls.size() == 1 && GeneralUtils.isNotNullOrZeroLenght(imageUrls.get(0))) {
                    ActivityStack.getInstance().loadImage(activity,
                            GeneralUtils.get400PixelsImage(imageUrls.get(0)), videoBackground);
                }
            }
            // 添加到最前面
            pageViews.add(0, videoLayout);
        }

        // 播放按钮点击事件
        videoPlayIcon.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19987, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The comparison is case-sensitive. Any channel other than "B2c" or "B2b" records
                // no play event.
                if ("B2c".equals(channelType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_VIDEO_PLAY);
                } else if ("B2b".equals(channelType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_VIDEO_PLAY);
                }

                ProductMediaController.this.videoLayout.setVisibility(View.VISIBLE);
                ProductMediaController.this.videoPlayIcon.setVisibility(View.GONE);
                // start() runs only on the first tap. Later taps after a close only show the
                // layout again. The non-Wi-Fi hint appears only when playback starts.
                if (!ProductMediaController.this.videoView.hasStart()) {
                    ProductMediaController.this.videoView.start();
                    if (!NetUtils.isWifi(activity)) {
                        ToastUtil.showMessage(activity.getResources().getString(R.string.act_commodity_flow_video_view_wifi_hint));
                    }
                }
            }
        });

        // 关闭视频按钮点击事件
        closeVideoButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19988, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pauses only a player that has started, then swaps the layout back to the play
                // icon.
                if (ProductMediaController.this.videoView.hasStart()) {
                    ProductMediaController.this.videoView.pause();
                }
                ProductMediaController.this.videoLayout.setVisibility(View.GONE);
                ProductMediaController.this.videoPlayIcon.setVisibility(View.VISIBLE);
            }
        });

        // 显示视频播放按钮
        if (videoUrl.endsWith(".mp4")) {
            if (videoPlayIcon != null) {
                videoPlayIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载角标
     */
    private void loadTagImage(ImageView imageView, int i) {
        if (PatchProxy.proxy(new Object[]{imageView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 19964, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Reads the tag content for list entry i, which becomes the image URL. With null content
        // nothing is loaded and the badge keeps its current image.
        String tagUrl = "";
        List<TagVO> list = commodityInfo.getProductInfoBean().getTagInfoList().getExplosiveTagList();
        if (GeneralUtils.isNotNull(list.get(i)) && GeneralUtils.isNotNull(list.get(i).getTagContent())) {

            tagUrl = list.get(i).getTagContent();
        }

        if (GeneralUtils.isNotNullOrZeroLenght(tagUrl)) {
            if (!TextUtils.isEmpty(tagUrl)) {
                // The placeholder image is shown while loading and also on failure.
                ActivityStack.getInstance().loadImageWithPlaceholder(activity,
                        tagUrl, imageView, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            } else {
                imageView.setImageResource(R.mipmap.default_backgroud);
            }
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(ImageView imageView, int position) {
        if (PatchProxy.proxy(new Object[]{imageView, Integer.valueOf(position)}, this, changeQuickRedirect, false, 19965, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        // position must be a valid index into imageUrls. With an empty list the URL stays "" and
        // nothing is loaded.
        String url = "";
        if (GeneralUtils.isNotNullOrZeroSize(imageUrls)) {

            url = imageUrls.get(position);
        }
        Log.e("qqq", url);

        if (GeneralUtils.isNotNullOrZeroLenght(url)) {
            // The URL is converted to its 400-pixel variant. FIT_XY stretches the image to fill
            // the square page.
            String imageUrl = GeneralUtils.get400PixelsImage(url);
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ActivityStack.getInstance().loadImageWithPlaceholder(activity, imageUrl, imageView, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            } else {
                imageView.setImageResource(R.mipmap.default_backgroud);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    /**
     * ViewPager 页面切换监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                          int positionOffsetPixels) {
            // 空实现
        }

        
        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 19989, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // 滑动方向事件埋点
            if (position > lastPosition) {
                if ("B2c".equals(channelType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_IMAGE_NEXT);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_IMAGE_NEXT);
                }
            } else {
                if ("B2c".equals(channelType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_IMAGE_PREVIOUS);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_IMAGE_PREVIOUS);
                }
            }
            lastPosition = position;
            // pointIndicators is null only before the first bindData, and then no counter or image
            // update happens.
            if (pointIndicators != null) {
                // 滑动埋点
                String customText = "滑动第" + (position + 1) + "张图片";
                String cloudId = "";
                if ("B2c".equals(channelType)) {
                    cloudId = "139080" + (position + 1);
                } else if ("B2b".equals(channelType)) {
                    cloudId = "140080" + (position + 1);
                }
                StatisticsToolsUtil.setClickEvent(customText, cloudId);
                // 处理循环切换
                if (pointIndicators.length > 0) {
                    // Keeps the index inside the dot array. Since the dot count equals the page
                    // count, positions normally pass through unchanged, e.g. 4 with 5 dots stays
                    // 4.
                    position = position % pointIndicators.length;
                }
                currentPosition = position;
                int digital = currentPosition + 1;
                // The total is the dot count, the same total updatePageCounter showed, e.g. "3/5".
                detailBinding.textArea.setText(digital + "/" + pointIndicators.length);
                for (int i = 0; i < pointIndicators.length; i++) {
                    if (position == i) {
                        pointIndicators[i].setBackgroundResource(R.mipmap.point_circle_s);
                    } else {
                        pointIndicators[i].setBackgroundResource(R.mipmap.point_circle);
                    }
                }
                // 加载当前页的图片，有视频时图片下标向前错一位
                if (GeneralUtils.isNotNull(pageViews.get(currentPosition).getTag())) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        if (currentPosition > 0) {
                            loadImage((ImageView) pageViews.get(currentPosition).getTag(), currentPosition - 1);
                        }
                    } else {
                        loadImage((ImageView) pageViews.get(currentPosition).getTag(), currentPosition);
                    }
                }
            }
        }

        
        @Override
        public void onPageScrollStateChanged(int state) {
            // 空实现
        }
    };

    /**
     * 当视频滑出屏幕时的处理方法
     */
    private void notifyVideoScrolledOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The controller is null until bindData has run.
        if (videoController != null) {
            videoController.onScrolledOut();
        }
    }

    /**
     * 将页面内的播放器交给视频控制器
     */
    private void startVideoInController(SuningVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 19972, new Class[]{SuningVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the controller and the player must exist before the player is handed over.
        if (videoController != null && videoView != null) {
            videoController.showVideo(videoView);
        }
    }

    /**
     * 离开页面时收回视频控制器中的播放并暂停视频
     */
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When full screen, the controller exits first, then its progress is copied into the
        // inline player, which is then paused. Otherwise only the inline player is paused.
        if (isVideoFullScreen()) {
            exitVideoFullScreen();
            attachVideoView(getFullScreenVideoView());
            pauseVideo();
        } else {
            pauseVideo();
        }
    }

    /**
     * 让页面内的播放器接续传入播放器的播放
     */
    public void attachVideoView(SuningVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 19968, new Class[]{SuningVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early when there is no inline player, no video URL or no source player.
        if (this.videoView == null || TextUtils.isEmpty(videoUrl) || videoView == null) {
            return;
        }
        // The inline player takes over the progress of the given player.
        this.videoView.proceedWith(videoView);
    }

    /**
     * 更新视频控制器中视频的信息
     */
    public void updateVideoInfo(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 19969, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires bindData to have created the controller first.
        videoController.updateVideoInfo(videoInfo);
    }

    /**
     * 恢复视频播放状态
     */
    public void restoreVideoState(VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 19970, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info leaves the player as it is. Otherwise the inline player must already have
        // been built by createVideoView.
        if (videoInfo == null) return;
        // Restores the saved position and mute state, then plays or pauses according to the saved
        // playing flag.
        videoView.seekTo(videoInfo.getPlayProgress());
        videoView.setMute(videoInfo.isMute());
        if (videoInfo.isPlaying()) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    /**
     * 暂停视频播放
     */
    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pauses and hides the playback controls only when a video page was built with a URL.
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.pause();
            videoView.hideMediaController();
        }
    }
    /**
     * 判断视频是否全屏
     */
    private boolean isVideoFullScreen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19976, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // No controller yet counts as not full screen.
        if (this.videoController == null) {
            return false;
        }
        return this.videoController.isFullScreen();
    }

    /**
     * 退出视频全屏
     */
    private void exitVideoFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before the first bindData there is no controller, so there is nothing to exit.
        if (this.videoController == null) {
            return;
        }
        this.videoController.exitFullScreen();
    }

    /**
     * 获取视频控制器中的视频播放器
     */
    private SuningVideoView getFullScreenVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19979, new Class[0], SuningVideoView.class);
        if (result.isSupported) {
            return (SuningVideoView) result.result;
        }
        // Returns null before the first bindData. The attachVideoView null guard turns that into
        // no action.
        if (this.videoController == null) {
            return null;
        }
        return this.videoController.getVideoView();
    }
}
