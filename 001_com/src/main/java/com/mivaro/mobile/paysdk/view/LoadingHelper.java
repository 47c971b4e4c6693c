package com.mivaro.mobile.paysdk.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over a screen's container while a page loads.
 */
public class LoadingHelper {
    private final Activity activity;
    private final int containerId;
    private ProgressBar spinner;

    public LoadingHelper(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void show() {
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        if (container == null || spinner != null) {
            return;
        }
        spinner = new ProgressBar(activity);
        container.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void dismiss() {
        if (spinner != null && spinner.getParent() != null) {
            ((ViewGroup) spinner.getParent()).removeView(spinner);
        }
        spinner = null;
    }
}
