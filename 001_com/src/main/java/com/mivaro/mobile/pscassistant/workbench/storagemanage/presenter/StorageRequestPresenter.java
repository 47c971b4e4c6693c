/*
 * Issues a per-item storage detail query and two finishing calls through one RequestDispatcher,
 * which is attached to the activity at construction. Each method builds a new task, tags it with
 * its own id and executes it. The detail query uses 9, requestStorageOrder uses 17 and
 * requestStorageRecord uses 16. The two finishing calls take the same five strings in the same
 * order and differ only in task type and id.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.InventoryOutInDetailTask;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.ReturnInFinishRequest;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.SaleOutFinishTask;

public class StorageRequestPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all three request methods and set once in the constructor.
     */
    private RequestDispatcher requester;

    public StorageRequestPresenter(RequestDispatcher requester, SuningActivity activity) {
        this.requester = requester;
        requester.attach(activity);
    }

    /**
     * Looks up one item by the given IMEI number through an InventoryOutInDetailTask tagged 9.
     */
    public void requestItem(String imeiNo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imeiNo}, this,
                changeQuickRedirect, false, 29898, new Class[]{String.class}, void.class);
        if (proxy.isSupported) return;
        InventoryOutInDetailTask task = new InventoryOutInDetailTask(imeiNo);
        task.setId(9);
        requester.execute(task);
    }

    /**
     * 调用销售入库
     */
    public void requestStorageOrder(String storeCode, String outInId, String createUser, String imei, String operatorUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{storeCode, outInId, createUser, imei, operatorUser}, this,
                changeQuickRedirect, false, 29899,
                new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);
        if (proxy.isSupported) return;
        // ReturnInFinishRequest receives the five values in the same order as this method's
        // parameters; id 17 sets it apart from the 16 used by requestStorageRecord.
        ReturnInFinishRequest task = new ReturnInFinishRequest(storeCode, outInId, createUser, imei, operatorUser);
        task.setId(17);
        requester.execute(task);
    }

    /**
     * 调用销售出库
     */
    public void requestStorageRecord(String storeCode, String outInId, String createUser, String imei, String operatorUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{storeCode, outInId, createUser, imei, operatorUser}, this,
                changeQuickRedirect, false, 29900,
                new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class);
        if (proxy.isSupported) return;
        // Same parameters and order as requestStorageOrder, but sent as a SaleOutFinishTask tagged
        // 16.
        SaleOutFinishTask task = new SaleOutFinishTask(storeCode, outInId, createUser, imei, operatorUser);
        task.setId(16);
        requester.execute(task);
    }
}
