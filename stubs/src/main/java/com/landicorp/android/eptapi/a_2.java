/*
 * Stand-in for the POS terminal SDK: the app's login to the device service, a(context), and its
 * logout, a(), done through the SDK's MasterController.
 */
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.landicorp.android.eptapi.service.MasterController;

public class a_2 {

    public static void a(Context context) throws ServiceOccupiedException, ReloginException,
            UnsupportMultiProcess, RequestException {
        MasterController.getInstance().bind(context);
    }

    public static void a() {
        MasterController.getInstance().unbind();
    }
}
