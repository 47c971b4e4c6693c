/*
 * Shows the signed-in user's profile and lets the user edit it, sending every change through the
 * presenter and reloading the profile afterwards. Simple fields are edited in place with date or
 * option pickers, then the shared user object is changed and sent whole. Name and work year are
 * edited in other screens opened for a result. The avatar path is a one-time notice, then the
 * picture dialog, a permission check, camera or gallery, a crop step, and finally an upload; the
 * requestCode field and useDocumentPicker link these steps across activity results. Resignation
 * ends in a logout that clears the session and returns to the login screen.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.components.camera.CropImageActivity;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.meteor.utils.LoadUtil;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderImageView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.ExternalOverFroyoUtils;
import com.mivaro.mobile.pscassistant.common.utils.ExternalUnderFroyoUtils;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.ItemLinearView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.customview.DatePickerDialog;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.EducationListBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.UserInfoBean;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.PersonalInfoPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.OptionPickerDialog;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonalInfoView;
import com.mivaro.mobile.pscassistant.protocol.AppSettingsOpener;
import com.mivaro.mobile.ucwv.view.SelectPictureDialog;
import com.mivaro.mobile.util.DeviceUtils;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 个人信息,我的基本资料
 */
public class PersonalInfoActivity extends SuningActivity implements View.OnClickListener, PersonalInfoView {

    private HeaderImageView headerImage;
    private TextView nameText;
    private ItemLinearView sexItem;
    private ItemLinearView birthdayItem;
    private ItemLinearView diplomaItem;
    private ItemLinearView workYearItem;
    private ItemLinearView ebuyCountItem;
    private ItemLinearView resignationItem;
    /**
     * Latest profile from showUserInfo. Edits change this object and pass the whole object to the
     * presenter. getUserBean creates it lazily when no profile has loaded yet.
     */
    private UserInfoBean.User user;
    private SelectPictureDialog pictureDialog;//选择照相或相册的弹窗
    /**
     * Source of the last image request, either cameraRequest or galleryRequest, so that a
     * cancelled crop can reopen the same source. onActivityResult has a parameter with the same
     * name, which hides this field there.
     */
    private int requestCode;//记录选择的功能，打开相机还是相册
    /**
     * Set only after a successful crop, to the cropped file that is then uploaded.
     */
    private File photoFile;
    /**
     * Cache of education options filled by showEducationList. While it is empty, tapping the
     * diploma row fetches the list instead of opening the picker.
     */
    private List<EducationListBean.EducationVO> educationList = new ArrayList<>();
    /**
     * Index 0 maps to gender code "M"; any other choice maps to "F".
     */
    private String[] genderOptions = {"男", "女"};

    /**
     * The four request codes route results in onActivityResult. Permission requests use the
     * separate literal codes 32 and 33.
     */
    private final int cropRequest = 241;
    private final int cameraRequest = 242;
    private final int galleryRequest = 243;
    private final int editRequest = 244;

