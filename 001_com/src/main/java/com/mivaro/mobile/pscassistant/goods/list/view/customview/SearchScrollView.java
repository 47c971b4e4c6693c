/*
 * A ScrollView with no over-scroll effect whose public scrollEnabled field decides whether it may
 * take drag gestures from its children. SideBar sets the field to false while its index is touched
 * and back to true on release, so the scroll view stays still while the index is in use.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so other views can write it directly; read only in onInterceptTouchEvent.
     */
    public boolean scrollEnabled = true;

    public SearchScrollView(Context context) {
        super(context);
        disableOverScroll();
    }

    public SearchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverScroll();
    }

    public SearchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableOverScroll();
    }

    private void disableOverScroll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22163, new Class[0], Void.TYPE).isSupported) {
            setOverScrollMode(2);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 22164, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Only MOVE is checked: with scrollEnabled false it returns false, so the drag stays
            // with the child under the finger. With scrollEnabled true, MOVE falls through to
            // ScrollView's normal logic, as DOWN, UP and every other action always do.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!this.scrollEnabled) {
                        return false;
                    }
            }
            return super.onInterceptTouchEvent(ev);
        }
    }
}
