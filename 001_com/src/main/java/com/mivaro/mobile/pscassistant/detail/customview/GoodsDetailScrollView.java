/*
 * Extends a pull-to-refresh scroll view so that a mostly horizontal drag is left to child views,
 * and notifies one registered listener whenever the scroll position changes. onInterceptTouchEvent
 * keeps per-gesture state in four fields. A DOWN event resets the totals and records the start
 * point, and each MOVE adds the step distance on both axes. Each override first lets PatchProxy
 * supply a replacement result through changeQuickRedirect.
 */
package com.mivaro.mobile.pscassistant.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.base.home.customview.CommodityPullScrollView;
import com.mivaro.mobile.pscassistant.detail.event.DetailMarker;

/**
 * 商品详情文字图片详情页自定义ScrollView
 */
public class GoodsDetailScrollView extends CommodityPullScrollView {
    /**
     * Shared by all instances; both overrides pass it to PatchProxy, and when the returned result
     * reports isSupported the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 滑动距离-x
    private float totalDeltaX;
    //滑动距离-y
    private float totalDeltaY;
    //上次触摸的-X坐标
    private float lastX;
    //上次触摸的-Y坐标
    private float lastY;
    //定义回调监听器变量
    private OnScrollListener scrollListener;

    public GoodsDetailScrollView(Context context) {
        super(context);
    }

    public GoodsDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DetailMarker detailMarker;

    public void setDetailMarker(DetailMarker detailMarker) {
        this.detailMarker = detailMarker;
    }

    //注册回调监听器
    public void setScrollListener(OnScrollListener scrollListener) {
        // Only one listener is held: a later call replaces the earlier one, and passing null stops
        // notifications.
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{l, t, oldl, oldt}, this, changeQuickRedirect, false, 20331, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs before the listener, so the parent has handled the new offsets when
        // onScrolled fires; the listener receives no coordinates.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled();
        }
    }

    /**
     * @desc function : Scrollview水平滑动不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 20332, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Sums absolute step lengths, not net displacement: steps of (+5,+2) then (-5,+2)
                // give totalDeltaX 10 and totalDeltaY 4, so a sideways wiggle still counts as
                // horizontal.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                // Reset lastX and lastY for the next loop
                lastX = curX;
                lastY = curY;
                // While horizontal travel exceeds vertical, a MOVE returns false without calling
                // super, so child views keep the events; a tie or a vertical lead falls through to
                // the parent's normal interception.
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 滚动监听接口
     */
    public interface OnScrollListener {
        /**
         * 滚动时触发
         */
        void onScrolled();
    }
}
