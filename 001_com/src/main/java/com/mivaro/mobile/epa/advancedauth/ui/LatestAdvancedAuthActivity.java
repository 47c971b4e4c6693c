/*
 * Hosts the newer verification screen in a LatestAdvancedAuthFragment and supplies it with a
 * photo. After the storage permission check it opens the camera to a file on external storage,
 * then validates, compresses, orients and scales the result, storing it as Base64 in
 * LatestAuthState and showing it in the fragment. The controller and shared state come from
 * LatestAuthState, and the activity registers itself there on creation. photoUri links openCamera
 * to onActivityResult and survives recreation through the saved-instance bundle. A local broadcast
 * can close the activity, and refreshContent delegates to the controller.
 */
package com.mivaro.mobile.epa.advancedauth.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.mivaro.mobile.advancedauth.R;
import com.mivaro.mobile.epa.advancedauth.auth.AuthImageUtil;
import com.mivaro.mobile.epa.advancedauth.auth.AuthSession;
import com.mivaro.mobile.epa.advancedauth.authdialog.AuthDialog;
import com.mivaro.mobile.epa.kits.utils.PermissionUtils;
import com.mivaro.mobile.faceid.util.ImageUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 最新的高级认证activity
 */

public class LatestAdvancedAuthActivity extends Activity {

    /**
     * Taken from LatestAuthState; without it the activity closes in onCreate.
     */
    protected LatestController controller;
    protected BroadcastReceiver finishReceiver;
    /**
     * Target file of the pending capture, set in openCamera and read in onActivityResult for
     * request code 100.
     */
    private Uri photoUri;
    /**
     * Kept so onActivityResult can hand the processed image to the displayed fragment.
     */
    LatestAdvancedAuthFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = LatestAuthState.INSTANCE.controller;
        // For type "TYPE_ADVANCED" a session callback is also required. Returning after finish
        // skips the rest of setup, which leaves finishReceiver null.
        if (controller == null
                || (LatestAuthState.type.equals("TYPE_ADVANCED") && AuthSession.getCallback() == null)) {
            finish();
            return;
        }

