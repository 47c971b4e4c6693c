package com.mivaro.mobile.paysdk.kernel.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.paysdk.kernel.PayKernelManager;

/**
 * Base of the kernel's screens: a title row above one fragment container. Each open screen is
 * known to PayKernelManager so a kernel flow can close them all.
 */
public class BaseActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int CONTAINER_ID = 0x7f0a9001;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909269, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AppContextHolder.setContext(getApplicationContext());
        PayKernelManager.getInstance().add(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setPadding(24, 24, 24, 24);
        root.addView(titleView);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    public void setHeadTitle(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 909270, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(resId);
    }

    public void addFragment(Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{fragment, tag}, this, changeQuickRedirect, false, 909271, new Class[]{Fragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909272, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        PayKernelManager.getInstance().remove(this);
        super.onDestroy();
    }
}
