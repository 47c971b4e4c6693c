/*
 * Drives the product image carousel: refreshImages takes a ProductSet and builds imageUrlList
 * either from its cmmdtyUrlList or from URLs composed from the vendor and goods codes. When there
 * are no images, it falls back to a single "default_url" placeholder. imageCount is the shared
 * size that initIndicator uses for the dot row and refreshPager uses to grow or trim the reused
 * page views, so both run after the URL list is built. Page 0 loads its image on refresh, other
 * pages load when selected, and tapping a page opens an image browser with every URL.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.imagebanner;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.ViewFlyAnimator;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.adapter.ImagePagerAdapter;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ImageUrlInfo;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.MainPictureBean;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ProductSet;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.CpsGoodsDetailActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.ui.GoodsDetailViews;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.utils.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageBanner {
    private static final String TAG = GoodsImageBanner.class.getSimpleName();
    private CpsGoodsDetailActivity activity;
    private GoodsDetailViews view;
    private Context context;
    private ViewFlyAnimator dialog;
    private ImagePagerAdapter adapter;
    private List<View> viewList = new ArrayList<>();
    private ImageView imageDots[];
    private List<ImageUrlInfo> imageUrlList = new ArrayList<>();
    private ProductSet productSet;
    private int imageCount;
    private boolean useCmmdtyUrlList;
    private String productType;
    private String goodsCode;
    private String imgVersion;
    private int currentIndex;

    private ImageView popLabelOne;
    private ImageView popLabelTwo;
    private ImageView popLabelThree;
    private ImageView popLabelFour;


    /**
     * Package-private. The adapter and the page listener are attached once here, and refreshPager
     * supplies the page views later.
     */
    GoodsImageBanner(CpsGoodsDetailActivity activity, GoodsDetailViews view) {
        this.activity = activity;
        this.context = SuningApplication.getInstance().getApplicationContext();
        this.view = view;
        dialog = new ViewFlyAnimator(this.activity);
        adapter = new ImagePagerAdapter();
        view.imagePager.setOnPageChangeListener(pageChangeListener);
        view.imagePager.setAdapter(adapter);
    }

    /**
     * Returns the live list; refreshImages clears it before replacing it, so a reference a caller
     * kept from before ends up empty.
     */
    List<ImageUrlInfo> getImageUrlList() {
        return imageUrlList;
    }

    void refreshImages(ProductSet productSet) {
        // A null set is ignored, and the banner keeps showing the previous images.
        if (productSet == null) {
            return;
        }
        imageUrlList.clear();
        this.productSet = productSet;
        try {
            imgVersion = this.productSet.imgVersion;
            goodsCode = this.productSet.goodsCode;
            productType = this.productSet.productType;
            // Example: three cmmdtyUrlList entries give three images taken from that list, while
            // an empty or null list with imgCount "5" gives five composed URLs.
            imageCount = this.productSet.cmmdtyUrlList == null ? 0 : this.productSet.cmmdtyUrlList.size();
            if (imageCount > 0) {
                useCmmdtyUrlList = true;
            } else {
                useCmmdtyUrlList = false;
                imageCount = GeneralUtils.parseInt(this.productSet.imgCount);
            }
        } catch (Exception e) {
            // By the time parsing imgCount could throw, imageCount is already 0, so a failure
            // there leads to the placeholder branch below.
            SuningLog.e("refreshImage", "refreshImage: ");
        }
        if (imageCount > 0) {
            imageUrlList = buildImageUrls();
        } else {
            // loadImage recognises the placeholder marker and shows the default drawable, and a
            // count of 1 hides the dot row.
            imageCount = 1;
            imageUrlList = new ArrayList<>();
            ImageUrlInfo imageUrlInfo = new ImageUrlInfo();
            imageUrlInfo.setmImageurl("default_url");
            imageUrlList.add(imageUrlInfo);
        }
        // The order matters: the indicator resets currentIndex, and the pager then loads page 0
        // from the newly built imageUrlList.
        initIndicator();
        refreshPager();
    }

    /**
     * 图片地址集合
     */
    private ArrayList<ImageUrlInfo> buildImageUrls() {
        // Builds one entry per image and records 800 by 800 for each; entries line up by index
        // with the pages that refreshPager creates.
        ArrayList<ImageUrlInfo> imageUrls = new ArrayList<ImageUrlInfo>();
        MainPictureBean main;
        ImageUrlInfo bean;
        for (int i = 0; i < imageCount; i++) {
            bean = new ImageUrlInfo();
            String url;
            if (useCmmdtyUrlList) {
                main = productSet.cmmdtyUrlList.get(i);
                if (main != null) {
                    // Domain and picture path are joined. A result with no scheme, e.g. one
                    // starting with "//", gets "http:" in front and goes through getSpellImageUrl
                    // at 800 by 800.
                    url = main.getDomain() + main.getPictureUrl();
                    if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                        url = ImageURIBuilder.getSpellImageUrl("http:" + url, "800", "800");
                    }
                } else {
                    // A null entry gives a null URL, which loadImage treats like an empty one and
                    // answers with the default drawable.
                    url = null;
                }
            } else {
                url = buildImageUrl(i, productType, goodsCode, imgVersion);
            }
            bean.setmImageurl(url);
            bean.setmImageheight(800);
            bean.setmImagewidth(800);
            imageUrls.add(bean);
        }
        return imageUrls;
    }

    private String buildImageUrl(int index, String productType, String goodsCode, String imgVersion) {
        // An empty goodsCode gives "", which loadImage also shows as the default drawable.
        if (TextUtils.isEmpty(goodsCode)) {
            return "";
        }
        StringBuilder url = new StringBuilder(SuningUrl.IMAGE_SUNING_CN).append("uimg/b2c/newcatentries/");
        // vendorCode is read from the stored productSet, not from a parameter. Example: vendorCode
        // V, index 2 and imgVersion 7 give ...newcatentries/V-<get18PrductCode
        // result>_3_800x800.jpg?ver=7. The suffix number is index plus one, and the trailing "?"
        // stays even without a version.
        url.append(this.productSet.vendorCode).append("-").append(ImageUrlBuilder.get18PrductCode(goodsCode));
        url.append("_").append(index + 1);
        url.append("_").append("800").append("x").append("800");
        url.append(".jpg?");
        if (!TextUtils.isEmpty(imgVersion)) {
            url.append("ver=").append(imgVersion);
        }
        return url.toString();
    }

    /**
     * init point指示图
     */
    private void initIndicator() {
        // Resets the selection, since refreshPager also moves the pager back to page 0.
        currentIndex = 0;
        imageDots = new ImageView[imageCount];
        // Old dots are removed first so that repeated refreshes do not stack rows.
        view.pointArea.removeAllViews();
        for (int i = 0; i < imageDots.length; i++) {
            ImageView imageView = new ImageView(activity);
            // These 10 by 10 params are replaced by the wrap-content params passed to addView
            // below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            imageDots[i] = imageView;
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.point_circle_s);
            } else {
                imageView.setBackgroundResource(R.mipmap.point_circle);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 9;
            params.rightMargin = 9;
            view.pointArea.addView(imageView, params);
        }
        // A lone dot is hidden with INVISIBLE rather than GONE, so the row keeps its space.
        view.pointArea.setVisibility(imageCount == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 刷新pager
     */
    private void refreshPager() {
        // Page views are reused across refreshes: surplus pages are removed from the end and only
        // missing pages are inflated. For example, going from 5 pages to 3 removes indices 4 and
        // 3, and going from 3 to 5 inflates indices 3 and 4.
        int adapterSize = viewList.size();
        if (adapterSize > imageCount) {
            for (int i = adapterSize - 1; i >= imageCount; i--) {
                viewList.remove(i);
            }
        } else if (adapterSize < imageCount) {
            for (int i = adapterSize; i < imageCount; i++) {
                View viewitem = LayoutInflater.from(activity).inflate(R.layout.list_item_goods_img, null);
                ImageView imageView = (ImageView) viewitem.findViewById(R.id.goods_img);
                viewitem.setLayoutParams(new ViewGroup.LayoutParams(activity.getScreenWidth(), activity.getScreenWidth()));
                // The four label views are looked up only when page 0 is first inflated; later
                // refreshes reuse that page and keep these references. Their maximum size is the
                // screen width minus 72.
                if (i == 0) {
                    popLabelOne = (ImageView) viewitem.findViewById(R.id.iv_pop_lable_one);
                    popLabelOne.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelOne.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelTwo = (ImageView) viewitem.findViewById(R.id.iv_pop_lable_two);
                    popLabelTwo.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelTwo.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelThree = (ImageView) viewitem.findViewById(R.id.iv_pop_lable_three);
                    popLabelThree.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelThree.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelFour = (ImageView) viewitem.findViewById(R.id.iv_pop_lable_four);
                    popLabelFour.setMaxWidth(SuningApplication.getInstance().getSCREEN_W() - 72);
                    popLabelFour.setMaxHeight(SuningApplication.getInstance().getSCREEN_W() - 72);
                }
                // Each click handler keeps its own index for good. Because pages are reused, it
                // opens the browser at that index in whatever imageUrlList is current at the time
                // of the tap.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no network, a toast is shown and the browser is not opened.
                        if (!((NetConnectService) SuningApplication.getInstance().getService("net_connect")).isNetworkAvailable()) {
                            activity.displayToast(context.getString(R.string.act_network_error));
                            return;
                        }
                        showImageBrowser(position);
                    }
                });
                viewitem.setTag(imageView);
                viewList.add(viewitem);
            }
        }
        // Only page 0 is loaded here; the other pages load when they are selected.
        if (viewList.size() > 0) {
            View v = viewList.get(0);
            adapter.setViews(viewList);
            view.imagePager.setCurrentItem(0);
            loadImage((ImageView) v.getTag(), 0);
        }
    }

    private void showImageBrowser(int index) {
        // Copies every URL in page order, including placeholder and null entries, and opens the
        // browser at the tapped index.
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            urlList.add(imageUrlList.get(i).getmImageurl());
        }
        new IntentNavigator(activity).openImageSwitcher(index, urlList);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            StatisticsToolsUtil.setClickEvent("滑动头图", "1410207");
            if (imageDots == null) {
                return;
            }
            if (imageDots.length > 0) {
                // Wraps the position into range, e.g. position 7 with 5 dots becomes 2.
                arg0 %= imageDots.length;
            }
            currentIndex = arg0;
            for (int i = 0; i < imageDots.length; i++) {
                if (arg0 == i) {
                    imageDots[i].setBackgroundResource(R.mipmap.point_circle_s);
                } else {
                    imageDots[i].setBackgroundResource(R.mipmap.point_circle);
                }
            }
            // loadImage runs again on every selection of a page, including pages shown before.
            loadImage((ImageView) viewList.get(currentIndex).getTag(), currentIndex);
        }
    };

    /**
     * index must be a valid position in imageUrlList, which refreshPager keeps the same size as
     * viewList.
     */
    private void loadImage(ImageView imageView, int index) {
        String url = imageUrlList.get(index).getmImageurl();
        // Empty URLs and the "default_url" marker skip the loader and show the default drawable
        // directly.
        if (!TextUtils.isEmpty(url) && !url.equals("default_url")) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ActivityStack.getInstance().loadImage(activity, url, imageView, R.mipmap.default_backgroud, R.mipmap.default_backgroud);
        } else {
            imageView.setImageResource(R.mipmap.default_backgroud);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
