package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * The start command: runs the app under Robolectric up to the screen named by -Dscreen and writes what
 * shows under target/screens/: the view tree as text (NAME.txt) and a picture (NAME.png).
 * <pre>
 *   mvn -q test -Dtest=Launcher -Dscreen=MainActivity
 *   mvn -q test -Dtest=Launcher -Dscreen=tab:Study
 * </pre>
 * -Dscreen is an activity of the start (InitialActivity, AppPermissionActivity, GuideActivity,
 * LsyLoginActivity, MainActivity; default MainActivity) or a tab of MainActivity, "tab:" and its name
 * (Home, Share, Data, Study, Myinfo) or its index. -Daccount / -Dpassword log in with another
 * account of the stand-in's data. The name matches no test pattern, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class Launcher {
    private static final String[] START = {
            "com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity",
            "com.mivaro.mobile.pscassistant.base.permission.AppPermissionActivity",
            "com.mivaro.mobile.pscassistant.base.guide.ui.GuideActivity",
            "com.mivaro.mobile.lsy.login.ui.LsyLoginActivity",
            "com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity",
    };

    @Test
    public void show() throws Exception {
        String screen = System.getProperty("screen", "MainActivity").trim();
        String account = System.getProperty("account", StartFlow.ACCOUNT);
        String password = System.getProperty("password", StartFlow.PASSWORD);
        Activity shown;
        if (screen.startsWith("tab:")) {
            MainActivity main = StartFlow.loginToMain(account, password);
            selectTab(main, screen.substring(4));
            shown = main;
        } else {
            shown = StartFlow.startUntil(startActivity(screen), account, password);
        }
        // network answers, images and delayed posts of the screen
        for (int i = 0; i < 30; i++) {
            StartFlow.idle();
        }
        write(shown, screen.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startActivity(String screen) throws ClassNotFoundException {
        for (String name : START) {
            if (name.equals(screen) || name.endsWith("." + screen)) {
                return (Class<? extends Activity>) Class.forName(name);
            }
        }
        throw new IllegalArgumentException("-Dscreen=" + screen + ": not a screen of the start; give one of "
                + String.join(", ", START) + " or tab:NAME");
    }

    private static void selectTab(MainActivity main, String tab) {
        if (tab.matches("\\d+")) {
            main.setCurrentTab(Integer.parseInt(tab));
            return;
        }
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        String tag = tab.isEmpty() ? tab : tab.substring(0, 1).toUpperCase() + tab.substring(1).toLowerCase();
        host.setCurrentTabByTag(tag);
        if (!tag.equals(host.getCurrentTabTag())) {
            throw new IllegalArgumentException("-Dscreen=tab:" + tab + ": MainActivity has no such tab");
        }
    }

    private static void write(Activity activity, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), StandardCharsets.UTF_8.name())) {
            out.println(activity.getClass().getName());
            dump(decor, "", out);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                out.println("dialog (" + name + "-dialog.png):");
                dump(dialog.getWindow().getDecorView(), "", out);
                png(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
            }
        }
        png(decor, new File(dir, name + ".png"));
        System.out.println("screen " + activity.getClass().getSimpleName() + " written to "
                + new File(dir, name + ".txt").getAbsolutePath() + " and .png");
    }

    private static void png(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
