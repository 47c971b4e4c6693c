/*
 * A ListView with no over-scroll effect that keeps its ancestors from intercepting touches while a
 * finger is down on it, so an enclosing scroll container does not take over drags meant for the
 * list. Each constructor ends in disableOverScroll.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchListView(Context context) {
        super(context);
        disableOverScroll();
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverScroll();
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableOverScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 22161, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // DOWN asks every ancestor not to intercept; UP allows it again. Other actions, such as
        // MOVE, leave the request in place, and every event still goes to ListView's own handling,
        // whose return value is passed back.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void disableOverScroll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22162, new Class[0], Void.TYPE).isSupported) {
            // 2 is View.OVER_SCROLL_NEVER.
            setOverScrollMode(2);
        }
    }
}
