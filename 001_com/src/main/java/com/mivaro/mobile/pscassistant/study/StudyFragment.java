/*
 * Fragment that hosts a dynamically loaded plugin activity inside its own layout. onCreateView
 * builds a launch intent for the plugin's main screen. It adds the session's store code and
 * customer number plus the host activity's extras, starts the screen in a LocalActivityManager and
 * embeds its decor view. The fragment's resume, show, pause, hide, stop and destroy callbacks are
 * forwarded to that manager, so the embedded screen follows the fragment.
 */
package com.mivaro.mobile.pscassistant.study;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.ui.BaseFragment2;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * 作用：零售学院
 */

public class StudyFragment extends BaseFragment2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView. onResume, onShow, onStop and onDestroy use it without a null check,
     * so they depend on onCreateView having run first.
     */
    private LocalActivityManager activityManager;

    private View rootView;
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25672, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        rootView = inflater.inflate(R.layout.mst_fragment_study, container, false);
        this.container = (LinearLayout) rootView.findViewById(R.id.container);
        // Passing false for singleMode means the manager is not limited to one embedded activity.
        // dispatchCreate restores its state from savedInstanceState.
        activityManager = new LocalActivityManager(getActivity(), false);
        activityManager.dispatchCreate(savedInstanceState);
        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.base.main.ui.MainActivity");
        // This may be null. Every later use checks for null, and in that case only the empty
        // layout is shown.
        Intent pluginIntent = DLPluginManager.getInstance(this.getActivity()).getLaunchPluginIntent(getActivity(), intent, "lib_study.apk");
        if (pluginIntent != null) {
            pluginIntent.putExtra("storeCode", LoginSession.getStoreCode());
            pluginIntent.putExtra("custNo", LoginSession.getCustNo());
        }
        Intent myIntent = getActivity().getIntent();
        if (myIntent != null) {
            Bundle pluginBundle = myIntent.getExtras();
            if (pluginBundle != null && pluginIntent != null) {
                // Host extras are added after storeCode and custNo, so a host extra with the same
                // key replaces the session value.
                pluginIntent.putExtras(pluginBundle);
            }
        }

        if (pluginIntent != null) {
            // Clearing the container and the manager first ensures that a re-created view holds
            // only the newly started embedded screen.
            this.container.removeAllViews();
            activityManager.removeAllActivities();
            Window window = activityManager.startActivity("zone", pluginIntent);
            View dv = window.getDecorView();
            // Full width, height 0 and weight 1, so the embedded view takes all the remaining
            // vertical space in the LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            if (dv != null) {
                this.container.addView(dv, params);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25673, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25674, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Pausing before resuming gives the embedded activity a full pause-resume cycle.
            // Passing false marks it as not finishing.
            activityManager.dispatchPause(false);
            activityManager.dispatchResume();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25675, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Passing true finishes the embedded activities as the fragment goes away.
            activityManager.dispatchDestroy(true);
        }
    }

    @Override
    public void onShow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25676, new Class[0], Void.TYPE).isSupported) {
            super.onShow();
            activityManager.dispatchResume();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25677, new Class[0], Void.TYPE).isSupported) {
            // Guarded because getActivity() can be null. The host's finishing state tells the
            // manager whether the embedded activity is finishing too.
            if (activityManager != null && getActivity() != null) {
                activityManager.dispatchPause(getActivity().isFinishing());
            }
            super.onPause();
        }
    }

    @Override
    public void onHide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25678, new Class[0], Void.TYPE).isSupported) {
            if (activityManager != null && getActivity() != null) {
                activityManager.dispatchPause(getActivity().isFinishing());
            }
            super.onHide();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25679, new Class[0], Void.TYPE).isSupported) {
            // The embedded activity is stopped before the fragment's own onStop, just as pause is
            // dispatched before super.onPause.
            activityManager.dispatchStop();
            super.onStop();
        }
    }

    @Override
    public String getPagerStatistics() {
        // A fixed descriptor string reported for page statistics.
        return "pageid:lsxy001_pgcate:10001_pgtitle:\u96f6\u552e\u5b66\u9662\u9996\u9875_lsyshopid_roleid_companyid";
    }

}
