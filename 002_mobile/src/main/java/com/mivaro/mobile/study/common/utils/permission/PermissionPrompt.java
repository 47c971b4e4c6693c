/*
 * Shows a dialog explaining why a permission or service is needed, and stores in a preference
 * store whether the user ticked the dialog's check box. Each show method passes its text, two
 * button labels and a listener to showPrompt. That listener maps the allow button to
 * PermissionListener.allow and the other button to forbid. Each is* method reads the matching
 * boolean key, passing false as the default, so PermissionUtils can skip a prompt once it is
 * remembered. The allow label goes on the negative button and the forbid label on the positive
 * one, so the negative callback means allow.
 */
package com.mivaro.mobile.study.common.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;

public class PermissionPrompt {

    static boolean isShowOSMSG(){
        return SuningSP.getInstance().getPreferencesVal(PermissionContants.ON_SOMSG, false);
    }

    static void showOSMSG(final Activity context, final PermissionListener permissionListener) {

        showPrompt (context, Html.fromHtml("<font>" +
                        "    1.欢迎使用示例商城客户端软件,客户端使用完全免费，在使用过程中会产生流量费，流量费请咨询当地运营商；<br/>" +
                        "    2.在使用时会获取您的位置，以便为您提供更好的服务；<br/>" +
                        "    3.在使用时会使用消息推送，为您提供最新最优的购物消息。" +
                        "<br/></font>"),
        context.getString(R.string.pub_confirm), context.getString(R.string.app_dialog_exit),
                new DialogOnClickListener() {
                    @Override
                    public void negative(boolean isChecked) {
                        // Stores the check-box state, not the fact that allow was pressed. If the
                        // box is left clear the key is false, and the prompt appears again on the
                        // next request.
                        SuningSP.getInstance().putPreferencesVal(PermissionContants.ON_SOMSG, isChecked);
                        permissionListener.allow();
                    }
                    @Override
                    public void positive() {
                        // Forbid writes nothing, so pressing it never suppresses later prompts.
                        permissionListener.forbid();
                    }
                });

    }

    static boolean isshowCameraPer(){
        return SuningSP.getInstance().getPreferencesVal(PermissionContants.ON_CAMERA, false);
    }

    static void showCameraPer(final Activity context, final PermissionListener permissionListener) {

        showPrompt (context, Html.fromHtml("<font>    开启摄像头，为您提供扫码功能。</font>"),
                context.getString(R.string.pub_confirm), context.getString(R.string.cancel),
                new DialogOnClickListener() {
                    @Override
                    public void negative(boolean isChecked) {
                        SuningSP.getInstance().putPreferencesVal(PermissionContants.ON_CAMERA, isChecked);
                        permissionListener.allow();
                    }
                    @Override
                    public void positive() {
                        permissionListener.forbid();
                    }
                });

    }

    static boolean isshowMessagePer(){
            return SuningSP.getInstance().getPreferencesVal(PermissionContants.ON_MESSAGE, false);
    }

    static void showMessagePer(final Activity context, final PermissionListener permissionListener) {

        showPrompt (context, Html.fromHtml("<font>    开启短信，为您提供短信分享功能。</font>"),
                context.getString(R.string.pub_confirm), context.getString(R.string.cancel),
                new DialogOnClickListener() {
                    @Override
                    public void negative(boolean isChecked) {
                        SuningSP.getInstance().putPreferencesVal(PermissionContants.ON_MESSAGE, isChecked);
                        permissionListener.allow();
                    }
                    @Override
                    public void positive() {
                        permissionListener.forbid();
                    }
                });

    }

    static boolean isshowRecordPer(){
            return SuningSP.getInstance().getPreferencesVal(PermissionContants.ON_RECORD, false);
    }

    static void showRecordPer(final Activity context, final PermissionListener permissionListener) {

        // The forbid label here is pub_cancel, while the camera and message prompts use cancel.
        showPrompt (context, Html.fromHtml("<font>    开启录音，为您提供语音搜索功能。</font>"),
                context.getString(R.string.pub_confirm), context.getString(R.string.pub_cancel),
                new DialogOnClickListener() {
                    @Override
                    public void negative(boolean isChecked) {
                        SuningSP.getInstance().putPreferencesVal(PermissionContants.ON_RECORD, isChecked);
                        permissionListener.allow();
                    }
                    @Override
                    public void positive() {
                        permissionListener.forbid();
                    }
                });

    }

    /**
     * Methods are named by button side: negative gets the check-box state and is wired to allow,
     * and positive is wired to forbid.
     */
    interface DialogOnClickListener{

         void negative(boolean isCkecked);
         void positive();
    }

    private static void showPrompt(final Activity activity, Spanned permission,
                                   String allow, String forbid, final DialogOnClickListener dialogOnClickListener){
        LayoutInflater inflater = activity.getLayoutInflater();
        // The os_dialog layout must hold a CheckBox with id chk. chk is read only when the allow
        // button is clicked.
        View view = inflater.inflate(R.layout.os_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final CheckBox chk  = (CheckBox) view.findViewById(R.id.chk);
        builder.setView(view);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(activity.getString(R.string.hint_system));
        // The HTML-styled text becomes the dialog message, shown alongside the inflated check-box
        // view.
        builder.setMessage(permission);
        builder.setNegativeButton(allow,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialogOnClickListener.negative(chk.isChecked());
                        // The callback runs before dismissal, so anything it starts happens while
                        // this dialog is still showing.
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(forbid,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialogOnClickListener.positive();
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // Outside taps cannot close the dialog, but the back key still can because setCancelable
        // keeps its default. In that case neither callback runs.
        alertDialog.setCanceledOnTouchOutside(false);
        // show() can throw, for example when the activity's window is gone. The error is only
        // logged, and the listener then receives neither allow nor forbid.
        try {
            alertDialog.show();
        } catch (Exception e) {
            SuningLog.e("PermissionPrompt",e);
        }
    }
}
