/*
 * A ScrollView that tells an optional listener about every scroll change, and that stops taking
 * over a touch gesture once the gesture has so far moved more sideways than up and down, so
 * horizontally scrolling children keep it. The fields lastX, lastY, totalDeltaX and totalDeltaY
 * carry the gesture state between touch events. They are reset on ACTION_DOWN and updated on each
 * ACTION_MOVE.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GoodsDetailScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sum of the absolute horizontal steps since the last ACTION_DOWN, compared against
     * totalDeltaY.
     */
    private float totalDeltaX;
    private float totalDeltaY;
    /**
     * Pointer position at the previous event, used to work out the step of each move.
     */
    private float lastX;
    private float lastY;
    /**
     * May stay null, in which case scrolls are not reported to anyone.
     */
    private ScrollListener scrollListener;

    public GoodsDetailScrollView(Context context) {
        super(context);
    }

    public GoodsDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When the proxy reports the call as supported, the method returns at once, so neither the
        // superclass nor the listener runs.
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 20917, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Runs after super so that the listener sees the scroll position already updated.
            scrollListener.onScrolled();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20918, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Clearing the sums at each ACTION_DOWN makes the decision depend only on the
                // current gesture.
                totalDeltaX = 0;
                totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Absolute steps are summed, so back-and-forth motion counts in full: moves of +5
                // px and then -5 px in x add 10 to totalDeltaX, even though the net shift is 0.
                totalDeltaX += Math.abs(currentX - lastX);
                totalDeltaY += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                // For example, after moves totalling 30 px in x and 12 px in y, the method returns
                // false and the child keeps the events. A tie falls through to super.
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;
        }
        // Otherwise ScrollView's own rule decides whether to intercept.
        return super.onInterceptTouchEvent(event);
    }

    public interface ScrollListener {
        void onScrolled();
    }
}
