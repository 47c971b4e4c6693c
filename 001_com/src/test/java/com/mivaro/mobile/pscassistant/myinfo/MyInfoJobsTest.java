package com.mivaro.mobile.pscassistant.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The my-info jobs from the app's start: the my-info tab and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class MyInfoJobsTest {

    /** The tab shows the account's name, store and role, and the badge of feedback waiting for a rating. */
    @Test
    public void myInfoTab() {
        MainActivity main = StartFlow.loginToMain();
        View tab = myInfoTab(main);
        TextView badge = (TextView) tab.findViewById(R.id.tv_feedback_count);
        StartFlow.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        assertEquals("王店长", text(tab, R.id.tv_myinfo_name));
        assertEquals("南京新街口店", text(tab, R.id.tv_myinfo_tel));
        assertEquals(main.getString(R.string.staff_role_cashier), text(tab, R.id.tv_myinfo_job));
    }

    static View myInfoTab(MainActivity main) {
        main.setCurrentTab(4);
        StartFlow.idle();
        return main.getCurrentFragment().getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
