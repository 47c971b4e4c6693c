/*
 * ViewPager that loops a banner endlessly and turns its pages on a timer. setSNAdapter wraps an
 * ISNBannerAdapter in a pager adapter with a huge virtual page count, maps each virtual position
 * back to a real page and starts in the middle of that range. RefreshHandler moves one page
 * forward every intervalTime milliseconds and reposts itself; a touch stops that cycle and lifting
 * the finger restarts it. currentItem is shared by the page-change listener, the handler and
 * setSNAdapter, so swipes and timer steps continue from the same position.
 */
package com.mivaro.mobile.components.banner;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.components.banner.Indicator.ISNIndicator;
import com.mivaro.mobile.components.utils.SNHandler;

/**
 * @category SNBannerViewPager
 */

public class SNBannerViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RefreshHandler handler;
    private static final int BANNER_REFRESH_MSG = 1;
    private float downX = 0f;
    private float downY = 0f;
    /**
     * Delay in milliseconds between automatic steps; a new value applies to the next message
     * posted, not to one already queued.
     */
    private int intervalTime = 5000;
    private int currentItem = 0;
    private ISNIndicator indicator = null;

    public SNBannerViewPager(Context context) {
        super(context);
        init();
    }

    public SNBannerViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addOnPagerChangeListener();
        handler = new RefreshHandler(this);
        setOffscreenPageLimit(1);
    }

    public final void bindSNIndicator(ISNIndicator indicator) {
        this.indicator = indicator;
    }

    public final void setSNAdapter(final ISNBannerAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 744, new Class[]{ISNBannerAdapter.class}, Void.TYPE).isSupported || adapter == null) {
            return;
        }
        // The count is read only once, so if the wrapped adapter's size changes, setSNAdapter must
        // be called again for the mapping to follow.
        final int count = adapter.getCount();
        if (indicator != null) {
            indicator.setIndicatorCount(count);
        }
        setAdapter(new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                // With two or more pages the pager reports Integer.MAX_VALUE positions, so it can
                // be swiped in either direction practically without end; with 0 or 1 page it
                // reports the real count.
                return count > 1 ? Integer.MAX_VALUE : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Pages are matched by identity, and destroyItem casts the object to View, so the
                // wrapped adapter's instantiateItem must return the page view itself.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 749, new Class[]{ViewGroup.class, int.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                // Virtual positions repeat the real pages in order: with 4 pages, position
                // 1073741821 maps to page 1.
                return adapter.instantiateItem(container, position % count);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 750, new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                container.removeView(((View) object));
            }
        });
        // start near the middle of the virtual range, aligned to the first real page
        currentItem = count > 0 ? count * (Integer.MAX_VALUE / 2 / count) : 0;
        // Example: with 4 pages, Integer.MAX_VALUE / 2 / 4 is 268435455, so the pager starts at
        // 1073741820, which maps to page 0 and leaves over a billion positions on each side.
        setCurrentItem(currentItem);
    }

    private void addOnPagerChangeListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 751, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Storing the selected position lets the timer continue from a page the user
                // swiped to, rather than from its own last step.
                currentItem = position;
                if (indicator != null) {
                    indicator.setCurrentItem(currentItem);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 746, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (ev.getAction()) {
            // A touch pauses the timer and claims the gesture first, so a scrolling parent does
            // not take it.
            case MotionEvent.ACTION_DOWN:
                stopBanner();
                downX = ev.getX();
                downY = ev.getY();
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                stopBanner();
                float moveX = ev.getX();
                float moveY = ev.getY();
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);
                // Mostly horizontal movement keeps the claim. Movement that exceeds the horizontal
                // by more than the touch slop hands the gesture back to the parent, and anything
                // in between leaves the last decision in place.
                if (deltaX > deltaY) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (deltaX + ViewConfiguration.get(this.getContext()).getScaledTouchSlop() < deltaY) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting the finger, a cancel or any other action restarts the timer with a full
            // interval.
            default:
                startBanner();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void startBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing pending messages first keeps repeated calls from stacking several timers.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(BANNER_REFRESH_MSG, intervalTime);
    }

    public final void stopBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handler.removeCallbacksAndMessages(null);

    }

    private static class RefreshHandler extends SNHandler<SNBannerViewPager> {
        public static ChangeQuickRedirect changeQuickRedirect;
        PagerAdapter pagerAdapter;

        private RefreshHandler(SNBannerViewPager banner) {
            super(banner);
        }

        @Override
        public void handlerMessage(SNBannerViewPager refer, Message msg) {
            if (PatchProxy.proxy(new Object[]{refer, msg}, this, changeQuickRedirect, false, 752, new Class[]{SNBannerViewPager.class, Message.class}, Void.TYPE).isSupported) {
                return;
            }
            if (msg.what == BANNER_REFRESH_MSG) {
                pagerAdapter = refer.getAdapter();
                // An absent or empty adapter ends the cycle because nothing is reposted;
                // startBanner must be called again later to resume.
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    return;
                }
                // Each step moves one virtual position forward and reposts itself, so the loop
                // runs until stopBanner or a touch clears the queue.
                refer.currentItem = refer.currentItem + 1;
                refer.setCurrentItem(refer.currentItem);
                sendEmptyMessageDelayed(BANNER_REFRESH_MSG, refer.intervalTime);
            }
        }
    }
}