    /**
     * Set once in detectDeviceQuirks and never reset. When true, the gallery uses
     * ACTION_OPEN_DOCUMENT with a media-store lookup, the camera result goes to crop as a
     * FileProvider URI, and the crop intent gets a read grant.
     */
    private boolean useDocumentPicker = false;
    /**
     * Handles the two picture-dialog buttons. If the single needed permission is granted it starts
     * that source; otherwise it requests the permission, and onRequestPermissionsResult starts the
     * source once access is granted (33 for camera, 32 for storage).
     */
    private View.OnClickListener pictureOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_picture_selectfrom_camera) {
                if (hasAllPermissions(new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA)))) {
                    takePhotoWithCamera();
                } else {
                    requestCameraPermission();
                }
            } else if (v.getId() == R.id.btn_picture_selectfrom_storage) {
                if (hasAllPermissions(new ArrayList<>(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE)))) {
                    pickPhotoFromGallery();
                } else {
                    requestStoragePermission();
                }
            }
            // Runs after either branch, so the picture dialog closes even while a permission
            // prompt is open.
            if (pictureDialog.isShowing())
                pictureDialog.dismiss();
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // The base class gets the presenter here. Later code casts the presenter field back to
        // PersonalInfoPresenter.
        return newPresenter();
    }

    public PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bindViews, and bindViews has to run before
        // setClickListeners, which uses the fields it fills.
        setContentView(R.layout.activity_personal_info, true);
        setupHeader();
        bindViews();
        setClickListeners();
        // Besides choosing the picker mode, this starts the first profile load, so loading only
        // begins after the views are bound.
        detectDeviceQuirks();
    }

    /**
     * By Java precedence the API 19 test covers only the first group in parentheses; the later
     * model and brand tests are ORed in on their own. For example, an API 18 device matching one
     * of the later brand tests still sets the flag, while the first group needs API 19 or higher.
     */
    private void detectDeviceQuirks() {
        if (Build.VERSION.SDK_INT >= 19 && (Build.MODEL.toLowerCase(Locale.getDefault()).contains("nexus")
                || Build.MODEL.toLowerCase(Locale.getDefault()).contains("huawei") || DeviceUtils.isSpecialDevice())
                || Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo r9")
                || Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo r11")
                || Build.BRAND.toLowerCase(Locale.getDefault()).contains("meizu")
                || Build.BRAND.toLowerCase(Locale.getDefault()).contains("360")
                ) {
            useDocumentPicker = true;
        }

        //附加判断，22版本，非OPPO A33，继续使用新版API
        if (Build.VERSION.SDK_INT >= 22 && Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo")
                && !Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo a33"))
            useDocumentPicker = true;

        // From API 26 on, every device uses the document picker whatever its model.
        if (Build.VERSION.SDK_INT >= 26) useDocumentPicker = true;
        loadUserInfo();
    }

    /**
     * Without a network only a toast appears and no request is made. The same entry point is
     * reused after edits, after sub-screen returns and on reloadUserInfo.
     */
    private void loadUserInfo() {
        if (isNetworkAvailable())
            ((PersonalInfoPresenter) presenter).loadUserInfo();
        else
            displayToast(R.string.network_withoutnet);
    }


    private void setupHeader() {
        setHeaderTitle(R.string.lsy_myinfo_title);
        setSatelliteMenuVisible(false);
    }

    private void bindViews() {
        headerImage = (HeaderImageView) findViewById(R.id.iv_my_header);
        nameText = (TextView) findViewById(R.id.tv_name);
        sexItem = (ItemLinearView) findViewById(R.id.item_sex);
        birthdayItem = (ItemLinearView) findViewById(R.id.item_birthday);
        diplomaItem = (ItemLinearView) findViewById(R.id.item_diploma);
        workYearItem = (ItemLinearView) findViewById(R.id.item_work_year);
        ebuyCountItem = (ItemLinearView) findViewById(R.id.item_ebuy_count);
        resignationItem = (ItemLinearView) findViewById(R.id.item_resignation);
    }

    /**
     * ebuyCountItem gets no listener, so the account row is display-only.
     */
    private void setClickListeners() {
        findViewById(R.id.item_header).setOnClickListener(this);
        findViewById(R.id.item_name).setOnClickListener(this);
        sexItem.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        diplomaItem.setOnClickListener(this);
        workYearItem.setOnClickListener(this);
        resignationItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_header:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_HEADER);
                showPhotoPermissionDialog();
                break;
            case R.id.item_name:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_NAME);
                // Opened for editRequest; a RESULT_OK return makes onActivityResult reload the
                // profile.
                new IntentNavigator(this).openModifyName(getUserBean(), editRequest);
                break;
            case R.id.item_sex:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_GENDER);
                showGenderDialog();
                break;
            case R.id.item_birthday:
                // Zeros are passed to the date picker when the shown birthday is empty or not
                // three numeric parts.
                int year = 0;
                int month = 0;
                int day = 0;
                String birthday = birthdayItem.getCenterText();
                if (!TextUtils.isEmpty(birthday)) {
                    // For example, "1990-05-07" splits into 1990, 5 and 7. A string that does not
                    // split into exactly three parts keeps the zeros.
                    String[] birthdayArr = birthday.split("-");
                    if (birthdayArr != null && birthdayArr.length == 3) {
                        try {
                            year = Integer.parseInt(birthdayArr[0]);
                            month = Integer.parseInt(birthdayArr[1]);
                            day = Integer.parseInt(birthdayArr[2]);
                        } catch (NumberFormatException e) {
                            year = 0;
                            month = 0;
                        }
                    }
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, year, month, day);
                datePickerDialog.setDateSelectListener(new DatePickerDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // Rebuilds the shown format with two-digit padding: 1990, 5, 7 gives
                        // "1990-05-07". This lets the comparison below match the displayed text
                        // exactly.
                        StringBuilder temp = new StringBuilder();
                        temp.append(year + "-");
                        if (month < 10) {
                            temp.append("0" + month);
                        } else {
                            temp.append(month);
                        }
                        temp.append("-");
                        if (day < 10) {
                            temp.append("0" + day);
                        } else {
                            temp.append(day);
                        }
                        // The server is called only when the chosen date differs from what is
                        // shown. getUserBean() fills the user field first, so the field passed on is
                        // not null.
                        if (!temp.toString().equals(birthdayItem.getCenterText())) {
                            getUserBean().setBirthday(temp.toString());
                            ((PersonalInfoPresenter) presenter).updateUserInfo(user);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                datePickerDialog.show();
                break;
            case R.id.item_diploma:
                // The first tap fetches the list. showEducationList then fills the cache and opens
                // the picker itself.
                if (GeneralUtils.isNullOrZeroSize(educationList)) {
                    ((PersonalInfoPresenter) presenter).loadEducationList();
                } else {
                    showEducationDialog();
                }
                break;
            case R.id.item_work_year:
                new IntentNavigator(this).openModifyWorkYear(getUserBean(), editRequest);
                break;
            case R.id.item_resignation:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RESIGNATION);
                // Cancel only records a statistics event. Confirm hands off to the presenter's
                // logout, which later reaches logoutAccount and performLogout through the view
                // interface.
                displayDialog(null, "离职后您当前的数据将会丢失\n确定离职吗？ ", getText(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RESIGNATION_CANCEL);
                            }
                        },
                        getText(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsToolsUtil.setClickEvent(ClickEventIds.CLICK_RESIGNATION_CONFIRM);
                                ((PersonalInfoPresenter) presenter).logout();
                            }
                        });
                break;
            default:
                break;
        }
    }


    @Override
    public void onPageHidden() {

    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Options keep the cache's order, and the current text is passed so the picker can start from
     * it. With an empty cache the picker gets an empty list.
     */
    private void showEducationDialog() {
        final String currentEducation = diplomaItem.getCenterText();
        List<String> options = new ArrayList<>();
        if (GeneralUtils.isNotNullOrZeroSize(educationList)) {
            for (int i = 0; i < educationList.size(); i++) {
                options.add(educationList.get(i).getEducationBackground());
            }
        }
        OptionPickerDialog dialog = new OptionPickerDialog(this, currentEducation, options);
        dialog.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String option) {
                // A null choice or an unchanged one sends nothing to the server.
                if (option != null && !option.equals(currentEducation)) {
                    getUserBean().setEducationBackground(option);
                    getUserBean().setEducationBackgroundCode(getEducationCode(option));
                    ((PersonalInfoPresenter) presenter).updateUserInfo(user);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Returns the code of the first entry whose display name equals the option. It returns "" for
     * an empty option, an empty cache or no match.
     */
    private String getEducationCode(String option) {
        if (!TextUtils.isEmpty(option) && GeneralUtils.isNotNullOrZeroSize(educationList)) {
            for (int i = 0; i < educationList.size(); i++) {
                if (option.equals(educationList.get(i).getEducationBackground())) {
                    return educationList.get(i).getEducationBackgroundCode();
                }
            }
        }
        return "";
    }

    private void showGenderDialog() {
        final String currentGender = sexItem.getCenterText();
        List<String> options = Arrays.asList(genderOptions);
        OptionPickerDialog dialog = new OptionPickerDialog(this, currentGender, options);
        dialog.setOnOptionSelectedListener(new OptionPickerDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String option) {
                if (option != null && !option.equals(currentGender)) {
                    getUserBean().setGender(option);
                    // Choosing genderOptions[0] stores "M"; the other option stores "F".
                    getUserBean().setGenderCode(option.equals(genderOptions[0]) ? "M" : "F");
                    ((PersonalInfoPresenter) presenter).updateUserInfo(user);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Returns the cached user. Otherwise it stores whatever a fresh UserInfoBean's getData
     * returns, so the following calls and the user field passed to the presenter refer to the same
     * object.
     */
    private UserInfoBean.User getUserBean() {
        if (user != null) {
            return user;
        } else {
            user = new UserInfoBean().getData();
            return user;
        }
    }

    private void showPictureDialog() {
        // Created once and reused, and it shares pictureOptionListener across shows.
        if (pictureDialog == null) {
            pictureDialog = new SelectPictureDialog(this, pictureOptionListener);
        }
        pictureDialog.show();
    }

    /**
     * The notice appears only while both preference flags are false. Confirming sets both flags
     * and opens the picture dialog, so later taps go straight to the picture dialog. The exit
     * button has no listener.
     */
    private void showPhotoPermissionDialog() {
        //没有提示过的情况下先提示，再要权限
        if (!SuningSP.getInstance().getPreferencesVal("personalinfoactivity_camera", false) &&
                !SuningSP.getInstance().getPreferencesVal("personalinfoactivity_read_external_storage", false)) {
            displayDialog(null, "零售云店员需要如下权限以使用上传头像功能\n\n" +
                    "·使用照相设备权限\n" +
                    "·使用外部存储权限\n\n" +
                    "如您已授权，可直接使用；您也可以在APP设置-隐私设置或系统设置中管理", true, "退出", null, "确认",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPictureDialog();
                            SuningSP.getInstance().putPreferencesVal("personalinfoactivity_camera", true);
                            SuningSP.getInstance().putPreferencesVal("personalinfoactivity_read_external_storage", true);
                        }
                    }
                    , 3);
        } else {
            showPictureDialog();
        }
    }

    /**
     * Asks a capture app to write to the fixed file headpic.jpg in the cache directory.
     * requestCode is recorded before launch so that a cancelled crop reopens the camera. An
     * unwritable directory gives one toast, and any exception gives another toast and a log entry.
     */
    private void takePhotoWithCamera() {
        try {
            File cacheDir = getPhotoCacheDir();
            if (cacheDir.canWrite()) {
                requestCode = cameraRequest;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // This file name must match the one onActivityResult rebuilds for cameraRequest.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheDir, "headpic.jpg")));
                startActivityForResult(intent, cameraRequest);
            } else {
                displayToast(getString(R.string.act_mystore_sdcard_unabled));
            }
        } catch (Exception e) {
            displayToast(getString(R.string.act_myebuy_camera_unabled));
            SuningLog.e(this, e);
        }
    }

    /**
     * Records the gallery as the source, then picks the intent action from useDocumentPicker. Both
     * actions are limited to image MIME types.
     */
    private void pickPhotoFromGallery() {
        requestCode = galleryRequest;
        Intent intent = new Intent();
        if (useDocumentPicker) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        startActivityForResult(intent, galleryRequest);
    }

    private void requestStoragePermission() {
        // Requests only while the permission is not granted. Code 32 is matched in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 32);
        }
    }

    private void requestCameraPermission() {
        // Also requests below API 23, whatever the current grant state. Code 33 is matched in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < 23) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 33);
        }
    }

    /**
     * Stops at the first permission that is not granted. An empty list returns true.
     */
    private boolean hasAllPermissions(List<String> permissions) {
        //遍历传进方法的所有权限，只要有一个未授予，则返回false，否则返回true
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A denial shows a dialog whose settings button
        // opens the app settings and closes any open picture dialog.
        if (32 == requestCode) {
            if (grantResults.length > 0 &&
                    PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                pickPhotoFromGallery();
            } else {
                displayDialog(null, "请打开存储权限", "退出", null, "去设置", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openAppSettings(PersonalInfoActivity.this);
                        if (pictureDialog != null && pictureDialog.isShowing()) {
                            pictureDialog.dismiss();
                        }
                    }
                });
            }
        } else if (33 == requestCode) {
            if (grantResults.length > 0 &&
                    PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                takePhotoWithCamera();
            } else {
                displayDialog(null, "请打开相机权限", "退出", null, "去设置", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openAppSettings(PersonalInfoActivity.this);
                        if (pictureDialog != null && pictureDialog.isShowing()) {
                            pictureDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    private void openAppSettings(Context context) {
        AppSettingsOpener.open(context);
    }
    /**
     * Chooses the cache helper by API level 9 and creates the directory when it is missing.
     * takePhotoWithCamera checks canWrite before using it.
     */
    private File getPhotoCacheDir() {
        File cacheDir;
        if (Build.VERSION.SDK_INT >= 9) {
            cacheDir = ExternalOverFroyoUtils.getDiskCacheDir(this, "bitmap");
        } else {
            cacheDir = ExternalUnderFroyoUtils.getDiskCacheDir(this, "bitmap");
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results are routed by request code. Apart from a success, only a cancelled
        // crop is handled, in the branch at the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequest:
                    try {
                        // Rebuilds the same headpic.jpg path the capture intent wrote to.
                        File photoFile = new File(getPhotoCacheDir(), "headpic.jpg");
                        if (useDocumentPicker) {
                            // With the document picker on, the file is shared as a content URI.
                            // The authority string must match the declared file provider, or
                            // getUriForFile throws, which is caught below as a no-picture toast.
                            cropImage(FileProvider.getUriForFile(this, "com.mivaro.mobile.pscassistant.fileprovider", photoFile), 200, 200);
                        } else {
                            cropImage(Uri.fromFile(photoFile), 200, 200);
                        }
                    } catch (Exception e) {
                        displayToast(getString(R.string.act_device_error_no_pic));
                        SuningLog.e(this, e);
                    }
                    break;
                case galleryRequest:
                    if (useDocumentPicker) {
                        // Resolves the picked document to a file path. On API 19+ the document id
                        // has the form prefix:number, and the part after the colon is used as the
                        // media _ID; for example "image:42" queries _ID "42" for the DATA column.
                        if (data == null) {
                            return;
                        }
                        Uri uri = data.getData();
                        SuningLog.e("个人资料----------------------" + uri.getPath());
                        String imgPath = null;
                        Cursor cursor = null;
                        try {
                            if (Build.VERSION.SDK_INT >= 19) {
                                SuningLog.e("个人资料----------------------" + "大于4.4版本");
                                String wholeID = DocumentsContract.getDocumentId(uri);
                                String id = wholeID.split(":")[1];
                                String[] column = {MediaStore.Images.Media.DATA};
                                String sel = MediaStore.Images.Media._ID + "=?";
                                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        column, sel, new String[]{id}, null);
                                if (cursor != null) {
                                    int columnIndex = cursor.getColumnIndex(column[0]);
                                    if (cursor.moveToFirst())
                                        imgPath = cursor.getString(columnIndex);
                                }
                            } else {
                                SuningLog.e("个人资料----------------------" + "小于4.4版本");
                                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                                if (cursor != null) {
                                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    cursor.moveToFirst();
                                    imgPath = cursor.getString(columnIndex);
                                }
                            }
                            // The path only decides whether cropping starts. The crop receives the
                            // original picked URI, not the path.
                            if (imgPath != null) {
                                SuningLog.e("个人资料----------------------" + "拿到图片");
                                File temp = new File(imgPath);
                                SuningLog.e("个人资料----------------------" + "路径图片:" + imgPath);
                                cropImage(uri, 200, 200);
                            }
                        } catch (Exception e) {
                            displayToast(getString(R.string.act_device_error_no_pic));
                            SuningLog.e(this, e);
                        } finally {
                            // Closes the cursor on both API branches and also when an exception
                            // occurs.
                            if (cursor != null) cursor.close();
                        }
                    } else {
                        try {
                            cropImage(data.getData(), 200, 200);
                        } catch (Exception e) {
                            displayToast(getString(R.string.act_device_error_no_pic));
                            SuningLog.e(this, e);
                        }
                    }
                    break;
                case cropRequest:
                    // The crop intents write to this file, so it is uploaded as the new avatar.
                    photoFile = new File(getPhotoCacheDir(), "headpic200.jpg");
                    ((PersonalInfoPresenter) presenter).uploadAvatar(photoFile);
                    break;
                case editRequest:
                    // A sub-screen saved a change, so the profile is fetched again.
                    loadUserInfo();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == cropRequest) {
            // this.requestCode is the field, not the parameter. For example, cancelling the crop
            // after a camera shot opens the camera again, and any other source reopens the
            // gallery.
            if (this.requestCode == cameraRequest) {
                takePhotoWithCamera();
            } else {
                pickPhotoFromGallery();
            }
        }
    }


    /**
     * Specific models use the in-app CropImageActivity, and all others use the system crop action.
     * Both paths ask for a 1:1 crop at width by height (200 by 200 from every caller here), write
     * headpic200.jpg and return with cropRequest.
     */
    public void cropImage(Uri imgPath, int width, int height) {

        if ((Build.MODEL.startsWith("HUAWEI P")) || (Build.DEVICE.startsWith("hwp"))
                || (Build.MODEL.equals("Nexus 4")) || (Build.DEVICE.equals("mako"))) {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.setData(imgPath);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("output", Uri.fromFile(new File(getPhotoCacheDir(), "headpic200.jpg")));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            startActivityForResult(intent, cropRequest);
        } else {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (useDocumentPicker) {
                // Lets the crop app read the content URI that the document picker or FileProvider
                // gave.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(imgPath, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getPhotoCacheDir(), "headpic200.jpg")));
            startActivityForResult(intent, cropRequest);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null && userInfoBean.getData() != null) {
            this.user = userInfoBean.getData();
            if (!TextUtils.isEmpty(user.getHeadUrl())) {
                ActivityStack.getInstance().loadImage(this, LoadUtil.httpFilter(user.getHeadUrl()), headerImage);
            }
            nameText.setText(user.getName());
            sexItem.setCenterText(user.getGender());
            birthdayItem.setCenterText(user.getBirthday());
            diplomaItem.setCenterText(user.getEducationBackground());
            if (!TextUtils.isEmpty(user.getWorkYear())) {
                workYearItem.setCenterText(getString(R.string.myinfo_work_years_nian, user.getWorkYear()));
            }
            ebuyCountItem.setRightText(user.getSnAccount());
        }
    }

    @Override
    public void showLoadFailed() {
        ToastUtil.showMessage(this, "获取信息失败");
    }

    @Override
    public void showModifySuccess() {
        // Reloads so the rows show the saved server values.
        ToastUtil.showMessage(this, "修改成功");
        loadUserInfo();
    }

    @Override
    public void showModifyFailed(String errorMsg) {
        ToastUtil.showMessage(this, "修改失败");
    }

    @Override
    public void showEducationList(EducationListBean educationListBean) {
        if (educationListBean != null && GeneralUtils.isNotNullOrZeroSize(educationListBean.getData())) {
            educationList.clear();
            educationList.addAll(educationListBean.getData());
            showEducationDialog();
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reloadUserInfo() {
        loadUserInfo();
    }

    @Override
    public void showAvatarUploadFailed(String errorMsg) {
        ToastUtil.showMessage(this, "修改头像失败");
    }

    @Override
    public void logoutAccount() {
        getUserService().logout(new UserService.LogoutCallback() {
            @Override
            public void onLogoutResult(boolean success) {
                hideLoadingView();
                if (success) {
                    ((PersonalInfoPresenter) presenter).onLogoutSuccess();
                } else {
                    displayToast(getString(R.string.cancel_error));
                }
            }
        });
    }

    @Override
    public void showRequestError(BaseRespBean baseRespBean) {
        MSTNetBackUtils.showFailedMessage(baseRespBean);
    }

    @Override
    public void performLogout() {
        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));

        YunXinUtils.logout(SuningApplication.getInstance(), LoginSession.getSession());

        SuningCaller.getInstance().removeAllCookies();
        Intent intent = new Intent();
        intent.setClass(this, LsyLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Records the close event before the base class tears the activity down.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.PERSONAL_INFO_CLOSE);
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00062_pgcate:10009_pgtitle:个人信息_lsyshopid_roleid";
    }
}
