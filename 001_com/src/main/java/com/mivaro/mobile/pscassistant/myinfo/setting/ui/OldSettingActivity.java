/*
 * Shows an older settings screen with image-mode, picture-cache, about and logout entries.
 * onCreate sets context, then initViews finds the views, bindListeners attaches listeners and
 * loadValues fills in flowCheck and the cache size. They run in that order because each step uses
 * fields that the step before it set. Clicks are routed through onClick to the cache-clear dialog,
 * VersionInfoActivity or the logout dialog. Toggling flowCheck writes an image mode to
 * DeviceInfoService. Each dialog does its work only when the confirm button is pressed.
 */
package com.mivaro.mobile.pscassistant.myinfo.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.vi.CacheUtils;
import com.mivaro.mobile.pscassistant.workbench.setting.ui.VersionInfoActivity;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.user.UserService;

/**
 * Description : @Deprecated 设置界面
 */
@Deprecated
public class OldSettingActivity extends SuningActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CheckBox receiveCheck;
    private CheckBox soundCheck;
    private CheckBox vibrationCheck;
    private RelativeLayout aboutLayout;
    private CheckBox flowCheck;
    private Button exitButton;
    /**
     * Set to this activity in onCreate before any helper runs; later used for string lookups and
     * for CacheUtils.
     */
    private Context context;
    private RelativeLayout cacheLayout;
    /**
     * Shows CacheUtils.getTotalCacheSize. It is filled in by loadValues and refreshed after the
     * cache is cleared.
     */
    private TextView cacheSizeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25502, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_psc_setting, true);
        setHeaderTitle(getResources().getString(R.string.myinfo_settings));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // context must be set before loadValues, which passes it to CacheUtils.
        context = this;
        initViews();
        bindListeners();
        loadValues();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exitButton = (Button) findViewById(R.id.btn_exit_login);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        receiveCheck = (CheckBox) findViewById(R.id.ck_receive_selete);
        soundCheck = (CheckBox) findViewById(R.id.ck_sound_selete);
        vibrationCheck = (CheckBox) findViewById(R.id.ck_vibration_selete);
        flowCheck = (CheckBox) findViewById(R.id.ck_flow_selete);
        cacheLayout = (RelativeLayout) findViewById(R.id.rl_pic_cache);
        cacheSizeText = (TextView) findViewById(R.id.tv_pic_cache_size);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the about, cache and logout rows and flowCheck get listeners here.
        exitButton.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        // This listener is attached before loadValues runs, so setChecked(true) there fires
        // onCheckedChanged when the box was unchecked. That call writes image mode 1 or 2 again,
        // depending on the network type.
        flowCheck.setOnCheckedChangeListener(this);
    }

    private void loadValues() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DeviceInfoService deviceInfoService = getDeviceInfoService();
        // Mode 3 is the only value shown as unchecked. Any other stored mode, such as 1 or 2,
        // checks the box.
        if (deviceInfoService.getImageMode() == 3) {
            flowCheck.setChecked(false);
        } else {
            flowCheck.setChecked(true);
        }

        // An exception from the size lookup is printed and ignored, so the text keeps whatever it
        // held before.
        try {
            cacheSizeText.setText(CacheUtils.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Title that the statistics code reports for this screen.
        return "设置-***";
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25506, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            // The cache row opens a confirm dialog; the clearing itself happens in that dialog's
            // confirm listener.
            case R.id.rl_pic_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, VersionInfoActivity.class));
                // The click event is recorded after the VersionInfoActivity start is requested.
                StatisticsTools.setClickEvent("1220601");
                break;
            case R.id.btn_exit_login:
                showLogoutDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25507, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (buttonView.getId()) {
            // When checked, the mode is 1 if the network type is 3, and 2 otherwise. When
            // unchecked, mode 3 is stored, which loadValues maps back to unchecked. Example:
            // checking the box on network type 5 stores mode 2.
            case R.id.ck_flow_selete:
                DeviceInfoService deviceInfoService = getDeviceInfoService();
                if (isChecked) {
                    SuningLog.e("设置----------------------选中");
                    if (SuningApplication.getInstance().getNetConnectService().getNetworkType() == 3) {
                        deviceInfoService.setImageMode(1);
                    } else {
                        deviceInfoService.setImageMode(2);
                    }
                } else {
                    SuningLog.e("设置----------------------未选中");
                    deviceInfoService.setImageMode(3);
                }
                break;
        }
    }

    /**
     * The cancel button gets a null listener, so only confirm starts the logout.
     */
    private void showLogoutDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View.OnClickListener positive = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25510, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The loading view stays up until onLogoutResult hides it, whether logout succeeds
                // or fails.
                showLoadingView();
                getUserService().logout(new UserService.LogoutCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLogoutResult(boolean isSuccess) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25511, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        hideLoadingView();
                        if (isSuccess) {
                            // A successful logout closes this screen; a failure keeps it open and
                            // shows the cancel_error toast.
                            finish();
                        } else {
                            displayToast(context.getString(R.string.cancel_error));
                        }
                    }
                });
            }
        };
        // The dialog has no title; its message asks whether to log out.
        displayDialog(null, context.getString(R.string.setting_logon_out_or_not_prompt), getString(R.string.pub_cancel),
                null, getString(R.string.pub_confirm), positive);

    }

    private void showClearCacheDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View.OnClickListener positive = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25512, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The cache is cleared synchronously during the tap. Only the size refresh and the
                // toast are deferred to the posted runnable.
                showLoadingView();
                CacheUtils.clearAllCache(OldSettingActivity.this);
                // new Handler() binds to the looper of the thread running onClick, so the runnable
                // runs on that same thread after the current message finishes.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25513, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        hideLoadingView();
                        try {
                            // Same guarded size lookup as in loadValues. A failure here still
                            // leads to the success toast below.
                            cacheSizeText.setText(CacheUtils.getTotalCacheSize(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        displayToast(getString(R.string.setting_clear_cache_success));
                    }
                });
            }
        };
        // The cancel button gets a null listener; only confirm clears the cache.
        displayDialog(null, getString(R.string.remove_cache_detail), getString(R.string.app_dialog_cancel), null,
                getString(R.string.app_dialog_confirm), positive);
    }

}
