package com.mivaro.mobile.pscassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mivaro.event.EventBus;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.DailyPushFloor;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.TripleImageFloor;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.ui.MSTGatherMoneyBindActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's start: splash, permission page, guide, login, main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class StartTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** A clean install logs in and lands on the main screen; each tab makes its own page. */
    @Test
    public void loginLandsOnMainWithItsTabs() {
        MainActivity main = StartFlow.loginToMain();
        // the account's own data from the stand-in, fetched with the login's session
        assertEquals("7610", LoginSession.getStoreCode());
        assertEquals("王店长", LoginSession.getUserName());
        // the store has hot news: the study tab wears its mark
        StartFlow.waitUntil(() -> main.tabMarkView.getVisibility() == View.VISIBLE);

        // the stand-in's switches turn the study tab on: five tabs, each page made by the program
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals(5, host.getTabWidget().getTabCount());
        String[] pages = {"CategoryFragment", "HomeFragment", "ProtoAnalyseWebFragment", "StudyFragment", "MyInfoFragment"};
        for (int i = 0; i < pages.length; i++) {
            main.setCurrentTab(i);
            StartFlow.idle();
            Fragment page = main.getCurrentFragment();
            assertEquals(pages[i], page.getClass().getSimpleName());
            assertTrue(pages[i] + " shows", page.getView() != null && page.getView().isShown());
        }
        // the study tab hosts the plug-in's own page
        main.setCurrentTab(3);
        StartFlow.idle();
        ViewGroup plugin = (ViewGroup) main.getCurrentFragment().getView().findViewById(R.id.container);
        assertTrue(plugin.getChildCount() > 0 && plugin.getChildAt(0).getVisibility() == View.VISIBLE && plugin.isShown());
    }

    /**
     * The home tab shows the floors, store news and the day's pushed goods of the user's store, and
     * settles: the three-image floor on the first screen gets the margin-top of its style once.
     */
    @Test
    public void homeTabShowsTheStoresFloors() {
        // a phone worked by touch: the floor list stays at its top
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = StartFlow.loginToMain();
        // layout passes for ever would never let the looper idle: fail instead of waiting
        int[] passes = {0};
        main.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (++passes[0] > 100) {
                throw new IllegalStateException("the home tab never settles");
            }
        });
        main.setCurrentTab(1);
        List<String> wanted = java.util.Arrays.asList("南京新街口店 刚刚卖出 ¥2999.00", "还有4件未分享", "对开门冰箱 520 升");
        try {
            StartFlow.waitUntil(() -> floorTexts(main).containsAll(wanted));
        } catch (AssertionError timedOut) {
            assertTrue(floorTexts(main).toString(), false);
        }
        // the store's three-image floor, second, is on the first screen with its style's margin
        StartFlow.idle();
        View triple = findList(main.getCurrentFragment().getView()).getChildAt(1);
        assertTrue(triple.getTag() instanceof TripleImageFloor && triple.isShown());
        assertEquals(10, ((ViewGroup.MarginLayoutParams) triple.findViewById(R.id.lin).getLayoutParams()).topMargin);
    }

    /** The main screen, once destroyed, leaves its home's day-push floor off the event bus. */
    @Test
    public void destroyedMainLeavesTheDayPushFloorOffTheEventBus() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(1);
        StartFlow.waitUntil(() -> findList(main.getCurrentFragment().getView()).getChildCount() > 2);
        Object dayPush = findList(main.getCurrentFragment().getView()).getChildAt(2).getTag();
        assertTrue(dayPush instanceof DailyPushFloor && EventBus.getDefault().isRegistered(dayPush));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertFalse(EventBus.getDefault().isRegistered(dayPush));
    }

    /** A banner whose link names a word opens the goods list searching that word: 以旧换新 lists the washing machines. */
    @Test
    public void bannerOpensTheGoodsListOfItsWord() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(1);
        StartFlow.waitUntil(() -> main.getCurrentFragment().getView().findViewById(R.id.gallery) != null);
        AdapterView<?> banner = (AdapterView<?>) main.getCurrentFragment().getView().findViewById(R.id.gallery);
        // the banner turns to its second picture, 以旧换新
        StartFlow.waitUntil(() -> banner.getSelectedItemPosition() % 2 == 1);
        banner.performItemClick(banner.getSelectedView(), banner.getSelectedItemPosition(), banner.getSelectedItemId());
        MSTGoodsListActivity list = StartFlow.next(main, MSTGoodsListActivity.class);
        StartFlow.waitUntil(() -> StartFlow.findText(list.getWindow().getDecorView(), "滚筒洗衣机 10 公斤") != null);
    }

    /** The data tab's web page is the analysis of the account's store: its name and its sales. */
    @Test
    public void dataTabShowsTheStoresAnalysis() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(2);
        StartFlow.idle();
        String url = shadowOf((WebView) main.getCurrentFragment().getView().findViewById(R.id.webview)).getLastLoadedUrl();
        String page = StartFlow.fetch(url);
        assertTrue(page, page.contains("南京新街口店") && page.contains("7297.00"));
    }

    /** The main screen made anew from its saved state (a turn of the device) shows one page, its tab's. */
    @Test
    public void mainMadeAnewShowsOnlyTheCurrentTabsPage() {
        MainActivity main = StartFlow.loginToMain();
        StartFlow.idle();
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        StartFlow.idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment page : again.getFragmentManager().getFragments()) {
            if (page.getId() == R.id.tab_fragment_container && page.isVisible()) {
                shown.add(page);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) == again.getCurrentFragment());
    }

    /** What the home tab shows, and every floor as the list binds it. */
    private static List<String> floorTexts(MainActivity main) {
        View page = main.getCurrentFragment().getView();
        ListView floors = findList(page);
        List<String> texts = new ArrayList<>();
        collectTexts(page, texts);
        for (int i = 0; floors != null && i < floors.getAdapter().getCount(); i++) {
            collectTexts(floors.getAdapter().getView(i, null, floors), texts);
        }
        return texts;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** An account without a collection shop (the seed's 13800000002) is asked on the main screen to bind one; the answer opens the bind page. */
    @Test
    public void accountWithoutCollectionShopIsAskedToBindOne() {
        MainActivity main = StartFlow.loginToMain("13800000002", "word5678");
        String question = main.getString(R.string.login_suggest_bind);
        StartFlow.waitUntil(() -> shown(question) != null);
        shown(question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.next(main, MSTGatherMoneyBindActivity.class);
    }

    /** The alert dialog showing that message (other start dialogs may show beside it). */
    private static AlertDialog shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** A start without network skips the switch config, permission page and guide, and opens the login page. */
    @Test
    public void startWithoutNetworkOpensTheLoginPage() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        StartFlow.next(StartFlow.launch(), LsyLoginActivity.class);
    }

    /** A wrong password keeps the user on the login page with the login's own message. */
    @Test
    public void wrongPasswordStaysOnTheLoginPage() {
        LsyLoginActivity login = StartFlow.toLogin();
        StartFlow.submitLogin(login, StartFlow.ACCOUNT, "not-" + StartFlow.PASSWORD);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.lsy_login_failed), ShadowToast.getTextOfLatestToast());
    }
}
