package com.mivaro.mobile.ebuy.snsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.mivaro.mobile.ebuy.snsdk.database.DatabaseCallback;
import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.ormlite.support.ConnectionSource;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.utils.FunctionUtil;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.PasswordPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.MyinfoPasswordView;
import com.mivaro.ormlite.table.TableUtils;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreSdkTest {

    private final List<Object> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        SuningSP.init(RuntimeEnvironment.getApplication());
        SuningUrl.initLocal("http://127.0.0.1:" + Backend.start().port() + "/");
        SuningCaller.getInstance().removeAllCookies();
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && delivered.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, delivered.size());
    }

    public class LoginSubscriber implements EventBusSubscriber {
        public void onSuningEvent(UserEvent event) {
            delivered.add(event);
        }
    }

    /** Login round trip through SuningCaller: cookies kept in SuningSP, UserEvent delivered, wrong password refused. */
    @Test
    public void loginGoesToTheStandInAndBack() throws Exception {
        UserService userService = new UserService();
        LoginSubscriber subscriber = new LoginSubscriber();
        EventBusProvider.register(subscriber);
        try {
            UserService.LoginCallback callback = (success, bundle) -> delivered.add(success);
            userService.login(new LoginTask("13800000001", "pass1234", "", "", "uuid"), callback);
            waitFor(2);
            assertTrue(delivered.get(0) instanceof UserEvent);
            assertEquals(UserEvent.TYPE_LOGIN, ((UserEvent) delivered.get(0)).getEventType());
            assertEquals(Boolean.TRUE, delivered.get(1));
            assertTrue(userService.isLogin());
            assertEquals("7000000001", SuningSP.getInstance().getPreferencesVal("logonCustnum", ""));
            assertNotNull(SuningCaller.getInstance().getCookieValue("TGC"));

            userService.login(new LoginTask("13800000001", "wrong", "", "", "uuid"), callback);
            waitFor(3);
            assertEquals(Boolean.FALSE, delivered.get(2));
        } finally {
            EventBusProvider.unregister(subscriber);
        }
    }

    /** After the password is changed on the my page, the login takes the new one and refuses the old (then it is changed back). */
    @Test
    public void changedPasswordLogsIn() throws Exception {
        UrlConfig.LOCAL_BASE = "http://127.0.0.1:" + Backend.start().port() + "/";
        UrlConfig.initEnvironment("local");
        UserService.LoginCallback callback = (success, bundle) -> delivered.add(success);
        new UserService().login(new LoginTask("13800000001", "pass1234", "", "", "uuid"), callback);
        waitFor(1);
        PasswordPresenter presenter = new PasswordPresenter(null);
        presenter.attachView(new MyinfoPasswordView() {
            public void onLoading() {
            }

            public void onLoadFinished() {
            }

            public void onChangeSuccess() {
                delivered.add("changed");
            }

            public void onChangeFailed(int scene) {
                delivered.add("failed");
            }
        });
        String pass1234 = FunctionUtil.encodeByMD5("pass1234");
        String pass5678 = FunctionUtil.encodeByMD5("pass5678");
        presenter.changePassword("U10001", pass1234, pass5678);
        waitFor(2);
        assertEquals("changed", delivered.get(1));
        try {
            new UserService().login(new LoginTask("13800000001", "pass1234", "", "", "uuid"), callback);
            waitFor(3);
            new UserService().login(new LoginTask("13800000001", "pass5678", "", "", "uuid"), callback);
            waitFor(4);
            assertEquals(Arrays.asList(Boolean.FALSE, Boolean.TRUE), delivered.subList(2, 4));
        } finally {
            presenter.changePassword("U10001", pass5678, pass1234);
            waitFor(5);
        }
        assertEquals("changed", delivered.get(4));
    }

    @Test
    public void networkErrorReachesTheListener() throws Exception {
        SuningUrl.initLocal("http://127.0.0.1:" + Backend.start().port() + "/missing/");
        UserService.LoginCallback callback = (success, bundle) -> {
            delivered.add(success);
            delivered.add(bundle);
        };
        new UserService().login(new LoginTask("13800000001", "pass1234", "", "", "uuid"), callback);
        waitFor(2);
        assertEquals(Boolean.FALSE, delivered.get(0));
        assertEquals(404, ((Bundle) delivered.get(1)).getInt("errorCode"));
    }

    public static class Note {
        public int id;
        public String text;
    }

    /** Preferences and database rows survive a fresh SuningSP and a reopened SuningDBHelper. */
    @Test
    public void preferencesAndDatabaseAreKept() {
        SuningSP.getInstance().putPreferencesObj("history", new ArrayList<>(Arrays.asList("a", "b")));
        SuningSP.getInstance().putPreferencesVal("count", 3);
        SuningSP.init(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("a", "b"), SuningSP.getInstance().getPreferencesObj("history"));
        assertEquals(3, SuningSP.getInstance().getPreferencesVal("count", 0));
        SuningSP.getInstance().removeSP("count");
        assertEquals(0, SuningSP.getInstance().getPreferencesVal("count", 0));

        SuningDBHelper helper = SuningDBHelper.getInstance(RuntimeEnvironment.getApplication(), 1);
        helper.addDatabaseListener(new DatabaseCallback() {
            @Override
            public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, Note.class);
                } catch (java.sql.SQLException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            }
        });
        ContentValues values = new ContentValues();
        values.put("id", 7);
        values.put("text", "kept");
        helper.getWritableDatabase().insert("Note", null, values);
        helper.close();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT text FROM Note WHERE id = ?", new String[]{"7"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("kept", cursor.getString(0));
            assertFalse(cursor.moveToNext());
        }
    }
}
