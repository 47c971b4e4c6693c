/*
 * Shows the initial layout, then asks the dynamic-load plugin manager to start the learning-tasks
 * activity from the study plugin package, with this activity as the caller.
 */
package com.mivaro.mobile.study.base.splash.ui;

import android.os.Bundle;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;

public class InitialActivity extends SuningActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        DLIntent intent = new DLIntent();
        intent.setPluginPackage("com.mivaro.mobile.study");
        intent.setPluginClass("com.mivaro.mobile.study.learningtask.LearningTasksActivity");
        // Both the plugin package and the plugin class are set before this call, and -1 is passed
        // as the request code.
        DLPluginManager.getInstance(this).startPluginActivityForResult(this, intent, -1);

    }

    @Override
    public String getStatisticsTitle() {
        return null;
    }
}
