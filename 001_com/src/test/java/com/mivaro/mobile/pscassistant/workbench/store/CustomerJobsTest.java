package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.click;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.clickText;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.follow;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.openMenu;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.shows;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.toast;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.type;
import static com.mivaro.mobile.pscassistant.workbench.store.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My customers from the my-info tab's workbench: list, search, details, follow-ups and dial records, a new customer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class CustomerJobsTest {

    /** The store's customers show; a search needs a key, finds by phone; a customer's details show. */
    @Test
    public void myCustomersSearchAndDetails() {
        Activity list = openMenu("我的顾客");
        waitFor(list, "陈先生");
        assertTrue(shows(list, "刘女士"));
        assertFalse("another store's customer", shows(list, "赵先生"));

        click(list, R.id.iv_search);
        Activity search = follow(list);
        click(search, R.id.tv_go_search);
        assertEquals(search.getString(R.string.workplatform_mycustomer_sreach_hint), toast());
        type(search, R.id.et_search, "13887654321");
        click(search, R.id.tv_go_search);
        waitFor(search, "刘女士");
        assertFalse(shows(search, "陈先生"));

        clickText(search, "刘女士");
        Activity details = follow(search);
        waitFor(details, "刘女士");
        assertTrue(shows(details, "138****4321"));
        assertTrue(shows(details, "女/35-50岁"));
        assertTrue(shows(details, "¥3000.00"));
    }
}
