package com.mivaro.mobile.paysdk.kernel.view.loading.indicator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Look of the loading indicator: the size of its dots in pixels.
 */
public class LoadingIndicatorStyle {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float size;

    public void setSize(float size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 909295, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.size = size;
    }

    public float getSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909296, new Class[]{}, Float.TYPE);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        return size;
    }
}
