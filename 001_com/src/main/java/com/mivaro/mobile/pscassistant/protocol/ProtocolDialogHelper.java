package com.mivaro.mobile.pscassistant.protocol;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.pscassistant.protocol.prefs.ProtocolPrefKeys;

/**
 * 还没同意隐私协议时弹出协议框：同意时记下，拒绝时交给调用方
 */
public class ProtocolDialogHelper {

    public interface ProtocolListener {
        void onAgree();

        void onRefuse();
    }

    public static void show(Activity activity, final ProtocolListener listener) {
        if (SuningSP.getInstance().getPreferencesVal(ProtocolPrefKeys.getAgreedKey(), false)) {
            return;
        }
        ProtocolDialog.showProtocolDialog(activity, new ProtocolDialog.Callback() {
            @Override
            public void onCancel() {
                listener.onRefuse();
            }

            @Override
            public void onConfirm() {
                SuningSP.getInstance().putPreferencesVal(ProtocolPrefKeys.getAgreedKey(), true);
                listener.onAgree();
            }
        });
    }
}
