package com.mivaro.mobile.pscassistant;

import android.content.Context;
import android.content.Intent;
import android.widget.AbsSpinner;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets widgets that Robolectric fakes run their own code, so screens behave and show as on a device:
 * <ul>
 * <li>TabHost and its TabSpec (Robolectric puts the tab indicators on the TabHost itself, so the tab
 * bar stays empty and the icons cover the screen);</li>
 * <li>AbsSpinner, e.g. the home page's banner gallery (Robolectric calls the item-selected listener
 * from setSelection itself, and the banner, which selects in that listener, recurses for ever).</li>
 * <li>an activity started inside a page (LocalActivityManager: the study tab hosts the plug-in's
 * page so), where the SDK sandbox check asks a package manager that Robolectric's ActivityThread
 * lacks; an app's own activity is never a sandbox one.</li>
 * </ul>
 * Use with {@code @Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class,
 * RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})}.
 */
public final class RealWidgets {
    private RealWidgets() {
    }

    @Implements(TabHost.class)
    public static class Tabs extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecs {
    }

    @Implements(AbsSpinner.class)
    public static class Spinners extends ShadowAdapterView {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return intent != null && "android.app.sdksandbox.action.START_SANDBOXED_ACTIVITY".equals(intent.getAction());
        }
    }
}
