/*
 * Adds a fixed right-hand gap after every RecyclerView item, sized once from screen density when
 * the decoration is constructed.
 */
package com.mivaro.mobile.pscassistant.detail.goodsdetail;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 列表项右侧间距（7dp）
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public SpacingItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 7dp converted to pixels and truncated: at density 2.75 this gives 19.25, stored as 19.
        spacing = (int) (7 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20823, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the right side is set; the other sides keep whatever the superclass put there.
            outRect.right = spacing;
        }
    }


}
