/*
 * A ListView that replaces the height spec during measurement, so it takes the full height of all
 * its rows and shows them without scrolling inside itself.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this,
                changeQuickRedirect, false, 29894, new Class[]{int.class, int.class}, void.class);
        if (proxy.isSupported) return;
        // 按最大高度测量，使全部条目展开显示
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec is kept as given, so only the vertical constraint is lifted.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
