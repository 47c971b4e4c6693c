/*
 * Shows a full-screen, swipeable set of parameter images with a "current / total" indicator above
 * them. Each page carries a title and content text taken from a VisibleParamBean. onCreate runs
 * four steps in a fixed order. It reads the screen metrics, which the container sizing needs, then
 * looks up the views, then reads the intent extras and wires the pager, and then chooses the
 * starting page. ParamPagerAdapter builds the pages from the shared paramList, and
 * PageChangeListener keeps the indicator in step as the user swipes. Tapping the root view, a
 * page, or a page's image finishes the activity.
 */
package com.mivaro.mobile.pscassistant.image;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.mivaro.mobile.pscassistant.detail.bean.VisibleParamBean;
import com.mivaro.service.ebuy.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * The activity reads its extras under the keys selectedIndex, showIndicatorFlag and paramData.
 * paramData must hold a parcelable list of VisibleParamBean.
 */
public class FullImageParamActivity extends SuningActivity {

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
     * 是否展示滑动顶部指示器
     */
    private boolean showIndicator;

    /**
     * 当前页面
     */
    private int currentPosition = 0;

    /**
     * 图片列表
     */
    private ArrayList<VisibleParamBean> paramList;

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
     * Every method starts by asking PatchProxy about this hook. When the result reports
     * isSupported, the method returns at once, or returns the proxied result, and skips its own
     * body. Each inner class declares its own static field of this name, so each class's checks
     * use that class's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22703, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setSatelliteMenuVisible(false);
        setContentView(R.layout.activity_commodity_mp_image);

        // The order matters. initViews sizes the container from screenWidth, so the metrics must
        // be read first. initData uses viewPager and indicatorView, so it must run after
        // initViews. showInitialPage needs the paramList and the adapter that initData sets up.
        initScreenMetrics();
        initViews();
        initData();
        showInitialPage();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.mp_view_pager);
        indicatorView = (TextView) findViewById(R.id.txt_indicator);

        RelativeLayout mViewPagerContainer = (RelativeLayout) findViewById(R.id.rl_view_pager);
        // The container is as wide as the screen and keeps a 750:800 width-to-height ratio,
        // computed with integer division. On a 1080-pixel-wide screen, 1080 * 800 = 864000, and
        // 864000 / 750 gives a height of 1152.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 800 / 750));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewPagerContainer.setLayoutParams(params);

        // A tap on the root view closes the screen, just as taps on a page do.
        findViewById(R.id.mp_image_root_view).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22712, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                FullImageParamActivity.this.finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no extras, the fields keep their defaults: selectedIndex 0, showIndicator false and
        // paramList null. The pager then has no pages and the indicator is hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedIndex = bundle.getInt("selectedIndex");
            // A missing showIndicatorFlag defaults to true, so the indicator shows unless the
            // caller passes false. A missing selectedIndex reads as 0.
            showIndicator = bundle.getBoolean("showIndicatorFlag", true);
            paramList = bundle.getParcelableArrayList("paramData");
        }

        // The adapter reads the outer paramList whenever it is asked, so the list must be assigned
        // before the pager first queries it.
        viewPager.setAdapter(new ParamPagerAdapter());
        viewPager.setOnPageChangeListener(new PageChangeListener());

        if (!showIndicator) {
            indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化屏幕尺寸
     */
    private void initScreenMetrics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22706, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An index past the last page falls back to the first page. With 3 items the bound is 2,
        // so selectedIndex 5 becomes 0 while 1 stays 1. With a null or empty list the bound is -1,
        // so any non-negative index becomes 0.
        int paramSize = paramList != null ? paramList.size() : 0;
        int currentItem = selectedIndex > (paramSize - 1) ? 0 : selectedIndex;

        // The indicator is set here directly, so its text is right even when setCurrentItem
        // triggers no page-selected callback, as when the pager already sits on the chosen item.
        updateIndicator(currentItem);
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * 修改当前页码
     *
     * @param currentItem 当前页码
     */
    private void updateIndicator(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 22708, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page numbers are shown 1-based. Position 0 of a 4-item list passes "1" and "4" as the
        // two format arguments of mp_full_screen_indicator. When GeneralUtils.isNotNullOrZeroSize
        // rejects the list, the text is left unchanged.
        if (GeneralUtils.isNotNullOrZeroSize(paramList)) {
            int size = paramList.size();
            indicatorView.setText(getResources().getString(R.string.mp_full_screen_indicator, "" + (currentItem + 1), "" + size));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is released from the ActivityStack instance before the framework's own
        // teardown runs.
        ActivityStack.getInstance().release(this);
        super.onDestroy();
    }

    /**
     * Each page's root view is also the key object returned to the ViewPager. isViewFromObject can
     * therefore compare by identity, and destroyItem can cast the key straight back to a View.
     */
    public class ParamPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ParamPagerAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22714, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A null list yields zero pages, so the ViewPager never asks createPageView for a
            // position.
            if (paramList != null) {
                return paramList.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        public View createPageView(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 22715, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            // The page is inflated with attachToRoot false, so it is added to the container
            // explicitly further down.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.full_image_layout, container, false);
            PhotoView fullImageView = (PhotoView) view.findViewById(R.id.pv_full_image);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_full_image_param_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_full_image_param_content);

            // The ViewPager only requests positions below getCount, so here paramList is non-null
            // and the index is in range.
            VisibleParamBean paramBean = paramList.get(position);
            tvTitle.setText(paramBean.getFullImageTitle());
            tvContent.setText(paramBean.getFullImageContent());

            String url = paramBean.getFullImageUrl();

            // Only an empty string takes the fallback branch, which shows the large default
            // drawable centred inside the view without loading anything. Any other URL goes to
            // ActivityStack's loadImage, with default_background given for both drawable
            // arguments.
            if (!"".equals(url)) {
                fullImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ActivityStack.getInstance().loadImage(FullImageParamActivity.this, url, fullImageView, R.drawable.default_background, R.drawable.default_background);
            } else {
                fullImageView.setImageResource(R.drawable.default_background_big);
                fullImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            // instantiateItem has to attach the page to the container itself. destroyItem later
            // removes this same view.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Both a tap on the zoomable image and a click on the rest of the page finish the
            // activity, so the user can dismiss the screen from anywhere on a page.
            fullImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 22717, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FullImageParamActivity.this.finish();
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22718, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FullImageParamActivity.this.finish();
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 22716, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // object is the view that createPageView returned, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key and the page view are the same object, so identity equality is enough.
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
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22713, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The selected position is stored, and the indicator text is refreshed to the new
            // 1-based page number.
            currentPosition = position;

            updateIndicator(position);
        }
    }
}
