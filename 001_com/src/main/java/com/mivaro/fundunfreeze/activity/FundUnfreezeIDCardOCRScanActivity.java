/*
 * Drives the ID card step of the unfreeze flow. It gets front and back card images from
 * IdCardOcrManager, or a portrait photo from the system camera, uploads them with
 * RequestManager.uploadImages, and then fills or unlocks the form as the task and scanner
 * callbacks arrive. Normally, commit on a filled form starts an SmsCheckTask. After
 * onPreAuditInfo, commit instead switches to manual audit, where a portrait is captured and commit
 * starts an OcrCommitTask with the three tokens. The flags manualMode, preAudited and
 * localPhotoMode pick the branch each click and callback takes, and each result screen, when it
 * returns, closes this activity with RESULT_OK.
 */
package com.mivaro.fundunfreeze.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;
import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.model.IFundUnfreezeResult;
import com.mivaro.fundunfreeze.task.IdCardQueryTask;
import com.mivaro.fundunfreeze.task.OcrCommitTask;
import com.mivaro.fundunfreeze.task.SmsCheckTask;
import com.mivaro.fundunfreeze.util.ActivityGuard;
import com.mivaro.fundunfreeze.util.ResourceUtils;
import com.mivaro.fundunfreeze.view.DialogUtils;
import com.mivaro.mobile.epa.NetworkKits.net.util.NetDateUtils;
import com.mivaro.mobile.epa.kits.utils.PermissionUtils;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.network.RequestManager;
import com.mivaro.mobile.faceid.IdCardScanCallback;
import com.mivaro.mobile.faceid.ocr.IdCardOcrManager;
import com.mivaro.mobile.faceid.util.BitmapUtils;
import com.mivaro.mobile.faceid.util.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FundUnfreezeIDCardOCRScanActivity extends FundUnfreezeBaseActivity implements View.OnClickListener,
        IdCardQueryTask.IdCardQueryCallback, OcrCommitTask.OcrCommitCallback, SmsCheckTask.SmsCheckCallback, IdCardScanCallback {
    /**
     * Package-visible. OcrCommitTask receives all three on a manual commit, and in manual mode
     * onIdCardInfo unlocks commit only when none of them is null.
     */
    String ocrToken1;
    String ocrToken2;
    String ocrToken3;
    IdCardQueryTask queryTask;
    /**
     * Read from the launching intent's "validateid" extra in onCreate and passed to SmsCheckTask
     * on a normal commit. It is null if the extra is absent.
     */
    private String validateId;

    private View auditHeadPart;
    private RelativeLayout startTimeLayout;
    private TextView startTimeText;
    private RelativeLayout endTimeLayout;
    private TextView endTimeText;

    private RelativeLayout peopleLayout;
    private ImageView peopleImage;
    private ImageView peopleHintImage;
    private LinearLayout peopleAddLayout;

    private TextView hintText;

    private ImageView frontImage;
    private ImageView frontHintImage;
    private LinearLayout frontAddLayout;
    private ImageView backImage;
    private ImageView backHintImage;
    private LinearLayout backAddLayout;
    Button commitButton;
    private TextView nameText;
    private TextView numberText;
    private View nameContainer;
    private View idNoContainer;

    /**
     * Set only by showManualAudit and never cleared here. Once it is true, commit runs
     * OcrCommitTask, taps on the card images stop rescanning, and onResume ties the button to the
     * three bitmaps.
     */
    boolean manualMode = false;
    boolean photoTaken = false;
    boolean uploadDone = false;
    /**
     * Front and back come from IdCardOcrManager in onCardImagesReady; the portrait comes from the
     * camera file under request 102. onResume checks all three in manual mode.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private Bitmap peopleBitmap;
    /**
     * Output location handed to the camera in openCamera and read back under request 102. It is
     * reset to null when capture is cancelled or no camera app exists.
     */
    private Uri cameraUri;
    /**
     * Points at the compressed copy returned by ImageFileUtils.compressImage, which is the file
     * that actually gets decoded.
     */
    private Uri cropUri;
    private Date createTime = NetDateUtils.getCurrentDate();
    /**
     * Stored by onIdCardInfo outside manual mode and sent with SmsCheckTask on a normal commit.
     */
    private String certCode;
    private OcrCommitTask ocrCommitTask;
    /**
     * Bytes uploaded under ServerID3 when localPhotoMode is set. They stay null if the bitmap is
     * null or the conversion throws.
     */
    private byte[] peopleBytes = null;
    /**
     * Set true after a camera capture and false after a card scan; submitUnfreeze reads it to
     * choose which images to send.
     */
    boolean localPhotoMode = false;  // 是否上传人像照片
    /**
     * Set only by onPreAuditInfo outside manual mode. It makes the next commit click switch to
     * manual audit instead of starting SmsCheckTask.
     */
    private boolean preAudited;
    private String preAuditTip; // 预审核提示文字

    /**
     * Compared in onRequestPermissionsResult. A grant under the camera code moves on to the
     * storage check, and a grant under the storage code opens the camera.
     */
    private final int cameraPermissionCode = 666;
    private final int storagePermissionCode = 777;


    /**
     * initViews must run before bindClickListeners, which uses the view fields it fills.
     * validateid is read here so it is ready for any later commit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuf_activity_idcard_ocr);
        validateId = getIntent().getStringExtra("validateid");
        initViews();
        bindClickListeners();
    }

    /**
     * Only acts in manual mode, where the button follows whether the front, back and portrait
     * bitmaps all exist. Because onActivityResult runs before onResume, this check runs again over
     * the button state set after a capture.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (manualMode) {
            if (frontBitmap != null && backBitmap != null && peopleBitmap != null) {
                setCommitEnabled(true);
            } else {
                setCommitEnabled(false);
            }
        }
    }

    /**
     * Request 102 is the camera capture from openCamera. 105, 106 and 107 are the success, failure
     * and review screens; when any of them returns, whatever its result code, this screen closes
     * with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && cameraUri != null) {
                // The camera wrote to cameraUri. Its path is resolved to a file, which is
                // compressed, decoded into peopleBitmap and turned into bytes before the
                // single-image upload starts.
                String cropPath = ImageFileUtils.getPath(this, cameraUri);
                File file = new File(cropPath);
                if (file.exists()) {
                    try {
                        file = ImageFileUtils.compressImage(file);
                        cropUri = Uri.fromFile(file);
                        peopleBitmap = loadBitmap(cropUri);
                        peopleBytes = compressBitmap(peopleBitmap);
                        localPhotoMode = true;
                        // Commit is turned off before the portrait upload starts.
                        commitButton.setEnabled(false);
                        submitUnfreeze("");
                    } catch (Exception e) {
                        // ignore
                    }
                    // Runs even when a step above threw, so the preview shows whatever
                    // peopleBitmap holds at that point, which may be null or an earlier photo.
                    peopleImage.setImageBitmap(peopleBitmap);
                    peopleHintImage.setVisibility(View.VISIBLE);
                    peopleAddLayout.setVisibility(View.GONE);
                }
            } else {
                // A cancelled or failed capture drops the pending URI, so a later 102 result
                // cannot read a stale path.
                cameraUri = null;
            }
        }
        if (requestCode == 107
                || requestCode == 105
                || requestCode == 106) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Returns null for a null URI. Otherwise it decodes the whole file at the resolved path
     * without sampling; BitmapFactory also returns null when the file cannot be decoded.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = ImageFileUtils.getPath(this, uri);
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Returns null for a null bitmap or when BitmapUtils.toByteArray throws, and submitUnfreeze
     * then puts that null under ServerID3.
     */
    private byte[] compressBitmap(Bitmap bitmap) {
        byte[] compressData = null;
        try {
            if (bitmap != null) {
                compressData = BitmapUtils.toByteArray(bitmap);
            }
        } catch (Exception ignore) {
            // ignore
        }
        return compressData;
    }

    /**
     * Must run before bindClickListeners and before any callback, since those use these fields
     * without null checks.
     */
    private void initViews() {
        initBackButton();
        hintText = (TextView) findViewById(R.id.fundfreeze_text_hint);
        auditHeadPart = findViewById(R.id.manual_audit_head_part);
        startTimeLayout = (RelativeLayout) findViewById(R.id.manual_start_time_rl);
        startTimeText = (TextView) findViewById(R.id.manual_start_time);
        endTimeLayout = (RelativeLayout) findViewById(R.id.manual_end_time_rl);
        endTimeText = (TextView) findViewById(R.id.manual_end_time);
        peopleLayout = (RelativeLayout) findViewById(R.id.container_people_rl);
        peopleImage = (ImageView) findViewById(R.id.container_people);
        peopleHintImage = (ImageView) findViewById(R.id.people_right_top_hint);
        peopleAddLayout = (LinearLayout) findViewById(R.id.people_circle_add_txt);
        commitButton = (Button) findViewById(R.id.idcard_ocr_commit);
        frontImage = (ImageView) findViewById(R.id.container_front);
        frontHintImage = (ImageView) findViewById(R.id.front_right_top_hint);
        frontAddLayout = (LinearLayout) findViewById(R.id.front_circle_add_txt);
        backImage = (ImageView) findViewById(R.id.container_back);
        backHintImage = (ImageView) findViewById(R.id.back_right_top_hint);
        backAddLayout = (LinearLayout) findViewById(R.id.back_circle_add_txt);
        nameText = (TextView) findViewById(R.id.name_on_idcard);
        numberText = (TextView) findViewById(R.id.number_on_idcard);
        nameContainer = findViewById(R.id.name_container_ll);
        idNoContainer = findViewById(R.id.idno_container_ll);
    }

    private void initBackButton() {
        ImageView backButton = (ImageView) findViewById(R.id.back_icon);
        backButton.setOnClickListener(this);
    }

    /**
     * Every click routes to onClick, which dispatches on the view id.
     */
    private void bindClickListeners() {
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        peopleLayout.setOnClickListener(this);
    }

    private void setCommitEnabled(boolean enabled) {
        commitButton.setEnabled(enabled);
    }

    /**
     * Loads the front and back images held by IdCardOcrManager and shows them in place of the add
     * prompts. It then clears localPhotoMode, so submitUnfreeze sends both card images, and starts
     * that upload. It returns early when ActivityGuard reports the activity invalid.
     */
    @Override
    public void onCardImagesReady() {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        IdCardOcrManager.loadCardImages(this);
        frontBitmap = IdCardOcrManager.getFrontBitmap();
        backBitmap = IdCardOcrManager.getBackBitmap();
        frontImage.setImageBitmap(frontBitmap);
        backImage.setImageBitmap(backBitmap);
        frontHintImage.setVisibility(View.VISIBLE);
        backHintImage.setVisibility(View.VISIBLE);
        backAddLayout.setVisibility(View.GONE);
        frontAddLayout.setVisibility(View.GONE);
        localPhotoMode = false;
        submitUnfreeze("");
    }

    /**
     * Sends one image (ServerID3) after a camera capture, or two (ServerID1 and ServerID2) after a
     * scan, as the "unFreeBalance" upload, with one unfreeze.jpg name added per image. The loading
     * dialog shown here is not dismissed in this method.
     */
    private void submitUnfreeze(String bizOrderId) {
        LoadingHelper.getInstance().show(this);
        ArrayList<String> listName = new ArrayList<>();
        HashMap listValue = new HashMap<>();
        if (localPhotoMode) {
            listName.add("unfreeze.jpg");
            listValue.put("ServerID3", peopleBytes);
        } else {
            listName.add("unfreeze.jpg");
            listName.add("unfreeze.jpg");
            listValue.put("ServerID1", IdCardOcrManager.getFrontImageData());
            listValue.put("ServerID2", IdCardOcrManager.getBackImageData());
        }
        RequestManager.getInstance().uploadImages("unFreeBalance", listName, listValue, unfreezeCallback, unfreezeErrorCallback);
    }

    /**
     * Field initializers run at construction, so both listeners exist before submitUnfreeze hands
     * them to RequestManager.
     */
    private RequestManager.ResponseListener unfreezeCallback = new UnfreezeRequestCallback(this);

    private RequestManager.ErrorListener unfreezeErrorCallback = new UnfreezeErrorCallback(this);

    /**
     * Switches the screen into manual audit. It hides the hint, the scanned name and number, and
     * the card tick marks, shows the audit header and the portrait slot, and disables commit.
     * manualMode is never reset, so for this instance the switch is one-way.
     */
    private void showManualAudit() {
        manualMode = true;
        hintText.setVisibility(View.GONE);
        nameContainer.setVisibility(View.GONE);
        idNoContainer.setVisibility(View.GONE);
        frontHintImage.setVisibility(View.GONE);
        backHintImage.setVisibility(View.GONE);
        auditHeadPart.setVisibility(View.VISIBLE);
        peopleLayout.setVisibility(View.VISIBLE);
        commitButton.setEnabled(false);
    }

    /**
     * Creates the target folder on external storage if needed and names the file "camera_" plus a
     * yyyyMMddhhmmss timestamp, e.g. camera_<14 digits>.jpg. It then asks a camera app to write
     * there, and cameraUri keeps that location for request 102.
     */
    private void openCamera() {
        String path = Environment.getExternalStorageDirectory() + "//SNEPA/fundunfreeze/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = "camera_" + DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File out = new File(path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        cameraUri = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // When no app handles ACTION_IMAGE_CAPTURE, a toast is shown and cameraUri is cleared so
        // nothing later reads the file.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 102);
        } else {
            Toast.makeText(this, "未检测到相机设备", Toast.LENGTH_LONG).show();
            cameraUri = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Commit means one of three things, checked in this order. In manual mode it sends the
        // three OCR tokens through OcrCommitTask. For a pre-audited card it shows the tip, if
        // there is one, and switches to manual audit without a request. Otherwise it starts
        // SmsCheckTask with certCode, validateId and the literal "3".
        if (id == R.id.idcard_ocr_commit) {
            if (manualMode) {
                // [提交人审]按钮
                LoadingHelper.getInstance().show(this);
                ocrCommitTask = new OcrCommitTask(this, this, ocrToken1, ocrToken2, ocrToken3);
                ocrCommitTask.execute();
            } else if (preAudited) {
                // 转人工审核
                if (!TextUtils.isEmpty(preAuditTip)) {
                    ToastUtils.showMessage(preAuditTip);
                }
                showManualAudit();
            } else {
                // [提交]按钮
                LoadingHelper.getInstance().show(this);
                SmsCheckTask task = new SmsCheckTask(this, this, "", certCode, validateId, "3");
                task.execute();
            }
        } else if (id == R.id.container_people_rl) {
            checkCameraPermission();
        } else if (id == R.id.back_icon) {
            onBackPressed();
        } else if (id == R.id.container_front || id == R.id.container_back) {
            if (!manualMode) {
                IdCardOcrManager.startScan(this, this, 103);
            }
        }
    }

    /**
     * "0000" opens the review screen (107). "5015" hands NEED_LOGIN to the host and closes, but
     * only when a host callback is registered. Any other code opens the failure screen under
     * 106. An empty result only dismisses loading.
     */
    @Override
    public void onIdCardResult(String result) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if (!TextUtils.isEmpty(result)) {
            if ("0000".equals(result)) {
                // 提交成功，进入审核页面
                Intent it = new Intent(FundUnfreezeIDCardOCRScanActivity.this, FundUnfreezeUnderReviewActivity.class);
                FundUnfreezeIDCardOCRScanActivity.this.startActivityForResult(it, 107);
            } else if ("5015".equals(result)) {
                // 需要重新登录
                if (FundUnfreezeEntry.unfreezeResult != null) {
                    FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            } else {
                // 提交失败
                Intent it = new Intent(FundUnfreezeIDCardOCRScanActivity.this, FundUnfreezeFailActivity.class);
                FundUnfreezeIDCardOCRScanActivity.this.startActivityForResult(it, 106);
            }
        }
    }

    @Override
    public void onFailureMessage(String message) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }

        LoadingHelper.getInstance().dismiss();
        ToastUtils.showMessage(message);
    }

    @Override
    public void onIdCardInfo(String name, String number, String start, String expire, String certCode) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if (manualMode) {
            startTimeText.setText(start);
            endTimeText.setText(expire);

            LoadingHelper.getInstance().dismiss();
            if (ocrToken3 != null && ocrToken1 != null
                    && ocrToken2 != null) {
                commitButton.setEnabled(true);
            }
        } else {
            // "this." is required because the parameter shadows the field.
            this.certCode = certCode;
            startTimeText.setText(start);
            endTimeText.setText(expire);
            nameText.setText(name);
            numberText.setText(number);
            commitButton.setEnabled(true);
            nameContainer.setVisibility(View.VISIBLE);
            idNoContainer.setVisibility(View.VISIBLE);
            LoadingHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onCommitFailed(String msg) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        commitButton.setEnabled(false);
        LoadingHelper.getInstance().dismiss();
        ToastUtils.showMessage(msg);
    }

    @Override
    public void onPreAuditInfo(String tip, String name, String number, String start, String expire) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        preAuditTip = tip;
        if (!manualMode) {
            preAudited = true;
            startTimeText.setText(start);
            endTimeText.setText(expire);
            nameText.setText(name);
            numberText.setText(number);
            commitButton.setEnabled(true);
            nameContainer.setVisibility(View.VISIBLE);
            idNoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNeedLogin() {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if (FundUnfreezeEntry.unfreezeResult != null) {
            FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onInfoFailed(String msg) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        commitButton.setEnabled(false);
        LoadingHelper.getInstance().dismiss();
        ToastUtils.showMessageById(R.string.fuf_idcard_info_fail);
    }

    @Override
    public void onBackPressed() {
        Bundle args = new Bundle();
        args.putString("content", ResourceUtils.getString(R.string.fuf_exit));
        args.putString("leftBtnTxt", ResourceUtils.getString(R.string.fuf_ok));
        args.putString("rightBtnTxt", ResourceUtils.getString(R.string.fuf_cancel));
        DialogUtils.setListener(new OcrScanExitListener(this));
        DialogUtils.show(getFragmentManager(), args, false);
    }

    @Override
    public void onSubmitResult(String result) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        LoadingHelper.getInstance().dismiss();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if ("0000".equals(result)) {
            ToastUtils.showMessage("资金解冻成功");
            startActivityForResult(new Intent(this, FundUnfreezeSuccessActivity.class),
                    105);
        } else if ("5015".equals(result)) {
            if (FundUnfreezeEntry.unfreezeResult != null) {
                FundUnfreezeEntry.unfreezeResult.onResult(IFundUnfreezeResult.FU_Result.NEED_LOGIN);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else {
            // 最终失败
            startActivityForResult(new Intent(this, FundUnfreezeFailActivity.class),
                    106);
        }
    }

    @Override
    public void onSubmitError(String msg) {
        if (ActivityGuard.isActivityInvalid(FundUnfreezeIDCardOCRScanActivity.this)) {
            return;
        }
        ToastUtils.showMessage(msg);
        LoadingHelper.getInstance().dismiss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 检查是否有拍照权限
     */
    private void checkCameraPermission(){
        // One permission is checked, so element 0 is the camera grant, and a null map counts as
        // denied. When denied, on API 23 and up with a rationale available an explanation dialog
        // is shown; otherwise a dialog points the user to settings.
        Map<String, Boolean> cameraResult = PermissionUtils.checkPermissions(this, new String[]{Manifest.permission.CAMERA});
        if (cameraResult != null && (Boolean) cameraResult.values().toArray()[0]) {
            // 有拍照权限
            checkStoragePermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                String desMSG = "当前业务想访问您的相机，为了帮您更便捷的完成验证";
                DialogUtils.showMessage(desMSG, "我知道了", "",
                        new CameraRationaleListener(this), null, getFragmentManager(), false);
            } else {
                String desMSG = "为了帮您更便捷的完成验证，请去设置打开相机访问权限";
                DialogUtils.showMessage(desMSG, "我知道了", "",
                        new CameraSettingsListener(this), null, getFragmentManager(), false);
            }
        }
    }

    /**
     * 检查是否有读取存储的权限
     */
    private void checkStoragePermission(){
        // Same pattern for READ_EXTERNAL_STORAGE, even though the variable keeps the name
        // cameraResult. openCamera runs only once both checks pass.
        Map<String, Boolean> cameraResult = PermissionUtils.checkPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        if (cameraResult != null && (Boolean) cameraResult.values().toArray()[0]) {
            openCamera();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                String desMSG = "当前业务想访问您的设备存储进行图片预览，为了帮您更便捷的完成验证";
                DialogUtils.showMessage(desMSG, "我知道了", "",
                        new StorageRationaleListener(this), null, getFragmentManager(), false);
            } else {
                String desMSG = "为了帮您更便捷的完成验证需要进行图片预览，请去设置打开设备存储权限";
                DialogUtils.showMessage(desMSG, "我知道了", "",
                        new StorageSettingsListener(this), null, getFragmentManager(), false);
            }
        }
    }

    /**
     * Each grant resumes the chain where it stopped: a camera grant rechecks storage, and a
     * storage grant opens the camera. Anything else, including an empty results array, shows an
     * authorization-failed toast, and other request codes are ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == cameraPermissionCode) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkStoragePermission();
            } else {
                ToastUtils.showMessage("授权失败");
            }
        } else if (requestCode == storagePermissionCode) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showMessage("授权失败");
            }
        }
    }
}
