package com.mivaro.dl.ebuy.dynamicload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginLoadTest {

    /** A plug-in page: shows the plug-in's own app_name, read through its resources. */
    public static class PluginPage extends SuningDLBaseActivity {
        static PluginPage created;
        TextView label;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            created = this;
            label = new TextView(this);
            label.setText(getResources().getIdentifier("app_name", "string", "com.mivaro.mobile.study"));
            setContentView(label);
        }
    }

    /** The study apk is copied out of the assets and loaded; its page opens inside the proxy with the plug-in's resources. */
    @Test
    public void studyPluginOpensThroughTheProxy() {
        DLPluginManager manager = DLPluginManager.getInstance(RuntimeEnvironment.getApplication());
        DLIntent dlIntent = new DLIntent();
        dlIntent.setPluginClass(PluginPage.class);
        Intent intent = manager.getLaunchPluginIntent(RuntimeEnvironment.getApplication(), dlIntent, "lib_study.apk");
        assertNotNull(intent);
        assertEquals("com.mivaro.mobile.study", intent.getStringExtra(DLPluginManager.EXTRA_PACKAGE));
        assertNotNull(manager.getPackage("com.mivaro.mobile.study"));

        ActivityController<SuningDLProxyActivity> controller = Robolectric.buildActivity(SuningDLProxyActivity.class, intent).setup();
        SuningDLProxyActivity proxy = controller.get();
        PluginPage page = PluginPage.created;
        assertNotNull(page);
        assertSame(proxy, page.that);
        assertEquals("学习", page.label.getText().toString());
        assertSame(page.label.getParent(), proxy.findViewById(android.R.id.content));
        assertFalse(proxy.isFinishing());

        page.finish();
        assertTrue(proxy.isFinishing());
    }

    /** A missing apk or an unknown class gives no page. */
    @Test
    public void unknownPluginIsRefused() {
        DLPluginManager manager = DLPluginManager.getInstance(RuntimeEnvironment.getApplication());
        assertNull(manager.getLaunchPluginIntent(RuntimeEnvironment.getApplication(), new DLIntent(), "lib_missing.apk"));
        Intent intent = manager.getLaunchPluginIntent(RuntimeEnvironment.getApplication(),
                new DLIntent("com.mivaro.mobile.study", "com.mivaro.mobile.study.NoSuchPage"), "lib_study.apk");
        assertTrue(Robolectric.buildActivity(SuningDLProxyActivity.class, intent).setup().get().isFinishing());
    }
}
