package com.mivaro.mobile.pscassistant.workbench.store;

import static com.mivaro.mobile.pscassistant.workbench.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

/** The store's other pages from the my-info tab: bonus goods, help centre, shift settlement, gather-money binding. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class StoreJobsTest {
    @After
    public void closePages() {
        Screens.closePages();
    }


    /** The bonus goods of the store show with their rules. */
    @Test
    public void bonusList() {
        Activity list = openMenu("提成商品");
        waitFor(list, "美的 1.5匹变频空调");
        assertTrue(shows(list, "提成规则：每台奖励50元"));
        assertTrue(shows(list, "海尔 对开门冰箱"));
    }

    /** The help centre and the feedback entry open their web pages, which the server serves. */
    @Test
    public void helpCentre() {
        MainActivity main = myInfo();
        main.findViewById(R.id.rl_help_center).performClick();
        Activity web = follow(main);
        WebView view = findWebView(web.getWindow().getDecorView());
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().endsWith("help/index.html"));
        assertTrue(StartFlow.fetch(shadowOf(view).getLastLoadedUrl()).contains("help/index.html"));

        main.findViewById(R.id.rl_suggest).performClick();
        WebView feedback = findWebView(follow(main).getWindow().getDecorView());
        assertTrue(StartFlow.fetch(shadowOf(feedback).getLastLoadedUrl()).contains("feedBack/"));
    }

    /** On a cash register, a cashier logging out is offered the shift settlement: its takings show, it settles and logs out. */
    @Test
    public void shiftSettlement() {
        StartFlow.cashRegister();
        JsonObject before = map("settlements").deepCopy();
        try {
            MainActivity main = myInfo();
            main.findViewById(R.id.btn_myinfo_logout).performClick();
            settle();
            clickInDialog(main.getString(R.string.app_dialog_goto_shift));
            Activity shift = follow(main);
            assertTrue(shift instanceof MSTShiftSettlementActivity);
            waitFor(shift, "王店长(E10001)");
            assertTrue(shows(shift, "南京新街口店"));
            click(shift, R.id.bt_confirm);
            clickInDialog(shift.getString(R.string.app_dialog_confirm));
            assertNotNull(StartFlow.next(shift, LsyLoginActivity.class));
            assertFalse(map("settlements").equals(before));
        } finally {
            data().add("settlements", before);
        }
    }

    /** An account without a collection shop (the seed's 13800000002) is offered the binding after login; a till name is needed, then the till is bound. */
    @Test
    public void gatherMoneyBind() {
        StartFlow.cashRegister();
        JsonObject binds = map("posBinds").deepCopy();
        try {
            MainActivity main = StartFlow.loginToMain("13800000002", "word5678");
            settle();
            clickInDialog(main.getString(R.string.login_action_bind));
            Activity bind = follow(main);
            waitFor(bind, bind.getString(R.string.gather_money_bind));
            click(bind, R.id.bt_bind);
            assertEquals(bind.getString(R.string.hint_pos_name), toast());
            type(bind, R.id.et_pos_name, "2号收银台");
            click(bind, R.id.bt_bind);
            waitFor(bind, "2号收银台");
            assertTrue(map("posBinds").toString().contains("2号收银台"));
        } finally {
            data().add("posBinds", binds);
        }
    }

    /** The store's till was bound on another device: this one, which bound none, is offered the binding, which the server refuses. */
    @Test
    public void tillBoundOnAnotherDevice() {
        StartFlow.cashRegister();
        JsonObject binds = map("posBinds").deepCopy();
        try {
            MainActivity main = StartFlow.loginToMain("13800000002", "word5678");
            JsonObject till = new JsonObject();
            till.addProperty("posCode", "POS-OTHER");
            till.addProperty("posName", "1号收银台");
            map("posBinds").add(LoginSession.getCurrentStoreCode(), till);
            settle();
            clickInDialog(main.getString(R.string.login_action_bind));
            Activity bind = follow(main);
            waitFor(bind, bind.getString(R.string.gather_money_bind));
            type(bind, R.id.et_pos_name, "2号收银台");
            click(bind, R.id.bt_bind);
            StartFlow.waitUntil(() -> "该门店已绑定其他收银机".equals(toast()));
        } finally {
            data().add("posBinds", binds);
        }
    }

    private static JsonObject data() {
        return Backend.start().store().data("workbench-store");
    }

    /** The stand-in's map of that name (made on first use). */
    private static JsonObject map(String key) {
        if (!data().has(key)) {
            data().add(key, new JsonObject());
        }
        return data().getAsJsonObject(key);
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
