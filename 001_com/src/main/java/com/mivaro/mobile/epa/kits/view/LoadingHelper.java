package com.mivaro.mobile.epa.kits.view;

import android.app.Activity;
import android.content.Context;

/**
 * Loading dialog of the fund unfreeze, advanced authentication and SMS check screens.
 */
public class LoadingHelper {
    private static LoadingHelper instance;

    public static synchronized LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    public void show(Activity activity) {
        ProgressDialogManager.getInstance().showProgress(activity);
    }

    /** context, when given, inflates the dialog's view (a host context in a plug-in). */
    public void show(Activity activity, Context context, int messageId) {
        ProgressDialogManager.getInstance().showProgress(activity, context, messageId);
    }

    public void dismiss() {
        ProgressDialogManager.getInstance().dismissProgress();
    }
}
