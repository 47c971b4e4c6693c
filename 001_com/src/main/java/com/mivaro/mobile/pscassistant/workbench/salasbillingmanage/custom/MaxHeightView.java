/*
 * Caps the height a FrameLayout may measure to a limit that is fixed once, at construction. The
 * constructors that receive XML attributes first read an optional screen-height ratio and an
 * optional pixel maximum into fields. computeMaxHeight then combines these with the display height
 * into resolvedMaxHeight. onMeasure later lowers any incoming height above that limit before the
 * normal FrameLayout measurement runs. The limit is computed only in the constructors, so later
 * changes in display height do not alter it.
 */
package com.mivaro.mobile.pscassistant.workbench.salasbillingmanage.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

/**
 * 最大高度自定义view
 */
public class MaxHeightView extends FrameLayout {
    /**
     * Robust patch redirect used by every method here. Each PatchProxy.proxy call consults it, and
     * when the result reports isSupported the method returns at once, or returns the patched
     * result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fraction of the display height; 0 means not set.
     */
    private float heightRatio = 0f;
    /**
     * Absolute maximum in pixels, read through getDimension; 0 means not set.
     */
    private float maxHeightPx = 0f;
    /**
     * Effective limit in pixels that onMeasure clamps to; it stays 0 until computeMaxHeight has
     * run.
     */
    private float resolvedMaxHeight = 0f;

    public MaxHeightView(Context context) {
        super(context);
        // No attributes reach this path, so both inputs stay 0 and the limit becomes 60% of the
        // display height.
        computeMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        computeMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        computeMaxHeight();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 29634, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightView);
        int attrNum = typedArray.getIndexCount();
        for (int i = 0; i < attrNum; i++) {
            int index = typedArray.getIndex(i);
            // index 0: ratio of the screen height, index 1: max height as a dimension
            if (index == 0) {
                this.heightRatio = typedArray.getFloat(index, 0f);
            } else if (index == 1) {
                this.maxHeightPx = typedArray.getDimension(index, 0);
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }

    private void computeMaxHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Worked cases with a 2000 px display: neither value set gives 1200; ratio 0.4 alone gives
        // 800; max 900 alone gives 900; ratio 0.4 with max 900 gives min(900, 800) = 800, so the
        // tighter limit wins.
        if (maxHeightPx <= 0 && heightRatio <= 0) {
            resolvedMaxHeight = getScreenHeight(getContext()) * 0.6f;
        } else if (maxHeightPx <= 0 && heightRatio > 0) {
            resolvedMaxHeight = getScreenHeight(getContext()) * heightRatio;
        } else if (maxHeightPx > 0 && heightRatio <= 0) {
            resolvedMaxHeight = maxHeightPx;
        } else {
            resolvedMaxHeight = Math.min(maxHeightPx, getScreenHeight(getContext())
                    * heightRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 29636, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All three modes are clamped the same way, so any spec larger than the limit is rebuilt
        // with the limit as its size and its original mode kept; a size at or below the limit
        // passes through unchanged.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            if (height > resolvedMaxHeight) {
                // The cast truncates the fraction, so 1199.6 becomes 1199.
                height = (int) resolvedMaxHeight;
            }
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            if (height > resolvedMaxHeight) {
                height = (int) resolvedMaxHeight;
            }
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            if (height > resolvedMaxHeight) {
                height = (int) resolvedMaxHeight;
            }
        }
        // Only the size may have changed; the mode is carried over, so an EXACTLY parent still
        // forces the now smaller height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Asks WindowManager for the default display height in pixels on every call.
     */
    private int getScreenHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29637, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }
}
