package com.mivaro.mobile.pscassistant.workbench.repair.ui;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 维修服务：订单行的维修单列表（MaintenanceServiceListFragment 从本页的 intent 读 orderCode、
 * orderItemCode、serviceStatus）。
 */
public class MaintenanceServiceActivity extends SuningActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 70731,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_service);
        setHeaderTitle(R.string.order_item_repair);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_maintenance_service_container, MaintenanceServiceListFragment.newInstance(""))
                    .commit();
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00060_pgcate:10009_pgtitle:维修服务_lsyshopid_roleid";
    }
}