        LatestAuthState.INSTANCE.activity = this;
        LatestAuthState.INSTANCE.clear();
        // Restores the capture target so a result arriving after recreation still finds the file.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("UriPath");
        }

        setContentView(R.layout.latest_advancedauth_activity);

       contentFragment = new LatestAdvancedAuthFragment();
       // Not added to the back stack, so back leaves the activity rather than emptying the
       // container.
       replaceFragment(contentFragment, "LatestAdvancedAuthActivity", false);

        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.mivaro.mobile.epa.advancedauth.ui.LatestAdvancedAuthActivity.finish")) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.mivaro.mobile.epa.advancedauth.ui.LatestAdvancedAuthActivity.finish"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Mirrors the read in onCreate under the same "UriPath" key.
        outState.putParcelable("UriPath", photoUri);

        super.onSaveInstanceState(outState);
    }

    /**
     * Swaps the fragment in latest_advanced_auth_content; commitAllowingStateLoss permits commits
     * after state is saved, at the risk of losing the transaction on restore.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 替换fragment
        transaction.replace(R.id.latest_advanced_auth_content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 获取相册读写权限
     */
    public void checkStoragePermission() {
        Map<String, Boolean> state = PermissionUtils.checkPermissions(LatestAdvancedAuthActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        // Only the first map value is read, matching the single permission requested; a null map
        // counts as not granted.
        if (state != null && (Boolean) state.values().toArray()[0]) {
            //使用拍照权限
            openCamera();
        } else {// 直接弹出
            // If the rationale should be shown, the dialog's confirm re-requests the permission.
            // Otherwise the dialog explains, and its confirm also requests the permission.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 第一次请求权限时：用户拒绝授权，下一次请求权限时，此方法将返回 true，提醒用户此功能的用途
                AuthDialog.show(getResources().getString(R.string.advanced_permission_tip),
                        getResources().getString(R.string.advanced_permission_confirm), "",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                PermissionUtils.requestPermissions(LatestAdvancedAuthActivity.this,
                                        9999, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                                AuthDialog.dismiss();
                            }
                        }, null, getFragmentManager(), false);

            } else {
                // 第一次请求权限时，用户勾选了 ask never again 并且授权失败，此方法将返回false，则弹出设置引导用户授予权限
                AuthDialog.show(getResources().getString(R.string.advanced_permission_tip_without_pop2),
                        getResources().getString(R.string.advanced_permission_confirm), "",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                PermissionUtils.requestPermissions(LatestAdvancedAuthActivity.this,
                                        9999, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                                AuthDialog.dismiss();
                            }
                        }, null, getFragmentManager(), false);
            }
        }
    }

    /**
     * Captures into a jpg named from the pattern yyyyMMddhhmmss in a SNEPA folder on external
     * storage, creating the folder on first use.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File pictureDir = new File(android.os.Environment.getExternalStorageDirectory() + "//SNEPA");
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        CharSequence timeStr = android.text.format.DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA));
        File file = new File(android.os.Environment.getExternalStorageDirectory() + "//SNEPA", timeStr + ".jpg");
        intent.putExtra("android.intent.extra.videoQuality", 1);
        // Set before launch so onActivityResult knows where the camera wrote the image.
        photoUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Launches only if some app handles ACTION_IMAGE_CAPTURE; otherwise a toast says no camera
        // was found. Request code 100 is the one onActivityResult checks.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(LatestAdvancedAuthActivity.this, "未检测到相机设备", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 9999 is the code passed by both dialogs in checkStoragePermission.
            case 9999:
                // Only a single-permission answer is accepted.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(LatestAdvancedAuthActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 100) {
            File file;
            String path = AuthImageUtil.getFilePath(LatestAdvancedAuthActivity.this, photoUri);
            file = new File(path);
            // Asks the media scanner to index the new photo so it becomes visible to other apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            sendBroadcast(mediaScanIntent);

            // Format is checked before size; either failure shows a dialog and stops, leaving the
            // earlier image in place.
            if (!AuthImageUtil.isValidFormat(file)) {
                AuthDialog.show("格式不正确，请上传jpg、jpeg、bmp格式图片",
                        "取消",
                        "好",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthDialog.dismiss();
                            }
                        },
                        getFragmentManager());
                return;
            }

            if (!AuthImageUtil.isSizeValid(file)) {
               AuthDialog.show("图片大小不能超过5M，\n请重新上传",
                        "取消",
                        "好",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthDialog.dismiss();
                            }
                        },
                        getFragmentManager());
                return;
            }

            // Compresses first, then decodes. Any exception, including the one from a null bitmap
            // when decoding fails, is swallowed, leaving imageBase64 and the fragment unchanged.
            try {
                file = AuthImageUtil.compress(file);
                Bitmap image = BitmapFactory.decodeFile(file.getPath());
                int width = image.getWidth();
                int height = image.getHeight();
                // Portrait images are rotated 90 degrees, and width and height are re-read so the
                // ratio below uses the rotated size.
                if (width < height) {
                    image = AuthImageUtil.rotate(image, 90);
                    width = image.getWidth();
                    height = image.getHeight();
                }
                // The first factor stays 1 and the second is 0.618*width/height; a 4000x3000 image
                // gives 0.618*4000/3000 = 0.824.
                Bitmap destBmp = AuthImageUtil.scale(image, 1f, (float) (0.618 * width / height));
                // The Base64 copy is stored in shared state before the preview is shown.
                LatestAuthState.imageBase64 = ImageUtil.toBase64(destBmp);
                if (contentFragment != null) {
                    contentFragment.showImage(destBmp);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks the controller to reload; does nothing if the controller is null.
     */
    public void refreshContent() {
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early.
        if (finishReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
            } catch (Exception ignored) {

            }
        }
    }
}
