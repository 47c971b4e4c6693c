/*
 * Builds and drives the image pager at the top of a product detail screen. For each bound product
 * it inflates one square page per image URL, optionally puts a video page in front, and fills a
 * dot row and an "n/total" counter. Images are loaded into their pages only when those pages are
 * selected. bindCommodity is the entry point and resets videoUrl and imageUrls first, because page
 * creation, dot count, counter text and the image-index offset all depend on whether a video is
 * present. A page change listener keeps statistics, counter, dots and image loading in step, while
 * a scroll listener hands a playing video to a VideoFullScreenController past a scroll threshold
 * and takes it back when scrolled up.
 */
package com.mivaro.mobile.pscassistant.detail.gallery;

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
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;
import com.mivaro.mobile.pscassistant.detail.adapter.ImagePagerAdapter;
import com.mivaro.mobile.pscassistant.detail.customview.GoodsDetailScrollView;
import com.mivaro.mobile.pscassistant.detail.event.DetailMarker;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.model.MSTCommodityInfoSet;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：商品详情图片库
 */
public class GoodsImageGallery {

    /**
     * Shared by all instances. Each PatchProxy.proxy call in this class passes it, and whenever
     * the call yields a supported result, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private GoodsDetailHolder detailHolder;

    /**
     * Index of the selected page after wrapping by the dot count. With a video it counts the video
     * as page 0, so image i sits at page i + 1.
     */
    private int currentIndex;

    private MSTCommodityInfoSet commodityInfo;

    /**
     * Device width in pixels, fixed at construction. Every image page and the video view are laid
     * out as screenWidth by screenWidth squares.
     */
    private final int screenWidth;

    private ViewFlyAnimator loadingDialog;
    private ImagePagerAdapter adapter;
    private FrameLayout videoLayout;

    public RelativeLayout mainVideoContainer;
    public ImageView videoBackground;
    public RelativeLayout videoPanel;
    public ImageView videoPlayLabel;
    public ImageView closeVideoButton;
    /**
     * Pager pages in display order: the optional video page first, then one page per image. Each
     * image page keeps its ImageView as its tag so onPageSelected can find it.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Number of image pages to build: the URL count, or 1 when the product has no image URLs, so
     * the pager still shows one page.
     */
    private int imageCount;

    private List<String> imageUrls = new ArrayList<>();
    private List<String> extraUrls = new ArrayList<>();
    /**
     * One dot per page, video page included. Its length is also the total shown in the counter
     * text after a swipe.
     */
    private ImageView[] pointViews;

    private SuningVideoView videoView;

    /**
     * Non-empty only while the bound product has a video. Most video methods check it before
     * touching videoView.
     */
    private String videoUrl;

    private ImageView tagLabelOne;
    private ImageView tagLabelTwo;
    private ImageView tagLabelThree;
    private ImageView tagLabelFour;

    /**
     * 上一次滑动的位置
     */
    private int lastPosition = 0;

    private String productType;
    private VideoFullScreenController videoController;
    /**
     * Scroll distance in pixels beyond which a playing video is moved to the controller. It starts
     * as screenWidth and is reset by initVideoController on each bind, e.g. 1080 - 250 = 830.
     */
    private int scrollThreshold;

    /**
     * pageChangeListener is a field initializer, so it already exists when the body registers it.
     * The pager gets an empty adapter here and receives its pages later from createPageViews.
     */
    public GoodsImageGallery(Activity act, GoodsDetailHolder holder, String type) {
        this.activity = act;
        this.detailHolder = holder;
        this.productType = type;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        scrollThreshold = screenWidth;
        loadingDialog = new ViewFlyAnimator(activity);
        adapter = new ImagePagerAdapter();
        detailHolder.imageViewPager.setOnPageChangeListener(pageChangeListener);
        detailHolder.imageViewPager.setAdapter(adapter);
    }

