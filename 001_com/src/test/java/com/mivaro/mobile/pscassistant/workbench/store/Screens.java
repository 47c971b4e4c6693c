package com.mivaro.mobile.pscassistant.workbench.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the workbench jobs: from the start to the my-info tab's workbench menu, following the
 * screens the app starts, reading what shows and tapping what the user taps.
 */
final class Screens {
    /** The pages a test brought up, closed after it as the user leaving them closes them. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Screens() {
    }

    /**
     * Lets the requests still under way (the main page's tabs load in the background) answer within
     * this test, then closes the pages the test brought up (newest first), so no answer or page is
     * left over for the next test.
     */
    static void closePages() {
        StartFlow.settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Logs in and opens the my-info tab. */
    static MainActivity myInfo() {
        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(lastTab(main));
        settle();
        return main;
    }

    /** Logs in, opens the my-info tab and taps the workbench menu entry of that name. */
    static Activity openMenu(String name) {
        MainActivity main = myInfo();
        ListView groups = (ListView) main.getCurrentFragment().getView().findViewById(R.id.lv);
        ListAdapter adapter = groups.getAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < adapter.getCount(); g++) {
            AdapterView<?> grid = (AdapterView<?>) adapter.getView(g, null, groups).findViewById(R.id.gv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View item = grid.getAdapter().getView(i, null, (ViewGroup) grid);
                names.add(((TextView) item.findViewById(R.id.tv_name)).getText().toString());
                if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                    ShadowToast.reset();
                    grid.performItemClick(item, i, i);
                    return follow(main);
                }
            }
        }
        throw new AssertionError("no workbench entry " + name + " in " + names);
    }

    private static int lastTab(MainActivity main) {
        return ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount() - 1;
    }

    /** Brings up the activity that {@code from} (or a page inside it) started, and lets it load. */
    static Activity follow(Activity from) {
        return start(StartFlow.nextIntent(from));
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (component == null) {
            throw new AssertionError("started an activity the app doesn't hold: " + intent);
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(component.getClassName()), intent).setup();
            opened.add(controller);
            Activity next = controller.get();
            settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            StartFlow.idle();
        }
    }

    static View view(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    static void click(Activity activity, int id) {
        view(activity, id).performClick();
        settle();
    }

    /** Types into the field (or the edit field inside a search box). */
    static void type(Activity activity, int id, String text) {
        View field = view(activity, id);
        while (!(field instanceof EditText)) {
            field = ((ViewGroup) field).getChildAt(0);
        }
        ((EditText) field).setText(text);
    }

    /** The texts that show in the activity (list rows included, as the list lays them out). */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    static void waitFor(Activity activity, String text) {
        try {
            StartFlow.waitUntil(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" doesn't show in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** Taps the shown view with that text (or the clickable view around it). */
    static void clickText(View root, String text) {
        View found = StartFlow.findText(root, text);
        if (found == null) {
            throw new AssertionError("\"" + text + "\" doesn't show in " + texts(root));
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // a row of a list: tapped as the list hands a tap on a row on
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getAdapter().getItemId(position));
                settle();
                return;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : found).performClick();
        settle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a showing dialog shows the text. */
    static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text in the newest showing dialog that shows it. */
    static void clickInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && StartFlow.findText(dialog.getWindow().getDecorView(), text) != null) {
                clickText(dialog.getWindow().getDecorView(), text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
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
}
