package com.mivaro.mobile.paysdk.kernel.utils.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.mivaro.mobile.epa.NetworkKits.net.RequestQueueManager;

/**
 * Sends the pay SDK's requests on the kit's queue, which carries the host's cookies.
 */
public class NetManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static NetManager instance;

    public static synchronized NetManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909264, new Class[]{}, NetManager.class);
        if (proxyResult.isSupported) {
            return (NetManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public void add(Request<?> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 909265, new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        add(request, request == null ? null : request.getUrl());
    }

    /** tag lets cancelPendingRequests drop the request, e.g. the helper that sent it. */
    public void add(Request<?> request, Object tag) {
        if (PatchProxy.proxy(new Object[]{request, tag}, this, changeQuickRedirect, false, 909266, new Class[]{Request.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request == null) {
            return;
        }
        request.setTag(tag);
        request.setShouldCache(false);
        RequestQueueManager.getInstance().getRequestQueue().add(request);
    }

    public void addRequest(Request<?> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 909267, new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        add(request);
    }

    public RequestQueue getRequestQueue() {
        return RequestQueueManager.getInstance().getRequestQueue();
    }

    public void cancelPendingRequests(Object tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 909268, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        RequestQueueManager.getInstance().cancelPendingRequests(tag);
    }
}
