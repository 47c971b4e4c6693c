package com.mivaro.mobile.pscassistant.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.lsy.base.util.ParamDecoder;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.scan.CommonScanActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.ui.MSTBarcodeLoginActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.ui.CommissionTwoPhaseActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.ItemLinearView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.MSTMyinfoChangePassword;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.ModifyNameActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.ModifyWorkYearActivity;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.PersonalInfoActivity;
import com.mivaro.mobile.pscassistant.myinfo.setting.common.MessageSettings;
import com.mivaro.mobile.pscassistant.myinfo.setting.ui.MessageSettingsActivity;
import com.mivaro.mobile.pscassistant.myinfo.setting.ui.SettingsActivity;
import com.mivaro.mobile.pscassistant.thirdpartlogin.ui.SuperGuideAuthLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stub.backend.Backend;

/** The my-info jobs from the app's start: the my-info tab and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class MyInfoJobsTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** The tab shows the account's name, store and role, and the badge of feedback waiting for a rating. */
    @Test
    public void myInfoTab() {
        MainActivity main = main();
        View tab = myInfoTab(main);
        TextView badge = (TextView) tab.findViewById(R.id.tv_feedback_count);
        StartFlow.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        assertEquals("王店长", text(tab, R.id.tv_myinfo_name));
        assertEquals("南京新街口店", text(tab, R.id.tv_myinfo_tel));
        assertEquals(main.getString(R.string.staff_role_cashier), text(tab, R.id.tv_myinfo_job));
    }

    /** The head photo opens the personal info; a new name and work years are saved and shown. */
    @Test
    public void editPersonalInfo() {
        JsonObject account = account();
        JsonObject profile = data().getAsJsonObject("profiles").getAsJsonObject(StartFlow.ACCOUNT);
        String workYear = profile.get("workYear").getAsString();
        try {
            PersonalInfoActivity info = personalInfo();
            info.findViewById(R.id.item_name).performClick();
            ModifyNameActivity name = StartFlow.next(info, ModifyNameActivity.class);
            assertEquals("王店长", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
            ((EditText) name.findViewById(R.id.et_name)).setText("王小店");
            name.findViewById(R.id.tv_save).performClick();
            StartFlow.waitUntil(name::isFinishing);
            assertEquals("王小店", account.get("userName").getAsString());

            info.findViewById(R.id.item_work_year).performClick();
            ModifyWorkYearActivity years = StartFlow.next(info, ModifyWorkYearActivity.class);
            ((EditText) years.findViewById(R.id.et_name)).setText("8");
            years.findViewById(R.id.tv_save).performClick();
            StartFlow.waitUntil(years::isFinishing);
            assertEquals(info.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
            assertEquals("8", profile.get("workYear").getAsString());
        } finally {
            account.addProperty("userName", "王店长");
            profile.addProperty("workYear", workYear);
        }
    }

    /** A new head photo: taken with the camera, cropped and uploaded to the stand-in. */
    @Test
    public void editHeadPhoto() throws Exception {
        JsonObject profile = data().getAsJsonObject("profiles").getAsJsonObject(StartFlow.ACCOUNT);
        try {
            PersonalInfoActivity info = personalInfo();
            info.findViewById(R.id.item_header).performClick();
            clickPositive();
            shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture_selectfrom_camera).performClick();
            // the camera and the crop page answer as the system's do: the picture in the file asked for
            Intent camera = StartFlow.nextIntent(info);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            writeJpeg((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
            Intent crop = StartFlow.nextIntent(info);
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            assertEquals("content", crop.getData().getScheme());
            writeJpeg((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
            StartFlow.waitUntil(() -> profile.has("headVersion"));
            assertEquals("head/" + StartFlow.ACCOUNT + "_1.jpg", profile.get("headUrl").getAsString());
        } finally {
            profile.addProperty("headUrl", "");
            profile.remove("headVersion");
        }
    }

    private static void writeJpeg(Uri uri) throws Exception {
        try (OutputStream out = new FileOutputStream(uri.getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    /** The education item lists the stand-in's educations; the one chosen is saved and shown. */
    @Test
    public void educationList() {
        JsonObject profile = data().getAsJsonObject("profiles").getAsJsonObject(StartFlow.ACCOUNT);
        try {
            PersonalInfoActivity info = personalInfo();
            ItemLinearView diploma = (ItemLinearView) info.findViewById(R.id.item_diploma);
            diploma.performClick();
            StartFlow.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListView options = dialog.getListView();
            assertEquals(5, options.getAdapter().getCount());
            assertEquals("大专", options.getAdapter().getItem(2));
            shadowOf(dialog).clickOnItem(2);
            StartFlow.waitUntil(() -> "大专".equals(diploma.getCenterText()) && "03".equals(profile.get("educationBackgroundCode").getAsString()));
        } finally {
            profile.addProperty("educationBackground", "本科");
            profile.addProperty("educationBackgroundCode", "04");
        }
    }

    /** Change password: all three fields are needed; the old password checked, the new one saved. */
    @Test
    public void changePassword() {
        JsonObject profile = data().getAsJsonObject("profiles").getAsJsonObject(StartFlow.ACCOUNT);
        try {
            MainActivity main = main();
            myInfoTab(main).findViewById(R.id.tv_myinfo_modify_password).performClick();
            MSTMyinfoChangePassword page = StartFlow.next(main, MSTMyinfoChangePassword.class);
            ((EditText) page.findViewById(R.id.et_old_psd)).setText(StartFlow.PASSWORD);
            page.findViewById(R.id.btn_change_psd).performClick();
            assertEquals(page.getString(R.string.myinfo_change_password_fillall), ShadowToast.getTextOfLatestToast());

            ((EditText) page.findViewById(R.id.et_new_psd)).setText("newpass99");
            ((EditText) page.findViewById(R.id.et_new_psd_confirm)).setText("newpass99");
            page.findViewById(R.id.btn_change_psd).performClick();
            StartFlow.waitUntil(page::isFinishing);
            assertEquals(page.getString(R.string.myinfo_change_password_success), ShadowToast.getTextOfLatestToast());
            assertFalse(profile.get("passwordMd5").getAsString().isEmpty());
        } finally {
            profile.addProperty("passwordMd5", "");
        }
    }

    /** A wrong old password is refused by the stand-in: the page stays with the app's message. */
    @Test
    public void changePasswordRefused() {
        MainActivity main = main();
        myInfoTab(main).findViewById(R.id.tv_myinfo_modify_password).performClick();
        MSTMyinfoChangePassword page = StartFlow.next(main, MSTMyinfoChangePassword.class);
        ((EditText) page.findViewById(R.id.et_old_psd)).setText("wrong999");
        ((EditText) page.findViewById(R.id.et_new_psd)).setText("newpass99");
        ((EditText) page.findViewById(R.id.et_new_psd_confirm)).setText("newpass99");
        ShadowToast.reset();
        page.findViewById(R.id.btn_change_psd).performClick();
        StartFlow.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.myinfo_change_password_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertTrue(data().getAsJsonObject("profiles").getAsJsonObject(StartFlow.ACCOUNT).get("passwordMd5").getAsString().isEmpty());
    }

    /** A name with other characters than letters and digits is not sent: the app's hint shows. */
    @Test
    public void modifyNameRefused() {
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.item_name).performClick();
        ModifyNameActivity name = StartFlow.next(info, ModifyNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("王!");
        name.findViewById(R.id.tv_save).performClick();
        StartFlow.idle();
        assertEquals(name.getString(R.string.name_correct_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        assertEquals("王店长", account().get("userName").getAsString());
    }

    /** Resignation drops the current store at the stand-in and goes back to the login page. */
    @Test
    public void dropCurrentStore() {
        JsonArray stores = account().getAsJsonArray("stores").deepCopy();
        try {
            PersonalInfoActivity info = personalInfo();
            info.findViewById(R.id.item_resignation).performClick();
            clickPositive();
            assertEquals(LsyLoginActivity.class.getName(), StartFlow.nextIntent(info).getComponent().getClassName());
            assertEquals(1, account().getAsJsonArray("stores").size());
        } finally {
            account().add("stores", stores);
        }
    }

    /** Logout from the tab: confirmed in the dialog, it ends at the login page. */
    @Test
    public void logout() {
        MainActivity main = main();
        myInfoTab(main).findViewById(R.id.btn_myinfo_logout).performClick();
        clickPositive();
        Intent next = StartFlow.nextIntent(main);
        assertEquals(LsyLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", 0));
    }

    /** "My commission": the privacy agreement first, then the month's estimate from the orders. */
    @Test
    public void commissionList() {
        JsonObject commission = data().getAsJsonObject("commission").getAsJsonObject(StartFlow.ACCOUNT);
        commission.addProperty("privacyAgreed", false);
        try {
            MainActivity main = main();
            clickMenu(myInfoTab(main), "我的提成");
            CommissionTwoPhaseActivity page = StartFlow.next(main, CommissionTwoPhaseActivity.class);
            StartFlow.waitUntil(() -> privacyAgree() != null);
            privacyAgree().performClick();
            StartFlow.waitUntil(() -> commission.get("privacyAgreed").getAsBoolean());
            TextView estimate = (TextView) page.findViewById(R.id.tv_header_value);
            StartFlow.waitUntil(() -> estimate.getText().toString().contains("55.98"));
            assertTrue(((TextView) page.findViewById(R.id.tv_already_value)).getText().toString().contains("29.99"));
        } finally {
            commission.addProperty("privacyAgreed", false);
        }
    }

    /** A computer's login code scanned from the category tab: confirmed once, the code is used up. */
    @Test
    public void barcodeLogin() {
        JsonObject tokens = data().getAsJsonObject("qrLogins");
        try {
            MainActivity main = main();
            main.setCurrentTab(0);
            StartFlow.idle();
            main.getCurrentFragment().getView().findViewById(R.id.iv_scan).performClick();
            CommonScanActivity scan = StartFlow.next(main, CommonScanActivity.class);
            scan.onDecodeSuccess(new Result("https://pc.retail.example/login?qrToken=QR0002&actionTag=1", null, null, BarcodeFormat.QR_CODE), null);
            MSTBarcodeLoginActivity login = StartFlow.next(scan, MSTBarcodeLoginActivity.class);
            TextView state = (TextView) login.findViewById(R.id.mstbarcode_login_state_tx);
            StartFlow.waitUntil(() -> login.getString(R.string.scan_login_mobile_success).equals(state.getText().toString()));
            login.findViewById(R.id.scan_login_mobile_confirm).performClick();
            StartFlow.waitUntil(() -> "used".equals(tokens.get("QR0002").getAsString()));
            StartFlow.waitUntil(() -> login.getString(R.string.barcode_login_success).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            tokens.addProperty("QR0002", "waiting");
        }
    }

    /**
     * The guide app's authorised login: its code scanned from the home tab opens the confirm page; an
     * expired code shows the server's message and turns the button to a rescan, and the code scanned
     * again binds the login to the current store.
     */
    @Test
    public void guideAppAuthLogin() {
        JsonObject auths = data().getAsJsonObject("guideAuth");
        try {
            MainActivity main = main();
            main.setCurrentTab(0);
            StartFlow.idle();
            main.getCurrentFragment().getView().findViewById(R.id.iv_scan).performClick();
            SuperGuideAuthLoginActivity expired = authLoginPage(StartFlow.next(main, CommonScanActivity.class), "GUIDE0009");
            expired.findViewById(R.id.btn_confirm_login).performClick();
            TextView tip = (TextView) expired.findViewById(R.id.tv_login_time_out_tip);
            StartFlow.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
            assertEquals("登录失效，请重新扫码登录", tip.getText().toString());
            expired.findViewById(R.id.btn_confirm_login).performClick();
            SuperGuideAuthLoginActivity confirm = authLoginPage(StartFlow.next(expired, CommonScanActivity.class), "GUIDE0001");
            confirm.findViewById(R.id.btn_confirm_login).performClick();
            StartFlow.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("bound:" + LoginSession.getStoreCode(), auths.get("GUIDE0001").getAsString());
            assertTrue(confirm.isFinishing());
        } finally {
            auths.addProperty("GUIDE0001", "waiting");
        }
    }

    private static SuperGuideAuthLoginActivity authLoginPage(CommonScanActivity scan, String code) {
        scan.onDecodeSuccess(new Result("snstoreTypeCode=1050&addId=" + ParamDecoder.encode(code, "test"), null, null, BarcodeFormat.QR_CODE), null);
        return StartFlow.next(scan, SuperGuideAuthLoginActivity.class);
    }

    /** Settings from the tab's gear; message settings turn the sound off and on. */
    @Test
    public void settingsAndMessageSettings() {
        MainActivity main = main();
        myInfoTab(main).findViewById(R.id.iv_setting).performClick();
        SettingsActivity settings = StartFlow.next(main, SettingsActivity.class);
        settings.findViewById(R.id.rl_message_setting).performClick();
        MessageSettingsActivity messages = StartFlow.next(settings, MessageSettingsActivity.class);
        boolean sound = MessageSettings.isSoundEnabled();
        messages.findViewById(R.id.ck_sound_selete).performClick();
        assertEquals(!sound, MessageSettings.isSoundEnabled());
        messages.findViewById(R.id.ck_sound_selete).performClick();
        assertEquals(sound, MessageSettings.isSoundEnabled());
    }

    /** The start, with the clean install's page guide introduction skipped as the user does. */
    static MainActivity main() {
        MainActivity main = StartFlow.loginToMain();
        String skip = main.getString(R.string.lsy_page_guide_dialog_skip);
        for (int i = 0; i < 20; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing() && skip.contentEquals(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText())) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                break;
            }
            StartFlow.idle();
        }
        return main;
    }

    static View myInfoTab(MainActivity main) {
        main.setCurrentTab(4);
        StartFlow.idle();
        return main.getCurrentFragment().getView();
    }

    /** The tab's head photo opens the personal info, filled from the stand-in. */
    private static PersonalInfoActivity personalInfo() {
        MainActivity main = main();
        myInfoTab(main).findViewById(R.id.ri_myinfo_icon).performClick();
        PersonalInfoActivity info = StartFlow.next(main, PersonalInfoActivity.class);
        StartFlow.waitUntil(() -> "本科".equals(((ItemLinearView) info.findViewById(R.id.item_diploma)).getCenterText()));
        assertEquals("王店长", text(info.getWindow().getDecorView(), R.id.tv_name));
        return info;
    }

    /** Taps the entry of the tab's menu with that name. */
    private static void clickMenu(View tab, String name) {
        ListView groups = (ListView) tab.findViewById(R.id.lv);
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            GridView grid = (GridView) groups.getAdapter().getView(g, null, groups).findViewById(R.id.gv);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View item = grid.getAdapter().getView(i, null, grid);
                if (name.equals(text(item, R.id.tv_name))) {
                    grid.performItemClick(item, i, i);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** The agree button of the commission's privacy dialog, once it shows. */
    private static View privacyAgree() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_ok) != null) {
                return dialog.findViewById(R.id.tv_ok);
            }
        }
        return null;
    }

    static void clickPositive() {
        StartFlow.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.idle();
    }

    private static JsonObject data() {
        return Backend.start().store().data("my");
    }

    private static JsonObject account() {
        for (JsonElement element : Backend.start().store().data("host").getAsJsonArray("accounts")) {
            if (StartFlow.ACCOUNT.equals(element.getAsJsonObject().get("username").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + StartFlow.ACCOUNT);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
