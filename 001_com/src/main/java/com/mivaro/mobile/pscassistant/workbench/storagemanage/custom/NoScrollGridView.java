/*
 * A GridView that swaps its height constraint during measurement, so it grows to the full height
 * of all its rows instead of scrolling inside a bounded height.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this,
                changeQuickRedirect, false, 29893, new Class[]{int.class, int.class}, void.class);
        if (proxy.isSupported) return;
        // 按最大高度测量，使全部条目展开显示
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The parent's width spec passes through unchanged; only the height is overridden.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
