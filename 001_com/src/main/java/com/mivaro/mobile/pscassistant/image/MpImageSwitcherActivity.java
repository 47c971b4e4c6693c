/*
 * Shows a full-screen, swipeable gallery of images given as URL strings, with a "current / total"
 * indicator. onCreate reads the screen metrics and then sizes the pager container to the whole
 * screen. It next reads selectedIndex and urls from the intent extras, wires the adapter and page
 * listener, and picks the starting page. ImagePagerAdapter creates one zoomable PhotoView per
 * entry of the shared imageUrls list, and PageChangeListener updates the indicator on each swipe.
 * Only a tap on an image closes the screen.
 */
package com.mivaro.mobile.pscassistant.image;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.service.ebuy.view.photoview.PhotoViewAttacher;

import java.util.List;

public class MpImageSwitcherActivity extends SuningActivity {

    /**
     * 屏幕高度
     */
    private int screenHeight = 0;

    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;

    /**
     * 当前展示图片索引
     */
    private int selectedIndex;

    /**
     * 当前页面
     */
    private int currentPosition = 0;

    /**
     * 图片列表
     */
    private List<String> imageUrls;

    /**
     * 图片滑动控件
     */
    private ViewPager viewPager;

    /**
     * 图片预览指示器
     */
    private TextView indicatorView;

    /**
     * 显示设备的屏幕密度
     */
    private float density;

    /**
     * Every method first asks PatchProxy about this hook and returns early when the result reports
     * isSupported. Each inner class has its own static field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22720, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setSatelliteMenuVisible(false);
        setContentView(R.layout.activity_commodity_mp_image);
        initBar(false);

        // initViews uses screenWidth and screenHeight, so the metrics must come first. initData
        // attaches the adapter to viewPager, and showInitialPage relies on both the list and the
        // adapter being set.
        initScreenMetrics();
        initViews();
        initData();
        showInitialPage();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.mp_view_pager);
        indicatorView = (TextView) findViewById(R.id.txt_indicator);

        RelativeLayout mViewPagerContainer = (RelativeLayout) findViewById(R.id.rl_view_pager);
        // The container takes the full display size and is centred in its parent; on a 1080 x 1920
        // display it is 1080 wide and 1920 high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewPagerContainer.setLayoutParams(params);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without extras, selectedIndex stays 0 and imageUrls stays null, which gives zero pages.
        // This screen has no flag for the indicator, so its visibility comes from the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedIndex = bundle.getInt("selectedIndex");
            imageUrls = bundle.getStringArrayList("urls");
        }

        viewPager.setAdapter(new ImagePagerAdapter());
        // The listener keeps the indicator text in step with swipes after the initial page is
        // shown.
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 初始化屏幕尺寸
     */
    private void initScreenMetrics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * 展示当前页码
     */
    private void showInitialPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The starting page is clamped to 0 when the index is past the end. With 4 URLs the bound
        // is 3, so selectedIndex 7 becomes 0 and 2 stays 2. With a null list the bound is -1, so
        // any non-negative index becomes 0.
        int imageUrlSize = imageUrls != null ? imageUrls.size() : 0;
        int currentItem = selectedIndex > (imageUrlSize - 1) ? 0 : selectedIndex;

        // The indicator is written before paging, because no selection callback may follow when
        // the pager is already on that item.
        updateIndicator(currentItem);
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * 修改当前页码
     *
     * @param currentItem 当前页码
     */
    private void updateIndicator(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 22725, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 of 5 URLs passes "1" and "5" to mp_full_screen_indicator. A list that
        // GeneralUtils.isNotNullOrZeroSize rejects leaves the text untouched.
        if (GeneralUtils.isNotNullOrZeroSize(imageUrls)) {
            int size = imageUrls.size();
            indicatorView.setText(getResources().getString(R.string.mp_full_screen_indicator, "" + (currentItem + 1), "" + size));
        }
    }

    /**
     * Pages are single PhotoViews created in code, and each one doubles as the key object that the
     * ViewPager tracks.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22730, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A null list reports zero pages, so no page is ever created.
            if (imageUrls != null) {
                return imageUrls.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        public View createPageView(ViewGroup container, final int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 22731, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // No layout is inflated here, because the PhotoView is itself the whole page.
            PhotoView imageView = new PhotoView(container.getContext());

            // url stays empty only when imageUrls is null. An entry that is itself an empty string
            // also takes the placeholder branch below.
            String url = "";
            if (imageUrls != null) {
                url = imageUrls.get(position);
            }
            // A non-empty URL is handed to ActivityStack's loadImage, with default_background
            // passed for both drawable arguments.
            if (!"".equals(url)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ActivityStack.getInstance().loadImage(MpImageSwitcherActivity.this, url, imageView, R.drawable.default_background, R.drawable.default_background);
            } else {
                // The placeholder here is scaled with FIT_CENTER, like loaded images.
                imageView.setImageResource(R.drawable.default_background_big);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            // The adapter must add the view itself; destroyItem removes it when the page leaves
            // the pager's window.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Tapping the image is the only way this screen closes itself, because no click
            // listener is set on the root view.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 22733, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    MpImageSwitcherActivity.this.finish();
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 22732, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // object is the PhotoView that createPageView returned, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page view and its key are the same object, so an identity check matches them.
            return arg0 == arg1;
        }
    }

    /**
     * 图片切换监听器
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22729, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The chosen page is recorded, and the indicator then shows its 1-based number.
            currentPosition = position;

            updateIndicator(position);
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is released from the ActivityStack instance before the superclass teardown
        // runs.
        ActivityStack.getInstance().release(this);
        super.onDestroy();
    }
}
