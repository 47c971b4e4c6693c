/*
 * Shows the message-reminder settings screen, with switches for push, sound and vibration.
 * onCreate inflates the layout, initViews finds the views, and loadSettings reads the stored
 * MessageSettings flags into the switches and registers this activity as their listener, so
 * initViews must run before loadSettings. Sound and vibration taps are written to MessageSettings
 * directly in onSwitchOn and onSwitchOff. Push taps go through GalveDorManager.setPushSwitch, and
 * only its result callback updates the stored flag, the switch, the loading spinner and
 * settingsLayout, on the UI thread. settingsLayout follows the push state, both when the screen
 * loads and after each push result.
 */
package com.mivaro.mobile.pscassistant.myinfo.setting.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.myinfo.setting.common.MessageSettings;
import com.mivaro.mobile.pscassistant.myinfo.setting.common.SwitchView;
import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.inter.GalveDorSwitchResult;

/**
 * 消息提醒
 */
public class MessageSettingsActivity extends SuningActivity implements SwitchView.OnSwitchListener{
    /**
     * Found in initViews by id; each one reports taps to onSwitchOn or onSwitchOff, which picks
     * its case from the view id.
     */
    private SwitchView pushSwitch, soundSwitch, vibrationSwitch;
    /**
     * Spinner shown while a push request is pending. Its background must be an AnimationDrawable,
     * or the casts in the switch handlers throw ClassCastException.
     */
    private ImageView pushLoadingImage;
    
