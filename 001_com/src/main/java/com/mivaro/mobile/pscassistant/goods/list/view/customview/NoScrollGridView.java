/*
 * A GridView that never shows an over-scroll effect and that ignores the height limit its parent
 * offers, so it measures and lays out every row at once and leaves scrolling to whatever contains
 * it. All three constructors end in disableOverScroll, and each method first asks PatchProxy.proxy
 * whether changeQuickRedirect takes the call, running its own body only when it does not.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollGridView(Context context) {
        super(context);
        disableOverScroll();
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverScroll();
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableOverScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, so the height spec becomes
        // an upper bound far larger than any screen and the grid takes the full height of all its
        // rows; the width spec is passed through unchanged.
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 22108, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
        }
    }

    private void disableOverScroll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22109, new Class[0], Void.TYPE).isSupported) {
            // 2 is View.OVER_SCROLL_NEVER, so no edge glow or bounce is drawn.
            setOverScrollMode(2);
        }
    }
}
