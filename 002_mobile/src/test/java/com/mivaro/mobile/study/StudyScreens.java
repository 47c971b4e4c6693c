package com.mivaro.mobile.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.SuningDLProxyActivity;
import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.study.common.custom.view.pulltorefresh.PullToRefreshBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The study plug-in's pages as the user reaches them: the study tab's main page, then each page
 * that a tap starts (through DLPluginManager and the proxy page), waiting for the backend stand-in.
 */
final class StudyScreens {

    private StudyScreens() {
    }

    /** The app's start (login with the stand-in's account), then the study tab: the plug-in's main page that StudyFragment hosts. */
    static Activity openStudyTab() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(3);
        settle();
        ViewGroup container = (ViewGroup) main.getCurrentFragment().getView().findViewById(com.mivaro.mobile.pscassistant.R.id.container);
        Context hosted = ((ViewGroup) container.getChildAt(0).findViewById(android.R.id.content)).getChildAt(0).getContext();
        while (!(hosted instanceof Activity)) {
            hosted = ((ContextWrapper) hosted).getBaseContext();
        }
        assertEquals("com.mivaro.mobile.study.base.main.ui.MainActivity", ((SuningDLProxyActivity) hosted).getIntent().getStringExtra(DLPluginManager.EXTRA_CLASS));
        return (Activity) hosted;
    }

    /** A plug-in page that no tap of the program opens, started through the plug-in manager. */
    static SuningDLProxyActivity open(String pluginClass, Intent extras) {
        DLIntent intent = new DLIntent("com.mivaro.mobile.study", pluginClass);
        intent.putExtras(extras);
        Intent launch = DLPluginManager.getInstance(RuntimeEnvironment.getApplication())
                .getLaunchPluginIntent(RuntimeEnvironment.getApplication(), intent, "lib_study.apk");
        return start(launch);
    }

    static SuningDLProxyActivity start(Intent intent) {
        SuningDLProxyActivity page = Robolectric.buildActivity(SuningDLProxyActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** The page that the last tap on {@code from} started, opened. */
    static SuningDLProxyActivity follow(Activity from) {
        Intent next = nextIntent(from);
        assertEquals(SuningDLProxyActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    static Intent nextIntent(Activity from) {
        Intent next = startedBy(from);
        assertNotNull("no page was started", next);
        return next;
    }

    /** The next page that was started, by the page or (a plain start through a Context) by the application; null while none. */
    static Intent startedBy(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the requests in flight come back and their results reach the pages. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, "condition not met in time");
    }

    private static void waitUntil(BooleanSupplier condition, String failure) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        fail(failure);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every text that the page shows. */
    static List<String> texts(Activity page) {
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static boolean shows(Activity page, String text) {
        return texts(page).contains(text);
    }

    static void waitFor(Activity page, String text) {
        waitUntil(() -> shows(page, text), text + " not shown in " + texts(page));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity page, int id) {
        View view = page.findViewById(id);
        assertNotNull("no view " + id, view);
        return (T) view;
    }

    static void click(Activity page, int id) {
        view(page, id).performClick();
        settle();
    }

    /** Taps the row that shows {@code text} in the lists or grids with that id (a page may repeat one per group). */
    static void clickRow(Activity page, int listId, String text) {
        view(page, listId);
        List<View> holders = new ArrayList<>();
        withId(page.getWindow().getDecorView(), listId, holders);
        for (View holder : holders) {
            AdapterView<?> list = holder instanceof PullToRefreshBase
                    ? (AdapterView<?>) ((PullToRefreshBase<?>) holder).getRefreshableView() : (AdapterView<?>) holder;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> rowTexts = new ArrayList<>();
                collect(list.getChildAt(i), rowTexts);
                if (rowTexts.contains(text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    settle();
                    return;
                }
            }
        }
        fail("no row shows " + text);
    }

    private static void withId(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the view in {@code parent} that shows {@code text}. */
    static void clickText(View parent, String text) {
        View found = find(parent, text);
        assertNotNull("nothing shows " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        settle();
    }

    /** Long-presses the view in {@code parent} that shows {@code text}. */
    static void longClickText(View parent, String text) {
        View found = find(parent, text);
        assertNotNull("nothing shows " + text, found);
        while (!found.isLongClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performLongClick();
        settle();
    }

    /** Taps the button of the last dialog that shows {@code text}. */
    static void clickInDialog(String text) {
        clickText(latestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