    /**
     * Holds the sound and vibration rows, which setSettingsVisible hides while push is off.
     */
    private LinearLayout settingsLayout;
    /**
     * Static field read by every PatchProxy.proxy guard in this class; each anonymous class below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If PatchProxy reports the call as supported, onCreate returns before any setup. The same
        // guard opens every method below, each with its own number.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25487, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_settings, true);
        setHeaderTitle(getResources().getString(R.string.myinfo_msg_settings));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // Views must be looked up before loadSettings uses them, otherwise the switch fields are
        // still null there.
        initViews();
        loadSettings();
    }
    
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pushSwitch = (SwitchView) findViewById(R.id.sv_push_able);
        pushLoadingImage = (ImageView) findViewById(R.id.iv_load_push);
        soundSwitch = (SwitchView) findViewById(R.id.ck_sound_selete);
        vibrationSwitch = (SwitchView) findViewById(R.id.ck_vibration_selete);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_msg_settings);
    }
    
    private void loadSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the three stored flags so the switches open in the state that the handlers below
        // last saved.
        boolean isPushOn = MessageSettings.isPushEnabled();
        boolean isSoundOn = MessageSettings.isSoundEnabled();
        boolean isVibrationOn = MessageSettings.isVibrationEnabled();
        /** 消息提醒 */
        pushSwitch.setOpened(isPushOn);
        pushSwitch.setOnSwitchListener(this);// 点击事件监听
        soundSwitch.setOnSwitchListener(this);
        vibrationSwitch.setOnSwitchListener(this);
        soundSwitch.setOpened(isSoundOn);
        vibrationSwitch.setOpened(isVibrationOn);
        // Example: with push stored as false, settingsLayout is hidden, so the sound and vibration
        // rows are not shown even if their own flags are true.
        setSettingsVisible(isPushOn);
    }
    
    /** 下面选项的显示 */
    private void setSettingsVisible(boolean isOn) {
        // The boolean is boxed as a Byte, 1 or 0, for PatchProxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                25490, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility changes only from GONE to VISIBLE or from VISIBLE to GONE. A layout that is
        // INVISIBLE is left as it is in both branches.
        if (isOn) {
            if (View.GONE == settingsLayout.getVisibility()) {
                settingsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (settingsLayout.getVisibility() == View.VISIBLE) {
                settingsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSwitchOn(SwitchView switchView) {
        if (PatchProxy.proxy(new Object[]{switchView}, this, changeQuickRedirect, false, 25491, new Class[]{SwitchView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called when the user turns a switch on. Sound and vibration take effect locally at once.
        // Push waits for the GalveDorManager result before the switch or the stored value changes.
        switch (switchView.getId()) {
            // Push: a click event is recorded, the spinner starts, and the request goes to
            // GalveDorManager with callBack to receive the result.
            case R.id.sv_push_able:
                /** 消息提醒开关 */
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MSG_PUSH_SWITCH_ON);
                // The spinner is shown and started before the request is sent. Both callbacks stop
                // it and hide it again.
                pushLoadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) pushLoadingImage.getBackground()).start();
                final GalveDorSwitchResult callBack = new GalveDorSwitchResult() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    @Override
                    public void onSwitchSuccess(String arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 25494, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        MessageSettings.setPushEnabled(true);
                        runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25496, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                setSettingsVisible(true);
                                ((AnimationDrawable) pushLoadingImage.getBackground()).stop();
                                pushLoadingImage.setVisibility(View.GONE);
                                // The switch is turned on only here, after the flag has been
                                // stored and the rows have been shown.
                                pushSwitch.toggleSwitch(true);
                            }
                        });
                    }
                    
                    @Override
                    public void onSwitchFailure(String arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 25495, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25497, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                setSettingsVisible(false);
                                ((AnimationDrawable) pushLoadingImage.getBackground()).stop();
                                pushLoadingImage.setVisibility(View.GONE);
                                pushSwitch.toggleSwitch(false);
                                ToastUtil.showMessage(getString(R.string.net_error));
                            }
                        });
                    }
                };
                // The string "1" is sent for the on request; the outcome arrives through callBack.
                GalveDorManager.setPushSwitch(getApplicationContext(), "1", callBack);
                break;
            case R.id.ck_sound_selete:
                /** 声音 */
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MSG_SOUND_SWITCH_ON);
                // Sound is stored and its switch toggled at once, with no request and no spinner.
                MessageSettings.setSoundEnabled(true);
                soundSwitch.toggleSwitch(true);
                break;
            case R.id.ck_vibration_selete:
                /** 震动 */
                StatisticsToolsUtil.setClickEvent(ClickEventIds.MSG_VIBRATION_SWITCH_ON);
                // Vibration toggles the switch before storing the flag; the sound case above
                // stores first.
                vibrationSwitch.toggleSwitch(true);
                MessageSettings.setVibrationEnabled(true);
                break;
        }
    }

    /**
     * Mirror of onSwitchOn. Push off waits for GalveDorManager, while sound and vibration change
     * locally.
     */
    @Override
    public void onSwitchOff(SwitchView switchView) {
        if (PatchProxy.proxy(new Object[]{switchView}, this, changeQuickRedirect, false, 25492, new Class[]{SwitchView.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (switchView.getId()) {
            case R.id.sv_push_able:
                pushLoadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) pushLoadingImage.getBackground()).start();
                // Result handler for the off request; its two branches undo each other's view
                // changes.
                final GalveDorSwitchResult pushOff = new GalveDorSwitchResult() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    @Override
                    public void onSwitchSuccess(String arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 25498, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        MessageSettings.setPushEnabled(false);
                        runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25500, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                setSettingsVisible(false);
                                ((AnimationDrawable) pushLoadingImage.getBackground()).stop();
                                pushLoadingImage.setVisibility(View.GONE);
                                pushSwitch.toggleSwitch(false);
                            }
                        });
                    }
                    
                    @Override
                    public void onSwitchFailure(String arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 25499, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25501, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                setSettingsVisible(true);
                                pushSwitch.toggleSwitch(true);
                                ((AnimationDrawable) pushLoadingImage.getBackground()).stop();
                                pushLoadingImage.setVisibility(View.GONE);
                                ToastUtil.showMessage(getString(R.string.net_error));
                            }
                        });
                    }
                };
                
                // The string "0" is sent for the off request; the outcome arrives through pushOff.
                GalveDorManager.setPushSwitch(getApplicationContext(), "0", pushOff);
                
                break;
            case R.id.ck_sound_selete:
                // Sound off is applied to the switch and storage at once.
                soundSwitch.toggleSwitch(false);
                MessageSettings.setSoundEnabled(false);
                break;
            case R.id.ck_vibration_selete:
                vibrationSwitch.toggleSwitch(false);
                MessageSettings.setVibrationEnabled(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Records the leave event each time the activity is destroyed, before the base class
        // teardown runs.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.MSG_SETTINGS_LEAVE);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        // Page identifier string that the statistics code reports for this screen.
        return "pageid:lsypos00075_pgcate:10009_pgtitle:消息提醒设置_lsyshopid_roleid";
    }
    
}
