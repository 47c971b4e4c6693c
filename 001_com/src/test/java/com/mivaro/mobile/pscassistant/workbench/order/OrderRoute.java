package com.mivaro.mobile.pscassistant.workbench.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The route of the workbench's jobs: from the start to the "我的" tab, whose menu groups ("订单&售后",
 * ...) hold the workbench entries, and the texts a screen shows.
 */
final class OrderRoute {
    /** The "我的" tab of the main screen (index 4 with the study tab on). */
    static final int MYINFO_TAB = 4;

    private OrderRoute() {
    }

    /** Logs in, opens the "我的" tab and taps the menu entry named {@code entry}; returns the screen it opens. */
    static <T extends Activity> T open(String entry, Class<T> type) {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(MYINFO_TAB);
        StartFlow.idle();
        View cell = cell(main.getCurrentFragment().getView(), entry);
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        return settle(StartFlow.next(main, type));
    }

    /** The list cell (grid entry, list row) under {@code root} that shows {@code text}. */
    static View cell(View root, String text) {
        View cell = StartFlow.findText(root, text);
        if (cell == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    static View cell(Activity activity, String text) {
        return cell(activity.getWindow().getDecorView(), text);
    }

    /** Lets the screen fetch and show what came back. */
    static <T> T settle(T screen) {
        for (int i = 0; i < 10; i++) {
            StartFlow.idle();
        }
        return screen;
    }

    /** The texts of the visible views under {@code root}, in order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible view showing {@code text} (or its nearest clickable parent). */
    static void click(View root, String text) {
        waitFor(root, text);
        View view = StartFlow.findText(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        settle(null);
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Waits (the app fetching) until the visible texts under {@code root} hold all of {@code texts}. */
    static void waitFor(View root, String... texts) {
        List<String> wanted = java.util.Arrays.asList(texts);
        try {
            StartFlow.waitUntil(() -> texts(root).containsAll(wanted));
        } catch (AssertionError e) {
            throw new AssertionError("no " + wanted + " in " + texts(root));
        }
    }

    static void waitFor(Activity activity, String... texts) {
        waitFor(activity.getWindow().getDecorView(), texts);
    }

    /** Waits until {@code text} no longer shows under the activity. */
    static void waitGone(Activity activity, String text) {
        try {
            StartFlow.waitUntil(() -> !texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " still in " + texts(activity));
        }
    }

    /** Waits for the app's message {@code text} (a toast). */
    static void toast(String text) {
        try {
            StartFlow.waitUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps {@code text} in the dialog shown last. */
    static void clickInDialog(String text) {
        StartFlow.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && StartFlow.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