    /**
     * 滑动监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 20538, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Direction is judged only against lastPosition, and an equal position counts as
            // previous. For example, moving from 2 to 3 logs a next event and from 3 to 2 a
            // previous one.
            if (position > lastPosition) {
                if ("B2c".equals(productType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SLIDE_NEXT);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SLIDE_NEXT);
                }
            } else {
                if ("B2c".equals(productType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_SLIDE_PREVIOUS);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_SLIDE_PREVIOUS);
                }
            }
            lastPosition = position;
            // pointViews is null until createIndicators has run, so selections before the first
            // bind only log the direction.
            if (pointViews != null) {
                String eventLabel = "滑动第" + (position + 1) + "张图片";
                String content = "";
                if ("B2c".equals(productType)) {
                    // The content code is the fixed prefix with the one-based page number appended
                    // as text, e.g. position 2 with "B2c" gives "1390803". Any other product type
                    // than the two checked sends an empty string.
                    content = "139080" + (position + 1);
                } else if ("B2b".equals(productType)) {
                    content = "140080" + (position + 1);
                }
                StatisticsToolsUtil.setClickEvent(eventLabel, content);
                if (pointViews.length > 0) {
                    // Wraps the position into the dot range. Inside the range it is unchanged;
                    // with 4 dots, position 5 would become 1.
                    position = position % pointViews.length;
                }
                currentIndex = position;
                int realCurrentIndex = currentIndex + 1;
                // Shows the one-based page over the page count, e.g. the first page with 3 images
                // plus a video reads "1/4".
                detailHolder.textArea.setText(realCurrentIndex + "/" + pointViews.length);
                for (int i = 0; i < pointViews.length; i++) {
                    if (position == i) {
                        pointViews[i].setBackgroundResource(R.mipmap.point_circle_s);
                    } else {
                        pointViews[i].setBackgroundResource(R.mipmap.point_circle);
                    }
                }
                // Only image pages carry a tag, so selecting the video page loads nothing. Image
                // pages are loaded here on selection rather than all at bind time.
                if (GeneralUtils.isNotNull(pageViews.get(currentIndex).getTag())) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        // 有视频时第0页为视频，图片下标需减一
                        if (currentIndex > 0) {
                            // Subtracting one maps the page back to imageUrls, e.g. page 2 loads
                            // imageUrls[1].
                            loadPageImage((ImageView) pageViews.get(currentIndex).getTag(), currentIndex - 1);
                        }
                    } else {
                        loadPageImage((ImageView) pageViews.get(currentIndex).getTag(), currentIndex);
                    }
                }
            }
        }
    };

    /**
     * 绑定商品数据并刷新图片区域
     *
     * @param bean
     */
    public void bindCommodity(MSTCommodityInfoSet bean) {
        // A null bean, or one without product info, returns with no change and leaves the previous
        // pages in place.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 20505, new Class[]{MSTCommodityInfoSet.class}, Void.TYPE).isSupported || bean == null || bean.getProductInfoBean() == null) {
            return;
        }
        // Replaced with a new list rather than cleared, since a previous bind may have stored the
        // bean's own list in this field.
        imageUrls = new ArrayList<>();
        extraUrls.clear();
        commodityInfo = bean;
        videoUrl = null;
        if (GeneralUtils.isNotNull(commodityInfo.getProductInfoBean()) && GeneralUtils.isNotNull(commodityInfo.getProductInfoBean().getMainPartVedioUrl())) {
            // videoUrl is reset on every bind and set only when the new product has a video
            // URL. The page, indicator and counter sizing all
            // follow it.
            videoUrl = commodityInfo.getProductInfoBean().getMainPartVedioUrl();
        }
        if (GeneralUtils.isNotNull(commodityInfo.getProductInfoBean()) && commodityInfo.getProductInfoBean().getImageUrlList() != null && commodityInfo.getProductInfoBean().getImageUrlList().size() > 0) {
            // Stores the bean's list itself, so later loads and image clicks read whatever that
            // list holds.
            imageUrls = bean.getProductInfoBean().getImageUrlList();
            // Turns the size into a string and back to an int with 0 as fallback; a list of 5 URLs
            // yields 5.
            imageCount = StringUtil.stringToInt(imageUrls.size() + "", 0);
            // 创建显示指示器、设置监听、加载图片....
            createPageViews();
            createIndicators();
            updatePageCounter();
            initVideoController();
            registerScrollListener();
        } else {
            // With no image URLs one page is still built. loadPageImage then finds no URL and
            // leaves that page as inflated.
            imageCount = 1;
            createPageViews();
            updatePageCounter();
            createIndicators();
            initVideoController();
            registerScrollListener();
        }
    }

    private void initVideoController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the constructor's threshold with the width minus 250 pixels. A new controller
        // is created on each bind and replaces any earlier one.
        scrollThreshold = activity.getResources().getDisplayMetrics().widthPixels - 250;
        videoController = new VideoFullScreenController(activity);
        videoController.setFullScreenListener(new VideoFullScreenController.FullScreenListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20530, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // On both show and dismiss, playback moves into the controller's current video
                // view and is paused there.
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    videoView.proceedWith(getCurrentVideoView());
                    videoView.pause();
                }
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20531, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
                    videoView.proceedWith(getCurrentVideoView());
                    videoView.pause();
                }
            }
        });
    }

    /**
     * 监听详情页滚动，按滚动距离切换视频显示状态
     */
    private void registerScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each bind replaces the scroll view's listener with one that passes getScrollY to
        // handleScroll.
        detailHolder.detailScrollView.setScrollListener(new GoodsDetailScrollView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20532, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                float scrollY = detailHolder.detailScrollView.getScrollY();
                handleScroll(scrollY);
            }
        });
        detailHolder.detailScrollView.setDetailMarker(new DetailMarker() {});
    }

    /**
     * @param scrollY
     * @description :根据滚动距离处理视频显示
     */
    private void handleScroll(float scrollY) {
        if (PatchProxy.proxy(new Object[]{scrollY}, this, changeQuickRedirect, false, 20508, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        // Past the threshold, a playing inline video that is not already in the controller is
        // handed over. Any open controller view is closed first, then showFullScreen is called
        // with videoView.
        if (scrollY > scrollThreshold) {
            // enter video full screen.
            if (!isVideoFullScreen() && videoView != null && videoView.isPlaying()) {
                exitFullScreen();
                enterFullScreen(videoView);
            }
        } else {
            // At or below the threshold, if the controller is showing, its own video view's info
            // is stored into the controller before release is called.
            if (isVideoFullScreen()) {
                setVideoInfo(getCurrentVideoView().getVideoInfo());
                releaseVideoController();
            }
        }
    }

    /**
     * @description :设置图片数
     */
    private void updatePageCounter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 如果是视频则特殊处理
        int t = TextUtils.isEmpty(videoUrl) ? imageCount : imageCount + 1;
        detailHolder.textArea.setText("1/" + t);
    }

    /**
     * @description :创建指示器
     */
    private void createIndicators() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentIndex = 0;
        // Uses the same page count rule as updatePageCounter, so there is one dot per pager page.
        int end = TextUtils.isEmpty(videoUrl) ? imageCount : imageCount + 1;
        pointViews = new ImageView[end];
        detailHolder.pointArea.removeAllViews();
        for (int i = 0; i < end; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            pointViews[i] = imageView;
            // The first dot starts selected, matching currentIndex reset to 0 above.
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.point_circle_s);
            } else {
                imageView.setBackgroundResource(R.mipmap.point_circle);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.leftMargin = 9;
            lp.rightMargin = 9;
            detailHolder.pointArea.addView(imageView, lp);
        }
        // The dot row is built but hidden, so the user sees position only through the counter
        // text. pointViews still supplies the total in onPageSelected.
        detailHolder.pointArea.setVisibility(View.GONE);
    }

    /**
     * 新建所有图片视图
     */
    private void createPageViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared in place, because the adapter receives this same list object below.
        pageViews.clear();
        pageViews.size();

        for (int i = 0; i < imageCount; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_item_goods_img, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.goods_img);
            view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
            // Captured per page, so a click opens the image switcher at that page's own position
            // in the image list.
            final int index = i;
            // Only the first image page's four tag label views are kept, so these tags always draw
            // on the first image page. That page comes after the video page when one exists. Each
            // label is capped at the application's screen width minus 72.
            if (i == 0) {
                tagLabelOne = (ImageView) view.findViewById(R.id.iv_pop_lable_one);
                tagLabelOne.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelOne.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelTwo = (ImageView) view.findViewById(R.id.iv_pop_lable_two);
                tagLabelTwo.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelTwo.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelThree = (ImageView) view.findViewById(R.id.iv_pop_lable_three);
                tagLabelThree.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelThree.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelFour = (ImageView) view.findViewById(R.id.iv_pop_lable_four);
                tagLabelFour.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                tagLabelFour.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20534, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // When the "net_connect" service reports no network, a click only shows an
                    // error toast and returns.
                    NetConnectService netConnect = (NetConnectService) SuningApplication.getInstance().getService("net_connect");
                    if (!netConnect.isNetworkAvailable()) {
                        ToastUtil.showMessage(activity.getString(R.string.act_network_error));
                        return;
                    }
                    if (GeneralUtils.isNotNullOrZeroSize(imageUrls)) {
                        ArrayList<String> urls = new ArrayList<>();
                        // Empty URLs are skipped, and the rest are requested at 800 by 800 through
                        // ImageURIBuilder.
                        for (String url : imageUrls) {
                            if (GeneralUtils.isNotNullOrZeroLenght(url)) {
                                urls.add(ImageURIBuilder.getSpellImageUrl(url, "800", "800"));
                            }
                        }
                        IntentNavigator navigator = new IntentNavigator(activity);
                        navigator.openImageSwitcher(index, urls);
                    }
                }
            });
            // 指定标签
            view.setTag(imageView);
            pageViews.add(view);
        }

        // 添加视频
        createVideoView();

        // After bindCommodity, imageCount is at least 1, so this list is never empty here.
        if (pageViews.size() > 0) {
            adapter.setPageViews(pageViews);
            adapter.notifyDataSetChanged();
            detailHolder.imageViewPager.setCurrentItem(0);
            // With a video, page 0 is the video, so the first image waits until its page is
            // selected. Without one, image 0 loads at once.
            if (TextUtils.isEmpty(videoUrl)) {
                loadPageImage((ImageView) pageViews.get(0).getTag(), 0);
            }
            //爆炸标内容处理
            List<TagVO> explosiveTagList = commodityInfo.getProductInfoBean().getTagInfoList().getExplosiveTagList();
            if (GeneralUtils.isNotNullOrZeroSize(explosiveTagList)){
                for (int i=0;i<explosiveTagList.size();i++){
                    TagVO tagVO = explosiveTagList.get(i);
                    if (tagVO!=null){
                        // A null style becomes an empty string and falls to default. Styles "1" to
                        // "4" each pick one label, and a later tag with the same style loads into
                        // that label again. i is passed so loadTagImage reads this same tag.
                        switch (tagVO.getDisplayStyle() == null ? "" : tagVO.getDisplayStyle()){
                            case "1":
                                tagLabelOne.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelOne,i);
                                break;
                            case "2":
                                tagLabelTwo.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelTwo,i);
                                break;
                            case "3":
                                tagLabelThree.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelThree,i);
                                break;
                            case "4":
                                tagLabelFour.setVisibility(View.VISIBLE);
                                loadTagImage(tagLabelFour,i);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

        }
    }

    @SuppressWarnings("deprecation")
    private void createVideoView() {
        // Returns before building anything when there is no video URL, so the video fields keep
        // the values from an earlier bind or stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20512, new Class[0], Void.TYPE).isSupported || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_goods_video, null);
        videoLayout = (FrameLayout) view.findViewById(R.id.fl_video_layout);
        mainVideoContainer = (RelativeLayout) view.findViewById(R.id.ll_main_video_mainpic);
        videoBackground = (ImageView) view.findViewById(R.id.img_video_background);

        videoPanel = (RelativeLayout) view.findViewById(R.id.layout_video);
        videoPlayLabel = (ImageView) view.findViewById(R.id.iv_video_show_lable);
        closeVideoButton = (ImageView) view.findViewById(R.id.img_close_video);

        videoView = new SuningVideoView(activity);
        videoView.setFullScreenEnable(true);

        videoView.setVideoPath(videoUrl);
        videoView.setErrorText(activity.getString(R.string.act_commodity_video_reload));
        videoView.setOnFullScreenListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20535, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens a separate video screen with the current VideoInfo and the value 258, then
                // mutes the inline view.
                IntentNavigator navi = new IntentNavigator(activity);
                navi.openVideo(videoView.getVideoInfo(), 258);
                videoView.setMute(true);
            }
        });

        if (mainVideoContainer != null) {
            mainVideoContainer.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.width = screenWidth;
            params.height = screenWidth;
            mainVideoContainer.addView(videoView, params);
            // 设置视频图片背景
            if (imageUrls.size() > 1) {
                if (GeneralUtils.isNotNullOrZeroLenght(imageUrls.get(1))) {
                    ActivityStack.getInstance().loadImage(activity, GeneralUtils.get400PixelsImage(imageUrls.get(1)), videoBackground);
                }
            } else if (imageUrls.size() == 1) {
                if (GeneralUtils.isNotNullOrZeroLenght(imageUrls.get(0))) {
                    ActivityStack.getInstance().loadImage(activity, GeneralUtils.get400PixelsImage(imageUrls.get(0)), videoBackground);
                }
            }
            // Inserted at index 0 after the image pages were added. This makes the video the first
            // pager page and shifts image i to page i + 1.
            pageViews.add(0, view);
        }
        //视频播放标点击处理
        videoPlayLabel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20536, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if ("B2c".equals(productType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_PLAY_VIDEO);
                } else if ("B2b".equals(productType)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_PLAY_VIDEO);
                }
                // Shows the video panel and hides the play label. Playback starts only if the
                // video has not started yet, and a toast is shown when the connection is not
                // Wi-Fi.
                videoPanel.setVisibility(View.VISIBLE);
                videoPlayLabel.setVisibility(View.GONE);
                if (!videoView.hasStart()) {
                    videoView.start();
                    if (!NetUtils.isWifi(activity)) {
                        ToastUtil.showMessage(activity.getResources().getString(R.string.act_commodity_flow_video_view_wifi_hint));
                    }
                }
            }
        });
        //关闭视屏按钮事件处理
        closeVideoButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pauses the video only if it has started, then swaps the panel back for the play
                // label.
                if (videoView.hasStart()) {
                    videoView.pause();
                }
                videoPanel.setVisibility(View.GONE);
                videoPlayLabel.setVisibility(View.VISIBLE);
            }
        });
        // 是否是视屏
        if (videoUrl.endsWith(".mp4")) {
            if (videoPlayLabel != null) {
                videoPlayLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载爆炸标内容 （loadTagImage）
     */

    private void loadTagImage(ImageView iv ,int position){
        if (PatchProxy.proxy(new Object[]{iv,position}, this, changeQuickRedirect, false, 20513, new Class[]{ImageView.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        String str = "";
        // position indexes the explosive tag list exactly as passed by createPageViews. The tag
        // content is loaded as an image URL.
        List<TagVO> explosiveTagList = commodityInfo.getProductInfoBean().getTagInfoList().getExplosiveTagList();
        if (GeneralUtils.isNotNull(explosiveTagList.get(position)) && GeneralUtils.isNotNull(explosiveTagList.get(position).getTagContent())) {
            str = explosiveTagList.get(position).getTagContent();
        }
        // Empty content leaves the label unloaded, although createPageViews has already made it
        // visible.
        if (GeneralUtils.isNotNullOrZeroLenght(str)) {
            if (!TextUtils.isEmpty(str)) {
                ActivityStack.getInstance().loadImageWithPlaceholder(activity, str, iv, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            } else {
                iv.setImageResource(R.mipmap.default_backgroud);
            }
        }
    }


    /**
     * @param iv
     * @param index
     * @description :加载图片
     */
    private void loadPageImage(ImageView iv, int index) {
        if (PatchProxy.proxy(new Object[]{iv, index}, this, changeQuickRedirect, false, 20514, new Class[]{ImageView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = "";

        // index must fall inside imageUrls. When a video page leads, callers pass the page index
        // minus one.
        if (GeneralUtils.isNotNullOrZeroSize(imageUrls)) {
            url = imageUrls.get(index);
        }
        Log.e("qqq", url);
        if (GeneralUtils.isNotNullOrZeroLenght(url)) {
            // Rewrites the URL to its 400-pixel form. Both branches use FIT_XY so the image fills
            // the square page.
            url = GeneralUtils.get400PixelsImage(url);
            if (!TextUtils.isEmpty(url)) {
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ActivityStack.getInstance().loadImageWithPlaceholder(activity, url, iv, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
            } else {
                iv.setImageResource(R.mipmap.default_backgroud);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    /**
     * 当回到商品详情界面时，控制视频的显示状态。
     */
    public void restoreVideoState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the controller is showing, it is released and its video view's info is stored. In
        // both branches the inline video is then paused and its media controller hidden.
        if (isVideoFullScreen()) {
            releaseVideoController();
            setVideoInfo(getCurrentVideoView().getVideoInfo());
            pauseVideo();
        } else {
            pauseVideo();
        }
    }

    /**
     * @param vv
     * @description :将视频切换到指定的VideoView中继续播放
     */
    public void switchVideoView(SuningVideoView vv) {
        if (PatchProxy.proxy(new Object[]{vv}, this, changeQuickRedirect, false, 20517, new Class[]{SuningVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves playback into vv when this gallery has a video view and either a video URL or a
        // non-null target.
        if (videoView != null && (!TextUtils.isEmpty(videoUrl) || vv != null)) {
            videoView.proceedWith(vv);
        }
    }

    /**
     * @param info
     * @description :将视频信息交给全屏控制器
     */
    public void setVideoInfo(VideoInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 20518, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Expects initVideoController to have run, because videoController is used without a null
        // check.
        videoController.setVideoInfo(info);
    }

    /**
     * @param info
     * @description :当视频恢复到原来的界面时，应用视频信息
     */
    public void applyVideoInfo(VideoInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 20519, new Class[]{VideoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info is ignored. Otherwise the inline view seeks to the saved progress, takes the
        // saved mute state, and plays or pauses as recorded. videoView must already exist.
        if (info != null) {
            videoView.seekTo(info.getPlayProgress());
            videoView.setMute(info.isMute());
            if (info.isPlaying()) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    /**
     * @description :暂停视频播放
     */
    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.pause();
            videoView.hideMediaController();
        }
    }

    /**
     * @param vv
     * @description :进入全屏播放
     */
    private void enterFullScreen(SuningVideoView vv) {
        if (PatchProxy.proxy(new Object[]{vv}, this, changeQuickRedirect, false, 20521, new Class[]{SuningVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless both the controller and the target view exist.
        if (videoController == null || vv == null) {
            return;
        }
        videoController.showFullScreen(vv);
    }
    /**
     * @description :退出全屏
     */
    private void exitFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoController == null) {
            return;
        }
        videoController.close();
    }
    /**
     * 是否为视屏全屏
     * @return boolean
     */
    private boolean isVideoFullScreen() {
        // A supported redirect supplies the boolean result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20525, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Before any controller is created, the video is treated as not full screen.
        if (videoController == null) {
            return false;
        }
        return videoController.isFullScreen();
    }
    /**
     * 释放视频控制器资源
     */
    private void releaseVideoController() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoController == null) {
            return;
        }
        videoController.release();
    }

    /**
     * 获取当前vv控件
     * @return SuningVideoView
     */
    private SuningVideoView getCurrentVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20528, new Class[0], SuningVideoView.class);
        if (result.isSupported) {
            return (SuningVideoView) result.result;
        }
        // Null until initVideoController has created a controller; otherwise the controller's
        // current video view.
        if (videoController == null) {
            return null;
        }
        return videoController.getVideoView();
    }

}
