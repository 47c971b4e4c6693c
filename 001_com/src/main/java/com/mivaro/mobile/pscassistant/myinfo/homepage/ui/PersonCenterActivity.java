/*
 * Shows and edits the member's profile. On create it asks the HomepagePresenter for member info,
 * and showUserInfo fills the name, account and avatar views. Tapping the name opens
 * ModifyNameActivity, tapping the avatar offers camera or gallery, and tapping the leave row asks
 * for confirmation before calling the presenter's exitStore. A new avatar goes through activity
 * results: the camera or gallery result is passed to cropImage, the cropped headpic200.jpg is sent
 * through modifyMemberInfo, and onModifyResult reloads the info on success. The presenter calls
 * back into logout2 and navigateToLogin to end the session.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.event.SrcUserEvent;
import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderImageView;
import com.mivaro.mobile.components.camera.CropImageActivity;
import com.mivaro.mobile.pscassistant.common.utils.ExternalOverFroyoUtils;
import com.mivaro.mobile.pscassistant.common.utils.ExternalUnderFroyoUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.HomepagePresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoModel;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.MemberInfoRequest;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.PersonInfoView;
import com.mivaro.mobile.ucwv.view.SelectPictureDialog;
import com.mivaro.mobile.util.DeviceUtils;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;

import java.io.File;
import java.util.Locale;

@Deprecated
public class PersonCenterActivity extends SuningActivity implements View.OnClickListener, PersonInfoView {
    /**
     * Static field passed to the PatchProxy.proxy check at the top of most methods. When that
     * check reports the call as supported, the method returns the proxy's result, or nothing, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to this in onCreate. It is used for the dialog, the strings and the login intent, so it
     * is null before onCreate runs.
     */
    private Context context;
    private HeaderImageView headerImageView;
    private TextView nameView;
    private RelativeLayout nameLayout;
    private TextView snAccountView;

    /**
     * The four request codes are distinct so that onActivityResult can tell the crop, camera,
     * gallery and name-edit results apart.
     */
    private final int cropRequestCode = 0xf1;
    private final int cameraRequestCode = 0xf2;
    private final int galleryRequestCode = 0xf3;
    private final int nameRequestCode = 0xf4;

    /**
     * Set only when a crop returns RESULT_OK. It points at headpic200.jpg in the crop directory,
     * the same file cropImage asked the cropper to write.
     */
    private File headPicFile;
    /**
     * Set to the camera or gallery code just before that source is launched. It is read only when
     * a crop is cancelled, to reopen the same source. While it is still 0, a cancelled crop falls
     * to the gallery branch.
     */
    private int pendingRequestCode;
    // 是否使用系统自带文档管理器
    private boolean useDocumentsUi = false;
    /**
     * Created on the first avatar tap and reused for every later tap.
     */
    private SelectPictureDialog pictureDialog;
    //缓存username和phone
    private String userName = "";
    /**
     * Holds the last non-empty phone seen by showUserInfo and starts empty. userName is cached the
     * same way and is passed to the name editor.
     */
    private String userPhone = "";

    /**
     * Delegates to buildPresenter so the patch check there also applies. Later code casts the
     * presenter field to HomepagePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Order matters here. The layout must be set before bindViews can find views, and bindViews
     * must run before bindListeners, which uses nameLayout. initPage runs last because its request
     * ends in showUserInfo writing into the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25365, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mst_person_center, true);
        setHeaderTitle(getResources().getString(R.string.person_center));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        context = this;

        bindViews();
        bindListeners();
        initPage();
    }

    /**
     * Passes this activity as the PersonInfoView, which is how the presenter reaches showUserInfo,
     * onModifyResult, logout2 and navigateToLogin.
     */
    public HomepagePresenter buildPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25366, new Class[0], HomepagePresenter.class);
        if (proxyResult.isSupported) {
            return (HomepagePresenter) proxyResult.result;
        }
        return new HomepagePresenter(this);
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The casts assume the layout declares these ids with these view types. A mismatch would
        // throw ClassCastException during onCreate.
        headerImageView = (HeaderImageView) findViewById(R.id.iv_my_header);
        nameView = (TextView) findViewById(R.id.tv_name);
        nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
        snAccountView = (TextView) findViewById(R.id.tv_sn_account);
    }

    /**
     * Routes the avatar, name and leave rows to onClick. nameLayout must already be bound, or this
     * call throws NullPointerException.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.rl_my_header).setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        findViewById(R.id.rl_exit_store).setOnClickListener(this);
    }

    /**
     * Decides useDocumentsUi from the SDK level and from model and brand strings. It then loads
     * member info, or shows a no-network toast and makes no request.
     */
    private void initPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25369, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Model and brand strings are lowercased with the default locale, so the match ignores
        // case. The SDK 19 requirement applies only to the first three tests; the other model and
        // brand tests match at any level. For example, on SDK 21 with no matching model or brand,
        // the flag stays false.
        if (((Build.VERSION.SDK_INT >= 19) && (Build.MODEL.toLowerCase(Locale.getDefault()).contains("nexus") ||
                Build.MODEL.toLowerCase(Locale.getDefault()).contains("huawei") || DeviceUtils.useDocumentPicker())) ||
                Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo r9") || Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo r11") ||
                Build.BRAND.toLowerCase(Locale.getDefault()).contains("meizu") || Build.BRAND.toLowerCase(Locale.getDefault()).contains("360")) {
            // 适配 Nexus、Huawei 等机型
            // OPPO R9、OPPO R11、魅族、360
            useDocumentsUi = true;
        }

        //适配OPPO的部分机型
        if (Build.VERSION.SDK_INT >= 22 && Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo") && !Build.MODEL.toLowerCase(Locale.getDefault()).contains("oppo a33")) {
            // From SDK 22, every model containing this brand string turns the flag on, except the
            // one excluded model.
            useDocumentsUi = true;
        }

        //android 8.0
        if (Build.VERSION.SDK_INT >= 26) {
            // From SDK 26 the flag is always true, whatever the device.
            useDocumentsUi = true;
        }
        // Without a network, the views keep their layout defaults until some later reload.
        if (isNetworkAvailable()) {
            ((HomepagePresenter) presenter).requestMemberInfo();
        } else {
            displayToast(R.string.network_withoutnet);
        }
    }

    /**
     * Null data or a null user leaves the screen unchanged.
     */
    @Override
    public void showUserInfo(MemberInfoModel.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25370, new Class[]{MemberInfoModel.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null || data.getUser() == null) {
            return;
        }
        // An empty name or phone keeps the previously cached value and text. The account is set
        // even when it is empty, and the avatar loads only for a non-empty URL.
        if (!TextUtils.isEmpty(data.getUser().getName())) {
            userName = data.getUser().getName();
            nameView.setText(userName);
        }
        if (!TextUtils.isEmpty(data.getUser().getPhone())) {
            userPhone = data.getUser().getPhone();
        }
        snAccountView.setText(data.getUser().getSnAccount());
        if (!TextUtils.isEmpty(data.getUser().getHeadUrl())) {
            ActivityStack.getInstance().loadImage(this, data.getUser().getHeadUrl(), headerImageView);
        }
    }

    /**
     * Empty, so loading start shows no indicator on this screen.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * The boolean is boxed as a Byte only for the proxy check. On success, member info is
     * requested again so the new avatar or name appears.
     */
    @Override
    public void onModifyResult(boolean modifySuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(modifySuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25372, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (modifySuccess) {
            displayToast(R.string.modify_success);
            // 刷新界面
            ((HomepagePresenter) presenter).requestMemberInfo();
        } else {
            displayToast(R.string.modify_fail);
        }
    }


    /**
     * Each branch records a click statistic before acting. Ids not listed are ignored.
     */
    @Override
    public void onClick(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25373, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_my_header:
                StatisticsToolsUtil.setClickEvent("点击头像", "1580102");
                showPictureDialog();
                break;
            case R.id.rl_name:
                StatisticsToolsUtil.setClickEvent("点击姓名", "1580103");
                // The editor receives the cached userName as "value" and "name" as "type". Only a
                // RESULT_OK with nameRequestCode triggers a reload.
                Intent intent = new Intent(PersonCenterActivity.this, ModifyNameActivity.class);
                intent.putExtra("value", userName);
                intent.putExtra("type", "name");
                startActivityForResult(intent, nameRequestCode);
                break;
            case R.id.rl_exit_store:
                StatisticsToolsUtil.setClickEvent("点击我要离职", "1580104");
                // The cancel button only records a statistic. The confirm button also calls the
                // presenter's exitStore.
                displayDialog(null, "离职后您当前的数据将会丢失\n确定离职吗？ ", getText(R.string.cancel),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside this anonymous listener, this is the listener itself.
                                // changeQuickRedirect resolves to the activity's static field.
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25383, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                StatisticsToolsUtil.setClickEvent("我要离职点击取消", "1580106");
                            }
                        }, getText(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25384, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                StatisticsToolsUtil.setClickEvent("我要离职点击确定", "1580105");
                                ((HomepagePresenter) presenter).exitStore();
                            }
                        });
                break;
        }
    }

    /**
     * Camera and storage buttons start their source. Any click on this listener then dismisses the
     * dialog if it is still showing, including clicks from other ids.
     */
    private View.OnClickListener pictureOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25385, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (v.getId() == R.id.btn_picture_selectfrom_camera) {
                openCamera();
            } else if (v.getId() == R.id.btn_picture_selectfrom_storage) {
                openGallery();
            }
            if (pictureDialog.isShowing())
                pictureDialog.dismiss();
        }
    };

    /**
     * Relies on context being set, so it must not run before onCreate.
     */
    private void showPictureDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pictureDialog == null) {
            pictureDialog = new SelectPictureDialog(context, pictureOptionListener);
        }
        pictureDialog.show();
    }

    /**
     * 打开照相机取照
     */
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Output goes to headpic.jpg in the crop directory, and the camera result case reads
            // the same file back. If the directory is not writable, the camera is not started.
            File directory = getCropDir();
            if (directory.canWrite()) {
                //调用照相机前，记录请求码，便于取消时处理
                pendingRequestCode = cameraRequestCode;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // This passes a file URI, whereas the camera result case may wrap the same file
                // with FileProvider before cropping.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(directory, "headpic.jpg")));
                startActivityForResult(intent, cameraRequestCode);
            } else {
                displayToast(context.getString(R.string.act_mystore_sdcard_unabled));
            }
        } catch (Exception ex) {
            // Any exception, including ActivityNotFoundException when no camera activity resolves,
            // shows a toast and is logged.
            displayToast(context.getString(R.string.act_myebuy_camera_unabled));
            SuningLog.e(this, ex);
        }
    }

    /**
     * 打开相册取照
     */
    private void openGallery() {
        // Recording the source first lets a cancelled crop reopen this same gallery flow.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //调用相册前，记录请求码，便于取消时处理
        pendingRequestCode = galleryRequestCode;

        Intent intent = new Intent();
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a document URI, which the gallery
        // result case resolves to a path. ACTION_GET_CONTENT returns a URI that is passed straight
        // to the cropper.
        if (useDocumentsUi) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        startActivityForResult(intent, galleryRequestCode);
    }

    /**
     * 读写图片的缓存路径
     */
    private File getCropDir() {
        // Returns the "bitmap" cache directory from one of two helpers, chosen by SDK level. The
        // mkdirs result is not checked; openCamera's canWrite test is what catches an unusable
        // directory.
        File directory;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25377, new Class[0], File.class);
        if (proxyResult.isSupported) {
            directory = (File) proxyResult.result;
        } else {
            if (Build.VERSION.SDK_INT >= 9) {
                directory = ExternalOverFroyoUtils.getDiskCacheDir(this, "bitmap");
            } else {
                directory = ExternalUnderFroyoUtils.getDiskCacheDir(this, "bitmap");
            }
            if (!directory.exists()) {
                directory.mkdirs();
            }
        }
        return directory;
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled, and any other result code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25378, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case cropRequestCode:
                    // Reads the file that cropImage set as the crop output and uploads it with
                    // request type "headImg".
                    headPicFile = new File(getCropDir(), "headpic200.jpg");
                    MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
                    memberInfoRequest.setType("headImg");
                    memberInfoRequest.setHeadFile(headPicFile);
                    ((HomepagePresenter) presenter).modifyMemberInfo(memberInfoRequest);
                    break;
                case cameraRequestCode:
                    try {
                        File cameraFile = new File(getCropDir(), "headpic.jpg");
                        // With useDocumentsUi, the file is wrapped as a content URI through
                        // FileProvider with this authority. FileProvider throws if the file is
                        // outside its configured paths; that exception is caught below and shows a
                        // toast.
                        if (useDocumentsUi) {
                            Uri uri = FileProvider.getUriForFile(this, "com.mivaro.mobile.pscassistant.fileprovider", cameraFile);
                            cropImage(uri, 200, 200);
                        } else {
                            cropImage(Uri.fromFile(cameraFile), 200, 200);
                        }
                    } catch (Exception e) {
                        displayToast(getString(R.string.act_device_error_no_pic));
                        SuningLog.e(this, e);
                    }
                    break;
                case galleryRequestCode:
                    // A document URI cannot be cropped directly here, so it is resolved to a file
                    // path through MediaStore first.
                    if (useDocumentsUi) {
                        if (data != null) {
                            Uri uri = data.getData();
                            Cursor cursor = null;
                            SuningLog.e("个人资料----------------------" + uri.getPath());
                            try {
                                String path = null;
                                if (Build.VERSION.SDK_INT >= 19) {
                                    SuningLog.e("个人资料----------------------大于4.4版本");
                                    // A document ID such as "image:42" splits into "image" and
                                    // "42", and "42" is used as the MediaStore _ID. An ID without
                                    // a colon throws ArrayIndexOutOfBoundsException, which the
                                    // catch turns into a toast.
                                    String wholeID = DocumentsContract.getDocumentId(uri);
                                    String id = wholeID.split(":")[1];

                                    String[] projection = {MediaStore.Images.Media.DATA};
                                    String selection = MediaStore.Images.Media._ID + "=?";
                                    String[] selectionArgs = {id};
                                    // Queries only the DATA column of external images whose _ID
                                    // matches.
                                    cursor = getContentResolver().query(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            projection, selection, selectionArgs, null);
                                } else {
                                    SuningLog.e("个人资料----------------------小于4.4版本");
                                    String[] proj = {MediaStore.Images.Media.DATA};
                                    cursor = getContentResolver().query(uri, proj, null, null, null);
                                }

                                // From SDK 19 a missing column or an empty cursor leaves path
                                // null, so nothing happens and no toast is shown. Below 19,
                                // getColumnIndexOrThrow and the unchecked moveToFirst throw on a
                                // missing column or an empty cursor, and the catch shows a toast.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    if (cursor != null) {
                                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                        if (cursor.moveToFirst()) {
                                            path = cursor.getString(columnIndex);
                                        }
                                    }
                                } else {
                                    if (cursor != null) {
                                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                        cursor.moveToFirst();
                                        path = cursor.getString(columnIndex);
                                    }
                                }
                                // A null path ends the flow quietly, with no crop and no message.
                                if (path != null) {
                                    SuningLog.e("个人资料----------------------拿到图片");
                                    File file = new File(path);
                                    SuningLog.e("个人资料----------------------路径图片:" + path);
                                    // Paths under /storage/sdcard1/ are passed as file URIs. All
                                    // other paths go through FileProvider, which requires the path
                                    // to be covered by its configuration.
                                    if (path.contains("/storage/sdcard1/")) {
                                        cropImage(Uri.fromFile(file), 200, 200);
                                    } else {
                                        Uri uri1 = FileProvider.getUriForFile(this, "com.mivaro.mobile.pscassistant.fileprovider", file);
                                        cropImage(uri1, 200, 200);
                                    }
                                }
                            } catch (Exception e) {
                                displayToast(getString(R.string.act_device_error_no_pic));
                                SuningLog.e(this, e);
                            } finally {
                                // The cursor is closed on every path out of the try, including
                                // after an exception.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    } else {
                        // The returned URI is passed straight to cropImage. A null data intent
                        // throws NullPointerException here, which shows the no-picture toast.
                        try {
                            cropImage(data.getData(), 200, 200);
                        } catch (Exception e) {
                            displayToast(getString(R.string.act_device_error_no_pic));
                            SuningLog.e(this, e);
                        }
                    }
                    break;
                // The name editor returned OK, so the profile is reloaded to show the new name.
                case nameRequestCode:
                    ((HomepagePresenter) presenter).requestMemberInfo();
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {//取消时对请求码处理
            // Only a cancelled crop is handled. For example, camera, then crop, then cancel finds
            // pendingRequestCode equal to the camera code and calls openCamera again. A cancelled
            // camera, gallery or name edit does nothing.
            switch (requestCode) {
                case cropRequestCode:// 取消裁切后重新拍照 / 相册选择
                    if (pendingRequestCode == cameraRequestCode) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 对图片进行裁切
     * @param outputX 输出宽度
     * @param outputY 输出高度
     */
    public void cropImage(Uri uri, int outputX, int outputY) {
        // Both branches request a 1:1 crop of outputX by outputY and write the result to
        // headpic200.jpg, so the crop result case can read it at a fixed path.
        if (PatchProxy.proxy(new Object[]{uri, new Integer(outputX), new Integer(outputY)}, this, changeQuickRedirect, false, 25379, new Class[]{Uri.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //华为P系列机型使用自带的裁切页面
        if (Build.MODEL.startsWith("HUAWEI P") || Build.DEVICE.startsWith("hwp")
                // 添加nexus4支持
                || Build.MODEL.equals("Nexus 4") || Build.DEVICE.equals("mako")) {
            // For models and devices matching these prefixes or exact names, the in-app
            // CropImageActivity is used. It receives the source as data, and the output as a file
            // URI with a JPEG format string.
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.setData(uri);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("output", Uri.fromFile(new File(getCropDir(), "headpic200.jpg")));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, cropRequestCode);
        } else {
            // Other devices use the system crop action. The read grant is added only with
            // useDocumentsUi, because then the source may be a FileProvider content URI that the
            // cropper could not otherwise read.
            Intent intent = new Intent("com.android.camera.action.CROP");
            // 赋予裁切页面读取文件的权限
            if (useDocumentsUi) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            // 裁切图片可放大
            intent.putExtra("scale", true);
            // 根据输出大小来缩放图片
            intent.putExtra("scaleUpIfNeeded", true);
            // The output is always a file URI, even when the source was a content URI.
            intent.putExtra("output", Uri.fromFile(new File(getCropDir(), "headpic200.jpg")));
            startActivityForResult(intent, cropRequestCode);
        }
    }


    /**
     * Records the back statistic and releases this activity from ActivityStack before the
     * superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent("返回", "1580101");
        ActivityStack.getInstance().release(this);
        super.onDestroy();
    }

    /**
     * Called by the presenter. The callback always hides the loading view, then on success hands
     * control back to the presenter's onLogoutSuccess, and on failure shows an error toast.
     */
    @Override
    public void logout2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getUserService().logout(new UserService.LogoutCallback() {
            @Override
            public void onLogoutResult(boolean bSuccess) {
                if (PatchProxy.proxy(new Object[]{new Byte(bSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25386, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                hideLoadingView();
                if (bSuccess) {
                    ((HomepagePresenter) presenter).onLogoutSuccess();
                } else {
                    displayToast(getString(R.string.cancel_error));
                }
            }
        });
    }

    /**
     * Posts both logout events, logs out of the messaging helper with the current account, and
     * clears all cookies of the network caller. It then starts the login screen with
     * FLAG_ACTIVITY_CLEAR_TOP. This activity does not call finish here.
     */
    @Override
    public void navigateToLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SuningApplication.getInstance().postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
        SuningApplication.getInstance().postEvent(new SrcUserEvent(1));
        YunXinUtils.logout(SuningApplication.getInstance(), LoginSession.getAccount());
        SuningCaller.getInstance().removeAllCookies();
        Intent i = new Intent();
        i.setClass(context, LsyLoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Fixed title under which the statistics for this screen are grouped.
     */
    @Override
    public String getStatisticsTitle() {
        return "个人信息_158";
    }

}
