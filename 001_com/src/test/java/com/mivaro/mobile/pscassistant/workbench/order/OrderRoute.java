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
        View item = find(main.getCurrentFragment().getView(), entry);
        if (item == null) {
            throw new AssertionError("no entry " + entry + " on the 我的 tab");
        }
        View cell = item;
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        return settle(StartFlow.next(main, type));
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
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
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

    /** Taps {@code text} in the dialog shown last. */
    static void clickInDialog(String text) {
        settle(null);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The visible text view under {@code root} whose text is {@code text}, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
