package com.mivaro.mobile.epa.paypwdmanager.view;

import android.app.Activity;

import com.mivaro.mobile.epa.kits.view.ProgressDialogManager;

/**
 * Loading dialog of the pay password screens.
 */
public class LoadingHelper {
    private static LoadingHelper instance;

    public static synchronized LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    /** Clears a dialog left over from a finished screen. */
    public void init() {
        ProgressDialogManager.getInstance().reset();
    }

    public void show(Activity activity) {
        ProgressDialogManager.getInstance().showProgress(activity);
    }

    public void showLoading(Activity activity) {
        show(activity);
    }

    public void dismiss() {
        ProgressDialogManager.getInstance().dismissProgress();
    }

    public void dismissLoading() {
        dismiss();
    }
}
