/*
 * Abstract base for refresh-state headers built on LoadingLayout; it adds one layout rule on top
 * of the parent's layout pass. After each pass, when the view sits in a LinearLayout, its bottom
 * margin is kept equal to the negative of the bottom coordinate it was given.
 */
package com.mivaro.mobile.commonview.pading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @category 刷新状态基类
 */

public abstract class RefreshingLayout extends LoadingLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefreshingLayout(Context context) {
        super(context);
    }

    public RefreshingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pulls the layout up by its bottom coordinate through a negative bottom margin.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r,
            int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 716, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
            // A layout is requested only when the margin actually changes. A later pass that
            // receives the same b finds it equal and stops; for example b = 120 sets the margin to
            // -120 once.
            if (linearParams.bottomMargin != -b) {
                linearParams.bottomMargin = -b;
                requestLayout();
            }
        }
    }
}
