/*
 * Gates permission prompts behind the static ON_MIIT switch. When it is false, each per* method
 * calls allow at once. When it is true, a prompt is shown until the user confirms it with the box
 * ticked.
 */
package com.mivaro.mobile.study.common.utils.permission;

import android.app.Activity;

public class PermissionUtils {

    /**
     * Starts false, so no prompt appears until some code sets it to true.
     */
    public static  boolean ON_MIIT =false;

    public static boolean isShowOSMSG(){
        return ON_MIIT&&!PermissionPrompt.isShowOSMSG();
    }

    public static void showOSMSG(final Activity activity, final PermissionListener listener) {
        PermissionPrompt.showOSMSG(activity,listener);
    }

    public static void perCamera(final Activity activity, final PermissionListener listener){
        // A null activity or listener returns without calling the listener at all.
        if (activity==null||listener==null) return;
        if (ON_MIIT&&!PermissionPrompt.isshowCameraPer()){
            PermissionPrompt.showCameraPer(activity,listener);
        }else{
            listener.allow();
        }
    }

    public static void perMessage(final Activity activity, final PermissionListener listener){
        if (activity==null||listener==null) return;
        if (ON_MIIT&&!PermissionPrompt.isshowMessagePer()){
            PermissionPrompt.showMessagePer(activity,listener);
        }else{
            listener.allow();
        }
    }

    public static void perRecord(final Activity activity, final PermissionListener listener){
        if (activity==null||listener==null) return;
        if (ON_MIIT&&!PermissionPrompt.isshowRecordPer()){
            PermissionPrompt.showRecordPer(activity,listener);
        }else{
            listener.allow();
        }
    }

}
